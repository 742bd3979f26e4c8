/*
 * Gathers device and app helpers: numeric comparison of dotted version strings, screen size from
 * the default display, the installed version name, and opening the dialer. Each method stands
 * alone and reaches system services through the Context passed in.
 */
package com.solsarex.xtool.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StatFs;
import android.util.Log;
import android.view.WindowManager;

public class SystemUtils {
    private static StatFs statFs;
    private static String TAG = "SystemUtils============";

    /**
     * 比较版本号大小
     *
     * @return version1> version2 返回1
     */
    public static int compareVersion(String version1, String version2) {
        // Equal strings return 0 without parsing; otherwise every dot-separated part must parse as
        // an int, or NumberFormatException is thrown.
        if (version1.equals(version2)) {
            return 0;
        } else {
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            Log.d("HomePageActivity", "version1Array==" + version1Array.length);
            Log.d("HomePageActivity", "version2Array==" + version2Array.length);
            int index = 0;
            int diff = 0;
            int minVersion = Math.min(version1Array.length, version2Array.length);
            Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
            // The condition stores each part's difference in diff, and the loop stops at the first
            // nonzero difference or when the shorter array ends.
            while (index < minVersion && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            // All shared parts were equal, so the longer version is greater only if a leftover
            // part is above zero: 1.2.0 vs 1.2 gives 0, and 1.2.1 vs 1.2 gives 1.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                // Parts compare as numbers, not as text: 1.10 vs 1.9 gives a diff of 1 at index 1,
                // so the result is 1.
                return diff > 0 ? 1 : -1;
            }
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context cx) {
        return ((WindowManager) cx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context cx) {
        return ((WindowManager) cx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * 获取软件版本号versionName
     */
    public static String getVersionName(Context context) {
        // Returns an empty string if the package lookup fails.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtils.logDebug(TAG, "===========" + versionName);
        return versionName;
    }

    //拨打电话
    public static void dial(Context context, String phoneNumber) {
        if (ObjectUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

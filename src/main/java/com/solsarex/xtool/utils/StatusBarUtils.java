/*
 * setStatusBar and setTranslucent both go through setBarColor, which sets the bar color and then
 * turns the icons dark. Each step is skipped on a null activity or below the API level it needs.
 */
package com.solsarex.xtool.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类：白色状态栏、透明状态栏、深色状态栏图标。
 * 白色与透明时同时设深色图标。
 */
public class StatusBarUtils {

    /**
     * 白色状态栏 + 深色图标
     */
    public static void setStatusBar(Activity activity) {
        setBarColor(activity, Color.WHITE);
    }

    /**
     * 透明状态栏 + 深色图标
     */
    public static void setTranslucent(Activity activity) {
        setBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * 状态栏图标、文字改为深色（6.0以上），用于浅色状态栏
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // ORs the flag in so other system UI flags already set are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void setBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-backgrounds flag added for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(activity);
    }
}

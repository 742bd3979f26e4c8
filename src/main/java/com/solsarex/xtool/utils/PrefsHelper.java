/*
 * Static helpers read and write single typed values in the app's shared preferences, and
 * clearUserData wipes that store while carrying a few entries across the wipe. Getters fall back
 * to null for strings and -1 for ints unless a default is given. Each put or remove opens its own
 * editor and commits just that one change.
 */
package com.solsarex.xtool.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.solsarex.xtool.http.callback.RequestParams;

/**
 * Every method uses the private "SOLSAREX" file. Writes use commit, which blocks until saved and
 * returns whether it succeeded.
 */
public class PrefsHelper {
    public static boolean putString(Context context, String key, String value){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * A fresh editor per call, so edits made through different helpers are never batched together.
     */
    private static SharedPreferences.Editor editor(Context context){
        return context.getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE).edit();
    }

    public static String getString(Context context, String key){
        return getStringWithDefault(context, key, null);
    }

    public static String getStringWithDefault(Context context, String key, String defValue){
        return context.getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE).getString(key, defValue);
    }


    public static boolean putInt(Context context, String key, int value){
        SharedPreferences.Editor editor = editor(context);
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean remove(Context context, String key){
        SharedPreferences.Editor editor = editor(context);
        editor.remove(key);
        return editor.commit();
    }


    /**
     * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing key.
     */
    public static int getInt(Context context, String key){
        return getIntWithDefault(context, key, -1);
    }

    public static int getIntWithDefault(Context context, String key, int defValue){
        return context.getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = editor(context);
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue){
        return context.getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 清除用户信息
     */
    public static void clearUserData(Context context) {
        // Every value to keep is read before the clear, which would erase it; a null string
        // written back by putString removes that key, so an entry that was absent stays absent.
        try {
            String avatar = getString(context, "user_avatar");
            String phoneNum = getString(context, "PHONE_NUM");
            String cityCode = getString(context, "city_code");
            String giCid = getString(context, "gt_cid");
            // Both flags default to true, which is also what a reader sees after the clear, so
            // only a stored false needs writing back.
            boolean isFirst = getBoolean(context, "IS_FIRST_INSTALLATION",true);
            boolean isLook = getBoolean(context, "IS_LOOK_PRIVACY",true);

            context.getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE).edit().clear().commit();
            putInt(context, "LOGIN_TYPE", 0);
            putString(context, "user_avatar", avatar);
            putString(context, "PHONE_NUM", phoneNum);
            putString(context, "city_code", cityCode);
            putString(context, "gt_cid", giCid);

            if (!isFirst) {
                putBoolean(context,"IS_FIRST_INSTALLATION",false);
            }

            if (!isLook) {
                putBoolean(context,"IS_LOOK_PRIVACY",false);
            }

            RequestParams.addCommonParams();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failure partway through can leave the
            // store cleared with only some entries restored.
            e.printStackTrace();
        }
    }
}

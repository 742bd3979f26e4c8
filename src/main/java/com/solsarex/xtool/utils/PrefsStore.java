/*
 * Wraps one named private preferences file, with typed getters that take explicit defaults and
 * setters that commit each value at once.
 */
package com.solsarex.xtool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context ctx, String cfgName) {
        prefs = ctx.getSharedPreferences(cfgName, Context.MODE_PRIVATE);
        // One editor is kept for the object's life and reused by every put; each put commits and
        // ignores whether the commit succeeded.
        editor = prefs.edit();
    }

    private PrefsStore(){}

    public void putInt(String key, int value){
        editor.putInt(key, value).commit();
    }

    public void putString(String key, String value){
        editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue){
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue){
        return prefs.getString(key, defValue);
    }

}

/*
 * A lazily created, process-wide singleton that reads the session id and session time strings from
 * one private SharedPreferences file. Each getter returns an empty string when its key is absent.
 */
package com.solsarex.xtool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore<T> {
    private static SessionStore instance;
    private Context mContext;


    public static String netCacheName = "net_cache";

    private SharedPreferences preferences;

    /**
     * 单例模式
     */
    public static synchronized SessionStore getInstance(Context context) {
        // Only the context from the first call is stored. Contexts passed in later calls are
        // ignored.
        if (instance == null) {
            instance = new SessionStore(context);
        }
        return instance;
    }

    private SessionStore(Context context) {
        mContext = context;
    }

    public String getSessionId() {
        return getSharedPreferences().getString("sessionId", "");
    }


    public String getSessionTime() {
        return getSharedPreferences().getString("sessionTime", "");
    }


    private SharedPreferences getSharedPreferences() {
        // The preferences file is opened on the first read and the same instance is reused
        // afterwards.
        if (preferences == null) {
            preferences = mContext.getSharedPreferences("com.sblx.yntoken.v2.playerprefs",
                    Context.MODE_PRIVATE);
        }

        return preferences;
    }


}

/*
 * Forwards messages, objects and JSON to the Logger library, and every method does nothing while
 * AppConfig.debugEnabled is false.
 */
package com.solsarex.xtool.common;

import com.orhanobut.logger.Logger;
import com.solsarex.xtool.AppConfig;

/**
 * 日志输出工具类
 *
 */

public class LogUtils {

    public static void logObject(Object object) {
        // The flag is read on each call, so changing it at runtime takes effect from the next log
        // call.
        if (!AppConfig.debugEnabled) {
            return;
        }
        Logger.d(object);
    }

    /**
     * The args fill placeholders in the message when the Logger library formats it.
     */
    public static void logInfo(String message, Object... args) {
        if (!AppConfig.debugEnabled) {
            return;
        }
        Logger.i(message, args);
    }

    public static void logDebug(String message, Object... args) {
        if (!AppConfig.debugEnabled) {
            return;
        }
        Logger.d(message, args);
    }


    public static void logWarning(String message, Object... args) {
        if (!AppConfig.debugEnabled) {
            return;
        }
        Logger.w(message, args);
    }

    public static void logJson(String json) {
        if (!AppConfig.debugEnabled) {
            return;
        }
        Logger.json(json);
    }
}

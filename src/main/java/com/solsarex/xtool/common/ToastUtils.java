/*
 * Shows short or long toasts; the shorter overloads fall back to a short toast, and the
 * one-argument form uses App.getContext().
 */
package com.solsarex.xtool.common;

import android.content.Context;
import android.widget.Toast;

import com.solsarex.xtool.App;

/**
 * Toast 统一管理类
 */

public class ToastUtils {
    /**
     * 显示Toast
     */
    public static void showToast(String text) {
        showToast(App.getContext(), text, false);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longTime) {
        // A null context or empty text shows nothing instead of failing.
        if (context == null || ObjectUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text,
                longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}

/*
 * Keeps one loading dialog at a time in a static field. show closes any earlier dialog, builds a
 * new one on the given context, shows or hides the description line and displays it; close
 * dismisses the stored dialog and clears the field.
 */
package com.solsarex.xtool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.common.LogUtils;

public class LoadingDialog extends Dialog {

    private TextView descView;

    /**
     * Only the most recent dialog is kept. show dismisses an earlier showing one before
     * replacing the reference, so close reaches the one on screen.
     */
    private static LoadingDialog instance;

    /**
     * 调用loading对话框
     *
     * @param context    上下文
     * @param cancelable true代表可以点击外部取消
     * @param descText   描述文本
     */
    public static void show(Context context, boolean cancelable,
                            String descText) {
        if (context == null) {
            return;
        }
        // Closing first means a second show call replaces the visible dialog instead of stacking
        // another one on top of it.
        close();
        instance = new LoadingDialog(context);
        instance.setCancelable(cancelable);
        instance.setCanceledOnTouchOutside(cancelable);
        instance.setCancelable(true);
        if (TextUtils.isEmpty(descText)) {
            instance.descView.setVisibility(View.GONE);
        } else {
            instance.descView.setText(descText);
            instance.descView.setVisibility(View.VISIBLE);
        }
        // show can throw if the context's window is no longer valid. The exception is logged, and
        // instance still refers to the dialog that was never shown.
        try {
            instance.show();
        } catch (Exception ex) {
            LogUtils.logInfo("线程捕获弹窗异常");
        }
    }

    public LoadingDialog(Context context) {
        super(context, R.style.CommDialog);
        init();
    }

    public static void close() {
        // A stored dialog that is not showing is neither dismissed nor cleared. An
        // IllegalArgumentException from dismiss is ignored, and the field is cleared either way.
        if (instance != null && instance.isShowing()) {
            try {
                instance.dismiss();
            } catch (IllegalArgumentException ex) {
            }
            instance = null;
        }
    }

    private void init() {
        setContentView(R.layout.dialog_loading);
        descView = findViewById(R.id.tv_desc);
    }
}

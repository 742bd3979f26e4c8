/*
 * Shows at most one loading dialog at a time through a static reference, with an optional message
 * line. showDialog builds and shows a new dialog only when the context is not a finishing Activity
 * and no tracked dialog is showing. hideLoading dismisses it and clears the reference, so the next
 * show creates a fresh instance.
 */
package com.solsarex.xtool.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.common.ToastUtils;

/**
 * 加载进度条对话框
 */
public class LoadingDialog2 extends Dialog {

    /**
     * Shared dialog reference, set only in showDialog. hideLoading resets it to null when the
     * context is finishing, when a showing dialog is handled, or when an exception occurs.
     */
    private static LoadingDialog2 currentDialog;

    private TextView messageView;
    private String message;
    /**
     * When true, pressing back shows the message as a toast before the default back handling runs.
     */
    private boolean cancelable;

    public LoadingDialog2(Context context, boolean cancelable, String message) {
        super(context);

        this.cancelable = cancelable;
        this.message = message;
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.layout_dialog_loading);

        messageView = findViewById(R.id.show_message);
        // An empty or null message hides the text view entirely, so the dialog shrinks to the rest
        // of its layout.
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assigning flags replaces every existing window flag with only the dim-behind flag. A
        // dimAmount of 0.5 darkens the content behind the dialog by half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // Wrapping content keeps the dialog sized to its layout rather than the theme's default
        // width.
        window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches pass the event to the default handler, so back handling still follows the
        // dialog's own cancel setting; cancelable only adds the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
            ToastUtils.showToast(getContext(), message, true);
            return super.onKeyDown(keyCode, event);

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示加载等待框，不显示进度文字
     *
     * @param context 当前环境的上下文
     */
    public static void showLoading(Context context) {
        showDialog(context, null, false);
    }//end show

    /**
     * 显示加载等待框，并显示进度文字
     *
     * @param context 当前环境的上下文
     * @param message 显示的进度文字
     * @param cancelable 按返回键时是否提示进度文字
     */
    private static void showDialog(Context context, String message, boolean cancelable) {
        // A finishing Activity cannot host a new window, so nothing is shown. If a dialog is
        // already showing, it is kept, so a second call with a different message keeps the first
        // text.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (currentDialog != null && currentDialog.isShowing()) return;
        currentDialog = new LoadingDialog2(context, cancelable, message);
        currentDialog.show();
    }//end show

    /**
     * 取消加载等待框显示
     *
     * @param context 当前环境的上下文
     */
    public static void hideLoading(Context context) {
        try {
            // For a finishing Activity the reference is dropped without calling dismiss.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                currentDialog = null;
                return;
            }
            if (currentDialog != null && currentDialog.isShowing()) {
                Context conDialog = currentDialog.getContext();
                //如果dialog的conText，为activity，并且已经被finish 就直接设为null
                if (conDialog != null && (conDialog instanceof Activity) && ((Activity) conDialog).isFinishing()) {
                    currentDialog = null;
                    return;
                }
                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception e) {
            // Any failure during dismiss still clears the reference, so a later showDialog is not
            // blocked by the isShowing check.
            e.printStackTrace();
            currentDialog = null;
        }
    }

}

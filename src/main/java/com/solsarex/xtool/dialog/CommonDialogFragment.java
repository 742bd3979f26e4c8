/*
 * Builds a centred confirmation dialog with one or two buttons as a DialogFragment. onCreateDialog
 * reads params and useBindData, so both must hold their final values before the fragment creates
 * its dialog. It makes a transparent, untitled Dialog and applies the cancel flags. It then
 * inflates com_dialog, looks up its children into views, fills them through either bindData or
 * initView, and sizes the window from widthRatio and the screen orientation.
 */
package com.solsarex.xtool.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.click.ThrottledClickListener;
import com.solsarex.xtool.common.LogUtils;

public class CommonDialogFragment extends DialogFragment {

    /**
     * views is refilled by bindViews each time onCreateDialog runs, so it always refers to the
     * most recently inflated layout.
     */
    private DialogViews views = new DialogViews();

    /**
     * The button callbacks in bindData read the listeners from params at click time, so a listener
     * changed after the dialog is shown is the one that gets called.
     */
    private DialogParams params = new DialogParams();

    /**
     * This defaults to false, so initView is used unless it is set.
     */
    private boolean useBindData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.com_ButtonDialog);
        // requestFeature has to run before any content is set on the window, or the platform
        // throws, so this comes before setupContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (params != null) {
            dialog.setCanceledOnTouchOutside(params.cancelOnTouchOutside);
            // setCancelable here is the fragment's own flag, which DialogFragment applies to the
            // dialog it shows; the outside-touch flag is set on the dialog directly.
            setCancelable(params.cancelable);
        }
        setupContentView(dialog);
        applyWindowLayout(dialog);
        return dialog;
    }

    private void setupContentView(final Dialog dialog) {
        // The decor view is passed only to resolve the root's layout params, and attachToRoot is
        // false, so setContentView does the actual attaching.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.com_dialog,
                (ViewGroup) dialog.getWindow().getDecorView(), false);
        dialog.setContentView(contentView);
        bindViews(contentView);
        // Two binding paths with different rules. bindData falls back to default button texts and
        // dismisses after every button click. initView only touches a button whose listener is set
        // and installs that listener as is.
        if (useBindData) {
            bindData();
            LogUtils.logWarning("CommonDialogFragment", "createContentView  --- bindData()");
        } else {
            initView();
            LogUtils.logWarning("CommonDialogFragment", "createContentView  --- initView()");
        }

    }
    /**
     * The cast is unchecked; asking for the wrong T throws ClassCastException where the result is
     * assigned, not here.
     */
    protected <T extends View> T findView(View contentView, int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    private void bindViews(View contentView) {
        views.titleView = findView(contentView, R.id.dialog_title);
        views.contentText = findView(contentView, R.id.dialog_content);
        views.contentContainer = findView(contentView, R.id.dialog_content_view);
        views.leftButton = findView(contentView, R.id.dialog_left_btn);
        views.rightButton = findView(contentView, R.id.dialog_right_btn);
        views.bottomSplit = findView(contentView, R.id.v_bottom_split);
    }

    /**
     * Fills every view from params, using the default cancel and confirm strings when a button
     * text is empty. Both buttons end with dismiss, whether or not a listener is set.
     */
    private void bindData() {

        if (!TextUtils.isEmpty(params.title)) {
            views.titleView.setVisibility(View.VISIBLE);
            views.titleView.setText(params.title);
            views.titleView.setGravity(params.titleGravity);
        } else {
            views.titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(params.content)) {
            views.contentText.setText(params.content);
            views.contentText.setGravity(params.contentGravity);
        } else {
            views.contentText.setVisibility(View.GONE);
        }
        views.leftButton.setText(!TextUtils.isEmpty(params.leftText) ? params.leftText : getString(R.string.com_cancel));
        views.rightButton.setText(!TextUtils.isEmpty(params.rightText) ? params.rightText : getString(R.string.com_confirm));
        // A colour of 0 means "not set", so fully transparent 0x00000000 cannot be chosen and the
        // layout's colour stays.
        if (params.leftTextColor != 0) {
            views.leftButton.setTextColor(params.leftTextColor);
        }
        if (params.rightTextColor != 0) {
            views.rightButton.setTextColor(params.rightTextColor);
        }
        views.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.leftListener != null) {
                    // The listener receives the button itself, then the dialog is dismissed.
                    params.leftListener.onClick(views.leftButton);
                }
                dismiss();
            }
        });
        views.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.rightListener != null) {
                    params.rightListener.onClick(views.rightButton);
                }
                dismiss();
            }
        });
        // Both buttons and the split are made visible first, so the single-button branch below
        // only has to hide the right side.
        views.leftButton.setVisibility(View.VISIBLE);
        views.bottomSplit.setVisibility(View.VISIBLE);
        views.rightButton.setVisibility(View.VISIBLE);

        // A non-empty singleText takes over the left button's text, colour and click handler, so
        // leftListener is no longer called. Clicks are throttled to one per 1000 ms, which stops a
        // double tap from dismissing twice.
        if (!TextUtils.isEmpty(params.singleText)) {//如果只有一个选择按钮
            views.bottomSplit.setVisibility(View.GONE);
            views.rightButton.setVisibility(View.GONE);
            views.leftButton.setText(params.singleText);
            if (params.singleTextColor != 0) {
                views.leftButton.setTextColor(params.singleTextColor);
            }
            views.leftButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (params.singleListener != null) {
                        params.singleListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {//如果只有两个按键
            views.rightButton.setVisibility(View.VISIBLE);
        }


        // The container is emptied before params.contentView is added. That view must not already
        // have a parent, or addView throws IllegalStateException.
        if (params.contentView != null) {
            views.contentContainer.removeAllViews();
            views.contentContainer.addView(params.contentView);
        }
    }


    /**
     * Buttons are only ever made visible here, never hidden. A button with no listener keeps the
     * visibility, text and handler the layout gives it, and the installed listeners do not dismiss
     * the dialog.
     */
    private void initView() {
        // 标题文字
        if (TextUtils.isEmpty(params.title)) {
            views.titleView.setVisibility(View.GONE);
        } else
            views.titleView.setText(params.title);
        // 内容文字
        if (TextUtils.isEmpty(params.content)) {
            views.contentText.setVisibility(View.GONE);
        } else
            views.contentText.setText(params.content);
        if (params.leftListener != null) {
            views.leftButton.setVisibility(View.VISIBLE);
            // leftText is set as given, so a null text shows an empty button.
            views.leftButton.setText(params.leftText);
            views.leftButton.setOnClickListener(params.leftListener);
        }
        if (params.rightListener != null) {
            views.rightButton.setVisibility(View.VISIBLE);
            views.bottomSplit.setVisibility(View.VISIBLE);
            views.rightButton.setText(params.rightText);
            views.rightButton.setOnClickListener(params.rightListener);
        }
        // This runs after the leftListener block, so singleText replaces any left button text and
        // handler set just above.
        if(!TextUtils.isEmpty(params.singleText)){
            views.leftButton.setVisibility(View.VISIBLE);
            views.leftButton.setText(params.singleText);
            views.leftButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // Here dismiss runs before the single listener, the reverse of the order in
                    // bindData.
                    dismiss();
                    if(params.singleListener!=null){
                        params.singleListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Sizes the window along one axis only. In portrait a screen 1080 px wide gives width
     * (int)(1080 × 0.8333333) = 899 with wrapped height. In landscape the same ratio sets the
     * height from heightPixels and the width wraps.
     */
    protected void applyWindowLayout(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int currentOrientation = getResources().getConfiguration().orientation;
        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.height = (int) (metrics.heightPixels * params.widthRatio);
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            p.width = (int) (metrics.widthPixels * params.widthRatio);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(p);
    }

    private static class DialogViews {
        private TextView titleView;
        private TextView contentText;
        private ViewGroup contentContainer;
        private Button leftButton;
        private Button rightButton;
        private View bottomSplit;

    }

    /**
     * Fields are package-private and set directly. A null text or 0 colour means the binding code
     * falls back to the layout or the defaults.
     */
    static class DialogParams {
        boolean cancelOnTouchOutside = true;

        boolean cancelable = true;

        /**
         * This is about five sixths of the screen dimension chosen in applyWindowLayout.
         */
        float widthRatio = 0.8333333f;

        String title = null;//标题

        int titleGravity = Gravity.CENTER;

        int contentGravity = Gravity.CENTER;

        String content = null;//提示内容

        String leftText = null;//左边按钮

        String rightText = null;//右边按钮

        String singleText = null;//只有一个选择的时候按钮

        /**
         * When set, this replaces the container's children in bindData; initView does not use it.
         */
        View contentView = null;// 整个内容容器,如果不为空,具体内容以contentView中内容为主

        View.OnClickListener leftListener;

        View.OnClickListener rightListener;

        View.OnClickListener singleListener;

        int leftTextColor;

        int rightTextColor;

        int singleTextColor;

    }

}

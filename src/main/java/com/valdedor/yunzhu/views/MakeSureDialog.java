/*
 * Builds a centered confirmation dialog with an optional HTML title, an optional HTML message and
 * up to two text buttons separated by one divider, configured through chained setters that each
 * return the dialog. The layout is inflated and the views are looked up in the constructor, so
 * every setter can be called before show(). Button text should be set before the click listeners,
 * because a listener is attached only to a button that is visible at that moment.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 通用弹出框
 */
public class MakeSureDialog extends Dialog {

    TextView leftView;
    TextView rightView;
    View lineView;
    TextView mTvTitle;
    TextView messageView;

    /**
     * 通用弹出框 - 构造函数
     *
     * @param context 构造的上下文相关信息对象
     */
    public MakeSureDialog(Context context) {
        // setContentView runs here rather than in onCreate so that initViews finds the views
        // immediately.
        super(context, R.style.custom_Dialog);
        setContentView(R.layout.dialog_makesure);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化View
     */
    public void initViews() {
        mTvTitle = findViewById(R.id.dialog_title);
        leftView = findViewById(R.id.dialog_left);
        rightView = findViewById(R.id.dialog_right);
        lineView = findViewById(R.id.dialog_line);
        messageView = findViewById(R.id.dialog_message);
    }

    /**
     * 设置标题
     *
     * @param msg 标题
     * @return MakeSureDialog
     */
    public MakeSureDialog setTitleText(String msg) {
        if (msg != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            // Html.fromHtml renders markup in the text, so tags in msg appear as formatting rather
            // than literally.
            mTvTitle.setText(Html.fromHtml(msg));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param msg 内容
     * @return MakeSureDialog
     */
    public MakeSureDialog setMessage(String msg) {
        if (msg != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(Html.fromHtml(msg));
        } else {
            messageView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置左按钮的文字
     *
     * @param str 左按钮的文字，
     * @return MakeSureDialog
     */
    public MakeSureDialog setLeftText(String str) {
        if (str != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(str);
        } else {
            // A null label hides the button and also the shared divider.
            setLeftVisible(false);
        }
        return this;
    }

    /**
     * 设置右按钮的文字
     *
     * @param str 右按钮的文字，
     * @return MakeSureDialog
     */
    public MakeSureDialog setRightText(String str) {
        if (str != null) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(str);
        } else {
            setRightVisible(false);
        }
        return this;
    }

    /**
     * The divider follows the last visibility call: hiding either button hides it and showing
     * either button shows it, even while the other button stays hidden; setLeftText with a
     * non-null label does not bring the divider back.
     */
    public MakeSureDialog setLeftVisible(boolean flag) {
        if (flag) {
            leftView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    public MakeSureDialog setRightVisible(boolean flag) {
        if (flag) {
            rightView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Changes only the divider and leaves both buttons as they are; call it after the button
     * setters to override what they did to the line.
     */
    public MakeSureDialog setLineVisible(boolean flag) {
        if (flag) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置右按钮的点击事件
     *
     * @param listener 被监听者
     * @return MakeSureDialog
     */
    public MakeSureDialog setRightClickListener(View.OnClickListener listener) {
        // If the button is GONE at this point the listener is dropped, and making the button
        // visible later will not attach it.
        if (rightView.getVisibility() == View.VISIBLE) {
            rightView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置左按钮的点击事件
     *
     * @param listener 被监听者
     * @return MakeSureDialog
     */
    public MakeSureDialog setLeftClickListener(View.OnClickListener listener) {
        if (leftView.getVisibility() == View.VISIBLE) {
            leftView.setOnClickListener(listener);
        }
        return this;
    }

}

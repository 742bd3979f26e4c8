/*
 * Puts chainable setters in front of an activity's title bar views. The constructor looks each
 * part up once by id, and every setter null-checks its view and returns this, so a layout that
 * lacks a part turns the matching calls into no-ops. It must be built after the activity's
 * setContentView, because findViewById returns null before a content view exists and every call
 * would then do nothing. The private visibility and click helpers carry the null check for the
 * plain setters.
 */
package com.valdedor.yunzhu.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 页面标题栏：左侧返回图标、标题（可带右侧小图标）、右侧文字、添加与搜索图标、底部分割线。
 * 布局中不存在的部件忽略对它的设置。
 */
public class TitleBarHelper {

    /**
     * Captured once, so if the activity later swaps its content view these still point at the old
     * views.
     */
    private final View bar;
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final ImageView addView;
    private final ImageView searchView;
    private final View lineView;

    public TitleBarHelper(Activity activity) {
        bar = activity.findViewById(R.id.titlebar_layout);
        leftView = activity.findViewById(R.id.titlebar_iv_left);
        titleView = activity.findViewById(R.id.titlebar_tv);
        rightView = activity.findViewById(R.id.titlebar_tv_right);
        addView = activity.findViewById(R.id.img_titlebar_add);
        searchView = activity.findViewById(R.id.img_titlebar_search);
        lineView = activity.findViewById(R.id.titlebar_line);
    }

    public TitleBarHelper setBarBackground(int color) {
        if (bar != null) {
            bar.setBackgroundColor(color);
        }
        return this;
    }

    public TitleBarHelper setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public TitleBarHelper setTitle(String title) {
        return setTitleText(title);
    }

    public TitleBarHelper setTitleDrawable(int resId) {
        if (titleView != null) {
            // The drawable goes to the right of the text at its intrinsic size, and resId 0
            // removes it.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }
        return this;
    }

    public TitleBarHelper setTitleClickListener(View.OnClickListener listener) {
        return click(titleView, listener);
    }

    public TitleBarHelper setLeftIcon(int resId) {
        if (leftView != null) {
            leftView.setImageResource(resId);
            // Setting the icon also shows the view, unlike setAddIcon, which leaves visibility as
            // it is.
            leftView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Alias of setLeftIcon, so it too makes the left view visible.
     */
    public TitleBarHelper setLeftImage(int resId) {
        return setLeftIcon(resId);
    }

    public TitleBarHelper setLeftVisibility(int visibility) {
        return visibility(leftView, visibility);
    }

    public TitleBarHelper setLeftClickListener(View.OnClickListener listener) {
        return click(leftView, listener);
    }

    public TitleBarHelper setRightText(String text) {
        if (rightView != null) {
            rightView.setText(text);
            // Setting text also makes the right view visible, even when the string is empty.
            rightView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBarHelper setRightVisibility(int visibility) {
        return visibility(rightView, visibility);
    }

    public TitleBarHelper setRightClickListener(View.OnClickListener listener) {
        return click(rightView, listener);
    }

    public TitleBarHelper setAddIcon(int resId) {
        if (addView != null) {
            addView.setImageResource(resId);
        }
        return this;
    }

    public TitleBarHelper setAddVisibility(int visibility) {
        return visibility(addView, visibility);
    }

    public TitleBarHelper setAddClickListener(View.OnClickListener listener) {
        return click(addView, listener);
    }

    public TitleBarHelper setSearchVisibility(int visibility) {
        return visibility(searchView, visibility);
    }

    public TitleBarHelper setSearchClickListener(View.OnClickListener listener) {
        return click(searchView, listener);
    }

    /**
     * Returns null when the layout has no titlebar_line, so callers must check before use.
     */
    public View getLineView() {
        return lineView;
    }

    private TitleBarHelper visibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    private TitleBarHelper click(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}

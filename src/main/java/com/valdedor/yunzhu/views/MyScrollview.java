/*
 * A ScrollView that tells a listener, after every scroll change, whether the bottom of its first
 * child is in view.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 能告知是否滚到底部的 ScrollView，用于上拉加载更多。
 */
public class MyScrollview extends ScrollView {
    private OnScrollToBottomListener onScrollToBottomListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener or no content there is nothing to report, and this check also guards
        // the getChildAt(0) below.
        if (onScrollToBottomListener == null || getChildCount() == 0) {
            return;
        }
        // Called on every scroll step: true while the content's end is in view, false otherwise.
        View content = getChildAt(0);
        // The bottom is reached when the scroll offset plus the viewport height covers the content
        // and the vertical padding. For example, with content 1000, padding 0 and height 400, this
        // holds from t = 600 on.
        boolean atBottom = t + getHeight() >= content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        onScrollToBottomListener.onScrollToBottom(atBottom);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottomListener = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean enabled);
    }
}

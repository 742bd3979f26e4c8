/*
 * Remembers where each gesture goes down and compares horizontal with vertical travel on every
 * move. Once sideways travel passes the touch slop and exceeds the vertical travel, interception
 * stops for the rest of that gesture and the children keep the events. Otherwise
 * SwipeRefreshLayout decides as usual.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 只响应竖直下拉的 SwipeRefreshLayout：横向滑动不触发刷新，交给子控件处理。
 * 可指定判断“能否上滑”的子控件（如内部的 ScrollView）。
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture has moved further sideways than down, until the next ACTION_DOWN.
     */
    private boolean horizontalDrag;
    private View scrollUpChild;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled distance, in pixels, that a movement must pass before it counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view whose scroll position decides whether a pull may start a refresh.
     */
    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // canScrollVertically(-1) is true while the child can still scroll toward its top, and
            // then a pull scrolls the child instead of starting a refresh.
            return scrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 16, dx 20 and dy 10 stop interception, while dx 20 and dy 30, or
                // dx 12 and dy 5, leave the decision to the superclass.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

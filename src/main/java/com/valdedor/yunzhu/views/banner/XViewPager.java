/*
 * Extends ViewPager with timed auto-advance and a switch that turns off swiping. Autoplay posts a
 * runnable on a static Handler; each run moves one page forward with animation and reposts itself
 * while isAutoPlaying holds. A touch down removes the pending post and a touch up or cancel
 * reposts it, so a page does not turn while the user drags. Detaching from the window cancels the
 * post and attaching resumes it.
 */
package com.valdedor.yunzhu.views.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 重写ViewPager
 */
@SuppressLint("ClickableViewAccessibility")
public class XViewPager extends ViewPager {

    private boolean isScrollEnabled = true; // 是否可滚动
    /**
     * Static, so every instance posts to the same Handler; each instance removes only its own
     * runnable.
     */
    private static Handler handler = new Handler(); // 创建一个Handler
    private boolean isAutoPlaying; // 是否正在自动播放
    /**
     * Delay in milliseconds between page turns.
     */
    private long interval = 5000;

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            // 如果按下则停止自动播放
            cancelScheduled();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isAutoPlaying) {
                // 释放则继续自动播放
                scheduleNext();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false from both touch methods stops the pager from
        // dragging or claiming touches, while dispatchTouchEvent still pauses and resumes
        // autoplay.
        return this.isScrollEnabled ? super.onTouchEvent(ev) : false;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.isScrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }
    // 开始自动播放
    public void startAutoPlay() {
        isAutoPlaying = true;
        scheduleNext();
    }
    // 停止自动播放
    public void stopAutoPlay() {
        isAutoPlaying = false;
        cancelScheduled();
    }
    private Runnable autoPlayRunnable = new Runnable() {@Override
    public void run() {
        // ViewPager clamps an index past the last page, so unless the adapter supplies more pages
        // the pager stays on the last one.
        setCurrentItem(getCurrentItem() + 1, true);
        if (isAutoPlaying) {
            scheduleNext();
        }
    }
    };
    // 定时下一个方法
    private void scheduleNext() {
        // Removing first keeps at most one post pending, so repeated startAutoPlay calls do not
        // speed up the rotation.
        cancelScheduled();
        handler.postDelayed(autoPlayRunnable, interval);
    }
    private void cancelScheduled() {
        handler.removeCallbacks(autoPlayRunnable);
    }
    public void setPagingEnableScrolled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resume();
    }
    public void pause() {
        cancelScheduled();
    }
    public void resume() {
        if (isAutoPlaying) {
            scheduleNext();
        }
    }
}

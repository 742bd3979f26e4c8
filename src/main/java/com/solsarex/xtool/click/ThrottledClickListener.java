/*
 * Passes a click on to onThrottledClick only when more than 1000 ms have passed since the last
 * click it passed on, and drops any click inside that window.
 */
package com.solsarex.xtool.click;

import android.view.View;

import java.util.Calendar;

/**
 * 防抖
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    // 上次点击时间，单位毫秒
    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        // 若距上次点击超过1秒，则执行点击事件
        if (nowTime - lastClickTime > 1000) {
            lastClickTime = nowTime;
            onThrottledClick(v);
        }
    }

    /**
     * 暴露出来重写指定方法
     */
    public abstract void onThrottledClick(View v);
}

/*
 * Thin subclass that makes LoopViewTime usable from XML layouts and adds applySettings.
 */
package com.solsarex.xtool.view.loopview;

import android.content.Context;
import android.util.AttributeSet;

import com.solsarex.xtool.mypicker.LoopViewTime;

/**
 * 布局中使用的滚轮控件，滚动与选中由 LoopViewTime 完成
 */
public class LoopView extends LoopViewTime {

    public LoopView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view be inflated from XML.
     */
    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置完文字大小、行数、颜色后重新测量并重绘
     */
    public void applySettings() {
        requestLayout();
        invalidate();
    }
}

/*
 * A FrameLayout that adds no behaviour of its own. Its three constructors only forward to the
 * matching FrameLayout constructors, so it can be created in code or inflated from XML with or
 * without a style attribute.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡的内容容器（text_bubble 布局的第一个子 View）。旋转由 BubbleGenerator 在画 bitmap 时处理。
 */
public class RotationLayout extends FrameLayout {

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Measures each attached page with an unlimited height and takes the tallest. It then adds the
 * pager's vertical padding and measures itself with that exact height.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随内容变化的 ViewPager：取各页中最高的一页作为自身高度（不低于布局给定的最小高度）。
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only pages currently attached as children count, so the height can change as the
            // pager adds or drops pages.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no page attached yet, the layout's own height applies.
        if (height > 0) {
            // A tallest page of 300 px with 10 px top and bottom padding gives 320, and a minimum
            // height of 400 raises that to 400.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(height + getPaddingTop() + getPaddingBottom(),
                    ViewCompat.getMinimumHeight(this)), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

package com.valdedor.yunzhu.views.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 画廊效果的 ViewPager：当前页居中，两侧露出相邻页的一部分并缩小显示。
 */
public class GalleryViewPager extends ViewPager {
    /**
     * Scale of a page one full position away from the centre.
     */
    private static final float MIN_SCALE = 0.85f;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The side pages are drawn inside the padding, so neither this pager nor its parent clips.
        int side = (int) (context.getResources().getDisplayMetrics().density * 30);
        setPadding(side, 0, side, 0);
        setClipToPadding(false);
        setClipChildren(false);
        setOffscreenPageLimit(2);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is 0 for the page in the middle and +/-1 for its neighbours, measured
                // from the padded start, so the padding's share is taken off first.
                float offset = position - (float) getPaddingLeft() / Math.max(1, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(offset) * (1 - MIN_SCALE));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setClipChildren(false);
        }
    }
}

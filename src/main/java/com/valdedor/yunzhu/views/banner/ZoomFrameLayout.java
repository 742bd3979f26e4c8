/*
 * Makes a FrameLayout whose size follows a fixed ratio, set by the zoomRatio attribute or by
 * setZoomSize. A positive ratio takes the width from the parent's spec and sets the height to
 * width × ratio. A negative ratio takes the height and sets the width to height × −ratio. A ratio
 * of zero, or a GONE view, falls back to FrameLayout's own measuring. After sizing itself, it
 * measures the children against the incoming specs, then measures again those that use
 * MATCH_PARENT so they fill the computed size exactly, less padding and margins.
 */
package com.valdedor.yunzhu.views.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.valdedor.yunzhu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应布局
 * <p>
 * {@link #zoomRatio} ==1 表示宽高一致; {@link #zoomRatio} <1 表示宽大于高; {@link #zoomRatio} >1 表示高大于宽;
 */

public class ZoomFrameLayout extends FrameLayout {
    private float zoomRatio;
    private float extraZoom;

    public ZoomFrameLayout(Context context) {
        this(context, null);
    }
    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both attributes default to 0 when absent, so a layout without zoomRatio measures like a
        // plain FrameLayout.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZoomFrameLayouts);
        zoomRatio = ta.getFloat(R.styleable.ZoomFrameLayouts_zoomRatio, 0);
        extraZoom = ta.getFloat(R.styleable.ZoomFrameLayouts_extraZoom, 0);
        ta.recycle();
        // Only an instance that finds screenWidth still 0 stores the screen size, read from the
        // application context; later instances reuse the stored values.
        if (screenWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            metrics = context.getApplicationContext().getResources()
                    .getDisplayMetrics();
            ZoomFrameLayout.screenWidth = metrics.widthPixels;
            ZoomFrameLayout.screenHeight = metrics.heightPixels;
        }
    }


    /**
     * Takes effect on the next measure pass; nothing here requests a layout, so a change on a view
     * that is already laid out also needs requestLayout.
     */
    public void setZoomSize(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (zoomRatio != 0 && getVisibility() != GONE) {
            // 只有等于0时不处理; 大于0 表示使用宽充满计算高 ; 小于0 表示使用高充满计算宽
            int widthSize;
            int heightSize;
            if (zoomRatio > 0) {
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                // For example, width 1080 with ratio 0.5 gives height 540; the cast drops any
                // fraction, and the spec's size is used whatever its mode.
                heightSize = (int) (widthSize * zoomRatio);
            } else {
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                // For example, height 600 with ratio −1.5 gives width 600 × −1.5 × −1 = 900.
                widthSize = (int) (heightSize * zoomRatio * -1);
            }
            setMeasuredDimension(widthSize, heightSize);
            // 保持和 FrameLayout 计算方式 一致child 通过measureChildWithMargins
            int count = getChildCount();
            final boolean measureMatchParentChildren = MeasureSpec.getMode
                    (widthMeasureSpec) != MeasureSpec.EXACTLY
                    || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
            // The list is kept between passes, so it is emptied to avoid measuring children from
            // an earlier pass a second time.
            matchParentChildren.clear();

            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    // The first pass measures each visible child against the parent's incoming
                    // specs, not against the ratio size.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                    maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                    maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
                    // Every child with MATCH_PARENT on either side is queued for a second measure
                    // against the ratio size.
                    if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                        matchParentChildren.add(child);
                    }
                }
            }
            maxWidth += getPaddingLeft() + getPaddingRight();
            maxHeight += getPaddingTop() + getPaddingBottom();
            // Check against our minimum height and width
            maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
            maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
            // Check against our foreground's minimum height and width
            Drawable drawable = getForeground();
            if (drawable != null) {
                maxHeight = Math.max(maxHeight, drawable.getMinimumHeight());
                maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
            }
            int childCount = matchParentChildren.size();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = matchParentChildren.get(i);
                    final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int childWidthMeasureSpec;
                    // A MATCH_PARENT width gets exactly the ratio width less padding and margins;
                    // for example 1080 with 16 padding on each side and no margins gives an exact
                    // 1048. A width that is not MATCH_PARENT is derived from the incoming spec as
                    // FrameLayout does.
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        int width = widthSize - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
                        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    } else {
                        childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin,
                                lp.width);
                    }
                    int childHeightMeasureSpec;
                    if (lp.height == LayoutParams.MATCH_PARENT) {
                        // Same rule for height: for example, a ratio height of 540 with 10 top and
                        // 10 bottom padding gives an exact 520.
                        int height = heightSize - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
                        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                    } else {
                        childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin,
                                lp.height);
                    }
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                }
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Children queued during the first pass for the exact second measure.
     */
    private List<View> matchParentChildren = new ArrayList<>();

    /**
     * Shared by all instances and set by the first constructor that finds screenWidth at 0;
     * screenWidth is public, screenHeight private.
     */
    public static int screenWidth; // 屏幕宽度
    private static int screenHeight; // 屏幕高度
}

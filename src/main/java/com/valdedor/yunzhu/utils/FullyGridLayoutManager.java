/*
 * Makes a GridLayoutManager report a size computed from its own items whenever a measure mode is
 * not EXACTLY. onMeasure asks measureItem for each position in turn. measureItem gets the view
 * from the recycler, measures it, writes its size with margins into the shared childSize array and
 * recycles the view. onMeasure then adds up those sizes line by line.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 实现rv水平或包含垂直的适配
 */

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch output of measureItem, overwritten for each item: index 0 holds the width and index
     * 1 the height, margins included.
     */
    private int[] childSize = new int[2];

    /**
     * Not read by measureItem, which checks positions against the adapter's item count.
     */
    final RecyclerView.State layoutState;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        layoutState = new RecyclerView.State();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        // These totals are used only for a dimension whose mode is not EXACTLY; an EXACTLY spec
        // keeps the size the parent gave.
        int width = 0;
        int height = 0;
        int size = getItemCount();
        int spanCount = getSpanCount();
        for (int i = 0; i < size; i++) {
            // If measureItem throws or gets no view, childSize keeps the previous item's numbers
            // (zeros before the first item), and those are what get summed.
            measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    childSize);
            // Only items that start a new line in the scroll direction add to the total. Example:
            // vertical, spanCount 3, 7 items: rows begin at 0, 3 and 6, so height is the sum of
            // those three items' heights, and width is item 0's width.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % spanCount == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // 按照测量的结果设定宽高
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec,
                             int heightSpec, int[] measuredDimension) {
        try {
            // Skips positions beyond the adapter's current count.
            if (position < getItemCount()) {
                // getViewForPosition may create and bind a view; the view is handed back to the
                // recycler once it has been measured.
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // The manager's padding is subtracted from the available space before the
                    // child's own layout width or height is applied.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(
                            widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

                    // Margins are added after measuring, so each entry is the space the item takes
                    // including its margins.
                    view.measure(childWidthSpec, childHeightSpec);

                    // 获取view的宽、高
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // 回收view
                    recycler.recycleView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

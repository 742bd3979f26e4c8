/*
 * ListView whose height is capped at a maximum taken from the maxListHeight attribute, or 100 px
 * when the attribute is absent.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.valdedor.yunzhu.R;

public class ConstraintHeightListView extends ListView {

    // 最大高度
    private float maxHeight = 100;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyle);
        int n = a.getIndexCount();
        // Only attributes present in the layout are visited, so without maxListHeight the field
        // keeps 100.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // A missing dimension gives -1, which disables the cap.
            if (attr == R.styleable.ConstraintHeightListView_maxListHeight) {
                maxHeight = a.getDimension(attr, -1);
            }
        }
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // When the parent offers at least maxHeight, measurement uses AT_MOST maxHeight: a cap of
        // 300 with 800 offered limits the list to 300, while 200 offered passes the original spec
        // through.
        int hs = maxHeight <= size && maxHeight > -1 ? View.MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), View.MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, hs);
    }

}

package com.valdedor.yunzhu.views.model;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.valdedor.yunzhu.views.MyPieChartRenderer;

/**
 * PieChart whose outside labels are laid out by MyPieChartRenderer, in a left and a right column.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        this(context, null);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new MyPieChartRenderer(this, mAnimator, mViewPortHandler);
    }
}

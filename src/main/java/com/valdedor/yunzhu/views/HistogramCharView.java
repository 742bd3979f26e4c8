/*
 * Draws a bar chart with one column per value: each bar's height is its value as a share of the
 * largest value, with the number written above it and its label below a grey baseline. setData and
 * setRangeX copy their lists and redraw. barRect is the one source of bar geometry, used by onDraw
 * and by the touch handler, which reports the tapped bar's top. A release inside a column selects
 * that bar, redraws it darker and calls the listener.
 */
package com.valdedor.yunzhu.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：每个值一根柱子，柱顶写数值，柱下写区间名称。
 * 点击某根柱子即选中它（深色显示）并回调 OnChartClickListener。
 */
public class HistogramCharView extends View {
    private static final int BAR_COLOR = Color.parseColor("#B3D4FF");
    private static final int SELECTED_COLOR = Color.parseColor("#0282FF");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    private List<Integer> values = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    /**
     * -1 selects nothing; setSelectPosition stores any index, and one outside the values just
     * matches no bar.
     */
    private int selectPosition = -1;
    private OnChartClickListener onChartClickListener;

    public HistogramCharView(Context context) {
        this(context, null);
    }

    public HistogramCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#787878"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(density);
    }

    /**
     * The values are copied, so the caller may reuse its list.
     */
    public void setData(List<Integer> data) {
        values = data == null ? new ArrayList<Integer>() : new ArrayList<>(data);
        invalidate();
    }

    /**
     * Labels under the bars, in the order of the values.
     */
    public void setRangeX(List<String> rangeX) {
        labels = rangeX == null ? new ArrayList<String>() : new ArrayList<>(rangeX);
        invalidate();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        invalidate();
    }

    public void setOnChartClickListener(OnChartClickListener listener) {
        onChartClickListener = listener;
    }

    private float columnWidth() {
        // The content width is split evenly among the values; max(1, ...) avoids dividing by zero
        // when the list is empty.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, values.size());
    }

    /**
     * Bottom of the bars: room for one label line is kept below it.
     */
    private float baseLine() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Bottom padding, one text line and a 6dp gap are kept below this line for the labels.
        return getHeight() - getPaddingBottom() - (fm.descent - fm.ascent) - 6 * density;
    }

    private void barRect(int i, RectF out) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // One text line plus 4dp is kept free at the top, so the number over the tallest bar stays
        // inside the view.
        float top = getPaddingTop() + (fm.descent - fm.ascent) + 4 * density;
        float base = baseLine();
        // The maximum is recomputed on every call, starting from 0 and counting null as 0.
        int max = 0;
        for (Integer v : values) {
            max = Math.max(max, v == null ? 0 : v);
        }
        int value = values.get(i) == null ? 0 : values.get(i);
        // Heights scale linearly to the tallest bar; for example, values 5 and 10 with 200px of
        // room give 100 and 200. All-zero data gives flat bars instead of a division by zero.
        float h = max == 0 ? 0 : (base - top) * value / max;
        float column = columnWidth();
        // Each bar takes 60% of its column, capped at 48dp wide.
        float half = Math.min(column * 0.3f, 24 * density);
        float cx = getPaddingLeft() + column * (i + 0.5f);
        out.set(cx - half, base - h, cx + half, base);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float base = baseLine();
        canvas.drawLine(getPaddingLeft(), base, getWidth() - getPaddingRight(), base, axisPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < values.size(); i++) {
            barRect(i, bar);
            barPaint.setColor(i == selectPosition ? SELECTED_COLOR : BAR_COLOR);
            canvas.drawRect(bar, barPaint);
            // Lifting the baseline by the descent plus 4dp keeps the number's lowest pixels just
            // above the bar top.
            canvas.drawText(String.valueOf(values.get(i)), bar.centerX(), bar.top - 4 * density - fm.descent, textPaint);
            if (i < labels.size()) {
                // Labels past the number of values are never drawn, and a missing label leaves its
                // column blank. Subtracting the ascent puts the label's top 6dp below the axis.
                canvas.drawText(labels.get(i).trim(), bar.centerX(), base + 6 * density - fm.ascent, textPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap anywhere in a bar's column counts for that bar.
            int position = (int) ((event.getX() - getPaddingLeft()) / columnWidth());
            // A release in the right padding gives an index past the end and is ignored.
            if (position >= 0 && position < values.size()) {
                selectPosition = position;
                invalidate();
                if (onChartClickListener != null) {
                    barRect(position, bar);
                    onChartClickListener.onChartClick(position, bar.centerX(), bar.top);
                }
            }
        }
        // All events are consumed once there is data, so this view claims ACTION_DOWN and goes on
        // to receive the ACTION_UP.
        return true;
    }

    public interface OnChartClickListener {
        /**
         * @param x 柱顶中点的横坐标
         * @param y 柱顶的纵坐标
         */
        void onChartClick(int position, float x, float y);
    }
}

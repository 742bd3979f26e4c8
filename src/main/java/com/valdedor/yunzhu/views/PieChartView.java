/*
 * Draws a donut chart in which each item becomes an arc sized by its share of the total, laid
 * clockwise from the top in list order. The selected item is stroked thicker and its percentage
 * and name are written in the centre. setDataWithIndex copies the list and stores the index
 * unchecked, and onDraw checks both. If the total is not positive, a plain grey ring is drawn, and
 * colours that fail to parse are drawn grey.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valdedor.yunzhu.views.model.PieItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 环形饼图：各项按占比画成圆环上的一段。选中的一项画得更粗，
 * 其百分比和名称写在圆环中间。图例由页面另行列出。
 */
public class PieChartView extends View {
    private static final int EMPTY_COLOR = Color.parseColor("#EEEEEE");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private List<PieItem> items = new ArrayList<>();
    private int selectedIndex = -1;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        percentPaint.setColor(Color.parseColor("#333333"));
        percentPaint.setTextSize(18 * density);
        percentPaint.setTextAlign(Paint.Align.CENTER);
        namePaint.setColor(Color.parseColor("#999999"));
        namePaint.setTextSize(12 * density);
        namePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the items and marks the one at index as selected. An index outside the list selects
     * nothing; an empty list draws an empty grey ring.
     */
    public void setDataWithIndex(List<PieItem> list, int index) {
        items = list == null ? new ArrayList<PieItem>() : new ArrayList<>(list);
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = 14 * density;
        float selectedStroke = 20 * density;
        // The radius leaves room for half of the thicker selected stroke, so a selected arc is not
        // clipped; for example, a 200px square at density 2 gives r = 100 - 20 = 80.
        float r = Math.min(w, h) / 2f - selectedStroke / 2f;
        if (r <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);

        float sum = 0;
        for (PieItem item : items) {
            sum += validValue(item);
        }
        // Empty lists, and lists whose values are all zero, negative or not finite, end here with
        // the grey ring and no centre text.
        if (sum <= 0) {
            ringPaint.setStrokeWidth(stroke);
            ringPaint.setColor(EMPTY_COLOR);
            canvas.drawArc(oval, 0, 360, false, ringPaint);
            return;
        }
        float start = -90;
        for (int i = 0; i < items.size(); i++) {
            // Sweeps add up to 360 across the items; for example, values 1 and 3 give 90 and 270
            // degrees. An invalid value gets zero sweep but keeps its index, so selectedIndex
            // still names the same item.
            float sweep = validValue(items.get(i)) / sum * 360f;
            ringPaint.setStrokeWidth(i == selectedIndex ? selectedStroke : stroke);
            ringPaint.setColor(parseColor(items.get(i).getColor()));
            canvas.drawArc(oval, start, sweep, false, ringPaint);
            start += sweep;
        }

        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            PieItem selected = items.get(selectedIndex);
            // Passing through Float.toString gives BigDecimal the float's shown digits, not its
            // binary expansion. It is then rounded half-up to one decimal, so a third of the total
            // shows 33.3%.
            String percent = new BigDecimal(Float.toString(validValue(selected) / sum * 100f))
                    .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%";
            // The percent's baseline is the centre line, so this text sits above cy and the name
            // below it.
            canvas.drawText(percent, cx, cy, percentPaint);
            if (selected.getName() != null) {
                // Subtracting the ascent places the top of the name 4dp below the centre line.
                canvas.drawText(selected.getName(), cx, cy - namePaint.getFontMetrics().ascent + 4 * density, namePaint);
            }
        }
    }

    private static float validValue(PieItem item) {
        float v = item.getValue();
        // NaN, infinite and negative values count as 0, so they cannot spoil the sum or sweep an
        // arc backwards.
        return Float.isNaN(v) || Float.isInfinite(v) || v < 0 ? 0 : v;
    }

    /**
     * A missing or malformed colour draws grey instead of failing.
     */
    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }
}

// Stand-in for MPAndroidChart's LineChart: draws its lines over x and y axes with labels and grid.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Extends Chart directly, unlike MPAndroidChart, where LineChart extends BarLineChartBase, which
 * adds zoom, drag and right-axis drawing.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Kept for its settings; this stand-in labels only the left axis. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** This stand-in does not zoom, so there is nothing to switch. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        xMin = xAxis.getAxisMinimum();
        xMax = xAxis.getAxisMaximum();

        // y labels: evenly spread over the range, labelCount of them
        int count = axisLeft.getLabelCount();
        String[] yLabels = new String[count];
        paint.setTextSize(axisLeft.getTextSize());
        float yLabelWidth = 0f;
        // Always places exactly labelCount labels evenly from axis minimum to maximum, whatever
        // forceLabels says. MPAndroidChart does this only when labels are forced, and otherwise
        // picks rounded steps.
        for (int i = 0; i < count; i++) {
            yLabels[i] = axisLeft.getValueFormatter().getFormattedValue(yValueAt(i, count), axisLeft);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabels[i]));
        }
        float textH = Utils.calcTextHeight(paint, "Q");
        float gap = Utils.convertDpToPixel(5f);
        content.set(mViewPortHandler.getContentRect());
        if (axisLeft.isEnabled()) {
            content.left += yLabelWidth + 2 * gap;
        }
        content.top += textH;
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= textH + 2 * gap;
            } else {
                content.top += textH + gap;
            }
        }
        content.right -= gap;
        mViewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, yLabels, gap);
        drawXAxis(canvas, textH, gap);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawRect(content, paint);
        }
        List<ILineDataSet> sets = mData.getDataSets();
        for (int j = 0; j < sets.size(); j++) {
            drawLine(canvas, sets.get(j), j);
        }
    }

    private float yValueAt(int i, int count) {
        return axisLeft.getAxisMinimum() + i * (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) / (count - 1);
    }

    private void drawYAxis(Canvas canvas, String[] labels, float gap) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setPathEffect(axisLeft.getGridDashPathEffect());
        for (int i = 0; i < labels.length; i++) {
            float y = py(yValueAt(i, labels.length));
            if (axisLeft.isDrawGridLinesEnabled()) {
                strokeStyle(axisLeft.getGridColor(), axisLeft.getGridLineWidth());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        paint.setPathEffect(null);
        if (axisLeft.isDrawZeroLineEnabled() && axisLeft.getAxisMinimum() <= 0f && axisLeft.getAxisMaximum() >= 0f) {
            strokeStyle(axisLeft.getZeroLineColor(), axisLeft.getZeroLineWidth());
            canvas.drawLine(content.left, py(0f), content.right, py(0f), paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            strokeStyle(Color.GRAY, Utils.convertDpToPixel(1f));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLeft.getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        float half = Utils.calcTextHeight(paint, "Q") / 2f;
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], content.left - gap, py(yValueAt(i, labels.length)) + half, paint);
        }
    }

    /** x labels step by at least the granularity, about labelCount of them. */
    private void drawXAxis(Canvas canvas, float textH, float gap) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = (xMax - xMin) / xAxis.getLabelCount();
        step = step >= 1f ? (float) Math.ceil(step) : step;
        step = Math.max(step, xAxis.getGranularity());
        if (step <= 0f) {
            step = 1f;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelY = bottom ? content.bottom + gap + textH : content.top - gap;
        paint.setTextSize(xAxis.getTextSize());
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float px = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setPathEffect(xAxis.getGridDashPathEffect());
                strokeStyle(xAxis.getGridColor(), xAxis.getGridLineWidth());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
                paint.setPathEffect(null);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            float half = paint.measureText(label) / 2f;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                px = Math.max(content.left + half, Math.min(content.right - half, px));
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, px, labelY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            strokeStyle(Color.GRAY, Utils.convertDpToPixel(1f));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            // Only the animator's y phase is applied here, while MPAndroidChart also reveals the
            // line entry by entry with the x phase.
            float y = py(e.getY() * mAnimator.getPhaseY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (prevX + x) / 2f;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            // Fills down to the content bottom in the line's first colour at a fixed alpha of 85.
            // MPAndroidChart fills to the fill formatter's level, with the set's fill colour and
            // fill alpha.
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        // Strokes the whole path in the set's first colour, while MPAndroidChart gives each
        // segment its own colour when a set has several.
        strokeStyle(set.getColor(0), set.getLineWidth());
        canvas.drawPath(path, paint);
        valuePaint.setTextSize(set.getValueTextSize());
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY() * mAnimator.getPhaseY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle radius, rather than the set's
                    // hole colour and hole radius as in MPAndroidChart.
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler),
                        x, y - set.getCircleRadius() - Utils.convertDpToPixel(3f), valuePaint);
            }
        }
    }

    private void strokeStyle(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        float min = axisLeft.getAxisMinimum();
        return content.bottom - (y - min) / (axisLeft.getAxisMaximum() - min) * content.height();
    }

    /** The entry nearest the touch: nearest in x first, then the nearest line in y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int j = 0; j < sets.size(); j++) {
            ILineDataSet set = sets.get(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), j);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{px(h.getX()), py(h.getY() * mAnimator.getPhaseY())};
    }
}

// Stand-in for MPAndroidChart's PieChartRenderer: draws slices, hole, centre text and value labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChartRenderer extends DataRenderer {
    /** A value-line colour meaning "draw no value line". */
    private static final int COLOR_NONE = 0x00112233;

    protected PieChart mChart;
    protected Paint mValueLinePaint;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    /** Slice space in pixels; none for a single slice. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getEntryCount() > 1 ? dataSet.getSliceSpace() : 0f;
    }

    @Override
    public void drawData(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float r = mChart.getRadius();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        Highlight selected = mChart.getHighlighted();
        List<IPieDataSet> dataSets = mChart.getData().getDataSets();
        int cnt = 0;
        for (int j = 0; j < dataSets.size(); j++) {
            IPieDataSet set = dataSets.get(j);
            float spaceDegrees = getSliceSpace(set) / (r * 0.017453292f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float start = (cnt == 0 ? 0f : absoluteAngles[cnt - 1]) * phaseX;
                float sweep = Math.max(0f, drawAngles[cnt] * phaseX - spaceDegrees);
                boolean isSelected = selected != null && selected.getDataSetIndex() == j
                        && (int) selected.getX() == i;
                float sliceR = isSelected ? r + set.getSelectionShift() : r;
                RectF oval = new RectF(center.x - sliceR, center.y - sliceR, center.x + sliceR, center.y + sliceR);
                mSlicePaint.setColor(set.getColor(i));
                c.drawArc(oval, mChart.getRotationAngle() + (start + spaceDegrees / 2f) * phaseY,
                        sweep * phaseY, true, mSlicePaint);
                cnt++;
            }
        }
        drawHoleAndCenterText(c, center, r);
    }

    private void drawHoleAndCenterText(Canvas c, MPPointF center, float r) {
        if (mChart.isDrawHoleEnabled()) {
            float transparentR = r * mChart.getTransparentCircleRadius() / 100f;
            float holeR = r * mChart.getHoleRadius() / 100f;
            if (transparentR > holeR) {
                mHolePaint.setColor(mChart.getTransparentCircleColor());
                mHolePaint.setAlpha(mChart.getTransparentCircleAlpha());
                c.drawCircle(center.x, center.y, transparentR, mHolePaint);
            }
            // Always white in this stub; MPAndroidChart keeps the colour set with
            // PieChart.setHoleColor, white by default.
            mHolePaint.setColor(Color.WHITE);
            c.drawCircle(center.x, center.y, holeR, mHolePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null) {
            mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
            // This stub splits on newlines and drops any text styling; MPAndroidChart lays the
            // centre text out with a StaticLayout wrapped to the hole.
            String[] lines = text.toString().split("\n");
            float lineHeight = mCenterTextPaint.getFontSpacing();
            float y = center.y - lineHeight * (lines.length - 1) / 2f + lineHeight / 3f;
            for (String line : lines) {
                c.drawText(line, center.x, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    /**
     * Draws each slice's value and label: inside at mid-ring, or outside at the end of a bent value
     * line, left of the chart for slices on the left half and right of it otherwise.
     */
    @Override
    public void drawValues(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float r = mChart.getRadius();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float holeFraction = mChart.isDrawHoleEnabled() ? mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = mChart.isDrawHoleEnabled() ? r - (r - r * holeFraction) / 2f : r * 0.64f;
        PieData data = mChart.getData();
        float sum = data.getYValueSum();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        List<IPieDataSet> dataSets = data.getDataSets();
        int cnt = 0;
        for (int j = 0; j < dataSets.size(); j++) {
            IPieDataSet set = dataSets.get(j);
            boolean drawValues = set.isDrawValuesEnabled();
            if (!drawValues && !drawLabels) {
                cnt += set.getEntryCount();
                continue;
            }
            applyValueTextStyle(set);
            float lineHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f);
            IValueFormatter formatter = set.getValueFormatter();
            mValueLinePaint.setColor(set.getValueLineColor());
            mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                // This stub never draws slice icons; MPAndroidChart draws an entry's icon when it
                // has one and the set enables icons.
                PieEntry entry = set.getEntryForIndex(i);
                float middle = (cnt == 0 ? 0f : absoluteAngles[cnt - 1] * phaseX) + drawAngles[cnt] / 2f;
                float angle = mChart.getRotationAngle() + middle * phaseY;
                float value = mChart.isUsePercentValuesEnabled() ? entry.getY() / sum * 100f : entry.getY();
                float cos = (float) Math.cos(angle * 0.017453292f);
                float sin = (float) Math.sin(angle * 0.017453292f);
                boolean valueOut = drawValues && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean labelOut = drawLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                float x;
                float y;
                if (valueOut || labelOut) {
                    float r0 = r * set.getValueLinePart1OffsetPercentage() / 100f;
                    float r1 = r * (1f + set.getValueLinePart1Length());
                    float part2 = r * set.getValueLinePart2Length();
                    if (set.isValueLineVariableLength()) {
                        part2 *= Math.abs(cos);
                    }
                    float x1 = center.x + r1 * cos;
                    y = center.y + r1 * sin;
                    boolean left = cos < 0;
                    x = left ? x1 - part2 : x1 + part2;
                    if (set.getValueLineColor() != COLOR_NONE) {
                        c.drawLine(center.x + r0 * cos, center.y + r0 * sin, x1, y, mValueLinePaint);
                        c.drawLine(x1, y, x, y, mValueLinePaint);
                    }
                    Paint.Align align = left ? Paint.Align.RIGHT : Paint.Align.LEFT;
                    mValuePaint.setTextAlign(align);
                    mEntryLabelsPaint.setTextAlign(align);
                    x += left ? -Utils.convertDpToPixel(5f) : Utils.convertDpToPixel(5f);
                    drawTexts(c, formatter, value, entry, j, x, y, valueOut, labelOut, lineHeight, set.getValueTextColor(i));
                }
                if (!valueOut || !labelOut) {
                    x = center.x + labelRadius * cos;
                    y = center.y + labelRadius * sin;
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                    drawTexts(c, formatter, value, entry, j, x, y, drawValues && !valueOut, drawLabels && !labelOut,
                            lineHeight, set.getValueTextColor(i));
                }
                cnt++;
            }
        }
    }

    private void drawTexts(Canvas c, IValueFormatter formatter, float value, PieEntry entry, int dataSetIndex,
                           float x, float y, boolean withValue, boolean withLabel, float lineHeight, int color) {
        if (withValue && withLabel) {
            drawValue(c, formatter, value, entry, dataSetIndex, x, y, color);
            if (entry.getLabel() != null) {
                drawEntryLabel(c, entry.getLabel(), x, y + lineHeight);
            }
        } else if (withValue) {
            drawValue(c, formatter, value, entry, dataSetIndex, x, y + lineHeight / 2f, color);
        } else if (withLabel && entry.getLabel() != null) {
            drawEntryLabel(c, entry.getLabel(), x, y + lineHeight / 2f);
        }
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }
}

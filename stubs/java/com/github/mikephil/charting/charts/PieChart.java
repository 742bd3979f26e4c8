// Stand-in for MPAndroidChart's PieChart: a ring or pie of slices drawn by its PieChartRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = Utils.convertDpToPixel(12f);
    private boolean drawEntryLabels = true;
    private boolean usePercentValues = false;
    private float radius;
    private float lastTouchAngle = Float.NaN;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcAngles();
        RectF c = mViewPortHandler.getContentRect();
        radius = Math.min(c.width(), c.height()) / 2f;
        float shift = 0f;
        boolean outside = false;
        for (IPieDataSet set : mData.getDataSets()) {
            shift = Math.max(shift, set.getSelectionShift());
            outside |= set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        }
        // outside labels need room beyond the slices
        radius = Math.max(0f, (outside ? radius * 0.7f : radius) - shift);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    /** Angle of each slice, and the angle at which each slice ends, both from the rotation angle. */
    private void calcAngles() {
        int count = mData.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = 0f;
        for (IPieDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += Math.abs(set.getEntryForIndex(i).getY());
            }
        }
        int cnt = 0;
        for (IPieDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                drawAngles[cnt] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
                absoluteAngles[cnt] = (cnt == 0 ? 0f : absoluteAngles[cnt - 1]) + drawAngles[cnt];
                cnt++;
            }
        }
    }

    public MPPointF getCenterCircleBox() {
        RectF c = mViewPortHandler.getContentRect();
        return MPPointF.getInstance(c.centerX(), c.centerY());
    }

    public float getRadius() {
        return radius;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** When enabled, dragging around the centre turns the chart. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** The stand-in draws only straight slice ends. */
    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /** Hole radius in percent of the chart radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public int getTransparentCircleColor() {
        return transparentCircleColor;
    }

    /** Radius of the see-through ring around the hole, in percent of the chart radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    /** Alpha 0..255. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return transparentCircleAlpha;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = Utils.convertDpToPixel(size);
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** Values are drawn as percent of the sum of all slices. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Angle of a view point around the centre, in degrees clockwise from the right. */
    private float rawAngle(float x, float y) {
        MPPointF center = getCenterCircleBox();
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }

    /** Angle of a view point measured from the rotation angle, 0..360. */
    private float angleOf(float x, float y) {
        return (rawAngle(x, y) - rotationAngle + 720f) % 360f;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        MPPointF center = getCenterCircleBox();
        float distance = (float) Math.hypot(x - center.x, y - center.y);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float angle = angleOf(x, y);
        List<IPieDataSet> sets = mData.getDataSets();
        int cnt = 0;
        for (int j = 0; j < sets.size(); j++) {
            for (int i = 0; i < sets.get(j).getEntryCount(); i++) {
                if (angle < absoluteAngles[cnt]) {
                    return new Highlight(i, sets.get(j).getEntryForIndex(i).getY(), j);
                }
                cnt++;
            }
        }
        return null;
    }

    /** Middle of the selected slice's outer edge. */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        MPPointF center = getCenterCircleBox();
        int cnt = 0;
        for (int j = 0; j < h.getDataSetIndex(); j++) {
            cnt += mData.getDataSets().get(j).getEntryCount();
        }
        cnt += (int) h.getX();
        // Puts the marker right on the outer edge at the slice's middle angle. MPAndroidChart
        // pulls it in from the edge, to the middle of the ring when the hole is drawn.
        double angle = Math.toRadians(rotationAngle + absoluteAngles[cnt] - drawAngles[cnt] / 2f);
        return new float[]{center.x + radius * (float) Math.cos(angle), center.y + radius * (float) Math.sin(angle)};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && mData != null) {
            float angle = rawAngle(event.getX(), event.getY());
            if (event.getAction() == MotionEvent.ACTION_MOVE && !Float.isNaN(lastTouchAngle)) {
                // Turns only while the finger moves. MPAndroidChart keeps spinning after release
                // when drag deceleration is on, which this stub does not do.
                rotationAngle = (rotationAngle + angle - lastTouchAngle + 720f) % 360f;
                invalidate();
            }
            lastTouchAngle = event.getAction() == MotionEvent.ACTION_UP ? Float.NaN : angle;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for MPAndroidChart's Chart: a view keeping data, description, legend, marker and the selection listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    private String noDataText = "No chart data available.";
    /**
     * The description is kept but never drawn here, where the library draws it at the bottom
     * right, with the text "Description Label" by default, unless it is disabled.
     */
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    /** Extra offsets in dp: left, top, right, bottom. */
    private final float[] extraOffsets = new float[4];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private boolean moved;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the no-data text shows instead. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Offsets in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraOffsets[0] = offset;
    }

    /** Draws the data inside the content area already set on mViewPortHandler. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under the given view point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** View position of a highlighted value, where the marker points. */
    protected abstract float[] getMarkerPosition(Highlight h);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float legendHeight = legend.isEnabled() ? drawLegend(canvas) : 0f;
        if (legend.isDrawInsideEnabled()) {
            legendHeight = 0f;
        }
        mViewPortHandler.setContentRect(getPaddingLeft() + Utils.convertDpToPixel(extraOffsets[0]),
                getPaddingTop() + Utils.convertDpToPixel(extraOffsets[1]),
                getWidth() - getPaddingRight() - Utils.convertDpToPixel(extraOffsets[2]),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(extraOffsets[3]) - legendHeight);
        drawChart(canvas);
        if (highlighted != null && marker != null) {
            Entry e = getEntry(highlighted);
            if (e != null) {
                float[] pos = getMarkerPosition(highlighted);
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** The entry a highlight stands for: x is the entry index for pie data, the x value otherwise. */
    protected Entry getEntry(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (set instanceof IPieDataSet ? i == (int) h.getX() : e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    /** Lays the legend out in rows along the bottom, drawing it; returns the height it takes. */
    private float drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof IPieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    labels.add(((IPieDataSet) set).getEntryForIndex(i).getLabel());
                    colors.add(set.getColor(i));
                }
            } else {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize();
        float gap = legend.getFormToTextSpace();
        float entrySpace = Utils.convertDpToPixel(6f);
        float lineHeight = Math.max(form, Utils.calcTextHeight(textPaint, "Q")) + Utils.convertDpToPixel(3f);
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        List<float[]> rows = new ArrayList<>(); // {first index, end index, width}
        float[] row = new float[]{0, 0, 0};
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float w = form + gap + textPaint.measureText(label);
            if (row[1] > row[0] && legend.isWordWrapEnabled() && row[2] + entrySpace + w > maxWidth) {
                rows.add(row);
                row = new float[]{i, i, 0};
            }
            row[2] += (row[1] > row[0] ? entrySpace : 0) + w;
            row[1] = i + 1;
        }
        rows.add(row);
        // Rows always sit on the bottom edge; the library can also place the legend at the top or
        // at the sides.
        float y = getHeight() - getPaddingBottom() - lineHeight * rows.size();
        for (float[] r : rows) {
            float x = getPaddingLeft();
            // Only CENTER moves the rows; any other horizontal alignment, including the library's
            // RIGHT, starts at the left padding.
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                x += (maxWidth - r[2]) / 2f;
            }
            for (int i = (int) r[0]; i < (int) r[1]; i++) {
                drawForm(canvas, x, y + lineHeight / 2f, form, colors.get(i));
                String label = labels.get(i) == null ? "" : labels.get(i);
                canvas.drawText(label, x + form + gap, y + lineHeight / 2f + Utils.calcTextHeight(textPaint, "Q") / 2f, textPaint);
                x += form + gap + textPaint.measureText(label) + entrySpace;
            }
            y += lineHeight;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        return lineHeight * rows.size();
    }

    private void drawForm(Canvas canvas, float x, float centerY, float size, int color) {
        formPaint.setColor(color);
        formPaint.setStyle(Paint.Style.FILL);
        if (legend.getForm() == Legend.LegendForm.CIRCLE) {
            canvas.drawCircle(x + size / 2f, centerY, size / 2f, formPaint);
        } else if (legend.getForm() == Legend.LegendForm.LINE) {
            formPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
            canvas.drawLine(x, centerY, x + size, centerY, formPaint);
        } else {
            canvas.drawRect(new RectF(x, centerY - size / 2f, x + size, centerY + size / 2f), formPaint);
        }
    }

    /** A tap selects the value under it (tapping it again clears it) and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This handler only treats taps: a move past the touch slop just cancels the tap, where
        // the library's chart touch listeners also drag, zoom and rotate charts.
        if (!touchEnabled || mData == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && highlighted != null && h.getDataSetIndex() == highlighted.getDataSetIndex()
                            && h.getX() == highlighted.getX()) {
                        h = null;
                    }
                    highlighted = h;
                    Entry e = h == null ? null : getEntry(h);
                    if (selectionListener != null) {
                        if (e != null) {
                            selectionListener.onValueSelected(e, h);
                        } else {
                            selectionListener.onNothingSelected();
                        }
                    }
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

/*
 * Draws a circular progress ring: a light track circle, a round-capped arc that starts at the top
 * and sweeps clockwise in proportion to progress, and the percentage centred inside. setProgress
 * clamps the value and requests a redraw. onDraw recomputes the geometry from the current size and
 * padding on every pass, reusing the same paints and RectF.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出进度，中间写百分比。
 */
public class CustomCircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Percent, 0 to 100.
     */
    private float progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Both strokes share this width, and onDraw reads it back from trackPaint alone to inset
        // the ring, so widening only the progress stroke would let its arc reach past the view's
        // bounds.
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#EBEBEB"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#588BF3"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 百分比 0-100，超出范围的值按边界画
     */
    public void setProgress(float progress) {
        // NaN becomes 0 because Math.min and Math.max would pass it through unchanged; for
        // example, 150 stores 100 and -5 stores 0.
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The ring needs more room than one stroke width, or the radius below would be zero or
        // negative.
        if (size <= stroke) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is pulled in by half a stroke because the stroke is centred on the path; for
        // example, size 200 and stroke 16 give r = 92, so the outer edge lands exactly at 100.
        float r = (size - stroke) / 2f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        if (progress > 0) {
            // -90 degrees is the top of the circle; progress 25 sweeps 90 degrees clockwise to the
            // right-hand side.
            canvas.drawArc(arcRect, -90, progress * 360 / 100f, false, progressPaint);
        }

        // 66.5 shows as "66.5%", 50 as "50%".
        String text = new BigDecimal(Float.toString(progress)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on cy,
        // rather than sitting them on it.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}

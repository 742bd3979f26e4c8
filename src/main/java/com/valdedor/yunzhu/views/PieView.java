/*
 * Draws a filled pie in which each item's valid value becomes a wedge sized by its share of the
 * total, laid clockwise from the top in list order. Wedges of at least MIN_TEXT_SWEEP degrees get
 * their percentage written in white. setData copies the list and redraws. onDraw recomputes the
 * total on every pass and draws nothing when it is not positive.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valdedor.yunzhu.model.PieData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：每项按其值占总和的比例画一块扇形，颜色取自该项，较大的扇形上写百分比。
 * 名称由页面上的图例列出，这里不画。
 */
public class PieView extends View {
    /**
     * Slices narrower than this many degrees get no text.
     */
    private static final float MIN_TEXT_SWEEP = 18f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieData> data = new ArrayList<>();

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<PieData> list) {
        data = list == null ? new ArrayList<PieData>() : new ArrayList<>(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sum = 0;
        for (PieData item : data) {
            sum += validValue(item);
        }
        if (sum <= 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius fills the smaller content side, so a wide view draws a circle centred
        // horizontally.
        float r = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float start = -90;
        for (PieData item : data) {
            float value = validValue(item);
            float sweep = value / sum * 360f;
            slicePaint.setColor(item.getColor());
            // With useCenter set to true, each arc is closed through the centre into a wedge.
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            // 18 degrees is 5% of the total, so smaller shares stay unlabelled.
            if (sweep >= MIN_TEXT_SWEEP) {
                double mid = Math.toRadians(start + sweep / 2f);
                // The text goes at 65% of the radius along the wedge's middle angle; for example,
                // a wedge starting at -90 that sweeps 90 has its middle at -45, up and to the
                // right of the centre.
                float tx = cx + (float) Math.cos(mid) * r * 0.65f;
                // Subtracting half of ascent plus descent centres the text vertically on that
                // point.
                float ty = cy + (float) Math.sin(mid) * r * 0.65f - (fm.ascent + fm.descent) / 2f;
                String percent = new BigDecimal(Float.toString(value / sum * 100f))
                        .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%";
                canvas.drawText(percent, tx, ty, textPaint);
            }
            start += sweep;
        }
    }

    /**
     * Negative, NaN and infinite values count as 0.
     */
    private static float validValue(PieData item) {
        float v = item.getValue();
        return Float.isNaN(v) || Float.isInfinite(v) || v < 0 ? 0 : v;
    }
}

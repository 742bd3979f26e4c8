/*
 * Draws a ring chart in which each item's share is its getOuterRadius value over the total,
 * starting at the top and going clockwise. setStatisticalItems copies the list and either animates
 * phase from 0 to 1 over 800 ms or draws it in full at once. onDraw scales every arc by phase and
 * draws the side markers only once phase reaches 1, so labels appear after the animation ends.
 */
package com.valdedor.yunzhu.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆环统计图：每个 RingMarkConfig 按占比画成圆环上的一段，并从该段中点引出折线，
 * 线上方写 topMarkText，下方写 bottomMarkText。右半圆的标注画在右侧，左半圆的画在左侧。
 */
public class CircleStatisticalView extends View {
    private static final long ANIMATION_DURATION = 800;

    /**
     * The ring stroke width also limits the radius and sets where each marker line starts, so
     * changing it changes the ring size and the line positions.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private List<RingMarkConfig> items = new ArrayList<>();
    private boolean useAnimation = true;
    /**
     * 0 to 1: how much of the ring is drawn; 1 when not animating.
     */
    private float phase = 1f;
    private ValueAnimator animator;

    public CircleStatisticalView(Context context) {
        this(context, null);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(16 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setTextSize(12 * density);
    }

    public void setStatisticalItems(List<RingMarkConfig> list) {
        // The list is copied, so later changes to the caller's list show only after the next call.
        // Null becomes an empty list and draws nothing.
        items = list == null ? new ArrayList<RingMarkConfig>() : new ArrayList<>(list);
        if (useAnimation) {
            startAnimation();
        } else {
            phase = 1f;
            invalidate();
        }
    }

    /**
     * Turning animation off also completes a running animation at once.
     */
    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
        if (!useAnimation && animator != null) {
            animator.cancel();
            phase = 1f;
            invalidate();
        }
    }

    private void startAnimation() {
        // A new list restarts the animation from 0. Cancelling the old animator stops its updates
        // from overwriting phase.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view stops animating and is left complete, so it draws in full if it is
        // attached again.
        if (animator != null) {
            animator.cancel();
            phase = 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sum = 0;
        for (RingMarkConfig item : items) {
            sum += validShare(item);
        }
        // Nothing is drawn when the list is empty or every share is zero, negative or invalid.
        if (sum <= 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The ring takes the middle; the sides keep room for the marker texts.
        float r = Math.min(h / 2f - ringPaint.getStrokeWidth(), w / 4f);
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);

        float start = -90;
        for (RingMarkConfig item : items) {
            // Each sweep is the share over the total times 360. Shares 1 and 3 give 90 and 270
            // degrees, and drawing starts at -90 degrees, the top of the ring.
            float sweep = validShare(item) / sum * 360f;
            ringPaint.setColor(item.getColor());
            canvas.drawArc(oval, start, sweep * phase, false, ringPaint);
            // A zero share draws an empty arc and gets no marker.
            if (phase >= 1f && sweep > 0) {
                drawMark(canvas, item, start + sweep / 2f, cx, cy, r);
            }
            start += sweep;
        }
    }

    /**
     * A line leaves the ring at the segment's middle angle, bends and runs sideways to the edge;
     * the top text sits above its end and the bottom text below.
     */
    private void drawMark(Canvas canvas, RingMarkConfig item, float angle, float cx, float cy, float r) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float outer = r + ringPaint.getStrokeWidth() / 2f;
        float x0 = cx + cos * outer;
        float y0 = cy + sin * outer;
        // The first leg runs 12 dp further out along the same angle; then a horizontal leg goes to
        // the padding edge.
        float x1 = cx + cos * (outer + 12 * density);
        float y1 = cy + sin * (outer + 12 * density);
        // Segments whose middle lies on or right of the vertical center line go to the right edge
        // with right-aligned text; the others go to the left edge.
        boolean right = cos >= 0;
        float x2 = right ? getWidth() - getPaddingRight() : getPaddingLeft();

        linePaint.setColor(item.getColor());
        canvas.drawLine(x0, y0, x1, y1, linePaint);
        canvas.drawLine(x1, y1, x2, y1, linePaint);

        textPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        if (item.getTopMarkText() != null) {
            textPaint.setColor(item.getColor());
            // The top text sits 3 dp above the line with its descent cleared. The bottom text sits
            // 3 dp below, moved down by the negative ascent so that its top clears the line.
            canvas.drawText(item.getTopMarkText(), x2, y1 - 3 * density - fm.descent, textPaint);
        }
        if (item.getBottomMarkText() != null) {
            textPaint.setColor(Color.parseColor("#999999"));
            canvas.drawText(item.getBottomMarkText(), x2, y1 + 3 * density - fm.ascent, textPaint);
        }
    }

    private static float validShare(RingMarkConfig item) {
        // NaN, infinite or negative values count as 0, which keeps them out of the total.
        float v = item.getOuterRadius();
        return Float.isNaN(v) || Float.isInfinite(v) || v < 0 ? 0 : v;
    }
}

/*
 * Draws a pill-shaped switch whose track colour and knob side follow one open flag. openSwitch and
 * closeSwitch only set that flag and request a redraw. The view adds no click or touch handling of
 * its own, so its state changes only through those two calls.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：打开时蓝色底、圆钮在右，关闭时灰色底、圆钮在左。
 * 点击本身不切换状态，由调用者根据业务调用 openSwitch / closeSwitch。
 */
public class EaseSwitchButton extends View {
    private static final int OPEN_COLOR = Color.parseColor("#0282FF");
    private static final int CLOSE_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Starts open, matching a newly added item that is enabled.
     */
    private boolean open = true;

    public EaseSwitchButton(Context context) {
        super(context);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openSwitch() {
        open = true;
        invalidate();
    }

    public void closeSwitch() {
        open = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Half the height turns the track ends into semicircles and also gives the knob's outer
        // radius.
        float radius = h / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(open ? OPEN_COLOR : CLOSE_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);

        // An inset of 8% of the height leaves a band of track around the white knob; for example,
        // h 30 gives radius 15, inset 2.4 and a knob radius of 12.6.
        float inset = h * 0.08f;
        // The knob centre sits one radius in from the chosen end, so it is concentric with that
        // rounded cap.
        float cx = open ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }
}

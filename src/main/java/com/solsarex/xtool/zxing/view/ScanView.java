/*
 * Draws the scanning overlay: a translucent shadow over everything outside a square frame,
 * coloured corner marks on that frame, and a bitmap line that moves down through it.
 * calculateFrame derives the frame geometry from the screen's display metrics, and
 * calculateScanStep derives the line's step per frame from frameSize and scanDuration; setters
 * that change those inputs recompute them. Each onDraw schedules the next redraw of the frame area
 * after 30 ms, so the line animates for as long as the view keeps drawing.
 */
package com.solsarex.xtool.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.solsarex.xtool.R;

public final class ScanView extends View {

    private Paint mPaint;
    private int frameLeft;
    private int frameTop = 300;
    private int frameRight;
    private int frameBottom;
    /**
     * Pixels the line moves per redraw; a scanLineY of 0 means the line has not been placed yet.
     */
    private int scanLineStep;
    private int scanLineY;

    /**
     * Milliseconds between redraws, and also the divisor that turns scanDuration into a count of
     * frames.
     */
    private final int frameRefreshDelay = 30;

    private int frameSize = 720;
    private int scanDuration = 3000;
    private int shadowColor;
    private int cornerColor = 0;
    private int cornerWidth = 2;
    private int cornerLength = 50;

    private Bitmap scanLineBitmap;

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        mPaint = new Paint();
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.ScanView);
        frameSize = attr.getDimensionPixelSize(R.styleable.ScanView_scan_size, 500);
        frameTop = attr.getDimensionPixelSize(R.styleable.ScanView_scan_margin_top, 100);
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), attr.getResourceId(R.styleable.ScanView_scan_line, R.mipmap.com_scan_light));

        // The default here is 2000 ms, which replaces the field's initial 3000.
        scanDuration = attr.getInt(R.styleable.ScanView_scan_duration, 2000);

        shadowColor = attr.getColor(R.styleable.ScanView_scan_background, Color.parseColor("#60000000"));
        cornerColor = attr.getColor(R.styleable.ScanView_scan_corner_color, Color.parseColor("#FF541B"));
        cornerLength = attr.getDimensionPixelSize(R.styleable.ScanView_scan_corner_length, 50);
        cornerWidth = attr.getDimensionPixelSize(R.styleable.ScanView_scan_corner_width, 2);

        attr.recycle();
        // The frame must be computed before the step, because the step divides the final, possibly
        // clamped, frameSize.
        calculateFrame();
        calculateScanStep();
    }

    public void setCornerLength(int length) {
        this.cornerLength = length;
        invalidate();
    }

    public void setCornerWidth(int width) {
        this.cornerWidth = width;
        invalidate();
    }

    public void setCornerColor(int color) {
        this.cornerColor = color;
        invalidate();
    }

    public void setScanLineResource(int id) {
        // Recycles the previous bitmap before decoding the new one.
        if (scanLineBitmap != null && !scanLineBitmap.isRecycled()) {
            scanLineBitmap.recycle();
        }
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), id);
        invalidate();
    }

    public void setBackgroundShadow(int color) {
        shadowColor = color;
        invalidate();
    }

    /**
     * Only the frame position changes here, so the line step is not recomputed.
     */
    public void setScanFrameTop(int top) {
        frameTop = top;
        calculateFrame();
        invalidate();
    }

    public void setScanFrameSize(int size) {
        frameSize = size;
        calculateFrame();
        calculateScanStep();
        invalidate();
    }

    private void calculateFrame() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // frameSize is clamped to the shorter screen side and the clamped value is kept; e.g. on a
        // 1080x1920 display a 500 px frame stays 500, which gives frameLeft 290, frameRight 790
        // and, with frameTop 100, frameBottom 600.
        if (width > height) {
            if (height < frameSize) {
                frameSize = height;
            }
        } else {
            if (width < frameSize) {
                frameSize = width;
            }
        }
        // Centring uses the display width, not the width of this view.
        frameLeft = (width - frameSize) / 2;
        frameRight = frameLeft + frameSize;
        frameBottom = frameTop + frameSize;
    }

    private void calculateScanStep() {
        // e.g. 2000 ms / 30 ms gives 66 redraws, so a 500 px frame moves 500 / 66 = 7 px each
        // time; a duration under 30 ms is treated as one frame.
        int frameCount = scanDuration / frameRefreshDelay;
        if (frameCount <= 0) {
            frameCount = 1;
        }
        scanLineStep = frameSize / frameCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawFrame(canvas);
        drawScanLine(canvas);
        // Invalidates only the frame rectangle, since the shadow and corners do not change; this
        // self-scheduling call is what drives the animation.
        postInvalidateDelayed(frameRefreshDelay, frameLeft, frameTop, frameRight, frameBottom);
    }

    private void drawFrame(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setColor(shadowColor);
        // Four shadow rectangles: full-width bands above and below the frame and side strips level
        // with it, which leaves the frame itself clear.
        canvas.drawRect(0, 0, width, frameTop, mPaint);
        canvas.drawRect(0, frameTop, frameLeft, frameBottom, mPaint);
        canvas.drawRect(frameRight, frameTop, width, frameBottom, mPaint);
        canvas.drawRect(0, frameBottom, width, height, mPaint);
        mPaint.setColor(cornerColor);
        // Each corner is two bars, one vertical cornerWidth wide and one horizontal cornerWidth
        // tall, both cornerLength long and drawn inside the frame edges.
        canvas.drawRect(frameLeft, frameTop, frameLeft + cornerWidth, frameTop + cornerLength, mPaint);
        canvas.drawRect(frameLeft, frameTop, frameLeft + cornerLength, frameTop + cornerWidth, mPaint);
        canvas.drawRect(frameRight - cornerWidth, frameTop, frameRight, frameTop + cornerLength, mPaint);
        canvas.drawRect(frameRight - cornerLength, frameTop, frameRight, frameTop + cornerWidth, mPaint);
        canvas.drawRect(frameLeft, frameBottom - cornerLength, frameLeft + cornerWidth, frameBottom, mPaint);
        canvas.drawRect(frameLeft, frameBottom - cornerWidth, frameLeft + cornerLength, frameBottom, mPaint);
        canvas.drawRect(frameRight - cornerWidth, frameBottom - cornerLength, frameRight, frameBottom, mPaint);
        canvas.drawRect(frameRight - cornerLength, frameBottom - cornerWidth, frameRight, frameBottom, mPaint);
    }

    private void drawScanLine(Canvas canvas) {
        if (scanLineY == 0) {
            scanLineY = frameTop;
        }
        // The line is 30 px tall, so it wraps to frameTop once its top comes within 30 px of
        // frameBottom, which keeps it inside the frame; the bitmap is stretched to the frame's
        // width and that height.
        if (scanLineY >= frameBottom - 30) {
            scanLineY = frameTop;
        } else {
            scanLineY += scanLineStep;
        }
        Rect rect = new Rect(frameLeft, scanLineY, frameRight, scanLineY + 30);
        canvas.drawBitmap(scanLineBitmap, null, rect, mPaint);
    }
}

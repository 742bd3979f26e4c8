package com.solsarex.xtool.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 裁剪视图：居中显示裁剪框，图片铺满裁剪框并可拖动，getCropBitmap 取出框内部分
 */
public class CropImageView extends ImageView {

    /**
     * 裁剪框形状
     */
    public enum Style {
        RECTANGLE
    }

    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private Bitmap bitmap;
    private final RectF focusRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setFocusStyle(Style style) {
        focusStyle = style == null ? Style.RECTANGLE : style;
        invalidate();
    }

    /**
     * 裁剪框大小（像素），超出视图时按比例缩小
     */
    public void setFocusSize(int width, int height) {
        focusWidth = width;
        focusHeight = height;
        resetImage();
    }

    public void setCropSource(Bitmap source) {
        bitmap = source;
        setImageBitmap(source);
        resetImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    private void resetImage() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || bitmap == null || focusWidth <= 0 || focusHeight <= 0) {
            return;
        }
        float fit = Math.min(1F, Math.min((float) w / focusWidth, (float) h / focusHeight));
        float fw = focusWidth * fit;
        float fh = focusHeight * fit;
        focusRect.set((w - fw) / 2F, (h - fh) / 2F, (w + fw) / 2F, (h + fh) / 2F);
        float scale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((w - bitmap.getWidth() * scale) / 2F, (h - bitmap.getHeight() * scale) / 2F);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveImage(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    /**
     * 拖动图片，图片始终盖住裁剪框
     */
    private void moveImage(float dx, float dy) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        dx = Math.max(focusRect.right - bounds.right, Math.min(focusRect.left - bounds.left, dx));
        dy = Math.max(focusRect.bottom - bounds.bottom, Math.min(focusRect.top - bounds.top, dy));
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, focusRect.top, maskPaint);
        canvas.drawRect(0, focusRect.bottom, w, h, maskPaint);
        canvas.drawRect(0, focusRect.top, focusRect.left, focusRect.bottom, maskPaint);
        canvas.drawRect(focusRect.right, focusRect.top, w, focusRect.bottom, maskPaint);
        if (focusStyle == Style.RECTANGLE) {
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * 取出裁剪框内的图片，outWidth、outHeight 都大于0时缩放到该尺寸
     */
    public Bitmap getCropBitmap(int outWidth, int outHeight) {
        if (bitmap == null || focusRect.isEmpty()) {
            return bitmap;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF(focusRect);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(src.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(src.height())));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (outWidth > 0 && outHeight > 0) {
            return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        }
        return cropped;
    }
}

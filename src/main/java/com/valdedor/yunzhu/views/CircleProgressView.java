/*
 * Draws a ring-shaped progress indicator: a full light-grey track circle with a coloured arc on
 * top, whose length is the current value taken as a percentage of 360 degrees. initAttrs reads the
 * start position, stroke width and colour, and prepares both paints and the start angle once.
 * onMeasure forces a square view, onDraw paints the track and then the arc, and setCurrent stores
 * a new value and requests a redraw.
 */
package com.valdedor.yunzhu.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valdedor.yunzhu.R;

/**
 * 圆环进度的自定义View
 */
public class CircleProgressView extends View {
    private Paint progressPaint;

    private ValueAnimator animator;
    private int startPosition;
    private float startAngle;
    private float strokeWidth;
    private int current;
    private int progressColor = Color.RED;
    private Paint trackPaint;
    private AnimProgressListener animProgressListener;
    private int fillColor = Color.WHITE;

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        startPosition = typedArray.getInt(R.styleable.CircleProgressView_progressStartPosition, 1);
        // Defaults are start 1, stroke 4 dp, red.
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_progressStrokeWidth, dpToPx(context, 4));
        progressColor = typedArray.getColor(R.styleable.CircleProgressView_progressColor, progressColor);
        typedArray.recycle();

        // 背景圆
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#EBEBEB"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // 进度圆
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //圆弧的旋转角度（相对于x轴正向角度）
        if (startPosition == 1) {  //左边
            startAngle = -180;
        } else if (startPosition == 2) { //上边
            startAngle = -90;
        } else if (startPosition == 3) { //右边
            startAngle = 0;
        } else if (startPosition == 4) { //下边
            startAngle = 90;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The spec modes are ignored; both sides become the smaller of the two given sizes, so
        // 300x200 measures as 200x200.
        int sizeL = widthSize >= heightSize ? heightSize : widthSize;
        setMeasuredDimension(sizeL, sizeL);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The arc bounds are inset by half the stroke on each side so the centred stroke is not
        // clipped at the view edges.
        RectF arcRectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // 背景
        float end = 360;
        canvas.drawArc(arcRectF, 0, end, false, trackPaint);

        // 进度
        float sweep = current * 360 / 100;
        canvas.drawArc(arcRectF, startAngle, sweep, false, progressPaint);
    }

    public int getCurrent() {
        return current;
    }

    /**
     * 设置进度
     *
     * @param current 进度值 0-100
     */
    public void setCurrent(int current) {
        this.current = current;
        // 必须调用
        invalidate();
    }

    public void  setOnAnimProgressListener(AnimProgressListener animProgressListener){
        this.animProgressListener = animProgressListener;
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adds 0.5 before truncating to round to the nearest pixel: 4 dp at density 2.625 is 10.5,
        // and adding 0.5 gives 11.
        return ((int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F));
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public interface AnimProgressListener{}

}

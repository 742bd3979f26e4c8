/*
 * Draws one dot centred in the view, filled or outlined, with its colour and stroke width taken
 * from XML attributes or from the setters. Every constructor ends in initPaint, which builds the
 * single Paint that each onDraw reuses; onMeasure stores the size that onDraw takes the centre and
 * radius from, and each setter changes the Paint and calls invalidate to redraw.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.valdedor.yunzhu.R;

public class CirclePointView extends View {
    private int circleColor;   //圆点的颜色
    private Paint paint;

    private boolean filled;    //是否是实心的圆点
    private float strokeWidth; //空心圆笔画大小

    private int viewWidth;
    private int viewHeight;

    public CirclePointView(Context context) {
        this(context, null);
    }

    public CirclePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        // With no attributes the fields keep their Java defaults: filled is false, stroke width is
        // 0 and colour is 0, so the paint becomes a zero-width outline.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePointView);
            circleColor = a.getColor(R.styleable.CirclePointView_circleColor, Color.BLACK);
            filled = a.getBoolean(R.styleable.CirclePointView_circleFilled, true);
            strokeWidth = a.getDimension(R.styleable.CirclePointView_circleStrokeWidth, 1);
            a.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(filled ? Style.FILL : Style.STROKE);
        if (!filled) {
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setColor(circleColor);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Fallback side length: density is cast to int before multiplying, so a density of 2.75
        // gives 2 * 4 = 8 px.
        final int defSize = (int) getResources().getDisplayMetrics().density * 4;//dp

        // Only an EXACTLY spec with a non-zero size is honoured; wrap_content or a zero size gets
        // the fallback.
        if (viewWidth == 0 || widMode != MeasureSpec.EXACTLY) {
            viewWidth = defSize;
        }
        if (viewHeight == 0 || heightMode != MeasureSpec.EXACTLY) {
            viewHeight = defSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置圆的半径
        int radius = viewWidth > viewHeight ? viewHeight >> 1 : viewWidth >> 1;

        // A stroke centred on the radius spills half its width past the bounds, so the outline is
        // pulled in by half the stroke: a 20x12 view with stroke 3 gives radius 6, drawn at 6 - 1
        // = 5. When the stroke is at least the radius, the full radius is used.
        if (filled || strokeWidth >= radius) {
            canvas.drawCircle(viewWidth >>> 1, viewHeight >>> 1, radius, paint);
        } else {
            canvas.drawCircle(viewWidth >>> 1, viewHeight >>> 1, radius - (int) (strokeWidth / 2), paint);
        }
    }

    public void setEmptyCircleWid(float strokWid) {//设置空心圆的笔画大小
        // A zero width is ignored; any other value switches the dot to outline mode, and no setter
        // here turns filling back on.
        if (strokWid == 0) return;
        filled = false;
        paint.setStyle(Style.STROKE);
        strokeWidth = strokWid;
        paint.setStrokeWidth(strokWid);
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        paint.setColor(circleColor);
        invalidate();
    }
}

/*
 * Draws a horizontally scrollable stacked bar chart in which each item contributes four colored
 * segments stacked upward from a shared baseline, with a ticked vertical axis on the left.
 * setItems finds the largest stacked total, rounds it up to a readable axis maximum and sizes the
 * label column, onSizeChanged fixes the vertical plot bounds, and onMeasure picks bar width and
 * spacing from the last known width. Each onDraw places bars from these values minus the current
 * scroll offset and records every bar's horizontal span, which the single-tap handler searches to
 * report an index to the listener. Dragging moves that offset directly, and lifting the finger
 * starts a background thread that keeps adding a decaying velocity to the same offset.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solsarex.xtool.common.DensityUtils;
import com.valdedor.yunzhu.views.model.CombineBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状类型统计图
 */

public class CombineChartView extends View {

    // 柱状图的列表
    private List<CombineBarItem> items;
    private Paint fillPaint;
    private Paint axisPaint;
    private Paint textPaint;
    private GestureDetector gestureDetector;

    private OnItemBarClickListener itemClickListener;
    private static final int backgroundColor = Color.parseColor("#FFFFFF");

    // Y轴最大值
    private float yAxisMax;
    // Y轴顶部的标题
    private String leftYAxisLabel = "";
    // 表格的高度
    private float chartHeight;
    // 垂直方向的最大数值
    private float maxValue;

    /**
     * originX is the x of the vertical axis and the left edge of the plot, computed as the widest
     * Y label plus 10 px; originY is the baseline, equal to chartRect.bottom once the size is
     * known.
     */
    private float originX;
    private float originY;
    // 柱子的宽度
    private int barWidth;
    // 表格左边的空白
    private int leftMargin;
    // 柱子间的空隙
    private int barGap;
    private int width;
    private int height;
    /**
     * Raw screen X of the previous touch event, so each MOVE adds only the distance travelled
     * since the last one.
     */
    private float lastTouchX;
    // 每个柱子左右两边的位置
    private List<Integer> barLefts = new ArrayList<>(), barRights = new ArrayList<>();

    // 顶部和底部的空白
    private int topMargin;
    private int contentWidth;
    private int maxScrollX;
    // 网格间隙
    private float gridSpacing;
    private Paint solidPaint;
    private Rect topRect;
    private Rect bottomRect;
    /**
     * Its bottom, set in getStatusHeight, stays the baseline for every bar, while drawBars
     * rewrites left, top and right for each bar in turn.
     */
    private Rect chartRect;
    private Rect secondSegmentRect;
    private Rect thirdSegmentRect;
    private Rect fourthSegmentRect;
    private Rect leftAxisRect;
    private Rect rightAxisRect;
    private Paint strokePaint;

    // 柱状统计图的颜色
    private int[] segmentColors = new int[]{
            Color.parseColor("#54B723"),
            Color.parseColor("#089AE4"),
            Color.parseColor("#FF4081"),
            Color.parseColor("#FFB302")
    };
    /**
     * Horizontal scroll in px, subtracted from every bar's left edge; the touch handler and the
     * fling thread both add to it, and it is clamped at 0 before each draw.
     */
    private float scrollOffset;
    /**
     * Last per-event drag distance, handed to the fling thread on release.
     */
    private float scrollVelocity = 0;


    public CombineChartView(Context context) {
        super(context);
        init(context);
    }

    public CombineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CombineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnItemBarClickListener(OnItemBarClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Margins are given in dp and converted to px; the segment rectangles are created once here
     * and mutated on every draw.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureListener());
        leftMargin = DensityUtils.dipToPx(context, 16);
        topMargin = DensityUtils.dipToPx(context, 20);

        fillPaint = new Paint();
        fillPaint.setColor(segmentColors[0]);

        axisPaint = new Paint();
        axisPaint.setStrokeWidth(2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);

        chartRect = new Rect(0, 0, 0, 0);
        secondSegmentRect = new Rect(0, 0, 0, 0);
        thirdSegmentRect = new Rect(0, 0, 0, 0);
        fourthSegmentRect = new Rect(0, 0, 0, 0);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Must run before bottomRect is built, because it sets originY, the top of that band.
        getStatusHeight();
        //Y轴背景色
        leftAxisRect = new Rect(0, 0, 0, height);
        // White band covering the right edge, 2 * leftMargin + 10 px wide, so bars scrolled toward
        // it are hidden.
        rightAxisRect = new Rect(width - leftMargin * 2 - 10, 0, width, height);
        topRect = new Rect(0, 0, width, topMargin / 2);
        bottomRect = new Rect(0, (int) originY, width, height);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Through resolveSize an exact parent size wins, an at-most size is capped at 50dp, and an
        // unspecified one gets 50dp.
        int desiredWidth = DensityUtils.dipToPx(getContext(), 50);
        int desiredHeight = DensityUtils.dipToPx(getContext(), 50);

        int widthSize = Math.max(getSuggestedMinimumWidth(), resolveSize(desiredWidth, widthMeasureSpec));
        int heightSize = Math.max(getSuggestedMinimumHeight(), resolveSize(desiredHeight, heightMeasureSpec));
        setMeasuredDimension(widthSize, heightSize);
        // Bar layout uses the width stored by the most recent onSizeChanged rather than the size
        // just measured.
        if (items != null)
            computeBarLayout(width, items.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar spans are rebuilt on every frame so tap hit-testing matches what is on screen; with
        // no items the lists stay empty and taps find no bar.
        barLefts.clear();
        barRights.clear();
        canvas.drawColor(backgroundColor);
        if (items == null)
            return;

        clampScrollOffset();

        textPaint.setTextSize(DensityUtils.dipToPx(getContext(), 10));

        // Top and bottom bands are painted white first; the band below the baseline then receives
        // the x labels drawn by drawBars.
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(bottomRect, fillPaint);
        canvas.drawRect(topRect, fillPaint);

        // draw bars
        drawBars(canvas);

        canvas.save();

        canvas.drawLine(originX, originY, width - leftMargin, originY, axisPaint);

        // draw vertical line
        int savedColor = fillPaint.getColor();
        // Painted after the bars so any part of a bar scrolled left under the label column, or
        // into the right band, is covered; the axis and labels are then drawn on top.
        leftAxisRect.right = (int) originX;
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(leftAxisRect, fillPaint);
        canvas.drawRect(rightAxisRect, fillPaint);
        fillPaint.setColor(savedColor);

        canvas.drawLine(originX, originY, originX, topMargin / 2, axisPaint); // 垂直轴线

        // draw y axis labels
        drawYAxisLabels(canvas);

        //draw Y axis string
        float lableWidth = textPaint.measureText(leftYAxisLabel);
        // The axis title is right-aligned 5 px left of the axis, with its baseline at topMargin /
        // 2.
        canvas.drawText(leftYAxisLabel, originX - lableWidth - 5, topMargin / 2, textPaint);
    }

    private void drawYAxisLabels(Canvas canvas) {
        // Pixel height of the whole axis range: with chartHeight 300, maxValue 350 and yAxisMax
        // 400 it is 342, so ticks fall every 34.2 px.
        int units = (int) ((chartHeight / maxValue) * yAxisMax);

        for (int i = 1; i <= 10; i++) {
            float currY = chartRect.bottom - (units * 0.1f) * i;
            // Because yAxisMax is at least maxValue, the upper ticks can rise above the plot; the
            // loop stops at the first one above topMargin / 2.
            if (currY < topMargin / 2)
                break;
            canvas.drawLine(originX, currY, originX + 10, currY, axisPaint);
            // Labels are tenths of yAxisMax printed as floats, so an axis maximum of 400 gives
            // 40.0 for the first tick.
            String label = String.valueOf(0.1f * yAxisMax * i);
            float w = textPaint.measureText(label);
            // The width of "0" serves as the vertical offset, so each number sits just below its
            // tick.
            float lableH = textPaint.measureText("0");
            canvas.drawText(label, originX - w - 5, currY + lableH, textPaint); // 垂直轴线的数字
        }
    }

    private void drawBars(Canvas canvas) {
        // Bars advance by barWidth + barGap from originX: with originX 40, barWidth 30, barGap 20
        // and no scroll, bar 1 starts at 40 + 30 + 40 = 110.
        for (int i = 0; i < items.size(); i++) {
            // 第一块区域
            chartRect.left = (int) (originX + barWidth * i + barGap * (i + 1) - scrollOffset);
            // chartHeight + 2 * topMargin equals the baseline, so each segment rises by its
            // value's share of chartHeight and the tallest stack reaches topMargin * 2.
            chartRect.top = (int) (chartHeight) + topMargin * 2 - (int) (chartHeight * (items.get(i).getyNum() / maxValue));
            chartRect.right = chartRect.left + barWidth;

            // Recorded in drawing order, so the lefts ascend, which findBarIndexAt relies on.
            barLefts.add(chartRect.left);
            barRights.add(chartRect.right);

            fillPaint.setColor(segmentColors[0]);
            canvas.drawRect(chartRect, fillPaint);

            //第二块区域
            secondSegmentRect.top = (int) (chartHeight) + topMargin * 2 - (int) (chartHeight * (items.get(i).getyNum() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum1() / maxValue));
            secondSegmentRect.left = (int) (originX + barWidth * i + barGap * (i + 1) - scrollOffset);
            secondSegmentRect.right = chartRect.left + barWidth;
            // Each segment's bottom is the previous segment's top, so the four stack without gaps;
            // each top subtracts the truncated heights of all segments below it.
            secondSegmentRect.bottom = chartRect.top;

            fillPaint.setColor(segmentColors[1]);
            canvas.drawRect(secondSegmentRect, fillPaint);

            //第三块区域
            thirdSegmentRect.top = (int) (chartHeight) + topMargin * 2 - (int) (chartHeight * (items.get(i).getyNum() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum1() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum2() / maxValue));
            thirdSegmentRect.left = (int) (originX + barWidth * i + barGap * (i + 1) - scrollOffset);
            thirdSegmentRect.right = chartRect.left + barWidth;
            thirdSegmentRect.bottom = secondSegmentRect.top;

            fillPaint.setColor(segmentColors[2]);
            canvas.drawRect(thirdSegmentRect, fillPaint);

            //第四块区域
            fourthSegmentRect.top = (int) (chartHeight) + topMargin * 2 - (int) (chartHeight * (items.get(i).getyNum() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum1() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum2() / maxValue))
                    - (int) (chartHeight * (items.get(i).getyNum3() / maxValue));
            fourthSegmentRect.left = (int) (originX + barWidth * i + barGap * (i + 1) - scrollOffset);
            fourthSegmentRect.right = chartRect.left + barWidth;
            fourthSegmentRect.bottom = thirdSegmentRect.top;

            fillPaint.setColor(segmentColors[3]);
            canvas.drawRect(fourthSegmentRect, fillPaint);

            //draw bar strings
            String label = items.get(i).getxLabel();
            float lableW = textPaint.measureText(label);
            // Centers the label under the bar: a 50 px label over a 30 px bar starts 10 px left of
            // the bar, 10dp below the baseline.
            canvas.drawText(label, chartRect.left - (lableW - barWidth) / 2, chartRect.bottom + DensityUtils.dipToPx(getContext(), 10), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currTouchX = event.getRawX();
                // Positive when the finger moves left: going from 500 to 480 adds 20 to the offset
                // and shifts the bars 20 px left.
                scrollVelocity = lastTouchX - currTouchX;
                lastTouchX = currTouchX;
                scrollOffset += scrollVelocity;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // fling
                new Thread(new FlingRunnable(scrollVelocity)).start();
                break;
            // Other actions go to the default handling and never reach the gesture detector.
            default:
                return super.onTouchEvent(event);
        }
        // The detector sees DOWN, MOVE and UP here so it can recognize a single tap alongside the
        // manual scrolling.
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Runs on its own thread for each release and writes scrollOffset directly, redrawing through
     * postInvalidate, which may be called off the UI thread.
     */
    private class FlingRunnable implements Runnable {
        float velocity;
        boolean running = true;

        private FlingRunnable(float velocity) {
            this.velocity = velocity;
            running = true;
        }

        @Override
        public void run() {
            while (running) {
                long current = System.currentTimeMillis();
                scrollOffset += velocity;
                clampScrollOffset();
                postInvalidate();
                // The stop check precedes the decay, so a start of 50 shrinks by a tenth per frame
                // and ends on the frame whose velocity falls below 5, about 23 frames or half a
                // second.
                if (Math.abs(velocity) < 5)
                    running = false;
                // 速度逐渐衰减，保证循环能够结束
                velocity -= (velocity / 10);

                // Sleeps out the rest of a 20 ms frame, so frames run at most about 50 per second.
                long timeElapsed = System.currentTimeMillis() - current;
                if (timeElapsed < 20) {
                    try {
                        Thread.sleep(20 - timeElapsed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Only the lower bound is applied, keeping the first bar from moving right of its resting
     * place.
     */
    private void clampScrollOffset() {
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
    }

    /**
     * With height 600 and topMargin 60 the plot runs from y 120 to 565, giving chartHeight 445 and
     * originY 565.
     */
    private void getStatusHeight() {
        chartRect.top = topMargin * 2;
        chartRect.bottom = height - (topMargin / 2) - 5;
        chartHeight = chartRect.bottom - chartRect.top;
        gridSpacing = (chartRect.bottom - (topMargin / 2)) / 3;
        originY = chartRect.bottom;
    }

    /**
     * A null list throws; an empty one returns and keeps any items set earlier.
     */
    public void setItems(List<CombineBarItem> items) {
        if (items == null)
            throw new RuntimeException("BarChartView.setItems(): the param items cannot be null.");

        if (items.size() == 0)
            return;

        this.items = items;
        // 计算maxValue
        maxValue = items.get(0).getyNum() + items.get(0).getyNum1() + items.get(0).getyNum2() + items.get(0).getyNum3();
        for (CombineBarItem item : items) {
            float currValue = item.getyNum() + item.getyNum1() + item.getyNum2() + item.getyNum3();
            if (currValue > maxValue)
                maxValue = currValue;
        }

        float originXtargetX = 0;
        // 根据维度计算Y轴信息
        computeAxisScale(maxValue, originXtargetX);

        // Requests a new measure pass, in which onMeasure lays out the bars for the new item
        // count.
        requestLayout();
    }

    public void setLeftYAxisLabels(String leftYAxisLabels) {
        this.leftYAxisLabel = leftYAxisLabels;
    }

    /**
     * n bars and n + 1 gaps share the width less both margins: with 984 px usable and 5 items
     * barWidth is 123 and barGap 61, and if either is below 40dp both fall back to 40dp, letting
     * content exceed the view and scroll.
     */
    private void computeBarLayout(int measuredWidth, int itemSize) {
        int barDesireWidth = DensityUtils.dipToPx(getContext(), 40);
        int gapDesireWidth = DensityUtils.dipToPx(getContext(), 40);
        barWidth = (measuredWidth - leftMargin * 2) / (itemSize + 3);
        barGap = (measuredWidth - leftMargin * 2 - barWidth * itemSize) / (itemSize + 1);
        if (barWidth < barDesireWidth || barGap < gapDesireWidth) {
            barWidth = barDesireWidth;
            barGap = gapDesireWidth;
        }
        contentWidth = (int) (originX + ((barGap + barWidth) * items.size())) + barGap * 2;
        maxScrollX = measuredWidth - barGap - leftMargin;
    }

    private void computeAxisScale(float maxValue, float originXt) {
        // 350 gives exponent 2 and fraction 3.5, rounded to 4, so yAxisMax is 400 and originX
        // becomes the widest of its tick labels plus 10.
        int wholePart = floorLog10(maxValue);
        double fraction = maxValue / Math.pow(10, wholePart);
        yAxisMax = (float) (roundToNiceNumber((float) fraction) * Math.pow(10, wholePart));
        originX = measureMaxLabelWidth(yAxisMax) + 10;
    }


    /**
     * Uses the same 10dp size as textPaint in onDraw, so the widths match the drawn labels.
     */
    private float measureMaxLabelWidth(float yAxisMax) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.dipToPx(getContext(), 10));
        float maxWidth = paint.measureText(String.valueOf(1 * yAxisMax));
        for (int i = 2; i <= 10; i++) {
            float currLabelWidth = paint.measureText(String.valueOf(0.1f * yAxisMax * i));
            if (currLabelWidth > maxWidth)
                maxWidth = currLabelWidth;
        }
        return maxWidth;
    }

    /**
     * Returns the exponent of the leading digit: 350 gives 2 and 0.05 gives -2. x at or below 0 gives 0.
     */
    public static int floorLog10(float x) {
        if (x <= 0) return 0;
        if (x >= 1 && x < 10) return 0;
        // Each recursion divides by 10 and adds one: 350 → 35 → 3.5 gives 2.
        if (x >= 10) return 1 + floorLog10(x / 10);
        return -1 + floorLog10(x * 10);
    }

    /**
     * Upper bounds are strict, so a fraction equal to a step moves to the next one: 4.0 gives 5,
     * and anything from 8 up gives 10.
     */
    private float roundToNiceNumber(float fraction) {
        if (fraction < 1.2) return 1.2f;
        if (fraction < 1.5) return 1.5f;
        if (fraction < 2) return 2;
        if (fraction < 3) return 3;
        if (fraction < 4) return 4;
        if (fraction < 5) return 5;
        if (fraction < 6) return 6;
        if (fraction < 7) return 7;
        if (fraction < 8) return 8;
        return 10;
    }


    // 获取点击的是哪个柱子
    private int findBarIndexAt(float touchX, float touchY) {

        // Only the horizontal span decides a hit; since the lefts ascend, a touch left of a bar
        // lies in a gap and ends the search with -1.
        for (int i = 0; i < barLefts.size(); i++) {
            float l = barLefts.get(i);
            float r = barRights.get(i);
            if (touchX < l) break;
            if (l <= touchX && touchX <= r) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Handles single taps only; scrolling and flinging come from onTouchEvent.
     */
    private class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            final float touchX = e.getX();
            final float touchY = e.getY();
            // getX is view-local, the same space as the recorded bar spans.
            int index = findBarIndexAt(touchX, touchY);
            if (index != -1) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(index);
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true lets the detector keep tracking the gesture so onSingleTapUp can
            // fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    }

    /**
     * Receives the position in the list passed to setItems.
     */
    public interface OnItemBarClickListener {
        void onItemClick(int itemIndex);
    }
}

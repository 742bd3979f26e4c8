package com.solsarex.xtool.mypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件：上下拖动或快速滑动，停下时对齐到最近的一项，中间一行为选中项。
 * totalScrollY 为相对 initPosition 的滚动距离，一项的高度为 lineSpacingMultiplier * maxTextHeight。
 */
public class LoopViewTime extends View {

    Timer mTimer;
    final Handler handler;
    OnItemSelectedListener onItemSelectedListener;
    List<String> items = new ArrayList<>();
    boolean isLoop;
    int initPosition;
    int totalScrollY;
    float lineSpacingMultiplier = 2.0F;
    int maxTextHeight;

    private final GestureDetector gestureDetector;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int itemsVisible = 7;
    private float previousY;

    public LoopViewTime(Context context) {
        this(context, null);
    }

    public LoopViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new ScrollHandler(this);
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        outerPaint.setColor(0xFFA7A7A7);
        centerPaint.setColor(0xFF333333);
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(Math.max(1F, getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    public void setItems(List<String> list) {
        cancelTimer();
        items = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        initPosition = clampIndex(initPosition);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 选中第 position 项（超出范围时取首项或末项）
     */
    public void setCurrentPosition(int position) {
        cancelTimer();
        initPosition = clampIndex(position);
        totalScrollY = 0;
        invalidate();
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    /**
     * 文字大小，单位sp
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        maxTextHeight = Math.max((int) Math.ceil(fm.descent - fm.ascent), (int) Math.ceil(px));
        if (maxTextHeight < 1) {
            maxTextHeight = 1;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 可见行数，取奇数使选中项居中
     */
    public void setItemsVisibleCount(int count) {
        if (count < 1) {
            return;
        }
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    /**
     * 滚动停下后回调选中的位置
     */
    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * 当前选中的位置（滚动中取离中线最近的一项）
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        if (isLoop) {
            return mod(index, items.size());
        }
        return clampIndex(index);
    }

    public String getCurrentItemValue() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(getSelectedItem());
    }

    static int getSelectedItem(LoopViewTime loopView) {
        return loopView.getSelectedItem();
    }

    static void smoothScroll(LoopViewTime loopView) {
        loopView.startSmoothScroll();
    }

    void startFling(float velocityY) {
        cancelTimer();
        mTimer = new Timer();
        mTimer.schedule(new FlingTask(this, velocityY, mTimer), 0L, 20L);
    }

    void itemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new SelectNotifier(this), 200L);
        }
    }

    private void startSmoothScroll() {
        cancelTimer();
        int offset = (int) (totalScrollY % itemHeight());
        mTimer = new Timer();
        mTimer.schedule(new SmoothScrollTask(this, offset, mTimer), 0L, 10L);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    private int clampIndex(int index) {
        if (items.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, items.size() - 1);
    }

    private static int mod(int value, int size) {
        int m = value % size;
        return m < 0 ? m + size : m;
    }

    private String itemAt(int index) {
        if (isLoop) {
            return items.get(mod(index, items.size()));
        }
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : items) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(item));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemsVisible * itemHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight();
        int width = getWidth();
        float centerY = getHeight() / 2F;
        float top = centerY - h / 2F;
        float bottom = centerY + h / 2F;
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, bottom, width, bottom, linePaint);

        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        int base = (int) Math.floor(totalScrollY / h);
        float offset = totalScrollY - base * h;
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            String text = itemAt(initPosition + base + k);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + k * h - offset;
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2F;
            float x = (width - centerPaint.measureText(text)) / 2F;
            // 中间选中区内用选中色，区外用普通色
            drawClipped(canvas, text, x, baseline, 0, top, width, outerPaint);
            drawClipped(canvas, text, x, baseline, bottom, getHeight(), width, outerPaint);
            drawClipped(canvas, text, x, baseline, top, bottom, width, centerPaint);
        }
    }

    private static void drawClipped(Canvas canvas, String text, float x, float y, float clipTop, float clipBottom,
                                    int width, Paint paint) {
        canvas.save();
        canvas.clipRect(0, clipTop, width, clipBottom);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (previousY - event.getRawY());
                previousY -= dy;
                totalScrollY += dy;
                if (!isLoop) {
                    int min = (int) (-initPosition * itemHeight());
                    int max = (int) ((items.size() - 1 - initPosition) * itemHeight());
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    startSmoothScroll();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}

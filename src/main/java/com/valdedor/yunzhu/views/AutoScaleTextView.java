/*
 * Shrinks the text one pixel at a time until it fits the view width minus padding. The size never
 * goes above the size read at construction and never below a floor of 0. init records that
 * starting size. onTextChanged and onSizeChanged re-run the fit, and each fit starts again from
 * the starting size, so text can grow back once it gets shorter.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 描述： 自动缩放文字字体的TextView
 */

public class AutoScaleTextView extends TextView {

    private static float defaultTextSize = 24.0F;    //默认的最大字体(PX)
    private static float minTextSize = 0;               //字体最小时的默认值(PX)

    private Paint measurePaint;     //用于测量字体长度的画笔
    private float currentSize;      //当前最大字体(PX)
    private float minSize;          //最小字体值(PX)


    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        measurePaint = new Paint();
        measurePaint.set(this.getPaint());  //获取当前TextView的画笔
        currentSize = this.getTextSize();   //将当前TextView的字体大小作为最大的字体大小，如果自定义了这个属性的话
        // A text size of 0 or less falls back to 24 px.
        if (currentSize <= minTextSize) {
            currentSize = defaultTextSize;  //否则设置为默认值
        }
        minSize = minTextSize;
    }

    private void autoScaleText(String orignText, int maxWidth) {
        // Before layout the width is 0, so no fit is done; onSizeChanged fits the text once a real
        // width arrives.
        if (maxWidth > 0) {
            String textStr = orignText;
            int textWidth = maxWidth - this.getPaddingLeft() - this.getPaddingRight();
            float size = currentSize;
            measurePaint.setTextSize(size);

            // Example: text measuring 130 px at size 24 in a 100 px width is tried at 23, then 22,
            // and so on until it fits. If nothing above 0 fits, the size ends at 0.
            while (size > minSize && measurePaint.measureText(textStr) > textWidth) {
                size--;
                if (size <= minSize) {
                    size = minSize;
                    break;
                }
                measurePaint.setTextSize(size);
            }

            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String s = text.toString();
        autoScaleText(s, this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            String s = this.getText().toString();
            autoScaleText(s, w);
        }
    }
}

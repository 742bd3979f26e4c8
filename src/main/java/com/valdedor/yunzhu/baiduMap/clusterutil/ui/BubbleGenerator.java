/*
 * Renders a bubble layout, inflated once from text_bubble, into a Bitmap. The container is
 * measured at its natural size, laid out, optionally turned in quarter steps, and drawn onto a
 * transparent ARGB_8888 canvas; makeTextBitmap just sets the text first. The same views are reused
 * across calls, so each bitmap reflects whatever text, content view, style and background were set
 * last.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 构造text bubbles
 */
public class BubbleGenerator {
    private final Context mContext;
    private ViewGroup mContainer;
    private RotationLayout bubbleLayout;
    private TextView textView;
    //填充的view
    private View contentView;

    private float anchorU = 0.5f;
    private float anchorV = 1;

    /**
     * Quarter turns: 0 none, 1 is 90°, 2 is 180°, 3 is 270°; renderBitmap treats any other nonzero
     * value like 3.
     */
    private int rotation;

    public BubbleGenerator(Context context) {
        mContext = context;
        mContainer = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.text_bubble, null);
        // The first child of the inflated container must be a RotationLayout holding a view with
        // id text.
        bubbleLayout = (RotationLayout) mContainer.getChildAt(0);
        textView = bubbleLayout.findViewById(R.id.text);
        contentView = textView;
        // Style 1 selects the dark text appearance.
        setStyle(1);
    }

    /**
     * 从文本信息画出bitmap
     *
     * @return bitmap
     */
    public Bitmap makeTextBitmap(String text) {
        // textView is null after setContentView with a view lacking a TextView of id text, so the
        // text is then ignored and the current content is rendered.
        if (textView != null) {
            textView.setText(text);
        }
        return renderBitmap();
    }

    /**
     * 返回bitmap，依附于填充在bubble内部的View
     *
     * @return the bitmap
     */
    public Bitmap renderBitmap() {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContainer.measure(measureSpec, measureSpec);

        int measuredWidth = mContainer.getMeasuredWidth();
        int measuredHeight = mContainer.getMeasuredHeight();

        mContainer.layout(0, 0, measuredWidth, measuredHeight);

        // Quarter turns swap the bitmap's sides, e.g. a 100×40 layout with rotation 1 gives a
        // 40×100 bitmap.
        if (rotation == 1 || rotation == 3) {

            int swap = measuredWidth;
            measuredWidth = measuredHeight;
            measuredHeight = swap;
        }

        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        if (rotation != 0) {
            if (rotation == 1) {
                // Rotating 90° about the origin would push the content to negative x; translating
                // by the bitmap width first keeps it on the canvas.
                canvas.translate(measuredWidth, 0);
                canvas.rotate(90);
            } else if (rotation == 2) {
                canvas.rotate(180, measuredWidth / 2, measuredHeight / 2);
            } else {
                canvas.translate(0, measuredHeight);
                canvas.rotate(270);
            }
        }

        mContainer.draw(canvas);
        return bitmap;
    }

    /**
     * bubble的里面显示的view
     *
     * @param view 就是view
     */
    public void setContentView(View view) {
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
        contentView = view;
        // findViewById searches the new view's tree, so text updates keep working only if it
        // contains a TextView with id text.
        View v = bubbleLayout.findViewById(R.id.text);
        textView = v instanceof TextView ? (TextView) v : null;
    }

    /**
     * 设定text的外观。
     *
     * @param resid   the text appearance resource id
     */
    public void setTextAppearance(Context context, int resid) {
        if (textView != null) {
            textView.setTextAppearance(context, resid);
        }
    }

    public void setTextAppearance(int resid) {
        setTextAppearance(mContext, resid);
    }

    /**
     * 设置text / bubble的风格
     */
    public void setStyle(int style) {
        setTextAppearance(mContext, getTextAppearanceRes(style));
    }

    /**
     * 设置背景
     */
    public void setBackground(Drawable background) {
        mContainer.setBackgroundDrawable(background);
        // The drawable's own padding becomes the container padding so the content sits inside the
        // bubble frame; a null background clears both.
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            mContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            mContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Styles 3 to 7 map to the light text appearance and every other value to the dark one.
     */
    private static int getTextAppearanceRes(int style) {
        switch (style) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.style.Bubble_TextAppearance_Light;
            default:
                return R.style.Bubble_TextAppearance_Dark;
        }
    }
}

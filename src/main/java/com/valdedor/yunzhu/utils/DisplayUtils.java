/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating: 10 dp at density 2.75
 * gives 28.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtils {

    /**
     * dp 转 px，四舍五入到整像素。
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

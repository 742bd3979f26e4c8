/*
 * Picks a round icon background from a name's first character. Its code point modulo 3 chooses
 * blue, circle_51c09f or yellow, so "A" (65) gets yellow, and null or empty text gets gray.
 */
package com.valdedor.yunzhu.utils;

import com.valdedor.yunzhu.R;

/**
 * 文字相关的格式工具
 */
public class TextFormatUtils {

    /**
     * Round backgrounds for the one-character name icons.
     */
    private static final int[] ICON_BACKGROUNDS = new int[]{
            R.drawable.circle_blue,
            R.drawable.circle_51c09f,
            R.drawable.circle_yellow
    };

    /**
     * 按名称首字取图标背景：同一个字总得到同一种颜色，空文字为灰色。
     */
    public static int getIconBackgroundRes(String text) {
        if (text == null || text.length() == 0) {
            return R.drawable.circle_gray;
        }
        return ICON_BACKGROUNDS[text.codePointAt(0) % ICON_BACKGROUNDS.length];
    }
}

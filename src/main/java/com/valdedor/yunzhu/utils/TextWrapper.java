/*
 * Inserts explicit line breaks into a TextView's text so that each line fits the content width,
 * measuring character by character with the view's own Paint. Existing newlines are kept and
 * carriage returns are removed.
 */
package com.valdedor.yunzhu.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * <p>Title: TextWrapper<／p>
 * <p>Description: 文本换行处理<／p>
 */
public class TextWrapper {

    public static String wrapText ( TextView textView) {

        String text = textView.getText().toString();
        Paint textPaint = textView.getPaint();

        float padding = textView.getPaddingLeft()
                + textView.getPaddingRight();
        // The view must already be laid out. Before layout getWidth() is 0, and every character
        // would then land on its own line.
        float width = textView.getWidth() - padding;

        String[] lines = text.replaceAll("\r", "").split("\n");

        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            float lineWidth = width;
            if (textPaint.measureText(line) <= width) {
                sb.append(line);
            } else {
                lineWidth = 0;
                // With a width of 100 and characters 30 wide, three characters fit (90). The
                // fourth would make 120, so a newline is added and i-- retries that character on
                // the new line.
                for (int i = 0; i != line.length(); i++) {
                    char curChar = line.charAt(i);
                    float charWidth = textPaint.measureText(curChar + "");
                    lineWidth += charWidth;
                    // 一行的第一个字符即使放不下也要输出，否则会一直换行
                    if (lineWidth <= width || lineWidth == charWidth) {
                        sb.append(curChar);
                    } else {
                        sb.append("\n");
                        i--;
                        lineWidth = 0;
                    }
                }
            }
            sb.append("\n");
        }
        // Removes the newline added after the last line unless the original text also ended with
        // one.
        if (!text.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}

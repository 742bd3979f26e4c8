/*
 * Makes a clickable text span that keeps the default link styling but drops the underline, and
 * does nothing on a tap unless a subclass overrides onClick.
 */
package com.valdedor.yunzhu.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段：不带下划线，点击默认无动作。
 * 调用者覆写 updateDrawState 设置颜色、字体，覆写 onClick 处理点击。
 */
public class LinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}

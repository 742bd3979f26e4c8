/*
 * Receives picker results; OptionPickerBuilder never calls onSelect when it has no items.
 */
package com.solsarex.xtool.mypicker.option;

/**
 * 单列选择框的回调：确定时收到选中的文字与位置，取消时收到 onCancel。
 */
public interface OnPickerSelectListener {

    void onSelect(String text, int position);

    void onCancel();
}

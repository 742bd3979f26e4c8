package com.solsarex.xtool.mypicker.option;

/**
 * 单列选择框的回调：确定时收到选中的文字与位置，取消时收到 onCancel。
 * 各调用方覆写的方法名不同（onSelect / onSelected / onItemSelected），确定时三者都会被调用，
 * 只覆写其中一个即可。
 */
public interface OnPickerSelectListener {

    default void onSelect(String text, int position) {
    }

    default void onSelected(String text, int position) {
    }

    default void onItemSelected(String text, int position) {
    }

    void onCancel();
}

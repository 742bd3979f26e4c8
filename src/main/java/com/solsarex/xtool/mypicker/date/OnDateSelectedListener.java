package com.solsarex.xtool.mypicker.date;

/**
 * 日期选择框的回调：确定时收到 {年, 月, 日}（月、日从1起；显示小时列时再加上小时），
 * 取消时收到 onCancel。各调用方覆写的方法名不同，确定时这些方法都会被调用，只覆写其中一个即可。
 */
public interface OnDateSelectedListener {

    default void onDateSelected(int[] date) {
    }

    default void onSelected(int[] date) {
    }

    default void onSelect(int[] date) {
    }

    default void onDatePicked(int[] date) {
    }

    default void onConfirm(int[] date) {
    }

    default void onPick(int[] date) {
    }

    default void onResult(int[] date) {
    }

    void onCancel();
}

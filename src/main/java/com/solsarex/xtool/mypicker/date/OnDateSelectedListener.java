package com.solsarex.xtool.mypicker.date;

/**
 * 日期选择框的回调：确定时收到 {年, 月, 日}（月、日从1起；显示小时列时再加上小时），
 * 取消时收到 onCancel。
 */
public interface OnDateSelectedListener {

    void onDateSelected(int[] date);

    void onCancel();
}

package com.valdedor.yunzhu.utils;

import java.util.List;

/**
 * 日历工具：今天的年、月、日
 */
public class CalendarUtils {

    /**
     * Year, month 1 to 12 and day of today, in that order.
     */
    public static List<Integer> currentDate() {
        return DateUtils.currentDate();
    }

    public static List<Integer> getCurrentDate() {
        return currentDate();
    }
}

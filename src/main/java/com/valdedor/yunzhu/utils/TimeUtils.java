package com.valdedor.yunzhu.utils;

import java.util.List;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Year, month 1 to 12 and day of today, in that order.
     */
    public static List<Integer> currentDate() {
        return DateUtils.currentDate();
    }
}

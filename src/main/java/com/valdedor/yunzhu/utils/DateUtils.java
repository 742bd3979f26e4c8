/*
 * Small date helpers: splitDate breaks a hyphen-separated date into parts, and currentDate returns
 * year, month and day.
 */
package com.valdedor.yunzhu.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils {

    public static String[] splitDate(String date) {
        return date.split("-");
    }

    public static List<Integer> currentDate() {
        Calendar calendar = Calendar.getInstance();
        List<Integer> list = new ArrayList<>();
        list.add(calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so one is added.
        list.add(calendar.get(Calendar.MONTH) + 1);
        list.add(calendar.get(Calendar.DAY_OF_MONTH));
        return list;
    }
}

package com.solsarex.xtool.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择器用的日期工具：今天的日期文字（yyyy-MM-dd）与拆分。
 * 各调用方用的方法名不同，同名组的方法作用相同。
 */
public class PickerDateUtils {

    /**
     * 今年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // ---- 今天，yyyy-MM-dd ----

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    // ---- 拆分 ----

    /**
     * 把 "2024-03-05" 这样的日期拆成 [2024, 3, 5]；非数字的部分为 0
     */
    public static List<Integer> splitDate(String date) {
        List<Integer> parts = new ArrayList<>();
        if (date == null) {
            return parts;
        }
        for (String part : date.trim().split("-")) {
            try {
                parts.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                parts.add(0);
            }
        }
        return parts;
    }
}

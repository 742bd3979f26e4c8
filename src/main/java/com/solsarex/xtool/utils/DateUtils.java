/*
 * Formats and parses date strings with fixed yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, yyyy-MM and yyyy
 * patterns, computes the gap between two date strings, and lists the months of a range up to the
 * current one. The now* helpers read the clock and format it through the shared formatter fields
 * at the bottom. Parse helpers turn failures into -1 or a null date instead of throwing.
 */
package com.solsarex.xtool.utils;

import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具集
 *
 */
public final class DateUtils {

    /**
     * 时间戳格式化成时间串
     */
    public static String formatTime(long time, DateFormat format) {
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * yyyy-MM-dd 时间串转成时间戳
     */
    public static long parseDate(String time) {
        return parseTime(time, dateFormat);
    }

    /**
     * 时间串格式化成时间戳，解析失败返回 -1
     */
    public static long parseTime(String time, DateFormat format) {
        try {
            // A ParseException is logged and the method returns -1, so callers cannot tell that
            // result from a real timestamp of -1.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 时间格式化
     */
    public static String formatDate(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * 计算差 yyyy-MM-dd HH:mm:ss
     */
    public static long getDiffByDateTime(String earlierDate, String laterDate, int units) {
        return getDiff(earlierDate, laterDate, dateTimeFormat, units);
    }

    /**
     * 时间差的绝对值（毫秒）除以 units，解析失败返回 -1
     */
    public static long getDiff(String earlierDate, String laterDate, DateFormat format, int units) {
        try {
            // Math.abs makes the argument order irrelevant. For example, a 90000 ms gap with units
            // 1000 gives 90.
            long l = Math.abs(format.parse(earlierDate).getTime() - format.parse(laterDate).getTime());
            // Integer division truncates, so 1500 ms with units 1000 gives 1. A units value of 0
            // throws ArithmeticException, which the ParseException catch does not handle.
            return toUnits(l, units);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 返回年月日时分秒
     */
    public static String nowDateTime() {
        return formatTime(System.currentTimeMillis(), dateTimeFormat);
    }

    /**
     * 返回年月
     */
    public static String nowMonth() {
        return formatTime(System.currentTimeMillis(), monthFormat);
    }

    /**
     * 返回年
     */
    public static String nowYear() {
        return formatTime(System.currentTimeMillis(), yearFormat);
    }

    /**
     * 规范输入的时间
     */
    public static String normalizeMonth(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date conversionDate = null;
        try {
            // Parsing and reformatting with the same pattern fills gaps such as a one-digit month.
            // If parsing fails, conversionDate stays null and is passed on to formatDate.
            conversionDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate(conversionDate, monthFormat);
    }

    /**
     * 返回从 offset 年前的本月到本月的全部月份（yyyy-MM）
     */
    public static List<String> getMonthRange(String offset){
        List<String> list = new ArrayList<>();

        String currentDay = nowMonth();
        if(!ObjectUtils.isEmpty(currentDay)){
            // nowMonth always has the yyyy-MM form, so the first dash splits the year from the
            // month.
            String s = currentDay.substring(0, currentDay.indexOf("-"));
            String s1 = currentDay.substring(currentDay.indexOf("-") + 1);
            // The start month is built from the year part, offset and the current month number.
            String a = AmountFormatter.subtract2(s,offset).toPlainString() +"-" + s1  ;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date d1 = null;
            Date d2 = null;
            try {
                // If either parse fails, d1 or d2 stays null. The calendar code below then throws,
                // and the catch below logs it.
                d1 = sdf.parse(a);
                d2 = sdf.parse(currentDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                Calendar c = Calendar.getInstance();
                c.setTime(d1);
                // Each month strictly before the current one is added. When the start is the same
                // month N years back, the list has 12N+1 entries. If the start is not earlier than
                // d2, only the current month is added.
                while (c.getTime().before(d2)) {
                    String month = sdf2.format(c.getTime());
                    c.add(Calendar.MONTH, 1);
                    list.add(month);
                }

                // The current month is added after the loop because the before() check excludes
                // it.
                list.add(sdf2.format(d2.getTime()));
            } catch (Exception e) {
                LogUtils.logObject("异常"+e.getMessage());
            }

        }
        return list;
    }

    /**
     * morning or afternoon(上午或下午)
     */
    public static boolean isMorning() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int hour = calendar.get(Calendar.HOUR);
        int ampm = calendar.get(Calendar.AM_PM);
        // AM_PM is Calendar.AM before noon in the default time zone.
        return ampm == Calendar.AM;
    }

    /**
     * 转换为单位
     */
    private static long toUnits(long l, int unit) {
        // Integer division by unit: getDiff converts the millisecond gap to the caller's unit
        // here.
        return l / unit;
    }

    /**
     * These formatters use the default locale and the JVM default time zone. parseDate,
     * getDiffByDateTime, formatTime's callers and normalizeMonth's output go through them.
     */
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    private static final DateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd",
            Locale.getDefault());
    private static final DateFormat monthFormat = new SimpleDateFormat("yyyy-MM",
            Locale.getDefault());
    private static final DateFormat yearFormat = new SimpleDateFormat("yyyy",
            Locale.getDefault());
    private static final String[] zodiacAnimals = new String[]{"猴", "鸡", "狗", "猪", "鼠", "牛", "虎",
            "兔", "龙", "蛇", "马", "羊"};
    private static final String[] zodiacSigns = new String[]{"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    private static final int[] zodiacSignDays = new int[]{20, 19, 21, 21, 21, 22, 23, 23,
            23, 24, 23, 22};

}

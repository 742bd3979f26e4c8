package com.solsarex.xtool.mypicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsarex.xtool.mypicker.LoopViewTime;
import com.solsarex.xtool.mypicker.OnItemSelectedListener;
import com.solsarex.xtool.mypicker.WheelPickerDialog;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年/月/日（可选小时）滚轮选择框。年份范围 1900 至上限年（默认2100），上限年的月、日不超过上限月、日，
 * 每月天数按大小月与闰年计算。选中位置从0起：位置 p 即第 p+1 年/月/日。
 */
public class DatePickerBuilder {

    private static final int MIN_YEAR = 1900;

    private final Context context;
    private OnDateSelectedListener listener;
    private String title;
    private int selYear;
    private int selMonth;
    private int selDay;
    private int selHour;
    private int maxYear = 2100;
    private int maxMonth = 12;
    private int maxDay = 31;
    private boolean showYear = true;
    private boolean showMonth = true;
    private boolean showDay = true;
    private boolean showHour;
    private boolean loop = true;

    private LoopViewTime yearWheel;
    private LoopViewTime monthWheel;
    private LoopViewTime dayWheel;
    private LoopViewTime hourWheel;

    public DatePickerBuilder(Context context) {
        this.context = context;
        Calendar now = Calendar.getInstance();
        selYear = now.get(Calendar.YEAR);
        selMonth = now.get(Calendar.MONTH) + 1;
        selDay = now.get(Calendar.DAY_OF_MONTH);
        selHour = now.get(Calendar.HOUR_OF_DAY);
    }

    // ---- 回调 ----

    public DatePickerBuilder setOnDateSelectedListener(OnDateSelectedListener l) {
        listener = l;
        return this;
    }

    public DatePickerBuilder setTitle(String text) {
        title = text;
        return this;
    }

    // ---- 初始选中位置（从0起）----

    public DatePickerBuilder setSelectYear(int position) {
        selYear = position + 1;
        return this;
    }

    public DatePickerBuilder setSelectMonth(int position) {
        selMonth = position + 1;
        return this;
    }

    public DatePickerBuilder setSelectDay(int position) {
        selDay = position + 1;
        return this;
    }

    // ---- 可选的最晚日期 ----

    public DatePickerBuilder setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public DatePickerBuilder setMaxMonth(int month) {
        maxMonth = month;
        return this;
    }

    public DatePickerBuilder setMaxDay(int day) {
        maxDay = day;
        return this;
    }

    // ---- 显示的列 ----

    public DatePickerBuilder setShowYear(boolean show) {
        showYear = show;
        return this;
    }

    public DatePickerBuilder setShowDay(boolean show) {
        showDay = show;
        return this;
    }

    public DatePickerBuilder setShowHour(boolean show) {
        showHour = show;
        return this;
    }

    public DatePickerBuilder setShowMonthAndDay(boolean show) {
        showMonth = show;
        showDay = show;
        return this;
    }

    public DatePickerBuilder setMonthVisible(boolean visible) {
        showMonth = visible;
        return this;
    }

    /**
     * 月、日、时列是否循环滚动（年列不循环）
     */
    public DatePickerBuilder setLoop(boolean isLoop) {
        loop = isLoop;
        return this;
    }

    public Dialog create() {
        int minYear = Math.min(MIN_YEAR, maxYear);
        if (selYear * 10000 + selMonth * 100 + selDay > maxYear * 10000 + maxMonth * 100 + maxDay) {
            // 晚于最晚日期时停在最晚日期
            selYear = maxYear;
            selMonth = maxMonth;
            selDay = maxDay;
        }
        selYear = Math.max(minYear, Math.min(maxYear, selYear));
        selMonth = Math.max(1, Math.min(monthLimit(selYear), selMonth));
        selDay = Math.max(1, Math.min(dayLimit(selYear, selMonth), selDay));
        selHour = Math.max(0, Math.min(23, selHour));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);

        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(y + "年");
        }
        yearWheel = addWheel(wheels, years, selYear - minYear, false,
                showYear || !(showMonth || showDay || showHour));
        monthWheel = addWheel(wheels, numbers(1, monthLimit(selYear), "月"), selMonth - 1, loop, showMonth);
        dayWheel = addWheel(wheels, numbers(1, dayLimit(selYear, selMonth), "日"), selDay - 1, loop, showDay);
        hourWheel = addWheel(wheels, numbers(0, 23, "时"), selHour, loop, showHour);

        final int firstYear = minYear;
        OnItemSelectedListener refresh = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels(firstYear);
                refreshMonthAndDay();
            }
        };
        yearWheel.setListener(refresh);
        monthWheel.setListener(refresh);

        final OnDateSelectedListener l = listener;
        return new WheelPickerDialog(context, title, null, wheels, new WheelPickerDialog.Callback() {
            @Override
            public void onConfirm() {
                readWheels(firstYear);
                if (l == null) {
                    return;
                }
                int[] date = showHour ? new int[]{selYear, selMonth, selDay, selHour}
                        : new int[]{selYear, selMonth, selDay};
                l.onDateSelected(date);
            }

            @Override
            public void onCancel() {
                if (l != null) {
                    l.onCancel();
                }
            }
        });
    }

    /**
     * 读出各列当前值，月、日按所选年月的范围修正
     */
    private void readWheels(int firstYear) {
        selYear = firstYear + yearWheel.getSelectedItem();
        selMonth = Math.min(monthWheel.getSelectedItem() + 1, monthLimit(selYear));
        selDay = Math.min(dayWheel.getSelectedItem() + 1, dayLimit(selYear, selMonth));
        selHour = hourWheel.getSelectedItem();
    }

    /**
     * 年或月改变后，按新的月数、天数重建月列与日列
     */
    private void refreshMonthAndDay() {
        monthWheel.setItems(numbers(1, monthLimit(selYear), "月"));
        monthWheel.setCurrentPosition(selMonth - 1);
        dayWheel.setItems(numbers(1, dayLimit(selYear, selMonth), "日"));
        dayWheel.setCurrentPosition(selDay - 1);
    }

    private int monthLimit(int year) {
        return year >= maxYear ? Math.max(1, Math.min(12, maxMonth)) : 12;
    }

    private int dayLimit(int year, int month) {
        int days = daysInMonth(year, month);
        if (year >= maxYear && month >= monthLimit(year)) {
            return Math.max(1, Math.min(days, maxDay));
        }
        return days;
    }

    private static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private LoopViewTime addWheel(LinearLayout parent, List<String> items, int position, boolean isLoop, boolean visible) {
        LoopViewTime wheel = new LoopViewTime(context);
        wheel.setLoop(isLoop);
        wheel.setItems(items);
        wheel.setCurrentPosition(position);
        if (visible) {
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        }
        return wheel;
    }
}

/*
 * Shows a date picker dialog whose callers pass and receive months as 1 to 12, translated to and
 * from the 0-based month of DatePickerDialog. The dialog is kept in a static field. The helper
 * instance returned by each show call works on whatever dialog that field holds. So
 * hidePickerColumns must follow a show call, and it affects the most recent dialog.
 */
package com.valdedor.yunzhu.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

/**
 * 日期选择工具类
 */

public class DatePickerHelper {

    private static DatePickerDialog dialog;

    public static interface DatePickerListener {
        void onDateSet2(int year, int monthOfYear, int dayOfMonth);
        void onCancel();
    }

    public static DatePickerHelper showDatePickerByFlag(Context contex, boolean isClean, int year, int month, int day,
                                                        final DatePickerListener listener) {
        int theme;
        // isClean true gives the light Holo theme and false the dark one.
        if (!isClean) {
            theme = DatePickerDialog.THEME_HOLO_DARK;
        } else {
            theme = DatePickerDialog.THEME_HOLO_LIGHT;
        }
        return showDatePicker(contex, theme, year, month, day, listener);
    }

    public static DatePickerHelper showDatePicker(Context context, int theme, int year, int month, int day,
                                                  final DatePickerListener listener) {
        dialog = new DatePickerDialog(context, theme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Example: a caller passing month 3 opens the dialog on index 2; picking
                        // that month yields monthOfYear 2, which is reported to the listener as 3.
                        monthOfYear = monthOfYear + 1;
                        if (listener != null) {
                            listener.onDateSet2(year, monthOfYear, dayOfMonth);
                        }
                    }
                }, year, month - 1, day);
        //取消时回调
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();

        // The returned instance holds no state of its own; it lets a caller chain
        // hidePickerColumns on the dialog just shown.
        return new DatePickerHelper();
    }

    /**
     * 隐藏日历DatePicker的日
     */
    public void hidePickerColumns() {
        // Column code 2 hides the day spinner; code 1 would hide the year.
        hidePickerColumn(2);
    }

    private void hidePickerColumn(int columns) {
        try {
            DatePicker datePicker = dialog.getDatePicker();
            // Assumes the spinner layout nests three NumberPickers two levels down, but the code
            // does not rely on their order: it identifies each one by its maximum value.
            NumberPicker npYear = (NumberPicker) ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(0);
            NumberPicker npMonth = (NumberPicker) ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1);
            NumberPicker npDay = (NumberPicker) ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);

            int npYearMaxValue = npYear.getMaxValue();
            int npMonthMaxValue = npMonth.getMaxValue();
            int npDayMaxValue = npDay.getMaxValue();
            // A year spinner's maximum is a full year number above 252, so code 1 hides whichever
            // picker has it; only the first match in the chain is hidden.
            if (columns == 1) {
                if (npYearMaxValue > 252) {
                    npYear.setVisibility(View.GONE);
                } else if (npMonthMaxValue > 252) {
                    npMonth.setVisibility(View.GONE);
                } else if (npDayMaxValue > 252) {
                    npDay.setVisibility(View.GONE);
                }
            } else if (columns == 2) {
                // A maximum between 25 and 252 matches a day spinner, whose maximum is 28 to 31; a
                // month maximum stays below 25 and a year maximum above 252.
                if (npYearMaxValue > 25 && npYearMaxValue < 252) {
                    npYear.setVisibility(View.GONE);
                } else if (npMonthMaxValue > 25 && npMonthMaxValue < 252) {
                    npMonth.setVisibility(View.GONE);
                } else if (npDayMaxValue > 25 && npDayMaxValue < 252) {
                    npDay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // If no dialog has been shown yet, or the picker's view tree is laid out differently,
            // the resulting exception is printed and no column is hidden.
            e.printStackTrace();
        }
    }

}

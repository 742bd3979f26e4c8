/*
 * Drives the date picker dialog end to end. pick builds a dialog from a start date and a latest
 * date, shows it, clicks the confirm button found by its text and returns the date the listener
 * received. The cases check that the day is clamped to the real month length, leap years included,
 * and that a date after the latest is replaced by the latest.
 */
package com.solsarex.xtool.mypicker;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The dates the screens' date pickers can hand back: real month lengths, capped at the latest date. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerRulesTest {

    /**
     * The listener writes this during performClick, so it is set by the time pick returns.
     */
    private int[] picked;

    /** Opens a picker on year-month-day (the callers pass positions, one less) and confirms it. */
    private int[] pick(int year, int month, int day, int maxYear, int maxMonth, int maxDay) {
        // Only the selection is shifted to positions; the max year, month and day go in as real
        // values.
        Dialog dialog = new DatePickerBuilder(RuntimeEnvironment.getApplication())
                .setSelectYear(year - 1).setSelectMonth(month - 1).setSelectDay(day - 1)
                .setMaxYear(maxYear).setMaxMonth(maxMonth).setMaxDay(maxDay)
                .setOnDateSelectedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        picked = date;
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        dialog.show();
        // Searches the window's view tree depth first and clicks the first TextView whose text
        // equals this label.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        return picked;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void februaryHasTwentyNineDaysOnlyInLeapYears() {
        assertEquals(Arrays.toString(new int[]{2024, 2, 29}), Arrays.toString(pick(2024, 2, 29, 2100, 12, 31)));
        // 2023 is not a leap year, so February 31 is clamped to 28. 1900 is divisible by 100 but
        // not by 400, so it also has 28, while 2000, divisible by 400, keeps 29.
        assertEquals(Arrays.toString(new int[]{2023, 2, 28}), Arrays.toString(pick(2023, 2, 31, 2100, 12, 31)));
        assertEquals(Arrays.toString(new int[]{1900, 2, 28}), Arrays.toString(pick(1900, 2, 29, 2100, 12, 31)));
        assertEquals(Arrays.toString(new int[]{2000, 2, 29}), Arrays.toString(pick(2000, 2, 29, 2100, 12, 31)));
        assertEquals(Arrays.toString(new int[]{2024, 4, 30}), Arrays.toString(pick(2024, 4, 31, 2100, 12, 31)));
    }

    @Test
    public void aDateAfterTheLatestIsCappedToIt() {
        // With a latest date of 2024-03-10, 2024-05-20 and 2026-01-01 both come back as that date,
        // while 2024-02-20 lies before it and is kept.
        assertEquals(Arrays.toString(new int[]{2024, 3, 10}), Arrays.toString(pick(2024, 5, 20, 2024, 3, 10)));
        assertEquals(Arrays.toString(new int[]{2024, 3, 10}), Arrays.toString(pick(2026, 1, 1, 2024, 3, 10)));
        assertEquals(Arrays.toString(new int[]{2024, 2, 20}), Arrays.toString(pick(2024, 2, 20, 2024, 3, 10)));
    }
}

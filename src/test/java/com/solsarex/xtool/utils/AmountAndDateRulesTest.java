/*
 * Pins the rules behind the shown figures. Amounts take a unit from their count of integer digits
 * and are scaled into it. Months are zero-padded and rolled over, and month ranges end at the
 * current month.
 */
package com.solsarex.xtool.utils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The amount and date rules that the wage, account and analysis screens show their figures by. */
public class AmountAndDateRulesTest {

    @Test
    public void amountsAreShownInTheUnitTheirIntegerDigitsCall() {
        assertEquals("元", AmountFormatter.unitSuffix("9999.99"));
        assertEquals("万", AmountFormatter.unitSuffix("12345.6"));
        assertEquals("亿元", AmountFormatter.unitSuffixWithYuan("-123456789"));
        assertEquals("9,999.99", AmountFormatter.formatWithUnit("9999.99"));
        // 123456.789 has six integer digits, so it goes into 万: divided by 10,000 it is
        // 12.3456789, which rounds to 12.35 at two places.
        assertEquals("12.35", AmountFormatter.formatWithUnit("123456.789"));
        assertEquals("-1.23", AmountFormatter.formatWithUnit("-123456789"));
        assertEquals("0.00", AmountFormatter.formatWithUnit(""));
        assertEquals("1,234.5", AmountFormatter.format2(new java.math.BigDecimal("1234.5")));
    }

    @Test
    public void monthsAreNormalisedAndRangesRunToTheCurrentMonth() {
        assertEquals("2020-03", DateUtils.normalizeMonth("2020-3"));
        // Month 13 rolls over into January of the next year.
        assertEquals("2021-01", DateUtils.normalizeMonth("2020-13"));
        List<String> months = DateUtils.getMonthRange("1");
        assertEquals(13, months.size());
        assertEquals(DateUtils.nowMonth(), months.get(12));
        // The first time is one hour after the second; 3,600,000 ms divided by the 60,000 ms unit
        // gives 60.
        assertEquals(60, DateUtils.getDiffByDateTime("2020-01-01 01:00:00", "2020-01-01 00:00:00", 60000));
    }
}

/*
 * Static helpers for displaying money and masking personal data. Numeric strings are parsed with
 * BigDecimal, many helpers treat an empty input as zero, and wherever a string is parsed,
 * non-numeric text throws NumberFormatException. formatWithUnit combines them: it picks a band by
 * integer-digit count, scales with divide2 and formats through formatMoney.
 */
package com.solsarex.xtool.utils;

import com.solsarex.xtool.common.ObjectUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 金额格式化工具类
 */
public class AmountFormatter {

    /**
     * 手机号码脱敏：保留前3位和后4位，中间用****代替
     * @param phone 手机号
     * @return 脱敏后的手机号
     */
    public static String maskPhone(String phone) {
        if (ObjectUtils.isEmpty(phone)) {
            return "";
        }
        // Only a run of 11 digits is masked, wherever it appears, so 13812345678 becomes
        // 138****5678. Text with fewer than 11 consecutive digits comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 姓名脱敏：空或一个字返回*；两个字时第二个字用*代替；多于两个字时，除首尾两个字外均用*代替
     * @param name 姓名
     * @return 脱敏后的姓名
     */
    public static String maskName(String name) {
        if (ObjectUtils.isEmpty(name) || name.length() == 1) {
            return "*";
        }
        // Works on chars, so 'abc' becomes 'a*c' and 'abcd' becomes 'a**d'. The last character is
        // kept only when the loop has a middle to cover.
        char[] nameChars = name.toCharArray();
        nameChars[1] = '*';
        for (int i = 2; i < nameChars.length - 1; i++) {
            nameChars[i] = '*';
        }
        return new String(nameChars);
    }

    /**
     * 中间部分脱敏：第4-7位用星号代替
     * @param text 原始文本
     * @return 脱敏后的文本
     */
    public static String maskMiddle(String text) {
        if (ObjectUtils.isEmpty(text)) {
            return "";
        }
        // Overwrites indices 3 to 6 whatever the length, so the text needs at least seven
        // characters; 'abcdefgh' becomes 'abc****h'.
        char[] chars = text.toCharArray();
        chars[3] = '*';
        chars[4] = '*';
        chars[5] = '*';
        chars[6] = '*';
        return new String(chars);
    }

    /**
     * 判断字符串是否为数字
     * @param str 字符串
     * @return 是否为数字
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, while signs and decimal
            // points fail, so '-1' and '1.5' return false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 格式化数字，最多保留2位小数，使用千分位分隔符
     * @param amount 数字
     * @return 格式化后的字符串
     */
    public static String format2(BigDecimal amount) {
        // Optional fraction digits drop trailing zeros and round half-even with the default
        // locale's symbols: 1234567.891 gives '1,234,567.89' and 1.50 gives '1.5'.
        NumberFormat format = new DecimalFormat("#,###.##");
        String formattedStr = format.format(amount);
        return    formattedStr.equals("0")?"0":format.format(amount);
    }

    /**
     * 格式化数字，保留2位小数
     * @param amount 数字字符串
     * @return 格式化后的字符串
     */
    public static String formatTwoDecimals(String amount) {
        // DecimalFormat rounds half-even without grouping, so '1.005' gives '1.00' and '12345'
        // gives '12345.00'.
        if (ObjectUtils.isEmpty(amount)) {
            return "0.00";
        }
        // The "0.00" pattern keeps a leading zero, so "0.5" formats as "0.50". A non-numeric
        // string throws NumberFormatException.
        return new DecimalFormat("0.00").format(new BigDecimal(amount));
    }

    /**
     * 格式化金额，保留2位小数，使用千分位分隔符
     * @param amount 数字字符串
     * @return 格式化后的字符串
     */
    public static String formatMoney(String amount) {
        if (ObjectUtils.isEmpty(amount)) {
            return "0.00";
        }
        return formatFixed(amount, 2);
    }

    /**
     * 格式化数字，保留指定小数位，使用千分位分隔符
     * @param amount 数字字符串
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    public static String formatFixed(String amount, int decimalPlaces) {
        // Locale.CHINA groups with commas and uses a dot. Fixing both the minimum and maximum pads
        // or rounds (half-even) to exactly decimalPlaces: '1234567.5' with 2 gives '1,234,567.50'.
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(decimalPlaces);
        format.setMinimumFractionDigits(decimalPlaces);
        // Empty input returns '0.00' whatever decimalPlaces is.
        if (ObjectUtils.isEmpty(amount)) {
            return "0.00";
        }
        return format.format(new BigDecimal(amount));
    }

    /**
     * 格式化数字，去除末尾0
     * @param amount 数字字符串
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    public static String formatScale(String amount, int decimalPlaces) {
        if (ObjectUtils.isEmpty(amount)) {
            return "0";
        }
        BigDecimal bigDecimal = new BigDecimal(amount);
        // compareTo ignores scale, so '0.000' also returns '0' here before any scaling.
        if (bigDecimal.compareTo(new BigDecimal("0")) == 0) {
            return "0";
        }
        // Truncates toward zero, strips trailing zeros and prints without an exponent: '12.34560'
        // with 3 gives '12.345', '-1.239' with 2 gives '-1.23', and '100' stays '100'.
        return bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * 格式化数字，保留8位小数
     * @param amount 数字字符串
     * @return 格式化后的字符串
     */
    public static String formatUpToEightDecimals(String amount) {
        return formatScale(amount, 8);
    }
    
    /**
     * 将字符串转换为BigDecimal
     * @param text 数字字符串
     * @return BigDecimal对象
     */
    public static BigDecimal parseDecimal(String text) {
        // There is no empty-string default here, so empty or non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(text);
    }

    /**
     * 除法运算
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 小数位数
     * @return 除法结果
     */
    public static BigDecimal divide2(String dividend, String divisor, int scale) {
        if (ObjectUtils.isEmpty(dividend)) {
            dividend = "0";
        }
        if (ObjectUtils.isEmpty(divisor)) {
            divisor = "0";
        }
        // A zero divisor, including an empty one, returns 0 instead of letting BigDecimal throw
        // ArithmeticException. Otherwise it rounds half-up, so '2' / '3' at scale 2 gives 0.67.
        if (compare(divisor, "0") == 0) {
            return new BigDecimal("0");
        }
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 加法运算
     * @param augend 被加数
     * @param addend 加数
     * @return 加法结果
     */
    public static BigDecimal add2(String augend, String addend) {
        if (ObjectUtils.isEmpty(augend)) {
            augend = "0";
        }
        if (ObjectUtils.isEmpty(addend)) {
            addend = "0";
        }
        // The sum keeps the larger input scale, so '1.5' plus '' gives 1.5.
        return new BigDecimal(augend).add(new BigDecimal(addend));
    }

    /**
     * 减法运算
     * @param minuend 被减数
     * @param subtrahend 减数
     * @return 减法结果
     */
    public static BigDecimal subtract2(String minuend, String subtrahend) {
        // Empty operands count as zero, as in add2.
        if (ObjectUtils.isEmpty(minuend)) {
            minuend = "0";
        }
        if (ObjectUtils.isEmpty(subtrahend)) {
            subtrahend = "0";
        }
        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend));
    }

    /**
     * 乘法运算
     * @param multiplicand 被乘数
     * @param multiplier 乘数
     * @return 乘法结果
     */
    public static String multiply2(String multiplicand, String multiplier) {
        if (ObjectUtils.isEmpty(multiplicand)) {
            multiplicand = "0";
        }
        if (ObjectUtils.isEmpty(multiplier)) {
            multiplier = "0";
        }
        BigDecimal defaultValue = new BigDecimal(0);
        BigDecimal result;
        try {
            result = new BigDecimal(multiplicand).multiply(new BigDecimal(multiplier));
        } catch (NullPointerException e) {
            return defaultValue.toPlainString();
        }
        // The product is truncated, not rounded, to at most 8 decimals with trailing zeros
        // stripped: '0.123456789' times '1' gives '0.12345678', and '2.50' times '2' gives '5'.
        return formatUpToEightDecimals(result.toPlainString());
    }

    /**
     * 比较大小
     * @param a 数字a
     * @param b 数字b
     * @return 比较结果：1表示a>b，0表示a=b，-1表示a<b
     */
    public static int compare(String a, String b) {
        if (ObjectUtils.isEmpty(a)) {
            a = "0";
        }
        if (ObjectUtils.isEmpty(b)) {
            b = "0";
        }
        // compareTo ignores scale, so '1.0' and '1.00' compare equal, and an empty string compares
        // as zero.
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }

    /**
     * 按指定小数位舍入
     * @param number 数字
     * @param scale 小数位数
     * @param halfUp true为四舍五入，false为直接截断
     * @return 格式化后的字符串
     */
    public static String roundToScale(String number, int scale, boolean halfUp) {
        if (ObjectUtils.isEmpty(number)) {
            number = "0";
        }
        // Unlike formatScale, trailing zeros are kept: '2.345' at 2 gives '2.35' when halfUp and
        // '2.34' otherwise, and '1' gives '1.00'.
        int roundingMode = halfUp ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN;
        return new BigDecimal(number).setScale(scale, roundingMode).toPlainString();
    }

    /**
     * 浮点数乘法
     * @param a 浮点数a
     * @param b 浮点数b
     * @return 乘法结果
     */
    public static float multiplyFloat(float a, float b) {
        // Multiplies the decimal strings that Float.toString prints, so 1.1 times 1.1 is computed
        // as exactly 1.21 before rounding back to the nearest float.
        BigDecimal bigDecimalA = new BigDecimal(Float.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Float.toString(b));
        return bigDecimalA.multiply(bigDecimalB).floatValue();
    }

    /**
     * 根据金额大小返回单位
     * @param amount 金额字符串
     * @return 单位（元、万、亿、千亿、万亿）
     */
    public static String unitSuffix(String amount) {
        String unit = "";
        if (ObjectUtils.isEmpty(amount)) {
            return "";
        }
                // 获取整数部分，忽略小数点后的数字
                if (amount.indexOf(".") != -1) {
                    amount = amount.substring(0, amount.indexOf("."));
                } 
                // 判断是否为负数
                if (compare(amount, "0") == -1 && amount.contains("-")) {
                    // The sign is stripped so it does not count as a digit. '-0.5' becomes '-0',
                    // which compares equal to zero and keeps its sign, but still lands in the 元
                    // band.
                    amount = amount.replace("-", "");
                }
                // Bands by count of integer digits are: up to 4 元, 5-8 万, 9-12 亿, 13-16 千亿 and
                // 17-20 万亿. '123456.78' has 6 digits and gives 万, and more than 20 digits leaves
                // ''.
                if (amount.length() <= 4) {
                    unit = "元";
                } else if (amount.length() <= 8) {
                    unit = "万";
                } else if (amount.length() <= 12) {
                    unit = "亿";
                } else if (amount.length() <= 16) {
                    unit = "千亿";
                } else if (amount.length() <= 20) {
                    unit = "万亿";
                }
        return unit;
    }
    

    /**
     * 根据金额大小返回单位
     * @param amount 金额字符串
     * @return 单位（元、万元、亿元、千亿元、万亿元）
     */
    public static String unitSuffixWithYuan(String amount) {
        String unit = "";
        if (ObjectUtils.isEmpty(amount)) {
            return "";
        }
        if (amount.indexOf(".") != -1) {
            amount = amount.substring(0, amount.indexOf("."));
        } 
        if (compare(amount, "0") == -1 && amount.contains("-")) {
            amount = amount.replace("-", "");
        }
        // Same digit-count bands as unitSuffix, with 元 appended to each unit.
        if (amount.length() <= 4) {
            unit = "元";
        } else if (amount.length() <= 8) {
            unit = "万元";
        } else if (amount.length() <= 12) {
            unit = "亿元";
        } else if (amount.length() <= 16) {
            unit = "千亿元";
        } else if (amount.length() <= 20) {
            unit = "万亿元";
        }
        return unit;
    }
    /**
     * 根据金额大小格式化显示
     * @param amount 金额字符串
     * @return 格式化后的金额字符串
     */
    public static String formatWithUnit(String amount) {
        String formattedAmount = "0.00";
        boolean isNegative = false;
        if (ObjectUtils.isEmpty(amount)) {
            return "0.00";
        }

        // wholePart only picks the band, while the full amount, fraction included, is what gets
        // formatted.
        String wholePart = amount;
        // 获取整数部分，忽略小数点后的数字
        if (amount.indexOf(".") != -1) {
            wholePart = amount.substring(0, amount.indexOf("."));
        } 

        // 判断是否为负数
        if (compare(amount, "0") == -1 && amount.contains("-")) {
            // The sign is removed here and re-added as a prefix. wholePart is recomputed without
            // it so the minus sign does not count as a digit.
            isNegative = true;
            amount = amount.replace("-", "");
            if (amount.indexOf(".") != -1) {
                wholePart = amount.substring(0, amount.indexOf("."));
            } else {
                wholePart = amount;
            }
        }

        // 根据金额大小进行格式化
        if (wholePart.length() <= 4) {
            if (isNegative) {
                formattedAmount = "-" + formatMoney(amount);
            } else {
                formattedAmount = formatMoney(amount);
            }
        } else if (wholePart.length() <= 8) {
            // '-123456.789' has 6 integer digits, so it is divided by 10000 with half-up rounding
            // to 12.35 and returned as '-12.35'.
            BigDecimal result = divide2(amount, "10000", 2);
            if (isNegative) {
                formattedAmount = "-" + formatMoney(result.toPlainString());
            } else {
                formattedAmount = formatMoney(result.toPlainString());
            }
        } else if (wholePart.length() <= 12) {
            BigDecimal result = divide2(amount, "100000000", 2);
            if (isNegative) {
                formattedAmount = "-" + formatMoney(result.toPlainString());
            } else {
                formattedAmount = formatMoney(result.toPlainString());
            }
        } else if (wholePart.length() <= 16) {
            BigDecimal result = divide2(amount, "1000000000000", 2);
            if (isNegative) {
                formattedAmount = "-" + formatMoney(result.toPlainString());
            } else {
                formattedAmount = formatMoney(result.toPlainString());
            }
        }

        // An integer part longer than 16 digits matches no band and returns '0.00'.
        return formattedAmount;
    }
}

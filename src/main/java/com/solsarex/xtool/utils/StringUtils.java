/*
 * The letter and symbol tests reject null and empty input. The substring helpers return null or
 * empty input unchanged.
 */
package com.solsarex.xtool.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 是否全部由字母组成（空串为false）
     */
    public static boolean isAllLetters(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII letters pass, so accented or CJK letters make this false.
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否全部由符号组成，即既无字母也无数字（空串为false）
     */
    public static boolean isAllSymbols(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // This test is Unicode-aware: CJK characters count as letters and make the result
            // false, while whitespace counts as a symbol.
            if (Character.isLetterOrDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 第一个分隔符之前的部分；找不到分隔符时返回原串
     */
    public static String substringBefore(String str, String separator) {
        if (str == null || str.isEmpty() || separator == null) {
            return str;
        }
        // An empty separator matches at index 0, so the part before it is empty.
        if (separator.isEmpty()) {
            return "";
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? str : str.substring(0, pos);
    }

    /**
     * 第一个分隔符之后的部分；找不到分隔符时返回空串
     */
    public static String substringAfter(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        if (separator == null) {
            return "";
        }
        int pos = str.indexOf(separator);
        // Example: ("a=b=c", "=") returns "b=c", and an empty separator returns the whole string.
        return pos < 0 ? "" : str.substring(pos + separator.length());
    }
}

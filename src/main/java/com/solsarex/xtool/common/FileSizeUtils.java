/*
 * Measures a single file or a whole folder tree in bytes, and turns byte counts into two-decimal
 * text with a unit. getPathSize either returns the file length or hands a folder to a recursive
 * walk. formatSize picks a binary unit and leaves the division and rounding to formatNumber.
 */
package com.solsarex.xtool.common;

import java.io.File;
import java.util.Locale;

/**
 * 功能描述: 文件/文件夹大小获取工具类
 */
public class FileSizeUtils {

    /**
     * 获取指定路径文件/文件夹的大小
     *
     * @param path 文件/文件夹路径
     * @return 获取指定路径文件/文件夹的大小
     */
    public static long getPathSize(String path) {
        // An empty path, or a path that does not exist, counts as 0 bytes instead of failing.
        if (ObjectUtils.isEmpty(path)) return 0;
        File file = new File(path);
        if (!file.exists()) return 0;
        //路径可能是文件而不是文件夹,如果是文件，则直接返回文件的大小
        if (file.isDirectory()) {
            return getDirectorySize(file);
        } else {
            return file.length();
        }

    }


    /**
     * 获取指定文件夹的大小
     *
     * @param directory 文件夹File
     * @return 获取指定文件夹的大小
     */
    private static long getDirectorySize(File directory) {

        long directorySize = 0;

        try {
            // Sums file lengths depth-first; if listFiles returns null, the loop throws, the
            // exception is caught, and the sum reached so far is returned.
            File[] files = directory.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    directorySize += getDirectorySize(file);
                } else {
                    directorySize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return directorySize;
    }

    /**
     * 格式化文件大小
     *
     * @param fileS 文件大小
     * @return 表示文件大小的一个字符串
     */
    public static String formatSize(long fileS) {
        String fileSizeString = "";
        // Units are powers of 1024 and each upper bound is inclusive, so 1048576 prints as 1024.00
        // KB, while 1536 prints as 1.50 KB.
        if (fileS < 1024) {
            StringBuilder builder = new StringBuilder();
            builder.append(formatNumber(fileS, 1));
            builder.append(" B");
            fileSizeString = builder.toString();
        } else if (fileS <= 1048576) {
            StringBuilder builder = new StringBuilder();
            builder.append(formatNumber(fileS, 1024));
            builder.append(" KB");
            fileSizeString = builder.toString();

        } else if (fileS <= 1073741824) {
            StringBuilder builder = new StringBuilder();
            builder.append(formatNumber(fileS, 1024 * 1024));
            builder.append(" MB");
            fileSizeString = builder.toString();
        } else if (fileS <= 1099511627776L) {
            StringBuilder builder = new StringBuilder();
            builder.append(formatNumber(fileS, 1024 * 1024 * 1024));
            builder.append(" GB");
            fileSizeString = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // Dividing by 1024 first keeps the divisor within int range: 1024^3 fits in an int but
            // 1024^4 does not.
            builder.append(formatNumber(fileS / 1024, 1024 * 1024 * 1024));
            builder.append(" TB");
            fileSizeString = builder.toString();
        }

        return fileSizeString;
    }


    /**
     * 获取除法运算之后的浮点数
     */
    public static String formatNumber(long fileS, int divisor) {

        // Uses the default locale, so the decimal separator can be a comma; multiplying by 1.0
        // keeps the fraction that long division would drop.
        return String.format(Locale.getDefault(), "%.2f", fileS * 1.0 / divisor);
    }
}

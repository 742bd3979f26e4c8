package com.solsarex.xtool.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Editable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空等通用工具类
 */
public class ObjectUtils {

    /**
     * 判断对象是否为空：null、空字符串、空集合、空Map、长度为0的数组
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * 获取软件版本号versionName
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 获取存储根目录：SD卡可用时为SD卡根目录，否则为数据目录
     */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * 限制输入金额：小数位数不超过decimalDigits，去掉多余的前导0，"."开头时补0；
     * minValue大于等于0时，输入值小于minValue则改为minValue
     */
    public static void limitDecimalInput(Editable s, int minValue, int decimalDigits) {
        if (s == null || s.length() == 0) {
            return;
        }
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            if (decimalDigits <= 0) {
                s.delete(dot, s.length());
                return;
            }
            if (text.length() - dot - 1 > decimalDigits) {
                s.delete(dot + decimalDigits + 1, s.length());
                return;
            }
        }
        if (minValue >= 0) {
            try {
                if (Double.parseDouble(text) < minValue) {
                    s.replace(0, s.length(), String.valueOf(minValue));
                }
            } catch (NumberFormatException ignored) {
                // 非数字内容交给输入框的inputType处理
            }
        }
    }
}

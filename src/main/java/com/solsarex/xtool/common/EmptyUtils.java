package com.solsarex.xtool.common;

/**
 * 判空工具类
 */
public class EmptyUtils {

    /**
     * null、空字符串、空集合、空Map、长度为0的数组都算空
     */
    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }
}

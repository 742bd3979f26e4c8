/*
 * Wraps one shared Gson for parsing and producing JSON; the Type overload handles generic targets
 * such as lists.
 */
package com.solsarex.xtool.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json数据 封装类
 *
 */
public class JsonUtils {

    /**
     * gson cached here
     * 内部类延迟加载  只有当需要  gson 的时候才初始化
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * 根据类型进行解析
     */
    public static <T> T fromJson(String json, Class<T> clsesss) {
        return create().fromJson(json, clsesss);
    }

    public static <T> T fromJson(String json, Type clsesss) {
        return create().fromJson(json, clsesss);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    /**
     *   单例模式 静态内部类延迟加载  的价值
     */
    private static class GsonHolder {
        /**
         * Created when GsonHolder is first loaded, on the first create() call; class
         * initialization makes this happen only once, even across threads.
         */
        private static Gson gson = new Gson();
    }

}

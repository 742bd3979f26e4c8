/*
 * Common contract for anything that renders a view: loading, and a layout id.
 */
package com.solsarex.xtool.lifecycle;

/**
 * 封装视图的通用行为,所有渲染视图的抽象都是Screen
 */
public interface Screen {
    /**
     *  加载页面
     */
    void load();

    int getLayoutId();
}

/*
 * Lets a page supply its layout resource id and set up its views.
 */
package com.solsarex.xtool.lifecycle;

/**
 * 定义页面布局id
 */
public interface LayoutProvider {
    int getLayoutId();

    void initView();
}

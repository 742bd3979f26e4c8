/*
 * Keeps a single shared stack of Screen objects that callers push onto and remove from.
 */
package com.solsarex.xtool.lifecycle;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理Activity 页面管理类
 */

public final class ActivityStack {
    private static Stack<Screen> activityStack;

    private ActivityStack() {
    }

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    //添加一个Activity到堆栈中
    public void push(Screen activity) {
        // The stack is created only on the first push, so remove needs push to have run before it.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    //移除activtity
    public void remove(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}

/*
 * Contract for a screen: callers post messages, report int status codes and obtain the host
 * Activity.
 */
package com.valdedor.yunzhu.view;

import android.app.Activity;

public interface ActivityView {

    /**
     * 显示消息
     */
    void showMessage(String msg);

    /**
     * 显示状态
     */
    void showStatus(int status);

    /**
     * 获取上下文实例
     */
    Activity getActivity();


}

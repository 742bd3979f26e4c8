/*
 * Handles the login-expired error code for request callbacks: any other code is returned as not
 * handled. For that code it shows the server's message, cancels pending requests, clears the
 * stored user data, closes every activity and starts the login screen.
 */
package com.valdedor.yunzhu.status;

import android.content.Context;
import android.content.Intent;

import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.ErrorInterceptor;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;

/**
 * 接口错误的统一处理：登录信息过期（40010）时清除登录数据并回到登录页。
 */
public class StatusInteractionFactory {

    public static final int LOGIN_EXPIRED = 40010;

    public static ErrorInterceptor getStatusInteraction() {
        return new ErrorInterceptor() {
            @Override
            public boolean intercept(int errorCode, String errorMessage) {
                if (errorCode != LOGIN_EXPIRED) {
                    return false;
                }
                Context context = ProjectApplication.getAppContext();
                ToastUtils.showToast(errorMessage);
                HttpManager.cancelAll();
                PrefsHelper.clearUserData(context);
                ProjectApplication.getInstance().finishAllActivitiesSafely();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is required because the context is the application context, not an
                // activity; CLEAR_TASK leaves the login screen alone in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}

/*
 * Reuses the forgot-password screen in its logged-in mode with the stored phone number.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.os.Bundle;

import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ui.activity.login.ForgetPasswordActivity;

/**
 * 修改密码：已登录用户用自己的手机号经短信验证码重置密码（ForgetPasswordActivity 的 isLogin = 2），
 * 成功后删除令牌并重新登录。
 */
public class AmendPasswordActivity extends ForgetPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are set before super.onCreate so the parent sees them during its setup.
        getIntent().putExtra("isLogin", 2);
        getIntent().putExtra("phoneNum", PrefsHelper.getString(this, "PHONE_NUM"));
        super.onCreate(savedInstanceState);
    }
}

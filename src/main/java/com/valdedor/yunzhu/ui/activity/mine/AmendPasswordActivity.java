package com.valdedor.yunzhu.ui.activity.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.StringUtils;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CodeModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

/*
    修改密码：给登录手机号发验证码，设置新密码，成功后退出登录并回到登录页
 */
public class AmendPasswordActivity extends BaseActivity implements DataLoader, View.OnClickListener {

    private final int codeRequestType = 1;
    private final int amendRequestType = 2;
    private final int logoutRequestType = 3;

    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPassword;
    private EditText etAffirmPassword;
    private ImageView imgHint;
    private ImageView imgAffirmHint;
    private String phone;
    private boolean passwordVisible = false;
    private boolean affirmPasswordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("修改密码")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        etCode = findViewById(R.id.mEditCode);
        tvGetCode = findViewById(R.id.tv_login_get_code);
        etPassword = findViewById(R.id.et_password);
        etAffirmPassword = findViewById(R.id.et_affirm_password);
        imgHint = findViewById(R.id.img_hint);
        imgAffirmHint = findViewById(R.id.img_affirm_hint);
        phone = prefs.getString("PHONE_NUM", "");
        TextView tvPhone = findViewById(R.id.tv_phone);
        // 中间四位打码，如 138****5678
        tvPhone.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        showPassword(etPassword, imgHint, false);
        showPassword(etAffirmPassword, imgAffirmHint, false);
        tvGetCode.setOnClickListener(this);
        imgHint.setOnClickListener(this);
        imgAffirmHint.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_get_code:
                if (phone.length() != 11) {
                    ToastUtils.showToast("登录手机号有误，请重新登录");
                    return;
                }
                tvGetCode.setEnabled(false);
                requestSmsCode();
                break;
            case R.id.img_hint:
                passwordVisible = !passwordVisible;
                showPassword(etPassword, imgHint, passwordVisible);
                break;
            case R.id.img_affirm_hint:
                affirmPasswordVisible = !affirmPasswordVisible;
                showPassword(etAffirmPassword, imgAffirmHint, affirmPasswordVisible);
                break;
            case R.id.btn_save:
                checkAndSubmit();
                break;
        }
    }

    private void showPassword(EditText editText, ImageView icon, boolean visible) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.show);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.hide);
        }
        editText.setSelection(editText.getText().length());
    }

    /**
     * 与重置密码相同的校验规则，第一个不通过的项提示后停止
     */
    private void checkAndSubmit() {
        String smsCode = etCode.getText().toString().trim();
        String newPassword = etPassword.getText().toString();
        String confirmPassword = etAffirmPassword.getText().toString();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        if (smsCode.length() != 6) {
            ToastUtils.showToast("请输入正确的验证码！");
            return;
        }
        if (ObjectUtils.isEmpty(newPassword)) {
            ToastUtils.showToast("请输入新密码");
            return;
        }
        if (newPassword.length() < 8 || newPassword.length() > 20) {
            ToastUtils.showToast("密码必须是8-20位数字、字母、常用字符组合");
            return;
        }
        if (AmountFormatter.isNumeric(newPassword)) {
            ToastUtils.showToast("密码不能全是数字，请重新输入！");
            return;
        }
        if (StringUtils.isAllLetters(newPassword)) {
            ToastUtils.showToast("密码不能全是字母，请重新输入！");
            return;
        }
        if (StringUtils.isAllSymbols(newPassword)) {
            ToastUtils.showToast("密码不能全是字符，请重新输入！");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showToast("密码不一致，请重新输入");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("login", phone);
        map.put("sms_code", smsCode);
        map.put("new_password", newPassword);
        map.put("confirm_password", confirmPassword);
        HttpManager.request(amendRequestType, RequestOptions.HttpMethod.Post,
                "https://app.example/api/change/password/sms", ModelBaseData.class)
                .putParams(map)
                .execute(this);
    }

    private void requestSmsCode() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        HttpManager.request(codeRequestType, RequestOptions.HttpMethod.Post, "https://app.example/api/get_code", CodeModel.class)
                .putParams(map)
                .execute(this);
    }

    private void deleteToken() {
        showLoading();
        HttpManager.request(logoutRequestType, RequestOptions.HttpMethod.Delete, "https://app.example/api/auth/token", ResultModle.class)
                .putParams(new HashMap<String, String>())
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        int key = (int) result.key;
        if (!result.success) {
            if (key == codeRequestType) {
                tvGetCode.setEnabled(true);
            } else if (key == logoutRequestType) {
                // 密码已改，旧登录无论是否注销成功都不再使用
                forceRelogin();
            }
            return;
        }
        switch (key) {
            case codeRequestType:
                countDownTimer.start();
                ToastUtils.showToast("" + ((CodeModel) result.data).getMessage());
                break;
            case amendRequestType:
                ToastUtils.showToast("" + ((ModelBaseData) result.data).getMessage());
                deleteToken();
                break;
            case logoutRequestType:
                forceRelogin();
                break;
        }
    }

    private void forceRelogin() {
        ToastUtils.showToast("请使用新密码重新登录");
        HttpManager.cancelAll();
        PrefsHelper.clearUserData(activity);
        ProjectApplication.getInstance().finishAllActivities();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
            tvGetCode.setTextColor(getResources().getColor(R.color.color_c));
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}

/*
 * Resets a forgotten password by SMS: the user types a phone number, shown in 3-4-4 groups,
 * requests a six-digit code, then enters and confirms a new password. Button clicks validate the
 * input and send requests through HttpManager with this activity as DataLoader, and every reply
 * comes back to load(LoadResult), which routes it by the integer request type held in result.key.
 * A successful code request starts a 60-second countdown that locks the get-code button. A
 * successful reset either closes the screen or, when the caller asks for it, deletes the login
 * token and returns the user to LoginActivity.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.RequestParams;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.solsarex.xtool.utils.StringUtils;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CodeModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.ContentWithSpaceEditText;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.HashMap;
import java.util.Map;

/*
    忘记密码--重置密码
 */
public class ForgetPasswordActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_affirm_password)
    EditText et_affirm_password;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Refreshed by the phone watcher on every edit; phone holds only the digits, without the
     * grouping spaces.
     */
    private String phone = "";
    private String code = "";
    private String passwordText = "";
    private boolean passwordVisible = false;//密码是否可见(默认不可见)
    private boolean affirmPasswordVisible = false;//密码是否可见(默认不可见)
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.tv_login_get_code)
    TextView mTvGetCode;
    @BindView(R.id.img_affirm_hint)
    ImageView img_affirm_hint;
    /**
     * Passed as the first argument of HttpManager.request and read back as result.key in
     * load(LoadResult) to tell the replies apart.
     */
    private final int codeRequestType = 1;
    private final int resetRequestType = 2;
    private final int logoutRequestType = 3;
    @BindView(R.id.mEditPhone)
    ContentWithSpaceEditText mEditPhone;

    /**
     * Created on the first server error and reused for later ones.
     */
    private MakeSureDialog dialog;
    /**
     * Read from the "isLogin" extra with 1 as default; after a successful reset, 1 just closes
     * this screen, 2 logs out and forces a new login, and any other value only shows the message.
     */
    private int loginSource = 1;

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);
        baseTitleTv.setText("重置密码");
        baseDivider.setVisibility(View.VISIBLE);
        loginSource = getIntent().getIntExtra("isLogin", 1);
        String phoneNum = getIntent().getStringExtra("phoneNum");
        mEditPhone.setContentType(0);
        // The phone watchers are added further down, so a prefilled number does not reach
        // afterTextChanged; the get-code button and clear icon are enabled here by hand instead.
        if (!ObjectUtils.isEmpty(phoneNum)) {
            mEditPhone.setText(phoneNum);
            mTvGetCode.setClickable(true);
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
            imgClose.setVisibility(View.VISIBLE);
        }
        // Both flags start false, so both password fields open masked with the hide icon.
        if (passwordVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgHint.setImageResource(R.drawable.show);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgHint.setImageResource(R.drawable.hide);
        }
        if (affirmPasswordVisible) {
            et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.drawable.show);
        } else {
            et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.drawable.hide);
        }
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One inserted character that brings the text to 3 or 8 characters gets a space
                // appended and the cursor moved to the end; for example typing the third digit
                // turns "138" into "138 ", and typing on to "138 1234" gives "138 1234 ".
                if (count == 1) {
                    int length = s.toString().length();
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(s + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {
                    int length = s.toString().length();
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(s.subSequence(0, length - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so "138 1234 5678" counts as 11 digits and
                // enables the get-code button; fewer digits disable it and hide the clear icon.
                phone = mEditPhone.getText().toString().replace(" ", "");
                code = mEditCode.getText().toString();
                if (phone.length() >= 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    mTvGetCode.setEnabled(false);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_d));
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.base_back_img, R.id.img_close, R.id.tv_login_get_code, R.id.btn_save, R.id.ll_hint_password, R.id.ll_affirm_hint_password})
    public void onViewClicked(View view) {
        // Every button on this screen is skipped while isClickAllowed() returns false.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img://返回
                finish();
                break;
            case R.id.img_close:
                mEditPhone.setText("");
                break;
            case R.id.tv_login_get_code:
                String getCodeMobileStr = mEditPhone.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(getCodeMobileStr) || getCodeMobileStr.length() != 11) {
                    CustomToast.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // Disabled before sending so a second tap cannot send another request; it is
                // re-enabled by the failure branch of load(LoadResult) or when the countdown
                // finishes.
                mTvGetCode.setEnabled(false);
                requestSmsCode(getCodeMobileStr);
                break;
            case R.id.btn_save://确认
                String phoneNum = mEditPhone.getText().toString().trim().replace(" ", "");
                String smsCode = mEditCode.getText().toString().trim().replace(" ", "");
                String newPassword = etPassword.getText().toString();
                String confirmNewPassword = et_affirm_password.getText().toString();
                // Checks run in this order and the first failure shows its toast and returns; for
                // example "12345678" passes the length check but is rejected as all digits.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络！");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    CustomToast.showToast(this, "请输入正确的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
                    CustomToast.showToast(this, "请输入正确的验证码！");
                    return;
                }
                if (ObjectUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                // Accepts 8 to 20 characters inclusive; "abc12345" passes this check and the three
                // all-digits, all-letters and all-symbols checks after it.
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
                if (ObjectUtils.isEmpty(confirmNewPassword)) {
                    ToastUtils.showToast("请输入确认密码");
                    return;
                }
                if (!newPassword.equals(confirmNewPassword)) {
                    ToastUtils.showToast("密码不一致，请重新输入");
                    return;
                }
                resetPassword(phoneNum, smsCode, newPassword, confirmNewPassword);
                break;
            case R.id.ll_hint_password://密码是否可见
                if (passwordVisible) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置隐藏
                    passwordVisible = false;
                    imgHint.setImageResource(R.drawable.hide);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置可见
                    passwordVisible = true;//密码可见
                    imgHint.setImageResource(R.drawable.show);
                }
                // Moves the cursor after the last character once the masking changes; an empty
                // field is left alone.
                String trim = etPassword.getText().toString();
                if (!ObjectUtils.isEmpty(trim)) {
                    etPassword.setSelection(trim.length());
                }
                break;
            case R.id.ll_affirm_hint_password://确认密码是否可见
                if (affirmPasswordVisible) {
                    et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置隐藏
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.drawable.hide);
                } else {
                    et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置可见
                    affirmPasswordVisible = true;//密码可见
                    img_affirm_hint.setImageResource(R.drawable.show);
                }
                String trim1 = et_affirm_password.getText().toString();
                if (!ObjectUtils.isEmpty(trim1)) {
                    et_affirm_password.setSelection(trim1.length());
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void requestSmsCode(String phone) {
        // Every request opens the loading indicator, and load(LoadResult) dismisses it first for
        // every reply, failed or not.
        showLoading();
        RequestParams.addCommonParams();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        HttpManager.request(
                codeRequestType,
                RequestOptions.HttpMethod.Post,
                "https://app.example/api/get_code",
                CodeModel.class)
                .isAutoToastInfo(false)//接口错误信息不自动弹出到界面
                .putParams(map)
                .execute(ForgetPasswordActivity.this);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phoneNum, String smsCode, String newPassword, String confirmNewPassword) {
        // The confirmation is sent along with the new password; both are already known to be equal
        // here.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("login", phoneNum);
        map.put("sms_code", smsCode);
        map.put("new_password", newPassword);
        map.put("confirm_password", confirmNewPassword);
        HttpManager.request(
                resetRequestType,
                RequestOptions.HttpMethod.Post,
                "https://app.example/api/change/password/sms",
                ModelBaseData.class)
                .putParams(map)
                .execute(ForgetPasswordActivity.this);
    }

    //强制登出
    private void deleteToken() {
        // Sends a DELETE with no parameters; it is only reached after a successful reset when
        // loginSource is 2, and its success leads to forceRelogin().
        showLoading();
        Map<String, String> map = new HashMap<>();
        HttpManager.request(
                logoutRequestType,
                RequestOptions.HttpMethod.Delete,
                "https://app.example/api/auth/token",
                ResultModle.class)
                .putParams(map)
                .execute(ForgetPasswordActivity.this);
    }


    //网络数据返回
    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // The key is the request type given to HttpManager.request, so the cast to int matches the
        // codeRequestType, resetRequestType and logoutRequestType constants.
        int requestType = (int) result.key;
        // Results not flagged success only go through this branch. For a code request the server
        // message is shown (code 1001 opens the dialog instead of a toast) and the button is
        // re-enabled; other request types end here. Only success results reach the switch below.
        if (!result.success) {
            if (requestType == codeRequestType) {
                CodeModel modelBaseData = (CodeModel) result.data;
                if (!ObjectUtils.isEmpty(modelBaseData)) {
                    int rstCode = modelBaseData.getRstcode();
                    String message = modelBaseData.getMessage();
                    if (rstCode == 1001) {
                        showServerError(message);
                    } else {
                        ToastUtils.showToast(message);
                    }
                }
                mTvGetCode.setEnabled(true);
            }
            return;
        }
        switch (requestType) {
            case codeRequestType: //发送验证码
                // On success the 60-second countdown starts, the server message is shown and the
                // button stays disabled until onFinish.
                CodeModel modelBaseData = (CodeModel) result.data;
                if (!ObjectUtils.isEmpty(modelBaseData)) {
                    countDownTimer.start();
                    CustomToast.showSingletonToast(activity, modelBaseData.getMessage());
                    mTvGetCode.setEnabled(false);
                }
                break;
            case resetRequestType:
                ModelBaseData modelBaseResult = (ModelBaseData) result.data;
                if (!ObjectUtils.isEmpty(modelBaseResult)) {
                    ToastUtils.showToast("" + modelBaseResult.getMessage());
                    // A null reply model skips both the toast and the navigation, leaving the
                    // screen open.
                    if (loginSource == 1) {
                        finish();
                    } else if (loginSource == 2) {
                        deleteToken();
                    }
                }
                break;
            case logoutRequestType:
                // The logout reply is not inspected; any successful result leads to the forced
                // re-login.
                forceRelogin();
                break;
        }
    }

    //清除登录数据并返回登录页
    private void forceRelogin() {
        // Pending requests are cancelled before stored user data is cleared, so no reply arrives
        // for a session that no longer exists; all activities are then finished and LoginActivity
        // is started in a new task.
        CustomToast.showToast(activity, "请重新登录");
        HttpManager.cancelAll();
        PrefsHelper.clearUserData(activity);
        activity.finish();
        ProjectApplication.getInstance().finishAllActivities();
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Used for code-request failures with result code 1001; the right button tries to dial a
     * number taken from the message itself.
     */
    private void showServerError(String message) {
        if (dialog == null) {
            dialog = new MakeSureDialog(activity);
        }
        dialog.setTitleText(message)
                .setLeftText("取消")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setRightText("联系客服")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isClickAllowed()) {
                            return;
                        }
                        // The number is whatever follows the "致电" marker, trimmed; for example
                        // "x致电 12345" gives "12345". A null message or a missing marker gives an
                        // empty string.
                        int markerIndex = message == null ? -1 : message.indexOf("致电");
                        String phoneNumber = markerIndex < 0 ? "" : message.substring(markerIndex + "致电".length()).trim();
                        // With no number found, the tap does nothing and the dialog stays open.
                        if (ObjectUtils.isEmpty(phoneNumber)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * 获取验证码时，重置按钮状态
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Fires every 1000 ms over 60000 ms; integer division shows whole seconds, so 59500 ms
        // remaining displays "59秒".
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
            mTvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the enabled button, its label and its colour once the 60 seconds are over.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
        }
    };

    @Override
    protected void onDestroy() {
        // The timer is cancelled with the activity so no further tick or finish callback updates a
        // destroyed screen.
        super.onDestroy();
        //销毁倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

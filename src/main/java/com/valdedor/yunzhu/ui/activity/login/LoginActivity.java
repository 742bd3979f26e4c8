/*
 * Runs the login screen, where a user signs in with phone plus password or phone plus SMS code
 * after ticking the agreement box. A login tap first asks the server which cities the phone's
 * accounts belong to. With one city, its code is stored as city_code and login() follows at once;
 * with several, SelectCityActivity opens and its result leads to login(). Every network reply
 * arrives in load(LoadResult), which switches on the request id carried as the result key, and a
 * successful login ends in enterApp, which writes the session to prefs and opens MainActivity. The
 * passwordLogin and countingDown flags are shared by the click handler, the phone watcher and the
 * countdown timer to decide when the get-code button may be enabled.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.RequestParams;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppConfig;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CityListModel;
import com.valdedor.yunzhu.model.CityModel;
import com.valdedor.yunzhu.model.CodeModel;
import com.valdedor.yunzhu.model.UserInfoModel;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.ContentWithSpaceEditText;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.RefuseAcceptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the DataLoader to every HttpManager request, so all replies come back through
 * load(LoadResult); submitReason from RefuseListener takes a city name and looks it up in cities.
 */
public class LoginActivity extends BaseActivity implements DataLoader, RefuseAcceptDialog.RefuseListener {

    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    /**
     * Name of the currently chosen city, empty until one is matched; it is handed to the picker so
     * the current choice is shown when it opens.
     */
    private String cityName = "";
    @BindView(R.id.tv_choose_city)
    TextView mTvCity;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.edit_login_phone)
    ContentWithSpaceEditText mEditPhone;
    @BindView(R.id.edit_login_code)
    EditText mEditCode;
    @BindView(R.id.tv_login_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_login_sign)
    TextView mBtnSign;
    @BindView(R.id.tv_login_agreement)
    TextView mTvAgreement;

    @BindView(R.id.ll_select_agreement)
    LinearLayout ll_select_agreement;//协议选择可点击区域
    @BindView(R.id.img_select_agreement)
    ImageView img_select_agreement;//是否勾选隐私与服务协议

    @BindView(R.id.tv_code_login)
    TextView tv_code_login;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_hint)
    ImageView imgHint;

    /**
     * Filled only by the city list reply, in the same order as cities; while it is empty, tapping
     * the city row fetches the list instead of opening the picker.
     */
    private List<String> cityNames;//城市名称列表
    /**
     * Stays null until the first city list reply; submitReason walks it, and the picker that leads
     * there only opens once cityNames has been filled from that same reply.
     */
    private List<CityModel.DataBean> cities;

    private RefuseAcceptDialog cityPicker;
    /**
     * The city_code read once in load; when the city list arrives, the entry with this code is
     * shown as the current city.
     */
    private String savedCityCode;
    /**
     * Code of the chosen city, set by a list match, by submitReason, by a single-city reply or by
     * the SelectCityActivity result.
     */
    private String mCity;

    /**
     * Built anew on each showGroupPicker call.
     */
    private Dialog groupDialog;

    private final int requestLogin = 1;//用户登录请求ID
    private final int requestSendCode = 2;//手机验证码请求ID
    /**
     * Used as the startActivityForResult request code rather than as a network id;
     * onActivityResult checks for it.
     */
    private final int requestSelectCity = 3;
    private final int requestCityList = 4;//城市列表请求ID
    private final int requestCityGroups = 5;//角色集合请求ID
    private final int requestCodeMask = 0x7f;

    private MakeSureDialog serviceDialog;//联系客服提示框
    private UserInfoModel.DataBean userData;//登录用户数据
    /**
     * Digits of the phone field with separator spaces removed, refreshed by the phone watcher and
     * used to decide whether the get-code button is enabled.
     */
    private String phone = "";
    private String smsCode = "";
    private String password = "";

    private boolean passwordLogin = true;//是否密码登录
    private boolean passwordVisible = false;//密码是否可见
    private boolean agreementChecked = false;//是否同意隐私与服务协议
    private boolean countingDown = false;//倒计时是否进行中

    /**
     * Counts 60 seconds in one-second ticks; with 59000 ms left a tick shows "59秒". It keeps the
     * button grey and disabled and is started only after a successful send-code reply.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setText((millisUntilFinished / 1000) + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_d));
            mTvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the phone watcher and the mode switch manage the button
            // again.
            countingDown = false;
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
        }
    };

    @Override
    public void load() {
        // Read before the test-mode branch below, so in test mode savedCityCode holds the earlier
        // stored value, not the fixed code written a few lines later.
        savedCityCode = prefs.getString("city_code", "");
        cityPicker = new RefuseAcceptDialog(this);
        cityNames = new ArrayList<>();
        mEditPhone.setContentType(0);
        if (!AppConfig.TEST_MODE) {
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
            // With the city row hidden the user cannot pick a city, so a fixed city_code is stored
            // instead.
            prefs.putString("city_code", "000000");
        }
        // PHONE_NUM is written in the requestLogin branch of load, so this restores the number of
        // the last login the server accepted.
        String savedPhone = prefs.getString("PHONE_NUM", "");
        if (!ObjectUtils.isEmpty(savedPhone)) {
            mEditPhone.setText(savedPhone);
            // Strips the separator spaces, so "138 1234 5678" becomes "13812345678".
            phone = mEditPhone.getText().toString().replace(" ", "");
            // passwordLogin starts as true, so this block only has an effect if the screen was
            // already switched to SMS mode.
            if (!passwordLogin) {
                if (phone.length() >= 1) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
                } else {
                    mTvGetCode.setEnabled(false);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_d));
                }
            }
        }

        // Formats the phone field as 3-4-4 digit groups with spaces, for example "138 1234 5678",
        // which is 13 characters for 11 digits.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count 1 means one character was typed. Typing the third digit of "138" gives
                // length 3 and a space is appended, giving "138 "; the fourth digit after that
                // space gives length 8, and another space follows.
                if (count == 1) {
                    int mLength = s.toString().length();
                    if (mLength == 3 || mLength == 8) {
                        // setText calls this watcher again with count equal to the whole new
                        // length (4 or 9), so neither branch fires a second time. The cursor is
                        // moved back to the end because setText does not keep it there.
                        mEditPhone.setText(s + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {
                    int mLength = s.toString().length();
                    if (mLength == 3 || mLength == 8) {
                        mEditPhone.setText(s.subSequence(0, mLength - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the nested setText calls above, so phone
                // always holds the digits without spaces.
                phone = mEditPhone.getText().toString().replace(" ", "");
                // In password mode, or while the countdown runs, the button is left alone, so
                // typing cannot re-enable it in the middle of a countdown.
                if (!passwordLogin && !countingDown) {
                    if (phone.length() >= 1) {
                        mTvGetCode.setClickable(true);
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
                    } else {
                        mTvGetCode.setEnabled(false);
                        mTvGetCode.setTextColor(getResources().getColor(R.color.color_d));
                    }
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
                // Keeps smsCode in step with the code field.
                smsCode = mEditCode.getText().toString();
            }
        });
        // passwordVisible starts as false, so the field starts masked with the hide icon;
        // ll_hint_password toggles the same pair of settings later.
        if (passwordVisible) {
            //如果选中，显示密码
            imgHint.setImageResource(R.drawable.show);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            imgHint.setImageResource(R.drawable.hide);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @OnClick(
            {
                    R.id.btn_login_sign,
                    R.id.tv_login_get_code,
                    R.id.tv_login_agreement,
                    R.id.tv_privacy_agreement,
                    R.id.tv_choose_city,
                    R.id.tv_code_login,
                    R.id.tv_password_login,
                    R.id.tv_forget_password,
                    R.id.img_select_agreement,
                    R.id.ll_hint_password
            }
    )
    public void OnClick(View v) {
        // Returns early when isClickAllowed reports false, so none of the handlers below run for
        // that tap.
        if (!isClickAllowed()) {
            return;
        }
        // The phone and code text are read once for all cases, with spaces removed; "138 1234
        // 5678" gives "13812345678", 11 characters, which passes the length checks below.
        String trim = mEditPhone.getText().toString().trim().replace(" ", "");
        String code = mEditCode.getText().toString().trim().replace(" ", "");

        switch (v.getId()) {
            case R.id.tv_choose_city://选择城市
                // Until the list reply arrives there is nothing to show, so the tap starts a fetch
                // and tells the user to wait; a later tap opens the filled picker.
                if (ObjectUtils.isEmpty(cityNames)) {
                    CustomToast.showToast(this, "城市列表请求中...");
                    loadCities();
                    return;
                }
                cityPicker.show();
                cityPicker.setSubmitText("确定");
                cityPicker.setTitleText("选择城市");
                cityPicker.setReasonList(1, cityNames);
                if (!ObjectUtils.isEmpty(cityName)) {
                    cityPicker.setMessage(cityName);
                }
                break;
            // Shows the code row and hides the password row, then sets the get-code button state
            // with the same rule the phone watcher uses.
            case R.id.tv_code_login://验证码登录
                llCode.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.GONE);
                tv_code_login.setVisibility(View.GONE);
                tv_password_login.setVisibility(View.VISIBLE);
                tv_forget_password.setVisibility(View.GONE);
                passwordLogin = false;

                phone = mEditPhone.getText().toString().replace(" ", "");
                // passwordLogin was just set to false, so this test reduces to countingDown, and a
                // running countdown keeps the button disabled.
                if (!passwordLogin && !countingDown) {
                    if (phone.length() >= 1) {
                        mTvGetCode.setClickable(true);
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setTextColor(getResources().getColor(R.color.main_blue));
                    } else {
                        mTvGetCode.setEnabled(false);
                        mTvGetCode.setTextColor(getResources().getColor(R.color.color_d));
                    }
                }
                break;
            case R.id.tv_password_login://密码登录
                llCode.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_password_login.setVisibility(View.GONE);
                tv_forget_password.setVisibility(View.VISIBLE);
                // The get-code button is not touched here because it sits in llCode, which is now
                // hidden.
                passwordLogin = true;
                break;
            case R.id.tv_forget_password://忘记密码
                String phoneNum = trim.replace(" ", "");
                Intent intent = new Intent();
                intent.setClass(activity, ForgetPasswordActivity.class);
                // Passes the current phone digits so the next screen can show them, together with
                // the flag isLogin set to 1.
                intent.putExtra("phoneNum", phoneNum + "");
                intent.putExtra("isLogin", 1);
                startActivity(intent);
                break;
            case R.id.tv_login_get_code:
                phoneNum = trim.replace(" ", "");
                // Only the length is checked: exactly 11 characters after removing spaces, so a
                // 10-digit entry is rejected with a toast.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    CustomToast.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // Disabled before the request so a second tap cannot send again. load re-enables
                // it on failure and, on success, keeps it disabled while the countdown runs.
                mTvGetCode.setEnabled(false);
                requestSmsCode(phoneNum);

                break;
            case R.id.btn_login_sign:
                // Checks run in this order: agreement ticked, 11-character phone, then a non-empty
                // password or an SMS code of exactly 6 characters, depending on the mode.
                if (!agreementChecked) {
                    ToastUtils.showToast("请勾选查看隐私和服务协议！");
                    return;
                }
                phoneNum = trim.replace(" ", "");
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    CustomToast.showToast(this, "请输入正确的手机号！");
                    return;
                }
                if (passwordLogin) {
                    if (ObjectUtils.isEmpty(etPassword.getText().toString().trim().replace(" ", ""))) {
                        ToastUtils.showToast("请输入密码");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(code) || code.length() != 6) {
                        CustomToast.showToast(this, "请输入正确的验证码！");
                        return;
                    }
                }

                // Login does not start here. The city lookup comes first, and login() is called
                // from the requestCityGroups branch or from onActivityResult once city_code has
                // been stored.
                loadCitiesByPhone(phoneNum);
                break;
            case R.id.tv_login_agreement:
                Intent protocol = new Intent();
                protocol.setClass(activity, CommonWebViewActivity.class);
                protocol.putExtra("webViewUrl", "https://www.service.example/svrcon/serviceAgreement.html");
                protocol.putExtra("webTitle", "用户服务协议");
                startActivity(protocol);
                break;
            case R.id.tv_privacy_agreement:
                Intent privacy = new Intent();
                privacy.setClass(activity, CommonWebViewActivity.class);
                privacy.putExtra("webViewUrl", "https://www.service.example/svrcon/serviceContract.html");
                privacy.putExtra("webTitle", "示例应用用户隐私协议");
                startActivity(privacy);
                break;
            // Flips the image's selected state and agreementChecked together, so the box always
            // matches the flag that gates the login button.
            case R.id.img_select_agreement:
                if (agreementChecked) {
                    img_select_agreement.setSelected(false);
                    agreementChecked = false;
                } else {
                    img_select_agreement.setSelected(true);
                    agreementChecked = true;
                }
                break;
            case R.id.ll_hint_password:
                //切换密码是否可见
                if (passwordVisible) {
                    //如果可见，设置密码不可见
                    passwordVisible = false;
                    imgHint.setImageResource(R.drawable.hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //否则，设置密码可见
                    passwordVisible = true;
                    imgHint.setImageResource(R.drawable.show);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of any entered text after the display mode
                // changes.
                String text = etPassword.getText().toString();
                if (!ObjectUtils.isEmpty(text)) {
                    etPassword.setSelection(text.length());
                }
                break;
        }
    }

    /**
     * 请求短信验证码
     *
     * @param phone 手机号
     */
    public void requestSmsCode(String phone) {
        showTip("正在加载", tvAppName);
        RequestParams.addCommonParams();
        Map map = new HashMap();
        map.put("phone", phone);
        // Automatic toasts are turned off for this request; load shows the server message itself
        // on both success and failure.
        HttpManager.request(requestSendCode, "https://service.example/api/get_code", CodeModel.class)
                .isAutoToastInfo(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 用户登录
     */
    private void login() {
        showTip("登录中...", tvAppName);
        // Removes the stored user id and token before the request; they are written again only in
        // enterApp after a successful login.
        PrefsHelper.remove(activity, "USER_ID");
        PrefsHelper.remove(activity, "REQ_TOKEN");

        RequestParams.addCommonParams();
        String phoneNum = mEditPhone.getText().toString().trim().replace(" ", "");
        Map map = new HashMap();
        map.put("login", phoneNum);
        // Sends either password or sms_code, never both, based on the current mode.
        if (passwordLogin) {
            map.put("password", etPassword.getText().toString().trim().replace(" ", ""));
        } else {
            map.put("sms_code", mEditCode.getText().toString().trim().replace(" ", ""));
        }
        HttpManager.request(requestLogin, "https://service.example/api/auth/token", UserInfoModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 获取城市列表
     */
    private void loadCities() {
        // Sends no parameters and shows no loading dialog; the reply rebuilds cityNames in load.
        HttpManager.request(requestCityList, "https://service.example/api/city", CityModel.class)
                .isBindToLifecycle(false).execute(this);
    }

    /**
     * 获取当前账号所在城市数据库
     */
    private void loadCitiesByPhone(String loginNum) {
        RequestParams.addCommonParams();
        // The loading dialog shown here is dismissed at the top of load when any reply comes back.
        showLoading();
        Map map = new HashMap();
        map.put("login", loginNum);
        HttpManager.request(requestCityGroups, "https://service.example/api/user/db/list", CityListModel.class)
                .putParams(map)
                .execute(this);
    }


    @Override
    public void load(LoadResult loadResult) {
        dismissLoading();
        // The key is the request id passed to HttpManager.request, which selects the branch below.
        int requestCode = (int) loadResult.key;
        // On failure only the send-code request gets handling; failed replies to the other
        // requests return without any message here.
        if (!loadResult.success) {
            if (requestCode == requestSendCode) {
                CodeModel entity = (CodeModel) loadResult.data;
                if (!ObjectUtils.isEmpty(entity)) {
                    int rstcode = entity.getRstcode();
                    String message = entity.getMessage();
                    // Result code 1001 gets a dialog with a contact-support button built from the
                    // message; any other code only shows the message as a toast.
                    if (rstcode == 1001) {
                        showErrorDialog(message);
                    } else {
                        ToastUtils.showToast(message);
                    }
                }
                // Undoes the disable done in OnClick so the user can ask for a code again.
                mTvGetCode.setEnabled(true);
            }
            return;
        }
        switch (requestCode) {
            case requestSendCode://发送验证码
                CodeModel entity = (CodeModel) loadResult.data;
                if (!ObjectUtils.isEmpty(entity)) {
                    // The flag is set before the timer starts so the phone watcher stops changing
                    // the button.
                    countingDown = true;
                    countDownTimer.start();
                    mTvGetCode.setEnabled(false);
                    CustomToast.showSingletonToast(activity, entity.getMessage());
                }
                break;
            case requestLogin:
                String phoneNum = mEditPhone.getText().toString().replace(" ", "");
                // Saved before the group checks, so the number is restored next time even when the
                // account turns out to have no usable group.
                prefs.putString("PHONE_NUM", "" + phoneNum);

                UserInfoModel userInfoModel = (UserInfoModel) loadResult.data;
                if (!ObjectUtils.isEmpty(userInfoModel)) {
                    userData = userInfoModel.getData();
                    if (!ObjectUtils.isEmpty(userData)) {

                        List<UserInfoModel.GroupListData> group_list = userData.getGroup_list();
                        if (!ObjectUtils.isEmpty(group_list)) {
                            // One group enters the app directly, several open the role picker, and
                            // an empty or missing list shows a toast and stays on this screen.
                            if (group_list.size() == 1) {
                                enterApp(group_list.get(0).getGid(), group_list.get(0).getGname());
                            } else {
                                showGroupPicker(group_list, "选择角色", requestLogin);
                            }
                        } else {
                            ToastUtils.showToast("暂无权限登录");
                            return;
                        }
                    }
                }
                break;
            case requestCityList://城市列表
                CityModel citysData = (CityModel) loadResult.data;
                // An empty list returns early and leaves any earlier cityNames unchanged.
                if (ObjectUtils.isEmpty(citysData.getData())) {
                    return;
                }
                cities = citysData.getData();
                // Cleared before refilling so a repeated fetch does not duplicate names; the names
                // keep the same order as cities.
                cityNames.clear();

                for (CityModel.DataBean city : cities) {
                    cityNames.add(city.getName());
                    // Marks the saved city as current; if more than one entry has that code, the
                    // last one wins because the loop keeps going.
                    if (city.getCode().equals(savedCityCode)) {
                        mTvCity.setText(city.getName());
                        mTvCity.setTextColor(getResources().getColor(R.color.color_3));
                        mCity = city.getCode();
                        cityName = city.getName();
                    }
                }
                break;
            case requestCityGroups:
                CityListModel cityListModel = (CityListModel) loadResult.data;
                if (!ObjectUtils.isEmpty(cityListModel)) {
                    List<CityListModel.DataBean> cityList = cityListModel.getData();
                    if (!ObjectUtils.isEmpty(cityList)) {
                        if (cityList.size() == 1) {//只有一个账号所在的城市，保存city_code后直接登录
                            mCity = cityList.get(0).getCity_code();
                            // If the single city comes back with an empty code, nothing more
                            // happens and the user stays on this screen.
                            if (!ObjectUtils.isEmpty(mCity)) {
                                prefs.putString("city_code", mCity);
                                login();
                            }
                        } else {
                            // With several cities the whole model is passed to SelectCityActivity;
                            // its choice comes back through onActivityResult under
                            // requestSelectCity.
                            Intent intent = new Intent();
                            intent.setClass(activity, SelectCityActivity.class);
                            intent.putExtra("selectType", 0);
                            intent.putExtra("cityListModel", cityListModel);
                            startActivityForResult(intent, requestSelectCity);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Uses userData stored by the requestLogin branch. A gid of 8 is refused with a toast; any
     * other gid writes the session and profile to prefs, opens MainActivity and finishes this
     * screen.
     */
    private void enterApp(int gid, String gname) {
        if (!ObjectUtils.isEmpty(userData)) {
            String uid = userData.getUid() + "";
            String accessToken = userData.getAccess_token();
            String company = userData.getCompany();
            String userName = userData.getName();
            String banzu = userData.getBanzu();
            String cityDbName = userData.getCity_db_name();
            String imageUrl = userData.getImage_url();
            String sessionId = userData.getSession_id();

            if (gid == 8) {
                CustomToast.showSingletonToast(activity, "登录失败，账号权限不满足");
            } else {
                // Restores the token and user id that login() removed before sending its request.
                prefs.putString("REQ_TOKEN", accessToken);
                prefs.putString("USER_ID", "" + uid);
                prefs.putString("user_name", "" + userName);
                prefs.putString("user_company", "" + company);
                prefs.putString("user_icon", "" + imageUrl);
                prefs.putString("session_id", "" + sessionId);

                prefs.putString("city_db_name", "" + cityDbName);
                prefs.putString("user_team", "" + banzu);

                // These two values go through PrefsHelper while the rest use prefs.
                PrefsHelper.putInt(activity, "LOGIN_TYPE", 1);
                PrefsHelper.putInt(activity, "card_water_mask", 0);
                prefs.putString("user_role", "" + gname);
                prefs.putInt("userType", gid);
                startActivity(new Intent(this, MainActivity.class));
                // Finishing after the start removes the login screen from the back stack.
                finish();
            }
        }
    }

    private void showErrorDialog(String message) {
        // The dialog is created once and reused; its title and both listeners are set again on
        // each call, so the support button always reads the latest message.
        if (serviceDialog == null) {
            serviceDialog = new MakeSureDialog(activity);
        }
        serviceDialog.setTitleText(message)
                .setLeftText("取消")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceDialog.dismiss();
                    }
                })
                .setRightText("联系客服")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isClickAllowed()) {
                            return;
                        }
                        // The number to dial is the message text after the marker "致电" to its end.
                        int telStart = message.indexOf("致电");
                        // For "abc致电 123" the text after the marker, trimmed, is "123". Without
                        // the marker tel is empty, and the tap returns without dialing and leaves
                        // the dialog open.
                        String tel = telStart < 0 ? "" : message.substring(telStart + "致电".length()).trim();
                        if (ObjectUtils.isEmpty(tel)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Closed only after the dial screen has been started.
                        serviceDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void submitReason(String content) {
        // An empty name shows a toast and leaves the city unchanged.
        if (!ObjectUtils.isEmpty(content)) {
            mTvCity.setText(content);
            mTvCity.setTextColor(getResources().getColor(R.color.color_3));
            // Finds the code for the chosen name, stopping at the first match; if no name matches,
            // the label changes but mCity and city_code stay as they were.
            for (CityModel.DataBean city : cities) {
                if (city.getName().equals(content)) {
                    mCity = city.getCode();
                    cityName = city.getName();
                    if (!ObjectUtils.isEmpty(mCity)) {
                        // Stored at once, so it is also what load reads into savedCityCode the
                        // next time this screen opens.
                        prefs.putString("city_code", mCity);
                    }
                    break;
                }
            }
        } else {
            CustomToast.showToast(activity, "请选择城市");
        }
    }

    private void showGroupPicker(final List<UserInfoModel.GroupListData> groups, String title, final int requestType) {
        // Names are listed in the same order as groups, so a picker position maps straight back to
        // a group.
        List<String> names = new ArrayList<>();
        for (UserInfoModel.GroupListData group : groups) {
            names.add(group.getGname());
        }
        groupDialog = new OptionPickerBuilder(this)
                .setItems(names)
                .setSelectedIndex(0)
                .setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String data, int option) {
                        // requestLogin is the only requestType passed in. option
                        // indexes groups, because names was built from groups in the same order.
                        if (requestType == requestLogin) {
                            int gid = groups.get(option).getGid();
                            String gname = groups.get(option).getGname();
                            enterApp(gid, gname);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .setTitle(title)
                .build();
        groupDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city selection result is handled; a missing intent or any other result code
        // leaves login unstarted.
        if (requestCode == requestSelectCity) {
            if (data != null) {
                if (resultCode == SelectCityActivity.resultCode) {
                    mCity = data.getStringExtra("city_code");
                    String cityDb = data.getStringExtra("city_db");
                    if (!ObjectUtils.isEmpty(mCity)) {
                        prefs.putString("city_code", mCity);
                        // As in the single-city branch, city_code is stored before login() runs.
                        login();
                    }
                }
            }
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer change the button after the screen is
        // destroyed, and closes the city picker if it was built.
        countDownTimer.cancel();
        if (cityPicker != null) {
            cityPicker.dismiss();
        }
    }
}

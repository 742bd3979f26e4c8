/*
 * Shows the profile values cached in prefs and sets which rows and unit label appear from the
 * stored userType. Tapping the role text fetches the city list for the stored phone number. With
 * one city it takes that city's code; with several it opens SelectCityActivity under request code
 * 102. Once cityCode is known it requests a token. The token response's group list feeds
 * loginWithGroup, either directly or through a picker. An accepted group overwrites the stored
 * session, closes the tracked activities and starts MainActivity. The logout button fetches a
 * notice whose contact text is shown in a reused dialog.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CityListModel;
import com.valdedor.yunzhu.model.UserInfoModel;
import com.valdedor.yunzhu.model.mine.LogoutMsgData;
import com.valdedor.yunzhu.ui.activity.login.SelectCityActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the stored profile and lets the user re-pick city and role, or fetch the account
 * cancellation notice. Every request result arrives in load(LoadResult) and is told apart by the step
 * constants below.
 */
public class PersonalInformationActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.tv_per_infor_name)
    TextView mTvName;
    @BindView(R.id.tv_per_infor_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_per_infor_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_per_infor_role)
    TextView mTvRole;
    @BindView(R.id.img_per_infor)
    ImageView mImgHeaderPor;
    @BindView(R.id.lin_per_infor)
    LinearLayout mLinImg;
    @BindView(R.id.lin_per_team)
    LinearLayout mLinTeam;
    @BindView(R.id.lin_per_infor_role)
    LinearLayout mLinRole;
    @BindView(R.id.tv_per_team)
    TextView mTvTeam;
    @BindView(R.id.tv_per_unit)
    TextView mTvPerUnit;
    @BindView(R.id.btn_logout)
    Button btn_logout;

    /**
     * Holds the most recent role picker built by showGroupPicker.
     */
    private Dialog pickerDialog;
    /**
     * Read from prefs in load(), 0 when nothing is stored; it picks the unit label and which
     * optional rows show.
     */
    private int userType;
    private TitleBarHelper titleBar;
    /**
     * Created on the first notice and reused for later ones, so only listeners and texts change
     * between shows.
     */
    private MakeSureDialog noticeDialog;

    /**
     * Step keys are passed to HttpManager.request and read back from result.key, so they must stay
     * distinct and match the cases in load(LoadResult).
     */
    private final int stepCityList = 1;
    private final int stepLogin = 2;
    private final int stepLogout = 3;
    /**
     * Set either from the single entry in the city list or from the SelectCityActivity result. It
     * must be set before requestLogin sends it as toggle_city_code, and loginWithGroup later
     * stores it as city_code.
     */
    private String cityCode;
    /**
     * Keeps the token response body so loginWithGroup can still read it when it is called later
     * from the picker callback.
     */
    private UserInfoModel.DataBean userData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void load() {
        userType = prefs.getInt("userType", 0);

        titleBar = new TitleBarHelper(this)
                .setTitleText("个人信息")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Every key defaults to an empty string, so each text below is replaced only when a
        // non-empty value is stored; otherwise the layout's own text stays.
        String phone = prefs.getString("PHONE_NUM", "");
        String name = prefs.getString("user_name", "");
        String company = prefs.getString("user_company", "");
        String role = prefs.getString("user_role", "");
        String icon = prefs.getString("user_icon", "");
        String team = prefs.getString("user_team", "");

        mLinRole.setVisibility(View.VISIBLE);
        if (!ObjectUtils.isEmpty(role)) {
            mTvRole.setText("" + role);
        }
        if (!ObjectUtils.isEmpty(name)) {
            mTvName.setText("" + name);
        }
        if (!ObjectUtils.isEmpty(phone)) {
            mTvPhone.setText("" + phone);
        }
        if (!ObjectUtils.isEmpty(company)) {
            mTvUnit.setText("" + company);
        }

        // The image and team rows are hidden first and only types 1 and 2 show them again. Type 0
        // and any value outside 1 to 7 keep them hidden and leave the unit label as the layout set
        // it.
        mLinImg.setVisibility(View.GONE);
        mLinTeam.setVisibility(View.GONE);

        switch (userType) {
            case 1:
            case 2:
                mTvPerUnit.setText("所在公司");
                mLinImg.setVisibility(View.VISIBLE);
                mLinTeam.setVisibility(View.VISIBLE);
                if (!ObjectUtils.isEmpty(icon)) {
                    // The stored icon value is appended to the host as a path, so it is loaded
                    // only when non-empty.
                    GlideLoader.loadRoundedImage(activity, "https://api.example" + icon, mImgHeaderPor);
                }
                if (!ObjectUtils.isEmpty(team)) {
                    mTvTeam.setText("" + team);
                }
                break;

            case 3:
                mTvPerUnit.setText("公司名称");
                break;

            case 4:
            case 5:
            case 6:
                mTvPerUnit.setText("单位名称");
                break;

            case 7:
                mTvPerUnit.setText("所属单位");


                break;
        }

    }


    @OnClick({
            R.id.tv_per_infor_role,
            R.id.btn_logout
    })
    public void onViewClicked(View view) {

        // Clicks rejected by isClickAllowed are ignored, so a quick second tap starts no duplicate
        // request.
        if (!isClickAllowed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_per_infor_role:
                requestCityList();
                break;

            case R.id.btn_logout:
                requestLogout();
                break;
        }
    }

    private void requestLogout() {
        // No loading spinner is shown for this request, although load(LoadResult) still calls
        // dismissLoading when its result arrives.
        HttpManager.request(stepLogout, "https://api.example/api/service", LogoutMsgData.class)
                .execute(this);
    }

    private void requestCityList() {
        showLoading();
        String phone = prefs.getString("PHONE_NUM", "");

        Map<String, Object> requestObj = new HashMap<>();
        requestObj.put("login", phone);

        // Unlike the other two requests, this one is built with isBindToLifecycle(false). The
        // spinner opened above is closed by load(LoadResult) whatever the outcome.
        HttpManager.request(stepCityList, "https://api.example/api/user/db/list", CityListModel.class)
                .isBindToLifecycle(false)
                .putParams(requestObj).execute(this);
    }

    private void requestLogin() {
        showLoading();
        // Common request params are added before the token request, and added again in
        // loginWithGroup after the new token and user id are stored.
        RequestParams.addCommonParams();
        String phone = prefs.getString("PHONE_NUM", "");

        Map<String, Object> requestObj = new HashMap<>();
        requestObj.put("login", phone);
        // Callers set cityCode first: either the single-city branch or onActivityResult.
        requestObj.put("toggle_city_code", cityCode);

        HttpManager.request(stepLogin, "https://api.example/api/auth/token", UserInfoModel.class)
                .putParams(requestObj)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // The key is one of the step constants given to HttpManager.request, so it is unboxed to
        // an int for the switch.
        int requestType = (int) result.key;
        // Only results with success set are handled; any other result is dropped after the
        // spinner closes.
        if (!result.success) {
            return;
        }
        switch (requestType) {
            case stepCityList:
                CityListModel cityListModel = (CityListModel) result.data;

                if (!ObjectUtils.isEmpty(cityListModel)) {
                    List<CityListModel.DataBean> cityList = cityListModel.getData();
                    if (!ObjectUtils.isEmpty(cityList)) {
                        // A list with one city skips the chooser and goes straight to the token
                        // request. With, say, three cities, SelectCityActivity gets selectType 2
                        // and the whole model, and its answer returns through onActivityResult
                        // under 102. A null model or an empty list does nothing further, since the
                        // spinner is already closed.
                        if (cityList.size() == 1) {
                            String cCode = cityList.get(0).getCity_code();
                            // An empty code on the only city stops the flow here with no message.
                            if (!ObjectUtils.isEmpty(cCode)) {
                                cityCode = cCode;
                                requestLogin();
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, SelectCityActivity.class);
                            intent.putExtra("selectType", 2);
                            intent.putExtra("cityListModel", cityListModel);
                            startActivityForResult(intent, 102);
                        }
                    }
                }

                break;

            case stepLogin:
                UserInfoModel userModel = (UserInfoModel) result.data;
                if (!ObjectUtils.isEmpty(userModel)) {
                    userData = userModel.getData();
                    if (!ObjectUtils.isEmpty(userData)) {
                        List<UserInfoModel.GroupListData> groupList = userData.getGroup_list();
                        if (!ObjectUtils.isEmpty(groupList)) {
                            // A single group logs in without asking. Two or more are offered in a
                            // picker with pickType 1, whose selection ends in the same
                            // loginWithGroup call.
                            if (groupList.size() == 1) {
                                loginWithGroup(groupList.get(0).getGid(), groupList.get(0).getGname());
                            } else {
                                showGroupPicker(groupList, "选择角色", 1);
                            }
                        } else {
                            // An empty group list only shows a toast; userData has already been
                            // replaced but nothing is written to prefs.
                            ToastUtils.showToast("暂无权限登录");
                            return;
                        }
                    }
                }
                break;


            case stepLogout:

                LogoutMsgData logoutMsgData = (LogoutMsgData) result.data;
                if (!ObjectUtils.isEmpty(logoutMsgData)) {
                    LogoutMsgData.DataBean data = logoutMsgData.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        String contact = data.getContact();
                        // The contact text from the response becomes the body of the notice
                        // dialog.
                        showNoticeDialog("注销提示", contact);

                    }
                }
                break;
        }
    }

    /**
     * Reads userData saved by the token step, so it does nothing if that step produced no data.
     */
    private void loginWithGroup(int gid, String gname) {
        if (!ObjectUtils.isEmpty(userData)) {
            String uid = "" + userData.getUid();
            String access_token = userData.getAccess_token();
            String company = userData.getCompany();
            String name = userData.getName();
            String banzu = userData.getBanzu();
            String city_db_name = userData.getCity_db_name();
            String image_url = userData.getImage_url();
            String session_id = userData.getSession_id();

            if (gid == 8) {// 账号类型为 8 时不允许登录
                CustomToast.showSingletonToast(activity, "登录失败，账号权限不满足");
            } else {
                // The session, profile, role, type and city code are saved only for an accepted
                // group, so a refused one leaves the current session as it was.
                prefs.putString("REQ_TOKEN", access_token);
                prefs.putString("USER_ID", "" + uid);
                prefs.putString("user_name", "" + name);
                prefs.putString("user_company", "" + company);
                prefs.putString("user_icon", "" + image_url);
                prefs.putString("session_id", "" + session_id);
                prefs.putString("city_db_name", "" + city_db_name);
                prefs.putString("user_team", "" + banzu);
                // LOGIN_TYPE is written through the static PrefsHelper rather than the prefs
                // instance used for the other keys.
                PrefsHelper.putInt(activity, "LOGIN_TYPE", 1);
                prefs.putString("user_role", "" + gname);
                // The group id becomes the userType that load() reads on the next visit. For
                // example, gid 3 gives the unit label used for type 3 with the image and team rows
                // hidden, while gid 1 or 2 shows both rows.
                prefs.putInt("userType", gid);
                prefs.putString("city_code", cityCode);
                RequestParams.addCommonParams();
                // This screen and the app's tracked activities are finished before MainActivity is
                // started, so no screen opened under the previous session stays on the stack.
                finish();
                ProjectApplication.getInstance().finishAllActivities();

                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
    }

    /**
     * Option labels are added in the same order as groupList, so the picker position maps straight
     * back to the group at that index.
     */
    private void showGroupPicker(List<UserInfoModel.GroupListData> groupList, String title, int pickType) {
        List<String> options = new ArrayList<>();
        for (UserInfoModel.GroupListData group : groupList) {
            options.add(group.getGname());
        }
        pickerDialog = new OptionPickerBuilder(this)
                .setItems(options)
                .setSelectedIndex(0)
                .setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String string, int pos) {
                        // Only pickType 1 acts; any other value makes a selection do nothing.
                        if (pickType == 1) {
                            int gid = groupList.get(pos).getGid();
                            String gname = groupList.get(pos).getGname();
                            loginWithGroup(gid, gname);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .setTitle(title)
                .build();
        pickerDialog.show();
    }


    private void showNoticeDialog(String title, String content) {

        if (noticeDialog == null) {
            noticeDialog = new MakeSureDialog(activity);
        }

        noticeDialog.setTitleText("" + title)
                .setMessage("" + content)
                .setRightText("我知道了")
                .setLineVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The same click guard as the screen buttons, so a double tap cannot act
                        // on the dialog twice.
                        if (!isClickAllowed()) {
                            return;
                        }
                        noticeDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 102 matches the code used when SelectCityActivity is started. Only its own result code
        // is accepted, so any other result leaves the flow stopped.
        if (requestCode == 102) {
            if (resultCode == SelectCityActivity.resultCode) {
                cityCode = data.getStringExtra("city_code");
                String city_db = data.getStringExtra("city_db");
                // An empty city code sends no token request.
                if (!ObjectUtils.isEmpty(cityCode)) {
                    requestLogin();
                }
            }
        }
    }




}

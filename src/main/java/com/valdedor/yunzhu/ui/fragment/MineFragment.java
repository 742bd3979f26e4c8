/*
 * Shows the signed-in user's profile, opens other screens from menu rows, and runs two network
 * flows: logout, and re-authentication against a chosen city and group. initView fills the profile
 * text from shared preferences, and OnClick either launches an activity or starts a flow. The
 * re-authentication chain runs through load, which dispatches on the request key. It fetches the
 * city list, then either requests a token at once or opens a city chooser that returns through
 * onActivityResult. The token response then leads to a group choice that ends in loginWithRole.
 * cityCode and userInfo carry state between these steps, so each earlier step must set them before
 * a later step reads them.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.AppConfig;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.CityListModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.UserInfoModel;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;
import com.valdedor.yunzhu.ui.activity.login.SelectCityActivity;
import com.valdedor.yunzhu.ui.activity.mine.AboutUsActivity;
import com.valdedor.yunzhu.ui.activity.mine.AmendPasswordActivity;
import com.valdedor.yunzhu.ui.activity.mine.ContactUsActivity;
import com.valdedor.yunzhu.ui.activity.mine.FeedbackActivity;
import com.valdedor.yunzhu.ui.activity.mine.MessageListActivity;
import com.valdedor.yunzhu.ui.activity.mine.PersonalInformationActivity;
import com.valdedor.yunzhu.ui.activity.mine.ShareFriendsActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataLoader, so every HTTP response started here comes back through load along with
 * the key it was sent under.
 */
public class MineFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_mine_name)
    TextView mTvName;            //用户名
    @BindView(R.id.tv_mine_affiliated_unit)
    TextView mTvUnit;            //单位名
    @BindView(R.id.img_header_portrait)
    ImageView mImgHeaderPor;    //头像
    @BindView(R.id.lin_mine_share_friend)
    LinearLayout lin_mine_share_friend;

    /**
     * Group picker built in showGroupPicker; each call builds a new dialog and replaces this one.
     */
    private Dialog pickerDialog;
    /**
     * Payload of the last token response. loginWithRole reads it later, including from the picker
     * callback, so it must be set before any group is chosen.
     */
    private UserInfoModel.DataBean userInfo;
    /**
     * City code that the token request sends as toggle_city_code. It is set either from a
     * single-entry city list or from the chooser result, and it is saved to preferences on a
     * successful login.
     */
    private String cityCode;
    /**
     * Request keys passed with each HttpManager call and matched in load. They are constant
     * expressions, which lets them serve as case labels, and they must stay distinct.
     */
    private final int keyLogout = 1;
    private final int keyCityList = 2;
    private final int keyUserInfo = 3;
    /**
     * Created on the first logout tap and reused after that; handleLogoutSuccess dismisses it.
     */
    private MakeSureDialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        super.initView();
        // Every profile value defaults to an empty string, so a missing preference leaves the
        // layout's own text in place.
        String phone = prefs.getString("PHONE_NUM", "");
        //设置名字
        String userName = prefs.getString("user_name", "");
        String userCompany = prefs.getString("user_company", "");
        String userIcon = prefs.getString("user_icon", "");
        if (!ObjectUtils.isEmpty(userName)) {
            // The trailing space separates the name from the phone appended next: name A and phone
            // 123 give "A 123". With no name, the phone is appended to whatever text the view
            // already holds.
            mTvName.setText(userName + " ");
        }
        if (!ObjectUtils.isEmpty(phone)) {
            mTvName.append(phone);
        }
        if (!ObjectUtils.isEmpty(userCompany)) {
            mTvUnit.setText(userCompany);
        }

        if (!ObjectUtils.isEmpty(userIcon)) {
            // The stored icon is a path; a fixed host prefix is added before it is loaded as a
            // rounded image.
            GlideLoader.loadRoundedImage(activity,"https://app.example"+userIcon,mImgHeaderPor);
        }


        // The message row is shown only when test mode is off.
        if (!AppConfig.TEST_MODE) {
            llMessage.setVisibility(View.VISIBLE);
        } else {
            llMessage.setVisibility(View.GONE);
        }
        // The share row is always hidden here, so its click case fires only if something else
        // makes it visible.
        lin_mine_share_friend.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_message, R.id.rel_person_infor,R.id.tv_per_infor_role,R.id.ll_amend_password, R.id.lin_mine_feedback,
            R.id.lin_mine_contact_us, R.id.lin_mine_about_us,R.id.lin_mine_share_friend,R.id.tv_log_out})
    public void OnClick(View view) {
        // Every tap passes through isClickAllowed first, and a false result ignores the tap
        // entirely.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_message:
                ActivityLauncher.startActivity(getContext(), MessageListActivity.class);
                break;
            case R.id.ll_amend_password:                //修改密码
                ActivityLauncher.startActivity(getContext(), AmendPasswordActivity.class);
                break;
            case R.id.lin_mine_feedback:                //问题反馈
                ActivityLauncher.startActivity(getContext(), FeedbackActivity.class);
                break;
            case R.id.lin_mine_contact_us:              //联系我们
                ActivityLauncher.startActivity(getContext(), ContactUsActivity.class);
                break;
            case R.id.lin_mine_about_us:                //关于我们
                ActivityLauncher.startActivity(getContext(), AboutUsActivity.class);
                break;
            case R.id.lin_mine_share_friend://分享好友
                ActivityLauncher.startActivity(getContext(), ShareFriendsActivity.class);
                break;

            case R.id.rel_person_infor:
                ActivityLauncher.startActivity(getContext(), PersonalInformationActivity.class);
                break;
            case R.id.tv_per_infor_role:
                // Starts the city-then-group re-login chain; the remaining steps run
                // asynchronously through load.
                loadCityList();
                break;
            case R.id.tv_log_out:
                // The dialog is built once, but its texts and listeners are set again on every
                // tap.
                if (logoutDialog == null) {
                    logoutDialog = new MakeSureDialog(getContext());
                }
                logoutDialog.setTitleText("您确定要退出吗？")
                        .setLeftText("取消")
                        .setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logoutDialog.dismiss();
                            }
                        })
                        .setRightText("确定")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button repeats the click gate, so rapid confirm taps
                                // are filtered the same way as menu taps.
                                if (!isClickAllowed()){return;}
                                requestLogout();
                            }
                        })
                        .show();
        }
    }

    /*请求城市列表*/
    private void loadCityList() {
        // load dismisses this loading indicator first, whichever key the response carries.
        showLoading();
        String phone = prefs.getString("PHONE_NUM", "");
        HashMap<String, String> params = new HashMap<>();
        // The list request is keyed by the stored phone number; an empty string is sent when none
        // is stored.
        params.put("login", phone);
        HttpManager.request(keyCityList, "https://app.example/api/user/db/list", CityListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    private void requestAuthToken() {
        showLoading();
        // Common parameters are refreshed before the token request is built.
        RequestParams.addCommonParams();
        String phone = prefs.getString("PHONE_NUM", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("login", phone);
        // cityCode must already hold the chosen city. Both callers check that it is non-empty
        // before calling.
        params.put("toggle_city_code", cityCode);
        HttpManager.request(keyUserInfo, "https://app.example/api/auth/token", UserInfoModel.class)
                .isBindToLifecycle(false)//是否绑定了生命周期
                .putParams(params)
                .execute(this);
    }


    private void requestLogout() {
        showTip("正在加载",mTvName);
        HashMap<String, String> params = new HashMap<>();

        // Logout is a DELETE on the token endpoint. load does not inspect the ResultModle body it
        // returns.
        HttpManager.request(keyLogout, RequestOptions.HttpMethod.Delete, "https://app.example/api/auth/token", ResultModle.class)
                .putParams(params)
                .execute(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // result.key is cast to int so it can be compared with the int request keys.
        switch ((int) (result.key)) {
            case keyLogout:
                // Any result delivered under the logout key is treated as a completed logout,
                // whatever data it carries.
                handleLogoutSuccess();
                break;
            case keyCityList:
                CityListModel model = (CityListModel) result.data;
                // A missing model or an empty city list ends the flow, and only the loading
                // indicator is dismissed.
                if (!ObjectUtils.isEmpty(model)) {
                    List<CityListModel.DataBean> dataBeans = model.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        // With exactly one city there is nothing to choose, so the token request
                        // goes out at once. A blank code in that entry stops the flow silently.
                        if (dataBeans.size() == 1) {
                            String city_code = dataBeans.get(0).getCity_code();
                            if (!ObjectUtils.isEmpty(city_code)) {
                                this.cityCode = city_code;
                                requestAuthToken();
                            }
                        } else {
                            // With several cities, the whole model goes to the chooser. Request
                            // code 102 is the code onActivityResult waits for.
                            Intent intent = new Intent();
                            intent.setClass(activity, SelectCityActivity.class);
                            intent.putExtra("selectType", 2);
                            intent.putExtra("cityListModel", model);
                            startActivityForResult(intent, 102);
                        }
                    }
                }

                break;
            case keyUserInfo:
                UserInfoModel userInfoModel = (UserInfoModel) result.data;
                if (!ObjectUtils.isEmpty(userInfoModel)) {
                    // Stored in a field rather than a local because the picker callback reaches
                    // loginWithRole after load has returned.
                    userInfo = userInfoModel.getData();
                    if (!ObjectUtils.isEmpty(userInfo)) {
                        List<UserInfoModel.GroupListData> group_list = userInfo.getGroup_list();
                        if (!ObjectUtils.isEmpty(group_list)) {
                            // One group logs in directly; two or more open a picker; an empty
                            // group list shows a no-permission toast.
                            if (group_list.size() == 1) {
                                loginWithRole(group_list.get(0).getGid(), group_list.get(0).getGname());
                            } else {
                                showGroupPicker(group_list, "选择角色", 1);
                            }
                        } else {
                            ToastUtils.showToast("暂无权限登录");
                        }
                    }
                }
                break;
        }
    }

    private void handleLogoutSuccess() {
        //清除数据返回登录页面
        CustomToast.showToast(getContext(), "退出成功");
        // In-flight requests are cancelled before the user data is cleared.
        HttpManager.cancelAll();
        // city_code is read before clearUserData and written back afterwards, so the last city
        // survives logout while the rest of the user data is wiped. For example, a stored code X
        // is X again after the clear.
        String city_code = prefs.getString("city_code", "");
        PrefsHelper.clearUserData(getContext());
        prefs.putString("city_code", "" + city_code);
        // The host activity and every tracked activity are finished. LoginActivity then starts
        // with FLAG_ACTIVITY_NEW_TASK, because it is launched from a context rather than from a
        // running activity.
        activity.finish();
        logoutDialog.dismiss();
        ProjectApplication.getInstance().finishAllActivities();
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }


    private void loginWithRole(int gid, String content) {
        // Without a token response there is nothing to store, so the call does nothing.
        if (ObjectUtils.isEmpty(userInfo)) {
            return;
        }
        String userId = "" + userInfo.getUid();
        String token = userInfo.getAccess_token();
        String user_company = userInfo.getCompany();
        String user_name = userInfo.getName();
        String user_team = userInfo.getBanzu();
        String city_db = userInfo.getCity_db_name();
        String image_url = userInfo.getImage_url();
        String session_id = userInfo.getSession_id();


        // gid 8 gets a toast and no navigation, and the stored session, profile, user_role,
        // userType and city_code are left as they were.
        if (gid == 8) {
            CustomToast.showSingletonToast(activity, "登录失败，账号权限不满足");
        } else {
            // These writes replace the stored session and profile. user_role gets the chosen group
            // name and userType gets its gid.
            prefs.putString("REQ_TOKEN", token);
            prefs.putString("USER_ID", "" + userId);
            prefs.putString("user_name", "" + user_name);
            prefs.putString("user_company", "" + user_company);
            prefs.putString("user_icon", "" + image_url);
            prefs.putString("session_id", "" + session_id);
            prefs.putString("city_db_name", "" + city_db);
            prefs.putString("user_team", "" + user_team);
            PrefsHelper.putInt(activity, "LOGIN_TYPE", 1);
            prefs.putString("user_role", "" + content);
            prefs.putInt("userType", gid);
            prefs.putString("city_code", cityCode);
            // Runs after the preference writes, so anything it reads from preferences sees the new
            // session.
            RequestParams.addCommonParams();
            // The activity stack is torn down and MainActivity starts fresh in a new task.
            activity.finish();
            ProjectApplication.getInstance().finishAllActivities();
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * 显示角色选择列表
     *
     * @param type 1.角色
     */
    private void showGroupPicker(final List<UserInfoModel.GroupListData> list, String title, final int type) {
        // Names are added in list order, so the picker position pos indexes straight back into
        // list to find the gid.
        final List<String> beans = new ArrayList<>();
        for (UserInfoModel.GroupListData bean : list) {
            String text = bean.getGname();
            beans.add(text);
        }
        // The picker opens with its first entry selected; the title passed in is applied last.
        pickerDialog = new OptionPickerBuilder(activity)
                .setItems(beans)
                .setSelectedIndex(0)
                .setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {

                    @Override
                    public void onSelect(String text, int pos) {
                        // Only type 1 acts on a selection; any other type value leaves the picker
                        // without effect.
                        if (type == 1) {
                            int gid = list.get(pos).getGid();
                            String content = list.get(pos).getGname();
                            loginWithRole(gid, content);
                        }
                    }

                    // Cancelling leaves the current session untouched.
                    @Override
                    public void onCancel() {
                    }
                })
                .setTitle(title)
                .build();
        pickerDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flow continues only for request 102 returning the chooser's own result code; data is
        // read only in that case.
        if (requestCode == 102 && resultCode == SelectCityActivity.resultCode) {
            cityCode = data.getStringExtra("city_code");
            String city_db = data.getStringExtra("city_db");
            // A blank city code ends the flow without sending a request.
            if (!ObjectUtils.isEmpty(cityCode)) {
                requestAuthToken();
            }
        }
    }
}

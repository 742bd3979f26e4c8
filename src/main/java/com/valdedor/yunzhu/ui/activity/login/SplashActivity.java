/*
 * Launch screen that either asks for privacy consent or waits briefly before routing the user. A
 * stored "IS_LOOK_PRIVACY" flag, true by default, decides which: when true, a dialog lists five
 * permission descriptions. Agreeing clears the flag, starts a two-second timer and initialises the
 * SDKs, and refusing keeps the flag and closes every activity. When the timer fires, navigateNext
 * picks the guide, login or main screen from stored values. load(LoadResult) handles a user-info
 * response with key 1 by saving the token and user id.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.content.Intent;
import android.view.View;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.DelayedTask;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.JurisdictionModel;
import com.valdedor.yunzhu.model.UserInfoModel;
import com.valdedor.yunzhu.views.PrivacyHintDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements DataLoader {

    /**
     * Request key that load(LoadResult) checks before treating the data as a UserInfoModel.
     */
    private final int initialType = 1;

    private List<JurisdictionModel> jurisdictionList = new ArrayList<>();
    /**
     * Pending splash delay. It is non-null only while waiting, so onDestroy cancels only a task
     * that has not yet run.
     */
    private DelayedTask.CancelableTask splashTimer;
    private PrivacyHintDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void load() {
        // An unset flag reads as true, so a fresh install always shows the dialog.
        boolean privacy = PrefsHelper.getBoolean(activity, "IS_LOOK_PRIVACY", true);
        if (privacy) {
            // build the permission descriptions
            buildJurisdictionList();
            // show privacy dialog
            showPrivacyDialog();
        } else {
            // wait on the splash screen, then navigate
            startSplashTimer();
        }
    }

    /**
     * Each call replaces splashTimer with a new 2000 ms task.
     */
    private void startSplashTimer() {
        splashTimer = DelayedTask.scheduleDelayed(new Runnable() {
            @Override public void run() {
                splashTimer = null;
                // start activity
                navigateNext();
            }
        }, 2000L);
    }

    /**
     * Appends without clearing, so each call adds five entries; the order added is the order
     * passed to the dialog.
     */
    private void buildJurisdictionList() {
        JurisdictionModel jum0 = new JurisdictionModel();
        jum0.setName("摄像头（相机）权限");
        jum0.setDescribe("用于您进行拍照投诉举报，扫码登录，拍摄头像");
        JurisdictionModel jum1 = new JurisdictionModel();
        jum1.setName("相册权限");
        jum1.setDescribe("用于您进行拍照投诉举报上传图片，上传头像");
        JurisdictionModel jum2 = new JurisdictionModel();
        jum2.setName("通知");
        jum2.setDescribe("用于您及时推送工资、考勤、公告等消息相关的重要提醒");
        JurisdictionModel jum3 = new JurisdictionModel();
        jum3.setName("读取/写入存储设备权限");
        jum3.setDescribe("用于您进行保存投诉图片，软件更新等");
        JurisdictionModel jum4 = new JurisdictionModel();
        jum4.setName("自启动");
        jum4.setDescribe("用于消息通知，及时推送工资，考勤公告等相关重要提醒");
        jurisdictionList.add(jum0);
        jurisdictionList.add(jum1);
        jurisdictionList.add(jum2);
        jurisdictionList.add(jum3);
        jurisdictionList.add(jum4);
    }

    private void navigateNext() {
        // Checks run in order. A first install goes to the guide even if a login is stored, and a
        // missing phone or token goes to login. Only when both are present does it open
        // MainActivity.
        boolean isFirst = PrefsHelper.getBoolean(activity, "IS_FIRST_INSTALLATION", true);
        String phone = PrefsHelper.getString(activity, "PHONE_NUM");
        String token = PrefsHelper.getString(activity, "REQ_TOKEN");
        PrefsHelper.getString(activity, "USER_ID");
        if (isFirst) {
            ActivityLauncher.startActivity(activity, FirstGuideActivity.class);
            finish();
        } else if (ObjectUtils.isEmpty(phone) || ObjectUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    //    DataLoader
    @Override
    public void load(LoadResult result) {
        if (!result.success) {
            return;
        }

        int key = (Integer) result.key;

        // A user-info response saves the token and user id before choosing where to go.
        if (key == initialType) {
            UserInfoModel infoModel = (UserInfoModel) result.data;
            String uid = "" + infoModel.getData().getUid();
            String accessToken = infoModel.getData().getAccess_token();
            //            保存userToken
            prefs.putString("REQ_TOKEN", accessToken);
            prefs.putString("USER_ID", "" + uid);
            List<Integer> gidList = infoModel.getData().getGid();
            // The first group id is saved as "userType" before opening the main screen. An empty
            // list shows a toast, skips saving userType and then still opens MainActivity below.
            if (gidList.size() > 0) {
                int gid = gidList.get(0);
                prefs.putInt("userType", gid);
                ActivityLauncher.startMainActivity(this);
                finish();
                return;
            } else {
                ToastUtils.showToast("接口返回有误");
            }

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void showPrivacyDialog() {
        // Created once and reused if the dialog is shown again.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyHintDialog(activity);
        }
        privacyDialog.setTitleText("隐私协议")
                .setJurisdictions(jurisdictionList)
                .setCancelText("拒绝")
                .setConfirmText("同意")
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refusing keeps the flag true so the dialog returns on the next launch.
                        // Pending HTTP requests are cancelled before every activity is closed.
                        PrefsHelper.putBoolean(activity, "IS_LOOK_PRIVACY", true);
                        HttpManager.cancelAll();
                        privacyDialog.dismiss();
                        activity.finish();
                        ProjectApplication.getInstance().finishAllActivities();
                    }
                })
                .setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Agreeing stores false so later launches skip the dialog and go straight
                        // to the timer.
                        PrefsHelper.putBoolean(activity, "IS_LOOK_PRIVACY", false);
                        // splash for 2 seconds
                        startSplashTimer();
                        privacyDialog.dismiss();
                        ProjectApplication.getInstance().initSdks(true);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops navigateNext from starting a new screen after this one is destroyed.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }
}

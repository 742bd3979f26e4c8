/*
 * Base screen for the app's activities. onCreate runs a fixed setup order: portrait lock and
 * status bar, registration with the application and ActivityStack, layout inflation and
 * ButterKnife binding, a one-time onFirstLaunch per class, then the subclass hooks initData and
 * load, and optional EventBus registration; onDestroy undoes the registrations. It also supplies
 * shared loading indicators, a one-second click debounce, keyboard hiding on pause and finish, and
 * EasyPermissions result handling.
 */
package com.valdedor.yunzhu.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.LoadingDialog;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.lifecycle.ActivityStack;
import com.solsarex.xtool.lifecycle.Screen;
import com.solsarex.xtool.utils.PrefsStore;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.SoftInputHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements Screen, EasyPermissions.PermissionCallbacks {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Static and reassigned by every onCreate, so all activities share one reference to the
     * application instance.
     */
    public static ProjectApplication app;
    protected Activity activity;
    protected CommonViewHelper loadingHelper;
    protected PrefsStore prefs;
    protected Gson gson;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.setStatusBar(this);
        app = ProjectApplication.getInstance();
        activity = this;
        ProjectApplication.getInstance().addActivity(this);
        ActivityStack.getInstance().push(this);
        // ButterKnife.bind needs the content view set first, otherwise the annotated views cannot
        // be found.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (gson == null) {
            gson = new Gson();
        }
        // First-launch flags are keyed by class simple name in the "SOLSAREX" store. Classes with
        // the same simple name share one flag.
        prefs = new PrefsStore(this, "SOLSAREX");
        String tagName = this.getClass().getSimpleName();
        // The stored flag defaults to true, so the first onCreate for a class runs onFirstLaunch
        // and then writes false.
        if (prefs.getBoolean(tagName, true)) {
            onFirstLaunch();
            prefs.putBoolean(tagName, false);
        }
        // initData runs before loadingHelper exists; load runs after it, so only load and later
        // code may use the loading methods.
        initData(savedInstanceState);
        loadingHelper = new CommonViewHelper(activity);
        loadingHelper.dismissLoading();
        load();
        // The isRegistered check avoids registering twice; onDestroy unregisters under the same
        // isEventBusEnabled condition.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Both arguments are ignored: every transition, including the one requested in finish,
        // uses the platform fade-in and fade-out.
        super.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void onFirstLaunch() {
    }


    /**
     * 设置是否注册消息
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 显示菊花
     *
     * @param tip  描述
     * @param view 加载的布局
     */
    public void showTip(String tip, View view) {
        // Any earlier dialog or helper indicator is dismissed first so only one shows; appending
        // an empty string turns a null tip into the text null.
        dismissLoading();
        loadingHelper.showLoading(activity,tip+"",view);
    }

    public void showLoading() {
        dismissLoading();
        LoadingDialog.show(activity, false, getResources().getString(R.string.com_loading));
    }

    public void showLoadingMessage(String dialogMessage) {
        dismissLoading();
        LoadingDialog.show(activity, false, dialogMessage+"");
    }

    public void dismissLoading() {
        loadingHelper.dismissLoading();
        LoadingDialog.close();
    }

    @Override
    public void finish() {
        SoftInputHelper.hideSoftInput(getWindow().getDecorView());
        super.finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToast("用户授权失败");

        // The settings dialog appears only when a permission was permanently denied; otherwise
        // only the toast shows.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRequestCode(16061)
                    .setPositiveButton("前往设置")
                    .setRationale("开启相关权限" + "，才能正常使用此功能哦！")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    long lastClickTime = 0;

    /**
     * Allows one click per second: after an allowed click at 5000 ms, a click at 5600 returns
     * false and one at 6000 returns true. Rejected clicks do not restart the window.
     */
    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press records RESULT_CANCELED on the application and closes any loading
        // indicator before default handling.
        app.setKeyDownState(Activity.RESULT_CANCELED);
        dismissLoading();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // The activity is removed both from the static activityList and through removeActivity,
        // matching the addActivity call in onCreate.
        ProjectApplication.activityList.remove(this);
        HttpManager.cancel();
        SoftInputHelper.fixInputMethodLeak();
        ProjectApplication.getInstance().removeActivity(this);
        ProjectApplication.getInstance().notifyDestroyed(this);
        ActivityStack.getInstance().remove(this);
        if (isEventBusEnabled()) {
            unregisterEventBus();
        }

    }

    private void unregisterEventBus() {
        try {
            // Exceptions during unregistering are only printed.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData(Bundle savedInstanceState) {
    }

}

/*
 * Screen for fast clock-in and clock-out. It shows today's lunar date and the current address, and
 * keeps a "latitude,longitude" string up to date from the location SDK. A timer started in
 * onResume repeatedly stops the location client, and a handler message restarts it 2.5 s later;
 * the listener stores each fix and stops the client once an address is known. Users with userType
 * 2 are sent on to a team-based clock-in screen built from the team list that loadTeams fetches.
 * Other users punch directly through submitClockIn. Both network results come back to
 * load(LoadResult), told apart by keys 1 and 2.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.LunarUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 极速打卡
 */
public class HighSpeedClockActivity extends BaseActivity implements DataLoader {

    /**
     * These view fields are filled by the generated binding class and are nulled again by its
     * unbind.
     */
    @BindView(R.id.tv_clock_in_date) TextClock mTcDate;//打卡时间
    @BindView(R.id.tv_clock_in_address) TextView mTvAddress;//打卡地址
    @BindView(R.id.tv_lunar_ca) TextView mTvLunar;//农历日期
    @BindView(R.id.tv_punch_in) Button mBtnPunIn;//上班打卡
    @BindView(R.id.tv_punch_out) Button mBtnPunOut;//下班打卡
    private TitleBarHelper titleBar;
    private String worker_id;
    private int userType;
    /**
     * startLocation creates a new client each time and stopLocation sets this back to null, so it
     * is null between a stop and the next restart.
     */
    public LocationClient locationClient = null;
    /**
     * Built by initLocationOption and handed to every client that startLocation creates.
     */
    private LocationClientOption option  ;
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Any message sent here restarts location; only what = 1 is ever posted, by RefreshTask, and
     * removed, in onStop, ToReposition and onDestroy.
     */
    private  Handler handler;
    private Timer timer;
    private HighSpeedClockActivity.RefreshTask refreshTask;
    private Calendar calendar;
    /**
     * Set by the listener as "latitude,longitude", e.g. "31.2304,121.4737"; it stays null until
     * the first fix, and both punch paths stop while it is empty.
     */
    private String latitude;
    private MakeSureDialog dialog;
    /**
     * Subtracting one maps these to the clockType codes, so check-in becomes 0 and check-out
     * becomes 1.
     */
    private final int checkInType = 1;
    private final int checkOutType = 2;
    /**
     * Sent with the app-settings request and compared in onActivityResult to recognise the return
     * from settings.
     */
    private int requestCode=1;
    private WorkProjectModel workProject;
    /**
     * Starts empty so the size checks work before the team response arrives; load(LoadResult)
     * replaces it with the response's list.
     */
    private List<WorkProjectModel.DataBean> teams = new ArrayList<>();
    private int clockType = 0;//打卡类型 0：上班,1:下班
    private IntentFilter timeFilter;
    private TimeTickReceiver timeReceiver;


    @Override
    public int getLayoutId() {
        return R.layout.activity_high_speed_clock;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftVisibility(View.VISIBLE).setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitleText("极速打卡").setRightText("考勤日报")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showToast(activity, "前网络不可用，请检查网络");
                            return;
                        }
                        if (userType == 2) {
                            if (ObjectUtils.isEmpty(workProject)) {
                                showMessage("您暂时无法使用极速打卡功能，<br/> 请联系管理员分配权限！");
                                return;
                            }
                            if (teams.size() <= 0) {
                                showMessage("您暂时无法使用极速打卡功能，<br/> 请联系管理员分配权限！");
                                return;
                            }
                            Intent intent = new Intent();
                            if (teams.size() > 1) {
                                intent.setClass(activity, SelectTeamActivity.class);
                                intent.putExtra("clockType", 3);//极速打卡标记
                                intent.putExtra("mList",workProject);
                                startActivity(intent);
                            } else if (teams.size() == 1) {
                                intent.setClass(activity, ClockInRecordActivity.class);
                                intent.putExtra("team_id", "" + teams.get(0).getId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("暂无班组");
                            }
                        }
                    }
                });
        worker_id = getIntent().getStringExtra("worker_id");
        // userType comes from preferences with a default of 0; only the value 2 selects the
        // team-based flow, and every other value takes the worker path.
        userType = prefs.getInt("userType", 0);
        // Chooses the two button backgrounds by time of day; TimeTickReceiver repeats the same
        // choice every minute so they follow the clock.
        if (DateUtils.isMorning()) {
            mBtnPunIn.setBackground(getDrawable(R.drawable.punch_out));
            mBtnPunOut.setBackground(getDrawable(R.drawable.punch_in));
        } else {
            mBtnPunIn.setBackground(getDrawable(R.drawable.punch_in));
            mBtnPunOut.setBackground(getDrawable(R.drawable.punch_out));
        }
        // Calendar months start at zero, so one is added before the lunar conversion; for example
        // March has MONTH 2 and is passed as 3.
        calendar = Calendar.getInstance();
        //农历
        String dateString = LunarUtils.getLunarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        if (!ObjectUtils.isEmpty(dateString)) {
            mTvLunar.setText(dateString);
        }
        //检查定位权限
        if (!hasLocationPermission()) {
            showPermissionDialog();
        }
        if (userType == 2) {
            // The request is asynchronous; until key 1 comes back, workProject is null and every
            // team action shows the no-permission message.
            loadTeams();
            titleBar.setRightVisibility(View.VISIBLE);
        }else {
            titleBar.setRightVisibility(View.GONE);
        }
        // This only builds the options and the handler; nothing starts locating until RefreshTask
        // posts to the handler after onResume.
        initLocationOption();
        //动态注册广播recevicer
        registerTimeReceiver();

    }

    /***
     * @method 注册时间更新广播
     */
    private void registerTimeReceiver() {
        timeFilter = new IntentFilter();
        //每一分钟更新一次的广播
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        //时区变化的广播
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        //系统时间改变的广播
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeReceiver = new TimeTickReceiver();
        // Registered once in load and unregistered in onDestroy.
        registerReceiver(timeReceiver, timeFilter);
    }

    /**
     * 检查是否已授予定位权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasLocationPermission() {
        // Uses the Activity permission check added in API 23, which is why the method is annotated
        // for that level.
        int checkPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    @OnClick
    public void OnClick(View view) {
        // Checks run in this order: network, location permission, then the checks for the user's
        // role; each failure shows a message and returns before anything is started.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(activity, "前网络不可用，请检查网络");
            return;
        }
        if (!hasLocationPermission()){//检查定位权限
            showPermissionDialog();
            return;
        }
        // The team path does not submit a punch itself. It forwards the clock type, the
        // coordinates and the project to the next screen.
        if (userType == 2) {
            if (ObjectUtils.isEmpty(workProject)){
                showMessage("您暂时无法使用极速打卡功能，<br/> 请联系管理员分配权限！");
                return;
            }
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.tv_punch_in://上班
                    // Sends clockType 0 for the check-in button; for the check-out button it is
                    // checkOutType - 1 = 1.
                    intent.putExtra("clockType", checkInType-1);
                    break;
                case R.id.tv_punch_out://下班
                    intent.putExtra("clockType", checkOutType-1);
                    break;
            }
            // The intent is already built, but nothing is started without a location fix.
            if (ObjectUtils.isEmpty(latitude)) {
                CustomToast.showToast(activity, "定位中，请稍后。。。");
                return;
            }
            intent.putExtra("latitude", latitude);
            intent.putExtra("mList",workProject);
            // With several teams the user picks one in SelectTeamActivity; with exactly one,
            // ClockInActivity gets its id as a string (42 becomes "42"); with none, the method
            // returns before startActivity, which would otherwise have no target class.
            if (teams.size()>1){
                intent.setClass(activity,SelectTeamActivity.class);
                intent.putExtra("mList",workProject);
            }else if (teams.size()>0){
                  if (teams.size() == 1) {
                      intent.setClass(activity,ClockInActivity.class);
                      intent.putExtra("team_id", "" + teams.get(0).getId());
                  }else {
                      ToastUtils.showToast("暂无班组");
                  }
            }else {
                showMessage("您暂时无法使用极速打卡功能，<br/> 请联系管理员分配权限！");
                return;
            }
            startActivity(intent);
        }else {//工人端
            // A fix is required before the worker punch is sent, although the request itself
            // carries only the check type and the worker id.
            if (ObjectUtils.isEmpty(latitude)) {
                CustomToast.showToast(activity, "定位中，请稍后。。。");
                return;
            }
            switch (view.getId()) {
                case R.id.tv_punch_in://上班
                    clockType = checkInType-1;
                    break;
                case R.id.tv_punch_out://下班
                    clockType = checkOutType-1;
                    break;
            }
            // submitClockIn reads the clockType set just above.
            submitClockIn();
        }
    }

    /**
     * 初始化定位参数
     */
    private void initLocationOption() {
        // Called again from ToReposition, so each call builds a fresh option object and a fresh
        // handler.
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选定位模式：高精度模式
        option.setCoorType("bd09ll");// 设置百度坐标系统
        // A 1000 ms span makes the SDK report about once a second until it is stopped; the
        // listener stops it as soon as an address arrives.
        option.setScanSpan(1000);// 设置发起定位请求的时间间隔，单位毫秒
        option.setOpenGps(true);             //设置是否使用GPS
        option.setLocationNotify(true);// 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);// 设置stop时是否不杀死定位进程
        option.SetIgnoreCacheException(false);    //设置是否忽略缓存异常
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);          //设置WiFi有效时间
        option.setEnableSimulateGps(false);// 设置是否启用仿真GPS
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);// 设置地址信息是否包含手机位置描述
        //收到消息后重新开始定位
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                HighSpeedClockActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startLocation();

                    }
                });
            }
        };
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Uses a new client on every start because stopLocation throws the old one away; the
        // listener is registered before start so the first result reaches it.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        // 注册定位回调
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Once the client is gone, further calls do nothing, which lets onStop, onDestroy and
        // RefreshTask all call this.
        if (locationClient != null) {
            locationClient.setLocOption(null);
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //定时器每3秒重新定位一次
        timer = new Timer();
        if (timer != null) {
            timer.schedule(new HighSpeedClockActivity.RefreshTask(), 1000, 3000);
        }
    }

    @Override
    protected void onStop() {
        // Cancels the timer, drops any pending restart and stops the client, so no location work
        // runs while the screen is hidden; onResume builds a new timer.
        timer.cancel();
        handler.removeMessages(1);
        stopLocation();
        super.onStop();
    }

    /**
     * 获取班组信息
     */
    private void loadTeams() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Key 1 sends the response to the team branch of load(LoadResult).
        HttpManager.request(1, "https://service.example/api/speed_punch/teams", WorkProjectModel.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
    }

    /***
     * @method 工人端打卡
     */
    private void submitClockIn() {
        // Hidden again at the start of load(LoadResult), whatever the outcome.
        LoadingDialog2.showLoading(activity);
        HashMap<String, Object> params = new HashMap<>();
        if (clockType == 0) {//上班
            params.put("check_type", "check_in");
        } else {//下班
            params.put("check_type", "check_out");
        }
        params.put("worker_id", "" + worker_id);
        // Key 2 sends the response to the punch branch of load(LoadResult).
        HttpManager.request(2, "https://service.example/api/worker/punch", ModelBaseData.class)
                .putParams(params).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Both indicators are dismissed before the success check so that a failed request does not
        // leave them on screen; failures then return with no message.
        dismissLoading();
        LoadingDialog2.hideLoading(activity);
        if (!result.success) {
            return;
        }
        // The key set on each request picks the branch: 1 for teams, 2 for the punch.
        switch ((int) result.key) {
            case 1://获取班组
                workProject = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(workProject)) {
                    teams = workProject.getData();
                } else {
                    ToastUtils.showToast("暂无班组信息");
                }
                break;
            case 2: //打卡
                ModelBaseData baseData = (ModelBaseData) result.data;
                if (!ObjectUtils.isEmpty(baseData)){
                    loadingHelper.showToast(activity,"打卡成功",true);
                }
                // Closes the screen after any successful punch response, even when its data is
                // empty.
                finish();
                break;
        }
    }

    private void showMessage(String msg){
        // One dialog is shared with showPermissionDialog; each call resets its title and buttons
        // before showing it.
        if (dialog == null) dialog = new MakeSureDialog(activity);
        dialog.setTitleText(msg).setLeftVisible(false).setRightText("确定").
                setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void ToReposition(View view) {
        // Shows a placeholder address until the next fix; the restart itself comes from the
        // running timer.
        mTvAddress.setText("重新定位中。。。");
        if (!hasLocationPermission()) {//检查定位权限
            showPermissionDialog();
            return;
        }
        // Removes the pending restart from the old handler before initLocationOption replaces it;
        // otherwise that message would still restart location.
        handler.removeMessages(1);
        initLocationOption();
    }

    /**
     * One listener instance is registered on every client that startLocation creates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            double latitude = location.getLatitude(); //获取定位结果纬度参数
            double longitude = location.getLongitude(); //获取定位结果经度参数
            String province = location.getProvince(); //获取定位结果省份参数
            String city = location.getCity();  //获取定位结果城市
            String district = location.getDistrict(); //获取定位结果县区
            String street = location.getStreet(); //获取定位结果街道
            String locationDescribe = location.getLocationDescribe();//定位结果的地址描述信息
            int locType = location.getLocType();
            String addStr = location.getAddrStr();// 地址信息描述
            String country=location.getCountry();//获取定位结果国家参数
            // Reads the field once so that the null check and the stop both use the same client.
            LocationClient client = locationClient;
            // Stops as soon as an address string is present; until then the client keeps reporting
            // every second.
            if (!ObjectUtils.isEmpty(addStr) && client != null) {
                client.stop();
            }
            // Stored even when no address came with the fix, e.g. 31.2304 and 121.4737 become
            // "31.2304,121.4737".
            HighSpeedClockActivity.this.latitude = "" + latitude + "," + longitude;
            mTvAddress.setText(addStr);
        }
    }

    /**
     * 设置及软件重进 获取定位权限回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches requestCode 1, which openAppSettings passed when opening the settings screen.
        if (requestCode == this.requestCode) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Restarts only an existing client; if it is null, the next timer cycle creates
                // one.
                if (locationClient != null) {
                    //开始定位
                    locationClient.start();
                }
            }
        }
    }

    /**
     * 提示开启定位权限
     */
    private void showPermissionDialog() {
        if (dialog == null) dialog = new MakeSureDialog(activity);
        // The "settings" button opens this app's settings page with requestCode, so
        // onActivityResult checks the permission again on return.
        dialog.setTitleText("需要获取您的位置信息<br/>请至“设置>本应用>位置”开启").setLeftVisible(false).setLineVisible(true)
                .setLeftText("取消").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).setRightText("设置").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppSettings(activity, requestCode);
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * open the settings of this App
     *
     * @param activity    context
     * @param requestCode requestCode
     */
    public void openAppSettings(Activity activity, int requestCode) {
        try {
            PackageManager manager = activity.getPackageManager();
            // Looks up the package name to build the "package:<name>" uri; if the lookup fails,
            // the exception is only printed.
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + info.packageName);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the Timer's background thread and stops the client; the restart is posted to the
     * handler with a 2.5 s delay.
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            stopLocation();
            handler.sendEmptyMessageDelayed(1, 2500);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and purges the timer, then clears the field.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        if (handler != null){
            handler.removeMessages(1);
        }
        stopLocation();
        // Matches the registration made in registerTimeReceiver.
        unregisterReceiver(timeReceiver);
    }

    class TimeTickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_TIME_TICK sets flag 0; time-zone and time-changed broadcasts reach the
            // default case and change nothing.
            int flag=-1;
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    flag=0;
                    break;
            }
            switch (flag){
                case 0:
                    // Same background rule as in load: the choice is swapped before noon.
                    if (DateUtils.isMorning()) {
                        mBtnPunIn.setBackground(getDrawable(R.drawable.punch_out));
                        mBtnPunOut.setBackground(getDrawable(R.drawable.punch_in));
                    } else {
                        mBtnPunIn.setBackground(getDrawable(R.drawable.punch_in));
                        mBtnPunOut.setBackground(getDrawable(R.drawable.punch_out));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}

/*
 * Application subclass that stores itself as a static singleton in onCreate and keeps a static
 * list of live activities that BaseActivity adds to and removes from. onCreate initializes the
 * push and map SDKs only when the stored IS_LOOK_PRIVACY preference is false; initConfig passes
 * the debug flag, a root directory name and a custom status interaction to the shared library.
 * Several exit methods finish the listed activities, and two of them also end the process.
 */
package com.valdedor.yunzhu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.solsarex.xtool.App;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.StatusInteractionHolder;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.service.DemoIntentService;
import com.valdedor.yunzhu.service.DemoPushService;
import com.valdedor.yunzhu.status.StatusInteractionFactory;

import java.util.ArrayList;
import java.util.List;

public class ProjectApplication extends App {
    private static ProjectApplication instance;

    /**
     * Ordered by insertion, so the last element is the most recently added activity still listed.
     */
    public static List<Activity> activityList = new ArrayList<Activity>();


    public int keyDownState = 0;


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized ProjectApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public void setKeyDownState(int keyDownState) {
        this.keyDownState = keyDownState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The preference defaults to true, so with no stored value the SDKs are not initialized
        // here.
        initSdks(  !PrefsHelper.getBoolean(instance,"IS_LOOK_PRIVACY" ,true));
    }

    public void initSdks(boolean isInit){
        if (isInit){
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

            SDKInitializer.initialize(this);
            // 设置坐标系为百度经纬度
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }
    }


    @Override
    protected void initConfig() {
        com.solsarex.xtool.AppConfig.debugEnabled = AppConfig.DEBUG;
        com.solsarex.xtool.AppConfig.rootDirOverride = "com.example.app";

        /**
         * 自定义status interaction
         */
        StatusInteractionHolder statusHolder = new StatusInteractionHolder();
        statusHolder.statusInteraction = StatusInteractionFactory.getStatusInteraction();
        HttpManager.setStatusHolder(statusHolder);
    }

    /**
     * 退出app
     */
    public void finishAllActivities() {
        for (Activity activity : activityList) {
            // An activity embedded in a parent finishes its parent instead.
            if (activity.getParent() == null) {
                activity.finish();
            } else {
                activity.getParent().finish();
            }
        }
        System.gc();
        // Kills the app's own process once every activity in the list has been asked to finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取栈顶activity
     */
    public static Activity getTopActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }

    /**
     * 向堆栈中添加activity
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /***
     * 从堆栈移除activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityList.contains(activity)) {
            // Finishes the activity if needed and removes it from the list; an activity that is
            // not in the list is left untouched, even if it is still running.
            if (!activity.isFinishing()) {
                activity.finish();
            }
            activityList.remove(activity);
        }
    }


    public void finishAllActivitiesSafely() {
        try {
            for (Activity activity : activityList) {
                if (activity != null) {
                    // Only finishes activities; the list itself is not cleared here and the
                    // process keeps running.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 完全退出系统
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the process exits even if finishing an activity throws.
            System.exit(0);
        }
    }


}

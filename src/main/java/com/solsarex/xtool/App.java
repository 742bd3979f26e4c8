package com.solsarex.xtool;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.solsarex.xtool.http.HttpManager;

/**
 * 库的 Application 基类：保存全局 Context，先让子类 initConfig，再初始化网络层。
 */
public abstract class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        initConfig();
        HttpManager.init(this);
    }

    protected abstract void initConfig();

    /**
     * 页面销毁时取消它发出的、与生命周期绑定的请求。
     */
    public void notifyDestroyed(Object owner) {
        OkGo.getInstance().cancelTag(owner);
    }
}

/*
 * Exposes three methods to page JavaScript: closing the activity, setting the title text, and
 * opening the main screen before closing. Each method only posts a Runnable to the activity's UI
 * thread, where views and the activity lifecycle must be touched.
 */
package com.valdedor.yunzhu.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;

/**
 * 网页可调用的 App 方法（与投诉网页页面用的接口同名）：关闭页面、设置标题、回到首页。
 * JS 方法在 WebView 的后台线程上被调用，界面操作都转到主线程执行。
 */
public class JsBridge {

    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closePageFmt() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void setWebTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 网页界面有两种标题栏，哪种在就设哪种
                View view = activity.findViewById(R.id.titlebar_tv);
                if (view == null) {
                    view = activity.findViewById(R.id.base_title_tv);
                }
                // instanceof is also false for null, so a screen with neither title view ignores
                // the call.
                if (view instanceof TextView) {
                    ((TextView) view).setText(title);
                }
            }
        });
    }

    @JavascriptInterface
    public void skipPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The main screen is started before finish, so the user is handed to it as this
                // activity closes.
                ActivityLauncher.startMainActivity(activity);
                activity.finish();
            }
        });
    }
}

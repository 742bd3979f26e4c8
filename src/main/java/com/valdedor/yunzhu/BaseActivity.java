/*
 * Base class for the app's activities: on creation it sets the soft-input behaviour, window
 * background and status bar, and adds itself to ProjectApplication's shared activityList, leaving
 * it again in onDestroy. It also resets the application's keyDownState on every key press and
 * hides the soft keyboard when a touch starts outside the focused EditText.
 */
package com.valdedor.yunzhu;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, and reassigned by every activity's onCreate to the same application singleton.
     */
    public static ProjectApplication application;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(//当有activity中有editeText时
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | //默认隐藏键盘
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        application = ProjectApplication.getInstance();
        mContext = this;
        // Paired with the removal in onDestroy; ProjectApplication uses this list to find the top
        // activity and to finish all activities.
        ProjectApplication.activityList.add(this);
        mContext = this;
        initStatusBar();
        getWindow().setBackgroundDrawableResource(R.color.color_f2);
    }

    protected void initStatusBar(){
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏颜色
            View decorView =getWindow().getDecorView();
            // Lets content draw under the status bar, which is then coloured; on KitKat a
            // translucent status bar is requested instead, and older versions are left unchanged.
            int option =   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_000));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // 开启透明状态栏
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        application.setKeyDownState(0);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProjectApplication.activityList.remove(this);
    }

    /**
     * 点击屏幕空白区域隐藏软键盘  这里重写了dispatchTouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击非输入框的区域隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN checks the keyboard and then dispatches normally; later events in
            // the gesture skip the check.
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean shouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            // Bounds are in window coordinates and the comparisons are strict, so a touch exactly
            // on an edge counts as outside; e.g. an EditText at (100,200) sized 300x80 spans to
            // (400,280), and a touch at (50,240) returns true.
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(
                    ev.getY() < bottom);
        }
        // With no focused view, or focus on something other than an EditText, the keyboard is not
        // hidden.
        return false;
    }
}

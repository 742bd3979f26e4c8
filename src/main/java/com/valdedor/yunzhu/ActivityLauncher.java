/*
 * Static helpers that build an explicit Intent for a target activity class and start it from a
 * given Context or Activity, optionally adding extras or a request code for a result.
 */
package com.valdedor.yunzhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;

/**
 * 扩展跳转方法
 */
public class ActivityLauncher {

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context,Class<?> cls){
        Intent intent = new Intent(context,cls);
        context.startActivity(intent);
    }

    /**
     * putExtras merges the bundle's keys into the intent; a null bundle starts the activity with
     * no extras.
     */
    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle){
        Intent intent = new Intent(context,cls);
        if (bundle!=null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void startActivityForResult(Activity context, Class<?> cls, int requestCode){
        Intent intent = new Intent(context,cls);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Unlike startActivityWithBundle, the bundle is stored as one nested extra under name, so the
     * receiver must read it with that key.
     */
    public static void startActivityWithExtra(Context context, Class<?> cls, String name, Bundle bundle){
        Intent intent = new Intent(context,cls);
        if (bundle!=null)
            intent.putExtra(name,bundle);
        context.startActivity(intent);
    }

    public static void startWebView(Context context,String url,String title){
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // The web view activity receives the keys webViewUrl and webTitle; appending an empty
        // string turns a null title into the text "null".
        intent.putExtra("webViewUrl", url);
        intent.putExtra("webTitle", title+"");
        context.startActivity(intent);
    }

    public static void startWebViewForResult(Activity activity,String url,String title,int requestCode){
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        intent.putExtra("webTitle", title+"");
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startActivityForResultWithExtra(Activity context, Class<?> cls, String name, Bundle bundle, int requestCode){
        Intent intent = new Intent(context,cls);
        if (bundle!=null)
            intent.putExtra(name,bundle);
        context.startActivityForResult(intent,requestCode);
    }


}

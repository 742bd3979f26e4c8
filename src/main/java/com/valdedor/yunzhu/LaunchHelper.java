/*
 * Starts cls from context. A null bundle adds no extra, so the target's getBundleExtra(name)
 * returns null.
 */
package com.valdedor.yunzhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 带参数跳转：整个 bundle 放在 name 这一个键下，目标页用 getBundleExtra(name) 读取。
 */
public class LaunchHelper {

    public static void launch(Context context, Class<?> cls, String name, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra(name, bundle);
        }
        context.startActivity(intent);
    }
}

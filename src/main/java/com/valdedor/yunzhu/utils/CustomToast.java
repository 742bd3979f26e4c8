/*
 * Shows toasts centred on the screen in two ways. makeText and showToast build a new toast from
 * the app's toast_custom layout on every call. showSingletonToast reuses one system toast and
 * replaces its text, so repeated calls update the message on screen instead of queuing new toasts.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdedor.yunzhu.R;

public class CustomToast extends Toast {

    /**
     * Created with the first context passed to showSingletonToast and kept for later calls.
     */
    private static Toast toast;

    public static Toast makeText(Context context, CharSequence s, int duration) {
        Toast customToast = new Toast(context);
        View normalLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.toast_custom, null);
        TextView textView = normalLayout.findViewById(R.id.tv_toast_message);
        textView.setText(s);
        customToast.setView(normalLayout);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.setDuration(duration);
        return customToast;
    }

    public static void showToast(Context context, String msg) {
        Toast customToast = CustomToast.makeText(context, msg, Toast.LENGTH_SHORT);
        customToast.show();
    }

    public static void showSingletonToast(Context context, String msg) {
        // A null message is ignored and nothing is shown.
        if (msg == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    protected CustomToast() {
        super(null);
    }
}

/*
 * Puts the telephone icon at the right end of a TextView.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

public class PhoneIconHelper {

    public static void setTelIcon(Context context, TextView textView) {
        Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_tel);
        // setCompoundDrawables draws with the bounds already set, so they are set to the icon's
        // minimum size; the padding equals the icon width.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding(drawable.getMinimumWidth());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}

// Stand-in for the citypicker library's CityPickerView: a province/city/district picker, of which the app only does the set-up.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

public class CityPickerView {
    private Context context;

    /** Keeps the application context that the picker works in. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}

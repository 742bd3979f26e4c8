/*
 * Loads the DIN typeface from the app's assets folder.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface loadDinFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/dinengschrift-alternate.ttf");
    }
}

/*
 * Forwards a display request to ImageLoaderManager, reordering the arguments so the view comes
 * first.
 */
package com.solsarex.xtool.imageLoader;

import android.view.View;

public class ImageLoaderFacade {
    public static <T> void display(T host, String url, View view, int... place_error) {
        ImageLoaderManager.display(view, host, url, place_error);
    }
}

/*
 * Routes image loading and lifecycle events to the Fresco and Glide wrappers. display picks the
 * library by view type. Pause, resume and memory callbacks go to both libraries, but Glide is
 * paused or resumed only when a tag is given. init sets up Fresco only.
 */
package com.solsarex.xtool.imageLoader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.imageLoader.fresco.FrescoLoader;
import com.solsarex.xtool.imageLoader.glide.GlideLoader;

public class ImageLoaderManager {
    public static void init(Context context) {
        FrescoLoader.init(context);
    }

    public static <T, U> void display(View view, T host, U url, int... place_error) {
        // SimpleDraweeView is checked first because Fresco's view is itself an ImageView subclass
        // and would otherwise reach the Glide branch.
        if (view instanceof SimpleDraweeView) {
            FrescoLoader.load((SimpleDraweeView) view, url, place_error);
            return;
        } else if (view instanceof ImageView) {
            GlideLoader.load((ImageView) view, host, url, place_error);
            return;
        } else {
            try {
                GlideLoader.load((ImageView) view, host, url, place_error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void pauseRequests(Object... tag) {
        FrescoLoader.pause();
        // Only the first tag is passed to Glide; any further tags are ignored.
        if (!ObjectUtils.isEmpty(tag)) GlideLoader.pauseRequests(tag[0]);
    }

    public static void resumeRequests(Object... tag) {
        FrescoLoader.resume();
        if (!ObjectUtils.isEmpty(tag)) GlideLoader.resumeRequests(tag[0]);
    }

    public static void onLowMemory() {
        // An Exception from either library is printed and does not reach the caller; if Fresco
        // throws, the Glide call is skipped.
        try {
            FrescoLoader.onLowMemory();
            GlideLoader.onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onTrimMemory(int level) {
        try {
            FrescoLoader.trimMemory();
            GlideLoader.onTrimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the text after the last dot, ignoring case: a.GIF gives true and a.png gives false.
     * A url with no dot is compared as a whole.
     */
    public static boolean isGif(String url) {
        if (ObjectUtils.isEmpty(url)) return false;
        String[] s = url.split("\\.");
        if (s.length > 0) {
            String e = s[url.split("\\.").length - 1].toLowerCase();
            return e.equals("gif");
        }
        return false;
    }
}

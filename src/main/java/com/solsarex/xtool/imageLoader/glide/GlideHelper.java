/*
 * Returns Glide's lifecycle-bound request manager for each kind of owner, cast to
 * GlideRequestManager. Each cast assumes Glide creates GlideRequestManager instances; any other
 * manager type makes the cast throw ClassCastException.
 */
package com.solsarex.xtool.imageLoader.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * 获取与所属对象绑定的 RequestManager
 */
public final class GlideHelper {
    public static GlideRequestManager withContext(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager withActivity(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }


    public static GlideRequestManager withFragmentActivity(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager withSupportFragment(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @Deprecated
    public static GlideRequestManager withFragment(android.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    /**
     * Glide resolves a View to its enclosing fragment or activity where it can, and otherwise
     * falls back to the application context.
     */
    public static GlideRequestManager withView(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}

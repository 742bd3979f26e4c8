/*
 * Loads images into plain ImageViews through Glide, with each request scoped to an owner. load
 * gets the owner's manager from getRequestManager, picks a GIF or drawable builder based on the
 * model, applies the scale type and placeholder, and then starts the request with into. If the
 * owner is null, of an unknown type, or finishing, destroyed, removing or detached, there is no
 * manager and the call does nothing. pauseRequests and resumeRequests use the same owner-bound
 * manager; the memory methods act on the global Glide instance.
 */
package com.solsarex.xtool.imageLoader.glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsarex.xtool.App;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.imageLoader.ImageLoaderManager;
import com.solsarex.xtool.imageLoader.config.ImageScaleType;

/**
 * 图片加载类
 */

public class GlideLoader {
    /**
     * 加载 ImageView
     *
     * @param imageView   控件
     * @param owner       请求所属的对象（Activity、Fragment、Context 或 View）
     * @param uri         图片 uri
     * @param placeHolder 占位符
     * @param <W>         owner 类型
     * @param <L>         模型类型
     */
    public static <W, L> void load(ImageView imageView, W owner, L uri, int... placeHolder) {
        load(imageView, owner, uri, ImageScaleType.CenterCrop, placeHolder);
    }

    /**
     * 加载 ImageView
     *
     * @param imageView   控件
     * @param owner       请求所属的对象（Activity、Fragment、Context 或 View）
     * @param uri         图片 uri
     * @param scaleType   缩放方式
     * @param placeHolder 占位符
     * @param <W>         owner 类型
     * @param <L>         模型类型
     */
    public static <W, L> void load(ImageView imageView, W owner, L uri, ImageScaleType scaleType,
                                   int... placeHolder) {
        if (imageView == null) {
            return;
        }
        GlideRequestManager request = getRequestManager(owner);
        if (request == null) {
            return;
        }
        GlideRequestBuilder<? extends Drawable> builder;
        // GIF decoding is chosen only for String models that ImageLoaderManager.isGif accepts; a
        // Uri or File model takes the default drawable path.
        if (uri instanceof String && ImageLoaderManager.isGif(uri.toString())) {
            builder = request.asGif().load(uri);
        } else {
            builder = request.load(uri);
        }
        // A null scaleType applies no transform, the same as None, while any other unlisted value
        // falls back to centerCrop.
        if (scaleType != null) {
            if (scaleType == ImageScaleType.CenterCrop) {
                builder.centerCrop();
            } else if (scaleType == ImageScaleType.CenterInside) {
                builder.centerInside();
            } else if (scaleType == ImageScaleType.CircleCrop) {
                builder.circleCrop();
            } else if (scaleType == ImageScaleType.FitCenter) {
                builder.fitCenter();
            } else if (scaleType == ImageScaleType.None) {
                // 不做缩放处理
            } else {
                builder.centerCrop();
            }
        }
        // Only the first placeholder id is used, and only when it is positive; the same id also
        // serves as the error image.
        if (!ObjectUtils.isEmpty(placeHolder) && placeHolder[0] > 0) {
            builder.placeholder(placeHolder[0]).error(placeHolder[0]);
        }
        // into starts the load and binds it to the view, so a later load into the same view
        // replaces this one.
        builder.into(imageView);
    }

    /**
     * 暂停请求
     */
    public static void pauseRequests(Object owner) {
        // Only IllegalStateException is caught. A null manager, for example from a finishing
        // activity or an unknown owner type, simply means nothing is paused.
        try {
            GlideRequestManager request = getRequestManager(owner);
            if (request != null) {
                request.pauseRequests();
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 恢复请求
     */
    public static void resumeRequests(Object owner) {
        try {
            GlideRequestManager request = getRequestManager(owner);
            if (request != null) {
                request.resumeRequests();
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * 内存不足时释放内存
     */
    public static void onLowMemory() {
        // Acts on the process-wide Glide instance rather than on any single owner's requests.
        Glide.get(App.getContext()).onLowMemory();
    }

    /**
     * 按级别释放内存
     */
    public static void onTrimMemory(int level) {
        Glide.get(App.getContext()).onTrimMemory(level);
    }

    /**
     * TargetApi covers isDestroyed, which exists only from API 17; calling it on older devices
     * would throw NoSuchMethodError.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static <W> GlideRequestManager getRequestManager(W owner) {
        if (owner == null) {
            return null;
        }

        GlideRequestManager request = null;
        // FragmentActivity must be tested before Activity, and both activity types before Context,
        // because the later types are supertypes and would otherwise capture these owners with the
        // wrong lifecycle.
        if (owner instanceof FragmentActivity) {
            FragmentActivity context = (FragmentActivity) owner;
            // An activity that is finishing or destroyed gets null here, so load and pause do
            // nothing instead of attaching a request to a dead lifecycle.
            if (context.isFinishing() || context.isDestroyed()) {
                return null;
            }
            request = GlideHelper.withFragmentActivity(context);
        } else if (owner instanceof Activity) {
            Activity context = (Activity) owner;
            if (context.isFinishing() || context.isDestroyed()) {
                return null;
            }
            request = GlideHelper.withActivity(context);
        } else if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            // A fragment that is being removed or is detached is treated like a dead activity.
            if (fragment.isRemoving() || fragment.isDetached()) {
                return null;
            }
            request = GlideHelper.withFragment(fragment);
        } else if (owner instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) owner;
            if (fragment.isRemoving() || fragment.isDetached()) {
                return null;
            }
            request = GlideHelper.withSupportFragment(fragment);
        } else if (owner instanceof Context) {
            request = GlideHelper.withContext((Context) owner);
        } else if (owner instanceof View) {
            request = GlideHelper.withView((View) owner);
        }
        return request;
    }
}

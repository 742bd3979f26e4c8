/*
 * Loads images into ImageViews with Glide. Most loaders read the token stored under REQ_TOKEN and
 * send it as an access_token cookie header, and most also skip the memory and disk caches so each
 * load goes back to the source. The loaders differ in transform (rounded corners, circle crop,
 * fitCenter) and placeholder image. loadLocalFile, loadUrl and loadUrlWithoutCrossFade send no
 * header.
 */
package com.solsarex.xtool.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solsarex.xtool.App;
import com.solsarex.xtool.R;
import com.solsarex.xtool.common.DensityUtils;

import java.io.File;

/**
 * Glide图片加载工具类
 */
public class GlideLoader {

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param url 图片URL
     * @param imageview 目标ImageView
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageview) {
        // 创建圆角变换
        RoundedCorners roundedCorners = new RoundedCorners(4);
        
        // 配置Glide请求选项
        new RequestOptions();
        // RoundedCorners takes its radius in pixels, so 4 is a fixed pixel radius that looks
        // smaller on denser screens. The overload below converts from dp instead.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_photo_nopicture)
                .error(R.mipmap.pic_photo_nopicture);
                
        // 获取认证令牌
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        
        // 创建带认证信息的Glide URL
        Glide.with(context).load(new GlideUrl(url, 
            new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build()
        ))
        .apply(requestOptions)
        .into(imageview);
    }
    
    /**
     * 加载带自定义圆角的图片
     *
     * @param context 上下文
     * @param url 图片URL
     * @param imageview 目标ImageView
     * @param dp 圆角大小（dp）
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageview, int dp) {
        // 创建自定义圆角变换
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dp2px(context, dp));
        
        // 配置Glide请求选项
        new RequestOptions();
        // Same request as the four-pixel overload except the radius, which is dp converted through
        // DensityUtils.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_photo_nopicture)
                .error(R.mipmap.pic_photo_nopicture);
                
        // 获取认证令牌
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        
        // 创建带认证信息的Glide URL
        Glide.with(context).load(new GlideUrl(url,
            new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build()
        ))
        .apply(requestOptions)
        .into(imageview);
    }

    public static void loadCroppedImage(Context context, String url, ImageView imageview) {
        new RequestOptions();
        // CircleCrop crops to a circle, and the photo placeholder is shown both while loading and
        // on failure.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_photo_nopicture)
                .error(R.mipmap.pic_photo_nopicture);
        // The token is read on each call, so a token changed in preferences applies to the next
        // load. It is attached through LazyHeaders as a 'cookie' header with value 'access_token='
        // plus the token.
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        Glide.with(context).load(new GlideUrl(url, new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build())).apply(requestOptions).into(imageview);
    }

    public static void loadPlainImage(Context context, String url, ImageView imageview) {
        // No transform, and the pic_nopicture placeholder replaces the photo one.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        Glide.with(context).load(new GlideUrl(url, new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build())).apply(requestOptions).into(imageview);
    }

    public static void loadWithoutCrossFade(Context context, String url, ImageView imageview) {
        // fitCenter scales the whole image to fit inside the view, keeping its aspect ratio.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        Glide.with(context).load(new GlideUrl(url, new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build())).apply(requestOptions).into(imageview);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageview) {
        // Keeps Glide's default memory and disk caching, unlike the other authenticated loaders,
        // so repeated loads can be served from cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);
        String token = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        Glide.with(context).load(new GlideUrl(url, new LazyHeaders.Builder().addHeader("cookie", "access_token=" + token).build())).apply(requestOptions).into(imageview);
    }

    public static void loadLocalFile(Context context, String filePath, ImageView imageView) {
        // A null view is rejected before Glide is called; filePath is turned into a file Uri.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context)
                .load(Uri.fromFile(new File(filePath)))
                .into(imageView);
    }

    public static void loadUrlWithoutCrossFade(Context context, String url, ImageView imageview) {
        // Same options as loadWithoutCrossFade, but loads the plain URL string with no cookie
        // header.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);
        Glide.with(context).load(url).apply(requestOptions).into(imageview);
    }

    public static void loadUrl(Context context, String url, ImageView imageview) {
        // Plain Glide load with default caching, no placeholder and no header.
        Glide.with(context).load(url).into(imageview);
    }
}

package com.solsarex.xtool.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片选择器用的图片加载器，need_w、need_h 为0时按原图加载
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int need_w, int need_h);

    void displayImagePreview(Activity activity, String imgUrl, ImageView imageView, int need_w, int need_h);

    void clearMemoryCache();
}

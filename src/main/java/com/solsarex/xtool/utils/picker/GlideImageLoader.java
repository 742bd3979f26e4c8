package com.solsarex.xtool.utils.picker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solsarex.xtool.R;
import com.solsarex.xtool.App;
import com.solsarex.xtool.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * <p>
 * 功能备注： 默认的图片加载器，使用了Glide
 **/

public class GlideImageLoader implements ImageLoader {


    /**
     * The size is passed only when need_w and need_h are both positive. Otherwise the override call is
     * left out of the chain and the other options stay the same.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int need_w, int need_h) {

        if (need_w > 0 && need_h > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_defal_small)
                    .error(R.drawable.img_defal_small)
                    .override(need_w, need_h)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity).load(path).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_defal_small)
                    .error(R.drawable.img_defal_small)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity).load(path).apply(options).into(imageView);

        }
    }

    @Override
    public void displayImagePreview(Activity activity, String imgUrl, ImageView imageView, int need_w, int need_h) {
        // imgUrl is read as a local file path and wrapped in a file Uri, unlike displayImage,
        // which passes path as given. The unsized chain here has no centerCrop() call.
        if (need_w > 0 && need_h > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_defal_small)
                    .error(R.drawable.img_defal_small)
                    .override(need_w, need_h)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity).load(Uri.fromFile(new File(imgUrl))).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_defal_small)
                    .error(R.drawable.img_defal_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity).load(Uri.fromFile(new File(imgUrl))).apply(options).into(imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application Context from App rather than an Activity, so no caller context is
        // needed.
        Glide.get(App.getContext()).clearMemory();

    }


}

/*
 * Sets up Fresco's image pipeline and loads images into SimpleDraweeView widgets. init should run
 * before the other methods, because they rely on Fresco being initialized. init attaches an
 * application-wide memory callback. It also gives Fresco a trimmable registry whose entries land
 * in the shared static list, so a system low-memory or trim signal clears Fresco's memory caches.
 * load converts the model with toUri, sets the fade, scale type and placeholder on the view's
 * hierarchy, and then sets the URI.
 */
package com.solsarex.xtool.imageLoader.fresco;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.imageLoader.config.ImageScaleType;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * 图片加载器
 */
public class FrescoLoader {

    /**
     * Holds every MemoryTrimmable registered through the registry from createConfigBuilder,
     * including this class's own cache-clearing entry. Copy-on-write lets trimAll iterate while
     * entries are added or removed, without a ConcurrentModificationException.
     */
    private static final List<MemoryTrimmable> sTrimmables = new CopyOnWriteArrayList<>();

    /**
     * 初始化
     */
    public static void init(Context context) {
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // TRIM_MEMORY_UI_HIDDEN only means the UI moved to the background, so that level
                // is skipped; every other level triggers a full trim.
                if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    trimAll();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                trimAll();
            }
        });
        // This pipeline uses Fresco's own default network fetcher, so the hostname verifier set in
        // GlideModelConfig does not apply to Fresco requests.
        Fresco.initialize(context, com.facebook.imagepipeline.core.ImagePipelineConfig
                .newBuilder(context)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setMemoryTrimmableRegistry(createConfigBuilder())
                .build());
    }

    public static <L> void load(SimpleDraweeView imageView, L url, int... placeHolder) {
        load(imageView, url, ImageScaleType.CenterCrop, placeHolder);
    }

    /**
     * Only placeholder[0] is read and extra ids are ignored. An empty array or a first id of zero
     * or less leaves the hierarchy's placeholder and failure images as they were.
     */
    public static <L> void load(SimpleDraweeView imageView, L url, ImageScaleType scaleType, int... placeHolder) {
        if (imageView == null) {
            return;
        }
        Uri uri = toUri(url);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        hierarchy.setFadeDuration(300);
        ScalingUtils.ScaleType type = null;
        if (scaleType != null) {
            type = scaleType.getScaleType();
        }
        // type stays null when scaleType is null or maps to no Fresco scale type; the actual image
        // scale type is then left unchanged and the placeholder keeps its default scaling.
        if (type != null) {
            hierarchy.setActualImageScaleType(type);
            if (!ObjectUtils.isEmpty(placeHolder) && placeHolder[0] > 0) {
                hierarchy.setPlaceholderImage(placeHolder[0], type);
                hierarchy.setFailureImage(placeHolder[0], type);
            }
        } else {
            if (!ObjectUtils.isEmpty(placeHolder) && placeHolder[0] > 0) {
                hierarchy.setPlaceholderImage(placeHolder[0]);
                hierarchy.setFailureImage(placeHolder[0]);
            }
        }
        // toUri leaves the result null for an Integer id of zero or less; the view then keeps
        // whatever image it showed before.
        if (uri != null) {
            imageView.setImageURI(uri);
        }
    }

    /**
     * 暂停请求
     */
    public static void pause() {
        try {
            Fresco.getImagePipeline().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复请求
     */
    public static void resume() {
        try {
            Fresco.getImagePipeline().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存
     */
    public static void onLowMemory() {
        // Unlike pause and resume, this has no try/catch, so an exception from the pipeline
        // reaches the caller; trimMemory behaves the same because it delegates here.
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static void trimMemory() {
        onLowMemory();
    }

    /**
     * 将字符串、资源 id、文件等转换为 Uri
     *
     * @param url 图片地址
     */
    private static <L> Uri toUri(L url) {
        Uri uri = null;
        try {
            if (url == null) {
                uri = Uri.parse("");
            } else if (url instanceof String) {
                String imageUrl = (String) url;
                if (imageUrl.startsWith("http") || imageUrl.startsWith("https") || imageUrl.startsWith("HTTP")) {
                    uri = Uri.parse(imageUrl);
                } else {
                    File file = new File(imageUrl);
                    uri = com.facebook.common.util.UriUtil.getUriForFile(file);
                }
            } else if (url instanceof Integer) {
                int id = (Integer) url;
                // A resource id must be positive, e.g. 0 or -1 leaves uri null, and load then
                // skips setImageURI.
                if (id > 0) {
                    uri = com.facebook.common.util.UriUtil.getUriForResourceId(id);
                }
            } else if (url instanceof File) {
                File file = (File) url;
                if (file.exists() && file.isFile()) {
                    com.facebook.common.util.UriUtil.getUriForFile(file);
                }
                uri = com.facebook.common.util.UriUtil.getUriForFile(file);
            } else {
                uri = Uri.parse(url.toString());
            }
        } catch (Exception e) {
            // Any failure during conversion is printed and replaced by a parsed empty string, so
            // this path still returns a non-null Uri.
            e.printStackTrace();
            uri = Uri.parse("");
        }
        return uri;
    }

    /**
     * Registrations and unregistrations from Fresco go into the shared static list. The list is
     * seeded with one trimmable that clears the pipeline's memory caches, whatever trim type it
     * receives.
     */
    private static com.facebook.common.memory.MemoryTrimmableRegistry createConfigBuilder() {
        MemoryTrimmable requestListener = new MemoryTrimmable() {
            @Override
            public void trim(com.facebook.common.memory.MemoryTrimType trimType) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        };

        com.facebook.common.memory.MemoryTrimmableRegistry builder = new com.facebook.common.memory.MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                sTrimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                sTrimmables.remove(trimmable);
            }
        };
        builder.registerMemoryTrimmable(requestListener);
        return builder;
    }

    /**
     * Every registered trimmable gets OnSystemLowMemoryWhileAppInForeground, whatever level the
     * system reported.
     */
    private static void trimAll() {
        for (MemoryTrimmable trimmable : sTrimmables) {
            trimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
        }
    }

}

/*
 * Glide's application-wide module: it sets the memory cache size, turns off manifest module
 * scanning, and routes GlideUrl loads through an OkHttp client that uses the project's hostname
 * verifier.
 */
package com.solsarex.xtool.imageLoader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.solsarex.xtool.http.ssl.SslConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 全局配置类
 */
public class GlideModelConfig extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes; the L suffix keeps the product in long
        // arithmetic.
        builder.setMemoryCache(new LruResourceCache(100 * 1024 * 1024L)); //缓存大小上限 100M
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(createOkHttpClient()));
    }

    /**
     * Builds a new client on every call, so each caller gets its own connection pool rather than
     * sharing the one Glide's loader uses.
     */
    public static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .hostnameVerifier(SslConfig.getHostnameVerifier())
                .build();
    }


}

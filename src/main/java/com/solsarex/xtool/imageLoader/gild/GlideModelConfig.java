package com.solsarex.xtool.imageLoader.gild;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.b.g;
import com.solsarex.xtool.http.ssl.SslConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 全局配置类
 */
public class GlideModelConfig extends com.bumptech.glide.b.a_2 {

    /**
     * 100 * 1024 * 1024L = 104,857,600 bytes. The L makes the last multiplication long.
     */
    @Override
    public void a(Context context, f_2 builder) {
        builder.a(new g(100 * 1024 * 1024L)); //缓存大小上限 100M
    }

    @Override
    public boolean tL() {
        return false;
    }

    /**
     * InputStream loads for com.bumptech.glide.load.c.g models go through a client from
     * createOkHttpClient.
     */
    @Override
    public void a(Context context, e_2 glide, j registry) {
        registry.b(com.bumptech.glide.load.c.g.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c.a_2(createOkHttpClient()));
    }

    /**
     * Builds a new client on every call. Only the hostname verifier changes; everything else keeps
     * OkHttp defaults.
     */
    public static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .hostnameVerifier(SslConfig.getHostnameVerifier())
                .build();
    }


}

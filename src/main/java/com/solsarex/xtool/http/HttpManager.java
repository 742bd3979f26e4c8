/*
 * Configures the OkGo HTTP client at startup and hands out typed request builders that carry a
 * shared error interceptor. init stores an optional StatusInteractionHolder, builds an
 * OkHttpClient with SSL settings, 60-second timeouts and a database-backed cookie store, and
 * passes it to OkGo. Each request call wires in the holder's interceptor. cancel and cancelAll
 * stop both the Rx subscriptions tracked by DisposableManager and the OkGo calls.
 */
package com.solsarex.xtool.http;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.solsarex.xtool.AppConfig;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.http.ssl.SslConfig;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class HttpManager {

    private static StatusInteractionHolder statusHolder;

    public static void init(Application app, StatusInteractionHolder... option) {

        // Only the first holder passed is used; extra varargs are ignored.
        if (!ObjectUtils.isEmpty(option)) {
            statusHolder = option[0];
        }
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            // Body-level logging is attached only when debug is enabled.
            if (AppConfig.debugEnabled) {
                builder.addInterceptor(loggingInterceptor);
            }
            builder.sslSocketFactory(SslConfig.getSSLSocketFactory());
            builder.hostnameVerifier(SslConfig.getHostnameVerifier());
            //全局的读取超时时间
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            //全局的写入超时时间
            builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
            //全局的连接超时时间
            builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
            //设置cookie的保存方式
            builder.cookieJar(new CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(app)));

            OkGo.getInstance().init(app)
                    .setOkHttpClient(builder.build())
                    .setCacheMode(CacheMode.DEFAULT)
                    .setCacheTime(-1L)
                    .setRetryCount(1);
        } catch (Exception e) {
            // A setup failure is only printed, so init returns normally and OkGo keeps whatever
            // setup it already had.
            e.printStackTrace();
        }
    }

    public static void setStatusHolder(StatusInteractionHolder statusHolder) {
        HttpManager.statusHolder = statusHolder;
    }
    private static StatusInteractionHolder getStatusHolder() {
        // A lazily created holder has a null statusInteraction until one is assigned, so requests
        // then receive null.
        if (statusHolder == null) {
            statusHolder = new StatusInteractionHolder();
        }
        return statusHolder;
    }

    public static <K, T> RequestBuilder<K, T> request(K lifecycle, String url, Class<T> clazz) {
        // The raw cast lets the builder returned by makeRequest be chained with setClazz; K and T
        // are not checked at runtime.
        return ((RequestBuilder) new RequestBuilder<>().makeRequest(lifecycle, url)).setClazz(clazz).setStatusInteraction(getStatusHolder().statusInteraction);
    }

    public static <K, T> RequestBuilder<K, T> request(K lifecycle, RequestOptions.HttpMethod method, String url, Class<T> clazz) {
        return ((RequestBuilder) new RequestBuilder<>().makeRequest(lifecycle, method, url)).setClazz(clazz).setStatusInteraction(getStatusHolder().statusInteraction);
    }

    public static void cancel(Object... tag) {

        // Every tracked Rx subscription is disposed on any call, whatever tags are given; the tags
        // only select which OkGo calls to cancel.
        DisposableManager.dispose();

        if (!ObjectUtils.isEmpty(tag)) {
            for (Object t : tag) {
                OkGo.getInstance().cancelTag(t);
            }
        }
    }

    public static void cancelAll() {
        // With no tags, cancel only disposes Rx subscriptions; OkGo then cancels every pending
        // call.
        cancel();
        OkGo.getInstance().cancelAll();
    }
}

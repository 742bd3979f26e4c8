package com.solsarex.xtool.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.ErrorInterceptor;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.RequestParams;
import com.solsarex.xtool.http.callback.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 组装一次请求：公共参数 + 调用方参数，经 OkGo 的 OkHttpClient 发出，Gson 解析成 clazz，
 * 在主线程回调 DataLoader。rstcode 为 200（部分接口为 1）即成功；失败先交给 ErrorInterceptor，未被拦截时按需 toast。
 */
public class RequestBuilder<K, T> {

    /** 系统属性：设置后每个请求的 scheme、host、port 换成它（path 与 query 不变），指向本机的后台。 */
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final int SUCCESS_CODE = 200;
    public static final int SUCCESS_CODE_SHORT = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private K key;
    private String url;
    private RequestOptions.HttpMethod method = RequestOptions.HttpMethod.Get;
    private Class<T> clazz;
    private ErrorInterceptor statusInteraction;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String fileKey;
    private File file;
    private boolean bindToLifecycle = true;
    private boolean autoToastInfo = true;
    private boolean useCommonParams = true;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RequestBuilder<K, T> makeRequest(K key, String url) {
        this.key = key;
        this.url = url;
        return this;
    }

    public RequestBuilder<K, T> makeRequest(K key, RequestOptions.HttpMethod method, String url) {
        this.method = method;
        return makeRequest(key, url);
    }

    public RequestBuilder<K, T> setClazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public RequestBuilder<K, T> setStatusInteraction(ErrorInterceptor statusInteraction) {
        this.statusInteraction = statusInteraction;
        return this;
    }

    public RequestBuilder<K, T> putParams(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public RequestBuilder<K, T> putParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * 附带一个文件，以 multipart 表单提交；multipart 为 false 时文件作为请求体本身发送。
     */
    public RequestBuilder<K, T> putFilePatams(String key, File file, boolean multipart) {
        this.fileKey = multipart ? key : null;
        this.file = file;
        return this;
    }

    /** 为 true（默认）时请求以回调者为 tag，回调者销毁后不再回调。 */
    public RequestBuilder<K, T> isBindToLifecycle(boolean bind) {
        this.bindToLifecycle = bind;
        return this;
    }

    /** 为 true（默认）时失败信息自动 toast。 */
    public RequestBuilder<K, T> isAutoToastInfo(boolean autoToast) {
        this.autoToastInfo = autoToast;
        return this;
    }

    /** 为 true（默认）时带上 RequestParams 的公共参数。 */
    public RequestBuilder<K, T> isUseCommonParams(boolean useCommonParams) {
        this.useCommonParams = useCommonParams;
        return this;
    }

    public RequestBuilder<K, T> setHeaders(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static String resolveUrl(String url) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        HttpUrl original = HttpUrl.parse(url);
        if (target == null || original == null) {
            return url;
        }
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public void execute(final DataLoader<K, T> loader) {
        final Request request;
        try {
            request = buildRequest(loader);
        } catch (RuntimeException e) {
            deliver(loader, null, -1, "请求地址有误");
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(loader, null, -1, "网络连接失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(loader, null, -1, "网络连接失败，请稍后重试");
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliver(loader, null, response.code(), "服务器异常(" + response.code() + ")");
                    return;
                }
                try {
                    JsonElement json = new JsonParser().parse(body);
                    T data = GSON.fromJson(json, clazz);
                    int code = SUCCESS_CODE;
                    String message = null;
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        if (object.has("rstcode") && !object.get("rstcode").isJsonNull()) {
                            code = object.get("rstcode").getAsInt();
                        }
                        if (object.has("message") && !object.get("message").isJsonNull()) {
                            message = object.get("message").getAsString();
                        }
                    }
                    deliver(loader, data, code, message);
                } catch (RuntimeException e) {
                    deliver(loader, null, -1, "数据解析失败");
                }
            }
        });
    }

    private Request buildRequest(DataLoader<K, T> loader) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (useCommonParams) {
            RequestParams.addCommonParams();
            synchronized (RequestParams.params) {
                all.putAll(RequestParams.params);
            }
        }
        all.putAll(params);
        HttpUrl.Builder urlBuilder = HttpUrl.parse(resolveUrl(url)).newBuilder();
        Request.Builder builder = new Request.Builder();
        if (bindToLifecycle) {
            builder.tag(loader);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (method == RequestOptions.HttpMethod.Get || method == RequestOptions.HttpMethod.Delete) {
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build());
            return method == RequestOptions.HttpMethod.Get ? builder.get().build() : builder.delete().build();
        }
        RequestBody body;
        if (file != null && fileKey == null) {
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        } else if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            multipart.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            body = multipart.build();
        } else if (method == RequestOptions.HttpMethod.Json) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(all));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = form.build();
        }
        return builder.url(urlBuilder.build()).post(body).build();
    }

    private void deliver(final DataLoader<K, T> loader, final T data, final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (bindToLifecycle && isGone(loader)) {
                    return;
                }
                LoadResult<K, T> result = new LoadResult<>();
                result.key = key;
                result.data = data;
                result.success = data != null && (code == SUCCESS_CODE || code == SUCCESS_CODE_SHORT);
                result.finished = true;
                if (!result.success) {
                    result.errorMessage = message;
                    boolean intercepted = statusInteraction != null && statusInteraction.intercept(code, message);
                    if (!intercepted && autoToastInfo && message != null) {
                        ToastUtils.showToast(message);
                    }
                }
                try {
                    loader.load(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static boolean isGone(Object owner) {
        if (owner instanceof Activity) {
            return ((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed();
        }
        if (owner instanceof Fragment) {
            return !((Fragment) owner).isAdded();
        }
        return false;
    }
}

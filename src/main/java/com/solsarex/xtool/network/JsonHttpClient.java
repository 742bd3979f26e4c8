/*
 * Sends HTTP GET requests on a shared background thread pool and delivers the result through a
 * ResultDispatcher built from the caller's context and callback. The URL is built from a base
 * address and a parameter map: buildUrl adds a "?" and the query string, and buildQueryString
 * URL-encodes each non-null value. A 200 response body is read as UTF-8, parsed by Gson into the
 * requested class and posted as success. Any other status, or a URL, IO or JSON parse error, is
 * posted as failure.
 */
package com.solsarex.xtool.network;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.callback.ResultCallback;
import com.solsarex.xtool.callback.dispatch.ResultDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 传输Json格式的http
 */
public class JsonHttpClient {
    /**
     * Cached pool shared by every request: it starts threads on demand and reuses idle ones, so
     * the caller's thread never blocks on the network.
     */
    static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * One Gson instance serves all requests; Gson is thread-safe, so concurrent pool threads can
     * share it.
     */
    static Gson gson = new Gson();

    /**
     * Get请求
     */
    public static <T> void sendGetRequest(final Context mCtx, final String url, final Map<String, Object> params,
                                          final Class<T> tClass, final ResultCallback callback){

        StringBuffer buffer = new StringBuffer();

        for (String key : params.keySet()) {
            if (buffer.length() != 0) {
                buffer.append("&");
            }
            buffer.append(key).append("=").append(params.get(key));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpClient = null;
                try {
                    // 拼接好 url
                    String fullUrl = RequestBuilder.resolveUrl(buildUrl(url, params));
                    LogUtils.logObject("GET请求地址：" + fullUrl);
                    // 新建请求
                    httpClient = (HttpURLConnection) new URL(fullUrl).openConnection();
                    httpClient.setRequestProperty("Content-Type", "application/json");
                    httpClient.setRequestMethod("GET");
                    // Connecting may take up to 5 s and each read up to 8 s; if either limit is
                    // exceeded, a SocketTimeoutException is thrown and handled by the IOException
                    // branch.
                    httpClient.setConnectTimeout(5000);
                    httpClient.setReadTimeout(8000);

                    // 读取返回数据
                    if (httpClient.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // 拿到返回流转为String
                        InputStream in = httpClient.getInputStream();
                        // readLine drops line terminators, so a multi-line JSON body is joined
                        // into one string, which Gson still parses the same way.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        StringBuffer strBuffer = new StringBuffer();
                        String temp;
                        while ((temp = reader.readLine()) != null) {
                            strBuffer.append(temp);
                        }
                        // 转换并返回数据（需要耗时，放到异步线程运行）
                        reader.close();
                        in.close();
                        String resultStr = strBuffer.toString();
                        // An empty body makes fromJson return null, which is then posted as a
                        // success.
                        new ResultDispatcher<T>(mCtx, callback).postSuccess(gson.fromJson(resultStr, tClass));
                    } else {
                        if (callback != null) {
                            new ResultDispatcher<T>(mCtx, callback).postFailure(new NetworkErrorException("response err code:"+httpClient.getResponseCode()));
                        }
                    }
                } catch (MalformedURLException e) {
                    if (callback != null) {
                        // 失败回调
                        new ResultDispatcher<T>(mCtx, callback).postFailure(e);
                    }
                } catch (IOException e1) {
                    if (callback != null) {
                        // 失败回调
                        new ResultDispatcher<T>(mCtx, callback).postFailure(e1);
                    }
                } catch (JsonParseException e2) {
                    if (callback != null) {
                        // 失败回调
                        new ResultDispatcher<T>(mCtx, callback).postFailure(e2);
                    }
                } finally {
                    if (httpClient != null) {
                        // Runs on every outcome, so the connection is released after success,
                        // error status or exception.
                        httpClient.disconnect();
                    }
                }
            }
        });
    }
    private static String buildUrl(String baseUrl, Map params) {
        // A null or empty base, or a missing or empty map, returns the base unchanged, with no "?"
        // added.
        if (TextUtils.isEmpty(baseUrl) || params == null || params.size() == 0) {
            return baseUrl;
        } else {
            StringBuilder stringBuilder = new StringBuilder(baseUrl.endsWith("?") ? baseUrl : baseUrl + "?");
            return stringBuilder.append(buildQueryString(params)).toString();
        }
    }

    private static  String buildQueryString(Map<String, Object> params) {
        StringBuilder queryStringBuilder = new StringBuilder();
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                continue;
            }
            // Values are encoded with the platform default charset and keys are appended as given;
            // each pair ends with "&".
            queryStringBuilder.append(key + "=" + URLEncoder.encode(params.get(key).toString()) + "&");
        }

        // 所有参数值都为null时没有可去掉的末尾"&"
        if (queryStringBuilder.length() == 0) {
            return "";
        }
        // Drops the final "&", e.g. "a=1&b=2&" becomes "a=1&b=2".
        return queryStringBuilder.substring(0, queryStringBuilder.length() - 1).toString();
    }
}

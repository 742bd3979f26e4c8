// Stand-in for OkGo's logging interceptor (com.lzy.okgo): logs each call's request and reply
// through java.util.logging at the chosen level and detail.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String line = "<-- " + response.code() + " " + request.url();
        // Here HEADERS logs no headers and BODY logs no request body, unlike OkGo's interceptor,
        // which logs both at those levels.
        if (printLevel == Level.BODY && response.body() != null) {
            line += "\n" + response.peekBody(64 * 1024).string();
        }
        logger.log(colorLevel, line);
        return response;
    }
}

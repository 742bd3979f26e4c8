package com.solsarex.xtool.http.callback.request;

/**
 * 请求方式：Get、Delete 的参数放在 query 中，Post 以表单提交，Json 以 JSON 对象提交。
 */
public class RequestOptions {

    public enum HttpMethod {
        Get, Post, Delete, Json
    }
}

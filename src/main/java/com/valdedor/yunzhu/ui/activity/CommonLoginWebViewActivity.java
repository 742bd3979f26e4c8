/*
 * Adds the signed-in user's token, user id and city code, read from preferences when the page
 * loads, as query parameters on the address the common web screen opens.
 */
package com.valdedor.yunzhu.ui.activity;

import android.net.Uri;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.PrefsHelper;

/**
 * 需要登录身份的网页（如问卷调查）：在地址后带上当前登录的 access_token、uid 与 city_code，
 * 与接口请求带的公共参数相同。extras 同 CommonWebViewActivity。
 */
public class CommonLoginWebViewActivity extends CommonWebViewActivity {

    @Override
    protected String getWebUrl(String url) {
        String cityCode = PrefsHelper.getString(activity, "city_code");
        if (ObjectUtils.isEmpty(cityCode)) {
            // Falls back to a fixed city code, so city_code is always appended.
            cityCode = "330108";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        appendParam(builder, "access_token", PrefsHelper.getString(activity, "REQ_TOKEN"));
        appendParam(builder, "uid", PrefsHelper.getString(activity, "USER_ID"));
        appendParam(builder, "city_code", cityCode);
        return builder.build().toString();
    }

    private static void appendParam(Uri.Builder builder, String name, String value) {
        // An empty token or uid is left out rather than sent as an empty parameter.
        if (!ObjectUtils.isEmpty(value)) {
            builder.appendQueryParameter(name, value);
        }
    }
}

/*
 * Builds the shared map of common parameters sent with HTTP requests. create refreshes the static
 * fields from preferences, the session store, the clock and a random generator. addCommonParams
 * writes those fields into the static map, while getParams either fills an empty map or clears it.
 * Both public methods lock first on the class and then on the map. Both run create first, which
 * also allocates the map on first use.
 */
package com.solsarex.xtool.http.callback;

import com.solsarex.xtool.App;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.SessionStore;

import java.util.HashMap;
import java.util.Random;

public class RequestParams {
    /**
     * getParams returns this very instance, so any caller's changes are seen by later requests.
     */
    public static HashMap<String, String> params;

    private static String userId;

    private static Long ctime;
    private static String osType;
    private static String appVer;
    private static String sourceType;
    private static String randomNumber;
    private static String channel;
    private static String accessToken;

    private static String deviceImei;
    private static String deviceMac;
    private static String cityCode = "";
    private static String gtCid;
    private static int gid;

    /**
     * Read once when the class loads, so App.getContext() must already return a usable context by
     * then.
     */
    private static final String appVersion = ObjectUtils.getVersionName(App.getContext());


    /**
     * Overwrites every static field on each call, so values reflect the current preferences and
     * clock. It must run before the synchronized(params) blocks, because it creates params when it
     * is null.
     */
    private static void create() {
        if (params == null) {
            params = new HashMap<>();
        }
        userId = "";
        ctime = 0L;
        appVer = appVersion;
        osType = "2";
        sourceType = "1";
        ctime = System.currentTimeMillis();
        channel = "1";

        userId = PrefsHelper.getString(App.getContext(), "USER_ID");
        accessToken = PrefsHelper.getString(App.getContext(), "REQ_TOKEN");
        cityCode = PrefsHelper.getString(App.getContext(), "city_code");
        // An empty or missing stored city code falls back to a fixed default.
        if (ObjectUtils.isEmpty(cityCode) || cityCode == null) {
            cityCode = "330108";
        }
        gtCid = PrefsHelper.getString(App.getContext(), "gt_cid");
        randomNumber = generateRandom(ctime);
        deviceImei = SessionStore.getInstance(App.getContext()).getSessionId();
        deviceMac = SessionStore.getInstance(App.getContext()).getSessionTime();
        gid = PrefsHelper.getInt(App.getContext(), "userType");

    }

    /**
     * 生成规则：随机生成，但是多加以区分、英文字母即可
     */
    private static String generateRandom(Long createtime) {
        String returnStr = "";
        int CreateRandom;
        Random rand = new Random();
        // Picks the two letter slots from the time. If createtime % 8 is 3, slot 3 becomes s and
        // slot 4 becomes k, giving for example 482sk915. Since c and 7 - c are never equal, the
        // result always has 8 characters: one s, one k and six random digits.
        CreateRandom = (int) (createtime % 8);
        for (int i = 0; i < 8; i++) {
            String tempStr = "";
            tempStr = tempStr + rand.nextInt(10);
            if (i == CreateRandom) {
                tempStr = "s";
            }
            if (i == (7 - CreateRandom)) {
                tempStr = "k";
            }
            returnStr += tempStr;
        }
        return returnStr;
    }

    public static synchronized void addCommonParams() {
        create();
        synchronized (params) {
            // These four keys are set only when absent, so a value already in the map is kept,
            // including one a caller put there.
            if (!params.containsKey("app_type")) {
                params.put("app_type", "1");
            }
            if (!params.containsKey("appver")) {
                params.put("appver", appVersion);
            }
            if (!params.containsKey("ostype")) {
                params.put("ostype", osType);
            }
            if (!params.containsKey("source_type")) {
                params.put("source_type", sourceType);
            }

            // From here each key is either refreshed from the current fields or removed when
            // ObjectUtils.isEmpty reports the value empty, so tokens or ids from an earlier call
            // do not linger.
            if (ObjectUtils.isEmpty(ctime)) {
                params.remove("ctime");
            } else {
                params.put("ctime", ctime + "");
            }
            if (ObjectUtils.isEmpty(randomNumber)) {
                params.remove("random");
            } else {
                params.put("random", randomNumber + "");
            }
            if (ObjectUtils.isEmpty(channel)) {
                params.remove("channel");
            } else {
                params.put("channel", channel + "");
            }
            if (ObjectUtils.isEmpty(accessToken)) {
                params.remove("access_token");
            } else {
                params.put("access_token", accessToken);
            }
            if (ObjectUtils.isEmpty(userId)) {
                params.remove("uid");
            } else {
                params.put("uid", userId);
            }
            if (ObjectUtils.isEmpty(gid)) {
                params.remove("gid");
            } else {
                params.put("gid", gid + "");

            }
            if (ObjectUtils.isEmpty(cityCode)) {
                params.remove("city_code");
            } else {
                params.put("city_code", cityCode + "");

            }
            if (!ObjectUtils.isEmpty(gtCid)) {
                params.put("gt_cid", gtCid);

            } else {
                params.remove("gt_cid");
            }
            params.put("sign", "123");
        }

    }

    /**
     * With paramState true, a map that is still empty is filled from the fields just refreshed; a
     * non-empty map is returned untouched and keeps the ctime and random it already held. With
     * false, the map is cleared. In both cases the shared instance itself is returned.
     */
    public static synchronized HashMap<String, String> getParams(boolean paramState) {
        create();
        synchronized (params) {
            if (paramState) {
                if (ObjectUtils.isEmpty(params)) {
                    if (ObjectUtils.isEmpty(cityCode)) {

                    } else {
                        params.put("city_code", cityCode + "");
                    }
                    // Unlike addCommonParams, these keys are put unconditionally, and app_type is
                    // not included.
                    params.put("uid", userId);
                    params.put("access_token", accessToken);
                    params.put("appver", appVer);
                    params.put("ostype", osType);
                    params.put("source_type", sourceType);
                    params.put("ctime", ctime + "");
                    params.put("random", randomNumber);
                    params.put("channel", channel);
                    params.put("sign", "123");
                    params.put("gid", gid + "");
                    params.put("gt_cid", gtCid);
                }
            } else {
                if (!ObjectUtils.isEmpty(params)) {
                    params.clear();
                }
            }

            return params;
        }

    }
}

/*
 * Carries a message and an optional key with no setters; the one-argument constructor leaves the
 * key null.
 */
package com.valdedor.yunzhu.model;

public class CommonEvent {

    private String mMsg;

    private String mKey;

    public CommonEvent(String msg) {
        this.mMsg = msg;
    }

    public CommonEvent(String key, String msg) {

        this.mKey = key;
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getmKey() {
        return mKey;
    }
}

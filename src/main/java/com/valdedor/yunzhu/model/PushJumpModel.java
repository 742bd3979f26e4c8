/*
 * Holds type, record_id, title, body, time and a read flag, plus a nested DataBean of six string
 * fields. Only is_read has a setter.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

// A push payload, and one row of the message record list (MessageRecordModel).
public class PushJumpModel implements Serializable {
    private DataBean data;
    /**
     * type is an int, and this class defines no constants for it.
     */
    private int type;
    private String record_id;
    private String title;
    private String body;
    /**
     * is_read is the one field code can change after parsing, so a row can be marked read in
     * place.
     */
    private boolean is_read;
    private String time;

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public String getTime() {
        return time;
    }

    /**
     * The nested payload holds id, zhye, zhzh, xmmc, url and is_admin, all strings. is_admin is a
     * String, not a boolean, so checks on it compare text.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String zhye;
        private String zhzh;
        private String xmmc;
        private String url;
        private String is_admin;

        public String getId() {
            return id;
        }

        public String getZhye() {
            return zhye;
        }

        public String getZhzh() {
            return zhzh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public String getUrl() {
            return url;
        }

        public String getIs_admin() {
            return is_admin;
        }
    }
}

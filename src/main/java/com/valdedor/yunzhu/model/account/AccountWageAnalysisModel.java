/*
 * Holds an envelope of count, message and rstcode around a List of DataBean rows, each made of six
 * String values. setData stores the caller's list reference and getData returns that same
 * reference, so changes made through either side are seen by both. The class never sets count from
 * the list or checks it against data.size().
 */
package com.valdedor.yunzhu.model.account;

import java.util.List;

public class AccountWageAnalysisModel {

    private int count;
    private String message;
    private int rstcode;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    /**
     * Returns null when setData was never called, so check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All six fields are Strings, so any numeric use needs parsing by the caller. A field that was
     * never set comes back as null.
     */
    public static class DataBean {

        private String ffxm;
        private String ffcs;
        private String ffje;
        private String ffrs;
        private String tjyf;
        private String wfxm;

        public String getFfxm() {
            return ffxm;
        }

        public void setFfxm(String ffxm) {
            this.ffxm = ffxm;
        }

        public String getFfcs() {
            return ffcs;
        }

        public void setFfcs(String ffcs) {
            this.ffcs = ffcs;
        }

        public String getFfje() {
            return ffje;
        }

        public void setFfje(String ffje) {
            this.ffje = ffje;
        }

        public String getFfrs() {
            return ffrs;
        }

        public void setFfrs(String ffrs) {
            this.ffrs = ffrs;
        }

        public String getTjyf() {
            return tjyf;
        }

        public void setTjyf(String tjyf) {
            this.tjyf = tjyf;
        }

        public String getWfxm() {
            return wfxm;
        }

        public void setWfxm(String wfxm) {
            this.wfxm = wfxm;
        }
    }
}

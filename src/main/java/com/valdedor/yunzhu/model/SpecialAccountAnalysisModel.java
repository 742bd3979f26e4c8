/*
 * Holds a special-account analysis response: count, message, rstcode and a list of DataBean rows
 * of eight String fields. A second nested type, AnalysisData, holds an account name with untreated
 * and processed values, and nothing in this file builds it from DataBean, so whoever fills it must
 * do the mapping.
 */
package com.valdedor.yunzhu.model;

import java.util.List;

public class SpecialAccountAnalysisModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * Held as a list even when the response has a single row; count is not tied to its size.
     */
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
     * Returns the stored list itself; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All eight fields are Strings, so totals or differences need parsing first; nothing here
     * checks any field against another.
     */
    public static class DataBean {

        private String zjydwxm;
        private String ykzhxm;
        private String zjwdwxm;
        private String wkzhxm;
        private String zhwjje;
        private String yfhj;
        private String zhsjje;
        private String wfhj;

        public String getZhwjje() {
            return zhwjje;
        }

        public void setZhwjje(String zhwjje) {
            this.zhwjje = zhwjje;
        }

        public String getWfhj() {
            return wfhj;
        }

        public void setWfhj(String wfhj) {
            this.wfhj = wfhj;
        }

        public String getZhsjje() {
            return zhsjje;
        }

        public void setZhsjje(String zhsjje) {
            this.zhsjje = zhsjje;
        }

        public String getZjwdwxm() {
            return zjwdwxm;
        }

        public void setZjwdwxm(String zjwdwxm) {
            this.zjwdwxm = zjwdwxm;
        }

        public String getZjydwxm() {
            return zjydwxm;
        }

        public void setZjydwxm(String zjydwxm) {
            this.zjydwxm = zjydwxm;
        }

        public String getYkzhxm() {
            return ykzhxm;
        }

        public void setYkzhxm(String ykzhxm) {
            this.ykzhxm = ykzhxm;
        }

        public String getWkzhxm() {
            return wkzhxm;
        }

        public void setWkzhxm(String wkzhxm) {
            this.wkzhxm = wkzhxm;
        }

        public String getYfhj() {
            return yfhj;
        }

        public void setYfhj(String yfhj) {
            this.yfhj = yfhj;
        }
    }


    /**
     * Not a field type of the outer class or of DataBean; instances are created and filled
     * separately.
     */
    public static class AnalysisData {

        private String accountName;

        /**
         * untreated and processed are Strings, so comparing or summing them needs parsing, and
         * either may be null when unset.
         */
        private String untreated;

        private String processed;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }


        public String getUntreated() {
            return untreated;
        }

        public void setUntreated(String untreated) {
            this.untreated = untreated;
        }

        public String getProcessed() {
            return processed;
        }

        public void setProcessed(String processed) {
            this.processed = processed;
        }
    }
}

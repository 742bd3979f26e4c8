/*
 * Holds a real-name analysis response whose list rows mix three String fields with four int
 * fields. The ints default to 0 and the Strings to null when never set, so code reading a row must
 * handle both kinds of absent value.
 */
package com.valdedor.yunzhu.model;

import java.util.List;

public class RealNameAnalysisDataModel {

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three String fields need parsing before any arithmetic, for example adding wsmrs and
         * ysmrs to get a total, and parseInt throws on null.
         */
        private String wwjxms;
        private String wsmrs;//未实名人数
        private String ysmrs;//已实名人数
        /**
         * The xms fields are ints, so they can be summed directly, e.g. 2 + 0 + 5 + 1 gives 8, but
         * an unset one silently counts as 0.
         */
        private int xms0;
        private int xms100;
        private int xms300;
        private int xms301;

        public String getWwjxms() {
            return wwjxms;
        }

        public void setWwjxms(String wwjxms) {
            this.wwjxms = wwjxms;
        }

        public String getWsmrs() {
            return wsmrs;
        }

        public void setWsmrs(String wsmrs) {
            this.wsmrs = wsmrs;
        }


        public String getYsmrs() {
            return ysmrs;
        }

        public void setYsmrs(String ysmrs) {
            this.ysmrs = ysmrs;
        }


        public int getXms0() {
            return xms0;
        }

        public void setXms0(int xms0) {
            this.xms0 = xms0;
        }

        public int getXms100() {
            return xms100;
        }

        public void setXms100(int xms100) {
            this.xms100 = xms100;
        }

        public int getXms300() {
            return xms300;
        }

        public void setXms300(int xms300) {
            this.xms300 = xms300;
        }

        public int getXms301() {
            return xms301;
        }

        public void setXms301(int xms301) {
            this.xms301 = xms301;
        }
    }
}

/*
 * Carries one parsed server reply as read-only data: a count, a message, an int rstcode and a list
 * of DataBean rows, each with an int id and string fields. No field has a setter or constructor,
 * so values arrive only through reflection, such as a JSON mapper or Java deserialization; any key
 * the reply omits leaves null, or 0 for ints.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class WageMonthlyModel implements Serializable {
    private int count;
    private String message;
    /**
     * Null when the reply has no data array, so loops over getData need a null check first.
     */
    private List<DataBean> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        /**
         * The figure fields below are Strings; summing them means parsing each, and
         * Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private String yfgz;
        private String ljwf;
        private String sfgz;
        private String ffrs;
        private String seq_no;
        private String jsqj;
        private String state_;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYfgz() {
            return yfgz;
        }

        public String getLjwf() {
            return ljwf;
        }

        public String getSfgz() {
            return sfgz;
        }

        public String getFfrs() {
            return ffrs;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public String getJsqj() {
            return jsqj;
        }

        public String getState_() {
            return state_;
        }
    }
}

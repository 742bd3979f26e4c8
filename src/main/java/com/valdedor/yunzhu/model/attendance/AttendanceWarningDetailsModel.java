/*
 * Wraps a reply listing dates; each DataBean gives a date and a list of DataBeanRecord entries
 * with p_name and punch_times.
 */
package com.valdedor.yunzhu.model.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceWarningDetailsModel implements Serializable {
    private int count;
    private String message;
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

    public static class DataBeanRecord implements Serializable {
        private String p_name;
        /**
         * punch_times here is one String, unlike the list of PunchTimesList in
         * AttendanceDetailsModel, so splitting it into single times is left to callers.
         */
        private String punch_times;

        public String getP_name() {
            return p_name;
        }

        public String getPunch_times() {
            return punch_times;
        }
    }

    public static class DataBean implements Serializable {
        private String date;
        /**
         * list may be null for a date with no records.
         */
        private List<DataBeanRecord> list;

        public String getDate() {
            return date;
        }

        public List<DataBeanRecord> getList() {
            return list;
        }
    }
}

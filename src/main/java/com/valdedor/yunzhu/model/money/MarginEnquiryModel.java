/*
 * Holds a list of DataBean rows, each an id and project_name with surplus and paid, all strings,
 * beneath count, message and rstcode.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class MarginEnquiryModel implements Serializable {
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

    public static class DataBean implements Serializable {
        private String id;
        private String project_name;
        /**
         * surplus and paid are stored independently; no code here derives one from the other or
         * keeps them consistent.
         */
        private String surplus;
        private String paid;

        public String getId() {
            return id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getPaid() {
            return paid;
        }
    }
}

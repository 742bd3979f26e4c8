/*
 * Holds a reply listing change records, each DataBean pairing a title and date with the before and
 * after values, all as strings filled by reflection.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class CompanyChangeModel implements Serializable {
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
        private String title;
        private String date;
        /**
         * before and after are free text; nothing here checks that they differ or that date is
         * set.
         */
        private String before;
        private String after;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getBefore() {
            return before;
        }

        public String getAfter() {
            return after;
        }
    }
}

/*
 * Holds a list of DataBean entries, each a count, color and status, all strings, beside count,
 * message and rstcode.
 */
package com.valdedor.yunzhu.model.home;

import java.io.Serializable;
import java.util.List;

public class WorkProjectBenchModel implements Serializable {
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
        private String count;
        /**
         * Kept as a String here, unlike the int colour in HomeColorModel, so it must be parsed
         * before use as an int colour.
         */
        private String color;
        private String status;

        public String getCount() {
            return count;
        }

        public String getColor() {
            return color;
        }

        public String getStatus() {
            return status;
        }
    }
}

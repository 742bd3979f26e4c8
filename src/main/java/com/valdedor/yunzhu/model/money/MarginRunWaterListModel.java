/*
 * Wraps one DataBean summary of project_name, paid, surplus and refund, all strings, under count,
 * message and rstcode; getData() is null until filled.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;

public class MarginRunWaterListModel implements Serializable {
    private int count;
    private String message;
    private DataBean data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private String project_name;
        private String paid;
        private String surplus;
        /**
         * Stored alongside paid and surplus with no arithmetic linking the three; any balance
         * check must parse them first.
         */
        private String refund;

        public String getProject_name() {
            return project_name;
        }

        public String getPaid() {
            return paid;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getRefund() {
            return refund;
        }
    }
}

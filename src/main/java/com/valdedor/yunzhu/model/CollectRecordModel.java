/*
 * A reply of records grouped by date: count, message, rstcode and DataBean rows.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class CollectRecordModel implements Serializable {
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

    /**
     * Each row holds order_date and date_china as strings, plus its order_line list of
     * CollectRecordProductModel entries. The list stays null if the reply leaves it out.
     */
    public static class DataBean implements Serializable {
        private String order_date;
        private List<CollectRecordProductModel> order_line;
        private String date_china;

        public String getOrder_date() {
            return order_date;
        }

        public List<CollectRecordProductModel> getOrder_line() {
            return order_line;
        }

        public String getDate_china() {
            return date_china;
        }
    }
}

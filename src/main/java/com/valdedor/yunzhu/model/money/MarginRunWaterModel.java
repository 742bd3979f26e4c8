/*
 * Holds a list of DataBean flow rows, each with id, detail_type, detail_type_, money, create_date
 * and surplus as strings, under count, message and rstcode.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class MarginRunWaterModel implements Serializable {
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
        private String detail_type_;
        private String money;
        private String detail_type;
        /**
         * A string, not a date type; parse it before sorting or comparing.
         */
        private String create_date;
        /**
         * Each row carries its own surplus string; nothing here recomputes it from money or from
         * earlier rows, so row order does not affect it.
         */
        private String surplus;

        public String getId() {
            return id;
        }

        public String getDetail_type_() {
            return detail_type_;
        }

        public String getMoney() {
            return money;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getSurplus() {
            return surplus;
        }
    }
}

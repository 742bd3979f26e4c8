/*
 * Wraps a reply of month rows, each DataBean giving month, money and amount as strings, with the
 * usual count, message and rstcode beside them.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class ElectricityWaterInfoModel implements Serializable {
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
        private String month;
        /**
         * Both money and amount are Strings, so totals across months require parsing each row.
         */
        private String money;
        private String amount;

        public String getMonth() {
            return month;
        }

        public String getMoney() {
            return money;
        }

        public String getAmount() {
            return amount;
        }
    }
}

/*
 * Holds a list of DataBean points, each a month with real_pay and pay_num strings, under count,
 * message and rstcode.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class WageAnalysisLineModel implements Serializable {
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
        /**
         * Kept as a String; the list order is whatever was filled in, since nothing here sorts by
         * month.
         */
        private String month;
        private String real_pay;
        private String pay_num;

        public String getMonth() {
            return month;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public String getPay_num() {
            return pay_num;
        }
    }
}

/*
 * Wraps a reply whose data entries each hold a chart list of name and int value pairs, plus a
 * total kept as text.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class TodayCheckingInGroupModel implements Serializable {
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
        private List<DataBean.ChartBean> chart;
        /**
         * total is a String and is not computed from chart here, so it need not equal the sum of
         * the values; with values 3 and 5, total still reads whatever the reply held.
         */
        private String total;

        public List<DataBean.ChartBean> getChart() {
            return chart;
        }

        public String getTotal() {
            return total;
        }

        public static class ChartBean implements Serializable {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }
        }
    }
}

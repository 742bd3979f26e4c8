/*
 * Has the same shape as AccountAnalysisLineModel, with monthly rows of month, out_money and
 * in_money as text. It is a separate type, though, so neither can be passed in place of the other.
 */
package com.valdedor.yunzhu.model.analysis;

import java.io.Serializable;
import java.util.List;

public class EarnestMoneyAnalysisLineModel implements Serializable {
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
         * Amounts are Strings, so charting them needs parsing, and null or non-numeric text throws
         * when parsed.
         */
        private String out_money;
        private String in_money;

        public String getMonth() {
            return month;
        }

        public String getOut_money() {
            return out_money;
        }

        public String getIn_money() {
            return in_money;
        }
    }
}

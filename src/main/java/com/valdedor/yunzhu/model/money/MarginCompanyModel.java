/*
 * Holds a list of DataBean rows with id, recipnam, drcrf_, drcrf, amount and timestamp, all
 * strings, under count, message and rstcode.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class MarginCompanyModel implements Serializable {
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
     * Carries a subset of MarginCompanyDetailsModel.DataBean's fields under the same names, but
     * the two classes are unrelated types with no conversion between them.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String recipnam;
        private String drcrf_;
        /**
         * A string, so totals across rows need parsing and a guard for null.
         */
        private String amount;
        private String drcrf;
        private String timestamp;

        public String getId() {
            return id;
        }

        public String getRecipnam() {
            return recipnam;
        }

        public String getDrcrf_() {
            return drcrf_;
        }

        public String getAmount() {
            return amount;
        }

        public String getDrcrf() {
            return drcrf;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

/*
 * Wraps a reply whose data is a list of DataBean entries, each holding only tousu_phone as text.
 */
package com.valdedor.yunzhu.model.complaint;

import java.io.Serializable;
import java.util.List;

public class ComplaintPhoneNumModel implements Serializable {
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
         * Kept as a String, so leading zeros and symbols such as + survive, which an int or long
         * would drop.
         */
        private String tousu_phone;

        public String getTousu_phone() {
            return tousu_phone;
        }
    }
}

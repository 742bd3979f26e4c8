/*
 * Wraps a reply whose data is a list of DataBean entries, each an int code and a msg string, kept
 * apart from the outer rstcode and message.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class UpDataEquipmentModel implements Serializable {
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
         * code reads 0 when absent, since an int cannot be null.
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}

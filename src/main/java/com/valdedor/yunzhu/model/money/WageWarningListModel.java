/*
 * Wraps a reply whose data list holds DataBean rows of three strings: gzb_id, name and wage_num,
 * read through getters only.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class WageWarningListModel implements Serializable {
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
        private String gzb_id;
        private String name;
        /**
         * wage_num is a String, so using it as a count needs parsing; a missing key returns null.
         */
        private String wage_num;

        public String getGzb_id() {
            return gzb_id;
        }

        public String getName() {
            return name;
        }

        public String getWage_num() {
            return wage_num;
        }
    }
}

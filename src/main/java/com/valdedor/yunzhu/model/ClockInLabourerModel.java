/*
 * A reply listing people for clock-in: count, message, rstcode and DataBean rows.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class ClockInLabourerModel implements Serializable {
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
     * is_select is the only field that code can change after parsing. The other fields stay as
     * received.
     */
    public static class DataBean implements Serializable {
        /**
         * is_punch is a boolean while is_select is an int, so selection is stored as a number, not
         * as true or false.
         */
        private boolean is_punch;
        private int is_select;
        private String id;
        private String name;
        private String image_url;

        public boolean isIs_punch() {
            return is_punch;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}

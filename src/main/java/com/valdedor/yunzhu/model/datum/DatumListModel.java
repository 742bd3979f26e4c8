/*
 * Wraps a reply listing items; each DataBean holds id, url, name, category, create_date, state and
 * an int is_select. Only is_select and state have setters, so those two can change in place after
 * loading while the rest stay as received.
 */
package com.valdedor.yunzhu.model.datum;

import java.io.Serializable;
import java.util.List;

public class DatumListModel implements Serializable {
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

    /**
     * Returns the stored list, so calling setIs_select on an entry updates the row held here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        /**
         * is_select is an int, not a boolean, and reads 0 until set; any other number a caller
         * stores is kept as is.
         */
        private int is_select;
        private String id;
        private String url;
        private String state;
        private String name;
        private String category;
        private String create_date;

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}

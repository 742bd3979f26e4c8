/*
 * Wraps a list reply whose DataBean rows each carry id, name, create_date and blacklist_bdate as
 * strings, exposed through getters only.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class BlackCompanyModel implements Serializable {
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
         * id is text here, unlike the int ids elsewhere, so it passes on without conversion; a
         * missing key gives null.
         */
        private String id;
        private String name;
        private String create_date;
        private String blacklist_bdate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getBlacklist_bdate() {
            return blacklist_bdate;
        }
    }
}

/*
 * Models a detail reply: count, message, rstcode and a list of DataBean records, each with a name,
 * corp_code, market_type, cognizance_department, three date strings and dishonesty_description.
 * Values are filled by reflection, as nothing here assigns them.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class BlackCompanyDetailsModel implements Serializable {
    private int count;
    private String message;
    /**
     * Even for one record the data is a list, so the record sits at index 0; get(0) on an empty
     * list throws IndexOutOfBoundsException.
     */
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
        private String name;
        private String corp_code;
        private String market_type;
        private String cognizance_department;
        /**
         * The three dates are plain Strings in whatever format the reply uses; comparing them as
         * dates means parsing first.
         */
        private String create_date;
        private String blacklist_bdate;
        private String blacklist_edate;
        private String dishonesty_description;

        public String getName() {
            return name;
        }

        public String getCorp_code() {
            return corp_code;
        }

        public String getMarket_type() {
            return market_type;
        }

        public String getCognizance_department() {
            return cognizance_department;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getBlacklist_bdate() {
            return blacklist_bdate;
        }

        public String getBlacklist_edate() {
            return blacklist_edate;
        }

        public String getDishonesty_description() {
            return dishonesty_description;
        }
    }
}

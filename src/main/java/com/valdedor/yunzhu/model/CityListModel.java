/*
 * A reply listing cities: count, message, rstcode and a list of DataBean entries. All fields are
 * read-only from code.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class CityListModel implements Serializable {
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
     * Each entry has six fields: city_code, db, city_api_code, name, id and code. Every one is a
     * String, id included, and none has a setter, so values arrive only from deserialization.
     */
    public static class DataBean implements Serializable {
        private String city_code;
        private String db;
        private String city_api_code;
        private String name;
        private String id;
        private String code;

        public String getCity_code() {
            return city_code;
        }

        public String getDb() {
            return db;
        }

        public String getCity_api_code() {
            return city_api_code;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}

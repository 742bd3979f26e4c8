/*
 * A reply with a list of name and code pairs, plus count, message and rstcode.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {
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
     * Each entry holds a display name and its code, both strings, with getters only.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}

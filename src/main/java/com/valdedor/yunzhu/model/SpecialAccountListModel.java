/*
 * Wraps a reply listing accounts; each DataBean holds name, khx_name, zhye, zhzh and two int ids.
 * The outer fields have only getters, but DataBean offers setters for every field except khx_name,
 * so entries can be edited in place.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class SpecialAccountListModel implements Serializable {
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
     * Returns the stored list, so a setter called on one of its entries changes the row this model
     * holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String khx_name;
        private String zhye;
        private String zhzh;
        /**
         * xm_id and id are ints, so an absent value reads as 0 rather than null, and cannot be
         * told apart from a real id of 0.
         */
        private int xm_id;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKhx_name() {
            return khx_name;
        }

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getZhzh() {
            return zhzh;
        }

        public void setZhzh(String zhzh) {
            this.zhzh = zhzh;
        }

        public int getXm_id() {
            return xm_id;
        }

        public void setXm_id(int xm_id) {
            this.xm_id = xm_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

/*
 * A reply listing materials: count, message, rstcode and DataBean rows.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class CollectModel implements Serializable {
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
     * Each row holds is_attr, material_id, unit, material_count and material_name, all as strings.
     * material_id is a String here but an int in MaterialSubmitModel, so moving a value between
     * them needs conversion.
     */
    public static class DataBean implements Serializable {
        private String is_attr;
        private String material_id;
        private String unit;
        private String material_count;
        private String material_name;

        public String getIs_attr() {
            return is_attr;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public String getUnit() {
            return unit;
        }

        public String getMaterial_count() {
            return material_count;
        }

        public String getMaterial_name() {
            return material_name;
        }
    }
}

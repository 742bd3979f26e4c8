/*
 * Wraps a reply listing materials; each DataBean holds a count, a name, att_name and a unit, all
 * as text.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class StatMaterialDetailModel implements Serializable {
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
         * Kept as a String, so summing counts means parsing each one; null or text such as n/a
         * makes new BigDecimal(...) throw, so guard each value before adding it.
         */
        private String material_count;
        private String material_name;
        private String att_name;
        private String unit;

        public String getMaterial_count() {
            return material_count;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public String getAtt_name() {
            return att_name;
        }

        public String getUnit() {
            return unit;
        }
    }
}

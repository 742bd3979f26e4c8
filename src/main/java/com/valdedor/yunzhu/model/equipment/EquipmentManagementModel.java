/*
 * Holds a list of DataBean rows beside count, message and rstcode, where each row keeps id, name,
 * device_count and date, all as strings.
 */
package com.valdedor.yunzhu.model.equipment;

import java.io.Serializable;
import java.util.List;

public class EquipmentManagementModel implements Serializable {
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
        private String id;
        private String name;
        /**
         * Held as a String, not a number, so arithmetic on it needs parsing and a guard for null
         * or non-numeric text.
         */
        private String device_count;
        private String date;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDevice_count() {
            return device_count;
        }

        public String getDate() {
            return date;
        }
    }
}

/*
 * Holds a list of DataBean rows, each pairing a device_name and churu_type string with an int
 * status, beside the usual count, message and rstcode.
 */
package com.valdedor.yunzhu.model.equipment;

import java.io.Serializable;
import java.util.List;

public class EquipmentStatusModel implements Serializable {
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
        private String device_name;
        private String churu_type;
        /**
         * An int, so an unfilled value reads as 0 and cannot be told apart from a real 0.
         */
        private int status;

        public String getDevice_name() {
            return device_name;
        }

        public String getChuru_type() {
            return churu_type;
        }

        public int getStatus() {
            return status;
        }
    }
}

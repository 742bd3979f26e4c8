/*
 * Wraps a reply whose data is a single DataBean, not a list, and that DataBean holds only
 * last_health_code_operation as text.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class SetEquipmentHealthModel implements Serializable {
    private int count;
    private String message;
    private DataBean data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply carried no data, so check it before calling
     * getLast_health_code_operation.
     */
    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private String last_health_code_operation;

        public String getLast_health_code_operation() {
            return last_health_code_operation;
        }
    }
}

/*
 * Wraps a reply whose data is a single DataBean holding one url string, alongside count, message
 * and rstcode.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;

public class ContractDataModel implements Serializable {
    private int count;
    private String message;
    /**
     * One object, not a list, so getData is null when the reply has no data.
     */
    private DataBean data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

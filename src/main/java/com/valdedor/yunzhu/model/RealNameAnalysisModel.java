/*
 * Wraps one reply. It holds an int count, a message, an int rstcode and a list of DataBean rows
 * that carry xmmc, ysm and yrz as strings.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class RealNameAnalysisModel implements Serializable {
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
     * Nested rows must be Serializable as well, or Java serialization of a model with a non-null
     * list would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String xmmc;
        private String ysm;
        private String yrz;

        public String getXmmc() {
            return xmmc;
        }

        public String getYsm() {
            return ysm;
        }

        public String getYrz() {
            return yrz;
        }
    }
}

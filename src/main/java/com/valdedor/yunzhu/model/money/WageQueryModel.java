/*
 * Holds one parsed reply of count, message, rstcode and a list of DataBean rows, each giving a
 * name, card_id_ and string figures plus two int ids. All fields are private with getters only, so
 * a reflection-based mapper or Java deserialization fills them, and missing keys stay null or 0.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class WageQueryModel implements Serializable {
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
        private String name;
        private String card_id_;
        private String jsyf;
        private String ljwf;
        /**
         * yfgz, ljwf and sfgz are kept as text, so arithmetic on them requires parsing first.
         */
        private String yfgz;
        private String sfgz;
        private String ffdw;
        /**
         * The two ids are ints, so a row lacking them reports 0, not null.
         */
        private int worker_id;
        private int xiangmu_id;

        public String getName() {
            return name;
        }

        public String getCard_id_() {
            return card_id_;
        }

        public String getJsyf() {
            return jsyf;
        }

        public String getLjwf() {
            return ljwf;
        }

        public String getYfgz() {
            return yfgz;
        }

        public String getSfgz() {
            return sfgz;
        }

        public String getFfdw() {
            return ffdw;
        }

        public int getWorker_id() {
            return worker_id;
        }

        public int getXiangmu_id() {
            return xiangmu_id;
        }
    }
}

/*
 * Wraps a reply listing map points: each DataBean has latitude and longitude strings, their
 * combined longitude_latitude, an int id, seq_no and an int is_batch_punch.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class ProjectMapModel implements Serializable {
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
         * Coordinates arrive as text, both separately and joined in longitude_latitude; nothing
         * here keeps the three consistent, and map code must parse them into numbers.
         */
        private String latitude;
        private String longitude;
        private int id;
        private String seq_no;
        /**
         * An int flag; a reply without it gives 0.
         */
        private int is_batch_punch;
        private String longitude_latitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getId() {
            return id;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public int getIs_batch_punch() {
            return is_batch_punch;
        }

        public String getLongitude_latitude() {
            return longitude_latitude;
        }
    }
}

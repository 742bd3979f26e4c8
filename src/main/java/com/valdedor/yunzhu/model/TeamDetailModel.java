/*
 * Wraps a reply for one team: data is a single DataBean that pairs ids with names for sub, work
 * type and team, every value kept as text.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class TeamDetailModel implements Serializable {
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
     * Null when the reply held no data, so callers must check before reading any of the pairs.
     */
    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        /**
         * Each id has a matching name field; the ids are Strings, so an id of 7 must be compared
         * as "7", not as an int.
         */
        private String sub_id;
        private String sub_name;
        private String work_type_id;
        private String work_type_name;
        private String team_id;
        private String team_name;

        public String getSub_id() {
            return sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getWork_type_id() {
            return work_type_id;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }
    }
}

/*
 * Holds an envelope of count, message and rstcode around a List of DataBean rows. Each row
 * combines text labels (project, subcontractor, team, name, month, start date) with int ids and an
 * int worked_days. setData keeps the caller's list reference and getData hands back that same
 * list, with no copying. Nothing links count to the list size.
 */
package com.valdedor.yunzhu.model.attendance;

import java.util.List;

public class AttendanceQueryModel {

    private int count;
    private String message;
    private int rstcode;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The row mixes int and String fields. worked_days, id, team_id_ and project_worker_id_ are
     * ints, so an unset value reads as 0 and cannot be told apart from a real 0. The String fields
     * read as null when unset.
     */
    public static class DataBean {

        private String project_name;
        private String name;
        private String project_start_date;
        private String subcontractor_name;
        private String team_name;
        /**
         * Because worked_days is an int, rows can be summed directly, so 20 plus 22 gives 42 with
         * no parsing, unlike the String counts in the other models.
         */
        private int worked_days;
        private int id;
        private int team_id_;
        private int project_worker_id_;
        /**
         * card_id_ is a String, which keeps any leading zeros: "0012" stays four characters, while
         * an int would hold 12.
         */
        private String card_id_;
        /**
         * month and project_start_date are plain Strings that are never parsed or checked, so
         * whatever format the setter receives is stored as is.
         */
        private String month;

        public int getWorked_days() {
            return worked_days;
        }

        public void setWorked_days(int worked_days) {
            this.worked_days = worked_days;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The trailing underscores in team_id_, card_id_ and project_worker_id_ carry into their
         * accessor names, so rename each field and its accessors together.
         */
        public int getTeam_id_() {
            return team_id_;
        }

        public void setTeam_id_(int team_id_) {
            this.team_id_ = team_id_;
        }

        public String getCard_id_() {
            return card_id_;
        }

        public void setCard_id_(String card_id_) {
            this.card_id_ = card_id_;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getProject_worker_id_() {
            return project_worker_id_;
        }

        public void setProject_worker_id_(int project_worker_id_) {
            this.project_worker_id_ = project_worker_id_;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getProject_start_date() {
            return project_start_date;
        }

        public void setProject_start_date(String project_start_date) {
            this.project_start_date = project_start_date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubcontractor_name() {
            return subcontractor_name;
        }

        public void setSubcontractor_name(String subcontractor_name) {
            this.subcontractor_name = subcontractor_name;
        }
    }
}

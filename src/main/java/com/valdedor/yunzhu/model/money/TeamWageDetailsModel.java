/*
 * Wraps a response whose data is a list of DataBean entries, each describing one item with an int
 * id, several amount and status Strings, and a nested list of WorkerWageListModel records. The
 * envelope fields count, message and rstcode sit beside the list and are set independently of it.
 * Getters and setters only pass values through, and each list is stored and returned as the same
 * reference the setter received.
 */
package com.valdedor.yunzhu.model.money;

import com.valdedor.yunzhu.model.worker.WorkerWageListModel;

import java.util.List;

public class TeamWageDetailsModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * Null until setData runs; an empty list and a missing list differ here, so iterate only after
     * a null check.
     */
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
     * One list element; the sample below shows state as readable text and state_ as a numeric
     * value, both kept as Strings, and team_name and bz may arrive as null.
     */
    public static class DataBean {
        /**
         * id : 139 // gzb_table_team表id
         * sfgz : 129999
         * state : 已发放
         * state_ : 0
         * ljwf : 井下人员
         * team_name : null
         * ffrs : 0
         * yfgz : 0
         * bz : null
         */

        private int id;
        /**
         * In the sample sfgz is "129999" with no decimal point while yfgz is "0"; both are
         * Strings, so any sum or comparison needs parsing first, and id, being an int, reads 0 if
         * never set.
         */
        private String sfgz;
        private String state;
        private String state_;
        private String ljwf;
        private String team_name;
        private String ffrs;
        private String yfgz;
        private String bz;

        /**
         * worked_days, jsqj, stage and stage_ are not in the sample above, so they stay null when
         * a response omits them.
         */
        private String worked_days;
        //gzb_table_team表jsqj字段
        private String jsqj;
        //工资单阶段
        private String stage;
        private String stage_;
        //工人工资列表
        private List<WorkerWageListModel> gzb_worker_ids;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSfgz() {
            return sfgz;
        }

        public void setSfgz(String sfgz) {
            this.sfgz = sfgz;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState_() {
            return state_;
        }

        public void setState_(String state_) {
            this.state_ = state_;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getStage_() {
            return stage_;
        }

        public void setStage_(String stage_) {
            this.stage_ = stage_;
        }

        public String getLjwf() {
            return ljwf;
        }

        public void setLjwf(String ljwf) {
            this.ljwf = ljwf;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getFfrs() {
            return ffrs;
        }

        public void setFfrs(String ffrs) {
            this.ffrs = ffrs;
        }

        public String getYfgz() {
            return yfgz;
        }

        public void setYfgz(String yfgz) {
            this.yfgz = yfgz;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getJsqj() {
            return jsqj;
        }

        public void setJsqj(String jsqj) {
            this.jsqj = jsqj;
        }

        public String getWorked_days() {
            return worked_days;
        }

        public void setWorked_days(String worked_days) {
            this.worked_days = worked_days;
        }

        public List<WorkerWageListModel> getGzb_worker_ids() {
            return gzb_worker_ids;
        }

        public void setGzb_worker_ids(List<WorkerWageListModel> gzb_worker_ids) {
            this.gzb_worker_ids = gzb_worker_ids;
        }
    }
}

/*
 * Wraps a list response in the count/message/rstcode envelope, where each DataBean is one record
 * of Strings plus an int id and a nested list of TeamsWageDeclareModel entries. The structure
 * nests two levels: this model holds DataBean items, and each of those holds its own gzb_teams
 * list. Accessors do nothing but read or write one field, so no totals are computed from the
 * nested list.
 */
package com.valdedor.yunzhu.model.money;

import java.util.List;

/**
 * 工资申报列表实体类
 */
public class WageDeclareTeamModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * Null until setData runs; check before iterating.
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
     * A static nested class, so a DataBean can be built without an enclosing WageDeclareTeamModel
     * instance.
     */
    public static class DataBean {

        //申报id
        private int id;
        //发放人数
        private String ffrs;
        //发放单位
        private String ffdw;
        //实际工资
        private String sfgz;
        //阶段
        private String stage;
        //阶段字符串
        private String stage_;
        //审核状态
        private String state;
        //审核状态字符串
        private String state_;
        //申报项目名称
        private String xmmc;
        //申报月份
        private String title;
        //备注
        private String bz;
        /**
         * Sits beside bz with no label of its own; both are independent Strings and may be null.
         */
        private String comment;
        //更新时间
        private String gxsj;
        //操作人员
        private String czry;
        //应发工资
        private String yfgz;
        /**
         * Has no label here either; it is stored and returned unchanged.
         */
        private String jsqj;

        /**
         * Each entry is a TeamsWageDeclareModel; the setter keeps the list reference it is given,
         * and nothing checks the entries' amounts against this bean's own amount fields.
         */
        private List<TeamsWageDeclareModel> gzb_teams;

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getFfdw() {
            return ffdw;
        }

        public void setFfdw(String ffdw) {
            this.ffdw = ffdw;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    public String getFfrs() {
        return ffrs;
    }

    public void setFfrs(String ffrs) {
        this.ffrs = ffrs;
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

    /**
     * Defaults to 0 if never set, since id is a primitive int.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYfgz() {
        return yfgz;
    }

    public void setYfgz(String yfgz) {
        this.yfgz = yfgz;
    }

    public String getJsqj() {
        return jsqj;
    }

    public void setJsqj(String jsqj) {
        this.jsqj = jsqj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public String getCzry() {
        return czry;
    }

    public void setCzry(String czry) {
        this.czry = czry;
    }

    public List<TeamsWageDeclareModel> getGzb_teams() {
        return gzb_teams;
    }

    public void setGzb_teams(List<TeamsWageDeclareModel> gzb_teams) {
        this.gzb_teams = gzb_teams;
    }
}
}

/*
 * Wraps a list response: count, message and rstcode beside a List of DataBean entries, each
 * holding one record's Strings and an int id. Every method reads or writes one field with no
 * checks, so values come back exactly as set, and a List set on data is stored by reference.
 */
package com.valdedor.yunzhu.model.money;

import java.util.List;

/**
 * 工资申报列表实体类
 */
public class WageDeclareModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * Null until setData runs, so check it before iterating; count is a separate int and is not
     * derived from this list's size.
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
     * A static nested class, so instances can be created without an outer WageDeclareModel.
     */
    public static class DataBean {

        //申报年
        private String xmmc;
        //申报月
        private String title;


        //发放人数
        private String ffrs;
        //实际工资
        private String sfgz;
        //阶段
        private String stage;
        /**
         * Held next to stage as its own String; the two are set independently, so nothing here
         * keeps them in step.
         */
        private String stage_;
        //审核状态
        private String state;
        /**
         * Like stage_, set on its own, with no link to state enforced here.
         */
        private String state_;
        /**
         * A plain String that stays null if unset and is returned unchanged by getJsqj.
         */
        private String jsqj;
        //申报id
        private int id;
        //应发工资
        private String yfgz;

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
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

    /**
     * Returns 0 when id was never set, since the field is a primitive int.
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
}
}

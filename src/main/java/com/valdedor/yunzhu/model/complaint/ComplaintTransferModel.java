/*
 * Holds a count, a message and an rstcode plus a list of DataBean rows, and each row mixes String
 * fields, an int id and one boolean flag, all exposed through plain getters and setters. Field
 * declarations are scattered between the accessors. Java allows this because methods may use
 * instance fields written below them.
 */
package com.valdedor.yunzhu.model.complaint;

import java.util.List;

public class ComplaintTransferModel {

    private String message;
    private int rstcode;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRstcode() {
        return rstcode;
    }

    /**
     * count sits between the rstcode getter and setter, but its position has no effect on
     * behaviour. It reads 0 until set and is independent of the size of data.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public static class DataBean {
        private int id;
        private String name;
        private String gsmc;
        private String cjr;
        private String lxfs;
        private String zbsj;
        private String state;
        /**
         * state, state_, pstate and pstate_ are four separate fields. None is derived from
         * another, so each must be set on its own.
         */
        private String state_;

        public String getPstate() {
            return pstate;
        }

        public void setPstate(String pstate) {
            this.pstate = pstate;
        }

        public String getPstate_() {
            return pstate_;
        }

        public void setPstate_(String pstate_) {
            this.pstate_ = pstate_;
        }

        /**
         * These fields are declared after the accessors that use them. That compiles because
         * declaration order only matters for field initializers, not for method bodies.
         */
        private String pstate;
        private String pstate_;

        private String seq_no;
        private String gxsj;
        /**
         * is_expired is a primitive boolean, so it reads false when never set, with no way to tell
         * an unset value from an explicit false.
         */
        private boolean is_expired;

        public String getAssign_title() {
            return assign_title;
        }

        public void setAssign_title(String assign_title) {
            this.assign_title = assign_title;
        }

        private String assign_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getZbsj() {
            return zbsj;
        }

        public void setZbsj(String zbsj) {
            this.zbsj = zbsj;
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

        public String getSeq_no() {
            return seq_no;
        }

        public void setSeq_no(String seq_no) {
            this.seq_no = seq_no;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        /**
         * Under JavaBeans naming, the "is" prefix on a boolean getter makes the property name
         * is_expired, which matches the setter setIs_expired. Renaming either method changes the
         * property name that bean-style tools derive from it.
         */
        public boolean isIs_expired() {
            return is_expired;
        }

        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }
    }
}

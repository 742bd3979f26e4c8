/*
 * Carries a count, a message and an rstcode alongside a list of flat DataBean rows, each holding
 * an int id and seven String fields, with plain accessors and no logic.
 */
package com.valdedor.yunzhu.model.complaint;

import java.util.List;

public class ComplaintHandlingModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * The getter returns this exact list rather than a copy, and it stays null until setData is
     * called. count is stored separately and is not derived from the list's size, so the two can
     * disagree.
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

    public static class DataBean {

        /**
         * id is an int, so a row whose id was never set reads 0 and cannot be told apart from a
         * real id of 0.
         */
        private int id;
        private String lxfs;
        /**
         * state and state_ are two independent fields with separate accessors, so setting one
         * leaves the other untouched. Code that reads either must know which one was filled.
         */
        private String state;
        private String tssj;
        private String cjr;
        private String gsmc;
        private String state_;
        private String tsnr;

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTssj() {
            return tssj;
        }

        public void setTssj(String tssj) {
            this.tssj = tssj;
        }

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getState_() {
            return state_;
        }

        public void setState_(String state_) {
            this.state_ = state_;
        }

        public String getTsnr() {
            return tsnr;
        }

        public void setTsnr(String tsnr) {
            this.tsnr = tsnr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

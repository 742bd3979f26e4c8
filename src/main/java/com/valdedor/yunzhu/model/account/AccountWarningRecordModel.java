/*
 * Holds an envelope of count, message and rstcode around a List of DataBean records, each with
 * five String fields including an id. Values pass through the accessors unchanged, and the list is
 * kept by reference, not copied.
 */
package com.valdedor.yunzhu.model.account;

import java.util.List;

public class AccountWarningRecordModel {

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
     * id is a String here, so records must be matched with equals rather than ==. A null id cannot
     * be told apart from an unset one.
     */
    public static class DataBean {

        private String fse;
        private String bcye;
        private String id;
        private String mxlx_;
        private String jysj;

        public String getBcye() {
            return bcye;
        }

        public void setBcye(String bcye) {
            this.bcye = bcye;
        }

        public String getFse() {
            return fse;
        }

        public void setFse(String fse) {
            this.fse = fse;
        }

        /**
         * The trailing underscore in mxlx_ is part of the property name and is repeated in
         * getMxlx_ and setMxlx_, so keep all three in step.
         */
        public String getMxlx_() {
            return mxlx_;
        }

        public void setMxlx_(String mxlx_) {
            this.mxlx_ = mxlx_;
        }

        public String getJysj() {
            return jysj;
        }

        public void setJysj(String jysj) {
            this.jysj = jysj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

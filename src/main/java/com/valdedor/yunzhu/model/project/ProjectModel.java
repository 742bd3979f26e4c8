/*
 * Holds a response envelope of count, message and rstcode with a list of DataBean records, each a
 * smaller flat record of Strings and ints. All methods are bare getters and setters with no
 * checks, conversion or derived values. Envelope and records implement Serializable for Java
 * serialization of the whole structure.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one and any member change breaks reading
 * back older serialized instances.
 */
public class ProjectModel implements Serializable {


    /**
     * count is not tied to data; either can be set without the other.
     */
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

    /**
     * Stores the caller's list by reference and getData returns the same object; null is accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * ProjectStatus (String) and project_status (int) are separate fields with separate
         * accessors; setting either leaves the other untouched, and an unset project_status reads
         * 0.
         */
        private String ProjectStatus;
        /**
         * Plain int with no range check; any int is accepted and an unset value reads 0.
         */
        private int is_batch_punch;
        private int project_status;
        private String fzrdh;
        private String wjye;
        private String fzr_name;
        private String xmqx;
        private String xmdz;
        private String sgdw_name;
        private String xmje;
        private String yfkje;
        private String zhye;
        private int id;
        private String name;

        /**
         * seq_no is a String, so sorting records by it with String comparison orders by
         * characters, e.g. "10" before "9".
         */
        private String seq_no;

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getXmqx() {
            return xmqx;
        }

        public void setXmqx(String xmqx) {
            this.xmqx = xmqx;
        }

        public String getXmje() {
            return xmje;
        }

        public void setXmje(String xmje) {
            this.xmje = xmje;
        }

        public String getWjye() {
            return wjye;
        }

        public void setWjye(String wjye) {
            this.wjye = wjye;
        }

        public String getFzr_name() {
            return fzr_name;
        }

        public void setFzr_name(String fzr_name) {
            this.fzr_name = fzr_name;
        }

        public String getYfkje() {
            return yfkje;
        }

        public void setYfkje(String yfkje) {
            this.yfkje = yfkje;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXmdz() {
            return xmdz;
        }

        public void setXmdz(String xmdz) {
            this.xmdz = xmdz;
        }

        public String getSgdw_name() {
            return sgdw_name;
        }

        public void setSgdw_name(String sgdw_name) {
            this.sgdw_name = sgdw_name;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public void setSeq_no(String seq_no) {
            this.seq_no = seq_no;
        }

        public int getIs_batch_punch() {
            return is_batch_punch;
        }

        public void setIs_batch_punch(int is_batch_punch) {
            this.is_batch_punch = is_batch_punch;
        }

        public String getProjectStatus() {
            return ProjectStatus;
        }

        public void setProjectStatus(String ProjectStatus) {
            this.ProjectStatus = ProjectStatus;
        }

        public int getProject_status() {
            return project_status;
        }

        public void setProject_status(int project_status) {
            this.project_status = project_status;
        }
    }
}

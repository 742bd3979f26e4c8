/*
 * Holds a count, a message and an rstcode with a list of DataBean rows, where each row is a wide
 * record of mostly String fields, a few ints and two lists of AttachmentsBean. Every member is a
 * plain field with a getter and setter, and nothing is computed, checked or copied. Fields are
 * declared in no fixed place, often after the accessors that use them, which Java permits.
 * AttachmentsBean is the element type of both the attachments and reply_attachments lists, so a
 * change to it affects both.
 */
package com.valdedor.yunzhu.model.complaint;

import java.util.List;

public class ComplaintsDetailsModel {

    private String message;
    private int rstcode;
    /**
     * data is returned by reference from getData, so callers that change the list change this
     * model. It is null until setData runs.
     */
    private List<DataBean> data;


    /**
     * count is set on its own and never derived from data, so it reads 0 until set even when data
     * holds rows, and the two values can disagree.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;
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
     * DataBean has no constructor, so the implicit no-argument one leaves every String and List
     * field null and every int 0. Callers must check for null before reading text or iterating a
     * list.
     */
    public static class DataBean {

        private int id;
        /**
         * state and state_ are distinct fields with their own accessors, as are pstate and pstate_
         * further down. None is derived from another.
         */
        private String state;
        private String cjr;
        private String state_;
        private String tcsj;
        private String xmjl;
        private String gxsj;
        private String tssj;
        private String jldh;
        private String tsnr;
        private String name;
        /**
         * The accessors for assign_title and assignee are far from these declarations, so search
         * by name rather than position when editing.
         */
        private String assign_title;
        private String assignee;

        /**
         * card_id is a String, so leading zeros or letters in it are kept exactly as set.
         */
        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        private String card_id;

        public String getSeq_no() {
            return seq_no;
        }

        public void setSeq_no(String seq_no) {
            this.seq_no = seq_no;
        }

        private String seq_no;

        /**
         * The getter and setter pass the list reference straight through. If a caller sets the
         * same list on two rows, both rows share it.
         */
        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }

        /**
         * attachments and reply_attachments use the same AttachmentsBean type but are independent
         * lists, so filling one does not fill the other.
         */
        private List<AttachmentsBean> attachments;
        private String reject_comment;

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

        private String pstate;
        private String pstate_;

        public String getAssign_title() {
            return assign_title;
        }

        public void setAssign_title(String assign_title) {
            this.assign_title = assign_title;
        }

        public String getReject_comment() {
            return reject_comment;
        }

        public void setReject_comment(String reject_comment) {
            this.reject_comment = reject_comment;
        }


        public String getReply_title() {
            return reply_title;
        }

        public void setReply_title(String reply_title) {
            this.reply_title = reply_title;
        }

        private String reply_title;

        public String getReply_comment() {
            return reply_comment;
        }

        public void setReply_comment(String reply_comment) {
            this.reply_comment = reply_comment;
        }

        public List<AttachmentsBean> getReply_attachments() {
            return reply_attachments;
        }

        public void setReply_attachments(List<AttachmentsBean> reply_attachments) {
            this.reply_attachments = reply_attachments;
        }

        private String reply_comment;
        /**
         * Like attachments, reply_attachments is null until set, not an empty list, so iterating
         * it without a null check throws NullPointerException.
         */
        private List<AttachmentsBean> reply_attachments;

        public String getTeam_leader() {
            return team_leader;
        }

        public void setTeam_leader(String team_leader) {
            this.team_leader = team_leader;
        }

        public String getTeam_leader_phone() {
            return team_leader_phone;
        }

        public void setTeam_leader_phone(String team_leader_phone) {
            this.team_leader_phone = team_leader_phone;
        }

        public String getSgdw() {
            return sgdw;
        }

        public void setSgdw(String sgdw) {
            this.sgdw = sgdw;
        }

        public String getSgdw_name() {
            return sgdw_name;
        }

        public void setSgdw_name(String sgdw_name) {
            this.sgdw_name = sgdw_name;
        }

        public String getSgdw_address() {
            return sgdw_address;
        }

        public void setSgdw_address(String sgdw_address) {
            this.sgdw_address = sgdw_address;
        }

        public String getSgdw_man() {
            return sgdw_man;
        }

        public void setSgdw_man(String sgdw_man) {
            this.sgdw_man = sgdw_man;
        }

        public String getSgdw_phone() {
            return sgdw_phone;
        }

        public void setSgdw_phone(String sgdw_phone) {
            this.sgdw_phone = sgdw_phone;
        }

        /**
         * All seven team_leader and sgdw fields are Strings set independently. Nothing ties sgdw
         * to sgdw_name, sgdw_address, sgdw_man or sgdw_phone, so if they are set piecemeal they
         * can hold values from different sources.
         */
        private String team_leader;
        private String team_leader_phone;
        private String sgdw;
        private String sgdw_name;
        private String sgdw_address;
        private String sgdw_man;
        private String sgdw_phone;
        private String reply_user;

        public String getReply_user() {
            return reply_user;
        }

        public void setReply_user(String reply_user) {
            this.reply_user = reply_user;
        }

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        /**
         * reply_time, like the other time-like fields here, is a String, so any ordering or
         * comparison is textual unless it is parsed first.
         */
        private String reply_time;

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        private String xmmc;

        public String getJcsj() {
            return jcsj;
        }

        public void setJcsj(String jcsj) {
            this.jcsj = jcsj;
        }

        private String jcsj;

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        private String lxfs;

        /**
         * tsrs is a primitive int, so an unset value and a real zero both read 0.
         */
        public int getTsrs() {
            return tsrs;
        }

        public void setTsrs(int tsrs) {
            this.tsrs = tsrs;
        }

        private int tsrs;

        public String getLxdz() {
            return lxdz;
        }

        public void setLxdz(String lxdz) {
            this.lxdz = lxdz;
        }

        private String lxdz;


        public String getAssignee() {
            return assignee;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public String getCzry() {
            return czry;
        }

        public void setCzry(String czry) {
            this.czry = czry;
        }

        private String czry;


        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        private String gsmc;

        public String getProject_address() {
            return project_address;
        }

        public void setProject_address(String project_address) {
            this.project_address = project_address;
        }

        public String getCorp_address() {
            return corp_address;
        }

        public void setCorp_address(String corp_address) {
            this.corp_address = corp_address;
        }

        public String getNative_place() {
            return native_place;
        }

        public void setNative_place(String native_place) {
            this.native_place = native_place;
        }

        private String project_address;
        private String corp_address;
        private String native_place;

        /**
         * Both card URL fields are plain Strings. Nothing here parses or checks them, so any value
         * passes through unchanged.
         */
        public String getCard_positive_url() {
            return card_positive_url;
        }

        public void setCard_positive_url(String card_positive_url) {
            this.card_positive_url = card_positive_url;
        }

        public String getCard_negative_url() {
            return card_negative_url;
        }

        public void setCard_negative_url(String card_negative_url) {
            this.card_negative_url = card_negative_url;
        }

        private String card_positive_url;
        private String card_negative_url;


        public String getTqgz() {
            return tqgz;
        }

        public void setTqgz(String tqgz) {
            this.tqgz = tqgz;
        }

        private String tqgz;


        /**
         * is_batch_punch is an int, not a boolean, so any number can be stored, not just 0 and 1.
         * Callers that branch on it must decide how to treat other values.
         */
        public int getIs_batch_punch() {
            return is_batch_punch;
        }

        public void setIs_batch_punch(int is_batch_punch) {
            this.is_batch_punch = is_batch_punch;
        }

        private int is_batch_punch;
        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        private String company_type;

        public String getZbsj() {
            return zbsj;
        }

        public void setZbsj(String zbsj) {
            this.zbsj = zbsj;
        }

        private String zbsj;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getState_() {
            return state_;
        }

        public void setState_(String state_) {
            this.state_ = state_;
        }

        public String getTcsj() {
            return tcsj;
        }

        public void setTcsj(String tcsj) {
            this.tcsj = tcsj;
        }

        public String getXmjl() {
            return xmjl;
        }

        public void setXmjl(String xmjl) {
            this.xmjl = xmjl;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public String getTssj() {
            return tssj;
        }

        public void setTssj(String tssj) {
            this.tssj = tssj;
        }

        public String getJldh() {
            return jldh;
        }

        public void setJldh(String jldh) {
            this.jldh = jldh;
        }

        public String getTsnr() {
            return tsnr;
        }

        public void setTsnr(String tsnr) {
            this.tsnr = tsnr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
        /**
         * xiangmu_id is an int and xiangmu_seq_no is a String, the same types as id and seq_no
         * above. The two pairs are separate fields and are never copied from one another.
         */
        public int getXiangmu_id() {
            return xiangmu_id;
        }

        public void setXiangmu_id(int xiangmu_id) {
            this.xiangmu_id = xiangmu_id;
        }

        private int xiangmu_id;
        public String getXiangmu_seq_no() {
            return xiangmu_seq_no;
        }

        public void setXiangmu_seq_no(String xiangmu_seq_no) {
            this.xiangmu_seq_no = xiangmu_seq_no;
        }

        private String xiangmu_seq_no;
        /**
         * AttachmentsBean is a static nested class of DataBean. Outside code names it
         * ComplaintsDetailsModel.DataBean.AttachmentsBean, and it can be created without any
         * DataBean instance.
         */
        public static class AttachmentsBean {

            /**
             * An attachment built with the implicit no-argument constructor has id 0 and url null
             * until its setters run.
             */
            private int id;
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

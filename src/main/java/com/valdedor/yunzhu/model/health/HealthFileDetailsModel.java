/*
 * Models a list response. An envelope holds count, message and rstcode, plus a List of DataBean
 * records. Each DataBean is a flat record of mostly String fields with one int id. Many fields
 * come in pairs such as gender and gender_str, or high_risk and high_risk_str, and each twin is
 * stored separately. Nothing here derives one twin from the other, so whoever fills the bean must
 * set both.
 */
package com.valdedor.yunzhu.model.health;

import java.util.List;

/**
 * Only the default constructor exists, so count and rstcode start at 0 while message and data
 * start null.
 */
public class HealthFileDetailsModel {

    /**
     * count is not tied to data.size() and nothing updates it when the list changes. For example,
     * calling setData with a three-item list leaves count at 0 unless setCount(3) is also called.
     */
    private int count;
    private String message;
    private int rstcode;
    /**
     * setData stores the caller's list and getData returns that same list, so adding to or
     * removing from it changes this model. It is null until setData is called.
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
     * A static nested class that holds one record. Every field except id is a String, and all of
     * them are set independently through their own setters, with no checks.
     */
    public static class DataBean {

        private String contact_history;
        private String gender_str;
        private String completed_str;
        /**
         * vero_status and vero_status_str are separate fields, and writing one leaves the other
         * unchanged.
         */
        private String vero_status;
        private String exit_time;
        private String file_upload_str;
        private String high_risk_str;
        private String code_status_str;
        /**
         * id is a primitive int, so it starts at 0 and can never be null, unlike the String
         * fields. A record whose id was never set reads as 0.
         */
        private int id;
        private String transport;
        private String prevention_phone;
        private String nucleic_name;
        private String transfer;
        private String transfer_shift;
        private String living_type_str;
        private String other;
        private String new_worker_str;
        /**
         * JavaBeans introspection of getIdcard_ and setIdcard_ gives the property name "idcard_",
         * trailing underscore included. Any rename must change the field, getter and setter
         * together to keep that name.
         */
        private String idcard_;
        /**
         * nucleic_time, entry_time, exit_time and come_time are plain Strings with no parsing or
         * range check, so comparing them as times is up to the caller.
         */
        private String nucleic_time;
        private String entry_time;
        private String project_name;
        /**
         * completed and completed_str form one of the raw-and-_str pairs. They are stored
         * independently, so either one may be null while the other is set.
         */
        private String completed;
        private String code_status;
        private String come_from;
        private String come_from_state;
        /**
         * come_from_city1 and come_from_city2 are independent fields; neither is filled from the
         * other or from come_from.
         */
        private String come_from_city1;
        private String come_from_city2;
        private String prevention_person;
        private String living_type;
        private String nucleic_result;
        private String vero_status_str;
        private String name;
        private String worker_type_str;
        private String come_time;
        private String gender;
        private String high_risk;
        private String health_status;
        private String health_status_str;
        /**
         * image_url is stored exactly as given, with no format or reachability check.
         */
        private String image_url;
        private String transport_str;
        private String new_worker;
        private String contact_history_str;
        private String file_upload;
        private String worker_type;
        /**
         * phone is a String here, whereas HealthCodeModel.ResultBean.phone is an Object, so the
         * two cannot be assigned to each other without a conversion or cast.
         */
        private String phone;

        /**
         * These accessors appear in a different order from the field declarations, and that order
         * has no effect on behaviour.
         */
        public String getFile_upload() {
            return file_upload;
        }

        public void setFile_upload(String file_upload) {
            this.file_upload = file_upload;
        }

        public String getWorker_type() {
            return worker_type;
        }

        public void setWorker_type(String worker_type) {
            this.worker_type = worker_type;
        }

        public String getContact_history() {
            return contact_history;
        }

        public void setContact_history(String contact_history) {
            this.contact_history = contact_history;
        }

        public String getGender_str() {
            return gender_str;
        }

        public void setGender_str(String gender_str) {
            this.gender_str = gender_str;
        }

        public String getCompleted_str() {
            return completed_str;
        }

        public void setCompleted_str(String completed_str) {
            this.completed_str = completed_str;
        }

        public String getVero_status() {
            return vero_status;
        }

        public void setVero_status(String vero_status) {
            this.vero_status = vero_status;
        }

        public String getExit_time() {
            return exit_time;
        }

        public void setExit_time(String exit_time) {
            this.exit_time = exit_time;
        }

        public String getFile_upload_str() {
            return file_upload_str;
        }

        public void setFile_upload_str(String file_upload_str) {
            this.file_upload_str = file_upload_str;
        }

        public String getHigh_risk_str() {
            return high_risk_str;
        }

        public void setHigh_risk_str(String high_risk_str) {
            this.high_risk_str = high_risk_str;
        }

        public String getCode_status_str() {
            return code_status_str;
        }

        public void setCode_status_str(String code_status_str) {
            this.code_status_str = code_status_str;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getPrevention_phone() {
            return prevention_phone;
        }

        public void setPrevention_phone(String prevention_phone) {
            this.prevention_phone = prevention_phone;
        }

        public String getNucleic_name() {
            return nucleic_name;
        }

        public void setNucleic_name(String nucleic_name) {
            this.nucleic_name = nucleic_name;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getTransfer_shift() {
            return transfer_shift;
        }

        public void setTransfer_shift(String transfer_shift) {
            this.transfer_shift = transfer_shift;
        }

        public String getLiving_type_str() {
            return living_type_str;
        }

        public void setLiving_type_str(String living_type_str) {
            this.living_type_str = living_type_str;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getNew_worker_str() {
            return new_worker_str;
        }

        public void setNew_worker_str(String new_worker_str) {
            this.new_worker_str = new_worker_str;
        }

        public String getIdcard_() {
            return idcard_;
        }

        public void setIdcard_(String idcard_) {
            this.idcard_ = idcard_;
        }

        public String getNucleic_time() {
            return nucleic_time;
        }

        public void setNucleic_time(String nucleic_time) {
            this.nucleic_time = nucleic_time;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getCompleted() {
            return completed;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCode_status() {
            return code_status;
        }

        public void setCode_status(String code_status) {
            this.code_status = code_status;
        }

        public String getCome_from() {
            return come_from;
        }

        public void setCome_from(String come_from) {
            this.come_from = come_from;
        }

        public String getCome_from_state() {
            return come_from_state;
        }

        public void setCome_from_state(String come_from_state) {
            this.come_from_state = come_from_state;
        }

        public String getCome_from_city1() {
            return come_from_city1;
        }

        public void setCome_from_city1(String come_from_city1) {
            this.come_from_city1 = come_from_city1;
        }

        public String getCome_from_city2() {
            return come_from_city2;
        }

        public void setCome_from_city2(String come_from_city2) {
            this.come_from_city2 = come_from_city2;
        }

        public String getPrevention_person() {
            return prevention_person;
        }

        public void setPrevention_person(String prevention_person) {
            this.prevention_person = prevention_person;
        }

        public String getLiving_type() {
            return living_type;
        }

        public void setLiving_type(String living_type) {
            this.living_type = living_type;
        }

        public String getNucleic_result() {
            return nucleic_result;
        }

        public void setNucleic_result(String nucleic_result) {
            this.nucleic_result = nucleic_result;
        }

        public String getVero_status_str() {
            return vero_status_str;
        }

        public void setVero_status_str(String vero_status_str) {
            this.vero_status_str = vero_status_str;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorker_type_str() {
            return worker_type_str;
        }

        public void setWorker_type_str(String worker_type_str) {
            this.worker_type_str = worker_type_str;
        }

        public String getCome_time() {
            return come_time;
        }

        public void setCome_time(String come_time) {
            this.come_time = come_time;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHigh_risk() {
            return high_risk;
        }

        public void setHigh_risk(String high_risk) {
            this.high_risk = high_risk;
        }

        public String getHealth_status() {
            return health_status;
        }

        public void setHealth_status(String health_status) {
            this.health_status = health_status;
        }

        public String getHealth_status_str() {
            return health_status_str;
        }

        public void setHealth_status_str(String health_status_str) {
            this.health_status_str = health_status_str;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getTransport_str() {
            return transport_str;
        }

        public void setTransport_str(String transport_str) {
            this.transport_str = transport_str;
        }

        public String getNew_worker() {
            return new_worker;
        }

        public void setNew_worker(String new_worker) {
            this.new_worker = new_worker;
        }

        public String getContact_history_str() {
            return contact_history_str;
        }

        public void setContact_history_str(String contact_history_str) {
            this.contact_history_str = contact_history_str;
        }
    }
}

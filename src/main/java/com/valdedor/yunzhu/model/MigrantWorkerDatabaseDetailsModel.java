/*
 * Holds a worker-details response: count, message, rstcode and a list of DataBean records, each a
 * flat set of personal, contact, bank, image and status fields. Every DataBean value is a String
 * except is_leader, so numbers such as age and UnitPrice arrive unparsed and unset fields read
 * null. Unlike MemberInfoModel, neither class here is Serializable, so instances cannot be passed
 * where java.io.Serializable is required.
 */
package com.valdedor.yunzhu.model;

import java.util.List;

public class MigrantWorkerDatabaseDetailsModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * The list reference is stored and returned as is; null when never set.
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
     * Record type for one list entry; it carries no logic, so consistency between paired fields is
     * left to whoever sets them.
     */
    public static class DataBean {

        /**
         * id is a String here, whereas MemberInfoModel uses an int id, so values moving between
         * the two need conversion.
         */
        private String id;
        private String workermaster_id;
        /**
         * CellPhone and CellPhone_ are separate fields with no link between them; setting one
         * never updates the other, and the same holds for the IDCardNumber and
         * PayRollBankCardNumber pairs.
         */
        private String CellPhone;
        private String name;
        private String Gender_;
        private String Nation_;
        /**
         * age is a String, so numeric comparisons need Integer.parseInt, which throws on null or
         * non-numeric text.
         */
        private String age;
        private String IDCardNumber_;
        private String IDCardNumber;
        /**
         * Four image fields (HeadImagePath, image_url, image_front_url, image_back_url) are held
         * independently; none falls back to another when null.
         */
        private String HeadImagePath;
        private String image_url;
        private String CellPhone_;
        private String CreateDate;
        private String PayRollBankCardNumber;
        private String PayRollBankCardNumber_;
        private String PayRollBankName;
        private String Address;
        /**
         * UnitPrice is a String, so any pay computation must parse it and handle null.
         */
        private String UnitPrice;
        /**
         * The only primitive in the record, so it defaults to false when never set; its getter is
         * isIs_leader, following the is-prefix convention for booleans.
         */
        private boolean is_leader;
        private String nucleic_result;
        private String nucleic_time;
        private String nucleic_name;
        private String code_status;
        /**
         * vero_status and vero_status_str are stored independently; nothing derives one from the
         * other.
         */
        private String vero_status;
        private String vero_status_str;
        private String image_front_url;
        private String image_back_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkermaster_id() {
            return workermaster_id;
        }

        public void setWorkermaster_id(String workermaster_id) {
            this.workermaster_id = workermaster_id;
        }

        public String getCellPhone() {
            return CellPhone;
        }

        /**
         * The parameter differs from the field only in case, which Java treats as distinct names,
         * so the plain assignment reaches the field; renaming the parameter to CellPhone would
         * turn it into a self-assignment that leaves the field unchanged.
         */
        public void setCellPhone(String cellPhone) {
            CellPhone = cellPhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender_() {
            return Gender_;
        }

        /**
         * Same case-differing parameter pattern as setCellPhone; the setters for Nation_,
         * HeadImagePath, CellPhone_, CreateDate, the bank fields, Address and UnitPrice rely on it
         * too.
         */
        public void setGender_(String gender_) {
            Gender_ = gender_;
        }

        public String getNation_() {
            return Nation_;
        }

        public void setNation_(String nation_) {
            Nation_ = nation_;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getIDCardNumber_() {
            return IDCardNumber_;
        }

        /**
         * Here the parameter has the field's exact name, so this. is required; dropping it would
         * assign the parameter to itself.
         */
        public void setIDCardNumber_(String IDCardNumber_) {
            this.IDCardNumber_ = IDCardNumber_;
        }

        public String getIDCardNumber() {
            return IDCardNumber;
        }

        public void setIDCardNumber(String IDCardNumber) {
            this.IDCardNumber = IDCardNumber;
        }

        public String getHeadImagePath() {
            return HeadImagePath;
        }

        public void setHeadImagePath(String headImagePath) {
            HeadImagePath = headImagePath;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getCellPhone_() {
            return CellPhone_;
        }

        public void setCellPhone_(String cellPhone_) {
            CellPhone_ = cellPhone_;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getPayRollBankCardNumber() {
            return PayRollBankCardNumber;
        }

        public void setPayRollBankCardNumber(String payRollBankCardNumber) {
            PayRollBankCardNumber = payRollBankCardNumber;
        }

        public String getPayRollBankCardNumber_() {
            return PayRollBankCardNumber_;
        }

        public void setPayRollBankCardNumber_(String payRollBankCardNumber_) {
            PayRollBankCardNumber_ = payRollBankCardNumber_;
        }

        public String getPayRollBankName() {
            return PayRollBankName;
        }

        public void setPayRollBankName(String payRollBankName) {
            PayRollBankName = payRollBankName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public void setIs_leader(boolean is_leader) {
            this.is_leader = is_leader;
        }

        public String getNucleic_result() {
            return nucleic_result;
        }

        public void setNucleic_result(String nucleic_result) {
            this.nucleic_result = nucleic_result;
        }

        public String getNucleic_time() {
            return nucleic_time;
        }

        public void setNucleic_time(String nucleic_time) {
            this.nucleic_time = nucleic_time;
        }

        public String getNucleic_name() {
            return nucleic_name;
        }

        public void setNucleic_name(String nucleic_name) {
            this.nucleic_name = nucleic_name;
        }

        public String getCode_status() {
            return code_status;
        }

        public void setCode_status(String code_status) {
            this.code_status = code_status;
        }

        public String getVero_status() {
            return vero_status;
        }

        public void setVero_status(String vero_status) {
            this.vero_status = vero_status;
        }

        public String getVero_status_str() {
            return vero_status_str;
        }

        public void setVero_status_str(String vero_status_str) {
            this.vero_status_str = vero_status_str;
        }

        public String getImage_front_url() {
            return image_front_url;
        }

        public void setImage_front_url(String image_front_url) {
            this.image_front_url = image_front_url;
        }

        public String getImage_back_url() {
            return image_back_url;
        }

        public void setImage_back_url(String image_back_url) {
            this.image_back_url = image_back_url;
        }
    }
}

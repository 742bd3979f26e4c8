/*
 * Holds a response envelope whose data is a single DataBean rather than a list, alongside count,
 * message and rstcode. The accessors only read and write their fields with no checks or
 * conversion, and both classes implement Serializable.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class ProjectParameterModel implements Serializable {

    /**
     * count is kept beside a single data object; nothing ties its value to whether data is set.
     */
    private int count;
    private String message;
    private int rstcode;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean by reference, so edits to it after this call show up through
     * getData; null is stored as is.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * age_from and age_to are independent Strings; nothing compares one with the other or
         * requires both to be set.
         */
        private String age_from;
        private String age_to;
        private String contract_type;
        private String recognize_type;
        /**
         * The only int in the record, so it reads 0 when unset and accepts any int.
         */
        private int payroll_rule_type;
        private String unit_price;
        private String worked_minutes_min;
        private List<String> nation_list;
        private String yzg_use_contract;


        public String getAge_to() {
            return age_to;
        }

        public void setAge_to(String age_to) {
            this.age_to = age_to;
        }

        public String getAge_from() {
            return age_from;
        }

        public void setAge_from(String age_from) {
            this.age_from = age_from;
        }

        public String getWorked_minutes_min() {
            return worked_minutes_min;
        }

        public void setWorked_minutes_min(String worked_minutes_min) {
            this.worked_minutes_min = worked_minutes_min;
        }

        public String getRecognize_type() {
            return recognize_type;
        }

        public void setRecognize_type(String recognize_type) {
            this.recognize_type = recognize_type;
        }

        public int getPayroll_rule_type() {
            return payroll_rule_type;
        }

        public void setPayroll_rule_type(int payroll_rule_type) {
            this.payroll_rule_type = payroll_rule_type;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public List<String> getNation_list() {
            return nation_list;
        }

        /**
         * Keeps the list by reference and getNation_list returns that same object; it stays null
         * until set.
         */
        public void setNation_list(List<String> nation_list) {
            this.nation_list = nation_list;
        }

        public String getYzg_use_contract() {
            return yzg_use_contract;
        }

        public void setYzg_use_contract(String yzg_use_contract) {
            this.yzg_use_contract = yzg_use_contract;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }
    }
}

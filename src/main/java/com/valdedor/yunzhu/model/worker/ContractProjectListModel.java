/*
 * Carries one list reply through plain getters and setters with no logic of their own: an int
 * count, an int rstcode and a message string sit beside a list of DataBean rows. Each row holds a
 * name, an id and the contract and worker figures, and every one of them is a String, so a caller
 * that needs numbers must parse them itself.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class ContractProjectListModel {

    private int count;
    private int rstcode;
    private String message;
    /**
     * Stays null until setData is called, and getData hands back this same list object, so changes
     * made through it show up in the model.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only this nested row type implements Serializable and the outer wrapper does not, so Java
     * serialization works on a single row but throws NotSerializableException on the whole reply.
     */
    public static class DataBean  implements Serializable  {

        private String contract_rate;
        private String name;
        private String worker_entry_num;
        private String contract_num;
        private String worker_num;
        private String id;

        public String getContract_rate() {
            return contract_rate;
        }

        public void setContract_rate(String contract_rate) {
            this.contract_rate = contract_rate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorker_entry_num() {
            return worker_entry_num;
        }

        public void setWorker_entry_num(String worker_entry_num) {
            this.worker_entry_num = worker_entry_num;
        }

        public String getContract_num() {
            return contract_num;
        }

        public void setContract_num(String contract_num) {
            this.contract_num = contract_num;
        }

        public String getWorker_num() {
            return worker_num;
        }

        public void setWorker_num(String worker_num) {
            this.worker_num = worker_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

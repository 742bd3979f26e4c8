/*
 * Has the same shape as the other list replies in this package: an int count, an int rstcode and a
 * message sit beside a list of DataBean rows, all reached through plain getters and setters. Each
 * row keeps its name, id, worker_entry_num, worker_num, vero_num and vero_rate as Strings, so any
 * arithmetic on them needs parsing first.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class VaccineManageListModel {

    private int count;
    private int rstcode;
    private String message;
    /**
     * Null until setData runs, so a reader has to handle both a null list and an empty one.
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
     * Serializable, unlike the outer class, so a single row can be written with Java serialization
     * on its own. It declares no serialVersionUID, so any change to its fields also changes the
     * computed one.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String worker_entry_num;
        private String worker_num;
        private String id;
        private String vero_num;
        private String vero_rate;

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

        public String getVero_num() {
            return vero_num;
        }

        public void setVero_num(String vero_num) {
            this.vero_num = vero_num;
        }

        public String getVero_rate() {
            return vero_rate;
        }

        public void setVero_rate(String vero_rate) {
            this.vero_rate = vero_rate;
        }

    }
}

/*
 * Wraps one response in the count/message/data/rstcode envelope whose DataBean holds an int id,
 * several Strings and a list of WorkerWageListModel records. The list field is declared after its
 * accessors, which Java allows, since field order in a class body does not limit access from
 * methods. Accessors only read and write fields.
 */
package com.valdedor.yunzhu.model.money;

import com.valdedor.yunzhu.model.worker.WorkerWageListModel;

import java.util.List;

/**
 * 工资预警-- 月度工资单 详情 实体类
 */
public class WageWarningDetailsModel {

    /**
     * count : 0
     * data : {"sfgz":"","id":1,"list":[],"wage_num":"人数","name":"申报人员姓名"}
     * message :
     * rstcode : 200
     */

    private int count;
    /**
     * Null until setData runs, so check it before reading bean values.
     */
    private DataBean data;
    private String message;
    private int rstcode;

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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sfgz :
         * id : 1
         * list : []
         * wage_num : 人数
         * name : 申报人员姓名
         */

        private int id;
        private String sfgz;
        /**
         * The sample holds non-numeric text here, so Integer.parseInt on it would throw
         * NumberFormatException; check the value before parsing.
         */
        private String wage_num;
        private String name;
        /**
         * Not in the sample above, so it stays null when a response omits it.
         */
        private String yfgz;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSfgz() {
            return sfgz;
        }

        public void setSfgz(String sfgz) {
            this.sfgz = sfgz;
        }

        public String getWage_num() {
            return wage_num;
        }

        public void setWage_num(String wage_num) {
            this.wage_num = wage_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYfgz() {
            return yfgz;
        }

        public void setYfgz(String yfgz) {
            this.yfgz = yfgz;
        }

    public List<WorkerWageListModel> getList() {
        return list;
    }

    public void setList(List<WorkerWageListModel> list) {
        this.list = list;
    }

    /**
     * Declared after its getter and setter, which Java permits; setList stores the caller's
     * reference, and the sample shows it may arrive as an empty list.
     */
    private List<WorkerWageListModel> list;
}
}

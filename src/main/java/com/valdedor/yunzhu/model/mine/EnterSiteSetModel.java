/*
 * Holds one response in the count/message/data/rstcode envelope, whose DataBean carries five
 * settings as ints rather than Strings, unlike most models beside it. Getters and setters only
 * read and write fields, so the object holds exactly what was put in.
 */
package com.valdedor.yunzhu.model.mine;

public class EnterSiteSetModel {

    /**
     * count : 0
     * message :
     * data : {"nucleic_new":0,"nucleic_centralized":0,"health_check":0,"nucleic_scattered":0,"collect_time":0}
     * rstcode : 200
     */

    private int count;
    private String message;
    /**
     * Null until setData is called; callers reading a setting through getData() must check it
     * first.
     */
    private DataBean data;
    /**
     * Zero when unset; the sample value is 200.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public static class DataBean {
        /**
         * nucleic_new : 0
         * nucleic_centralized : 0
         * health_check : 0
         * nucleic_scattered : 0
         * collect_time : 0
         */

        private int nucleic_new;
        /**
         * These fields and nucleic_new above are primitive ints, so an absent value reads as 0,
         * the same as the sample's explicit 0; code cannot tell from these fields whether a
         * setting was missing or sent as 0.
         */
        private int nucleic_centralized;
        private int health_check;
        private int nucleic_scattered;
        private int collect_time;

        public int getNucleic_new() {
            return nucleic_new;
        }

        public void setNucleic_new(int nucleic_new) {
            this.nucleic_new = nucleic_new;
        }

        public int getNucleic_centralized() {
            return nucleic_centralized;
        }

        public void setNucleic_centralized(int nucleic_centralized) {
            this.nucleic_centralized = nucleic_centralized;
        }

        public int getHealth_check() {
            return health_check;
        }

        public void setHealth_check(int health_check) {
            this.health_check = health_check;
        }

        public int getNucleic_scattered() {
            return nucleic_scattered;
        }

        public void setNucleic_scattered(int nucleic_scattered) {
            this.nucleic_scattered = nucleic_scattered;
        }

        public int getCollect_time() {
            return collect_time;
        }

        public void setCollect_time(int collect_time) {
            this.collect_time = collect_time;
        }
    }
}

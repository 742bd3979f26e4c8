/*
 * Holds an attendance summary response: a count, a message, an integer rstcode and one DataBean
 * whose six counters are all kept as Strings. Nothing here validates or converts values, so each
 * field is whatever was last set, or null and 0 when never set.
 */
package com.valdedor.yunzhu.model;

public class CheckingInAnalysisAllModel {

    private int count;
    private String message;
    /**
     * A single DataBean, not a list, so one response carries one set of counts.
     */
    private DataBean data;
    /**
     * rstcode is an int, so an unset value reads as 0 and cannot be told apart from a real 0.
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
         * Every counter is a String, so arithmetic needs a parse first; a null or non-numeric
         * value makes Integer.parseInt throw.
         */
        private String live_num;//实到人数
        private String entry_num;//出勤人数
        private String exit_num;//缺勤人数
        private String registered_num;//未注册人数
        private String att_num;
        private String worker_num;

        public String getExit_num() {
            return exit_num;
        }

        public void setExit_num(String exit_num) {
            this.exit_num = exit_num;
        }


        public String getAtt_num() {
            return att_num;
        }

        public void setAtt_num(String att_num) {
            this.att_num = att_num;
        }


        public String getEntry_num() {
            return entry_num;
        }

        public void setEntry_num(String entry_num) {
            this.entry_num = entry_num;
        }

        public String getRegistered_num() {
            return registered_num;
        }

        public void setRegistered_num(String registered_num) {
            this.registered_num = registered_num;
        }

        public String getWorker_num() {
            return worker_num;
        }

        public void setWorker_num(String worker_num) {
            this.worker_num = worker_num;
        }

        public String getLive_num() {
            return live_num;
        }

        public void setLive_num(String live_num) {
            this.live_num = live_num;
        }
    }
}

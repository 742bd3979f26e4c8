/*
 * Holds one response as a top-level envelope (count, message, rstcode) plus a single nested
 * DataBean carrying four counters. Each field is a plain private value reached through a matching
 * getter and setter, with no logic, checks or shared state between them.
 */
package com.valdedor.yunzhu.model.home;

public class WorkAttendanceModel {
    /**
     * count : 0
     * message :
     * data : {"attendance_num":"0","entry_num":"0","live_num":"0","exit_num":"0"}
     * rstcode : 200
     */

    private int count;
    private String message;
    /**
     * Stays null until setData runs, so getData().getEntry_num() throws NullPointerException on an
     * instance whose data was never filled.
     */
    private DataBean data;
    /**
     * An int, so it reads 0 when never set; the sample response carries 200 here.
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
         * attendance_num : 0
         * entry_num : 0
         * live_num : 0
         * exit_num : 0
         */

        private String attendance_num;
        /**
         * The four counters are Strings, not ints, even though the sample holds "0"; callers must
         * parse them before arithmetic, e.g. Integer.parseInt("0") gives 0, and each is null until
         * its setter runs.
         */
        private String entry_num;
        private String live_num;
        private String exit_num;

        public String getAttendance_num() {
            return attendance_num;
        }

        public void setAttendance_num(String attendance_num) {
            this.attendance_num = attendance_num;
        }

        public String getEntry_num() {
            return entry_num;
        }

        public void setEntry_num(String entry_num) {
            this.entry_num = entry_num;
        }

        public String getLive_num() {
            return live_num;
        }

        public void setLive_num(String live_num) {
            this.live_num = live_num;
        }

        public String getExit_num() {
            return exit_num;
        }

        public void setExit_num(String exit_num) {
            this.exit_num = exit_num;
        }
    }
}

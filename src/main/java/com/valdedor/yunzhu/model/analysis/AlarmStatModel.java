/*
 * Holds an envelope of count, message and rstcode around one DataBean of four counters:
 * attendance, wage, special and complaint. The same four names appear as flat fields on
 * WarningIconModel, so values can be copied across field by field.
 */
package com.valdedor.yunzhu.model.analysis;

public class AlarmStatModel {

    private int count;
    private String message;
    private DataBean data;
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

    /**
     * All four counters are Strings. To total "3", "2", "0" and "1", each must be parsed first to
     * give 6, and a null field makes Integer.parseInt throw.
     */
    public static class DataBean {

        private String attendance_num;
        private String wage_num;
        private String special_num;
        private String complaint_num;

        public String getAttendance_num() {
            return attendance_num;
        }

        public void setAttendance_num(String attendance_num) {
            this.attendance_num = attendance_num;
        }

        public String getWage_num() {
            return wage_num;
        }

        public void setWage_num(String wage_num) {
            this.wage_num = wage_num;
        }

        public String getSpecial_num() {
            return special_num;
        }

        public void setSpecial_num(String special_num) {
            this.special_num = special_num;
        }

        public String getComplaint_num() {
            return complaint_num;
        }

        public void setComplaint_num(String complaint_num) {
            this.complaint_num = complaint_num;
        }
    }
}

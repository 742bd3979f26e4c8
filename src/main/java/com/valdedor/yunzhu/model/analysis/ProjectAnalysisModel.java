/*
 * Holds an envelope of count, message and rstcode around one DataBean of four String counts.
 * Accessors store and return values unchanged, and a missing data object reads as null.
 */
package com.valdedor.yunzhu.model.analysis;

public class ProjectAnalysisModel {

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
     * The counts are text, so sorting them as Strings puts "10" before "9", because '1' sorts
     * below '9'. Parse them to int for numeric order or totals.
     */
    public static class DataBean {

        private String sub_num;
        private String project_num;
        private String team_num;
        private String jsdw_num;

        public String getSub_num() {
            return sub_num;
        }

        public void setSub_num(String sub_num) {
            this.sub_num = sub_num;
        }

        public String getProject_num() {
            return project_num;
        }

        public void setProject_num(String project_num) {
            this.project_num = project_num;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }

        public String getJsdw_num() {
            return jsdw_num;
        }

        public void setJsdw_num(String jsdw_num) {
            this.jsdw_num = jsdw_num;
        }
    }
}

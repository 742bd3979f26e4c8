/*
 * Wraps one response in the same envelope shape as the other models here (count, message, rstcode
 * and a single nested DataBean), with the bean holding a money balance and several counters, all
 * as Strings. Getters and setters only pass values through; nothing is computed, validated or
 * shared between instances.
 */
package com.valdedor.yunzhu.model.home;

public class WorkBenchModel {
    /**
     * count : 0
     * message :
     * data : {"balance_money":"0.00","entry_worker_num":"0","exit_worker_num":"0","team_num":"0","project_num":"0","tousu_num":"0"}
     * rstcode : 200
     */

    private int count;
    private String message;
    /**
     * Null until setData is called; dereferencing getData() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * Defaults to 0 when unset; the sample shows 200.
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
         * balance_money : 0.00
         * entry_worker_num : 0
         * exit_worker_num : 0
         * team_num : 0
         * project_num : 0
         * tousu_num : 0
         */

        private String balance_money;
        /**
         * balance_money above keeps the decimal form of the sample ("0.00"), so Integer.parseInt
         * on it throws NumberFormatException and it needs Double.parseDouble or BigDecimal, while
         * the counter fields from here down hold whole numbers like "0".
         */
        private String entry_worker_num;
        private String exit_worker_num;
        private String team_num;
        private String project_num;
        private String tousu_num;
        /**
         * Not among the keys of the sample response above, so it stays null whenever a response
         * lacks it; read it with a null check.
         */
        private String identified_worker_num;

        /**
         * The accessor pairs below are not in field order; each pair still touches only its own
         * field.
         */
        public String getTousu_num() {
            return tousu_num;
        }

        public void setTousu_num(String tousu_num) {
            this.tousu_num = tousu_num;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public String getEntry_worker_num() {
            return entry_worker_num;
        }

        public void setEntry_worker_num(String entry_worker_num) {
            this.entry_worker_num = entry_worker_num;
        }

        public String getExit_worker_num() {
            return exit_worker_num;
        }

        public void setExit_worker_num(String exit_worker_num) {
            this.exit_worker_num = exit_worker_num;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }

        public String getProject_num() {
            return project_num;
        }

        public void setProject_num(String project_num) {
            this.project_num = project_num;
        }

        public String getIdentified_worker_num() {
            return identified_worker_num;
        }

        public void setIdentified_worker_num(String identified_worker_num) {
            this.identified_worker_num = identified_worker_num;
        }
    }
}

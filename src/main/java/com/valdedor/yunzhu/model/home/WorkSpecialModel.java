/*
 * Carries one response in the count/message/data/rstcode envelope, whose DataBean holds one person
 * count and three money amounts, all kept as Strings exactly as set. No method does more than read
 * or write its own field.
 */
package com.valdedor.yunzhu.model.home;

public class WorkSpecialModel {
    /**
     * count : 0
     * message :
     * data : {"balance_money":"0.00","paid_people":"0","paid_money":"0.00","unpaid_money":"0.00"}
     * rstcode : 200
     */

    private int count;
    private String message;
    /**
     * Null until setData runs, so reading a bean field through getData() needs a null check on
     * instances not filled from a response.
     */
    private DataBean data;
    /**
     * Zero when never set; the sample carries 200.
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
         * paid_people : 0
         * paid_money : 0.00
         * unpaid_money : 0.00
         */

        private String balance_money;
        /**
         * A whole-number count in String form such as "0", unlike the three money fields, which
         * use two decimals as in "0.00"; parse each with a method that fits its form, since
         * Integer.parseInt("0.00") throws NumberFormatException.
         */
        private String paid_people;
        private String paid_money;
        private String unpaid_money;

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public String getPaid_people() {
            return paid_people;
        }

        public void setPaid_people(String paid_people) {
            this.paid_people = paid_people;
        }

        public String getPaid_money() {
            return paid_money;
        }

        public void setPaid_money(String paid_money) {
            this.paid_money = paid_money;
        }

        public String getUnpaid_money() {
            return unpaid_money;
        }

        public void setUnpaid_money(String unpaid_money) {
            this.unpaid_money = unpaid_money;
        }
    }
}

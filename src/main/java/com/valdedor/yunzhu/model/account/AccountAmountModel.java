/*
 * Holds a result envelope made of an int count, a text message, an int rstcode and one nested
 * DataBean. In the DataBean, balance is an exact BigDecimal while the four tallies stay as text.
 * Every getter and setter stores and returns values as given, with no checks or conversion. Unset
 * ints read as 0 and unset references read as null, so a caller must null-check getData() before
 * reading its fields.
 */
package com.valdedor.yunzhu.model.account;

import java.math.BigDecimal;

public class AccountAmountModel {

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
     * balance is a BigDecimal, so sums and comparisons stay exact: 0.1 plus 0.2 gives 0.3. The
     * *_num tallies are Strings and must be parsed before any arithmetic.
     */
    public static class DataBean {

        private BigDecimal balance;
        private String open_num;
        private String no_balance_num;
        private String have_balance_num;
        private String not_open_num;

        /**
         * Accessor names repeat the field names exactly, underscores included, so rename a field
         * and its getter and setter together.
         */
        public String getOpen_num() {
            return open_num;
        }

        public void setOpen_num(String open_num) {
            this.open_num = open_num;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public String getNo_balance_num() {
            return no_balance_num;
        }

        public void setNo_balance_num(String no_balance_num) {
            this.no_balance_num = no_balance_num;
        }

        public String getHave_balance_num() {
            return have_balance_num;
        }

        public void setHave_balance_num(String have_balance_num) {
            this.have_balance_num = have_balance_num;
        }

        public String getNot_open_num() {
            return not_open_num;
        }

        public void setNot_open_num(String not_open_num) {
            this.not_open_num = not_open_num;
        }
    }
}

/*
 * Holds an envelope of count, message and rstcode around one nested DataBean that pairs two money
 * amounts with three tallies. Getters and setters pass values through unchanged, with no
 * validation. An unset data reference is null and unset ints are 0.
 */
package com.valdedor.yunzhu.model.account;

import java.math.BigDecimal;

public class AccountTotalModel {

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
     * in_money and out_money are BigDecimal, so a net figure such as in_money.subtract(out_money)
     * stays exact. The three *_num fields are Strings, so a value like "12" needs Integer.parseInt
     * before it can be counted, and a null or non-numeric value makes that parse throw.
     */
    public static class DataBean {

        private BigDecimal out_money;
        private String not_in_num;
        private String new_num;
        private BigDecimal in_money;
        private String paid_num;

        public BigDecimal getOut_money() {
            return out_money;
        }

        public void setOut_money(BigDecimal out_money) {
            this.out_money = out_money;
        }

        /**
         * The underscores in the field names carry into the accessor names, so keep all three in
         * step when renaming.
         */
        public String getNot_in_num() {
            return not_in_num;
        }

        public void setNot_in_num(String not_in_num) {
            this.not_in_num = not_in_num;
        }

        public String getNew_num() {
            return new_num;
        }

        public void setNew_num(String new_num) {
            this.new_num = new_num;
        }

        public BigDecimal getIn_money() {
            return in_money;
        }

        public void setIn_money(BigDecimal in_money) {
            this.in_money = in_money;
        }

        public String getPaid_num() {
            return paid_num;
        }

        public void setPaid_num(String paid_num) {
            this.paid_num = paid_num;
        }
    }
}

/*
 * Wraps one response in the count/message/data/rstcode envelope whose DataBean holds one count and
 * three amounts. Three of the bean's getters do not return the stored string as is: they pass it
 * through AmountFormatter.formatScale with a scale of 2, so a value read back may differ from the
 * one set.
 */
package com.valdedor.yunzhu.model.money;

import com.solsarex.xtool.utils.AmountFormatter;

public class WageMonthTotalModel {

    /**
     * count : 0
     * message :
     * data : {"pay_num":"0","need_pay":"0.00","not_pay":0,"real_pay":"0.00"}
     * rstcode : 200
     */

    private int count;
    private String message;
    /**
     * Null until setData runs, so check it before reading bean values.
     */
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

    public static class DataBean {
        /**
         * pay_num : 0
         * need_pay : 0.00
         * not_pay : 0
         * real_pay : 0.00
         */

        private String pay_num;
        private String need_pay;
        private String not_pay;
        private String real_pay;

        /**
         * Returns AmountFormatter.formatScale(real_pay, 2) rather than the field, so setReal_pay
         * followed by getReal_pay is not a plain round trip; getNot_pay and getNeed_pay below work
         * the same way.
         */
        public String getReal_pay() {
            return AmountFormatter.formatScale(real_pay, 2);
        }

        public void setReal_pay(String real_pay) {
            this.real_pay = real_pay;
        }

        /**
         * Returned as stored, without formatScale, unlike the three amounts, so pay_num keeps
         * whatever form was set.
         */
        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public String getNot_pay() {
            return AmountFormatter.formatScale(not_pay, 2);
        }

        public void setNot_pay(String not_pay) {
            this.not_pay = not_pay;
        }

        public String getNeed_pay() {
            return AmountFormatter.formatScale(need_pay, 2);
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }
    }
}

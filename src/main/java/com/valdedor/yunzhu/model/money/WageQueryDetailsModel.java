/*
 * Wraps a list response where each DataBean is one year-and-month row with two amounts and an int
 * flag, all reached only through plain getters and setters. The envelope's count is its own int,
 * and nothing ties it to the list's size.
 */
package com.valdedor.yunzhu.model.money;

import java.util.List;

public class WageQueryDetailsModel {


    /**
     * count : 0
     * message :
     * data : [{"year":"2022","month":"06","shouldSend":"0.00","realHair":"0.00","isDefault":1}]
     * rstcode : 200
     */

    private int count;
    private String message;
    private int rstcode;
    /**
     * Null until setData runs; an empty response list and an unset one are different states.
     */
    private List<DataBean> data;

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

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * year : 2022
         * month : 06
         * shouldSend : 0.00
         * realHair : 0.00
         * isDefault : 1
         */

        private String year;
        /**
         * year and month are Strings; the sample month is zero-padded ("06"), so compare them as
         * text only when both sides are padded the same way, or parse first, e.g.
         * Integer.parseInt("06") gives 6.
         */
        private String month;
        private String shouldSend;
        private String realHair;
        /**
         * A primitive int, so a missing key reads as 0, while the sample sends 1; the code gives
         * it no meaning beyond the stored number.
         */
        private int isDefault;

        public String getRealHair() {
            return realHair;
        }

        public void setRealHair(String realHair) {
            this.realHair = realHair;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getShouldSend() {
            return shouldSend;
        }

        public void setShouldSend(String shouldSend) {
            this.shouldSend = shouldSend;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

    }
}

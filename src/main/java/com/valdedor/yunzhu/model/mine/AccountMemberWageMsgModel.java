/*
 * Holds a list of DataBean rows, one per person, each with cellPhone, name, worked_days,
 * fact_worked_days, sfgz and unit_price, under count, message and rstcode.
 */
package com.valdedor.yunzhu.model.mine;

import java.io.Serializable;
import java.util.List;

public class AccountMemberWageMsgModel implements Serializable {
    private int count;
    private String message;
    private List<DataBean> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        private String cellPhone;
        private String name;
        /**
         * worked_days and fact_worked_days are separate strings; nothing here computes one from
         * the other or checks how they relate.
         */
        private String worked_days;
        private String fact_worked_days;
        private String sfgz;
        /**
         * All figures are strings, so sums or products need parsing and a guard for null or
         * non-numeric text.
         */
        private String unit_price;

        public String getCellPhone() {
            return cellPhone;
        }

        public String getName() {
            return name;
        }

        public String getWorked_days() {
            return worked_days;
        }

        public String getFact_worked_days() {
            return fact_worked_days;
        }

        public String getSfgz() {
            return sfgz;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}

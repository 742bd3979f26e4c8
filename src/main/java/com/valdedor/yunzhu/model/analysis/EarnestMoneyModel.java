/*
 * Wraps a reply whose data is one DataBean holding surplus, paid and refund amounts as BigDecimal.
 */
package com.valdedor.yunzhu.model.analysis;

import java.io.Serializable;
import java.math.BigDecimal;

public class EarnestMoneyModel implements Serializable {
    private int count;
    private String message;
    private DataBean data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        /**
         * Compare these with compareTo, not equals: new BigDecimal("1.0").equals(new
         * BigDecimal("1.00")) is false because the scales differ, while compareTo returns 0; each
         * amount may also be null.
         */
        private BigDecimal surplus;
        private BigDecimal paid;
        private BigDecimal refund;

        public BigDecimal getSurplus() {
            return surplus;
        }

        public BigDecimal getPaid() {
            return paid;
        }

        public BigDecimal getRefund() {
            return refund;
        }
    }
}

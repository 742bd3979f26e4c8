/*
 * Nests a DataBean holding a string total and a BarBean of three integer series, benshi, bensheng
 * and waisheng, beneath count, message and rstcode.
 */
package com.valdedor.yunzhu.model.home;

import java.io.Serializable;
import java.util.List;

public class WorkCompanyModel implements Serializable {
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
         * A String, not a number; parse it before any arithmetic.
         */
        private String total;
        private DataBean.BarBean bar;

        public String getTotal() {
            return total;
        }

        public DataBean.BarBean getBar() {
            return bar;
        }

        public static class BarBean implements Serializable {
            /**
             * Elements are boxed Integer, so a null element throws NullPointerException when
             * auto-unboxed to int; the three lists are independent and need not share a length.
             */
            private List<Integer> benshi;
            private List<Integer> bensheng;
            private List<Integer> waisheng;

            public List<Integer> getBenshi() {
                return benshi;
            }

            public List<Integer> getBensheng() {
                return bensheng;
            }

            public List<Integer> getWaisheng() {
                return waisheng;
            }
        }
    }
}

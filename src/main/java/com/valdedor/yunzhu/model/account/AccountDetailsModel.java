/*
 * Wraps a reply listing accounts; each DataBean holds zhzh, zhye, khx_name and a details list of
 * DetailsBean transactions. SpecialAccountDetails also uses DetailsBean as its row type, so
 * changing these fields changes both replies.
 */
package com.valdedor.yunzhu.model.account;

import java.io.Serializable;
import java.util.List;

public class AccountDetailsModel implements Serializable {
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
        /**
         * details nests under each account, so reading every row means looping over data and then
         * over each details list, and either list may be null.
         */
        private List<DataBean.DetailsBean> details;
        private String zhzh;
        private String zhye;
        private String khx_name;

        public List<DataBean.DetailsBean> getDetails() {
            return details;
        }

        public String getZhzh() {
            return zhzh;
        }

        public String getZhye() {
            return zhye;
        }

        public String getKhx_name() {
            return khx_name;
        }

        /**
         * Every DetailsBean field, id included, is a String, so ids compare as text and "10" sorts
         * before "9".
         */
        public static class DetailsBean implements Serializable {
            private String fse;
            /**
             * The trailing underscore is part of the field and getter name, so the getter must be
             * called as getMxlx_.
             */
            private String mxlx_;
            private String jysj;
            private String lsh;
            private String bcye;
            private String bz;
            private String id;

            public String getFse() {
                return fse;
            }

            public String getMxlx_() {
                return mxlx_;
            }

            public String getJysj() {
                return jysj;
            }

            public String getLsh() {
                return lsh;
            }

            public String getBcye() {
                return bcye;
            }

            public String getBz() {
                return bz;
            }

            public String getId() {
                return id;
            }
        }
    }
}

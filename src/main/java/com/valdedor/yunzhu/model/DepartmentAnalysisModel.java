/*
 * Holds a department-level analysis response: count, message, rstcode and a list of DataBean rows,
 * each of which nests its own list of LsdtBean rows. Data flows one way, from setters to getters,
 * with no conversion or cross-checks between the levels, so a DataBean's values are not recomputed
 * from its lsdt entries. All values except the two ints and the lists are Strings.
 */
package com.valdedor.yunzhu.model;

import java.util.List;

public class DepartmentAnalysisModel {

    /**
     * count is stored as given; nothing ties it to data.size().
     */
    private int count;
    private String message;
    /**
     * An int, so it reads 0 both when the response sets 0 and when this field is never set.
     */
    private int rstcode;
    /**
     * getData and setData pass the list reference straight through, so a caller that edits the
     * returned list edits this object's data; null stays null.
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

    /**
     * One row of the outer list; it has eleven String fields plus lsdt, and nine of those String
     * field names reappear in LsdtBean.
     */
    public static class DataBean {

        /**
         * zhye and ffrs exist only at this level; LsdtBean has no counterpart for them.
         */
        private String zhye;
        private String zzmg;
        private String zcmg;
        private String ykzh;
        private String wfje;
        /**
         * Nested rows for this entry; when unset it is null rather than empty, so loops over
         * getLsdt need a null check.
         */
        private List<LsdtBean> lsdt;
        private String bzzs;
        private String ffrs;
        private String xmzs;
        private String sfje;
        private String smzs;
        private String yfje;

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getZzmg() {
            return zzmg;
        }

        public void setZzmg(String zzmg) {
            this.zzmg = zzmg;
        }

        public String getZcmg() {
            return zcmg;
        }

        public void setZcmg(String zcmg) {
            this.zcmg = zcmg;
        }

        public String getYkzh() {
            return ykzh;
        }

        public void setYkzh(String ykzh) {
            this.ykzh = ykzh;
        }

        public String getXmzs() {
            return xmzs;
        }

        public void setXmzs(String xmzs) {
            this.xmzs = xmzs;
        }

        public String getSfje() {
            return sfje;
        }

        public void setSfje(String sfje) {
            this.sfje = sfje;
        }

        public String getSmzs() {
            return smzs;
        }

        public void setSmzs(String smzs) {
            this.smzs = smzs;
        }

        public String getYfje() {
            return yfje;
        }

        public void setYfje(String yfje) {
            this.yfje = yfje;
        }

        public String getWfje() {
            return wfje;
        }

        public void setWfje(String wfje) {
            this.wfje = wfje;
        }

        public String getBzzs() {
            return bzzs;
        }

        public void setBzzs(String bzzs) {
            this.bzzs = bzzs;
        }

        public List<LsdtBean> getLsdt() {
            return lsdt;
        }

        public void setLsdt(List<LsdtBean> lsdt) {
            this.lsdt = lsdt;
        }

        public String getFfrs() {
            return ffrs;
        }

        public void setFfrs(String ffrs) {
            this.ffrs = ffrs;
        }

        /**
         * Inner row type: the same String fields as DataBean minus zhye and ffrs, plus zgbm, which
         * appears nowhere else in this file.
         */
        public static class LsdtBean {

            /**
             * Values are Strings, so any sum across lsdt rows, for example to compare with the
             * parent's same-named field, needs parsing first and cannot assume the two agree.
             */
            private String ykzh;
            private String zzmg;
            private String zcmg;
            private String bzzs;
            private String xmzs;
            private String sfje;
            private String zgbm;
            private String yfje;
            private String smzs;
            private String wfje;

            public String getZzmg() {
                return zzmg;
            }

            public void setZzmg(String zzmg) {
                this.zzmg = zzmg;
            }

            public String getZcmg() {
                return zcmg;
            }

            public void setZcmg(String zcmg) {
                this.zcmg = zcmg;
            }

            public String getXmzs() {
                return xmzs;
            }

            public void setXmzs(String xmzs) {
                this.xmzs = xmzs;
            }

            public String getZgbm() {
                return zgbm;
            }

            public void setZgbm(String zgbm) {
                this.zgbm = zgbm;
            }

            public String getSfje() {
                return sfje;
            }

            public void setSfje(String sfje) {
                this.sfje = sfje;
            }

            public String getSmzs() {
                return smzs;
            }

            public void setSmzs(String smzs) {
                this.smzs = smzs;
            }

            public String getYfje() {
                return yfje;
            }

            public void setYfje(String yfje) {
                this.yfje = yfje;
            }

            public String getWfje() {
                return wfje;
            }

            public void setWfje(String wfje) {
                this.wfje = wfje;
            }

            public String getBzzs() {
                return bzzs;
            }

            public void setBzzs(String bzzs) {
                this.bzzs = bzzs;
            }

            public String getYkzh() {
                return ykzh;
            }

            public void setYkzh(String ykzh) {
                this.ykzh = ykzh;
            }
        }
    }
}

/*
 * Holds a response with an int count, a String message, an int rstcode and a list of DataBean
 * rows, and each row may carry its own list of ZgbmDetailsBean rows, giving a two-level tree.
 * Every value is stored and returned through plain getters and setters, with no checks or
 * conversion. Defaults are Java's own: ints start at 0, and the String and List fields start at
 * null.
 */
package com.valdedor.yunzhu.model.complaint;

import java.util.List;

//投诉分析模型
public class ComplaintAnalysisModel {

    private int count;
    private String message;
    private int rstcode;
    /**
     * getData returns this same list reference, so a caller that adds or removes rows changes what
     * this model holds. A list that was never set is null, not empty.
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
         * ybaj, wbaj and ajzs are Strings, not numbers, so any sum or comparison needs parsing
         * first. Compared as text, "12" sorts before "9".
         */
        private String ybaj;
        private String wbaj;
        private String ajzs;

        private int id;

        public String getYbaj() {
            return ybaj;
        }

        public void setYbaj(String ybaj) {
            this.ybaj = ybaj;
        }

        public String getWbaj() {
            return wbaj;
        }

        public void setWbaj(String wbaj) {
            this.wbaj = wbaj;
        }

        public String getAjzs() {
            return ajzs;
        }

        public void setAjzs(String ajzs) {
            this.ajzs = ajzs;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Each DataBean owns its own nested list, which is null until setZgbm_details runs. It is
         * declared after the accessors above, which Java allows because methods may use fields
         * declared later.
         */
        private List<ZgbmDetailsBean> zgbm_details;

        public List<ZgbmDetailsBean> getZgbm_details() {
            return zgbm_details;
        }

        public void setZgbm_details(List<ZgbmDetailsBean> zgbm_details) {
            this.zgbm_details = zgbm_details;
        }

        /**
         * ZgbmDetailsBean repeats the ybaj, wbaj, ajzs and id fields of its outer DataBean and
         * adds zgbm and csaj. The two classes share no type, so changing one field set does not
         * change the other. Being static, it can be created without a DataBean instance.
         */
        public static class ZgbmDetailsBean {

            private String ybaj;
            private String zgbm;
            private String csaj;
            private String wbaj;
            private String ajzs;


            private int id;

            public String getYbaj() {
                return ybaj;
            }

            public void setYbaj(String ybaj) {
                this.ybaj = ybaj;
            }

            public String getZgbm() {
                return zgbm;
            }

            public void setZgbm(String zgbm) {
                this.zgbm = zgbm;
            }

            public String getCsaj() {
                return csaj;
            }

            public void setCsaj(String csaj) {
                this.csaj = csaj;
            }

            public String getWbaj() {
                return wbaj;
            }

            public void setWbaj(String wbaj) {
                this.wbaj = wbaj;
            }

            public String getAjzs() {
                return ajzs;
            }

            public void setAjzs(String ajzs) {
                this.ajzs = ajzs;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

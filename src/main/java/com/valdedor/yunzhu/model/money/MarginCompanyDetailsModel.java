/*
 * Holds one detail record: the envelope's DataBean carries timestamp, recipnam, recipacc,
 * recipbna, drcrf, drcrf_, amount, notes and project_name as strings, plus an attachments list of
 * ImgDataBean url entries. A caller goes getData(), then getAttachments(), then getUrl() for each
 * entry.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class MarginCompanyDetailsModel implements Serializable {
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

    /**
     * A nested type of this class; the same-shaped ImgDataBean in MarginRunWaterDetailsModel is a
     * different type and cannot be passed in its place.
     */
    public static class ImgDataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class DataBean implements Serializable {
        private String timestamp;
        private String recipnam;
        private String recipacc;
        private String recipbna;
        /**
         * drcrf_ and drcrf are two independent fields with their own getters; neither is derived
         * from the other here.
         */
        private String drcrf_;
        private String drcrf;
        /**
         * A string; parse it before arithmetic.
         */
        private String amount;
        private String notes;
        private String project_name;
        private List<ImgDataBean> attachments;

        public String getTimestamp() {
            return timestamp;
        }

        public String getRecipnam() {
            return recipnam;
        }

        public String getRecipacc() {
            return recipacc;
        }

        public String getRecipbna() {
            return recipbna;
        }

        public String getDrcrf_() {
            return drcrf_;
        }

        public String getDrcrf() {
            return drcrf;
        }

        public String getAmount() {
            return amount;
        }

        public String getNotes() {
            return notes;
        }

        public String getProject_name() {
            return project_name;
        }

        public List<ImgDataBean> getAttachments() {
            return attachments;
        }
    }
}

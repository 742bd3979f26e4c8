/*
 * Models a reply listing worker rows: image_url, status, name, IDCardNumber_, team_name,
 * work_type_name, id, two state strings vero_state and vero_state_, and a list of
 * VeroAttachmentsBean entries holding a url each. Everything is private with getters only, so
 * reflection fills the tree and missing keys leave null.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class VaccineWorkerListModel implements Serializable {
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
        private String image_url;
        private String status;
        private String name;
        private String IDCardNumber_;
        private String team_name;
        private String work_type_name;
        /**
         * vero_state and vero_state_ are distinct fields from distinct keys; nothing here links
         * them.
         */
        private String vero_state;
        private String id;
        /**
         * May be null or empty for a row without attachments, so check before indexing.
         */
        private List<DataBean.VeroAttachmentsBean> vero_attachments;
        private String vero_state_;

        public String getImage_url() {
            return image_url;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getIDCardNumber_() {
            return IDCardNumber_;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getVero_state() {
            return vero_state;
        }

        public String getId() {
            return id;
        }

        public List<DataBean.VeroAttachmentsBean> getVero_attachments() {
            return vero_attachments;
        }

        public String getVero_state_() {
            return vero_state_;
        }

        /**
         * Serializable so Java serialization of a row can include its attachments.
         */
        public static class VeroAttachmentsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

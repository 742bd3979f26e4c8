/*
 * Models a reply listing contract rows: each DataBean gives image_url, status, worker_name,
 * IDCardNumber_, team_name, work_type_name, contract_id, worker_id, id and a list of attachments.
 * Attachments are ContractAttachmentsBean objects holding a url each. All fields are private with
 * getters only, so reflection fills the tree.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class ContractProjectWorkListModel implements Serializable {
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
        private String worker_name;
        /**
         * The trailing underscore is part of the name; a name-matching deserializer needs the
         * reply key spelled the same.
         */
        private String IDCardNumber_;
        private String team_name;
        private String work_type_name;
        /**
         * contract_id, worker_id and id are three separate strings, so each must be read by its
         * own getter.
         */
        private String contract_id;
        private String worker_id;
        /**
         * May be null or empty when a row has no attachments, so callers check before indexing.
         */
        private List<DataBean.ContractAttachmentsBean> contract_attachments;
        private String id;

        public String getImage_url() {
            return image_url;
        }

        public String getStatus() {
            return status;
        }

        public String getWorker_name() {
            return worker_name;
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

        public String getContract_id() {
            return contract_id;
        }

        public String getWorker_id() {
            return worker_id;
        }

        public List<DataBean.ContractAttachmentsBean> getContract_attachments() {
            return contract_attachments;
        }

        public String getId() {
            return id;
        }

        /**
         * Serializable so a row with its attachment list can be written by Java serialization.
         */
        public static class ContractAttachmentsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

/*
 * Holds a list of DataBean rows, one per worker entry, beside count, message and rstcode. Every
 * row field is a String, read-only through getters, so each stays null until filled reflectively
 * or by deserialization.
 */
package com.valdedor.yunzhu.model.health;

import java.io.Serializable;
import java.util.List;

public class HealthCodeWorkerListModel implements Serializable {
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
        private String id;
        private String name;
        private String image_url;
        /**
         * The trailing underscore is part of the field name and of getIdcard_, kept as it stands.
         */
        private String idcard_;
        private String project_name;
        private String file_upload_str;
        /**
         * completed and completed_str are separate fields with no link in code; reading one never
         * derives or updates the other.
         */
        private String completed;
        private String completed_str;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIdcard_() {
            return idcard_;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getFile_upload_str() {
            return file_upload_str;
        }

        public String getCompleted() {
            return completed;
        }

        public String getCompleted_str() {
            return completed_str;
        }
    }
}

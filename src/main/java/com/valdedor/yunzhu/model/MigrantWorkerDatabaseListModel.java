/*
 * A reply listing worker records: count, message, rstcode and DataBean rows. All fields are
 * read-only from code.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class MigrantWorkerDatabaseListModel implements Serializable {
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

    /**
     * Each row holds thirteen string fields. The getters keep the fields' exact spelling,
     * including the trailing underscores.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        /**
         * headImagePath and image_url are separate fields that are filled independently, so a row
         * may carry one, both or neither.
         */
        private String headImagePath;
        private String image_url;
        private String gender_;
        /**
         * IDCardNumber_ keeps its leading capitals and its trailing underscore. If the mapper
         * matches by field name, renaming the field changes which key fills it.
         */
        private String IDCardNumber_;
        private String nation_;
        private String project_name;
        private String team_name;
        private String work_type_name;
        private String image_status;
        /**
         * status_ and status are distinct fields, each filled from its own key, so the two can
         * hold different values.
         */
        private String status_;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImagePath() {
            return headImagePath;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getGender_() {
            return gender_;
        }

        public String getIDCardNumber_() {
            return IDCardNumber_;
        }

        public String getNation_() {
            return nation_;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getImage_status() {
            return image_status;
        }

        public String getStatus_() {
            return status_;
        }

        public String getStatus() {
            return status;
        }
    }
}

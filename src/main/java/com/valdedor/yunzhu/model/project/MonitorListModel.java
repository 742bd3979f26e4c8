/*
 * Wraps a list reply whose DataBean rows describe one entry each: an int status_code with its
 * status_str, an iframe_url, name, project_name and location. Fields are private with getters
 * only, filled by reflection.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class MonitorListModel implements Serializable {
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
         * status_code and status_str arrive separately; nothing here keeps the two in step.
         */
        private int status_code;
        /**
         * Stored exactly as the reply gives it; no address is built or checked here.
         */
        private String iframe_url;
        private String name;
        private String project_name;
        private String location;
        private String status_str;

        public int getStatus_code() {
            return status_code;
        }

        public String getIframe_url() {
            return iframe_url;
        }

        public String getName() {
            return name;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getLocation() {
            return location;
        }

        public String getStatus_str() {
            return status_str;
        }
    }
}

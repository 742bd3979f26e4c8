/*
 * Holds a reply listing DataBean rows, each giving id, community, img_url, building, unit, house
 * and project_name as strings read through getters only.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class PlotInfoListModel implements Serializable {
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
         * The id is text and can key a later detail request without conversion; absent keys leave
         * null.
         */
        private String id;
        private String community;
        /**
         * Each row carries one img_url, while the detail model returns a list of attachments
         * instead.
         */
        private String img_url;
        private String building;
        private String unit;
        private String house;
        private String project_name;

        public String getId() {
            return id;
        }

        public String getCommunity() {
            return community;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getHouse() {
            return house;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}

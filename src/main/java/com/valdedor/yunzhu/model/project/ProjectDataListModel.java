/*
 * Models a reply of project rows, each giving project_name, an int project_building, a string
 * project_house and a nested list of CommunityBean entries with their own name, building and house
 * strings. Fields are private with getters only, so reflection fills the whole tree.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class ProjectDataListModel implements Serializable {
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
        private String project_name;
        /**
         * project_building is an int, yet project_house and both community counts are Strings, so
         * totals mixing them need parsing on the string side.
         */
        private int project_building;
        private String project_house;
        /**
         * Nested list; Java serialization of a row requires each CommunityBean to be Serializable
         * as well, which it is.
         */
        private List<DataBean.CommunityBean> community;

        public String getProject_name() {
            return project_name;
        }

        public int getProject_building() {
            return project_building;
        }

        public String getProject_house() {
            return project_house;
        }

        public List<DataBean.CommunityBean> getCommunity() {
            return community;
        }

        public static class CommunityBean implements Serializable {
            private String community_name;
            private String community_building;
            private String community_house;

            public String getCommunity_name() {
                return community_name;
            }

            public String getCommunity_building() {
                return community_building;
            }

            public String getCommunity_house() {
                return community_house;
            }
        }
    }
}

/*
 * Wraps a reply for one user. Its data is a single DataBean holding uid, access_token, session_id,
 * name, company, banzu, city_db_name, image_url and two views of groups. group_list holds
 * GroupListData pairs of gid and gname, while gid holds bare Integer ids; the class does not keep
 * the two in step.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {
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

    /**
     * Null when the reply held no data.
     */
    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    /**
     * GroupListData is declared before DataBean, but Java resolves nested names regardless of
     * order, so the order has no effect.
     */
    public static class GroupListData implements Serializable {
        private int gid;
        private String gname;

        public int getGid() {
            return gid;
        }

        public String getGname() {
            return gname;
        }
    }

    public static class DataBean implements Serializable {
        private List<GroupListData> group_list;
        private String uid;
        private String access_token;
        private String company;
        private String name;
        private String banzu;
        private String city_db_name;
        private String image_url;
        private String session_id;
        /**
         * List<Integer> holds boxed values, so an element can be null, and unboxing that element
         * into an int throws NullPointerException.
         */
        private List<Integer> gid;

        public List<GroupListData> getGroup_list() {
            return group_list;
        }

        public String getUid() {
            return uid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }

        public String getBanzu() {
            return banzu;
        }

        public String getCity_db_name() {
            return city_db_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getSession_id() {
            return session_id;
        }

        public List<Integer> getGid() {
            return gid;
        }
    }
}

/*
 * Wraps a reply listing teams. Each DataBean names a team, its teamLeader, contact and incumbents,
 * and holds a members list of MembersBean entries. Each member entry carries a work type, entry
 * and exit times, attendance_status and a phone number. The data therefore nests two lists deep:
 * data first, then members for each team.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class TeamMemberModel implements Serializable {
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
        private String name;
        /**
         * members is a list inside each DataBean; it may be null for one team even when data
         * itself is filled.
         */
        private List<DataBean.MembersBean> members;
        private String teamLeader;
        private String contact;
        /**
         * incumbents is text, not a number, so using it as a count means parsing it and handling
         * null.
         */
        private String incumbents;

        public String getName() {
            return name;
        }

        public List<DataBean.MembersBean> getMembers() {
            return members;
        }

        public String getTeamLeader() {
            return teamLeader;
        }

        public String getContact() {
            return contact;
        }

        public String getIncumbents() {
            return incumbents;
        }

        public static class MembersBean implements Serializable {
            /**
             * id is an int and reads 0 when absent, unlike the other member fields, which read
             * null.
             */
            private int id;
            private String name;
            private String image_url;
            private String work_type_name;
            private String entryTime;
            private String attendance_status;
            private String wotu_desc;
            private String cellPhone;
            /**
             * exitTime sits beside entryTime as plain text; no parsing or ordering between the two
             * is enforced here.
             */
            private String exitTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getWork_type_name() {
                return work_type_name;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public String getAttendance_status() {
                return attendance_status;
            }

            public String getWotu_desc() {
                return wotu_desc;
            }

            public String getCellPhone() {
                return cellPhone;
            }

            public String getExitTime() {
                return exitTime;
            }
        }
    }
}

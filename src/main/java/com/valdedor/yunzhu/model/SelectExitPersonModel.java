/*
 * Wraps a reply listing people, each DataBean giving a name, project, team, work type, image URL
 * and string id. The getter returns the stored list itself, so changes a caller makes to that list
 * show up in this model.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class SelectExitPersonModel implements Serializable {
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
        private String project_name;
        private String team_name;
        private String work_type_name;
        private String image_url;
        /**
         * The id is text, not a number, so compare it with equals rather than by value; an absent
         * id reads as null.
         */
        private String id;

        public String getName() {
            return name;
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

        public String getImage_url() {
            return image_url;
        }

        public String getId() {
            return id;
        }
    }
}

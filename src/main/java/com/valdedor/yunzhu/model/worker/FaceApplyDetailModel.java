/*
 * Holds a reply whose DataBean records pair a person's name, card_id, project, team and work type
 * with an old and a new image URL and a reason, all strings.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class FaceApplyDetailModel implements Serializable {
    private int count;
    private String message;
    /**
     * A list even for one record, so the detail sits at index 0; an empty list throws
     * IndexOutOfBoundsException on get(0).
     */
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
        private String card_id;
        private String project_name;
        private String team_name;
        private String work_type_name;
        /**
         * Both images arrive side by side, letting a screen show old and new together.
         */
        private String old_image_url;
        private String new_image_url;
        private String reason;

        public String getName() {
            return name;
        }

        public String getCard_id() {
            return card_id;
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

        public String getOld_image_url() {
            return old_image_url;
        }

        public String getNew_image_url() {
            return new_image_url;
        }

        public String getReason() {
            return reason;
        }
    }
}

/*
 * Wraps a reply listing DataBean records of id, name, new_image_url, card_id, project_name and
 * reason, all strings read through getters only.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class FaceApplyRecordModel implements Serializable {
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
         * id is text and can be passed to a detail request unchanged.
         */
        private String id;
        private String name;
        /**
         * Only the new image is listed here; the old one comes with the detail model.
         */
        private String new_image_url;
        private String card_id;
        private String project_name;
        private String reason;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNew_image_url() {
            return new_image_url;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getReason() {
            return reason;
        }
    }
}

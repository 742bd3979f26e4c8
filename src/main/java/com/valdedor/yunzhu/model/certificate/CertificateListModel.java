/*
 * Wraps a reply listing records; each DataBean holds a string id, two image paths and the text
 * fields gender_ and nation_.
 */
package com.valdedor.yunzhu.model.certificate;

import java.io.Serializable;
import java.util.List;

public class CertificateListModel implements Serializable {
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
        /**
         * headImagePath and image_url are separate fields, so showing a picture means choosing one
         * and handling either being null.
         */
        private String headImagePath;
        private String image_url;
        /**
         * The trailing underscores are part of the names, so the getters are getGender_ and
         * getNation_.
         */
        private String gender_;
        private String nation_;

        public String getId() {
            return id;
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

        public String getNation_() {
            return nation_;
        }
    }
}

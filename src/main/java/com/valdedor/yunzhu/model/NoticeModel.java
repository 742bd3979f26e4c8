package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class NoticeModel implements Serializable {
    public static class DataBean implements Serializable {
        private String image_small_url;
        private String fbsj;
        private String name;
        private String fbr;

        public String getImage_small_url() {
            return image_small_url;
        }

        public String getFbsj() {
            return fbsj;
        }

        public String getName() {
            return name;
        }

        public String getFbr() {
            return fbr;
        }
    }
}

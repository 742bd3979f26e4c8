/*
 * A reply listing notices: rstcode, message, count and DataBean rows. All fields are read-only
 * from code.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class NoticeModel implements Serializable {
    private int rstcode;
    private String message;
    private int count;
    private List<DataBean> data;

    public int getRstcode() {
        return rstcode;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each notice holds image_small_url, fbsj, name, fbr and content, all as strings. content is
     * stored exactly as received, with no processing here.
     */
    public static class DataBean implements Serializable {
        private String image_small_url;
        private String fbsj;
        private String name;
        private String fbr;
        private String content;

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

        public String getContent() {
            return content;
        }
    }
}

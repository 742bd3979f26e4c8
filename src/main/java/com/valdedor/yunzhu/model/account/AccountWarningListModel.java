/*
 * Wraps a reply listing DataBean rows. Each row mixes the int fields id and is_batch_punch with
 * text fields such as seq_no, zh_id, zhzh, zhye, open_time and create_date.
 */
package com.valdedor.yunzhu.model.account;

import java.io.Serializable;
import java.util.List;

public class AccountWarningListModel implements Serializable {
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
        private int id;
        private String seq_no;
        /**
         * is_batch_punch is an int, not a boolean, so code must test it against a number; an
         * absent value reads as 0.
         */
        private int is_batch_punch;
        /**
         * zh_id is text while id is an int, so the two ids cannot be compared directly.
         */
        private String zh_id;
        private String name;
        private String zhzh;
        private String open_time;
        private String zhye;
        private String create_date;

        public int getId() {
            return id;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public int getIs_batch_punch() {
            return is_batch_punch;
        }

        public String getZh_id() {
            return zh_id;
        }

        public String getName() {
            return name;
        }

        public String getZhzh() {
            return zhzh;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getZhye() {
            return zhye;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}

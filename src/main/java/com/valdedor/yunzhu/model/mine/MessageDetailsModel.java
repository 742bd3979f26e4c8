/*
 * Describes one message: the envelope's single DataBean holds seq, title, body_full and msg_date
 * plus a data_list of ProjectDataBean rows. A caller walks getData() then getData_list() to reach
 * the per-project entries, null-checking each level.
 */
package com.valdedor.yunzhu.model.mine;

import java.io.Serializable;
import java.util.List;

public class MessageDetailsModel implements Serializable {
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

    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    /**
     * Row type for DataBean.data_list, declared before DataBean and reached through that list.
     */
    public static class ProjectDataBean implements Serializable {
        private int project_id;
        private String project_name;
        /**
         * Kept as a String even though project_id beside it is an int; match the types before
         * comparing them.
         */
        private String seq_no;
        /**
         * An int, so an unfilled value reads as 0 and cannot be told apart from a real 0.
         */
        private int is_batch_punch;
        private String total;

        public int getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public int getIs_batch_punch() {
            return is_batch_punch;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class DataBean implements Serializable {
        private int seq;
        private String title;
        private String body_full;
        private String msg_date;
        private List<ProjectDataBean> data_list;

        public int getSeq() {
            return seq;
        }

        public String getTitle() {
            return title;
        }

        public String getBody_full() {
            return body_full;
        }

        public String getMsg_date() {
            return msg_date;
        }

        public List<ProjectDataBean> getData_list() {
            return data_list;
        }
    }
}

/*
 * Wraps a reply listing workers; each DataBean holds worker_name, count, idcardnumber and
 * image_url as text.
 */
package com.valdedor.yunzhu.model.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceWarningListModel implements Serializable {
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
        private String worker_name;
        /**
         * This count is a String on the row and is separate from the outer int count;
         * DataBean.getCount returns text that needs parsing, e.g. Integer.parseInt("3") gives 3.
         */
        private String count;
        private String idcardnumber;
        private String image_url;

        public String getWorker_name() {
            return worker_name;
        }

        public String getCount() {
            return count;
        }

        public String getIdcardnumber() {
            return idcardnumber;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}

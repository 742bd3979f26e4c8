/*
 * Holds a list of DataBean monthly rows under count, message and rstcode; each row has string
 * fields from bz to state_ plus a gzb_teams list of TeamsWageMonthlyModel entries. A caller reads
 * getData(), then for each row the strings or getGzb_teams(), null-checking each list.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class WageMonthlyDetailsModel implements Serializable {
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
        private String bz;
        private String name;
        private String ffrs;
        private String jsqj;
        private String seq_no;
        private String ljwf;
        private String yfgz;
        private String sfgz;
        /**
         * The trailing underscore belongs to the field and getter name, kept as it stands.
         */
        private String state_;
        /**
         * When a row is Java-serialized, each element of this list must itself be serializable, or
         * writing throws NotSerializableException.
         */
        private List<TeamsWageMonthlyModel> gzb_teams;

        public String getBz() {
            return bz;
        }

        public String getName() {
            return name;
        }

        public String getFfrs() {
            return ffrs;
        }

        public String getJsqj() {
            return jsqj;
        }

        public String getSeq_no() {
            return seq_no;
        }

        public String getLjwf() {
            return ljwf;
        }

        public String getYfgz() {
            return yfgz;
        }

        public String getSfgz() {
            return sfgz;
        }

        public String getState_() {
            return state_;
        }

        public List<TeamsWageMonthlyModel> getGzb_teams() {
            return gzb_teams;
        }
    }
}

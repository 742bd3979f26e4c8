/*
 * Holds a list of DataBean rows, each with an int id and string fields xmmc, team_name, jsyf,
 * ljwf, yfgz and sfgz, under count, message and rstcode.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class TeamWageListModel implements Serializable {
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
         * The only int in the row; its getter returns 0 when unfilled, whereas every other row
         * field returns null.
         */
        private int id;
        private String xmmc;
        private String team_name;
        /**
         * jsyf, ljwf, yfgz and sfgz are independent strings; no code here relates them, so any
         * arithmetic must parse each one.
         */
        private String jsyf;
        private String ljwf;
        private String yfgz;
        private String sfgz;

        public int getId() {
            return id;
        }

        public String getXmmc() {
            return xmmc;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getJsyf() {
            return jsyf;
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
    }
}

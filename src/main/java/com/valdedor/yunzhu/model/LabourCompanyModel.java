/*
 * A reply listing subcontractors with their teams: count, message, rstcode and a two-level tree.
 * Each DataBean row holds its own list of TeamsBean.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class LabourCompanyModel implements Serializable {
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

    /**
     * Each row holds subContractorName, id, PMName, PMPhone and incumbents as strings, plus its
     * teams list. The list stays null when the reply omits it.
     */
    public static class DataBean implements Serializable {
        private String subContractorName;
        private String id;
        private List<DataBean.TeamsBean> teams;
        private String PMName;
        private String PMPhone;
        private String incumbents;

        public String getSubContractorName() {
            return subContractorName;
        }

        public String getId() {
            return id;
        }

        public List<DataBean.TeamsBean> getTeams() {
            return teams;
        }

        public String getPMName() {
            return PMName;
        }

        public String getPMPhone() {
            return PMPhone;
        }

        public String getIncumbents() {
            return incumbents;
        }

        /**
         * The team id is an int while the row id is a String, so the two cannot be compared
         * directly. zzrs is kept as a string.
         */
        public static class TeamsBean implements Serializable {
            private int id;
            private String name;
            private String zzrs;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getZzrs() {
                return zzrs;
            }
        }
    }
}

/*
 * Wraps a reply whose data is one DataBean holding two lists, building and unit, each made of
 * StringDataBean name and code pairs.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class PlotInfoSelectModel implements Serializable {
    private int count;
    private String message;
    /**
     * A single object, not a list as in most models here, so an absent key makes getData return
     * null rather than an empty list.
     */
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

    public static class DataBean implements Serializable {
        private List<DataBean.StringDataBean> building;
        private List<DataBean.StringDataBean> unit;

        public List<DataBean.StringDataBean> getBuilding() {
            return building;
        }

        public List<DataBean.StringDataBean> getUnit() {
            return unit;
        }

        /**
         * One pair type serves both the building and unit lists, so code handling one list handles
         * the other.
         */
        public static class StringDataBean implements Serializable {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

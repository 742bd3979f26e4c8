/*
 * Wraps a reply listing records; each DataBean holds an image URL, a name, a time, two temperature
 * strings and the fields gz and gs, all as text.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class TodayCheckingInRecordModel implements Serializable {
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
        private String img_url;
        private String name;
        private String gz;
        /**
         * temperature and normal_temperature are both Strings, so comparing them means parsing
         * each first, e.g. Double.parseDouble("36.5"); null or non-numeric text throws.
         */
        private String temperature;
        private String normal_temperature;
        private String gs;
        /**
         * time is raw text with no format check, so sorting by it orders strings, not moments.
         */
        private String time;

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getGz() {
            return gz;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getNormal_temperature() {
            return normal_temperature;
        }

        public String getGs() {
            return gs;
        }

        public String getTime() {
            return time;
        }
    }
}

/*
 * Holds a reply listing DataBean rows of id, name, representativeName, area_city and
 * socialCreditNumber, all strings with getters only and no setters.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

public class EnteroriseInfoModel implements Serializable {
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
        private String id;
        private String name;
        /**
         * Without annotations or setters, a name-matching deserializer fills a field only when its
         * name equals the reply key, so renaming representativeName or area_city leaves them null.
         */
        private String representativeName;
        private String area_city;
        private String socialCreditNumber;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRepresentativeName() {
            return representativeName;
        }

        public String getArea_city() {
            return area_city;
        }

        public String getSocialCreditNumber() {
            return socialCreditNumber;
        }
    }
}

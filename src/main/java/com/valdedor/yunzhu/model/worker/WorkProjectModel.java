/*
 * Models a list reply with an int count, rstcode and message plus a list of DataBean rows, all
 * through plain accessors. Both the outer class and its rows implement Serializable, so the whole
 * reply can go through Java serialization as long as the list object itself is serializable. Rows
 * mix int ids and counts with String fields such as name, unit, xmjl_name and xmjldh.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class WorkProjectModel implements Serializable {

    private int count;
    private int rstcode;
    private String message;
    /**
     * Stays null until setData runs, and getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The int fields of a row default to 0 when never set, so a 0 cannot be told apart from a
     * value that was never set.
     */
    public static class DataBean  implements Serializable {

        /**
         * Unlike the other fields, this name starts with a capital. The accessors still follow
         * bean naming, so anything that maps by field name sees ContractorType, while bean-based
         * tools see the property contractorType.
         */
        private String ContractorType;
        private String name;
        private int leader_ids;
        private int id;
        private int specifications_id;
        private int material_id;
        private int attrs_num;
        private String unit;
        private String xmjl_name;
        private String xmjldh;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getAttrs_num() {
            return attrs_num;
        }

        public void setAttrs_num(int attrs_num) {
            this.attrs_num = attrs_num;
        }

        public int getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public int getSpecifications_id() {
            return specifications_id;
        }

        public void setSpecifications_id(int specifications_id) {
            this.specifications_id = specifications_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXmjl_name() {
            return xmjl_name;
        }

        public void setXmjl_name(String xmjl_name) {
            this.xmjl_name = xmjl_name;
        }

        public String getXmjldh() {
            return xmjldh;
        }

        public void setXmjldh(String xmjldh) {
            this.xmjldh = xmjldh;
        }

        public int getLeader_ids() {
            return leader_ids;
        }

        public void setLeader_ids(int leader_ids) {
            this.leader_ids = leader_ids;
        }

        public String getContractorType() {
            return ContractorType;
        }

        public void setContractorType(String ContractorType) {
            this.ContractorType = ContractorType;
        }


    }
}

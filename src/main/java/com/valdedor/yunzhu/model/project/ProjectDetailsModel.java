/*
 * Carries a response envelope with count, message and rstcode plus a list of DataBean records,
 * each a flat record of Strings, ints and one list of Integers. The accessors only read and write
 * their own fields, with no parsing, validation or derived values, so ints read 0 and references
 * null until set. A caller fills an instance through the setters in any order and reads it back
 * the same way. Envelope and records implement Serializable so the structure can pass through Java
 * serialization when the list objects stored in it are serializable too.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID the runtime computes one from the class shape, so any member
 * change here breaks reading back instances serialized before it.
 */
public class ProjectDetailsModel implements Serializable {

    /**
     * count is set independently of data; nothing checks it against the list, so readers needing
     * the record total should decide which of the two they trust.
     */
    private int count;
    private String message;
    private int rstcode;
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

    /**
     * Stores the list reference itself; getData returns that same object, so a caller who keeps
     * and edits the list it passed in also changes this model.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so it carries no reference to an enclosing envelope; it must remain
     * Serializable or serializing the envelope's list fails.
     */
    public static class DataBean implements Serializable {

        private String ldjcbmdh;
        private String bzj;
        private String ProjectDescription;
        private String attend_num;
        /**
         * Held as one String exactly as set; nothing here checks its format or splits it.
         */
        private String longitude_latitude;
        private String fzr_name;
        /**
         * id, zzrs, zh_id and state_code are primitives, so an unset value reads 0 and cannot be
         * told apart from an explicit 0, while the String fields read null when never set.
         */
        private int id;
        private String khx_name;
        private String lzzy_name;
        private int zzrs;
        private String name;
        private String wjye;
        private String zhzh;
        private String lzzydh;
        private String fzrdh;
        private String sgdw_name;
        private String zhye;
        private String xmjldh;
        private String xmjssj;
        private String charge_name;
        private String charge_phone;
        private String jcgljdh;
        private String jsdw_name;
        private String xmkssj;
        private String xmje;
        private String zgqy_;
        private String attend_rate;
        private int zh_id;
        private String xmqx;
        private String yfkje;
        private String xmdz;
        private String xmjl_name;
        private String yfbl;
        private String zgbm_name;
        /**
         * state_code and state_str are two independent fields; nothing here derives one from the
         * other, so code that sets one must set the other itself if both are read.
         */
        private int state_code;
        private String state_str;
        /**
         * Elements are boxed Integers and may be null; unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> ProjectSubContractors;


        /**
         * Accessors follow a different order from the field declarations; each getter and setter
         * touches only the field of the same name.
         */
        public String getXmqx() {
            return xmqx;
        }

        public void setXmqx(String xmqx) {
            this.xmqx = xmqx;
        }

        public String getZgqy_() {
            return zgqy_;
        }

        public void setZgqy_(String zgqy_) {
            this.zgqy_ = zgqy_;
        }

        public int getZh_id() {
            return zh_id;
        }

        public void setZh_id(int zh_id) {
            this.zh_id = zh_id;
        }

        public String getFzr_name() {
            return fzr_name;
        }

        public void setFzr_name(String fzr_name) {
            this.fzr_name = fzr_name;
        }

        public String getLzzydh() {
            return lzzydh;
        }

        public void setLzzydh(String lzzydh) {
            this.lzzydh = lzzydh;
        }

        public String getXmjssj() {
            return xmjssj;
        }

        public void setXmjssj(String xmjssj) {
            this.xmjssj = xmjssj;
        }

        public String getYfkje() {
            return yfkje;
        }

        public void setYfkje(String yfkje) {
            this.yfkje = yfkje;
        }

        public int getZzrs() {
            return zzrs;
        }

        public void setZzrs(int zzrs) {
            this.zzrs = zzrs;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public String getZgbm_name() {
            return zgbm_name;
        }

        public void setZgbm_name(String zgbm_name) {
            this.zgbm_name = zgbm_name;
        }

        public String getXmkssj() {
            return xmkssj;
        }

        public void setXmkssj(String xmkssj) {
            this.xmkssj = xmkssj;
        }

        public String getXmjl_name() {
            return xmjl_name;
        }

        public void setXmjl_name(String xmjl_name) {
            this.xmjl_name = xmjl_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXmdz() {
            return xmdz;
        }

        public void setXmdz(String xmdz) {
            this.xmdz = xmdz;
        }

        public String getProjectDescription() {
            return ProjectDescription;
        }

        public void setProjectDescription(String ProjectDescription) {
            this.ProjectDescription = ProjectDescription;
        }

        public String getJsdw_name() {
            return jsdw_name;
        }

        public void setJsdw_name(String jsdw_name) {
            this.jsdw_name = jsdw_name;
        }

        public String getXmje() {
            return xmje;
        }

        public void setXmje(String xmje) {
            this.xmje = xmje;
        }

        public String getSgdw_name() {
            return sgdw_name;
        }

        public void setSgdw_name(String sgdw_name) {
            this.sgdw_name = sgdw_name;
        }

        public String getZhzh() {
            return zhzh;
        }

        public void setZhzh(String zhzh) {
            this.zhzh = zhzh;
        }

        public String getJcgljdh() {
            return jcgljdh;
        }

        public void setJcgljdh(String jcgljdh) {
            this.jcgljdh = jcgljdh;
        }

        public String getLdjcbmdh() {
            return ldjcbmdh;
        }

        public void setLdjcbmdh(String ldjcbmdh) {
            this.ldjcbmdh = ldjcbmdh;
        }

        public String getWjye() {
            return wjye;
        }

        public void setWjye(String wjye) {
            this.wjye = wjye;
        }

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYfbl() {
            return yfbl;
        }

        public void setYfbl(String yfbl) {
            this.yfbl = yfbl;
        }

        public String getXmjldh() {
            return xmjldh;
        }

        public void setXmjldh(String xmjldh) {
            this.xmjldh = xmjldh;
        }

        public String getKhx_name() {
            return khx_name;
        }

        public void setKhx_name(String khx_name) {
            this.khx_name = khx_name;
        }

        public String getLzzy_name() {
            return lzzy_name;
        }

        public void setLzzy_name(String lzzy_name) {
            this.lzzy_name = lzzy_name;
        }

        public String getBzj() {
            return bzj;
        }

        public void setBzj(String bzj) {
            this.bzj = bzj;
        }

        /**
         * Returns the stored list itself, or null if setProjectSubContractors was never called, so
         * callers must check for null before iterating.
         */
        public List<Integer> getProjectSubContractors() {
            return ProjectSubContractors;
        }

        /**
         * Keeps the given list by reference without copying; null is stored as is.
         */
        public void setProjectSubContractors(List<Integer> ProjectSubContractors) {
            this.ProjectSubContractors = ProjectSubContractors;
        }

        public String getLongitude_latitude() {
            return longitude_latitude;
        }

        public void setLongitude_latitude(String longitude_latitude) {
            this.longitude_latitude = longitude_latitude;
        }

        public String getAttend_num() {
            return attend_num;
        }

        public void setAttend_num(String attend_num) {
            this.attend_num = attend_num;
        }

        public String getAttend_rate() {
            return attend_rate;
        }

        public void setAttend_rate(String attend_rate) {
            this.attend_rate = attend_rate;
        }

        public String getCharge_name() {
            return charge_name;
        }

        public void setCharge_name(String charge_name) {
            this.charge_name = charge_name;
        }

        public String getCharge_phone() {
            return charge_phone;
        }

        public void setCharge_phone(String charge_phone) {
            this.charge_phone = charge_phone;
        }

        public String getState_str() {
            return state_str;
        }

        public void setState_str(String state_str) {
            this.state_str = state_str;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0, while state_str stays null in that
         * case.
         */
        public int getState_code() {
            return state_code;
        }

        public void setState_code(int state_code) {
            this.state_code = state_code;
        }
    }
}

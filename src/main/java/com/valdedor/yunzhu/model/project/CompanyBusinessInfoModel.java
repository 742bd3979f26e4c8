/*
 * Holds one response as an envelope of count, message and rstcode plus a list of DataBean records,
 * each a flat set of String fields. Every method is a plain getter or setter with no validation or
 * conversion, so ints read 0 and references read null until set, and setters may be called in any
 * order. The envelope and its records implement Serializable, so the whole structure can go
 * through Java serialization provided the list passed to setData is itself serializable.
 */
package com.valdedor.yunzhu.model.project;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or renaming a member changes it and stops earlier serialized instances from being read
 * back.
 */
public class CompanyBusinessInfoModel implements Serializable {

    /**
     * count is stored apart from data and nothing keeps it equal to data.size(), so a model with
     * count 5 may hold a list of 2 entries or a null list.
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
     * Keeps the caller's list by reference without copying, and getData hands back that same
     * object, so later edits through either side show up in this model; null is accepted and
     * stored as is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no link to an envelope and can be built or serialized alone; it
     * must stay Serializable for the envelope's list to serialize.
     */
    public static class DataBean implements Serializable{

        /**
         * BusinessStatus and BusinessStatus_ are separate fields with separate accessor pairs;
         * setting one never changes the other.
         */
        private String BusinessStatus;
        private String EstablishDate;
        private String RegistrationCapital;
        private String HomeWebsiteUrl;
        private String Memo;
        private String area_city;
        private String SocialCreditNumber;
        private String BusinessStatus_;
        private String PhoneNumber;
        private String RepresentativeName;
        private String Address;
        private String OrganizationType_;
        private String CapitalCurrency_;
        /**
         * id is a String here, unlike the int id of the project models, so two ids compared with
         * equals must match character for character, e.g. "7" and "07" differ.
         */
        private String id;
        private String name;

        public String getBusinessStatus() {
            return BusinessStatus;
        }

        public void setBusinessStatus(String BusinessStatus) {
            this.BusinessStatus = BusinessStatus;
        }

        public String getEstablishDate() {
            return EstablishDate;
        }

        public void setEstablishDate(String EstablishDate) {
            this.EstablishDate = EstablishDate;
        }

        public String getRegistrationCapital() {
            return RegistrationCapital;
        }

        public void setRegistrationCapital(String RegistrationCapital) {
            this.RegistrationCapital = RegistrationCapital;
        }

        public String getHomeWebsiteUrl() {
            return HomeWebsiteUrl;
        }

        public void setHomeWebsiteUrl(String HomeWebsiteUrl) {
            this.HomeWebsiteUrl = HomeWebsiteUrl;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getArea_city() {
            return area_city;
        }

        public void setArea_city(String area_city) {
            this.area_city = area_city;
        }

        public String getSocialCreditNumber() {
            return SocialCreditNumber;
        }

        public void setSocialCreditNumber(String SocialCreditNumber) {
            this.SocialCreditNumber = SocialCreditNumber;
        }

        public String getBusinessStatus_() {
            return BusinessStatus_;
        }

        public void setBusinessStatus_(String BusinessStatus_) {
            this.BusinessStatus_ = BusinessStatus_;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public String getRepresentativeName() {
            return RepresentativeName;
        }

        public void setRepresentativeName(String RepresentativeName) {
            this.RepresentativeName = RepresentativeName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getOrganizationType_() {
            return OrganizationType_;
        }

        public void setOrganizationType_(String OrganizationType_) {
            this.OrganizationType_ = OrganizationType_;
        }

        public String getCapitalCurrency_() {
            return CapitalCurrency_;
        }

        public void setCapitalCurrency_(String CapitalCurrency_) {
            this.CapitalCurrency_ = CapitalCurrency_;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Holds one flow detail: the envelope's DataBean gives pay and receipt company names, detail_type
 * and detail_type_, agent name and phone, money, and an attachments list of ImgDataBean url
 * entries. All scalar fields are strings reached through getData(), which is null until filled.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;
import java.util.List;

public class MarginRunWaterDetailsModel implements Serializable {
    private int count;
    private String message;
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

    /**
     * Same shape as MarginCompanyDetailsModel.ImgDataBean but a separate type; converting between
     * them means copying url by hand.
     */
    public static class ImgDataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class DataBean implements Serializable {
        private String pay_company_name;
        private String receipt_company_name;
        private String detail_type;
        /**
         * detail_type_ and detail_type are two fields read separately; neither getter consults the
         * other.
         */
        private String detail_type_;
        private String agent_name;
        private String agent_phone;
        private String money;
        private List<ImgDataBean> attachments;

        public String getPay_company_name() {
            return pay_company_name;
        }

        public String getReceipt_company_name() {
            return receipt_company_name;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public String getDetail_type_() {
            return detail_type_;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_phone() {
            return agent_phone;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Null until filled, and each element's getUrl() may still be null.
         */
        public List<ImgDataBean> getAttachments() {
            return attachments;
        }
    }
}

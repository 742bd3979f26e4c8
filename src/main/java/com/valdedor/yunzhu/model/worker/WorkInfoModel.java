/*
 * Holds a reply listing DataBean rows of name, bankCardNum, cardNum, sendUnit, sendNum and
 * noSendNum, all strings exposed through getters only.
 */
package com.valdedor.yunzhu.model.worker;

import java.io.Serializable;
import java.util.List;

public class WorkInfoModel implements Serializable {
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
        private String name;
        private String bankCardNum;
        private String cardNum;
        private String sendUnit;
        /**
         * sendNum and noSendNum are text, so adding or comparing them requires parsing;
         * Integer.parseInt throws NumberFormatException on non-numeric input.
         */
        private String sendNum;
        private String noSendNum;

        public String getName() {
            return name;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getSendUnit() {
            return sendUnit;
        }

        public String getSendNum() {
            return sendNum;
        }

        public String getNoSendNum() {
            return noSendNum;
        }
    }
}

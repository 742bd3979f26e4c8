/*
 * Serializable holder of an invite URL, a user id and an int qrCodeType; values are stored as
 * given with no validation.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class ScanSiteBean implements Serializable {

    private String inviteRegisterUrl;
    private String userId;
    /**
     * An int, so it reads 0 when never set, which callers cannot tell from an explicit 0.
     */
    private int qrCodeType;

    public String getInviteRegisterUrl() {
        return inviteRegisterUrl;
    }

    public void setInviteRegisterUrl(String inviteRegisterUrl) {
        this.inviteRegisterUrl = inviteRegisterUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }
}

/*
 * Wraps a reply made of an int rstcode, a message and a list of MemberInfoModel entries, reached
 * only through getters and setters. Unlike the list replies beside it, it has no count and no
 * nested row type.
 */
package com.valdedor.yunzhu.model.worker;

import com.valdedor.yunzhu.model.MemberInfoModel;

import java.util.List;

public class WorkExperienceModel {

    private int rstcode;
    private String message;
    private List<MemberInfoModel> data;

    public int getRstcode() {
        return rstcode;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MemberInfoModel> getData() {
        return data;
    }

    public void setData(List<MemberInfoModel> data) {
        this.data = data;
    }
}

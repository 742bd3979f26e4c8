/*
 * Uses the same count, message and rstcode envelope as the other replies, but data is a list of
 * WarningIconModel items instead of a nested DataBean.
 */
package com.valdedor.yunzhu.model.attendance;

import java.io.Serializable;
import java.util.List;

public class WarningIconDataModel implements Serializable {
    private int count;
    private String message;
    private List<WarningIconModel> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public List<WarningIconModel> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }
}

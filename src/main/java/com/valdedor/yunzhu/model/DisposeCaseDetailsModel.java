package com.valdedor.yunzhu.model;

import java.io.Serializable;

// Callers only check that data is present, so it is read as any JSON value.
public class DisposeCaseDetailsModel implements Serializable {
    private int count;
    private String message;
    private Object data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }
}

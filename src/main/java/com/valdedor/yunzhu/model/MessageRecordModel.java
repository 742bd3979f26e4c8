/*
 * Wraps a list of PushJumpModel records with count, message and rstcode; serializing it also
 * serializes each list element, which must therefore be Serializable itself.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class MessageRecordModel implements Serializable {

    private int count;
    private String message;
    private int rstcode;
    private List<PushJumpModel> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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

    /**
     * Returns the held list itself, so caller edits change this object.
     */
    public List<PushJumpModel> getData() {
        return data;
    }

    public void setData(List<PushJumpModel> data) {
        this.data = data;
    }



}

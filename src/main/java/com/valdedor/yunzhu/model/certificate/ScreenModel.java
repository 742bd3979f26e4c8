/*
 * Holds a display name and an int type, both filled through setters; until they are set, nameStr
 * reads null and type reads 0.
 */
package com.valdedor.yunzhu.model.certificate;

import java.io.Serializable;

// One option of a certificate filter.
public class ScreenModel implements Serializable {
    private String nameStr;
    private int type;

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public void setType(int type) {
        this.type = type;
    }
}

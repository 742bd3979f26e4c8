/*
 * Mutable holder whose two fields are written and read only through plain setters and getters.
 */
package com.valdedor.yunzhu.model.home;

import java.io.Serializable;

// One legend entry: name and colour int.
public class HomeColorModel implements Serializable {
    private String name;
    /**
     * Despite its name, holds an int, which setColorStr stores and getColorStr returns unchanged.
     */
    private int colorStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColorStr() {
        return colorStr;
    }

    public void setColorStr(int colorStr) {
        this.colorStr = colorStr;
    }
}

/*
 * Mutable holder of one name string, set and read through its setter and getter.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;

public class WageDeclareDetailsModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

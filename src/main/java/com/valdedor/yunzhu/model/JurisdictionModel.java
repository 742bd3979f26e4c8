package com.valdedor.yunzhu.model;

import java.io.Serializable;

// One permission shown in the privacy hint: name and what it is for.
public class JurisdictionModel implements Serializable {
    private String name;
    private String describe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

// One node of the area tree; childAreaCode holds its children.
public class CityChildModel implements Serializable {
    private String areaCode;
    private String areaName;
    private List<CityChildModel> childAreaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CityChildModel> getChildAreaCode() {
        return childAreaCode;
    }
}

package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

// Reply of the area service: code, and the province/city/area tree in result.
public class CitySelectModel implements Serializable {
    private int code;
    private List<CityChildModel> result;

    public int getCode() {
        return code;
    }

    public List<CityChildModel> getResult() {
        return result;
    }
}

/*
 * One order line with name, num and unit, all strings. num needs parsing before any arithmetic.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class CollectRecordProductModel implements Serializable {
    private String name;
    private String num;
    private String unit;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}

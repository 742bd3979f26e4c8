/*
 * A mutable material line that code fills through setters, unlike the read-only replies. name, num
 * and unit are strings, while material_attribute and material_id are ints.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class MaterialSubmitModel implements Serializable {
    private String name;
    private String num;
    private int material_attribute;
    private String unit;
    /**
     * material_id stays 0 until setMaterial_id is called, so an unset id reads as 0, never null.
     */
    private int material_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getMaterial_attribute() {
        return material_attribute;
    }

    public void setMaterial_attribute(int material_attribute) {
        this.material_attribute = material_attribute;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }
}

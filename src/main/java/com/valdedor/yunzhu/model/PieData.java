package com.valdedor.yunzhu.model;

import java.io.Serializable;

// One slice of the material pie chart: label, share in percent and colour.
public class PieData implements Serializable {
    private String name;
    private float value;
    private int color;

    public PieData(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}

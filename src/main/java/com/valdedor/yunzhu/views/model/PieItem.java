package com.valdedor.yunzhu.views.model;

/**
 * One slice of a PieChartView: name, value and colour as "#RRGGBB".
 */
public class PieItem {
    private String name;
    private float value;
    private String color;

    public PieItem(String name, float value, String color) {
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

    public String getColor() {
        return color;
    }
}

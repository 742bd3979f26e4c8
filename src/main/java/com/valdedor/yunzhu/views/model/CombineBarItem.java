/*
 * Plain data holder for one stacked bar of a combined chart: an x-axis label, four float values
 * and four colour strings.
 */
package com.valdedor.yunzhu.views.model;

/**
 * CombineChartView 的一根组合柱：横轴标签、自下而上四段的数值与颜色。
 */
public class CombineBarItem {

    private String xLabel;
    private float yNum;
    private float yNum1;
    private float yNum2;
    private float yNum3;
    /**
     * The colours are held as strings, and nothing in this class parses them.
     */
    private String color1;
    private String color2;
    private String color3;
    private String color4;

    /**
     * Leaves the label and colours null and all four values at 0.
     */
    public CombineBarItem() {
    }

    /**
     * Sets the label and the four values only; the colours stay null until their setters are
     * called.
     */
    public CombineBarItem(String xLabel, float yNum, float yNum1, float yNum2, float yNum3) {
        this.xLabel = xLabel;
        this.yNum = yNum;
        this.yNum1 = yNum1;
        this.yNum2 = yNum2;
        this.yNum3 = yNum3;
    }

    public String getxLabel() {
        return xLabel;
    }

    public void setxLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public float getyNum() {
        return yNum;
    }

    public void setyNum(float yNum) {
        this.yNum = yNum;
    }

    public float getyNum1() {
        return yNum1;
    }

    public void setyNum1(float yNum1) {
        this.yNum1 = yNum1;
    }

    public float getyNum2() {
        return yNum2;
    }

    public void setyNum2(float yNum2) {
        this.yNum2 = yNum2;
    }

    public float getyNum3() {
        return yNum3;
    }

    public void setyNum3(float yNum3) {
        this.yNum3 = yNum3;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
    }

    public void setColor4(String color4) {
        this.color4 = color4;
    }
}

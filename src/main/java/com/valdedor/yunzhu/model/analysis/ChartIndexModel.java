/*
 * Holds one chart point as a String x_num and y_num pair, and is Serializable so it can be written
 * with Java object streams.
 */
package com.valdedor.yunzhu.model.analysis;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming fields changes it.
 */
public class ChartIndexModel implements Serializable {

    private String y_num;
    private String x_num;

    public String getY_num() {
        return y_num;
    }

    public void setY_num(String y_num) {
        this.y_num = y_num;
    }

    public String getX_num() {
        return x_num;
    }

    public void setX_num(String x_num) {
        this.x_num = x_num;
    }
}

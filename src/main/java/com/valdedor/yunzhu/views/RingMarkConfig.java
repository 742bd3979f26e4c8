package com.valdedor.yunzhu.views;

/**
 * One segment of a CircleStatisticalView: its share, colour and the two texts of its marker.
 */
public class RingMarkConfig {
    /**
     * Share of the ring, e.g. 0.25; the view scales all shares to their sum.
     */
    private float outerRadius;
    private int color;
    private String topMarkText;
    private String bottomMarkText;

    public float getOuterRadius() {
        return outerRadius;
    }

    public void setOuterRadius(float outerRadius) {
        this.outerRadius = outerRadius;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTopMarkText() {
        return topMarkText;
    }

    public void setTopMarkText(String topMarkText) {
        this.topMarkText = topMarkText;
    }

    public String getBottomMarkText() {
        return bottomMarkText;
    }

    public void setBottomMarkText(String bottomMarkText) {
        this.bottomMarkText = bottomMarkText;
    }
}

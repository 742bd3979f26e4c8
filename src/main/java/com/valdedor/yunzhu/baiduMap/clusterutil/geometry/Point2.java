/*
 * An immutable pair of x and y coordinates in the projected map plane.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.geometry;

/**
 * 地图（像素世界）坐标系中的一个点
 */
public class Point2 {
    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Converts between latitude/longitude and a square pixel world of side worldSize using the
 * spherical Web Mercator formulas; toPoint and toLatLng invert each other.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.geometry;

import com.baidu.mapapi.model.LatLng;

/**
 * 用于转换像素世界的坐标和经纬度坐标
 */
public class Projection {

    final double worldSize;

    /**
     * 创建世界的新实例。
     *
     * @param worldSize 世界的大小
     */
    public Projection(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * 将经纬度转换为地图坐标系.
     *
     * @param latLng 经纬度
     * @return 转换后的地图坐标
     */
    public Point2 toPoint(LatLng latLng) {
        // Longitude -180..180 maps linearly onto 0..1, so 0° gives 0.5 and 180° gives 1.0 before
        // scaling by worldSize.
        double x = latLng.longitude / 360.0 + 0.5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // The equator gives y = 0.5 and northern latitudes give smaller y; at ±90° the log
        // diverges, so y is not finite.
        double y = 0.5 * Math.log((1.0 + siny) / (1.0 - siny)) / -(2.0 * Math.PI) + 0.5;

        return new Point2(
                x * worldSize,
                y * worldSize);
    }

    /**
     * 将地图坐标系的点转化为经纬度
     *
     * @param point 世界坐标系的点
     * @return 转化后的经纬度
     */
    public LatLng toLatLng(Point2 point) {
        double x = point.x / worldSize - 0.5;
        double lng = x * 360.0;

        double y = 0.5 - (point.y / worldSize);
        double lat = 90.0 - Math.toDegrees(Math.atan(Math.exp(-y * 2.0 * Math.PI)) * 2.0);

        return new LatLng(lat, lng);
    }
}

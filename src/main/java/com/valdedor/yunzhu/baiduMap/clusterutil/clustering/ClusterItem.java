package com.valdedor.yunzhu.baiduMap.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 参与聚合的一个地图点
 */
public interface ClusterItem {

    /**
     * 点的经纬度
     */
    LatLng getPosition();

    /**
     * 单独显示（未被聚合）时的图标
     */
    BitmapDescriptor getBitmapDescriptor();
}

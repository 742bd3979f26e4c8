/*
 * getItems returns the members, typed by the ClusterItem subtype T; getSize returns their count.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 一组彼此靠近、在当前缩放级别下合成一个标记显示的点
 */
public interface Cluster<T extends ClusterItem> {

    /**
     * 聚合标记所在的位置
     */
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}

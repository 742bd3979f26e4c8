// Stand-in for the Baidu map SDK (com.baidu.mapapi): what to add to the map with BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}

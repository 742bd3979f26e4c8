// Stand-in for the Baidu map SDK (com.baidu.mapapi): something drawn on the map, kept by the BaiduMap until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}

// Stand-in for the Baidu map SDK (com.baidu.mapapi): the coordinate system of the map's latitudes and longitudes.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}

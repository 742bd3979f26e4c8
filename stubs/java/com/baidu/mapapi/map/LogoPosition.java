// Stand-in for the Baidu map SDK (com.baidu.mapapi): the corner where the map draws its logo.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftTop
}

/*
 * Checks whether three map apps are installed by their package names. It then launches a driving
 * route in one of them through that app's URI scheme, with the intent pinned to its package. When
 * sourceLat is exactly 0, the origin parameters are left out of the URI. openBaiduRoute first
 * passes both points through toBaiduCoordinate.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valdedor.yunzhu.ProjectApplication;

public class MapNavigator {

    /**
     * Used only as a multiplier inside the sine and cosine terms of toBaiduCoordinate.
     */
    private static final double X_PI = 52.35987755982988;

    public static boolean isAmapInstalled() {
        return isPackageInstalled("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return isPackageInstalled("com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled() {
        return isPackageInstalled("com.tencent.map");
    }

    /**
     * The package manager answers whether a package is installed by throwing NameNotFoundException
     * for a missing package, which maps to false.
     */
    private static boolean isPackageInstalled(String packagename) {
        // Asks the package manager, since other apps' data folders are hidden from this app.
        try {
            ProjectApplication.getAppContext().getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 转换为百度坐标
     * 国测局（GCJ-02）：混淆偏移过的坐标。谷歌高德腾讯的坐标
     * 百度：(BD-09)以国测局加密后的坐标为基础，独有的加密的坐标系统
     */
    private static double[] toBaiduCoordinate(double lat, double lng) {
        // Converts the point to a radius and an angle, adds small sine and cosine corrections, and
        // converts back. It then shifts the result by 0.006 in latitude and 0.0065 in longitude,
        // and returns the pair in lat, lng order.
        double z = Math.sqrt(lat * lat + lng * lng) + Math.sin(lat * X_PI) * 0.00002;
        double theta = Math.atan2(lat, lng) + Math.cos(lng * X_PI) * 0.000003;
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lon = Math.cos(theta) * z + 0.0065;
        return new double[]{bd_lat, bd_lon};
    }

    public static void openAmapRoute(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        StringBuilder sb = new StringBuilder();
        sb.append("amapuri://route/plan?sourceApplication=YOUR_APP_NAME");
        // Only the latitude is tested, so a source at exactly 0 latitude is treated as having no
        // origin.
        if (sourceLat != 0d) {
            // Place names go through Uri.encode so that spaces or '&' cannot break the query.
            // Coordinates are appended with the default double-to-string conversion.
            sb.append("&sname=").append(Uri.encode(sourceName))
              .append("&slat=").append(sourceLat)
              .append("&slon=").append(sourceLng);
        }
        sb.append("&dlat=").append(destLat)
          .append("&dlon=").append(destLng)
          .append("&dname=").append(Uri.encode(destName))
          .append("&dev=0").append("&t=0");

        String url = sb.toString();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        // Because the intent is pinned to a package, startActivity throws
        // ActivityNotFoundException when that app is missing. Callers should check the matching
        // install method first.
        context.startActivity(intent);
    }

    public static void openTencentRoute(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        StringBuilder sb = new StringBuilder();
        sb.append("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER");
        if (sourceLat != 0d) {
            // The coordinates are joined as "lat,lng" in a single parameter.
            sb.append("&from=").append(Uri.encode(sourceName))
              .append("&fromcoord=").append(sourceLat)
              .append(",").append(sourceLng);
        }
        sb.append("&to=").append(Uri.encode(destName))
          .append("&tocoord=").append(destLat)
          .append(",").append(destLng);
        String url = sb.toString();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openBaiduRoute(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        // The destination is always converted; the source is converted only when it is present.
        double[] dest = toBaiduCoordinate(destLat, destLng);
        destLat = dest[0];
        destLng = dest[1];
        double bd_lat;
        double bd_lon;
        StringBuilder sb = new StringBuilder();
        sb.append("baidumap://map/direction?mode=driving&");
        if (sourceLat != 0d) {
            double[] source = toBaiduCoordinate(sourceLat, sourceLng);
            bd_lat = source[0];
            bd_lon = source[1];
            // Builds the origin as "latlng:lat,lng|name:<encoded name>"; the destination below
            // uses the same form.
            sb.append("origin=")
              .append("latlng:")
              .append(bd_lat)
              .append(",")
              .append(bd_lon)
              .append("|name:").append(Uri.encode(sourceName));
        }
        sb.append("&destination=")
          .append("latlng:")
          .append(destLat)
          .append(",").append(destLng)
          .append("|name:").append(Uri.encode(destName));
        String url = sb.toString();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}

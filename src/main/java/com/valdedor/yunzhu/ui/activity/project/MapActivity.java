/*
 * Shows one project's address on a Baidu map and can pass the route to an installed navigation
 * app. load() reads "lng", "lat" and "address" from the launching intent, centres the location
 * layer on that point and pins a bubble with the address above it. The navigation button opens a
 * full-screen popup whose three entries each check for a map app through MapNavigator before
 * opening a route to the same coordinates. The MapView gets the activity's onResume, onPause and
 * onDestroy calls, and those forwards must stay in place.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.utils.DisplayUtils;
import com.valdedor.yunzhu.utils.MapNavigator;
import com.valdedor.yunzhu.views.TitleBarHelper;

/**
 * 项目地址
 */

public class MapActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.titlebar_tv)
    TextView titlebar_tv;
    private TitleBarHelper titleBar; //标题栏

    /**
     * Address text shown in the bubble and passed to every navigation app as the destination name.
     */
    private String mAddress;
    /**
     * The coordinates stay as the raw strings from the intent and are parsed with
     * Double.parseDouble both in load() and each time the popup is built, so a missing extra
     * throws NullPointerException and a non-numeric one throws NumberFormatException at either
     * point.
     */
    private String longitude;
    private String latitude;

    private BaiduMap baiduMap;
    @BindView(R.id.btn_map_navigation)
    TextView btn_map_navigation;

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(activity);
        StatusBarUtils.setLightStatusBar(activity);
        //取得上级传过来的值
        longitude = getIntent().getExtras().getString("lng");
        latitude = getIntent().getExtras().getString("lat");
        mAddress = getIntent().getExtras().getString("address");
        //标题栏
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();//结束当前的Activity
                    }
                }).setTitleText("项目地址");
        //显示地图
        baiduMap = mMapView.getMap();
        //设置logo位置
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
        //进入地图加载时要做的操作
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {//拿到控件的宽高.
                int zoomWidth = mMapView.getWidth();
                int zoomHeight = mMapView.getHeight();
                // Zoom controls sit 150 px in from the right edge and 40 px down; on a 1080 px
                // wide map that puts them at x = 930.
                mMapView.setZoomControlsPosition(new Point(zoomWidth - 150, 40));
                mMapView.setScaleControlPosition(new Point(20, 80));
            }
        });
        // Latitude comes first because showLocation takes (latitude, longitude), the reverse of
        // the order the extras are read in.
        showLocation(Double.parseDouble(latitude),Double.parseDouble(longitude));
    }

    /**
     * Marks the given point with the custom location icon and anchors the address bubble to it;
     * the location layer is enabled before setMyLocationData so the point is drawn.
     */
    private void showLocation(double Latitude,double Longitude) {
        // 开启地图的定位图层
        baiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(Latitude)
                .longitude(Longitude).build();
        baiduMap.setMyLocationData(locData);
        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.location);
        // FOLLOWING mode keeps the map on the location data, so the single point set above also
        // becomes the view's centre.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        baiduMap.setMyLocationConfigeration(config);
        //在定位点上方显示地址
        LatLng latLng = new LatLng(Latitude, Longitude);
        // The bubble is a plain TextView styled in code, with fixed padding and a 272 dp maximum
        // width so a long address wraps instead of stretching the window.
        TextView location = new TextView(getApplicationContext());
        location.setBackgroundResource(R.drawable.baidu_message);
        location.setTextColor(activity.getResources().getColor(R.color.color_19));
        location.setGravity(Gravity.CENTER_VERTICAL);
        location.setText(mAddress + "");
        location.setPadding(DisplayUtils.dp2px(this, 16.0F), DisplayUtils.dp2px(this, 12.0F), DisplayUtils.dp2px(this, 16.0F), DisplayUtils.dp2px(this, 17.0F));
        location.setMaxWidth(DisplayUtils.dp2px(this, 272.0F));
        location.setTextSize(16);
        // -50 is the y offset InfoWindow applies to the view, lifting the bubble off the marker's
        // position.
        InfoWindow mInfoWindow = new InfoWindow(location, latLng, -50);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Only the navigation button is routed here; any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.btn_map_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_navigation:
                showNavigationDialog();
                break;
        }
    }

    /**
     * Held as a field so onDestroy can dismiss it if it is still showing when the activity goes
     * away.
     */
    private PopupWindow navigationPopup;

    /**
     * Builds a new popup on each tap, shows it at the bottom over a dimmed window and wires the
     * three map choices and Cancel. Each choice checks installation first and shows a toast
     * instead when the app is missing.
     */
    private void showNavigationDialog() {
        //选择导航
        View viewpop = LayoutInflater.from(MapActivity.this).inflate(R.layout.dialog_select_map, null);
        TextView amapt = viewpop.findViewById(R.id.map_toast_gaodebt);
        TextView baidumt = viewpop.findViewById(R.id.map_toast_baidubt);
        TextView tencentmt = viewpop.findViewById(R.id.map_toast_tencentbt);
        TextView cancel = viewpop.findViewById(R.id.tv_cancel);
        // Overriding showAtLocation and dismiss ties the dimming to visibility: a show sets window
        // alpha to 0.3, and any path that ends in dismiss(), such as Cancel, puts it back to 1.
        navigationPopup = new PopupWindow(viewpop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                //使背景变暗
                loadingHelper.setWindowAlpha(MapActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                //恢复原来的背景
                loadingHelper.setWindowAlpha(MapActivity.this, 1f);
            }
        };
        //设置可触摸
        navigationPopup.setTouchable(true);
        //设置空背景
        navigationPopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow外部可点击
        navigationPopup.setOutsideTouchable(true);
        //设置可以获取焦点
        navigationPopup.setFocusable(true);

        //显示在底部
        if (!navigationPopup.isShowing()) {
            // titlebar_tv only supplies the window token; with MATCH_PARENT size the content fills
            // the screen, anchored at the bottom.
            navigationPopup.showAtLocation(titlebar_tv, Gravity.BOTTOM, 0, 0);
        } else {
            navigationPopup.dismiss();
        }
        //导航终点纬度、经度
        double destLatitude = Double.parseDouble(latitude);
        double destLongitude = Double.parseDouble(longitude);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationPopup.dismiss();
            }
        });
        //高德地图导航
        amapt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isAmapInstalled()) {
                    // The start is passed as 0.0, 0.0 with a null name; only the destination and
                    // its name come from this screen.
                    MapNavigator.openAmapRoute(MapActivity.this, 0.0, 0.0, null, destLatitude, destLongitude, mAddress);
                } else {
                    Toast.makeText(MapActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //百度地图导航
        baidumt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isBaiduMapInstalled()) {
                    MapNavigator.openBaiduRoute(MapActivity.this, 0.0, 0.0, null, destLatitude, destLongitude, mAddress);
                } else {
                    Toast.makeText(MapActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //腾讯地图导航
        tencentmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isTencentMapInstalled()) {
                    MapNavigator.openTencentRoute(MapActivity.this, 0.0, 0.0, null, destLatitude, destLongitude, mAddress);
                } else {
                    Toast.makeText(MapActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Each lifecycle callback forwards to the MapView right after the superclass call, so map
     * rendering follows the activity's state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first restores the window alpha and detaches the popup window before the
        // activity is torn down.
        if (navigationPopup != null && navigationPopup.isShowing()) {
            navigationPopup.dismiss();
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }
}

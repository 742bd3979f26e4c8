/*
 * Shows projects either as a paged, pull-to-refresh list or as clustered markers on a Baidu map,
 * and a title-bar button switches between the two panes. Both kinds of data are fetched with
 * HttpManager, with this fragment as the receiver, and load() tells the responses apart by request
 * key: 1 for list pages and mapRequestCode for map data. List paging state lives in currentPage,
 * which refresh and the empty-view retry reset to firstPage and which each non-empty page
 * advances. initMap runs every time map mode is entered, and it requests map data only after the
 * map reports that it has loaded. Tapping a list row or a map marker opens the same details screen
 * with the same bundle keys.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions.HttpMethod;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ProjectInformationAdapter;
import com.valdedor.yunzhu.baiduMap.clusterutil.clustering.Cluster;
import com.valdedor.yunzhu.baiduMap.clusterutil.clustering.ClusterItem;
import com.valdedor.yunzhu.baiduMap.clusterutil.clustering.ClusterManager;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.ProjectMapModel;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing DataLoader means every HttpManager request here reports back through load().
 */
public class ProjectFragment extends BaseFragment implements BaiduMap.OnMapLoadedCallback, DataLoader {


    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.map_View)
    MapView mMapView;
    @BindView(R.id.ll_map)
    LinearLayout llMap;

    /**
     * Marks a fresh load; load() compares currentPage with it to decide between replacing rows and
     * appending them.
     */
    private final int firstPage = 1;
    /**
     * Request key for map data; because it is a final field set to a constant, it can serve as a
     * case label in load().
     */
    private final int mapRequestCode = 2;
    private ProjectInformationAdapter projectAdapter;
    private List<ProjectModel.DataBean> projects = new ArrayList<>();
    private List<ProjectMapModel.DataBean> mapProjects;
    /**
     * Next page to request; it only advances after a page with at least one item arrives, so a
     * failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Never sent to the server; it is used only to spot the last page, e.g. a first page of 7
     * items is below 10, so load-more is ended.
     */
    private int pageSize = 10;

    //是否是列表模式
    private boolean listMode = true;


    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    private int mapZoom = 13;
    /**
     * Starting map centre; it is overwritten by the first map project's coordinates when map data
     * arrives with both values present.
     */
    private double defaultLatitude = 30.279918675900;
    private double defaultLongitude = 120.161744578200;
    /**
     * Rebuilt on every initMap call and filled by addMarkers.
     */
    private ClusterManager<ProjectMarker> clusterManager;


    @Override
    public void initView() {
        super.initView();
        titlebarTv.setText("项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("地图展示");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows; load() fills it.
        projectAdapter = new ProjectInformationAdapter(null);
        mRecyclerView.setAdapter(projectAdapter);
        // Load-more calls loadProjects without resetting currentPage, so it asks for the page
        // after the last one received.
        projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        //错误view
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            projectAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            projectAdapter.setEmptyView(errorView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                // A retry from the empty view starts again at the first page, so load() clears any
                // existing rows before adding new ones.
                currentPage = firstPage;
                loadProjects();
            }
        });

        //设置列表模式
        if (listMode) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            llMap.setVisibility(View.GONE);
            tvRight.setText("地图展示");
        } else {
            //显示地图模式
            mSwipeRefreshLayout.setVisibility(View.GONE);
            llMap.setVisibility(View.VISIBLE);
            tvRight.setText("列表展示");
            initMap();
        }

        // The list is loaded on setup even when the map pane is the one shown.
        currentPage = firstPage;
        loadProjects();
        initItemClick();
    }


    @OnClick({R.id.tv_right, R.id.ll_search})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.tv_right:
                // Entering map mode runs initMap each time, which builds a fresh ClusterManager
                // and requests map data again once the map loads; leaving map mode only swaps
                // visibility.
                if (listMode) {
                    //切换到地图模式
                    listMode = false;
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    llMap.setVisibility(View.VISIBLE);
                    tvRight.setText("列表展示");
                    initMap();
                } else {
                    //切换到列表模式
                    listMode = true;
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    llMap.setVisibility(View.GONE);
                    tvRight.setText("地图展示");
                }

                break;
            case R.id.ll_search:
                // Packs the model class, the adapter class, a search type and the hint text, then
                // opens SearchActivity with them under "search_bun".
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", ProjectModel.class);
                bundle.putInt("search_type", 1);
                bundle.putSerializable("search_adapter", ProjectInformationAdapter.class);
                bundle.putString("search_hint", "搜索项目名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }


    //item点击事件
    private void initItemClick() {
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which load() keeps in step with
                // the rows on screen.
                ProjectModel.DataBean projectBean = projectAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // These three keys match the marker click in initMap, so both paths open
                // ProjectDetailsActivity with the same bundle.
                bundle.putInt("project_id", projectBean.getId());
                bundle.putString("project_number", projectBean.getSeq_no());
                bundle.putInt("is_batch_punch", projectBean.getIs_batch_punch());
                ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts paging, and load() then clears the old rows before adding
            // page one.
            currentPage = firstPage;
            loadProjects();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            loadProjects();
        }
    };


    //  网络请求
    //请求项目数据------列表数据
    private void loadProjects() {
        // load() dismisses this indicator whether the request succeeds or fails.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent; no page size goes with it.
        params.put("page", currentPage + "");
        HttpManager.request(1, HttpMethod.Post, "https://cloud.example/api/xiangmu", ProjectModel.class)
                .putParams(params).execute(this);
    }

    // 请求地图项目数据
    private void loadMapProjects() {
        Map<String, String> params = new HashMap<>();
        // Sent with empty parameters and no paging.
        HttpManager.request(mapRequestCode, HttpMethod.Post, "https://cloud.example/api/xiangmu/map", ProjectMapModel.class)
                .putParams(params).execute(this);
    }


    //回调
    @Override
    public void load(LoadResult result) {
        // Both spinners are cleared first, so every outcome stops them, including failure.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        if (!result.success) {
            //如果没有网络，或者请求失败
            View errorView = loadingHelper.createEmptyView(activity, 2);
            projectAdapter.setEmptyView(errorView);
            // Only a list load-more, where currentPage is past the first page, reports failure to
            // the adapter footer; a failed first page just shows the error view.
            if ((int) result.key == 1 && currentPage != firstPage) {
                projectAdapter.loadMoreFail();
            }
            return;
        }

        switch ((int) result.key) {
            case 1:
                ProjectModel model = (ProjectModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<ProjectModel.DataBean> pageProjects = model.getData();
                    //如果不为空
                    if (!ObjectUtils.isEmpty(pageProjects) && pageProjects.size() > 0) {
                        if (currentPage == firstPage) {
                            projectAdapter.getData().clear();
                            projectAdapter.addData(pageProjects);
                            //如果少于pageSize，不需要加载了
                            if (pageProjects.size() < pageSize) {
                                projectAdapter.loadMoreEnd(true);
                            } else {
                                projectAdapter.loadMoreComplete();
                            }
                        } else {
                            projectAdapter.addData(pageProjects);
                            projectAdapter.loadMoreComplete();
                        }
                        // Advances after every non-empty page, so once page one succeeds the next
                        // load-more asks for page 2.
                        currentPage++;
                    } else {
                        //清空数据 显示空页面
                        if (currentPage == firstPage) {
                            projectAdapter.setNewData(null);
                        }
                        projectAdapter.loadMoreEnd();
                    }
                }
                break;
            case mapRequestCode:
                ProjectMapModel mapModel = (ProjectMapModel) result.data;
                if (!ObjectUtils.isEmpty(mapModel)) {
                    mapProjects = mapModel.getData();
                    if (!ObjectUtils.isEmpty(mapProjects)) {
                        //重新设定中心点
                        if (mapProjects.size() > 0) {
                            // Only the first project decides the new centre; if either of its
                            // coordinates is empty, the map keeps its current centre.
                            String latitudeStr = mapProjects.get(0).getLatitude();
                            String longitudeStr = mapProjects.get(0).getLongitude();
                            if (!ObjectUtils.isEmpty(latitudeStr) && !ObjectUtils.isEmpty(longitudeStr)) {
                                // Non-numeric text here makes parseDouble throw
                                // NumberFormatException.
                                defaultLatitude = Double.parseDouble(latitudeStr);
                                defaultLongitude = Double.parseDouble(longitudeStr);
                                //　设定中心点坐标
                                LatLng targetLocation = new LatLng(defaultLatitude, defaultLongitude);
                                // 定义地图状态
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(targetLocation);
                                // 改变地图状态
                                baiduMap.setMapStatus(mapStatusUpdate);
                                // 定义地图状态
                                mapStatus = new MapStatus.Builder().zoom(mapZoom).build();
                                // 改变地图状态
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                            }
                        }
                        // Markers are still added when the first project had no coordinates,
                        // because addMarkers checks each item on its own.
                        addMarkers();
                    }
                }
                break;

            default:
                break;
        }
    }


    //地图模式

    private void initMap() {
        // Runs on every switch into map mode, so the controls, listeners and ClusterManager are
        // set up again each time.
        baiduMap = mMapView.getMap();
        //显示缩放控件
        mMapView.showZoomControls(true);
        //显示比例尺控件
        mMapView.showScaleControl(true);
        // 定义地图状态
        mapStatus = new MapStatus.Builder().zoom(mapZoom).build();
        // 改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        //结合Cluster封装类
        //baiduMap是一个BaiduMap
        //normal普通地图，hybrid卫星图，、none空白地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapLoadedCallback(this);
        //创建ClusterManager。
        clusterManager = new ClusterManager<ProjectMarker>(mContext, baiduMap);
        // Map data is requested only after the map finishes loading, so baiduMap and
        // clusterManager already exist when load() handles the response.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //加载数据

                loadMapProjects();
            }
        });
        //先设置缩放
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(1.0f));
        //为地图添加监听
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        //为地图添加监听
        baiduMap.setOnMarkerClickListener(clusterManager);
        //聚合点点击监听
        clusterManager.setOnClusterClickListener(new ClusterManager.ClusterClickListener<ProjectMarker>() {
            @Override
            public boolean onClusterClick(Cluster<ProjectMarker> cluster) {
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.ClusterItemClickListener<ProjectMarker>() {
            @Override
            public boolean onClusterItemClick(ProjectMarker marker) {
                // Each marker carries its own project record, so a tap opens the details with the
                // same keys a list row uses.
                ProjectMapModel.DataBean projectBean = marker.mapProject;
                Bundle bundle = new Bundle();
                bundle.putInt("project_id", projectBean.getId());
                bundle.putString("project_number", projectBean.getSeq_no());
                bundle.putInt("is_batch_punch", projectBean.getIs_batch_punch());
                ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
                return false;
            }
        });
    }

    public void addMarkers() {
        // Built fresh on each call; only projects whose longitude and latitude are both non-empty
        // become markers.
        List<ProjectMarker> markers = new ArrayList<ProjectMarker>();
        if (!ObjectUtils.isEmpty(mapProjects)) {
            for (ProjectMapModel.DataBean pBean : mapProjects) {
                pBean.getLongitude_latitude();
                String longitudeStr = pBean.getLongitude();
                String latitudeStr = pBean.getLatitude();
                if (!ObjectUtils.isEmpty(longitudeStr) && !ObjectUtils.isEmpty(latitudeStr)) {
                    double latitude = Double.parseDouble(latitudeStr);
                    double longitude = Double.parseDouble(longitudeStr);
                    markers.add(new ProjectMarker(new LatLng(latitude, longitude), pBean));
                }
            }
        }

        // Called from load() after map data arrives, and it uses the clusterManager made by the
        // latest initMap.
        clusterManager.addItems(markers);
    }

    /**
     * Applies mapZoom again once the map loads; the null check is there because baiduMap is
     * assigned only in initMap.
     */
    @Override
    public void onMapLoaded() {
        // 定义地图状态
        mapStatus = new MapStatus.Builder().zoom(mapZoom).build();
        // 改变地图状态
        if (baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    /**
     * The map view is destroyed together with the fragment's view and the field is cleared, so the
     * later onDestroy skips a second destroy.
     */
    @Override
    public void onDestroyView() {
        // 关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();
    }

    /**
     * The MapView is passed the fragment's lifecycle calls; the null check covers the time after
     * onDestroyView has cleared it.
     */
    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    /**
     * Reaches the map view only if onDestroyView has not already destroyed and cleared it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    /**
     * A cluster item that pairs a map position with its project record, and the record is read
     * back when the marker is tapped.
     */
    public class ProjectMarker implements ClusterItem {

        private final LatLng position;

        public ProjectMapModel.DataBean mapProject;

        public ProjectMarker(LatLng position, ProjectMapModel.DataBean mapProject) {
            this.position = position;
            this.mapProject = mapProject;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        /**
         * Builds a new descriptor from the location icon each time it is asked for one.
         */
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.location);
        }
    }


    /**
     * This layout must contain every id the binding class looks up, because each of those lookups
     * is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }
}

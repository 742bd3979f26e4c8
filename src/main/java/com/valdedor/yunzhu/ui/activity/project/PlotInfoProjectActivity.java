/*
 * Shows a paged list of projects filtered by one status, and opens the plot information list for
 * the project the user taps. Startup wires the pull-to-refresh, load-more and empty-view callbacks
 * into loadProjects(), then asks for the status options. Only when that reply arrives with a
 * non-empty first id is statusId set and the first project page requested. Both requests report
 * back to load(LoadResult), which tells them apart by the request key. pageNum, statusId and
 * selectedPosition are shared by the refresh, paging, filter popup and reply code, and every
 * restart of the list sets pageNum to 1 before calling loadProjects().
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ProjectInformationAdapter;
import com.valdedor.yunzhu.adapter2.ProjectListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.model.project.ScreenSelectProjectModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 项目列表Ac(选择项目)
 */

public class PlotInfoProjectActivity extends BaseActivity implements DataLoader {


    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;

    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.img_titlebar_add)
    ImageView imgTitlebarAdd;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;

    //模块参数
    private final int requestTypeList = 0x001;
    /**
     * Keys sent with each request and read back from result.key in load(LoadResult), so a
     * project-page reply (0x001) can be told from a status-options reply (0x002).
     */
    private final int requestTypeStatus = 0x002;
    /**
     * Next page to ask for: it starts at 1, goes up by one only after a non-empty page has been
     * applied, and is set back to 1 whenever the list restarts.
     */
    private int pageNum = 1;
    /**
     * Size of a full page. A first page shorter than this means there is nothing more to load: 7
     * rows ends paging at once, while 10 rows leaves load-more on.
     */
    private int pageSize = 10;

    /**
     * Status options from the last successful status reply. The popup adapter is built over this
     * list, and entry 0 supplies the default filter.
     */
    private List<ScreenSelectProjectModel.DataBean> screenList = new ArrayList<>();
    /**
     * Rebuilt each time the filter popup is opened.
     */
    private BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder> screenAdapter;
    private ProjectListAdapter projectAdapter;
    //筛选状态
    private String statusId;
    //选中的位置
    private int selectedPosition = 0;
    /**
     * Latest popup, kept in a field so the option click and the dismiss listener can reach it.
     */
    private PopupWindow popupWindow;

    /**
     * Sets up the title bar, the list, and the refresh and paging hooks, and picks the empty view
     * by current connectivity (kind 0 online, kind 1 offline). It then requests the status
     * options; the project list is first fetched from that reply, not from here.
     */
    @Override
    public void load() {
        titlebarTv.setText("项目列表");
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarIvLeft.setVisibility(View.VISIBLE);

        imgTitlebarAdd.setImageResource(R.mipmap.screen);
        imgTitlebarAdd.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; rows come only from load(LoadResult).
        projectAdapter = new ProjectListAdapter(activity, null);
        mRecyclerView.setAdapter(projectAdapter);
        // Load-more calls loadProjects() without resetting pageNum, so it fetches the page after
        // the last one applied.
        projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            projectAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            projectAdapter.setEmptyView(errorView);
        }

        // Tapping the empty view retries from page 1 with the current statusId.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = 1;
                loadProjects();
            }
        });

        // Item clicks are wired before any data arrives. loadScreenStatus() goes last so its reply
        // can start the first project load.
        initItemClick();
        loadScreenStatus();
    }


    /**
     * One handler for the three clickable views, told apart by view id: the filter icon opens the
     * status popup, search opens SearchActivity, and back closes this screen.
     */
    @OnClick({R.id.titlebar_iv_left, R.id.ll_search, R.id.img_titlebar_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_titlebar_add:
                //筛选
                showScreenPopup();
                break;
            case R.id.ll_search:
                //搜索
                Bundle bundle = new Bundle();
                // SearchActivity receives a bundle under search_bun that names the model class,
                // search type 1, the adapter class used to render results, and the hint text.
                bundle.putSerializable("search_class", ProjectModel.class);
                bundle.putInt("search_type", 1);
                bundle.putSerializable("search_adapter", ProjectInformationAdapter.class);
                bundle.putString("search_hint", "搜索项目名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class,
                        "search_bun", bundle);
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新相关
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pull-to-refresh restarts from page 1 with the current filter; the spinner is stopped in
        // load(LoadResult).
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadProjects();
        }
    };

    /**
     * 加载
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener =
            new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadProjects();
                }
            };

    /**
     * 点击项目进入小区信息列表
     */
    private void initItemClick() {
        // A tap passes the tapped project's id and name, turned into strings, to
        // PlotInfoListActivity under project_id and community_name.
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast relies on projectAdapter holding ProjectModel.DataBean rows, which is
                // what load(LoadResult) adds.
                ProjectModel.DataBean projectBean = (ProjectModel.DataBean) adapter.getData().get(position);
                bundle.putString("project_id", projectBean.getId() + "");
                bundle.putString("community_name", projectBean.getName() + "");
                ActivityLauncher.startActivityWithBundle(activity, PlotInfoListActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the page number and status filter and reports to load(LoadResult) under key
     * requestTypeList. The loading indicator shown here is dismissed there on any reply.
     */
    private void loadProjects() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("status", statusId + "");
        HttpManager.request(requestTypeList, RequestOptions.HttpMethod.Post, "https://service.example/api/xiangmu", ProjectModel.class)
                .putParams(params).execute(this);
    }

    /**
     * Posts an empty parameter map; the reply is handled under key requestTypeStatus.
     */
    private void loadScreenStatus() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager.request(requestTypeStatus, RequestOptions.HttpMethod.Post, "https://service.example/api/project/status", ScreenSelectProjectModel.class)
                .putParams(params).execute(this);
    }


    /**
     * Single callback for both requests. It first hides the loading indicator and the refresh
     * spinner, then routes a successful reply by its key.
     */
    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        // Data is applied only when result.success is true. Otherwise the empty view is switched
        // to kind 2.
        if (result.success) {
            int requestType = (int) result.key;
            Object resultData = result.data;
            switch (requestType) {
                case requestTypeList:
                    ProjectModel projectModel = (ProjectModel) resultData;
                    if (!ObjectUtils.isEmpty(projectModel)) {
                        List<ProjectModel.DataBean> communitys = projectModel.getData();
                        if (!ObjectUtils.isEmpty(communitys) && communitys.size() > 0) {
                            // Page 1 replaces the rows and later pages append to them.
                            if (pageNum == 1) {
                                projectAdapter.getData().clear();
                                projectAdapter.addData(communitys);
                                // Only the first page is checked against pageSize. A short later
                                // page still leaves load-more on, and the empty reply that follows
                                // ends paging.
                                if (communitys.size() < pageSize) {
                                    projectAdapter.loadMoreEnd(true);
                                } else {
                                    projectAdapter.loadMoreComplete();
                                }
                            } else {
                                projectAdapter.addData(communitys);
                                projectAdapter.loadMoreComplete();
                            }
                            // pageNum advances only after rows were applied, so the next load-more
                            // asks for the following page.
                            pageNum++;
                        } else {
                            // An empty first page clears the rows so the empty view shows; an
                            // empty later page only ends paging.
                            if (pageNum == 1) {
                                projectAdapter.setNewData(null);
                            }
                            projectAdapter.loadMoreEnd();
                        }
                    }
                    break;
                case requestTypeStatus:
                    ScreenSelectProjectModel screenSelectProjectModel = (ScreenSelectProjectModel) resultData;
                    if (!ObjectUtils.isEmpty(screenSelectProjectModel)) {
                        List<ScreenSelectProjectModel.DataBean> screenLists = screenSelectProjectModel.getData();
                        if (!ObjectUtils.isEmpty(screenLists)) {
                            // The list is refilled in place, so an adapter built over screenList
                            // sees the new options.
                            screenList.clear();
                            screenList.addAll(screenLists);
                            if (screenList.size() > 0) {
                                // The first option becomes the default filter and the highlighted
                                // entry, and it starts the first project load from page 1. If its
                                // id is empty, no project load happens here.
                                String id = screenList.get(0).getId();
                                if (!ObjectUtils.isEmpty(id)) {
                                    statusId = id;
                                    selectedPosition = 0;
                                    pageNum = 1;
                                    loadProjects();
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            // A failed later page marks the load-more footer as failed so it can be retried.
            if (pageNum > 1) {
                projectAdapter.loadMoreFail();
            }
            View errorView = loadingHelper.createEmptyView(activity, 2);
            projectAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Builds a new focusable popup under the filter icon that lists screenList. The activity
     * window is dimmed to half opacity while the popup shows and restored to full opacity when it
     * is dismissed. Picking an option reloads the project list from page 1 with that option's id.
     */
    private void showScreenPopup() {
        final View view = LayoutInflater.from(activity).inflate(R.layout.screen_select, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //消除popupwindow点击外部点不消失的问题
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        RecyclerView rvAshcan = view.findViewById(R.id.rv_add_file);
        rvAshcan.setLayoutManager(new LinearLayoutManager(activity));
        rvAshcan.setHasFixedSize(true);
        rvAshcan.setItemAnimator(new DefaultItemAnimator());
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(imgTitlebarAdd);
            setWindowAlpha(0.5f);
        } else {
            popupWindow.dismiss();
        }

        // Rows come from screenList. The row at selectedPosition shows the check image and blue
        // text; every other row hides the image and uses the plain text color.
        screenAdapter = new BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder>(
                R.layout.item_screen_select_project, screenList) {
            @Override
            protected void convert(BaseViewHolder helper, ScreenSelectProjectModel.DataBean item) {
                ImageView imgSelect = helper.getView(R.id.img_screen);
                TextView tvName = helper.getView(R.id.tv_screen_name);
                tvName.setText(item.getName());
                int position = helper.getLayoutPosition();
                if (selectedPosition == position) {
                    imgSelect.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.main_blue));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_3));
                    imgSelect.setVisibility(View.GONE);
                }
            }
        };
        rvAshcan.setAdapter(screenAdapter);

        ///选择筛选进行刷新
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The option's position becomes the highlight even if its id is empty. Only a
                // non-empty id changes statusId and restarts the list.
                ScreenSelectProjectModel.DataBean dataBean = screenAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(dataBean)) {
                    dataBean.setSelect(true);
                    String id = dataBean.getId();
                    selectedPosition = position;
                    if (!ObjectUtils.isEmpty(id)) {
                        statusId = id;
                        pageNum = 1;
                        loadProjects();
                    }
                    // Dismissing fires the listener below, which restores the window opacity.
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // The window attributes are read, changed and written back with setAttributes so the
        // window picks up the new alpha, where 1f is fully opaque and 0.5f is half.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}

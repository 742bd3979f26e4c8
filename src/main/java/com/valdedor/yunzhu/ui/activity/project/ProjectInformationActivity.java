/*
 * Shows a paged, pull-to-refresh list of projects filtered by one project status, with a popup for
 * picking that status. On start the status list is fetched first. Its response stores the first
 * status id and requests page 1 of projects. Both responses arrive in the single load(LoadResult)
 * callback and are told apart by request id. currentPage, selectedStatus and selectedIndex are
 * shared by the refresh, retry, popup and load-more handlers; all but load-more reset the page to
 * 1 before reloading, while load-more asks for the stored next page. Tapping a project opens its
 * details, and the search bar opens a search screen set up with this list's model and adapter
 * classes.
 */
package com.valdedor.yunzhu.ui.activity.project;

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
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions.HttpMethod;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ProjectInformationAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.model.project.ScreenSelectProjectModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目列表
 */
public class ProjectInformationActivity extends BaseActivity implements DataLoader {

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
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;

    //项目列表
    private final int listRequestId = 1;
    /**
     * Both ids are compile-time constants, so they can serve as case labels in load(LoadResult). They must
     * stay distinct, because r.key is the only thing that tells the two responses apart.
     */
    private final int statusRequestId = 2;

    /**
     * Next page number to request; it starts at 1, is reset to 1 on refresh, retry or filter
     * change, and goes up by one only after a page that returned rows.
     */
    private int currentPage = 1;
    /**
     * Never sent to the server; it is only compared with the size of a returned first page to
     * decide whether more pages may follow.
     */
    private int pageSize = 10;
    private PopupWindow popupWindow;
    private com.chad.library.adapter.base.BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder> screenAdapter;
    /**
     * Backing list shared with the popup adapter, which is built over this same list, so the
     * status response refills it in place rather than replacing it.
     */
    private List<ScreenSelectProjectModel.DataBean> screenList = new ArrayList<>();
    /**
     * Row highlighted in the popup; set to 0 when statuses arrive, because the first status is the
     * one auto-selected.
     */
    private int selectedIndex = 0;
    /**
     * Stays null until a status list with a non-empty first id arrives; refresh and retry check
     * for null to decide whether to fetch statuses instead of projects.
     */
    private String selectedStatus;
    private ProjectInformationAdapter projectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titlebarTv.setText("项目资料");
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarIvLeft.setVisibility(View.VISIBLE);
        imgTitlebarAdd.setImageResource(R.mipmap.screen);
        imgTitlebarAdd.setVisibility(View.VISIBLE);
        tv_search.setText("搜索项目名称/施工单位");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(android.graphics.Color.BLUE, android.graphics.Color.GREEN, android.graphics.Color.RED);
        // The adapter starts with no data and fills only from the first project response.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        projectAdapter = new ProjectInformationAdapter(null);
        mRecyclerView.setAdapter(projectAdapter);
        // Registers load-more against mRecyclerView, so scrolling to the end calls
        // loadMoreListener.
        projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        //判断有无网络
        if (NetworkUtils.isConnected()) {
            View emptyView;
            emptyView = loadingHelper.createEmptyView(activity, 0);
            projectAdapter.setEmptyView(emptyView);
        } else {
            View emptyView;
            emptyView = loadingHelper.createEmptyView(activity, 1);
            projectAdapter.setEmptyView(emptyView);
        }
        // Retry from the empty view follows the same rule as pull-to-refresh: no status yet means
        // fetch statuses, which then load projects.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                if (selectedStatus == null) {
                    loadStatusList();
                    return;
                }
                currentPage = 1;
                loadProjects();
            }
        });

        //recyclerView的item点击事件
        setItemClickListener();
        //加载状态 参数
        loadStatusList();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.img_titlebar_add, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left://返回
                finish();
                break;

            case R.id.img_titlebar_add://筛选
                showScreenPopup();
                break;
            case R.id.ll_search://搜索
                Bundle bundle = new Bundle();
                // The search screen receives the model class, the adapter class and a type of 1 as
                // Serializable extras, all packed in one bundle under the key search_bun.
                bundle.putSerializable("search_class", ProjectModel.class);
                bundle.putInt("search_type", 1);
                bundle.putSerializable("search_adapter", ProjectInformationAdapter.class);
                bundle.putString("search_hint", "搜索项目名称/施工单位");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    /**
     * 项目列表接口
     */
    private void loadProjects() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Sends the stored currentPage, so load-more asks for the page after the last one that
        // returned rows.
        map.put("page", "" + currentPage);
        // String concatenation turns the status id into text; it is the id from the chosen status
        // entry.
        map.put("status", "" + selectedStatus);
        ((RequestBuilder) HttpManager.request(listRequestId, HttpMethod.Post, "https://service.example/api/xiangmu", ProjectModel.class)
                .putParams(map))
                .execute(this);
    }

    /**
     * 筛选请求接口
     */
    private void loadStatusList() {
        // Sent with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        ((RequestBuilder) HttpManager.request(statusRequestId, HttpMethod.Post, "https://service.example/api/project/status", ScreenSelectProjectModel.class)
                .putParams(map))
                .execute(this);
    }

    /**
     * recyclerView的item点击事件 跳转
     */
    private void setItemClickListener() {
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row is cast to ProjectModel.DataBean, so this adapter must hold only project
                // rows.
                ProjectModel.DataBean data = (ProjectModel.DataBean) baseQuickAdapter.getData().get(position);
                bundle.putInt("project_id", data.getId());
                bundle.putString("project_number", data.getSeq_no());
                bundle.putInt("is_batch_punch", data.getIs_batch_punch());
                // The details screen gets the project id, serial number and batch-punch flag in a
                // bundle under project_bun.
                ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
            }
        });
    }

    /**
     * One callback serves both requests. The indicators are cleared first so they stop on every
     * outcome. Responses are applied only when r.success is set; otherwise the list gets empty
     * view type 2.
     */
    @Override //请求回调
    public void load(LoadResult r) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (r.success) {
            // The key is the request id passed to HttpManager.request, so it says which of the two
            // requests this response belongs to.
            switch ((int) r.key) {
                case listRequestId: {
                    ProjectModel projectModel = (ProjectModel) r.data;
                    if (!ObjectUtils.isEmpty(projectModel)) {
                        List<ProjectModel.DataBean> list = projectModel.getData();
                        if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                            // Page 1 replaces the list. For example, with pageSize 10, a first
                            // page of 7 rows ends loading more at once, while 10 rows leave it
                            // open; currentPage then becomes 2 in both cases.
                            if (currentPage == 1) {
                                projectAdapter.getData().clear();
                                projectAdapter.addData(list);
                                if (list.size() < pageSize) {
                                    // Passing true to loadMoreEnd, which in this adapter library
                                    // hides the end-of-list footer.
                                    projectAdapter.loadMoreEnd(true);//如果数据量小于一页
                                } else {
                                    projectAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages append and always reopen load-more; the end is only
                                // found when a later page comes back empty.
                                projectAdapter.addData(list);
                                projectAdapter.loadMoreComplete();
                            }
                            currentPage++;
                        } else {
                            // An empty result on page 1 clears the list so the empty view shows.
                            // On any page it ends load-more, and currentPage is not advanced.
                            if (currentPage == 1) {
                                projectAdapter.setNewData(null);
                            }
                            projectAdapter.loadMoreEnd();
                        }
                    }
                }
                break;
                case statusRequestId: {
                    ScreenSelectProjectModel screenSelectProjectModel = (ScreenSelectProjectModel) r.data;
                    if (!ObjectUtils.isEmpty(screenSelectProjectModel)) {
                        List<ScreenSelectProjectModel.DataBean> projectList = screenSelectProjectModel.getData();
                        if (!ObjectUtils.isEmpty(projectList)) {
                            // Cleared and refilled in place so the popup adapter, which wraps this
                            // list, sees the new entries.
                            screenList.clear();
                            screenList.addAll(projectList);
                            if (screenList.size() > 0) {
                                String id = screenList.get(0).getId();
                                if (!ObjectUtils.isEmpty(id)) {
                                    // The first status becomes the default filter; if its id is
                                    // empty, no project request is made.
                                    selectedStatus = id;
                                    selectedIndex = 0;
                                    currentPage = 1;
                                    loadProjects();
                                }
                            }
                        }
                    }
                }
                break;
            }

        } else {
            View emptyView;
            emptyView = loadingHelper.createEmptyView(activity, 2);
            projectAdapter.setEmptyView(emptyView);
            // Only a failed project request on a later page marks load-more as failed; a failed
            // first page or status request just shows empty view type 2.
            if ((int) r.key == listRequestId && currentPage > 1) {
                projectAdapter.loadMoreFail();
            }
        }
    }

    //筛选项目状态
    private void showScreenPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.screen_select, null);
        // A new popup and adapter are built on every tap, both over the shared screenList.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
// 设置popWindow成功点击其他地方消失
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        RecyclerView screen_recycler = view.findViewById(R.id.rv_add_file);
        screen_recycler.setLayoutManager(new LinearLayoutManager(activity));
        screen_recycler.setHasFixedSize(true);
        screen_recycler.setItemAnimator(new DefaultItemAnimator());

        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(imgTitlebarAdd);
            // Dims the activity window to half opacity while the popup shows; the dismiss listener
            // restores it.
            setWindowAlpha(0.5f);
        } else {
            popupWindow.dismiss();
        }
        screenAdapter = new com.chad.library.adapter.base.BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder>(R.layout.item_screen_select_project,
                screenList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ScreenSelectProjectModel.DataBean item) {
                ImageView imgScreen = helper.getView(R.id.img_screen);
                TextView tvStatusName = helper.getView(R.id.tv_screen_name);
                tvStatusName.setText(item.getName());
                int adapterPosition = helper.getLayoutPosition();
                // A row shows its check icon and blue text only when its layout position equals
                // selectedIndex, so the highlight follows the last chosen row.
                if (selectedIndex == adapterPosition) {
                    imgScreen.setVisibility(View.VISIBLE);
                    tvStatusName.setTextColor(getResources().getColor(R.color.main_blue));
                } else {
                    tvStatusName.setTextColor(getResources().getColor(R.color.color_3));
                    imgScreen.setVisibility(View.GONE);
                }
            }
        };
        screen_recycler.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the tapped entry from the adapter's data, which is screenList.
                ScreenSelectProjectModel.DataBean dataBean = screenAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(dataBean)) {
                    dataBean.setSelect(true);
                    String statusId = dataBean.getId();
                    // Stored even when the id is empty, but only a non-empty id changes the filter
                    // and reloads page 1.
                    selectedIndex = position;
                    if (!ObjectUtils.isEmpty(statusId)) {
                        selectedStatus = statusId;
                        currentPage = 1;
                        loadProjects();
                    }
                    // Dismissing fires the dismiss listener, which sets the window alpha back to
                    // 1.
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
     * Changes the opacity of the whole activity window: 0.5 dims it and 1 makes it fully opaque
     * again.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Without a status filter yet, a refresh fetches the statuses, and their response then
            // loads page 1 of projects.
            if (selectedStatus == null) {
                loadStatusList();
                return;
            }
            currentPage = 1;
            loadProjects();
        }
    };
    //上拉加载
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Does not reset currentPage; it requests the page number left by the last response
            // that returned rows.
            loadProjects();
        }
    };
}

/*
 * Shows a paged, pull-to-refresh list of workers whose mode comes from the "workType" extra: 0
 * lists the user's workers, 1 lists one project's workers, and 2 lets the user pick a worker and
 * return it. load() sets up the title bar, list, empty view and listeners, then fetches page 1.
 * Refresh, empty-view taps and load-more requests all go through loadData(), and its response
 * arrives in load(LoadResult). The shared pageNo field ties these together: callers that restart
 * set it to 1, and only a non-empty successful page advances it.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.App;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MigrantWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

/**
 * @描述: 民工/人员数据库
 */
public class MigrantWorkerDatabaseActivity extends BaseActivity implements DataLoader {

    /**
     * Static handle to the live instance, set in load() and cleared in onDestroy() only if it
     * still points here, so an older instance's teardown cannot wipe a newer one.
     */
    public static MigrantWorkerDatabaseActivity current;

    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private MigrantWorkerAdapter adapter;
    private TitleBarHelper titleBar;
    private int workType;//工人类型 0为民工数据库 1为项目人员 2 为选择人员
    //页码控制
    private int pageNo = 1;
    /**
     * A first page with fewer rows than this ends load-more at once; later pages are never
     * compared against it.
     */
    private int pageSize = 10;
    /**
     * Set only when workType is 1, from the "project_id" extra, and then passed on to the list
     * request, the search screen and worker details.
     */
    private String project_id;

    //默认类型
    private final int defaultType = 1;

    //下拉刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarting at page 1 makes load(LoadResult) replace the list with setNewData instead
            // of appending.
            pageNo = 1;
            loadData();
        }
    };

    //加载更多监听器
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses pageNo as already advanced by the last successful load, so the next page is
            // fetched without changing it here.
            loadData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        // A missing extra defaults to 0, the plain worker-database mode.
        workType = getIntent().getIntExtra("workType", 0);
        current = this;
        //设置title
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitleText("民工数据库").setAddIcon(R.mipmap.nav_add).setAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.startActivity(activity, AddMigrantWorkersDataActivity.class);
                    }
                }).setAddVisibility(View.GONE);
        // The add icon is hidden in every mode; a workType other than 0 to 2 keeps the initial
        // title.
        switch (workType) {
            case 0:
                titleBar.setTitleText("民工数据库");
                break;
            case 1:
                project_id = getIntent().getStringExtra("project_id");
                titleBar.setTitleText("项目人员");
                break;
            case 2:
                titleBar.setTitleText("选择人员");
                break;
        }
        mTvSearch.setText("搜索姓名或身份证号");
        //设置swipelayout
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //设置recyler
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows; data arrives only through setNewData or addData in
        // load(LoadResult).
        adapter = new MigrantWorkerAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        //设置空视图：0 有网络，1 无网络
        View emptyView;
        // The empty view is picked once from connectivity at startup; a later failed request
        // replaces it with variant 2.
        if (NetworkUtils.isConnected()) {
            emptyView = loadingHelper.createEmptyView(activity, 0);
        } else {
            emptyView = loadingHelper.createEmptyView(activity, 1);
        }
        adapter.setEmptyView(emptyView);
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Retrying from the empty view starts over at page 1.
                pageNo = 1;
                loadData();
            }
        });
        //itemclicklistener
        setupItemClickListener();
        //首次加载
        pageNo = 1;
        // The first fetch comes after the adapter and listeners exist, because the response
        // handler writes into the adapter.
        loadData();
    }

    @OnClick({R.id.ll_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search://搜索框
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", MigrantWorkerDatabaseListModel.class);
                switch (workType) {
                    case 0:
                        // Each mode sends its own search type, and SearchActivity also receives
                        // the model and adapter classes so it can parse and show results the way
                        // this list does.
                        bundle.putInt("search_type", 3);//search接口type
                        break;
                    case 1:
                        bundle.putInt("search_type", 19);
                        // Project mode also passes the project id, under the key "id".
                        bundle.putString("id", project_id);
                        break;
                    case 2:
                        bundle.putInt("search_type", 23);
                        break;
                }
                bundle.putSerializable("search_adapter", MigrantWorkerAdapter.class);
                bundle.putString("search_hint", "搜索姓名或身份证号");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    /**
     * 设置详情点击事件
     */
    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field, not the callback parameter, by
                // position in its current data.
                MigrantWorkerDatabaseListModel.DataBean data = MigrantWorkerDatabaseActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                switch (workType) {
                    case 0:
                        intent.setClass(activity, MigrantWorkersDetailsActivity.class);
                        intent.putExtra("migrantId", data.getId());
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("workDetailsType", 0);
                        intent.putExtra("worker_id", data.getId());
                        intent.putExtra("project_id", project_id);
                        intent.setClass(activity, WorkersDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // Selection mode puts the picked row on the launching intent, returns it
                        // with RESULT_OK and closes; the fall-through into default does nothing
                        // more.
                        Intent intent1 = getIntent();
                        intent1.putExtra("dataBean", data);
                        setResult(RESULT_OK, intent1);
                        finish();
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //加载loading
        if (!isFinishing()) {
            // No loading indicator is shown once the activity is finishing.
            showLoading();
        }
        //构造查询参数
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        // pageNo is read here but advanced only in load(LoadResult), so two requests sent before a
        // reply both ask for the same page.
        params.put("page", pageNo + "");
        switch (workType) {
            case 0:
                url = "https://service.example/api/worker/list";//获取工人信息列表
                // Scoped to the stored user id; the + "" turns a null into the text "null" instead
                // of throwing.
                params.put("uid", PrefsHelper.getString(App.getContext(), "USER_ID") + "");
                break;
            case 1:
                url = "https://service.example/api/project/worker/list";
                params.put("project_id", project_id + "");
                break;
            case 2:
                url = "https://service.example/api/project/worker/list";
                // Selection mode sends no project id, only the status filter.
                params.put("status", "entry");//获取正在工作中的成员
                break;

        }
        //发起请求
        HttpManager.request(defaultType, url, MigrantWorkerDatabaseListModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        //隐藏loading
        dismissLoading();
        // Stops the pull-to-refresh spinner whether the request succeeded or not.
        mSwipeRefreshLayout.setRefreshing(false);
        // The key echoes the defaultType given to HttpManager.request, so a result carrying any
        // other key is not rendered.
        int type = (int) result.key;
        // Only a result with success set is rendered as list data. Any other result shows the
        // error empty view.
        if (result.success) {
            if (type == defaultType) {
                MigrantWorkerDatabaseListModel worker = (MigrantWorkerDatabaseListModel) result.data;
                if (!ObjectUtils.isEmpty(worker)) {
                    List<MigrantWorkerDatabaseListModel.DataBean> list = worker.getData();
                    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                        // The first page replaces the list: 7 rows with pageSize 10 ends
                        // load-more, while 10 rows leaves it open for page 2.
                        if (pageNo == 1) {
                            adapter.setNewData(list);
                            if (list.size() < pageSize) {
                                adapter.loadMoreEnd(true);//加载完成
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages append and keep load-more open; the end is detected only
                            // by an empty page.
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        // Advances only after a non-empty page, so an empty or failed load retries
                        // the same page.
                        pageNo++;
                    } else {
                        if (pageNo == 1) {
                            // An empty first page clears old rows so the empty view shows.
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    }
                }
            }
        } else {
            // 请求失败时显示错误空布局
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            // pageNo was not advanced, so a retried load-more asks for the same page again.
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}

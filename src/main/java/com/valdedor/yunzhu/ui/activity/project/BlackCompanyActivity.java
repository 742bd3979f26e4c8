/*
 * Lists blacklisted companies page by page from a server endpoint, with pull-to-refresh, load-more
 * and tap-through to a detail screen. Every trigger funnels into loadData: the first load, a
 * refresh, a tap on the empty view and scrolling to the end. loadData sends the current page
 * number, and the reply comes back through load(LoadResult), which replaces or appends adapter
 * data. page is the shared state. Refresh and empty-view taps reset it to 1, load-more sends it
 * unchanged, and only a successful non-empty reply increments it.
 */
package com.valdedor.yunzhu.ui.activity.project;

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
import com.solsarex.xtool.common.EmptyUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.BlackWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.BlackCompanyModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

public class BlackCompanyActivity extends BaseActivity implements DataLoader{

    private TitleBarHelper titleBar;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    private BlackWorkerAdapter adapter;
    private int workType;
    //---------------------------搜索--------------
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    //---------------------------------网络请求-------------------------------
    //请求的页数
    private int page = 1;
    /**
     * Only compared with the size of the first page, to decide whether more pages may exist; it is
     * not sent with the request.
     */
    private int pageSize = 10;
    /**
     * Tag for the blacklist request; because it is a compile-time constant it can serve as a case
     * label in load(LoadResult).
     */
    private final int requestType = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        workType = getIntent().getIntExtra("workType", 0);
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("企业黑名单");
        mLinSearch.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BlackWorkerAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // Load-more needs the RecyclerView so the adapter can ask for more when the user reaches
        // the end; that callback calls loadData without resetting page.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // Chooses the empty view variant from connectivity at start-up; a failed request later
        // swaps in variant 2 in load(LoadResult).
        if (NetworkUtils.isConnected()) {
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(loadingView);
        } else {
            View fail = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(fail);
        }
        // Tapping the empty view retries from the first page.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                page = 1;
                loadData();
            }
        });

        initItemClick();
        page = 1;
        loadData();
    }

    @OnClick({R.id.ll_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            /**
             * 搜索点击事件
             */
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", BlackCompanyModel.class);
                bundle.putInt("search_type", 20);
                bundle.putSerializable("search_adapter", BlackWorkerAdapter.class);
                bundle.putString("search_hint", "请输入黑名单工人姓名");
                // SearchActivity receives the model class, the adapter class, a type code and the
                // hint together in one bundle under search_bun.
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener(){
        @Override
        public void onLoadMoreRequested() {
            loadData();
        }
    };

    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlackCompanyModel.DataBean dataBean = BlackCompanyActivity.this.adapter.getData().get(position);
                if (!EmptyUtils.isEmpty(dataBean)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, BlackCompanyDetailsActivity.class);
                    //传Id过去
                    intent.putExtra("companyId", dataBean.getId() + "");
                    startActivity(intent);
                }
            }
        });
    }

    //---------------------------网络请求开始-----------------------------------
    private void loadData() {
        // Skips the loading indicator once the activity is finishing; the request is still sent.
        if (!isFinishing()){
            showLoading();
        }
        HashMap params = new HashMap();
        params.put("page", page + "");
        HttpManager.request(requestType, "https://cloud.example/api/sub/blacklist", BlackCompanyModel.class)
                .putParams(params)
                .execute(this);
    }
    @Override
    public void load(LoadResult result) {
        // Both spinners are stopped before the outcome is checked, so neither a success nor a
        // failure leaves refresh or loading running.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int flag = (int) result.key;
        if (result.success) {
            //成功
            switch (flag) {
                case requestType:
                    //黑名单
                    BlackCompanyModel blackCompanyModel = (BlackCompanyModel) result.data;
                    // A null model leaves the list and the load-more footer as they were.
                    if (!EmptyUtils.isEmpty(blackCompanyModel)) {
                        List<BlackCompanyModel.DataBean> blackList = blackCompanyModel.getData();
                        if (!EmptyUtils.isEmpty(blackList) && blackList.size() > 0) {
                            //不为空
                            if (page == 1) {
                                // Clearing first makes a refresh replace the list instead of
                                // appending to it.
                                adapter.getData().clear();
                                adapter.addData(blackList);
                                if (blackList.size() < pageSize) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages always report loadMoreComplete, even when short. For
                                // example, a page-2 reply of 3 rows is appended and page becomes
                                // 3, so reaching the end again requests page 3. Only an empty
                                // reply then ends paging.
                                adapter.addData(blackList);
                                adapter.loadMoreComplete();
                            }
                            // Advanced only after rows arrive, so a failed request is retried with
                            // the same page number.
                            page++;
                        } else {
                            if (page == 1) {
                                // An empty first page clears the list so the adapter shows its
                                // empty view.
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                    }

                    break;
            }

        } else {
            //失败
            View failView = loadingHelper.createEmptyView(activity, 2);
            // On failure the rows already shown stay, the empty view becomes variant 2, and
            // loadMoreFail lets the user retry the same page.
            adapter.setEmptyView(failView);
            adapter.loadMoreFail();
        }
    }
}

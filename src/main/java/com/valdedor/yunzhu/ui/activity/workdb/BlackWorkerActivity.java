/*
 * Lists blacklisted workers page by page in a RecyclerView, with pull-to-refresh and load-more.
 * load wires up the swipe layout, adapter, empty views and listeners, then fetches the first page.
 * Refresh, empty-view taps and load-more all go through loadData, which posts the current page
 * number. Results come back through the DataLoader callback load(LoadResult), which replaces the
 * list on page one and appends on later pages. currentPage is the shared state: refreshes reset it
 * to firstPage, and only a successful non-empty response moves it on.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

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

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.BlackWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.BlackWorkerModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 工人黑名单
 */
public class BlackWorkerActivity extends BaseActivity implements DataLoader {
    private TitleBarHelper titleBar;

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

    private int workType;

    private BlackWorkerAdapter adapter;
    /**
     * The page to request next; it starts at 1 and is advanced only in load(LoadResult).
     */
    private int currentPage = 1;
    /**
     * Rows expected per page; it is compared only against the first page's size.
     */
    private int pageSize = 10;
    private final int firstPage = 1;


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
                .setTitleText("工人黑名单");

        mTvSearch.setText("请输入黑名单工人姓名");
        //设置刷新控件
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        //设置RecyclerView布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //初始化适配器并设置到RecycleView
        adapter = new BlackWorkerAdapter(null);
        mRecyclerView.setAdapter(adapter);

        //设置分页加载监听
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        //设置 没有数据 的占位图
        if (NetworkUtils.isConnected()) {
            // The initial empty view depends on connectivity when the screen opens: kind 0 if
            // connected, kind 1 if not. A failed load later swaps in kind 2.
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);

        }
        // Tapping the empty view restarts from the first page, the same as a pull-to-refresh.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                //点击空view,刷新数据。
                currentPage = firstPage;
                loadData();
            }
        });

        //item的点击事件
        setupItemClick();

        //初始加载数据 第一次直接加载
        currentPage = firstPage;
        loadData();
    }

    @OnClick(R.id.ll_search)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Bundles the model and adapter classes used by this list, the type code 20 and
                // the hint, then starts SearchActivity with them under the extra key search_bun.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", BlackWorkerModel.class);
                bundle.putInt("search_type", 20);
                bundle.putSerializable("search_adapter", BlackWorkerAdapter.class);
                bundle.putString("search_hint", "请输入黑名单工人姓名");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class,"search_bun",bundle);
                break;
        }
    }


    /**
     * item点击事件
     */
    private void setupItemClick() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
            }
        });
    }


    private void loadData() {
        // The loading dialog is skipped if the activity is already finishing, but the request is
        // still sent.
        if (!isFinishing()) {
            showLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        // Only the page number is sent, and execute(this) delivers the response to
        // load(LoadResult). pageSize stays local to this class.
        map.put("page", "" + currentPage);

        ((RequestBuilder) HttpManager.request(1, "https://cloud.example/api/worker/blacklist",
                BlackWorkerModel.class).putParams(map)).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        //先隐藏提示框
        dismissLoading();
        //结束刷新动画
        mSwipeRefreshLayout.setRefreshing(false);

        // The key is compared to 1, the first argument passed to HttpManager.request in loadData.
        int key = (int) result.key;
        // On failure currentPage is not advanced, so a later load-more asks for the same page
        // again. loadMoreFail puts the adapter's load-more footer into its failed state.
        if (!result.success) {
            //设置占位图
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            adapter.loadMoreFail();

            return;
        }
        if (key == 1) {
            BlackWorkerModel blackWorkerModel = (BlackWorkerModel) result.data;

            if (ObjectUtils.isEmpty(blackWorkerModel)) {
                return;
            }

            List<BlackWorkerModel.DataBean> newDataList = blackWorkerModel.getData();
            // An empty result ends load-more. On the first page it also clears the data so the
            // empty view shows; for example, a refresh that returns no rows removes the old rows.
            if (ObjectUtils.isEmpty(newDataList)) {
                //第一次为空，显示空布局
                if (currentPage == firstPage) {
                    adapter.setNewData(null);
                }

                adapter.loadMoreEnd();//这结束加载更多方法
                return;
            }

            if (newDataList.size() <= 0) {
                //第一次为空，显示空布局
                if (currentPage == firstPage) {
                    adapter.setNewData(null);
                }
                adapter.loadMoreEnd();//这结束加载更多方法
                return;
            }

            // The first page replaces whatever is shown, which is how a refresh discards pages
            // loaded earlier.
            if (currentPage == firstPage) {
                adapter.getData().clear();
                adapter.addData(newDataList);

                // For example, 7 rows against pageSize 10 takes loadMoreEnd(true), while a full 10 rows
                // takes loadMoreComplete().
                if (newDataList.size() < pageSize) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // Later pages append and keep load-more open even when short. The end is therefore
                // found only when a request returns no rows.
                adapter.addData(newDataList);
                adapter.loadMoreComplete();
            }
            // currentPage advances only here, so the next load-more asks for the following page:
            // after page 1 loads, currentPage is 2.
            currentPage++;
        }
    }

    /**
     * 首次 加载最新数据 监听器
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to firstPage makes the response replace the list instead of appending to
            // it.
            currentPage = firstPage;
            loadData();
        }
    };

    /**
     * 加载更多 监听器
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            // The page is not changed here because currentPage already points past the last loaded
            // page.
            loadData();//就这一个动作
        }
    };

}

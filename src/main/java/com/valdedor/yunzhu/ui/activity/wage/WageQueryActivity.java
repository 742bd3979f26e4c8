/*
 * Lists wage query records page by page, with pull-to-refresh and load-more. The first load, a
 * refresh and a tap on the empty view reset pageIndex to initialPage and call requestPage, while
 * load-more calls requestPage with pageIndex unchanged. requestPage sends pageIndex both as the
 * page parameter and as the request key. load(LoadResult) handles only the result whose key equals
 * pageIndex: it replaces or appends rows, then advances pageIndex. The search bar opens the shared
 * SearchActivity, configured for this model and adapter.
 */
package com.valdedor.yunzhu.ui.activity.wage;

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

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.adapter3.WageEnquiryAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageQueryModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:      工资查询列表页面
 */
public class WageQueryActivity extends BaseActivity implements DataLoader<Integer, WageQueryModel> {

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private TitleBarHelper titleBar;
    private WageEnquiryAdapter adapter;
    private List<WageQueryModel.DataBean> dataList;


    /**
     * Every request uses pageIndex as its key, so result.key tells pages apart and a late
     * response for an older page is ignored.
     */
    private final int initialPage = 1;
    private int pageIndex = 1;
    /**
     * Not sent with the request; it only decides whether the first page was full enough to allow
     * load-more.
     */
    private int pageSize = 10;


    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("工资查询");
        mTvSearch.setText("搜索姓名或身份证号");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // 颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataList = new ArrayList<>();
        // Starts empty; rows arrive only through load(LoadResult).
        adapter = new WageEnquiryAdapter(null, 0);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The connection state at startup chooses which placeholder shows until the first page
        // arrives.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Resetting before the request makes a retry fetch the first page again rather
                // than the page that failed.
                pageIndex = initialPage;
                requestPage();
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The details screen reads the worker under "user_id" and the project under "projectId".
                WageQueryModel.DataBean bean = adapter.getData().get(position);
                Intent intent = new Intent(activity, WageQueryDetailsActivity.class);
                intent.putExtra("user_id", bean.getWorker_id());
                intent.putExtra("projectId", bean.getXiangmu_id());
                startActivity(intent);
            }
        });
        pageIndex = initialPage;
        requestPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @OnClick(R.id.ll_search)
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_search) {
            Bundle bundle = new Bundle();
            // SearchActivity receives the model class, the adapter class, a search type and a hint
            // in one bundle stored under search_bun.
            bundle.putSerializable("search_class", WageQueryModel.class);
            bundle.putInt("search_type", 0);
            bundle.putSerializable("search_adapter", WageEnquiryAdapter.class);
            bundle.putString("search_hint", "搜索身份证号或银行卡号");
            ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
        }
    }

    /**
     * Pull-to-refresh restarts from the first page; the spinner is stopped in load(LoadResult)
     * whatever the outcome.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = initialPage;
            requestPage();
        }
    };


    // 加载更多
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // pageIndex is not changed here; it already points at the next page because
            // load(LoadResult) advanced it after the last successful page.
            requestPage();
        }
    };

    /**
     * 分页加载
     */
    private void requestPage() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageIndex);
        HttpManager.request(pageIndex, "https://wage-service.example/api/salary", WageQueryModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult<Integer, WageQueryModel> result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int key = result.key;
        if (!result.success) {
            // A failed first page shows an error placeholder, while a failed later page that is
            // still current marks the load-more footer as failed.
            if (key == initialPage) {
                View view1 = loadingHelper.createEmptyView(activity, 2);
                adapter.setEmptyView(view1);
            } else if (key == pageIndex) {
                adapter.loadMoreFail();
            }
        }
        // A success for any other page number falls outside this block and changes nothing.
        if (key == pageIndex) {
            WageQueryModel wageQueryModel = result.data;
            // A missing model returns before pageIndex changes, so the same page is requested
            // again next time.
            if (ObjectUtils.isEmpty(wageQueryModel)) {
                return;
            }
            List<WageQueryModel.DataBean> data = wageQueryModel.getData();
            // An empty page ends load-more without advancing pageIndex; on the first page it also
            // clears the list.
            if (ObjectUtils.isEmpty(data) || data.size() <= 0) {
                if (pageIndex == initialPage) {
                    adapter.setNewData(null);
                }
                adapter.loadMoreEnd();
                return;
            }
            if (pageIndex == initialPage) {
                // A first page replaces whatever was shown, which is how a refresh drops the old
                // rows.
                adapter.getData().clear();
                adapter.addData(data);
                // A first page shorter than pageSize takes loadMoreEnd(true), for example 7 rows against
                // 10.
                if (data.size() < pageSize) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
            // Advanced only after rows were added: a full first page of 10 moves pageIndex from 1
            // to 2, so the next load-more asks for page 2.
            pageIndex++;
        }
    }
}

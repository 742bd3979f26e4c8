/*
 * Shows a paged list of special accounts loaded from the backend, with pull-to-refresh, load-more
 * paging, a search entry and a tap-through to one account's details. load() sets up the title bar,
 * swipe layout, adapter and empty view, then sends the first request. Pull-to-refresh, empty-view
 * taps and load-more all call requestList(), which sends the current pageIndex. Each response
 * comes back through load(LoadResult), which either replaces the rows with a first page or appends
 * a later one. pageIndex is the shared paging state: the request reads it, the callback advances
 * it after a non-empty page, and the refresh paths reset it to firstPage.
 */
package com.valdedor.yunzhu.ui.activity.account;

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
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.SpecialAccountListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.SpecialAccountListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专户列表
 */
public class SpecialAccountListActivity extends BaseActivity implements DataLoader {
    private TitleBarHelper titleBar;

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private SpecialAccountListAdapter specialAdapter;
    private List<SpecialAccountListModel.DataBean> dataList = new ArrayList<>();
    /**
     * pageIndex is the page the next request asks for. pageSize is never sent; it is only compared
     * with the size of a returned first page.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * The page that the initial load, pull-to-refresh and empty-view taps reset to. The callback
     * compares pageIndex with it to tell a fresh first page from an appended one.
     */
    private final int firstPage;

    public SpecialAccountListActivity() {
        firstPage = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return).
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setTitleText("专户列表");
        mTvSearch.setText("搜索项目名称或专户账号");
        //下拉刷新设置
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter starts with no rows, and rows arrive only through load(LoadResult).
        specialAdapter = new SpecialAccountListAdapter(null);
        mRecyclerView.setAdapter(specialAdapter);
        //加载更多
        specialAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The empty view is chosen by connectivity at setup: type 0 when connected, type 1
        // otherwise. A later failed key-1 result replaces it with type 2.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            specialAdapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            specialAdapter.setEmptyView(view);
        }
        setItemListeners();
        // Tapping the empty view behaves like pull-to-refresh: it goes back to the first page and
        // requests again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageIndex = firstPage;
                requestList();
            }
        });
        pageIndex = firstPage;
        requestList();
    }

    /**
     * Opens SearchActivity with a bundle under "search_bun" that holds the model class, the
     * adapter class, search type 2 and the hint text shown in this screen's search bar.
     */
    @OnClick(R.id.ll_search)
    public void OnClick(View v) {
        if (v.getId() == R.id.ll_search) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("search_class", SpecialAccountListModel.class);
            bundle.putInt("search_type", 2);
            bundle.putSerializable("search_adapter", SpecialAccountListAdapter.class);
            bundle.putString("search_hint", "搜索项目名称或专户账号");
            ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
        }
    }

    private void setItemListeners() {
        specialAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row itself is passed as a Serializable under "special_account". The
                // details screen reads it back from the "special_account_bun" bundle and takes its
                // header text and project id from it.
                bundle.putSerializable("special_account", (Serializable) adapter.getData().get(position));
                ActivityLauncher.startActivityWithExtra(activity, SpecialAccountListDetailsActivity.class, "special_account_bun", bundle);
            }
        });
    }

    /**
     * Request key 1 is what load(LoadResult) checks to recognise this response, and only the page
     * number is sent. The result is delivered to this activity as the DataLoader.
     */
    private void requestList() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + pageIndex);
        HttpManager.request(1, "https://app-backend.example/api/special/list", SpecialAccountListModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = firstPage;
            requestList();
        }
    };

    /**
     * 加载更多
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        // pageIndex is left unchanged here, so the request uses the value the callback advanced to
        // after the previous page.
        @Override
        public void onLoadMoreRequested() {
            //分页请求
            requestList();
        }
    };

    @Override
    public void load(LoadResult result) {
        // The loading indicator and refresh spinner are cleared for every result, whatever its key
        // or outcome.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int key = (int) result.key;
        // Only results flagged success are parsed. Any other key-1 result swaps in the type 2
        // empty view.
        if (!result.success) {
            if (key == 1) {
                View view = loadingHelper.createEmptyView(activity, 2);
                specialAdapter.setEmptyView(view);
                // Only a later page reports loadMoreFail(). pageIndex is not advanced, so the next
                // load-more retries the same page.
                if (pageIndex != firstPage) specialAdapter.loadMoreFail();
            }
        } else {
            if (key == 1) {
                SpecialAccountListModel data = (SpecialAccountListModel) result.data;
                // A null or empty model returns early without touching the adapter's load-more
                // state.
                if (ObjectUtils.isEmpty(data)) return;
                List<SpecialAccountListModel.DataBean> beanList = data.getData();
                // An empty page clears the rows only when it is the first page, and it always
                // stops further paging. pageIndex is not advanced in this case.
                if (ObjectUtils.isEmpty(beanList) || beanList.size() <= 0) {
                    if (pageIndex == firstPage) specialAdapter.setNewData(null);
                    specialAdapter.loadMoreEnd();
                    return;
                }
                // The first page clears the old rows before adding, so a refresh does not append.
                // With pageSize 10, a first page of 7 rows takes the loadMoreEnd(true) branch and one of 10
                // rows takes loadMoreComplete(). Either way pageIndex becomes 2.
                if (pageIndex == firstPage) {
                    specialAdapter.getData().clear();
                    specialAdapter.addData(beanList);
                    if (beanList.size() < pageSize) {
                        //第一页如果不够一页就不显示没有更多数据布局
                        specialAdapter.loadMoreEnd(true);
                    } else {
                        specialAdapter.loadMoreComplete();
                    }
                } else {
                    // A later page never checks its size against pageSize. For example, a page 2
                    // of 4 rows still calls loadMoreComplete() and moves pageIndex to 3, and an
                    // empty page 3 then ends paging through the branch above.
                    specialAdapter.addData(beanList);
                    specialAdapter.loadMoreComplete();
                }
                pageIndex++;
            }
        }
    }

}

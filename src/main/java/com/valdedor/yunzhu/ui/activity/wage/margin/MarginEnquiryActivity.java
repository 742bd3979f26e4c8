/*
 * Shows a paged list of guarantee records with pull-to-refresh and load-more, and opens a
 * transaction screen when a row is tapped. load() sets up the title bar, refresh listener, adapter
 * and empty view, then requests page 1. Every request goes through requestList(), which posts the
 * current page number, and each answer comes back through load(LoadResult) under key 1. The page
 * field is shared state: setup, refresh and an empty-view tap reset it to 1, load-more reuses it
 * as it is, and only a non-empty response advances it. The search bar opens SearchActivity with a
 * bundle naming the model, the adapter and the search type.
 */
package com.valdedor.yunzhu.ui.activity.wage.margin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MarginEnquiryAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.MarginEnquiryModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保证金查询 -查询查询
 */

public class MarginEnquiryActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * First page number. page is reset to this, and it marks when a response replaces rows instead
     * of appending them.
     */
    private final int initialPage = 1;

    private int page = initialPage;
    /**
     * Only compared with the size of a first-page response to decide whether more pages may
     * follow; it is not sent with the request.
     */
    private int pageSize = 10;

    /**
     * Created in load() with no data; every response and every item click reads or changes its
     * rows.
     */
    private MarginEnquiryAdapter adapter;


    /**
     * Layout for this screen; it has to contain every view the bound fields above look up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("保证金查询");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置刷新控件颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //设置展示样式，这里是线性展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with null data, so the list stays empty until the first response arrives.
        adapter = new MarginEnquiryAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Load-more is tied to this RecyclerView, so scrolling near the end calls requestList()
        // with the current page.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        //是否联网
        if (NetworkUtils.isConnected()) {
            // The empty view type follows connectivity at setup time: 0 when connected, 1 when
            // offline. A failed response later swaps in type 2.
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        // Tapping the empty view retries from the first page, the same as a pull-to-refresh.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                page = initialPage;
                requestList();
            }
        });

        //请求首页
        page = initialPage;
        // Setup only fires the request; rows arrive later in load(LoadResult).
        requestList();

        initItemClick();
    }

    /**
     * Both bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.titlebar_iv_left, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;

            case R.id.ll_search:
                // SearchActivity receives the model class, this list's adapter class, search type
                // 13 and a hint, all packed under the extra key search_bun.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", MarginEnquiryModel.class);
                bundle.putInt("search_type", 13);
                bundle.putSerializable("search_adapter", MarginEnquiryAdapter.class);
                bundle.putString("search_hint","搜索项目名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    /**
     * Has to run after load() creates the adapter, since it registers on that instance.
     */
    private void initItemClick() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes the adapter's current data, so it stays correct across
                // appended pages.
                MarginEnquiryModel.DataBean dataBean = adapter.getData().get(i);

                Intent intent = new Intent();
                intent.setClass(activity, MarginRunWaterActivity.class);
                //guarantee_id
                intent.putExtra("guarantee_id", dataBean.getId() + "");
                //保证金类型
                intent.putExtra("marginType", 1);
                // The id is sent as a string under guarantee_id, with marginType 1, which opens
                // MarginRunWaterActivity in its transaction-list mode.
                startActivity(intent);
            }
        });
    }

    /***
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh goes back to the first page, so the response replaces the list.
            page = initialPage;
            requestList();
        }
    };

    /***
     * 加载更多
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses page as the last non-empty response left it: after a first page of rows page is
            // 2, so this asks for page 2.
            requestList();
        }
    };


    /**
     * Only the page parameter is posted; request key 1 routes the answer to the case 1 branch of
     * load(LoadResult).
     */
    private void requestList() {
        // The loading indicator is dismissed at the top of load(LoadResult) whether the request
        // succeeds or fails.
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");

        HttpManager.request(1, RequestOptions.HttpMethod.Post,
                                    "https://backend.example/api/guarantee/list",
                                    MarginEnquiryModel.class)
                            .putParams(map)
                            .execute(this);
    }

    /**
     * Callback for every request made with this loader; the spinner and the refresh indicator are
     * stopped first, so they clear whatever the outcome.
     */
    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        if (!result.success) {
            // 请求错误
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            // On failure the empty view switches to type 2 and the load-more footer is marked as
            // failed. page does not change, so a retry asks for the same page.
            adapter.setEmptyView(emptyView);
            adapter.loadMoreFail();
            return;
        }
        switch ((int) result.key) {
            case 1:
                MarginEnquiryModel marginEnquiryModel = (MarginEnquiryModel) result.data;

                // A null or empty model leaves both the list and page as they are.
                if (!ObjectUtils.isEmpty(marginEnquiryModel)) {
                    //设置数据
                    List<MarginEnquiryModel.DataBean> list = marginEnquiryModel.getData();

                    if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                        if (page == initialPage) {
                            // An empty first page clears any old rows, while an empty later page
                            // keeps them. In both cases loadMoreEnd() stops further load-more and
                            // page is not advanced.
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // On the first page the old rows are cleared before the new ones are
                        // added, so a refresh replaces the list. With pageSize 10, a first page of
                        // 7 rows takes loadMoreEnd(true) and a first page of 10 takes loadMoreComplete(). Later pages
                        // always take loadMoreComplete().
                        if (page == initialPage) {
                            adapter.setNewData(list);

                            if (list.size() < pageSize) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        // Advances only after rows arrive, so the next load-more asks for the
                        // following page.
                        page++;
                    }
                }
                break;
        }
    }
}

/*
 * Shows one worker's wage records as a paged list with pull-to-refresh and load-more. initView
 * reads worker_id from the arguments, sets up the adapter and empty view, and requests page 1.
 * Refresh and empty-view taps reset pageNum to the first page, while load-more sends the current
 * pageNum. Each reply passes through loadWageList's callback, which drops it unless pageNum still
 * equals the page that was sent; load then replaces or appends rows and advances pageNum.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageEnquiryAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.money.WageQueryModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 工资查询  某个工人详情
 */
public class WageQueryWorkerFragment extends BaseFragment implements DataLoader<Integer, WageQueryModel> {
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WageEnquiryAdapter adapter;
    /**
     * Next page to request; advanced only in load after a non-empty page arrives, and reset to
     * initialPage by a refresh or an empty-view tap.
     */
    private int pageNum = 1;
    /**
     * Never sent to the server; only compared with the first page's row count to decide whether
     * more pages can exist.
     */
    private int pageSize = 10;
    private final int initialPage = 1;
    private String worker_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        worker_id = getArguments().getString("worker_id");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WageEnquiryAdapter(null, 1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // Which empty view is used depends on connectivity when the screen is built; load swaps in
        // a third variant after a failed reply.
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
                pageNum = initialPage;
                loadWageList();
            }
        });

        pageNum = initialPage;
        loadWageList();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = initialPage;
            loadWageList();
        }
    };

    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadWageList();
        }
    };

    private void loadWageList() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("worker_id", worker_id + "");

        // The key 1 given here is the value load checks before it touches any data.
        RequestBuilder requestBuilder = HttpManager.request(1, "https://service.example/api/salary", WageQueryModel.class)
                .isBindToLifecycle(false)
                .putParams(params);
        // Captures the page this request asked for. If a refresh resets pageNum to 1 while page 3
        // is in flight, the page-3 reply compares sentPage 3 with pageNum 1 and is discarded, so
        // it cannot be appended to the fresh first page.
        final int sentPage = pageNum;
        requestBuilder.execute(new DataLoader<Integer, WageQueryModel>() {
            @Override
            public void load(LoadResult<Integer, WageQueryModel> result) {
                if (sentPage == pageNum) {
                    WageQueryWorkerFragment.this.load(result);
                }
            }
        });
    }

    @Override
    public void load(LoadResult<Integer, WageQueryModel> result) {
        // Loading indicators come down first, for failed and successful replies alike.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int key = result.key;

        if (!result.success && key == 1) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            adapter.loadMoreFail();
        }
        if (key == 1) {
            WageQueryModel data = result.data;
            if (!ObjectUtils.isEmpty(data)) {
                List<WageQueryModel.DataBean> rows = data.getData();

                // An empty reply on the first page clears the list; on a later page it only stops
                // further load-more requests.
                if (ObjectUtils.isEmpty(rows) || rows.size() <= 0) {
                    if (pageNum == initialPage) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                // Example with pageSize 10: a first page of 7 rows replaces the list and ends
                // load-more, while 10 rows leaves load-more open. Either way pageNum becomes 2, so
                // the next load-more asks for page 2. Later pages keep load-more open, and paging
                // stops when a later reply comes back empty.
                if (pageNum == initialPage) {
                    adapter.getData().clear();
                    adapter.addData(rows);
                    if (rows.size() < pageSize) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.addData(rows);
                    adapter.loadMoreComplete();
                }
                pageNum++;
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of complaint transfers filtered by a "comTranType" argument.
 * Its flow matches the complaint handling list. lazyLoad, refresh, an empty-view tap and a
 * MessageModel event with state 2 reset page to 1 and call requestData. Load-more requests the
 * current page. load replaces or appends rows and advances page. Item clicks choose the details
 * screen's type from each row's own pstate, not from the fragment's filter.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.complaint.ComplaintTransferAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.complaint.ComplaintTransferModel;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintTransferDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉转办 Fragment
 */


public class ComplaintTransferFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;


    private ComplaintTransferAdapter adapter;// 数据列表适配器

    /**
     * Request key echoed back as result.key; load handles only key 1.
     */
    private final int initialType = 1;
    /**
     * The next page to request. It is reset to 1 for fresh loads and incremented after each
     * non-empty response.
     */
    private int page = 1;
    /**
     * Compared only against the size of the first page. For example, 4 rows is less than 10, so
     * that takes the loadMoreEnd(true) branch.
     */
    private int pageSize = 10;
    private int transferType; //转办状态分类

    @Override
    public void initView() {
        super.initView();
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new ComplaintTransferAdapter(null);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);


        //判断网络是否连接
        if (NetworkUtils.isConnected()) {
            // Empty-view type 0 when connected and 1 when offline. load uses type 2 after a failed
            // request.
            View emptyView1 = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView1);
        } else {
            View emptyView1 = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView1);

        }

        // Tapping the empty view reloads from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {

                page = 1;
                requestData();
            }
        });

        setItemClickListener();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Starts the first request with page 1, so load replaces the list.
        page = 1;
        requestData();
    }


    /**
     * 转办刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(MessageModel messageModel) {

        if (!ObjectUtils.isEmpty(messageModel)) {

            if (!ObjectUtils.isEmpty(messageModel.getState())) {

                // Only state 2 reloads this list. State 1 is handled by ComplaintHandlingFragment.
                if (messageModel.getState() == 2) {

                    page = 1;
                    requestData();
                }
            }
        }

    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Uses the typed adapter field rather than the callback parameter, so get returns
                // a DataBean with no cast.
                ComplaintTransferModel.DataBean bean = adapter.getData().get(position);
                Intent intent = new Intent(activity, ComplaintTransferDetailsActivity.class);
                intent.putExtra("comTranId", "" + bean.getId());
                // Maps the row's pstate text to 0, 1 or 2, the same numbers requestData maps back
                // to text. Another pstate adds no "comTranType". getPstate must be non-null,
                // because a switch on a null String throws NullPointerException.
                switch (bean.getPstate()) {
                    case "pending":
                        intent.putExtra("comTranType", 0);
                        break;
                    case "processing":
                        intent.putExtra("comTranType", 1);
                        break;
                    case "reject":
                        intent.putExtra("comTranType", 2);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        Bundle bundle = getArguments();

        // getInt without a default returns 0 when the key is absent, so a missing argument filters
        // as "pending". Arguments must be set, since bundle is not checked for null.
        transferType = bundle.getInt("comTranType");

        HashMap<String, String> map = new HashMap<String, String>();

        // Values other than 0, 1 or 2 send no "pstate" at all, so only page is posted.
        if (transferType == 0) {
            map.put("pstate", "pending");
        } else if (transferType == 1) {
            map.put("pstate", "processing");
        } else if (transferType == 2) {
            map.put("pstate", "reject");
        }

        map.put("page", "" + page);


        // The response comes back through load, because this fragment implements DataLoader.
        HttpManager.request(initialType, "https://service.example/api/complaint/process/list", ComplaintTransferModel.class)
                .isBindToLifecycle(false)
                .putParams(map) //添加参数集合
                .execute(this);

    }

    /*数据加载*/
    @Override
    public void load(LoadResult result) {
        // Null-checked because the generated unbind clears this field, and the response may arrive
        // after that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // On failure the error view becomes the empty view, and load-more is marked failed only
        // beyond page 1. page stays, so a retry repeats the same page.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(errorView);
            if (page > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        int initialType = (int) result.key;
        if (initialType == 1) {
            ComplaintTransferModel listBeansHomeTask = (ComplaintTransferModel) result.data;
            if (!ObjectUtils.isEmpty(listBeansHomeTask)) {
                List<ComplaintTransferModel.DataBean> list = listBeansHomeTask.getData();
                // An empty response clears the list on page 1 and ends load-more on any page.
                if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                } else {
                    // Example: 4 rows on page 1 is fewer than pageSize, so paging ends and the
                    // footer is hidden. A full page of 10 leaves load-more open.
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.addData(list);
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // Later pages are appended and marked complete regardless of size. Paging
                        // stops when a later response is empty.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    // Advances only after rows arrive, so the next load-more asks for the
                    // following page.
                    page++;
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;

    }



    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 监听下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the spinner immediately; load would stop it again when the response comes
            // back.
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            requestData();
        }
    };

    /**
     * 监听加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Requests the current page without resetting it, appending after the rows already
            // shown.
            requestData();
        }
    };

}

/*
 * Paged list of the user's complaints backed by a swipe-to-refresh RecyclerView. loadComplaintList
 * sends the currentPage number, and the result comes back through load(LoadResult) because the
 * activity is the DataLoader. Pull-to-refresh and the empty-view tap reset currentPage to
 * firstPage before loading. Load-more reuses whatever page is next. Each successful non-empty
 * response either replaces or appends the adapter data and then increments currentPage, so that
 * counter is the only paging state. Tapping an item opens ComplaintsDetailsActivity with the
 * item's id and a numeric state code.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.complaint.ComplaintHandlingAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * <p>Title:我的投诉界面</p>
 */
public class MyComplaintActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    private ComplaintHandlingAdapter complaintAdapter; //适配器
    private int currentPage = 1;
    /**
     * Page size is not sent to the server; it only decides, on the first page, which load-more
     * call the adapter gets.
     */
    private int pageSize = 10;
    private final int firstPage = 1; //起始页

    @BindView(R.id.titlebar_iv_left)
    ImageView img_left;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_search;
    }

    @Override
    public void load() {
        titlebarTv.setText("我的投诉");
        llSearch.setVisibility(View.GONE);
        img_left.setVisibility(View.VISIBLE);
        img_left.setImageResource(R.mipmap.nav_return);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; the empty view set below shows until the first response arrives.
        complaintAdapter = new ComplaintHandlingAdapter(null);
        mRecyclerView.setAdapter(complaintAdapter);
        complaintAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // Empty view type 0 when a network is connected and 1 when it is not; failed loads later
        // switch it to type 2.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            complaintAdapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            complaintAdapter.setEmptyView(view);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                currentPage = firstPage;
                loadComplaintList();
            }
        });

        loadComplaintList();
        setItemClickListener();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPage = firstPage;
            loadComplaintList();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Does not touch currentPage, so it requests the page after the last one loaded, or
            // retries the same page after a failure.
            loadComplaintList();
        }
    };

    @OnClick({R.id.titlebar_iv_left})
    public void onViewClicked() {
        finish();
    }

    private void setItemClickListener() {
        complaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's data list, which load(LoadResult) replaces on page 1 and
                // extends on later pages, so the position indexes the merged list.
                ComplaintHandlingModel.DataBean dataBean = complaintAdapter.getData().get(position);
                String state = dataBean.getState();
                Intent intent = new Intent(activity, ComplaintsDetailsActivity.class);

                // Maps the server state to a code: pending 0, processing 1, replied 2, solved 3;
                // an empty or unrecognised state puts no comStateType extra.
                if (!ObjectUtils.isEmpty(state)) {
                    switch (state) {
                        case "pending":
                            intent.putExtra("comStateType", 0);
                            break;
                        case "processing":
                            intent.putExtra("comStateType", 1);
                            break;
                        case "replied":
                            intent.putExtra("comStateType", 2);
                            break;
                        case "solved":
                            intent.putExtra("comStateType", 3);
                            break;
                    }
                }

                // Passed as a String, built by concatenating the id onto an empty string.
                intent.putExtra("complaintsId", "" + dataBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载投诉列表
     */
    private void loadComplaintList() {
        // Shown on every request, including swipe refresh and load-more, and hidden at the start
        // of load(LoadResult).
        LoadingDialog2.showLoading(activity);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + currentPage);
        // Key 1 tags this request so the switch in load(LoadResult) can tell its result apart.
        HttpManager
                .<Integer, ComplaintHandlingModel>request(Integer.valueOf(1), "https://app.example/api/complaint/list", ComplaintHandlingModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Null-checked because unbind in the generated binding clears this field, and a response
        // may arrive afterwards.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        LoadingDialog2.hideLoading(activity);
        // Only results with success set reach the list handling. All others show empty view type
        // 2 and return.
        if (!result.success) {
            View view = loadingHelper.createEmptyView(activity, 2);
            complaintAdapter.setEmptyView(view);
            // Only later pages report a load-more failure; currentPage is not advanced, so the
            // next load-more asks for the same page again.
            if (currentPage != firstPage) {
                complaintAdapter.loadMoreFail();
            }
            return;
        }
        switch ((Integer) result.key) {
            case 1: {
                ComplaintHandlingModel complaintModel = (ComplaintHandlingModel) result.data;
                if (ObjectUtils.isEmpty(complaintModel)) {
                    return;
                }

                List<ComplaintHandlingModel.DataBean> list = complaintModel.getData();
                // An empty page on page 1 clears the list, so the empty view shows; on later pages
                // it only ends load-more. Either way currentPage stays put.
                if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                    if (currentPage == firstPage) {
                        complaintAdapter.setNewData(null);
                    }
                    complaintAdapter.loadMoreEnd();
                    return;
                }

                // Example: page 1 returns 10 items, equal to pageSize, so the data is replaced,
                // loadMoreComplete is called and currentPage becomes 2. A reply with 4 items takes
                // the setEnableLoadMore(true) branch instead.
                if (currentPage == firstPage) {
                    complaintAdapter.setNewData(list);
                    if (list.size() < pageSize) {
                        complaintAdapter.setEnableLoadMore(true);
                    } else {
                        complaintAdapter.loadMoreComplete();
                    }
                } else {
                    complaintAdapter.addData(list);
                    complaintAdapter.loadMoreComplete();
                }
                // Advanced only after a non-empty successful page, so the next load-more requests
                // the following page.
                currentPage++;
            }
            break;
        }
    }

}

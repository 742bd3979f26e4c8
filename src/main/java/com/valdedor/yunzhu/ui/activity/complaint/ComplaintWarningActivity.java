/*
 * Shows a pull-to-refresh list of complaint warning items fetched with one POST request, and opens
 * ComplaintTransferActivity when an item is tapped. load sets up the title bar, list and
 * listeners, then calls loadData. The response comes back through the DataLoader callback
 * load(LoadResult), which either fills the adapter or puts an empty view in its place.
 * Pull-to-refresh and a tap on the empty view both rerun loadData.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.attendance.adapter.AttendanceWarningAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.attendance.WarningIconDataModel;
import com.valdedor.yunzhu.model.attendance.WarningIconModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintWarningActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;

    private TitleBarHelper titleBar;

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private AttendanceWarningAdapter adapter;

    /**
     * Request key passed to HttpManager and checked again in load(LoadResult), so a response is
     * applied only when its key matches.
     */
    private final int loadKey = 1;
    private final int emptyKey = 1;


    private List<WarningIconModel> warningIcons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Runs the one-time setup. The refresh listener it attaches is a field initialised when the
     * instance was built, so it is already non-null here.
     */
    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitleText("投诉举报预警");
        mLinSearch.setVisibility(View.GONE);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 设置适配器
        adapter = new AttendanceWarningAdapter(activity, null, 3);
        // The adapter is created with null data; rows arrive only later through setNewData in
        // load(LoadResult).
        mRecyclerView.setAdapter(adapter);
        // When offline, an empty view of type 1 is shown up front, but loadData still runs below,
        // and whatever load(LoadResult) sets afterwards replaces it.
        if (!NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        // Tapping an empty view retries the same request.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                loadData();
            }
        });
        setItemClickListener();
        loadData();
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }
                // The tapped position is not used: every item opens the same
                // ComplaintTransferActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(activity, ComplaintTransferActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading indicator and sends a POST with an empty parameter map, parsed as
     * WarningIconDataModel. execute(this) makes this activity receive the result in
     * load(LoadResult).
     */
    private void loadData() {
        showLoading();
        HashMap map = new HashMap<>();
        HttpManager.request(loadKey, RequestOptions.HttpMethod.Post, "https://api.example/api/alarm/complaint", WarningIconDataModel.class)
                .putParams(map)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Stops both the refresh spinner and the loading indicator first, so they end on every
     * outcome. A failed request shows empty view type 2 and returns before the key check. A
     * successful one with key loadKey shows empty view type 0 when either the model or its data
     * list is empty, with setNewData(null) clearing any earlier rows; otherwise the new list
     * replaces the rows.
     */
    @Override
    public void load(LoadResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            return;
        }
        if ((Integer) result.key == loadKey) {
            WarningIconDataModel iconModel = (WarningIconDataModel) result.data;
            if (ObjectUtils.isEmpty(iconModel)) {
                adapter.setNewData(null);
                View emptyView = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(emptyView);
            } else {
                List<WarningIconModel> data = iconModel.getData();
                if (ObjectUtils.isEmpty(data)) {
                    adapter.setNewData(null);
                    View emptyView = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(data);
                }
            }
        }
    }

    /**
     * swipeRefreshLayout刷新监听，即下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once, and loadData's own loading indicator takes over
            // while the request runs.
            mSwipeRefreshLayout.setRefreshing(false);
            loadData();
        }
    };
}

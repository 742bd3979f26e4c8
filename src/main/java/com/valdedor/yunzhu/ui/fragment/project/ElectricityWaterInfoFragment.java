/*
 * Shows the electricity or water cost records for one section in a RecyclerView. initView reads
 * costType and companyId from the fragment arguments, builds the adapter, sets up the retry and
 * refresh listeners, and sends the first request. loadData picks the endpoint from costType and
 * sends the request. The reply comes back through load, the DataLoader callback, which fills the
 * list or swaps in an empty view. Every request is tagged with viewType, and load only fills the
 * list for that tag.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.ElectricityWaterAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.ElectricityWaterInfoModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:水电费
 */
public class ElectricityWaterInfoFragment extends BaseFragment implements DataLoader {

    /**
     * Request key passed to HttpManager and compared with result.key in load; a successful reply
     * with any other key leaves the list unchanged.
     */
    private final int viewType = 1;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int pageNum = 1;//页数
    private int pageSize = 10;//每页多少条
    private String companyId;//标段ID
    private int costType;//费用类型  0：电费  1：水费
    private ElectricityWaterAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        // Expects an arguments Bundle. costType falls back to 0 (electricity) and companyId to an
        // empty string when the caller leaves them out. Both are read before the adapter is built,
        // because the adapter is given costType.
        costType = bundle.getInt("costType", 0);
        companyId = bundle.getString("companyId", "");

        // Pull-to-refresh starts disabled, so the refresh listener set below only runs if the
        // layout is enabled somewhere else.
        mSwipeRefreshLayout.setEnabled(false);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置刷新控件颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; rows only arrive through setNewData in load.
        adapter = new ElectricityWaterAdapter(activity, null,costType);
        mRecyclerView.setAdapter(adapter);
        // When offline at startup, the empty view of kind 1 is shown at once, but the request
        // below is still sent.
        if (!NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        // Tapping the empty view resets to the first page and requests the list again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {

                pageNum = 1;
                loadData();
            }
        });

        pageNum = 1;
        loadData();
    }

    //刷新监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadData();
        }
    };


    private RequestLoadMoreListener loadMoreListener = new RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadData();
        }
    };


    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("sub_id", "" + companyId);

        String url = "";
        // costType 0 selects the electricity endpoint and 1 selects the water endpoint.
        switch (costType) {
            case 0:
                url = "https://service.example/api/sub/electricity";
                break;
            case 1:
                url = "https://service.example/api/sub/water";
                break;
        }

        HttpManager.request(viewType,
                url, ElectricityWaterInfoModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {
        // The bound views are set to null on unbind, so the refresh layout is checked before use.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        // The key is the int given as the first argument of HttpManager.request, here always
        // viewType.
        int type = (int) result.key;
        // Any failed reply shows the empty view of kind 2, whatever its key, and leaves the rows
        // already in the adapter.
        if (!result.success) {
            View view = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }
        if (type == viewType) {
            // Old rows are cleared first, so a missing payload leaves only the empty view of kind
            // 0 visible.
            adapter.getData().clear();
            ElectricityWaterInfoModel baseData = (ElectricityWaterInfoModel) result.data;
            if (ObjectUtils.isEmpty(baseData)) {
                View view = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(view);
                return;
            }
            List<ElectricityWaterInfoModel.DataBean> infoModels = baseData.getData();
            // For example, a reply whose data list holds 3 beans replaces the rows with those 3,
            // while an empty or null list shows the kind 0 empty view.
            if (!ObjectUtils.isEmpty(infoModels) && infoModels.size() > 0) {
                adapter.setNewData(infoModels);
            } else {
                View view = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(view);
            }
        }
    }
}

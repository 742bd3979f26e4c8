/*
 * Lists one company's tax records in a RecyclerView. initView reads companyId, sets up a disabled
 * swipe layout and an adapter with no data, shows an offline empty view when there is no network,
 * registers an empty-view retry, and then loads. loadTaxes sends a request tagged with key 1 and
 * the sub_id parameter. load stops the refresh indicator, shows an error empty view on failure,
 * and otherwise clears the adapter and either fills it with the records or shows an empty view.
 */
package com.valdedor.yunzhu.ui.fragment.project;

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
import com.valdedor.yunzhu.adapter2.TaxesInfoAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.TaxesInfoModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 税务信息
 */
public class TaxesInfoFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;

    private TaxesInfoAdapter adapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * A constant equal to the key passed to HttpManager.request in loadTaxes, so load can use it
     * as a case label to match the response.
     */
    private final int refreshType = 1;
    private String companyId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        // An empty string is used when the argument is absent, and it is then sent as sub_id.
        companyId = getArguments().getString("companyId", "");
        // The swipe gesture is disabled, so refreshListener is registered but a pull cannot
        // trigger it.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE,
                Color.GREEN, Color.RED);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        adapter = new TaxesInfoAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);

        //是否需要显示空布局
        if (!NetworkUtils.isConnected()) {
            // Empty view type 1 is chosen only when there is no network at setup time. The request
            // below is still sent.
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        //设置空布局的点击事件
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                pageIndex = 1;
                loadTaxes();
            }
        });
        pageIndex = 1;
        loadTaxes();
    }

    /**
     * 加载税务信息
     */
    private void loadTaxes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sub_id", "" + companyId);
        ((RequestBuilder) ((RequestBuilder) HttpManager.request(1, "https://app-server.example/api/sub/tax", TaxesInfoModel.class)
                .isBindToLifecycle(false))
                .putParams(params)).execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // The null check covers a response that arrives after the binding's unbind has nulled this
        // field.
        if (null != mSwipeRefreshLayout)
            mSwipeRefreshLayout.setRefreshing(false);
        int key = (int) loadResult.key;
        if (!loadResult.success) {
            // Empty view type 2 marks a failed request. The existing adapter data is left as it
            // is.
            View view = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }
        switch (key) {
            case refreshType:
                // Cleared first, so a response with no records replaces old rows with the empty
                // view instead of keeping them.
                adapter.getData().clear();
                TaxesInfoModel taxesInfoModel = (TaxesInfoModel) loadResult.data;
                if (!ObjectUtils.isEmpty(taxesInfoModel)) {
                    List<TaxesInfoModel.DataBean> data = taxesInfoModel.getData();
                    // A missing list and an empty list both lead to empty view type 0.
                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                        adapter.setNewData(data);
                    } else {
                        View view = loadingHelper.createEmptyView(activity, 0);
                        adapter.setEmptyView(view);
                    }
                } else {
                    View view = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(view);
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1 and reloads the full list.
            pageIndex = 1;
            loadTaxes();
        }
    };

    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadTaxes();
        }
    };
}

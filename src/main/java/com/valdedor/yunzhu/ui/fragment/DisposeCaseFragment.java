/*
 * Shows a pull-to-refresh, paged list of cases for one case type, and opens a detail screen when a
 * row is tapped. initView sets up the refresh layout, the adapter, the empty view and the
 * listeners. Refresh, taps on the empty view and load-more all call loadData, which sends the type
 * and the current page with this fragment as the DataLoader. load then takes the reply, fills or
 * appends adapter rows, advances page and sets the adapter's load-more state.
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
import com.valdedor.yunzhu.adapter.CaseHandlingAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.DisposeCaseListModel;
import com.valdedor.yunzhu.ui.activity.lawcase.CaseHandingDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DisposeCaseFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    private CaseHandlingAdapter caseAdapter;
    /**
     * Read once in initView and sent as the "type" parameter of every request.
     */
    private int caseType;
    /**
     * The next page to request, starting at 1. Refresh and taps on the empty view reset it to 1,
     * and load raises it only after a reply that holds rows.
     */
    private int page = 1;
    /**
     * Never sent with the request; it is only compared with the row count of the first page to
     * decide whether load-more can go on.
     */
    private int pageSize = 10;
    private final int TYPE_DEFAULT = 2;
    private final int STATE_LOADING = 1;
    private List<String> caseNumbers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        caseNumbers = new ArrayList<>();
        // getInt gives 0 when the key is absent, so a fragment created without this key lists type
        // 0; a null arguments Bundle would throw here.
        caseType = getArguments().getInt("discaseType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows, so the empty view chosen below is what shows until a
        // reply adds data.
        caseAdapter = new CaseHandlingAdapter(null);
        mRecyclerView.setAdapter(caseAdapter);
        caseAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The empty view is created with 0 when the device is connected and with STATE_LOADING
        // when it is not, so the placeholder differs by connectivity before any data arrives.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            caseAdapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, STATE_LOADING);
            caseAdapter.setEmptyView(view);
        }

        /*************** EmptyView 点击事件 ***************/
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // This rewinds paging and requests page 1 again.
                page = 1;
                loadData();
            }
        });

        initItemClick();
    }

    private void initItemClick() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, CaseHandingDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("caseId", "1");
                // Only caseType values 0 to 3 are passed on; any other value leaves "caseType" out
                // of the bundle entirely.
                switch (caseType) {
                    case 0:
                        bundle.putInt("caseType", 0);
                        break;
                    case 1:
                        bundle.putInt("caseType", 1);
                        break;
                    case 2:
                        bundle.putInt("caseType", 2);
                        break;
                    case 3:
                        bundle.putInt("caseType", 3);
                        break;
                }
                // The detail screen gets these values inside a Bundle nested under the "case"
                // extra, not as top-level extras.
                intent.putExtra("case", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the current page without changing it. Because only load moves page forward, a failed
     * or repeated load-more asks for the same page again.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", caseType + "");
        params.put("page", "" + page);

        // Request key 1 comes back as result.key, which load checks before it casts result.data.
        HttpManager.request(1, "https://cloud.example/api/report/bm", DisposeCaseListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The spinner is stopped on every reply, whether it succeeded or failed.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            // A failure swaps in the TYPE_DEFAULT empty view, and rows already in the adapter are
            // not cleared.
            View view = loadingHelper.createEmptyView(activity, TYPE_DEFAULT);
            caseAdapter.setEmptyView(view);
            // Only pages after the first are marked as a failed load-more. page is left unchanged,
            // so a retry requests that same page.
            if (page > 1) caseAdapter.loadMoreFail();
        } else {
            // A reply with another key, or with a null or empty model, leaves both the rows and
            // the load-more state as they were.
            if ((int) result.key == 1) {
                DisposeCaseListModel data = (DisposeCaseListModel) result.data;
                if (!ObjectUtils.isEmpty(data)) {
                    List<DisposeCaseListModel.DataBean> data1 = data.getData();
                    if (!ObjectUtils.isEmpty(data1) && data1.size() > 0) {
                        if (page == 1) {
                            // Clearing before adding makes a page-1 reply replace the old rows on
                            // refresh instead of adding to them.
                            caseAdapter.getData().clear();
                            caseAdapter.addData(data1);
                            // For example, 7 rows on page 1 take loadMoreEnd(true), while a full 10 take
                            // loadMoreComplete().
                            if (data1.size() < pageSize) {
                                caseAdapter.loadMoreEnd(true);
                            } else {
                                caseAdapter.loadMoreComplete();
                            }
                        } else {
                            caseAdapter.addData(data1);
                            caseAdapter.loadMoreComplete();
                        }
                        // Advances only after rows were added. For example, a full first page of
                        // 10 moves page to 2, and the next load-more then requests page 2.
                        page++;
                    } else {
                        // An empty first page calls setNewData(null) before loadMoreEnd(); an empty later page calls
                        // only loadMoreEnd().
                        if (page == 1) caseAdapter.setNewData(null);
                        caseAdapter.loadMoreEnd();
                    }
                }
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the spinner at once; load sets it to false again when the reply arrives.
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadData();
        }
    };
    /**
     * Calls loadData with page as load left it, so no increment is needed here.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadData();
        }
    };

}

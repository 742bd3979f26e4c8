/*
 * Shows a real-name summary and a paged ranking list on one screen. A summary request (key 1,
 * scope -1) fills two totals and a four-bar histogram. A list request (key 2) pages through rows
 * for the bar last tapped. Both responses come back through load(), which branches on the key.
 * pageNum, selectedScope and dataList are shared by the chart click, pull-to-refresh, the
 * empty-view click, load-more and lazyLoad. Each entry point except load-more resets pageNum to 1
 * before requesting, so its response replaces the list rather than appending to it.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.RealNameAnalysisAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.RealNameAnalysisDataModel;
import com.valdedor.yunzhu.model.RealNameAnalysisModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.HistogramCharView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAnalysisFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.tv_real_name_title)
    TextView tvRealNameTitle;
    @BindView(R.id.tv_project_all_num)
    TextView tvProjectAllNum;
    @BindView(R.id.histogramCharView)
    HistogramCharView histogramCharView;
    @BindView(R.id.rv_real_name)
    RecyclerView rvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_real_num)
    TextView tvRealNum;

    /**
     * Keys given as the first argument of HttpManager.request and returned in LoadResult.key;
     * load() switches on the literal values 1 and 2, which match these.
     */
    private final int summaryRequestKey = 1;
    private final int listRequestKey = 2;

    //实名榜单分析
    private RealNameAnalysisAdapter adapter;
    /**
     * Holds only the most recently received page of rows; the load-more listener compares its size
     * with pageSize to decide whether another page exists.
     */
    private List<RealNameAnalysisModel.DataBean> dataList = new ArrayList<>();
    /**
     * Rows shown after a page-1 load; it is cleared and refilled in place, while later pages are
     * appended straight to the adapter.
     */
    private List<RealNameAnalysisModel.DataBean> displayedList = new ArrayList<>();
    /**
     * Page the next list request asks for; reset to 1 on scope change or refresh, raised before a
     * load-more request and lowered again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    //柱状图状态走向切换
    private int analysisType;
    /**
     * Index of the histogram bar last tapped, sent as the list's scope; it starts at 0, so the
     * first list load uses scope "0".
     */
    private int selectedScope = 0;
    private List<Integer> histogramValues = new ArrayList<>();
    private List<String> rangeLabels = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        Bundle analysisTypeBundle = getArguments();
        // Requires an arguments bundle, since getArguments() is dereferenced directly.
        analysisType = analysisTypeBundle.getInt("analysisType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvRealName.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RealNameAnalysisAdapter(null);
        rvRealName.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, rvRealName);
        // Highlights the bar matching the initial scope, so the chart and the first list request
        // agree.
        histogramCharView.setSelectPosition(selectedScope);
        histogramCharView.setOnChartClickListener(new HistogramCharView.OnChartClickListener() {
            @Override
            public void onChartClick(int position, float x, float y) {
                if (!isClickAllowed()) {
                    return;
                }
                // Example: tapping the third bar (position 2) sets page 1 and requests scope "2",
                // and load() then replaces the rows through its pageNum == 1 branch.
                selectedScope = position;
                pageNum = 1;
                loadRealNameList(selectedScope);
            }
        });
        // The placeholder shown while the list is empty is picked once, at setup: variant 0 when
        // connected, variant 1 otherwise.
        if (NetworkUtils.isConnected()) {
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(loadingView);
        } else {
            View noNetView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(noNetView);
        }
        // Tapping the placeholder reloads both the summary and the first page of the current
        // scope.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                loadSummary();
                pageNum = 1;
                loadRealNameList(selectedScope);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadSummary();
        pageNum = 1;
        loadRealNameList(selectedScope);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_name_analysis;
    }

    private void loadSummary() {
        Map<String, Object> params = new HashMap<>();
        // The summary sends scope -1, apart from the bar scopes starting at 0 that the list sends.
        params.put("scope", "-1");
        // Same endpoint as the list; key 1 routes the response to the summary branch of load(),
        // parsed as RealNameAnalysisDataModel.
        HttpManager.request(1, "https://cloud.example/api/report/sm", RealNameAnalysisDataModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * 实名榜单
     */
    private void loadRealNameList(int scope) {
        showTip("正在加载", tvRealNameTitle);
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as strings; for example scope 2 and page 3 become "2" and "3".
        params.put("scope", scope + "");
        params.put("page", pageNum + "");
        HttpManager.request(2, "https://cloud.example/api/report/sm", RealNameAnalysisModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Runs for every response, success or not, so the spinner and loading indicator are
        // cleared before any early return.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        if (!result.success) {
            // A failed load-more steps pageNum back so the next scroll retries the same page: if
            // page 3 fails, pageNum returns to 2 and the next request asks for 3 again. Summary
            // failures and page-1 failures leave all state unchanged.
            if ((int) result.key == listRequestKey && pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            return;
        }
        switch ((int) result.key) {
            case 1:
                RealNameAnalysisDataModel realNameAnalysisDataModel = (RealNameAnalysisDataModel) result.data;
                if (!ObjectUtils.isEmpty(realNameAnalysisDataModel)) {
                    List<RealNameAnalysisDataModel.DataBean> data = realNameAnalysisDataModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        // Only the first element of the summary data is read.
                        RealNameAnalysisDataModel.DataBean dataBean = data.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            String wwjxms = dataBean.getWwjxms();
                            String ysmrs = dataBean.getYsmrs();
                            tvProjectAllNum.setText(wwjxms + "");
                            if (!ObjectUtils.isEmpty(ysmrs)) {
                                tvRealNum.setText(ysmrs + "");
                            }
                            // The four counts become the bars in this order and match the four
                            // labels below one to one, so both lists must keep the same length and
                            // order.
                            int xms0 = dataBean.getXms0();
                            int xms100 = dataBean.getXms100();
                            int xms300 = dataBean.getXms300();
                            int xms301 = dataBean.getXms301();
                            if (!ObjectUtils.isEmpty(histogramValues)) {
                                histogramValues.clear();
                            }
                            histogramValues.add(xms0);
                            histogramValues.add(xms100);
                            histogramValues.add(xms300);
                            histogramValues.add(xms301);
                            if (!ObjectUtils.isEmpty(rangeLabels)) {
                                rangeLabels.clear();
                            }
                            rangeLabels.add("     0");
                            rangeLabels.add("  1-100");
                            rangeLabels.add("101-300");
                            rangeLabels.add("   >300");
                            // Both lists are reused fields cleared above, so a repeated refresh
                            // redraws four bars instead of appending more.
                            histogramCharView.setData(histogramValues);
                            histogramCharView.setRangeX(rangeLabels);
                        }
                    }
                }
                break;
            case 2:
                RealNameAnalysisModel realNameAnalysisModel = (RealNameAnalysisModel) result.data;
                if (!ObjectUtils.isEmpty(realNameAnalysisModel)) {
                    List<RealNameAnalysisModel.DataBean> data = realNameAnalysisModel.getData();
                    // A null page becomes an empty list, so dataList.size() stays usable in the
                    // load-more listener.
                    dataList = data != null ? data : new ArrayList<RealNameAnalysisModel.DataBean>();
                    // Page 1 replaces all rows; later pages append and close the load-more footer.
                    if (pageNum == 1) {
                        displayedList.clear();

                        if (!ObjectUtils.isEmpty(dataList)) {
                            displayedList.addAll(dataList);
                        }

                        adapter.setNewData(displayedList);
                    } else {
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    }
                }
                break;
            default:
                break;
        }

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull spinner is hidden at once; progress is then shown by the showTip call in
            // loadRealNameList.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            loadSummary();
            loadRealNameList(selectedScope);
        }
    };

    private boolean canLoadMore = true;
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // If the last page received held fewer than pageSize (10) rows, paging stops without a
            // request; for example, 7 rows on page 2 means page 3 is never asked for. A full page
            // of 10 raises pageNum and fetches the next page.
            if (dataList.size() < pageSize) {
                adapter.loadMoreEnd();
            } else {
                if (canLoadMore) {
                    pageNum++;
                    loadRealNameList(selectedScope);
                } else {
                    canLoadMore = true;
                    ToastUtils.showToast("获取更多数据失败");
                    adapter.loadMoreFail();
                }
            }
        }
    };

}

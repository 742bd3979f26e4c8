/*
 * Shows a special-account analysis screen: a two-slice ring chart of not-arrived versus arrived
 * project counts with their total, a table of up to three processed/untreated rows, and a paged
 * wage list. lazyLoad, pull-to-refresh and a tap on the empty view each reset page to 1 and send
 * both the account request and the wage request; load-more sends only the wage request. Both
 * responses come back through load, which tells them apart by result.key. page is the state that
 * the wage request builder and load share, and load advances it after each wage page that had
 * rows.
 */
package com.valdedor.yunzhu.ui.fragment;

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
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.account.adapter.AccountWageAnalysisAdapter;
import com.valdedor.yunzhu.account.adapter.SpecialAccountAnalysisAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.SpecialAccountAnalysisModel;
import com.valdedor.yunzhu.model.account.AccountWageAnalysisModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;
import com.valdedor.yunzhu.views.RingMarkConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专户分析
 */
public class SpecialAccountAnalysisFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.csv_view)
    CircleStatisticalView csvView;
    @BindView(R.id.rv_special_account)
    RecyclerView rvSpecialAccount;
    @BindView(R.id.rv_wage_case)
    RecyclerView rvWageCase;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新
    @BindView(R.id.tv_all_project)
    AutoScaleTextView tvAllProject;//所有项目

    //====================请求标识=====================
    private final int requestTypeAccount = 1;
    /**
     * Both ids are given to HttpManager as the request key and come back as result.key, which load
     * switches on, so the two values must stay distinct.
     */
    private final int requestTypeWage = 2;

    private int analysisType;

    private SpecialAccountAnalysisAdapter specialAccountAdapter;
    private AccountWageAnalysisAdapter wageCaseAdapter;

    /**
     * Next wage page to ask for. It is reset to 1 before each full reload and incremented in load
     * only after a wage page with rows, so a failed page keeps the same number for the retry.
     */
    private int page = 1;
    /**
     * Compared only with the size of the first wage page to decide whether load-more stays open;
     * it is never sent with a request.
     */
    private int pageSize = 10;

    /**
     * Ring entries reused across responses; load clears and refills them so slices never pile up
     * from earlier loads.
     */
    List<RingMarkConfig> statisticalItems = new ArrayList<>();

    /**
     * Rows for specialAccountAdapter, emptied and rebuilt on each successful account response; it
     * holds at most three entries.
     */
    private List<SpecialAccountAnalysisModel.AnalysisData> analysisDataList = new ArrayList<>();
    private List<AccountWageAnalysisModel> accountWageList = new ArrayList<>();

    //--------------------------------------------------------
    //--------------- 初始化 --------------------------------
    //--------------------------------------------------------

    @Override
    public void initView() {
        super.initView();
        // A null arguments Bundle makes the next line throw NullPointerException; a missing key
        // yields 0.
        Bundle bundle = getArguments();
        analysisType = bundle.getInt("analysisType");
        //刷新control
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        rvSpecialAccount.setLayoutManager(new LinearLayoutManager(activity));
        rvWageCase.setLayoutManager(new LinearLayoutManager(activity));
        // Both adapters start with null data; rows arrive only through load.
        specialAccountAdapter = new SpecialAccountAnalysisAdapter(activity, null);
        rvSpecialAccount.setAdapter(specialAccountAdapter);

        wageCaseAdapter = new AccountWageAnalysisAdapter(activity, null);
        rvWageCase.setAdapter(wageCaseAdapter);
        //加载更多监听
        wageCaseAdapter.setOnLoadMoreListener(loadMoreListener, rvWageCase);

        // The empty-view style is picked from connectivity at this moment: 0 when connected, 1
        // when offline. load replaces it with style 2 after any failed request.
        if (NetworkUtils.isConnected()) {//判断网络
            View inflate = loadingHelper.createEmptyView(activity, 0);
            wageCaseAdapter.setEmptyView(inflate);
        } else {
            View inflate = loadingHelper.createEmptyView(activity, 1);
            wageCaseAdapter.setEmptyView(inflate);
        }
        // Tapping the empty view acts like pull-to-refresh: page goes back to 1 and both requests
        // are sent again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View mView) {
                page = 1;
                loadSpecialAccountData();
                loadWageCaseData();
            }
        });
    }

    /**
     * The first fetch happens here, not in initView. Both requests go out back to back and load
     * handles each one by its key, so neither depends on the other arriving first.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //显示数据
        page = 1;
        loadSpecialAccountData();
        loadWageCaseData();//加载工资数据
    }


    //--------------------------------------------------------     网络请求    --------------------------------------------------------
    //专户分析数据
    private void loadSpecialAccountData() {
        // The account report is sent with an empty parameter map, so page has no effect on it.
        Map<String, String> map = new HashMap<>();
        HttpManager.request(requestTypeAccount, "https://cloud.example/api/report/zh", SpecialAccountAnalysisModel.class)
                .putParams(map)
                .execute(this);
    }

    private void loadWageCaseData() {
        Map<String, String> map = new HashMap<>();
        // Only the wage report is paged; page goes out as a decimal string, e.g. "2" on the first
        // load-more after a full first page.
        map.put("page", page + "");
        HttpManager.request(requestTypeWage, "https://cloud.example/api/report/zhlsdt", AccountWageAnalysisModel.class)
                .isBindToLifecycle(true)
                .putParams(map)
                .execute(this);
    }

    //--------------------------------------------------------     数据刷新    --------------------------------------------------------
    /**
     * 数据加载监听
     */
    @Override
    public void load(LoadResult result) {
        // Runs first for every response of either request, so the refresh spinner stops even when
        // the request failed.
        mSwipeRefreshLayout.setRefreshing(false);
        // When success is false, the wage list's empty view changes to style 2, a failed wage page
        // marks load-more failed, and nothing from this response is applied.
        if (!result.success) {//判断网络
            View inflate = loadingHelper.createEmptyView(activity, 2);
            wageCaseAdapter.setEmptyView(inflate);
            if ((int) result.key == requestTypeWage) {
                wageCaseAdapter.loadMoreFail();
            }
            return;
        }
        int requestType = (int) result.key;
        switch (requestType) {
            case requestTypeAccount:
                SpecialAccountAnalysisModel accountModel = (SpecialAccountAnalysisModel) result.data;
                // Each early break leaves the chart, the total and the table showing whatever the
                // previous successful response set.
                if (ObjectUtils.isEmpty(accountModel)) break;
                List<SpecialAccountAnalysisModel.DataBean> analysisList = accountModel.getData();
                if (ObjectUtils.isEmpty(analysisList)) break;
                // Only the first element of the data list feeds the chart and the table; any
                // further elements are ignored.
                SpecialAccountAnalysisModel.DataBean dataBean = analysisList.get(0);
                if (ObjectUtils.isEmpty(dataBean)) break;
                //----------------专户到位占比----------------
                String notArrived = dataBean.getZjwdwxm();
                String arrived = dataBean.getZjydwxm();
                // The total is the sum of the two counts, and each share is its count over that
                // total, requested at scale 2. For counts "3" and "1" the total is 4 and the
                // shares are 0.75 and 0.25.
                BigDecimal allProject = AmountFormatter.add2(notArrived, arrived);
                BigDecimal bigDNA = AmountFormatter.divide2(notArrived, allProject.toPlainString(), 2);
                BigDecimal bigA = AmountFormatter.divide2(arrived, allProject.toPlainString(), 2);
                // setScale(2) without a rounding mode throws ArithmeticException if a nonzero
                // digit lies beyond two decimals, so these lines depend on divide2 returning at
                // most two decimals.
                float notArrivedFloat = bigDNA.setScale(2).floatValue();
                float arrivedFloat = bigA.setScale(2).floatValue();
                tvAllProject.setText(allProject.toPlainString() + "");
                //饼状图
                if (statisticalItems.size() > 0) {
                    statisticalItems.clear();
                }
                // Slot 0 is always the not-arrived slice in orange and slot 1 the arrived slice in
                // blue; nums, colors, names and percents are read by the same index and must keep
                // the same length.
                float[] nums = new float[]{notArrivedFloat, arrivedFloat};
                int[] colors = new int[]{Color.parseColor("#FF9000"), Color.parseColor("#588BF3")};
                String[] names = new String[]{notArrived, arrived};
                //设置百分比
                String multiplyNA = AmountFormatter.multiply2(notArrivedFloat + "", "100");
                String multiplyA = AmountFormatter.multiply2(arrivedFloat + "", "100");
                String[] percents = new String[]{"未到位:" + multiplyNA + "%", "已到位" + multiplyA + "%"};
                for (int n = 0; n < nums.length; n++) {
                    RingMarkConfig item = new RingMarkConfig();
                    // The share, between 0 and 1, is given as the slice's outer radius; the top
                    // label is the percent text and the bottom label is the raw count string.
                    item.setOuterRadius(nums[n]);
                    item.setColor(colors[n]);
                    item.setTopMarkText(percents[n]);//设置百分比
                    item.setBottomMarkText(names[n]);//设置名称
                    statisticalItems.add(item);
                }
                csvView.setUseAnimation(false);
                csvView.setStatisticalItems(statisticalItems);
                // The table list is emptied before the rows below are added, so no row from the
                // previous response survives.
                analysisDataList.clear();
                //----------------专户分析----------------
                //专户数量
                String specialProject = dataBean.getYkzhxm();//已开专户项目
                String noSpecialProject = dataBean.getWkzhxm();//未开专户项目
                // A row is added only when both of its values are non-empty, so the table holds
                // zero to three rows, always in the order projects, amount, total.
                if (!ObjectUtils.isEmpty(specialProject) && !ObjectUtils.isEmpty(noSpecialProject)) {
                    SpecialAccountAnalysisModel.AnalysisData data = new SpecialAccountAnalysisModel.AnalysisData();
                    data.setAccountName("专户项目");
                    data.setProcessed(specialProject + "");
                    data.setUntreated(noSpecialProject + "");
                    analysisDataList.add(data);
                }
                //专户金额
                String partNumber = dataBean.getZhsjje();
                String remainingNumber = dataBean.getZhwjje();
                if (!ObjectUtils.isEmpty(partNumber) && !ObjectUtils.isEmpty(remainingNumber)) {
                    SpecialAccountAnalysisModel.AnalysisData data = new SpecialAccountAnalysisModel.AnalysisData();
                    data.setAccountName("金额");
                    data.setProcessed(partNumber + "");
                    data.setUntreated(remainingNumber + "");
                    analysisDataList.add(data);
                }
                //合计
                String untreatHJ = dataBean.getWfhj();//未发放
                String processedHJ = dataBean.getYfhj();//已发放
                if (!ObjectUtils.isEmpty(untreatHJ) && !ObjectUtils.isEmpty(processedHJ)) {
                    SpecialAccountAnalysisModel.AnalysisData data = new SpecialAccountAnalysisModel.AnalysisData();
                    data.setAccountName("合计");
                    data.setUntreated(untreatHJ + "");
                    data.setProcessed(processedHJ + "");
                    analysisDataList.add(data);
                }
                specialAccountAdapter.setNewData(analysisDataList);//设置数据
                break;
            case requestTypeWage:
                AccountWageAnalysisModel model = (AccountWageAnalysisModel) result.data;
                if (ObjectUtils.isEmpty(model)) break;
                List<AccountWageAnalysisModel.DataBean> list = model.getData();
                // An empty wage page clears the list when it is page 1, so the empty view shows;
                // on any page it closes load-more and leaves page where it is.
                if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                    if (page == 1) {
                        wageCaseAdapter.setNewData(null);
                    }
                    wageCaseAdapter.loadMoreEnd();
                    break;
                }
                if (page == 1) {
                    // A first page replaces whatever the list showed before, e.g. after a
                    // pull-to-refresh.
                    wageCaseAdapter.getData().clear();
                    wageCaseAdapter.addData(list);
                    if (list.size() < pageSize) {//小于单页请求的数目
//                      第一：比如说下拉刷新，假设每页5条，返回了5条，说明可能还有数据，这里不做处理
//                      第二：有可能每页5条，结果只返回了2条，说明没数据了，那么就会调用loadMoreEnd()，footview就会显示"没有更多数据了"
                        wageCaseAdapter.loadMoreEnd(true);
                    } else {
                        // A full first page, e.g. 10 rows with pageSize 10, keeps load-more open
                        // so that reaching the end asks for page 2.
                        wageCaseAdapter.loadMoreComplete();
                    }
                } else {
                    // Later pages are appended and always reopen load-more, even with fewer than
                    // pageSize rows; the next request then gets an empty page and the branch above
                    // closes load-more.
                    wageCaseAdapter.addData(list);
                    wageCaseAdapter.loadMoreComplete();
                }
                // The only place page moves forward: after page 1 with rows it becomes 2, so the
                // next load-more sends "2".
                page++;
                break;
        }
    }


    //--------------------------------------------------------     刷新 & 加载更多    --------------------------------------------------------
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The spinner is hidden at once instead of waiting for the response; load calls
            // setRefreshing(false) again when the response arrives.
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadSpecialAccountData();
            loadWageCaseData();
        }
    };
    /**
     * 设置加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            // Asks only for the wage list, using page as load last left it.
            loadWageCaseData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_account_analysis;
    }
}

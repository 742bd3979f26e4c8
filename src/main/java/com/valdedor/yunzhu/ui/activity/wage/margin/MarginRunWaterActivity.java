/*
 * Shows guarantee details in one of two modes, chosen by the marginType extra. Mode 1 lists the
 * transactions for the guarantee_id extra under a project summary header; mode 2 lists companies
 * and shows a search icon. load() builds only the adapter for the chosen mode and requests its
 * first page, then requests the detail summary. Results return through load(LoadResult): key 1
 * fills the summary, key 2 the transaction list and key 3 the company list. The page field is
 * shared by both lists, and refresh and load-more use marginType to pick the matching request.
 * Tapping a row opens a details screen chosen by mode.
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
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MarginCompanyAdapter;
import com.valdedor.yunzhu.adapter.MarginRunWaterAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.MarginCompanyModel;
import com.valdedor.yunzhu.model.money.MarginRunWaterListModel;
import com.valdedor.yunzhu.model.money.MarginRunWaterModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保证金流水
 */

public class MarginRunWaterActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_base_right_add)
    ImageView imgBaseRightSearch;

    @BindView(R.id.ll_project_name)
    LinearLayout ll_project_name;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_remaining_amount)
    TextView tvRemainingAmount;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_margin)
    RecyclerView mRecyclerView;

    private MarginRunWaterAdapter runWaterAdapter;
    private MarginCompanyAdapter companyAdapter;
    //保证金type
    private final int typeRunWater = 1;
    /**
     * Mode values compared with the marginType extra; 1 is what MarginEnquiryActivity sends, and
     * it is also the default when the extra is absent.
     */
    private final int typeQuery = 2;
    private final int typeCompany = 3;

    /**
     * Read once in load() and used by every later switch; a value other than 1 or 2 creates no
     * adapter and sends no list request.
     */
    private int marginType;
    /**
     * Posted as guarantee_id by the mode 1 detail and transaction-list requests; mode 2 reads it
     * but never sends it.
     */
    private String guaranteeId;

    /**
     * Next page to request for whichever list is active. Setup and refresh reset it to 1, and only
     * a non-empty list response advances it.
     */
    private int page = 1;
    /**
     * Compared with the size of a first-page response to decide whether more pages may follow; it
     * is not sent to the server.
     */
    private int pageSize = 10;


    @Override
    public int getLayoutId() {
        return R.layout.activity_margin_run_water;
    }

    @Override
    public void load() {
        guaranteeId = getIntent().getStringExtra("guarantee_id");
        // Defaults to 1, the transaction-list mode, when the extra is missing.
        marginType = getIntent().getIntExtra("marginType", 1);

        //设置刷新控件颜色
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //设置展示样式，这里是线性展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Only one of the two adapters is created and the other stays null; initItemClicks()
        // checks for null so it registers only on the one that exists.
        switch (marginType) {
            case typeRunWater:
                baseTitleTv.setText("保证金流水");
                // Transaction mode hides the search icon and shows the project summary row.
                imgBaseRightSearch.setVisibility(View.GONE);
                ll_project_name.setVisibility(View.VISIBLE);

                runWaterAdapter = new MarginRunWaterAdapter(null);
                mRecyclerView.setAdapter(runWaterAdapter);
                runWaterAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

                //请求首页
                page = 1;
                requestRunWaterList();
                break;

            case typeQuery:
                // Company mode shows the search icon and hides the project summary row.
                imgBaseRightSearch.setVisibility(View.VISIBLE);
                imgBaseRightSearch.setImageResource(R.mipmap.nav_search);

                ll_project_name.setVisibility(View.GONE);
                baseTitleTv.setText("保证金查询");

                companyAdapter = new MarginCompanyAdapter(null);
                mRecyclerView.setAdapter(companyAdapter);
                companyAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

                //请求首页
                page = 1;
                requestCompanyList();
                break;
        }

        //获取详情
        requestDetail();
        //点击事件
        initItemClicks();
    }


    /**
     * Back finishes the screen; the right icon, visible only in company mode, opens search.
     */
    @OnClick({R.id.base_back_img, R.id.img_base_right_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;

            case R.id.img_base_right_add:
                //保证金查询搜索
                Bundle bundle = new Bundle();
                // SearchActivity receives the company model and adapter classes, search type 14
                // and a hint, packed under the extra key search_bun.
                bundle.putSerializable("search_class", MarginCompanyModel.class);
                bundle.putInt("search_type", 14);
                bundle.putSerializable("search_adapter", MarginCompanyAdapter.class);
                bundle.putString("search_hint", "搜索");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    /**
     * Has to run after load() picks the adapter, because it registers only on the adapter that is
     * not null.
     */
    private void initItemClicks() {
        if (runWaterAdapter != null) {
            runWaterAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    MarginRunWaterModel.DataBean dataBean = runWaterAdapter.getData().get(i);
                    // A null row is skipped, so tapping it opens nothing.
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String detail_id = dataBean.getId();

                        Intent intent = new Intent();
                        // Transaction rows open MarginRunWaterDetailsActivity, and company rows
                        // below open MarginRunWaterDetailsActivity2; both pass the row id as
                        // detail_id.
                        intent.setClass(activity, MarginRunWaterDetailsActivity.class);
                        intent.putExtra("detail_id", detail_id);
                        startActivity(intent);
                    }
                }
            });
        }

        if (companyAdapter != null) {
            companyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    MarginCompanyModel.DataBean dataBean = companyAdapter.getData().get(i);

                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String detail_id = dataBean.getId();

                        Intent intent = new Intent();
                        intent.setClass(activity, MarginRunWaterDetailsActivity2.class);
                        //详情ID
                        intent.putExtra("detail_id", detail_id);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Fetches the summary shown above the list under key 1. Mode 1 posts guarantee_id to one
     * endpoint, mode 2 posts no parameters to another, and both responses are parsed as
     * MarginRunWaterListModel.
     */
    private void requestDetail() {
        Map<String, String> map = new HashMap<>();
        String url = "";
        switch (marginType) {
            case typeRunWater:
                //划款流水
                url = "https://backend.example/api/guarantee";
                map.put("guarantee_id", guaranteeId + "");
                break;

            case typeQuery:
                //工程保证金详情
                url = "https://backend.example/api/margin";
                break;
        }

        HttpManager.request(1, RequestOptions.HttpMethod.Post,
                    url,
                    MarginRunWaterListModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * 请求流水列表
     */
    private void requestRunWaterList() {
        // Posts the current page and guarantee_id under key 2; the string concatenation sends the
        // text "null" when the extra was missing.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("guarantee_id", guaranteeId + "");

        HttpManager.request(2, RequestOptions.HttpMethod.Post,
                    "https://backend.example/api/guarantee/detail/list",
                    MarginRunWaterModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * 请求查询列表
     */
    private void requestCompanyList() {
        // Posts only the current page under key 3; no guarantee id is sent.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");

        HttpManager.request(3, RequestOptions.HttpMethod.Post,
                    "https://backend.example/api/margin/list",
                    MarginCompanyModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * Handles the detail request (key 1) as well as whichever list request is active (key 2 or 3).
     */
    @Override
    public void load(LoadResult result) {
        // The refresh indicator is stopped first, so it clears on failure too.
        mSwipeRefreshLayout.setRefreshing(false);

        if (!result.success) {
            // A failed list request marks its load-more footer as failed and leaves page
            // unchanged, so a retry asks for the same page; a failed detail request changes
            // nothing on screen.
            if ((int) result.key == 2) {
                runWaterAdapter.loadMoreFail();
            } else if ((int) result.key == 3) {
                companyAdapter.loadMoreFail();
            }
            return;
        }
        switch ((int) result.key) {
            case 1:
                MarginRunWaterListModel runWaterListModel = (MarginRunWaterListModel) result.data;
                if (!ObjectUtils.isEmpty(runWaterListModel)) {
                    MarginRunWaterListModel.DataBean dataBean = runWaterListModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        // Amounts arrive as strings: surplus fills the remaining amount, paid
                        // fills the paid total, and refund fills the returned amount.
                        String project_name = dataBean.getProject_name();
                        String paid = dataBean.getPaid();
                        String remaining_amount = dataBean.getSurplus();
                        String return_num = dataBean.getRefund();

                        // Each field is set only when it is non-empty, so an empty value keeps
                        // whatever text the layout already shows.
                        if(!ObjectUtils.isEmpty(project_name)){
                            tvProjectName.setText(project_name);
                        }
                        if(!ObjectUtils.isEmpty(remaining_amount)){
                            tvRemainingAmount.setText(AmountFormatter.formatMoney(remaining_amount));
                        }
                        // The font is applied whether or not the amount was set.
                        tvRemainingAmount.setTypeface(FontLoader.loadDinFont(activity));

                        if(!ObjectUtils.isEmpty(paid)){
                            tvPayTotal.setText(AmountFormatter.formatMoney(paid));
                        }
                        tvPayTotal.setTypeface(FontLoader.loadDinFont(activity));

                        if(!ObjectUtils.isEmpty(return_num)){
                            tvReturnNum.setText(AmountFormatter.formatMoney(return_num));
                        }
                        tvReturnNum.setTypeface(FontLoader.loadDinFont(activity));
                    }
                }
                break;
            case 2:
                MarginRunWaterModel marginRunWaterModel = (MarginRunWaterModel) result.data;
                if (!ObjectUtils.isEmpty(marginRunWaterModel)) {
                    //设置数据
                    List<MarginRunWaterModel.DataBean> list = marginRunWaterModel.getData();
                    // Empty list: page stays the same and the adapter gets loadMoreEnd(). On page 1 it is
                    // also given setNewData(null).
                    if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                        if (page == 1) {
                            runWaterAdapter.setNewData(null);
                        }
                        runWaterAdapter.loadMoreEnd();
                    } else {
                        // First page: old rows are cleared before adding. With pageSize 10, 4 rows
                        // take loadMoreEnd(true) and 10 rows take loadMoreComplete(). Later pages always take loadMoreComplete().
                        if (page == 1) {
                            runWaterAdapter.getData().clear();
                            runWaterAdapter.addData(list);
                            if (list.size() < pageSize) {
                                runWaterAdapter.loadMoreEnd(true);
                            } else {
                                runWaterAdapter.loadMoreComplete();
                            }
                        } else {
                            runWaterAdapter.addData(list);
                            runWaterAdapter.loadMoreComplete();
                        }
                        // Advancing only here means an empty or failed response keeps the next
                        // load-more on the same page.
                        page++;
                    }
                }
                break;

            case 3:
                MarginCompanyModel companyModel = (MarginCompanyModel) result.data;
                if (!ObjectUtils.isEmpty(companyModel)) {
                    //设置数据
                    List<MarginCompanyModel.DataBean> list = companyModel.getData();
                    // Same paging rules as the transaction list: an empty first page clears the
                    // rows, an empty later page keeps them, and loadMoreEnd() stops further
                    // load-more.
                    if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                        if (page == 1) {
                            companyAdapter.setNewData(null);
                        }
                        companyAdapter.loadMoreEnd();
                    } else {
                        if (page == 1) {
                            companyAdapter.getData().clear();
                            companyAdapter.addData(list);
                            // With pageSize 10, a first page of 6 companies calls
                            // loadMoreEnd(true), while a first page of 10 calls loadMoreComplete()
                            // and leaves load-more on.
                            if (list.size() < pageSize) {
                                companyAdapter.loadMoreEnd(true);
                            } else {
                                companyAdapter.loadMoreComplete();
                            }
                        } else {
                            companyAdapter.addData(list);
                            companyAdapter.loadMoreComplete();
                        }
                        page++;
                    }
                }
                break;
        }
    }


    /***
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh restarts the active list at page 1; the detail summary is not requested
            // again.
            page = 1;
            switch (marginType) {
                case typeRunWater:
                    requestRunWaterList();
                    break;
                case typeQuery:
                    requestCompanyList();
                    break;
            }
        }
    };

    /**
     * 加载更多
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses page as the last non-empty response left it, so once page 1 has arrived this
            // requests page 2.
            switch (marginType) {
                case typeRunWater:
                    requestRunWaterList();
                    break;
                case typeQuery:
                    requestCompanyList();
                    break;
            }
        }
    };
}

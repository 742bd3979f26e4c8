/*
 * Shows one special account's header fields and a paged list of its detail lines, based on the
 * account row passed in by the list screen. load() reads that row from the intent bundle, takes
 * its project id, fills the header, sets up refresh and load-more, and requests page 1.
 * requestDetails() posts the project id with the current pageIndex. load(LoadResult) then fills or
 * appends rows and advances pageIndex. Tapping a detail row opens a further details screen, keyed
 * by that row's id.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions.HttpMethod;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.AccountDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.SpecialAccountDetails;
import com.valdedor.yunzhu.model.SpecialAccountListModel;
import com.valdedor.yunzhu.model.account.AccountDetailsModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专户明细列表
 */
public class SpecialAccountListDetailsActivity extends BaseActivity implements DataLoader {
    private TitleBarHelper titleBar;

    @BindView(R.id.rlv_account_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_al_name)
    TextView mTvName;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.tv_al_account)
    TextView mTvAccount;
    @BindView(R.id.tv_al_balabce)
    TextView mTvBalabce;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Bundle intentBundle;
    private AccountDetailsAdapter detailsAdapter;
    private List<String> dataList;
    /**
     * Taken from the passed row's getXm_id() and sent as xm_id with every page request.
     */
    private int project_id;
    /**
     * pageIndex is set to 1 in load(). As in the list screen, it advances only after a non-empty
     * page. pageSize is only compared with a returned first page and is never sent.
     */
    private int pageIndex, pageSize = 10;
    /**
     * The row passed from the list screen. It supplies both the header text and project_id.
     */
    private SpecialAccountListModel.DataBean accountData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list_details;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return).
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setTitleText("专户明细");
        // If the "special_account_bun" extra or its "special_account" entry is missing, the next
        // lines throw a NullPointerException before any view is set up.
        intentBundle = getIntent().getBundleExtra("special_account_bun");
        accountData = (SpecialAccountListModel.DataBean) intentBundle.getSerializable("special_account");
        project_id = accountData.getXm_id();
        // Set here because the field's default is 0, and the callback treats page 1 as the first
        // page.
        pageIndex = 1;
        // The header is filled once from the passed row and is not refreshed by the detail
        // requests.
        bindHeader();
        //下拉刷新设置
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataList = new ArrayList<>();
        detailsAdapter = new AccountDetailsAdapter(null);
        mRecyclerView.setAdapter(detailsAdapter);
        //加载更多
        detailsAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        setItemListeners();
        requestDetails();
    }

    /**
     * Posts xm_id and page under request key 1, and the response returns to load(LoadResult) on
     * this activity.
     */
    private void requestDetails() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("xm_id", "" + project_id);
        map.put("page", "" + pageIndex);
        HttpManager.request(1, HttpMethod.Post, "https://app-backend.example/api/special_line/list", SpecialAccountDetails.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // Results not flagged success are dropped and the empty view is left unchanged, unlike
        // in the list screen.
        if (!result.success) {
            // Only a later page reports loadMoreFail(). The result's key is not checked, and
            // pageIndex stays put so the next load-more retries the same page.
            if (pageIndex > 1) detailsAdapter.loadMoreFail();
            return;
        } else {
            if ((int) result.key == 1) {
                SpecialAccountDetails data = (SpecialAccountDetails) result.data;
                if (ObjectUtils.isEmpty(data)) return;
                // The response's rows are AccountDetailsModel.DataBean.DetailsBean items, the same
                // type the row click handler casts to.
                List<AccountDetailsModel.DataBean.DetailsBean> beanList = data.getData();
                if (ObjectUtils.isEmpty(beanList) || beanList.size() <= 0) {
                    // An empty page clears the rows only on page 1, and it always stops paging
                    // without advancing pageIndex.
                    if (pageIndex == 1) detailsAdapter.setNewData(null);
                    detailsAdapter.loadMoreEnd();
                    return;
                }
                // Page 1 clears the old rows before adding. Fewer than 10 rows takes loadMoreEnd(true), and
                // exactly 10 rows takes loadMoreComplete().
                if (pageIndex == 1) {
                    detailsAdapter.getData().clear();
                    detailsAdapter.addData(beanList);
                    if (beanList.size() < pageSize) {
                        detailsAdapter.loadMoreEnd(true);
                    } else {
                        detailsAdapter.loadMoreComplete();
                    }
                } else {
                    detailsAdapter.addData(beanList);
                    detailsAdapter.loadMoreComplete();
                }
                // For example, a page 1 of 10 rows moves pageIndex to 2, so the next load-more
                // posts page=2 for the same xm_id.
                pageIndex++;
            }
        }
    }

    private void setItemListeners() {
        detailsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                AccountDetailsModel.DataBean.DetailsBean bean = (AccountDetailsModel.DataBean.DetailsBean) adapter.getData().get(position);
                // Only the tapped row's id is passed, as a string under "id" in the "account_bun"
                // bundle.
                bundle.putString("id", bean.getId() + "");
                ActivityLauncher.startActivityWithExtra(activity, SpecialAccountDetailsActivity.class, "account_bun", bundle);
            }
        });
    }

    /**
     * Each header field is set only when the row's value is non-empty, so otherwise the layout's
     * own text stays. The balance is formatted with AmountFormatter.formatMoney and prefixed with
     * "¥".
     */
    private void bindHeader() {
        if (!ObjectUtils.isEmpty(accountData.getName())) mTvName.setText(accountData.getName());
        String khx_name = accountData.getKhx_name();
        if (!ObjectUtils.isEmpty(khx_name)) tv_open_bank.setText(khx_name);
        if (!ObjectUtils.isEmpty(accountData.getZhzh())) mTvAccount.setText(accountData.getZhzh());
        if (!ObjectUtils.isEmpty(accountData.getZhye()))
            mTvBalabce.setText("¥" + AmountFormatter.formatMoney(accountData.getZhye()));
    }

    /**
     * Load-more sends the current pageIndex unchanged, because the callback has already advanced
     * it after the last non-empty page.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            //分页请求
            requestDetails();
        }
    };

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            requestDetails();
        }
    };
}

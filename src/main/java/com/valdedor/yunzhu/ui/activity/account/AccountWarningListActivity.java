/*
 * Shows a paged list of special-account warnings of one kind, chosen by the AccountStateType
 * extra, and pops up a list of records for one account. load() picks the title, the adapter and
 * the record limit from that kind, then wires refresh, load-more and retry, and all three go
 * through loadAccounts. loadAccounts and loadRecords both pass this activity as the callback, and
 * load(LoadResult) tells their results apart by key: 1 for the list and recordRequestId for
 * records. currentPage is the shared paging cursor: refresh and retry reset it to 1, and it
 * advances only after a non-empty page arrives.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.LaunchHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.account.adapter.AccountBalanceWarningAdapter;
import com.valdedor.yunzhu.account.adapter.AccountWarningListAdapter;
import com.valdedor.yunzhu.account.adapter.AccountWarningRecordAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.account.AccountWarningListModel;
import com.valdedor.yunzhu.model.account.AccountWarningRecordModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 账户预警
 **/
public class AccountWarningListActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebar_iv_left;
    @BindView(R.id.titlebar_tv)
    TextView base_title_tv;
    @BindView(R.id.img_titlebar_search)
    ImageView img_titlebar_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity) RecyclerView mRecyclerView;

    /**
     * Declared as the base type because the concrete adapter class depends on accountType; load()
     * assigns it before the list, the listeners or any result handler use it.
     */
    private BaseQuickAdapter adapter; // 账户预警
    private AccountWarningRecordAdapter recordAdapter; // 预警记录
    private PopupWindow recordPopup;
    /**
     * Page numbers start at 1. Comparing currentPage with this value tells a fresh load from a
     * load-more in load(LoadResult).
     */
    private final int pageNumberStart = 1; // 起始页
    /**
     * Key sent with the record request so that its result lands in the record branch of
     * load(LoadResult); list requests use key 1.
     */
    private final int recordRequestId = 2; // 请求ID
    private int currentPage = 1;
    /**
     * Used only to find the last page: a first page with fewer items than this ends load-more at
     * once.
     */
    private int pageSize = 10 ;
    /**
     * Sent as "limit" with the record request. load() sets it to 10 for balance and 3 for not_pay,
     * and not_open keeps this starting value of 10.
     */
    private int recordLimit = 10;
    private String accountType;
    private List<AccountWarningListModel.DataBean> accountList = new ArrayList<>();
    /**
     * Backs the record popup's adapter. It is cleared on each record result, so the popup shows
     * only the latest account's records.
     */
    private List<AccountWarningRecordModel.DataBean> recordList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        // The activity must be started with extras that hold AccountStateType; its value selects
        // the title, the adapter and the record limit below, and it is also sent as the list's
        // state filter.
        accountType=getIntent().getExtras().getString("AccountStateType");


        //初始化标题栏
        switch (accountType){
            case "balance":
                base_title_tv.setText("专户余额预警");
                recordLimit=10;
                adapter=new AccountBalanceWarningAdapter(null);
                break;
            case "not_open":
                base_title_tv.setText("未开专户预警");
                adapter=new AccountWarningListAdapter(null);
                break;
            case "not_pay":
                base_title_tv.setText("专户未打款预警");
                adapter=new AccountBalanceWarningAdapter(null);
                recordLimit = 3;
                break;
        }
        titlebar_iv_left.setVisibility(View.VISIBLE);
        titlebar_iv_left.setImageResource(R.mipmap.nav_return);
        img_titlebar_search.setVisibility(View.VISIBLE);
        img_titlebar_search.setImageResource(R.mipmap.nav_search);
        // The in-page search bar stays hidden; searching happens in SearchActivity, which the
        // title bar search icon opens.
        ll_search.setVisibility(View.GONE);

        //初始化下拉刷新
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // Load-more calls loadAccounts with currentPage as it stands, and load(LoadResult) has
        // already moved it past the last page received.
        adapter.setOnLoadMoreListener(loadMoreListener,mRecyclerView);
        //显示空页面
        if (!NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity,1);
            adapter.setEmptyView(emptyView);
        }

        // Tapping the empty or error view restarts loading from the first page.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                currentPage=1;
                loadAccounts();
            }
        });

        currentPage=1;
        loadAccounts();
        setupAdapterListeners();
    }

    @OnClick({R.id.img_titlebar_search,R.id.titlebar_iv_left})
    public void onViewClicked(View view) {

        // Clicks are ignored while isClickAllowed returns false; the row click handler applies the
        // same check.
        if (!isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.img_titlebar_search:

                // The search screen gets the model class, search_type 21, the accountType as "id"
                // and an adapter class. The adapter choice mirrors load(): not_open maps to
                // AccountWarningListAdapter, and balance and not_pay map to
                // AccountBalanceWarningAdapter.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", AccountWarningListModel.class);
                bundle.putInt("search_type", 21);
                switch (accountType){
                    case "not_open":
                        bundle.putSerializable("search_adapter", AccountWarningListAdapter.class);//search_adapter
                        break;
                    case "balance":
                    case "not_pay":
                        bundle.putSerializable("search_adapter", AccountBalanceWarningAdapter.class);//search_adapter
                        break;
                }
                bundle.putString("search_hint", "搜索项目名称");
                bundle.putString("id",accountType);

                LaunchHelper.launch(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    // 设置适配器监听
    private void setupAdapterListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAllowed()) return;
                Bundle bundle = new Bundle();
                // Rows are cast to AccountWarningListModel.DataBean whichever adapter is in use.
                // The row's id, sequence number and batch-punch flag are passed to
                // ProjectDetailsActivity.
                AccountWarningListModel.DataBean model = (AccountWarningListModel.DataBean) adapter.getData().get(position);

                bundle.putInt("project_id",model.getId());
                bundle.putString("project_number", model.getSeq_no());
                bundle.putInt("is_batch_punch", model.getIs_batch_punch());

                LaunchHelper.launch(activity, ProjectDetailsActivity.class, "project_bun", bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // Only the record button inside a row reacts here, and a row without a zh_id sends
                // no request.
                if (view.getId() ==R.id.tv_special_record) {
                    AccountWarningListModel.DataBean dataBean = (AccountWarningListModel.DataBean) adapter.getData().get(position);
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String zh_id = dataBean.getZh_id();
                        if (!ObjectUtils.isEmpty(zh_id)) {
                            loadRecords(zh_id);
                        }
                    }
                }

            }
        });
    }

    //下拉刷新监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once; showLoading in loadAccounts shows progress
            // instead.
            mSwipeRefreshLayout.setRefreshing(false);
            currentPage = pageNumberStart;
            loadAccounts();
        }
    };

    //加载更多监听
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // There is no page reset here, because currentPage already points at the next page
            // after the last successful load.
            loadAccounts();
        }
    };

    //请求网络加载账户预警列表
    private void loadAccounts(){
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Example: after two full pages of 10, currentPage is 3, so this request sends page=3 and
        // state=accountType.
        map.put("page", "" + currentPage);
        map.put("state", ""+accountType);

        HttpManager
                .request(1, "https://cloud.example/api/alarm/special/list", AccountWarningListModel.class)
                .putParams(map)
                .isBindToLifecycle(false)
                .execute(this);
    }

    //请求网络加载专户预警记录
    private void loadRecords(String zh_id) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("zh_id", "" + zh_id);
        map.put("limit", "" + recordLimit);

        // Only not_pay adds detail_type=r. balance and not_open send just zh_id and limit.
        switch (accountType) {
            case "not_pay":
                map.put("detail_type", "r");
                break;
        }

        HttpManager
                .request(recordRequestId, "https://cloud.example/api/alarm/special/detail", AccountWarningRecordModel.class)
                .putParams(map)
                .isBindToLifecycle(false)
                .execute(this);
    }

    @Override
    public void load(LoadResult data) {

        // Both request kinds end here, so the loading and refresh indicators are cleared for
        // either one.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        // Any result with success false is handled as a server or network failure. The error
        // view is set, and neither currentPage nor the list changes.
        if (!data.success) {
            //服务器或网络错误
            View errorView = loadingHelper.createEmptyView(activity,2);
            adapter.setEmptyView(errorView);
            // A failed load-more (key 1 past the first page) marks the load-more footer as failed.
            // A failed first page shows only the error view.
            if ((int) data.key == 1 && currentPage != pageNumberStart) adapter.loadMoreFail();
            return;
        }

        switch ((int) data.key) {
            case 1:
                AccountWarningListModel warningListModel = (AccountWarningListModel)data.data;
                if (!ObjectUtils.isEmpty(warningListModel)) {
                    List<AccountWarningListModel.DataBean> dataBeans = warningListModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans) && dataBeans.size() > 0) {
                        // Example: a first page of 7 items is under pageSize 10, so load-more ends
                        // and currentPage becomes 2. A first page of 10 keeps load-more open, and
                        // the next request asks for page 2.
                        if (currentPage == pageNumberStart) {
                            // Clearing before adding makes a refresh or a retry replace the rows
                            // instead of appending to them.
                            adapter.getData().clear();
                            adapter.addData(dataBeans);
                            if (dataBeans.size() < pageSize) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(dataBeans);
                            adapter.loadMoreComplete();
                        }
                        // Advanced only after a non-empty page, so an empty or failed response
                        // leaves the next request on the same page.
                        currentPage++;
                    } else {
                        //无更多数据
                        if (currentPage == pageNumberStart) adapter.setNewData(null);
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A null model clears the list and shows a fresh empty view.
                    adapter.setNewData(null);
                    View emptyView = loadingHelper.createEmptyView(activity,0);
                    adapter.setEmptyView(emptyView);
                }
                break;

            case recordRequestId: //预警记录
                AccountWarningRecordModel recordModel = (AccountWarningRecordModel)data.data;
                // Cleared before the result is checked, so an empty response leaves no old records
                // behind. The popup opens only when at least one record arrived; otherwise a toast
                // is shown.
                recordList.clear();
                if (!ObjectUtils.isEmpty(recordModel)) {
                    List<AccountWarningRecordModel.DataBean> dataBeans = recordModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        recordList.addAll(dataBeans);
                        showRecordPopup();
                    } else {
                        ToastUtils.showToast("暂无记录");
                    }
                } else {
                    ToastUtils.showToast("暂无记录");
                }

                break;
        }
    }

    private void showRecordPopup() {
        // Each record result builds a new full-screen popup and a new adapter, both over the
        // shared recordList.
        View inflateView = LayoutInflater.from(activity).inflate(R.layout.dialog_account_waring_record, null);

        // The overrides dim the activity window to alpha 0.3 while the popup is shown and restore
        // it to 1 in dismiss(), so every way of closing the popup undoes the dimming.
        // showAsDropDown is used below, so the dimming is also set directly before showing.
        recordPopup = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(AccountWarningListActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                loadingHelper.setWindowAlpha(AccountWarningListActivity.this, 1f);
            }
        };
        recordPopup.setFocusable(true);
        recordPopup.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        recordPopup.setBackgroundDrawable(new BitmapDrawable());

        recordPopup.setOutsideTouchable(true);
        //进行控件相关的操作
        TextView tv_title = inflateView.findViewById(R.id.tv_title);
        ImageView img_close = inflateView.findViewById(R.id.img_close);
        TextView tv_know = inflateView.findViewById(R.id.tv_know);

        RecyclerView rv_record = inflateView.findViewById(R.id.rv_record);
        rv_record.setLayoutManager(new LinearLayoutManager(activity));
        rv_record.setHasFixedSize(true);
        rv_record.setItemAnimator(new DefaultItemAnimator());

        if (!recordPopup.isShowing()) {
            loadingHelper.setWindowAlpha(AccountWarningListActivity.this, 0.3f);
            // Anchored below the title text view.
            recordPopup.showAsDropDown(base_title_tv);
        } else {
            recordPopup.dismiss();
        }
        recordAdapter = new AccountWarningRecordAdapter(activity, recordList);
        rv_record.setAdapter(recordAdapter);

        // The close icon and the confirm text both call dismiss(), so both restore the window
        // alpha.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPopup.dismiss();
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPopup.dismiss();
            }
        });

        recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}

/*
 * Shows certificates as a paged, pull-to-refresh list. load sets up the title bar, the adapter and
 * its listeners, then fetches page 1. loadData sends the current pageNum, and the load(LoadResult)
 * callback fills or appends rows, advances pageNum and picks the empty view. pageNum and
 * emptyState are shared by the refresh, load-more and empty-view listeners and by the callback, so
 * every path that restarts the list sets pageNum to 1 before it calls loadData. Only a userType of
 * 3 gets the add button, and only then does a click on an empty list open the add screen.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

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
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.certificate.MyCertificateAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.certificate.CertificateListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataLoader so that builder.execute(this) delivers each reply to load(LoadResult).
 */
public class MyCertificateActivity extends BaseActivity implements DataLoader {


    /**
     * The bound fields stay package-private because MyCertificateActivity_ViewBinding assigns them
     * directly; making them private would stop that class compiling.
     */
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;          //搜索框
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private MyCertificateAdapter adapter;
    /**
     * Read from prefs in load; 3 enables adding certificates, and any other value, including the
     * default 0, hides it.
     */
    private int userType;
    /**
     * Page to request next; starts at 1 and moves up by one only after a page that returns rows.
     */
    private int pageNum = 1;
    /**
     * Not sent to the server; it is only compared with the size of page 1 to decide whether more
     * pages may follow.
     */
    private int pageSize = 10;

    private final int defaultState = 1;
    /**
     * Selects which empty view is built and what a click on it does: 0 or 1 at startup by network
     * state, 2 after a failed request, and 0 or 5 for an empty list by userType. Only 5 turns an
     * empty-view click into opening AddCertificateActivity.
     */
    private int emptyState = 0;


    /**
     * Pull-to-refresh restarts from page 1, so the callback clears old rows instead of appending
     * to them.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {//刷新数据
            pageNum = 1;
            loadData();
        }
    };
    /**
     * Load-more leaves pageNum as the callback set it, so it asks for the page after the last one
     * that returned rows.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {

        titlebarTv.setText("我的证书");
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);

        tvRight.setText("添加");
        llSearch.setVisibility(View.GONE);

        userType = prefs.getInt("userType", 0);
        if (userType != 3) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }


        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Starts with no data; rows arrive only through load(LoadResult).
        adapter = new MyCertificateAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The empty view is chosen before the first request so the list has one from the start;
        // emptyState 1 is used when NetworkUtils reports no connection.
        if (NetworkUtils.isConnected()) {
            emptyState = 0;
            View emptyView = loadingHelper.createEmptyView(activity, emptyState);
            adapter.setEmptyView(emptyView);
        } else {
            emptyState = 1;
            View emptyView = loadingHelper.createEmptyView(activity, emptyState);
            adapter.setEmptyView(emptyView);
        }

        //设置空布局点击监听事件
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                // With emptyState 5 the click opens the add screen; any other state retries from
                // page 1.
                if (emptyState == 5) {
                    ActivityLauncher.startActivity(activity, AddCertificateActivity.class);
                } else {
                    pageNum = 1;
                    loadData();
                }

            }
        });

        // Must run after the adapter is created, because initListener registers on it.
        initListener();


        // First fetch; pageNum is reset so the callback handles the reply as page 1.
        pageNum = 1;
        loadData();

    }

    @OnClick({R.id.titlebar_iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes the screen and the right text opens AddCertificateActivity; that text is
        // hidden unless userType is 3.
        if(id != R.id.titlebar_iv_left){
            if(id == R.id.tv_right){//新增证书
                ActivityLauncher.startActivity(activity, AddCertificateActivity.class);
            }
        }else{
            finish();
        }
    }

    private void initListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's own adapter field by position and passes its
                // id as the migrantId extra.
                CertificateListModel.DataBean item = MyCertificateActivity.this.adapter.getData().get(position);

                Intent intent = new Intent();
                intent.setClass(activity, MyCertificateDetailsActivity.class);
                intent.putExtra("migrantId", item.getId());
                startActivity(intent);
            }
        });

    }

    private void loadData() {
        // Skips the loading indicator while the activity is finishing; load(LoadResult) calls
        // dismissLoading either way.
        if (!isFinishing()) {
            showLoading();
        }
        Map<String,String> params=new HashMap<>();
        // Only the page number goes to the server; the 1 passed to request below is the value
        // load(LoadResult) compares loadId against.
        params.put("page", pageNum + "");

        RequestBuilder builder = HttpManager.
                request(1, "https://api.example/api/project/worker/list",
                        CertificateListModel.class).putParams(params);
        builder.execute(MyCertificateActivity.this);


    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // Stops the refresh spinner for every reply, successful or not.
        mSwipeRefreshLayout.setRefreshing(false);
        int loadId = (int) result.key;
        // A result with success false swaps in empty view 2 and, for a later page, ends the
        // load-more as failed. Rows and pageNum stay as they were.
        if (!result.success) {
            emptyState = 2;
            View emptyView = loadingHelper.createEmptyView(activity, emptyState);
            adapter.setEmptyView(emptyView);
            if (pageNum > 1) {
                adapter.loadMoreFail();
            }
            return;
        }

        if (loadId == 1) {           //证书列表
            CertificateListModel data = (CertificateListModel) result.data;
            if (!ObjectUtils.isEmpty(data)) {
                List<CertificateListModel.DataBean> list = data.getData();
                if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                    // Example: page 1 with 10 rows calls loadMoreComplete and pageNum becomes 2;
                    // page 1 with 7 rows is below pageSize, so loadMoreEnd(true) ends paging,
                    // though pageNum still becomes 2.
                    if (pageNum == 1) {
                        adapter.getData().clear();
                        adapter.addData(list);
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A later page appends and completes whatever its size; paging after page
                        // 1 stops only when a page comes back with no rows.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    // Advances only after rows arrive, so after loadMoreFail the next load-more
                    // asks for the same page again.
                    pageNum++;
                } else {                    //返回的空数据
                    // An empty first page drops the old rows and shows empty view 0, or 5 for
                    // userType 3 so that a click opens the add screen.
                    if (pageNum == 1) {
                        adapter.setNewData(null);                        //传入null，清除适配器原来的数据
                        if(userType != 3){
                            emptyState = 0;
                        }else{
                            emptyState = 5;
                        }

                        View emptyView = loadingHelper.createEmptyView(activity, emptyState);
                        adapter.setEmptyView(emptyView);
                    }
                    // For any page, an empty reply ends load-more.
                    adapter.loadMoreEnd();
                }

            } else {
                // A null or empty model only swaps the empty view; rows, pageNum and load-more
                // state stay as they were.
                if(userType != 3){
                    emptyState = 0;
                }else{
                    emptyState = 5;
                }
                View emptyView = loadingHelper.createEmptyView(activity, emptyState);
                adapter.setEmptyView(emptyView);


            }
        }

    }


}

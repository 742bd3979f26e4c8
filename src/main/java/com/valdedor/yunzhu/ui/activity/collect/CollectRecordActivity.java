/*
 * Lists purchase orders page by page, with pull-to-refresh, load-more on scroll and a button that
 * opens AddPurchaseListActivity. pageNo holds the next page to fetch and also serves as the
 * request key. Refresh, empty-view taps and the CollectRecord_refresh event set it to 1 before
 * loadData; load-more fetches whatever it holds. load(LoadResult) accepts only a reply keyed to
 * pageNo, replaces or appends rows, sets the load-more state and advances pageNo after each
 * non-empty page. Tapping a row opens CollectRecordDetailsActivity with that row as the
 * detailsData extra.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.CollectRecordAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CollectRecordModel;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 采购记录
 */
public class CollectRecordActivity extends BaseActivity implements DataLoader{

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_collect_record)
    RecyclerView rvCollectRecord;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CollectRecordAdapter adapter;
    private final int requestCode = 1;
    private List<CollectRecordModel.DataBean> dataList = new ArrayList<>();

    @BindView(R.id.btn_add_collect)
    Button btnAddCollect;
    /**
     * Next page to request; load(LoadResult) raises it after each non-empty page.
     */
    private int pageNo = 1;
    /**
     * Not sent to the server. It is only used to judge whether the first page came back full.
     */
    private int pageSize = 10;

    @Override
    public void load() {
        baseTitleTv.setText("云住集采");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        rvCollectRecord.setLayoutManager(new LinearLayoutManager(activity)); //设置布局管理器
        //data == null 填充loading显示
        adapter = new CollectRecordAdapter(activity, null);
        rvCollectRecord.setAdapter(adapter);
        // Scrolling to the end of rvCollectRecord triggers loadMoreListener.
        adapter.setOnLoadMoreListener(loadMoreListener, rvCollectRecord);
        if (NetworkUtils.isConnected()) {
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(loadingView);
        }else {
            View noNetView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(noNetView);
        }
        // A tap on the empty view starts again from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                //点击空数据刷新当前页面的数据
                pageNo = 1;
                loadData();
            }
        });

        setItemClickListener();
        // The first request always asks for page 1.
        pageNo = 1;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_record;
    }

    @OnClick({R.id.base_back_img, R.id.btn_add_collect})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_add_collect:
                // When a submit succeeds there, it posts the CollectRecord_refresh event handled
                // below.
                ActivityLauncher.startActivity(activity, AddPurchaseListActivity.class);
                break;
        }
    }

    /**
     * 订阅消息
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onEventCollectRecordMainThread(Object event){
        if (event instanceof CommonEvent) {
            if ("CollectRecord_refresh".equals(((CommonEvent) event).getMsg())) {
                pageNo = 1;
                loadData();
            }
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //跳转到采购详情
                CollectRecordModel.DataBean collectDetails = CollectRecordActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, CollectRecordDetailsActivity.class);
                // The row is attached whole under detailsData for the details screen.
                intent.putExtra("detailsData", collectDetails);
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新请求监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh resets to page 1, so its reply replaces the list instead of appending.
            pageNo = 1;
            loadData();
        }
    };

    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Requests the page pageNo now holds, which the last successful reply has already
            // advanced.
            loadData();
        }
    };



    private void loadData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("page", "" + pageNo);
        // Passing pageNo as the key lets load(LoadResult) match each reply to the page it asked
        // for.
        HttpManager.request(pageNo, "https://service.example/api/material_order_list", CollectRecordModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // A response for a page other than the one now expected is outdated and is dropped.
        if ((int) result.key != pageNo) {
            return;
        }
		/*结束刷新*/
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On failure pageNo stays the same, so a retry asks for the same page again; loadMoreFail
        // marks the load-more footer as failed.
        if (!result.success) {
            View errView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(errView);
            adapter.loadMoreFail();
            return;
        }

        if ((int)result.key == pageNo) {
            CollectRecordModel gbResultModle = (CollectRecordModel) result.data;
            if (!ObjectUtils.isEmpty(gbResultModle)) {
                List<CollectRecordModel.DataBean> dataList = gbResultModle.getData();
                if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
                    // Page 1 replaces the list. With pageSize 10, a page of 7 rows ends load-more
                    // at once, while a page of 10 leaves it open.
                    if (pageNo == 1) {
                        adapter.getData().clear();
                        adapter.addData(dataList);
                        if (dataList.size() < pageSize) {
                            //不够了直接填充完成
                            adapter.loadMoreEnd(true);
                        }else {
                            //还可以加载
                            adapter.loadMoreComplete();
                        }
                    }else {
                        // A later page appends its rows. If page 2 brings 4 rows, pageNo becomes
                        // 3; the next load-more then gets an empty reply and reaches loadMoreEnd
                        // below.
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    }
                    // Advanced only after a non-empty page, so the next load-more asks for the
                    // following page.
                    pageNo++;
                }else {
                    //填充空页面
                    if (pageNo == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                }
            }
        }
    }
}

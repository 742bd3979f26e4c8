/*
 * Lists wage declarations for review and opens one in a details screen on tap. salaryReviewType,
 * read from the arguments, picks the stage sent to the server: 0 sends "2confirm", and any other
 * value sends "confirmed". Refresh, the empty-view click and an EventBus message with state 5 all
 * restart from page 1. load-more simply repeats the request, because load() advances pageNum after
 * each non-empty page. Every request answers through load() with key 1.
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
import com.valdedor.yunzhu.adapter3.WageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.money.WageDeclareModel;
import com.valdedor.yunzhu.ui.activity.wage.SalaryReviewDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalaryReviewFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;

    private WageDeclareAdapter adapter;
    /**
     * Always points at the next page to fetch; it is raised only after a non-empty page arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int userType;
    private int salaryReviewType;

    private List<WageDeclareModel.DataBean> wageDeclareList;

    //默认状态
    private final int defaultType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        wageDeclareList = new ArrayList<>();


        Bundle bundle = getArguments();
        userType = bundle.getInt("userType");
        //获取salaryReviewType的值，判断是申请审批还是审批记录
        salaryReviewType = bundle.getInt("salaryReviewType");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Starts with no rows; defaultType is passed through to the adapter unchanged.
        adapter = new WageDeclareAdapter(activity, null, defaultType);

        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        if (NetworkUtils.isConnected()) {
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(loadingView);
        } else {
            View noNetView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(noNetView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                pageNum = 1;
                loadWageList();
            }
        });

        setItemClickListener();

        pageNum = 1;
        loadWageList();

    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the fragment's adapter field, because the callback
                // parameter of the same name shadows it.
                int id = SalaryReviewFragment.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(activity, SalaryReviewDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Only values 0 and 1 are copied into the bundle; any other value leaves the key
                // out.
                switch (salaryReviewType) {
                    case 0:
                        bundle.putInt("salaryReviewType", 0);
                        break;
                    case 1:
                        bundle.putInt("salaryReviewType", 1);
                        break;
                }
                bundle.putInt("userType", userType);
                bundle.putInt("salaryReviewId", id);
                intent.putExtra("salaryReview", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * EventBus注册订阅者
     *
     * @return 是否注册
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 刷新操作
     *
     * @param messageModel 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(MessageModel messageModel) {
        if (!ObjectUtils.isEmpty(messageModel)) {
            if (!ObjectUtils.isEmpty(messageModel.getState())) {
                // Only state 5 triggers a reload from page 1; other messages are ignored.
                if (messageModel.getState() == 5) {
                    pageNum = 1;
                    loadWageList();
                }
            }
        }
    }

    /**
     * 工资列表
     */
    private void loadWageList() {
        showLoading();
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("page", pageNum + "");
        if (salaryReviewType == 0) {
            parMap.put("stage", "2confirm");
        } else {
            parMap.put("stage", "confirmed");
        }
        HttpManager.request(1, "https://cloud.example/api/salary/apply/list", WageDeclareModel.class)
                .isBindToLifecycle(false)
                .putParams(parMap)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            // pageNum was not raised for the failed page, so the next scroll requests the same
            // page again.
            if (pageNum > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        switch ((int) result.key) {
            case 1:
                WageDeclareModel wageDeclareModel = (WageDeclareModel) result.data;
                if (!ObjectUtils.isEmpty(wageDeclareModel)) {
                    List<WageDeclareModel.DataBean> data = wageDeclareModel.getData();
                    // Page 1 clears the existing rows in place before adding new ones, so a
                    // refresh never keeps stale rows.
                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                        if (pageNum == 1) {
                            adapter.getData().clear();
                            adapter.addData(data);
                            // A short first page (under 10 rows) ends paging at once; passing true
                            // to BaseQuickAdapter.loadMoreEnd hides the end footer.
                            if (data.size() < pageSize) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        }
                        // Example: page 1 returning 10 rows sets pageNum to 2, so the next
                        // load-more fetches page 2.
                        pageNum++;
                    } else {
                        // An empty first page clears the list so the placeholder shows; an empty
                        // later page just ends paging.
                        if (pageNum == 1) {
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    }
                }
                break;
        }

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadWageList();
        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadWageList();
        }
    };

}

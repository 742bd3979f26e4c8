/*
 * Shows a paged, pull-to-refresh list of wage declarations and opens either a new-declaration form
 * or one declaration's details. load picks the list adapter from the stored userType, sets the
 * page to 1 and requests it. Refresh and the empty-view tap reset pageNo to 1, while load-more
 * keeps the current page. Each reply arrives in load(LoadResult), which replaces the rows on page
 * 1, appends them on later pages and advances pageNo only after a non-empty page. pageNo links
 * each request to its reply, so changing it between the two changes whether rows are replaced or
 * appended.
 */
package com.valdedor.yunzhu.ui.activity.wage;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.SalaryReviewAdapter;
import com.valdedor.yunzhu.adapter3.WageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资申报列表
 */
public class WageDeclareActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_wage_declare)
    RecyclerView rvWageDeclare;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request: when it is 1 the reply replaces the rows, and any larger value makes
     * it append.
     */
    private int pageNo = 1;
    /**
     * Compared with the size of page 1 to decide whether more pages exist; it is not sent in the
     * request.
     */
    private int pageSize = 10;
    private WageDeclareAdapter adapter;
    /**
     * Shown instead of adapter when userType is 3.
     */
    private SalaryReviewAdapter employeeAdapter;
    private final int defaultType = 1;
    @BindView(R.id.btn_add_declare)
    Button btnAddDeclare;
    /**
     * Read once in load from prefs, defaulting to 0; it decides which adapter is attached and
     * which one load(LoadResult) fills.
     */
    private int userType;
    private List<WageDeclareModel.DataBean> declareList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("工资申报");
        userType = prefs.getInt("userType", 0);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);  //初始化刷新监听
        //设置颜色变化
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvWageDeclare.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WageDeclareAdapter(activity,null,0);
        employeeAdapter = new SalaryReviewAdapter(activity,null);
        // Both adapters are built but only one is attached; the load-more listener, empty views
        // and item clicks below are all set on adapter.
        if (userType == 3) {
            rvWageDeclare.setAdapter(employeeAdapter);
        } else {
            rvWageDeclare.setAdapter(adapter);
        }
        adapter.setOnLoadMoreListener(loadMoreListener, rvWageDeclare);//初始化加载更多监听事件
        // Empty view code 0 when online and 1 when offline, shown until a reply fills the list.
        if (NetworkUtils.isConnected()) {  //判断是否存在网络
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {//点击重新加载网络数据
                // Reset so that the retry replaces the rows instead of appending them.
                pageNo = 1;
                loadDeclareList();
            }
        });
        initItemClick();

        //加载数据
        pageNo = 1;
        loadDeclareList();
    }

    @OnClick({R.id.base_back_img, R.id.btn_add_declare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_add_declare:
                //添加申报
                Intent intent = new Intent();
                intent.setClass(activity, WageDeclareAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 下拉刷新监听事件初始化
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            loadDeclareList();
        }
    };
    /**
     * 上拉加载监听事件
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Leaves pageNo unchanged, because it was already advanced after the last non-empty
            // page.
            loadDeclareList();
        }
    };

    /**
     * 列表点击事件
     */
    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                WageDeclareModel.DataBean bean = adapter.getData().get(position);
                int declareId = bean.getId();
                Intent intent=new Intent();
                intent.setClass(activity, WageDeclareLaborDetailsActivity.class);
                // Sent as an int extra, so the details screen has to read it as an int.
                intent.putExtra("declareId",declareId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取工资申报列表
     */
    private void loadDeclareList() {
        // Paired with dismissLoading at the top of load(LoadResult), which runs on both success
        // and failure.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent.
        params.put("page", pageNo + "");
        HttpManager.request(defaultType, "https://app-backend.example/api/salary/apply/list", WageDeclareModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * 请求结果回调
     */
    @Override
    public void load(LoadResult loadResult) {
        // Stops both the loading dialog and the refresh spinner before any early return below.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false); //取消下拉刷新
        if (!loadResult.success) {
            // A failed first page leaves the list unchanged; only a failed later page marks
            // load-more as failed so it can be retried.
            if (pageNo > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        if ((int) loadResult.key == defaultType) {
            WageDeclareModel data = (WageDeclareModel) loadResult.data;
            // A null model leaves everything unchanged, including pageNo.
            if (!ObjectUtils.isEmpty(data)) {
                List<WageDeclareModel.DataBean> dataList = data.getData();
                if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
                    // Page 1 clears the existing rows first, so a refresh replaces the list.
                    // Example: with pageSize 10, a first page of 7 rows ends loading through
                    // loadMoreEnd(true), while 10 rows allows another page.
                    if (pageNo == 1) {
                        // Rows are applied only for userType 2 or 3; for any other value the reply
                        // changes nothing but pageNo.
                        if (userType == 2) {
                            adapter.getData().clear();
                            adapter.addData(dataList);
                            if (dataList.size() < pageSize) {
                                //第一页不足一页
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }else if (userType == 3) {
                            employeeAdapter.getData().clear();
                            employeeAdapter.addData(dataList);
                            if (dataList.size() < pageSize) {
                                //第一页不足一页
                                employeeAdapter.loadMoreEnd(true);
                            } else {
                                employeeAdapter.loadMoreComplete();
                            }
                        }

                    } else {
                        if (userType == 2) {
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                        }else if (userType == 3) {
                            employeeAdapter.addData(dataList);
                            employeeAdapter.loadMoreComplete();
                        }

                    }
                    // Advanced after any non-empty page. Example: page 1 returns 10 rows, pageNo
                    // becomes 2, and the next load-more asks for page 2.
                    pageNo++;
                } else {//无数据
                    // An empty page 1 clears the list so the empty view shows; an empty later page
                    // keeps the rows and ends load-more. pageNo is not advanced in either case.
                    if (userType == 2) {
                        if (pageNo == 1) {
                            adapter.setNewData(null);//加载空数据
                        }
                        adapter.loadMoreEnd();//显示全部加载完成
                    }else if (userType == 3) {
                        if (pageNo == 1) {
                            employeeAdapter.setNewData(null);//加载空数据
                        }
                        employeeAdapter.loadMoreEnd();//显示全部加载完成
                    }

                }
            }
        }
    }

}

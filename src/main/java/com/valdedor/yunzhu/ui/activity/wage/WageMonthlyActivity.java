/*
 * Shows a paged list of monthly wage reports with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped report. load() reads the wageMonthlyType extra to choose between a
 * view with a search entry (0) and a per-project view (1) that also sends project_id. It then sets
 * up the adapter and empty views and requests the first page. Every refresh, retry and load-more
 * goes through loadReport(), whose response arrives in load(LoadResult). That method replaces or
 * appends rows and advances pageNum. Callers that want a fresh list must reset pageNum to
 * initialPage before calling loadReport().
 */
package com.valdedor.yunzhu.ui.activity.wage;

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
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageMonthlyAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageMonthlyModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  工资月报
 */
public class WageMonthlyActivity extends BaseActivity implements DataLoader {
  /**
   * These package-private fields are assigned by WageMonthlyActivity_ViewBinding, so their names
   * and types must match what it writes.
   */
  @BindView(R.id.base_back_img)
  ImageView baseBackImg;
  @BindView(R.id.base_title_tv)
  TextView baseTitleTv;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.rv_wage_monthly)
  RecyclerView rvWageMonthly;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private WageMonthlyAdapter wageAdapter;
  // 默认请求那个数据
  private int wageMonthlyType;

  //请求数据需要的参数
  private String project_id;
  /**
   * This is the page sent on the next request. load(LoadResult) increments it only after a
   * non-empty page arrives, so a failed or empty response leaves it on the same page.
   */
  private int pageNum = 1;
  /**
   * This is used only to detect a short first page and is never sent to the server.
   */
  private int pageSize = 10;
  // 初始状态
  private final int initialPage = 1;
  @Override
  public int getLayoutId() {
    return R.layout.activity_wage_monthly;
  }

  @Override
  public void load() {
    StatusBarUtils.setStatusBar(this);
    wageMonthlyType = getIntent().getIntExtra("wageMonthlyType", 0);
    // A type other than 0 or 1 matches no case, which leaves the search bar as laid out and adds
    // no project filter.
    switch (wageMonthlyType){
      case 0:
        llSearch.setVisibility(View.VISIBLE);
        break;
      case 1:
        llSearch.setVisibility(View.GONE);
        project_id = getIntent().getStringExtra("project_id");
        break;
    }
    baseTitleTv.setText("工资月报");
    //下拉刷新设置
    mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
    // rv
    wageAdapter = new WageMonthlyAdapter(activity, null);
    rvWageMonthly.setLayoutManager(new LinearLayoutManager(activity));
    rvWageMonthly.setAdapter(wageAdapter);
    // Passing the RecyclerView lets the adapter call loadMoreListener when the user scrolls to the
    // end. That listener does not reset pageNum, so it asks for the page after the last one
    // loaded.
    wageAdapter.setOnLoadMoreListener(loadMoreListener, rvWageMonthly);
    // Empty view type 0 is used when connected and type 1 when not; load(LoadResult) swaps in type
    // 2 after a failed request.
    if (NetworkUtils.isConnected()) {
      View emptyView = loadingHelper.createEmptyView(activity, 0);
      wageAdapter.setEmptyView(emptyView);
    } else {
      View emptyView = loadingHelper.createEmptyView(activity, 1);
      wageAdapter.setEmptyView(emptyView);
    }
    loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
      @Override
      public void onEmptyViewClick(View view) {
        // The retry restarts from the first page, so the response replaces the list instead of
        // appending to it.
        pageNum = initialPage;
        loadReport();
      }
    });
    setItemClickListener();
    pageNum = initialPage;
    loadReport();
  }
  /***
   * 点击事件处理
   */
  @OnClick({R.id.base_back_img, R.id.ll_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.base_back_img:
        finish();
        break;
      case R.id.ll_search:
        startActivity(new Intent(activity , WageMonthlySearchActivity.class));
        break;
    }
  }

  private void setItemClickListener() {
    wageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, and the row's id becomes the wageMonthId extra
        // that WageMonthlyDetails2Activity reads.
        int wageMonthId = wageAdapter.getData().get(position).getId();
        Intent intent = new Intent();
        intent.setClass(WageMonthlyActivity.this, WageMonthlyDetails2Activity.class);
        intent.putExtra("wageMonthId", wageMonthId);
        startActivity(intent);
      }
    });
  }
  /***
   * Description  请求当前页的工资月报
   */
  private void loadReport() {
    showLoading();
    Map<String, String> params = new HashMap<>();
    params.put("page", "" + pageNum);
    if (wageMonthlyType == 1){
      params.put("project_id", ""+project_id);
    }

    // The key 1 given here is the only key load(LoadResult) handles before it casts result.data to
    // WageMonthlyModel. execute(this) makes this activity the callback.
    RequestBuilder requestBuilder = HttpManager.request(1,
        "https://wages.example/api/salary/report/list", WageMonthlyModel.class)
        .isBindToLifecycle(false)
        .putParams(params);
    requestBuilder.execute(this);
  }

  @Override
  public void load(LoadResult result) {
    dismissLoading();
    mSwipeRefreshLayout.setRefreshing(false);
    // On failure, the empty view switches to type 2. Past the first page, the load-more footer is
    // also marked failed; pageNum is not advanced, so the next attempt asks for the same page.
    if (!result.success) {
      View emptyView = loadingHelper.createEmptyView(activity, 2);
      wageAdapter.setEmptyView(emptyView);
      if (pageNum != initialPage) {
        wageAdapter.loadMoreFail();
      }
      return;
    }
    if ((int) result.key == 1) {
      WageMonthlyModel reportList = (WageMonthlyModel) result.data;
      // A null model falls through without touching the list; the loading indicator and refresh
      // spinner are already dismissed above.
      if (!ObjectUtils.isEmpty(reportList)) {
        List<WageMonthlyModel.DataBean> list = reportList.getData();
        if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
          // With pageSize 10, a first page of 7 rows replaces the list and ends load-more. A first
          // page of 10 rows leaves load-more open, and pageNum becomes 2.
          if (pageNum == initialPage) {
            wageAdapter.getData().clear();
            wageAdapter.addData(list);
            if (list.size() < pageSize){
              wageAdapter.loadMoreEnd(true);
            }else {
              wageAdapter.loadMoreComplete();
            }
          } else {
            // Later pages are appended, and load-more stays open even when a page is short; only
            // an empty page ends it.
            wageAdapter.addData(list);
            wageAdapter.loadMoreComplete();
          }
          pageNum++;
        } else {
          // An empty first page clears the list so the empty view shows, and in either case
          // load-more stops.
          if (pageNum == initialPage) {
            wageAdapter.setNewData(null);
          }
          wageAdapter.loadMoreEnd();
        }
      }
    }
  }

  //下拉刷新监听器
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      // Pull-to-refresh resets to the first page so the response replaces the current rows.
      pageNum = initialPage;
      loadReport();
    }
  };
  //上拉加载监听器
  private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {
      loadReport();
    }
  };
}

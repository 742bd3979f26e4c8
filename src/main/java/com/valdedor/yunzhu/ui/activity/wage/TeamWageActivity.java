/*
 * Shows a paged list of team wages fetched from the server, with pull-to-refresh, load-more, a
 * search entry and a per-item jump to a month detail screen. Every load path calls loadTeamWages,
 * which sends the shared page field. load, refresh and empty-view taps reset page to 1, while
 * load-more leaves it unchanged. The response arrives in load(LoadResult), which replaces or
 * appends the adapter's rows, sets the adapter's load-more state, and advances page only after a
 * non-empty result. As a result, page names the next page to request.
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
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamWageAdapter2;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamWageActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_team_wage)
    RecyclerView rvTeamWage;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TeamWageAdapter2 wageAdapter;

    /**
     * 1-based number of the next page to request, advanced in load(LoadResult) after each
     * non-empty result.
     */
    private int page = 1;
    /**
     * Used only on page 1 to detect a short list. For example, 7 rows ends load-more at once,
     * while 10 rows leaves it open.
     */
    private int pageSize = 10;
    /**
     * Sent as the request key and matched against data.key in load(LoadResult) to choose the
     * handler.
     */
    private final int pageType = 1;
    private List<TeamWageListModel.DataBean> teamWageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("班组工资");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        rvTeamWage.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows, and rows are added only from load(LoadResult).
        wageAdapter = new TeamWageAdapter2(null);
        rvTeamWage.setAdapter(wageAdapter);
        // Passing the RecyclerView lets the adapter request more rows when the list is scrolled to
        // its end.
        wageAdapter.setOnLoadMoreListener(loadMoreListener, rvTeamWage);
        // The empty-view kind is picked once from connectivity: 0 when connected, 1 when offline.
        // A failed response later replaces it with kind 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            wageAdapter.setEmptyView(emptyView);
        } else {
            View networkDisconnected = loadingHelper.createEmptyView(activity, 1);
            wageAdapter.setEmptyView(networkDisconnected);
        }
        // Tapping the empty view restarts the list from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                page = 1;
                loadTeamWages();
            }
        });
        setItemClickListener();

        page = 1;
        loadTeamWages();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadTeamWages();
        }
    };

    /**
     * page is not reset here, so this fetches whichever page the last successful load advanced to.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadTeamWages();
        }
    };

    @OnClick({R.id.base_back_img, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(activity, TeamWageSearchActivity.class));
                break;
        }
    }

    private void setItemClickListener() {
        wageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, which holds the loaded rows.
                TeamWageListModel.DataBean dataBean = wageAdapter.getData().get(position);
                int id = dataBean.getId();
                String xmmc = dataBean.getXmmc();

                Intent intent = new Intent();
                intent.setClass(activity, TeamWageMonthDetails2Activity.class);
                // Both extras are put as Strings, and the "" prefix turns a null xmmc into the
                // text "null".
                intent.putExtra("teamId", "" + id);
                intent.putExtra("projectName", "" + xmmc);
                startActivity(intent);
            }
        });
    }

    private void loadTeamWages() {
        // The loading UI is dismissed at the top of load(LoadResult) whatever the outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // The result comes back through this activity's load(LoadResult), keyed by pageType.
        HttpManager.request(pageType, "https://api.example/api/team_salary/list", TeamWageListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(final LoadResult data) {
        // Both spinners are stopped before any branch, so neither stays on after a failure or an
        // empty page.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // Responses with success false swap in the error empty view and stop. The list and page
        // stay as they were.
        if (!data.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            wageAdapter.setEmptyView(errorView);
            // Only a failed later page marks load-more as failed. A failed first page just shows
            // the error view.
            if (page > 1) {
                wageAdapter.loadMoreFail();
            }
            return;
        }
        // The key is cast and unboxed, so a key that is not an Integer throws ClassCastException.
        int key = (Integer) data.key;
        switch (key) {
            case pageType:
                TeamWageListModel teamWageListModel = (TeamWageListModel) data.data;
                // A missing model returns without changing the rows, the load-more state or page.
                if (ObjectUtils.isEmpty(teamWageListModel)) {
                    return;
                }

                List<TeamWageListModel.DataBean> dataList = teamWageListModel.getData();
                // An empty page ends load-more. On page 1 it also clears the rows so the empty
                // view appears.
                if (ObjectUtils.isEmpty(dataList) || dataList.size() <= 0) {
                    // 加载失败或加载结束
                    if (page == 1) {
                        wageAdapter.setNewData(null);
                    }
                    wageAdapter.loadMoreEnd();
                    return;
                }

                if (page == 1) {
                    // Clearing before adding makes a refresh replace the rows instead of appending
                    // to them.
                    wageAdapter.getData().clear();
                    wageAdapter.addData(dataList);

                    //判断列表是否加载完了
                    if (dataList.size() < pageSize) {
                        wageAdapter.loadMoreEnd(true);
                    } else {
                        wageAdapter.loadMoreComplete();
                    }
                } else {
                    wageAdapter.addData(dataList);
                    wageAdapter.loadMoreComplete();
                }
                // Reached only after rows were added. For example, after a first page of 10 rows,
                // page becomes 2 and the next load-more requests page 2.
                ++page;
                break;
        }
    }
}

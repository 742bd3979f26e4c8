/*
 * Lists wage warning categories and opens WageWarningListActivity for the tapped one, passing its
 * state as WageStateType. load() sets up the title bar, hides the search bar, configures refresh
 * and the adapter, then posts one request. load(LoadResult) always stops both indicators and then
 * shows either the returned items or an empty view. Empty views come from loadingHelper with a
 * type number: 1 when offline at start, 2 on a failed request and 0 when no items come back.
 * Tapping an empty view reloads.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.attendance.adapter.AttendanceWarningAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.attendance.WarningIconDataModel;
import com.valdedor.yunzhu.model.attendance.WarningIconModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资预警
 */
public class WageWarningActivity extends BaseActivity implements DataLoader {

    private TitleBarHelper titleBar;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    /**
     * Built with no data; rows appear only through setNewData in load(LoadResult).
     */
    private AttendanceWarningAdapter warningAdapter;

    /**
     * The only request key, compared directly rather than by digit.
     */
    private final int KEY_WARNINGS = 1;

    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("工资预警");

        mLinSearch.setVisibility(View.GONE);

        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        warningAdapter = new AttendanceWarningAdapter(activity, null, 1);
        mRecyclerView.setAdapter(warningAdapter);

        //第一次进入加载数据时判断网络是否连接
        if (!NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            warningAdapter.setEmptyView(emptyView);
        }
        //设置空白页的点击事件，用于用户点击重新加载
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                loadWarnings();
            }
        });

        initItemClick();
        loadWarnings();
    }

    private void initItemClick() {
        warningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 当前按钮是否是可以点击状态
                if (!isClickAllowed()) return;
                // The tapped item's state string is the only value passed to the list screen.
                String stateType = warningAdapter.getData().get(position).getState();
                Bundle bundle = new Bundle();
                bundle.putString("WageStateType", stateType);
                ActivityLauncher.startActivityWithBundle(activity, WageWarningListActivity.class, bundle);
            }
        });
    }

    /**
     * 加载预警图标
     */
    private void loadWarnings() {
        // Paired with dismissLoading() at the top of load(LoadResult), which also runs for
        // failures.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Sent as a POST with an empty parameter map.
        HttpManager.request(KEY_WARNINGS, RequestOptions.HttpMethod.Post, "https://cloud.example/api/alarm/wage", WarningIconDataModel.class)
                .putParams(params)
                .isBindToLifecycle(false)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Both indicators are stopped before the success check, so neither stays visible after a
        // failure.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        // A result without success shows the type 2 empty view and leaves the current rows in
        // place.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            warningAdapter.setEmptyView(errorView);
            return;
        }
        // Keys other than KEY_WARNINGS are ignored.
        if ((int) (result.key) == KEY_WARNINGS) {
            WarningIconDataModel imageModel = (WarningIconDataModel) result.data;
            if (!ObjectUtils.isEmpty(imageModel)) {
                List<WarningIconModel> imageList = imageModel.getData();
                if (!ObjectUtils.isEmpty(imageList)) {
                    // setNewData replaces every row at once, so a pull to refresh never duplicates
                    // items.
                    warningAdapter.setNewData(imageList);
                } else {
                    // A null or empty list clears the rows and shows the type 0 empty view; an
                    // empty model below is handled the same way.
                    warningAdapter.setNewData(null);
                    View emptyView = loadingHelper.createEmptyView(activity, 0);
                    warningAdapter.setEmptyView(emptyView);
                }
            } else {
                warningAdapter.setNewData(null);
                View emptyView = loadingHelper.createEmptyView(activity, 0);
                warningAdapter.setEmptyView(emptyView);
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once, and loadWarnings() shows its own loading
            // indicator instead.
            mSwipeRefreshLayout.setRefreshing(false);
            loadWarnings();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }
}

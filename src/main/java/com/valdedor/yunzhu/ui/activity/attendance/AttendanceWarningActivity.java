/*
 * Shows an unpaged list of attendance warnings, fetched by a POST request with no parameters.
 * Pull-to-refresh and an empty-view tap simply run the same request again. load() reads project_id
 * from the "project_bun" bundle, sets up the adapter and listeners and starts the first request.
 * load(LoadResult) replaces the whole list on each successful response. Tapping any row opens the
 * warning details screen with the same project_id, whichever row was tapped.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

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

/**
 *  考勤预警
 */
public class AttendanceWarningActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * Stays null when the intent carries no "project_bun" bundle, and in that case the details
     * screen receives null.
     */
    private String project_id;
    private TitleBarHelper titleBar;
    /**
     * Echoed back as result.key, and load(LoadResult) only handles the value 1.
     */
    private final int listType = 1;
    private AttendanceWarningAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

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
                .setTitleText("考勤预警");
        // This screen reuses the list layout but offers no search, so the search bar is hidden.
        mLinSearch.setVisibility(View.GONE);
        Bundle bundle = getIntent().getBundleExtra("project_bun");
        if (!ObjectUtils.isEmpty(bundle)) {
            project_id = bundle.getString("project_id");
        }
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE,Color.GREEN,Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows until the first response replaces them.
        adapter = new AttendanceWarningAdapter(activity, null, 0);
        mRecyclerView.setAdapter(adapter);
        // An empty view is set here only when offline; when online, none is set until a response
        // arrives.
        if (!NetworkUtils.isConnected()) {
            View box = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(box);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                // Unlike the query list, there is no page counter to reset, because each request
                // fetches the full list.
                loadData();
            }
        });

        setItemClickListener();
        // Each loadData() call shows the loading indicator, and load(LoadResult) dismisses it.
        loadData();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            loadData();
        }
    };

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }
                Bundle bundle =new Bundle();
                // Only project_id is passed, not the tapped row's data, so every row leads to the
                // same details.
                bundle.putString("project_id", project_id);
                ActivityLauncher.startActivityWithExtra(activity, AttendanceWarningDetailsActivity.class, "project_bun", bundle);
            }
        });
    }

    private void loadData() {
        showLoading();
        // The map stays empty, so the request carries no project_id or other filter.
        HashMap<String, String> params = new HashMap<>();
        HttpManager.request(listType, RequestOptions.HttpMethod.Post, "https://service.example/api/alarm/attendance", WarningIconDataModel.class)
                .putParams(params)
                .isBindToLifecycle(false)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Dismissed before the success check so the indicator also closes on failure.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // A result with success false shows the type-2 empty view and keeps the rows already
        // listed.
        if (!result.success) {
            View box = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(box);
            return;
        }
        int listType = (int) result.key;
        if (listType == 1) {
            WarningIconDataModel data = (WarningIconDataModel) result.data;
            if (!ObjectUtils.isEmpty(data)) {
                List<WarningIconModel> modelList = data.getData();
                // A null model and an empty list are handled alike: setNewData(null) plus the type-0 empty
                // view.
                if (!ObjectUtils.isEmpty(modelList)) {
                    // setNewData swaps in the full list; there is no load-more on this screen.
                    adapter.setNewData(modelList);
                } else {
                    adapter.setNewData(null);
                    View box = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(box);
                }
            } else {
                adapter.setNewData(null);
                View box = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(box);
            }
        }
    }
}

/*
 * Shows the special-account warning categories as a pull-to-refresh list and opens the warning
 * list for a tapped category. load sets up the title bar, hides the search bar and wires both the
 * refresh gesture and the empty view click to loadWarningList, then starts the first request. The
 * single callback load(LoadResult) stops both loading indicators and then shows either the rows or
 * an empty view. Every retry goes through loadWarningList, so all three entry points share the
 * same request and callback.
 */
package com.valdedor.yunzhu.ui.activity.account;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountWarningActivity extends BaseActivity implements DataLoader {
    /**
     * Identifies the one request this screen makes.
     */
    private final int requestKey = 1;
    private TitleBarHelper titleBar;
    private List<WarningIconModel> iconList = new ArrayList<>();

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    private AttendanceWarningAdapter adapter;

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
                .setTitleText("专户预警");
        mLinSearch.setVisibility(View.GONE);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AttendanceWarningAdapter(activity, null, 2);
        mRecyclerView.setAdapter(adapter);
        // When offline at start, the list gets empty view type 1; when online, it has no empty
        // view until a result arrives.
        if (!NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        // Tapping an empty view sends the request again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                loadWarningList();
            }
        });
        setItemClickListener();
        loadWarningList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped when isClickAllowed returns false.
                if (!isClickAllowed()) return;
                WarningIconModel warningIconModel = AccountWarningActivity.this.adapter.getData().get(position);
                String accountStateType = warningIconModel.getState();
                Bundle bundle = new Bundle();
                // Only the tapped category's state string is passed on, under the key
                // "AccountStateType".
                bundle.putString("AccountStateType", accountStateType);
                ActivityLauncher.startActivityWithBundle(activity, AccountWarningListActivity.class, bundle);
            }
        });
    }

    /**
     * 获取专户预警列表
     */
    private void loadWarningList() {
        // The loading indicator shown here is dismissed in load(LoadResult) on both success and
        // failure.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String url = "https://api.example/api/alarm/special";
        // Sent as a POST with an empty parameter map.
        HttpManager.request(requestKey, RequestOptions.HttpMethod.Post, url, WarningIconDataModel.class)
                .putParams(params)
                .isBindToLifecycle(false)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Both indicators stop before the result is checked, so a failed request does not leave
        // either one running.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        if (!result.success) {
            // A failure shows empty view type 2 and leaves the adapter's data untouched.
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            return;
        }
        int key = (int) result.key;
        if (key == requestKey) {
            WarningIconDataModel warningTypeModel = (WarningIconDataModel) result.data;
            if (!ObjectUtils.isEmpty(warningTypeModel)) {
                List<WarningIconModel> data = warningTypeModel.getData();
                if (!ObjectUtils.isEmpty(data)) {
                    adapter.setNewData(data);
                } else {
                    // A missing or empty list clears the rows and shows empty view type 0, and the
                    // else branch below does the same for a missing model.
                    adapter.setNewData(null);
                    View emptyView = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                adapter.setNewData(null);
                View emptyView = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner stops at once, and showLoading inside loadWarningList shows
            // progress instead.
            mSwipeRefreshLayout.setRefreshing(false);
            loadWarningList();
        }
    };
}

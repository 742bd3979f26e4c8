/*
 * Lists migrant workers a page at a time with pull-to-refresh and load-more, opens a worker's
 * detail screen on item tap, and opens a search screen from the search bar. initView sets all of
 * this up and requests page 1 straight away; refresh and the empty-view tap restart from page 1,
 * while load-more asks for the current page. Each request shows a loading indicator and sends page
 * plus the stored user id, and load hides the indicator, stops the spinner and either replaces or
 * appends rows. page is shared by loadStaffList and load, and load advances it only after a page
 * with rows.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.App;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MigrantWorkerAdapter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.workdb.MigrantWorkersDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新

    /**
     * page is the next page to request, reset to 1 by refresh and by the empty-view tap; pageSize
     * is compared only with the size of the first page.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Request key that comes back as result.key; load handles only this value.
     */
    private final int requestTypeStaff = 1;

    private MigrantWorkerAdapter staffAdapter;

    /**
     * The first page is requested at the end of this setup, after the item click listener is
     * installed.
     */
    @Override
    public void initView() {           //初始化View
        super.initView();
        titlebarTv.setText("人员");
        tvSearch.setText("搜索姓名或身份证号");
        //刷新control
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        staffAdapter = new MigrantWorkerAdapter(activity, null);
        mRecyclerView.setAdapter(staffAdapter);
        //加载更多监听
        staffAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The empty-view style depends on connectivity at setup time: 0 online, 1 offline; a
        // failed request later switches it to 2.
        if (NetworkUtils.isConnected()) {//判断网络
            View inflate = loadingHelper.createEmptyView(activity, 0);
            staffAdapter.setEmptyView(inflate);
        } else {
            View inflate = loadingHelper.createEmptyView(activity, 1);
            staffAdapter.setEmptyView(inflate);
        }
        // Tapping the empty view reloads the list from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View mView) {
                page = 1;
                loadStaffList();
            }
        });
        initItemClickListener();
        //显示数据
        page = 1;
        loadStaffList();

    }

    /**
     * Bound to the search bar; its single case opens SearchActivity.
     */
    @OnClick({R.id.ll_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // The bundle carries the model class, the adapter class, search type 3 and the
                // hint text, and it is sent as a single extra named "search_bun".
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", MigrantWorkerDatabaseListModel.class);
                bundle.putInt("search_type", 3);
                bundle.putSerializable("search_adapter", MigrantWorkerAdapter.class);
                bundle.putString("search_hint", "搜索姓名或身份证号");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    //--------------------------------------------------------     Item Delegate    --------------------------------------------------------

    private void initItemClickListener() {
        staffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly, and only the worker's id goes
                // to the detail screen, under "migrantId".
                MigrantWorkerDatabaseListModel.DataBean dataBean = staffAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, MigrantWorkersDetailsActivity.class);
                intent.putExtra("migrantId", dataBean.getId());
                startActivity(intent);
            }
        });
    }
    //--------------------------------------------------------     网络请求    --------------------------------------------------------

    private void loadStaffList() {
        // The loading indicator is skipped while the activity is finishing; load dismisses it for
        // every response.
        if (!activity.isFinishing()) {
            showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // page goes out as a string, so after a full first page the next load-more sends "2".
        map.put("page", page + "");
        // If getString returns null, string concatenation sends the text "null" as uid.
        map.put("uid", PrefsHelper.getString(App.getContext(), "USER_ID") + "");
        HttpManager
                .request(requestTypeStaff, "https://cloud.example/api/worker/list", MigrantWorkerDatabaseListModel.class)
                .putParams(map)
                .execute(StaffFragment.this);
    }

    //--------------------------------------------------------     数据刷新    --------------------------------------------------------
    @Override
    public void load(LoadResult result) {
        // Runs for every response before the success check, so neither the indicator nor the
        // spinner stays up after a failure.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int requestType = (int) result.key;
        // When success is false, the empty view switches to style 2 and the response is dropped.
        if (!result.success) {//判断网络
            View inflate = loadingHelper.createEmptyView(activity, 2);
            staffAdapter.setEmptyView(inflate);
            // page is above 1 only once a page with rows has loaded, so a load-more failure is
            // reported for later pages but not for a failed first load or refresh.
            if (page > 1) staffAdapter.loadMoreFail();
            return;
        }
        switch (requestType) {
            case requestTypeStaff:
                MigrantWorkerDatabaseListModel staffModel = (MigrantWorkerDatabaseListModel) result.data;
                // A missing model closes load-more but keeps the rows already shown.
                if (ObjectUtils.isEmpty(staffModel)) {
                    staffAdapter.loadMoreEnd();
                    break;
                }
                List<MigrantWorkerDatabaseListModel.DataBean> staffList = staffModel.getData();
                // No rows: on page 1 the list is cleared so the empty view shows; in every case
                // load-more is closed and page stays where it is.
                if (ObjectUtils.isEmpty(staffList) || staffList.size() <= 0) {
                    if (page == 1) {
                        staffAdapter.setNewData(null);
                    }
                    staffAdapter.loadMoreEnd();
                    break;
                }
                if (page == 1) {
                    // A first page replaces the list; with pageSize 10, a page of 4 rows closes
                    // load-more and a page of 10 keeps it open.
                    staffAdapter.setNewData(staffList);
                    if (staffList.size() < pageSize) {//小于单页请求的数目
//                      第一：比如说下拉刷新，假设每页5条，返回了5条，说明可能还有数据，这里不做处理
//                      第二：有可能每页5条，结果只返回了2条，说明没数据了，那么就会调用loadMoreEnd()，footview就会显示"没有更多数据了"
                        staffAdapter.loadMoreEnd(true);
                    } else {
                        staffAdapter.loadMoreComplete();
                    }
                } else {
                    // Later pages are appended and always leave load-more open; an empty next page
                    // then closes it.
                    staffAdapter.addData(staffList);
                    staffAdapter.loadMoreComplete();
                }
                // After page 1 with rows page becomes 2, so the next load-more asks for page 2.
                page++;
                break;
        }
    }

    //--------------------------------------------------------     刷新 & 加载更多    --------------------------------------------------------
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The spinner is left running here until load stops it.
            page = 1;
            loadStaffList();
        }
    };
    /**
     * 设置加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            // Fetches the page number that load last advanced to.
            loadStaffList();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }
}

/*
 * Shows a paged list of attendance records with pull-to-refresh, load-more on scroll, a search
 * entry and row taps that open the calendar detail screen. load() reads the "attendanceType"
 * extra: 0 shows the search bar, and 1 hides it and filters by a "worker_id" extra. It then builds
 * the adapter and listeners and requests page 1. loadData() sends the current pageNum, and the
 * load(LoadResult) callback replaces or appends rows. The callback advances pageNum only when a
 * successful, nonempty page arrives. Refresh, an empty-view tap and the first load reset pageNum
 * to 1, while load-more reuses the already advanced pageNum.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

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
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.attendance.adapter.AttendanceQueryAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.attendance.AttendanceQueryModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

/**
 *    考勤查询列表页面
 */
public class AttendanceQueryActivity extends BaseActivity implements DataLoader {


    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private TitleBarHelper titleBar;
    /**
     * Next page to request, starting at 1 and incremented after each successful nonempty page.
     */
    private int pageNum = 1;
    /**
     * Not sent to the server; only compared with the size of page 1 to decide whether more pages
     * can follow.
     */
    private int pageSize = 10;
    private AttendanceQueryAdapter adapter;
    /**
     * Sent as the request key and returned as result.key, where load(LoadResult) compares it with
     * LIST_NORMAL.
     */
    private final int listType = 1;
    private static final int LIST_NORMAL = 1;      // 列表
    private int attendanceType;    //考勤类型
    /**
     * Position of the last tapped row, or -1; it blocks repeat taps on that row until onResume
     * resets it.
     */
    private int mPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        // A missing extra gives 0, so the screen defaults to the searchable query list.
        attendanceType = getIntent().getIntExtra("attendanceType", 0);
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("考勤查询");
        mTvSearch.setText("搜索姓名、身份证号或项目名称");
        switch (attendanceType) {
            case 0:
                titleBar.setTitleText("考勤查询");
                mLinSearch.setVisibility(View.VISIBLE);
                break;

            case 1:
                titleBar.setTitleText("人员考勤");
                mLinSearch.setVisibility(View.GONE);
                // worker_id is read only in this mode, and loadData() sends it only when
                // attendanceType is 1.
                worker_id = getIntent().getStringExtra("worker_id");
                break;

            default:
                break;
        }

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE,Color.GREEN,Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows; rows arrive only through load(LoadResult).
        adapter = new AttendanceQueryAdapter(null, 0);
        mRecyclerView.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter call loadMoreListener when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(loadMoreListener,mRecyclerView);

        // The empty view is chosen by connectivity at start-up: type 0 when online and type 1 when
        // offline. A failed request later swaps in type 2.
        if (NetworkUtils.isConnected()) {
            View box = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(box);
        } else {
            View box = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(box);
        }

        // Tapping the empty view restarts from page 1 rather than continuing from the current
        // page.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                pageNum = 1;
                loadData();
            }
        });

        setItemClickListener();
        pageNum = 1;
        loadData();
    }

    @OnClick({R.id.ll_search})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.ll_search:
                // Returns early when isClickAllowed() refuses the click.
                if (!isClickAllowed()) {
                    return;
                }
                // The bundle tells SearchActivity which model class, adapter class, search type 4
                // and hint to use, and it travels under the "search_bun" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", AttendanceQueryModel.class);  // 实体类型
                bundle.putInt("search_type", 4);
                bundle.putSerializable("search_adapter", AttendanceQueryAdapter.class);
                bundle.putString("search_hint","搜索姓名、身份证号或项目名称"); // 搜索提示
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }

                // Tapping the same row again is ignored until onResume clears mPosition.
                if (position == mPosition) {
                    return;
                }
                // mPosition is set before validation, so a row with missing fields shows the toast
                // once, and further taps on it do nothing until the next onResume.
                mPosition = position;
                AttendanceQueryModel.DataBean dataBean = (AttendanceQueryModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, AttendanceCalendarActivity2.class);
                // The calendar screen is opened only when month, project worker id and project
                // start date are all nonempty.
                if (!ObjectUtils.isEmpty(dataBean.getMonth()) &&
                        !ObjectUtils.isEmpty(dataBean.getProject_worker_id_()) &&
                        !ObjectUtils.isEmpty(dataBean.getProject_start_date())) {
                    intent.putExtra("month", dataBean.getMonth());
                    intent.putExtra("project_worker_id_", dataBean.getProject_worker_id_());
                    intent.putExtra("start_time", dataBean.getProject_start_date());
                    startActivity(intent);
                } else {
                    CustomToast.showToast(activity, "后台数据异常");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the calendar screen resumes this activity, which lets the row that was
        // just opened be tapped again.
        mPosition = -1;
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The refresh spinner is stopped at once instead of waiting for the response.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            loadData();
        }
    };

    private String worker_id;
    /**
     * 请求后台列表数据参数
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Only the page number is sent; there is no page-size parameter.
        params.put("page", ""+pageNum);
        switch (attendanceType){

            case 1:
                params.put("worker_id", "" + worker_id);
                break;
            default:
                break;
        }

        // The response comes back through load(LoadResult), because this activity is the
        // DataLoader passed to execute, and listType serves as the key.
        HttpManager.request(listType, "https://service.example/api/worker/attendance/list", AttendanceQueryModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses pageNum as left by the last successful page. For example, after page 1 it is
            // already 2.
            loadData();
        }
    };

    @Override
    public void load(LoadResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any result with success false ends here with the type-2 empty view and leaves the rows
        // unchanged. Only results with success true reach the list below.
        if (!result.success) {
            View box = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(box);
            // pageNum above 1 means at least one page is already shown, so the footer is marked as
            // failed. A failure on page 1 shows only the error view.
            if (pageNum > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        // Casts back the key given in loadData().
        int listType = (int) result.key;
        if (listType == LIST_NORMAL){
            AttendanceQueryModel data = (AttendanceQueryModel) result.data;
            // A null model ends the callback with no rows changed and no load-more state set.
            if (!ObjectUtils.isEmpty(data)) {
                List<AttendanceQueryModel.DataBean> lists = data.getData();
                if (!ObjectUtils.isEmpty(lists) && lists.size() > 0){
                    // On page 1 the old rows are cleared first. With pageSize 10, a first page of
                    // 7 rows takes the loadMoreEnd(true) branch, and a page of exactly 10 takes loadMoreComplete().
                    if (pageNum == 1) {
                        adapter.getData().clear();
                        adapter.addData(lists);
                        if (lists.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // Later pages always report complete even when short. For example, a page
                        // 2 of 4 rows is followed by a request for page 3, which comes back empty
                        // and reaches loadMoreEnd().
                        adapter.addData(lists);
                        adapter.loadMoreComplete();
                    }
                    // For example, after a first page of 10 rows pageNum becomes 2, so the next
                    // load-more requests page 2.
                    pageNum++;
                } else {
                    // An empty answer to page 1 passes null to setNewData. loadMoreEnd() follows in every empty
                    // case.
                    if (pageNum == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                }
            }
        }
    }
}

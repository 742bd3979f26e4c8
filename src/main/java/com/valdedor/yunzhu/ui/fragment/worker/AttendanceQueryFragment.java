/*
 * Shows one worker's attendance records as a paged list fetched from the attendance list endpoint,
 * and opens a calendar screen for a tapped row. Swipe refresh, the empty-view retry and initView
 * all set pageNum back to firstPage before calling loadData, while load-more calls loadData with
 * pageNum as it stands. The response comes back asynchronously in load. On the first page load
 * replaces the rows, on later pages it appends them, and it advances pageNum only after a
 * non-empty page. mPosition blocks repeated taps on the same row until the fragment becomes
 * visible again or resumes.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.attendance.adapter.AttendanceQueryAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.attendance.AttendanceQueryModel;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceCalendarActivity2;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.CustomToast;

import java.util.HashMap;
import java.util.List;

/**
 * @description 功能描述：考勤查询
 */
public class AttendanceQueryFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AttendanceQueryAdapter attendanceAdapter;
    /**
     * The next page loadData will request. load increments it after every non-empty page, so a
     * load-more after page 1 asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Compared with the size of a first page to decide whether more pages may follow. It is not
     * sent with the request.
     */
    private int pageSize = 10;
    private final int firstPage = 1;
    private String worker_id;
    /**
     * Index of the row opened last, or -1 for none. A repeated tap on the same row is ignored
     * until setUserVisibleHint or onResume resets this.
     */
    private int mPosition = -1;

    @Override
    public void onResume() {
        super.onResume();
        mPosition = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Bundle.getString returns null for a missing key. loadData would then send the text
        // "null" as worker_id.
        worker_id = getArguments().getString("worker_id");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.BLUE,
                Color.GREEN,
                Color.RED
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        attendanceAdapter = new AttendanceQueryAdapter(null, 1);
        mRecyclerView.setAdapter(attendanceAdapter);
        attendanceAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The empty view is chosen once, from connectivity at setup time: code 0 when connected,
        // code 1 when offline. A failed request later replaces it with code 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            attendanceAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            attendanceAdapter.setEmptyView(errorView);
        }

        // Retrying from the empty view always restarts from page one.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadData();
            }
        });

        setItemClickListener();

        pageNum = firstPage;
        loadData();
    }

    private void setItemClickListener(){
        attendanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter,
                                           View view, int i) {
                if (!isClickAllowed()) {
                    return;
                }
                if (i == mPosition) {
                    return;
                }
                // mPosition is recorded before the row's data is checked. A row that fails the
                // check below also ignores further taps until mPosition is reset.
                mPosition = i;
                AttendanceQueryModel.DataBean data = (AttendanceQueryModel
                        .DataBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent();
                intent.setClass(activity,
                        AttendanceCalendarActivity2.class);
                // All three of month, project worker id and project start date must be non-empty.
                // Otherwise only a toast is shown and no screen opens. The start date travels
                // under the extra key start_time.
                if (ObjectUtils.isEmpty(data.getMonth()) ||
                        ObjectUtils.isEmpty(data.getProject_worker_id_()) ||
                        ObjectUtils.isEmpty(data.getProject_start_date())) {
                    CustomToast.showToast(activity, "后台数据异常");
                }else {
                    intent.putExtra("month", data.getMonth());
                    intent.putExtra("project_worker_id_", data.getProject_worker_id_());
                    intent.putExtra("start_time", data.getProject_start_date());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mPosition = -1;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is hidden at once. load hides it again when the response arrives.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = firstPage;
            loadData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener =
            new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // pageNum is not reset here, so this fetches the page after the last one load
                    // accepted.
                    loadData();
                }
            };

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        // Only page and worker_id are sent. Concatenating with "" turns a null id into the text
        // "null".
        map.put("worker_id", worker_id + "");
        // Request key 1 comes back as result.key. load handles the data only when the key is 1.
        RequestBuilder request = HttpManager.request(1,
                "https://cloud.example/api/worker/attendance/list", AttendanceQueryModel.class)
                .isBindToLifecycle(false);
        request.putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any result with success false ends here with the code-2 empty view. pageNum is left
        // unchanged.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            attendanceAdapter.setEmptyView(errorView);
            attendanceAdapter.loadMoreFail();
            return;
        }
        int key = (int) result.key;
        if (key == 1) {
            AttendanceQueryModel returnModel = (AttendanceQueryModel) result.data;
            // A missing model returns without any loadMore call, so the load-more footer keeps its
            // current state.
            if (ObjectUtils.isEmpty(returnModel)) {
                return;
            }
            List<AttendanceQueryModel.DataBean> list = returnModel.getData();
            // An empty page clears the rows only when it is page one, which lets the empty view
            // show. Any empty page ends load-more and leaves pageNum unchanged.
            if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                if (pageNum == firstPage) {
                    attendanceAdapter.setNewData(null);
                }
                attendanceAdapter.loadMoreEnd();
                return;
            }
            // Example: a first page of 7 rows is fewer than pageSize 10, so load-more ends and
            // pageNum becomes 2 unused. A page of 10 rows completes normally, and scrolling to the
            // end requests page 2.
            if (pageNum == firstPage) {
                // The old rows are cleared before adding, so a refresh replaces the list instead
                // of appending to it.
                attendanceAdapter.getData().clear();
                attendanceAdapter.addData(list);
                if (list.size() < pageSize) {
                    attendanceAdapter.loadMoreEnd(true);
                } else {
                    attendanceAdapter.loadMoreComplete();
                }
            } else {
                attendanceAdapter.addData(list);
                attendanceAdapter.loadMoreComplete();
            }
            pageNum++;
        }
    }

}

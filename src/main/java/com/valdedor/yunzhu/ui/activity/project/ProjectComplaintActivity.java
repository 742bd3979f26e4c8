/*
 * Lists one project's complaints in pages and opens the complaint details on tap, for some user
 * types only. The project comes from the project_id and projectName extras. Startup, refresh and
 * empty-view retry all set pageNum to 1 and call loadComplaints(); load-more calls it with the
 * current pageNum. Each request packs its page number into the key, and load(LoadResult) drops
 * replies whose page is not the one now expected before touching the list. It then applies or
 * appends rows and advances pageNum.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.ComplaintHandlingAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 项目投诉
 */

public class ProjectComplaintActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;

    private ComplaintHandlingAdapter complaintAdapter;

    /**
     * Low part of the request key. loadComplaints() adds pageNum times 0x10 above it, which works
     * because this value is below 0x10.
     */
    private final int requestTypeList = 0x001;

    /**
     * Next page to request, and the page a reply must carry to be used. It goes up by one only
     * after a non-empty page has been applied.
     */
    private int pageNum = 1;
    /**
     * A first page shorter than this ends paging at once.
     */
    private int pageSize = 10;

    /**
     * Read from prefs under userType, default 0. Only 7 or a value above 8 lets a tap open the
     * details.
     */
    private int userType;
    /**
     * Read from the intent in load() and sent with every list request.
     */
    private String project_id;
    private String projectName;

    /**
     * Reads the extras, sets up the list, refresh, paging and empty view (kind 0 online, kind 1
     * offline), then fetches page 1.
     */
    @Override
    public void load() {
        baseTitleTv.setText("投诉举报");
        userType = prefs.getInt("userType", 0);
        project_id = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("projectName");
        // The project name label keeps its layout text when no name was passed.
        if (!ObjectUtils.isEmpty(projectName)) {
            tvProjectName.setText(projectName);
        }

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        complaintAdapter = new ComplaintHandlingAdapter(null);
        mRecyclerView.setAdapter(complaintAdapter);
        // Load-more requests pageNum as it stands; after a page has been applied, it already
        // points at the next page.
        complaintAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            complaintAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            complaintAdapter.setEmptyView(errorView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = 1;
                loadComplaints();
            }
        });

        initItemClick();
        pageNum = 1;
        loadComplaints();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_complaint;
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 下拉刷新相关
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Restarting at page 1 also makes any reply for a later page still in flight stale, so
        // load(LoadResult) drops it.
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadComplaints();
        }
    };

    /**
     * 加载
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener =
            new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadComplaints();
                }
            };

    /**
     * 投诉举报
     */
    private void initItemClick() {
        // The tap is ignored unless userType is 7 or above 8, and also when the row or its state
        // is empty.
        complaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (userType == 7 || userType > 8) {
                    Intent intent = new Intent(activity, ComplaintsDetailsActivity.class);
                    ComplaintHandlingModel.DataBean dataBean = complaintAdapter.getData().get(position);
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String state = dataBean.getState();
                        if (!ObjectUtils.isEmpty(state)) {
                            // Known states map to comStateType 0 to 4. Any other non-empty state
                            // still opens the details, but without that extra.
                            switch (state) {
                                case "pending":
                                    intent.putExtra("comStateType", 0);
                                    break;
                                case "processing":
                                    intent.putExtra("comStateType", 1);
                                    break;
                                case "replied":
                                    intent.putExtra("comStateType", 2);
                                    break;
                                case "solved":
                                    intent.putExtra("comStateType", 3);
                                    break;
                                case "reject":
                                    intent.putExtra("comStateType", 4);
                                    break;
                            }
                            // The id is turned into text by concatenation before it is passed as
                            // complaintsId.
                            intent.putExtra("complaintsId", dataBean.getId() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the current page for project_id. No loading indicator is shown; only the refresh
     * spinner is stopped on reply.
     */
    private void loadComplaints() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("project_id", project_id + "");
        // The HTTP method is left to the builder's default. The request is built with
        // isBindToLifecycle(false).
        // The key also carries the page asked for, so load() can drop a late reply for another page.
        HttpManager.request(requestTypeList + pageNum * 0x10, "https://service.example/api/complaint/list", ComplaintHandlingModel.class).isBindToLifecycle(false)
                .putParams(params).execute(this);
    }


    /**
     * The key decodes into page and type. For example, a page-3 request uses 0x01 + 3 * 0x10 =
     * 0x31, which gives 0x31 / 0x10 = 3 and 0x31 % 0x10 = 1.
     */
    @Override
    public void load(LoadResult result) {
        // A reply for another page than the one now asked for is late (a refresh restarted the
        // list while a later page was loading) and is dropped.
        if ((int) result.key / 0x10 != pageNum) {
            return;
        }
        // The request is not tied to the lifecycle, so a reply can come after the bound views were
        // cleared. The spinner is touched only while it is still bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Data is applied only when result.success is true. Otherwise the empty view is switched
        // to kind 2.
        if (result.success) {
            int requestType = (int) result.key % 0x10;
            Object resultData = result.data;
            switch (requestType) {
                case requestTypeList:
                    ComplaintHandlingModel complaintsModel = (ComplaintHandlingModel) resultData;
                    if (!ObjectUtils.isEmpty(complaintsModel)) {
                        List<ComplaintHandlingModel.DataBean> complaintsList = complaintsModel.getData();
                        if (!ObjectUtils.isEmpty(complaintsList) && complaintsList.size() > 0) {
                            // Page 1 replaces the rows and checks its size against pageSize; later
                            // pages append and keep load-more on.
                            if (pageNum == 1) {
                                complaintAdapter.getData().clear();
                                complaintAdapter.addData(complaintsList);
                                if (complaintsList.size() < pageSize) {
                                    complaintAdapter.loadMoreEnd(true);
                                } else {
                                    complaintAdapter.loadMoreComplete();
                                }
                            } else {
                                complaintAdapter.addData(complaintsList);
                                complaintAdapter.loadMoreComplete();
                            }
                            // Moves the expected page on, so the next reply must carry the
                            // following page number.
                            pageNum++;
                        } else {
                            // An empty first page clears the rows so the empty view shows; an
                            // empty later page only ends paging.
                            if (pageNum == 1) {
                                complaintAdapter.setNewData(null);
                            }
                            complaintAdapter.loadMoreEnd();
                        }
                    }
                    break;
            }
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            complaintAdapter.setEmptyView(errorView);
            // Only a failed later page marks the load-more footer as failed.
            if (pageNum > 1) {
                complaintAdapter.loadMoreFail();
            }
        }
    }
}

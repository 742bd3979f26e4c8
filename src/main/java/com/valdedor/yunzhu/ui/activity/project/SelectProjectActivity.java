/*
 * Lets the user pick one project from a list and returns the choice to the calling screen as an
 * activity result carrying projectId and projectName. How the list is filled depends on the
 * selectType extra. With 0 it shows only the projects passed in the "mList" extra and turns
 * pull-to-refresh off. With 1 it pages them from the server through loadProjects, whose replies
 * arrive in load(LoadResult) under key 1. A tapped row becomes the selection; in mode 0 the right
 * title button confirms it, in mode 1 the tap returns at once, and a pick made in the search
 * screen is forwarded from onActivityResult.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ProjectListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.ui.activity.ScanResultActivity;
import com.valdedor.yunzhu.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择工地
 */

public class SelectProjectActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list for the adapter; in mode 0 it is filled from the intent before the adapter is
     * created from it.
     */
    private List<ProjectModel.DataBean> projects = new ArrayList<>();
    private ProjectListAdapter projectAdapter;
    //0：返回扫码结果页，1：返回添加设备页
    private int selectType;
    /**
     * Id of the last tapped row: its seq_no in mode 0, its numeric id as a string in mode 1; empty
     * until a tap, which the confirm button checks.
     */
    private String selectedProjectId;
    private ProjectModel projectModel;
    /**
     * Name of the last tapped row, returned beside selectedProjectId.
     */
    private String projectName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_search;
    }

    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setVisibility(View.VISIBLE);
        titlebarTv.setText("选择项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        // If the "mList" extra is absent, projects stays empty, and in mode 0 nothing else fills
        // it.
        projectModel = (ProjectModel) getIntent().getSerializableExtra("mList");
        selectType = getIntent().getIntExtra("selectType", 0);
        if (!ObjectUtils.isEmpty(projectModel)) {
            projects.addAll(projectModel.getData());
        }

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = new ProjectListAdapter(projects, selectType);
        mRecyclerView.setAdapter(projectAdapter);

        // Mode 0 works only on the passed list, so refresh is off. Mode 1 enables refresh and
        // load-more and fetches the first page right away. Any other selectType takes neither
        // branch and only gets the item listener.
        if (selectType == 0) {
            llSearch.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
        } else if (selectType == 1) {
            mSwipeRefreshLayout.setEnabled(true);
            llSearch.setVisibility(View.VISIBLE);
            projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
            // Hidden in mode 1 because tapping an item already returns the result.
            tvRight.setVisibility(View.GONE);
            loadProjects();
        }
        setItemClickListener();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.tv_right, R.id.ll_search})
    public void onViewClicked(View view) {
        //点击事件间隔时间
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // The search screen receives the model and adapter classes it should use for its
                // own results. The search type differs by mode, and the request code is selectType
                // so onActivityResult can match the reply.
                bundle.putSerializable("search_class", ProjectModel.class);
                if (selectType == 0) {
                    bundle.putInt("search_type", 26);
                } else if (selectType == 1) {
                    bundle.putInt("search_type", 9);
                }
                bundle.putSerializable("search_adapter", ProjectListAdapter.class);
                bundle.putString("search_hint", "搜索项目名称");
                ActivityLauncher.startActivityForResultWithExtra(activity, SearchActivity.class, "search_bun", bundle, selectType);
                break;
            case R.id.tv_right:
                // Confirming is refused with a toast until some row has been tapped.
                if (ObjectUtils.isEmpty(selectedProjectId)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                Intent intent = new Intent();
                // The "" + prefix turns a null name into the text "null" rather than leaving the
                // extra unset.
                intent.putExtra("projectName", "" + projectName);
                if (selectType == 0) {
                    intent.setClass(activity, ScanResultActivity.class);
                    intent.putExtra("projectId", "" + selectedProjectId);
                } else {
                    intent.setClass(activity, EquipmentAddActivity.class);
                    intent.putExtra("projectId", "" + selectedProjectId);
                }
                // The intent is only handed back through setResult, not started.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Paging state for mode 1: page is the next page to ask for and rises by one after each
     * non-empty reply, and pageSize is compared with the reply length to detect the last page.
     */
    private final int firstPage = 1;
    private int page = firstPage;
    private int pageSize = 10;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh restarts at the first page, so load(LoadResult) replaces the list instead of
            // appending to it.
            page = 1;
            loadProjects();
        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Asks for whatever page the previous successful reply left in page.
            loadProjects();
        }
    };

    private void setItemClickListener() {
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data list.
                ProjectModel.DataBean data = (ProjectModel.DataBean) adapter.getData().get(position);
                if (selectType == 0) {
                    selectedProjectId = data.getSeq_no();
                } else {
                    selectedProjectId = data.getId() + "";
                }
                projectName = data.getName();
                // Lets the adapter mark the chosen row by the same id string.
                projectAdapter.setSelectedValue(selectedProjectId);
                // In mode 1 the tap itself is the confirmation, so the result is set and the
                // screen closes immediately.
                if (selectType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity, EquipmentAddActivity.class);
                    intent.putExtra("projectName", "" + projectName);
                    intent.putExtra("projectId", "" + selectedProjectId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sends only the page number under key 1; the reply reaches load(LoadResult) because this
     * activity is passed as the DataLoader.
     */
    private void loadProjects() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        HttpManager.request(1, RequestOptions.HttpMethod.Post,
                "https://service.example/api/attendance/project_list", ProjectModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The refresh spinner is stopped before any branch, so it clears on both success and
        // failure.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            // On failure an empty view is set; for pages after the first, the load-more footer is
            // also put into its failed state.
            View emptyView = loadingHelper.createEmptyView(activity, 4);
            projectAdapter.setEmptyView(emptyView);
            if (page != firstPage) {
                projectAdapter.loadMoreFail();
            }
            return;
        }

        int tag = (int) result.key;
        if (tag == 1) {
            ProjectModel model = (ProjectModel) result.data;
            if (!ObjectUtils.isEmpty(model)) {
                List<ProjectModel.DataBean> data = model.getData();
                if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                    // The first page replaces the list. A reply shorter than pageSize, say 7 rows
                    // against 10, ends load-more; exactly 10 rows keeps it open for the next page.
                    if (page == firstPage) {
                        projectAdapter.getData().clear();
                        projectAdapter.addData(data);
                        if (data.size() < pageSize) {
                            projectAdapter.loadMoreEnd(true);
                        } else {
                            projectAdapter.loadMoreComplete();
                        }
                    } else {
                        // Later pages are appended to the rows already shown.
                        projectAdapter.addData(data);
                        projectAdapter.loadMoreComplete();
                    }
                    // Advanced only after rows arrived, so a failed or empty reply leaves the same
                    // page to be asked for again.
                    page++;
                } else {
                    // An empty first page clears the list; in either case load-more is ended.
                    if (page == firstPage) {
                        projectAdapter.setNewData(null);
                    }
                    projectAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the reply to the search launched with request code selectType and passes
        // its id and name on to the caller; a null id becomes the text "null".
        if (requestCode == selectType) {
            if (data != null && resultCode == RESULT_OK) {
                String projectId = data.getStringExtra("projectId");
                String projectName = data.getStringExtra("projectName");

                Intent intent = new Intent();
                if (selectType == 0) {
                    intent.setClass(activity, ScanResultActivity.class);
                } else {
                    intent.setClass(activity, EquipmentAddActivity.class);
                }
                intent.putExtra("projectId", "" + projectId);
                intent.putExtra("projectName", projectName);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}

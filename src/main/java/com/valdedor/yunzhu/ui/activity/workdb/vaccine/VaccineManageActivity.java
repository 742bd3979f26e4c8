/*
 * Shows a paged project list with pull-to-refresh and load-more, and opens a detail screen for a
 * tapped project or a search screen from the search bar. pageIndex is the shared cursor. The first
 * load, refresh and the empty-view retry reset it to 1, each non-empty page advances it, and
 * load-more requests the page it points at. Every list request uses key 1 and returns through
 * load(LoadResult).
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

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
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.VaccineProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.VaccineManageListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:接种管理
 */
public class VaccineManageActivity extends BaseActivity implements DataLoader {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    private final int REQUEST_PAGE_START = 1;
    /**
     * The next page to request; after a non-empty page 1 it is 2, so the next load-more asks for
     * page 2.
     */
    private int pageIndex = 1;
    /**
     * Expected page length; a first page shorter than this ends load-more at once.
     */
    private int pageSize = 10;
    private VaccineProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_manage;
    }

    @Override
    public void load() {
        baseTitleTv.setText("接种管理");
        tvSearch.setText("请输入项目名称");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VaccineProjectAdapter(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The empty view type follows connectivity at start: 0 when connected, 1 otherwise; a
        // failed request later switches it to 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Retrying from the empty view restarts at page 1, so the list is replaced rather
                // than appended.
                pageIndex = REQUEST_PAGE_START;
                loadProjects();
            }
        });
        pageIndex = REQUEST_PAGE_START;
        loadProjects();
        bindItemClick();
    }

    @OnClick({R.id.ll_search, R.id.base_back_img})
    public void onClick(final View view) {
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.ll_search:
                // The search screen receives the model class, search type 24, adapter class and
                // hint in one bundle under search_bun.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", VaccineManageListModel.class);
                bundle.putInt("search_type", 24);
                bundle.putSerializable("search_adapter", VaccineProjectAdapter.class);
                bundle.putString("search_hint", "请输入项目名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    /**
     * 项目项点击
     */
    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped project's id and its whole bean to the details screen.
                VaccineManageListModel.DataBean projectDate = VaccineManageActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, VaccineManageDetailsActivity.class);
                intent.putExtra("projectId", projectDate.getId());
                intent.putExtra("projectDate", projectDate);
                startActivity(intent);
            }
        });
    }

    /**
     * 拉取项目列表
     */
    private void loadProjects() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://app.example/api/vero/project/list", VaccineManageListModel.class)
                .putParams(params)
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {
        // Both spinners are stopped before any branching, so neither keeps running after a failed
        // or empty reply.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            // pageIndex is not advanced on failure, so the next try asks for the same page;
            // loadMoreFail is signalled only for pages after the first.
            if (pageIndex != REQUEST_PAGE_START) {
                adapter.loadMoreFail();
            }
            return;
        }
        switch ((int) result.key) {
            case 1://项目列表
                VaccineManageListModel projectListModle = (VaccineManageListModel) result.data;
                if (!ObjectUtils.isEmpty(projectListModle)) {
                    List<VaccineManageListModel.DataBean> projectList = projectListModle.getData();
                    if (!ObjectUtils.isEmpty(projectList) && projectList.size() > 0) {
                        // A first page replaces the list, and later pages append. Example: a first
                        // page of 6 with pageSize 10 ends load-more, while one of 10 allows
                        // another request.
                        if (pageIndex == REQUEST_PAGE_START) {
                            adapter.getData().clear();
                            adapter.addData(projectList);
                            if (projectList.size() < pageSize) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(projectList);
                            adapter.loadMoreComplete();
                        }
                        pageIndex++;
                    } else {
                        // An empty page clears the list only when it was page 1, and in either
                        // case ends load-more.
                        if (pageIndex == REQUEST_PAGE_START) {
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    }
                }
                break;
        }
    }

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = REQUEST_PAGE_START;
            loadProjects();
        }
    };

    /**
     * 加载更多监听。
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Requests pageIndex as it stands, which the last successful page has already
            // advanced.
            loadProjects();
        }
    };

}

/*
 * Shows a paged list of contract projects: load() wires the views and requests the first page, and
 * each request is a POST whose answer comes back through load(LoadResult) because the activity
 * itself is the DataLoader. The field page is shared by pull-to-refresh, the empty-view retry,
 * load-more and the response handler: the first three decide which page to ask for, and the
 * handler advances it after data arrives. Tapping a project opens ContractManageProjectActivity
 * with its id and its bean. The search bar opens SearchActivity, configured to parse and show
 * results with the same model and adapter as this list.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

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
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.ContractProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.ContractProjectListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 合同管理
 */
public class ContractManageActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private final int firstPage = 1;
    /**
     * Next page to request, counted from 1. Refresh and retry reset it to 1, and load(LoadResult)
     * increments it only after a page that returned items.
     */
    private int page = 1;
    /**
     * Not sent with the request; only compared with the size of a returned first page to tell
     * whether more pages may follow.
     */
    private int pageSize = 10;
    /**
     * Created with no data; rows arrive only through load(LoadResult).
     */
    private ContractProjectAdapter projectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_manage;
    }

    @Override
    public void load() {

        baseTitleTv.setText("合同管理");
        tvSearch.setText("请输入项目名称");

        // Pull-to-refresh restarts from page 1; load(LoadResult) turns the spinner off again.
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = new ContractProjectAdapter(null);
        mRecyclerView.setAdapter(projectAdapter);
        // Load-more fires when the list is scrolled to its end in mRecyclerView and asks for the
        // current value of page.
        projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The empty view shown before any data arrives depends on connectivity: kind 0 when
        // connected, kind 1 when offline. Kind 2 is used later for a failed request.
        if (NetworkUtils.isConnected()) {
            View v = loadingHelper.createEmptyView(activity, 0);
            projectAdapter.setEmptyView(v);
        } else {
            View v = loadingHelper.createEmptyView(activity, 1);
            projectAdapter.setEmptyView(v);
        }

        // Tapping the empty view retries from the first page.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                page = 1;
                loadProjectList();
            }
        });

        page = 1;
        loadProjectList();

        // The item listener reads projectAdapter, so it can only be set after the adapter is
        // created above.
        setItemClickListener();
    }

    @OnClick({R.id.base_back_img, R.id.ll_search})
    public void onClick(View v) {
        // isClickAllowed() from BaseActivity can drop the click before any action runs.
        if (!isClickAllowed()) return;
        switch (v.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", ContractProjectListModel.class);
                // Search type 15, together with the model and adapter classes, lets SearchActivity
                // parse and show results in the same form as this list.
                bundle.putInt("search_type", 15);
                bundle.putSerializable("search_adapter", ContractProjectAdapter.class);
                bundle.putString("search_hint", "请输入项目名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    /**
     * 项目点击
     */
    private void setItemClickListener() {
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter at the clicked position. Its id goes as
                // a String extra, and the bean itself goes as a Serializable extra so the next
                // screen can fill its header without a new request.
                ContractProjectListModel.DataBean projectDataBean = (ContractProjectListModel.DataBean) projectAdapter.getData().get(position);
                //项目点击
                Intent intent = new Intent();
                intent.setClass(activity, ContractManageProjectActivity.class);
                intent.putExtra("projectId", projectDataBean.getId());
                intent.putExtra("projectDate", projectDataBean);
                startActivity(intent);
            }
        });
    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadProjectList();
        }
    };

    /**
     * Does not reset page, so it requests the page after the last one that returned data.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadProjectList();
        }
    };

    /**
     * Request key 1 is the value load(LoadResult) switches on to recognise this response.
     */
    private void loadProjectList() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        RequestBuilder request = HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://cloud.example/api/contract/project/list", ContractProjectListModel.class).putParams(map);
        request.execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Both the loading dialog and the refresh spinner are stopped on every outcome, before
        // success is checked.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // On failure, page is left unchanged, so a later load-more or retry asks for the same page
        // again.
        if (!result.success) {
            View v = loadingHelper.createEmptyView(activity, 2);
            projectAdapter.setEmptyView(v);
            projectAdapter.loadMoreFail();
            return;
        }
        switch ((int) result.key) {
            case 1:
                ContractProjectListModel model = (ContractProjectListModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<ContractProjectListModel.DataBean> data = model.getData();
                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                        // The first page replaces the list. For example, 7 items is fewer than
                        // pageSize 10, so loadMoreEnd(true) stops paging; exactly 10 items calls
                        // loadMoreComplete, and the next load-more asks for page 2.
                        if (page == 1) {
                            projectAdapter.getData().clear();
                            projectAdapter.addData(data);

                            if (data.size() < pageSize) {
                                projectAdapter.loadMoreEnd(true);
                            } else {
                                projectAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended and always marked complete, even when
                            // short. Paging ends only when a later request returns no items.
                            projectAdapter.addData(data);
                            projectAdapter.loadMoreComplete();
                        }
                        page++;
                    } else {
                        // An empty first page clears the list so the empty view shows. Whatever
                        // the page, no further load-more is requested and page stays unchanged.
                        if (page == 1) {
                            projectAdapter.setNewData(null);
                        }
                        projectAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }
}

/*
 * Shows a paged list of projects to choose from, with pull-to-refresh and load-more. load() sets
 * up the views, sets pageNo to 1 and calls loadProjects(). That method posts the page number under
 * request key 1, and load(LoadResult) fills the list and advances pageNo. Unlike the certificate
 * list, a failed first page does not mark load-more as failed. A first page is written by clearing
 * the adapter's list and adding to it. Tapping any row opens the certificate management screen.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.graphics.Color;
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
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.certificate.CertificateProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

public class CertificateProjectActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CertificateProjectAdapter projectAdapter;
    /**
     * Next page to request. Refresh and an empty-view tap reset it to defaultPage; it goes up by
     * one only after a non-empty page arrives.
     */
    private int pageNo = 1;
    /**
     * Only compared with the first page's size, to decide whether load-more ends at once; it is
     * not sent with the request.
     */
    private int pageSize = 10;
    private final int defaultPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * The adapter and the refresh listener are set up before the first loadProjects() call,
     * because the result handler uses both.
     */
    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("选择项目");

        tvSearch.setText("请输入项目名称");
        llSearch.setVisibility(View.VISIBLE);

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置刷新控件的颜色，可设置多个
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        projectAdapter = new CertificateProjectAdapter(null);
        mRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // Empty view kind 0 when NetworkUtils reports a connection, kind 1 otherwise; a failed
        // load replaces it with kind 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            projectAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            projectAdapter.setEmptyView(emptyView);
        }
        // A tap on the empty view starts again from the first page.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNo = defaultPage;
                loadProjects();
            }
        });

        bindItemClick();

        // Starting at page 1 makes the first answer replace the rows.
        pageNo = 1;
        loadProjects();


    }

    //刷新listener
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Going back to page 1 makes the next answer clear the rows before adding new ones.
            pageNo = defaultPage;
            loadProjects();
        }
    };

    private void bindItemClick() {
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The screen opens with no extras, so it is the same whichever row is tapped.
                WorkProjectModel.DataBean projectModel = projectAdapter.getData().get(position);
                ActivityLauncher.startActivity(activity, CertificateManageActivity.class);
            }
        });
    }

    @OnClick({R.id.titlebar_iv_left, R.id.ll_search})
    public void onViewClicked(View view) {
        // Only the back icon is handled; it closes this screen.
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
        }
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // pageNo was already advanced after the last page, so this requests the next one.
            loadProjects();
        }
    };

    /**
     * Sends only the page number. Key 1 selects the branch in load(LoadResult).
     */
    private void loadProjects() {
        if (!isFinishing()) {
            showLoading();
        }
        HashMap map = new HashMap();
        map.put("page",pageNo+"");

        HttpManager.request(1, "https://api.example/api/project/worker/list",
                WorkProjectModel.class)
                .putParams(map)
                .execute(this);

    }

    @Override
    public void load(LoadResult result) {
        // The loading dialog and the refresh spinner are cleared before success is checked.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        int requestCode = (int) result.key;
        // Only results with success set are parsed. Others show the kind 2 empty view and keep
        // the current rows.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            projectAdapter.setEmptyView(emptyView);
            // The footer is marked failed only when a later page fails; a failed first page just
            // shows the kind 2 empty view.
            if (pageNo > defaultPage) {
                projectAdapter.loadMoreFail();
            }
            return;
        }
        switch (requestCode) {
            case 1:
                WorkProjectModel projectModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(projectModel)) {
                    List<WorkProjectModel.DataBean> list = projectModel.getData();
                    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                        if (pageNo == 1) {
                            // Example: a refresh returning 10 rows clears the old rows, adds the
                            // 10 and completes load-more, and pageNo becomes 2. A first page of 3
                            // rows ends load-more without the footer.
                            projectAdapter.getData().clear();
                            projectAdapter.addData(list);
                            if (list.size() < pageSize) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                projectAdapter.loadMoreEnd(true);
                            } else {
                                projectAdapter.loadMoreComplete();
                            }
                        } else {
                            projectAdapter.addData(list);
                            projectAdapter.loadMoreComplete();
                        }
                        pageNo++;
                    } else {
                        // An empty first page clears the rows so the empty view shows; an empty
                        // later page keeps them. Both end load-more.
                        if (pageNo == defaultPage) {
                            projectAdapter.setNewData(null);
                        }
                        projectAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }
}

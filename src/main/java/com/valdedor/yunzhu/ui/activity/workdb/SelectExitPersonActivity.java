/*
 * Shows a paged list of people from the exit-list endpoint, with pull-to-refresh, load-more and a
 * search entry, and returns the tapped person to the caller. The page field is shared by every
 * loading path: refresh, the empty-view click and load() set it to 1 before calling
 * loadExitList(), load-more reuses its current value, and load(LoadResult) advances it only after
 * a non-empty page arrives. The response handler replaces the list for page 1 and appends for
 * later pages, and tells the adapter whether more may follow. Tapping a row puts it into the
 * launching intent and finishes with RESULT_OK.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ExitPersonnelAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.SelectExitPersonModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

public class SelectExitPersonActivity extends BaseActivity implements DataLoader {

    /**
     * Static reference to the live screen, set in load(). onDestroy() clears it only while it
     * still points at this instance, so an older instance being destroyed does not clear a newer
     * one.
     */
    public static SelectExitPersonActivity instance;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TitleBarHelper titleBar;
    private ExitPersonnelAdapter adapter;
    /**
     * Next page number to request. It starts at 1 and advances once per non-empty response.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {

        // 设置状态栏
        StatusBarUtils.setStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);

        titleBar = new TitleBarHelper(activity).
                setLeftIcon(R.mipmap.nav_return).setTitleText("选择人员").
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        instance = this;
        page = 1;
        mTvSearch.setText("搜索姓名");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        adapter = new ExitPersonnelAdapter(null);
        // The empty-view variant is picked once, from connectivity at startup: 0 when connected, 1
        // when offline.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Resetting to the first page makes the retry replace the list rather than append
                // to it.
                page = 1;
                loadExitList();
            }
        });

        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        //获取离职名单
        loadExitList();

        setOnItemClick();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // The refresh spinner is stopped at once; the loading dialog shown by loadExitList()
            // indicates progress instead.
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadExitList();

        }

    };

    private void loadExitList() {

        showLoadingMessage("加载中");

        HashMap<String, String> params = new HashMap<>();
        // The page is sent as a string; for example, page 3 becomes "3".
        params.put("page", page + "");

        HttpManager.request(1, "https://app.example/api/worker/exit_list", SelectExitPersonModel.class)
                .putParams(params)
                .execute(this);

    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {

            // Leaves page untouched, because after the last successful response it already points
            // at the next page.
            loadExitList();

        }
    };


    @OnClick(R.id.ll_search)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:

                // The bundle hands SearchActivity the model class, the adapter class, search type
                // 8 and the hint text, all under the extra key search_bun.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", SelectExitPersonModel.class);//集合实体类
                bundle.putInt("search_type", 8);//搜索类型
                bundle.putSerializable("search_adapter", ExitPersonnelAdapter.class);//适配器
                bundle.putString("search_hint","搜索姓名");//提示文本
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);

                break;

        }

    }

    @Override
    public void load(LoadResult result) {

        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        int key = (int) result.key;
        // On failure page is not advanced, so the next load-more asks for the same page again.
        if (!result.success) {
            adapter.loadMoreFail();
            return;
        }
        switch (key) {
            case 1:

                SelectExitPersonModel exitListModel = (SelectExitPersonModel) result.data;

                if (!ObjectUtils.isEmpty(exitListModel)) {

                    List<SelectExitPersonModel.DataBean> data = exitListModel.getData();

                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {

                        // Example: a first response of 7 rows clears the list, adds 7 rows, ends
                        // load-more and sets page to 2. With 10 rows it calls loadMoreComplete
                        // instead, so scrolling to the bottom then requests page 2.
                        if (page == 1) {
                            adapter.getData().clear();
                            adapter.addData(data);

                            // A page with fewer than 10 rows counts as the last one. This path
                            // passes true to loadMoreEnd, unlike the empty-response path below.
                            if (data.size() < 10) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(data);
                            adapter.loadMoreComplete();
                        }
                        page++;
                    } else {
                        // An empty page 1 clears the list so the empty view shows. On later pages
                        // the existing rows stay and only load-more ends. In both cases page is
                        // not advanced.
                        if (page == 1) {
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();

                    }

                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void setOnItemClick() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {


                SelectExitPersonModel.DataBean dataBean = (SelectExitPersonModel.DataBean) baseAdapter.getData().get(position);

                // The launching intent is reused as the result, so the caller gets its own extras
                // back plus dataBean.
                Intent intent = getIntent();
                intent.putExtra("dataBean",dataBean);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }
}

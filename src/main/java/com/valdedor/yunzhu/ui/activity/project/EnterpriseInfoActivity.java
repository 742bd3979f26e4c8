/*
 * Shows a paged, pull-to-refresh list of enterprises fetched by POST, and opens a detail screen
 * for a tapped row. load() builds the title bar, the list and the empty views, then requests page
 * 1. Pull-to-refresh, the empty-view click and scroll-to-end all go through loadData(), and every
 * response comes back through load(LoadResult). The shared pageNum field drives paging: it is
 * reset to initialPage before a fresh load and advanced only after a non-empty page arrives, so
 * loadData() asks for the next page not yet fetched.
 */
package com.valdedor.yunzhu.ui.activity.project;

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

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.EnterpriseInfoAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.EnteroriseInfoModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseInfoActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;

    /**
     * The page number that marks a fresh load: load(LoadResult) replaces the list instead of
     * appending when pageNum equals it.
     */
    private final int initialPage = 1;//初始页码
    private TitleBarHelper titleBar;

    /**
     * The next page to request. loadData() sends it as it is, and only load(LoadResult) advances
     * it.
     */
    private int pageNum = 1;
    /**
     * Compared only with the size of the first page; a first page shorter than this ends load-more
     * at once.
     */
    private int pageSize = 10;
    private EnterpriseInfoAdapter enterpriseAdapter;
    private List<EnteroriseInfoModel.DataBean> dataList = new ArrayList<>();

    @Override
    public void load() {
        titleBar = new TitleBarHelper(this).setTitleText("企业信息").setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        tv_search.setText("请输入企业名称");
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //列表数据展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built with no data; rows arrive later through addData and setNewData in
        // load(LoadResult).
        enterpriseAdapter = new EnterpriseInfoAdapter(null);
        mRecyclerView.setAdapter(enterpriseAdapter);

        enterpriseAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The empty view type is chosen here from connectivity: 0 when connected, 1 when offline.
        // A failed response in load(LoadResult) later swaps in type 2.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            enterpriseAdapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            enterpriseAdapter.setEmptyView(view);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                // Retrying from the empty view restarts at the first page, so the response clears
                // the list rather than appending to it.
                pageNum = initialPage;
                loadData();
            }
        });
        pageNum = initialPage;
        loadData();

        setOnItemClickListener();
    }
    @OnClick(R.id.ll_search)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Packs the model class, the adapter class, search type 18 and the hint into one
                // bundle, passed to SearchActivity as the "search_bun" extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", EnteroriseInfoModel.class);
                bundle.putInt("search_type", 18);
                bundle.putSerializable("search_adapter", EnterpriseInfoAdapter.class);
                bundle.putString("search_hint", "请输入企业名称");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }


    /**
     * 列表item点击事件
     */
    private void setOnItemClickListener() {
        enterpriseAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, which load(LoadResult) fills. The id
                // goes to the detail screen under "companyId" inside the "company_bun" extra, the
                // keys EnterpriseInfoDetailsActivity reads.
                EnteroriseInfoModel.DataBean dataBean = enterpriseAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(dataBean)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyId", dataBean.getId());
                    ActivityLauncher.startActivityWithExtra(activity, EnterpriseInfoDetailsActivity.class, "company_bun", bundle);
                }
            }
        });
    }

    private void loadData() {
        // Loading is shown before each request; load(LoadResult) dismisses it on both success and
        // failure.
        showLoading();
        Map<String, String> paramsMap = new HashMap<>();
        // Only the page is sent; request key 1 ties the response to the case 1 branch in
        // load(LoadResult).
        paramsMap.put("page", pageNum + "");
        ((RequestBuilder) HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://cloud.example/api/sub/list", EnteroriseInfoModel.class)
                .putParams(paramsMap))
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // A result with success false stops here with the type-2 empty view and leaves the list
        // and pageNum unchanged.
        if (result.success == false) {
            View view = loadingHelper.createEmptyView(activity, 2);
            enterpriseAdapter.setEmptyView(view);
            enterpriseAdapter.loadMoreFail();
            return;
        }

        int requestKey = (int) result.key;

        // Routes by the key given to HttpManager.request. Only key 1 is used here; any other key
        // is ignored.
        switch (requestKey) {
            case 1:
                EnteroriseInfoModel dataModel = (EnteroriseInfoModel) result.data;
                if (!ObjectUtils.isEmpty(dataModel)) {
                    List<EnteroriseInfoModel.DataBean> lData = dataModel.getData();
                    if (!ObjectUtils.isEmpty(lData) && lData.size() > 0) {
                        // Example: a first page of 10 items with pageSize 10 replaces the list and
                        // keeps load-more open, and pageNum becomes 2. A first page of 7 items
                        // ends load-more, and pageNum also becomes 2.
                        if (pageNum == initialPage) {
                            enterpriseAdapter.getData().clear();
                            enterpriseAdapter.addData(lData);
                            //如果第一页的数据条数小于pageSize，则加载完成。否则显示加载更多
                            if (lData.size() < pageSize) {
                                //完全加载
                                enterpriseAdapter.loadMoreEnd(true);
                            } else {
                                enterpriseAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended, and load-more is reopened for the next
                            // scroll.
                            enterpriseAdapter.addData(lData);
                            enterpriseAdapter.loadMoreComplete();
                        }
                        // Advanced only when rows arrived, so an empty response leaves the same
                        // page to be requested again.
                        pageNum++;

                    } else {
                        // An empty first page clears any old rows so the empty view shows. An
                        // empty later page keeps the rows, leaves pageNum unchanged and just ends
                        // load-more.
                        if (pageNum == initialPage) {
                            enterpriseAdapter.setNewData(null);
                        }
                        enterpriseAdapter.loadMoreEnd();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh resets to the first page; setRefreshing(false) in load(LoadResult)
            // then stops the spinner.
            pageNum = initialPage;
            loadData();
        }
    };

    /**
     * 上滑加载更多监听
     */
    private com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // No reset here, because pageNum already points at the next page after the last
            // successful load.
            loadData();
        }
    };
}

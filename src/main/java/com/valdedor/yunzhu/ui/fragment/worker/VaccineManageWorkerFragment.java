/*
 * Lists a project's vaccination records in pages, filtered by uploadType, and opens an image
 * viewer showing a record's attachments. initView only sets up views and listeners. The first
 * request comes from lazyLoad, which like swipe refresh and the empty-view retry restarts from
 * page one. Load-more requests pageNum as it stands. load replaces the rows on page one, appends
 * them later, and advances pageNum after each non-empty page. Only taps on a row's tv_contract
 * child are handled, and only records whose vero_state is vaccinated or finished open the viewer.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.valdedor.yunzhu.adapter.item.VaccineWorkerAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 功能描述：疫苗管理页面
 */
public class VaccineManageWorkerFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private VaccineWorkerAdapter vaccineAdapter;
    /**
     * Chooses the state filter: 0 unrecorded, 1 unvaccinated, 2 vaccinated, 3 finished. Any other
     * value sends no state parameter.
     */
    private int uploadType;
    private int pageNum = 1;
    /**
     * Compared with the size of a first page to decide whether load-more should stay open.
     */
    private int pageSize = 10;
    private final int firstPage = 1;
    private String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 for a missing key, which selects unrecorded.
        uploadType = bundle.getInt("uploadType");
        // A missing projectId is sent as the text "null", because loadData concatenates it with
        // "".
        projectId = bundle.getString("projectId");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.BLUE,
                Color.GREEN,
                Color.RED
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        vaccineAdapter = new VaccineWorkerAdapter(null, activity, 0);
        mRecyclerView.setAdapter(vaccineAdapter);
        vaccineAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            vaccineAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            vaccineAdapter.setEmptyView(errorView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadData();
            }
        });
        // No request is made here. Data arrives only once lazyLoad runs.
        setItemClickListener();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        pageNum = firstPage;
        loadData();
    }

    private void setItemClickListener() {
        // This handles taps on child views inside a row, not on the row itself. Only tv_contract
        // is acted on.
        vaccineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                VaccineWorkerListModel.DataBean data = vaccineAdapter.getData().get(i);
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String vero_state = data.getVero_state();
                switch (view.getId()) {
                    case R.id.tv_contract:
                        // A record with no state is ignored. The unrecorded and unvaccinated
                        // states fall through with no action.
                        if (ObjectUtils.isEmpty(vero_state)) {
                            return;
                        }
                        switch (vero_state) {
                            case "unrecorded":
                                break;
                            case "unvaccinated":
                                break;
                            case "vaccinated":
                            case "finished":
                                List<String> urls = new ArrayList<>();
                                List<VaccineWorkerListModel.DataBean.VeroAttachmentsBean> listUrl =
                                        data.getVero_attachments();
                                if (ObjectUtils.isEmpty(listUrl) || listUrl.size() <= 0) {
                                    return;
                                }
                                urls.clear();
                                for (VaccineWorkerListModel.DataBean.VeroAttachmentsBean bean :
                                        listUrl) {
                                    // Attachments with an empty url are skipped. Every other path
                                    // is prefixed with the same host the API requests use.
                                    String url = bean.getUrl();
                                    if (ObjectUtils.isEmpty(url)) {
                                        continue;
                                    }
                                    urls.add("https://cloud.example" + url);
                                }
                                // The viewer opens only when at least one usable url remains. A
                                // record whose attachments all lack urls does nothing.
                                if (urls.size() > 0) {
                                    Intent intent = new Intent(activity,
                                            ImageLookActivity.class);
                                    // The ArrayList is passed as a Serializable extra under
                                    // "urls". isDelete 0 is sent alongside it.
                                    intent.putExtra("urls", (Serializable) urls);
                                    intent.putExtra("isDelete", 0);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        map.put("project_id", projectId + "");
        switch (uploadType) {
            case 0:
                map.put("state", "unrecorded");
                break;
            case 1:
                map.put("state", "unvaccinated");
                break;
            case 2:
                map.put("state", "vaccinated");
                break;
            case 3:
                map.put("state", "finished");
                break;
        }
        RequestBuilder request = HttpManager.request(1,
                "https://cloud.example/api/vero/list", VaccineWorkerListModel.class)
                .isBindToLifecycle(false);
        request.putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The binding's unbind nulls this field, and a response may arrive after that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // The key is read before the success check, but it is used only on the success path.
        int key = (int) result.key;

        // A result with success false shows the code-2 empty view and leaves pageNum and the
        // rows unchanged.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            vaccineAdapter.setEmptyView(errorView);
            vaccineAdapter.loadMoreFail();
            return;
        }

        if (key == 1) {
            VaccineWorkerListModel returnModel = (VaccineWorkerListModel) result.data;
            if (ObjectUtils.isEmpty(returnModel)) {
                return;
            }
            List<VaccineWorkerListModel.DataBean> list = returnModel.getData();
            // An empty page clears the rows only when it is page one. Any empty page ends
            // load-more and keeps pageNum unchanged.
            if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                if (pageNum == firstPage) {
                    vaccineAdapter.setNewData(null);
                }
                vaccineAdapter.loadMoreEnd();
                return;
            }
            // Example: a first page of 3 rows is fewer than 10, so load-more ends. A full page of
            // 10 completes, and the next load-more asks for page 2.
            if (pageNum == firstPage) {
                vaccineAdapter.getData().clear();
                vaccineAdapter.addData(list);
                if (list.size() < pageSize) {
                    vaccineAdapter.loadMoreEnd(true);
                } else {
                    vaccineAdapter.loadMoreComplete();
                }
            } else {
                vaccineAdapter.addData(list);
                vaccineAdapter.loadMoreComplete();
            }
            // pageNum advances only after rows were added, so a failed or empty response retries
            // the same page.
            pageNum++;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Unlike the other lists, the spinner is not hidden here. It stays visible until load
            // clears it when the response arrives.
            pageNum = firstPage;
            loadData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadData();
        }
    };
}

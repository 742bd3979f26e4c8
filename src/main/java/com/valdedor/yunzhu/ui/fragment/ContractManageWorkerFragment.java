/*
 * Shows a paged list of worker contracts for one project, filtered by an upload type taken from
 * the fragment arguments. Pull-to-refresh, a tap on the empty view and the first load all reset
 * currentPage to 1 and call loadContractList. The adapter's load-more callback calls it with the
 * page as it stands. Both requests report to load, which tells them apart by the key given to
 * HttpManager.request: statusNormal for the list and statusAlternate for a contract's viewing
 * address. Tapping an item's contract label either opens its attachment images or requests that
 * address and opens it in a web view.
 */
package com.valdedor.yunzhu.ui.fragment;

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
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.ContractWorkerAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.worker.ContractDataModel;
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工人Fragment
 */
public class ContractManageWorkerFragment extends BaseFragment implements DataLoader {

    /**
     * Holds every row loaded so far; load replaces or appends its data depending on currentPage.
     */
    private ContractWorkerAdapter contractAdapter;

    private int uploadType;
    private String projectId;
    /**
     * Next page to request; it starts at 1 and load advances it by one after each non-empty list
     * page, so load-more asks for the following page.
     */
    private int currentPage = 1;
    /**
     * Rows in a full page; a first page shorter than this ends load-more at once.
     */
    private int pageSize = 10;
    /**
     * Request keys passed to HttpManager.request and matched in load to route each response, so
     * they must stay distinct.
     */
    private final int statusNormal = 1;
    private final int statusAlternate = 2;

    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;

    /**
     * Pull-to-refresh restarts from page 1, so load replaces the rows instead of appending them.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            loadContractList();
        }
    };

    /**
     * Leaves currentPage unchanged, because it already points past the last page received.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadContractList();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // The arguments must carry these keys; a missing uploadType reads as 0, which still
        // filters by status 0.
        uploadType = bundle.getInt("uploadType");
        projectId = bundle.getString("projectId");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; rows arrive only through load.
        contractAdapter = new ContractWorkerAdapter(null, 0);
        mRecyclerView.setAdapter(contractAdapter);
        // Binding load-more to the RecyclerView lets the adapter call loadMoreListener when the
        // user scrolls to the footer.
        contractAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        //设置一个空的占位布局
        if (NetworkUtils.isConnected()) {
            // Empty-view variant 0 is used when online and variant 1 when offline; load swaps in
            // variant 2 after a failed request.
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            contractAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            contractAdapter.setEmptyView(emptyView);
        }

        // Tapping the empty view retries from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                currentPage = 1;
                loadContractList();
            }
        });


        // A request is sent here only when userHintReceived is already set; otherwise initView
        // sends none. The arguments are read again under the same keys.
        if (userHintReceived) {
            uploadType = bundle.getInt("uploadType");
            projectId = bundle.getString("projectId");
            currentPage = 1;
            loadContractList();
        }

        // Item clicks use contractAdapter, so this must run after the adapter is created.
        bindItemClick();

    }

    private void bindItemClick() {

        contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which load keeps in step with the
                // displayed rows.
                ContractProjectWorkListModel.DataBean itemEntity = contractAdapter.getData().get(position);
                if (ObjectUtils.isEmpty(itemEntity)) {
                    return;
                }
                String contract_id = itemEntity.getContract_id();
                switch (view.getId()) {
                    case R.id.tv_contract:
                        // An item with no contract_id shows its uploaded attachment images; an
                        // item with a contract_id asks the server for a viewing address instead.
                        if (ObjectUtils.isEmpty(contract_id)) {
                            List<String> contractImgUrls = new ArrayList<>();
                            List<ContractProjectWorkListModel.DataBean.ContractAttachmentsBean> contract_attachments = itemEntity.getContract_attachments();
                            if (!ObjectUtils.isEmpty(contract_attachments) && contract_attachments.size() > 0) {
                                contractImgUrls.clear();
                                for (ContractProjectWorkListModel.DataBean.ContractAttachmentsBean contractAttachmentsBean : contract_attachments) {
                                    String url = contractAttachmentsBean.getUrl();
                                    // Attachments with an empty url are skipped; each other url
                                    // gets the server base address prefixed, so the image viewer
                                    // receives absolute addresses.
                                    if (!ObjectUtils.isEmpty(url)) {
                                        String fileUrl = "https://api.example" + url;
                                        contractImgUrls.add(fileUrl);
                                    }
                                }

                                // The viewer opens only if at least one attachment had a url; the
                                // list goes under urls as a Serializable, with isDelete set to 0.
                                if (contractImgUrls.size() > 0) {
                                    Intent intent = new Intent(activity, ImageLookActivity.class);
                                    intent.putExtra("urls", (Serializable) contractImgUrls);
                                    intent.putExtra("isDelete", 0);
                                    startActivity(intent);

                                }
                            }

                        } else {
                            // The request is built from the item's id, which loadContractUrl sends
                            // under the contract_id parameter.
                            String id = itemEntity.getId();
                            loadContractUrl(id);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void loadContractList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("project_id", projectId + "");
        // uploadType 0 or 1 is sent as the matching status; any other value leaves status out.
        switch (uploadType) {
            case 0:
                params.put("status", "0");
                break;
            case 1:
                params.put("status", "1");
                break;
            default:
                break;
        }

        HttpManager.request(statusNormal, "https://api.example/api/contract/list", ContractProjectWorkListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * Asks for one contract's viewing address; load handles the reply under statusAlternate.
     */
    private void loadContractUrl(String contractId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("contract_id", contractId + "");

        HttpManager.request(statusAlternate, "https://api.example/api/contract/view/url", ContractDataModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Unbinding sets the swipe layout to null, and a response can arrive after that, so it is
        // checked first; refreshing stops for every response, success or not.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        int key = (int) result.key;
        // On failure, rows already shown stay; the empty view changes and a list request marks
        // the load-more footer as failed so it can be retried.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            contractAdapter.setEmptyView(emptyView);
            if (key == statusNormal) {
                contractAdapter.loadMoreFail();
            }
            return;
        }

        switch (key) {
            case statusNormal:
                ContractProjectWorkListModel model = (ContractProjectWorkListModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<ContractProjectWorkListModel.DataBean> dataList = model.getData();
                    if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
                        // Example: page 1 returns 7 rows; 7 < 10, so the old rows are dropped, the
                        // 7 are added and load-more ends with true, hiding the footer, and
                        // currentPage becomes 2. If page 1 returns 10 rows, loadMoreComplete is
                        // called instead, so scrolling can fetch page 2.
                        if (currentPage == 1) {
                            //清空原有数据
                            contractAdapter.getData().clear();
                            contractAdapter.addData(dataList);
                            if (dataList.size() < pageSize) {
                                contractAdapter.loadMoreEnd(true);
                            } else {
                                contractAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages append and complete even when shorter than pageSize; the
                            // next request then comes back empty and ends load-more.
                            contractAdapter.addData(dataList);
                            contractAdapter.loadMoreComplete();
                        }
                        // Advanced only when rows came back, so an empty or failed page is asked
                        // for again on the next request.
                        currentPage++;
                    } else {
                        // An empty first page clears the list so the empty view shows; an empty
                        // later page keeps the rows already loaded.
                        if (currentPage == 1) {
                            contractAdapter.setNewData(null);
                        }
                        contractAdapter.loadMoreEnd();
                    }
                }
                break;
            case statusAlternate:
                ContractDataModel data = (ContractDataModel) result.data;
                // Each level of the reply is checked, and the web view opens only when a non-empty
                // url came back; otherwise the tap has no visible effect.
                if (!ObjectUtils.isEmpty(data)) {
                    ContractDataModel.DataBean dataBean = data.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String contractUrl = dataBean.getUrl();
                        if (!ObjectUtils.isEmpty(contractUrl)) {
                            ActivityLauncher.startWebView(activity, contractUrl, "电子合同");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}

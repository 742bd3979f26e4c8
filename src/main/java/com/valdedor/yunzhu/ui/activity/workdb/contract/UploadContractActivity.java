/*
 * Shows a paged list of workers' contracts for one project and lets the user send a signing
 * request, upload a contract, or view contract images. load reads projectId from the intent, wires
 * refresh, load-more and empty-view taps to loadContracts, and fetches page 1. Every reply, list
 * or sign, arrives in load(LoadResult), which tells them apart by the request type the request was
 * started with. All entry points share the page field: refresh, empty-view taps and an event-bus
 * MessageModel with state 1 reset it to 1 before loading, load-more sends it unchanged, and only a
 * list reply that has rows advances it.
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
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.ContractWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.worker.ContractDataModel;
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 合同上传 列表页面
 */
public class UploadContractActivity extends BaseActivity implements DataLoader {

    /**
     * Request-type keys are passed as the first argument of HttpManager.request and read back from
     * LoadResult.key to route each reply in load(LoadResult).
     */
    private final int listRequestType = 1;
    private final int downloadRequestType = 2;
    private final int signRequestType = 3;

    private int page = 1;
    /**
     * pageSize is not sent to the server; it only decides whether a first page shorter than it
     * ends paging.
     */
    private int pageSize = 10;

    private String projectId;

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Pull-to-refresh restarts from page 1, so the reply replaces the list instead of being
     * appended to it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadContracts();
        }
    };

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ContractWorkerAdapter contractAdapter;

    /**
     * Requests the current page without resetting it, so the reply is appended; page already
     * points past the last loaded page.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadContracts();
        }
    };

    /**
     * Created lazily by showSignedTip and reused for later tips.
     */
    private MakeSureDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("合同上传");
        tvSearch.setText("请输入姓名或身份证号码");

        projectId = getIntent().getStringExtra("projectId");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty; rows arrive only through load(LoadResult).
        contractAdapter = new ContractWorkerAdapter(null, 1);
        mRecyclerView.setAdapter(contractAdapter);
        // Binding load-more to the RecyclerView lets the adapter call loadMoreListener when the
        // user scrolls to the end of the list.
        contractAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // 没有数据显示需要布局
        if (NetworkUtils.isConnected()) {
            // The empty view type depends on connectivity at start-up: 0 when connected, 1 when
            // offline. A failed list reply later swaps in type 2.
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            contractAdapter.setEmptyView(loadingView);
        } else {
            View loadFailView = loadingHelper.createEmptyView(activity, 1);
            contractAdapter.setEmptyView(loadFailView);
        }
        // Tapping the empty view retries from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                page = 1;
                loadContracts();
            }
        });

        // 请求数据,从第一页获取数据 page = 1
        page = 1;
        loadContracts();

        // item 监听
        setItemClickListener();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.ll_search})
    public void onClick(View view) {
        // isClickAllowed gates repeated taps before either action runs.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                // 返回
                finish();
                break;
            case R.id.ll_search:
                // 搜索
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", ContractProjectWorkListModel.class);//用于解析的实体类
                bundle.putInt("search_type", 17);//用于区分
                bundle.putSerializable("search_adapter", ContractWorkerAdapter.class);//每个界面使用的适配器
                bundle.putString("search_hint", "请输入姓名或身份证号码");//搜索框提示信息
                bundle.putString("id", projectId);//请求用的id
                // SearchActivity receives everything it needs in one bundle under the key
                // search_bun: the model class, adapter class, hint and project id.
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }

    // item 监听
    private void setItemClickListener() {
        contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the row's bean is read at click
                // time; an empty bean ends the handling.
                ContractProjectWorkListModel.DataBean dataBeanList = contractAdapter.getData().get(position);
                if (ObjectUtils.isEmpty(dataBeanList)) {
                    return;
                }
                String contractId = dataBeanList.getContract_id();
                switch (view.getId()) {
                    // The same button does three things depending on the row. A contract_id sends
                    // a signing request for the worker. Without one, a row with no attachments
                    // opens the upload screen, and a row with attachments opens the image viewer.
                    case R.id.tv_contract:
                        if (!ObjectUtils.isEmpty(contractId)) {   // 合同签订
                            String workerId = dataBeanList.getWorker_id();
                            // 请求合同签订 接口
                            signContract(workerId);
                        } else {                            // 合同上传
                            List<ContractProjectWorkListModel.DataBean.ContractAttachmentsBean> contract_attachments = dataBeanList.getContract_attachments();
                            if (ObjectUtils.isEmpty(contract_attachments)) {   // 进入上传合同页面
                                Intent intent = new Intent();
                                intent.setClass(activity, UploadContractWorkerActivity.class);
                                intent.putExtra("workerDate", dataBeanList);
                                intent.putExtra("contract_id", dataBeanList.getId());
                                // Passes the whole row bean as workerDate and the bean's id under
                                // contract_id, with request code 1025.
                                startActivityForResult(intent, 1025);
                            } else {                                            // 合同查看
                                List<String> images = new ArrayList<>();
                                for (ContractProjectWorkListModel.DataBean.ContractAttachmentsBean contract_attachment : contract_attachments) {
                                    String url = contract_attachment.getUrl();
                                    if (!ObjectUtils.isEmpty(url)) {
                                        // Each stored URL is appended to the service host, and
                                        // entries with an empty URL are skipped; for example,
                                        // three attachments with one empty URL give two images.
                                        images.add("https://service.example" + url);
                                    }
                                }
                                // If every attachment URL was empty, nothing opens.
                                if (images.size() > 0) {
                                    Intent intent = new Intent(activity, ImageLookActivity.class);
                                    intent.putExtra("urls", (Serializable) images);
                                    intent.putExtra("isDelete", 0);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    private void loadContracts() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // String concatenation sends a missing projectId as the text "null".
        params.put("project_id", projectId + "");   //项目id
        // Only page and project_id are sent, and the reply comes back to load(LoadResult) keyed by
        // listRequestType. Unlike signContract, this request is not bound to the lifecycle.
        HttpManager.request(listRequestType, "https://service.example/api/contract/list", ContractProjectWorkListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    // 合同签订
    private void signContract(String worker_id) {
        // The loading indicator shown here is dismissed at the top of load(LoadResult), on success
        // or failure.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("worker_id", worker_id + "");   //工人id
        // Bound to the lifecycle, so a reply that comes after the screen has gone shows no tip.
        HttpManager.request(signRequestType, "https://service.example/api/contract/person/sign", ContractDataModel.class)
                .isBindToLifecycle(true)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // The loading indicator and refresh spinner are cleared for every reply before success is
        // checked, so neither stays up after an error.
        dismissLoading();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        int requestType = (int) loadResult.key;
        // Any result with success false leaves here. Only list requests change the empty view,
        // and page is never advanced on this path.
        if (!loadResult.success) {    // 请求失败
            if (requestType == listRequestType) {   // 请求失败
                View loadFailView = loadingHelper.createEmptyView(activity, 2);
                contractAdapter.setEmptyView(loadFailView);
                contractAdapter.loadMoreFail();
            }
            return;
        }

        ContractDataModel dataModel;
        ContractProjectWorkListModel projectModel;
        switch (requestType) {
            case listRequestType:   //列表
                projectModel = (ContractProjectWorkListModel) loadResult.data;
                if (!ObjectUtils.isEmpty(projectModel)) {
                    List<ContractProjectWorkListModel.DataBean> dataBeanList = projectModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeanList) && dataBeanList.size() > 0) {
                        // A first page replaces the list: old data is cleared, then the new rows
                        // are added. For example, 7 rows, fewer than pageSize 10, ends load-more,
                        // while exactly 10 rows keeps it open.
                        if (page == 1) {        // 第一页请求到数据
                            contractAdapter.getData().clear();
                            contractAdapter.addData(dataBeanList);
                            // 判断是否有下一页
                            if (dataBeanList.size() < pageSize) {
                                // 没有下一页了
                                contractAdapter.loadMoreEnd(true);
                            } else {
                                contractAdapter.loadMoreComplete(); //仍然存在下一页
                            }
                        } else {
                            // Later pages are appended without a size check, so paging ends only
                            // when a later request returns no rows and reaches the else branch
                            // below.
                            contractAdapter.addData(dataBeanList);
                            contractAdapter.loadMoreComplete();
                        }
                        // page advances only after rows arrive, so the next load-more asks for the
                        // following page; for example, after page 1 returns 10 rows, page becomes
                        // 2.
                        page++;
                    } else {
                        // An empty first page clears the list so the empty view shows; an empty
                        // later page keeps the loaded rows and only stops load-more.
                        if (page == 1) {        // 什么数据都不显示
                            contractAdapter.setNewData(null);
                        }
                        contractAdapter.loadMoreEnd();
                    }
                }
                break;
            case downloadRequestType:
                // Opens the contract URL from the reply in a web view; an empty model, data or URL
                // leaves the screen unchanged.
                dataModel = (ContractDataModel) loadResult.data;
                if (!ObjectUtils.isEmpty(dataModel)) {
                    ContractDataModel.DataBean dataBean = dataModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String url = dataBean.getUrl();
                        if (!ObjectUtils.isEmpty(url)) {
                            ActivityLauncher.startWebView(activity, url, "电子合同");
                        }
                    }
                }
                break;
            case signRequestType:
                dataModel = (ContractDataModel) loadResult.data;
                // The tip appears only when the reply carries data; a successful reply with empty
                // data shows nothing.
                if (!ObjectUtils.isEmpty(dataModel) && !ObjectUtils.isEmpty(dataModel.getData())) {
                    showSignedTip("已经通过短信的方式通知工人及时签订电子合同。");
                }
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof MessageModel) {
            if (((MessageModel) event).getState() == 1) {
                page = 1;
                loadContracts();
            }
        }
    }

    // 提示消息
    private void showSignedTip(String message) {
        // One dialog is kept, and each call resets its title, button text and listener before
        // showing it again. Concatenating with an empty string turns a null message into "null".
        if (dialog == null) {
            dialog = new MakeSureDialog(activity);
        }
        dialog.setTitleText("" + message)
                .setRightText("我知道了")
                .setLeftVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dismiss button uses the same click throttle as the screen's other
                        // buttons.
                        if (!isClickAllowed()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

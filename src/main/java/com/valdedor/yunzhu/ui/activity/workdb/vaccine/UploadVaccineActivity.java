/*
 * Shows a paged, pull-to-refresh list of workers for one project, whose id comes from the intent
 * extra projectId, together with each worker's vaccination state. loadVaccineList sends each page
 * request through HttpManager with this activity as the DataLoader, and load(LoadResult) then
 * replaces or appends the adapter rows and advances pageIndex. Pull-to-refresh, the empty-view
 * retry and a MessageModel event all reset pageIndex to 1 before loading. pendingMoreCount and
 * staleMoreCount are shared by the request and response sides so that load-more replies still in
 * flight when page one is requested again are dropped. Tapping a row's tv_contract view opens
 * either the upload screen or an image viewer, depending on vero_state.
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
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.VaccineWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.worker.ContractDataModel;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 接种上传
 */

public class UploadVaccineActivity extends BaseActivity implements DataLoader {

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
    /**
     * Next page to request. It starts at 1 and only goes up after a successful response that has
     * rows, so a failed or empty page is asked for again on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * Compared only with the size of the first page. It is never sent as a request parameter.
     */
    private int pageSize = 10;
    private final int defaultPage = 1;
    /**
     * Response key handled by the contract case in load(LoadResult). No request in this class
     * sends it.
     */
    private final int contractType = 3;
    /**
     * Request key for every page after the first. Page-one requests use the key 1.
     */
    private final int loadMoreType = 2;
    /**
     * Number of load-more requests that have been sent but have not yet been answered.
     */
    private int pendingMoreCount;
    /**
     * How many of the next load-more responses to discard. It is set from pendingMoreCount
     * whenever page one is requested.
     */
    private int staleMoreCount;
    private String projectId;
    private VaccineWorkerAdapter adapter;
    /**
     * Resets to page one before loading, so that loadVaccineList treats the request as a first
     * page and marks the pending load-more replies as stale.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = defaultPage;
            loadVaccineList();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("接种上传");
        tvSearch.setText("请输入姓名或身份证号码");

        projectId = getIntent().getStringExtra("projectId");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows. The empty view set below shows until the first page
        // arrives.
        adapter = new VaccineWorkerAdapter(null, activity, 1);
        mRecyclerView.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        //无数据时展示
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        //重新请求按钮
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                pageIndex = defaultPage;
                loadVaccineList();
            }
        });

        pageIndex = 1;
        loadVaccineList();

        setChildClickListener();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.ll_search})
    public void onClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.ll_search:
                // The search screen gets the model class to parse results with, the adapter class
                // to show them, the search type 25 and the project id under "id". All of these are
                // wrapped in one bundle under "search_bun".
                Bundle args = new Bundle();
                args.putSerializable("search_class", VaccineWorkerListModel.class);//数据解析类
                args.putInt("search_type", 25);
                args.putSerializable("search_adapter", VaccineWorkerAdapter.class);//数据展示适配器
                args.putString("search_hint", "请输入姓名或身份证号码");
                args.putString("id", projectId);
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", args);
                break;
        }
    }

    private void setChildClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter's current data by its position. A null or
                // empty row is ignored.
                VaccineWorkerListModel.DataBean item = UploadVaccineActivity.this.adapter.getData().get(position);
                if (ObjectUtils.isEmpty(item)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_contract:
                        String vero_state = item.getVero_state();
                        if (ObjectUtils.isEmpty(vero_state)) {
                            return;
                        }
                        // The three open states start the upload screen for result code 1025 and
                        // pass the whole row plus its id. "finished" only shows the attachments.
                        // Any other state does nothing.
                        switch (vero_state) {
                            case "unrecorded":
                            case "unvaccinated":
                            case "vaccinated":
                                Intent intentRecord = new Intent();
                                intentRecord.setClass(activity, UploadVaccineWorkerActivity.class);
                                intentRecord.putExtra("workerDate", item);
                                intentRecord.putExtra("worker_id", item.getId());
                                startActivityForResult(intentRecord, 1025);
                                break;
                            case "finished":
                                List<VaccineWorkerListModel.DataBean.VeroAttachmentsBean> vero_attachments = item.getVero_attachments();
                                if (!ObjectUtils.isEmpty(vero_attachments)) {
                                    List<String> imageList = new ArrayList<>();
                                    // Each non-empty relative attachment url is prefixed with the
                                    // server base address. Empty ones are skipped, and the viewer
                                    // opens only when at least one url is left.
                                    for (VaccineWorkerListModel.DataBean.VeroAttachmentsBean bannerBean : vero_attachments) {
                                        String imgUrl = bannerBean.getUrl();
                                        if (!ObjectUtils.isEmpty(imgUrl)) {
                                            imgUrl = "https://worksite.example" + imgUrl;
                                            imageList.add(imgUrl);
                                        }
                                    }
                                    if (imageList.size() > 0) {
                                        Intent intent = new Intent(activity, ImageLookActivity.class);
                                        intent.putExtra("urls", (Serializable) imageList);
                                        // isDelete 0 is passed to the viewer with the url list.
                                        intent.putExtra("isDelete", 0);
                                        startActivity(intent);
                                    }
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    private void loadVaccineList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        // String concatenation sends a null projectId as the text "null".
        map.put("project_id", projectId + "");
        boolean firstPage = pageIndex == defaultPage;
        // A first-page request marks every load-more reply still outstanding as stale. For
        // example, with 2 load-more requests pending, staleMoreCount becomes 2, and the next two
        // load-more replies are dropped before they can append old pages to the fresh list.
        if (firstPage) {
            staleMoreCount = pendingMoreCount;
        } else {
            pendingMoreCount++;
        }
        // The key passed here comes back as data.key in load(LoadResult). The request is not bound
        // to the lifecycle, so a reply can arrive after the views are unbound.
        HttpManager.request(firstPage ? 1 : loadMoreType, "https://worksite.example/api/vero/list", VaccineWorkerListModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult data) {
        // Every load-more reply lowers the pending count, but a stale one returns before it
        // touches the loading state, the refresh spinner or the rows.
        if ((Integer) data.key == loadMoreType) {
            pendingMoreCount--;
            if (staleMoreCount > 0) {
                staleMoreCount--;
                return;
            }
        }
        dismissLoading();
        // The null check covers replies that arrive after unbind has cleared the view fields.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The key is the first argument of HttpManager.request. Page-one list requests use 1 and
        // later pages use loadMoreType, so these cases must stay in step with loadVaccineList.
        int requestKey = (Integer) data.key;
        // Only the success branch parses results. Otherwise a list response replaces the empty
        // view with type 2 and leaves pageIndex and the rows as they are.
        if (data.success) {
            switch (requestKey) {
                case 1:
                case loadMoreType:
                    VaccineWorkerListModel dataBean = (VaccineWorkerListModel) data.data;
                    // A null or empty body returns without ending the load-more state or changing
                    // pageIndex.
                    if (ObjectUtils.isEmpty(dataBean)) {
                        return;
                    }
                    List<VaccineWorkerListModel.DataBean> dataList = dataBean.getData();
                    ///刷新数据
                    if (ObjectUtils.isEmpty(dataList) || dataList.size() <= 0) {
                        if (pageIndex == defaultPage) {
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                        return;
                    }
                    if (pageIndex == defaultPage) {
                        // The old rows are cleared before the new page is added, so a refresh
                        // replaces the list instead of appending to it.
                        adapter.getData().clear();
                        adapter.addData(dataList);
                        // pageSize is not sent to the server and only picks the first page's end
                        // call. For example, 7 rows (fewer than 10) call loadMoreEnd(true), while 10 rows
                        // call loadMoreComplete(). Later pages always call loadMoreComplete().
                        if (dataList.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {///加载更多
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    }
                    // The page number moves on only here, so the next load-more asks for the page
                    // after the one just shown. For example, after page 1 loads it becomes 2.
                    pageIndex++;
                    break;
                case contractType:
                    ContractDataModel contractData = (ContractDataModel) data.data;
                    // The tip dialog shows only when both the model and its data are non-empty.
                    if (!ObjectUtils.isEmpty(contractData)) {
                        if (!ObjectUtils.isEmpty(contractData.getData())) {
                            showTipDialog("已经通过短信的方式通知工人及时签订电子合同。");
                        }
                    }
                    break;
            }

        } else {
            if (requestKey == 1 || requestKey == loadMoreType) {
                View emptyView = loadingHelper.createEmptyView(activity, 2);
                adapter.setEmptyView(emptyView);
            }
            // Only later pages mark the load-more footer as failed. A failed first page just gets
            // the error empty view.
            if (requestKey == loadMoreType) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Loads with the current pageIndex, which already points at the next page after the last
     * successful one.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadVaccineList();
        }
    };
    private MakeSureDialog tipDialog;

    /**
     * Receives any posted object. Only a MessageModel whose state is 1 reloads the list from page
     * one.
     */
    @Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof MessageModel) {
            MessageModel model = (MessageModel) o;
            if (model.getState() == 1) {
                pageIndex = 1;
                loadVaccineList();
            }
        }
    }

    /**
     * One dialog instance is created on first use and reused after that. Only the right button is
     * shown, and it just dismisses the dialog.
     */
    private void showTipDialog(String message) {
        if (tipDialog == null) {
            tipDialog = new MakeSureDialog(activity);
        }
        tipDialog
                .setTitleText(message + "")
                .setRightText("我知道了")
                .setLeftVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!isClickAllowed()){
                            return;
                        }
                        tipDialog.dismiss();
                    }
                }).show();
    }


    /**
     * Returning true opts this activity into event delivery, which onEventMainThread relies on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}

/*
 * Shows a paged, pull-to-refresh list of complaints filtered by a state number from the fragment
 * arguments. initView wires refresh, load-more, empty views and item clicks. lazyLoad,
 * pull-to-refresh, an empty-view tap and a MessageModel event with state 1 all reset page to 1 and
 * call requestData. Load-more calls requestData with the current page. requestData posts the state
 * and page to the list endpoint, and the response arrives in load. load replaces or appends rows
 * and advances page. complaintState is set by requestData and later read by the item click
 * handler.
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
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.complaint.ComplaintHandlingAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉处理 Fragment
 */

public class ComplaintHandlingFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    private ComplaintHandlingAdapter adapter;

    /**
     * Read from the arguments on every requestData, and -1 when the key is absent. The item click
     * handler reuses it to set the details screen's extra.
     */
    private int complaintState;//投诉标记状态

    /**
     * Passed as the request key and returned as result.key. load only processes results whose key
     * equals 1.
     */
    private final int initialType = 1;
    /**
     * The next page to request. It is reset to 1 for a fresh load and incremented only after a
     * non-empty response.
     */
    private int page = 1;
    /**
     * Compared only against the size of the first page. For example, 7 rows is less than 10, so
     * that takes the loadMoreEnd(true) branch.
     */
    private int pageSize = 10;


    @Override
    public void initView() {
        super.initView();

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Starts with no data; rows arrive only through load.
        adapter = new ComplaintHandlingAdapter(null);

        mRecyclerView.setAdapter(adapter);


        // The adapter calls loadMoreListener when the list scrolls to its end. It relies on the
        // RecyclerView passed here.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);


        //判断网络是否连接
        if (NetworkUtils.isConnected()) {

            // Empty-view type 0 is used when the network is connected and 1 when it is not. load
            // switches it to type 2 after a failed request.
            View emptyView1 = loadingHelper.createEmptyView(activity, 0);

            adapter.setEmptyView(emptyView1);

        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }

        // Tapping the empty view restarts from page 1, so the response replaces the list instead
        // of appending.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {

                page = 1;
                requestData();
            }
        });


        // The loading dialog shown here is hidden at the start of load, on success or failure.
        LoadingDialog2.showLoading(getContext());
        setItemClickListener();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Resets page before the first request so load treats it as a fresh page-1 result.
        page = 1;
        requestData();


    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                Intent intent = new Intent(activity, ComplaintsDetailsActivity.class);
                // complaintState values 0 to 3 pass the same number as "comStateType". A value of
                // -1 or any other value adds no such extra.
                switch (complaintState) {
                    case -1:
                        break;
                    case 0:

                        intent.putExtra("comStateType", 0);
                        break;
                    case 1:
                        intent.putExtra("comStateType", 1);
                        break;
                    case 2:
                        intent.putExtra("comStateType", 2);
                        break;
                    case 3:
                        intent.putExtra("comStateType", 3);
                        break;
                }
                // Casts the clicked row to ComplaintHandlingModel.DataBean and passes its id as a
                // string.
                intent.putExtra("complaintsId", "" + ((ComplaintHandlingModel.DataBean) adapter.getData().get(postion)).getId());
                startActivity(intent);
            }
        });

    }


    private void requestData() {
        Bundle bundle = getArguments();
        // Requires arguments to have been set, since bundle is used without a null check.
        complaintState = bundle.getInt("complaintState", -1);

        HashMap<String, String> map = new HashMap<String, String>();
        // Stays null for -1 or an unmatched state. For example, complaintState 2 gives "replied",
        // while -1 makes the "state" parameter below the text "null" through string concatenation.
        String complaintStu = null;
        switch (complaintState) {
            case -1:

                break;
            case 0:
                complaintStu = "pending";
                break;
            case 1:
                complaintStu = "processing";
                break;
            case 2:
                complaintStu = "replied";
                break;
            case 3:
                complaintStu = "solved";
                break;
        }

        map.put("state", "" + complaintStu);
        map.put("page", "" + page);

        // The response is delivered to load, because this fragment implements DataLoader.
        HttpManager.request(initialType, "https://service.example/api/complaint/list", ComplaintHandlingModel.class)
                .isBindToLifecycle(false)
                .putParams(map) //添加参数集合
                .execute(this);

    }


    /*请求返回数据处理逻辑*/
    @Override
    public void load(LoadResult result) {
        // Checked for null because the generated unbind sets this field to null, and a response
        // can still arrive after that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        LoadingDialog2.hideLoading(getContext());
        // On failure, the error empty view replaces the list's empty view. loadMoreFail applies
        // only after page 1 has loaded. page is unchanged, so a retry asks for the same page.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(errorView);
            if (page > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        int initialType = (int) result.key;
        if (initialType == 1) {
            ComplaintHandlingModel listBeansHomeTask = (ComplaintHandlingModel) result.data;
            if (!ObjectUtils.isEmpty(listBeansHomeTask)) {
                List<ComplaintHandlingModel.DataBean> list = listBeansHomeTask.getData();
                // An empty response on page 1 clears the list. On any page it ends load-more.
                if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                } else {
                    // Page 1 replaces the rows. With fewer than pageSize rows no further page is
                    // expected, so loadMoreEnd(true) ends paging and hides the load-more footer.
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.addData(list);
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // Later pages are appended and always marked complete, even when short.
                        // The next empty response ends paging.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    // Example: page 1 returns 10 rows, so page becomes 2, and the next scroll to
                    // the end requests page 2.
                    page++;
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    /**
     * 监听下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts from page 1, so load replaces rather than appends.
            page = 1;
            requestData();
        }
    };

    /**
     * 监听加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // page is not reset, so this requests the page after the last one loaded.
            requestData();
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(MessageModel messageModel) {

        if(!ObjectUtils.isEmpty(messageModel)){

            if(!ObjectUtils.isEmpty(messageModel.getState())){

                // Only state 1 reloads this list. Other states, such as the 2 handled by
                // ComplaintTransferFragment, are ignored here.
                if(messageModel.getState()==1){

                    page = 1;
                    requestData();
                }
            }
        }

    }
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

}

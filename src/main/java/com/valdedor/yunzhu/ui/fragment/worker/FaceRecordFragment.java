/*
 * Shows face-change applications in a paged list filtered by state, and opens a details screen for
 * a tapped record. recordType comes from the arguments. It chooses the state filter sent to the
 * server and is passed on to the details screen. Swipe refresh, the empty-view retry and a
 * main-thread MessageModel event with state 200 all restart from page one. Load-more requests
 * pageNum as it stands. load replaces the rows on page one, appends them on later pages, and
 * advances pageNum after each non-empty page.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.content.Intent;
import android.graphics.Color;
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
import com.valdedor.yunzhu.adapter.item.FaceRecordAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.worker.FaceApplyRecordModel;
import com.valdedor.yunzhu.ui.activity.workdb.ReplaceFaceDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 功能描述：人脸更换申请记录
 */
public class FaceRecordFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private FaceRecordAdapter faceRecordAdapter;
    /**
     * Filter selector: 0 means apply, 1 means pass and 2 means fail. Any other value sends no
     * state parameter.
     */
    private int recordType;
    private int pageNum = 1;
    private int pageSize = 10;
    private final int firstPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Bundle.getInt returns 0 for a missing key, so a missing recordType lists the apply
        // state.
        recordType = getArguments().getInt("recordType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.BLUE,
                Color.GREEN,
                Color.RED
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        faceRecordAdapter = new FaceRecordAdapter(activity, null);
        mRecyclerView.setAdapter(faceRecordAdapter);
        faceRecordAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            faceRecordAdapter.setEmptyView(emptyView);
        } else {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            faceRecordAdapter.setEmptyView(errorView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadData();
            }
        });

        // The first request starts here on view setup, before the row click listener is attached.
        pageNum = firstPage;
        loadData();
        setItemClickListener();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. Only an event whose state is 200 reloads from page one. A null
     * event or null state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(MessageModel event) {
        if (ObjectUtils.isEmpty(event) || ObjectUtils.isEmpty(event.getState())) {
            return;
        }
        if (event.getState() != 200) {
            return;
        }
        pageNum = firstPage;
        loadData();
    }

    private void setItemClickListener() {
        faceRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FaceApplyRecordModel.DataBean data = faceRecordAdapter.getData().get(i);
                Intent intent = new Intent(activity, ReplaceFaceDetailsActivity.class);
                // The details screen receives the same recordType as this list, along with the
                // record id as a string.
                intent.putExtra("recordType", recordType);
                intent.putExtra("faceRecordId", data.getId() + "");
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        // A loading indicator is shown before every request, including load-more. load dismisses
        // it first thing.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        switch (recordType) {
            case 0:
                map.put("state", "apply");
                break;
            case 1:
                map.put("state", "pass");
                break;
            case 2:
                map.put("state", "fail");
                break;
        }
        RequestBuilder request = HttpManager.request(1,
                "https://cloud.example/api/change/face/list", FaceApplyRecordModel.class)
                .isBindToLifecycle(false);
        request.putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // unbind in the binding class sets this field to null, and a response can arrive after
        // that happens.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A result with success false shows the code-2 empty view and leaves pageNum unchanged.
        if (!result.success) {
            View errorView = loadingHelper.createEmptyView(activity, 2);
            faceRecordAdapter.setEmptyView(errorView);
            faceRecordAdapter.loadMoreFail();
            return;
        }
        int key = (int) result.key;
        if (key == 1) {
            FaceApplyRecordModel returnModel = (FaceApplyRecordModel) result.data;
            if (ObjectUtils.isEmpty(returnModel)) {
                return;
            }
            List<FaceApplyRecordModel.DataBean> list = returnModel.getData();
            // An empty page clears the rows only on page one. Any empty page ends load-more
            // without advancing pageNum.
            if (ObjectUtils.isEmpty(list) || list.size() <= 0) {
                if (pageNum == firstPage) {
                    faceRecordAdapter.setNewData(null);
                }
                faceRecordAdapter.loadMoreEnd();
                return;
            }
            // Example: a first page of 4 rows is fewer than pageSize 10, so load-more ends. A full
            // page of 10 lets scrolling request page 2.
            if (pageNum == firstPage) {
                faceRecordAdapter.getData().clear();
                faceRecordAdapter.addData(list);
                if (list.size() < pageSize) {
                    faceRecordAdapter.loadMoreEnd(true);
                } else {
                    faceRecordAdapter.loadMoreComplete();
                }
            } else {
                faceRecordAdapter.addData(list);
                faceRecordAdapter.loadMoreComplete();
            }
            // The page counter moves only after rows were added, so the next load-more fetches the
            // following page.
            pageNum++;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is hidden at once, and load hides it again when the response arrives.
            mSwipeRefreshLayout.setRefreshing(false);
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

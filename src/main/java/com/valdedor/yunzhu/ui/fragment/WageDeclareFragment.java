/*
 * Shows a paged, pull-to-refresh list of wage declarations and opens a declaration's details when
 * a row is tapped. The list is filtered by declareType: 0 sends stage "2confirm", and any other
 * value sends "confirmed". Swipe refresh, a tap on the empty view, a CommonEvent carrying
 * "wageDeclareFragment_refresh" and load-more all go through loadList. Every trigger except
 * load-more first resets pageNum to 1. loadList sends the page and stage tagged with defaultType,
 * and the response comes back to load(), which fills the adapter and advances pageNum.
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
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.money.WageDeclareModel;
import com.valdedor.yunzhu.ui.activity.wage.WageDeclareLaborDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WageDeclareFragment extends BaseFragment implements DataLoader{

    /**
     * Next page to request. The reset paths set it to 1, and load() increments it only after
     * receiving a non-empty page.
     */
    private int pageNum = 1;
    /**
     * Used only locally: a first page with fewer rows than this ends load-more. It is never sent
     * to the server.
     */
    private int pageSize = 10;

    @BindView(R.id.recy_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_fragment_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private WageDeclareAdapter adapter;
    /**
     * Request key. load() ignores any result whose key differs from it.
     */
    private final int defaultType = 1;
    /**
     * Taken from the arguments. It chooses the stage parameter and is also passed on to the
     * details screen.
     */
    private int declareType;
    private int userType;


    @Override
    public void initView() {
        super.initView();
        // getArguments() must be non-null here. A missing "declareType" key reads as 0, which
        // selects the "2confirm" stage.
        Bundle bundle = getArguments();
        userType = bundle.getInt("userType");
        declareType = bundle.getInt("declareType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows; rows arrive only through load().
        adapter = new WageDeclareAdapter(activity, null, 0);
        mRecyclerView.setAdapter(adapter);
        // Load-more calls loadList without resetting pageNum, so it fetches whatever page load()
        // last advanced to.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        //判断是否联网
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Retrying from the empty view restarts from the first page.
                pageNum = 1;
                loadList();
            }
        });


        setItemClickListener();
        pageNum = 1;
        loadList();
    }

    private void setItemClickListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }
                int  declareDataId = WageDeclareFragment.this.adapter.getData().get(position).getId();
                Intent intent = new Intent();
                intent.setClass(activity, WageDeclareLaborDetailsActivity.class);
                // The tapped row's id goes out as "declareId", and declareType goes out as
                // "wageDeclareType".
                intent.putExtra("declareId", declareDataId);
                intent.putExtra("wageDeclareType", declareType);
                startActivity(intent);
            }
        });

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadList();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadList();
        }
    };


    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        // Null events are dropped. Only the "wageDeclareFragment_refresh" message reloads the
        // list, starting from page 1.
        if (event == null)
            return;
        //接收刷新列表的广播
        if ("wageDeclareFragment_refresh".equals(event.getMsg())) {
            pageNum = 1;
            loadList();
        }
    }

    private void loadList(){
        // The loading indicator is dismissed at the start of load(), whatever the outcome.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("page", pageNum+"");

        if(declareType == 0){
            //待确认
            map.put("stage", "2confirm");
        }else{
            //已确认
            map.put("stage", "confirmed");
        }

        ((RequestBuilder) HttpManager.request(defaultType, "https://app-server.example/api/salary/apply/list", WageDeclareModel.class).putParams(map)).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);  // Hide refresh animation
        // After a failed request the spinner is already hidden. On later pages the adapter is told
        // the load-more failed; a failure on page 1 leaves the current rows untouched.
        if (!result.success) {
            if (pageNum > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        if ((int)result.key == defaultType) {
            WageDeclareModel mWageDeclareModel = (WageDeclareModel) result.data;
            // A null or empty model changes nothing, and pageNum stays where it was.
            if(!ObjectUtils.isEmpty(mWageDeclareModel)){
                List<WageDeclareModel.DataBean> declareList = mWageDeclareModel.getData();
                if (!ObjectUtils.isEmpty(declareList) && declareList.size() > 0) {
                    // The first page replaces any existing rows. For example, 7 rows is fewer than
                    // 10, so load-more ends. Exactly 10 rows completes normally, so scrolling to
                    // the bottom requests page 2.
                    if (pageNum == 1) {
                        adapter.getData().clear();
                        adapter.addData(declareList);
                        if (declareList.size() < pageSize) {
                            adapter.loadMoreEnd(true);
                        }else{
                            adapter.loadMoreComplete();
                        }

                    } else {
                        adapter.addData(declareList);
                        adapter.loadMoreComplete();
                    }
                    // Example: after a 10-row page 1, pageNum becomes 2, so the next load-more
                    // asks for page 2.
                    pageNum++;
                } else {
                    // An empty reply clears the list only when it is for page 1. Load-more is
                    // ended in every case, so no further pages are requested.
                    if (pageNum == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }
}

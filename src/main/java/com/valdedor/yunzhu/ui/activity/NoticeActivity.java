/*
 * Lists announcements with pull-to-refresh and paging. Pull-to-refresh and the empty-view retry
 * reset pageIndex to 1 before calling loadNotices, and the adapter's load-more request calls it
 * with the current pageIndex. Every reply comes to load(LoadResult), which replaces the list on
 * page 1, appends on later pages, advances pageIndex and tells the adapter whether more pages
 * remain. Tapping an item with content opens that content in WebActivity.
 */
package com.valdedor.yunzhu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.NoticeAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.NoticeModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 公告通知列表：下拉刷新、上拉分页，点击打开公告详情（WebActivity，内容为链接或 HTML）
 */
public class NoticeActivity extends BaseActivity implements DataLoader {

    /**
     * Sent as limit; a reply shorter than this marks the last page.
     */
    private final int pageSize = 10;
    /**
     * 1-based number of the page to request next; it advances only after a successful, non-empty
     * reply.
     */
    private int pageIndex = 1;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private NoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("公告通知")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        swipeLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.rv_notice_list);
        swipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadNotices();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NoticeAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNotices();
            }
        }, recyclerView);
        // The empty view is built with 0 when a network is connected and with 1 otherwise, the
        // same 1 that a failed reply uses.
        adapter.setEmptyView(loadingHelper.createEmptyView(activity, NetworkUtils.isConnected() ? 0 : 1));
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageIndex = 1;
                loadNotices();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }
                NoticeModel.DataBean notice = adapter.getData().get(position);
                // An item without content opens nothing and only shows a toast.
                if (ObjectUtils.isEmpty(notice.getContent())) {
                    ToastUtils.showToast("该公告暂无内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("web_url", notice.getContent());
                ActivityLauncher.startActivityWithExtra(activity, WebActivity.class, "web_bundle", bundle);
            }
        });
        loadNotices();
    }

    private void loadNotices() {
        HashMap<String, String> map = new HashMap<>();
        // Values are sent as strings, e.g. page=2 and limit=10 for the second page.
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pageSize);
        HttpManager.request(1, "https://platform.example/api/announcement/list", NoticeModel.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The refresh spinner stops on every reply, successful or not.
        swipeLayout.setRefreshing(false);
        if (!result.success) {
            // pageIndex is left unchanged, so the next load-more or retry asks for the same page
            // again.
            adapter.setEmptyView(loadingHelper.createEmptyView(activity, 1));
            adapter.loadMoreFail();
            return;
        }
        List<NoticeModel.DataBean> notices = ((NoticeModel) result.data).getData();
        if (ObjectUtils.isEmpty(notices)) {
            // 第一页为空时清空列表显示空视图，后续页为空即已到底
            if (pageIndex == 1) {
                adapter.setNewData(null);
            }
            adapter.loadMoreEnd();
            return;
        }
        if (pageIndex == 1) {
            adapter.setNewData(notices);
        } else {
            adapter.addData(notices);
        }
        // The page just requested has arrived, so the next request asks for the following one.
        pageIndex++;
        if (notices.size() < pageSize) {
            // After a short page the adapter stops asking for more; pageIndex == 2 means that page
            // was the first, and passing true hides the end-of-list footer. E.g. 7 items on page 1
            // leave pageIndex at 2 and call loadMoreEnd(true).
            adapter.loadMoreEnd(pageIndex == 2);
        } else {
            // A full page means another may follow, so load-more stays active; e.g. 10 items on
            // page 2 leave pageIndex at 3 for the next request.
            adapter.loadMoreComplete();
        }
    }
}

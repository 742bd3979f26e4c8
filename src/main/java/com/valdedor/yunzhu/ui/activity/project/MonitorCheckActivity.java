/*
 * Lists camera monitors in a pull-to-refresh RecyclerView and opens a tapped, online monitor's
 * iframe_url in CommonWebViewActivity. A "project_bun" bundle with project_id limits the screen to
 * one project's monitors; without it a search bar appears and results come from a paged search
 * endpoint. loadList() builds the request from project_id, the search box and currentPage, and
 * load(LoadResult) is the DataLoader callback that fills the adapter and advances currentPage.
 * Refresh, search, the empty-view tap and the first load each reset currentPage to startPage
 * before calling loadList().
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.MonitorCheckAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.MonitorListModel;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控查看
 */
public class MonitorCheckActivity extends BaseActivity implements DataLoader {
  @BindView(R.id.base_back_img)
  ImageView baseBackImg;
  @BindView(R.id.base_title_tv)
  TextView baseTitleTv;
  @BindView(R.id.recy_activity)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipe_layout_list)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.ll_search)
  LinearLayout ll_search;
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.tv_search)
  TextView tv_search;
  private MonitorCheckAdapter adapter;

  /**
   * Null or empty means search mode; load(), loadList() and the load-more setup all branch on it.
   */
  private String project_id;
  //页数
  private final int startPage = 1;
  /**
   * Page number the next search request asks for; load(LoadResult) increments it after each
   * non-empty response.
   */
  private int currentPage = 1;
  /**
   * Compared with the size of a first page to decide whether more pages can exist.
   */
  private int pageSize = 10;
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      currentPage = startPage;
      loadList();
    }
  };
  //加载更多
  private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
    @Override
    public void onLoadMoreRequested() {
      // No reset here: currentPage was already advanced by the last successful response, so this
      // fetches the next page.
      loadList();
    }
  };

  @Override
  public void load() {
    baseTitleTv.setText("监控查看");
    Bundle bundle = getIntent().getBundleExtra("project_bun");
    // The bundle decides the mode: absent means search, present means a single project's monitors.
    if (ObjectUtils.isEmpty(bundle)){
      //搜索的时候的是显示
      ll_search.setVisibility(View.VISIBLE);
    } else {
      //项目列表过来的时候进行影藏
      ll_search.setVisibility(View.GONE);
      project_id=bundle.getString("project_id");
    }
    //下拉刷新
    mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    mSwipeRefreshLayout.setColorSchemeColors(0xff0000ff, 0xff00ff00, 0xffff0000);
    //线性布局
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter=new MonitorCheckAdapter(null);
    mRecyclerView.setAdapter(adapter);
    // Only the search list is paged; the project list comes back whole.
    if (ObjectUtils.isEmpty(project_id)) {
      adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
    }
    //判断网络状态
    if (NetworkUtils.isConnected()) {
      //有网络时的空布局
      View emptyView = loadingHelper.createEmptyView(activity, 0);
      adapter.setEmptyView(emptyView);
    } else {
      //无网络时的空布局
      View emptyView = loadingHelper.createEmptyView(activity, 1);
      adapter.setEmptyView(emptyView);
    }
    //点击空布局重新加载
    loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
      @Override
      public void onEmptyViewClick(View v) {
        // Tapping the empty view retries from the first page.
        currentPage = startPage;
        loadList();
      }
    });
    //初始化页数
    currentPage = startPage;
    loadList();
    //点击子条目事件
    setItemClickListener();
  }
  @OnClick({R.id.base_back_img,R.id.tv_search})
  public void OnClick(View v){
    // Returns early when isClickAllowed() is false, so neither back nor search acts on that tap.
    if (!isClickAllowed()) {
      return;
    }
    switch (v.getId()){
      case R.id.base_back_img:
        //返回
        finish();
        break;
      case R.id.tv_search:
        //搜索
        String search = et_search.getText().toString().trim().replace(" ", "");
        if (ObjectUtils.isEmpty(search)) {
          ToastUtils.showToast("请输入监控或项目名称搜索关键词");
          return;
        }
          //初始化页数
          currentPage = startPage;
          loadList();

        break;
    }
  }

  private void setItemClickListener() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MonitorListModel.DataBean dataBean = MonitorCheckActivity.this.adapter.getData().get(position);
        if (!ObjectUtils.isEmpty(dataBean)) {
          Integer status_code = dataBean.getStatus_code();
          // Only status_code 1 is playable; any other value shows the offline toast.
          if (status_code != 1) {
            ToastUtils.showToast("设备离线暂无法播放");
            return;
          }
          String urlCheck = dataBean.getIframe_url();
          String nameTitles = dataBean.getName();
          // An empty iframe_url also blocks playback; otherwise the URL and the name go to
          // CommonWebViewActivity as "webViewUrl" and "webTitle".
          if (ObjectUtils.isEmpty(urlCheck)) {
            ToastUtils.showToast("地址为空暂无法播放！");
          } else {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("webViewUrl", urlCheck);
            intent.putExtra("webTitle", "" + nameTitles);
            startActivity(intent);
          }
        }
      }
    });
  }


  /**
   * Project mode posts only project_id, with no page number; search mode sends the cleaned key
   * when there is one, plus page=currentPage. Both request MonitorListModel with key 1.
   */
  private void loadList() {
    //拼接参数
    Map<String, String> map = new HashMap<>();
    String urlCheck;
    if (!ObjectUtils.isEmpty(project_id)){
      //项目列表过来走的时候走这个接口
      urlCheck = "https://app.example/api/project/monitor/list";
      map.put("project_id", project_id);
    } else {
      //搜索接口
      urlCheck = "https://app.example/api/monitor/list";
      String search = et_search.getText().toString().trim().replace(" ", "");
      if (!ObjectUtils.isEmpty(search)) {
        map.put("key", search + "");
      }
      map.put("page", currentPage + "");
    }
    RequestBuilder requestBuilder = HttpManager.request(1, urlCheck, MonitorListModel.class).putParams(map);
    requestBuilder.execute(this);
  }

  @Override
  public void load(LoadResult result) {
    //销毁加载进度条
    dismissLoading();
    //关闭刷新
    mSwipeRefreshLayout.setRefreshing(false);
    //请求失败
    if (!result.success) {
      // On failure the empty view switches to code 2 and the load-more footer shows its failed
      // state; currentPage is unchanged, so a retry asks for the same page.
      View emptyView = loadingHelper.createEmptyView(activity, 2);
      adapter.setEmptyView(emptyView);
      adapter.loadMoreFail();
      return;
    }
    //网络加载
    if (((Integer) result.key) == 1) {
      MonitorListModel stepModel = (MonitorListModel) result.data;
      if (!ObjectUtils.isEmpty(stepModel)) {
        List<MonitorListModel.DataBean> data = stepModel.getData();
        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
          // With pageSize 10, a first page of 7 items ends loading at once, while 10 items leave
          // load-more open; either way currentPage becomes 2.
          if (currentPage == 1) {
            //第一页
            adapter.getData().clear();
            adapter.addData(data);
            if (data.size() < pageSize) {
              adapter.loadMoreEnd(true);
            } else {
              adapter.loadMoreComplete();
            }
          } else {
            //非第一页
            adapter.addData(data);
            adapter.loadMoreComplete();
          }
          currentPage++;
        } else {
          // An empty first page clears the list so the empty view shows; an empty page at any
          // point stops load-more.
          if (currentPage == 1) {
            //第一页返回数据为空
            adapter.setNewData(null);
          }
          adapter.loadMoreEnd();
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_monitor_check;
  }

}

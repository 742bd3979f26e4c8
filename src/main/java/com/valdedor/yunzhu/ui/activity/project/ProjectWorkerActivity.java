/*
 * Lists workers page by page in a pull-to-refresh, load-more RecyclerView, in one of three modes
 * chosen by the launching intent's workType extra. load() sets up the title bar and the list, then
 * fetches the first page. loadWorkers() and requestWorkStatus() send requests tagged with keys 1
 * and 2, and both answers come back through load(LoadResult), which pages the list or fills the
 * shared statusList. The filter popup reads statusList and stores pending choices; its confirm
 * button copies them into the status and imageStatus parameters of the next loadWorkers() call.
 * pageIndex is the shared cursor: every reload resets it to 1, and each non-empty page advances
 * it.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.App;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkStatusAdapter;
import com.valdedor.yunzhu.adapter.worker.WorkerListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.model.worker.WorkStatusModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.activity.workdb.WorkersDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ProjectWorkerActivity extends BaseActivity implements DataLoader {

    /**
     * Static handle to the live activity, set in load() and cleared in onDestroy() only while it
     * still points at this activity.
     */
    public static ProjectWorkerActivity instance;

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;

    private TitleBarHelper titleBar;

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    /**
     * Next page to request. It is reset to 1 for a full reload and advanced in load(LoadResult)
     * after each non-empty page, so load-more asks for the following page.
     */
    private int pageIndex = 1;
    /**
     * Not sent to the server; it is only compared with the size of the first page to decide
     * whether more pages may exist.
     */
    private int pageSize = 10;

    private WorkerListAdapter workerAdapter;

    private int workType;            // 0=民工数据库, 1=项目-项目人员, 2=项目-选择人员
    private final int projectType = 1;
    private final int selectType = 2;
    private String project_id;
    private WorkStatusAdapter statusAdapter;
    private int selectedStatusIndex = 0;        //当前选中的状态项的索引
    /**
     * Status options filled by the status response and read by each new filter popup's adapter;
     * the same list object is reused, so the popup shows whatever arrived last.
     */
    private List<WorkStatusModel.DataBean> statusList = new ArrayList<>();

    /**
     * Status code tapped in the popup but not yet applied; it is copied into status on confirm.
     */
    private String selectedStatusCode;

    /**
     * Applied status filter that loadWorkers() sends in project mode; null until the popup is
     * confirmed or reset.
     */
    private String status;

    /**
     * Applied completeness filter, sent as image_status in project mode.
     */
    private String imageStatus;

    /**
     * Pending radio choice in the popup: complete, missing, or empty after reset. It becomes
     * imageStatus on confirm.
     */
    private String perfectStatus;

    @Override
    public void load() {
        // Mode defaults to 0 when the extra is absent.
        workType = getIntent().getIntExtra("workType", 0);
        instance = this;
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleText("民工数据库").setAddIcon(R.mipmap.screen).setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        }).setAddVisibility(View.VISIBLE);
        // Only project mode reads project_id and fetches the status options the filter popup
        // needs; the other modes keep their title and show an empty status grid.
        switch (workType) {
            case projectType:

                project_id = getIntent().getStringExtra("project_id");

                String title = "项目人员";

                titleBar.setTitleText(title);

                requestWorkStatus();

                break;
            case selectType:

                title = "选择人员";
                titleBar.setTitleText(title);

                break;
            default:

                break;
        }
        mTvSearch.setText("搜索姓名或身份证号");
        //这里初始化RecyclerView和SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);     //这里主要是下拉刷新的处理
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //设置RecyclerView的布局管理器的布局属性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置RecyclerView的Adapter
        workerAdapter = new WorkerListAdapter(activity, null);

        mRecyclerView.setAdapter(workerAdapter);

        // Passing the RecyclerView lets the adapter fire loadMoreListener when the list is
        // scrolled to its end.
        workerAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The argument to createEmptyView depends on connectivity at startup: 0 when connected, 1
        // when offline. A failed request later replaces this view with the one made from 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            workerAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            workerAdapter.setEmptyView(emptyView);
        }
        // Tapping the empty view retries from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {

                pageIndex = 1;

                loadWorkers();
            }
        });
        setItemClickListener();
        pageIndex = 1;

        loadWorkers();
    }

    @OnClick({R.id.ll_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                Bundle bundle_search = new Bundle();
                bundle_search.putSerializable("search_class", MigrantWorkerDatabaseListModel.class);
                switch (workType) {
                    case 0:
                        bundle_search.putInt("search_type", 3);
                        break;
                    case 1:
                        bundle_search.putInt("search_type", 19);
                        bundle_search.putString("id", project_id);
                        break;
                    case 2:
                        bundle_search.putInt("search_type", 23);
                        break;
                    default:

                        break;
                }
                bundle_search.putSerializable("search_adapter", com.valdedor.yunzhu.adapter.MigrantWorkerAdapter.class);
                bundle_search.putString("search_hint", "搜索姓名或身份证号");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle_search);
                break;
            default:
                break;
        }
    }

    /**
     * Item taps depend on the mode: project mode opens the worker's details for this project,
     * select mode hands the tapped row back to the caller and closes, and mode 0 ignores taps.
     */
    private void setItemClickListener() {
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MigrantWorkerDatabaseListModel.DataBean dataBean = workerAdapter.getData().get(position);
                Intent intent = new Intent();
                switch (workType){
                    case projectType:
                        intent.putExtra("workDetailsType", 0);
                        intent.putExtra("worker_id", dataBean.getId());
                        intent.putExtra("project_id", project_id);
                        intent.setClass(activity, WorkersDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case selectType:
                        // The launching intent is reused as the result, so the caller gets its own
                        // extras back along with dataBean.
                        intent = getIntent();
                        intent.putExtra("dataBean", dataBean);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event == null) {
            return;
        }
        //接收到对应事件后的操作
        if ("projectWorkerActivity_refresh".equals(event.getMsg())) {
            pageIndex = 1;
            loadWorkers();
        }
    }

    //人员状态列表
    private void requestWorkStatus() {

        Map<String, String> paramsMap = new HashMap<>();

        // Key 2 tags this request, so load(LoadResult) parses the answer as the status list. The
        // parameter map is empty.
        RequestBuilder builder = HttpManager.request(2, "https://app.example/api/project/worker/select/status",
                WorkStatusModel.class);

        builder.putParams(paramsMap).execute(this);
    }

    //列表
    private void loadWorkers() {
        // The loading indicator is skipped once the activity is finishing, but the request is
        // still sent.
        if (!isFinishing()) {
            showLoading();
        }
        String url = "";
        Map<String, String> paramsMap = new HashMap<>();
        // pageIndex is read at send time, so callers must set it first: 1 for a reload, or the
        // value left by the last page for load-more.
        paramsMap.put("page", "" + pageIndex);
        // Mode 0 sends the stored user id. Mode 1 sends the project id and the applied filters.
        // Mode 2 asks for workers with status entry and no project id.
        switch (workType) {
            case 0:
                url = "https://app.example/api/worker/list";
                paramsMap.put("uid", "" + PrefsHelper.getString(App.getContext(),"USER_ID"));
                break;
            case 1:
                url = "https://app.example/api/project/worker/list";
                paramsMap.put("project_id", "" + project_id);
                paramsMap.put("status", status);
                paramsMap.put("image_status", imageStatus);
                break;
            case 2:
                paramsMap.put("status", "entry");
                url = "https://app.example/api/project/worker/list";
                break;
            default:
                break;
        }

        // Key 1 routes the answer to the list branch of load(LoadResult).
        RequestBuilder builder = HttpManager.request(1, url,
                MigrantWorkerDatabaseListModel.class);

        builder.putParams(paramsMap).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        int key = (int) result.key;
        // On failure the error empty view replaces the current one, and a failed list request
        // marks load-more as failed so it can be retried.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            workerAdapter.setEmptyView(emptyView);
            if (key == 1) {
                workerAdapter.loadMoreFail();
            }
        } else {
            switch (key) {
                case 1:
                    MigrantWorkerDatabaseListModel model = ((MigrantWorkerDatabaseListModel) result.data);
                    if (!ObjectUtils.isEmpty(model)) {
                        List<MigrantWorkerDatabaseListModel.DataBean> data = model.getData();
                        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                            // A first page replaces the old rows. With pageSize 10, a first page
                            // of 7 rows ends load-more at once, while 10 rows leaves it open for
                            // page 2.
                            if (pageIndex == 1) {
                                workerAdapter.getData().clear();
                                workerAdapter.addData(data);
                                if (data.size() < pageSize) {
                                    workerAdapter.loadMoreEnd(true);
                                } else {
                                    workerAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages always append and leave load-more open, so paging
                                // stops only when a page comes back empty.
                                workerAdapter.addData(data);
                                workerAdapter.loadMoreComplete();
                            }
                            // Advancing only after non-empty data keeps pageIndex on the same page
                            // after an empty or failed answer.
                            pageIndex++;
                        } else {
                            // An empty first page clears the list so the empty view shows.
                            if (pageIndex == 1) {
                                workerAdapter.setNewData(null);
                            }
                            workerAdapter.loadMoreEnd();
                        }
                    }

                    break;
                case 2:
                    // The list is cleared in place rather than replaced, because the popup adapter
                    // holds this same list object.
                    statusList.clear();
                    WorkStatusModel statusModel = ((WorkStatusModel) result.data);
                    if (!ObjectUtils.isEmpty(statusModel)) {
                        List<WorkStatusModel.DataBean> data = statusModel.getData();
                        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                            statusList.addAll(data);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private PopupWindow filterPopup;

    /**
     * Builds a new popup each time it opens, centred over the title, and dims the activity window
     * to half opacity until it is dismissed.
     */
    private void showFilterPopup() {

        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_project_worker_type, null);
        filterPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setFocusable(true);
        filterPopup.setTouchable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);

        RecyclerView rv_status_filter = contentView.findViewById(R.id.rv_status);

        RadioGroup rg_perfect = contentView.findViewById(R.id.rg_perfect);

        RadioButton rb_perfect_yes = contentView.findViewById(R.id.rb_perfect_yes);

        RadioButton rb_perfect_no = contentView.findViewById(R.id.rb_perfect_no);

        TextView tv_reset = contentView.findViewById(R.id.tv_reset);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);

        if (!filterPopup.isShowing()) {
            filterPopup.showAtLocation(titlebarTv, Gravity.CENTER, 0, 0);
            setWindowAlpha(0.5f);

        } else {
            filterPopup.dismiss();
        }

        // The radio group is restored from perfectStatus before its change listener is attached,
        // so restoring the check does not itself rewrite perfectStatus.
        rg_perfect.clearCheck();
        if (!ObjectUtils.isEmpty(perfectStatus)) {

            switch (perfectStatus) {
                case "complete":
                    rg_perfect.check(R.id.rb_perfect_yes);
                    break;
                case "missing":
                    rg_perfect.check(R.id.rb_perfect_no);
                    break;
                default:
                    break;
            }
        }

        rv_status_filter.setLayoutManager(new GridLayoutManager(activity, 2));

        // A fresh adapter over the shared statusList shows the options loaded so far and
        // highlights the last selected index, 0 by default.
        statusAdapter = new WorkStatusAdapter(statusList);

        rv_status_filter.setAdapter(statusAdapter);

        statusAdapter.setSelectedPosition(selectedStatusIndex);

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkStatusModel.DataBean dataBean = statusAdapter.getData().get(position);

                statusAdapter.setSelectedPosition(position);

                // Tapping a status only records the pending choice; nothing reloads until confirm.
                selectedStatusIndex = position;

                if (!ObjectUtils.isEmpty(dataBean)) {
                    selectedStatusCode = dataBean.getCode();
                }
            }
        });

        rg_perfect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_perfect_yes:
                        perfectStatus = "complete";
                        break;
                    case R.id.rb_perfect_no:
                        perfectStatus = "missing";
                        break;
                    default:
                        break;
                }
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both pending and applied filters to empty strings, highlights the
                // first status, reloads from page 1 and closes the popup.
                selectedStatusIndex = 0;
                status = "";
                imageStatus = "";
                selectedStatusCode = "";
                perfectStatus = "";
                statusAdapter.setSelectedPosition(selectedStatusIndex);
                pageIndex = 1;
                loadWorkers();
                filterPopup.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                // Confirm copies the pending choices into the applied filters, then reloads from
                // page 1.
                status = selectedStatusCode;
                imageStatus = perfectStatus;
                pageIndex = 1;
                loadWorkers();
                filterPopup.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup shows, 1 to restore it.
     */
    public void setWindowAlpha(float alpha) {
        //设置遮罩效果
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onDestroy() {
        // A newer activity may already have replaced instance in its load(), so it is cleared only
        // while it still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Field initializers run at construction, before load() registers this listener, so it is
     * never null there. Pull-to-refresh restarts from page 1.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            loadWorkers();
        }
    };

    //加载更多的监听
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            // pageIndex is not reset here, so the request asks for the page after the last one
            // received.
            loadWorkers();
        }
    };
}

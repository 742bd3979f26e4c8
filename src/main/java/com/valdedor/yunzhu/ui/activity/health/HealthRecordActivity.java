/*
 * Shows a paged, pull-to-refresh list of workers' health records and lets the user narrow it by
 * project, file-upload state and completion state. load() sets up the views, then requests the
 * user's projects and the first page; both responses come back through the shared load(LoadResult)
 * callback, which tells them apart by request key. pageIndex, projectId and the two filter ints
 * are state shared across methods: every refresh, filter confirm, reset, empty-view tap or refresh
 * event sets pageIndex to 1 before loadHealthRecords() builds its parameters from them, and each
 * non-empty page advances pageIndex. Search and row taps open other screens with a Bundle.
 */
package com.valdedor.yunzhu.ui.activity.health;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.health.HealthRecordWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.health.HealthCodeWorkerListModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 健康档案
 */
public class HealthRecordActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HealthRecordWorkerAdapter adapter;
    /**
     * Request keys handed to HttpManager and matched against result.key in load(LoadResult) to
     * route each response.
     */
    private final int keyHealthList = 0x1;
    private final int keyProjectList = 0x2;
    private final int keyThird = 0x3;
    /**
     * Page to request next: set to 1 before any reload from the top, and incremented only after a
     * page that contains rows.
     */
    private int pageIndex = 1;
    /**
     * Not sent with the request; a first page shorter than this ends load-more at once.
     */
    private int pageSize = 10;
    private PopupWindow popupWindow;

    /**
     * Filled only by the keyProjectList response and offered in the project picker; stays empty
     * until that response arrives.
     */
    private List<WorkProjectModel.DataBean> projects = new ArrayList<>();
    private Dialog pickerDialog;
    /**
     * Null or empty means no project_id parameter is sent.
     */
    private String projectId;
    /**
     * -1 means no filter; 0 and 1 become "no" and "yes" in the request, and the same mapping
     * applies to completedFilter.
     */
    private int fileUploadFilter = -1;//上传状态：0未上传 1已上传
    private int completedFilter = -1;//生成状态：0未生成 1已生成

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record;
    }

    @Override
    public void load() {
        baseTitleTv.setText("健康档案");
        baseRightBtn.setText("筛选");
        baseRightBtn.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HealthRecordWorkerAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The starting empty view depends on connectivity: type 0 when connected, type 1 when
        // offline; any later failed response replaces it with type 2.
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                pageIndex = 1;
                loadHealthRecords();
            }
        });


        // Projects and the first page are requested together; each response calls
        // dismissLoading().
        loadProjects();
        initItemClick();
        pageIndex = 1;
        loadHealthRecords();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.ll_search})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                showFilterPopup();
                break;
            case R.id.ll_search:
                // The search screen receives the model class, search type 27, the adapter class
                // and a hint, all packed under the key "search_bun".
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", HealthCodeWorkerListModel.class);
                bundle.putInt("search_type", 27);
                bundle.putSerializable("search_adapter", HealthRecordWorkerAdapter.class);
                bundle.putString("search_hint", "请输入项目、姓名、手机号");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
        }
    }


    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row's id goes to the details screen as "healthId" inside the bundle
                // key "workerInfo_bun".
                HealthCodeWorkerListModel.DataBean bean = (HealthCodeWorkerListModel.DataBean) baseQuickAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("healthId", bean.getId());
                ActivityLauncher.startActivityWithExtra(activity, HealthRecordDetailsActivity.class, "workerInfo_bun", bundle);
            }
        });
    }


    /**
     * Only a CommonEvent whose message is "healthRecordActivity_refresh" reloads the list from
     * page 1 with the current filters; other events are ignored. Delivery relies on
     * isEventBusEnabled() returning true.
     */
    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null && "healthRecordActivity_refresh".equals(event.getMsg())) {
            pageIndex = 1;
            pageIndex = 1;
            loadHealthRecords();
        }
    }

    private void loadProjects() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null preference into the text "null" rather than leaving
        // the value null.
        params.put("user_id", PrefsHelper.getString(activity, "USER_ID") + "");
        params.put("group_id", "1");
        HttpManager.request(keyProjectList, "https://cloud.example/api/worker/project", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    /**
     * Builds the query from shared state. Example: pageIndex 2, projectId "12", fileUploadFilter
     * 1, completedFilter -1 gives page=2, uid, project_id=12 and file_upload=yes, with no
     * completed key. The request is sent as a POST.
     */
    private void loadHealthRecords() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        params.put("uid", PrefsHelper.getString(activity, "USER_ID") + "");
        if (!ObjectUtils.isEmpty(projectId)) {
            params.put("project_id", projectId + "");
        }
        if (fileUploadFilter == 0) {
            params.put("file_upload", "no");//未上传文件
        } else if (fileUploadFilter == 1) {
            params.put("file_upload", "yes");//已上传文件
        }

        if (completedFilter == 0) {
            params.put("completed", "no");//健康档案状态
        } else if (completedFilter == 1) {
            params.put("completed", "yes");//健康档案状态
        }
        HttpManager.request(keyHealthList, RequestOptions.HttpMethod.Post, "https://cloud.example/api/health/worker/list", HealthCodeWorkerListModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only results with success set reach the switch. Any other result just swaps in
        // empty-view type 2 and leaves both the list and the projects unchanged.
        if (!result.success) {
            // A failed page after the first marks load-more as failed. A first-page failure leaves
            // the list as it was and relies on the type-2 empty view.
            if ((int) result.key == keyHealthList && pageIndex > 1) {
                adapter.loadMoreFail();
            }
            View view = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }
        switch ((int) result.key) {
            case keyHealthList:

                HealthCodeWorkerListModel data = (HealthCodeWorkerListModel) result.data;
                // A null model changes nothing: no rows, no load-more state and no page advance.
                if (!ObjectUtils.isEmpty(data)) {
                    List<HealthCodeWorkerListModel.DataBean> lists = data.getData();
                    // An empty page on page 1 clears the list so the empty view shows. On any page
                    // it ends load-more, and pageIndex is not advanced.
                    if (ObjectUtils.isEmpty(lists) || lists.size() <= 0) {
                        if (pageIndex == 1) {
                            adapter.setNewData(null);//设置为空布局
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // The first page replaces existing rows. Example with pageSize 10: 7 rows
                        // call loadMoreEnd(true), so no further pages are requested, while 10 rows
                        // leave load-more enabled. Later pages append and complete whatever their
                        // size; only an empty page stops paging.
                        if (pageIndex == 1) {
                            adapter.getData().clear();
                            adapter.addData(lists);
                            if (lists.size() < pageSize) {//不够pagesize  去掉加载更多
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(lists);
                            adapter.loadMoreComplete();
                        }
                        // After page 1 succeeds pageIndex becomes 2, so the next load-more asks
                        // for the following page.
                        pageIndex++;
                    }
                }
                break;
            case keyProjectList:
                dismissLoading();
                // The project list is replaced as a whole; a null model or null list leaves it
                // empty.
                if (projects.size() > 0) {
                    projects.clear();
                }
                WorkProjectModel dataProjects = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(dataProjects)) {
                    List<WorkProjectModel.DataBean> list = dataProjects.getData();
                    if (!ObjectUtils.isEmpty(list)) {
                        projects.addAll(list);
                    }
                }
                break;
        }
    }


    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pulling down restarts from page 1 with the current filters; load(LoadResult) stops the
        // spinner when any response arrives.
        @Override
        public void onRefresh() {
            pageIndex = 1;
            loadHealthRecords();
        }
    };

    /**
     * Load-more requests pageIndex as it stands, because the previous successful page already
     * advanced it.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadHealthRecords();
        }
    };


    /**
     * Builds a new popup from the layout on every call, shows it under the title and dims the
     * window to half alpha; dismissing it by any route restores full alpha through the dismiss
     * listener.
     */
    private void showFilterPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_health_type
                , null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        final TextView tv_province = view.findViewById(R.id.tv_select_project);
        final RadioGroup rg_affix = view.findViewById(R.id.rg_affix);
        final RadioButton rb_affix_true = view.findViewById(R.id.rb_affix_true);
        final RadioButton rb_affix_false = view.findViewById(R.id.rb_affix_false);

        final RadioGroup rg_menu = view.findViewById(R.id.rg_menu);
        final RadioButton rb_menu_true = view.findViewById(R.id.rb_menu_true);
        final RadioButton rb_menu_false = view.findViewById(R.id.rb_menu_false);

        final TextView tv_reset = view.findViewById(R.id.tv_reset);
        final TextView tv_confirm = view.findViewById(R.id.tv_confirm);


        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(baseTitleTv);
            setBackgroundAlpha(0.5f);
        } else {
            popupWindow.dismiss();
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        //选择项目
        tv_province.setOnClickListener(new View.OnClickListener() {
            // The picker opens only once projects have loaded; otherwise a toast says there are no
            // projects.
            @Override
            public void onClick(View v) {
                if (projects.size() > 0) {
                    showProjectPicker(projects, tv_province, "进场项目", 1);
                } else {
                    ToastUtils.showToast("身份下暂无项目");
                }
            }
        });

        //重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            // Reset checks the "false" radio buttons, clears the project text and id, and sets
            // both filters back to -1, so the reload from page 1 sends none of the filter
            // parameters.
            @Override
            public void onClick(View v) {
                //选中默认
                rb_affix_false.setChecked(true);
                rb_menu_false.setChecked(true);

                popupWindow.dismiss();
                //选中项目清空
                tv_province.setText("");
                projectId = "";
                fileUploadFilter = -1;
                completedFilter = -1;

                pageIndex = 1;
                loadHealthRecords();
                popupWindow.dismiss();
            }
        });

        //筛选确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm requires a chosen project. Each radio group then maps to 1 when its
                // "true" button is checked and to 0 otherwise, so confirming always sends both
                // file_upload and completed. Example: affix true and menu unchecked give
                // file_upload=yes and completed=no.
                if (ObjectUtils.isEmpty(projectId)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }


                if (rb_affix_true.isChecked()) {
                    fileUploadFilter = 1;
                } else {
                    fileUploadFilter = 0;
                }

                if (rb_menu_true.isChecked()) {
                    completedFilter = 1;
                } else {
                    completedFilter = 0;
                }

                pageIndex = 1;
                loadHealthRecords();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout params; the filter
        // popup uses 0.5 while open and 1 after it closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Picker labels are the project names in list order, so the selected position indexes straight
     * back into the same list. For type 1 the chosen project's id is stored in projectId, but it
     * only affects the query after the filter popup is confirmed.
     */
    private void showProjectPicker(final List<WorkProjectModel.DataBean> list, final TextView textView, String title, final int type) {
        List<String> options1Items = new ArrayList<>();
        for (WorkProjectModel.DataBean bean : list) {
            options1Items.add(bean.getName());
        }

        pickerDialog = new OptionPickerBuilder(HealthRecordActivity.this).setItems(options1Items).setSelectedIndex(0).setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String bean, int position) {
                        textView.setText(bean);
                        if (type == 1) {
                            projectId = list.get(position).getId() + "";
                        }
                    }

                    @Override
                    public void onCancel() {
                        pickerDialog.dismiss();
                    }
                }).setTitle(title).build();
        pickerDialog.show();
    }


}

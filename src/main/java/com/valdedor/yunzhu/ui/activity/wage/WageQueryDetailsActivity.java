/*
 * Shows one worker's wages for a selected project: a header with identity, bank card, paying unit
 * and paid and unpaid totals, a paged list of wage rows, and a title-bar dropdown of the worker's
 * projects. load() reads the intent extras, wires the title bar, the refresh and load-more
 * listeners and the project popup, then fires the summary, project and first details requests.
 * Responses are delivered to load(LoadResult), which dispatches on the request key. pageNum and
 * detailsSeq are shared by loadDetails() and the handler, so every reload goes through pageNum = 1
 * followed by loadDetails(). Picking a project swaps projectId and reloads the summary and
 * details.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkProjectAdapter;
import com.valdedor.yunzhu.adapter3.WageEnquiryDetailsHeaderAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageQueryDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkInfoModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataLoader so that all three HttpManager requests report back to load(LoadResult) on
 * this instance.
 */
public class WageQueryDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_wedh_name)
    TextView tvWedhName;
    @BindView(R.id.tv_wedh_id)
    TextView tvWedhId;
    @BindView(R.id.tv_wedh_bank_card_number)
    TextView tvWedhBankCardNumber;
    @BindView(R.id.tv_wedh_project_duration)
    TextView tvWedhProjectDuration;
    @BindView(R.id.tv_wedh_accumulated_amount)
    TextView tvWedhAccumulatedAmount;
    @BindView(R.id.tv_wedh_accumulated_unpaid_amount)
    TextView tvWedhAccumulatedUnpaidAmount;
    @BindView(R.id.rv_wendh)
    RecyclerView mRecyclerView;
    /**
     * The project whose data is requested; it starts from the projectId extra (0 when absent) and
     * changes when a popup item is picked.
     */
    private int projectId;
    /**
     * Sent as id for details and as user_id for the summary and projects; it defaults to 1 when
     * the user_id extra is missing.
     */
    private int userId;

    private TitleBarHelper titleBar;
    private PopupWindow popupWindow;
    private WorkProjectAdapter projectAdapter;
    private WageEnquiryDetailsHeaderAdapter detailsAdapter;
    private boolean loading = false;
    /**
     * The same list instance the project adapter is built with; KEY_PROJECTS results refill it,
     * and the title click checks it to choose between opening the popup and showing a toast.
     */
    private List<WorkProjectModel.DataBean> projectList = new ArrayList<>();
    /**
     * The page number sent with the next details request; it advances only after a non-empty page
     * is applied, so a load-more asks for the page after the last one received.
     */
    private int pageNum = 1;
    /**
     * Only compared against the first page's row count; it is never sent to the server.
     */
    private int pageSize = 10;
    /**
     * Counts first-page details requests and is folded into the request key, so responses from an
     * older reload can be told apart and dropped.
     */
    private int detailsSeq = 0;

    /**
     * Request keys end in these digits and load(LoadResult) dispatches on key % 10, so each must
     * stay a distinct single digit.
     */
    private final int KEY_DETAILS = 1;
    private final int KEY_SUMMARY = 2;
    private final int KEY_PROJECTS = 3;

    @Override
    public void load() {
        // 获取传递过来的项目ID和用户ID
        projectId = getIntent().getIntExtra("projectId", 0);
        userId = getIntent().getIntExtra("user_id", 1);
        // titleBar has to exist before initProjectAdapter() runs, because initPopupWindow() reads
        // its line view and the dismiss listener resets its arrow.
        titleBar = new TitleBarHelper(this)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleDrawable(R.mipmap.nav_drop_down)
                .setTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrow flips up only when the popup opens; the popup's dismiss
                        // listener turns it back down.
                        if (!ObjectUtils.isEmpty(projectList)) {
                            if (!popupWindow.isShowing()) {
                                titleBar.setTitleDrawable(R.mipmap.nav_drop_up);
                                // The popup is anchored to the title bar's line view and pushed
                                // down by that view's height.
                                showPopupWindow(popupWindow, titleBar.getLineView(), 0, titleBar.getLineView().getHeight());
                            } else {
                                popupWindow.dismiss();
                            }
                        } else {
                            ToastUtils.showToast("暂无公司");
                        }
                    }
                });
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows; details pages are added only in load(LoadResult).
        detailsAdapter = new WageEnquiryDetailsHeaderAdapter(null);
        mRecyclerView.setAdapter(detailsAdapter);
        // Reaching the end of the list calls loadDetails() with the current pageNum, which already
        // names the next page to fetch.
        detailsAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        initProjectAdapter();
        // The three requests complete in any order; the summary and project handlers both set the
        // title, so whichever is handled last decides it.
        loadSummary();
        loadProjects();
        // Resetting to 1 makes loadDetails() start a new details sequence and makes the handler
        // replace rows rather than append them.
        pageNum = 1;
        loadDetails();
    }

    /**
     * 获取工资详情
     */
    private void loadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId + "");
        params.put("xiangmu_id", projectId + "");
        params.put("page", pageNum + "");
        // A new sequence starts only on page 1, so load-more requests share the key of the reload
        // they continue. For example, the first load sends key 1 + 1*10 = 11; a refresh bumps
        // detailsSeq to 2 and sends 21, and page 2 of that refresh also uses 21.
        if (pageNum == 1) detailsSeq++;
        HttpManager.request(KEY_DETAILS + detailsSeq * 10, "https://cloud.example/api/salary/details", WageQueryDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * 获取工资总览
     */
    private void loadSummary() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("xiangmu_id", projectId + "");
        // Summary and project keys carry no sequence number, so every successful response to them
        // is applied.
        HttpManager.request(KEY_SUMMARY, "https://cloud.example/api/worker/salary/summary", WorkInfoModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * 获取项目信息
     */
    private void loadProjects() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("group_id", "1");
        HttpManager.request(KEY_PROJECTS, "https://cloud.example/api/worker/project", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Only results with success set are applied; a failed current details request marks
        // load-more failed, and the views keep what they had.
        if (!result.success) {
            if ((int) (result.key) == KEY_DETAILS + detailsSeq * 10) {
                detailsAdapter.loadMoreFail();
            }
            return;
        }
        // The key's last digit is the KEY_* constant passed to HttpManager.request for that call;
        // details keys also carry their reload count.
        switch ((int) (result.key) % 10) {
            case KEY_DETAILS:
                // Drops responses from an earlier sequence. With detailsSeq at 2, a late key 11
                // gives 11 / 10 = 1 and is ignored, while 21 gives 2 and is handled.
                if ((int) (result.key) / 10 != detailsSeq) break;
                WageQueryDetailsModel detailsModel = (WageQueryDetailsModel) result.data;
                if (!ObjectUtils.isEmpty(detailsModel)) {
                    List<WageQueryDetailsModel.DataBean> detailsList = detailsModel.getData();
                    if (!ObjectUtils.isEmpty(detailsList)) {
                        if (detailsList.size() > 0) {
                            if (pageNum == 1) {
                                // Page 1 clears the old rows first, so a refresh or a project
                                // switch shows only the new data.
                                detailsAdapter.getData().clear();
                                detailsAdapter.addData(detailsList);
                                // A first page shorter than pageSize counts as the last one. For
                                // example, 7 rows against 10 takes the loadMoreEnd(true) branch, and 10
                                // rows takes loadMoreComplete().
                                if (detailsList.size() < pageSize) {
                                    detailsAdapter.loadMoreEnd(true);
                                } else {
                                    detailsAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages always call loadMoreComplete(), even when they are
                                // short; loading stops only once a page comes back empty.
                                detailsAdapter.addData(detailsList);
                                detailsAdapter.loadMoreComplete();
                            }
                            // Advanced only here, after rows are applied, so a retry after
                            // loadMoreFail() asks for the same page again.
                            pageNum++;
                        } else {
                            if (pageNum == 1) {
                                detailsAdapter.setNewData(null);
                            }
                            detailsAdapter.loadMoreEnd();
                        }
                    } else {
                        // An empty first page clears the list through setNewData(null).
                        if (pageNum == 1) {
                            detailsAdapter.setNewData(null);
                        }
                        detailsAdapter.loadMoreEnd();
                    }
                }
                break;
            case KEY_SUMMARY:
                WorkInfoModel workInfoModel = (WorkInfoModel) result.data;
                if (!ObjectUtils.isEmpty(workInfoModel)) {
                    List<WorkInfoModel.DataBean> infoList = workInfoModel.getData();
                    if (!ObjectUtils.isEmpty(infoList)) {
                        // Only the first summary entry is used for the header.
                        WorkInfoModel.DataBean data = infoList.get(0);
                        if (!ObjectUtils.isEmpty(data)) {
                            String name = data.getName();
                            String bankCardNum = data.getBankCardNum();
                            String cardNum = data.getCardNum();
                            String sendUnit = data.getSendUnit();
                            String sendNum = data.getSendNum();
                            String noSendNum = data.getNoSendNum();
                            // Concatenating with an empty string renders a null name as the text
                            // null instead of throwing.
                            tvWedhName.setText(name + "");
                            tvWedhId.setText("身份证号: " + cardNum);
                            tvWedhBankCardNumber.setText("银行卡号: " + bankCardNum);
                            tvWedhProjectDuration.setText("发放单位: " + sendUnit);
                            tvWedhAccumulatedAmount.setText("累计已发金额:" + sendNum + "元");
                            tvWedhAccumulatedUnpaidAmount.setText("累计未发金额:" + noSendNum + "元");
                            // The paying unit also becomes the title, which a matching project
                            // name may later replace.
                            titleBar.setTitleText(sendUnit + "");
                        }
                    }
                }
                break;
            case KEY_PROJECTS:
                WorkProjectModel workProjectModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(workProjectModel)) {
                    List<WorkProjectModel.DataBean> dataList = workProjectModel.getData();
                    if (!ObjectUtils.isEmpty(dataList)) {
                        // The loop variable shadows the field, so the comparison goes through
                        // this.projectId. Only the first match sets the title, and with no match
                        // the title stays as it was.
                        for (WorkProjectModel.DataBean data : dataList) {
                            int projectId = data.getId();
                            if (projectId == this.projectId) {
                                titleBar.setTitleText(data.getName() + "");
                                break;
                            }
                        }
                        // The list is refilled in place because the project adapter was
                        // constructed with this same instance.
                        projectList.clear();
                        projectList.addAll(dataList);
                        projectAdapter.setNewData(projectList);
                    }
                }
                break;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is hidden at once, so it is not tied to the request finishing.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            loadDetails();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // There is no reset here: pageNum already points at the next page, and detailsSeq is
            // unchanged so the response passes the sequence check.
            loadDetails();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_enquiry_details_header;
    }

    /**
     * 初始化适配器
     */
    private void initProjectAdapter() {
        // Shares projectList, so refills of that list reach the popup through setNewData.
        projectAdapter = new WorkProjectAdapter(projectList);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the name and id from the adapter's data at the tapped position.
                String projectName = projectAdapter.getData().get(position).getName();
                int projectId = projectAdapter.getData().get(position).getId();
                // The field is assigned before the reloads so that both requests use the new
                // project.
                WageQueryDetailsActivity.this.projectId = projectId;
                titleBar.setTitleText(projectName + "");
                projectAdapter.setSelectedId(WageQueryDetailsActivity.this.projectId);
                projectAdapter.notifyDataSetChanged();
                loadSummary();
                // Resetting pageNum makes loadDetails() bump detailsSeq, so any details response
                // still pending for the old project is discarded.
                pageNum = 1;
                loadDetails();
                // Dismissing fires the dismiss listener, which turns the title arrow back down.
                popupWindow.dismiss();
            }
        });
        initPopupWindow();
    }

    /**
     * 初始化项目列表popupWindow
     */
    private void initPopupWindow() {
        // 导入布局
        View pwdContentView = LayoutInflater.from(activity).inflate(R.layout.dialog_string_list, null);
        // 获取屏幕的高宽
        SystemUtils.getScreenHeight(activity);
        int screenWidth = SystemUtils.getScreenWidth(activity);
        titleBar.getLineView().getHeight();
        popupWindow = new PopupWindow();
        // 设置内容布局
        popupWindow.setContentView(pwdContentView);
        popupWindow.setWidth(screenWidth);
        // This MATCH_PARENT height is used below API 24; from API 24 showPopupWindow() sets a
        // computed height before showing.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 使其获取焦点
        popupWindow.setFocusable(true);
        // 设置触摸事件
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.back_p3));

        // This colour drawable replaces the BitmapDrawable set above as the window background.
        popupWindow.setBackgroundDrawable(dw);
        // 弹窗消失的回调
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs however the popup closes: a tap outside, the bottom bar, a project pick or a
            // second title tap.
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // 图标变回向下箭头
                titleBar.setTitleDrawable(R.mipmap.nav_drop_down);
            }
        });
        // recyclerView
        final RecyclerView recyclerView = pwdContentView.findViewById(R.id.rv_string_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 取消按钮
        LinearLayout llBottom = pwdContentView.findViewById(R.id.ll_home_tab_bottom);
        //设置适配器
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setNotDoAnimationCount(3);
        projectAdapter.openLoadAnimation();
        // The bottom bar only closes the popup and leaves the current project unchanged.
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 展开popupWindow
     */
    public static void showPopupWindow(PopupWindow popUpWindow, View parent, final int xOff,
                                       final int yOff) {
        // From API 24 the height is the display height minus the bottom of the anchor's visible
        // rectangle. For example, a 1920-pixel display with the anchor ending at 210 gives a
        // 1710-pixel popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            popUpWindow.setHeight(parent.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom);
            popUpWindow.showAsDropDown(parent, xOff, yOff);
        } else {
            // Below API 24 the popup keeps the height set in initPopupWindow().
            popUpWindow.showAsDropDown(parent, xOff, yOff);
        }
    }
}

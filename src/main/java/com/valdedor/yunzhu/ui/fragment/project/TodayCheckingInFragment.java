/*
 * Shows one project's attendance for a chosen date: a per-group chart with a headcount, plus a
 * paged list of records. The list holds either card-swipe records or batch clock-in records,
 * picked by the is_batch_punch argument. initView reads today's date and the bundle arguments,
 * wires the adapters and listeners, and sends the first chart and record requests. The date
 * picker, pull-to-refresh, the empty view and scrolling to the bottom reset or advance the shared
 * page counters and request again. Every request reports to load, which routes the result by its
 * integer key into the matching adapter, while isLoadingMore gates paging.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.imageLoader.ImageLoaderManager;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ClockInRecordAdapter;
import com.valdedor.yunzhu.adapter.TodayCheckingGroupAdapter;
import com.valdedor.yunzhu.adapter.TodayCheckingInRecordAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.ClockInRecordModel;
import com.valdedor.yunzhu.model.TodayCheckingInGroupModel;
import com.valdedor.yunzhu.model.TodayCheckingInRecordModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MyScrollview;
import com.valdedor.yunzhu.views.VerticalSwipeRefreshLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日考勤
 */
public class TodayCheckingInFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.rv_group_name)
    RecyclerView rvGroupName;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.swipe_layout)
    VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_scroll)
    MyScrollview myScroll;
    @BindView(R.id.tv_datepicker)
    TextView mTvDate;
    @BindView(R.id.tv_check_record)
    TextView tvCheckRecord;
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;
    @BindView(R.id.rv_record_details)
    RecyclerView rvRecordDetails;

    /**
     * Used only in batch mode (is_batch_punch not 0); recordAdapter serves normal mode, and only
     * the adapter for the current mode is attached to a list.
     */
    private ClockInRecordAdapter clockInDetailAdapter;
    private Context context;
    private int project_id;
    //0是普通 1是批量
    private int is_batch_punch;
    private TodayCheckingGroupAdapter groupAdapter;
    private TodayCheckingInRecordAdapter recordAdapter;

    /**
     * year, month and dayOfMonth hold the selected date; month is zero-based as Calendar and
     * DatePickerDialog use it, so only the display string adds 1.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private String projectNumber;
    /**
     * These constant keys tag each request and come back as loadResult.key; being compile-time
     * constants lets load use them as switch case labels.
     */
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    //图表
    private int groupPage = 1;
    //考勤
    private int recordPage = 1;
    private int pageSize = 10;
    private boolean enabled = true;
    /**
     * Gates paging: loadRecords sends a page above 1 only while this is true, and the
     * bottom-scroll callback sets it before advancing pages.
     */
    private boolean isLoadingMore = false;
    //当前选择日期
    private String selectedDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toady_checking_in;
    }

    @Override
    public void initView() {
        super.initView();
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DATE);
        selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
        mTvDate.setText(selectedDate);
        context = getContext();
        Bundle bundle = getArguments();
        // Requires an arguments Bundle; missing int keys fall back to 0, so an absent
        // is_batch_punch selects normal mode.
        project_id = bundle.getInt("project_id", 0);
        is_batch_punch = bundle.getInt("is_batch_punch", 0);
        projectNumber = bundle.getString("project_number");
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        //图表
        rvGroupName.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; load fills it from modeTwo results.
        groupAdapter = new TodayCheckingGroupAdapter(context, null);
        rvGroupName.setAdapter(groupAdapter);
        //原始
        rvRecord.setLayoutManager(new LinearLayoutManager(activity));
        //批量
        rvRecordDetails.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new TodayCheckingInRecordAdapter(getContext(), null);
        clockInDetailAdapter = new ClockInRecordAdapter(null);
        // The empty view is chosen by connectivity at setup: type 0 when connected, type 1 when
        // offline; load replaces it with type 2 after a failed request.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            if (is_batch_punch == 0) {
                recordAdapter.setEmptyView(emptyView);
            } else {
                clockInDetailAdapter.setEmptyView(emptyView);
            }
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            if (is_batch_punch == 0) {
                recordAdapter.setEmptyView(emptyView);
            } else {
                clockInDetailAdapter.setEmptyView(emptyView);
            }

        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Setting the flag here does not affect the gate, because recordPage is reset to 1
                // and page 1 always passes it.
                isLoadingMore = true;
                groupPage = 1;
                recordPage = 1;
                loadGroupChart();
                loadRecords();
            }
        });

        myScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mSwipeRefreshLayout != null) {
                    // Pull-to-refresh is enabled only while the scroll view sits within the touch
                    // slop of its top, so the refresh gesture does not fight normal scrolling
                    // further down.
                    mSwipeRefreshLayout.setEnabled(myScroll.getScrollY() <= ViewConfiguration.get(context).getScaledTouchSlop());
                }
            }
        });
        mSwipeRefreshLayout.setScrollUpChild(myScroll);
        myScroll.setOnScrollToBottomLintener(new MyScrollview.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom(boolean enabled) {
                // true means the bottom was reached: advance both page counters and fetch more
                // records once, guarded by isLoadingMore; false clears the flag so the next
                // arrival at the bottom can load again. Only records are re-requested here, not
                // the chart.
                if (enabled) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        groupPage++;
                        recordPage++;
                        loadRecords();
                    }
                } else {
                    isLoadingMore = false;
                }
            }
        });

        // The mode decides the label, which list and header are visible, and which list gets the
        // image-pausing scroll listener.
        if (is_batch_punch == 0) {
            tvCheckRecord.setText("刷卡记录");
            rvRecord.setVisibility(View.VISIBLE);
            llClockIn.setVisibility(View.GONE);
            rvRecordDetails.setVisibility(View.GONE);
            rvRecord.setAdapter(recordAdapter);
            rvRecord.addOnScrollListener(scrollListener);
        } else {
            tvCheckRecord.setText("打卡记录");
            rvRecord.setVisibility(View.GONE);
            llClockIn.setVisibility(View.VISIBLE);
            rvRecordDetails.setVisibility(View.VISIBLE);
            rvRecordDetails.setAdapter(clockInDetailAdapter);
            rvRecordDetails.addOnScrollListener(scrollListener);
        }
        // Both counters start at 1 so the first loadRecords passes its paging gate.
        groupPage = 1;
        recordPage = 1;
        loadGroupChart();
        loadRecords();
    }

    /**
     * Posts page, projseq and date; the response reaches load under modeTwo.
     */
    private void loadGroupChart() {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page", groupPage + "");
        paramMap.put("projseq", projectNumber + "");
        paramMap.put("date", selectedDate);
        RequestBuilder request = HttpManager.request(modeTwo, RequestOptions.HttpMethod.Post, "https://app.example/api/attend/instant/chart", TodayCheckingInGroupModel.class).putParams(paramMap);
        request.execute(this);
    }

    /**
     * 加载记录
     */
    private void loadRecords() {
        // The spinner is stopped before the gate so that a skipped request does not leave it
        // spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Any page above 1 is sent only during a load-more; for example, recordPage 3 with
        // isLoadingMore false returns without a request.
        if (recordPage != 1 && !isLoadingMore) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page", recordPage + "");
        paramMap.put("projseq", projectNumber + "");
        paramMap.put("date", selectedDate);
        // Both modes call the same endpoint with the same parameters but parse into different
        // models under different keys, so load can tell them apart.
        if (is_batch_punch == 0) {
            RequestBuilder request = HttpManager.request(modeOne, "https://app.example/api/attend/instant/list", TodayCheckingInRecordModel.class).isBindToLifecycle(false).putParams(paramMap);
            request.execute(this);
        } else {
            RequestBuilder request = HttpManager.request(modeThree, "https://app.example/api/attend/instant/list", ClockInRecordModel.class).isBindToLifecycle(false).putParams(paramMap);
            request.execute(this);
        }
    }


    @OnClick(R.id.tv_datepicker)
    public void OnClick(View view) {
        // Returns early whenever isClickAllowed reports false, before any dialog is built.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_datepicker:
                // The dialog opens on the date currently held. A picked date updates those fields
                // and the label, resets both pages to 1 and reloads the chart and the records.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        year = pickedYear;
                        month = pickedMonth;
                        dayOfMonth = pickedDay;

                        selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mTvDate.setText(selectedDate);
                        groupPage = 1;
                        recordPage = 1;
                        loadGroupChart();
                        loadRecords();
                    }
                }, year, month, dayOfMonth);
                datePickerDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Image loading is paused while the user drags and resumes only at idle; the settling state
     * leaves requests paused until scrolling stops.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //用户触摸拖动，停止图片加载
                ImageLoaderManager.pauseRequests(context);
            } else {
                //无滑动，开始图片加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderManager.resumeRequests(context);
                }
            }
        }
    };


    @Override
    public void load(LoadResult loadResult) {
        // Null check needed because record requests are not bound to the lifecycle and may return
        // after unbind has cleared the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Any result not flagged success is treated as a failed load. The record list gets empty
        // view type 2 and, past page 1, a load-more failure. The switch below is reached only for
        // success results.
        if (!loadResult.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            if (is_batch_punch == 0) {
                recordAdapter.setEmptyView(emptyView);
            } else {
                clockInDetailAdapter.setEmptyView(emptyView);
            }
            if (recordPage > 1) {
                if (is_batch_punch == 0) {
                    recordAdapter.loadMoreFail();
                } else {
                    clockInDetailAdapter.loadMoreFail();
                }
                // Stepping back lets the next bottom scroll retry the failed page; for example, a
                // failed page 3 returns the counter to 2, and the next scroll asks for 3 again.
                recordPage--;
            }
            return;
        }
        Object key = loadResult.key;
        // Unboxes the key, so it must be an Integer matching one of the three mode constants; any
        // other value falls to default.
        switch ((int) key) {
            case modeOne:
                TodayCheckingInRecordModel data1 = (TodayCheckingInRecordModel) loadResult.data;
                // Clearing the flag lets the next bottom scroll request another page.
                isLoadingMore = false;
                if (!ObjectUtils.isEmpty(data1)) {
                    List<TodayCheckingInRecordModel.DataBean> data = data1.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        // Page 1 replaces the list contents; later pages append to it.
                        if (recordPage == 1) {
                            recordAdapter.getData().clear();
                        }
                        recordAdapter.addData(data);
                    } else {
                        if (recordPage == 1) {
                            recordAdapter.setNewData(null);
                        }
                        if (recordPage > 1) {
                            recordAdapter.loadMoreEnd();
                            ToastUtils.showToast("没有更多数据了");
                            // Keeping the flag true makes the bottom-scroll callback skip further
                            // requests until it next reports false.
                            isLoadingMore = true;
                        }
                    }
                } else {
                    if (recordPage == 1) {
                        recordAdapter.setNewData(null);
                    }
                    if (recordPage > 1) {
                        recordAdapter.loadMoreEnd();
                        ToastUtils.showToast("没有更多数据了");
                        isLoadingMore = true;
                    }
                }
                // The loading dialog is hidden only for normal-mode record results.
                LoadingDialog2.hideLoading(getContext());
                break;
            case modeTwo:
                TodayCheckingInGroupModel groupModel = (TodayCheckingInGroupModel) loadResult.data;
                if (!ObjectUtils.isEmpty(groupModel)) {
                    List<TodayCheckingInGroupModel.DataBean> data2 = groupModel.getData();
                    if (!ObjectUtils.isEmpty(data2)) {
                        // Only the first element is read: its chart fills the group list and its
                        // total becomes the headcount, while the empty branches show "0人" instead.
                        TodayCheckingInGroupModel.DataBean dataBean = data2.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            List<TodayCheckingInGroupModel.DataBean.ChartBean> chart = dataBean.getChart();
                            // Clearing first means the old chart is gone even when the new one is
                            // empty and null is set.
                            groupAdapter.getData().clear();
                            if (!ObjectUtils.isEmpty(chart)) {
                                groupAdapter.setNewData(chart);
                            } else {
                                groupAdapter.setNewData(null);
                            }
                            tvTodayNum.setText(dataBean.getTotal() + "");
                        } else {
                            groupAdapter.setNewData(null);
                            tvTodayNum.setText("0人");
                        }
                    } else {
                        groupAdapter.setNewData(null);
                        tvTodayNum.setText("0人");
                    }
                }
                break;
            case modeThree:
                ClockInRecordModel clockInRecordModel = (ClockInRecordModel) loadResult.data;
                isLoadingMore = false;
                if (!ObjectUtils.isEmpty(clockInRecordModel)) {
                    List<ClockInRecordModel.DataBean> dataBeans = clockInRecordModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        if (recordPage == 1) {
                            // The batch header shows only when the first page has rows, and is
                            // hidden when the first page comes back empty.
                            llClockIn.setVisibility(View.VISIBLE);
                            clockInDetailAdapter.getData().clear();
                        }
                        clockInDetailAdapter.addData(dataBeans);
                    } else {
                        if (recordPage == 1) {
                            clockInDetailAdapter.setNewData(null);
                            llClockIn.setVisibility(View.GONE);
                        }
                        if (recordPage > 1) {
                            clockInDetailAdapter.loadMoreEnd();
                            ToastUtils.showToast("没有更多数据了");
                            isLoadingMore = true;
                        }
                    }
                } else {
                    if (recordPage == 1) {
                        clockInDetailAdapter.setNewData(null);
                        llClockIn.setVisibility(View.GONE);
                    }
                    if (recordPage > 1) {
                        clockInDetailAdapter.loadMoreEnd();
                        ToastUtils.showToast("没有更多数据了");
                        isLoadingMore = true;
                    }
                }
                break;
            default:
                break;
        }
    }


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting the flag and both pages makes this a fresh page-1 load; the spinner is
            // cleared at once instead of waiting for load.
            isLoadingMore = false;
            groupPage = 1;
            recordPage = 1;
            loadGroupChart();
            loadRecords();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
}

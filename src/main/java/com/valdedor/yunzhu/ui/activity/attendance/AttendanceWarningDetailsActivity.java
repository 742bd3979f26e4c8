/*
 * Shows the workers of one project who have attendance warnings for a chosen month in a grid, and
 * on tapping a worker with a positive count fetches that worker's records for the month and shows
 * them in a full-screen popup. load() reads the project id from the intent, sets up the refresh
 * control and grid, puts the current month into the month label and requests the list. The month
 * label's text is the "month" parameter of both requests. Both replies arrive in load(LoadResult),
 * which switches on the echoed request code to fill either the grid or detailList. A grid click
 * caches the worker's name, count and image into fields that showWorkerPopup reads when the detail
 * reply arrives.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.mypicker.PickerDateUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.attendance.adapter.AttendanceWarningAccessRecordAdapter;
import com.valdedor.yunzhu.attendance.adapter.AttendanceWarningDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.attendance.AttendanceWarningDetailsModel;
import com.valdedor.yunzhu.model.attendance.AttendanceWarningListModel;
import com.valdedor.yunzhu.utils.CalendarUtils;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述:考勤异常
 */
public class AttendanceWarningDetailsActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_title_tv)
    TextView base_title_tv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_month)
    LinearLayout ll_month;
    @BindView(R.id.tv_select_month)
    TextView tv_select_month;
    @BindView(R.id.rv_member)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter whose rows are list-model beans; it starts empty and is filled only by the list
     * reply.
     */
    private AttendanceWarningDetailsAdapter adapter;

    /**
     * Read in load() without a null check, so the launching intent must carry a bundle under
     * "project_bun".
     */
    private Bundle projectBundle;
    private String project_id;

    /**
     * Echoed back as result.key and used by load(LoadResult) to tell the two replies apart; the two codes
     * must stay distinct.
     */
    private final int listRequestCode = 1;
    private final int detailRequestCode = 2;

    /**
     * Filled by the detail reply and handed to the popup's adapter as its data list; cleared
     * before each detail request and again when the reply arrives.
     */
    private List<AttendanceWarningDetailsModel.DataBean> detailList = new ArrayList<>();

    /**
     * worker_name, count and image_url are copied from the last clicked grid item and read later
     * by showWorkerPopup.
     */
    private String worker_name;
    private String count;
    private String image_url;
    /**
     * A new popup is built on every detail reply, replacing the previous reference.
     */
    private PopupWindow warningPopup;
    private AttendanceWarningAccessRecordAdapter memberAdapter;
    private Dialog pickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_warning_details;
    }

    @Override
    public void load() {
        base_title_tv.setText("详情");

        projectBundle = getIntent().getBundleExtra("project_bun");
        project_id = projectBundle.getString("project_id");

        // Refresh resets the month to the current one rather than keeping the picked month.
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        // Four workers per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new AttendanceWarningDetailsAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // When offline, the grid shows empty view type 1 up front, but the list request below is
        // still sent.
        if (!NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }

        // Tapping the empty view retries the list request for the month currently in the label.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                loadWarningList();
            }
        });

        bindItemClickListener();

        // The label must be set before loadWarningList, which reads its text as the request month.
        String nowMonth = DateUtils.nowMonth();
        tv_select_month.setText(nowMonth);

        loadWarningList();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once because loadWarningList shows its own loading
            // indicator.
            mSwipeRefreshLayout.setRefreshing(false);
            String month = DateUtils.nowMonth();
            tv_select_month.setText(month);
            loadWarningList();
        }
    };

    @OnClick({R.id.base_back_img, R.id.ll_month})
    public void onViewClicked(View view) {
        // isClickAllowed throttles repeated taps; a throttled tap is dropped.
        if (!isClickAllowed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_month:
                // The picker opens preselected to today's date.
                showMonthPicker(CalendarUtils.currentDate());
                break;
        }
    }

    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }

                // position indexes adapter.getData(), so the row and its bean stay aligned while
                // the data is unchanged.
                AttendanceWarningListModel.DataBean dataBean = adapter.getData().get(position);
                String idcardnumber = dataBean.getIdcardnumber();
                count = dataBean.getCount();
                worker_name = dataBean.getWorker_name();
                image_url = dataBean.getImage_url();

                // Only a count greater than "0" leads to a request; for example "3" fetches
                // details, while "0" shows a toast. A positive count with an empty ID card number
                // does nothing.
                if (AmountFormatter.compare(count, "0") == 1) {
                    if (!ObjectUtils.isEmpty(idcardnumber)) {
                        detailList.clear();
                        loadDetail(idcardnumber);
                    }
                } else {
                    ToastUtils.showToast("暂无异常");
                }
            }
        });
    }

    private void loadWarningList() {
        // The grid is cleared before loading so rows from another month are not shown while the
        // request runs.
        if (adapter != null) {
            adapter.setNewData(null);
        }

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("month", "" + tv_select_month.getText().toString());
        // project_id is optional; without it the list request sends only the month.
        if(!ObjectUtils.isEmpty(project_id)) {
            map.put("project_id", "" + project_id);
        }

        RequestBuilder requestBuilder = HttpManager.request(listRequestCode, RequestOptions.HttpMethod.Post, "https://cloud.example/api/alarm/attendance/worker", AttendanceWarningListModel.class).putParams(map);
        requestBuilder.execute(this);
    }

    private void loadDetail(String idcardnumber) {
        // Uses the same month label as the list, so the records match the month the grid was
        // loaded for.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("month", "" + tv_select_month.getText().toString());
        map.put("idcardnumber", "" + idcardnumber);

        RequestBuilder requestBuilder = HttpManager.request(detailRequestCode, RequestOptions.HttpMethod.Post, "https://cloud.example/api/alarm/attendance/detail", AttendanceWarningDetailsModel.class).putParams(map);
        requestBuilder.execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Runs for both request codes, so the spinner and loading indicator are cleared whichever
        // request finished.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        if (!result.success) {
            // Any failure, including a failed detail request, replaces the grid's empty view with
            // type 2.
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
        } else {
            // The key is the request code passed to HttpManager.request, which picks the branch
            // below.
            int requestCode = (int) result.key;
            switch (requestCode) {
                case listRequestCode:
                    AttendanceWarningListModel AttendanceWarningListModel = (AttendanceWarningListModel) result.data;
                    if (!ObjectUtils.isEmpty(AttendanceWarningListModel)) {
                        List<AttendanceWarningListModel.DataBean> data = AttendanceWarningListModel.getData();
                        if (!ObjectUtils.isEmpty(data)) {
                            adapter.setNewData(data);
                        } else {
                            // An empty data list and a missing model both clear the grid and show
                            // empty view type 0.
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 0);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        adapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 0);
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case detailRequestCode:
                    AttendanceWarningDetailsModel AttendanceWarningDetailsModel = (com.valdedor.yunzhu.model.attendance.AttendanceWarningDetailsModel) result.data;
                    // The popup is shown only when the reply model is non-empty; otherwise
                    // detailList stays cleared and nothing opens.
                    detailList.clear();
                    if (!ObjectUtils.isEmpty(AttendanceWarningDetailsModel)) {
                        List<AttendanceWarningDetailsModel.DataBean> data = AttendanceWarningDetailsModel.getData();
                        detailList.addAll(data);
                        showWorkerPopup();
                    }
                    break;
            }
        }
    }

    /**
     * currentDate is read as a year, month and day list; each value is passed to the picker minus
     * one.
     */
    private void showMonthPicker(List<Integer> currentDate) {
        DatePickerBuilder pk = new DatePickerBuilder(this);

        pk.setOnDateSelectedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(int[] time) {
                //time[0] 是年   time[1] 是月
                String currentMonth = CalendarUtils.currentDate().get(0) + "-" + (CalendarUtils.currentDate().get(1) > 9 ? (Integer) CalendarUtils.currentDate().get(1) : "0" + String.valueOf(CalendarUtils.currentDate().get(1)));
                // Months are zero-padded to two digits, so month 3 becomes "-03" and month 11
                // stays "-11", giving strings that DateUtils.parseDate can compare.
                String selectedMonth = time[0] + "-" + (time[1] > 9 ? time[1] : "0" + time[1]);
                long currentMonthTime = DateUtils.parseDate(currentMonth);
                long selectedMonthTime = DateUtils.parseDate(selectedMonth);
                // A month later than the current one is clamped to the current month, so the label
                // never holds a future month.
                if (selectedMonthTime > currentMonthTime) {
                    tv_select_month.setText(currentMonth);
                } else {
                    tv_select_month.setText(selectedMonth);
                }
                // The grid is cleared here as well as inside loadWarningList.
                adapter.setNewData(null);
                loadWarningList();
            }

            @Override
            public void onCancel() {
            }
        }).setTitle("选择时间")
                .setSelectYear(currentDate.get(0) - 1)
                .setSelectMonth((currentDate.get(1) - 1))
                .setSelectDay((currentDate.get(2) - 1));

        // The picker's upper bound is today's year, month and day.
        pk.setMaxYear(PickerDateUtils.getYear());
        pk.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        pk.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        pk.setLoop(false);
        pickerDialog = pk.create();
        pickerDialog.show();
    }

    private void showWorkerPopup() {
        View conentView = LayoutInflater.from(activity).inflate(R.layout.dialog_attendance_waring_worker, null);
        // The overrides dim the activity window to 0.3 alpha when the popup is shown and restore
        // it to 1 in dismiss(), so every dismissal path brings the window back to full brightness.
        warningPopup = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(AttendanceWarningDetailsActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void showAsDropDown(View anchor) {
                loadingHelper.setWindowAlpha(AttendanceWarningDetailsActivity.this, 0.3f);
                super.showAsDropDown(anchor);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                loadingHelper.setWindowAlpha(AttendanceWarningDetailsActivity.this, 1f);
            }
        };
        warningPopup.setFocusable(true);
        warningPopup.setTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup, which the
        // outside-touchable flag relies on.
        warningPopup.setBackgroundDrawable(new BitmapDrawable());
        warningPopup.setOutsideTouchable(true);

        ImageView img_head = conentView.findViewById(R.id.img_head);
        ImageView img_close = conentView.findViewById(R.id.img_close);
        TextView tv_name = conentView.findViewById(R.id.tv_name);
        TextView tv_message_num = conentView.findViewById(R.id.tv_message_num);
        TextView tv_know = conentView.findViewById(R.id.tv_know);
        RecyclerView rv_member = conentView.findViewById(R.id.rv_member);

        rv_member.setLayoutManager(new LinearLayoutManager(activity));
        rv_member.setHasFixedSize(true);
        rv_member.setItemAnimator(new DefaultItemAnimator());
        detailList.size();

        // The popup was just created, so it is not showing and is anchored below the title.
        if (!warningPopup.isShowing()) {
            warningPopup.showAsDropDown(base_title_tv);
        } else {
            warningPopup.dismiss();
        }
        if (!ObjectUtils.isEmpty(worker_name)) {
            tv_name.setText(worker_name);
        }

        if (!ObjectUtils.isEmpty(image_url)) {
            // image_url is a relative path and is joined to the server host before loading.
            GlideLoader.loadCroppedImage(activity, "https://cloud.example" + image_url, img_head);
        }

        // The count badge becomes visible only for a positive count; otherwise it keeps its layout
        // visibility.
        if (AmountFormatter.compare(count, "0") == 1) {
            tv_message_num.setVisibility(View.VISIBLE);
            tv_message_num.setText(count + "");
        }

        // The adapter shares detailList itself, so later changes to that list change the popup's
        // data.
        memberAdapter = new AttendanceWarningAccessRecordAdapter(detailList, activity);
        rv_member.setAdapter(memberAdapter);

        // The close icon and the acknowledge text both dismiss, which also restores the window
        // alpha through the overridden dismiss().
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningPopup.dismiss();
            }
        });

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningPopup.dismiss();

            }
        });

        warningPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

    }
}

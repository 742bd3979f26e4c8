/*
 * Shows one team's attendance records for a single day, starting with today. load builds the list
 * and the date label, then loadRecords sends the date and team id with request key 1. The reply
 * reaches load(LoadResult), which replaces the list. Tapping the date label opens a picker; unless
 * the chosen day lies after the current time, it updates the label and reloads. selectedDate holds
 * the year-month-day text shared by the label, the picker callback and the request.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ClockInRecordAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ClockInRecordModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.DatePickerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤记录
 */
public class ClockInRecordActivity extends BaseActivity implements DataLoader{


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_date_select)
    TextView tvDateSelect;
    @BindView(R.id.rv_record_details)
    RecyclerView rvRecordDetails;

    private ClockInRecordAdapter recordAdapter;

    /**
     * team_id comes from the intent; selectedDate is the day requested, rewritten in zero-padded
     * form on each load.
     */
    private String team_id,selectedDate;
    /**
     * Month is 1-based here, unlike Calendar.MONTH. These three values are also the picker's
     * starting date.
     */
    private int selectedYear,selectedMonth,selectedDay;
    /**
     * Created in load before the first loadRecords call, which needs it to normalise selectedDate.
     */
    private SimpleDateFormat dateFormat;
    private final int pageType = 1;

    /**
     * Backing list passed to the adapter on each successful reply.
     */
    private List<ClockInRecordModel.DataBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in_record;
    }


    @Override
    public void load() {
        team_id = getIntent().getStringExtra("team_id");

        baseTitleTv.setText("考勤日报");
        rvRecordDetails.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new ClockInRecordAdapter(null);
        rvRecordDetails.setAdapter(recordAdapter);

        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so 1 is added to match the picker and the request.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Built without zero-padding; loadRecords pads it before sending.
        selectedDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;

        tvDateSelect.setText(selectedDate);
        // Must be set before loadRecords runs, since it parses selectedDate with this format.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //空布局
        if(NetworkUtils.isConnected()){
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            recordAdapter.setEmptyView(emptyView);
        }
        else{
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            recordAdapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                loadRecords();
            }
        });

        loadRecords();
    }


    @OnClick({R.id.base_back_img, R.id.tv_date_select})
    public void onViewClicked(View view) {
        if(!isClickAllowed()){
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_date_select:
                showDatePicker();
                break;
        }
    }

    /* start--getData */
    //考勤记录
    private void loadRecords() {
        try {
            // Parsing and reformatting pads month and day, so a month of 3 and a day of 5 become
            // 03 and 05. If parsing fails, the text is sent unchanged.
            selectedDate = dateFormat.format(dateFormat.parse(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("date", "" + selectedDate);
        params.put("team_id", "" + team_id);
        // Key 1 is the only key load(LoadResult) handles.
        HttpManager.request(1, "https://service.example/api/speed_punch/daily", ClockInRecordModel.class)
                .putParams(params)
                .execute(this);
    }
    /* end--getData */

    @Override
    public void load(LoadResult loadResult) {
        // Any failure shows the error empty view (style 2) and marks load-more as failed; the key
        // is not checked, since this screen sends only one request.
        if(!loadResult.success){
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            recordAdapter.setEmptyView(emptyView);
            recordAdapter.loadMoreFail();
            return;
        }
        int loadKey = (int) loadResult.key;
        switch (loadKey){
            case 1:
                //班组记录
                ClockInRecordModel clockInRecordModel = (ClockInRecordModel) loadResult.data;
                if(!ObjectUtils.isEmpty(clockInRecordModel)){
                    List<ClockInRecordModel.DataBean> dataBeans = clockInRecordModel.getData();
                    // Cleared before refilling, so switching days replaces the rows instead of
                    // appending. An empty model clears the adapter instead.
                    records.clear();//重复加载，先清除原来的数据
                    if(!ObjectUtils.isEmpty(dataBeans)) {
                        records.addAll(dataBeans);
                    }
                    recordAdapter.setNewData(records);
                }else{
                    recordAdapter.setNewData(null);
                }
                break;
        }
    }

    //时间选择器
    private void showDatePicker() {
        // Opens the picker at the last chosen day.
        DatePickerHelper.showDatePickerByFlag(activity,true,selectedYear,selectedMonth,selectedDay,
                new DatePickerHelper.DatePickerListener() {
                    @Override
                    public void onDateSet2(int year, int month, int day) {
                        // Year, month and day are assigned before the future-date check, so a rejected day
                        // still becomes the picker's next starting date while the label, selectedDate and
                        // records stay unchanged.
                        selectedYear = year;
                        selectedMonth = month;
                        selectedDay = day;
                        String date = selectedYear + "-" + selectedMonth + "-" + day;
                        // A chosen day later than the current time stops here with a toast.
                        if(DateUtils.parseDate(date) > DateUtils.parseDate(DateUtils.nowDateTime())){
                            ToastUtils.showToast("选择时间不能大于当前时间");
                            return;
                        }
                        selectedDate = date;
                        tvDateSelect.setText(""+selectedDate);
                        // The label keeps the unpadded text, while loadRecords pads selectedDate
                        // for the request.
                        loadRecords();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}

/*
 * Shows attendance statistics as a row of counters and a yearly line chart, each filled by its own
 * HTTP request, and both replies arrive in load. The timeMode field (0 today, 1 month, 2 total)
 * sets three things: the request key, the hint labels set by updateTabState, and which response
 * field goes into which counter, so those three places must stay in step. Counter requests carry
 * their mode in the request tag, so a reply for a tab the user has since left is dropped. Line
 * replies rebuild three series (attendance, entry, exit) that setData draws in fixed colours, for
 * the current year or the year chosen in the picker.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.mypicker.PickerDateUtils;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.utils.DateUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.CheckingInAnalysisAllModel;
import com.valdedor.yunzhu.model.CheckingInAnalysisLineModel;
import com.valdedor.yunzhu.model.analysis.ChartIndexModel;
import com.valdedor.yunzhu.model.analysis.ChartModel;
import com.valdedor.yunzhu.utils.manager.LineChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤分析
 */
public class CheckingInAnalysisFragment extends BaseFragment implements DataLoader {

    /**
     * Dialog built by showDatePicker on each tap of the month row; each new dialog replaces the
     * previous reference.
     */
    private Dialog pickerDialog;
    /**
     * True from the start of a successful line reply until setData draws the first series; while
     * true, the next series replaces the chart's data instead of being appended to it.
     */
    private boolean pendingFirstSeries;
    /**
     * Read from the "analysisType" fragment argument in initView.
     */
    private int analysisType;
    /**
     * Recreated around lineChart1 on every line reply that has a model, so each reply draws
     * through a fresh helper.
     */
    private LineChartHelper lineChartManager;
    /**
     * Also serves as the bound-views check in load: once unbind sets it to null, replies are
     * ignored.
     */
    @BindView(R.id.line_chart)
    LineChart lineChart1;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.ll_scene_num)
    LinearLayout ll_scene_num;
    @BindView(R.id.tv_scene_num)
    TextView tvSceneNum;
    @BindView(R.id.tv_arena_num)
    TextView tvArenaNum;
    @BindView(R.id.ll_arena_num)
    LinearLayout ll_arena_num;
    @BindView(R.id.tv_exit_num)
    TextView tvExitNum;
    @BindView(R.id.ll_check_bottom)
    LinearLayout ll_check_bottom;
    @BindView(R.id.tv_construction_num)
    TextView tvConstructionNum;
    @BindView(R.id.tv_registered_num)
    TextView tvRegisteredNum;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_check_num_hint)
    TextView tv_check_num_hint;
    @BindView(R.id.tv_scene_num_hint)
    TextView tv_scene_num_hint;
    @BindView(R.id.tv_arena_num_hint)
    TextView tv_arena_num_hint;
    @BindView(R.id.tv_exit_num_hint)
    TextView tv_exit_num_hint;
    @BindView(R.id.tv_registered_num_hint)
    TextView tv_registered_num_hint;
    @BindView(R.id.line_check)
    View line_check;
    @BindView(R.id.ll_construction_num)
    LinearLayout ll_construction_num;

    private final int monthType = 1;
    private final int totalType = 2;
    /**
     * Selected tab: 0 today, 1 month, 2 total. loadAttendance sends any other value as "today",
     * but updateTabState and load have no case for it.
     */
    private int timeMode;
    /**
     * Chart points rebuilt on each line reply, one per returned month, with x as the month and y
     * as the count; the three lists always have the same length and month order.
     */
    private List<ChartIndexModel> attendanceSeries = new ArrayList<>();
    private List<ChartIndexModel> entrySeries = new ArrayList<>();
    private List<ChartIndexModel> exitSeries = new ArrayList<>();
    /**
     * Line colours in drawing order, filled once by initChartColors; setData reads entry 0, so the
     * list must not be empty.
     */
    private List<Integer> chartColors = new ArrayList<>();
    /**
     * Colour cursor into chartColors. It is reset to 0 on each line reply and wraps back to 0 when
     * it passes the end.
     */
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_checking_in_analysis;
    }

    /**
     * Runs the first load. It resets to the today tab and fills the colours before any line reply
     * can need them, then requests both the counters and the chart for the current year.
     */
    @Override
    public void initView() {
        super.initView();
        timeMode = 0;
        analysisType = getArguments().getInt("analysisType");
        // Pull-to-refresh repeats this initial load through refreshListener.
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        initChartColors();
        updateTabState();
        loadAttendance();
        // The same year string is shown in the label and sent as the "year" parameter.
        String s = DateUtils.nowYear();
        tvSelectMonth.setText(s);
        loadLineData(s);
        tvToday.setSelected(true);
    }

    /**
     * Hides the spinner at once, then resets to the today tab and reloads the counters and the
     * current year's chart; load also clears the spinner when each reply lands.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            timeMode=0;
            updateTabState();
            loadAttendance();
            String s = DateUtils.nowYear();
            tvSelectMonth.setText(s);
            loadLineData(s);
            tvToday.setSelected(true);
            tvMonth.setSelected(false);
            tvTotal.setSelected(false);
        }
    };

    /**
     * A tab tap sets timeMode, relabels the counters and refetches them, leaving the chart as it
     * is; a tap on the month row opens the year picker instead. Taps return early when
     * isClickAllowed reports false.
     */
    @OnClick({R.id.tv_today, R.id.tv_month, R.id.tv_total, R.id.ll_month})
    public void onViewClicked(View view) {
        if (!isClickAllowed())
            return;
        switch (view.getId()) {
            case R.id.tv_today:
                timeMode = 0;
                updateTabState();
                loadAttendance();
                break;
            case R.id.tv_month:
                timeMode = 1;
                updateTabState();
                loadAttendance();
                break;
            case R.id.tv_total:
                timeMode = 2;
                updateTabState();
                loadAttendance();
                break;
            case R.id.ll_month:
                // The first three entries of this list seed the picker, so the list needs at least
                // three entries.
                List<Integer> list = com.valdedor.yunzhu.utils.DateUtils.currentDate();
                showDatePicker(list);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the tab highlight, hint labels and visibility for timeMode. The same value views carry
     * different meanings per mode: in month mode, for example, the second hint becomes 进场人数 and
     * load writes entry_num into that view. Mode 2 hides the whole bottom row and leaves
     * ll_construction_num and line_check at whatever the previous mode set.
     */
    private void updateTabState() {
        switch (timeMode) {
            case 0:
                tvToday.setSelected(true);
                tvMonth.setSelected(false);
                tvTotal.setSelected(false);
                tv_check_num_hint.setText("出勤人数");
                tv_scene_num_hint.setText("现场人数");
                tv_arena_num_hint.setText("进场人数");
                tv_exit_num_hint.setText("退场人数");
                tv_registered_num_hint.setText("在册人数");
                ll_check_bottom.setVisibility(View.VISIBLE);
                ll_construction_num.setVisibility(View.VISIBLE);
                line_check.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvToday.setSelected(false);
                tvMonth.setSelected(true);
                tvTotal.setSelected(false);
                tv_check_num_hint.setText("出勤人次");
                tv_scene_num_hint.setText("进场人数");
                tv_arena_num_hint.setText("退场人数");
                tv_exit_num_hint.setText("在册人数");
                tv_registered_num_hint.setText("在场人数");
                ll_check_bottom.setVisibility(View.VISIBLE);
                ll_construction_num.setVisibility(View.INVISIBLE);
                line_check.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvToday.setSelected(false);
                tvMonth.setSelected(false);
                tvTotal.setSelected(true);
                tv_check_num_hint.setText("出勤人次");
                tv_scene_num_hint.setText("退场人数");
                tv_arena_num_hint.setText("在册人数");
                tv_exit_num_hint.setText("在场人数");
                ll_check_bottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reloads the counters for the current timeMode and the current year's chart. The null checks
     * let it run while the views are unbound; neither load method touches a view, so both requests
     * still go out.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadAttendance();
        String s = DateUtils.nowYear();
        if (null!=tvSelectMonth)
        tvSelectMonth.setText(s);
        loadLineData(s);
        if (null!=tvToday)
        tvToday.setSelected(true);
    }
    /**
     * 考勤总数请求标识
     */
    private static final int TAB_ALL = 1;
    /**
     * Attendance requests are tagged with this base plus the tab mode they were sent for.
     */
    private static final int TAB_ALL_MODE_BASE = 10;

    /**
     * Sends the counter request for the current timeMode, mapping 0, 1 and 2 to "today", "month"
     * and "total". The tag is TAB_ALL_MODE_BASE plus the mode, so month mode sends tag 11.
     */
    private void loadAttendance() {
        Map<String, Object> map = new HashMap<>();
        switch (timeMode) {
            case 0:
                map.put("key", "today");
                break;
            case 1:
                map.put("key", "month");
                break;
            case 2:
                map.put("key", "total");
                break;
            default:
                map.put("key", "today");
                break;
        }
        // Tagged with the mode so load() can tell this response from the line request.
        HttpManager
                .request(TAB_ALL_MODE_BASE + timeMode, "https://api.example/api/report/attendance", CheckingInAnalysisAllModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * Requests per-month figures for the given year; load handles the reply under TAB_LINE.
     */
    private void loadLineData(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("year", key);
        HttpManager
                .request(TAB_LINE, "https://api.example/api/report/attendance/line", CheckingInAnalysisLineModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 考勤折线请求标识
     */
    private static final int TAB_LINE = 2;

    /**
     * Handles every reply from both requests. It stops the refresh spinner, drops the reply if the
     * views have been unbound, decodes the tag into request kind and mode, then fills the counters
     * or rebuilds the chart.
     */
    @Override
    public void load(LoadResult result) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (lineChart1 == null) {
            return;
        }

        // The key is the tag passed to HttpManager.request, either a mode-tagged TAB_ALL or TAB_LINE.
        int key = (int) result.key;
        int requestMode = timeMode;
        // A tag of 10 or more marks a counter request: tag 12, for example, gives requestMode 2
        // and key TAB_ALL. TAB_LINE (2) is below the base, so it is never taken for a counter
        // reply, and for it requestMode keeps the current timeMode.
        if (key >= TAB_ALL_MODE_BASE) {
            requestMode = key - TAB_ALL_MODE_BASE;
            key = TAB_ALL;
        }
        // A failed counter reply leaves the old numbers on screen, while a failed line reply
        // empties the chart.
        if (!result.success) {
            if (key == TAB_LINE ) {
                lineChart1.clear();
                lineChart1.setNoDataText("暂无数据");
            }
            return;
        }
        switch (key) {
            case TAB_ALL:
                // A reply for a tab the user has since left is ignored, so a slow "today" reply
                // cannot overwrite the month counters.
                if (requestMode != timeMode)
                    break;
                CheckingInAnalysisAllModel model = (CheckingInAnalysisAllModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    CheckingInAnalysisAllModel.DataBean data = model.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        String att_num = data.getAtt_num();
                        String live_num = data.getLive_num();
                        String entry_num = data.getEntry_num();
                        String exit_num = data.getExit_num();
                        String registered_num = data.getRegistered_num();
                        String worker_num = data.getWorker_num();
                        // Each value is written only when it is non-empty, so a missing field
                        // keeps the previous number. The mapping from field to view shifts per
                        // mode to match the hints set by updateTabState.
                        switch (timeMode) {
                            case 0:
                                if (!ObjectUtils.isEmpty(att_num))
                                    tvCheckNum.setText("" + att_num);//出勤人数
                                if (!ObjectUtils.isEmpty(live_num))
                                    tvSceneNum.setText("" + live_num);//现场人数
                                if (!ObjectUtils.isEmpty(entry_num))
                                    tvArenaNum.setText("" + entry_num);//进场人数
                                if (!ObjectUtils.isEmpty(exit_num))
                                    tvExitNum.setText("" + exit_num);//退场人数
                                if (!ObjectUtils.isEmpty(registered_num))
                                    tvRegisteredNum.setText("" + registered_num);//在册人数
                                if (!ObjectUtils.isEmpty(worker_num))
                                    tvConstructionNum.setText("" + worker_num);
                                break;
                            case 1:
                                if (!ObjectUtils.isEmpty(att_num))
                                    tvCheckNum.setText("" + att_num);//出勤人次
                                if (!ObjectUtils.isEmpty(entry_num))
                                    tvSceneNum.setText("" + entry_num);//进场人数
                                if (!ObjectUtils.isEmpty(exit_num))
                                    tvArenaNum.setText("" + exit_num);//退场人数
                                if (!ObjectUtils.isEmpty(registered_num))
                                    tvExitNum.setText("" + registered_num);//在册人数
                                if (!ObjectUtils.isEmpty(worker_num))
                                    tvRegisteredNum.setText("" + worker_num);//在场人数
                                break;
                            // In total mode tvRegisteredNum and tvConstructionNum are not written;
                            // their row is hidden by updateTabState.
                            case 2:
                                if (!ObjectUtils.isEmpty(att_num))
                                    tvCheckNum.setText("" + att_num);//出勤人次
                                if (!ObjectUtils.isEmpty(exit_num))
                                    tvSceneNum.setText("" + exit_num);//退场人数
                                if (!ObjectUtils.isEmpty(registered_num))
                                    tvArenaNum.setText("" + registered_num);//在册人数
                                if (!ObjectUtils.isEmpty(worker_num))
                                    tvExitNum.setText("" + worker_num);//在场人数
                                break;
                        }
                    }
                }
                break;
            case TAB_LINE:
                CheckingInAnalysisLineModel lineModel = (CheckingInAnalysisLineModel) result.data;
                if (!ObjectUtils.isEmpty(lineModel)) {
                    List<CheckingInAnalysisLineModel.DataBean> list = lineModel.getData();
                    // Resets the colour state and creates a new helper before the list is checked,
                    // so every reply with a model starts the next draw from scratch.
                    pendingFirstSeries = true;
                    index = 0;
                    lineChartManager = new LineChartHelper(lineChart1);
                    if (!ObjectUtils.isEmpty(list)) {

                        // Cleared here so the series hold only this reply's months and never mix
                        // two years.
                        attendanceSeries.clear();
                        entrySeries.clear();
                        exitSeries.clear();

                        // One loop builds all three series, so each index refers to the same month
                        // in every list.
                        for (int i = 0; i < list.size(); i++) {
                            String month = list.get(i).getMonth();
                            String attNum = list.get(i).getAtt_num();
                            ChartIndexModel chartIndexModel = new ChartIndexModel();
                            chartIndexModel.setX_num(month + "");
                            chartIndexModel.setY_num(attNum + "");
                            attendanceSeries.add(chartIndexModel);

                            String entryNum = list.get(i).getEntry_num();
                            ChartIndexModel chartIndexModel1 = new ChartIndexModel();
                            chartIndexModel1.setX_num(month + "");
                            chartIndexModel1.setY_num(entryNum + "");
                            entrySeries.add(chartIndexModel1);

                            String exitNum = list.get(i).getExit_num();
                            ChartIndexModel chartIndexModel2 = new ChartIndexModel();
                            chartIndexModel2.setX_num(month + "");
                            chartIndexModel2.setY_num(exitNum + "");
                            exitSeries.add(chartIndexModel2);
                        }
                        setData();
                    } else {
                        // An empty month list and a missing model both end in a cleared chart
                        // showing 暂无数据.
                        lineChart1.clear();
                        lineChart1.setNoDataText("暂无数据");
                    }
                } else {
                    lineChart1.clear();
                    lineChart1.setNoDataText("暂无数据");
                }
                break;
        }
    }


    /**
     * Draws the attendance, entry and exit series in that order. The first goes through
     * setChartData with colour 0 and the others through appendChartData. With the three colours
     * from initChartColors, index runs 1 then 2, giving colours 0, 1 and 2. The marker view is set
     * after all series are on the chart.
     */
    private void setData() {
        List<ChartModel> models = new ArrayList<>();
        ChartModel chartModel1 = new ChartModel();
        chartModel1.setChartLineDate(attendanceSeries);

        ChartModel chartModel2 = new ChartModel();
        chartModel2.setChartLineDate(entrySeries);

        ChartModel chartModel3 = new ChartModel();
        chartModel3.setChartLineDate(exitSeries);

        models.clear();
        models.add(chartModel1);
        models.add(chartModel2);
        models.add(chartModel3);

        if (models.size() > 0) {
            for (ChartModel chart : models) {
                if (!ObjectUtils.isEmpty(models) && models.size() > 0) {
                    if (pendingFirstSeries) {
                        lineChartManager.setChartData(chart.getChartLineDate(), chart.getChartName(), chartColors.get(0));
                        pendingFirstSeries = false;
                        index++;
                    } else {
                        // Wraps the colour cursor, so when there are more series than colours the
                        // colours are reused from the start.
                        if (index >= chartColors.size()) {
                            index = 0;
                        }
                        lineChartManager.appendChartData(chart.getChartLineDate(), chart.getChartName(), chartColors.get(index));
                        index++;
                    }
                }
            }
        }
        lineChartManager.setMarkerView(activity, 1);
    }

    /**
     * 初始化图表颜色
     */
    private void initChartColors() {
        // The order here fixes the colours of the attendance, entry and exit lines, in that order.
        chartColors.add(mContext.getResources().getColor(R.color.color_588BF3));
        chartColors.add(mContext.getResources().getColor(R.color.color_51c09f));
        chartColors.add(mContext.getResources().getColor(R.color.color_ff9000));
    }

    /**
     * 显示年月选择器
     */
    private void showDatePicker(List<Integer> intList) {
        // Builds and shows a year picker limited by today's year, month and day. Each seed entry
        // is reduced by one to give the initial selection.
        DatePickerBuilder pickerBuilder = new DatePickerBuilder(activity);
        pickerBuilder.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] optionsCurrentItems) {
                // Current year and month as "year-MM", with the month zero-padded below 10, so
                // month 3 ends in "-03".
                String currentDate = com.valdedor.yunzhu.utils.DateUtils.currentDate().get(0) + "-" + (com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1) > 9 ? com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1) : "0" + com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1));
                // Only the first picked item is used, as a plain number string.
                String selectDate = "" + optionsCurrentItems[0];

                long currentTime = DateUtils.parseDate(currentDate);
                long selectTime = DateUtils.parseDate(selectDate);

                // If parseDate places the pick after the current month, the label shows the
                // current year-month instead; the request below still sends the picked value.
                if (selectTime > currentTime) {
                    tvSelectMonth.setText(currentDate);
                } else {
                    tvSelectMonth.setText(selectDate);
                }
                loadLineData(selectDate);
            }

            @Override
            public void onCancel() {

            }
        }).setTitle("选择时间").setSelectYear(intList.get(0) - 1).setSelectMonth(intList.get(1) - 1).setSelectDay(intList.get(2) - 1);

        //年
        pickerBuilder.setMaxYear(PickerDateUtils.getYear());
        //月
        pickerBuilder.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        //日
        pickerBuilder.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        pickerBuilder.setShowMonthAndDay(false);
        pickerBuilder.setShowYear(false);
        // A new dialog is created on every tap and kept in pickerDialog.
        pickerDialog = pickerBuilder.create();
        pickerDialog.show();
    }
}

/*
 * Shows wage totals for a chosen period and a two-series line chart for one year. initView and the
 * swipe refresh both select the month tab, request totals with key "month", and request the line
 * for the current year. Tab clicks request totals for "month", "year" or "total", and the picker
 * requests a new line. Both requests reply into load, which routes by result.key: totals fill
 * three text views, while line data is split into real-pay and pay-count series that setData draws
 * through LineChartHelper. Only totals replies pass a sequence check; line replies are always
 * applied.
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
import com.valdedor.yunzhu.model.analysis.ChartIndexModel;
import com.valdedor.yunzhu.model.analysis.ChartModel;
import com.valdedor.yunzhu.model.money.WageAnalysisLineModel;
import com.valdedor.yunzhu.model.money.WageMonthTotalModel;
import com.valdedor.yunzhu.utils.CalendarUtils;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.manager.LineChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WageAnalysisFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Request keys passed to HttpManager.request and returned in result.key, so load can tell the
     * two replies apart.
     */
    private final int typeMonthTotal = 1;
    private final int typeLine = 2;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_should_send_num)
    TextView tv_should_send_num;

    @BindView(R.id.tv_real_num)
    TextView tv_real_num;
    @BindView(R.id.tv_issuing_num)
    TextView tv_issuing_num;

    @BindView(R.id.tv_issuing_hint)
    TextView tv_issuing_hint;
    @BindView(R.id.ll_wage_bpttom)
    LinearLayout ll_wage_bpttom;
    @BindView(R.id.tv_issuing_num2)
    TextView tv_issuing_num2;

    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;

    private int analysisType;

    /**
     * Keeps the last dialog built by showMonthPicker.
     */
    private Dialog pickerDialog;

    /**
     * Replaced on every non-empty line reply, so each redraw starts from a fresh helper.
     */
    private LineChartHelper lineChartHelper;

    @BindView(R.id.line_chart)
    LineChart lineChart1;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Counts totals requests; only the reply to the latest one is shown.
     */
    private int monthTotalSeq = 0;

    /**
     * One point per month from the line reply; both lists are cleared before being refilled, so
     * old months never linger.
     */
    private List<ChartIndexModel> lineDataRealPay = new ArrayList<>();
    private List<ChartIndexModel> lineDataPayNum = new ArrayList<>();
    /**
     * True until the first series is placed: the first series goes through setChartData, every
     * later one through appendChartData.
     */
    private boolean firstSeries;
    /**
     * Filled once in initView; setData reads it by index and wraps to 0 when index runs past the
     * end.
     */
    private List<Integer> lineColors = new ArrayList<>();
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wage_analysis;
    }

    @Override
    public void initView() {
        super.initView();

        // Needs arguments to be set; Bundle.getInt gives 0 when the key is absent.
        analysisType = getArguments().getInt("analysisType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // Colours must exist before any line reply reaches setData, which calls lineColors.get(0).
        initLineColors();

        tv_month.setSelected(true);
        tv_year.setSelected(false);
        tv_total.setSelected(false);
        // The string from DateUtils.nowYear is both shown in the label and sent as the "year"
        // parameter.
        loadMonthTotal("month");
        String currentMonth = DateUtils.nowYear();
        tvSelectMonth.setText(currentMonth);
        loadYearLine(currentMonth);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is hidden at once rather than when the replies arrive; load hides it
            // again anyway.
            mSwipeRefreshLayout.setRefreshing(false);
            tv_month.setSelected(true);
            tv_year.setSelected(false);
            tv_total.setSelected(false);
            loadMonthTotal("month");
            String currentMonth = DateUtils.nowYear();
            tvSelectMonth.setText(currentMonth);
            loadYearLine(currentMonth);
        }
    };

    @OnClick({R.id.tv_month, R.id.tv_year, R.id.tv_total, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                tv_month.setSelected(true);
                tv_year.setSelected(false);
                tv_total.setSelected(false);
                loadMonthTotal("month");
                break;
            case R.id.tv_year:
                tv_month.setSelected(false);
                tv_year.setSelected(true);
                tv_total.setSelected(false);
                loadMonthTotal("year");
                break;
            case R.id.tv_total:
                tv_month.setSelected(false);
                tv_year.setSelected(false);
                tv_total.setSelected(true);
                loadMonthTotal("total");
                break;
            case R.id.ll_month:
                // The picker opens at the list from CalendarUtils.currentDate, read by index as
                // year, month and day.
                showMonthPicker(CalendarUtils.currentDate());
                break;
        }
    }

    private void loadMonthTotal(String key) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        // Each call bumps the counter and captures its own value. For example, tapping month and
        // then year issues seq 1 and 2; if reply 1 arrives after that, 1 != 2 and it is dropped,
        // so a slow reply cannot overwrite the newer tab.
        final int seq = ++monthTotalSeq;

        HttpManager
                .request(typeMonthTotal, "https://api.example/api/report/wage", WageMonthTotalModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(new DataLoader() {
                    @Override
                    public void load(LoadResult result) {
                        if (seq == monthTotalSeq) {
                            WageAnalysisFragment.this.load(result);
                        }
                    }
                });
    }

    private void loadYearLine(String month) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The value is whatever label string the caller passes, either the current year or the
        // year picked in the dialog.
        params.put("year", month);

        HttpManager
                .request(typeLine, "https://api.example/api/report/wage/line", WageAnalysisLineModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * Shared callback for both requests, and called directly for totals only after the sequence
     * check. On failure, a line reply clears the chart, while a totals reply leaves the figures
     * from the last success on screen. lineChart1 is checked for null because unbind sets it to
     * null.
     */
    @Override
    public void load(LoadResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The key is the int given to HttpManager.request, boxed as an Integer.
        int key = (Integer) result.key;
        if (!result.success) {
            if (key == typeLine && lineChart1 != null) {
                lineChart1.clear();
                lineChart1.setNoDataText("暂无数据");
            }
            return;
        }
        switch (key) {
            case typeMonthTotal:
                WageMonthTotalModel totalModel = (WageMonthTotalModel) result.data;
                if (!ObjectUtils.isEmpty(totalModel)) {
                    WageMonthTotalModel.DataBean dataBean = totalModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        // Each figure falls back to "0" when its string is empty. The DIN font is
                        // applied to the two money values but not to the pay count.
                        String money = dataBean.getNeed_pay();
                        if (!ObjectUtils.isEmpty(money)) {
                            tv_should_send_num.setText(money);
                        } else {
                            tv_should_send_num.setText("0");
                        }
                        tv_should_send_num.setTypeface(FontLoader.loadDinFont(mContext));
                        money = dataBean.getReal_pay();
                        if (!ObjectUtils.isEmpty(money)) {
                            tv_real_num.setText(money);
                        } else {
                            tv_real_num.setText("0");
                        }
                        tv_real_num.setTypeface(FontLoader.loadDinFont(mContext));

                        String number = dataBean.getPay_num();
                        if (!ObjectUtils.isEmpty(number)) {
                            tv_issuing_num.setText(number);
                        } else {
                            tv_issuing_num.setText("0");
                        }
                    }
                }
                break;
            case typeLine:
                WageAnalysisLineModel model = (WageAnalysisLineModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    // The colour state and helper are reset before building series, so the first
                    // series of this reply takes colour 0.
                    firstSeries = true;
                    index = 0;
                    lineChartHelper = new LineChartHelper(lineChart1);
                    List<WageAnalysisLineModel.DataBean> dataBeans = model.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        lineDataRealPay.clear();
                        lineDataPayNum.clear();

                        for (WageAnalysisLineModel.DataBean dataBean : dataBeans) {
                            String month = dataBean.getMonth();//月份
                            String real_pay = dataBean.getReal_pay();//实发
                            ChartIndexModel chartIndexModel = new ChartIndexModel();
                            // X is the month and Y the real pay, both kept as strings; the
                            // pay-count series below uses the same x value, so the two lines line
                            // up month by month.
                            chartIndexModel.setX_num(month + "");
                            chartIndexModel.setY_num(real_pay + "");
                            lineDataRealPay.add(chartIndexModel);

                            String pay_num = dataBean.getPay_num();//薪资条数
                            ChartIndexModel chartIndexModel1 = new ChartIndexModel();
                            chartIndexModel1.setX_num(month + "");
                            chartIndexModel1.setY_num(pay_num + "");
                            lineDataPayNum.add(chartIndexModel1);
                        }
                        setData();
                    } else {
                        lineChart1.clear();
                        lineChart1.setNoDataText("暂无数据");
                    }
                } else {
                    lineChart1.clear();
                    lineChart1.setNoDataText("暂无数据");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Draws the real-pay series first and the pay-count series second; this order fixes their
     * colours. Trace: with index 0 and firstSeries true, real pay gets lineColors.get(0) and index
     * becomes 1; pay count then gets colour 1 through appendChartData and index becomes 2. A third
     * series would take colour 2, and a fourth would wrap back to 0.
     */
    private void setData() {
        List<ChartModel> lines = new ArrayList<>();

        ChartModel chart = new ChartModel();
        chart.setChartLineDate(lineDataRealPay);

        ChartModel chart1 = new ChartModel();
        chart1.setChartLineDate(lineDataPayNum);

        lines.clear();
        lines.add(chart);
        lines.add(chart1);

        if (lines.size() > 0) {
            for (ChartModel line : lines) {
                if (!ObjectUtils.isEmpty(lines)) {
                    if (lines.size() > 0) {
                        if (firstSeries) {
                            lineChartHelper.setChartData(line.getChartLineDate(), line.getChartName(), lineColors.get(0));
                            firstSeries = false;
                            index++;
                        } else {
                            if (index >= lineColors.size()) index = 0;
                            lineChartHelper.appendChartData(line.getChartLineDate(), line.getChartName(), lineColors.get(index));
                            index++;
                        }
                    }
                }
            }
        }
        // The marker is set after all series are added.
        lineChartHelper.setMarkerView(activity, 3);
    }

    private void initLineColors() {
        lineColors.add(mContext.getResources().getColor(R.color.color_ff9000));
        lineColors.add(mContext.getResources().getColor(R.color.color_588BF3));
        lineColors.add(mContext.getResources().getColor(R.color.color_51c09f));
    }

    /**
     * dateList is read as year, month and day, and each is passed to the picker minus one. The
     * maximum is capped at today, and the day column is hidden.
     */
    private void showMonthPicker(List<Integer> dateList) {
        final DatePickerBuilder picker = new DatePickerBuilder(activity);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedYearMonth) {
                // Builds year-month from today with the month zero-padded: month 3 becomes "03"
                // and month 11 stays "11".
                String currentDate = "" + CalendarUtils.currentDate().get(0) + "-" + (CalendarUtils.currentDate().get(1) > 9 ? CalendarUtils.currentDate().get(1) : ("0" + CalendarUtils.currentDate().get(1))).toString();
                // Only the first element of the selection is used, so the picked value is a year
                // on its own.
                String selectedYearM = "" + selectedYearMonth[0];
                long dateTime = DateUtils.parseDate(currentDate);
                long selectTime = DateUtils.parseDate(selectedYearM);
                // If the picked value parses later than the current year-month, the label falls
                // back to the current year-month; otherwise it shows the pick. Either way,
                // loadYearLine below receives the picked string.
                if (selectTime > dateTime) {
                    tvSelectMonth.setText(currentDate);
                } else {
                    tvSelectMonth.setText(selectedYearM);
                }
                loadYearLine(selectedYearM);
            }

            @Override
            public void onCancel() {
            }
        }).setTitle("选择时间").setSelectYear(dateList.get(0) - 1).setSelectMonth(dateList.get(1) - 1).setSelectDay(dateList.get(2) - 1);

        picker.setMaxYear(PickerDateUtils.getYear());
        picker.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        picker.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        picker.setShowDay(false);
        picker.setLoop(false);
        pickerDialog = picker.create();
        pickerDialog.show();
    }
}

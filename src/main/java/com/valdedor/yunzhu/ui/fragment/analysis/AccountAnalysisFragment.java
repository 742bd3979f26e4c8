/*
 * Shows an account analysis screen built from three separate network loads, and all three results
 * come back through load(). The first brings balance and account counts, the second income and
 * outflow figures for the selected period tab, and the third a two-line monthly chart for the year
 * shown in tvSelectMonth. initView sends all three requests; pull-to-refresh sends the period and
 * chart requests, a tab click only the period request, and a picker selection only the chart
 * request. Each request carries a TAG constant that load() switches on, so results can arrive in
 * any order. The chart series lists, color index and chart helper are fields that are reset on
 * each successful chart result.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.DateUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.account.AccountAmountModel;
import com.valdedor.yunzhu.model.account.AccountAnalysisLineModel;
import com.valdedor.yunzhu.model.account.AccountTotalModel;
import com.valdedor.yunzhu.model.analysis.ChartIndexModel;
import com.valdedor.yunzhu.model.analysis.ChartModel;
import com.valdedor.yunzhu.utils.CalendarUtils;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.manager.LineChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：账户流水分析
 */
public class AccountAnalysisFragment extends BaseFragment implements DataLoader {

    private int analysisType;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_balance_num)
    TextView tv_balance_num;
    @BindView(R.id.tv_open_num)
    TextView tv_open_num;
    @BindView(R.id.tv_not_open_num)
    TextView tv_not_open_num;
    @BindView(R.id.tv_arena_num)
    TextView tv_arena_num;
    @BindView(R.id.tv_exit_num)
    TextView tv_exit_num;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_come_num)
    TextView tv_come_num;
    @BindView(R.id.tv_out_num)
    TextView tv_out_num;
    @BindView(R.id.ll_account_num)
    LinearLayout ll_account_num;
    @BindView(R.id.tv_not_come_num)
    TextView tv_not_come_num;
    @BindView(R.id.tv_new_add_num)
    TextView tv_new_add_num;
    @BindView(R.id.tv_issuing_num)
    TextView tv_issuing_num;
    @BindView(R.id.tv_issuing_num_hint)
    TextView tv_issuing_num_hint;

    //展示选中的年月
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_num_unit)
    TextView tv_num_unit;

    /**
     * Request keys: each request passes one of these, and load() casts result.key back to int to
     * choose a branch, so the three values must stay distinct.
     */
    private final int TAG_AMOUNT = 1;
    private final int TAG_TOTAL = 2;
    private final int TAG_LINE = 3;
    /**
     * Holds the last picker dialog; each tap on the month row builds and shows a new one and
     * replaces this reference.
     */
    private Dialog pickerDialog;
    @BindView(R.id.line_chart)
    LineChart lineChart1;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Parallel series refilled on each non-empty line result, one point per month: outflow goes to
     * outChartData and income to inChartData, with the same x label at the same position.
     */
    private List<ChartIndexModel> outChartData = new ArrayList<>();
    private List<ChartIndexModel> inChartData = new ArrayList<>();
    /**
     * Line colors filled by initColors; setData picks from them by position.
     */
    private List<Integer> chartColors = new ArrayList<>();
    /**
     * index is the next color position for an appended series, and firstSeries marks that the next
     * series starts the chart rather than appending; load() resets both before each rebuild.
     */
    private int index = 0;
    private boolean firstSeries;
    /**
     * Recreated around lineChart1 for each non-empty line model before setData uses it; setData
     * assumes it is non-null.
     */
    private LineChartHelper chartHelper;

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        analysisType = arguments.getInt("analysisType");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // Colors are added before any request is sent, so chartColors is filled by the time
        // setData reads positions 0 and 1.
        initColors();
        loadAmountData();
        // Starts on the month tab: month selected, the account-number row shown, and the month
        // figures requested to match.
        tv_month.setSelected(true);
        tv_year.setSelected(false);
        tv_total.setSelected(false);
        ll_account_num.setVisibility(View.VISIBLE);
        loadTotalData("month");
        // The chart year label defaults to the current year and must be set before loadLineData,
        // which sends this label's text as the year parameter.
        String s = DateUtils.nowYear();
        tvSelectMonth.setText(s);
        loadLineData();
        tv_num_unit.setText("单位：百万元");
    }

    /**
     * Pull-to-refresh returns to the month tab, restores the month hint text and resets the chart
     * to the current year; the balance block from loadAmountData is not requested again. The
     * spinner stops when load() receives a result.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            tv_month.setSelected(true);
            tv_year.setSelected(false);
            tv_total.setSelected(false);
            tv_issuing_num_hint.setText("代发上月工资人次");
            ll_account_num.setVisibility(View.VISIBLE);
            loadTotalData("month");
            String s = DateUtils.nowYear();
            tvSelectMonth.setText(s);
            loadLineData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_analysis;
    }

    /**
     * Month, year and total act as exclusive tabs: exactly one is selected, the account-number row
     * is visible only for month, and the hint text and the key sent to loadTotalData follow the
     * tab. Tapping the month row opens the picker, which changes only the chart year.
     */
    @OnClick({R.id.ll_month, R.id.tv_month, R.id.tv_year, R.id.tv_total})
    public void onViewClicked(View view) {
        // isClickAllowed comes from BaseFragment; when it returns false the click is dropped
        // before any view state changes.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_month:
                // Seeds the picker with the current date list, which showDatePicker reads as year,
                // month and day at positions 0, 1 and 2.
                showDatePicker(CalendarUtils.currentDate());
                break;
            case R.id.tv_month:
                tv_month.setSelected(true);
                tv_year.setSelected(false);
                tv_total.setSelected(false);
                tv_issuing_num_hint.setText("代发上月工资人次");
                ll_account_num.setVisibility(View.VISIBLE);
                loadTotalData("month");
                break;
            case R.id.tv_year:
                tv_month.setSelected(false);
                tv_year.setSelected(true);
                tv_total.setSelected(false);
                tv_issuing_num_hint.setText("代发工资人次");
                ll_account_num.setVisibility(View.GONE);
                loadTotalData("year");
                break;
            case R.id.tv_total:
                tv_month.setSelected(false);
                tv_year.setSelected(false);
                tv_total.setSelected(true);
                tv_issuing_num_hint.setText("代发工资人次");
                ll_account_num.setVisibility(View.GONE);
                loadTotalData("total");
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * 获取余额相关数据
     */
    private void loadAmountData() {
        // Sends no parameters; the response arrives in load() under TAG_AMOUNT because this
        // fragment is the DataLoader passed to execute.
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.request(TAG_AMOUNT, "https://api.example/api/report/special", AccountAmountModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 获取年、月、总和数据
     */
    private void loadTotalData(String str) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is the tab name: month, year or total, as passed from the click handler,
        // initView and refresh.
        map.put("key", str);
        HttpManager.request(TAG_TOTAL, "https://api.example/api/report/special/detail", AccountTotalModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 加载折线图数据
     */
    private void loadLineData() {
        HashMap<String, Object> map = new HashMap<>();
        // The year parameter is whatever tvSelectMonth shows: the current year from init or
        // refresh, or the picker result, which may be a year-month string.
        map.put("year", tvSelectMonth.getText().toString());
        HttpManager.request(TAG_LINE, "https://api.example/api/report/special/line", AccountAnalysisLineModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only results flagged success reach the rendering switch below. Any other TAG_LINE
        // result clears the chart and shows the no-data text, while other keys leave their views
        // unchanged. The spinner is stopped above, before this branch, so it ends on every path.
        int key = (int) result.key;
        if (!result.success) {
            switch (key) {
                case TAG_AMOUNT:
                    break;
                case TAG_TOTAL:
                    break;
                case TAG_LINE:
                    if (lineChart1 != null) {
                        lineChart1.clear();
                        lineChart1.setNoDataText("暂无数据");
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        switch (key) {
            case TAG_AMOUNT:
                //余额相关数据
                AccountAmountModel balanceModel = (AccountAmountModel) result.data;
                if (!ObjectUtils.isEmpty(balanceModel)){
                    AccountAmountModel.DataBean data = balanceModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        // Balance is turned into a plain string and scaled to two decimal places
                        // by AmountFormatter.formatScale; an empty string shows "0" instead.
                        String balance = data.getBalance().toPlainString();
                        if (!ObjectUtils.isEmpty(balance)) {
                            String s = AmountFormatter.formatScale(balance, 2);
                            tv_balance_num.setText(s);
                        }else {
                            tv_balance_num.setText("0");
                        }
                        // The DIN typeface is applied on every successful amount load, whether or
                        // not the balance was empty.
                        Typeface din = FontLoader.loadDinFont(mContext);
                        tv_balance_num.setTypeface(din);
                        // Each count below shows "0" when empty, so an empty field never keeps a
                        // number from an earlier load.
                        String open_num = data.getOpen_num();
                        if (!ObjectUtils.isEmpty(open_num)) {
                            tv_open_num.setText(open_num);
                        }else {
                            tv_open_num.setText("0");
                        }
                        String not_open_num = data.getNot_open_num();
                        if (!ObjectUtils.isEmpty(not_open_num)) {
                            tv_not_open_num.setText(not_open_num);
                        }else {
                            tv_not_open_num.setText("0");
                        }
                        String have_balance_num = data.getHave_balance_num();
                        if (!ObjectUtils.isEmpty(have_balance_num)) {
                            tv_arena_num.setText(have_balance_num);
                        }else {
                            tv_arena_num.setText("0");
                        }
                        String no_balance_num = data.getNo_balance_num();
                        if (!ObjectUtils.isEmpty(no_balance_num)) {
                            tv_exit_num.setText(no_balance_num);
                        }else {
                            tv_exit_num.setText("0");
                        }
                    }
                }
                break;
            case TAG_TOTAL:
                //获取年、月、总额数据
                AccountTotalModel totalModel = (AccountTotalModel) result.data;
                // Unlike the amount branch, empty values here have no "0" fallback: a view keeps
                // the text from the previous tab's response when the new one leaves that field
                // empty.
                if (!ObjectUtils.isEmpty(totalModel)){
                    AccountTotalModel.DataBean data = totalModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        // Income and outflow are formatted to two decimals like the balance; each
                        // typeface is set even when its amount text is skipped.
                        String inMoney = data.getIn_money().toPlainString();
                        if (!ObjectUtils.isEmpty(inMoney)) {
                            String s = AmountFormatter.formatScale(inMoney, 2);
                            tv_come_num.setText(s);
                        }
                        Typeface din = FontLoader.loadDinFont(mContext);
                        tv_come_num.setTypeface(din);
                        String outMoney = data.getOut_money().toPlainString();
                        if (!ObjectUtils.isEmpty(outMoney)) {
                            String s = AmountFormatter.formatScale(outMoney, 2);
                            tv_out_num.setText(s);
                        }
                        Typeface din1 = FontLoader.loadDinFont(mContext);
                        tv_out_num.setTypeface(din1);
                        String not_in_num = data.getNot_in_num();
                        if (!ObjectUtils.isEmpty(not_in_num)) {
                            tv_not_come_num.setText(not_in_num);
                        }
                        String newNum = data.getNew_num();
                        if (!ObjectUtils.isEmpty(newNum)) {
                            tv_new_add_num.setText(newNum);
                        }
                        String paid_num = data.getPaid_num();
                        if (!ObjectUtils.isEmpty(paid_num)) {
                            tv_issuing_num.setText(paid_num);
                        }
                    }
                }
                break;
            case TAG_LINE:
                //折线图数据
                AccountAnalysisLineModel lineModel = (AccountAnalysisLineModel) result.data;
                if (!ObjectUtils.isEmpty(lineModel)) {
                    // Chart state is reset before the list is checked, so even an empty result
                    // leaves a fresh helper and firstSeries true for the next build.
                    firstSeries = true;
                    index = 0;
                    chartHelper = new LineChartHelper(lineChart1);
                    List<AccountAnalysisLineModel.DataBean> lineData = lineModel.getData();
                    // An empty month list clears the chart and returns straight out of load(); the
                    // spinner was already stopped at the top.
                    if (ObjectUtils.isEmpty(lineData)) {
                        lineChart1.clear();
                        lineChart1.setNoDataText("暂无数据");
                        return;
                    }
                    // Both series are cleared together so their points stay aligned by position
                    // with the months in lineData.
                    outChartData.clear();
                    inChartData.clear();
                    for (AccountAnalysisLineModel.DataBean dataBean : lineData) {
                        String month = dataBean.getMonth();
                        String outMoney = dataBean.getOut_money();
                        ChartIndexModel outModel = new ChartIndexModel();
                        // Both points for a month share the same x text, so the two lines line up
                        // on the x axis.
                        outModel.setX_num(month + "");
                        outModel.setY_num(outMoney + "");
                        outChartData.add(outModel);
                        String in_money = dataBean.getIn_money();
                        ChartIndexModel inModel = new ChartIndexModel();
                        inModel.setX_num(month + "");
                        inModel.setY_num(in_money + "");
                        inChartData.add(inModel);
                    }
                    // setData depends on firstSeries and index having just been reset above.
                    setData();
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
     * Wraps each series in a ChartModel and draws them in list order, outflow first and income
     * second. Trace with three colors: the first series calls setChartData with color 0 and sets
     * index to 1; the second passes the wrap check (1 < 3), appends with color 1 and leaves index
     * at 2. A series past the number of colors would wrap index back to 0.
     */
    private void setData() {
        List<ChartModel> list = new ArrayList<>();
        ChartModel outModel = new ChartModel();
        outModel.setChartLineDate(outChartData);
        ChartModel inModel = new ChartModel();
        inModel.setChartLineDate(inChartData);
        list.clear();
        list.add(outModel);
        list.add(inModel);
        if (list.size() > 0) {
            for (ChartModel chartModel : list) {
                if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                    // The first series goes through setChartData and every later one through
                    // appendChartData; firstSeries switches the path after one use.
                    if (firstSeries) {
                        //第一条线
                        chartHelper.setChartData(chartModel.getChartLineDate(), chartModel.getChartName(), chartColors.get(0));
                        firstSeries = false;
                        index++;
                    } else {
                        // Wraps before reading, so index never goes past the last color.
                        if (index >= chartColors.size()) {
                            index = 0;
                        }
                        chartHelper.appendChartData(chartModel.getChartLineDate(), chartModel.getChartName(), chartColors.get(index));
                        index++;
                    }
                }
            }
        }
        // The marker is configured after both series are in place.
        chartHelper.setMarkerView(activity, 2);
    }

    /**
     * Adds three colors without clearing, so it must run once per fragment view; a second call
     * would append duplicates after them.
     */
    private void initColors() { // 设置线条的颜色
        chartColors.add(mContext.getResources().getColor(R.color.color_ff9000));
        chartColors.add(mContext.getResources().getColor(R.color.color_588BF3));
        chartColors.add(mContext.getResources().getColor(R.color.color_51c09f));
    }

    /**
     * @param mList 当前日期
     */
    private void showDatePicker(final List<Integer> mList) {
        final DatePickerBuilder mPicker = new DatePickerBuilder(activity);
        mPicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] value) {
                // Builds the current year-month text with a zero-padded month: month 3 becomes
                // "03", month 11 stays "11".
                String time = CalendarUtils.currentDate().get(0) + "-" + (CalendarUtils.currentDate().get(1) > 9 ? CalendarUtils.currentDate().get(1) : "0" + String.valueOf(CalendarUtils.currentDate().get(1)));
                // Only the first picker column is read; any other values in the array are ignored.
                String str = value[0] + "";
                long time1 = DateUtils.parseDate(time);
                // If the selected value parses later than the current month, the label falls back
                // to the current year-month text; otherwise the selected value is shown.
                if (DateUtils.parseDate(str) > time1) {
                    tvSelectMonth.setText(time);
                } else {
                    tvSelectMonth.setText(str);
                }
                // The chart reloads for the new label through its text.
                loadLineData();
            }

            @Override
            public void onCancel() {
            }
        })
                .setTitle("选择时间")
                .setSelectYear(mList.get(0) - 1)
                .setSelectMonth(mList.get(1) - 1)
                .setSelectDay(mList.get(2) - 1);
        mPicker.setMaxYear(PickerDateUtils.getYear());
        mPicker.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        mPicker.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        mPicker.setShowDay(false);
        mPicker.setShowHour(false);
        // The dialog is kept in pickerDialog; a new one is created for every tap.
        pickerDialog = mPicker.create();
        pickerDialog.show();
    }

}

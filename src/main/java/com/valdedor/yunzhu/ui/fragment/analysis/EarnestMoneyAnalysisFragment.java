/*
 * Shows guarantee money figures: three totals read from getSurplus, getPaid and getRefund, and a
 * chart with two lines, one for outgoing and one for incoming money per month of a chosen year.
 * initView and the swipe refresh each fire two requests, key 1 for the totals and key 2 for the
 * year's line data. Both answers come back through load, which dispatches on the key. Line data is
 * split into outMoneySeries and inMoneySeries and passed to setData, which draws them with a fresh
 * LineChartHelper. The year picker changes the label and the key 2 request, and a refresh resets
 * both to the current year.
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
import com.solsarex.xtool.http.RequestBuilder;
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
import com.valdedor.yunzhu.model.analysis.EarnestMoneyAnalysisLineModel;
import com.valdedor.yunzhu.model.analysis.EarnestMoneyModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.manager.LineChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataLoader, so load receives the results of both requests sent with execute(this).
 */
public class EarnestMoneyAnalysisFragment extends BaseFragment implements DataLoader {
    private int analysisType;
    /**
     * Reset to true by load before each redraw; setData uses it to draw the first series with
     * setChartData and to append the later ones.
     */
    private boolean firstSeries;
    @BindView(R.id.line_chart)
    LineChart lineChart1;
    @BindView(R.id.ll_month)
    LinearLayout ll_month;
    /**
     * Replaced by a new helper for each successful key 2 model, so setData never appends to a
     * chart from an earlier result.
     */
    private LineChartHelper chartManager;
    /**
     * Holds the most recent year picker shown by showMonthPicker.
     */
    private Dialog pickerDialog;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_payment_num)
    TextView tv_payment_num;
    @BindView(R.id.tv_return_num)
    TextView tv_return_num;
    @BindView(R.id.tv_surplus_bail_num)
    TextView tv_surplus_bail_num;
    /**
     * typeGuarantee and typeLine hold the same values as the request keys 1 and 2, but load
     * compares against literals.
     */
    private final int typeGuarantee = 1;
    private final int typeLine = 2;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Each list gets one point per month, with the month as x and the amount as y, both as
     * strings. Both are cleared and refilled for each non-empty key 2 result.
     */
    private List<ChartIndexModel> outMoneySeries = new ArrayList();
    private List<ChartIndexModel> inMoneySeries = new ArrayList();
    /**
     * Filled by initSeriesColors; index picks the colour for each appended series.
     */
    private List<Integer> seriesColors = new ArrayList();
    /**
     * Position of the next colour in seriesColors; it wraps to 0 once it reaches the list size.
     */
    private int index = 0;
    /**
     * Stops the spinner at once and reloads everything. The label is reset to the current year, so
     * a year chosen in the picker is dropped.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            EarnestMoneyAnalysisFragment.this.mSwipeRefreshLayout.setRefreshing(false);
            EarnestMoneyAnalysisFragment.this.loadGuaranteeData();
            String year = DateUtils.nowYear();
            EarnestMoneyAnalysisFragment.this.tvSelectMonth.setText(year);
            EarnestMoneyAnalysisFragment.this.loadLineData(year);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnest_money_analysis;
    }

    @Override
    public void initView() {
        super.initView();
        this.analysisType = getArguments().getInt("analysisType");
        this.mSwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        this.mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // Must run before any key 2 result reaches setData, which reads seriesColors.get(0). Each
        // call appends three more colours.
        initSeriesColors();
        loadGuaranteeData();
        String year = DateUtils.nowYear();
        // The label and the key 2 request use the same year string, so the chart matches what the
        // label shows.
        this.tvSelectMonth.setText(year);
        loadLineData(year);
    }

    @OnClick({R.id.ll_month})
    public void onViewClicked(View view) {
        // Only the ll_month view opens the picker.
        if (view.getId() != R.id.ll_month) {
            return;
        }
        // currentDate supplies the picker's start values; onDateSelected reads its entries 0 and 1
        // as year and month.
        showMonthPicker(com.valdedor.yunzhu.utils.DateUtils.currentDate());
    }

    /**
     * Key 1 fetches the totals with an empty parameter map.
     */
    private void loadGuaranteeData() {
        HashMap hashMap = new HashMap();
        ((RequestBuilder) ((RequestBuilder) HttpManager.request(1, "https://cloud-api.example/api/report/guarantee", EarnestMoneyModel.class).isBindToLifecycle(false)).putParams(hashMap)).execute(this);
    }

    /**
     * Key 2 fetches one year of monthly line data, sent as the "year" parameter.
     */
    private void loadLineData(String year) {
        HashMap hashMap = new HashMap();
        hashMap.put("year", year);
        ((RequestBuilder) ((RequestBuilder) HttpManager.request(2, "https://cloud-api.example/api/report/guarantee/line", EarnestMoneyAnalysisLineModel.class).isBindToLifecycle(false)).putParams(hashMap)).execute(this);
    }

    /**
     * Data is applied only when loadResult.success is set. A key 2 result without it clears the
     * chart, and any other such result changes nothing beyond stopping the spinner.
     */
    @Override
    public void load(LoadResult loadResult) {
        String str;
        this.mSwipeRefreshLayout.setRefreshing(false);
        // The key is the Integer given to HttpManager.request; it tells load which model class
        // loadResult.data holds.
        int key = ((Integer) loadResult.key).intValue();
        if (loadResult.success) {
            if (key != 1) {
                if (key != 2) {
                    return;
                }
                EarnestMoneyAnalysisLineModel earnestMoneyAnalysisLineModel = (EarnestMoneyAnalysisLineModel) loadResult.data;
                // An empty model clears the chart and shows the no-data text instead of keeping
                // the old lines.
                if (ObjectUtils.isEmpty(earnestMoneyAnalysisLineModel)) {
                    this.lineChart1.clear();
                    this.lineChart1.setNoDataText("暂无数据");
                    return;
                }
                List<EarnestMoneyAnalysisLineModel.DataBean> data = earnestMoneyAnalysisLineModel.getData();
                // Resetting firstSeries and index here lets setData start again at colour 0 for
                // this result.
                this.firstSeries = true;
                this.index = 0;
                this.chartManager = new LineChartHelper(this.lineChart1);
                if (ObjectUtils.isEmpty(data)) {
                    this.lineChart1.clear();
                    this.lineChart1.setNoDataText("暂无数据");
                    return;
                }
                // Cleared so that points from an earlier year don't carry over into this chart.
                this.outMoneySeries.clear();
                this.inMoneySeries.clear();
                // Each DataBean adds one point to each series at the same x value. The "" +
                // concatenation turns a null month or amount into the string "null".
                for (EarnestMoneyAnalysisLineModel.DataBean dataBean : data) {
                    String month = dataBean.getMonth();
                    String out_money = dataBean.getOut_money();
                    ChartIndexModel chartIndexModel = new ChartIndexModel();
                    chartIndexModel.setX_num("" + month);
                    chartIndexModel.setY_num("" + out_money);
                    this.outMoneySeries.add(chartIndexModel);
                    String in_money = dataBean.getIn_money();
                    ChartIndexModel chartIndexModel2 = new ChartIndexModel();
                    chartIndexModel2.setX_num("" + month);
                    chartIndexModel2.setY_num("" + in_money);
                    this.inMoneySeries.add(chartIndexModel2);
                }
                setData();
                return;
            }
            EarnestMoneyModel earnestMoneyModel = (EarnestMoneyModel) loadResult.data;
            if (ObjectUtils.isEmpty(earnestMoneyModel)) {
                return;
            }
            EarnestMoneyModel.DataBean data2 = earnestMoneyModel.getData();
            if (ObjectUtils.isEmpty(data2)) {
                return;
            }
            // The surplus amount is shown in its plain-string form; an empty result falls back to
            // "0". Paid and refunded below follow the same rule.
            String plainString = data2.getSurplus().toPlainString();
            if (ObjectUtils.isEmpty(plainString)) {
                this.tv_surplus_bail_num.setText("0");
            } else {
                this.tv_surplus_bail_num.setText(plainString);
            }
            // The DIN font is loaded and set after each update of the figure.
            this.tv_surplus_bail_num.setTypeface(FontLoader.loadDinFont(this.mContext));
            String plainString2 = data2.getPaid().toPlainString();
            if (ObjectUtils.isEmpty(plainString2)) {
                this.tv_payment_num.setText("0");
            } else {
                this.tv_payment_num.setText(plainString2);
            }
            this.tv_payment_num.setTypeface(FontLoader.loadDinFont(this.mContext));
            String plainString3 = data2.getRefund().toPlainString();
            if (ObjectUtils.isEmpty(plainString3)) {
                str = "0";
            } else {
                str = plainString3;
            }
            this.tv_return_num.setText(str);
            this.tv_return_num.setTypeface(FontLoader.loadDinFont(this.mContext));
        } else if (key == 2 && this.lineChart1 != null) {
            this.lineChart1.clear();
            this.lineChart1.setNoDataText("暂无数据");
        }
    }

    private void setData() {
        // Out money is added before in money. With firstSeries true and index 0, the out series
        // gets seriesColors[0] through setChartData and index becomes 1. The in series then gets
        // seriesColors[1] through appendChartData and index becomes 2.
        List arrayList = new ArrayList();
        ChartModel chartModel = new ChartModel();
        chartModel.setChartLineDate(this.outMoneySeries);
        ChartModel chartModel2 = new ChartModel();
        chartModel2.setChartLineDate(this.inMoneySeries);
        arrayList.clear();
        arrayList.add(chartModel);
        arrayList.add(chartModel2);
        if (arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                ChartModel chartModel3 = (ChartModel) arrayList.get(i);
                if (!ObjectUtils.isEmpty(arrayList) && arrayList.size() > 0) {
                    // the first series initialises the chart, later ones are appended with cycling colours
                    if (this.firstSeries) {
                        this.chartManager.setChartData(chartModel3.getChartLineDate(), chartModel3.getChartName(), this.seriesColors.get(0).intValue());
                        this.firstSeries = false;
                        this.index++;
                    } else {
                        // Wraps the colour index so a series beyond the third reuses the colours
                        // from the start.
                        if (this.index >= this.seriesColors.size()) {
                            this.index = 0;
                        }
                        this.chartManager.appendChartData(chartModel3.getChartLineDate(), chartModel3.getChartName(), this.seriesColors.get(this.index).intValue());
                        this.index++;
                    }
                }
            }
        }
        // The marker view is set once, after all series are on the chart.
        this.chartManager.setMarkerView(this.activity, 0);
    }

    /**
     * The order of these three colours fixes which colour each series gets in setData.
     */
    private void initSeriesColors() {
        this.seriesColors.add(Integer.valueOf(this.mContext.getResources().getColor(R.color.color_ff9000)));
        this.seriesColors.add(Integer.valueOf(this.mContext.getResources().getColor(R.color.color_588BF3)));
        this.seriesColors.add(Integer.valueOf(this.mContext.getResources().getColor(R.color.color_51c09f)));
    }

    private void showMonthPicker(List<Integer> list) {
        // The picker opens at the values in list, each passed minus one. Its maximum is set to
        // today, and the day and month columns are hidden, so only a year can be chosen.
        DatePickerBuilder pickerBuilder = new DatePickerBuilder(this.activity);
        pickerBuilder.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selected) {
                // currentMonth is the current year and month, with the month padded to two digits:
                // month 7 gives "-07" and month 11 gives "-11". pickedYear is the picked year on its
                // own.
                String currentMonth = com.valdedor.yunzhu.utils.DateUtils.currentDate().get(0) + "-" + (com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1).intValue() > 9 ? com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1) : "0" + String.valueOf(com.valdedor.yunzhu.utils.DateUtils.currentDate().get(1)));
                // selected[0] is the chosen year and is used as a bare year string.
                String pickedYear = "" + selected[0];
                long currentTime = DateUtils.parseDate(currentMonth);
                // If the picked year parses to a later time than the current year-month, the label
                // shows the current year-month. The request below still uses the picked year.
                if (DateUtils.parseDate(pickedYear) > currentTime) {
                    EarnestMoneyAnalysisFragment.this.tvSelectMonth.setText(currentMonth);
                } else {
                    EarnestMoneyAnalysisFragment.this.tvSelectMonth.setText(pickedYear);
                }
                EarnestMoneyAnalysisFragment.this.loadLineData(pickedYear);
            }

            @Override
            public void onCancel() {
            }
        }).setTitle("选择时间").setSelectYear(list.get(0).intValue() - 1).setSelectMonth(list.get(1).intValue() - 1).setSelectDay(list.get(2).intValue() - 1);
        pickerBuilder.setMaxYear(PickerDateUtils.getYear());
        pickerBuilder.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        pickerBuilder.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        pickerBuilder.setShowDay(false);
        pickerBuilder.setMonthVisible(false);
        // The dialog is kept in pickerDialog before it is shown.
        this.pickerDialog = pickerBuilder.create();
        this.pickerDialog.show();
    }
}

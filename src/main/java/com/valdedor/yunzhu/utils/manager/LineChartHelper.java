/*
 * Configures an MPAndroidChart LineChart and fills it with lines built from ChartIndexModel lists.
 * The constructor caches the chart's axes and applies a fixed white look with left-axis grid lines
 * and no legend. setChartData replaces the chart data with one line, sets the X labels from that
 * list and fits the Y range. appendChartData adds more lines to that same data, so it relies on
 * setChartData having run first. Both data methods share maxValue and minValue, so the Y range
 * after an append spans every line shown so far.
 */
package com.valdedor.yunzhu.utils.manager;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.valdedor.yunzhu.model.analysis.ChartIndexModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 折线图辅助类
 */

public class LineChartHelper {
    private LineChart chart;
    //Y轴最大值
    private float maxValue = 0;
    //Y轴最小值
    private float minValue = 0;
    //Y轴的数据值
    private List<String> labels = new ArrayList<String>();

    /**
     * 坐标轴
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Legend legend;

    /**
     * The axes are cached before styling so the range and formatter methods can reach them without
     * asking the chart again.
     */
    public LineChartHelper(LineChart chart) {
        this.chart = chart;
        this.leftAxis = chart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();
        this.xAxis = chart.getXAxis();

        configureChart(chart);
    }

    private void configureChart(LineChart chart) {

        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setNoDataText("暂无数据");
        chart.setDrawBorders(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Touch stays on so that tapping a point can highlight it and show the marker installed by
        // setMarkerView.
        chart.setTouchEnabled(true);
        //设置右下角图表名称
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(true);

        leftAxis.setDrawZeroLine(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        // The right axis is hidden, but setAxisRange still keeps its range in step with the left
        // axis.
        rightAxis.setEnabled(false);

        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // X values are list indices starting at 0, so a granularity of 1 gives at most one label
        // per index and no fractional positions.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        // This floor holds only until setAxisRange replaces it with min(data minimum, 0).
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        //设置图例
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);
    }

    /**
     * Applies the look shared by every line. The later setCircleRadius(2) overrides the earlier 3,
     * because both calls use the same setter. Value text is switched off here, so the value
     * formatter in setChartData has no visible effect unless drawValues is enabled again.
     */
    private void applyDataSetStyle(LineDataSet dataSet, int lineColor, LineDataSet.Mode curveType) {
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(3f);

        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(2);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(false);

        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);

        //未指定时展示为圆滑曲线
        if (curveType == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(curveType);
        }
    }

    /**
     * 设置Y轴的范围
     *
     * @param max
     * @param min
     * @param labelCount Y轴总共有多少点
     */
    public void setAxisRange(float max, float min, int labelCount) {
        // The minimum is capped at 0 so the zero line stays in view. For example, max 80 and min
        // 12 give an axis of 0..80, while min -5 gives -5..80. Passing false for force lets the
        // library round the label count to neat steps.
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(Math.min(min, 0f));
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(Math.min(min, 0f));
        rightAxis.setLabelCount(labelCount, false);

        chart.invalidate();
    }

    /**
     * 设置y轴的数据
     */
    public void setYAxisLabels(List<String> labels, int labelCount) {
        leftAxis.setLabelCount(labelCount, false);
        // Labels use Java's float-to-string text, so 3 shows as "3.0" and 2.5 as "2.5".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + value;
            }
        });

        chart.invalidate();
    }

    /**
     * 更新
     * 1，生成数据集，并设置数据集样式
     * 2，设置左y轴数据，并追加数据,更新y轴的范围
     *
     * @param models    需要显示的数据
     * @param lineColor 需要画的线的颜色
     */
    public void setChartData(final List<ChartIndexModel> models, String lineName, int lineColor) {
        // Each model becomes one point, with X set to its list index and Y set to Y_num converted
        // through BigDecimal. For example, Y values 3, 7, 1 leave maxValue 7 and minValue 1, and
        // setAxisRange then gives an axis of 0..7.
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < models.size(); i++) {
            ChartIndexModel entity = models.get(i);
            float yNum = new BigDecimal(entity.getY_num()).floatValue();
            // Resetting on the first point means ranges from earlier calls no longer widen the
            // axis.
            if (i == 0) {
                maxValue = yNum;
                minValue = yNum;
            }
            if (yNum > maxValue) maxValue = yNum;
            if (yNum < minValue) minValue = yNum;
            entries.add(new Entry(i, new BigDecimal(entity.getY_num()).floatValue()));
            labels.add("" + entity.getY_num());
        }

        xAxis.setLabelCount(8, false);
        xAxis.setDrawAxisLine(true);
        // Maps an axis value back to the X_num of its model. The modulo keeps the index inside the
        // list, so with 5 models an axis value of 6 shows the label of model 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                ChartIndexModel model = models.get((int) value % models.size());
                return model.getX_num();
            }
        });

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.parseColor("#dddddd"));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#e6e6e6"));

        // The left axis gets five labels, spread between min(minValue, 0) and maxValue.
        setYAxisLabels(labels, 5);
        setAxisRange(maxValue, minValue, 5);

        LineDataSet dataSet = new LineDataSet(entries, lineName);
        applyDataSetStyle(dataSet, lineColor, LineDataSet.Mode.LINEAR);

        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // Example: 0.1234 gives "12.34%". The "0.00" pattern keeps the leading zero, so
                // 0.005 gives "0.50%".
                DecimalFormat df = new DecimalFormat("0.00");
                return df.format(value * 100) + "%";
            }
        });

        LineData lineData = new LineData(dataSet);
        // setData replaces any lines added earlier by appendChartData with this single line.
        chart.setData(lineData);
    }

    /**
     * 填充数据
     *
     * @param list      需要显示的数据
     * @param lineName  线的绘制名字
     * @param lineColor 需要画的线的颜色
     */
    public void appendChartData(final List<ChartIndexModel> list, String lineName, int lineColor) {
        List<Entry> entries = new ArrayList<Entry>();
        // X restarts at 0 for each appended list, so the new line lines up index by index with the
        // first. The X labels still come from the list that was given to setChartData.
        for (int i = 0; i < list.size(); i++) {
            ChartIndexModel entity = list.get(i);
            float yNum = new BigDecimal(entity.getY_num()).floatValue();
            // The extremes are only widened here, never reset. For example, a first line over 0..7
            // plus an appended peak of 12 gives an axis of 0..12.
            if (yNum > maxValue) maxValue = yNum;
            if (yNum < minValue) minValue = yNum;
            entries.add(new Entry(i, yNum));
            labels.add("" + entity.getY_num());
        }

        setAxisRange(maxValue, minValue, 5);

        LineDataSet dataSet = new LineDataSet(entries, lineName);
        applyDataSetStyle(dataSet, lineColor, LineDataSet.Mode.LINEAR);
        // getLineData is the data set by setChartData; without that call there is no LineData to
        // add to.
        chart.getLineData().addDataSet(dataSet);
        chart.invalidate();
    }


    /**
     * 设置markview
     *
     * @param context
     * @param chartType
     */
    public void setMarkerView(Context context, int chartType) {
        // chartType selects the label text and colour in MPLineChartMarkerView.refreshContent,
        // whose switch handles the values 0 to 3.
        MPLineChartMarkerView mv = new MPLineChartMarkerView(context, chartType);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        chart.invalidate();
    }
}

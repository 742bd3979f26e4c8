/*
 * Shows a donut chart of how projects split across one grouping, plus a colour legend list beneath
 * it. The grouping is chosen by the analysisType argument: 0 status, 1 department, 2 project type,
 * 3 project category. lazyLoad calls requestChartData once the view exists, and the HTTP result
 * comes back through load, which totals the returned values and either calls renderPieChart or
 * clears the chart to placeholder text. renderPieChart turns each row with a non-empty value into
 * a slice and assigns colours in order from a fixed eight-colour palette. It feeds the same name
 * and colour pairs to the RecyclerView adapter, so the list matches the slices.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.HomeColorAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.analysis.ProjectAnalysisChartModel;
import com.valdedor.yunzhu.model.home.HomeColorModel;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;
import com.valdedor.yunzhu.views.RingMarkConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectStatusMapFragment extends BaseFragment implements DataLoader {
    /**
     * Key of the only request this fragment sends; load ignores any result that carries a
     * different key.
     */
    private final int requestType = 1;
    @BindView(R.id.csv_view)
    CircleStatisticalView csvView;
    @BindView(R.id.my_chart)
    PieChart pieChart;
    @BindView(R.id.tv_all_project)
    AutoScaleTextView tvAllProject;
    @BindView(R.id.rv_status_color)
    RecyclerView rv_status_color;
    List<RingMarkConfig> statusItems = new ArrayList<>();
    private HomeColorAdapter colorAdapter;
    /**
     * Palette rebuilt on every render. Slices take colours from it in order and wrap around after
     * the last one.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Name and colour pairs shown by the legend list. The list is cleared and refilled on each
     * render and handed to the adapter directly.
     */
    private List<HomeColorModel> colorModels = new ArrayList<>();
    private int analysisType;


    @Override
    public void initView() {
        super.initView();
        // Requires an arguments Bundle. If the analysisType key is missing, getInt returns 0,
        // which means grouping by status.
        analysisType = getArguments().getInt("analysisType");


        // Empty text, so no placeholder shows before data arrives; load sets visible placeholder
        // text when there is nothing to draw.
        pieChart.setNoDataText ("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_status_map;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests data only once the views are bound, because load writes to pieChart and the
        // RecyclerView.
        if (viewCreated) {
            requestChartData();
        }
    }

    private void requestChartData() {
        Map<String, String> map = new HashMap<>();
        // An analysisType outside 0 to 3 leaves the map empty, so the request goes out without a
        // key parameter.
        switch (analysisType) {
            case 0://项目状态
                map.put("key", "status");
                break;
            case 1://所属单位
                map.put("key", "department");
                break;
            case 2://项目类型
                map.put("key", "project_type");
                break;
            case 3://项目类别
                map.put("key", "project_category");
                break;
        }

        HttpManager.request(requestType, "https://service.example/api/report/project/chart", ProjectAnalysisChartModel.class).isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {
        // Failed results are dropped, so the chart keeps whatever it showed before.
        if (!result.success) {
            return;
        }
        // result.key carries the request type passed to HttpManager.request, which lets this
        // method tell responses apart.
        int key = (int) result.key;
        if (key == requestType) {
            ProjectAnalysisChartModel chartModel = (ProjectAnalysisChartModel) result.data;
            if (!ObjectUtils.isEmpty(chartModel)) {
                List<ProjectAnalysisChartModel.DataBean> dataBeans = chartModel.getData();
                if (!ObjectUtils.isEmpty(dataBeans)) {
                    // The running total is kept as a decimal string and built with
                    // AmountFormatter.add2. Rows with empty values are left out of it.
                    String all = "0";
                    for (ProjectAnalysisChartModel.DataBean dataBean : dataBeans) {
                        String value = dataBean.getValue();
                        if (!ObjectUtils.isEmpty(value)) {
                            all = AmountFormatter.add2(all, value).toPlainString();
                        }
                    }
                    // A zero total gives nothing to divide by, so the chart is cleared instead of
                    // rendered. signum also treats a value such as "0.00" as zero, which an equals
                    // check against "0" would not.
                    if (new BigDecimal(all).signum() != 0) {
                        renderPieChart(dataBeans, all);
                    } else {
                        // clear drops any earlier data, so the placeholder text is what gets
                        // drawn.
                        pieChart.clear();
                        pieChart.setNoDataText("暂无数据");
                    }
                } else {
                    pieChart.clear();
                    pieChart.setNoDataText("暂无数据");
                }
            } else {
                pieChart.clear();
                pieChart.setNoDataText("暂无数据");
            }
        }

    }

    /**
     * all is the non-zero total from load; it is the divisor for each slice and the number shown
     * in the donut's centre.
     */
    private void renderPieChart(List<ProjectAnalysisChartModel.DataBean> dataBeans,String all) {
        colors.clear();
        int fc = mContext.getResources().getColor(R.color.color_fc);
        int col_5ac8fa = mContext.getResources().getColor(R.color.color_5AC8FA);
        int col_51c09f = mContext.getResources().getColor(R.color.color_51c09f);
        int col_ffb302 = mContext.getResources().getColor(R.color.color_FFB302);
        int col_588bf3 = mContext.getResources().getColor(R.color.color_588BF3);
        int col_a25aff = mContext.getResources().getColor(R.color.color_a25aff);
        int col_8fe824 = mContext.getResources().getColor(R.color.color_8fe824);
        int col_a06666 = mContext.getResources().getColor(R.color.color_a06666);
        colors.add(fc);
        colors.add(col_5ac8fa);
        colors.add(col_51c09f);
        colors.add(col_ffb302);
        colors.add(col_588bf3);
        colors.add(col_a25aff);
        colors.add(col_8fe824);
        colors.add(col_a06666);
        colorModels.clear();
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<Integer> colorsNeed = new ArrayList<>();
        List<HomeColorModel> colorModelNeed = new ArrayList<>();

        int size = dataBeans.size();


        // Cycles through the palette. With eight colours, rows 0 to 7 get colours 0 to 7, and row
        // 8 resets colorPosition to 0 and reuses the first colour. Rows with empty values still
        // advance the position, so their colour is skipped rather than passed to the next row.
        int colorPosition = 0;
        for (int i = 0; i < size; i++) {
            ProjectAnalysisChartModel.DataBean dataBean = dataBeans.get(i);
            String label = dataBean.getName();
            String value = dataBean.getValue();
            Integer color;
            if (i == 0) {
                color = colors.get(0);
                colorPosition++;
            } else {
                if (colorPosition >= colors.size()) {
                    colorPosition = 0;
                }
                color = colors.get(colorPosition);
                colorPosition++;
            }

            if (!ObjectUtils.isEmpty(value)) {
                // The slice size is AmountFormatter.divide2 of the row value by the total at scale
                // 2. Because setUsePercentValues is on, the chart labels each slice by its share
                // of the sum of all slice sizes, not by this raw number.
                BigDecimal scale2 = AmountFormatter.divide2(value, all, 2);
                float live = scale2.setScale(2).floatValue();
                AmountFormatter.multiply2(live + "", "100");
                // The entry label carries the raw value as well as the name, so the selection
                // toast shows both.
                entries.add(new PieEntry(live, label + " " + value));
                // colorsNeed grows only when an entry is added, which keeps slice i aligned with
                // colour i.
                colorsNeed.add(color);
                HomeColorModel homeColorModel = new HomeColorModel();
                homeColorModel.setName(label+"");
                homeColorModel.setColorStr(color);
                colorModels.add(homeColorModel);
            }


        }

        // size counts every row, including rows skipped for empty values. With four or more rows
        // the legend list uses a three-column grid; with fewer it lays out as one horizontal row.
        if (size >= 4) {
            rv_status_color.setLayoutManager(new GridLayoutManager(activity, 3));
        } else {
            rv_status_color.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        }
        // A new adapter is created on every render and given colorModels itself, so the list shows
        // this render's pairs.
        colorAdapter = new HomeColorAdapter(null);
        colorAdapter.setNewData(colorModels);
        rv_status_color.setAdapter(colorAdapter);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        Legend mLegend = pieChart.getLegend();  //设置比例图
        mLegend.setEnabled(true);
        mLegend.setFormSize(12f);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setWordWrapEnabled(true);



        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setTextSize(12);//图例文字大小
        mLegend.setTextColor(activity.getResources().getColor(R.color.color_78));

        mLegend.setFormToTextSpace(5f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setRotationEnabled(true);
        // 绘制成圆环
        pieChart.setDrawHoleEnabled(true);
        // 中间的内圆半径
        pieChart.setHoleRadius(50f);
        //中间透明圆 的颜色
        pieChart.setTransparentCircleColor(activity.getResources().getColor(R.color.color_000_p3));
        //中间透明圆 的半径
        pieChart.setTransparentCircleRadius(55f);
        //中间透明圆 的透明度
        pieChart.setTransparentCircleAlpha(20);
        // 饼状图中间是否显示文字
        pieChart.setDrawCenterText(true);
        // 饼状图中间要显示的文字
        pieChart.setCenterText(all + "\n 总数");
        // 饼状图中间要显示的文字大小
        pieChart.setCenterTextSize(17f);
        pieChart.setExtraLeftOffset(15);


        //饼图一块块表示
        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置每块之间空隙
        dataSet.setSliceSpace(0f);
        // The value text reuses the slice colours, so each label drawn outside the ring matches
        // its slice.
        dataSet.setColors(colorsNeed);
        dataSet.setValueTextSize(12);//标签字体大小
        dataSet.setValueTextColors(colorsNeed);
        dataSet.setValueLinePart1OffsetPercentage(90);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineVariableLength(true);
        //在饼图外显示label以及value
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSelectionShift(5f);
        // PercentFormatter appends a percent sign to the values that setUsePercentValues converts
        // into percentages.
        dataSet.setValueFormatter(new PercentFormatter());
        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);
        // Names are not drawn on the slices; they appear only in the chart legend and in the
        // selection toast.
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        // Tapping a slice shows its label, the name followed by the raw value, in a short toast.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override

            public void onValueSelected(Entry e, Highlight h) {
                PieEntry entry = (PieEntry) e;
                Toast.makeText(mContext, entry.getLabel(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Animates the slices along Y over 2000 ms; invalidate forces a redraw with the new data.
        pieChart.animateY(2000);
        pieChart.invalidate();
    }

}

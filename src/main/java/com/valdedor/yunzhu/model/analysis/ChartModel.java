package com.valdedor.yunzhu.model.analysis;

import java.io.Serializable;
import java.util.List;

// One line series of a chart; chartName is its legend text.
public class ChartModel implements Serializable {
    private List<ChartIndexModel> chartLineDate;
    private String chartName;

    public List<ChartIndexModel> getChartLineDate() {
        return chartLineDate;
    }

    public void setChartLineDate(List<ChartIndexModel> chartLineDate) {
        this.chartLineDate = chartLineDate;
    }

    public String getChartName() {
        return chartName;
    }
}

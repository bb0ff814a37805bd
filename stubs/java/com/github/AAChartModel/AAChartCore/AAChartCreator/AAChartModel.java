// Stand-in for the unserved AAChartCore library (com.github.AAChartModel.AAChartCore): only the members this app calls.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;

/** The chart settings; aa_toAAOptions() turns them into the options an AAChartView draws. */
public class AAChartModel {

    public String chartType;
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Float yAxisGridLineWidth;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float width) {
        this.yAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    /**
     * In this stub, aa_toAAOptions only copies these five settings into flat AAOptions fields. The
     * library instead builds the full nested option tree from the model, including the chart, the
     * axes and the plot options.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.categories = categories;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.yAxisGridLineWidth = yAxisGridLineWidth;
        options.series = series;
        return options;
    }
}

// Stand-in for the unserved AAChartCore library (com.github.AAChartModel.AAChartCore): only the members this app calls.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;

/** The options of one chart: the model's settings plus the tooltip. */
public class AAOptions {

    public String chartType;
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Float yAxisGridLineWidth;
    public AASeriesElement[] series;
    public AATooltip tooltip;

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}

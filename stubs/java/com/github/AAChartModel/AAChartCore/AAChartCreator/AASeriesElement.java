// Stand-in for the unserved AAChartCore library (com.github.AAChartModel.AAChartCore): only the members this app calls.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

/** One data series of a chart. */
public class AASeriesElement {

    public String name;
    public String color;
    public Double fillOpacity;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement fillOpacity(Double fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}

// Stand-in for the unserved AAChartCore library (com.github.AAChartModel.AAChartCore): only the members this app calls.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AATooltip {

    public Boolean useHTML;
    public String formatter;
    public String backgroundColor;

    public AATooltip useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AATooltip backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}

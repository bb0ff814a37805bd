// Stand-in for the unserved AAChartCore library (com.github.AAChartModel.AAChartCore): only the members this app calls.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;

/** Holds the chart options it is given. */
public class AAChartView extends View {

    public AAOptions aaOptions;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        aaOptions = options;
        invalidate();
    }
}

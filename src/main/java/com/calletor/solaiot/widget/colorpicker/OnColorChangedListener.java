/*
 * Both callbacks pass the panel itself, so one listener can serve several ColorGradientView
 * instances and tell them apart.
 */
package com.calletor.solaiot.widget.colorpicker;

/**
 * 取色回调：拖动中回调 onColorChanged，手指抬起时回调 onColorChangedFinish。
 */
public interface OnColorChangedListener {

    void onColorChanged(ColorGradientView view, int color);

    void onColorChangedFinish(ColorGradientView view, int color);
}

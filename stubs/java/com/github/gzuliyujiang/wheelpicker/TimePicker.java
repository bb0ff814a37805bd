// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/** Bottom dialog with a TimeWheelLayout; ok reports the wheels' time. */
public class TimePicker extends ModalDialog {

    private OnTimePickedListener onTimePickedListener;

    public TimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        return new TimeWheelLayout(activity);
    }

    public TimeWheelLayout getWheelLayout() {
        return (TimeWheelLayout) bodyView;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        onTimePickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onTimePickedListener != null) {
            TimeWheelLayout layout = getWheelLayout();
            onTimePickedListener.onTimePicked(layout.getSelectedHour(), layout.getSelectedMinute(), layout.getSelectedSecond());
        }
    }
}

// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/** Bottom dialog with a DateWheelLayout; ok reports the wheels' date. */
public class DatePicker extends ModalDialog {

    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        return new DateWheelLayout(activity);
    }

    public DateWheelLayout getWheelLayout() {
        return (DateWheelLayout) bodyView;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null) {
            DateWheelLayout layout = getWheelLayout();
            onDatePickedListener.onDatePicked(layout.getSelectedYear(), layout.getSelectedMonth(), layout.getSelectedDay());
        }
    }
}

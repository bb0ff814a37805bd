// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

/** Bottom dialog with a DatimeWheelLayout; ok reports the wheels' date and time. */
public class DatimePicker extends ModalDialog {

    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        return new DatimeWheelLayout(activity);
    }

    public DatimeWheelLayout getWheelLayout() {
        return (DatimeWheelLayout) bodyView;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        onDatimePickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onDatimePickedListener != null) {
            DatimeWheelLayout layout = getWheelLayout();
            onDatimePickedListener.onDatimePicked(layout.getSelectedYear(), layout.getSelectedMonth(),
                    layout.getSelectedDay(), layout.getSelectedHour(), layout.getSelectedMinute(),
                    layout.getSelectedSecond());
        }
    }
}

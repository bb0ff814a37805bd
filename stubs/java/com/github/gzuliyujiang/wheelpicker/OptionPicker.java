// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/** Bottom dialog with one WheelView of items; ok reports the position and the item. */
public class OptionPicker extends ModalDialog {

    private OnOptionPickedListener onOptionPickedListener;
    private int defaultPosition;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        // The body here is a bare WheelView; in the library the picker's body is an
        // OptionWheelLayout, which holds the WheelView together with a label.
        return new WheelView(activity);
    }

    public WheelView getWheelView() {
        return (WheelView) bodyView;
    }

    public void setData(List<?> data) {
        getWheelView().setData(data, defaultPosition);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        getWheelView().setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    protected void onOk() {
        List<?> data = getWheelView().getData();
        if (onOptionPickedListener != null && !data.isEmpty()) {
            int position = getWheelView().getCurrentPosition();
            onOptionPickedListener.onOptionPicked(position, data.get(position));
        }
    }
}

/*
 * Renders scheduled tasks, each row showing the time, the repeat days, whether the task powers on
 * or off, and an enable switch. The bean's loops string is turned into day names by
 * formatWeekLoops. When the user toggles a switch, the change is passed with the row position to
 * the listener set through setOnStateListener.
 */
package com.calletor.solaiot.adapter.air_condition_companion;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_companion.AirCompanionRemoteTimingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 定时任务列表
 */
public class AirCompanionRemoteTimingAdapter extends BaseQuickAdapter<AirCompanionRemoteTimingBean, BaseViewHolder> {

    /**
     * Receives user toggles of a row's switch; it stays null until setOnStateListener is called,
     * and while null, toggles are dropped.
     */
    public OnStateListener stateListener;

    public interface OnStateListener {
        void clickState(int position, boolean isChecked);
    }

    public void setOnStateListener(OnStateListener listener) {
        this.stateListener = listener;
    }

    public AirCompanionRemoteTimingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirCompanionRemoteTimingBean bean) {
        baseViewHolder.setText(R.id.tv_time, bean.getTime());
        baseViewHolder.setText(R.id.tv_loops, formatWeekLoops(bean.getLoops()));

        // Power 1 shows the open text and 0 the close text; any other value leaves the text the
        // recycled row already had.
        if (bean.getPower() == 1) {
            baseViewHolder.setText(R.id.tv_power, getContext().getString(R.string.open));
        } else if (bean.getPower() == 0) {
            baseViewHolder.setText(R.id.tv_power, getContext().getString(R.string.close));
        }

        SwitchCompat switchCompat = baseViewHolder.findView(R.id.switch_compat);
        if (switchCompat != null) {
            if (bean.getStatus() == 1) {
                switchCompat.setChecked(true);
            } else if (bean.getStatus() == 0) {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recycled rows still carry the previous item's listener while setChecked runs
                    // above, so only presses by the user are reported. The position is looked up
                    // from the bean at click time, so it follows later insertions or removals.
                    if (buttonView.isPressed()) {
                        if (stateListener != null) {
                            stateListener.clickState(getItemPosition(bean), isChecked);
                        }
                    }
                }
            });
        }
    }

    /**
     * 格式化星期
     * */
    public final String formatWeekLoops(@NonNull String loops) {
        // All zeros means the task does not repeat. Otherwise the first seven characters stand for
        // Monday through Sunday in order, and each '1' adds that day followed by a comma; for
        // example "1010000" builds "Monday,Wednesday," and the final comma is then cut off.
        if ("0000000".equals(loops)) {
            return getContext().getString(R.string.only_once);
        }

        StringBuilder builder = new StringBuilder();
        if ("1".equals(loops.substring(0, 1))) {
            builder.append(getContext().getString(R.string.monday)).append(",");
        }
        if ("1".equals(loops.substring(1, 2))) {
            builder.append(getContext().getString(R.string.tuesday)).append(",");
        }
        if ("1".equals(loops.substring(2, 3))) {
            builder.append(getContext().getString(R.string.wednesday)).append(",");
        }
        if ("1".equals(loops.substring(3, 4))) {
            builder.append(getContext().getString(R.string.thursday)).append(",");
        }
        if ("1".equals(loops.substring(4, 5))) {
            builder.append(getContext().getString(R.string.friday)).append(",");
        }
        if ("1".equals(loops.substring(5, 6))) {
            builder.append(getContext().getString(R.string.saturday)).append(",");
        }
        if ("1".equals(loops.substring(6, 7))) {
            builder.append(getContext().getString(R.string.sunday)).append(",");
        }

        return builder.substring(0, builder.length() - 1);
    }
}

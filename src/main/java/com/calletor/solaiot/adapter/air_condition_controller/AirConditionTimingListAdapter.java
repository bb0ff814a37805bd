/*
 * Renders air conditioner timers. Each row shows whether the timer turns the units on or off, how
 * many units it covers, the execution time, the repeat rule and an enable switch. The repeat rule
 * comes from the period constants, and weekly timers decode the week list stored as JSON text.
 * When the user toggles a switch, the change is reported with the row position to the listener set
 * through setOnStateListener.
 */
package com.calletor.solaiot.adapter.air_condition_controller;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时列表Adapter
 */
public class AirConditionTimingListAdapter extends BaseQuickAdapter<AirConditionControllerTimingBean, BaseViewHolder> {

    /**
     * Null until setOnStateListener is called; while null, user toggles are not reported.
     */
    public OnStateListener stateListener;

    public interface OnStateListener {
        void clickState(int position, boolean isChecked);
    }

    public void setOnStateListener(OnStateListener listener) {
        this.stateListener = listener;
    }

    public AirConditionTimingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirConditionControllerTimingBean bean) {
        // Status 1 means turn on and 0 means turn off; other values leave the recycled row's text.
        if (bean.getAirStatus() == 1) {
            baseViewHolder.setText(R.id.tv_air_status, getContext().getString(R.string.turn_on_the_air_conditioning));
        } else if (bean.getAirStatus() == 0) {
            baseViewHolder.setText(R.id.tv_air_status, getContext().getString(R.string.turn_off_the_air_conditioning));
        }

        // The unit count is the size of the remote control list with the platform string appended
        // directly; for example, a list of three gives "3" followed by that string.
        baseViewHolder.setText(R.id.tv_air_num, bean.getAirConditionRemoteControlBeanList().size() + getContext().getString(R.string.platform));
        baseViewHolder.setText(R.id.tv_air_execution_time, bean.getExecuteTime());

        if (bean.getPeriod() == AppConstants.AirConditionController.AIR_TIMING_PERIOD_EVERY_DAY) {
            baseViewHolder.setText(R.id.tv_air_loop, getContext().getString(R.string.everyday));
        } else if (bean.getPeriod() == AppConstants.AirConditionController.AIR_TIMING_PERIOD_ONLY_ONCE) {
            baseViewHolder.setText(R.id.tv_air_loop, getContext().getString(R.string.only_once));
        } else if (bean.getPeriod() == AppConstants.AirConditionController.AIR_TIMING_PERIOD_WEEK) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // The week name is a JSON array of objects whose "week" field runs from 1 for
                // Monday to 7 for Sunday, and other numbers are skipped. For example
                // [{"week":1},{"week":5}] builds "Monday,Friday,", and the trailing comma is then
                // removed.
                JSONArray jsonArray = new JSONArray(bean.getWeekName());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    int weekType = jsonObject.optInt("week");
                    if (weekType == 1) {
                        stringBuilder.append(getContext().getString(R.string.monday)).append(",");
                    } else if (weekType == 2) {
                        stringBuilder.append(getContext().getString(R.string.tuesday)).append(",");
                    } else if (weekType == 3) {
                        stringBuilder.append(getContext().getString(R.string.wednesday)).append(",");
                    } else if (weekType == 4) {
                        stringBuilder.append(getContext().getString(R.string.thursday)).append(",");
                    } else if (weekType == 5) {
                        stringBuilder.append(getContext().getString(R.string.friday)).append(",");
                    } else if (weekType == 6) {
                        stringBuilder.append(getContext().getString(R.string.saturday)).append(",");
                    } else if (weekType == 7) {
                        stringBuilder.append(getContext().getString(R.string.sunday)).append(",");
                    }
                }

                // An array with no matching days yields an empty string rather than cutting a
                // character from nothing.
                baseViewHolder.setText(R.id.tv_air_loop, stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SwitchCompat switchCompat = baseViewHolder.findView(R.id.switch_compat);
        if (switchCompat != null) {
            if (bean.getCurrentStatus() == AppConstants.AirConditionController.AIR_TIMING_ENABLE) {
                switchCompat.setChecked(true);
            } else if (bean.getCurrentStatus() == AppConstants.AirConditionController.AIR_TIMING_DISABLED) {
                switchCompat.setChecked(false);
            }
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only presses by the user are reported, because recycled rows keep the
                    // earlier item's listener while setChecked runs above. The position is found
                    // from the bean when the toggle happens.
                    if (buttonView.isPressed()) {
                        if (stateListener != null) {
                            stateListener.clickState(getItemPosition(bean), isChecked);
                        }
                    }
                }
            });
        }
    }
}

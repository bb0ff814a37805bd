/*
 * Shows a centred popup for picking a start and an end time on two hour-and-minute wheels. The
 * initial "H:m-H:m" string is parsed in initView to fill four text views and preset both wheels.
 * Turning a wheel rewrites its pair of text views. Confirm reads those texts back, puts the
 * earlier time first and passes "HH:mm-HH:mm" to the listener before dismissing. The four text
 * views are thus the only state shared between the wheels and the confirm button, and they must
 * hold numeric text.
 */
package com.calletor.solaiot.dialog.camera;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Locale;

public class SelectRecordPlanTimeDialog extends CenterPopupView {

    public SelectRecordPlanTimeListener listener;

    public TextView startHourView;

    public TextView startMinuteView;

    public TextView endHourView;

    public TextView endMinuteView;

    public Button confirmButton;

    public TimeWheelLayout startTimeWheel;

    public TimeWheelLayout endTimeWheel;

    /**
     * Expected as "H:m-H:m", such as "08:30-17:00". A missing part or a non-numeric part throws
     * when the popup is created.
     */
    public String timeRange;

    public SelectRecordPlanTimeDialog(@NonNull Context context, String timeRange) {
        super(context);
        this.timeRange = timeRange;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_record_plan_time;
    }

    @Override
    public int getMaxWidth() {
        // The popup width is capped at 90% of the app width.
        return (int) (0.9f * XPopupUtils.getAppWidth(getContext()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    public void setSelectRecordPlanTimeListener(SelectRecordPlanTimeListener listener) {
        this.listener = listener;
    }

    private void initListener() {
        startTimeWheel.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                // Seconds from the wheel are ignored, and hour and minute are zero-padded to two
                // digits.
                startHourView.setText(String.format(Locale.getDefault(), "%02d", hour));
                startMinuteView.setText(String.format(Locale.getDefault(), "%02d", minute));
            }
        });
        endTimeWheel.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                endHourView.setText(String.format(Locale.getDefault(), "%02d", hour));
                endMinuteView.setText(String.format(Locale.getDefault(), "%02d", minute));
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySelectedRange();
                dismiss();
            }
        });
    }

    /**
     * Orders the two times by hour, then by minute, and reformats both as HH:mm. For example,
     * start 18:00 and end 09:30 give "09:30-18:00", and 10:45 with 10:15 gives "10:15-10:45".
     * Equal times give the same value twice, such as "10:15-10:15".
     */
    private void notifySelectedRange() {
        TextView startHourView = this.startHourView;
        TextView startMinuteView = this.startMinuteView;
        TextView endHourView = this.endHourView;
        TextView endMinuteView = this.endMinuteView;

        String sHour = startHourView.getText().toString();
        String sMinute = startMinuteView.getText().toString();
        String eHour = endHourView.getText().toString();
        String eMinute = endMinuteView.getText().toString();
        String start = "";
        String end = "";
        if (Integer.parseInt(sHour) < Integer.parseInt(eHour)) {
            start = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMinute));
            end = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMinute));
        } else if (Integer.parseInt(sHour) > Integer.parseInt(eHour)) {
            start = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMinute));
            end = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMinute));
        } else {
            //同时
            if (Integer.parseInt(sMinute) < Integer.parseInt(eMinute)) {
                start = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMinute));
                end = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMinute));
            } else {
                start = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMinute));
                end = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMinute));
            }
        }
        // Without a listener nothing is reported, but the confirm click still dismisses the popup.
        if (listener != null) {
            listener.select(start + "-"+ end);
        }
    }

    private void initView() {
        startHourView = findViewById(R.id.tv_start_time_hour);
        startMinuteView = findViewById(R.id.tv_start_time_minute);
        endHourView = findViewById(R.id.tv_end_time_hour);
        endMinuteView = findViewById(R.id.tv_end_time_minute);
        startTimeWheel = findViewById(R.id.start_time);
        endTimeWheel = findViewById(R.id.end_time);
        confirmButton = findViewById(R.id.btn_confirm);

        // Splits on "-" for the two ends and on ":" for hour and minute; a string lacking either
        // separator fails here with an index error.
        int startHour = Integer.parseInt(this.timeRange.split("-")[0].split(":")[0]);
        int startMinute = Integer.parseInt(this.timeRange.split("-")[0].split(":")[1]);
        int endHour = Integer.parseInt(this.timeRange.split("-")[1].split(":")[0]);
        int endMinute = Integer.parseInt(this.timeRange.split("-")[1].split(":")[1]);

        startHourView.setText(String.format(Locale.getDefault(), "%02d", startHour));
        startMinuteView.setText(String.format(Locale.getDefault(), "%02d", startMinute));
        endHourView.setText(String.format(Locale.getDefault(), "%02d", endHour));
        endMinuteView.setText(String.format(Locale.getDefault(), "%02d", endMinute));

        // Seconds are fixed at 0, so each wheel starts at the same hour and minute shown in the
        // text views.
        TimeEntity start = TimeEntity.target(startHour, startMinute, 0);
        TimeEntity end = TimeEntity.target(endHour, endMinute, 0);
        startTimeWheel.setDefaultValue(start);
        endTimeWheel.setDefaultValue(end);
    }

    /**
     * Receives "HH:mm-HH:mm" with the start never later than the end.
     */
    public interface SelectRecordPlanTimeListener {
        void select(String timeRange);
    }
}

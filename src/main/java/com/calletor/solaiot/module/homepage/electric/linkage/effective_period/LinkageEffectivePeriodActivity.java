/*
 * Lets the user set when a linkage is effective, either all day or as a slot picked on two time
 * wheels, and returns the choice to the calling activity. openActivity starts this screen for a
 * result with the current start and end times, and initData reads them back to preselect the mode
 * and the wheels. The startTime and endTime fields are shared state: the two mode rows and both
 * wheel listeners rewrite them, and the throttled save action reads them, orders them and sends
 * them back through setResult.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.effective_period;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLinkageEffectivePeriodBinding;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LinkageEffectivePeriodActivity extends BaseActivity {

    public ActivityLinkageEffectivePeriodBinding binding;
    /**
     * The caller matches this request code in onActivityResult; the result code sent back is
     * TIME_SELECT_RESULT, not RESULT_OK.
     */
    public final static int TIME_SELECT_REQUEST = 1011;
    public final static int TIME_SELECT_RESULT = 1012;
    /**
     * The same extra keys carry the incoming times and the ordered times that are returned.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    /**
     * Both fields hold the current selection as hour:minute strings; values taken from the wheels
     * are not zero-padded (9:05 is stored as "9:5") until saveEffectivePeriod formats them.
     */
    public String startTime, endTime;

    /**
     * context must be an Activity, because it is cast to one so the result can be requested
     * through startActivityForResult.
     */
    public static void openActivity(Context context, String startTime, String endTime){
        Intent intent = new Intent(context, LinkageEffectivePeriodActivity.class);
        intent.putExtra(START_TIME,startTime);
        intent.putExtra(END_TIME,endTime);
        ((Activity)context).startActivityForResult(intent,TIME_SELECT_REQUEST);
    }



    @Override
    public void initData() {
        Intent intent = getIntent();
        startTime = intent.getStringExtra(START_TIME);
        endTime = intent.getStringExtra(END_TIME);
        // 00:00 with 24:00 marks all day; any other pair is split on ':' to preset the wheels, so
        // both extras must be non-null hour:minute strings.
        if(startTime.equals("00:00") && endTime.equals("24:00")){
            binding.imageAllDay.setVisibility(View.VISIBLE);
            binding.imageTimeSlot.setVisibility(View.GONE);
        }else{
            // For example, "08:30" splits into hour 8 and minute 30, with seconds fixed at 0.
            TimeEntity stmp = TimeEntity.target(Integer.parseInt(startTime.split(":")[0]),Integer.parseInt(startTime.split(":")[1]),0);
            TimeEntity etmp = TimeEntity.target(Integer.parseInt(endTime.split(":")[0]),Integer.parseInt(endTime.split(":")[1]),0);
            binding.startTime.setDefaultValue(stmp);
            binding.endTime.setDefaultValue(etmp);
            binding.imageAllDay.setVisibility(View.GONE);
            binding.imageTimeSlot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        // Turning either wheel switches to time-slot mode and re-reads the other wheel, so both
        // fields describe the pair currently shown.
        binding.startTime.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                binding.imageAllDay.setVisibility(View.GONE);
                binding.imageTimeSlot.setVisibility(View.VISIBLE);
                startTime = hour+":"+minute;
                endTime = binding.endTime.getSelectedHour()+":"+binding.endTime.getSelectedMinute();
            }
        });

        binding.endTime.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                binding.imageAllDay.setVisibility(View.GONE);
                binding.imageTimeSlot.setVisibility(View.VISIBLE);
                startTime = binding.startTime.getSelectedHour()+":"+binding.startTime.getSelectedMinute();
                endTime = hour+":"+minute;
            }
        });
    }

    @Override
    public void initToolBar() {
        // The toolbar subtitle serves as the save button; its click handler is attached in
        // initView.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_effective_period));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityLinkageEffectivePeriodBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Choosing all day sets the fields to 00:00–24:00 without moving the wheels, so tapping
        // time slot afterwards takes back whatever the wheels show.
        binding.layoutAllDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageAllDay.setVisibility(View.VISIBLE);
                binding.imageTimeSlot.setVisibility(View.GONE);
                startTime = "00:00";
                endTime = "24:00";
            }
        });

        binding.layoutTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageAllDay.setVisibility(View.GONE);
                binding.imageTimeSlot.setVisibility(View.VISIBLE);
                // Time-slot mode reads the wheels directly, because the fields may still hold the
                // all-day values.
                startTime = binding.startTime.getSelectedHour()+":"+binding.startTime.getSelectedMinute();
                endTime = binding.endTime.getSelectedHour()+":"+binding.endTime.getSelectedMinute();
            }
        });

        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)                                                     //1s内只接收第一次点击事件
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveEffectivePeriod();
                    }
                });
    }

    // Orders the two times so the earlier one is the start, then returns them as HH:mm
    public final void saveEffectivePeriod() {
        // Each field must contain a ':' followed by a minute, or index 1 of the split is out of
        // range.
        String sHour = startTime.split(":")[0];
        String sMin = startTime.split(":")[1];
        String eHour = endTime.split(":")[0];
        String eMin = endTime.split(":")[1];
        String SS = "",EE="";
        // Hours are compared first and minutes only on a tie. Example: start 18:5 and end 9:30
        // give 18 > 9, so SS becomes 09:30 and EE 18:05.
        if(Integer.parseInt(sHour)<Integer.parseInt(eHour)){
            SS = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMin));
            EE = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMin));
        }else if(Integer.parseInt(sHour)>Integer.parseInt(eHour)){
            SS =  String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMin));
            EE = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMin));
        }else{
            // Equal times reach the inner else, which swaps two identical values, so 10:00 with
            // 10:00 stays 10:00–10:00. The all-day pair 00:00/24:00 takes the first branch because
            // 0 < 24 and comes back unchanged.
            if(Integer.parseInt(sMin)<Integer.parseInt(eMin)){
                SS = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMin));
                EE = String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMin));
            }else{
                SS =  String.format("%02d", Integer.parseInt(eHour)) + ":" + String.format("%02d", Integer.parseInt(eMin));
                EE = String.format("%02d", Integer.parseInt(sHour)) + ":" + String.format("%02d", Integer.parseInt(sMin));
            }
        }
        Intent intent = new Intent();
        intent.putExtra(START_TIME,SS);
        intent.putExtra(END_TIME,EE);
        // The returned intent carries only the two formatted times, and the screen closes right
        // after.
        setResult(TIME_SELECT_RESULT,intent);
        finish();
    }
}

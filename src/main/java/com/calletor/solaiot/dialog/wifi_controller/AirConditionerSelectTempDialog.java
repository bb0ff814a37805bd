/*
 * Lets the user pick a temperature range in a bottom sheet, using two wheels that each list whole
 * degrees from MIN_TEMP to MAX_TEMP. The constructor values set the initial wheel positions and
 * whether an extra switch is shown and checked. Wheel and switch changes update the fields as they
 * happen. The wheel handlers keep start at or below end by moving the other wheel whenever they
 * cross. Confirm sends all four values to the listener and closes; cancel only closes.
 */
package com.calletor.solaiot.dialog.wifi_controller;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 空调温度范围选择弹窗
 */
public class AirConditionerSelectTempDialog extends BottomPopupView {

    //温度列表
    public static final int MIN_TEMP = 14,MAX_TEMP = 32;
    /**
     * Both lists are rebuilt in initView. Index i holds MIN_TEMP + i followed by the Celsius sign.
     */
    public List<String> startTemps = new ArrayList<>(),endTemps = new ArrayList<>();

    //是否显示开关
    public boolean showSwitch;
    //开关是否选中
    public boolean switchChecked;
    //开始温度
    public int startTemp;
    //结束温度
    public int endTemp;

    public Context context;

    public TextView cancelText,confirmText;
    public SwitchCompat switchCompat;
    public WheelView startTempWheel,endTempWheel;

    //回调
    public interface SelectTempListener{
        void selectTempResult(boolean showSwitch,boolean switchChecked,int startTemp,int endTemp);
    }
    public SelectTempListener selectTempListener;
    public void setSelectTempListener(SelectTempListener selectTempListener) {
        this.selectTempListener = selectTempListener;
    }

    /**
     * startTemp and endTemp are expected to lie within MIN_TEMP..MAX_TEMP, because initView turns
     * them straight into list positions.
     */
    public AirConditionerSelectTempDialog(@NonNull Context context, boolean showSwitch, boolean switchChecked,int startTemp, int endTemp) {
        super(context);
        this.context = context;
        this.showSwitch = showSwitch;
        this.switchChecked = switchChecked;
        this.startTemp = startTemp;
        this.endTemp = endTemp;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_conditioner_select_temp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView(){
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        switchCompat = findViewById(R.id.switch_compat);
        startTempWheel = findViewById(R.id.wheel_view_temp_start);
        endTempWheel = findViewById(R.id.wheel_view_temp_end);

        // When the switch is hidden, switchChecked keeps its constructor value, and that value is
        // still reported on confirm.
        if (showSwitch){
            switchCompat.setVisibility(VISIBLE);
            switchCompat.setChecked(switchChecked);
        }else {
            switchCompat.setVisibility(GONE);
        }

        startTemps = new ArrayList<>();endTemps = new ArrayList<>();
        // The inclusive bounds give 19 entries per wheel, covering 14 through 32.
        for (int i = MIN_TEMP; i <= MAX_TEMP; i++) {
            startTemps.add(i + "\u2103");
            endTemps.add(i + "\u2103");
        }

        // A temperature maps to a position by subtracting MIN_TEMP. For example, 22 becomes
        // position 8.
        int startDefaultPosition = startTemp - MIN_TEMP;
        int endDefaultPosition = endTemp - MIN_TEMP;

        startTempWheel.setData(startTemps,startDefaultPosition);
        endTempWheel.setData(endTemps,endDefaultPosition);
    }

    private void initListener(){

        // Cancel closes without calling the listener, so the caller receives no values.
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelection();
            }
        });

        startTempWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // The temperature is read back by stripping the Celsius sign from the selected
                // label. Position 5 yields 19.
                startTemp = Integer.parseInt(startTemps.get(position).replace("\u2103",""));
                // This keeps start from passing end. With start moved to 26 while end is 24, end
                // becomes 26 and the end wheel jumps to position 12.
                if (startTemp > endTemp){
                    int defaultPosition = startTemp - MIN_TEMP;
                    endTemp = startTemp;
                    endTempWheel.setDefaultPosition(defaultPosition);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });

        endTempWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                endTemp = Integer.parseInt(endTemps.get(position).replace("\u2103",""));
                // This mirrors the start wheel. With end moved to 18 while start is 20, start
                // becomes 18 and the start wheel moves to position 4.
                if (endTemp < startTemp){
                    int defaultPosition = endTemp - MIN_TEMP;
                    startTemp = endTemp;
                    startTempWheel.setDefaultPosition(defaultPosition);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });

        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new state is stored right away and reported only when the user confirms.
                switchChecked = b;
            }
        });

    }

    /**
     * The values sent are the ones the handlers last stored, not values re-read from the wheels.
     */
    private void confirmSelection(){
        if (selectTempListener != null){
            selectTempListener.selectTempResult(showSwitch,switchChecked,startTemp,endTemp);
        }
        dismiss();
    }

}

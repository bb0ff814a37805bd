/*
 * Lets the user pick a duration on two wheels and reports it in seconds. onCreate looks up the
 * views, then splits totalSeconds into the minutes and seconds fields and fills both wheels, and
 * only after that binds the wheel, cancel and confirm listeners. The wheel callbacks keep minutes
 * and seconds in step with the selection, and confirm sums them for selectListener. Whenever 480
 * minutes is selected, the second wheel is swapped to a one-item list holding 0.
 */
package com.calletor.solaiot.dialog.electric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Bottom popup that splits a duration in seconds into a minute wheel (0..480) and a second
 * wheel, then returns the recombined total on confirm. The top value is 480 minutes with 0
 * seconds, i.e. 28800 seconds.
 */
public class HumanSensorExistKeepTimeDialog extends BottomPopupView {
    public Context context;

    public WheelView minuteWheel;
    public WheelView secondWheel;

    public TextView cancelView;
    public TextView confirmView;

    /**
     * Current selection. loadViewData sets it from totalSeconds, and after that only the wheel
     * callbacks change it.
     */
    public int minutes;
    public int seconds;
    public int totalSeconds;
    public List<Integer> minutesList;
    /**
     * Holds only 0, and is shown on the second wheel while 480 minutes is selected.
     */
    public List<Integer> zeroOnlyList;
    public List<Integer> secondsList;

    /**
     * totalSeconds is split later in loadViewData; for example, 125 gives minutes 2 and seconds 5.
     */
    public HumanSensorExistKeepTimeDialog(@NonNull Context context, int totalSeconds) {
        super(context);
        this.context = context;
        this.totalSeconds = totalSeconds;
    }

    /**
     * 初始化布局文件
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_human_sensor_exist_keep_time;
    }


    /**
     * Listeners are bound after loadViewData, so minutes and seconds already hold the split of
     * totalSeconds. Confirming without scrolling returns that same split.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化视图
        initView();

        // 加载扩展数据
        loadViewData();

        // 初始化监听器
        initListener();
    }

    private void initView() {
        this.minuteWheel = findViewById(R.id.wheel_view_minute);
        this.secondWheel = findViewById(R.id.wheel_view_second);

        this.cancelView = findViewById(R.id.tv_cancel);
        this.confirmView = findViewById(R.id.tv_confirm);
    }


    private void loadViewData() {

        // Integer division drops the seconds, so 28800 gives 480, which selects the one-item
        // seconds list below.
        this.minutes = this.totalSeconds / 60;
        // 分钟列表
        this.minutesList = new ArrayList<>();
        // Values 0..480 in order, so each minute equals its wheel position; the minute callback
        // relies on this.
        for (int i = 0; i <= 480; i++) {
            this.minutesList.add(i);
        }
        this.minuteWheel.setData(this.minutesList);
        this.minuteWheel.setDefaultValue(this.minutes);
        this.seconds = this.totalSeconds % 60;

        // 初始化秒列表
        this.zeroOnlyList = new ArrayList<>();
        this.zeroOnlyList.add(0);
        // 秒列表
        this.secondsList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            this.secondsList.add(i);
        }

        // Choosing the list from the starting minutes applies the 480 rule when the dialog opens,
        // not only after scrolling.
        if(this.minutes == 480){
            this.secondWheel.setData(this.zeroOnlyList);
        }else{
            this.secondWheel.setData(this.secondsList);
        }

        this.secondWheel.setDefaultValue(this.seconds);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 绑定分钟滚轮事件
        bindMinuteWheel();

        // 绑定秒滚轮事件
        bindSecondWheel();

        // 点击取消
        bindCancelClick();

        // 点击确定
        bindConfirmClick();
    }

    /**
     * 绑定分钟滚轮事件
     */
    private void bindMinuteWheel() {
        this.minuteWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int position) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                minutes = minutesList.get(position);
                // Reaching 480 swaps in the zero-only list and forces seconds to 0, so 479:45
                // followed by a scroll to 480 confirms 28800.
                if (minutes == 480) {
                    secondWheel.setData(zeroOnlyList);
                    seconds = 0;
                } else {
                    // A one-item list means the wheel has just left 480, so the full 0..59 list
                    // returns and seconds restart at 0. Between other minutes the list is
                    // untouched, so 10:30 moved to 11 keeps 30.
                    if (secondWheel.getData().size() == 1) {
                        secondWheel.setData(secondsList);
                        seconds = 0;
                    }
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }


    /**
     * 绑定秒滚轮事件
     */
    private void bindSecondWheel() {
        this.secondWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int position) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // At 480 the wheel holds only 0, so seconds are pinned there instead of being read
                // from secondsList.
                if (minutes == 480) {
                    seconds = 0;
                } else {
                    // secondsList holds 0..59 in order, so the position is the second value
                    // itself.
                    seconds = secondsList.get(position);
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }


    /**
     * 点击取消
     */
    @SuppressLint("CheckResult")
    private void bindCancelClick() {
        // Closes without calling the listener, and drops any taps after the first within one
        // second.
        RxView.clicks(this.cancelView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> smartDismiss());
    }

    /**
     * 点击确定
     */
    @SuppressLint("CheckResult")
    private void bindConfirmClick() {
        RxView.clicks(this.confirmView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> {
                    // Without a listener the dialog just closes. The sum comes from the fields
                    // that the wheel callbacks maintain.
                    if (this.selectListener != null) {
                        // Example: minutes 2 and seconds 5 give 2 * 60 + 5 = 125.
                        int selectSeconds = this.minutes * 60 + this.seconds;
                        this.selectListener.selectResult(selectSeconds);
                    }
                    smartDismiss();
                });
    }


    /**
     * 传值Listener
     */
    public interface SelectListener {
        /**
         * Receives minutes * 60 + seconds as they stand when confirm is tapped.
         */
        void selectResult(int totalSeconds);
    }

    public SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

}

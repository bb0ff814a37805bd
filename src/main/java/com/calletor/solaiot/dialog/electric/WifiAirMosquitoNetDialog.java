/*
 * Shows a bottom popup for choosing an integer opening between minValue and maxValue. It offers a
 * range seek bar, minus and plus buttons, and cancel and confirm actions. The field value is the
 * state they share: the seek bar callback and both buttons write it and refresh valueText, and
 * confirm hands it to the optional SelectListener. onCreate builds the views before binding
 * listeners, because every handler uses a view found in initView.
 */
package com.calletor.solaiot.dialog.electric;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * description: Wi-Fi 纱窗
 */
public class WifiAirMosquitoNetDialog extends BottomPopupView {

    public String title;
    public RangeSeekBar seekBar;
    public TextView titleText;
    public TextView valueText;
    public TextView cancelText;
    public TextView confirmText;
    public FrameLayout reduceLayout;
    public FrameLayout plusLayout;

    /**
     *  开度
     */
    public int value = 0;
    /**
     *  最大值
     */
    public int maxValue = 0;
    /**
     *  最小值
     */
    public int minValue = 0;
    public Context context;

    /**
     * Nothing is checked or clamped here; the numbers are applied to the views only in onCreate.
     */
    public WifiAirMosquitoNetDialog(@NonNull Context context, String title, int value, int maxValue, int minValue) {
        super(context);
        this.context = context;
        this.title = title;
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_wifi_air_mosquito_net;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
        setupExtras();
    }

    private void initView() {
        titleText = findViewById(R.id.tv_title);
        valueText = findViewById(R.id.tv_value);
        reduceLayout = findViewById(R.id.layout_reduce);
        seekBar = findViewById(R.id.seek_bar);
        plusLayout = findViewById(R.id.layout_plus);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        titleText.setText(title);
        // Shows the starting value as given, even if it lies outside minValue to maxValue.
        valueText.setText(String.format(Locale.getDefault(),"%d",value));
        // 设置范围及默认值
        seekBar.setRange(minValue,maxValue);
        // The seek bar listener is attached later in initListener, so this initial setProgress
        // never runs the onRangeChanged handler below.
        seekBar.setProgress(value);
    }

    private void setupExtras() {
    }

    private void initListener() {
        // 减
        bindReduceClick();
        // 加
        bindPlusClick();
        // 滚动条
        bindSeekBar();
        // 取消
        bindCancelClick();
        // 确定
        bindConfirmClick();
    }

    // 确定
    private void bindConfirmClick() {
        RxView.clicks(confirmText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Sends whatever value holds at the tap, set by the seek bar or by the
                    // buttons; cancel closes the popup without calling the listener.
                    if (selectListener != null) selectListener.selectResult(value);
                    smartDismiss();
                });
    }


    // 取消
    private void bindCancelClick() {
        RxView.clicks(cancelText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> smartDismiss());
    }

    // 滚动条
    private void bindSeekBar() {
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds the float thumb position to a whole number via a "0" pattern, for example
                // 37.6 becomes 38. isFromUser is ignored, so every callback overwrites value.
                value = Integer.parseInt(new DecimalFormat("0").format(leftValue));
                valueText.setText(String.format(Locale.getDefault(), "%d", value));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    // 加
    private void bindPlusClick() {
        // Unlike cancel and confirm, this has no throttle, so every rapid tap counts as one step.
        RxView.clicks(plusLayout)
                .subscribe(unit -> {
                    // Checks the upper bound; at value 100 with maxValue 100 the tap changes
                    // nothing.
                    if (value + 1 <= maxValue) {
                        value += 1;
                        valueText.setText(String.format(Locale.getDefault(), "%d", value));
                        // Moves the thumb so the seek bar matches the number shown after the step.
                        seekBar.setProgress(value);
                    }
                });
    }

    // 减
    private void bindReduceClick() {
        RxView.clicks(reduceLayout)
                .subscribe(unit -> {
                    // Checks the lower bound; at value 0 with minValue 0 the tap is ignored.
                    if (value - 1 >= minValue) {
                        value -= 1;
                        valueText.setText(String.format(Locale.getDefault(), "%d", value));
                        seekBar.setProgress(value);
                    }
                });
    }

    /**
     * The listener is read at confirm time, so it may be set any time before the user confirms.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public SelectListener selectListener;

    public interface SelectListener {
        void selectResult(int selectResult);
    }
}

/*
 * Bottom-sheet picker for a power-on behavior held as a string code: "0" power failure, "1" power
 * on, "2" power-off memory. The code passed to the constructor decides which option shows its
 * check image; tapping an option sends that option's code to the listener and dismisses, while
 * cancel only dismisses.
 */
package com.calletor.solaiot.dialog.electric;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.concurrent.TimeUnit;

public class CompoundSwitchPowerOnSetDialog extends BottomPopupView {
    public RelativeLayout powerFailureLayout;
    public ImageView powerFailureImage;
    public RelativeLayout powerOnLayout;
    public ImageView powerOnImage;
    public RelativeLayout powerOffMemoryLayout;
    public ImageView powerOffMemoryImage;
    public TextView cancelText;
    public SelectListener selectListener;
    public Context context;
    /**
     * Current code; it must not be null because initView calls equals on it, and a code other than
     * "0", "1" or "2" leaves all three check images hidden.
     */
    public String value;

    public CompoundSwitchPowerOnSetDialog(@NonNull Context context, String value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    public interface SelectListener {
        void selectResult(String value);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_compound_switch_power_on_set;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView goes first because the click bindings subscribe to the layout fields it looks
        // up.
        initView();
        initListener();
        initExtras();
    }

    private void initExtras() {

    }

    private void initListener() {
        bindPowerFailureClick();
        bindPowerOnClick();
        bindPowerOffMemoryClick();
        bindCancelClick();
    }

    private void initView() {
        powerFailureLayout = findViewById(R.id.layout_power_failure);
        powerFailureImage = findViewById(R.id.image_power_failure);
        powerOnLayout = findViewById(R.id.layout_power_on);
        powerOnImage = findViewById(R.id.image_power_on);
        powerOffMemoryLayout = findViewById(R.id.layout_power_off_memory);
        powerOffMemoryImage = findViewById(R.id.image_power_off_memory);
        cancelText = findViewById(R.id.tv_cancel);

        // At most one image is visible: for value "2" only powerOffMemoryImage shows.
        powerFailureImage.setVisibility(value.equals("0") ? VISIBLE : GONE);
        powerOnImage.setVisibility(value.equals("1") ? VISIBLE : GONE);
        powerOffMemoryImage.setVisibility(value.equals("2") ? VISIBLE : GONE);
    }

    public final void bindPowerFailureClick() {
        RxView.clicks(powerFailureLayout)
                .subscribe(o -> {
                    // The listener gets the code before the popup dismisses; with no listener set,
                    // the tap only dismisses.
                    if (selectListener != null) {
                        selectListener.selectResult("0");
                    }
                    this.smartDismiss();
                });
    }

    public final void bindPowerOnClick() {
        RxView.clicks(powerOnLayout)
                .subscribe(o -> {
                    if (selectListener != null) {
                        selectListener.selectResult("1");
                    }
                    this.smartDismiss();
                });
    }

    public final void bindPowerOffMemoryClick() {
        RxView.clicks(powerOffMemoryLayout)
                .subscribe(o -> {
                    if (selectListener != null) {
                        selectListener.selectResult("2");
                    }
                    this.smartDismiss();
                });
    }

    private void bindCancelClick() {
        RxView.clicks(cancelText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> this.smartDismiss());
    }

    public void setSelectListener(SelectListener selectListener) {
        // The bindings read this field at tap time, so it can be set before or after the popup is
        // shown.
        this.selectListener = selectListener;
    }
}

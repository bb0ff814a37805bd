/*
 * Bottom-sheet chooser between two finger bot modes held as a string code: "0" for the click row
 * and "1" for the switch row. The code given to the constructor marks the current mode with a
 * visible check image; tapping a row passes its code to the listener and dismisses, and cancel
 * dismisses without a callback.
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

public class FingerBotModeDialog extends BottomPopupView {
    public RelativeLayout clickLayout;
    public ImageView clickImage;
    public RelativeLayout switchLayout;
    public ImageView switchImage;
    public TextView cancelText;
    public SelectListener selectListener;
    public Context context;
    /**
     * Must not be null because initView calls equals on it; any code other than "0" or "1" shows
     * neither check image.
     */
    public String value;

    public FingerBotModeDialog(@NonNull Context context, String value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    public interface SelectListener {
        void selectResult(String value);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_finger_bot_mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // initListener depends on the views initView assigns, so the order is required.
        initListener();
        initExtras();
    }

    private void initExtras() {

    }

    private void initListener() {
        bindClickModeClick();
        bindSwitchModeClick();
        bindCancelClick();
    }

    private void initView() {
        clickLayout = findViewById(R.id.layout_click);
        clickImage = findViewById(R.id.image_click);
        switchLayout = findViewById(R.id.layout_switch);
        switchImage = findViewById(R.id.image_switch);
        cancelText = findViewById(R.id.tv_cancel);

        // For value "1" only switchImage is visible and clickImage is hidden.
        clickImage.setVisibility(value.equals("0") ? VISIBLE : GONE);
        switchImage.setVisibility(value.equals("1") ? VISIBLE : GONE);
    }

    public final void bindClickModeClick() {
        RxView.clicks(clickLayout)
                .subscribe(o -> {
                    // Reports "0" before dismissing; with no listener the tap only closes the
                    // popup.
                    if (selectListener != null) {
                        selectListener.selectResult("0");
                    }
                    this.smartDismiss();
                });
    }

    public final void bindSwitchModeClick() {
        RxView.clicks(switchLayout)
                .subscribe(o -> {
                    if (selectListener != null) {
                        selectListener.selectResult("1");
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
        // Read at tap time, so setting it after show still takes effect.
        this.selectListener = selectListener;
    }
}

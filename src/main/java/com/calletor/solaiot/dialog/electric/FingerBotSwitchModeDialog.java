/*
 * Bottom-sheet chooser for an open or close setting held as a string code: "0" for open and "1"
 * for close. The constructor's code decides which row shows its check image; tapping a row sends
 * that row's code to the listener before dismissing, and cancel dismisses without a callback.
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

public class FingerBotSwitchModeDialog extends BottomPopupView {
    public RelativeLayout openLayout;
    public ImageView openImage;
    public RelativeLayout closeLayout;
    public ImageView closeImage;
    public TextView cancelText;
    public SelectListener selectListener;
    public Context context;
    /**
     * Must be non-null for the equals calls in initView; an unrecognised code leaves both check
     * images hidden.
     */
    public String value;

    public FingerBotSwitchModeDialog(@NonNull Context context, String value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    public interface SelectListener {
        void selectResult(String value);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_finger_bot_switch_mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // The click bindings need the views initView looks up, so it runs first.
        initListener();
        initExtras();
    }

    private void initExtras() {

    }

    private void initListener() {
        bindOpenClick();
        bindCloseClick();
        bindCancelClick();
    }

    private void initView() {
        openLayout = findViewById(R.id.layout_open);
        openImage = findViewById(R.id.image_open);
        closeLayout = findViewById(R.id.layout_close);
        closeImage = findViewById(R.id.image_close);
        cancelText = findViewById(R.id.tv_cancel);

        // Value "0" shows only openImage; value "1" shows only closeImage.
        openImage.setVisibility(value.equals("0") ? VISIBLE : GONE);
        closeImage.setVisibility(value.equals("1") ? VISIBLE : GONE);
    }

    private void bindOpenClick() {
        RxView.clicks(openLayout)
                .subscribe(o -> {
                    if (selectListener != null) {
                        // The listener receives "0" before the popup dismisses; without a listener
                        // only the dismissal happens.
                        selectListener.selectResult("0");
                    }
                    this.smartDismiss();
                });
    }

    private void bindCloseClick() {
        RxView.clicks(closeLayout)
                .subscribe(o -> {
                    if (selectListener != null) {
                        // Sends "1" for the close row, then dismisses.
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
        // Taps read this field when they happen, so it may be set before or after showing.
        this.selectListener = selectListener;
    }
}

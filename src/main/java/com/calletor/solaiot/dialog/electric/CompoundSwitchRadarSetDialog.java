/*
 * Bottom-sheet picker for a radar setting held as a string code: "1" radar on, "0" radar off, "2"
 * screen always on. The constructor's code chooses the visible check image; tapping a row reports
 * that row's code to the listener and dismisses, and cancel dismisses without a callback.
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

public class CompoundSwitchRadarSetDialog extends BottomPopupView {
    public RelativeLayout radarOnLayout;
    public ImageView radarOnImage;
    public RelativeLayout radarOffLayout;
    public ImageView radarOffImage;
    public RelativeLayout screenAlwaysOnLayout;
    public ImageView screenAlwaysOnImage;
    public TextView cancelText;
    public SelectListener selectListener;
    public Context context;
    /**
     * Must be non-null because initView calls equals on it; an unknown code leaves every check
     * image hidden.
     */
    public String value;

    public CompoundSwitchRadarSetDialog(@NonNull Context context, String value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    public interface SelectListener {
        void selectResult(String value);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_compound_switch_radar_set;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be looked up before initListener binds clicks to them.
        initView();
        initListener();
        initExtras();
    }

    private void initExtras() {

    }

    private void initListener() {
        bindRadarOnClick();
        bindRadarOffClick();
        bindScreenAlwaysOnClick();
        bindCancelClick();
    }

    private void initView() {
        radarOnLayout = findViewById(R.id.layout_radar_turned_on);
        radarOnImage = findViewById(R.id.image_radar_turned_on);
        radarOffLayout = findViewById(R.id.layout_radar_off);
        radarOffImage = findViewById(R.id.image_radar_off);
        screenAlwaysOnLayout = findViewById(R.id.layout_screen_always_on);
        screenAlwaysOnImage = findViewById(R.id.image_screen_always_on);
        cancelText = findViewById(R.id.tv_cancel);

        // The codes do not follow row order: the first row is "1" and the second "0", so value "0"
        // shows only radarOffImage.
        radarOnImage.setVisibility(value.equals("1") ? VISIBLE : GONE);
        radarOffImage.setVisibility(value.equals("0") ? VISIBLE : GONE);
        screenAlwaysOnImage.setVisibility(value.equals("2") ? VISIBLE : GONE);
    }

    public final void bindRadarOnClick() {
        RxView.clicks(radarOnLayout)
                .subscribe(o -> {
                    // Reports "1" for the radar-on row, before the popup dismisses.
                    if (selectListener != null) {
                        selectListener.selectResult("1");
                    }
                    this.smartDismiss();
                });
    }

    public final void bindRadarOffClick() {
        RxView.clicks(radarOffLayout)
                .subscribe(o -> {
                    // Reports "0" for the radar-off row.
                    if (selectListener != null) {
                        selectListener.selectResult("0");
                    }
                    this.smartDismiss();
                });
    }

    public final void bindScreenAlwaysOnClick() {
        RxView.clicks(screenAlwaysOnLayout)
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
        // Read when a row is tapped, so it can be assigned after the popup is shown.
        this.selectListener = selectListener;
    }
}

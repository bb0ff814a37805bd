/*
 * Center popup that shows one sensor alarm and closes from its close icon. The constructor stores
 * the alarm strings. onCreate looks up the views, binds the see and close clicks, and then writes
 * the texts. sensorType chooses the alarm title and status labels, the device name and time are
 * shown as given, and the family name comes from the application's account family data at show
 * time.
 */
package com.calletor.solaiot.dialog.electric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.concurrent.TimeUnit;

public class SensorAlarmDialog extends CenterPopupView {
    public Context context;

    public TextView eventTypeNameView;
    public TextView deviceNameView;
    public TextView eventTypeView;
    public TextView familyNameView;
    public TextView occurrenceTimeView;
    public Button seeButton;
    public ImageView closeIcon;

    public String alarmSource;
    /**
     * Compared with exact strings in loadDefaultViewValue. It must be non-null, because a switch
     * on a null String throws NullPointerException.
     */
    public String sensorType;
    public String deviceName;
    public String extraInfoA;
    public String extraInfoB;
    /**
     * Shown as given, with no parsing or formatting here.
     */
    public String occurrenceTime;

    /**
     * Only stores the strings, because the views are looked up later in onCreate.
     */
    public SensorAlarmDialog(@NonNull Context context, String alarmSource, String sensorType, String deviceName, String extraInfoA, String extraInfoB, String occurrenceTime) {
        super(context);
        this.context = context;
        this.alarmSource = alarmSource;
        this.sensorType = sensorType;
        this.deviceName = deviceName;
        this.extraInfoA = extraInfoA;
        this.extraInfoB = extraInfoB;
        this.occurrenceTime = occurrenceTime;
    }

    /**
     * 初始化布局文件
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sensor_alarm;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化视图
        initView();

        // 初始化监听器
        initListener();

        // 加载扩展数据
        loadDefaultViewValue();
    }



    private void initView() {
        this.eventTypeNameView = findViewById(R.id.tv_event_type_name);
        this.deviceNameView = findViewById(R.id.tv_device_name);
        this.eventTypeView = findViewById(R.id.tv_event_type);
        this.familyNameView = findViewById(R.id.tv_family_name);
        this.occurrenceTimeView = findViewById(R.id.tv_occurrence_time);
        this.seeButton = findViewById(R.id.btn_see);
        this.closeIcon = findViewById(R.id.image_close);
    }

    private void loadDefaultViewValue() {
        switch (this.sensorType){
            // The matches are case-sensitive, and "FlameSensor" gets the gas alarm strings. Any
            // other type leaves the title and status labels as the layout sets them.
            case "FlameSensor":
                this.eventTypeNameView.setText(this.context.getString(R.string.gas_alarm));
                this.eventTypeView.setText(this.context.getString(R.string.gas_detection_status));
                break;
            case "SmokeDetector":
                this.eventTypeNameView.setText(this.context.getString(R.string.smoke_alarm));
                this.eventTypeView.setText(this.context.getString(R.string.smoke_detection_status));
                break;
            case "Waterdetector":
                this.eventTypeNameView.setText(this.context.getString(R.string.water_immersion_alarm));
                this.eventTypeView.setText(this.context.getString(R.string.water_immersion_detection_status));
                break;
        }
        this.deviceNameView.setText(this.deviceName);
        // Read from the MyApplication singleton when the dialog is created, so an account family
        // bean must already be set; if it is null, this line throws.
        this.familyNameView.setText(MyApplication.getInstance().getAccountFamilyBean().getCommonName());
        this.occurrenceTimeView.setText(this.occurrenceTime);
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        // 绑定see点击
        bindSeeClick();

        // 绑定关闭点击
        bindCloseClick();
    }

    @SuppressLint("CheckResult")
    public final void bindSeeClick() {
        // Taps are throttled to the first in each one-second window.
        RxView.clicks(this.seeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> {

                });
    }

    @SuppressLint("CheckResult")
    public final void bindCloseClick() {
        // Closing uses dismiss() after the same one-second throttle, and reports nothing to the
        // caller.
        RxView.clicks(this.closeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((a) -> dismiss());
    }
}

/*
 * Shows a bottom popup of four choices for the kind of linkage action to run, and reports the
 * chosen one to the caller as an integer code. The caller builds the popup, registers a Select
 * callback with setSelect, and shows it. onCreate then finds the four layouts and subscribes one
 * throttled click stream to each. Each click passes its code (1, 2, 3 or 5) to the callback, if
 * one is set, and then closes the popup.
 */
package com.calletor.solaiot.dialog.linkage;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @Description：联动执行类型弹窗
 */
public class LinkageExecuteTypePopupWindow extends BottomPopupView {
    /* 手机布局 */
    public LinearLayout mobilePhoneLayout;
    /* 电器布局 */
    public LinearLayout electricLayout;
    /* 场景布局 */
    public LinearLayout sceneLayout;
    /* 设备组布局 */
    public LinearLayout groupControlGroupLayout;
    /* 上下文 */
    public Context context;
    /* 选择执行类型监听（1：手机，2：电器，3：场景，5：设备组） */
    public Select selectListener;

    public LinkageExecuteTypePopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_linkage_execute_type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mobilePhoneLayout = findViewById(R.id.layout_mobile_phone);
        electricLayout = findViewById(R.id.layout_electric);
        sceneLayout = findViewById(R.id.layout_scene);
        groupControlGroupLayout = findViewById(R.id.layout_group_control_group);
        //手机
        RxView.clicks(mobilePhoneLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The callback is optional: with no listener the tap still closes the popup and
                // simply reports nothing.
                if (selectListener != null) {
                    selectListener.result(1);
                }
                // This row closes through dismiss() on the outer instance, while the other three
                // rows use smartDismiss().
                LinkageExecuteTypePopupWindow.this.dismiss();
            }
        });
        //电器模块
        RxView.clicks(electricLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectListener != null) {
                    selectListener.result(2);
                }
                smartDismiss();
            }
        });
        //选择场景
        RxView.clicks(sceneLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectListener != null) {
                    selectListener.result(3);
                }
                smartDismiss();
            }
        });
        //选择设备组（组控）
        RxView.clicks(groupControlGroupLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectListener != null) {
                    selectListener.result(5);
                }
                smartDismiss();
            }
        });
    }

    //选择回调监听事件
    public void setSelect(Select selectListener) {
        // The field is read at click time, so the callback may be set or replaced any time before
        // the user taps; passing null stops the report.
        this.selectListener = selectListener;
    }

    /**
     * Receives the chosen type code: 1 phone, 2 electric appliance, 3 scene, 5 device group; no
     * row sends 4.
     */
    public interface Select {
        void result(int type);
    }
}

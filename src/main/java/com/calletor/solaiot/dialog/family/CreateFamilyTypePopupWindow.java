/*
 * Shows an attached popup with two choices, scan and create, and hands each tap to a callback
 * supplied by the caller. onCreate first binds the two layouts from the inflated layout and then
 * subscribes to their click streams, so the views exist before the listeners attach. Callers
 * register a ScanListener or CreateListener through the setters. A tap runs the matching callback
 * if one is set, and then closes the popup either way.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.AttachPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CreateFamilyTypePopupWindow extends AttachPopupView {

    public LinearLayout scanLayout;// 扫一扫

    public LinearLayout createLayout;// 新建

    public CreateFamilyTypePopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_create_family_type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    /*-----------------------------------------Init-----------------------------------------*/
    private void initListener() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap fires the callback and the dismissal only once.
        RxView.clicks(scanLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (scanListener != null) {
                    scanListener.scan();
                }
                // Dismissal runs even when no listener is set, so a tap on either choice always
                // closes the popup.
                smartDismiss();
            }
        });
        RxView.clicks(createLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (createListener != null) {
                    createListener.create();
                }
                smartDismiss();
            }
        });
    }

    private void initView() {
        scanLayout = findViewById(R.id.layout_scan);
        createLayout = findViewById(R.id.layout_create);
    }

    /*-----------------------------------------Inner Member-----------------------------------------*/
    public interface ScanListener {
        void scan();
    }

    public ScanListener scanListener;

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public interface CreateListener {
        void create();
    }

    public CreateListener createListener;

    public void setCreateListener(CreateListener createListener) {
        this.createListener = createListener;
    }
}

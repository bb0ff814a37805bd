/*
 * Shows a bottom popup with two options, display and hide, plus a cancel entry, and reports which
 * one was picked. The type passed in decides which of the two check images is visible when the
 * popup is built. onCreate looks up the views before the click handlers are bound, because each
 * handler subscribes to a view found in that step. Tapping an option sends 1 or 2 to the optional
 * SelectListener and then dismisses; cancel only dismisses.
 */
package com.calletor.solaiot.dialog.electric;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.concurrent.TimeUnit;

/**
 * description: 智能空开按键隐藏
 */
public class SmartBreakerKeyHideDialog extends BottomPopupView {

    /**
     *  dialog 类型 1-显示  2-隐藏
     */
    public int type = 0;
    public Context context;

    /**
     * Leaves displayContent and hideContent null, so both labels keep the text from the layout.
     */
    public SmartBreakerKeyHideDialog(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    /**
     * The two labels passed here replace the layout text in initView, but only when they are
     * non-empty.
     */
    public SmartBreakerKeyHideDialog(@NonNull Context context, int type,String displayContent,String hideContent) {
        super(context);
        this.context = context;
        this.type = type;
        this.displayContent = displayContent;
        this.hideContent = hideContent;
    }

    public RelativeLayout displayLayout;
    public ImageView displayImage;
    public RelativeLayout hideLayout;
    public ImageView hideImage;
    public TextView cancelText;

    public TextView displayText;

    public TextView hideText;

    public String displayContent;

    public String hideContent;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_smart_breaker_key_hide;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
        setupExtras();
    }

    private void initView() {
        displayLayout = findViewById(R.id.layout_display);
        displayImage = findViewById(R.id.image_display);
        hideLayout = findViewById(R.id.layout_hide);
        hideImage = findViewById(R.id.image_hide);
        cancelText = findViewById(R.id.tv_cancel);
        displayText = findViewById(R.id.tv_display);
        hideText = findViewById(R.id.tv_hide);
        // Only the values 1 and 2 show an image; for example type 2 hides displayImage and shows
        // hideImage, and any other value, including the default 0, hides both.
        displayImage.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        hideImage.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // A null or empty override leaves the layout's own label in place.
        if (!TextUtils.isEmpty(displayContent)) displayText.setText(displayContent);
        if (!TextUtils.isEmpty(hideContent)) hideText.setText(hideContent);
    }

    private void setupExtras() {
    }

    private void initListener() {
        // 显示
        bindDisplayClick();
        // 隐藏
        bindHideClick();
        // 取消
        bindCancelClick();
    }

    // 显示点击
    public final void bindDisplayClick() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // double tap reports only once and dismisses only once.
        RxView.clicks(displayLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The listener runs before smartDismiss and is optional; with no listener the
                    // popup still closes.
                    if (selectListener != null) selectListener.selectResult(1);
                    smartDismiss();
                });
    }

    // 隐藏点击
    public final void bindHideClick() {
        RxView.clicks(hideLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (selectListener != null) selectListener.selectResult(2);
                    smartDismiss();
                });
    }

    // 取消
    private void bindCancelClick() {
        RxView.clicks(cancelText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> smartDismiss());
    }

    /**
     * The listener is read when a click happens, so it can be set at any time before the user
     * taps.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public SelectListener selectListener;

    public interface SelectListener {
        void selectResult(int selectResult);
    }
}

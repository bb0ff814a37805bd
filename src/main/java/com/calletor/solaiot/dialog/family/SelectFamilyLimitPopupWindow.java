/*
 * A bottom sheet that lets the user pick one of two family roles and hands the choice to a
 * callback. onCreate looks up the views in initView and then wires clicks in initListener. The two
 * role rows write selectedType and swap the check icons. The throttled confirm button passes
 * selectedType to resultCallback and closes the sheet. selectedType is the only state the click
 * handlers share, and it stays -1 until a row is tapped.
 */
package com.calletor.solaiot.dialog.family;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calletor.solaiot.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SelectFamilyLimitPopupWindow extends BottomPopupView {

    /**
     * 取消
     */
    public TextView cancelText;
    /**
     * 普通成员
     */
    public ConstraintLayout memberLayout;
    /**
     * 管理员
     */
    public ConstraintLayout adminLayout;
    /**
     * 选中框
     */
    public ImageView memberCheckbox;
    /**
     * 选中框
     */
    public ImageView adminCheckbox;
    /**
     * 按钮
     */
    public Button confirmButton;
    /**
     * 按钮文字
     */
    public String buttonText;
    /**
     * 回调结果
     */
    public SelectFamilyLimitResult resultCallback;
    /**
     * 选择结果 0：家庭成员 2：家庭管理员
     */
    public int selectedType = -1;

    public SelectFamilyLimitPopupWindow(@NonNull Context context, String buttonText) {
        super(context);
        // Only stored here; initView writes it to the button once onCreate has looked the views
        // up.
        this.buttonText = buttonText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_window_select_family_limit;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run first, because initListener attaches handlers to the fields it
        // assigns, and those fields are null before it runs.
        initView();
        initListener();
    }

    private void initListener() {

        //取消
        cancelText.setOnClickListener(v -> dismiss());

        //普通成员
        memberLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row tap only overwrites the value, so the last row tapped wins, and tapping
                // the same row twice still leaves 0.
                selectedType = 0;
                memberCheckbox.setImageResource(R.drawable.icon_check_rect);
                adminCheckbox.setImageResource(R.drawable.icon_no_check_rect);
            }
        });

        //管理员
        adminLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                memberCheckbox.setImageResource(R.drawable.icon_no_check_rect);
                adminCheckbox.setImageResource(R.drawable.icon_check_rect);
            }
        });

        //确定
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no row chosen, the tap is ignored and the sheet stays open with no
                        // message.
                        if (selectedType == -1) {
                            return;
                        }

                        if (resultCallback != null) {
                            // The callback runs before the sheet starts to close; if no callback
                            // was set, it is skipped but the sheet still closes.
                            resultCallback.result(selectedType);
                        }
                        smartDismiss();
                    }
                });
    }

    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        memberLayout = findViewById(R.id.layout_member);
        adminLayout = findViewById(R.id.layout_admin);
        memberCheckbox = findViewById(R.id.checkbox_member);
        adminCheckbox = findViewById(R.id.checkbox_admin);
        confirmButton = findViewById(R.id.button);
        confirmButton.setText(buttonText);
    }

    /**
     * 回调结果
     *
     * @param selectFamilyLimitResult
     */
    public void setSelectFamilyLimitResult(SelectFamilyLimitResult selectFamilyLimitResult) {
        this.resultCallback = selectFamilyLimitResult;
    }

    public interface SelectFamilyLimitResult {
        void result(int type);
    }
}

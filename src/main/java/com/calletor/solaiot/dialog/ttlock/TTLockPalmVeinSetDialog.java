/*
 * Shows a popup attached to an anchor view with two rows, named for reset and sensitivity. Tapping
 * either row calls its optional callback and then closes the popup. Both callbacks sit in public
 * fields and are read at tap time, so they can be set after the popup is built.
 */
package com.calletor.solaiot.dialog.ttlock;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * @description: 掌静脉设置弹窗
 */
public class TTLockPalmVeinSetDialog extends AttachPopupView {


    public RelativeLayout resetLayout,sensitivityLayout;

    //重置
    public interface ResetListener{
        void reset();
    }
    public ResetListener resetListener;
    public void setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    //灵敏度
    public interface SensitivityListener{
        void sensitivity();
    }
    public SensitivityListener sensitivityListener;
    public void setSensitivityListener(SensitivityListener sensitivityListener) {
        this.sensitivityListener = sensitivityListener;
    }

    public TTLockPalmVeinSetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tt_lock_palm_vein_set;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initView must run first, because initListener attaches handlers to the views it finds.
        // Those views come from the layout that super.onCreate builds.
        initView();
        initListener();
    }

    private void initView(){
        resetLayout = findViewById(R.id.layout_reset);
        sensitivityLayout = findViewById(R.id.layout_sensitivity);
    }


    private void initListener(){
        // The reset callback runs before the popup closes. A null listener means the tap just
        // closes the popup.
        resetLayout.setOnClickListener(view -> {
            if (resetListener != null){
                resetListener.reset();
            }
            smartDismiss();
        });

        // This follows the same pattern: call the listener if one is set, then close the popup
        // either way.
        sensitivityLayout.setOnClickListener(view -> {
            if (sensitivityListener != null) {
                sensitivityListener.sensitivity();
            }
            smartDismiss();
        });

    }

}

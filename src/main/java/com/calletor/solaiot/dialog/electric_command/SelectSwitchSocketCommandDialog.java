/*
 * Bottom sheet for choosing either the on or the off command for a switch or socket device.
 * initView shows the device name and marks the open or close image from the bean's stored setOn or
 * setOff value. The two row handlers keep at most one image selected, and a second tap on the
 * selected one clears it. save turns the selected image back into setOn or setOff on the passed
 * bean, notifies the listener if one is set and closes; with neither selected it only shows a
 * toast.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择智能开关插座命令弹框
 */
public class SelectSwitchSocketCommandDialog extends BottomPopupView {

    public Context context;
    /**
     * Edited in place by save and returned to the listener as the same object.
     */
    public final SelectElectricBean electricBean;
    public SelectCommandListener selectCommandListener;
    public TextView cancelButton;
    public TextView saveButton;
    public TextView nameView;
    public LinearLayout openLayout;
    /**
     * The selected state of these two images is the only record of the user's choice; save reads
     * it directly.
     */
    public ImageView openImage;
    public LinearLayout closeLayout;
    public ImageView closeImage;

    public SelectSwitchSocketCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_switch_socket_command;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be looked up before the handlers are attached to them.
        initView();
        initListener();
    }

    private void initView() {
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        nameView = findViewById(R.id.tv_electric_name);
        openLayout = findViewById(R.id.layout_electric_open);
        openImage = findViewById(R.id.image_electric_open);
        closeLayout = findViewById(R.id.layout_electric_close);
        closeImage = findViewById(R.id.image_electric_close);
        nameView.setText(electricBean.getElectricName());
        // Any stored value other than these two leaves both images unselected.
        if (electricBean.getInterfaceSwitch().equals("setOn")) {
            openImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("setOff")) {
            closeImage.setSelected(true);
        } else {
            openImage.setSelected(false);
            closeImage.setSelected(false);
        }
    }

    private void initListener() {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        openLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already chosen option deselects it and leaves neither chosen;
                // choosing it instead also clears the other, so both are never on together.
                if (openImage.isSelected()) {
                    openImage.setSelected(false);
                } else {
                    openImage.setSelected(true);
                    closeImage.setSelected(false);
                }
            }
        });
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the open handler with the roles of the two images swapped.
                if (closeImage.isSelected()) {
                    closeImage.setSelected(false);
                } else {
                    closeImage.setSelected(true);
                    openImage.setSelected(false);
                }
            }
        });
    }

    private void save() {
        // Without a choice the bean keeps its earlier command, so an empty command cannot be saved
        // from this sheet.
        if (openImage.isSelected() || closeImage.isSelected()) {
            // Open is checked first, but the handlers never leave both selected, so the order does
            // not change the outcome.
            if (openImage.isSelected()) {
                electricBean.setInterfaceSwitch("setOn");
            } else if (closeImage.isSelected()) {
                electricBean.setInterfaceSwitch("setOff");
            }
            // The listener is optional; the bean already holds the new command either way.
            if (selectCommandListener != null) {
                selectCommandListener.select(electricBean);
            }
            dismiss();
        } else {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * save reads this field at click time, so it only needs to be set before the user presses
     * save.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

}

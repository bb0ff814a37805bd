/*
 * Bottom-sheet popup for choosing an all-on or all-off command for a group controller, storing the
 * result in the SelectElectricBean passed in. After the layout is inflated, onCreate fills the
 * view fields, shows the group controller name and marks the image that matches the bean's current
 * interfaceSwitch. The two row handlers keep at most one of the two images selected. save turns
 * the selected image into a command string on the bean, passes the bean to the listener if one is
 * set and dismisses the popup.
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
 * 群控指令弹窗
 */
public class SelectGroupControlCommandDialog extends BottomPopupView {
    /**
     * Used by save to show the hint Toast and read its text.
     */
    public Context context;

    //群控名称Text
    public TextView groupControlNameText;
    //全开指令区域Layout
    public LinearLayout allOpenLayout;
    //全关指令区域Layout
    public LinearLayout allCloseLayout;
    //取消Text
    public TextView cancelText;
    //确定Text
    public TextView saveText;

    //全开Image
    public ImageView allOpenImage;
    //全关Image
    public ImageView allCloseImage;


    //选择指令Listener
    public SelectCommandListener listener;
    //已选择的指令
    public final SelectElectricBean electricBean;

    /**
     * save updates this exact bean object, so the caller sees the new command even when no
     * listener is set.
     */
    public SelectGroupControlCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_group_control_command;
    }

    @Override
    public int getPopupHeight() {
        // The popup is 400 dp tall, converted to pixels.
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        // The order matters: super.onCreate inflates the layout, initView looks the views up in
        // it, and initListener needs the views initView found.
        super.onCreate();
        initView();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);
        groupControlNameText = findViewById(R.id.tv_group_control_name);
        allOpenLayout = findViewById(R.id.layout_all_open);
        allOpenImage = findViewById(R.id.image_all_open);
        allCloseLayout = findViewById(R.id.layout_all_close);
        allCloseImage = findViewById(R.id.image_all_close);

        groupControlNameText.setText(electricBean.getGroupControllerName());

        // An unset or unrelated command string selects neither image.
        if (electricBean.getInterfaceSwitch().equals("setGroupDeviceOn")) {
            allOpenImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("setGroupDeviceOff")) {
            allCloseImage.setSelected(true);
        } else {
            allOpenImage.setSelected(false);
            allCloseImage.setSelected(false);
        }
    }

    /**
     * 初始化所需要的事件监听
     */
    private void initListener() {
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // This acts as a toggle. A second tap on a selected row clears it, and selecting one row
        // clears the other, so both can be off but never both on.
        allOpenLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allOpenImage.isSelected()) {
                    allOpenImage.setSelected(false);
                } else {
                    allOpenImage.setSelected(true);
                    allCloseImage.setSelected(false);
                }
            }
        });

        // This mirrors the all-on handler with the roles swapped: selecting all-off clears all-on.
        allCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCloseImage.isSelected()) {
                    allCloseImage.setSelected(false);
                } else {
                    allCloseImage.setSelected(true);
                    allOpenImage.setSelected(false);
                }
            }
        });

    }

    private void save() {
        // If nothing is chosen, the bean keeps its old value, the popup stays open and the user is
        // asked to pick a command.
        if (!allOpenImage.isSelected() && !allCloseImage.isSelected() ) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }

        // The selected image decides the stored string: all-on gives setGroupDeviceOn and all-off
        // gives setGroupDeviceOff.
        if (allOpenImage.isSelected()) {
            electricBean.setInterfaceSwitch("setGroupDeviceOn");
        } else if (allCloseImage.isSelected()) {
            electricBean.setInterfaceSwitch("setGroupDeviceOff");
        }

        if (listener != null) {
            listener.select(electricBean);
        }
        dismiss();


    }

    /**
     * Replaces any earlier listener. Only the listener set when confirm is tapped receives the
     * bean.
     */
    public void setSelectCommandListener(SelectCommandListener listener) {
        this.listener = listener;
    }

}

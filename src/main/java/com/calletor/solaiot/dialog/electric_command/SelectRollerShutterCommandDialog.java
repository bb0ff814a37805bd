/*
 * Shows a bottom popup for choosing one of three roller shutter commands (rise, stop or drop) for
 * a single electric bean. initView shows the bean's name and preselects the image that matches its
 * stored interface switch, and initListener wires the taps. Save writes the chosen command string
 * back onto the same bean, passes it to the listener and closes the popup.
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
 * 窗帘电器命令对话框
 */
public class SelectRollerShutterCommandDialog extends BottomPopupView {

    public Context context;
    /**
     * Edited in place by save(); unlike the multi-lamp dialog, only the bean's own interface
     * switch is written, not a sub list.
     */
    public SelectElectricBean electricBean;
    public TextView cancelText, saveText;
    public TextView electricNameText;
    public LinearLayout riseLayout, stopLayout, dropLayout;
    public ImageView riseImage, stopImage, dropImage; //Command selection


    public SelectCommandListener selectCommandListener;

    public SelectRollerShutterCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_roller_shutter_command;
    }

    /**
     * Views must be looked up in initView before initListener attaches click handlers to them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        // Cancel closes the popup without writing anything to the bean.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // The three images act as a radio group that may also be empty: tapping the selected one
        // clears it, and tapping another selects it and clears the other two, so at most one
        // command is selected at any time.
        riseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (riseImage.isSelected()) {
                    riseImage.setSelected(false);
                } else {
                    riseImage.setSelected(true);
                    stopImage.setSelected(false);
                    dropImage.setSelected(false);
                }
            }
        });
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stopImage.isSelected()) {
                    stopImage.setSelected(false);
                } else {
                    riseImage.setSelected(false);
                    stopImage.setSelected(true);
                    dropImage.setSelected(false);
                }
            }
        });
        dropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropImage.isSelected()) {
                    dropImage.setSelected(false);
                } else {
                    riseImage.setSelected(false);
                    stopImage.setSelected(false);
                    dropImage.setSelected(true);
                }
            }
        });
    }

    private void initView() {
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);
        electricNameText = findViewById(R.id.tv_electric_name);
        riseLayout = findViewById(R.id.layout_electric_rise);
        riseImage = findViewById(R.id.image_electric_rise);
        stopLayout = findViewById(R.id.layout_electric_stop);
        stopImage = findViewById(R.id.image_electric_stop);
        dropLayout = findViewById(R.id.layout_electric_drop);
        dropImage = findViewById(R.id.image_electric_drop);

        electricNameText.setText(electricBean.getElectricName());
        // The stored values rise, stopRun and drop map to the three images; any other value, such
        // as an empty string, takes the last branch, which clears rise and drop.
        if (electricBean.getInterfaceSwitch().equals("rise")) {
            riseImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("stopRun")) {
            stopImage.setSelected(true);
        } else if (electricBean.getInterfaceSwitch().equals("drop")) {
            dropImage.setSelected(true);
        } else {
            riseImage.setSelected(false);
            dropImage.setSelected(false);
        }
    }

    /**
     * Save selected command
     */
    private void save() {
        // With nothing selected, the save is refused with a toast and the popup stays open.
        // Because the listeners keep at most one image selected, exactly one branch below applies,
        // writing rise, drop or stopRun, the same strings initView reads back.
        if (!dropImage.isSelected() && !riseImage.isSelected() && !stopImage.isSelected()) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }
        if (riseImage.isSelected()) {
            electricBean.setInterfaceSwitch("rise");
        } else if (dropImage.isSelected()) {
            electricBean.setInterfaceSwitch("drop");
        } else if (stopImage.isSelected()) {
            electricBean.setInterfaceSwitch("stopRun");
        }
        // The listener receives the updated bean; the popup closes even when no listener is set.
        if (selectCommandListener != null) {
            selectCommandListener.select(electricBean);
        }
        dismiss();
    }

    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }
}

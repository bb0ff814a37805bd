/*
 * Bottom popup, 400 dp tall, for choosing an on or off command for an alarm device described by a
 * SelectElectricBean. initView marks one of two toggles from the bean's current interface switch.
 * The two row listeners keep at most one toggle selected. save() writes "setOn" or "setOff" back
 * into the bean's interface switch and passes the bean to the listener; no JSON is built here.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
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

public class SelectAlarmCommandDialog extends BottomPopupView {

    public Context context;
    public TextView cancelButton, saveButton;
    public TextView electricNameText;
    public LinearLayout openLayout;
    public ImageView openImage;
    public LinearLayout closeLayout;
    public ImageView closeImage;
    public SelectCommandListener selectCommandListener;
    public SelectElectricBean electricBean;

    public SelectAlarmCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context=context;
        this.electricBean=electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_alarm_command;
    }

    @Override
    public int getPopupHeight() {
        return SizeUtils.dp2px(400);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        saveButton = (TextView) findViewById(R.id.tv_save);
        electricNameText = (TextView) findViewById(R.id.tv_electric_name);

        openLayout = (LinearLayout) findViewById(R.id.layout_open);
        openImage = (ImageView) findViewById(R.id.image_open);

        closeLayout = (LinearLayout) findViewById(R.id.layout_close);
        closeImage = (ImageView) findViewById(R.id.image_close);

        electricNameText.setText(electricBean.getElectricName());
        // Any interface switch other than setOn or setOff starts with neither toggle selected, and
        // save() rejects that until the user picks one.
        if (electricBean.getInterfaceSwitch().equals("setOn")){
            openImage.setSelected(true);
        }else if (electricBean.getInterfaceSwitch().equals("setOff")){
            closeImage.setSelected(true);
        }else {
            openImage.setSelected(false);
            closeImage.setSelected(false);
        }
    }

    private void initListener() {
        cancelButton.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(v -> save());
        // Tapping a selected row deselects it, and tapping an unselected row selects it and clears
        // the other. So both can be off, but never both on.
        openLayout.setOnClickListener(v -> {
            if (openImage.isSelected()){
                openImage.setSelected(false);
            }else {
                openImage.setSelected(true);
                closeImage.setSelected(false);
            }
        });
        closeLayout.setOnClickListener(v -> {
            if (closeImage.isSelected()){
                closeImage.setSelected(false);
            }else {
                closeImage.setSelected(true);
                openImage.setSelected(false);
            }
        });
    }

    private void save() {
        // With nothing selected, a toast is shown and the dialog stays open with the bean
        // unchanged.
        if (!openImage.isSelected()&&!closeImage.isSelected()){
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }
        // Open is checked first, although the row listeners already keep the two toggles from both
        // being selected.
        if (openImage.isSelected()){
            electricBean.setInterfaceSwitch("setOn");
        }else if (closeImage.isSelected()){
            electricBean.setInterfaceSwitch("setOff");
        }
        if (selectCommandListener != null) {
            selectCommandListener.select(electricBean);
        }
        dismiss();
    }

    /*
    ---------------------------------------------外露的方法---------------------------------------------
     */

    /**
     * 设置选择完成后的监听
     */
    public void setSelectCommandListener(SelectCommandListener listener) {
        // A later call replaces the earlier listener. With none set, save still changes the bean
        // and closes.
        selectCommandListener = listener;
    }
}

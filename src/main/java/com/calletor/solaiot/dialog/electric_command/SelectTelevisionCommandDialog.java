/*
 * Bottom sheet offering a single power command for a television entry. The power image starts
 * selected when the bean already holds wifiRemoteControlbyCmd, and each tap on its row toggles it.
 * When power is selected, save sets that command on the bean and stores a JSON string with the
 * parent electric id, this electric id, category 2 and the Power key, then notifies the listener
 * and closes.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择电视命令弹框
 */
public class SelectTelevisionCommandDialog extends BottomPopupView {

    public Context context;
    public SelectCommandListener selectCommandListener;
    public SelectElectricBean electricBean;
    public TextView cancelButton;
    public TextView saveButton;
    public LinearLayout powerLayout;
    public ImageView powerImage;
    /**
     * Key value written into the command JSON under key.
     */
    public static final String POWER = "Power";

    public SelectTelevisionCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_television_command;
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
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        TextView electricName = findViewById(R.id.tv_electric_name);
        powerLayout = findViewById(R.id.layout_power_supply);
        powerImage = findViewById(R.id.image_power_supply);
        electricName.setText(electricBean.getElectricName());
        // Only this exact stored command opens with power selected; any other value opens with it
        // cleared.
        powerImage.setSelected(electricBean.getInterfaceSwitch().equals("wifiRemoteControlbyCmd"));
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
        powerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain toggle; the choice is only applied when save runs.
                powerImage.setSelected(!powerImage.isSelected());
            }
        });
    }

    private void save() {
        try {
            if (powerImage.isSelected()) {
                electricBean.setInterfaceSwitch("wifiRemoteControlbyCmd");
                // Example: a parent electric id of 7 and an electric id of 12 give infrared_id 7,
                // remote_id 12, category_id 2 and key Power in the stored string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("infrared_id", electricBean.getParentElectricId());
                jsonObject.put("remote_id", electricBean.getElectricId());
                jsonObject.put("category_id", 2);
                jsonObject.put("key", POWER);
                electricBean.setJson(jsonObject.toString());
                if (selectCommandListener != null) {
                    selectCommandListener.select(electricBean);
                }
                dismiss();
            } else {
                Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * save reads this field when the save button is pressed, so it can be set any time before
     * that.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }

}

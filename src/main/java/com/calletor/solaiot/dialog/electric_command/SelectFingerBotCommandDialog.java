/*
 * Presents a bottom sheet where the user chooses an on or off command and stores it in the bean's
 * interface switch as "setOn" or "setOff". initView preselects the marker that matches the current
 * switch. The click handlers make the two markers mutually exclusive while allowing both to be
 * cleared. save requires one marker, writes the switch only, passes the same bean to the listener
 * if one is set, and dismisses the sheet.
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

public class SelectFingerBotCommandDialog extends BottomPopupView {
    public Context context;
    public TextView cancelButton;
    public TextView saveButton;
    public TextView electricNameView;

    public LinearLayout electricOpenLayout;
    public ImageView electricOpenImage;
    public LinearLayout electricCloseLayout;
    public ImageView electricCloseImage;

    public final SelectElectricBean electricBean;
    public SelectCommandListener commandListener;

    public SelectFingerBotCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_finger_bot_command;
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
        electricNameView = findViewById(R.id.tv_electric_name);

        electricOpenLayout = findViewById(R.id.layout_electric_open);
        electricOpenImage = findViewById(R.id.image_electric_open);
        electricCloseLayout = findViewById(R.id.layout_electric_close);
        electricCloseImage = findViewById(R.id.image_electric_close);

        electricNameView.setText(electricBean.getElectricName());

        // Any switch other than the two recognized names opens with both markers cleared.
        if (electricBean.getInterfaceSwitch().equals("setOn")){
            electricOpenImage.setSelected(true);
        }else if (electricBean.getInterfaceSwitch().equals("setOff")){
            electricCloseImage.setSelected(true);
        }else {
            electricOpenImage.setSelected(false);
            electricCloseImage.setSelected(false);
        }
    }

    private void initListener() {
        cancelButton.setOnClickListener(view -> dismiss());

        saveButton.setOnClickListener(view -> save());

        // Selecting open clears close. Deselecting it leaves nothing selected.
        electricOpenLayout.setOnClickListener(view -> {
            if (electricOpenImage.isSelected()) {
                electricOpenImage.setSelected(false);
            } else {
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }
        });

        // This mirrors the open handler, so at most one marker is selected at a time.
        electricCloseLayout.setOnClickListener(view -> {
            if (electricCloseImage.isSelected()) {
                electricCloseImage.setSelected(false);
            } else {
                electricCloseImage.setSelected(true);
                electricOpenImage.setSelected(false);
            }
        });
    }

    private void save() {
        // Saving without a choice shows a toast and keeps the sheet open.
        if (!electricOpenImage.isSelected() && !electricCloseImage.isSelected()) {
            Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the switch is written; the bean's JSON is left untouched.
        if (electricOpenImage.isSelected()){
            electricBean.setInterfaceSwitch("setOn");
        }else if (electricCloseImage.isSelected()){
            electricBean.setInterfaceSwitch("setOff");
        }

        // The bean is updated whether or not a listener is set.
        if (commandListener != null) {
            commandListener.select(electricBean);
        }
        dismiss();
    }

    /**
     * Call this before the user can save to receive the updated bean; without it, save only
     * changes the bean and closes the sheet.
     */
    public void setSelectCommandListener(SelectCommandListener commandListener){
        this.commandListener = commandListener;
    }
}

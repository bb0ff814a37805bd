/*
 * Presents a bottom sheet where the user picks power on or off for a device driven by a
 * remote-control command, and stores the choice in the given bean. initView preselects a marker
 * only when the bean already holds this command type with a known key. The click handlers keep the
 * two markers mutually exclusive, though both can be cleared. save always writes the command
 * switch and a new JSON holding the remote ids, a fixed category and the chosen key, then notifies
 * the listener and dismisses the sheet.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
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

public class SelectElectricFanCommandDialog extends BottomPopupView {
    public Context context;
    public TextView cancelButton;
    public TextView saveButton;

    public LinearLayout electricOpenLayout;
    public ImageView electricOpenImage;
    public LinearLayout electricCloseLayout;
    public ImageView electricCloseImage;

    /**
     * These key values are written by save and matched by initView to restore the selection.
     */
    public static final String POWER_ON = "PowerOn";
    public static final String POWER_OFF = "PowerOff";

    public SelectElectricBean electricBean;
    public SelectCommandListener commandListener;

    public SelectElectricFanCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_electric_fan_command;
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
        TextView electricNameView = findViewById(R.id.tv_electric_name);

        electricOpenLayout = findViewById(R.id.layout_electric_open);
        electricOpenImage = findViewById(R.id.image_electric_open);
        electricCloseLayout = findViewById(R.id.layout_electric_close);
        electricCloseImage = findViewById(R.id.image_electric_close);

        electricNameView.setText(electricBean.getElectricName());

        try {
            // A bean holding any other switch, or an empty JSON, opens with nothing selected.
            if (electricBean.getInterfaceSwitch().equals("wifiRemoteControlbyCmd")) {
                if (!TextUtils.isEmpty(electricBean.getJson())) {
                    JSONObject jsonObject = new JSONObject(electricBean.getJson());
                    // optString returns an empty string when the key is missing, which falls
                    // through to the branch that clears both markers.
                    String key = jsonObject.optString("key");

                    if (key.equals(POWER_OFF)) {
                        electricCloseImage.setSelected(true);
                    } else if (key.equals(POWER_ON)) {
                        electricOpenImage.setSelected(true);
                    } else {
                        electricCloseImage.setSelected(false);
                        electricOpenImage.setSelected(false);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the sheet opens with nothing selected.
            e.printStackTrace();
        }

    }

    private void initListener() {
        cancelButton.setOnClickListener(view -> dismiss());

        saveButton.setOnClickListener(view -> save());

        // Selecting one marker clears the other; tapping a selected marker clears it.
        electricOpenLayout.setOnClickListener(view -> {
            if (electricOpenImage.isSelected()) {
                electricOpenImage.setSelected(false);
            } else {
                electricOpenImage.setSelected(true);
                electricCloseImage.setSelected(false);
            }
        });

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
        try {
            // Saving without a choice shows a toast and keeps the sheet open.
            if (!electricOpenImage.isSelected() && !electricCloseImage.isSelected()) {
                Toast.makeText(context, context.getString(R.string.select_at_least_one_command), Toast.LENGTH_SHORT).show();
                return;
            }

            // This overwrites whatever switch the bean held before.
            electricBean.setInterfaceSwitch("wifiRemoteControlbyCmd");

            JSONObject jsonObject = new JSONObject();
            // infrared_id comes from the parent electric id and remote_id from the bean's own id,
            // so both must already be set on the bean.
            jsonObject.put("infrared_id", electricBean.getParentElectricId());
            jsonObject.put("remote_id", electricBean.getElectricId());
            jsonObject.put("category_id", 8);


            if (electricOpenImage.isSelected()) {
                jsonObject.put("key", POWER_ON);
            } else if (electricCloseImage.isSelected()) {
                jsonObject.put("key", POWER_OFF);
            }

            // Replaces the previous JSON entirely rather than merging into it.
            electricBean.setJson(jsonObject.toString());

            // The listener is optional; the bean is already updated and the sheet closes either
            // way.
            if (commandListener != null) {
                commandListener.select(electricBean);
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSelectCommandListener(SelectCommandListener commandListener) {
        this.commandListener = commandListener;
    }
}

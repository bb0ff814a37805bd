/*
 * Builds a full-screen dialog for one air conditioner's power, target temperature, mode and wind
 * speed, and turns the choices into a JSON command stored on the device bean. onCreate reads any
 * earlier command from the bean's JSON into four int fields, binds the views, shows the current
 * state and attaches click handlers. Each row opens a CommonOptionPickerDialog through XPopup, and
 * the picker writes the chosen code back into the matching field. Save builds the command JSON
 * from those fields, sets the interface switch by device type, stores the JSON on the bean,
 * notifies the listener and closes the dialog.
 */
package com.calletor.solaiot.dialog.electric_command.air_condition_controller.single_control;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.dialog.base.CommonOptionPickerDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four int fields are the dialog's only state, and they are shared by the display methods, the
 * pickers and save; the TextViews only mirror them.
 */
public class SelectAirConditionSingleControlCommandDialog extends FullScreenPopupView {
    public int powerStatus = 0;//电器状态 0-关 1-开
    /**
     * -1 means not chosen; showTemp and save treat anything outside 16 to 30 as unset, so -1 is
     * never shown or sent.
     */
    public int configTemp = -1;//目标温度
    /**
     * -1 means not chosen; save leaves mode out of the command while it is -1.
     */
    public int airMode = -1;//空调模式
    /**
     * -1 means not chosen; save leaves wind speed out of the command while it is -1.
     */
    public int windSpeed = -1;//风速
    public TextView cancelButton, saveButton;
    public TextView powerText, tempText, modeText, windText;
    public RelativeLayout powerLayout, tempLayout, modeLayout, windLayout;
    /**
     * Display strings that feed the pickers; each picker maps a chosen position back to a code by
     * comparing the string, so their order only sets the order shown.
     */
    public List<String> powerOptions, tempOptions, modeOptions, windOptions;
    /**
     * Supplies the saved JSON and the device id, parent id, name and type, and receives the new
     * JSON and interface switch on save.
     */
    public SelectElectricBean electricBean;
    public Context context;
    /**
     * May be null, in which case save still updates the bean and closes without notifying anyone.
     */
    public SelectCommandListener selectCommandListener;

    public SelectAirConditionSingleControlCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context = context;
        this.electricBean = electricBean;
    }

    /**
     * Turning power off blanks the three texts but keeps the field values, so switching back on
     * redisplays the earlier temperature, mode and wind.
     */
    private void showPowerState(int status) {
        if (status == 1) {
            powerText.setText(getContext().getString(R.string.air_power_on));
            // When a value is unset (-1), these helpers leave their text as it was, which is blank
            // after an earlier switch-off.
            showTemp(configTemp);
            showMode(airMode);
            showWind(windSpeed);
        } else if (status == 0) {
            powerText.setText(getContext().getString(R.string.air_power_off));
            modeText.setText("");
            tempText.setText("");
            windText.setText("");
        }
    }

    /**
     * Shows only values from 16 to 30, the same range the temperature picker offers and save
     * accepts.
     */
    private void showTemp(int temp) {
        if (16 <= temp && temp <= 30) {
            tempText.setText(String.valueOf(temp));
        }
    }

    /**
     * Codes that match none of the constants leave the mode text unchanged.
     */
    private void showMode(int mode) {
        if (mode == AppConstants.AirConditionController.MODE_AUTOMATIC) {
            modeText.setText(getContext().getString(R.string.air_mode_automatic));
        } else if (mode == AppConstants.AirConditionController.MODE_COLD) {
            modeText.setText(getContext().getString(R.string.air_mode_cold));
        } else if (mode == AppConstants.AirConditionController.MODE_HEAT) {
            modeText.setText(getContext().getString(R.string.air_mode_heat));
        } else if (mode == AppConstants.AirConditionController.MODE_BLOW) {
            modeText.setText(getContext().getString(R.string.air_mode_blow));
        } else if (mode == AppConstants.AirConditionController.MODE_XERANSIS) {
            modeText.setText(getContext().getString(R.string.air_mode_xeransis));
        } else if (mode == AppConstants.AirConditionController.MODE_REFRESHING) {
            modeText.setText(getContext().getString(R.string.air_mode_refreshing));
        } else if (mode == AppConstants.AirConditionController.MODE_SLEEP) {
            modeText.setText(getContext().getString(R.string.air_mode_sleep));
        } else if (mode == AppConstants.AirConditionController.MODE_AUTO_XERANSIS) {
            modeText.setText(getContext().getString(R.string.air_mode_auto_xeransis));
        } else if (mode == AppConstants.AirConditionController.MODE_FLOOR_HEAT) {
            modeText.setText(getContext().getString(R.string.air_mode_floor_heat));
        } else if (mode == AppConstants.AirConditionController.MODE_STRONG_HEAT) {
            modeText.setText(getContext().getString(R.string.air_mode_strong_heat));
        }
    }

    /**
     * Codes that match none of the constants leave the wind text unchanged.
     */
    private void showWind(int wind) {
        if (wind == AppConstants.AirConditionController.WIND_AUTOMATIC) {
            windText.setText(getContext().getString(R.string.air_wind_automatic));
        } else if (wind == AppConstants.AirConditionController.WIND_HIGH) {
            windText.setText(getContext().getString(R.string.air_wind_high));
        } else if (wind == AppConstants.AirConditionController.WIND_MID) {
            windText.setText(getContext().getString(R.string.air_wind_mid));
        } else if (wind == AppConstants.AirConditionController.WIND_MID_HIGH) {
            windText.setText(getContext().getString(R.string.air_wind_mid_high));
        } else if (wind == AppConstants.AirConditionController.WIND_LOW) {
            windText.setText(getContext().getString(R.string.air_wind_low));
        } else if (wind == AppConstants.AirConditionController.WIND_MID_LOW) {
            windText.setText(getContext().getString(R.string.air_wind_mid_low));
        }
    }

    /**
     * Fills the picker lists and then restores the state from the bean's JSON, so reopening the
     * dialog shows the last saved command.
     */
    private void initData() {
        powerOptions = new ArrayList<>();
        powerOptions.add(getContext().getString(R.string.air_power_off));
        powerOptions.add(getContext().getString(R.string.air_power_on));
        tempOptions = new ArrayList<>();
        // 15 entries, "16" to "30"; the entry at index i stands for temperature 16 + i.
        for (int i = 16; i <= 30; i++) {
            tempOptions.add(String.valueOf(i));
        }
        modeOptions = new ArrayList<>();
        modeOptions.add(getContext().getString(R.string.air_mode_automatic));
        modeOptions.add(getContext().getString(R.string.air_mode_cold));
        modeOptions.add(getContext().getString(R.string.air_mode_heat));
        modeOptions.add(getContext().getString(R.string.air_mode_blow));
        modeOptions.add(getContext().getString(R.string.air_mode_xeransis));
        modeOptions.add(getContext().getString(R.string.air_mode_refreshing));
        modeOptions.add(getContext().getString(R.string.air_mode_sleep));
        modeOptions.add(getContext().getString(R.string.air_mode_auto_xeransis));
        modeOptions.add(getContext().getString(R.string.air_mode_floor_heat));
        modeOptions.add(getContext().getString(R.string.air_mode_strong_heat));
        windOptions = new ArrayList<>();
        windOptions.add(getContext().getString(R.string.air_wind_automatic));
        windOptions.add(getContext().getString(R.string.air_wind_high));
        windOptions.add(getContext().getString(R.string.air_wind_mid));
        windOptions.add(getContext().getString(R.string.air_wind_mid_high));
        windOptions.add(getContext().getString(R.string.air_wind_low));
        windOptions.add(getContext().getString(R.string.air_wind_mid_low));
        try {
            // With no saved JSON, or no "cmd" object in it, the fields keep their defaults: power
            // off and everything else unset.
            if (!TextUtils.isEmpty(electricBean.getJson())) {
                // If the JSON cannot be parsed, the exception skips the assignments below, so the
                // defaults stay.
                JSONObject jsonObject = new JSONObject(electricBean.getJson());
                JSONObject cmdObject = jsonObject.optJSONObject("cmd");
                if (cmdObject != null) {
                    // A missing "status" gives 0, so the device then shows as off.
                    powerStatus = cmdObject.optInt("status");
                    configTemp = cmdObject.optInt("configTemp", -1);
                    airMode = cmdObject.optInt("airMode", -1);
                    windSpeed = cmdObject.optInt("windSpeed", -1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode, temperature and wind can only be picked while power is on; otherwise a toast is shown
     * and no picker opens.
     */
    private void showModePicker() {
        if (powerStatus == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // Preselects the option whose text matches what is shown; with no match, such as a blank
        // text after power-off, the picker starts at index 0.
        int selPositon = 0;
        for (int i = 0; i < modeOptions.size(); i++) {
            if (modeOptions.get(i).equals(modeText.getText().toString())) {
                selPositon = i;
            }
        }
        CommonOptionPickerDialog dialog = new CommonOptionPickerDialog(context, selPositon, getContext().getString(R.string.mode), modeOptions);
        dialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int position) {
                // Maps the chosen string to a literal mode code rather than to a list index; for
                // example heat is stored as 8 even though it is third in the list.
                String mode = modeOptions.get(position);
                if (mode.equals(getContext().getString(R.string.air_mode_automatic))) {
                    airMode = 0;
                } else if (mode.equals(getContext().getString(R.string.air_mode_cold))) {
                    airMode = 1;
                } else if (mode.equals(getContext().getString(R.string.air_mode_heat))) {
                    airMode = 8;
                } else if (mode.equals(getContext().getString(R.string.air_mode_blow))) {
                    airMode = 4;
                } else if (mode.equals(getContext().getString(R.string.air_mode_xeransis))) {
                    airMode = 2;
                } else if (mode.equals(getContext().getString(R.string.air_mode_refreshing))) {
                    airMode = 3;
                } else if (mode.equals(getContext().getString(R.string.air_mode_sleep))) {
                    airMode = 6;
                } else if (mode.equals(getContext().getString(R.string.air_mode_auto_xeransis))) {
                    airMode = 5;
                } else if (mode.equals(getContext().getString(R.string.air_mode_floor_heat))) {
                    airMode = 9;
                } else if (mode.equals(getContext().getString(R.string.air_mode_strong_heat))) {
                    airMode = 10;
                }
                // Redraws the mode text from the stored code, so the display follows the field
                // rather than the picked string.
                showMode(airMode);
            }
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Always available, even while off, because turning power on is what unlocks the other
     * pickers.
     */
    private void showPowerPicker() {
        int selPositon = 0;
        for (int i = 0; i < powerOptions.size(); i++) {
            if (powerOptions.get(i).equals(powerText.getText().toString())) {
                selPositon = i;
            }
        }
        CommonOptionPickerDialog dialog = new CommonOptionPickerDialog(context, selPositon, getContext().getString(R.string.electric_switch), powerOptions);
        dialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int position) {
                String statement = powerOptions.get(position);
                if (statement.equals(getContext().getString(R.string.air_power_off))) {
                    powerStatus = 0;
                } else if (statement.equals(getContext().getString(R.string.air_power_on))) {
                    powerStatus = 1;
                }
                // Redraws all four rows, since the power state decides whether the other values
                // are shown or blanked.
                showPowerState(powerStatus);
            }
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Same power-on check as the mode picker.
     */
    private void showTempPicker() {
        if (powerStatus == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // Preselection goes by text; for example a shown "24" gives index 8, and a blank text
        // gives index 0, which is 16.
        int selPositon = 0;
        for (int i = 0; i < tempOptions.size(); i++) {
            if (tempOptions.get(i).equals(tempText.getText().toString())) {
                selPositon = i;
            }
        }
        CommonOptionPickerDialog dialog = new CommonOptionPickerDialog(context, selPositon, getContext().getString(R.string.temp), tempOptions);
        dialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int position) {
                // The entries are the digits written by initData, so parsing cannot fail.
                configTemp = Integer.parseInt(tempOptions.get(position));
                showTemp(configTemp);
            }
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Same power-on check as the mode picker.
     */
    private void showWindPicker() {
        if (powerStatus == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }
        int selPositon = 0;
        for (int i = 0; i < windOptions.size(); i++) {
            if (windOptions.get(i).equals(windText.getText().toString())) {
                selPositon = i;
            }
        }
        CommonOptionPickerDialog dialog = new CommonOptionPickerDialog(context, selPositon, getContext().getString(R.string.wind), windOptions);
        dialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int position) {
                // Unlike the mode picker, wind codes come from the AppConstants values that
                // showWind compares against.
                String wind = windOptions.get(position);
                if (wind.equals(getContext().getString(R.string.air_wind_automatic))) {
                    windSpeed = AppConstants.AirConditionController.WIND_AUTOMATIC;
                } else if (wind.equals(getContext().getString(R.string.air_wind_high))) {
                    windSpeed = AppConstants.AirConditionController.WIND_HIGH;
                } else if (wind.equals(getContext().getString(R.string.air_wind_mid))) {
                    windSpeed = AppConstants.AirConditionController.WIND_MID;
                } else if (wind.equals(getContext().getString(R.string.air_wind_mid_high))) {
                    windSpeed = AppConstants.AirConditionController.WIND_MID_HIGH;
                } else if (wind.equals(getContext().getString(R.string.air_wind_low))) {
                    windSpeed = AppConstants.AirConditionController.WIND_LOW;
                } else if (wind.equals(getContext().getString(R.string.air_wind_mid_low))) {
                    windSpeed = AppConstants.AirConditionController.WIND_MID_LOW;
                }
                showWind(windSpeed);
            }
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Must run after initView, because it attaches handlers to the views that initView looks up.
     */
    private void initListener() {
        cancelButton.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(v -> {
            save();
        });
        powerLayout.setOnClickListener(v -> showPowerPicker());
        tempLayout.setOnClickListener(v -> showTempPicker());
        modeLayout.setOnClickListener(v -> showModePicker());
        windLayout.setOnClickListener(v -> showWindPicker());
    }

    /**
     * Must run after initData, because showPowerState reads the fields restored from the saved
     * JSON.
     */
    private void initView() {
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        TextView electricNameText = findViewById(R.id.tv_electric_name);
        powerLayout = findViewById(R.id.layout_power);
        powerText = findViewById(R.id.tv_power);
        tempLayout = findViewById(R.id.layout_temp);
        tempText = findViewById(R.id.tv_temp);
        modeLayout = findViewById(R.id.layout_mode);
        modeText = findViewById(R.id.tv_mode);
        windLayout = findViewById(R.id.layout_wind);
        windText = findViewById(R.id.tv_wind);

        electricNameText.setText(electricBean.getElectricName());
        showPowerState(powerStatus);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_air_condition_single_control_command;
    }

    /**
     * The order matters: initData, then initView, then initListener, because each step needs what
     * the one before it set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initData();
        initView();
        initListener();
    }

    public void setSelectCommandListener(SelectCommandListener listener) {
        this.selectCommandListener = listener;
    }

    /**
     * Builds one command for a single address; while power is on, only values that are set are
     * included, so the command can carry fewer than four settings.
     */
    private void save() {
        try {
            JSONObject result = new JSONObject();//总json
            // Needs an account family to be present on the application instance.
            result.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());//家庭号
            result.put("masterDeviceId", electricBean.getParentElectricId());//网关号

            result.put("num", 1);//控制地址数量
            JSONArray electricArray = new JSONArray();//地址
            JSONObject electricObject = new JSONObject();
            // The id must have at least three dash-separated parts; for example "a-3-7" gives
            // outAddress "3" and innerAddress "7".
            electricObject.put("innerAddress", electricBean.getElectricId().split("-")[2]);//盒内地址
            electricObject.put("outAddress", electricBean.getElectricId().split("-")[1]);//盒外地址
            electricArray.put(electricObject);
            result.put("listAddress", electricArray);

            JSONObject cmdObject = new JSONObject();//电器命令
            JSONArray cateArray = new JSONArray();
            // "cateList" always starts with cate 1 for the switch; cates 2, 3 and 4 are added only
            // when power is on and that value is set. For example, power on with temperature 24,
            // no mode and wind set gives cates [1, 2, 4].
            if (powerStatus == 0) {
                // When power is off, only the status is sent; the stored temperature, mode and
                // wind are left out.
                cmdObject.put("status", 0);//开关状态
                JSONObject switchObject = new JSONObject();
                switchObject.put("cate", 1);//开关
                cateArray.put(switchObject);
            } else if (powerStatus == 1) {
                cmdObject.put("status", 1);//开关状态
                JSONObject switchObject = new JSONObject();
                switchObject.put("cate", 1);//开关
                cateArray.put(switchObject);

                // Same 16 to 30 check as showTemp, so an unset -1 never reaches the command.
                if (16 <= configTemp && configTemp <= 30) {
                    cmdObject.put("configTemp", configTemp);//目标温度
                    JSONObject tempObject = new JSONObject();
                    tempObject.put("cate", 2);//温度
                    cateArray.put(tempObject);
                }
                if (airMode != -1) {
                    cmdObject.put("airMode", airMode);//空调模式
                    JSONObject modeObject = new JSONObject();
                    modeObject.put("cate", 3);//模式
                    cateArray.put(modeObject);
                }
                if (windSpeed != -1) {
                    cmdObject.put("windSpeed", windSpeed);//风速
                    JSONObject windObject = new JSONObject();
                    windObject.put("cate", 4);//风速
                    cateArray.put(windObject);
                }
            }
            result.put("cmd", cmdObject);//电器命令
            // The same JSON layout is used for both interface variants set below; only the
            // interface switch differs between them.
            result.put("cateList", cateArray);//控制种类（高级与mini使用同一个json）

            // Types matched here get "airSetCmd" and those in the next check get "airSetCmdMini";
            // any other type keeps the interface switch it already had.
            if (electricBean.getElectricType().equals("JTB300505")
                    || electricBean.getElectricType().equals("JTB300506")) {
                electricBean.setInterfaceSwitch("airSetCmd");
            }

            if (electricBean.getElectricType().equals("JTB300507")
                    || electricBean.getElectricType().equals("JTB300508")) {
                electricBean.setInterfaceSwitch("airSetCmdMini");
            }
            // The JSON stored here is what initData reads back through its "cmd" object the next
            // time a dialog opens for this bean.
            electricBean.setJson(result.toString());
            if (selectCommandListener != null) {
                selectCommandListener.select(electricBean);
            }
            // Closes the dialog only after a successful build; if a JSONException is thrown, the
            // dialog stays open and the bean keeps its previous JSON.
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

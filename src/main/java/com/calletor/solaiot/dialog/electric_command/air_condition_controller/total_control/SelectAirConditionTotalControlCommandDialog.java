/*
 * Lets the user compose one air-conditioner command (power, temperature, mode and wind speed) that
 * is applied to every remote-control address passed in, and hands it back as JSON stored on the
 * electric bean. On creation, any command already saved in the bean's JSON is read into the four
 * int fields, and the views are then drawn from those fields. Each row opens a separate option
 * picker whose callback writes the chosen value into its field and refreshes that row.
 * Temperature, mode and wind can only be picked while the power state is on. Saving builds a
 * request object from the fields and the address list, writes it back into the bean, passes the
 * bean to the listener and closes the dialog.
 */
package com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.dialog.base.CommonOptionPickerDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen popup holding the command state in plain int fields; -1 in temperature, mode or
 * windSpeed means no value was chosen, and those fields are then left out of the saved command.
 */
public class SelectAirConditionTotalControlCommandDialog extends FullScreenPopupView {

    /**
     * Context from the constructor; it is used to build the nested picker popups and for string
     * lookups in initView and the picker titles.
     */
    public Context context;
    public TextView cancelView;
    public TextView saveView;
    public TextView electricNameView;
    public TextView electricNumberView;
    public RelativeLayout powerLayout;
    /**
     * 开关
     */
    public TextView powerView;
    public RelativeLayout tempLayout;
    /**
     * 温度
     */
    public TextView tempView;
    public RelativeLayout modeLayout;
    /**
     * 模式
     */
    public TextView modeView;
    public RelativeLayout windLayout;
    /**
     * 风速
     */
    public TextView windView;
    /**
     * 电器信息
     */
    public SelectElectricBean electricBean;
    /**
     * 遥控器地址信息
     */
    public List<AirConditionRemoteControlBean> remoteControlBeans;
    /**
     * 开关数据源
     */
    public List<String> powerItems;
    /**
     * 温度数据源
     */
    public List<String> temperatureItems;
    /**
     * 模式数据源
     */
    public List<String> modeItems;
    /**
     * 风速数据源
     */
    public List<String> windItems;
    /**
     * 开关状态
     */
    public int status;
    /**
     * 温度
     */
    public int temperature;
    /**
     * 模式
     */
    public int mode;
    /**
     * 风速
     */
    public int windSpeed;
    /**
     * 电器指令设置监听
     */
    public SelectCommandListener selectCommandListener;

    /**
     * Both electricBean and remoteControlBeans are used without null checks: initView reads the
     * name and list size, and save reads the id, the type and each address.
     */
    public SelectAirConditionTotalControlCommandDialog(@NonNull Context context, SelectElectricBean electricBean, List<AirConditionRemoteControlBean> remoteControlBeans) {
        super(context);
        // The defaults are power off and the other three values unset, so a bean without saved
        // JSON opens with the power set to off and the other rows empty.
        this.status = 0;
        this.temperature = -1;
        this.mode = -1;
        this.windSpeed = -1;

        this.context = context;
        this.electricBean = electricBean;
        this.remoteControlBeans = remoteControlBeans;
    }

    /**
     * XPopup inflates this layout as the popup content, so it must contain every id looked up in
     * initView.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_air_condition_total_control_command;
    }

    @Override
    public void onCreate() {
        // The order matters: initData must fill the items and the saved state before initView
        // calls updatePowerView, and initView must find the views before initListener attaches
        // click handlers to them.
        super.onCreate();
        initData();
        initView();
        initListener();
    }

    /**
     * Cancel only dismisses, so any changes made in the pickers are dropped and the bean keeps its
     * previous JSON.
     */
    private void initListener() {
        cancelView.setOnClickListener(v -> dismiss());
        saveView.setOnClickListener(v -> save());
        powerLayout.setOnClickListener(v -> showPowerPicker());
        tempLayout.setOnClickListener(v -> showTempPicker());
        modeLayout.setOnClickListener(v -> showModePicker());
        windLayout.setOnClickListener(v -> showWindPicker());
    }

    /**
     * Runs after the layout has been inflated, so findViewById resolves inside the popup content.
     */
    private void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_save);
        electricNameView = findViewById(R.id.tv_electric_name);
        electricNumberView = findViewById(R.id.tv_electric_number);
        powerLayout = findViewById(R.id.layout_power);
        powerView = findViewById(R.id.tv_power);
        tempLayout = findViewById(R.id.layout_temp);
        tempView = findViewById(R.id.tv_temp);
        modeLayout = findViewById(R.id.layout_mode);
        modeView = findViewById(R.id.tv_mode);
        windLayout = findViewById(R.id.layout_wind);
        windView = findViewById(R.id.tv_wind);

        electricNameView.setText(electricBean.getElectricName());
        // Builds the count label as prefix string, list size, suffix string; with three remote
        // controls it reads as the selected-air-conditioning text, then 3, then the platform text.
        electricNumberView.setText(String.format(Locale.getDefault(),"%s%d%s",context.getString(R.string.selected_air_conditioning),remoteControlBeans.size(),context.getString(R.string.platform)));
        // Draws every row from the loaded state: if the power is on, the saved values are shown,
        // and if it is off, the three dependent rows are cleared.
        updatePowerView(status);
    }

    /**
     * The item lists hold display labels only. The pickers convert a label back to its constant by
     * comparing strings, so the position of a label in a list has no effect on the value that is
     * stored.
     */
    private void initData() {
        powerItems = new ArrayList<>();
        powerItems.add(getContext().getString(R.string.air_power_off));
        powerItems.add(getContext().getString(R.string.air_power_on));

        temperatureItems = new ArrayList<>();
        // Fifteen entries, "16" to "30"; the index of a temperature is its value minus 16, so 22
        // sits at index 6. The same 16 to 30 range is checked again in updateTempView and in save.
        for (int i = 16; i <= 30; i++) {
            temperatureItems.add(String.valueOf(i));
        }

        modeItems = new ArrayList<>();
        modeItems.add(getContext().getString(R.string.air_mode_automatic));
        modeItems.add(getContext().getString(R.string.air_mode_cold));
        modeItems.add(getContext().getString(R.string.air_mode_heat));
        modeItems.add(getContext().getString(R.string.air_mode_blow));
        modeItems.add(getContext().getString(R.string.air_mode_xeransis));
        modeItems.add(getContext().getString(R.string.air_mode_refreshing));
        modeItems.add(getContext().getString(R.string.air_mode_sleep));
        modeItems.add(getContext().getString(R.string.air_mode_auto_xeransis));
        modeItems.add(getContext().getString(R.string.air_mode_floor_heat));
        modeItems.add(getContext().getString(R.string.air_mode_strong_heat));

        windItems = new ArrayList<>();
        windItems.add(getContext().getString(R.string.air_wind_automatic));
        windItems.add(getContext().getString(R.string.air_wind_high));
        windItems.add(getContext().getString(R.string.air_wind_mid));
        windItems.add(getContext().getString(R.string.air_wind_mid_high));
        windItems.add(getContext().getString(R.string.air_wind_low));
        windItems.add(getContext().getString(R.string.air_wind_mid_low));

        try {
            // Restores a command that was saved earlier by save(), because save writes its JSON
            // back into this same bean; an empty or null JSON keeps the constructor defaults.
            if (!TextUtils.isEmpty(electricBean.getJson())){
                JSONObject electricObject = new JSONObject(electricBean.getJson());
                JSONObject cmdObject = electricObject.optJSONObject("cmd");
                if (cmdObject !=null){
                    // optInt returns 0 when "status" is missing, which is the off state. The other
                    // three keys fall back to -1, the unset marker.
                    status = cmdObject.optInt("status");
                    temperature = cmdObject.optInt("configTemp",-1);
                    mode = cmdObject.optInt("airMode",-1);
                    windSpeed = cmdObject.optInt("windSpeed",-1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示风速选择器
     */
    private void showWindPicker() {
        // The power state must be on before a wind speed can be chosen; otherwise a toast asks the
        // user to switch the air conditioner on first and no picker is shown.
        if (status == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }

        // Preselects the picker row whose label matches the text on screen. When the text is empty
        // (power off or no value) or matches nothing, row 0 is used.
        int select = 0;
        for (int i = 0; i < windItems.size(); i++) {
            if (windItems.get(i).equals(windView.getText().toString())) {
                select = i;
            }
        }
        CommonOptionPickerDialog commonOptionPickerDialog = new CommonOptionPickerDialog(context, select, context.getString(R.string.wind), windItems);
        // Converts the chosen label back into its wind-speed constant by comparing it with each
        // resource string. A label that matches none of them leaves windSpeed unchanged, and the
        // row is redrawn from the field either way.
        commonOptionPickerDialog.setSelectItemListener(pos -> {
            String item = windItems.get(pos);
            if (item.equals(getContext().getString(R.string.air_wind_automatic))) {
                windSpeed = AppConstants.AirConditionController.WIND_AUTOMATIC;
            } else if (item.equals(getContext().getString(R.string.air_wind_high))) {
                windSpeed = AppConstants.AirConditionController.WIND_HIGH;
            } else if (item.equals(getContext().getString(R.string.air_wind_mid))) {
                windSpeed = AppConstants.AirConditionController.WIND_MID;
            } else if (item.equals(getContext().getString(R.string.air_wind_mid_high))) {
                windSpeed = AppConstants.AirConditionController.WIND_MID_HIGH;
            } else if (item.equals(getContext().getString(R.string.air_wind_low))) {
                windSpeed = AppConstants.AirConditionController.WIND_LOW;
            } else if (item.equals(getContext().getString(R.string.air_wind_mid_low))) {
                windSpeed = AppConstants.AirConditionController.WIND_MID_LOW;
            }
            updateWindView(windSpeed);
        });
        // The picker opens as its own popup on top of this one; the field only changes when its
        // item listener fires.
        new XPopup.Builder(context).asCustom(commonOptionPickerDialog).show();
    }

    /**
     * 显示模式选择器
     */
    private void showModePicker() {
        // Same on-state guard as the wind picker: no mode can be chosen while the power state is
        // off.
        if (status == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }

        int select = 0;
        for (int i = 0; i < modeItems.size(); i++) {
            if (modeItems.get(i).equals(modeView.getText().toString())) {
                select = i;
            }
        }
        CommonOptionPickerDialog commonOptionPickerDialog = new CommonOptionPickerDialog(context, select, context.getString(R.string.mode), modeItems);
        // Converts the chosen label into its mode constant by string comparison, in the same way
        // the wind picker does, then redraws the mode row from the field.
        commonOptionPickerDialog.setSelectItemListener(pos -> {
            String item = modeItems.get(pos);
            if (item.equals(getContext().getString(R.string.air_mode_automatic))) {
                mode = AppConstants.AirConditionController.MODE_AUTOMATIC;
            } else if (item.equals(getContext().getString(R.string.air_mode_cold))) {
                mode = AppConstants.AirConditionController.MODE_COLD;
            } else if (item.equals(getContext().getString(R.string.air_mode_heat))) {
                mode = AppConstants.AirConditionController.MODE_HEAT;
            } else if (item.equals(getContext().getString(R.string.air_mode_blow))) {
                mode = AppConstants.AirConditionController.MODE_BLOW;
            } else if (item.equals(getContext().getString(R.string.air_mode_xeransis))) {
                mode = AppConstants.AirConditionController.MODE_XERANSIS;
            } else if (item.equals(getContext().getString(R.string.air_mode_refreshing))) {
                mode = AppConstants.AirConditionController.MODE_REFRESHING;
            } else if (item.equals(getContext().getString(R.string.air_mode_sleep))) {
                mode = AppConstants.AirConditionController.MODE_SLEEP;
            } else if (item.equals(getContext().getString(R.string.air_mode_auto_xeransis))) {
                mode = AppConstants.AirConditionController.MODE_AUTO_XERANSIS;
            } else if (item.equals(getContext().getString(R.string.air_mode_floor_heat))) {
                mode = AppConstants.AirConditionController.MODE_FLOOR_HEAT;
            } else if (item.equals(getContext().getString(R.string.air_mode_strong_heat))) {
                mode = AppConstants.AirConditionController.MODE_STRONG_HEAT;
            }
            updateModeView(mode);
        });
        new XPopup.Builder(context).asCustom(commonOptionPickerDialog).show();
    }

    /**
     * 显示温度选择器
     */
    private void showTempPicker() {
        // Same on-state guard: no temperature can be chosen while the power state is off.
        if (status == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_air_conditioning_on_first), Toast.LENGTH_SHORT).show();
            return;
        }

        int select = 0;
        for (int i = 0; i < temperatureItems.size(); i++) {
            if (temperatureItems.get(i).equals(tempView.getText().toString())) {
                select = i;
            }
        }
        CommonOptionPickerDialog commonOptionPickerDialog = new CommonOptionPickerDialog(context, select, context.getString(R.string.temp), temperatureItems);
        commonOptionPickerDialog.setSelectItemListener(pos -> {
            // The items are the decimal strings built in initData, so parsing gives back the
            // number directly; for example, position 6 gives "22" and therefore 22.
            temperature = Integer.parseInt(temperatureItems.get(pos));
            updateTempView(temperature);
        });
        new XPopup.Builder(context).asCustom(commonOptionPickerDialog).show();
    }


    /**
     * 显示开关选择器
     */
    private void showPowerPicker() {
        // The power picker has no guard, so it is the only picker available while the state is
        // off.
        int select = 0;
        for (int i = 0; i < powerItems.size(); i++) {
            if (powerItems.get(i).equals(powerView.getText().toString())) {
                select = i;
            }
        }
        CommonOptionPickerDialog commonOptionPickerDialog = new CommonOptionPickerDialog(context, select, context.getString(R.string.electric_switch), powerItems);
        commonOptionPickerDialog.setSelectItemListener(pos -> {
            String item = powerItems.get(pos);
            // Only the power state changes here; temperature, mode and wind keep their values, so
            // updatePowerView can show them again when the power is switched back on.
            if (item.equals(getContext().getString(R.string.air_power_off))) {
                status = 0;
            } else if (item.equals(getContext().getString(R.string.air_power_on))) {
                status = 1;
            }
            updatePowerView(status);
        });
        new XPopup.Builder(context).asCustom(commonOptionPickerDialog).show();
    }

    /**
     * Builds the request object: family id, master device id, address count and list, the cmd
     * values and a cateList naming which values are present. A JSONException skips the listener
     * and the dismiss, so the dialog stays open.
     */
    private void save() {
        try {
            JSONObject electric = new JSONObject();
            // Reads the family id through the application singleton, so an account family bean
            // must already be set there before saving.
            electric.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            electric.put("masterDeviceId", electricBean.getElectricId());
            // "num" is the size of the same list that is written to "listAddress" below, so the
            // two always agree.
            electric.put("num",remoteControlBeans.size());
            JSONArray listAddress = new JSONArray();
            for (int i = 0; i < remoteControlBeans.size(); i++) {
               AirConditionRemoteControlBean bean = remoteControlBeans.get(i);
                JSONObject addressObject = new JSONObject();
                addressObject.put("innerAddress",bean.getInnerAddress());
                addressObject.put("outAddress",bean.getOutAddress());
                listAddress.put(addressObject);
            }
            electric.put("listAddress",listAddress);
            JSONObject cmd = new JSONObject();
            JSONArray cateList = new JSONArray();
            // With the power off, cmd holds only status 0, and cateList holds only cate 1,
            // whatever values were picked earlier.
            if (status == 0) {
                cmd.put("status", 0);
                JSONObject cate = new JSONObject();
                cate.put("cate", 1);
                cateList.put(cate);
            } else if (status == 1) {
                cmd.put("status", 1);
                JSONObject powerCate = new JSONObject();
                powerCate.put("cate", 1);
                cateList.put(powerCate);

                // This is the same 16 to 30 range the picker offers. A value loaded from the JSON
                // that falls outside it is left out of the command instead of being sent.
                if (16 <= temperature && temperature <= 30) {
                    cmd.put("configTemp", temperature);

                    JSONObject tempCate = new JSONObject();
                    tempCate.put("cate", 2);
                    cateList.put(tempCate);
                }

                if (mode != -1) {
                    cmd.put("airMode", mode);

                    JSONObject modeCate = new JSONObject();
                    modeCate.put("cate", 3);
                    cateList.put(modeCate);
                }

                if (windSpeed != -1) {
                    cmd.put("windSpeed", windSpeed);

                    JSONObject windCate = new JSONObject();
                    windCate.put("cate", 4);
                    cateList.put(windCate);
                }
            }
            electric.put("cmd", cmd);
            electric.put("cateList", cateList);
            // The interface switch is set only for these four type codes. For any other type, the
            // bean keeps whatever interface switch it already had.
            if (electricBean.getElectricType().equals("JTB300505")||electricBean.getElectricType().equals("JTB300506")){
                electricBean.setInterfaceSwitch("airSetCmd");
            }

            if (electricBean.getElectricType().equals("JTB300507")||electricBean.getElectricType().equals("JTB300508")){
                electricBean.setInterfaceSwitch("airSetCmdMini");
            }
            // Overwrites the bean's JSON, so reopening the dialog with this bean restores these
            // values through initData.
            electricBean.setJson(electric.toString());

            LogUtils.e(electric.toString());
            // The listener receives the same bean object that was just changed, not a copy.
            if (selectCommandListener != null) {
                selectCommandListener.select(electricBean);
            }
            smartDismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新电源视图
     *
     * @param status 电源状态
     */
    private void updatePowerView(int status) {
        // Switching on redraws the three dependent rows from their stored fields. Switching off
        // only blanks their text, which also makes the next picker open at row 0.
        if (status == 1) {
            powerView.setText(getContext().getString(R.string.air_power_on));
            updateTempView(temperature);
            updateModeView(mode);
            updateWindView(windSpeed);
        } else if (status == 0) {
            powerView.setText(getContext().getString(R.string.air_power_off));
            modeView.setText("");
            tempView.setText("");
            windView.setText("");
        }
    }

    /**
     * 更新温度视图
     *
     * @param temperature 温度
     */
    private void updateTempView(int temperature) {
        // Values outside 16 to 30, including the unset -1, leave the text as it is; they do not
        // clear it.
        if (16 <= temperature && temperature <= 30) {
            tempView.setText(String.valueOf(temperature));
        }
    }

    /**
     * 更新模式视图
     *
     * @param mode 模式
     */
    private void updateModeView(int mode) {
        // A mode with no matching constant, such as the unset -1, leaves the row text unchanged.
        if (mode == AppConstants.AirConditionController.MODE_AUTOMATIC) {
            modeView.setText(getContext().getString(R.string.air_mode_automatic));
        } else if (mode == AppConstants.AirConditionController.MODE_COLD) {
            modeView.setText(getContext().getString(R.string.air_mode_cold));
        } else if (mode == AppConstants.AirConditionController.MODE_HEAT) {
            modeView.setText(getContext().getString(R.string.air_mode_heat));
        } else if (mode == AppConstants.AirConditionController.MODE_BLOW) {
            modeView.setText(getContext().getString(R.string.air_mode_blow));
        } else if (mode == AppConstants.AirConditionController.MODE_XERANSIS) {
            modeView.setText(getContext().getString(R.string.air_mode_xeransis));
        } else if (mode == AppConstants.AirConditionController.MODE_REFRESHING) {
            modeView.setText(getContext().getString(R.string.air_mode_refreshing));
        } else if (mode == AppConstants.AirConditionController.MODE_SLEEP) {
            modeView.setText(getContext().getString(R.string.air_mode_sleep));
        } else if (mode == AppConstants.AirConditionController.MODE_AUTO_XERANSIS) {
            modeView.setText(getContext().getString(R.string.air_mode_auto_xeransis));
        } else if (mode == AppConstants.AirConditionController.MODE_FLOOR_HEAT) {
            modeView.setText(getContext().getString(R.string.air_mode_floor_heat));
        } else if (mode == AppConstants.AirConditionController.MODE_STRONG_HEAT) {
            modeView.setText(getContext().getString(R.string.air_mode_strong_heat));
        }
    }

    /**
     * 更新风速视图
     *
     * @param windSpeed 风速
     */
    private void updateWindView(int windSpeed) {
        // As with mode, an unmatched wind speed such as -1 leaves the current text in place.
        if(windSpeed == AppConstants.AirConditionController.WIND_AUTOMATIC){
            windView.setText(getContext().getString(R.string.air_wind_automatic));
        } else if (windSpeed == AppConstants.AirConditionController.WIND_HIGH) {
            windView.setText(getContext().getString(R.string.air_wind_high));
        } else if (windSpeed == AppConstants.AirConditionController.WIND_MID) {
            windView.setText(getContext().getString(R.string.air_wind_mid));
        } else if (windSpeed == AppConstants.AirConditionController.WIND_MID_HIGH) {
            windView.setText(getContext().getString(R.string.air_wind_mid_high));
        } else if (windSpeed == AppConstants.AirConditionController.WIND_LOW) {
            windView.setText(getContext().getString(R.string.air_wind_low));
        } else if (windSpeed == AppConstants.AirConditionController.WIND_MID_LOW) {
            windView.setText(getContext().getString(R.string.air_wind_mid_low));
        }
    }

    /**
     * Set this before the user presses save; if it is null, save still updates the bean's JSON and
     * closes the dialog, but nothing is notified.
     */
    public void setSelectCommandListener(SelectCommandListener selectCommandListener) {
        this.selectCommandListener = selectCommandListener;
    }
}

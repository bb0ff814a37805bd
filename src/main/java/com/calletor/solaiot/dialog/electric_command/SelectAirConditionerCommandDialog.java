/*
 * Full-screen popup that lets the user pick an air-conditioner command (power, mode, temperature,
 * wind) for a SelectElectricBean and writes it back into that bean as a JSON string. onCreate
 * builds the localized option lists, restores the previous choice from the bean's interface switch
 * and JSON, then wires the click handlers. Each row opens a CommonOptionPickerDialog set to the
 * entry that matches the row's current text. The picker's callback updates both the shown text and
 * the matching index field. save() turns those index fields into either a single power-off command
 * or a full state command, notifies the listener and closes.
 */
package com.calletor.solaiot.dialog.electric_command;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.dialog.base.CommonOptionPickerDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAirConditionerCommandDialog extends FullScreenPopupView {

    public Context context;
    public String powerOnText;
    public String powerOffText;
    public String modeColdText;
    public String modeHeatText;
    public String modeAutoText;
    public String modeBlowText;
    public String modeDryText;
    public String windAutoText;
    public String windLowText;
    public String windMidText;
    public String windHighText;
    public List<String> powerOptions;
    public List<String> modeOptions;
    public List<String> tempOptions;
    public List<String> windOptions;
    public TextView cancelButton, saveButton;
    public TextView powerText;
    public RelativeLayout powerLayout;
    public RelativeLayout modeLayout;
    public TextView modeText;
    public RelativeLayout tempLayout;
    public TextView tempText;
    public RelativeLayout windLayout;
    public TextView windText;
    public SelectCommandListener selectCommandListener;
    public SelectElectricBean electricBean;
    /**
     * Current selection, shared by initView, the picker callbacks and save(). powerIndex is 1 for
     * on and 0 for off, which is the reverse of the on/off positions in powerOptions. modeIndex
     * and windIndex equal the positions in modeOptions and windOptions.
     */
    public int powerIndex=0;
    public int modeIndex=0;
    /**
     * Degrees as shown in the picker; 16 is the lowest entry in tempOptions and stays in use when
     * nothing is restored.
     */
    public int temp=16;
    public int windIndex=0;

    public SelectAirConditionerCommandDialog(@NonNull Context context, SelectElectricBean electricBean) {
        super(context);
        this.context=context;
        this.electricBean=electricBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_air_conditioner_command;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initData must run first because initView sets row texts from the option strings, and
        // initListener needs the views that initView looks up.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        powerOnText = context.getString(R.string.power_on);
        powerOffText = context.getString(R.string.power_off);
        modeColdText = context.getString(R.string.air_mode_cold);
        modeHeatText = context.getString(R.string.air_mode_heat);
        modeAutoText = context.getString(R.string.air_mode_automatic);
        modeBlowText = context.getString(R.string.air_mode_blow);
        modeDryText = context.getString(R.string.air_mode_xeransis);
        windAutoText = context.getString(R.string.air_wind_automatic);
        windLowText = context.getString(R.string.air_wind_low);
        windMidText = context.getString(R.string.air_wind_mid);
        windHighText = context.getString(R.string.air_wind_high);
        // List order matters: power is on then off, and the mode and wind texts follow the same
        // order as the indexes listed in save().
        powerOptions = new ArrayList<>();
        powerOptions.add(powerOnText);
        powerOptions.add(powerOffText);
        modeOptions = new ArrayList<>();
        modeOptions.add(modeColdText);
        modeOptions.add(modeHeatText);
        modeOptions.add(modeAutoText);
        modeOptions.add(modeBlowText);
        modeOptions.add(modeDryText);
        tempOptions = new ArrayList<>();
        // Fifteen entries, 16 through 30 inclusive, so list position p stands for 16 + p degrees.
        for (int i = 16; i <=30; i++) {
            tempOptions.add(String.valueOf(i));
        }
        windOptions = new ArrayList<>();
        windOptions.add(windAutoText);
        windOptions.add(windLowText);
        windOptions.add(windMidText);
        windOptions.add(windHighText);
    }

    private void initView() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        saveButton = (TextView) findViewById(R.id.tv_save);
        TextView electricNameText = (TextView) findViewById(R.id.tv_electric_name);

        powerLayout = (RelativeLayout)findViewById(R.id.layout_power);
        powerText = (TextView)findViewById(R.id.tv_power);
        modeLayout = (RelativeLayout)findViewById(R.id.layout_mode);
        modeText = (TextView)findViewById(R.id.tv_mode);
        tempLayout = (RelativeLayout)findViewById(R.id.layout_temp);
        tempText = (TextView)findViewById(R.id.tv_temp);
        windLayout = (RelativeLayout)findViewById(R.id.layout_wind);
        windText = (TextView)findViewById(R.id.tv_wind);

        electricNameText.setText(electricBean.getElectricName());

        try {
            // A single-control switch means the last save was power off, so only powerIndex is
            // reset. A multi-control switch restores all four values from the stored JSON. Any
            // other value keeps the field defaults, which display as off.
            if (electricBean.getInterfaceSwitch().equals("wifiSingleControlair2")){
                powerIndex=0;
            }else if (electricBean.getInterfaceSwitch().equals("wifiMultiControlair2")){
                    if (!TextUtils.isEmpty(electricBean.getJson())){
                        JSONObject jsonObject=new JSONObject(electricBean.getJson());
                        // optInt gives 0 for a missing key, so an absent power field reads as off
                        // and an absent temp shows as 0.
                        powerIndex=jsonObject.optInt("power");
                        modeIndex=jsonObject.optInt("mode");
                        temp=jsonObject.optInt("temp");
                        windIndex=jsonObject.optInt("wind");

                    }
            }
            // When off, mode, temperature and wind are blanked. The pickers then find no matching
            // text and open on their first entry.
            if (powerIndex==0){
                powerText.setText(powerOffText);
                modeText.setText("");
                tempText.setText("");
                windText.setText("");
            }else {
                powerText.setText(powerOnText);
                // An index outside 0..4 sets no mode text, and the same holds for a wind index
                // outside 0..3 below.
                if (modeIndex==0){
                    modeText.setText(modeColdText);
                }
                else if (modeIndex==1){
                    modeText.setText(modeHeatText);
                }
                else if (modeIndex==2){
                    modeText.setText(modeAutoText);
                }
                else if (modeIndex==3){
                    modeText.setText(modeBlowText);
                }
                else if (modeIndex==4){
                    modeText.setText(modeDryText);
                }
                tempText.setText(String.valueOf(temp));
                if (windIndex==0){
                    windText.setText(windAutoText);
                }else if (windIndex==1){
                    windText.setText(windLowText);
                }else if (windIndex==2){
                    windText.setText(windMidText);
                }else if (windIndex==3){
                    windText.setText(windHighText);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // Cancel closes without touching the bean; only save changes it.
        cancelButton.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(v -> save());

        powerLayout.setOnClickListener(v -> {
            showPowerPicker();
        });

        modeLayout.setOnClickListener(v -> {
            showModePicker();
        });

        tempLayout.setOnClickListener(v -> {
            showTempPicker();
        });

        windLayout.setOnClickListener(v -> {
            showWindPicker();
        });
    }

    /**
     * Builds the command JSON from the index fields, stores it with the matching interface switch
     * in the bean, then hands the bean to the listener before closing. On a JSONException the
     * dialog stays open and the listener is not called.
     */
    private void save() {
        //关机时只保存关机命令，开机时保存完整的模式、温度、风速
        //mode 0：制冷，1：制热，2：自动，3：送风，4：抽湿   wind 0：自动，1：低风，2：中风，3：强风
        try {
            JSONObject jsonObject = new JSONObject();
            // Off sends only a power code with value 0. The mode, temperature and wind fields stay
            // in memory but are not stored, so reopening restores only the off state.
            if (powerIndex==0){
                electricBean.setInterfaceSwitch("wifiSingleControlair2");

                jsonObject.put("infrared_id", electricBean.getParentElectricId());
                jsonObject.put("remote_id", electricBean.getElectricId());
                jsonObject.put("category_id", 5);
                jsonObject.put("code", "power");
                jsonObject.put("value", 0);
            }else {
                electricBean.setInterfaceSwitch("wifiMultiControlair2");

                // For example, on with heat, 26 degrees and low wind yields power 1, mode 1, temp
                // 26, wind 1 next to the two ids and category 5. initView reads these same keys
                // back.
                jsonObject.put("infrared_id", electricBean.getParentElectricId());
                jsonObject.put("remote_id", electricBean.getElectricId());
                jsonObject.put("category_id", 5);
                jsonObject.put("power", powerIndex);
                jsonObject.put("mode", modeIndex);
                jsonObject.put("temp", temp);
                jsonObject.put("wind", windIndex);
            }
            electricBean.setJson(jsonObject.toString());
            // With no listener the bean is still changed, but nothing is notified before the
            // dialog closes.
            if (selectCommandListener != null) {
                selectCommandListener.select(electricBean);
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the picker to the entry whose text equals the mode row. A blank row (power off) matches
     * nothing and opens at position 0. The callback keeps modeIndex equal to the chosen position.
     */
    public final void showModePicker() {
        int selectedItem = 0;

        for (int j = 0; j < modeOptions.size(); j++) {
            if (modeOptions.get(j).equals(modeText.getText().toString())) {
                selectedItem = j;
            }
        }

        CommonOptionPickerDialog pickerDialog=new CommonOptionPickerDialog(context,selectedItem,context.getString(R.string.mode),modeOptions);
        pickerDialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int which) {
                modeText.setText(modeOptions.get(which));
                switch (which){
                    case 0:
                        modeIndex=0;
                        break;
                    case 1:
                        modeIndex=1;
                        break;
                    case 2:
                        modeIndex=2;
                        break;
                    case 3:
                        modeIndex=3;
                        break;
                    case 4:
                        modeIndex=4;
                        break;
                }
            }
        });
        // The picker is shown as a separate XPopup over this dialog. The fields change only when
        // it calls item, not when it opens.
        new XPopup.Builder(context).asCustom(pickerDialog).show();
    }

    /**
     * Choosing the on text (position 0) sets powerIndex to 1 and redraws mode, temperature and
     * wind from the kept index fields, so values chosen before switching off come back. Choosing
     * off (position 1) sets powerIndex to 0 and blanks those rows without clearing the fields.
     */
    public final void showPowerPicker() {
        int selectedItem = 0;

        for (int j = 0; j < powerOptions.size(); j++) {
            if (powerOptions.get(j).equals(powerText.getText().toString())) {
                selectedItem = j;
            }
        }

        CommonOptionPickerDialog pickerDialog=new CommonOptionPickerDialog(context,selectedItem,context.getString(R.string.electric_switch),powerOptions);
        pickerDialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int which) {
                powerText.setText(powerOptions.get(which));
                switch (which){
                    case 0:
                        powerIndex=1;
                        if (modeIndex==0){
                            modeText.setText(modeColdText);
                        }
                        else if (modeIndex==1){
                            modeText.setText(modeHeatText);
                        }
                        else if (modeIndex==2){
                            modeText.setText(modeAutoText);
                        }
                        else if (modeIndex==3){
                            modeText.setText(modeBlowText);
                        }
                        else if (modeIndex==4){
                            modeText.setText(modeDryText);
                        }
                        tempText.setText(String.valueOf(temp));
                        if (windIndex==0){
                            windText.setText(windAutoText);
                        }else if (windIndex==1){
                            windText.setText(windLowText);
                        }else if (windIndex==2){
                            windText.setText(windMidText);
                        }else if (windIndex==3){
                            windText.setText(windHighText);
                        }
                        break;
                    case 1:
                        powerIndex=0;
                        modeText.setText("");
                        tempText.setText("");
                        windText.setText("");
                        break;
                }
            }
        });
        new XPopup.Builder(context).asCustom(pickerDialog).show();
    }
    /**
     * Parses the chosen text back into temp; for example, position 10 gives "26" and temp 26.
     */
    public final void showTempPicker() {
        int selectedItem = 0;

        for (int j = 0; j < tempOptions.size(); j++) {
            if (tempOptions.get(j).equals(tempText.getText().toString())) {
                selectedItem = j;
            }
        }

        CommonOptionPickerDialog pickerDialog=new CommonOptionPickerDialog(context,selectedItem,context.getString(R.string.temp),tempOptions);
        pickerDialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int which) {
                tempText.setText(tempOptions.get(which));
                temp=Integer.parseInt(tempText.getText().toString());
            }
        });
        new XPopup.Builder(context).asCustom(pickerDialog).show();
    }
    /**
     * Works like the mode picker: wind position 0..3 becomes windIndex directly.
     */
    public final void showWindPicker() {
        int selectedItem = 0;

        for (int j = 0; j < windOptions.size(); j++) {
            if (windOptions.get(j).equals(windText.getText().toString())) {
                selectedItem = j;
            }
        }

        CommonOptionPickerDialog pickerDialog=new CommonOptionPickerDialog(context,selectedItem,context.getString(R.string.wind),windOptions);
        pickerDialog.setSelectItemListener(new CommonOptionPickerDialog.SelectItemListener() {
            @Override
            public void item(int which) {
                windText.setText(windOptions.get(which));
                switch (which){
                    case 0:
                        windIndex=0;
                        break;
                    case 1:
                        windIndex=1;
                        break;
                    case 2:
                        windIndex=2;
                        break;
                    case 3:
                        windIndex=3;
                        break;
                }
            }
        });
        new XPopup.Builder(context).asCustom(pickerDialog).show();
    }

    /*
    ---------------------------------------------外露的方法---------------------------------------------
     */

    /**
     * 设置选择完成后的监听
     */
    public void setSelectCommandListener(SelectCommandListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        selectCommandListener = listener;
    }

}

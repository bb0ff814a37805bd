/*
 * Shows and changes the state of one air conditioner, which is reached through a master device id
 * and an outer/inner address pair. Power, set temperature, mode and wind speed are kept in four
 * int fields, and every view update reads from them. The presenter loads the initial state into
 * those fields. After that, each button click changes a field, redraws the views at once and sends
 * a JSON command through the presenter. An MQTT subscription on a topic built from the three
 * address parts feeds decrypted status pushes back into the same fields. EventBus events rename
 * the page or close it when the matching remote is edited or deleted. initData must fill the ids
 * and addresses before the toolbar, loading and MQTT code read them.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.single_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionSingleControlBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller.AirConditionControllerSubSetActivity;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import info.mqtt.android.service.MqttAndroidClient;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调单个控制页面
 *
 */
public class AirConditionSingleControlActivity extends BaseMvpActivity<AirConditionSingleControlContract.View, AirConditionSingleControlContract.Presenter>
        implements AirConditionSingleControlContract.View, MqttCallback {

    /**
     * 家庭信息Bean
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 房间信息Bean
     */
    public RoomBean roomBean;
    /**
     * 电器信息Bean
     */
    public ElectricBean electricBean;
    /**
     * 遥控器信息Bean
     */
    public AirConditionRemoteControlBean remoteControlBean;
    /**
     * 电器内部地址
     */
    public String innerAddress;
    /**
     * 电器外部地址
     */
    public String outAddress;
    /**
     * 电器名称
     */
    public String electricName;
    /**
     * 电器主设备ID
     */
    public String parentElectricId;
    /**
     * 房间名称
     */
    public String roomName;
    /**
     * App电器ID
     */
    public int appElectricId;
    /**
     * 电器ID
     */
    public String electricId;
    /**
     * 开关状态
     */
    public int powerStatus;
    /**
     * 设定温度
     */
    public int configTemp;
    /**
     * 工作模式
     */
    public int airMode;
    /**
     * 风速
     */
    public int windSpeed;
    /**
     * MQTT客户端
     */
    public MqttAndroidClient mqttClient;

    /**
     * Inflated in setLayoutView. Every bind and update method reaches its views through this
     * field, so none of them may run before the layout is inflated.
     */
    public ActivityAirConditionSingleControlBinding binding;

    /**
     * 权限申请提示Dialog
     */
    public PermissionDescriptionDialog permissionDialog;
    /**
     * MQTT代理地址
     */
    public static final String brokerUrl = NetHelper.MQTT_SERVER_URI;


    /**
     * 绑定设置按钮点击事件
     */
    public final void bindSettingClick() {
        // Throttled to one click per second, so a quick double tap opens the settings page only
        // once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(AirConditionSingleControlActivity.this, AirConditionControllerSubSetActivity.class);
                // The four beans go out under the same extra keys that initData reads. The
                // settings page therefore receives exactly what this page was given, including any
                // name changed by a rename event.
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean",roomBean);
                intent.putExtra("electric_bean",electricBean);
                intent.putExtra("air_condition_remote_control_bean",remoteControlBean);
                startActivity(intent);
            }
        });
    }

    /**
     * 绑定电源开关点击事件
     */
    public final void bindPowerClick() {
        // The toggle only flips 1 to 0 and 0 to 1. Any other stored value is left as it is, but it
        // is still redrawn and sent.
        RxView.clicks(binding.imageAirStatus).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    if (powerStatus == 1) {
                        powerStatus = 0;
                    } else if (powerStatus == 0) {
                        powerStatus = 1;
                    }
                    // The view changes before the command goes out, and the empty result callback
                    // never rolls it back. Redrawing through updatePowerView also refreshes
                    // temperature, mode and wind, because the mode and wind highlights depend on
                    // the new power state.
                    updatePowerView(powerStatus);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status",powerStatus);
                    // Category 1 carries the power state, for example {"status":0} after switching
                    // the unit off.
                    sendAirCmd(1,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新电源开关界面
     * @param powerStatus   开关状态
     */
    public final void updatePowerView(int powerStatus){
        // Values other than 0 and 1 change neither the background, the icon nor the on/off
        // layouts. The three refresh calls below still run in that case.
        if (powerStatus == 1) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_air_on));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            binding.layoutAirOn.setVisibility(View.VISIBLE);
            binding.layoutAirOff.setVisibility(View.GONE);
        } else if (powerStatus == 0) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_air_off));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            binding.layoutAirOn.setVisibility(View.GONE);
            binding.layoutAirOff.setVisibility(View.VISIBLE);
        }

        // Mode and wind must be re-evaluated on every power change, because both update methods
        // show no selection while power is 0. The temperature text is refreshed from the field as
        // well.
        updateTempView(configTemp);
        updateModeView(airMode);
        updateWindView(windSpeed);
    }

    /**
     * 绑定温度减按钮点击事件
     */
    public final void bindTempReduceClick() {
        // Unlike the mode and wind buttons, this one has no throttle, so every tap sends its own
        // command. The temperature buttons also never check the power state.
        RxView.clicks(binding.imageTempReduce).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // The set temperature is kept at 16 or above. At 17 a tap gives 16 and sends
                    // 16; at 16 the value stays and 16 is sent again.
                    if (configTemp > 16) {
                        configTemp = configTemp - 1;
                        binding.tvTemp.setText(String.format(Locale.getDefault(),"%d°",configTemp));
                    }
                    updateTempView(configTemp);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("configTemp",configTemp);
                    // Category 2 carries the set temperature, for example {"configTemp":16}.
                    sendAirCmd(2,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定温度加按钮点击事件
     */
    public final void bindTempPlusClick() {
        // Same unthrottled, power-independent behaviour as the reduce button.
        RxView.clicks(binding.imageTempPlus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // The upper bound is 30. At 29 a tap gives 30 and sends it; at 30 the value
                    // stays and 30 is sent again.
                    if (configTemp < 30) {
                        configTemp = configTemp + 1;
                        binding.tvTemp.setText(String.format(Locale.getDefault(),"%d°",configTemp));
                    }
                    updateTempView(configTemp);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("configTemp",configTemp);
                    sendAirCmd(2,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新温度界面
     * @param temp  温度
     */
    public final void updateTempView(int temp){
        // Formats the number with the device's default locale plus a degree sign, so 24 is shown
        // as "24°".
        binding.tvTemp.setText(String.format(Locale.getDefault(),"%d°",temp));
    }

    /**
     * 绑定自动模式按钮点击事件
     */
    public final void bindAutomaticModeClick() {
        // Every mode button follows this shape. It is refused with a toast while power is exactly
        // 0; otherwise the mode code is stored, redrawn and sent as category 3. Only the code
        // differs between buttons, and each code must match the case in updateModeView that
        // highlights its icon.
        RxView.clicks(binding.layoutAirModeAutomatic).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Code 0 is the one updateModeView shows as automatic.
                    airMode = 0;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    // Category 3 carries the mode, here {"airMode":0}.
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定制冷模式按钮点击事件
     */
    public final void bindColdModeClick() {
        RxView.clicks(binding.layoutAirModeCold).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Cold is code 1. Because the power check comes first, the stored mode never
                    // changes while the unit is off.
                    airMode = 1;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定制热模式按钮点击事件
     */
    public final void bindHeatModeClick() {
        RxView.clicks(binding.layoutAirModeHeat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Heat uses code 8, not the next number. The mode codes used here run 0 to 6
                    // and 8 to 10, and no button sets 7.
                    airMode = 8;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定送风模式按钮点击事件
     */
    public final void bindBlowModeClick() {
        RxView.clicks(binding.layoutAirModeBlow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Blow is code 4, which updateModeView maps to the blow icon and text.
                    airMode = 4;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定除湿模式按钮点击事件
     */
    public final void bindXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeXeransis).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Dehumidify is code 2 and auto-dehumidify, further down, is code 5.
                    airMode = 2;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定换新风模式按钮点击事件
     */
    public final void bindRefreshingModeClick() {
        RxView.clicks(binding.layoutAirModeRefreshing).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Code 3 selects the fresh-air icon in updateModeView.
                    airMode = 3;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定睡眠模式按钮点击事件
     */
    public final void bindSleepModeClick() {
        RxView.clicks(binding.layoutAirModeSleep).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Sleep is code 6, the last code before the gap at 7.
                    airMode = 6;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定自动除湿模式按钮点击事件
     */
    public final void bindAutoXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeAutoXeransis).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    airMode = 5;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定地暖模式按钮点击事件
     */
    public final void bindFloorHeatModeClick() {
        RxView.clicks(binding.layoutAirModeFloorHeat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Floor heat is code 9, and the strong button below uses code 10.
                    airMode = 9;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定强劲按钮点击事件
     */
    public final void bindStrongHeatModeClick() {
        RxView.clicks(binding.layoutAirModeStrongHeat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    airMode = 10;
                    updateModeView(airMode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("airMode",airMode);
                    sendAirCmd(3,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新模式界面
     * @param mode  模式
     */
    public final void updateModeView(int mode){
        // All ten icons are reset to their normal image first, so at most one is highlighted after
        // the switch below.
        binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_nor);
        binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_nor);
        binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_nor);
        binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_nor);
        binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_nor);
        binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_nor);
        binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_nor);
        binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_nor);
        binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_nor);
        binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_nor);

        // With power 0, or with a code that no case covers, such as 7, every icon stays normal and
        // the description text keeps whatever it last showed.
        if (powerStatus != 0) {
            switch (mode){
                case 0:
                    binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_pre);
                    // The description joins the mode name and the mode suffix string with no
                    // separator between them.
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_automatic),getString(R.string.mode)));
                    break;
                case 1:
                    binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_cold),getString(R.string.mode)));
                    break;
                case 2:
                    binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_xeransis),getString(R.string.mode)));
                    break;
                case 3:
                    binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_refreshing),getString(R.string.mode)));
                    break;
                case 4:
                    binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_blow),getString(R.string.mode)));
                    break;
                case 5:
                    binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_auto_xeransis),getString(R.string.mode)));
                    break;
                case 6:
                    binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_sleep),getString(R.string.mode)));
                    break;
                case 8:
                    binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_heat),getString(R.string.mode)));
                    break;
                case 9:
                    binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_floor_heat),getString(R.string.mode)));
                    break;
                case 10:
                    binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_pre);
                    binding.tvModeDescribe.setText(String.format("%s%s",getString(R.string.air_mode_strong_heat),getString(R.string.mode)));
                    break;
            }
        }
    }

    /**
     * 绑定自动风速按钮点击事件
     */
    public final void bindAutomaticWindClick() {
        // The wind buttons mirror the mode buttons. They are blocked while power is exactly 0;
        // otherwise the speed code is stored, redrawn and sent as category 4.
        RxView.clicks(binding.layoutAirWindAutomatic).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // The wind codes are 0 automatic, 1 high, 2 mid, 3 mid-high, 4 low and 5
                    // mid-low, matching the branches of updateWindView.
                    windSpeed = 0;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    // Category 4 carries the wind speed, for example {"windSpeed":0}.
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定高风按钮点击事件
     */
    public final void bindHighWindClick() {
        RxView.clicks(binding.layoutAirWindHigh).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    windSpeed = 1;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定中风按钮点击事件
     */
    public final void bindMidWindClick() {
        RxView.clicks(binding.layoutAirWindMid).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    windSpeed = 2;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定中高风按钮点击事件
     */
    public final void bindMidHighWindClick() {
        RxView.clicks(binding.layoutAirWindMidHigh).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    windSpeed = 3;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定低风按钮点击事件
     */
    public final void bindLowWindClick() {
        RxView.clicks(binding.layoutAirWindLow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    // Low is code 4 and mid-low is code 5, so the numeric order of the codes does
                    // not follow the order of the speeds.
                    windSpeed = 4;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定中低风按钮点击事件
     */
    public final void bindMidLowWindClick() {
        RxView.clicks(binding.layoutAirWindMidLow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (powerStatus == 0) {
                    showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                    return;
                }
                try{
                    windSpeed = 5;
                    updateWindView(windSpeed);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("windSpeed",windSpeed);
                    sendAirCmd(4,jsonObject);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 更新风速界面
     * @param windSpeed 风速
     */
    public final void updateWindView(int windSpeed){
        // Uses the same reset-then-highlight pattern as updateModeView, for the six wind icons.
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);

        // With power 0, or a code outside 0 to 5, nothing is highlighted and the description text
        // is left unchanged.
        if (powerStatus != 0) {
            if (windSpeed == 0) {
                binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_automatic),getString(R.string.wind_speed_brackets)));
            }else if (windSpeed == 1) {
                binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_high),getString(R.string.wind_speed_brackets)));
            }else if (windSpeed == 2) {
                binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_mid),getString(R.string.wind_speed_brackets)));
            }else if (windSpeed == 3) {
                binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_mid_high),getString(R.string.wind_speed_brackets)));
            }else if (windSpeed == 4) {
                binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_low),getString(R.string.wind_speed_brackets)));
            }else if (windSpeed == 5) {
                binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s",getString(R.string.air_wind_mid_low),getString(R.string.wind_speed_brackets)));
            }

        }
    }


    /**
     * 连接MQTT服务器
     */
    public final void connectMqtt() {
        // 创建MQTT客户端
        mqttClient = new MqttAndroidClient(this, brokerUrl, MySpUtils.getPhoneNumber());
        // The client id is the stored phone number. The activity itself is the callback, and it is
        // set before connecting so that messageArrived is in place before any subscription can
        // deliver.
        mqttClient.setCallback(this);

        // 设置MQTT连接选项
        MqttConnectOptions options = new MqttConnectOptions();
        // Credentials come from NetHelper constants. MqttConnectOptions takes the password as a
        // char array.
        options.setUserName(NetHelper.MQTT_USERNAME);
        options.setPassword(NetHelper.MQTT_PASSWORD.toCharArray());

        // 连接到MQTT服务器
        mqttClient.connect(options, null, new IMqttActionListener() {
            // The topic subscription is started only from here, after the connection has
            // succeeded.
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                // 连接成功后订阅主题
                subscribeMqttTopic();
                LogUtils.e("mqtt", "连接成功");
            }

            // A failed connection is only logged. Commands still go out through the presenter, but
            // no status pushes arrive.
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // 连接失败
                LogUtils.e("mqtt", "连接失败" + exception.getMessage());
            }
        });
    }

    /**
     * 订阅MQTT中的主题
     */
    public final void subscribeMqttTopic() {
        // The topic is the three address parts joined by '-'. For example, master "M1", outer "02"
        // and inner "05" give "M1-02-05".
        String topic = parentElectricId+"-"+outAddress+"-"+innerAddress;
        int qos = 2; // 服务质量，0表示至多一次，1表示至少一次，2表示恰好一次
        mqttClient.subscribe(topic, qos, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                // 订阅成功
                LogUtils.e("mqtt","订阅成功");
            }

            // A failed subscription is only logged, so pushed state never reaches the page.
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // 订阅失败
                LogUtils.e("mqtt","订阅失败");
            }
        });
    }

    /**
     * 发送空调指令
     * @param cate  类型 1 开关 2 温度 3 模式 4 风速
     * @param cmd   指令
     */
    public final void sendAirCmd(int cate,JSONObject cmd){
        // Commands go through the presenter, not through MQTT; the MQTT client in this class only
        // subscribes.
        try {
            // The envelope carries the family id, the master device id, the current time in
            // milliseconds, the category and num fixed at 1. The category-specific values are
            // nested under "cmd".
            JSONObject jsonObject = new JSONObject();
            // accountFamilyBean must be non-null by now. initData takes it from the intent with no
            // fallback.
            jsonObject.put("appFamilyId",accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId",parentElectricId);
            jsonObject.put("timeStamp",System.currentTimeMillis());
            jsonObject.put("cate",cate);
            jsonObject.put("num",1);
            jsonObject.put("cmd",cmd);

            // The address list holds exactly one entry, this unit's inner and outer address,
            // matching num = 1.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonCombine = new JSONObject();
            jsonCombine.put("innerAddress",innerAddress);
            jsonCombine.put("outAddress",outAddress);
            jsonArray.put(jsonCombine);

            jsonObject.put("listAddress",jsonArray);
            // The envelope is sent as one JSON string. A temperature change looks roughly like
            // {"appFamilyId":…,"masterDeviceId":"M1","timeStamp":…,"cate":2,"num":1,"cmd":{"configTemp":24},"listAddress":[{"innerAddress":"05","outAddress":"02"}]}.
            presenter.airSetCmdElectric(jsonObject.toString());

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because the click handlers have already changed the fields and views before
     * sending, and a reply does not alter them.
     */
    @Override
    public void airSetCmdElectricResult() {

    }

    /**
     * The fields are stored first because updatePowerView reads configTemp, airMode and windSpeed
     * from the fields rather than from arguments. That single call then redraws all four areas.
     */
    @Override
    public void singleShowAirElectricResult(int powerStatus, int airMode, int configTemp, int windSpeed) {
        this.powerStatus = powerStatus;
        this.airMode = airMode;
        this.configTemp = configTemp;
        this.windSpeed = windSpeed;
        updatePowerView(powerStatus);

    }

    @Override
    public AirConditionSingleControlContract.Presenter createPresenter() {
        return new AirConditionSingleControlPresenter();
    }

    @Override
    public View setLayoutView() {
        // Inflated here and kept in binding; every later view access depends on this having run.
        binding = ActivityAirConditionSingleControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returning the activity itself lets the presenter deliver results to
     * singleShowAirElectricResult and airSetCmdElectricResult above.
     */
    @Override
    public AirConditionSingleControlContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The beans arrive as Parcelable extras, under the same keys that bindSettingClick uses
        // when launching the settings page.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");

        // Either bean may be present. When both are, the remote bean block runs second and its
        // values win.
        if (electricBean != null) {
            appElectricId = electricBean.getAppElectricId();
            electricId = electricBean.getElectricId();
            electricName = electricBean.getElectricName();
            parentElectricId  = electricBean.getParentElectricId();
            // The electric id must have at least three '-'-separated parts; "M1-02-05" gives outer
            // "02" and inner "05". An id with fewer parts throws ArrayIndexOutOfBoundsException.
            outAddress = electricBean.getElectricId().split("-")[1];
            innerAddress = electricBean.getElectricId().split("-")[2];
            roomName = electricBean.getRoomName();
        }

        if (remoteControlBean != null) {
            appElectricId = remoteControlBean.getAppElectricId();
            electricId = remoteControlBean.getElectricId();
            electricName = remoteControlBean.getElectricName();
            // For a remote, the master id is taken from the first id part rather than from a
            // separate getter, so "M1-02-05" yields master "M1".
            parentElectricId  = remoteControlBean.getElectricId().split("-")[0];
            outAddress = remoteControlBean.getElectricId().split("-")[1];
            innerAddress = remoteControlBean.getElectricId().split("-")[2];
            roomName = remoteControlBean.getRoomName();
        }
    }

    @Override
    public void initListener() {
        // 设置按钮点击事件
        bindSettingClick();
        // 电源开关点击事件
        bindPowerClick();
        // 温度减按钮点击事件
        bindTempReduceClick();
        // 温度加按钮点击事件
        bindTempPlusClick();
        // 自动模式按钮点击事件
        bindAutomaticModeClick();
        // 制冷模式按钮点击事件
        bindColdModeClick();
        // 制热模式按钮点击事件
        bindHeatModeClick();
        // 送风模式按钮点击事件
        bindBlowModeClick();
        // 除湿模式按钮点击事件
        bindXeransisModeClick();
        // 换新风模式按钮点击事件
        bindRefreshingModeClick();
        // 睡眠模式按钮点击事件
        bindSleepModeClick();
        // 自动除湿模式按钮点击事件
        bindAutoXeransisModeClick();
        // 地暖模式按钮点击事件
        bindFloorHeatModeClick();
        // 强劲模式按钮点击事件
        bindStrongHeatModeClick();
        // 自动风速按钮点击事件
        bindAutomaticWindClick();
        // 高风按钮点击事件
        bindHighWindClick();
        // 中风按钮点击事件
        bindMidWindClick();
        // 中高风按钮点击事件
        bindMidHighWindClick();
        // 低风按钮点击事件
        bindLowWindClick();
        // 中低风按钮点击事件
        bindMidLowWindClick();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)//状态栏字体为亮色
                .init();
        // Sets binding.statusBarView up to take the place of the status bar, so the content is
        // laid out below it.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initStatusView() {
        // attach may return null, hence the check. A retry shows the loading view and repeats the
        // same state request that loadData makes, without reconnecting MQTT.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(),innerAddress,outAddress,parentElectricId);
                }
            });
        }

    }

    @Override
    public void initToolBar() {
        // The title reads "name(room)", for example "AC(Bedroom)". The rename handler rebuilds it
        // in the same format.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        String name = String.format("%s(%s)",electricName,roomName);
        binding.title.toolbarTitle.setText(name);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // rename and delete events for the lifetime of the page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // Requests the stored state through the presenter, whose answer arrives in
        // singleShowAirElectricResult. The MQTT connection is then started so later changes are
        // pushed to the page.
        showLoadingView();
        presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(),innerAddress,outAddress,parentElectricId);
        connectMqtt();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client is null if loadData never ran. Otherwise it is disconnected and its
        // registered resources are released, so they do not outlive the activity.
        if (mqttClient != null) {
            mqttClient.disconnect();
            mqttClient.unregisterResources();
        }
    }

    /**
     * Left empty: a lost connection is neither logged nor retried here, so pushes stop until a new
     * connection is made.
     */
    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload bytes are hex-encoded and passed to the decrypt helper. The next statement
        // keeps the text up to and including the first '}'. For example, {"a":1}xx splits to
        // {"a":1 with length 6, giving substring(0, 7) = {"a":1}. With no '}' the whole text is
        // kept, since length + 1 is capped at the length. A nested object would be cut at its
        // first closing brace.
        String messageStr = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.getPayload()));
        // 截取到第一个"}"为止的JSON内容
        messageStr = messageStr.substring(0,Math.min(messageStr.split("\\}")[0].length()+1,messageStr.length()));
        try {
            JSONObject jsonObject = new JSONObject(messageStr);
            // combineCate is read as four flag characters, for status, temperature, mode and wind
            // in that order. A "1" in a position means that value is present, so "1010" updates
            // power and mode and keeps the others. A value shorter than four characters makes
            // substring throw StringIndexOutOfBoundsException, which the JSONException catch does
            // not handle.
            String combineCate = jsonObject.optString("combineCate");
            String statusFlag = combineCate.substring(0,1);
            String tempFlag = combineCate.substring(1,2);
            String modeFlag = combineCate.substring(2,3);
            String windFlag = combineCate.substring(3,4);

            // Unflagged fields keep their current values, so a push can change one setting without
            // resetting the rest. optInt gives 0 when a flagged key is missing.
            if ("1".equals(statusFlag)) {
                powerStatus = jsonObject.optInt("status");
            }
            if ("1".equals(tempFlag)) {
                configTemp = jsonObject.optInt("configTemp");
            }
            if ("1".equals(modeFlag)) {
                airMode = jsonObject.optInt("airMode");
            }
            if ("1".equals(windFlag)) {
                windSpeed = jsonObject.optInt("windSpeed");
            }
            // Redraws all four areas from the fields whenever parsing succeeds, even if no flag
            // was set.
            updatePowerView(powerStatus);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Left empty because this activity never publishes through mqttClient, so no delivery
     * completes.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /**
     * Reacts only when both the master device id and the remote id match this unit. Both beans
     * receive the new name, so a later trip to the settings page passes it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        if (event.getMasterDeviceId().equals(parentElectricId) && event.getRemoteId().equals(electricId)) {
            electricName = event.getRemoteName();
            if (electricBean != null) {
                electricBean.setElectricName(electricName);
            }
            if (remoteControlBean != null) {
                remoteControlBean.setElectricName(electricName);
            }
            // Rebuilds the title in the same "name(room)" format that initToolBar uses.
            binding.title.toolbarTitle.setText(String.format("%s(%s)", electricName, roomName));
        }
    }

    /**
     * A delete event carrying this unit's master and remote ids closes the page; events for other
     * units are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        if (event.getMasterDeviceId().equals(parentElectricId) && event.getRemoteId().equals(electricId)) {
            finish();
        }
    }

}

/*
 * Drives a Wi-Fi thermostat screen through the Tuya home SDK. loadData logs in with the account
 * and password from the launching intent, fetches the home detail, then binds the device, reads
 * its data-point schemas and draws the power button, current temperature and arc seek bar. Current
 * and set temperatures are kept as raw data-point integers, while the lower and upper limits are
 * kept in whole degrees; the seek bar works in offsets from lowerTemp. User actions publish data
 * points and are blocked by commandPending until the SDK answers, and device pushes arrive through
 * onDpUpdate, which redraws the whole screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.tuya_device;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiThermostatBinding;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.module.homepage.electric.set.tuya_device.TuyaWifiDeviceSetActivity;
import com.calletor.solaiot.utils.StandardDpConverter;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.view.arcseekbar.ArcSeekBar;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.utils.SchemaMapper;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 温控器界面
 */
public class WifiThermostatActivity extends BaseActivity implements IDevListener {
    /**
     * Data-point codes, matched against SchemaBean.getCode() in applySchemas and against the
     * converted keys in onDpUpdate.
     */
    public static final String DP_SWITCH = "switch";
    public static final String DP_TEMP_CURRENT = "temp_current";
    public static final String DP_TEMP_SET = "temp_set";
    public static final String DP_LOWER_TEMP = "lower_temp";
    public static final String DP_UPPER_TEMP = "upper_temp";
    /**
     * 账号家庭Bean
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 房间Bean
     */
    public RoomBean roomBean;
    /**
     * 电器Bean
     */
    public ElectricBean electricBean;
    /**
     * 布局
     */
    public ActivityWifiThermostatBinding binding;
    /**
     * 涂鸦设备接口
     */
    public ITuyaDevice device;
    /**
     * Schemas captured by applySchemas; each stays null if the device has no data point with that
     * code, and the publish and display methods then return early.
     */
    public SchemaBean switchSchema;
    public SchemaBean currentTempSchema;
    public SchemaBean setTempSchema;
    /**
     * currentTemp and setTemp hold raw values scaled by ten to the schema scale, so with scale 1 a
     * reading of 23.5 degrees is stored as 235.
     */
    public boolean powerOn;
    public int currentTemp;
    public int setTemp;
    /**
     * Limits in whole degrees; both being zero means they are not yet known, and bindSeekBar then
     * falls back to the set-temperature schema's min and max.
     */
    public int lowerTemp = 0;
    public int upperTemp = 0;
    /**
     * Set true just before each publish and cleared in both of its callbacks; while it is true,
     * power, arrow and seek bar actions are ignored, so only one command is in flight.
     */
    public boolean commandPending = false;
    public String account;
    public String password;

    /**
     * First step of the load chain: login, then fetchHomeDetail, then loadDevice. On failure the
     * error view shows the message followed by the code, and its retry button restarts here.
     */
    private void loginUser() {
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", account, password, new ILoginCallback() {
            @Override
            public void onError(String code, String error) {
                showErrorView(error + code);
            }
            @Override
            public void onSuccess(User user) {
                fetchHomeDetail();
            }
        });
    }

    /**
     * The fetched HomeBean is not read; a successful fetch only lets the chain go on to
     * loadDevice, which reads the device and its schema from the SDK's data instance.
     */
    private void fetchHomeDetail() {
        TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onError(String code, String error) {
                showErrorView(error + code);
            }
            @Override
            public void onSuccess(HomeBean homeBean) {
                loadDevice();
            }
        });
    }

    /**
     * Gets the device handle, the cached DeviceBean and the schema map by electric id; if any is
     * null the error view is shown and no listener is registered. The listener is registered
     * before the schemas are applied, so pushes reach onDpUpdate from then on.
     */
    private void loadDevice() {
        device = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(electricBean.getElectricId());
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(electricBean.getElectricId());
        if (device == null || deviceBean == null || schemaMap == null) {
            showErrorView(getString(R.string.data_missing));
            return;
        }
        device.registerDevListener(this);
        applySchemas(deviceBean, schemaMap);
        refreshAll();
    }

    /**
     * Redraws from the current fields in a fixed order, ending by swapping the loading view for
     * the content; used after the first load and after every device push.
     */
    private void refreshAll() {
        applyPowerState();
        showCurrentTemp();
        bindSeekBar();
        showContentView();
    }

    /**
     * 电源按钮
     */
    public final void setupPowerButton() {
        // Asks for the opposite of the last known power state. There is no throttle here;
        // commandPending alone keeps a second tap from sending while one is in flight.
        RxView.clicks(binding.btnPower).subscribe(o -> {
            if (!commandPending) {
                publishPower(!powerOn);
            }
        });
    }

    /**
     * throttleFirst passes the first tap and drops any further taps within the next 500
     * milliseconds.
     */
    public final void setupDownButton() {
        RxView.clicks(binding.imageDown)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The raw set value is turned into whole degrees before stepping: raw 235 with
                    // scale 1 gives 23, so the target is 22, sent only if it is not below
                    // lowerTemp.
                    int targetTemp = toWholeDegrees(DP_TEMP_SET, setTemp) - 1;
                    if (targetTemp >= lowerTemp && !commandPending) {
                        publishTemp(targetTemp);
                    }
                });
    }

    /**
     * The seek bar's progress is an offset from lowerTemp: with lowerTemp 5, progress 17 means 22
     * degrees. During a drag only the label changes; a single tap or lifting the finger publishes
     * the value.
     */
    public final void setupSeekBarListener() {
        binding.seekBar.setOnChangeListener(new ArcSeekBar.OnChangeListener() {
            @Override
            public void onProgressChanged(float progress, float max, boolean fromUser) {
                if (fromUser) {
                    binding.seekBar.setLabelText(String.valueOf((int) (progress + lowerTemp)));
                }
            }
            @Override
            public void onStartTrackingTouch(boolean isFingerUp) {
            }
            @Override
            public void onSingleTapUp() {
                if (!commandPending) {
                    publishSeekBarTemp(binding.seekBar.getProgress() + lowerTemp);
                }
            }
            @Override
            public void onStopTrackingTouch(boolean isFingerUp) {
                if (isFingerUp && !commandPending) {
                    publishSeekBarTemp(binding.seekBar.getProgress() + lowerTemp);
                }
            }
        });
    }
    /**
     * Mirrors the down button: 23 steps to 24, which is sent only if it does not exceed upperTemp.
     */
    public final void setupUpButton() {
        RxView.clicks(binding.imageUp)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    int targetTemp = toWholeDegrees(DP_TEMP_SET, setTemp) + 1;
                    if (targetTemp <= upperTemp && !commandPending) {
                        publishTemp(targetTemp);
                    }
                });
    }

    /**
     * Opens the device settings screen, passing the three beans under the same keys initData
     * reads; taps within one second of the last accepted one are dropped.
     */
    private void setupSettingsButton() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiThermostatActivity.this, TuyaWifiDeviceSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The command map is keyed by the schema's data-point id, not its code. Only on success does
     * the local powerOn change and the screen redraw; on failure a toast is shown and the state
     * stays as it was.
     */
    private void publishPower(boolean newPowerOn) {
        if (switchSchema == null) {
            return;
        }
        commandPending = true;
        Map<String, Object> commandMap = new HashMap<>();
        commandMap.put(switchSchema.getId(),newPowerOn);
        device.publishDps(JSON.toJSONString(commandMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                commandPending = false;
                showToastShort(getString(R.string.control_failed));
            }
            @Override
            public void onSuccess() {
                commandPending = false;
                powerOn = newPowerOn;
                applyPowerState();
            }
        });
    }

    /**
     * Encodes whole degrees back to raw by multiplying by ten to the scale: 22 with scale 1 is
     * sent as 220. On success the same raw value becomes setTemp and the seek bar is rebound to
     * it.
     */
    public final void publishTemp(int newTemp) {
        if (device == null || setTempSchema == null) {
            return;
        }
        commandPending = true;
        ValueSchemaBean vs = SchemaMapper.toValueSchema(setTempSchema.property);
        double scaleDivisor = Math.pow(10, vs.getScale());
        Map<String, Object> commandMap = new HashMap<>();
        commandMap.put(setTempSchema.getId(),(int) (newTemp * scaleDivisor));
        device.publishDps(JSON.toJSONString(commandMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                commandPending = false;
                showToastShort(getString(R.string.control_failed));
            }
            @Override
            public void onSuccess() {
                commandPending = false;
                setTemp = (int) (newTemp * scaleDivisor);
                bindSeekBar();
            }
        });
    }
    /**
     * Encodes the value the same way as publishTemp, but on failure it rebinds the seek bar to the
     * last confirmed setTemp so the thumb snaps back; on success no rebind is needed because the
     * thumb already shows the new value.
     */
    public final void publishSeekBarTemp(int newTemp) {
        if (device == null || setTempSchema == null) {
            return;
        }
        commandPending = true;
        ValueSchemaBean vs = SchemaMapper.toValueSchema(setTempSchema.property);
        double scaleDivisor = Math.pow(10, vs.getScale());
        Map<String, Object> commandMap = new HashMap<>();
        commandMap.put(setTempSchema.getId(), (int)(newTemp * scaleDivisor));
        device.publishDps(JSON.toJSONString(commandMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                commandPending = false;
                showToastShort(getString(R.string.control_failed));
                bindSeekBar();
            }
            @Override
            public void onSuccess() {
                commandPending = false;
                setTemp = (int) (newTemp * scaleDivisor);
            }
        });
    }

    /**
     * When power is off, the thumb is hidden, drag and tap on the seek bar are disabled, both
     * arrow buttons are gone and the colours are muted, so no temperature action can be started
     * until power is back on.
     */
    private void applyPowerState() {
        binding.btnPower.setBackgroundResource(powerOn
                ? R.drawable.ic_power_nor
                : R.drawable.ic_power_no);
        binding.seekBar.setShowThumb(powerOn);
        binding.seekBar.setEnabledDrag(powerOn);
        binding.seekBar.setEnabledSingle(powerOn);
        binding.seekBar.setNormalColor(ContextCompat.getColor(this,
                powerOn
                        ? R.color.color_DCDCDC
                        : R.color.color_EBEFF2));
        binding.seekBar.setProgressColor(ContextCompat.getColor(this,
                powerOn
                        ? R.color.color_0099ff
                        : R.color.color_EBEFF2));
        binding.seekBar.setLabelTextColor(ContextCompat.getColor(this,
                powerOn
                        ? R.color.color_0099ff
                        : R.color.color_660099ff));
        binding.tvTempSymbol.setTextColor(ContextCompat.getColor(this,
                powerOn
                        ? R.color.color_0099ff
                        : R.color.color_660099ff));
        binding.tvCurrentTemp.setTextColor(ContextCompat.getColor(this,
                powerOn
                        ? R.color.color_666666
                        : R.color.color_66666666));
        binding.imageDown.setVisibility(powerOn
                ? View.VISIBLE
                : View.GONE);
        binding.imageUp.setVisibility(powerOn
                ? View.VISIBLE
                : View.GONE);
    }
    /**
     * Divides the raw reading by ten to the scale as a double, so 235 with scale 1 shows as 23.5
     * followed by the schema's unit; nothing is written if the device has no current-temperature
     * schema.
     */
    private void showCurrentTemp() {
        if (currentTempSchema != null) {
            ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(currentTempSchema.property);
            double scaleDivisor = Math.pow(10, valueSchemaBean.getScale());
            double scaledTemp = currentTemp / scaleDivisor;
            binding.tvCurrentTemp.setText(String.format("%s%s%s",
                    getString(R.string.current_temperature),
                    scaledTemp,
                    valueSchemaBean.getUnit()));
        }
    }

    /**
     * Reads each schema's value from the device's dps by data-point id. The code checks are
     * independent, so the order of the map does not matter. The limits are divided by ten to their
     * own scale and truncated: 55 with scale 1 gives a lowerTemp of 5.
     */
    private void applySchemas(DeviceBean device, Map<String, SchemaBean> schemaMap) {
        for (SchemaBean schema : schemaMap.values()) {
            Object value = device.getDps().get(schema.getId());
            if (schema.getCode().equals(DP_SWITCH)) {
                powerOn = (boolean) value;
                switchSchema = schema;
            }
            if (schema.getCode().equals(DP_TEMP_CURRENT)) {
                currentTemp = (int) value;
                currentTempSchema = schema;
            }
            if (schema.getCode().equals(DP_TEMP_SET)) {
                setTemp = (int) value;
                setTempSchema = schema;
            }
            if (schema.getCode().equals(DP_LOWER_TEMP)) {
                ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schema.property);
                double scaledValue = Math.pow(10, valueSchemaBean.getScale());
                lowerTemp = (int)((int) value / scaledValue);
            }
            if (schema.getCode().equals(DP_UPPER_TEMP)) {
                ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schema.property);
                double scaledValue = Math.pow(10, valueSchemaBean.getScale());
                upperTemp = (int)((int) value / scaledValue);
            }
        }
    }

    /**
     * Converts setTemp to whole degrees, clamps it into the limits and sets the bar's range and
     * offset. With limits 5 and 35 and raw 235 at scale 1, the label is 23, max is 30 and progress
     * is 18.
     */
    private void bindSeekBar() {
        if (setTempSchema == null) {
            return;
        }
        ValueSchemaBean vs = SchemaMapper.toValueSchema(setTempSchema.property);
        double scaledValue = Math.pow(10, vs.getScale());
        int currentTemp = (int)(setTemp / scaledValue);
        // Only fills the limits when both are still zero, so limits already read from the device
        // are kept.
        if (lowerTemp == 0 && upperTemp == 0) {
            lowerTemp = (int)(vs.min / scaledValue);
            upperTemp = (int)(vs.max / scaledValue);
        }
        if (currentTemp < lowerTemp) {
            currentTemp = lowerTemp;
        } else if (currentTemp > upperTemp) {
            currentTemp = upperTemp;
        }
        binding.seekBar.setLabelText("" + currentTemp);
        binding.seekBar.setMax(upperTemp - lowerTemp);
        binding.seekBar.setProgress(currentTemp - lowerTemp);
    }

    /**
     * Looks up the schema for the given code on every call and divides by ten to its scale,
     * truncating toward zero; if there is no schema map or no matching code, the raw value is
     * returned unchanged.
     */
    private int toWholeDegrees(String code, int raw) {
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(electricBean.getElectricId());
        if (schemaMap != null) {
            for (SchemaBean schema : schemaMap.values()) {
                if (schema.getCode().equals(code)) {
                    ValueSchemaBean vs = SchemaMapper.toValueSchema(schema.property);
                    return (int) (raw / Math.pow(10, vs.getScale()));
                }
            }
        }
        return raw;
    }

    /**
     * Ignores pushes for other devices. StandardDpConverter turns the id-keyed JSON into a
     * code-keyed map. Current and set values are stored raw, the limits in whole degrees, and then
     * the whole screen is redrawn whatever codes arrived.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        if (electricBean.getElectricId().equals(devId)) {
            Map<String,Object> convertMap = StandardDpConverter.convertIdToCodeMap(dpStr, StandardDpConverter.getSchemaMap(devId));
            for (Map.Entry<String, Object> entry : convertMap.entrySet()){
                if (entry.getKey().equals(DP_SWITCH)) {
                    powerOn = (boolean) entry.getValue();
                }
                if (entry.getKey().equals(DP_TEMP_CURRENT)) {
                    currentTemp =  (int)entry.getValue();
                }
                if (entry.getKey().equals(DP_TEMP_SET)) {
                    setTemp = (int)entry.getValue();
                }
                if (entry.getKey().equals(DP_LOWER_TEMP)) {
                    lowerTemp = toWholeDegrees(DP_LOWER_TEMP, (int)entry.getValue());
                }
                if (entry.getKey().equals(DP_UPPER_TEMP)){
                    upperTemp = toWholeDegrees(DP_UPPER_TEMP, (int)entry.getValue());
                }
            }
            refreshAll();
        }
    }

    /**
     * Closes the screen when the deleted device has the same app electric id as the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent deleteTuyaDeviceEvent) {
        if (electricBean.getAppElectricId() == deleteTuyaDeviceEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Replaces the whole bean, not just the title, so a later trip to the settings screen carries
     * the renamed bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(this.electricBean.getElectricName());
        }
    }


    /**
     * Reads the three beans passed by the caller; the screen finishes when the electric bean is
     * missing or its account or password is empty, since loginUser needs both.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        if (electricBean == null || electricBean.getAccount().isEmpty() || electricBean.getPassword().isEmpty()) {
            finish();
        } else {
            account = electricBean.getAccount();
            password = electricBean.getPassword();
        }
    }

    /**
     * Wires every click and seek bar handler; each handler checks commandPending itself before
     * sending a command.
     */
    @Override
    public void initListener() {
        setupSettingsButton();
        setupPowerButton();
        setupSeekBarListener();
        setupDownButton();
        setupUpButton();
    }

    /**
     * A retry runs the whole load chain again from login, not just the failed step.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                loginUser();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());

    }

    /**
     * Registers for the delete and rename events handled above; onDestroy removes the
     * registration.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the load chain with the loading view showing until refreshAll or an error view
     * replaces it.
     */
    @Override
    public void loadData() {
        showLoadingView();
        loginUser();
    }

    /**
     * The inflated binding is kept in a field, and all the view code here reaches the widgets
     * through it.
     */
    @Override
    public View setLayoutView() {
        binding = ActivityWifiThermostatBinding.inflate(getLayoutInflater());
        return (binding.getRoot());
    }

    /**
     * Removes the EventBus registration, logs the SDK user out, and removes the device listener
     * only if loadDevice created a device.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TuyaHomeSdk.getUserInstance().logout(null);
        if (device != null) {
            device.unRegisterDevListener();
        }
    }

    /**
     * The remaining device callbacks are left empty; only data-point updates change this screen.
     */
    @Override
    public void onDevInfoUpdate(String s) {

    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }
}

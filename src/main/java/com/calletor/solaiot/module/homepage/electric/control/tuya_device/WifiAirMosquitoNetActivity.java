/*
 * Drives a single Tuya Wi-Fi device from one screen: it switches the power on or off, sets a
 * target temperature and shows the current and target temperatures. initData takes the device bean
 * and its credentials from the intent. loadData then runs a chain in which loginUser leads to
 * fetchHomeDetail, which leads to loadDevice; each step starts only when the previous one
 * succeeds, and any error shows the error view. loadDevice reads the SDK's cached device and
 * schema, registers this activity for dp reports and draws the screen. Clicks publish dps, and the
 * shared commandPending flag lets only one power or temperature command run at a time. EventBus
 * events close the screen when the device is deleted and keep the title in sync.
 */
package com.calletor.solaiot.module.homepage.electric.control.tuya_device;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiAirMosquitoNetBinding;
import com.calletor.solaiot.dialog.electric.WifiAirMosquitoNetDialog;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.module.homepage.electric.set.tuya_device.TuyaWifiDeviceSetActivity;
import com.calletor.solaiot.utils.StandardDpConverter;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IDevListener so that the device's dp reports arrive in onDpUpdate; the other listener
 * callbacks are left empty.
 */
public class WifiAirMosquitoNetActivity extends BaseActivity implements IDevListener {
    public ActivityWifiAirMosquitoNetBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Copied from electricBean in initData and used only by loginUser.
     */
    public String account;
    public String password;

    /**
     * These codes are compared with each schema's getCode() to find which dp id carries power,
     * target temperature and current temperature.
     */
    public static final String POWER_CODE = "Power";
    public static final String TEMP_SET_CODE = "TempSet";
    public static final String NOW_TEMP_CODE = "NowTemp";
    /**
     * Held in display units, not raw dp units. When both are 0 the range has not been read yet,
     * and the first refreshTargetTemp call that has a schema fills them from the schema's min and
     * max.
     */
    public int minTemp = 0;
    public int maxTemp = 0;
    /**
     * tempSet and nowTemp hold raw dp integers that are still multiplied by 10^scale. Every
     * display path divides them by that factor first.
     */
    public boolean powerOn;
    public int tempSet;
    public int nowTemp;

    public ITuyaDevice device;
    public SchemaBean powerSchema;
    public SchemaBean tempSetSchema;
    public SchemaBean nowTempSchema;
    /**
     * Set to true when a command is published and cleared in its success or error callback. While
     * it is true, power taps and temperature selections are ignored.
     */
    public boolean commandPending = false;

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // Without a bean, an account and a password there is nothing to log in with, so the screen
        // closes.
        if (null != electricBean && !electricBean.getAccount().isEmpty() && !electricBean.getPassword().isEmpty()) {
            account = electricBean.getAccount();
            password = electricBean.getPassword();
        } else finish();
    }

    @Override
    public void initView() {
        //订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // The loading view stays up until refreshAll calls showContentView or a step in the chain
        // shows an error view.
        showLoadingView();
        loginUser();
    }

    /**
     * Walks every schema and reads the cached value stored under that schema's id. It keeps both
     * the value and the schema for the three known codes, because the schemas later supply the dp
     * ids to publish and the scale and unit used for display. The casts expect Power to be a
     * Boolean and the temperatures to be Integers. A code that is not found leaves its schema
     * null, and the refresh methods then skip that view.
     */
    public final void parseDps(final DeviceBean dev, final Map<String, SchemaBean> schemaMap) {
        for (SchemaBean schemaBean : schemaMap.values()) {
            Object value = dev.getDps().get(schemaBean.getId());
            if (schemaBean.getCode().equals(POWER_CODE)) {
                powerOn = (boolean) value;
                powerSchema = schemaBean;
            }            
            if (schemaBean.getCode().equals(TEMP_SET_CODE)) {
                tempSet = (int) value;
                tempSetSchema = schemaBean;
            }
            if (schemaBean.getCode().equals(NOW_TEMP_CODE)) {
                nowTemp = (int) value;
                nowTempSchema = schemaBean;
            }
        }
    }

    /**
     * showContentView comes last so the loading view is replaced only after every view holds data.
     */
    private void refreshAll() {
        refreshPowerButtons();
        refreshCurrentTemp();
        refreshTargetTemp();
        showContentView();
    }

    public final void refreshCurrentTemp() {
        if (nowTempSchema != null) {
            ValueSchemaBean property = SchemaMapper.toValueSchema(nowTempSchema.property);
            // Converts the raw value with the schema's decimal scale and truncates the result. For
            // example, with scale 1 a raw 265 becomes 26.5 and displays as 26 followed by the
            // schema's unit.
            double scale = Math.pow(10, property.getScale());
            int displayTemp = (int) (nowTemp / scale);
            binding.tvCurrentTemp.setText(String.format("%s%s", displayTemp, property.getUnit()));
        }
    }

    public final void refreshTargetTemp() {
        if (tempSetSchema != null) {
            ValueSchemaBean property = SchemaMapper.toValueSchema(tempSetSchema.property);
            double scale = Math.pow(10, property.getScale());
            int displayTemp = (int) (tempSet / scale);

            // 记录实际的最小温度和最大温度
            if (minTemp == 0 && maxTemp == 0) {
                minTemp = (int) (property.min / scale);
                maxTemp = (int) (property.max / scale);
            }

            // Only the displayed number is clamped to the range; the raw tempSet is left
            // unchanged.
            if (displayTemp < minTemp) displayTemp = minTemp;
            else if (displayTemp > maxTemp) displayTemp = maxTemp;
            binding.tvTargetTemp.setText(String.format(Locale.getDefault(), "%d%s", displayTemp, property.getUnit()));
        }
    }

    /**
     * 监听删除涂鸦设备事件
     *
     * @param event 删除涂鸦设备事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent event) {
        // Closes this screen only when the deleted device is the one shown here.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void initStatusView() {
        //初始化多状态视图
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        //设置加载失败控件重试事件的监听
        if (multipleStatusView != null) {
            // Retry restarts the whole chain from login, because any of its steps may have been
            // the one that failed.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                loginUser();
            });
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what this screen set up: the bus subscription, the Tuya user session and, if
        // loadDevice created a device, its dp listener.
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);
        //注销用户实例
        TuyaHomeSdk.getUserInstance().logout(null);
        // 注销监听dp上报的广播
        if (device != null) {
            device.unRegisterDevListener();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindSettingsClick();
        bindCloseClick();
        bindOpenClick();
        bindTargetTempClick();
    }


    /**
     * 绑定涂鸦设备设置事件
     */
    private void bindSettingsClick() {
        // throttleFirst drops repeat taps within one second, so one burst of taps opens the
        // settings screen only once. The same three extras this screen received are passed on.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiAirMosquitoNetActivity.this, TuyaWifiDeviceSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    public final void loginUser() {
        // Passes the fixed string "86" together with the stored account and password. Success
        // leads on to the home detail request.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", account, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                fetchHomeDetail();
            }

            @Override
            public void onError(String code, String msg) {
                showErrorView(msg + code);
            }
        });
    }

    public final void fetchHomeDetail() {
        // The HomeBean passed to onSuccess is not used here. Success only leads on to loadDevice,
        // which reads the SDK's cached data for this device.
        TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                loadDevice();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showErrorView(errorMsg + errorCode);
            }
        });
    }

    public final void loadDevice() {
        // If the device instance, its cached bean or its schema map is missing, the error view is
        // shown and no listener is registered.
        device = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
        // 获取缓存内设备数据信息
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(electricBean.getElectricId());
        // 获取缓存内设备dps点的数据信息
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(electricBean.getElectricId());
        if (device == null || deviceBean == null || schemaMap == null) {
            showErrorView(getString(R.string.data_missing));
            return;
        }
        // 注册监听dp上报的广播
        device.registerDevListener(this);
        parseDps(deviceBean, schemaMap);
        refreshAll();
    }

    /**
     * Sends a JSON map of the power dp id to turnOn. The local powerOn changes only when the
     * device accepts the command, so the buttons always show the confirmed state; on error only
     * the flag is cleared and a toast is shown. This relies on loadDevice having set powerSchema
     * and device.
     */
    public final void publishPower(boolean turnOn) {
        commandPending = true;
        Map<String, Object> dps = new HashMap<>();
        dps.put(powerSchema.getId(), turnOn);
        device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                commandPending = false;
                showToastShort(getString(R.string.control_failed));
            }

            @Override
            public void onSuccess() {
                commandPending = false;
                powerOn = turnOn;
                refreshPowerButtons();
            }
        });
    }

    public final void refreshPowerButtons() {
        // The grey background marks the button for the current state: Open when the power is on
        // and Close when it is off.
        binding.tvClose.setBackgroundResource(powerOn ? R.color.transparent : R.drawable.bg_grey_corners_30_2);
        binding.tvOpen.setBackgroundResource(powerOn ? R.drawable.bg_grey_corners_30_2 : R.color.transparent);
    }

    private void bindCloseClick() {
        // These clicks have no throttle; commandPending is what drops taps while a power command
        // is still waiting for its callback.
        RxView.clicks(binding.tvClose).subscribe(o -> {
            if (commandPending) {
                return;
            }
            publishPower(false);
        });
    }

    private void bindOpenClick() {
        RxView.clicks(binding.tvOpen).subscribe(o -> {
            if (commandPending) {
                return;
            }
            publishPower(true);
        });
    }

    public final void bindTargetTempClick() {
        RxView.clicks(binding.layoutTargetTemp).subscribe(o -> {
            // The temperature dialog opens only while the power is on; otherwise the user is told
            // to turn it on first.
            if (!powerOn) {
                showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                return;
            }

            // The dialog starts at the current target in display units and is limited by the
            // maxTemp and minTemp recorded in refreshTargetTemp.
            ValueSchemaBean property = SchemaMapper.toValueSchema(tempSetSchema.property);
            double scale = Math.pow(10, property.getScale());
            int currentTemp = (int) (tempSet / scale);

            WifiAirMosquitoNetDialog dialog = new WifiAirMosquitoNetDialog(this, getString(R.string.target_temperature_symbol), currentTemp, maxTemp, minTemp);
            // The chosen value is in display units and is scaled back to the raw dp value before
            // it is sent. For example, with scale 1 a choice of 24 is published as 240.
            dialog.setSelectListener(value -> {
                if (commandPending) {
                    return;
                }
                commandPending = true;
                if (device == null || tempSetSchema == null) {
                    return;
                }
                Map<String, Object> dps = new HashMap<>();
                dps.put(tempSetSchema.getId(), (int) (value * scale));
                device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        commandPending = false;
                        showToastShort(getString(R.string.control_failed));
                    }

                    @Override
                    public void onSuccess() {
                        commandPending = false;
                        // tempSet is stored in raw units only after the device confirms the
                        // change, and refreshTargetTemp then redraws it with the same clamping.
                        tempSet = (int) (value * scale);
                        refreshTargetTemp();
                    }
                });
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiAirMosquitoNetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Takes any ElectricBean posted on the bus but acts only when it describes this device.
     * Replacing the field means a later tap on settings passes the updated bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            //设置设备名称
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onDpUpdate(final String devId, final String dps) {
        // 设备上报的dp数据
        if (electricBean.getElectricId().equals(devId)) {
            // Reports are keyed by dp id, so the cached schema maps them to codes. Only the codes
            // present in this report change; the other fields keep their values before the full
            // refresh. Reports for other device ids are ignored.
            Map<String, SchemaBean> schemaMap = StandardDpConverter.getSchemaMap(devId);// 获取缓存内dps点的数据信息
            Map<String, Object> codeMap = StandardDpConverter.convertIdToCodeMap(dps, schemaMap);
            for (Map.Entry<String, Object> entry : codeMap.entrySet()) {
                if (entry.getKey().equals(POWER_CODE)){
                    powerOn = (boolean) entry.getValue();
                }                
                if (entry.getKey().equals(TEMP_SET_CODE)){
                    tempSet = (int) entry.getValue();
                }
                if (entry.getKey().equals(NOW_TEMP_CODE)){
                    nowTemp = (int) entry.getValue();
                }
            }
            refreshAll();
        }
    }

    /**
     * Device info, removal and online or network status changes have no effect on this screen.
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

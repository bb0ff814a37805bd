package com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionRemoteSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.statistics.AirConditionCompanionRemoteStatisticsActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing.AirConditionCompanionRemoteTimingActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:空调伴侣
 */
public class AirConditionCompanionActivity extends BaseActivity {


    private ActivityAirConditionCompanionBinding binding;
    private AccountFamilyBean accountFamily;
    private int appFloorId; //所属楼层ID
    private int appRoomId; //房间ID
    private int appElectricId; //电器ID
    private String electricName; //电器名字
    private ElectricBean electric;
    private String electricType; //电器类型
    private String infraredId; //红外ID
    private String remoteId; //遥控器ID
    private int controllerType; //类型
    /**
     * 1 means the device has lost contact (see showOfflineDialog).
     */
    private int failed;//设备是否失联
    private CompositeDisposable disposables;//管理RXjava，防止内存泄露

    /**
     * 0 is off, 1 is on.
     */
    private int powerOn = 0; //开关机
    /**
     * 0 to 4 are valid.
     */
    private int airMode = 0; //空调模式
    /**
     * Starts at 16, the lowest temperature the controls allow.
     */
    private int temperature = 16; //空调温度
    /**
     * 0 to 3 are valid, from automatic to high.
     */
    private int windMode = 0; //风速
    private RoomBean room;
    private RemoteControlBean remoteControl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // Both IDs must match, so another remote on the same infrared controller does not close
        // this screen. Relies on initData having set infraredId and remoteId from one of the
        // beans.
        if (infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        if (infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            // Storing the new name means the settings, timing and statistics screens opened later
            // get the renamed value.
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        remoteControl = intent.getParcelableExtra("remote_control_bean");

        // This fixed controller type is sent with every air conditioner command.
        controllerType = 5;

        // With an electric bean, floor and room come from the room bean, so room_bean must be
        // passed along with electric_bean.
        if (electric != null) {
            appFloorId = room.getAppFloorId();
            appRoomId = room.getAppRoomId();
            infraredId = electric.getParentElectricId();
            appElectricId = electric.getAppElectricId();
            electricName = electric.getElectricName();
            remoteId = electric.getElectricId();
            electricType = electric.getElectricType();
            failed = electric.getIsFailed();
        }

        // This block runs after the electric block, so if both beans are passed, the remote
        // control bean's values win.
        if (remoteControl != null) {
            appFloorId = remoteControl.getAppFloorId();
            appRoomId = remoteControl.getAppRoomId();
            infraredId = remoteControl.getParentElectricId();
            appElectricId = remoteControl.getAppElectricId();
            electricName = remoteControl.getElectricName();
            remoteId = remoteControl.getElectricId();
            electricType = remoteControl.getElectricType();
            failed = remoteControl.getIsFailed();
        }
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Registered here and unregistered in onDestroy. Events arrive on the main thread, so they
        // can touch the views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // electricName comes from initData and is updated later if a rename event for this remote
        // arrives.
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initListener() {
        bindSettingClick();
        // Power, temperature, wind and mode changes each update the screen first and then send one
        // command with the new value.
        binding.imagePower.setOnClickListener(v -> togglePower());
        binding.imageAirReduce.setOnClickListener(v -> decreaseTemperature());
        binding.imageAirAdd.setOnClickListener(v -> increaseTemperature());
        // The layout and the icon share one handler, so tapping either cycles the wind speed.
        binding.layoutAirWind.setOnClickListener(v -> switchWindMode());
        binding.imageAirWind.setOnClickListener(v -> switchWindMode());
        binding.layoutAirMode.setOnClickListener(v -> switchAirMode());
        binding.imageAirMode.setOnClickListener(v -> switchAirMode());
        bindTimingClick();
        bindStatisticsClick();
    }

    @Override
    public void loadData() {
        // The controls show as off until fetchStatus returns. refreshControls then applies the
        // real power state.
        applyPowerState(false);//默认先关闭

        // The offline dialog does not stop the status request that follows.
        showOfflineDialog();//显示断线框

        fetchStatus();//获取状态
    }

    private void showOfflineDialog() {
        // failed is 1 when the device has lost contact.
        if (failed == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(new DeviceOfflineDialog(this, R.drawable.ic_air_companion_big, electricName))
                    .show();
        }
    }

    private void fetchStatus() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getAirConditionerStatus(infraredId, remoteId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Added so that clearing in onDestroy disposes of a request still pending.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The response body is encrypted and must be decrypted before it can be parsed
                    // as JSON.
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    String substring = aesUtil.decrypt(s);
                    JSONObject jsonObject = new JSONObject(substring);
                    if (jsonObject.optBoolean("success")) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        // Each field comes back as a string and is parsed to an int before it is
                        // stored.
                        int mode = Integer.parseInt(result.optString("mode"));
                        int temp = Integer.parseInt(result.optString("temp"));
                        int power = Integer.parseInt(result.optString("power"));
                        int wind = Integer.parseInt(result.optString("wind"));

                        // Only temperatures from 16 to 30 are accepted, the same limits as the +/-
                        // buttons. Out of range, the previous value stays (16 at start). Mode,
                        // power and wind are taken as they come.
                        if (temp >= 16 && temp <= 30) {
                            temperature = temp;
                        }
                        airMode = mode;
                        powerOn = power;
                        windMode = wind;

                        refreshControls();
                        return;
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status, String error) {
                showToastShort(error);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    private void refreshControls() {
        // Wind codes: 0 automatic, 1 low, 2 mid, 3 high. Mode codes: 0 cold, 1 heat, 2 automatic,
        // 3 blow, 4 xeransis. Unknown codes leave the current label and icon unchanged.
        binding.tvAirTemperature.setText(String.valueOf(temperature));

        switch (windMode) {
            case 0:
                binding.tvAirWindHint.setText(getString(R.string.air_wind_automatic));
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_0_style);
                break;
            case 1:
                binding.tvAirWindHint.setText(getString(R.string.air_wind_low));
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_1_style);
                break;
            case 2:
                binding.tvAirWindHint.setText(getString(R.string.air_wind_mid));
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_2_style);
                break;
            case 3:
                binding.tvAirWindHint.setText(getString(R.string.air_wind_high));
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_3_style);
                break;
            default:
                break;
        }

        switch (airMode) {
            case 0:
                binding.tvAirModeHint.setText(getString(R.string.air_mode_cold));
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_0_style);
                break;
            case 1:
                binding.tvAirModeHint.setText(getString(R.string.air_mode_heat));
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_1_style);
                break;
            case 2:
                binding.tvAirModeHint.setText(getString(R.string.air_mode_automatic));
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_2_style);
                break;
            case 3:
                binding.tvAirModeHint.setText(getString(R.string.air_mode_blow));
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_3_style);
                break;
            case 4:
                binding.tvAirModeHint.setText(getString(R.string.air_mode_xeransis));
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_4_style);
                break;
            default:
                break;
        }

        // applyPowerState(true) enables both temperature buttons, so the 16/30 bound checks must
        // run after it, or a boundary value would leave a button active.
        switch (powerOn) {
            case 0:
                applyPowerState(false);
                break;
            case 1:
                applyPowerState(true);
                // Example: at 16 the reduce button is disabled; at 30 the add button is disabled.
                if (temperature <= 16) {
                    binding.imageAirReduce.setEnabled(false);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
                } else {
                    binding.imageAirReduce.setEnabled(true);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
                }
                if (temperature >= 30) {
                    binding.imageAirAdd.setEnabled(false);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
                } else {
                    binding.imageAirAdd.setEnabled(true);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
                }
                break;
            // A power value other than 0 or 1 leaves the panel as it was before.
            default:
                break;
        }
    }

    private void sendCommand(final String key, int value) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.sendAirConditioner(infraredId, remoteId, controllerType, key, value, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    String substring = aesUtil.decrypt(s);
                    JSONObject jsonObject = new JSONObject(substring);
                    // Only failures are reported. The local state was already changed before
                    // sending and is not rolled back when the device rejects the command.
                    if (!jsonObject.optBoolean("success")) {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");

                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void onError(int status, String error) {
                showToastShort(error);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 电源控制
     */
    private void togglePower() {
        // Only 0 counts as off; any other value is treated as on and switches to 0. The UI changes
        // before the command is sent.
        switch (powerOn) {
            case 0:
                powerOn = 1;
                applyPowerState(true);
                // Turning on re-enables both temperature buttons, so the display and the 16/30
                // bounds are re-applied here, as in refreshControls.
                binding.tvAirTemperature.setText(String.valueOf(temperature));
                if (temperature <= 16) {
                    binding.imageAirReduce.setEnabled(false);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
                } else {
                    binding.imageAirReduce.setEnabled(true);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
                }
                if (temperature >= 30) {
                    binding.imageAirAdd.setEnabled(false);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
                } else {
                    binding.imageAirAdd.setEnabled(true);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
                }
                break;
            default:
                powerOn = 0;
                applyPowerState(false);
                break;
        }
        sendCommand("power", powerOn);
    }

    /**
     * 风速控制
     */
    private void switchWindMode() {
        // Wind cycles 0 → 1 → 2 → 3 → 0. An unknown windMode leaves mode empty, which clears the
        // hint, and sends the value unchanged.
        String mode = "";
        switch (windMode) {
            case 0:
                mode = this.getString(R.string.air_wind_low);
                windMode = 1;
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_1_style);
                break;
            case 1:
                mode = this.getString(R.string.air_wind_mid);
                windMode = 2;
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_2_style);
                break;
            case 2:
                mode = this.getString(R.string.air_wind_high);
                windMode = 3;
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_3_style);
                break;
            case 3:
                mode = this.getString(R.string.air_wind_automatic);
                windMode = 0;
                binding.imageAirWind.setBackgroundResource(R.drawable.ic_air_companion_wind_0_style);
                break;
            default:
                break;
        }
        binding.tvAirWindHint.setText(mode);
        sendCommand("wind",windMode);
    }

    /**
     * 减
     */
    private void decreaseTemperature() {
        // The command is sent only when the value actually changes. The button states are
        // re-checked either way. Example: at 17, one press gives 16, sends temp 16 and disables
        // reduce.
        if (temperature > 16) {
            temperature--;
            binding.tvAirTemperature.setText(String.valueOf(temperature));
            sendCommand("temp",temperature);
        }
        if (temperature <= 16) {
            binding.imageAirReduce.setEnabled(false);
            binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
        } else {
            binding.imageAirReduce.setEnabled(true);
            binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirAdd.setEnabled(false);
            binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
        } else {
            binding.imageAirAdd.setEnabled(true);
            binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
        }
    }

    /**
     * 加
     */
    private void increaseTemperature() {
        // Example: at 29, one press gives 30, sends temp 30 and disables add. At 30 nothing is
        // sent.
        if (temperature < 30) {
            temperature++;
            binding.tvAirTemperature.setText(String.valueOf(temperature));
            sendCommand("temp",temperature);
        }
        if (temperature <= 16) {
            binding.imageAirReduce.setEnabled(false);
            binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
        } else {
            binding.imageAirReduce.setEnabled(true);
            binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirAdd.setEnabled(false);
            binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
        } else {
            binding.imageAirAdd.setEnabled(true);
            binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
        }
    }

    /**
     * 模式切换
     */
    private void switchAirMode() {
        // Mode cycles 0 → 1 → 2 → 3 → 4 → 0. An unknown airMode clears the hint and sends the
        // value unchanged.
        String mode = "";
        switch (airMode) {
            case 0:
                mode = this.getString(R.string.air_mode_heat);
                airMode = 1;
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_1_style);
                break;
            case 1:
                mode = this.getString(R.string.air_mode_automatic);
                airMode = 2;
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_2_style);
                break;
            case 2:
                mode = this.getString(R.string.air_mode_blow);
                airMode = 3;
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_3_style);
                break;
            case 3:
                mode = this.getString(R.string.air_mode_xeransis);
                airMode = 4;
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_4_style);
                break;
            case 4:
                mode = this.getString(R.string.air_mode_cold);
                airMode = 0;
                binding.imageAirMode.setBackgroundResource(R.drawable.ic_air_companion_mode_0_style);
                break;
            default:
                break;
        }
        binding.tvAirModeHint.setText(mode);
        sendCommand("mode",airMode);
    }

    /**
     * 绑定设置点击事件
     */
    private void bindSettingClick() {
        // throttleFirst ignores repeat taps within one second, so a double tap opens the screen
        // only once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionActivity.this, AirConditionCompanionRemoteSetActivity.class);
                        // The settings, timing and statistics screens receive the same extras
                        // under the same keys, and those keys must match what they read.
                        intent.putExtra("account_family_bean", accountFamily);
                        intent.putExtra("appFloorId", appFloorId);
                        intent.putExtra("appRoomId", appRoomId);
                        intent.putExtra("appElectricId", appElectricId);
                        intent.putExtra("electricName", electricName);
                        intent.putExtra("electricType", electricType);
                        intent.putExtra("infraredId", infraredId);
                        intent.putExtra("remoteId", remoteId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定定时点击事件
     */
    private void bindTimingClick() {
        RxView.clicks(binding.btnTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionActivity.this, AirConditionCompanionRemoteTimingActivity.class);
                        intent.putExtra("account_family_bean",accountFamily);
                        intent.putExtra("appFloorId",appFloorId);
                        intent.putExtra("appRoomId",appRoomId);
                        intent.putExtra("appElectricId",appElectricId);
                        intent.putExtra("electricName",electricName);
                        intent.putExtra("electricType",electricType);
                        intent.putExtra("infraredId",infraredId);
                        intent.putExtra("remoteId",remoteId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定统计点击事件
     */
    private void bindStatisticsClick() {
        RxView.clicks(binding.btnElectricityStatistics)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionActivity.this, AirConditionCompanionRemoteStatisticsActivity.class);
                        intent.putExtra("account_family_bean",accountFamily);
                        intent.putExtra("appFloorId",appFloorId);
                        intent.putExtra("appRoomId",appRoomId);
                        intent.putExtra("appElectricId",appElectricId);
                        intent.putExtra("electricName",electricName);
                        intent.putExtra("electricType",electricType);
                        intent.putExtra("infraredId",infraredId);
                        intent.putExtra("remoteId",remoteId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * When on, both temperature buttons are enabled whatever the temperature. Callers that need
     * the 16/30 limits re-check them afterwards.
     */
    private void applyPowerState(boolean isOn) {
        binding.layoutAirCompanionClose.setVisibility(isOn ? View.GONE : View.VISIBLE);
        binding.layoutAirCompanionOpen.setVisibility(isOn ? View.VISIBLE : View.GONE);

        binding.tvAirTemperature.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_4C5467) : ContextCompat.getColor(this, R.color.color_D8D8D8));
        binding.tvAirTemperatureSign.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_4C5467) : ContextCompat.getColor(this, R.color.color_D8D8D8));
        binding.tvAirModeHint.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_0B84FF) : ContextCompat.getColor(this, R.color.color_CCDEFF));
        binding.tvAirWindHint.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_0B84FF) : ContextCompat.getColor(this, R.color.color_CCDEFF));

        binding.imageAirMode.setEnabled(isOn);
        binding.tvAirMode.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_4C5467) : ContextCompat.getColor(this, R.color.color_D8D8D8));
        binding.imageAirWind.setEnabled(isOn);
        binding.tvAirWind.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_4C5467) : ContextCompat.getColor(this, R.color.color_D8D8D8));
        binding.layoutTemp.setCardBackgroundColor(isOn ? ContextCompat.getColor(this, R.color.color_f3f5f7) : ContextCompat.getColor(this, R.color.color_FBFCFD));
        binding.imageAirReduce.setImageResource(isOn ? R.drawable.ic_air_companion_reduce : R.drawable.ic_air_companion_reduce_no);
        binding.imageAirReduce.setEnabled(isOn);
        binding.tvTemp.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_4C5467) : ContextCompat.getColor(this, R.color.color_D8D8D8));
        binding.imageAirAdd.setImageResource(isOn ? R.drawable.ic_air_companion_add : R.drawable.ic_air_companion_add_no);
        binding.imageAirAdd.setEnabled(isOn);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is only created in initView, so it may still be null here.
        if (disposables != null) {
            disposables.clear();
        }
        // Pairs with the register call in initView. Without it, the bus would keep this finished
        // activity alive.
        EventBus.getDefault().unregister(this);
    }
}

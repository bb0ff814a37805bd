/*
 * Drives a Wi-Fi infrared remote screen for an air conditioner. It reads the device identity from
 * the launching Intent, shows an offline dialog when the device is flagged, then fetches the
 * current state from the cloud and mirrors it in the views. Each button press becomes a change of
 * local state, a view refresh and one command request. The fields powerState, mode, temperature
 * and windSpeed are the state shared by the click handlers, requestStatus and updateViews. Every
 * request adds its Disposable to disposables, which onDestroy clears, and EventBus events that
 * match this remote rename the title or close the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityAirConditionerBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerRemoteSetActivity;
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
 * 空调
 */
public class AirConditionerActivity extends BaseActivity {

    /**
     * Inflated in setLayoutView; every view method below reads views through it, so it has to
     * exist before any click handler or network callback runs.
     */
    public ActivityAirConditionerBinding binding;

    /**
     * Created in initView; each request adds its Disposable here in startRequest, and onDestroy
     * clears it so pending responses stop reaching the views.
     */
    public CompositeDisposable disposables;
    /**
     * 0 is off and 1 is on; togglePower flips between them and sendCommand sends the value under
     * the key power.
     */
    public int powerState = 0;//电源状态
    /**
     * Cycles through 0 to 4 in switchMode, in the order given in the comment there, and is sent
     * under the key mode.
     */
    public int mode = 0;//模式
    /**
     * Kept within 16 to 30 by the plus and minus handlers, and by requestStatus, which ignores
     * server values outside that range; it is sent under the key temp.
     */
    public int temperature = 16;//温度
    /**
     * Cycles through 0 to 3 in switchWind, with 0 being automatic, and is sent under the key wind.
     */
    public int windSpeed = 0;//风速

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public RemoteControlBean remoteControlBean;

    /**
     * Set to 5 in initData and passed unchanged with every command in sendCommand.
     */
    public int remoteType;
    public int appFloorId;
    public int appRoomId;
    /**
     * Together with electricId, this identifies the remote in both requests, in the settings
     * Intent and in the EventBus filters.
     */
    public String parentElectricId;
    public int appElectricId;
    public String electricName;
    public String electricId;
    /**
     * Compared with 1 in showOfflineDialog to decide whether the offline dialog is shown.
     */
    public int isFailed;

    @Override
    public void initData() {
        // The device comes either from an electric bean or from a remote control bean. When both
        // extras are present, the remote control bean is read second, so its values overwrite
        // those taken from the electric bean.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");

        //设备数据（电器）
        electricBean = intent.getParcelableExtra("electric_bean");
        //遥控器数据
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        //遥控空调
        remoteType = 5;

        if (electricBean != null) {//电器
            // In this branch the floor and room ids come from roomBean, so this path reads the
            // room_bean extra alongside electric_bean.
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();

            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            electricId = electricBean.getElectricId();
            isFailed = electricBean.getIsFailed();
        }

        if (remoteControlBean != null) {//遥控器
            appFloorId = remoteControlBean.getAppFloorId();
            appRoomId = remoteControlBean.getAppRoomId();

            parentElectricId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            electricId = remoteControlBean.getElectricId();
            isFailed = remoteControlBean.getIsFailed();

        }
    }

    /**
     * The offline dialog only informs the user; the status request is still sent whether or not
     * the device is marked offline.
     */
    @Override
    public void loadData() {
        //显示设备离线提示弹框
        showOfflineDialog();

        //请求空调状态
        requestStatus();
    }

    @Override
    public void initListener() {
        bindSettingEntry();

        /**
         * 电源
         */
        binding.imageAirConditionerPower.setOnClickListener(v -> togglePower());

        /**
         * 降低
         */
        binding.imageAirConditionerReduce.setOnClickListener(v -> decreaseTemperature());

        /**
         * 增加
         */
        binding.imageAirConditionerAdd.setOnClickListener(v -> increaseTemperature());

        /**
         * 风速
         */
        binding.imageAirConditionerWind.setOnClickListener(v -> switchWind());

        /**
         * 模式
         */
        binding.imageAirConditionerMode.setOnClickListener(v -> switchMode());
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
    public void initToolBar() {
        // The title shows electricName as read in initData; modifyWifiControllerRemote changes it
        // later.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initView() {
        // The container has to exist before any request reaches startRequest. The EventBus
        // registration here is balanced by the unregister in onDestroy.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    public View setLayoutView() {
        // Creates the binding and returns its root as the content view, so binding is null until
        // this runs.
        binding = ActivityAirConditionerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 绑定跳转到空调设置入口
     */
    private void bindSettingEntry() {
        // throttleFirst lets the first tap through and drops further taps within one second, so a
        // fast double tap opens a single settings screen.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        Intent intent = new Intent(AirConditionerActivity.this, WifiControllerRemoteSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("appFloorId", appFloorId);
                        intent.putExtra("appRoomId", appRoomId);
                        intent.putExtra("appElectricId", appElectricId);
                        intent.putExtra("electricName", electricName);
                        // parentElectricId and electricId are passed as infraredId and remoteId,
                        // the same ids the modify and delete events carry back for matching.
                        intent.putExtra("infraredId", parentElectricId);
                        intent.putExtra("remoteId", electricId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 显示风速或者模式提示
     */
    private void showHint(String text) {
        // Fades the hint from fully opaque to transparent over 3000 ms. The listener shows the
        // view when the fade starts and hides it when the fade ends, so each call shows the new
        // text once.
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(3000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.tvWindOrModeHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.tvWindOrModeHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The text is set before the animation starts, so the fade begins with the new hint.
        binding.tvWindOrModeHint.setText(text);
        binding.tvWindOrModeHint.startAnimation(alphaAnimation);
    }

    /**
     * 显示设备离线提示弹框
     */
    private void showOfflineDialog() {
        // Integer.parseInt of the literal gives 1. Any other isFailed value, including the default
        // 0 when neither bean was passed, shows no dialog.
        if (isFailed == Integer.parseInt("1")) {//离线
            new XPopup.Builder(this)
                    .asCustom(
                            new DeviceOfflineDialog(this, R.drawable.ic_wifi_controller_big, electricName)
                    )
                    .show();
        }
    }

    /**
     * 切换电源开关
     */
    private void togglePower() {
        //电源
        if (powerState == 0) {
            //开机
            powerState = 1;

            // Turning on re-enables wind and mode and restores their label colour, which turning
            // off disabled and greyed.
            binding.imageAirConditionerWind.setEnabled(true);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
            binding.imageAirConditionerMode.setEnabled(true);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));

            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_open);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.VISIBLE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.GONE);
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));

            // The arrow states are recomputed from the kept temperature, since it survives power
            // off and may have been replaced by requestStatus. For example, 16 disables minus and
            // 30 disables plus.
            if (temperature <= 16) {
                binding.imageAirConditionerReduce.setEnabled(false);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
            } else {
                binding.imageAirConditionerReduce.setEnabled(true);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
            }
            if (temperature >= 30) {
                binding.imageAirConditionerAdd.setEnabled(false);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
            } else {
                binding.imageAirConditionerAdd.setEnabled(true);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
            }
        } else {
            //关机
            powerState = 0;

            // Turning off disables wind and mode and greys their labels. The temperature is left
            // untouched, so powering on again shows the previous value.
            binding.imageAirConditionerWind.setEnabled(false);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerMode.setEnabled(false);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_close);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.GONE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.VISIBLE);
        }
        //发送电源状态
        sendCommand("power", powerState);
    }

    /**
     * 切换风速
     */
    private void switchWind() {
        // Each tap advances one step in the cycle 0, 1, 2, 3, 0 and shows the matching hint. A
        // windSpeed outside 0 to 3, which requestStatus can store, matches no branch, so the hint
        // is empty and the same value is sent again.
        String hintText = "";
        //风速(0自动1低速2中速3高速)
        if (windSpeed == 0) {
            //低速
            hintText = getString(R.string.wind_low_speed);
            windSpeed = 1;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
        } else if (windSpeed == 1) {
            //中速
            hintText = getString(R.string.wind_medium_speed);
            windSpeed = 2;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
        } else if (windSpeed == 2) {
            //高速
            hintText = getString(R.string.wind_high_speed);
            windSpeed = 3;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
        } else if (windSpeed == 3) {
            //自动
            hintText = getString(R.string.wind_automatic);
            windSpeed = 0;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
        }
        //显示风速提示
        showHint(hintText);

        // The value sent is the new one after the step; for example, a tap at 3 sends 0.
        sendCommand("wind", windSpeed);
    }

    /**
     * 切换空调模式
     */
    private void switchMode() {
        // Same scheme as switchWind over the cycle 0 to 4. For example, a tap at 4 returns to 0
        // and shows the refrigeration hint. An out-of-range mode is sent unchanged with an empty
        // hint.
        String hintText = "";
        //模式(0制冷1制热2自动3送风4除湿)
        if (mode == 0) {
            //制热
            hintText = getString(R.string.mode_heating);
            mode = 1;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_1_style);
        } else if (mode == 1) {
            //自动
            hintText = getString(R.string.mode_automatic);
            mode = 2;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_2_style);
        } else if (mode == 2) {
            //送风
            hintText = getString(R.string.mode_air_supply);
            mode = 3;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_3_style);
        } else if (mode == 3) {
            //除湿
            hintText = getString(R.string.mode_dehumidification);
            mode = 4;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_4_style);
        } else if (mode == 4) {
            //制冷
            hintText = getString(R.string.mode_refrigeration);
            mode = 0;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
        }

        //显示模式提示
        showHint(hintText);

        // Sent after the views have changed, so a failed request leaves the new mode on screen and
        // only shows a toast.
        sendCommand("mode", mode);
    }

    /**
     * 提高温度
     */
    private void increaseTemperature() {
        // Only a value below 30 is raised and sent, so a tap at 30 sends nothing. For example, 29
        // becomes 30 and is sent, and the block below then disables plus.
        if (temperature < 30) {
            temperature++;
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));

            //发送温度
            sendCommand("temp", temperature);
        }

        // The arrow states are refreshed on every tap, including taps that changed nothing.
        if (temperature <= 16) {
            binding.imageAirConditionerReduce.setEnabled(false);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
        } else {
            binding.imageAirConditionerReduce.setEnabled(true);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirConditionerAdd.setEnabled(false);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
        } else {
            binding.imageAirConditionerAdd.setEnabled(true);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
        }
    }

    /**
     * 降低温度
     */
    private void decreaseTemperature() {
        // Mirrors increaseTemperature: 17 becomes 16 and is sent, and minus is then disabled. At
        // 16 nothing is sent.
        if (temperature > 16) {
            temperature--;
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));

            //发送温度
            sendCommand("temp", temperature);
        }

        if (temperature <= 16) {
            binding.imageAirConditionerReduce.setEnabled(false);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
        } else {
            binding.imageAirConditionerReduce.setEnabled(true);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirConditionerAdd.setEnabled(false);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
        } else {
            binding.imageAirConditionerAdd.setEnabled(true);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
        }
    }

    /**
     * 请求空调状态
     */
    private void requestStatus() {
        // The reply is AES-decrypted with the CLOUD instance before JSON parsing, and state is
        // only touched when success is true.
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getAirConditionerStatus(parentElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    //解密
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    String decrypt = instance.decrypt(response);
                    JSONObject jsonObject = new JSONObject(decrypt);

                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        //模式
                        int modeTemp = Integer.parseInt(result.optString("mode"));
                        //温度
                        int temp = Integer.parseInt(result.optString("temp"));
                        //电源
                        int powerTemp = Integer.parseInt(result.optString("power"));
                        //风速
                        int windTemp = Integer.parseInt(result.optString("wind"));

                        // A temperature outside 16 to 30 is ignored while mode, power and wind are
                        // still applied; for example, temp 32 keeps the local temperature.
                        if (temp >= 16 && temp <= 30) {
                            temperature = temp;
                        }
                        mode = modeTemp;//模式
                        powerState = powerTemp;//电源
                        windSpeed = windTemp;//风速

                        // This is the only path that redraws every view from state; the click
                        // handlers update only the views they change.
                        updateViews();
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            // Both failure callbacks only show the message, and the views keep whatever state they
            // already had.
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                showToastShort(message);
            }
        });
    }

    /**
     * Draws every view from the four state fields. Values outside the known ranges match no branch
     * and leave that view as it was. The temperature arrows are only refreshed when powered on.
     */
    private void updateViews() {
        //温度
        binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));

        //风速
        if (windSpeed == 0) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
        } else if (windSpeed == 1) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
        } else if (windSpeed == 2) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
        } else if (windSpeed == 3) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
        }

        //模式
        if (mode == 0) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
        } else if (mode == 1) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_1_style);
        } else if (mode == 2) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_2_style);
        } else if (mode == 3) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_3_style);
        } else if (mode == 4) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_4_style);
        }

        //电源
        if (powerState == 0) {
            //关机
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_close);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.GONE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.VISIBLE);
            //禁用风速模式
            binding.imageAirConditionerWind.setEnabled(false);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerMode.setEnabled(false);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
        } else if (powerState == 1) {
            //开机
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_open);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.VISIBLE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.GONE);
            //启用风速模式
            binding.imageAirConditionerWind.setEnabled(true);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
            binding.imageAirConditionerMode.setEnabled(true);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));

            if (temperature <= 16) {
                binding.imageAirConditionerReduce.setEnabled(false);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
            } else {
                binding.imageAirConditionerReduce.setEnabled(true);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
            }
            if (temperature >= 30) {
                binding.imageAirConditionerAdd.setEnabled(false);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
            } else {
                binding.imageAirConditionerAdd.setEnabled(true);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
            }
        }
    }

    /**
     * Every control change goes through here as one key and one integer, for example temp 24. The
     * reply is decrypted as in requestStatus, and only a reply with success false shows a toast
     * with its msg.
     */
    private void sendCommand(String key, int value) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.sendAirConditioner(parentElectricId, electricId, remoteType, key, value, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    //解密
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    String decrypt = instance.decrypt(response);
                    JSONObject jsonObject = new JSONObject(decrypt);

                    boolean success = jsonObject.optBoolean("success");
                    if (!success) {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed as JSON after decryption shows the exception
                    // message instead.
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void endRequest() {

            }

            // Failures only inform the user; local state already changed by the calling handler is
            // not reverted.
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                showToastShort(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        // Both ids must match, so events for other remotes are ignored. Delivery on ThreadMode
        // MAIN lets the title be set directly.
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // Uses the same two-id match as modifyWifiControllerRemote and closes this screen when
        // this remote is deleted.
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks no longer touch the views of a
        // destroyed screen. disposables is null only if initView never ran.
        if (disposables != null) {
            disposables.clear();
        }
        // Balances the register in initView, so the bus holds no reference to this screen after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

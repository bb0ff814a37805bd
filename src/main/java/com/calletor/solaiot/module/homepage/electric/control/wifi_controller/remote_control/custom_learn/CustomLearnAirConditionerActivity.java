/*
 * Shows an air-conditioner remote panel whose buttons replay infrared codes learned earlier for
 * one remote under a parent controller. initData copies the ids from the intent extras, and
 * loadData fetches the learned codes and decrypts the reply. parseCodes then sorts each code into
 * an open slot, a close slot or one of five per-mode lists, and refreshPanel picks the starting
 * mode, wind and temperature. Those three fields hold the panel's current state: the button
 * handlers build a "mode_wind_temperature" key from them, look it up in the active mode's list and
 * send the matching code through sendInfraredCode. EventBus events for a renamed or deleted remote
 * update the title or close the screen, so the register call in initView must pair with the
 * unregister call in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn;

import android.annotation.SuppressLint;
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
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityCustomLearnAirConditionerBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerRemoteSetActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义按键学习空调面板界面
 */
public class CustomLearnAirConditionerActivity extends BaseActivity {

    /**
     * Set in setLayoutView; every other method reaches its views through this binding.
     */
    private ActivityCustomLearnAirConditionerBinding binding;
    /**
     * Holds the Disposable of each request started by requestLearnCodes and sendInfraredCode, so
     * onDestroy can cancel calls still in flight by clearing it.
     */
    private CompositeDisposable disposables;

    // 环控器父设备id 遥控板id
    private String parentElectricId, electricId, electricName;
    /**
     * Copied in initData from whichever bean arrived, and forwarded unchanged to the settings
     * screen in openRemoteSettings; isFailed is compared with 1 to decide whether the offline
     * dialog appears.
     */
    private int appFloorId, appRoomId, appElectricId, isFailed;

    /**
     * Read from the intent only to be forwarded to the settings screen.
     */
    private AccountFamilyBean accountFamilyBean;
    /**
     * Supplies the floor and room ids when the extras carry an electricBean.
     */
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private RemoteControlBean remoteControlBean;

    // 电源状态，制冷模式，加热模式，自动模式，吹风模式，除湿模式
    public static final String POWER_OPEN = "sola_air_conditioner_open", POWER_CLOSE = "sola_air_conditioner_close";
    /**
     * parseCodes places a key by substring match on these tokens, checked in the order m0, m1, m2,
     * m3, m4, and switchMode cycles through the modes in the same order.
     */
    public static final String MODE_COLD = "m0", MODE_HEAT = "m1", MODE_AUTO = "m2", MODE_BLOW = "m3", MODE_XERANSIS = "m4";

    // 风力自动，低速，中速，高速
    public static final String WIND_AUTO = "w0", WIND_LOW = "w1", WIND_MID = "w2", WIND_HIGH = "w3";

    // 自定义按键学习数据
    private InfraredCodeBean openCode, closeCode;
    /**
     * Filled by parseCodes in response order; that order decides which code refreshPanel starts
     * from and the order in which switchWind cycles winds.
     */
    private ArrayList<InfraredCodeBean> coldCodes, heatCodes, autoCodes, blowCodes, dehumidifyCodes;

    // 电源 1为开机 0为关机 默认关机
    private int powerState = 0;

    // 模式
    private String mode = "";

    // 温度
    private String temperature = "0";

    // 风力
    private String wind = "";

    @Override
    public View setLayoutView() {
        // Inflates the generated view binding and hands its root to BaseActivity as the content
        // view.
        binding = ActivityCustomLearnAirConditionerBinding.inflate(getLayoutInflater());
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
    public void initStatusView() {
        // Wraps layoutContent so the loading, content, error and no-network states used by
        // requestLearnCodes replace the panel inside it; multipleStatusView is inherited from
        // BaseActivity.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Shows the name read from the intent; modifyWifiControllerRemote updates the same title
        // when the remote is renamed elsewhere.
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initView() {
        // startRequest callbacks add their Disposable to this container, so it has to exist before
        // any request is started.
        disposables = new CompositeDisposable();
        // EventBus注册
        EventBus.getDefault().register(this);

        // Created empty here because parseCodes appends to them and every handler reads their
        // sizes; a null list would fail on the first tap.
        coldCodes = new ArrayList<>();
        heatCodes = new ArrayList<>();
        autoCodes = new ArrayList<>();
        blowCodes = new ArrayList<>();
        dehumidifyCodes = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // 设置重试按钮
        setRetryListener();
        // 打开遥控面板设置
        openRemoteSettings();

        // The wind and mode buttons depend on this toggle: togglePower enables them when switching
        // on and disables them when switching off.
        binding.imageAirConditionerPower.setOnClickListener(v -> {
            // 切换电源
            togglePower();
        });

        binding.imageAirConditionerReduce.setOnClickListener(v -> {
            // 减温度
            decreaseTemperature();
        });

        binding.imageAirConditionerAdd.setOnClickListener(v -> {
            // 加温度
            increaseTemperature();
        });

        binding.imageAirConditionerWind.setOnClickListener(v -> {
            // 切换风力
            switchWind();
        });

        binding.imageAirConditionerMode.setOnClickListener(v -> {
            // 切换模式
            switchMode();
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extras may carry an electricBean, a remoteControlBean or both; the fields below are
        // filled from whichever is present.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        // roomBean is read in the same branch, so the electricBean extra is expected to come
        // together with a room_bean extra.
        if (electricBean != null) {
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();
            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            electricId = electricBean.getElectricId();
            isFailed = electricBean.getIsFailed();
        }

        // Runs after the electricBean branch, so when both extras are present the remote-control
        // values overwrite the earlier ones. With neither present, the ids stay null and the ints
        // stay 0.
        if (remoteControlBean != null) {
            appFloorId = remoteControlBean.getAppFloorId();
            appRoomId = remoteControlBean.getAppRoomId();
            parentElectricId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            electricId = remoteControlBean.getElectricId();
            isFailed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void loadData() {
        // 显示离线对话框
        showOfflineDialog();
        // 请求自定义按键学习数据
        requestLearnCodes();
    }

    /**
     * 显示离线对话框
     */
    private void showOfflineDialog() {
        // Integer.parseInt("1") is just 1; the dialog is shown only when isFailed equals 1, and
        // the learn-code request still goes out afterwards.
        if (isFailed == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(new DeviceOfflineDialog(this, R.drawable.ic_wifi_controller_big, electricName))
                    .show();
        }
    }

    /**
     * 请求自定义按键学习数据
     */
    private void requestLearnCodes() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // Fetches the codes learned for this remote (electricId) under its parent controller
        // (parentElectricId); the reply arrives as an encrypted string.
        wifiControllerModel.getRemoteControlLearnCode(parentElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registers the call so onDestroy can cancel it, then covers the panel with the
                // loading view until one of the callbacks picks another state.
                disposables.add(d);
                // 显示加载中
                showLoadingView();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // 获取AES解密对象
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // 获取解密数据
                    String result = aesUtils.decrypt(response);
                    // The decrypted text is parsed as JSON; a parse failure falls into the catch
                    // below.
                    JSONObject jsonObject = new JSONObject(result);
                    // optBoolean returns false when the flag is missing, so a reply without
                    // "success" takes the error branch.
                    boolean success = jsonObject.optBoolean("success");
                    // 成功
                    if (success) {
                        JSONArray jsonArray = jsonObject.optJSONArray("result");
                        // A missing or empty result array skips parsing and leaves the defaults in
                        // place (temperature "0", empty mode and wind), yet the content view is
                        // still shown.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // 解析数组
                            parseCodes(jsonArray);
                        }
                        showContentView();
                    } else {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // Joins the server's code and message with a space for display on the
                        // error view.
                        showErrorView(code + " " + msg);
                    }
                } catch (JSONException e) {
                    // A response that does not parse as JSON is logged and shown on the error view.
                    e.printStackTrace();
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed reply shows the error view and a network error shows the no-network
                // view; the retry listener set in setRetryListener repeats the request from
                // either.
                showErrorView(msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 解析数组
     */
    private void parseCodes(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element gives one learned key: key_name and code are sent back to the server by
            // sendInfraredCode, and key is the token string that decides where the code is filed.
            JSONObject innerJsonObject = jsonArray.optJSONObject(i);
            String keyName = innerJsonObject.optString("key_name");
            String keyId = innerJsonObject.optString("key_id");
            String key = innerJsonObject.optString("key");
            String code = innerJsonObject.optString("code");

            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(code);

            // The power keys are matched exactly and never reach the mode lists; if a power key
            // appears twice, the later one replaces the earlier.
            if (key.equals(POWER_OPEN)) {
                // 开机
                openCode = infraredCodeBean;
            } else if (key.equals(POWER_CLOSE)) {
                // 关机
                closeCode = infraredCodeBean;
            } else {
                // contains is used because mode keys carry wind and temperature too; for example
                // "m1_w0_20" has no "m0" but contains "m1", so it goes to heatCodes. A key that
                // contains none of the five tokens is dropped.
                if (key.contains(MODE_COLD)) {
                    // 制冷模式
                    coldCodes.add(infraredCodeBean);
                } else if (key.contains(MODE_HEAT)) {
                    // 加热模式
                    heatCodes.add(infraredCodeBean);
                } else if (key.contains(MODE_AUTO)) {
                    // 自动模式
                    autoCodes.add(infraredCodeBean);
                } else if (key.contains(MODE_BLOW)) {
                    // 吹风模式
                    blowCodes.add(infraredCodeBean);
                } else if (key.contains(MODE_XERANSIS)) {
                    // 除湿模式
                    dehumidifyCodes.add(infraredCodeBean);
                }
            }
        }

        // 刷新面板数据
        refreshPanel();
    }

    /**
     * 刷新面板数据
     */
    private void refreshPanel() {
        // Only the first non-empty list, checked in the order cold, heat, auto, blow and
        // dehumidify, seeds the state; the size guards on the later blocks keep any other block
        // from running. For example, with coldCodes empty and heatCodes starting with "m1_w2_26",
        // the state becomes m1, w2 and 26.
        if (coldCodes.size() > 0) {
            // 判断制冷模式里是否有数据，有数据取第一个拆分得到最终的模式，风力，温度数据
            InfraredCodeBean coldCode = coldCodes.get(0);
            String coldKey = coldCode.getKey();
            // Tokens are classified by content: one containing "m" is the mode, one containing "w"
            // is the wind, and anything else is the temperature. "m0_w0_16" gives m0, w0 and 16.
            // Any token a key lacks keeps its previous value.
            String[] coldKeys = coldKey.split("_");

            for (String key : coldKeys) {
                if (key.contains("m")) {
                    mode = key;
                } else if (key.contains("w")) {
                    wind = key;
                } else {
                    temperature = key;
                }
            }
        }

        if (heatCodes.size() > 0 && coldCodes.size() == 0) {
            // 判断加热模式里是否有数据，有数据取第一个拆分得到最终的模式，风力，温度数据
            InfraredCodeBean heatCode = heatCodes.get(0);
            String heatKey = heatCode.getKey();
            String[] heatKeys = heatKey.split("_");

            for (String key : heatKeys) {
                if (key.contains("m")) {
                    mode = key;
                } else if (key.contains("w")) {
                    wind = key;
                } else {
                    temperature = key;
                }
            }
        }

        if (autoCodes.size() > 0 && coldCodes.size() == 0 && heatCodes.size() == 0) {
            // 判断自动模式里是否有数据，有数据取第一个拆分得到最终的模式，风力，温度数据
            InfraredCodeBean autoCode = autoCodes.get(0);
            String autoKey = autoCode.getKey();
            String[] autoKeys = autoKey.split("_");

            for (String key : autoKeys) {
                if (key.contains("m")) {
                    mode = key;
                } else if (key.contains("w")) {
                    wind = key;
                } else {
                    temperature = key;
                }
            }
        }

        if (blowCodes.size() > 0 && coldCodes.size() == 0 && heatCodes.size() == 0 && autoCodes.size() == 0) {
            // 判断吹风模式里是否有数据，有数据取第一个拆分得到最终的模式，风力，温度数据
            InfraredCodeBean blowCode = blowCodes.get(0);
            String blowKey = blowCode.getKey();
            String[] blowKeys = blowKey.split("_");

            for (String key : blowKeys) {
                if (key.contains("m")) {
                    mode = key;
                } else if (key.contains("w")) {
                    wind = key;
                } else {
                    temperature = key;
                }
            }
        }

        if (dehumidifyCodes.size() > 0 && coldCodes.size() == 0 && heatCodes.size() == 0 && autoCodes.size() == 0 && blowCodes.size() == 0) {
            // 判断除湿模式里是否有数据，有数据取第一个拆分得到最终的模式，风力，温度数据
            InfraredCodeBean dehumidifyCode = dehumidifyCodes.get(0);
            String dehumidifyKey = dehumidifyCode.getKey();
            String[] dehumidifyKeys = dehumidifyKey.split("_");

            for (String key : dehumidifyKeys) {
                if (key.contains("m")) {
                    mode = key;
                } else if (key.contains("w")) {
                    wind = key;
                } else {
                    temperature = key;
                }
            }
        }

        // A temperature of "0" is shown as "--" and disables both temperature buttons. "0" is also
        // the starting value, so a reply with no mode codes ends here too.
        if ("0".equals(temperature)) {
            binding.tvAirConditionerTemperature.setText("--");
            binding.imageAirConditionerReduce.setEnabled(false);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
            binding.imageAirConditionerAdd.setEnabled(false);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
        } else {
            binding.tvAirConditionerTemperature.setText(temperature);
            binding.imageAirConditionerReduce.setEnabled(true);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
            binding.imageAirConditionerAdd.setEnabled(true);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
        }

        // A wind value matching none of the four constants, such as the empty default, leaves the
        // button background unchanged; the same holds for the mode icon below.
        if (WIND_AUTO.equals(wind)) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
        } else if (WIND_LOW.equals(wind)) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
        } else if (WIND_MID.equals(wind)) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
        } else if (WIND_HIGH.equals(wind)) {
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
        }

        if (MODE_COLD.equals(mode)) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
        } else if (MODE_HEAT.equals(mode)) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_1_style);
        } else if (MODE_AUTO.equals(mode)) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_2_style);
        } else if (MODE_BLOW.equals(mode)) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_3_style);
        } else if (MODE_XERANSIS.equals(mode)) {
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_4_style);
        }
    }

    /**
     * 设置重试按钮
     */
    private void setRetryListener() {
        // A retry repeats the whole request; the results are appended to the lists parseCodes
        // filled earlier.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新请求自定义按键学习数据
                requestLearnCodes();
            }
        });
    }

    /**
     * 打开遥控面板设置
     */
    @SuppressLint("CheckResult")
    private void openRemoteSettings() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens the settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CustomLearnAirConditionerActivity.this, WifiControllerRemoteSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("appFloorId", appFloorId);
                        intent.putExtra("appRoomId", appRoomId);
                        intent.putExtra("appElectricId", appElectricId);
                        intent.putExtra("electricName", electricName);
                        // The settings screen receives the parent id as infraredId and the remote
                        // id as remoteId; the same two values are matched against the rename and
                        // delete events below.
                        intent.putExtra("infraredId", parentElectricId);
                        intent.putExtra("remoteId", electricId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 切换电源
     */
    private void togglePower() {
        // The panel switches state even when no code was learned for the new power state; the code
        // is sent only if parseCodes found one.
        if (powerState == 0) {
            // 当前为关机状态 切换为开机状态
            powerState = 1;
            // 风模式可点击
            binding.imageAirConditionerWind.setEnabled(true);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));

            // 模式可点击
            binding.imageAirConditionerMode.setEnabled(true);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));

            // 切换状态图标为开机状态
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_open);

            // 切换面板为开机状态
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.VISIBLE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.GONE);

            // 发送红外码到环控器 红外码来源于远程学习
            InfraredCodeBean infraredCodeBean = openCode;
            if (infraredCodeBean != null) {
                sendInfraredCode(infraredCodeBean);
            }
        } else {
            // 当前为开机状态 切换为关机状态
            powerState = 0;
            // 风模式不可点击
            binding.imageAirConditionerWind.setEnabled(false);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

            // 模式不可点击
            binding.imageAirConditionerMode.setEnabled(false);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));

            // 切换状态图标为关机状态
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_close);

            // 切换面板为关机状态
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.GONE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.VISIBLE);

            // 发送红外码到环控器 红外码来源于远程学习
            InfraredCodeBean infraredCodeBean = closeCode;
            if (infraredCodeBean != null) {
                sendInfraredCode(infraredCodeBean);
            }
        }
    }

    /**
     * 减温度
     */
    private void decreaseTemperature() {
        // key：m0_w0_16-m4_w0_10
        List<InfraredCodeBean> codeBeans = new ArrayList<>();
        // Picks the list for the current mode. If mode is empty or unknown, codeBeans stays an
        // empty list, so neither loop below sends anything.
        if (MODE_COLD.equals(mode)) {
            codeBeans = coldCodes;
        } else if (MODE_HEAT.equals(mode)) {
            codeBeans = heatCodes;
        } else if (MODE_AUTO.equals(mode)) {
            codeBeans = autoCodes;
        } else if (MODE_BLOW.equals(mode)) {
            codeBeans = blowCodes;
        } else if (MODE_XERANSIS.equals(mode)) {
            codeBeans = dehumidifyCodes;
        }
        for (InfraredCodeBean infraredCodeBean : codeBeans) {
            // The next-lower key is built from the current state, so temperature must be an
            // integer string. For example, m0, w1 and 20 give "m0_w1_19"; if that key was learned,
            // the code is sent and the display moves to 19.
            String key = mode + "_" + wind + "_" + (Integer.parseInt(temperature) - 1);
            if (key.equals(infraredCodeBean.getKey())) {
                // 发送红外码到环控器 红外码来源于远程学习
                sendInfraredCode(infraredCodeBean);
                temperature = String.valueOf(Integer.parseInt(temperature) - 1);
                binding.tvAirConditionerTemperature.setText(temperature);
                return;
            }
        }

        // 判断模式，风力，温度是否保存数据
        String key = mode + "_" + wind + "_" + temperature;
        // When no lower temperature was learned, the code for the current setting is sent again
        // and the displayed temperature stays the same.
        for (InfraredCodeBean infraredCodeBean : codeBeans) {
            if (key.equals(infraredCodeBean.getKey())) {
                // 发送红外码到环控器 红外码来源于远程学习
                sendInfraredCode(infraredCodeBean);
                break;
            }
        }
    }

    /**
     * 加温度
     */
    private void increaseTemperature() {
        // key：m0_w0_16-m4_w0_10
        List<InfraredCodeBean> codeBeans = new ArrayList<>();
        // Mirrors decreaseTemperature with +1: the display changes only when the next-higher key
        // exists, and otherwise the current setting's code is sent again.
        if (MODE_COLD.equals(mode)) {
            codeBeans = coldCodes;
        } else if (MODE_HEAT.equals(mode)) {
            codeBeans = heatCodes;
        } else if (MODE_AUTO.equals(mode)) {
            codeBeans = autoCodes;
        } else if (MODE_BLOW.equals(mode)) {
            codeBeans = blowCodes;
        } else if (MODE_XERANSIS.equals(mode)) {
            codeBeans = dehumidifyCodes;
        }
        for (InfraredCodeBean infraredCodeBean : codeBeans) {
            // For example, m1, w0 and 26 give "m1_w0_27"; if it exists, the code is sent and the
            // temperature becomes 27.
            String key = mode + "_" + wind + "_" + (Integer.parseInt(temperature) + 1);
            if (key.equals(infraredCodeBean.getKey())) {
                // 发送红外码到环控器 红外码来源于远程学习
                sendInfraredCode(infraredCodeBean);
                temperature = String.valueOf(Integer.parseInt(temperature) + 1);
                binding.tvAirConditionerTemperature.setText(temperature);
                return;
            }
        }

        // 判断模式，风力，温度是否保存数据
        String key = mode + "_" + wind + "_" + temperature;
        for (InfraredCodeBean infraredCodeBean : codeBeans) {
            if (key.equals(infraredCodeBean.getKey())) {
                // 发送红外码到环控器 红外码来源于远程学习
                sendInfraredCode(infraredCodeBean);
                break;
            }
        }
    }

    /**
     * 切换风力
     */
    private void switchWind() {
        // key：m0_w0_16-m4_w0_10
        List<InfraredCodeBean> codeBeans = new ArrayList<>();
        // 当前模式下所有风力集合
        List<String> winds = new ArrayList<>();
        // Winds are cycled only among those learned for the current mode, so this uses the same
        // mode-to-list mapping as the temperature handlers.
        if (MODE_COLD.equals(mode)) {
            codeBeans = coldCodes;
        } else if (MODE_HEAT.equals(mode)) {
            codeBeans = heatCodes;
        } else if (MODE_AUTO.equals(mode)) {
            codeBeans = autoCodes;
        } else if (MODE_BLOW.equals(mode)) {
            codeBeans = blowCodes;
        } else if (MODE_XERANSIS.equals(mode)) {
            codeBeans = dehumidifyCodes;
        }
        // Collects each distinct wind token once across all keys of the mode, keeping the order in
        // which they first appear.
        for (InfraredCodeBean infraredCodeBean : codeBeans) {
            // 获取当前模式所有风力集合
            String keys = infraredCodeBean.getKey();
            String[] ks = keys.split("_");
            for (String k : ks) {
                if (k.contains("w") && !winds.contains(k)) {
                    winds.add(k);
                }
            }
        }

        // Stays -1 when the current wind is not among this mode's winds, for example when wind is
        // still empty; the whole switch is then skipped.
        int wId = -1;
        // The next wind is the entry after the current wind, wrapping to the start. winds holds
        // each distinct token once, in the order it first arrived. For example, keys m0_w0_16,
        // m0_w0_17 and m0_w1_16 give [w0, w1]. From w0 the match is index 0, so wId is 1 and w1
        // is chosen. From w1 wId becomes 2, wraps to 0 and gives w0.
        for (int i = 0; i < winds.size(); i++) {
            if (winds.get(i).equals(wind)) {
                wId = i + 1;
            }
        }
        if (wId != -1) {
            if (wId >= winds.size()) {
                wId = 0;
            }
            wind = winds.get(wId);
            // First tries to keep the current temperature under the new wind; on an exact match
            // the code is sent and the wind hint is shown.
            String key = mode + "_" + wind + "_" + temperature;
            for (InfraredCodeBean infraredCodeBean : codeBeans) {
                if (key.equals(infraredCodeBean.getKey())) {
                    // 发送红外码到环控器 红外码来源于远程学习
                    sendInfraredCode(infraredCodeBean);

                    String data = "";
                    // The label shown by showWindOrModeHint and the button background both follow
                    // the new wind.
                    if (WIND_AUTO.equals(wind)) {
                        data = getString(R.string.wind_automatic);
                        binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
                    } else if (WIND_LOW.equals(wind)) {
                        data = getString(R.string.wind_low_speed);
                        binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
                    } else if (WIND_MID.equals(wind)) {
                        data = getString(R.string.wind_medium_speed);
                        binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
                    } else if (WIND_HIGH.equals(wind)) {
                        data = getString(R.string.wind_high_speed);
                        binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
                    }
                    showWindOrModeHint(data);
                    return;
                }
            }

            // 判断模式，风力，温度是否保存数据
            for (InfraredCodeBean infraredCodeBean : codeBeans) {
                // Falls back to the first key that starts a learned setting with the new mode and
                // wind, and adopts its temperature. For example, if w1 was learned only at 26 and
                // the temperature is 20, "m0_w1_20" is missing, "m0_w1_26" matches and the
                // temperature becomes 26.
                if (infraredCodeBean.getKey().contains(mode + "_" + wind)) {
                    String keys = infraredCodeBean.getKey();
                    String[] ks = keys.split("_");
                    for (String k : ks) {
                        // A token with neither "w" nor "m" is the temperature; "0" shows "--" as
                        // in refreshPanel, but the enabled state of the temperature buttons is not
                        // changed here.
                        if (!k.contains("w") && !k.contains("m")) {
                            temperature = k;

                            if (k.equals("0")) {
                                binding.tvAirConditionerTemperature.setText("--");
                            } else {
                                binding.tvAirConditionerTemperature.setText(temperature);
                            }

                            String data = "";
                            if (WIND_AUTO.equals(wind)) {
                                data = getString(R.string.wind_automatic);
                                binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
                            } else if (WIND_LOW.equals(wind)) {
                                data = getString(R.string.wind_low_speed);
                                binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
                            } else if (WIND_MID.equals(wind)) {
                                data = getString(R.string.wind_medium_speed);
                                binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
                            } else if (WIND_HIGH.equals(wind)) {
                                data = getString(R.string.wind_high_speed);
                                binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
                            }
                            showWindOrModeHint(data);
                        }
                    }

                    // 发送红外码到环控器 红外码来源于远程学习
                    sendInfraredCode(infraredCodeBean);
                    // Only the first matching key is used, so the fallback sends a single code.
                    break;
                }
            }
        }
    }

    /**
     * 切换模式
     */
    private void switchMode() {
        // Only modes with at least one learned code take part, always in the order cold, heat,
        // auto, blow, dehumidify.
        List<String> modes = new ArrayList<>();
        if (coldCodes.size() > 0) {
            modes.add(MODE_COLD);
        }
        if (heatCodes.size() > 0) {
            modes.add(MODE_HEAT);
        }
        if (autoCodes.size() > 0) {
            modes.add(MODE_AUTO);
        }
        if (blowCodes.size() > 0) {
            modes.add(MODE_BLOW);
        }
        if (dehumidifyCodes.size() > 0) {
            modes.add(MODE_XERANSIS);
        }

        // Same wrap-around as switchWind: with modes [m0, m2] and mode m2, mId becomes 2 and wraps
        // to 0, giving m0. If the current mode is not in the list, mId stays -1 and nothing
        // happens.
        int mId = -1;
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).equals(mode)) {
                mId = i + 1;
            }
        }
        if (mId != -1) {
            if (mId >= modes.size()) {
                mId = 0;
            }
            mode = modes.get(mId);

            List<InfraredCodeBean> codeBeans = new ArrayList<>();
            if (MODE_COLD.equals(mode)) {
                codeBeans = coldCodes;
            } else if (MODE_HEAT.equals(mode)) {
                codeBeans = heatCodes;
            } else if (MODE_AUTO.equals(mode)) {
                codeBeans = autoCodes;
            } else if (MODE_BLOW.equals(mode)) {
                codeBeans = blowCodes;
            } else if (MODE_XERANSIS.equals(mode)) {
                codeBeans = dehumidifyCodes;
            }

            // First tries to keep the current wind and temperature in the new mode; for example,
            // "m0_w1_24" switched to heat looks for "m1_w1_24".
            String key = mode + "_" + wind + "_" + temperature;
            boolean found = false;
            for (InfraredCodeBean infraredCodeBean : codeBeans) {
                if (key.equals(infraredCodeBean.getKey())) {
                    // 发送红外码到环控器 红外码来源于远程学习
                    sendInfraredCode(infraredCodeBean);
                    found = true;
                    break;
                }
            }

            // codeBeans is not empty here, because a mode enters the modes list only when its list
            // has codes, so get(0) has an element to return.
            if (!found) {
                // 新模式下没有当前风力和温度的数据，取该模式第一个数据
                InfraredCodeBean infraredCodeBean = codeBeans.get(0);
                String keys = infraredCodeBean.getKey();
                String[] ks = keys.split("_");
                // Adopts mode, wind and temperature from that first key and redraws the
                // temperature and wind controls the way refreshPanel does, since both values may
                // have changed.
                for (String k : ks) {
                    if (k.contains("m")) {
                        mode = k;
                    } else if (k.contains("w")) {
                        wind = k;
                    } else {
                        temperature = k;
                    }
                }

                if ("0".equals(temperature)) {
                    binding.tvAirConditionerTemperature.setText("--");
                    binding.imageAirConditionerReduce.setEnabled(false);
                    binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
                    binding.imageAirConditionerAdd.setEnabled(false);
                    binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
                } else {
                    binding.tvAirConditionerTemperature.setText(temperature);
                    binding.imageAirConditionerReduce.setEnabled(true);
                    binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
                    binding.imageAirConditionerAdd.setEnabled(true);
                    binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
                }

                if (WIND_AUTO.equals(wind)) {
                    binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
                } else if (WIND_LOW.equals(wind)) {
                    binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
                } else if (WIND_MID.equals(wind)) {
                    binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
                } else if (WIND_HIGH.equals(wind)) {
                    binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
                }

                // 发送红外码到环控器 红外码来源于远程学习
                sendInfraredCode(infraredCodeBean);
            }

            // Runs in both the exact and the fallback case; the mode icon and hint always follow
            // the new mode.
            String data = "";
            if (MODE_COLD.equals(mode)) {
                data = getString(R.string.mode_refrigeration);
                binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
            } else if (MODE_HEAT.equals(mode)) {
                data = getString(R.string.mode_heating);
                binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_1_style);
            } else if (MODE_AUTO.equals(mode)) {
                data = getString(R.string.mode_automatic);
                binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_2_style);
            } else if (MODE_BLOW.equals(mode)) {
                data = getString(R.string.mode_air_supply);
                binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_3_style);
            } else if (MODE_XERANSIS.equals(mode)) {
                data = getString(R.string.mode_dehumidification);
                binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_4_style);
            }
            showWindOrModeHint(data);
        }
    }

    /**
     * 发送红外码到环控器 红外码来源于远程学习
     */
    private void sendInfraredCode(InfraredCodeBean infraredCodeBean) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // Sends the learned code and its key name to the parent controller for this remote.
        wifiControllerModel.sendInfraredCodeFromLearn(parentElectricId, electricId, infraredCodeBean.getCode(), infraredCodeBean.getKeyName(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Only registers the call for cancellation; no loading view is shown, so the panel
                // stays usable while the code is sent.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // 获取AES解密对象
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // 获取解密数据
                    String result = aesUtils.decrypt(response);
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    // 失败
                    if (!success) {
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                showToastShort(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 显示风模式或则模式
     */
    private void showWindOrModeHint(String data) {
        // Fades the hint from fully opaque to transparent over 3000 ms; it is made visible when
        // the animation starts and INVISIBLE when it ends, so it keeps its place in the layout.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        binding.tvWindOrModeHint.setText(data);
        // Starting a new animation on the same view replaces one still running, so rapid taps show
        // only the latest label.
        binding.tvWindOrModeHint.startAnimation(animation);
    }

    /**
     * 修改自定义按键遥控器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent) {
        // Acts only when both the parent id and the remote id match this screen, so events for
        // other remotes are ignored.
        if (parentElectricId.equals(modifyWifiControllerRemoteEvent.getInfraredId())
                && electricId.equals(modifyWifiControllerRemoteEvent.getRemoteId())) {
            electricName = modifyWifiControllerRemoteEvent.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    /**
     * 删除自定义按键遥控器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent) {
        // Closes the panel when its own remote is deleted, using the same two-id match as the
        // rename handler.
        if (parentElectricId.equals(deleteWifiControllerRemoteEvent.getInfraredId())
                && electricId.equals(deleteWifiControllerRemoteEvent.getRemoteId())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending requests, so their callbacks stop before they can reach
        // the views of a destroyed activity.
        if (disposables != null) {
            disposables.clear();
        }
        // EventBus解注册
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Presents a single screen that drives every air conditioner in a passed-in list at once, with
 * power, temperature, mode and wind speed controls. Each control handler updates a field, redraws
 * its part of the screen from that field and calls sendCommand. sendCommand wraps the change in
 * one JSON request that names every unit's inner and outer address, then hands it to the
 * presenter. The fields powerStatus, temperature, airMode and windSpeed are shared by all handlers
 * and refresh methods. While powerStatus is 0, mode and wind clicks are refused and the refresh
 * methods leave every mode and wind icon unselected.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.total_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionTotalControlBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the MVP view and its host: createView returns this activity, so presenter callbacks
 * such as airSetCmdElectricResult land here.
 */
public class AirConditionTotalControlActivity extends BaseMvpActivity<AirConditionTotalControlContract.View, AirConditionTotalControlContract.Presenter> implements AirConditionTotalControlContract.View {

    /**
     * View binding created in setLayoutView; every UI method below reads it, so none of them may
     * run before the layout is inflated.
     */
    private ActivityAirConditionTotalControlBinding binding;
    /**
     * Only 0 (off) and 1 (on) are produced by the power toggle; refreshPowerUi draws those two
     * values and the mode and wind guards treat 0 as off.
     */
    private int powerStatus; // 电源状态
    private int temperature; // 空调温度
    /**
     * Mode code sent as "airMode" and drawn by refreshAirModeUi; -1 after initView matches no
     * switch case, so no mode icon is highlighted until one is picked.
     */
    private int airMode; // 空调模式
    /**
     * Speed code sent as "windSpeed"; as with airMode, -1 means none chosen yet and selects no
     * wind icon.
     */
    private int windSpeed; // 风速
    // 空调列表
    private List<AirConditionRemoteControlBean> remoteControlBeans;
    /**
     * Its getElectricId() supplies masterDeviceId in every command built by sendCommand.
     */
    public ElectricBean electricBean;
    public RoomBean roomBean;
    /**
     * Supplies appFamilyId for every command; sendCommand dereferences it without a null check, so
     * the "account_family_bean" extra has to be present.
     */
    public AccountFamilyBean accountFamilyBean;

    @Override
    public AirConditionTotalControlContract.Presenter createPresenter() {
        // A new presenter is returned on each call; sendCommand reaches it through the inherited
        // presenter field.
        return new AirConditionTotalControlPresenter();
    }

    @Override
    public AirConditionTotalControlContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        // Reads everything the screen needs from the launching intent; the extra keys must match
        // the ones the caller puts, or the fields stay null.
        Intent intent = getIntent();
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        // electricBean, accountFamilyBean and remoteControlBeans are all read inside sendCommand,
        // so a missing extra only surfaces when the first command is built.
        this.electricBean = intent.getParcelableExtra("electric_bean");
        // 空调控制项列表
        this.remoteControlBeans = intent.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
    }

    @Override
    public void loadData() {

    }

    /**
     * Registers one RxView click stream per control; the binding must already be inflated, since
     * every bind method reads a view from it.
     */
    @Override
    public void initListener() {
        bindPowerClick();
        bindTempReduceClick();
        bindTempPlusClick();
        bindAirModeAutomaticClick();
        bindAirModeColdClick();
        bindAirModeHeatClick();
        bindAirModeBlowClick();
        bindAirModeXeransisClick();
        bindAirModeRefreshingClick();
        bindAirModeSleepClick();
        bindAirModeAutoXeransisClick();
        bindAirModeFloorHeatClick();
        bindAirModeStrongHeatClick();
        bindWindAutomaticClick();
        bindWindHighClick();
        bindWindMidClick();
        bindWindMidHighClick();
        bindWindLowClick();
        bindWindMidLowClick();
    }

    @Override
    public void initStatusBar() {
        // Light status-bar text over this screen's background; setStatusBarView then sizes the
        // placeholder view in the layout to the status-bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        // The toolbar's back arrow simply finishes the activity, and no command is sent on
        // leaving.
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.toolbarTitle.setText(getString(R.string.total_control));
    }

    @Override
    public void initView() {
        // Shows how many units the commands will target, e.g. 3 beans gives "3" followed by the
        // R.string.platform text; a fixed locale keeps %d from picking up device-specific digits.
        // remoteControlBeans must already be set by initData, or size() throws.
        binding.tvSelectedAirConditionNum.setText(String.format(Locale.CANADA, "%d%s", remoteControlBeans.size(), getString(R.string.platform)));
        // Starting state is off, lowest temperature, no mode and no wind speed; nothing is read
        // back from the devices, so the screen starts from these values whatever the units are
        // doing.
        this.powerStatus = 0;
        // 16 is also the floor enforced by bindTempReduceClick, so the range starts at its
        // minimum.
        this.temperature = 16;
        this.airMode = -1;
        this.windSpeed = -1;
    }

    @Override
    public View setLayoutView() {
        // The inflated root becomes the content view; binding is stored here before any other
        // method can use it.
        this.binding = ActivityAirConditionTotalControlBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void airSetCmdElectricResult() {

    }

    /**
     * Wind speed code 5 is the mid-low button; the codes do not follow button order (0 auto, 1
     * high, 2 mid, 3 mid-high, 4 low, 5 mid-low), and refreshWindUi uses the same mapping.
     */
    private void bindWindMidLowClick() {
        // throttleFirst lets the first tap through and drops further taps on this view for one
        // second, so a double tap sends one command.
        RxView.clicks(binding.layoutAirWindMidLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            // With power off, the tap only shows a toast: windSpeed stays
                            // unchanged and no command goes out.
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // The field is set before the redraw because the new value is both
                            // passed to refreshWindUi and later restored by refreshPowerUi when
                            // power is toggled.
                            windSpeed = 5;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            // Category 4 is the wind speed command; cmd carries only {"windSpeed":
                            // 5}, and sendCommand adds the addressing envelope.
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same flow as the mid-low handler, with speed code 4 for the low button.
     */
    private void bindWindLowClick() {
        RxView.clicks(binding.layoutAirWindLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 4;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same flow, with speed code 2 for the mid button.
     */
    private void bindWindMidClick() {
        RxView.clicks(binding.layoutAirWindMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 2;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same flow, with speed code 3 for the mid-high button.
     */
    private void bindWindMidHighClick() {
        RxView.clicks(binding.layoutAirWindMidHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 3;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same flow, with speed code 1 for the high button.
     */
    private void bindWindHighClick() {
        RxView.clicks(binding.layoutAirWindHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 1;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same flow, with speed code 0 for the automatic button, which is also the first case in
     * refreshWindUi.
     */
    private void bindWindAutomaticClick() {
        RxView.clicks(binding.layoutAirWindAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 0;
                            refreshWindUi(windSpeed);
                            JSONObject cmd = new JSONObject();
                            cmd.put("windSpeed", windSpeed);
                            sendCommand(4, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Mode handlers follow the wind pattern with category 3 and key "airMode"; this one is code
     * 10, the highest mode value refreshAirModeUi handles.
     */
    private void bindAirModeStrongHeatClick() {
        RxView.clicks(binding.layoutAirModeStrongHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // If put fails, the JSONException is caught below after airMode and
                            // the icons have already changed, so the screen can show a mode that
                            // was never sent.
                            airMode = 10;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 绑定地暖模式
     */
    private void bindAirModeFloorHeatClick() {
        RxView.clicks(binding.layoutAirModeFloorHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 9; mode codes skip 7, which has neither a button nor a case in
                            // refreshAirModeUi.
                            airMode = 9;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 绑定自动除湿模式
     */
    private void bindAirModeAutoXeransisClick() {
        RxView.clicks(binding.layoutAirModeAutoXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 5 sits between the blow (4) and sleep (6) codes even though its
                            // button is bound later in initListener.
                            airMode = 5;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定睡眠模式
     */
    private void bindAirModeSleepClick() {
        RxView.clicks(binding.layoutAirModeSleep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 6 for sleep.
                            airMode = 6;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定新风模式
     */
    private void bindAirModeRefreshingClick() {
        RxView.clicks(binding.layoutAirModeRefreshing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 3 for the refreshing mode.
                            airMode = 3;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定除湿模式
     */
    private void bindAirModeXeransisClick() {
        RxView.clicks(binding.layoutAirModeXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 2 for the xeransis mode.
                            airMode = 2;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定吹风模式
     */
    private void bindAirModeBlowClick() {
        RxView.clicks(binding.layoutAirModeBlow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 4 for blow.
                            airMode = 4;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定加热模式
     */
    private void bindAirModeHeatClick() {
        RxView.clicks(binding.layoutAirModeHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 8 for heat, the first of the three heating codes 8 to 10.
                            airMode = 8;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定制冷模式
     */
    private void bindAirModeColdClick() {
        RxView.clicks(binding.layoutAirModeCold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 1 for cold.
                            airMode = 1;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定自动模式
     */
    private void bindAirModeAutomaticClick() {
        RxView.clicks(binding.layoutAirModeAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 判断电源状态
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 0 for automatic; a value of 0 is still a chosen mode, unlike
                            // the initial -1.
                            airMode = 0;
                            refreshAirModeUi(airMode);
                            JSONObject cmd = new JSONObject();
                            cmd.put("airMode", airMode);
                            sendCommand(3, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定温度＋号点击事件
     */
    private void bindTempPlusClick() {
        // Unlike the other controls, this stream has no throttle and no power check, so every tap
        // sends a cate 2 command, even while powerStatus is 0.
        RxView.clicks(binding.imageTempPlus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // Caps the value at 30: from 29 one tap gives 30 and sends 30, and another tap
                    // at 30 leaves it at 30 and still sends configTemp 30.
                    if (temperature < 30) {
                        temperature++;
                        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temperature));
                    }
                    // Redraws the label from the field, so the shown value also matches the field
                    // when the cap stopped the increment.
                    refreshTemperatureText(temperature);
                    JSONObject cmd = new JSONObject();
                    cmd.put("configTemp", temperature);
                    // Category 2 carries {"configTemp": temperature}, the value after clamping.
                    sendCommand(2, cmd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定温度-号点击事件
     */
    private void bindTempReduceClick() {
        // Mirror of the plus handler, also unthrottled and sent whatever the power state.
        RxView.clicks(binding.imageTempReduce).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // Floor of 16, matching the starting value from initView: at 16 a tap keeps 16
                    // and resends it.
                    if (temperature > 16) {
                        temperature--;
                        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temperature));
                    }
                    refreshTemperatureText(temperature);
                    JSONObject cmd = new JSONObject();
                    cmd.put("configTemp", temperature);
                    sendCommand(2, cmd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定电源点击事件
     */
    private void bindPowerClick() {
        // The power button toggles the shared state and is throttled like the mode and wind
        // buttons.
        RxView.clicks(binding.imageAirStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // Flips between 0 and 1; any other value would be left unchanged and
                            // resent as is, but only 0 and 1 are ever assigned.
                            if (powerStatus == 1) {
                                powerStatus = 0;
                            } else if (powerStatus == 0) {
                                powerStatus = 1;
                            }
                            // Redraws before sending, so the screen switches at once without
                            // waiting for any presenter result.
                            refreshPowerUi(powerStatus);
                            JSONObject cmd = new JSONObject();
                            cmd.put("status", powerStatus);
                            // Category 1 carries {"status": 0 or 1}, the value after the flip.
                            sendCommand(1, cmd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void onBackClicked(View v) {
        // Closing the screen drops the local state; reopening starts again from the initView
        // defaults.
        finish();
    }

    /**
     * 下发命令（cate：1 电源，2 温度，3 模式，4 风速）
     */
    private void sendCommand(int cate, JSONObject cmd) {
        // Builds one request for all selected units. For two units after turning power on, the
        // result has cate 1, num 2, cmd {"status":1} and listAddress holding two {innerAddress,
        // outAddress} objects, plus family id, master device id and timestamp.
        try {
            JSONObject object = new JSONObject();
            // accountFamilyBean and electricBean come from initData; this method assumes both are
            // non-null.
            object.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            object.put("masterDeviceId", electricBean.getElectricId());
            // Milliseconds since the epoch at build time, so each command carries its own send
            // time.
            object.put("timeStamp", System.currentTimeMillis());
            object.put("cate", cate);
            // num always equals the length of listAddress, since both come from the same list
            // size.
            object.put("num", remoteControlBeans.size());
            object.put("cmd", cmd);
            JSONArray array = new JSONArray();
            // Copies the addresses in list order; an empty list gives num 0 and an empty
            // listAddress array, and the request is still sent.
            for (int j = 0; j < remoteControlBeans.size(); j++) {
                AirConditionRemoteControlBean remoteControlBean = remoteControlBeans.get(j);
                JSONObject address = new JSONObject();
                address.put("innerAddress", remoteControlBean.getInnerAddress());
                address.put("outAddress", remoteControlBean.getOutAddress());
                array.put(address);
            }
            object.put("listAddress", array);
            // The presenter gets the serialized string, not the JSONObject; any failure inside put
            // skips this call and only prints the stack trace.
            presenter.airSetCmdElectric(object.toString());
            // Logs the exact string handed to the presenter at error level, so every sent command
            // appears in the log.
            LogUtils.e(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变电源UI
     */
    private void refreshPowerUi(int powerStatus) {
        // The parameter shadows the field; the branches read the parameter, but the three refresh
        // calls at the end read the field, so callers should pass the field's current value.
        if (powerStatus == 1) {
            this.binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_on));
            this.binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            this.binding.layoutAirOn.setVisibility(View.VISIBLE);
            this.binding.layoutAirOff.setVisibility(View.GONE);
        } else if (powerStatus == 0) {
            this.binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_off));
            this.binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            this.binding.layoutAirOn.setVisibility(View.GONE);
            this.binding.layoutAirOff.setVisibility(View.VISIBLE);
        }
        // Mode and wind are redrawn because their refresh methods check powerStatus: turning off
        // clears every highlight, and turning on restores the last selected airMode and windSpeed.
        refreshTemperatureText(temperature);
        refreshAirModeUi(airMode);
        refreshWindUi(windSpeed);
    }

    /**
     * 更新风速
     */
    private void refreshWindUi(int windSpeed) {
        // 初始化UI
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);
        // 是否关机
        if (powerStatus == 0) {
            // After every icon is reset to the normal image, power off stops here, so no icon is
            // highlighted and tvWindDescribe keeps its last text.
            return;
        }
        // 更新UI
        switch (windSpeed) {
            // Only codes 0 to 5 are matched; -1 or any other value leaves all icons in their reset
            // state and the description unchanged.
            case 0:
                binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_pre);
                // Description is the speed's name followed by the bracketed wind speed suffix
                // string, joined without a separator.
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_automatic), getString(R.string.wind_speed_brackets)));
                break;
            case 1:
                binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_high), getString(R.string.wind_speed_brackets)));
                break;
            case 2:
                binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid), getString(R.string.wind_speed_brackets)));
                break;
            case 3: // 中高风
                binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_high), getString(R.string.wind_speed_brackets)));
                break;
            case 4:
                binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_low), getString(R.string.wind_speed_brackets)));
                break;
            case 5:
                binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_low), getString(R.string.wind_speed_brackets)));
                break;
        }
    }

    /**
     * 更新空调模式
     */
    private void refreshAirModeUi(int airMode) {
        // 初始化样式
        this.binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_nor);
        // Every mode icon is reset first, so exactly one (or none) ends up highlighted whatever
        // mode was shown before.
        this.binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_nor);
        this.binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_nor);
        this.binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_nor);
        this.binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_nor);
        this.binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_nor);
        this.binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_nor);
        this.binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_nor);
        this.binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_nor);
        this.binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_nor);
        // 是否关机
        if (powerStatus == 0) {
            // Same off rule as refreshWindUi: icons stay reset and tvModeDescribe keeps its
            // previous text.
            return;
        }
        // Matches codes 0 to 6 and 8 to 10; the initial -1 and the unused 7 fall through with no
        // icon selected.
        switch (airMode) {
            case 0:
                this.binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_automatic), getString(R.string.mode)));
                break;

            case 1:
                this.binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_cold), getString(R.string.mode)));
                break;

            case 2:
                this.binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_xeransis), getString(R.string.mode)));
                break;

            case 3:
                this.binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_refreshing), getString(R.string.mode)));
                break;

            case 4:
                this.binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_blow), getString(R.string.mode)));
                break;

            case 5:
                this.binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_auto_xeransis), getString(R.string.mode)));
                break;

            case 6:
                this.binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_sleep), getString(R.string.mode)));
                break;

            // The heat cases 8, 9 and 10 follow case 6 directly, matching the gap in the codes the
            // handlers send.
            case 8:
                this.binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_heat), getString(R.string.mode)));
                break;

            case 9:
                this.binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_floor_heat), getString(R.string.mode)));
                break;

            case 10:
                this.binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_pre);
                this.binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_strong_heat), getString(R.string.mode)));
                break;
        }
    }

    /**
     * 空调温度UI
     */
    private void refreshTemperatureText(int temperature) {
        // Redraws only the number with a degree sign, e.g. 24 becomes "24°"; power state has no
        // effect on this label.
        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temperature));
    }
}

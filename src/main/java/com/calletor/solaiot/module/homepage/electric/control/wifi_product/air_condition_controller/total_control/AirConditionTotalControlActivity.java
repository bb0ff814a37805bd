/*
 * Drives a screen that sends one shared air-conditioner command to every remote-control unit in a
 * list passed in through the launching Intent. Each button's click stream updates one of four
 * local state fields (power, temperature, mode, wind speed) and redraws the matching icons and
 * text. postControlCommand then wraps the change in a JSON payload carrying the family id, the
 * master device id and each unit's inner and outer address, and hands it to the presenter. Nothing
 * here reads device state back, so the screen starts from the defaults set in initView. Mode and
 * wind clicks are refused while powerStatus is 0.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.total_control;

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

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调温控器-总控
 */
public class AirConditionTotalControlActivity extends BaseMvpActivity<AirConditionTotalControlContract.View, AirConditionTotalControlContract.Presenter>
        implements AirConditionTotalControlContract.View {

    /**
     * Set in setLayoutView. Every other method reaches views through it, so it must be set before
     * the status bar, toolbar, view setup or any click handler runs.
     */
    public ActivityAirConditionTotalControlBinding binding;

    /**
     * Supplies appFamilyId to every payload built in postControlCommand.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Supplies masterDeviceId to every payload, through getElectricId.
     */
    public ElectricBean electricBean;
    /**
     * The target units. Its size becomes num and the count shown in initView, and each entry
     * becomes one listAddress element.
     */
    public List<AirConditionRemoteControlBean> remoteControlBeans;

    /**
     * Written only by the power button, and read as the on/off gate by the mode and wind handlers
     * and by both update*Images methods.
     */
    public int powerStatus;    //开关状态，0：关 1：开
    /**
     * The two temperature buttons keep it within 16..30, and initView starts it at 16.
     */
    public int temperature;    //温度
    /**
     * Starts at -1, which matches no case in updateModeImages, so no mode icon is highlighted
     * until one is chosen. Code 7 has no button or case.
     */
    public int airMode;        //空调模式，0：自动 1：制冷 2：除湿 3：换气 4：送风 5：自干 6：睡眠 8：制热 9：地暖 10：强暖
    /**
     * Starts at -1, which matches none of the branches in updateWindSpeedImages, so no speed is
     * highlighted at first.
     */
    public int windSpeed;      //风速，0：自动 1：高 2：中 3：中高 4：低 5：中低

    @Override
    public AirConditionTotalControlContract.Presenter createPresenter() {
        // One presenter per screen, and postControlCommand sends every command through it.
        return new AirConditionTotalControlPresenter();
    }

    @Override
    public View setLayoutView() {
        // The root of this binding is returned as the screen's layout, and the binding is kept for
        // all later view access.
        binding = ActivityAirConditionTotalControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionTotalControlContract.View createView() {
        // The activity itself serves as the contract View, so airSetCmdElectricResult below is the
        // callback it offers.
        return this;
    }

    @Override
    public void initData() {
        // The caller must supply the list and all three beans, since initView and
        // postControlCommand dereference them directly.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // Kept as received, and its order fixes the order of listAddress in each payload.
        remoteControlBeans = intent.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
    }

    /**
     * Empty, so no device state is fetched and the screen begins from the defaults set in
     * initView.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        // Each bind call subscribes one click stream. The handlers share only the four state
        // fields and each reacts to its own view, so the order of these calls does not matter.
        bindPowerClick();   //开关机
        bindTemperatureReduceClick();    //温度减
        bindTemperaturePlusClick();  //温度加
        bindAutomaticModeClick();       //自动模式
        bindColdModeClick();                //制冷模式
        bindHeatModeClick();                //制热模式
        bindBlowModeClick();                //送风模式
        bindXeransisModeClick();            //除湿模式
        bindRefreshingModeClick();          //换气模式
        bindSleepModeClick();               //睡眠模式
        bindAutoXeransisModeClick();        //自干模式
        bindFloorHeatModeClick();           //地暖模式
        bindStrongHeatModeClick();          //强暖模式
        bindWindAutomaticClick();           //自动风
        bindWindHighClick();                //高风
        bindWindMidClick();                 //中风
        bindWindMidHighClick();             //中高风
        bindWindLowClick();                 //小风
        bindWindMidLowClick();              //中低风
    }

    @Override
    public void initStatusBar() {
        // Light status-bar text, with the placeholder view set up to fill the status bar area
        // above the toolbar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        // The back arrow only closes the screen and sends no command.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbarTitle.setText(getString(R.string.total_control));
    }

    @Override
    public void initView() {
        // Shows the unit count followed by a string resource, so three units give "3" and then the
        // resource text. The fixed locale keeps %d independent of the device locale.
        binding.tvSelectedAirConditionNum.setText(String.format(Locale.CANADA,"%d%s",remoteControlBeans.size(),getString(R.string.platform)));

        // Local defaults only: off, 16, and -1 for mode and wind so nothing is selected. No
        // refresh call follows, so the icons keep their layout state until the first click.
        powerStatus = 0;
        temperature = 16;
        airMode = -1;
        windSpeed = -1;
    }

    /**
     * 开关机
     */
    private void bindPowerClick() {
        // throttleFirst passes the first click and drops any others within the following second,
        // so a double tap sends a single toggle.
        RxView.clicks(binding.imageAirStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    try {

                        // Flips between 0 and 1. A value other than these would match neither
                        // branch and stay unchanged.
                        if (powerStatus == 1) {
                            powerStatus = 0;
                        } else if (powerStatus == 0) {
                            powerStatus = 1;
                        }

                        // The view is redrawn before the payload is built, so it shows the new
                        // state even if sending fails. This call also re-applies the temperature,
                        // mode and wind views.
                        refreshPowerView(powerStatus);

                        JSONObject cmdObject = new JSONObject();
                        // For example, switching from off to on sends cmd {"status":1} under cate
                        // 1.
                        cmdObject.put("status", powerStatus);
                        //0001	开关
                        postControlCommand(1, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 温度减
     */
    private void bindTemperatureReduceClick() {
        // Unlike the mode and wind buttons, there is no throttle and no power check here, so each
        // tap is handled even while off.
        RxView.clicks(binding.imageTempReduce)
                .subscribe(o -> {
                    try {

                        // Lower bound of 16: at 16 the value stays as it is and the text is not
                        // rewritten in this branch.
                        if (temperature > 16) {
                            temperature--;
                            // The text is updated only when the value moves, though
                            // refreshTemperatureView below sets the same text either way.
                            binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temperature));
                        }

                        // Runs on every tap, so at the bound the same value is redrawn and sent
                        // again. For example, tapping at 16 sends configTemp 16.
                        refreshTemperatureView(temperature);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("configTemp", temperature);
                        //0002	配置温度
                        postControlCommand(2, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 温度加
     */
    private void bindTemperaturePlusClick() {
        // Same flow as the minus button, with an upper bound of 30 instead.
        RxView.clicks(binding.imageTempPlus)
                .subscribe(o -> {
                    try {

                        // For example, at 29 a tap gives 30 and sends configTemp 30, and a further
                        // tap leaves 30 and sends configTemp 30 again.
                        if (temperature < 30) {
                            temperature++;
                            binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temperature));
                        }

                        refreshTemperatureView(temperature);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("configTemp", temperature);
                        //0002	配置温度
                        postControlCommand(2, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 自动模式
     */
    private void bindAutomaticModeClick() {
        // The mode handlers differ only in the view clicked and the code stored, and each is
        // throttled to one click per second.
        RxView.clicks(binding.layoutAirModeAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // While off, the click is refused with a toast, and no state changes and
                    // nothing is sent.
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // Stored before the redraw so that a later power toggle redraws this same
                        // mode.
                        airMode = 0;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        // For example, auto sends cmd {"airMode":0} under cate 3.
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 制冷模式
     */
    private void bindColdModeClick() {
        RxView.clicks(binding.layoutAirModeCold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        airMode = 1;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 制热模式
     */
    private void bindHeatModeClick() {
        RxView.clicks(binding.layoutAirModeHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // Heat uses code 8, not 7, because the codes follow the table on airMode
                        // rather than the button order.
                        airMode = 8;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 送风模式
     */
    private void bindBlowModeClick() {
        RxView.clicks(binding.layoutAirModeBlow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // Blow is code 4 even though its button is bound fourth after heat.
                        airMode = 4;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 除湿模式
     */
    private void bindXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // The handler bound as Xeransis stores 2, per the table on airMode.
                        airMode = 2;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 换气模式
     */
    private void bindRefreshingModeClick() {
        RxView.clicks(binding.layoutAirModeRefreshing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        airMode = 3;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 睡眠模式
     */
    private void bindSleepModeClick() {
        RxView.clicks(binding.layoutAirModeSleep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        airMode = 6;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 自干模式
     */
    private void bindAutoXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeAutoXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        airMode = 5;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 地暖模式
     */
    private void bindFloorHeatModeClick() {
        RxView.clicks(binding.layoutAirModeFloorHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        airMode = 9;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 强暖模式
     */
    private void bindStrongHeatModeClick() {
        RxView.clicks(binding.layoutAirModeStrongHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // Code 10 is the highest mode code handled in updateModeImages.
                        airMode = 10;
                        refreshModeView(airMode);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("airMode", airMode);
                        //0003 模式
                        postControlCommand(3, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 自动风
     */
    private void bindWindAutomaticClick() {
        // The wind buttons follow the mode pattern, but write windSpeed and send cate 4.
        RxView.clicks(binding.layoutAirWindAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        windSpeed = 0;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        // For example, auto wind sends cmd {"windSpeed":0}.
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 高风
     */
    private void bindWindHighClick() {
        RxView.clicks(binding.layoutAirWindHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // High is 1, while mid-high is 3 and low is 4, so the codes do not rise or
                        // fall with speed.
                        windSpeed = 1;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 中风
     */
    private void bindWindMidClick() {
        RxView.clicks(binding.layoutAirWindMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        windSpeed = 2;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 中高风
     */
    private void bindWindMidHighClick() {
        RxView.clicks(binding.layoutAirWindMidHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        windSpeed = 3;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 小风
     */
    private void bindWindLowClick() {
        RxView.clicks(binding.layoutAirWindLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        // Low is 4 and mid-low is 5, matching the table on windSpeed.
                        windSpeed = 4;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 中低风
     */
    private void bindWindMidLowClick() {
        RxView.clicks(binding.layoutAirWindMidLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (powerStatus == 0) {
                        showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                        return;
                    }
                    try {
                        windSpeed = 5;
                        refreshWindSpeedView(windSpeed);

                        JSONObject cmdObject = new JSONObject();
                        cmdObject.put("windSpeed", windSpeed);
                        //0004	风速
                        postControlCommand(4, cmdObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 刷新开关状态
     */
    private void refreshPowerView(int type) {
        // Any type other than 0 or 1 skips both branches but still redraws the three groups below.
        if (type == 1) {    //电源开
            //电源状态栏背景变化
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_on));
            //电源按钮图标变化
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            //电源按钮提示文字变化
            binding.layoutAirOn.setVisibility(View.VISIBLE);
            // After either branch, exactly one of the on and off labels is visible.
            binding.layoutAirOff.setVisibility(View.GONE);
        } else if (type == 0) {
            //电源状态栏背景变化
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_off));
            //电源按钮图标变化
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            //电源按钮提示文字变化
            binding.layoutAirOn.setVisibility(View.GONE);
            binding.layoutAirOff.setVisibility(View.VISIBLE);
        }

        //开关变化之后温度对应变化、空调模式对应变化、风速对应变化
        refreshTemperatureView(temperature);
        refreshModeView(airMode);
        refreshWindSpeedView(windSpeed);
    }

    /**
     * 刷新温度状态
     * type:温度
     */
    private void refreshTemperatureView(int type) {
        // Shows the value as given, so 23 becomes "23°". There is no range check here.
        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", type));
    }

    /**
     * 刷新模式状态
     * type:模式类型，0：自动 1：制冷 2：除湿 3：换气 4：送风 5：自干 6：睡眠 8：制热 9：地暖 10：强暖
     */
    private void refreshModeView(int type) {
        //刷新按钮的展示状态
        updateModeImages(type);
    }

    /**
     * 刷新风速状态
     * type:风速，0：自动 1：高 2：中 3：中高 4：低 5：中低
     */
    private void refreshWindSpeedView(int type) {
        //刷新按钮的展示状态
        updateWindSpeedImages(type);
    }


    /**
     * 更新模式选中状态
     */
    private void updateModeImages(int type) {
        //首先重置所有模式都为未选中状态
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

        // The reset happens first, so while off every mode icon is unselected. tvModeDescribe is
        // not touched on this path and keeps its last text.
        if (powerStatus == 0) {
            return;
        }

        //模式类型，0：自动 1：制冷 2：除湿 3：换气 4：送风 5：自干 6：睡眠 8：制热 9：地暖 10：强暖
        switch (type) {
            // Each case selects one icon and sets the text to the mode name followed by the mode
            // string. Both -1 and 7 fall to default and leave all icons unselected.
            case 0:
                binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_automatic),
                        getString(R.string.mode)));
                break;
            case 1:
                binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_cold),
                        getString(R.string.mode)));
                break;
            case 2:
                binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_xeransis),
                        getString(R.string.mode)));
                break;
            case 3:
                binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_refreshing),
                        getString(R.string.mode)));
                break;
            case 4:
                binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_blow),
                        getString(R.string.mode)));
                break;
            case 5:
                binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_auto_xeransis),
                        getString(R.string.mode)));
                break;
            case 6:
                binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_sleep),
                        getString(R.string.mode)));
                break;
            case 8:
                binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_heat),
                        getString(R.string.mode)));
                break;
            case 9:
                binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_floor_heat),
                        getString(R.string.mode)));
                break;
            case 10:
                binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_strong_heat),
                        getString(R.string.mode)));
                break;
            default:
                break;
        }
    }

    /**
     * 更新风速选中状态
     */
    private void updateWindSpeedImages(int windSpeed) {
        //首先重置所有风速都为未选中状态
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);

        // As with the modes, being off leaves all speeds unselected and the description unchanged.
        if (powerStatus == 0) {
            return;
        }

        //风速，0：自动 1：高 2：中 3：中高 4：低 5：中低
        if (windSpeed == 0) {
            binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_automatic), getString(R.string.wind_speed_brackets)));
            return;
        }

        if (windSpeed == 1) {
            binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_high), getString(R.string.wind_speed_brackets)));
            return;
        }

        if (windSpeed == 2) {
            binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_mid), getString(R.string.wind_speed_brackets)));
            return;
        }

        if (windSpeed == 3) {
            binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_mid_high), getString(R.string.wind_speed_brackets)));
            return;
        }

        if (windSpeed == 4) {
            binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_low), getString(R.string.wind_speed_brackets)));
            return;
        }

        // Values outside 0..5, such as the initial -1, match nothing and leave all six icons
        // unselected.
        if (windSpeed == 5) {
            binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_pre);
            binding.tvWindDescribe.setText(String.format("%s%s",
                    getString(R.string.air_wind_mid_low), getString(R.string.wind_speed_brackets)));
        }

    }

    /**
     * Its body is empty, so a result from the presenter changes neither the state fields nor the
     * view, which already show the value set at click time.
     */
    @Override
    public void airSetCmdElectricResult() {

    }

    /**
     * @param cate 0001	开关 0002	配置温度 0003	模式 0004	风速
     */
    private void postControlCommand(int cate, JSONObject cmdObject) {
        // All the payload puts share one try block, so if any of them fails, nothing reaches the
        // presenter.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId", electricBean.getElectricId());
            // Milliseconds since the epoch at send time, taken fresh for each command.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // 1 is power, 2 is temperature, 3 is mode and 4 is wind speed, matching the cmd key
            // set by each caller.
            jsonObject.put("cate", cate);
            // Equals the length of the listAddress array built below, since both come from the
            // same list.
            jsonObject.put("num", remoteControlBeans.size());
            // Nested as a JSON object rather than a string. It carries one key: status,
            // configTemp, airMode or windSpeed.
            jsonObject.put("cmd", cmdObject);

            JSONArray listAddress = new JSONArray();

            // One address object per unit, in list order. An empty list gives num 0 and an empty
            // array, and the command is still sent.
            for (int i = 0; i < remoteControlBeans.size(); i++) {
                AirConditionRemoteControlBean remoteControlBean = remoteControlBeans.get(i);

                JSONObject listAddressObject = new JSONObject();
                listAddressObject.put("innerAddress", remoteControlBean.getInnerAddress());
                listAddressObject.put("outAddress", remoteControlBean.getOutAddress());

                listAddress.put(listAddressObject);
            }

            jsonObject.put("listAddress", listAddress);

            // For example, two units and a power-on click give a string with cate 1, num 2, cmd
            // {"status":1} and two listAddress entries. The same string is then logged at error
            // level.
            presenter.airSetCmdElectric(jsonObject.toString());
            LogUtils.e(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Controls a Wi-Fi wall switch with one, two or three channels and keeps its on-screen lamps in
 * step with the device. initData reads the family, room and electric beans from the intent and
 * keeps the electric bean's account and password. loadData then runs a callback chain:
 * loginAndLoad signs in through TuyaHomeSdk, loadHomeDetail loads the bean's home, and initDevice
 * opens the device, registers this activity as its listener and calls bindSchemas. bindSchemas
 * maps the switch_1 to switch_3 schemas to their ids and first states and sets switchCount, which
 * picks the layout drawn by refreshLamps. Taps publish a map of schema id to boolean, guarded by
 * the shared busy flag, and pushed dp updates redraw the panel.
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
import com.calletor.solaiot.databinding.ActivityWifiSmartSwitchBinding;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.module.homepage.electric.set.tuya_device.TuyaWifiDeviceSetActivity;
import com.calletor.solaiot.utils.StandardDpConverter;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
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
 * wifi智能开关控制界面(最多支持三个开关)
 */
public class WifiSmartSwitchActivity extends BaseActivity implements IDevListener {
    /**
     * Schema codes the device reports for each channel. bindSchemas matches them to find each
     * channel's schema, and onDpUpdate matches them against converted keys. Commands are sent
     * under the schema id, not under these codes.
     */
    public static final String SWITCH_1_CODE = "switch_1";
    public static final String SWITCH_2_CODE = "switch_2";
    public static final String SWITCH_3_CODE = "switch_3";


    /**
     * Inflated in setLayoutView. Every view change in this class goes through it, including the
     * switchCount-based visibility set in refreshLamps.
     */
    ActivityWifiSmartSwitchBinding binding;

    /**
     * Not read here except to pass on to the settings screen opened from the toolbar subtitle.
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * Like accountFamilyBean, it is only forwarded to the settings screen.
     */
    public RoomBean roomBean;

    /**
     * Supplies the login account and password, the home id, the device id matched in onDpUpdate,
     * and the toolbar title. modifyElectricName replaces it when a rename event for the same id
     * arrives.
     */
    public ElectricBean electricBean;

    //记录用户名与密码(自动登录涂鸦，获取权限操作涂鸦设备)
    private String account, password;


    //当前的开关数量
    private int switchCount = 0;

    //是否忙碌，控制只能点击一次进行控制
    private boolean busy = false;

    //三个开关的 schema
    private SchemaBean switch1Schema, switch2Schema, switch3Schema;

    //控制面板开关状态
    private boolean switch1On, switch2On, switch3On;

    /**
     * Created in initDevice only after login and home loading both succeed, so it stays null if
     * either step fails. Every click handler calls publishDps on it.
     */
    private ITuyaDevice tuyaDevice;

    /**
     * Undoes what setup acquired: the EventBus registration made in initView, the user session
     * opened by loginAndLoad, and the device listener registered in initDevice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);

        //登出账号
        TuyaHomeSdk.getUserInstance().logout(null);

        // Guarded because the device instance exists only if the load chain reached initDevice; an
        // early failure or finish leaves it null.
        if (tuyaDevice != null)
            tuyaDevice.unRegisterDevListener();
    }

    ///////////////////////////////////////////EventBus///////////////////////////////////////////
    //删除电器之后退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent event) {
        // Only a delete event for the electric shown here closes the screen; events for other
        // electrics posted on the same bus are ignored.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    //修改名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        // Receives every ElectricBean posted on the bus, so the id check keeps unrelated beans
        // from replacing this one. The stored bean is replaced so the settings screen later
        // receives the updated name.
        if (this.electricBean.getAppElectricId() == bean.getAppElectricId()) {
            this.electricBean = bean;
            binding.title.toolbarTitle.setText(bean.getElectricName());
        }
    }

    ////////////////////////////////////////BaseActivity////////////////////////////////////////
    @Override
    public void initData() {
        // The three keys must match the extras that bindTitleClick sends to the settings screen,
        // so both screens share the same bean contract.
        Intent intent = getIntent();
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
        // A missing bean, or an empty account or password, makes login impossible, so the screen
        // is closed instead of being loaded.
        if (electricBean == null || electricBean.getAccount().isEmpty() || electricBean.getPassword().isEmpty()) {
            finish();
        } else {
            // Kept in fields so a retry from the error view can sign in again without reading the
            // intent.
            this.account = electricBean.getAccount();
            this.password = electricBean.getPassword();
        }
    }

    /**
     * Binds the handlers of all three layouts whatever switchCount turns out to be. Only the
     * layout that refreshLamps makes visible can actually be tapped.
     */
    @Override
    public void initListener() {
        //标题点击事件
        bindTitleClick();

        //一位开关
        bindOneWayClick();

        //两位开关
        bindTwoWayLeftClick();
        bindTwoWayRightClick();

        //三位开关
        bindThreeWayLeftClick();
        bindThreeWayMidClick();
        bindThreeWayRightClick();

        //全开按钮
        bindFullOpenClick();

        //全关按钮
        bindFullCloseClick();
    }

    @Override
    public void initStatusBar() {
        // Keeps the status bar in the page background color with dark icons so it reads against
        // the light toolbar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the content area. Retry shows the loading state and repeats the
        // whole chain of login, home detail and device setup.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                loginAndLoad();
            });
        }
    }

    @Override
    public void initToolBar() {
        // Back navigation simply closes the screen; onDestroy then does the cleanup.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Reads electricBean, so it relies on initData having set it.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Must stay paired with the unregister in onDestroy, or the bus would keep a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        //自动登录
        showLoadingView();
        // The loading view stays until refreshLamps calls showContentView or a failing step calls
        // showErrorView.
        loginAndLoad();
    }

    @Override
    public View setLayoutView() {
        // The root is returned so the base class can use it as the content view, and the same
        // binding is kept for later view access.
        binding = ActivityWifiSmartSwitchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    ///////////////////////////////////////////业务代码///////////////////////////////////////////
    ///////////////////////////////////标题///////////////////////////////////
    //标题点击事件
    private void bindTitleClick() {
        // throttleFirst drops extra taps within one second, so a double tap opens the settings
        // screen only once. The same three beans this screen received are forwarded.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiSmartSwitchActivity.this, TuyaWifiDeviceSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    ///////////////////////////////////一位///////////////////////////////////
    //一位
    private void bindOneWayClick() {
        // Single-channel lamp. This handler has no throttle; the busy flag blocks further taps
        // until the device answers. Example: switch1On is false, so {switch1 id: true} is sent; on
        // success switch1On becomes true and the on images are shown.
        RxView.clicks(binding.bgOneWayLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // While a command is in flight, taps on any lamp or on the all-on and
                        // all-off buttons are dropped, because they all share this one flag.
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // The key is the schema id and the value is the negated current state, so
                        // each tap asks for the opposite of what is shown.
                        hashMap.put(switch1Schema.getId(), !switch1On);
                        // fastjson turns the map into a JSON object string, which publishDps sends
                        // as the dp command.
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // Clearing busy lets the user try again. The local state and
                                // images are left as they were, so the panel still shows the last
                                // confirmed state.
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // The state is flipped only after the device accepts the command,
                                // so the local value follows confirmed writes rather than
                                // requested ones.
                                switch1On = !switch1On;

                                binding.bgOneWayLamp
                                        .setImageResource(switch1On ? R.drawable.bg_one_lamp_on : R.drawable.bg_one_lamp_off);
                                binding.imageOneWayLamp
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageOneWayLampSpot
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    ///////////////////////////////////二位///////////////////////////////////
    //二位 左边
    private void bindTwoWayLeftClick() {
        // Left lamp of the two-channel layout. Like the one-channel lamp it drives switch 1, but
        // it redraws the two-way left drawables.
        RxView.clicks(binding.bgTwoWayLeftLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // Switch 1's schema id, sent with the inverse of switch1On.
                        hashMap.put(switch1Schema.getId(), !switch1On);
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // Resets the shared guard so every other control becomes usable
                                // again.
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // Same confirmed-toggle rule as the one-channel lamp.
                                switch1On = !switch1On;

                                binding.bgTwoWayLeftLamp
                                        .setImageResource(switch1On ? R.drawable.bg_two_lamp_left_on : R.drawable.bg_two_lamp_left_off);
                                binding.imageTwoWayLeftLamp
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageTwoWayLeftLampSpot
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    //二位 右边
    private void bindTwoWayRightClick() {
        // Right lamp of the two-channel layout; it drives switch 2.
        RxView.clicks(binding.bgTwoWayRightLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // Switch 2's schema id, sent with the inverse of switch2On.
                        hashMap.put(switch2Schema.getId(), !switch2On);
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // switch2On is flipped only after the device confirms.
                                switch2On = !switch2On;

                                binding.bgTwoWayRightLamp
                                        .setImageResource(switch2On ? R.drawable.bg_two_lamp_right_on : R.drawable.bg_two_lamp_right_off);
                                binding.imageTwoWayRightLamp
                                        .setImageResource(switch2On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageTwoWayRightLampSpot
                                        .setImageResource(switch2On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    ///////////////////////////////////三位///////////////////////////////////
    //三位 左边
    private void bindThreeWayLeftClick() {
        // Left lamp of the three-channel layout, driving switch 1 with the three-way drawables.
        RxView.clicks(binding.bgThreeWayLeftLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // Switch 1's schema id, sent with the inverse of switch1On.
                        hashMap.put(switch1Schema.getId(), !switch1On);
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // switch1On is flipped only after the device confirms.
                                switch1On = !switch1On;

                                binding.bgThreeWayLeftLamp
                                        .setImageResource(switch1On ? R.drawable.bg_three_lamp_left_on : R.drawable.bg_three_lamp_left_off);
                                binding.imageThreeWayLeftLamp
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageThreeWayLeftLampSpot
                                        .setImageResource(switch1On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    //三位 中间
    private void bindThreeWayMidClick() {
        // Middle lamp of the three-channel layout, driving switch 2.
        RxView.clicks(binding.bgThreeWayMidLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // Switch 2's schema id, sent with the inverse of switch2On.
                        hashMap.put(switch2Schema.getId(), !switch2On);
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // switch2On is flipped only after the device confirms.
                                switch2On = !switch2On;

                                binding.bgThreeWayMidLamp
                                        .setImageResource(switch2On ? R.drawable.bg_three_lamp_mid_on : R.drawable.bg_three_lamp_mid_off);
                                binding.imageThreeWayMidLamp
                                        .setImageResource(switch2On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageThreeWayMidLampSpot
                                        .setImageResource(switch2On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    //三位 右边
    private void bindThreeWayRightClick() {
        // Right lamp of the three-channel layout, the only handler that drives switch 3.
        RxView.clicks(binding.bgThreeWayRightLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (busy) {
                            return;
                        }

                        //控制开关
                        busy = true;
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        // switch3Schema is set by bindSchemas only when the device reports a
                        // switch_3 code.
                        hashMap.put(switch3Schema.getId(), !switch3On);
                        tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                busy = false;
                                showToastShort(getString(R.string.control_failed));
                            }

                            @Override
                            public void onSuccess() {
                                //控制成功
                                busy = false;
                                // switch3On is flipped only after the device confirms.
                                switch3On = !switch3On;

                                binding.bgThreeWayRightLamp
                                        .setImageResource(switch3On ? R.drawable.bg_three_lamp_right_on : R.drawable.bg_three_lamp_right_off);
                                binding.imageThreeWayRightLamp
                                        .setImageResource(switch3On ? R.drawable.ic_lamp_on : R.drawable.ic_lamp_off);
                                binding.imageThreeWayRightLampSpot
                                        .setImageResource(switch3On ? R.drawable.ic_lamp_spot_on : R.drawable.ic_lamp_spot_off);
                            }
                        });
                    }
                });
    }

    ///////////////////////////////////全开、全关///////////////////////////////////
    //全开点击事件
    private void bindFullOpenClick() {
        // Turns every channel on in a single publish. refreshLamps hides this button when
        // switchCount is 1, so only the two- and three-channel cases fill the map.
        RxView.clicks(binding.layoutFullOpen)
                .subscribe(v -> {
                    if (busy) {
                        return;
                    }

                    busy = true;
                    HashMap<String, Boolean> hashMap = new HashMap<>();
                    // Example: with switchCount 3 the map holds three schema ids all mapped to
                    // true, and one command sets all three channels together.
                    if (switchCount == 2) {
                        hashMap.put(switch1Schema.getId(), true);
                        hashMap.put(switch2Schema.getId(), true);
                    } else if (switchCount == 3) {
                        hashMap.put(switch1Schema.getId(), true);
                        hashMap.put(switch2Schema.getId(), true);
                        hashMap.put(switch3Schema.getId(), true);
                    }

                    // The channels are written together, so one success or one failure covers all
                    // of them.
                    tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            busy = false;
                            showToastShort(getString(R.string.control_failed));
                        }

                        @Override
                        public void onSuccess() {
                            //控制成功
                            busy = false;
                            // The states are set to true outright rather than toggled, then only
                            // the layout for the current count is redrawn.
                            if (switchCount == 2) {
                                switch1On = true;
                                switch2On = true;

                                refreshTwoWayLamps();
                            } else if (switchCount == 3) {
                                switch1On = true;
                                switch2On = true;
                                switch3On = true;

                                refreshThreeWayLamps();
                            }
                        }
                    });
                });
    }

    //全关点击事件
    public final void bindFullCloseClick() {
        // Mirror of the all-on button. It writes false to every channel of the current layout in
        // one command.
        RxView.clicks(binding.layoutFullClose)
                .subscribe(v -> {
                    if (busy) {
                        return;
                    }

                    busy = true;
                    HashMap<String, Boolean> hashMap = new HashMap<>();
                    // With switchCount 2 only switches 1 and 2 go into the map; switch 3's schema
                    // is not touched.
                    if (switchCount == 2) {
                        hashMap.put(switch1Schema.getId(), false);
                        hashMap.put(switch2Schema.getId(), false);
                    } else if (switchCount == 3) {
                        hashMap.put(switch1Schema.getId(), false);
                        hashMap.put(switch2Schema.getId(), false);
                        hashMap.put(switch3Schema.getId(), false);
                    }

                    tuyaDevice.publishDps(JSON.toJSONString(hashMap), new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            busy = false;
                            showToastShort(getString(R.string.control_failed));
                        }

                        @Override
                        public void onSuccess() {
                            //控制成功
                            busy = false;
                            // On success every state is forced to false, and the visible layout is
                            // redrawn from those fields.
                            if (switchCount == 2) {
                                switch1On = false;
                                switch2On = false;

                                refreshTwoWayLamps();
                            } else if (switchCount == 3) {
                                switch1On = false;
                                switch2On = false;
                                switch3On = false;

                                refreshThreeWayLamps();
                            }
                        }
                    });
                });
    }

    ///////////////////////////////////涂鸦SDK///////////////////////////////////
    //登录涂鸦账号
    private void loginAndLoad() {
        // Signs in with the stored account and password; the fixed first argument is passed as
        // given. Success continues to loadHomeDetail. Failure shows the error view with the
        // message followed by the code, and its retry button calls this method again.
        TuyaHomeSdk.getUserInstance()
                .loginOrRegisterWithUid("86", account, password, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        //自动登录成功
                        loadHomeDetail();
                    }

                    @Override
                    public void onError(String code, String error) {
                        showErrorView(error + code);
                    }
                });
    }

    //加载家庭信息
    private void loadHomeDetail() {
        // Loads the home named by the bean's home id. Success starts initDevice; the returned
        // HomeBean is not read. Failure shows the error view in the same message-plus-code form as
        // login.
        TuyaHomeSdk.newHomeInstance(electricBean.getHomeId())
                .getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        initDevice();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        showErrorView(errorMsg + errorCode);
                    }
                });
    }

    //初始化设备
    private void initDevice() {
        // The device instance, the device bean and the schema map are all fetched with the same
        // device id. If any of them is null the error view is shown and no listener is registered.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(electricBean.getElectricId());
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(electricBean.getElectricId());

        if (tuyaDevice == null || deviceBean == null || schemaMap == null) {
            showErrorView(getString(R.string.data_missing));
        } else {
            // From here the device pushes dp changes into onDpUpdate on this activity; onDestroy
            // removes the listener.
            tuyaDevice.registerDevListener(this);

            //绑定控制面板
            bindSchemas(deviceBean, schemaMap);

            //绘制控制面板
            refreshLamps();
        }
    }

    private void refreshLamps() {
        // switchCount comes from bindSchemas. Each of the three cases shows exactly one lamp
        // layout, and the all-on and all-off buttons appear only for two or three channels. A
        // count outside 1 to 3 matches no case but still reaches showContentView.
        switch (switchCount) {
            case 1: {
                //隐藏不使用的布局
                binding.layoutOneWayLamp.setVisibility(View.VISIBLE);
                binding.layoutTwoWayLamp.setVisibility(View.GONE);
                binding.layoutThreeWayLamp.setVisibility(View.GONE);
                binding.layoutFullOpen.setVisibility(View.GONE);
                binding.layoutFullClose.setVisibility(View.GONE);

                // The one-channel case only redraws switch 1, because the other state fields are
                // not set for this layout.
                refreshOneWayLamp();

                break;
            }
            case 2: {
                //隐藏不使用的布局
                binding.layoutOneWayLamp.setVisibility(View.GONE);
                binding.layoutTwoWayLamp.setVisibility(View.VISIBLE);
                binding.layoutThreeWayLamp.setVisibility(View.GONE);
                binding.layoutFullOpen.setVisibility(View.VISIBLE);
                binding.layoutFullClose.setVisibility(View.VISIBLE);

                refreshTwoWayLamps();
                break;
            }
            case 3: {
                //隐藏不使用的布局
                binding.layoutOneWayLamp.setVisibility(View.GONE);
                binding.layoutTwoWayLamp.setVisibility(View.GONE);
                binding.layoutThreeWayLamp.setVisibility(View.VISIBLE);
                binding.layoutFullOpen.setVisibility(View.VISIBLE);
                binding.layoutFullClose.setVisibility(View.VISIBLE);

                refreshThreeWayLamps();
                break;
            }
        }

        // Swaps the loading view for the panel, which ends the state started in loadData or on
        // retry.
        showContentView();
    }

    private void refreshOneWayLamp() {
        // The lamp label is the schema's display name, so it follows whatever the device schema
        // calls the channel.
        binding.tvOneWayLampName.setText(switch1Schema.getName());

        //switch1
        if (switch1On) {
            binding.bgOneWayLamp.setImageResource(R.drawable.bg_one_lamp_on);
            binding.imageOneWayLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageOneWayLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);

        } else {
            binding.bgOneWayLamp.setImageResource(R.drawable.bg_one_lamp_off);
            binding.imageOneWayLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageOneWayLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    /**
     * Sets the three labels from the schemas, then for each channel picks the on or off
     * background, lamp and spot images from its state field. Called on first draw, after all-on or
     * all-off, and on pushed updates.
     */
    private void refreshThreeWayLamps() {
        binding.tvThreeWayLeftLampName.setText(switch1Schema.getName());
        binding.tvThreeWayMidLampName.setText(switch2Schema.getName());
        binding.tvThreeWayRightLampName.setText(switch3Schema.getName());


        //switch1
        if (switch1On) {
            binding.bgThreeWayLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_on);
            binding.imageThreeWayLeftLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageThreeWayLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgThreeWayLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_off);
            binding.imageThreeWayLeftLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageThreeWayLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }

        //switch2
        if (switch2On) {
            binding.bgThreeWayMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_on);
            binding.imageThreeWayMidLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageThreeWayMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgThreeWayMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_off);
            binding.imageThreeWayMidLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageThreeWayMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }

        //switch3
        if (switch3On) {
            binding.bgThreeWayRightLamp.setImageResource(R.drawable.bg_three_lamp_right_on);
            binding.imageThreeWayRightLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageThreeWayRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgThreeWayRightLamp.setImageResource(R.drawable.bg_three_lamp_right_off);
            binding.imageThreeWayRightLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageThreeWayRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    /**
     * Two-channel version of the same redraw: switch 1 drives the left lamp and switch 2 the right
     * lamp.
     */
    private void refreshTwoWayLamps() {
        binding.tvTwoWayLeftLampName.setText(switch1Schema.getName());
        binding.tvTwoWayRightLampName.setText(switch2Schema.getName());

        //switch1
        if (switch1On) {
            binding.bgTwoWayLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_on);
            binding.imageTwoWayLeftLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageTwoWayLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgTwoWayLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_off);
            binding.imageTwoWayLeftLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageTwoWayLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }

        //switch2
        if (switch2On) {
            binding.bgTwoWayRightLamp.setImageResource(R.drawable.bg_two_lamp_right_on);
            binding.imageTwoWayRightLamp.setImageResource(R.drawable.ic_lamp_on);
            binding.imageTwoWayRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgTwoWayRightLamp.setImageResource(R.drawable.bg_two_lamp_right_off);
            binding.imageTwoWayRightLamp.setImageResource(R.drawable.ic_lamp_off);
            binding.imageTwoWayRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    //绑定控制面板
    private void bindSchemas(DeviceBean deviceBean, Map<String, SchemaBean> schemaMap) {
        // Each matched code raises switchCount to at least its own index (1, 2 or 3). It also reads the
        // initial state from the device dps, looked up by schema id and cast to boolean.
        for (SchemaBean schemaBean : schemaMap.values()) {
            // The current value is read from the device's dps by schema id for every schema,
            // switch or not, but it is only cast and stored when the code matches. The cast
            // expects a Boolean.
            Object dp = deviceBean.getDps().get(schemaBean.getId());
            if (schemaBean.getCode().equals(SWITCH_1_CODE)) {
                // Example: if the schemas have codes switch_1 and switch_2, switchCount ends at 2
                // in any iteration order, because Math.max only ever raises it.
                switchCount = Math.max(switchCount, 1);
                switch1Schema = schemaBean;
                switch1On = (boolean) dp;
            }

            if (schemaBean.getCode().equals(SWITCH_2_CODE)) {
                switchCount = Math.max(switchCount, 2);
                switch2Schema = schemaBean;
                switch2On = (boolean) dp;
            }

            if (schemaBean.getCode().equals(SWITCH_3_CODE)) {
                switchCount = Math.max(switchCount, 3);
                switch3Schema = schemaBean;
                switch3On = (boolean) dp;
            }
        }
    }

    ///////////////////////////////////涂鸦SDK设备监听///////////////////////////////////
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Drops updates for any device other than the one this screen shows.
        if (!electricBean.getElectricId().equals(devId)) {
            return;
        }

        // The pushed dp string is keyed by dp id. The converter rewrites the keys to schema codes
        // using this device's schema map, so the entries can be matched against SWITCH_1_CODE and
        // the other codes.
        Map<String, Object> dps =
                StandardDpConverter.convertIdToCodeMap(dpStr, StandardDpConverter.getSchemaMap(devId));

        //更新开关状态
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            if (entry.getKey().equals(SWITCH_1_CODE)) {
                // Pushed values overwrite the local state directly, so changes made elsewhere,
                // such as at the wall switch, also reach the panel.
                switch1On = (boolean) entry.getValue();
            }

            if (entry.getKey().equals(SWITCH_2_CODE)) {
                switch2On = (boolean) entry.getValue();
            }

            if (entry.getKey().equals(SWITCH_3_CODE)) {
                switch3On = (boolean) entry.getValue();
            }
        }

        //重绘控制面板
        if (switchCount == 1) {
            // Redraws only the layout that refreshLamps already made visible; visibility is not
            // changed here.
            refreshOneWayLamp();
        } else if (switchCount == 2) {
            refreshTwoWayLamps();
        } else if (switchCount == 3) {
            refreshThreeWayLamps();
        }
    }

    /**
     * Required by IDevListener; this screen takes no action on removal. Deletion is handled
     * through the DeleteTuyaDeviceEvent subscriber instead.
     */
    @Override
    public void onRemoved(String s) {

    }

    /**
     * Required by IDevListener; online and offline changes are ignored, and the panel keeps its
     * last state.
     */
    @Override
    public void onStatusChanged(String s, boolean b) {
    }

    /**
     * Required by IDevListener; changes in network status are ignored.
     */
    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    /**
     * Required by IDevListener; device info updates do not change the panel.
     */
    @Override
    public void onDevInfoUpdate(String s) {

    }
}

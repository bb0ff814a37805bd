/*
 * Shows a television remote whose controls come from infrared codes learned for this remote, and
 * sends a code back through the parent controller when a control is pressed. initData reads the
 * identifiers from Parcelable intent extras. loadData fetches the encrypted list of learned codes,
 * and parseKeyArray sorts each entry into one of three lists while enabling the matching controls.
 * Click handlers look up a code by its key string in those lists and pass it to sendInfraredCode.
 * EventBus events that delete or rename this remote close the screen or retitle it, and onDestroy
 * cancels tracked requests and unregisters from EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityCustomLearnTelevisionBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.dialog.wifi_controller.NumberKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.TestMoreKeyDialog;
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
 * 外置-自定义学习-电视
 */
public class CustomLearnTelevisionActivity extends BaseActivity {


    /**
     * These strings are compared with the "key" field of each learned-code entry. parseKeyArray
     * and the click handlers both match on these exact values, so changing one changes which
     * control a learned code drives.
     */
    public static final String KEY_POWER = "sola_power";
    public static final String KEY_MENU = "sola_menu";
    public static final String KEY_CHANNEL_UP = "sola_channel_up";
    public static final String KEY_CHANNEL_DOWN = "sola_channel_down";
    public static final String KEY_MUTE = "sola_mute";
    public static final String KEY_BACK = "sola_back";
    public static final String KEY_VOLUME_UP = "sola_volume_up";
    public static final String KEY_VOLUME_DOWN = "sola_volume_down";
    public static final String KEY_OK = "sola_ok";
    public static final String KEY_NAVIGATE_UP = "sola_navigate_up";
    public static final String KEY_NAVIGATE_DOWN = "sola_navigate_down";
    public static final String KEY_NAVIGATE_LEFT = "sola_navigate_left";
    public static final String KEY_NAVIGATE_RIGHT = "sola_navigate_right";
    public static final String KEY_HOMEPAGE = "sola_homepage";
    /**
     * The ten digit keys and KEY_DASH make up the number-pad group; any of these eleven values
     * goes to numberKeyCodes rather than to a fixed button.
     */
    public static final String KEY_DIGIT_0 = "sola_0";
    public static final String KEY_DIGIT_1 = "sola_1";
    public static final String KEY_DIGIT_2 = "sola_2";
    public static final String KEY_DIGIT_3 = "sola_3";
    public static final String KEY_DIGIT_4 = "sola_4";
    public static final String KEY_DIGIT_5 = "sola_5";
    public static final String KEY_DIGIT_6 = "sola_6";
    public static final String KEY_DIGIT_7 = "sola_7";
    public static final String KEY_DIGIT_8 = "sola_8";
    public static final String KEY_DIGIT_9 = "sola_9";
    public static final String KEY_DASH = "sola_-/--";

    //	房屋ID
    public int appFloorId;
    //	房间ID
    public int appRoomId;
    //	上级电器ID
    public String parentElectricId;
    //	电器ID
    public int appElectricId;
    //	电器名称
    public String electricName;
    //	遥控器ID
    public String electricId;

    // 设备是否故障
    public int failed;

    // 家庭信息
    public AccountFamilyBean accountFamilyBean;
    //	房间信息
    public RoomBean roomBean;
    // 电器信息
    public ElectricBean electricBean;
    //	智能遥控器信息
    public RemoteControlBean remoteControlBean;

    //	ViewBinding
    public ActivityCustomLearnTelevisionBinding binding;

    //	disposable
    public CompositeDisposable disposables;

    /**
     * Holds the codes for the fixed buttons and the direction pad. Each handler sends the first
     * entry whose key matches, so if the response repeats a key, the earlier entry is the one
     * sent.
     */
    public List<InfraredCodeBean> keyCodes;
    /**
     * Holds the digit and dash codes, which are reachable only through NumberKeyDialog.
     */
    public List<InfraredCodeBean> numberKeyCodes;
    /**
     * Holds every entry whose key matches none of the constants above; these are offered through
     * TestMoreKeyDialog.
     */
    public List<InfraredCodeBean> moreKeyCodes;

    @Override
    public View setLayoutView() {
        // binding is assigned here, and every other method that touches views reads this field.
        binding = ActivityCustomLearnTelevisionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Both beans may be supplied. The remote-control block runs second, so its values
        // overwrite any taken from electricBean. With neither extra present, the int ids stay 0
        // and the strings stay null.
        Intent intent = this.getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        if (electricBean != null) {
            // In this branch the floor and room ids come from roomBean, so this path expects the
            // "room_bean" extra to come with electricBean.
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();
            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            electricId = electricBean.getElectricId();
            failed = electricBean.getIsFailed();
        }

        if (remoteControlBean != null) {
            appFloorId = remoteControlBean.getAppFloorId();
            appRoomId = remoteControlBean.getAppRoomId();
            parentElectricId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            electricId = remoteControlBean.getElectricId();
            failed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void initView() {
        // Both network callbacks add their Disposable here in startRequest, so this must exist
        // before requestLearnCode or sendInfraredCode runs.
        disposables = new CompositeDisposable();
        // 注册EventBus
        EventBus.getDefault().register(this);

        // The lists start empty, so every click handler finds and sends nothing until the learned
        // codes have been parsed.
        keyCodes = new ArrayList<>();
        numberKeyCodes = new ArrayList<>();
        moreKeyCodes = new ArrayList<>();
    }

    @Override
    public void initToolBar() {
        // The navigation icon just closes the screen. The title reads electricName, so initData
        // must already have filled it in.
        binding.title.toolbar.setNavigationOnClickListener(v -> CustomLearnTelevisionActivity.this.finish());
        binding.title.toolbarTitle.setText(electricName);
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
        // multipleStatusView is inherited from the base class. It wraps the content layout so the
        // fetch callbacks can switch between the loading, content, error and no-network views, and
        // bindRetry attaches to it later.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void loadData() {
        // The offline popup does not stop the fetch; learned codes still load when the device is
        // flagged.
        showOfflineDialog();
        requestLearnCode();
    }

    /**
     * 学习代码
     */
    private void requestLearnCode() {
        // Asks for the learned codes of this remote under its parent controller. The reply is
        // decrypted with the CLOUD AES instance and parsed as JSON. When success is true and
        // "result" holds a non-empty array, the key lists are filled. When success is true but the
        // array is empty or missing, the content view still appears, with the controls left as
        // they were.
        new WifiControllerModel().getRemoteControlLearnCode(parentElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject object = new JSONObject(aesUtil.decrypt(result));
                    // A false or missing "success" flag shows the error view with the code and
                    // message joined by one space; for example, code "42" with msg "busy" shows
                    // "42 busy".
                    if (object.optBoolean("success")) {
                        JSONArray array = object.optJSONArray("result");
                        if (array != null && array.length() > 0) {
                            parseKeyArray(array);
                        }
                        showContentView();
                    } else {
                        String code = object.optString("code");
                        String message = object.optString("msg");
                        showErrorView(code + " " + message);
                    }

                } catch (JSONException e) {
                    // Decrypted text that is not valid JSON ends up here. The exception message
                    // replaces the loading view in the error view.
                    e.printStackTrace();
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Tracking the subscription lets onDestroy cancel a fetch still in flight. The
                // loading view is shown as soon as the request starts.
                disposables.add(disposable);
                showLoadingView();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A network-level error maps to the no-network view, while a reported failure maps
                // to the general error view.
                showNoNetworkView(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                showErrorView(errorMsg);
            }

            @Override
            public void endRequest() {
            }
        });
    }

    /**
     * 解析学习代码按键数组
     */
    private void parseKeyArray(JSONArray array) {
        // Each element becomes an InfraredCodeBean and is sorted by its "key" value. A fixed key
        // enables its control and goes into keyCodes, a digit or dash goes into numberKeyCodes,
        // and anything else goes into moreKeyCodes. optString turns missing fields into empty
        // strings.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            String keyName = object.optString("key_name");
            String keyId = object.optString("key_id");
            String key = object.optString("key");
            String infraredCode = object.optString("code");

            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(infraredCode);

            if (KEY_HOMEPAGE.equals(key)) {//主页
                // A fixed button is enabled only when its code was learned. A remote that never
                // learned, say, the mute key leaves that button as the layout defines it.
                binding.btnHomePage.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_POWER.equals(key)) {//电源
                binding.btnPower.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_MENU.equals(key)) {//菜单
                binding.btnMenu.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_CHANNEL_UP.equals(key)) {//频道+
                binding.btnFrequencyAdd.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_CHANNEL_DOWN.equals(key)) {//频道-
                binding.btnFrequencyReduce.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_MUTE.equals(key)) {//静音
                binding.btnMute.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_BACK.equals(key)) {//返回
                binding.btnBack.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_VOLUME_UP.equals(key)) {//音量+
                binding.btnVolumeAdd.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_VOLUME_DOWN.equals(key)) {//音量-
                binding.btnVolumeReduce.setEnabled(true);
                keyCodes.add(infraredCodeBean);
            } else if (KEY_OK.equals(key)) {//ok
                // The round menu is not enabled here. Instead, the OK centre and each direction
                // are marked as available by repainting that area's colour and icon.
                binding.roundMenuView.setCoreMenuNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                binding.roundMenuView.setCoreMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_ok));
                keyCodes.add(infraredCodeBean);
            } else if (KEY_NAVIGATE_UP.equals(key)) {//向上
                // The segment indices are 0 for up, 1 for right, 2 for down and 3 for left. The
                // listener in initListener uses the same mapping, so the two must change together.
                binding.roundMenuView.setRoundMenuColor(0, ContextCompat.getColor(this, R.color.color_F1F2F2));
                binding.roundMenuView.setRoundMenuDrawable(0, ContextCompat.getDrawable(this, R.drawable.ic_view_right));
                keyCodes.add(infraredCodeBean);
            } else if (KEY_NAVIGATE_DOWN.equals(key)) {//向下
                binding.roundMenuView.setRoundMenuColor(2, ContextCompat.getColor(this, R.color.color_F1F2F2));
                binding.roundMenuView.setRoundMenuDrawable(2, ContextCompat.getDrawable(this, R.drawable.ic_view_right));
                keyCodes.add(infraredCodeBean);
            } else if (KEY_NAVIGATE_LEFT.equals(key)) {//向左
                binding.roundMenuView.setRoundMenuColor(3, ContextCompat.getColor(this, R.color.color_F1F2F2));
                binding.roundMenuView.setRoundMenuDrawable(3, ContextCompat.getDrawable(this, R.drawable.ic_view_right));
                keyCodes.add(infraredCodeBean);
            } else if (KEY_NAVIGATE_RIGHT.equals(key)) {//向右
                binding.roundMenuView.setRoundMenuColor(1, ContextCompat.getColor(this, R.color.color_F1F2F2));
                binding.roundMenuView.setRoundMenuDrawable(1, ContextCompat.getDrawable(this, R.drawable.ic_view_right));
                keyCodes.add(infraredCodeBean);
            } else if (KEY_DASH.equals(key) || KEY_DIGIT_0.equals(key) || KEY_DIGIT_1.equals(key) ||
                    KEY_DIGIT_2.equals(key) || KEY_DIGIT_3.equals(key) || KEY_DIGIT_4.equals(key) ||
                    KEY_DIGIT_5.equals(key) || KEY_DIGIT_6.equals(key) || KEY_DIGIT_7.equals(key) ||
                    KEY_DIGIT_8.equals(key) || KEY_DIGIT_9.equals(key)) {//数字键
                // Digits have no button on the main screen; they are collected for the number-pad
                // dialog.
                numberKeyCodes.add(infraredCodeBean);
            } else {//其他按键
                // Any key string not matched above falls through to the "more" group.
                moreKeyCodes.add(infraredCodeBean);
            }
        }

        // These checks run once after the loop, so the number and more buttons are enabled only
        // when their group holds at least one code.
        if (numberKeyCodes != null && numberKeyCodes.size() > 0) {
            binding.btnNumber.setEnabled(true);
        }

        if (moreKeyCodes != null && moreKeyCodes.size() > 0) {
            binding.btnMore.setEnabled(true);
        }
    }

    /**
     * 设备离线提示
     */
    private void showOfflineDialog() {
        // Integer.parseInt("1") is simply 1, so the popup appears exactly when the failed flag
        // equals 1; any other value shows nothing.
        if (failed == Integer.parseInt("1")) {
            new XPopup.Builder(this).asCustom(new DeviceOfflineDialog(this, R.drawable.ic_wifi_controller_big, electricName)).show();
        }
    }

    @Override
    public void initListener() {
        // Handlers read the lists at click time, so they can be attached before the codes arrive;
        // until then a lookup finds no match and sends nothing.
        bindRetry();
        bindSettings();
        bindHomePage();
        bindPower();
        bindMenu();
        bindChannelUp();
        bindChannelDown();
        bindMute();
        bindBackButton();
        bindVolumeUp();
        bindVolumeDown();
        bindNumberKeys();
        bindMoreButton();

        // 绑定OK、向上、向左、向右、向下按钮
        binding.roundMenuView.setOnMenuClickListener(index -> {
            // Index -1 is the centre OK area and 0 to 3 are the outer segments, matching the
            // indices painted in parseKeyArray. Any other index is ignored.
            switch (index) {
                case 0:
                    pressNavigateUp();
                    break;
                case 1:
                    pressNavigateRight();
                    break;
                case 2:
                    pressNavigateDown();
                    break;
                case 3:
                    pressNavigateLeft();
                    break;
                case -1:
                    pressOk();
                    break;
            }
        });
    }

    /**
     * 重试
     */
    private void bindRetry() {
        // Retry runs the whole fetch again, and new entries are parsed into the same three lists.
        multipleStatusView.setOnRetryClickListener(v -> requestLearnCode());
    }

    /**
     * 设置
     */
    private void bindSettings() {
        // throttleFirst passes the first tap and drops further taps within one second, so a double
        // tap opens the settings screen only once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        // The settings screen receives the ids under its own key names:
                        // parentElectricId goes as "infraredId" and electricId as "remoteId".
                        // These are the same pair that the delete and rename events carry back.
                        Intent setIntent = new Intent(CustomLearnTelevisionActivity.this, WifiControllerRemoteSetActivity.class);
                        setIntent.putExtra("account_family_bean", accountFamilyBean);
                        setIntent.putExtra("appFloorId", appFloorId);
                        setIntent.putExtra("appRoomId", appRoomId);
                        setIntent.putExtra("appElectricId", appElectricId);
                        setIntent.putExtra("electricName", electricName);
                        setIntent.putExtra("infraredId", parentElectricId);
                        setIntent.putExtra("remoteId", electricId);
                        startActivity(setIntent);
                    }
                });
    }

    /**
     * 主页
     */
    private void bindHomePage() {
        // Sends the first keyCodes entry whose key is KEY_HOMEPAGE; with no match, the click does
        // nothing.
        binding.btnHomePage.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_HOMEPAGE)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 电源
     */
    private void bindPower() {
        // Uses the same first-match lookup as the home button, keyed on KEY_POWER.
        binding.btnPower.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_POWER)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 菜单
     */
    private void bindMenu() {
        // Uses the same lookup, keyed on KEY_MENU.
        binding.btnMenu.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_MENU)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 频道增加
     */
    private void bindChannelUp() {
        // Uses the same lookup, keyed on KEY_CHANNEL_UP.
        binding.btnFrequencyAdd.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_CHANNEL_UP)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 频道减小
     */
    private void bindChannelDown() {
        // Uses the same lookup, keyed on KEY_CHANNEL_DOWN.
        binding.btnFrequencyReduce.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_CHANNEL_DOWN)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 静音
     */
    private void bindMute() {
        // Uses the same lookup, keyed on KEY_MUTE.
        binding.btnMute.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_MUTE)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 返回
     */
    private void bindBackButton() {
        // Sends the learned back key. The toolbar navigation icon is what leaves the screen; this
        // button does not.
        binding.btnBack.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_BACK)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 音量增加
     */
    private void bindVolumeUp() {
        // Uses the same lookup, keyed on KEY_VOLUME_UP.
        binding.btnVolumeAdd.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_VOLUME_UP)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 音量减小
     */
    private void bindVolumeDown() {
        // Uses the same lookup, keyed on KEY_VOLUME_DOWN.
        binding.btnVolumeReduce.setOnClickListener(v -> {
            for (InfraredCodeBean keyBean : keyCodes) {
                if (keyBean.getKey().equals(KEY_VOLUME_DOWN)) {
                    sendInfraredCode(keyBean);
                    break;
                }
            }
        });
    }

    /**
     * 向上
     */
    private void pressNavigateUp() {
        // Called by the round-menu listener for index 0 rather than by a view click. It sends the
        // first KEY_NAVIGATE_UP code if one was learned.
        for (InfraredCodeBean keyBean : keyCodes) {
            if (keyBean.getKey().equals(KEY_NAVIGATE_UP)) {
                sendInfraredCode(keyBean);
                break;
            }
        }
    }

    /**
     * 向左
     */
    private void pressNavigateLeft() {
        // Called for round-menu index 3.
        for (InfraredCodeBean keyBean : keyCodes) {
            if (keyBean.getKey().equals(KEY_NAVIGATE_LEFT)) {
                sendInfraredCode(keyBean);
                break;
            }
        }
    }

    /**
     * 向右
     */
    private void pressNavigateRight() {
        // Called for round-menu index 1.
        for (InfraredCodeBean keyBean : keyCodes) {
            if (keyBean.getKey().equals(KEY_NAVIGATE_RIGHT)) {
                sendInfraredCode(keyBean);
                break;
            }
        }
    }

    /**
     * 向下
     */
    private void pressNavigateDown() {
        // Called for round-menu index 2.
        for (InfraredCodeBean keyBean : keyCodes) {
            if (keyBean.getKey().equals(KEY_NAVIGATE_DOWN)) {
                sendInfraredCode(keyBean);
                break;
            }
        }
    }

    /**
     * OK
     */
    private void pressOk() {
        // Called for round-menu index -1, the centre of the round menu.
        for (InfraredCodeBean keyBean : keyCodes) {
            if (keyBean.getKey().equals(KEY_OK)) {
                sendInfraredCode(keyBean);
                break;
            }
        }
    }

    /**
     * 数字键
     */
    private void bindNumberKeys() {
        // Each tap, after throttling, builds a new dialog over numberKeyCodes as it stands at that
        // moment. The key the dialog reports is sent like any fixed button.
        RxView.clicks(binding.btnNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        NumberKeyDialog dialog = new NumberKeyDialog(CustomLearnTelevisionActivity.this, numberKeyCodes);
                        dialog.setOnClickNumberKeyListener((keyBean) -> sendInfraredCode(keyBean));
                        new XPopup.Builder(CustomLearnTelevisionActivity.this).asCustom(dialog).show();
                    }
                });
    }

    /**
     * 更多
     */
    private void bindMoreButton() {
        RxView.clicks(binding.btnMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Follows the same pattern for the leftover keys, with a method reference
                        // to sendInfraredCode in place of a lambda.
                        TestMoreKeyDialog dialog = new TestMoreKeyDialog(CustomLearnTelevisionActivity.this, moreKeyCodes);
                        dialog.setOnClickMoreKeyListener(CustomLearnTelevisionActivity.this::sendInfraredCode);
                        new XPopup.Builder(CustomLearnTelevisionActivity.this).asCustom(dialog).show();
                    }
                });
    }

    /**
     * 发送红外指令
     *
     * @param bean 红外指令
     */
    private void sendInfraredCode(InfraredCodeBean bean) {
        // Sends the stored code with its key name through the parent controller to this remote.
        // The reply is decrypted the same way as in the fetch. A successful send shows nothing; a
        // false "success" flag, a JSON error, a network error or a reported failure each shows a
        // short toast.
        new WifiControllerModel().sendInfraredCodeFromLearn(parentElectricId, electricId, bean.getCode(), bean.getKeyName(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject object = new JSONObject(aesUtil.decrypt(result));
                    if (!object.optBoolean("success")) {
                        object.optString("code");
                        String message = object.optString("msg");
                        showToastShort(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // No loading view is shown here, so the remote stays usable while sending, but the
                // disposable is still tracked so onDestroy can cancel it.
                disposables.add(disposable);
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void endRequest() {
            }
        });
    }

    /**
     * 删除遥控器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(final DeleteWifiControllerRemoteEvent event) {
        // Both the controller id and the remote id must match; an event for any other remote, even
        // one under the same controller, is ignored.
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            finish();
        }
    }

    /**
     * 修改遥控器名字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(final ModifyWifiControllerRemoteEvent event) {
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            // Updating electricName as well as the title means a later trip to settings passes the
            // new name.
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing disposes every tracked fetch and send still running. The unregister that
        // follows matches the register in initView, so this finished activity stops receiving
        // delete and rename events.
        if (disposables != null) {
            disposables.clear();
        }

        // 取消EventBus注册
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a TV remote screen for an infrared remote on a WiFi controller. It reads the remote's
 * identifiers from the launch extras, fetches the remote's key list from the cloud, decrypts and
 * parses it, and enables only the buttons whose keys came back. Keys are split into three lists:
 * dedicated buttons plus the direction pad, digit keys, and all other keys, with the last two
 * shown in popups. Each press looks up its key and sends a command tagged with the remote's id
 * pair and the loaded category id. Event bus events rename or close the screen when the same
 * remote is changed or deleted elsewhere.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control;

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
import com.calletor.solaiot.databinding.ActivityTelevisionBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.dialog.wifi_controller.TestMoreKeyDialog;
import com.calletor.solaiot.dialog.wifi_controller.TestNumberKeyDialog;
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
 * The identifier fields set in initData address every request and event check. The three key lists
 * are filled by parseKeys and read by every click handler.
 */
public class TelevisionActivity extends BaseActivity {

    /**
     * Set by setLayoutView; every other method reaches its views through it, so it must be
     * inflated before the other init steps touch views.
     */
    public ActivityTelevisionBinding binding;
    /**
     * Holds the disposables of both the key-list request and each command request so onDestroy can
     * clear them; created in initView, so requests need initView to have run first.
     */
    public CompositeDisposable disposables;

    /**
     * Keys for the dedicated buttons and the five direction-pad keys. Each handler takes the first
     * entry whose key matches, so a later duplicate of the same key is never sent.
     */
    public List<InfraredCodeBean> mainKeyList;
    /**
     * Digit keys 0 to 9 and the dash key, shown by the number popup.
     */
    public List<InfraredCodeBean> numberKeyList;
    /**
     * Every parsed key that matched no other group, shown by the more popup.
     */
    public List<InfraredCodeBean> moreKeyList;

    /**
     * Only passed on to the settings screen; roomBean is read only on the electricBean path of
     * initData.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public RemoteControlBean remoteControlBean;
    /**
     * Taken from the key-list response and sent with every command; stays 0 until a load succeeds,
     * or if the response omits category_id.
     */
    public int categoryId;
    public int floorId;
    public int roomId;
    /**
     * Together with electricId this id pair names the remote in requests and is matched against
     * incoming events.
     */
    public String parentElectricId;
    public int appElectricId;
    public String electricName;
    public String electricId;
    /**
     * A value of 1 makes loadData show the offline dialog.
     */
    public int isFailed;

    /**
     * Compared by exact, case-sensitive equality with each entry's key field, so the response must
     * use these spellings, including the lowercase mute.
     */
    public static final String HOME_KEY = "Home";
    public static final String POWER_KEY = "Power";
    public static final String MENU_KEY = "Menu";
    public static final String CHANNEL_UP_KEY = "Channel+";
    public static final String CHANNEL_DOWN_KEY = "Channel-";
    public static final String MUTE_KEY = "mute";
    public static final String BACK_KEY = "Back";
    public static final String VOLUME_UP_KEY = "Volume+";
    public static final String VOLUME_DOWN_KEY = "Volume-";

    public static final String OK_KEY = "OK";
    public static final String UP_KEY = "Up";
    public static final String DOWN_KEY = "Down";
    public static final String LEFT_KEY = "Left";
    public static final String RIGHT_KEY = "Right";

    /**
     * Matching any of these strings sends a key to the number popup rather than a dedicated
     * button; a key such as "10" matches none and lands in the more list.
     */
    public static final String DIGIT_0_KEY = "0";
    public static final String DIGIT_1_KEY = "1";
    public static final String DIGIT_2_KEY = "2";
    public static final String DIGIT_3_KEY = "3";
    public static final String DIGIT_4_KEY = "4";
    public static final String DIGIT_5_KEY = "5";
    public static final String DIGIT_6_KEY = "6";
    public static final String DIGIT_7_KEY = "7";
    public static final String DIGIT_8_KEY = "8";
    public static final String DIGIT_9_KEY = "9";
    public static final String DASH_KEY = "-/--";

    /**
     * Builds a new popup from moreKeyList on each throttled click, so it shows whatever the list
     * holds at click time; a key chosen in the popup is sent through sendKeyCommand.
     */
    private static class MoreKeyClickConsumer implements Consumer<Object> {

        private final TelevisionActivity activity;

        public MoreKeyClickConsumer(TelevisionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object o) throws Exception {
            TestMoreKeyDialog moreKeyDialog = new TestMoreKeyDialog(activity, activity.moreKeyList);
            moreKeyDialog.setOnClickMoreKeyListener(key -> activity.sendKeyCommand(key));
            new XPopup
                    .Builder(activity)
                    .asCustom(moreKeyDialog)
                    .show();
        }
    }

    /**
     * Same as the more-key consumer, but over numberKeyList and the number popup.
     */
    private static class NumberKeyClickConsumer implements Consumer<Object> {

        private final TelevisionActivity activity;

        public NumberKeyClickConsumer(TelevisionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object o) throws Exception {
            TestNumberKeyDialog numberKeyDialog = new TestNumberKeyDialog(activity, activity.numberKeyList);
            numberKeyDialog.setOnClickNumberKeyListener(key -> activity.sendKeyCommand(key));
            new XPopup
                    .Builder(activity)
                    .asCustom(numberKeyDialog)
                    .show();
        }
    }

    /**
     * Runs on the main thread because it writes the toolbar. Both ids must match, so an event for
     * another remote, even on the same controller, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            // Storing the new name as well as showing it means a later trip to the settings screen
            // passes the updated name.
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    /**
     * Closes this screen when the matching remote is deleted, using the same id-pair check as the
     * rename handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        if (parentElectricId.equals(event.getInfraredId()) && electricId.equals(event.getRemoteId())) {
            finish();
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTelevisionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // Attaches the loading, content, error and no-network views over layoutContent;
        // bindRetryButton and the key-list callbacks rely on this object.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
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
        // The title reads electricName, so initData must already have set it for the name to
        // appear.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initData() {
        // Both beans are read. When both are present, the remoteControlBean block runs second and
        // overwrites every field, so its values win.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");
        if (electricBean != null) {
            // roomBean is dereferenced here, so a caller that passes electric_bean must also pass
            // room_bean.
            floorId = roomBean.getAppFloorId();
            roomId = roomBean.getAppRoomId();
            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            electricId = electricBean.getElectricId();
            isFailed = electricBean.getIsFailed();
        }

        if (remoteControlBean != null) {
            floorId = remoteControlBean.getAppFloorId();
            roomId = remoteControlBean.getAppRoomId();
            parentElectricId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            electricId = remoteControlBean.getElectricId();
            isFailed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy; the lists start empty and
        // only parseKeys fills them.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        mainKeyList = new ArrayList<>();
        numberKeyList = new ArrayList<>();
        moreKeyList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Uses multipleStatusView, so initStatusView must have run first.
        bindRetryButton();
        openRemoteSettings();
        bindHomeButton();
        bindPowerButton();
        bindMenuButton();
        bindChannelUpButton();
        bindChannelDownButton();
        bindMuteButton();
        bindBackButton();
        bindVolumeUpButton();
        bindVolumeDownButton();
        bindNumberKeyButton();
        bindMoreKeyButton();
        // The round menu reports an action index; any index outside -1 to 3 is ignored. Direction
        // keys live in mainKeyList, so a press before loading, or for a key the remote lacks,
        // finds nothing and sends nothing.
        binding.roundMenuView.setOnMenuClickListener(action -> {
            switch (action) {
                //点击OK键
                case -1:
                    sendOkKey();
                    break;
                //点击右键
                case 1:
                    sendRightKey();
                    break;
                //点击上键
                case 0:
                    sendUpKey();
                    break;
                //点击下键
                case 2:
                    sendDownKey();
                    break;
                // 点击左键
                case 3:
                    sendLeftKey();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void loadData() {
        // The offline dialog depends only on isFailed, so it is shown before and independently of
        // the key request.
        showDeviceOfflineDialog();
        loadRemoteControlKeys();
    }

    /**
     * 加载遥控器解析的所有按键数据
     */
    private void loadRemoteControlKeys() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getRemoteControlKeyInfo(
                parentElectricId,
                electricId,
                new BaseObserver<String>() {
                    // A network-level error shows the no-network view, while a failed response
                    // shows the error view; both views offer the retry set in bindRetryButton.
                    @Override
                    public void onError(int errorCode, String error) {
                        showNoNetworkView(error);
                    }

                    @Override
                    public void onFailed(int failedCode, String error) {
                        showErrorView(error);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        // Registering the disposable lets onDestroy cancel this request; the
                        // loading view stays until a callback switches the status view.
                        disposables.add(disposable);
                        showLoadingView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The response body arrives encrypted and must be decrypted before it
                            // can be parsed as JSON. A parse failure is logged and shown as the
                            // error view.
                            AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                            String result = instance.decrypt(s);
                            JSONObject jsonObject = new JSONObject(result);
                            // A false or missing success flag shows code and msg joined by a
                            // space, e.g. code "E1" and msg "bad id" give "E1 bad id".
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                JSONObject obj = jsonObject.optJSONObject("result");
                                if (obj != null) {
                                    // optInt returns 0 when category_id is missing.
                                    categoryId = obj.optInt("category_id");
                                    JSONArray jsonKeyList = obj.optJSONArray("key_list");
                                    // A missing or empty key_list leaves every button in its
                                    // layout state, yet the content view is still shown below.
                                    if (jsonKeyList != null && jsonKeyList.length() > 0) {
                                        parseKeys(jsonKeyList);
                                    }
                                }
                                // Shown whenever success is true, even if result is absent.
                                showContentView();
                            } else {
                                String code = jsonObject.optString("code");
                                String desc = jsonObject.optString("msg");
                                showErrorView(code + " " + desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrorView(e.getMessage());
                        }

                    }

                    @Override
                    public void endRequest() {

                    }
                }
        );
    }

    /**
     * 解析遥控器指定类型的按键数据
     */
    private void parseKeys(JSONArray jsonKeyList) {
        // Each entry becomes one InfraredCodeBean. optString yields an empty string for a missing
        // field, so an entry without key matches no constant and ends up in moreKeyList.
        for (int i = 0; i < jsonKeyList.length(); i++) {
            JSONObject obj = jsonKeyList.optJSONObject(i);
            String keyName = obj.optString("key_name");
            String keyId = obj.optString("key_id");
            String key = obj.optString("key");
            InfraredCodeBean infraredBean = new InfraredCodeBean();
            infraredBean.setKeyName(keyName);
            infraredBean.setKeyId(keyId);
            infraredBean.setKey(key);
            //区分常用按键
            if (HOME_KEY.equals(key)) {
                binding.btnHomePage.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (POWER_KEY.equals(key)) {
                binding.btnPower.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (MENU_KEY.equals(key)) {
                binding.btnMenu.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (CHANNEL_UP_KEY.equals(key)) {
                binding.btnFrequencyAdd.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (CHANNEL_DOWN_KEY.equals(key)) {
                binding.btnFrequencyReduce.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (MUTE_KEY.equals(key)) {
                binding.btnMute.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (BACK_KEY.equals(key)) {
                binding.btnBack.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (VOLUME_UP_KEY.equals(key)) {
                binding.btnVolumeAdd.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else if (VOLUME_DOWN_KEY.equals(key)) {
                binding.btnVolumeReduce.setEnabled(true);
                mainKeyList.add(infraredBean);
            } else {
                // Applies the active colors and drawables for each direction key found, so with
                // all five present the same settings are applied five times and the end state is
                // the same.
                if (OK_KEY.equals(key) || UP_KEY.equals(key) || DOWN_KEY.equals(key) || LEFT_KEY.equals(key) || RIGHT_KEY.equals(key)) {
                    binding.roundMenuView.setCoreMenuStrokeColor(ContextCompat.getColor(this, R.color.color_C7D6EB));
                    binding.roundMenuView.setRoundMenuStrokeColor(ContextCompat.getColor(this, R.color.color_C7D6EB));

                    binding.roundMenuView.setCoreMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_ok));
                    binding.roundMenuView.setRoundMenuDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_right));

                    binding.roundMenuView.setCoreMenuNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                    binding.roundMenuView.setRoundMenuColor(ContextCompat.getColor(this, R.color.color_F1F2F2));
                    mainKeyList.add(infraredBean);
                } else {
                    // Example: key "7" goes to numberKeyList, key "Input" to moreKeyList.
                    if (DASH_KEY.equals(key) || DIGIT_0_KEY.equals(key)
                            || DIGIT_1_KEY.equals(key) || DIGIT_2_KEY.equals(key)
                            || DIGIT_3_KEY.equals(key) || DIGIT_4_KEY.equals(key)
                            || DIGIT_5_KEY.equals(key) || DIGIT_6_KEY.equals(key)
                            || DIGIT_7_KEY.equals(key) || DIGIT_8_KEY.equals(key)
                            || DIGIT_9_KEY.equals(key)) {
                        numberKeyList.add(infraredBean);
                    } else {
                        moreKeyList.add(infraredBean);
                    }
                }
            }
        }

        // The lists are created in initView and never null afterwards; the popup buttons are
        // enabled only when their list holds at least one key.
        if (numberKeyList != null && numberKeyList.size() > 0) {
            binding.btnNumber.setEnabled(true);
        }

        if (moreKeyList != null && moreKeyList.size() > 0) {
            binding.btnMore.setEnabled(true);
        }
    }

    /**
     * 更多按键
     */
    private void bindMoreKeyButton() {
        // throttleFirst keeps the first tap and drops taps within the next second, so a quick
        // double tap opens one popup.
        RxView
                .clicks(binding.btnMore)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new MoreKeyClickConsumer(this));
    }

    /**
     * 数字按键
     */
    private void bindNumberKeyButton() {
        RxView
                .clicks(binding.btnNumber)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new NumberKeyClickConsumer(this));
    }

    /**
     * 音量+键
     */
    private void bindVolumeUpButton() {
        // Scans mainKeyList for the volume-up entry; if the remote has none, the click does
        // nothing.
        binding.btnVolumeAdd.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(VOLUME_UP_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 音量-键
     */
    private void bindVolumeDownButton() {
        // Same lookup for volume down; nothing is sent when the key is absent.
        binding.btnVolumeReduce.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(VOLUME_DOWN_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 返回键
     */
    private void bindBackButton() {
        // Same lookup for the back key.
        binding.btnBack.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(BACK_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 静音按键
     */
    private void bindMuteButton() {
        // Same lookup; matches only the lowercase "mute" key.
        binding.btnMute.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(MUTE_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 频道+键
     */
    private void bindChannelUpButton() {
        // Same lookup for channel up.
        binding.btnFrequencyAdd.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(CHANNEL_UP_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 频道-键
     */
    private void bindChannelDownButton() {
        // Same lookup for channel down.
        binding.btnFrequencyReduce.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(CHANNEL_DOWN_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 菜单键
     */
    private void bindMenuButton() {
        // Same lookup for the menu key.
        binding.btnMenu.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(MENU_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 电源按钮
     */
    private void bindPowerButton() {
        // Same lookup for the power key.
        binding.btnPower.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(POWER_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * 主页按钮点击事件
     */
    private void bindHomeButton() {
        // Same lookup for the home key.
        binding.btnHomePage.setOnClickListener(v -> {
            for (InfraredCodeBean infraredBean : mainKeyList) {
                if (infraredBean.getKey().equals(HOME_KEY)) {
                    sendKeyCommand(infraredBean);
                    break;
                }
            }
        });
    }

    /**
     * Opens the remote settings screen from the toolbar subtitle. parentElectricId goes out as
     * infraredId and electricId as remoteId, the same pair the rename and delete events carry
     * back.
     */
    private void openRemoteSettings() {
        RxView
                .clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(TelevisionActivity.this, WifiControllerRemoteSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("appFloorId", floorId);
                        intent.putExtra("appRoomId", roomId);
                        intent.putExtra("appElectricId", appElectricId);
                        intent.putExtra("electricName", electricName);
                        intent.putExtra("infraredId", parentElectricId);
                        intent.putExtra("remoteId", electricId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Ok按钮点击事件
     */
    private void sendOkKey() {
        // Sends the center-button key if the remote has one.
        for (InfraredCodeBean infraredBean : mainKeyList) {
            if (infraredBean.getKey().equals(OK_KEY)) {
                sendKeyCommand(infraredBean);
                break;
            }
        }
    }

    /**
     * 向右按钮点击事件
     */
    private void sendRightKey() {
        // The direction keys below use the same first-match lookup in mainKeyList.
        for (InfraredCodeBean infraredBean : mainKeyList) {
            if (infraredBean.getKey().equals(RIGHT_KEY)) {
                sendKeyCommand(infraredBean);
                break;
            }
        }
    }

    /**
     * 向上按钮点击事件
     */
    private void sendUpKey() {
        for (InfraredCodeBean infraredBean : mainKeyList) {
            if (infraredBean.getKey().equals(UP_KEY)) {
                sendKeyCommand(infraredBean);
                break;
            }
        }
    }

    /**
     * 向下按钮点击事件
     */
    private void sendDownKey() {
        for (InfraredCodeBean infraredBean : mainKeyList) {
            if (infraredBean.getKey().equals(DOWN_KEY)) {
                sendKeyCommand(infraredBean);
                break;
            }
        }
    }

    /**
     * 向左按钮点击事件
     */
    private void sendLeftKey() {
        for (InfraredCodeBean infraredBean : mainKeyList) {
            if (infraredBean.getKey().equals(LEFT_KEY)) {
                sendKeyCommand(infraredBean);
                break;
            }
        }
    }

    /**
     * 设备离线弹框
     */
    private void showDeviceOfflineDialog() {
        // Integer.parseInt("1") is 1, so only isFailed equal to 1 opens the dialog; any other
        // value shows nothing.
        if (isFailed == Integer.parseInt("1")) {
            DeviceOfflineDialog offlineDialog = new DeviceOfflineDialog(this, R.drawable.ic_wifi_controller_big, electricName);
            new XPopup.Builder(this)
                    .asCustom(offlineDialog)
                    .show();
        }
    }

    /**
     * 重试按钮点击事件
     */
    private void bindRetryButton() {
        // Retry reruns the whole key-list request, including its loading and status view changes.
        multipleStatusView.setOnRetryClickListener(v -> loadRemoteControlKeys());
    }

    /**
     * Sends one key press using the id pair, the categoryId from the last load and the key's id
     * and name. No loading view is shown; failures appear as toasts and success is silent.
     */
    private void sendKeyCommand(InfraredCodeBean infraredBean) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.sendRemoteControlCommand(
                parentElectricId,
                electricId,
                categoryId,
                infraredBean.getKeyId(),
                infraredBean.getKey(),
                new BaseObserver<String>() {
                    @Override
                    public void onError(int errorCode, String error) {
                        showToastShort(error);
                    }

                    @Override
                    public void onFailed(int failedCode, String error) {
                        showToastShort(error);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        // Added to the shared set so a press still in flight is cancelled by
                        // onDestroy.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                            String decrypt = instance.decrypt(s);
                            JSONObject resultObj = new JSONObject(decrypt);
                            boolean success = resultObj.optBoolean("success");
                            if (success) {
                                // A successful press gives no feedback.
                                return;
                            }
                            String code = resultObj.optString("code");
                            String desc = resultObj.optString("msg");
                            // Only msg is shown to the user, not code.
                            showToastShort(desc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToastShort(e.getMessage());
                        }
                    }

                    @Override
                    public void endRequest() {

                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing cancels pending requests so their callbacks do not touch views after
        // destruction; the null check covers a destroy before initView created the set.
        if (disposables != null) {
            disposables.clear();
        }
        // Pairs with the register call in initView so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a fan remote-control screen that loads the remote's key list from the cloud and sends an
 * infrared command when one of its buttons is pressed. The intent supplies either an electric bean
 * with a room bean or a remote-control bean, and initData copies their ids into fields that every
 * request, the settings screen and both event handlers read. fetchKeyInfo decrypts the reply, and
 * buildKeyList sorts the keys into infraredCodes, for the six fixed buttons it enables, and
 * extraCodes, for the "more" dialog. Each button click looks up its key and calls
 * sendRemoteCommand. Request subscriptions go into one CompositeDisposable that is cleared in
 * onDestroy, and EventBus delete and modify events close the screen or retitle it.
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
import com.calletor.solaiot.databinding.ActivityElectricFanBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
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
 * desc   : 风扇
 */
public class ElectricFanActivity extends BaseActivity {

    /**
     * View binding inflated in setLayoutView; every other method reaches its views through it, so
     * it must be set before initToolBar, initListener or buildKeyList run.
     */
    private ActivityElectricFanBinding binding;

    /* 账号 + 家庭 */
    private AccountFamilyBean accountFamilyBean;
    /* 房间 */
    private RoomBean roomBean;
    /* WiFi控制器 */
    private ElectricBean electricBean;
    /* 遥控器（加入对象） */
    private RemoteControlBean remoteControlBean;
    /* 家庭ID */
    private int appFloorId;
    /* 房间ID */
    private int appRoomId;
    /* 父电器ID */
    private String parentElectricId;
    /* 子电器ID */
    private int appElectricId;
    /* 电器名称 */
    private String electricName;
    /* 电器ID */
    private String electricId;
    /* 电器分类ID */
    private int categoryId;
    /* 电器是否故障（1 是） */
    private int isFailed;

    /**
     * Codes whose key matches one of the six fixed buttons; the click handlers search it by key,
     * so until a fetch succeeds it is empty and those clicks send nothing.
     */
    private List<InfraredCodeBean> infraredCodes;

    /**
     * Codes with any other key, including an empty key when the entry had no "key" field; handed
     * as is to the more-keys dialog.
     */
    private List<InfraredCodeBean> extraCodes;

    /**
     * Holds the request subscriptions added in startRequest of both observers; it is created in
     * initView, so fetchKeyInfo and sendRemoteCommand need initView to have run first.
     */
    private CompositeDisposable disposables;

    /**
     * 设置布局
     */
    @Override
    public View setLayoutView() {
        binding = ActivityElectricFanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // If both electric_bean and remote_control_bean are present, the second block overwrites
        // every id, so the remote-control bean wins. The event handlers call equals on
        // parentElectricId and electricId, so at least one of the two beans must be passed.
        Intent intent = getIntent();
        // 账号 + 家庭
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        // 房间
        roomBean = intent.getParcelableExtra("room_bean");
        // WiFi控制器
        electricBean = intent.getParcelableExtra("electric_bean");
        // 遥控器（加入对象）
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");
        // roomBean is dereferenced without its own null check, so room_bean must be passed
        // whenever electric_bean is. categoryId is not set from either bean; it only comes from
        // the key-info reply.
        if (electricBean != null) {
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();
            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            electricId = electricBean.getElectricId();
            isFailed = electricBean.getIsFailed();
        }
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

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The lists and the disposable container are created here rather than at declaration, so
        // loadData and the click handlers rely on this running first. Registering with EventBus
        // here pairs with the unregister in onDestroy.
        disposables = new CompositeDisposable();
        // 注册 EventBus
        EventBus.getDefault().register(this);
        infraredCodes = new ArrayList<>();
        extraCodes = new ArrayList<>();

    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化多状态视图
     */
    @Override
    public void initStatusView() {
        // bindRetryClick uses multipleStatusView, so this must run before initListener.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * 初始化 ToolBar
     */
    @Override
    public void initToolBar() {
        // electricName comes from initData; modifyWifiControllerRemote later replaces this title.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        // 标题
        binding.title.toolbarTitle.setText(electricName);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        // 重试
        bindRetryClick();
        // 管理
        bindSettingsClick();
        // 开关
        bindPowerKey();
        // 摇头
        bindSwingKey();
        // 风速
        bindSpeedKey();
        // 模式
        bindModeKey();
        // 定时
        bindTimingKey();
        // 负离子
        bindNegativeIonKey();
        // 更多
        bindMoreKey();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // 电器离线弹窗
        showOfflineDialogIfFailed();
        // 获取电器按键信息
        fetchKeyInfo();
    }

    /**
     * 设备离线弹窗
     */
    private void showOfflineDialogIfFailed() {
        // parseInt("1") is just 1, so the offline dialog appears only when isFailed equals 1; any
        // other value, including the default 0, shows nothing. The key list is fetched either way.
        if (isFailed == Integer.parseInt("1")) {
            new XPopup.Builder(this).asCustom(new DeviceOfflineDialog(this,
                    R.drawable.ic_wifi_controller_big, electricName)).show();
        }
    }

    /**
     * 绑定重试按钮点击事件
     */
    private void bindRetryClick() {
        // Retry repeats the same key-info request with the ids already held in fields.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新获取电器按键信息
                fetchKeyInfo();
            }
        });
    }

    /**
     * 绑定管理按钮点击事件
     */
    private void bindSettingsClick() {
        // throttleFirst passes the first click and drops any more within one second, so a double
        // tap opens one settings screen. The extras "infraredId" and "remoteId" carry
        // parentElectricId and electricId, the same pair that the delete and modify events are
        // matched on.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(ElectricFanActivity.this, WifiControllerRemoteSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("appFloorId", appFloorId);
                        intent.putExtra("appRoomId", appRoomId);
                        intent.putExtra("appElectricId", appElectricId);
                        intent.putExtra("electricName", electricName);
                        intent.putExtra("infraredId", parentElectricId);
                        intent.putExtra("remoteId", electricId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定开关按钮点击事件
     */
    private void bindPowerKey() {
        // Clicks within 500 ms of an accepted one are dropped. The loop sends the first code whose
        // key equals POWER_KEY; with two "power" entries only the earlier one in the reply is ever
        // sent, and with none the click does nothing. buildKeyList enables this button only when
        // such a code exists.
        RxView.clicks(binding.imagePower)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(POWER_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定摇头按钮点击事件
     */
    public static final String SWING_KEY = "Swing";
    /**
     * Same lookup as the power button, using SWING_KEY; each key comparison is case-sensitive
     * string equality against the server's "key" value.
     */
    private void bindSwingKey() {
        RxView.clicks(binding.imageSwingWind)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(SWING_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定风速按钮点击事件
     */
    public static final String SPEED_KEY = "Speed";
    /**
     * Same lookup and 500 ms throttle, for SPEED_KEY.
     */
    private void bindSpeedKey() {
        RxView.clicks(binding.imageWindSpeed)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(SPEED_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定模式按钮点击事件
     */
    public static final String SWING_MODE_KEY = "swing_mode";
    /**
     * Same pattern for SWING_MODE_KEY, which buildKeyList ties to the mode button.
     */
    private void bindModeKey() {
        RxView.clicks(binding.imageMode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(SWING_MODE_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定定时按钮点击事件
     */
    public static final String TIMING_KEY = "Timing";
    /**
     * Same pattern for TIMING_KEY.
     */
    private void bindTimingKey() {
        RxView.clicks(binding.imageDefiniteTime)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(TIMING_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定负离子按钮点击事件
     */
    public static final String NEGATIVE_ION_KEY = "NegativeIon";
    /**
     * Same pattern for NEGATIVE_ION_KEY.
     */
    private void bindNegativeIonKey() {
        RxView.clicks(binding.imageNegativeIon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        for (InfraredCodeBean infraredCode : infraredCodes) {
                            if (infraredCode.getKey().equals(NEGATIVE_ION_KEY)) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCode);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定更多按钮点击事件
     */
    private void bindMoreKey() {
        // Each accepted click builds a new dialog over the current extraCodes; picking an entry
        // sends it through the same sendRemoteCommand path as the fixed buttons.
        RxView.clicks(binding.imageMoreKey)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TestMoreKeyDialog testMoreKeyDialog = new TestMoreKeyDialog(ElectricFanActivity.this, extraCodes);
                        testMoreKeyDialog.setOnClickMoreKeyListener(new TestMoreKeyDialog.OnClickMoreKeyListener() {
                            @Override
                            public void onClickMoreKey(InfraredCodeBean infraredCodeBean) {
                                // 遥控器控制
                                sendRemoteCommand(infraredCodeBean);
                            }
                        });
                        new XPopup.Builder(ElectricFanActivity.this).asCustom(testMoreKeyDialog).show();
                    }
                });
    }

    /**
     * 获取该电器的数据
     */
    private void fetchKeyInfo() {
        // Both ids passed here come from initData. startRequest stores the subscription so
        // onDestroy can clear it, then shows the loading view, which one of the three outcome
        // callbacks replaces.
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getRemoteControlKeyInfo(parentElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoadingView();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The reply body is an AES-encrypted string; it is decrypted with the CLOUD
                    // instance before JSON parsing, and text that is not valid JSON lands in the
                    // catch, which shows the exception message.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    boolean success = jsonObject.optBoolean("success");
                    // On success, a missing result or an empty key_list still shows the content
                    // view, just with no buttons enabled by buildKeyList. categoryId is saved here
                    // because sendRemoteCommand sends it with every command; it stays 0 if result
                    // is missing.
                    if (success) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        if (result != null) {
                            categoryId = result.optInt("category_id");
                            JSONArray keyList = result.optJSONArray("key_list");
                            if (keyList != null && keyList.length() > 0) {
                                buildKeyList(keyList);
                            }
                        }
                        showContentView();
                    } else {
                        // A false or absent "success" shows code and msg joined by a space, e.g.
                        // code "500" and msg "busy" become "500 busy"; absent fields become empty
                        // strings.
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showErrorView(code + " " + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed shows the error view, while onError shows the no-network view; both
                // carry the message text.
                showErrorView(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 按键列表构建
     */
    public static final String POWER_KEY = "power";

    /**
     * Each entry becomes an InfraredCodeBean; optString turns missing fields into empty strings,
     * so key is never null and the switch cannot fail on it. Example: a list with keys "power" and
     * "Light" enables the power button and adds power to infraredCodes, while "Light" goes to
     * extraCodes and enables the more button below. Entries are only appended, and in this class
     * buttons are only ever enabled, never disabled.
     */
    private void buildKeyList(JSONArray keyList) {
        for (int i = 0; i < keyList.length(); i++) {
            JSONObject keyObj = keyList.optJSONObject(i);
            String keyName = keyObj.optString("key_name");
            String keyId = keyObj.optString("key_id");
            String key = keyObj.optString("key");
            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            // Each known key enables its image and, except power, recolors its label; duplicates
            // of a known key are all added, but the click handler sends only the first.
            switch (key) {
                case POWER_KEY:
                    // 开关
                    binding.imagePower.setEnabled(true);
                    infraredCodes.add(infraredCodeBean);
                    break;
                case SWING_KEY:
                    // 摇头
                    binding.imageSwingWind.setEnabled(true);
                    binding.tvSwingWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    infraredCodes.add(infraredCodeBean);
                    break;
                case SPEED_KEY:
                    // 风速
                    binding.imageWindSpeed.setEnabled(true);
                    binding.tvWindSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    infraredCodes.add(infraredCodeBean);
                    break;
                case SWING_MODE_KEY:
                    // 模式
                    binding.imageMode.setEnabled(true);
                    binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    infraredCodes.add(infraredCodeBean);
                    break;
                case TIMING_KEY:
                    // 定时
                    binding.imageDefiniteTime.setEnabled(true);
                    binding.tvDefiniteTime.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    infraredCodes.add(infraredCodeBean);
                    break;
                case NEGATIVE_ION_KEY:
                    // 负离子
                    binding.imageNegativeIon.setEnabled(true);
                    binding.tvNegativeIon.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    infraredCodes.add(infraredCodeBean);
                    break;
                default:
                    extraCodes.add(infraredCodeBean);
                    break;
            }
        }
        // 有多余按键的情况下（也就是查看更多）
        if (extraCodes != null && extraCodes.size() > 0) {
            binding.imageMoreKey.setEnabled(true);
            binding.tvMoreKey.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
        }
    }

    /**
     * 遥控器控制
     */
    private void sendRemoteCommand(InfraredCodeBean infraredCode) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // categoryId is the value stored by fetchKeyInfo, and keyId and key come from the chosen
        // InfraredCodeBean. The subscription is added to disposables, but no loading view is shown
        // for commands.
        wifiControllerModel.sendRemoteControlCommand(parentElectricId, electricId, categoryId, infraredCode.getKeyId(), infraredCode.getKey(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // A successful command is silent; only a false "success" toasts the server
                    // msg, and parse errors, failures and network errors each toast their own
                    // message.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    boolean success = jsonObject.optBoolean("success");
                    if (!success) {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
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
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent) {
        // Closes this screen only when both the infrared id and the remote id of the deleted
        // remote match this one's; events for other remotes are ignored. The annotation delivers
        // it on the main thread.
        if (parentElectricId.equals(deleteWifiControllerRemoteEvent.getInfraredId())
                && electricId.equals(deleteWifiControllerRemoteEvent.getRemoteId())) {
            finish();
        }
    }

    /**
     * 修改遥控器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent) {
        // Same id match as deletion; on a match the new name replaces electricName, so a later
        // settings launch passes the updated name.
        if (parentElectricId.equals(modifyWifiControllerRemoteEvent.getInfraredId())
                && electricId.equals(modifyWifiControllerRemoteEvent.getRemoteId())) {
            electricName = modifyWifiControllerRemoteEvent.getRemoteName();
            // 标题
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    /**
     * Activity销毁
     */
    @Override
    public void onDestroy() {
        // Clearing disposes any pending key-info or command request subscriptions; unregistering
        // stops the delete and modify handlers from receiving further events.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
        // 解注册 EventBus
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Shows a fan remote whose buttons send infrared codes the user has learned. The controller and
 * remote ids come from either an ElectricBean or a RemoteControlBean intent extra.
 * requestLearnCode fetches an AES-encrypted JSON list, and parseLearnCodes splits it into six
 * fixed fan keys (keyBeans) and all other keys (otherKeyBeans), enabling the matching buttons.
 * Each fixed button looks up its key in keyBeans and hands the entry to sendInfraredCode, while
 * the more-key dialog sends from otherKeyBeans. Request disposables collect in
 * compositeDisposable, which is cleared on destroy, and EventBus events close or retitle the
 * screen when both infrared and remote ids match.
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
import com.calletor.solaiot.databinding.ActivityCustomLearnElectricFanBinding;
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
 * <pre>
 *     desc  : 风扇遥控器
 * </pre>
 */
public class CustomLearnElectricFanActivity extends BaseActivity {

    public ActivityCustomLearnElectricFanBinding binding;
    public AccountFamilyBean accountFamilyBean;
    //楼层id
    public int appFloorId;
    //操作的房间id
    public int appRoomId;
    //设置的红外id
    public String infraredId;
    //操作的遥控器id
    public int appElectricId;
    /**
     * The remote's own electric id; it is paired with infraredId in every server request and in
     * event matching.
     */
    public String remoteId;
    //电器名称
    public String electricName;
    /**
     * Offline flag copied from whichever bean was passed; showDeviceOfflineDialog treats the value
     * 1 as offline.
     */
    public int isFailed;

    public ElectricBean electricBean;
    public RemoteControlBean remoteControlBean;
    public RoomBean roomBean;
    public CompositeDisposable compositeDisposable;

    /**
     * Learned codes for the six fixed fan buttons, filled by parseLearnCodes; each click handler
     * scans it for its own key.
     */
    public List<InfraredCodeBean> keyBeans;
    /**
     * Learned codes whose key is none of the six constants; the more-key dialog lists these.
     */
    public List<InfraredCodeBean> otherKeyBeans;

    /**
     * Key strings the server returns per learned code; parseLearnCodes switches on them, and each
     * fixed button searches keyBeans for its own one. A key outside these six goes to
     * otherKeyBeans.
     */
    public static final String IMAGE_POWER_KEY = "sola_image_power";
    public static final String SWING_KEY = "sola_swing";
    public static final String FAN_SPEED_KEY = "sola_fan_speed";
    public static final String SWING_MODE_KEY = "sola_swing_mode";
    public static final String TIMING_KEY = "sola_timing";
    public static final String ANION_AC_KEY = "sola_anion_ac";

    @Override
    public View setLayoutView() {
        binding = ActivityCustomLearnElectricFanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // The title comes from electricName; modifyWifiControllerRemote rewrites it when the
        // remote is renamed.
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
    public void initView() {
        // The startRequest callbacks add to this container, so it must exist before any request
        // runs; onDestroy clears it.
        compositeDisposable = new CompositeDisposable();
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive events
        // only while registered.
        EventBus.getDefault().register(this);
        keyBeans = new ArrayList<>();
        otherKeyBeans = new ArrayList<>();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        // With this bean, floor and room ids come from roomBean, not from electricBean itself.
        if (electricBean != null) {
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();

            infraredId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            remoteId = electricBean.getElectricId();

            isFailed = electricBean.getIsFailed();
        }

        // This block runs second, so when both beans are present the remoteControlBean values
        // overwrite the electricBean ones.
        if (remoteControlBean != null) {
            appFloorId = remoteControlBean.getAppFloorId();
            appRoomId = remoteControlBean.getAppRoomId();

            infraredId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            remoteId = remoteControlBean.getElectricId();

            isFailed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void loadData() {
        // The offline dialog is only a notice; requestLearnCode still runs whatever isFailed
        // holds.
        showDeviceOfflineDialog();

        requestLearnCode();
    }

    @Override
    public void initListener() {
        bindRetryClick();
        bindRemoteSettingClick();

        bindPowerClick();
        bindSwingWindClick();
        bindWindSpeedClick();
        bindModeClick();
        bindDefiniteTimeClick();
        bindNegativeIonClick();

        bindMoreKeyClick();
    }

    // 离线
    private void showDeviceOfflineDialog() {
        // Only isFailed == 1 shows the dialog; any other value, including the default 0 when
        // neither bean was passed, shows nothing.
        if (isFailed == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(
                            new DeviceOfflineDialog(
                                    this,
                                    R.drawable.ic_wifi_controller_big,
                                    electricName
                            )
                    )
                    .show();
        }
    }

    //点击重试
    private void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the learned-code request with the same infraredId and remoteId.
                requestLearnCode();
            }
        });
    }

    //点击遥控器设置
    private void bindRemoteSettingClick() {
        // throttleFirst(1 s) passes the first tap and drops taps within the following second, so a
        // double tap opens the settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(CustomLearnElectricFanActivity.this, WifiControllerRemoteSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("appFloorId", appFloorId);
                intent.putExtra("appRoomId", appRoomId);
                intent.putExtra("appElectricId", appElectricId);
                intent.putExtra("electricName", electricName);
                intent.putExtra("infraredId", infraredId);
                intent.putExtra("remoteId", remoteId);

                startActivity(intent);
            }
        });
    }

    //点击电源标志
    private void bindPowerClick() {
        // Example: with taps at 0, 300 and 600 ms, throttleFirst(500 ms) passes the taps at 0 and
        // 600. The loop sends the first entry whose key matches and stops. If no power code was
        // learned, nothing is sent, and only parseLearnCodes enables this image.
        RxView.clicks(binding.imagePower).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(IMAGE_POWER_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    //点击摇摆风
    private void bindSwingWindClick() {
        // Same lookup as the power button, keyed on SWING_KEY.
        RxView.clicks(binding.imageSwingWind).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(SWING_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same lookup as the power button, keyed on FAN_SPEED_KEY.
     */
    private void bindWindSpeedClick() {
        RxView.clicks(binding.imageWindSpeed).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(FAN_SPEED_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    //点击模式
    private void bindModeClick() {
        // Same lookup as the power button, keyed on SWING_MODE_KEY.
        RxView.clicks(binding.imageMode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(SWING_MODE_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    //点击定时
    private void bindDefiniteTimeClick() {
        // Same lookup as the power button, keyed on TIMING_KEY.
        RxView.clicks(binding.imageDefiniteTime).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(TIMING_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    //点击负离子
    private void bindNegativeIonClick() {
        // Same lookup as the power button, keyed on ANION_AC_KEY.
        RxView.clicks(binding.imageNegativeIon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                for (InfraredCodeBean codeBean : keyBeans) {
                    if (codeBean.getKey().equals(ANION_AC_KEY)) {
                        sendInfraredCode(codeBean);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh dialog on each accepted tap, over the current otherKeyBeans; a chosen entry
     * goes through sendInfraredCode just like the fixed keys.
     */
    private void bindMoreKeyClick() {
        RxView.clicks(binding.imageMoreKey).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TestMoreKeyDialog dialog = new TestMoreKeyDialog(CustomLearnElectricFanActivity.this, otherKeyBeans);
                dialog.setOnClickMoreKeyListener(new TestMoreKeyDialog.OnClickMoreKeyListener() {
                    @Override
                    public void onClickMoreKey(InfraredCodeBean bean) {
                        sendInfraredCode(bean);
                    }
                });

                new XPopup.Builder(CustomLearnElectricFanActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * 网络请求
     */

    //请求学习码
    private void requestLearnCode() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // onError maps to the no-network view and onFailed to the error view, and either one
        // replaces the loading view shown in startRequest.
        wifiControllerModel.getRemoteControlLearnCode(infraredId, remoteId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorView(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The disposable is tracked so onDestroy can cancel an unfinished request, and the
                // loading view appears as the request starts.
                compositeDisposable.add(disposable);
                showLoadingView();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesInstance = AESUtils.getInstance(AESUtils.CLOUD);
                    // The response body is AES-decrypted with the CLOUD instance before JSON
                    // parsing; if the decrypted text is not valid JSON, the catch shows the
                    // exception message as an error view.
                    JSONObject jsonObject = new JSONObject(aesInstance.decrypt(response));
                    boolean boolSuc = jsonObject.optBoolean("success");
                    // Example: success true with an empty or missing result still shows the
                    // content view, with no key button enabled. Success false with code E1 and msg
                    // bad shows the error view with "E1 bad".
                    if (boolSuc) {
                        JSONArray codeArray = jsonObject.optJSONArray("result");
                        if (codeArray != null && codeArray.length() > 0) {
                            parseLearnCodes(codeArray);
                        }
                        showContentView();
                    } else {
                        String errorCode = jsonObject.optString("code");
                        String errorMsg = jsonObject.optString("msg");
                        showErrorView(errorCode + " " + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Each array item becomes one InfraredCodeBean, and fields missing from an item become empty
     * strings through optString. A key equal to one of the six constants enables its image,
     * recolours its label (power has no label) and goes to keyBeans. Any other key, including an
     * empty one, goes to otherKeyBeans. Example: keys sola_image_power, sola_fan_speed and
     * custom_x give two keyBeans and one otherKeyBean, enabling power, wind speed and the more-key
     * button.
     */
    private void parseLearnCodes(JSONArray learnCodes){
        for(int i = 0; i < learnCodes.length(); i++){
            JSONObject codeJson = learnCodes.optJSONObject(i);
            String keyName = codeJson.optString("key_name");
            String keyId = codeJson.optString("key_id");
            String key = codeJson.optString("key");
            String code = codeJson.optString("code");

            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(code);

            // optString never yields null, so switching on key is always possible; duplicate keys
            // are all added, but the click loops use only the first match.
            switch (key) {
                case IMAGE_POWER_KEY:
                    binding.imagePower.setEnabled(true);
                    keyBeans.add(infraredCodeBean);
                    break;

                case SWING_KEY:
                    binding.imageSwingWind.setEnabled(true);
                    binding.tvSwingWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    keyBeans.add(infraredCodeBean);
                    break;

                case FAN_SPEED_KEY:
                    binding.imageWindSpeed.setEnabled(true);
                    binding.tvWindSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    keyBeans.add(infraredCodeBean);
                    break;

                case SWING_MODE_KEY:
                    binding.imageMode.setEnabled(true);
                    binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    keyBeans.add(infraredCodeBean);
                    break;

                case TIMING_KEY:
                    binding.imageDefiniteTime.setEnabled(true);
                    binding.tvDefiniteTime.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    keyBeans.add(infraredCodeBean);
                    break;

                case ANION_AC_KEY:
                    binding.imageNegativeIon.setEnabled(true);
                    binding.tvNegativeIon.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
                    keyBeans.add(infraredCodeBean);
                    break;

                //其他学习按键
                default:
                    otherKeyBeans.add(infraredCodeBean);
                    break;
            }
        }

        // The more-key button and its label are enabled only once at least one code outside the
        // six fixed keys exists.
        if (otherKeyBeans != null && otherKeyBeans.size() > 0) {
            binding.imageMoreKey.setEnabled(true);
            binding.tvMoreKey.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
        }
    }

    //发送红外代码
    private void sendInfraredCode(InfraredCodeBean bean){
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // Sends the stored code together with its key name for this controller and remote. No
        // loading view is shown here, and every failure path ends in a short toast.
        wifiControllerModel.sendInfraredCodeFromLearn(infraredId, remoteId, bean.getCode(), bean.getKeyName(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Tracked like the learn request so onDestroy can cancel a send that is still
                // running.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(instance.decrypt(response));
                    boolean boolSuc = jsonObject.optBoolean("success");
                    // Only a failure is reported, using msg alone; a successful send gives no
                    // visible feedback.
                    if(!boolSuc){
                        String errorCode = jsonObject.optString("code");
                        String errorMsg = jsonObject.optString("msg");

                        showToastShort(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 事件
     */
    //移除成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // Both ids must match, so deleting another remote on the same infrared controller leaves
        // this screen open.
        if(infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())){
            finish();
        }
    }

    //修改遥控器成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        if(infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())){
            // Keeps electricName in step with the title, so the settings screen opened later
            // receives the new name as its extra.
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing disposes the tracked requests, so their callbacks no longer reach this
        // activity's views after it is destroyed.
        if (compositeDisposable != null) compositeDisposable.clear();
        // Pairs with the register call in initView so that a destroyed activity stops receiving
        // delete and modify events.
        EventBus.getDefault().unregister(this);
    }
}

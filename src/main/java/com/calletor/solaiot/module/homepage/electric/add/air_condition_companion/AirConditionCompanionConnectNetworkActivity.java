/*
 * Runs the network-pairing screen for an air-conditioner companion device. It starts an EZ-mode
 * Tuya SDK activator with the Wi-Fi name, password and token passed in the intent, and shows a
 * 60-second countdown beside it. Activator step callbacks tick off the find-device and cloud-bind
 * stages, and onActiveSuccess hands the new device id to addAirCompanionDevice. That method
 * registers the device with the server for the family, floor and room taken from the intent. The
 * adding flag decides whether back or toolbar navigation asks for confirmation first, and the
 * countdown and the server request share one CompositeDisposable that the error, confirm-exit and
 * destroy paths clear.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionConnectNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.wifi_controller.AddWifiControllerEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.WifiControllerDeviceResetActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionCompanionConnectNetworkActivity extends BaseActivity implements ITuyaSmartActivatorListener {

    public ActivityAirConditionCompanionConnectNetworkBinding binding;

    /**
     * True from activator start until an activator error or the end of the server add request.
     * While it is true, leaving the screen asks for confirmation.
     */
    public boolean adding = false;

    public String wifiName;
    public String wifiPassword;

    public Animation rotateAnimation;

    /**
     * Pairing token from the intent, handed to the activator builder.
     */
    public String tuyaToken;
    public ITuyaActivator activator;

    public AccountFamilyBean familyBean;
    public RoomBean roomBean;

    /**
     * Created in initView. It holds the countdown subscription and the server add request, so one
     * clear stops both.
     */
    public CompositeDisposable disposables;

    /**
     * Serves both as the value passed to the activator's setTimeOut and as the countdown's
     * starting number.
     */
    public static final int COUNTDOWN_SECONDS = 60;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // familyBean and roomBean must be present, because addAirCompanionDevice and its success
        // handler read their ids.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        tuyaToken = intent.getStringExtra("tuyaToken");
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> {
            if (adding) {
                showFinishConfirmDialog();
            } else {
                finish();
            }
        });
        binding.title.toolbarTitle.setText(getString(R.string.connect_network));
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Spins the find-device icon a full turn about its centre every 1500 ms, repeating until
        // clearAnimation runs on device_find.
        rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Both calls rely on initView having already created disposables and rotateAnimation.
        startCountdown();
        startActivator();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        // Only the device id is forwarded. The server registration decides the final outcome, and
        // the adding flag resets when that request ends.
        addAirCompanionDevice(deviceBean.getDevId());
    }

    @Override
    public void onStep(String s, Object o) {
        // Only these two step names change the UI; any other step is ignored.
        if ("device_find".equals(s)) {
            //找到设备
            binding.imageFindDevice.clearAnimation();
            binding.imageFindDevice.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewFindDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        } else if ("device_bind_success".equals(s)) {
            //云端完成
            binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewCloud.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        }
    }

    public final void startActivator() {
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPassword)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(COUNTDOWN_SECONDS)
                .setToken(tuyaToken)
                .setListener(this);
        // The builder's listener is this activity, so onStep, onActiveSuccess and onError arrive
        // here.
        activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);
        binding.imageFindDevice.startAnimation(rotateAnimation);
        binding.diffuseView.start();
        // Set before start, so a back press during pairing already asks for confirmation.
        adding = true;
        activator.start();
    }


    @Override
    public void onError(String errorCode, String errorMsg) {
        // Pairing failed: clearing disposables stops the countdown, then the reset screen from the
        // same flow is closed along with this one.
        adding = false;

        if (disposables != null) {//停止计时
            disposables.clear();
        }
        showToastShort(errorMsg);
        ActivityUtils.finishActivity(WifiControllerDeviceResetActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop ends pairing and onDestroy releases the activator. This also runs after
        // releaseAndFinish, which only stopped it.
        if (activator != null) {//停止配网
            activator.stop();
            activator.onDestroy();
        }
        if (disposables != null) {//停止计时
            disposables.clear();
        }
    }


    private void startCountdown() {
        // interval emits 0, 1, 2 and so on each second, starting at once, and take keeps 61 values
        // (0 through 60). The label therefore reads 60s down to 0s; for example, tick 15 shows
        // 45s.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(COUNTDOWN_SECONDS + 1) // 从60秒倒数到0
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long currentTime) {
                        // Runs on the main thread because of observeOn. Reaching 0s triggers
                        // nothing here, since onComplete is empty.
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds", COUNTDOWN_SECONDS - currentTime));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from the confirm dialog: it stops the countdown and pairing, then finishes. onDestroy
     * later releases the activator.
     */
    public final void releaseAndFinish() {
        if (disposables != null) {//停止计时
            disposables.clear();
        }
        if (activator != null) {//停止配网
            activator.stop();
        }
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adding) {//添加状态下返回键按下
                showFinishConfirmDialog();
            } else {
                finish();
            }
            // Back never reaches super.onKeyDown, so this branch alone decides whether the screen
            // closes or a confirmation shows.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showFinishConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.finish_while_adding));
        // Confirming runs releaseAndFinish; dismissing the dialog leaves pairing running.
        commonDialog.setConfirmListener(this::releaseAndFinish);
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }

    //添加空调伴侣
    public final void addAirCompanionDevice(String devId) {
        try {
            // Request body built from the intent beans' ids, a fixed electricType and the
            // localized device name.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", familyBean.getAppFamilyId());
            // The floor id comes from familyBean, not roomBean.
            jsonObject.put("appFloorId", familyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("electricType", "AirCompanion");
            jsonObject.put("deviceName", getString(R.string.air_conditioning_companion));
            jsonObject.put("deviceId", devId);
            //向服务器添加空调伴侣
            WifiControllerModel wifiControllerModel = new WifiControllerModel();
            wifiControllerModel.doAddIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void endRequest() {
                    // Clears adding however the request ends, so a later back press closes without
                    // confirmation.
                    adding = false;
                }

                @Override
                public void onSuccess(String dataBean) {
                    showSuccessToast(getString(R.string.add_success));
                    binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);

                    AddWifiControllerEvent addWifiControllerEvent = new AddWifiControllerEvent();
                    addWifiControllerEvent.setAppFamilyId(familyBean.getAppFamilyId());
                    addWifiControllerEvent.setAppFloorId(familyBean.getAppFloorId());
                    addWifiControllerEvent.setAppRoomId(roomBean.getAppRoomId());
                    // Posts the family, floor and room ids so subscribers elsewhere can refresh
                    // that room.
                    EventBus.getDefault().post(addWifiControllerEvent);

                    // Logs the SDK user out, with no callback, once the device is registered.
                    TuyaHomeSdk.getUserInstance().logout(null);

                    //跳转到主页
                    Intent intent = new Intent(AirConditionCompanionConnectNetworkActivity.this, MainActivity.class);
                    // Opens MainActivity, then finishes this screen.
                    startActivity(intent);
                    AirConditionCompanionConnectNetworkActivity.this.finish();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // A server rejection or a transport error both show a toast and close the
                    // screen without retrying.
                    showFailedToast(errorMsg);
                    AirConditionCompanionConnectNetworkActivity.this.finish();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showFailedToast(errorMsg);
                    AirConditionCompanionConnectNetworkActivity.this.finish();
                }
            });
        } catch (JSONException e) {
            // A JSONException only prints the trace: no request is sent and adding stays true.
            e.printStackTrace();
        }

    }
}

/*
 * Runs AP-mode setup of a camera and then registers it with the server. startApConfig checks that
 * the phone is on the camera's hotspot, starts a 60-second countdown and sends the Wi-Fi and
 * camera credentials through APManager. A success callback restarts CameraService after five
 * seconds. Once an InitCameraServiceEvent reports success, the camera password is checked every
 * three seconds until an AckRetCheckPassword with result 9997 arrives, which stops the polling and
 * submits the device to the presenter. A failure or the timeout goes through showFailure, which
 * clears both disposable groups and shows the retry button.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add_compatible;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityApAddCameraCompatibleConfigBinding;
import com.calletor.solaiot.event.camera.AckRetCheckPassword;
import com.calletor.solaiot.event.camera.AddCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddCameraConfigContract;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddCameraConfigPresenter;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jwkj.device.apmode.APManager;
import com.jwkj.device.apmode.ResultCallback;
import com.jwkj.device.entity.APDeviceConfig;
import com.jwkj.device.entity.SSIDType;
import com.jwkj.device.utils.WifiUtils;
import com.p2p.core.P2PHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼容摄像头配网界面
 */
public class ApAddCameraCompatibleConfigActivity
        extends BaseMvpActivity<ApAddCameraConfigContract.View, ApAddCameraConfigContract.Presenter>
        implements ApAddCameraConfigContract.View {

    public ActivityApAddCameraCompatibleConfigBinding binding;
    /**
     * Countdown length in seconds, and also the progress value at which the timeout failure fires.
     */
    public static final int TIMEOUT_SECONDS = 60;

    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public String wifiName, wifiPassword;
    public SSIDType wifiType = SSIDType.NONE;
    public CameraBean cameraBean;
    public String cameraName, cameraPassword;

    /**
     * Holds the delayed service restart and the password polling; cleared by showFailure and
     * onDestroy.
     */
    public CompositeDisposable delayDisposables;
    public CompositeDisposable intervalDisposables;
    /**
     * Kept apart from delayDisposables so ackCheckPassword can stop just the polling without
     * cancelling other delayed work.
     */
    private Disposable passwordPolling;
    /**
     * Posts APManager results to the main looper, so showFailure and other UI work run on the main
     * thread whichever thread the callback arrives on.
     */
    public ConfigHandler handler;
    public static final int ON_ERROR = 1;
    public static final int ON_SUCCESS = 2;

    /**
     * Static, with a weak reference to the activity, so queued messages do not keep a finished
     * activity alive; a message that arrives after the activity is collected is dropped.
     */
    public static class ConfigHandler extends Handler {
        public final WeakReference<ApAddCameraCompatibleConfigActivity> activityRef;
        public ConfigHandler(Looper loop, ApAddCameraCompatibleConfigActivity activity) {
            super(loop);
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ApAddCameraCompatibleConfigActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == ON_ERROR){
                activity.showErrorMessage(msg);
            } else if (msg.what == ON_SUCCESS){
                activity.restartCameraServiceDelayed(msg);
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityApAddCameraCompatibleConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_device));
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        intervalDisposables = new CompositeDisposable();
        delayDisposables = new CompositeDisposable();
        handler = new ConfigHandler(getMainLooper(), this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        // If the extra is absent this yields null and replaces the NONE default.
        wifiType = (SSIDType) getIntent().getSerializableExtra("wifiType");
        cameraBean = intent.getParcelableExtra("cameraBean");
        cameraName = intent.getStringExtra("cameraName");
        cameraPassword = intent.getStringExtra("cameraPassword");
    }

    @Override
    public void initListener() {
        RxView.clicks(binding.btnRetry)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(unit -> startApConfig());
    }

    @Override
    public void loadData() {
        startApConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (intervalDisposables != null) {
            intervalDisposables.clear();
        }
        if (delayDisposables != null) {
            delayDisposables.clear();
        }
        // Stops any AP config transmission still in progress when the screen goes away.
        APManager.getInstance().with(ApAddCameraCompatibleConfigActivity.this).stopSend();
        EventBus.getDefault().unregister(this);
    }

    /**
     * AP配网
     */
    private void startApConfig() {
        // Setup needs the phone joined to the camera's own hotspot; otherwise the failure is shown
        // and neither the countdown nor the send starts.
        if (!WifiUtils.getInstance().with(this).isConnectWifi(cameraBean.getCameraApName())) {
            showFailure(getString(R.string.hotspots_that_require_device_connection));
            return;
        }
        // 开始倒计时
        startCountdown();

        // Pairs the home Wi-Fi name and password with the camera's AP name and the password
        // entered on the previous screen; the device id is set separately.
        APDeviceConfig device = new APDeviceConfig(wifiName, wifiPassword, cameraBean.getCameraApName(), cameraPassword);
        device.setDeviceID(cameraBean.getDeviceId());

        APManager.getInstance().with(this).setApDeviceConfig(device).send(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStateChange(String state, int result) {

            }

            @Override
            public void onConfigPwdSuccess(String s, int i) {
                // Only the message type is sent; the callback's arguments are not used.
                Message message = Message.obtain();
                message.what = ON_SUCCESS;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                Message message = Message.obtain();
                message.what = ON_ERROR;
                Bundle bundle = new Bundle();
                // The throwable's message goes into the bundle under result_data, which
                // showErrorMessage reads back as the toast text.
                bundle.putString("result_data",throwable.getMessage());
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    private void showErrorMessage(Message msg) {
        Bundle bundle = msg.getData();
        String errorMessage = bundle.getString("result_data");
        showFailure(errorMessage);
    }

    private void restartCameraServiceDelayed(Message msg) {
        // The five-second wait runs on the io scheduler and is kept in delayDisposables, so a
        // failure or destroy within that time cancels the restart.
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS,Schedulers.io())
                .subscribe(unit -> CameraService.getInstance().startService());
        delayDisposables.add(disposable);
    }

    /**
     * 开启等待60s倒计时
     */
    private void startCountdown() {
        binding.btnRetry.setVisibility(View.GONE);
        // Emits 0 to 60 one second apart, the first at once; take(61) stops after the value equal
        // to TIMEOUT_SECONDS, which triggers the timeout failure, so the progress climbs from 0 to
        // 60.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    binding.donutProgress.setProgress(aLong);
                    if (aLong == TIMEOUT_SECONDS) {
                        showFailure(getString(R.string.add_timeout_please_try_again));
                    }
                });
        intervalDisposables.add(disposable);
    }

    /**
     * 提示失败，显示重试按钮并停止计时
     */
    private void showFailure(String errorMessage) {
        // Clearing both groups stops the countdown, any pending service restart and any password
        // polling together.
        showToastShort(errorMessage);
        binding.btnRetry.setVisibility(View.VISIBLE);
        if (intervalDisposables != null) {
            intervalDisposables.clear();
        }
        if (delayDisposables!=null) {
            delayDisposables.clear();
        }
    }

    @Override
    public ApAddCameraConfigContract.View createView() {
        return this;
    }

    @Override
    public ApAddCameraConfigContract.Presenter createPresenter() {
        return new ApAddCameraConfigPresenter();
    }

    @Override
    public void addEyeElectricSuccess() {
        // Logs the successful add for this device id before notifying other screens and returning
        // to MainActivity.
        CameraLogUtil.getInstance().sendCameraLog(cameraBean.getDeviceId(),getString(R.string.operator_1),getString(R.string.user_adds_camera),0,getString(R.string.operator_success));

        // Carries the family, floor and room ids so listeners can tell where the camera was added.
        AddCameraEvent event = new AddCameraEvent();
        event.setAppFamilyId(accountFamily.getAppFamilyId());
        event.setAppFloorId(accountFamily.getAppFloorId());
        event.setAppRoomId(room.getAppRoomId());
        EventBus.getDefault().post(event);

        Intent intent = new Intent(ApAddCameraCompatibleConfigActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void addEyeElectricFail(String result) {
        showFailure(result);
    }

    /**
     * Builds the add-device request as JSON, with the ids sent as strings; if a JSONException
     * occurs it is only printed, and no request is made and no failure is shown.
     */
    private void addEyeElectric2() {
        try {
            JSONObject data = new JSONObject();
            data.put("appFamilyId",String.valueOf(accountFamily.getAppFamilyId()));
            data.put("appFloorId",String.valueOf(accountFamily.getAppFloorId()));
            data.put("appRoomId",String.valueOf(room.getAppRoomId()));
            data.put("deviceId",cameraBean.getDeviceId());
            data.put("deviceName",cameraName);
            data.put("devicePwd",cameraPassword);
            data.put("electricType", "ZB-IPDH08");
            presenter.addEyeElectric(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent event) {
        // Polling starts only on a successful service init; a failed init does nothing here.
        if (event.isSuccess()) {
            // Runs the password check every three seconds, the first time after three seconds, on
            // RxJava's computation scheduler. It keeps going until the check succeeds, or a failure
            // or destroy clears delayDisposables.
            Disposable disposable = Observable.interval(3,TimeUnit.SECONDS)
                    .subscribe(unit->{
                        // The password is encoded through P2PHandler on each poll before it is
                        // checked against the device id.
                        String encPwd = P2PHandler.getInstance().EntryPassword(cameraPassword);
                        // 密码校验
                        P2PHandler.getInstance().checkPassword(cameraBean.getDeviceId(), encPwd, 0);
                    });
            passwordPolling = disposable;
            delayDisposables.add(disposable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackCheckPassword(AckRetCheckPassword event) {
        // Acts only while the polling is still live, so a repeated ack after the first match does
        // not submit the device twice.
        if (event.getResult()==9997 && passwordPolling != null && !passwordPolling.isDisposed()) {
            passwordPolling.dispose();
            addEyeElectric2();
        }
    }

}

/*
 * Walks the user through adding a camera over its own hotspot. loadData and the retry button both
 * start a 60 s countdown and join the camera's hotspot. About 5 s later, if the phone is on the
 * hotspot, sendApConfig passes the home Wi‑Fi credentials to the camera through APManager, and its
 * callbacks reach the main looper through ConfigHandler. On success the phone rejoins the home
 * network and the camera service is started; once InitCameraServiceEvent reports success, the
 * camera password is polled until a 9997 ack, and then the presenter sends the add request. The
 * failure paths call showFailure, which clears both disposable sets and shows the retry button.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityApAddCameraConfigBinding;
import com.calletor.solaiot.event.camera.AckRetCheckPassword;
import com.calletor.solaiot.event.camera.AddCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.module.MainActivity;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApAddCameraConfigActivity extends BaseMvpActivity<ApAddCameraConfigContract.View, ApAddCameraConfigContract.Presenter> implements ApAddCameraConfigContract.View {

    /**
     * Codes for messages sent to ConfigHandler; an ON_ERROR message carries the error text in its
     * data Bundle under "result_data".
     */
    public static final int ON_ERROR = 1;
    public static final int ON_SUCCESS = 2;
    //超时时间
    public static final int TIMEOUT_SECONDS = 60;
    private ActivityApAddCameraConfigBinding binding;
    private AccountFamilyBean familyBean;
    private RoomBean roomBean;
    private String wifiName;
    private String wifiPassword;
    /**
     * initData overwrites this default with the "wifiType" extra, which getSerializableExtra
     * returns as null when the extra is absent.
     */
    private SSIDType wifiType = SSIDType.NONE;
    private ConfigHandler configHandler;
    private CameraBean cameraBean;
    /**
     * Holds only the countdown subscription; showFailure and onDestroy clear it together with
     * connectDisposables.
     */
    private CompositeDisposable timerDisposables;
    /**
     * Collects the hotspot check, the delayed service start and the password poll, so one clear()
     * cancels whichever of them is still pending.
     */
    private CompositeDisposable connectDisposables;
    private String cameraName;
    private String cameraPassword;
    /**
     * Kept apart from connectDisposables so ackCheckPassword can stop the poll alone and can tell
     * whether it already stopped.
     */
    private Disposable passwordPollDisposable;

    @NonNull
    @Override
    public ApAddCameraConfigContract.Presenter createPresenter() {
        return new ApAddCameraConfigPresenter();
    }

    @Override
    public ApAddCameraConfigContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityApAddCameraConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The wifi name, password and type are the home network; they are passed to the camera in
        // sendApConfig and used to rejoin the phone after success, failure or timeout.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        wifiType = (SSIDType) getIntent().getSerializableExtra("wifiType");
        cameraBean = intent.getParcelableExtra("cameraBean");
        cameraName = intent.getStringExtra("cameraName");
        cameraPassword = intent.getStringExtra("cameraPassword");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_device));
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; both @Subscribe handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        timerDisposables = new CompositeDisposable();
        connectDisposables = new CompositeDisposable();
        // Bound to the main looper, so the APManager results are handled on the UI thread.
        configHandler = new ConfigHandler(getMainLooper(), this);
    }

    @Override
    public void initListener() {
        // The retry button is hidden while a countdown runs, and throttleFirst drops extra taps
        // within 1 s. A tap runs the same sequence as loadData.
        RxView.clicks(binding.btnRetry).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                runCountdown();
                connectToCameraHotspot();
            }
        });
    }


    @Override
    public void loadData() {
        runCountdown();
        connectToCameraHotspot();
    }

    /**
     * 连接摄像机热点设备,并发送配网配置
     */
    private void connectToCameraHotspot() {
        //摄像机热点密码为空
        try {
            // The camera hotspot is joined with an empty password as PSK. A failure here shows the
            // retry button and returns, so the 5 s check below is not scheduled.
            WifiUtils.getInstance().with(this).connectWifi(cameraBean.getCameraApName(), "", SSIDType.PSK);
        } catch (Exception e) {
            showFailure(e.getMessage());
            e.printStackTrace();
            return;
        }
        //等待5s以后检查是否已连接上摄像机热点
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //判断是否已经连接上了摄像机的热点
                        if (!WifiUtils.getInstance().isConnectWifi(cameraBean.getCameraApName())) {
                            // Fires 5 s after the connect request. showFailure clears the
                            // countdown and the pending work, and then the phone tries to rejoin
                            // the home network.
                            showFailure(getString(R.string.failed_to_connect_to_hotspot));
                            //连回原来的网络
                            try {
                                WifiUtils.getInstance().with(ApAddCameraConfigActivity.this).connectWifi(wifiName, wifiPassword, wifiType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        // Reached only when the phone is on the camera hotspot, because the config
                        // is sent over that link.
                        sendApConfig();
                    }
                });
        // Added so that a failure or onDestroy within the 5 s wait cancels the check.
        connectDisposables.add(disposable);
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a closed screen alive; messages
     * that arrive after it is collected are dropped.
     */
    public static class ConfigHandler extends Handler {
        private final WeakReference<ApAddCameraConfigActivity> activityRef;

        public ConfigHandler(Looper looper, ApAddCameraConfigActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ApAddCameraConfigActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
                case ON_ERROR:
                    activity.handleConfigError(msg);
                    break;
                case ON_SUCCESS:
                    activity.handleConfigSuccess(msg);
                    break;
                default:
                    break;
            }
        }
    }

    private void sendApConfig() {
        // The config carries the home SSID and password, the camera's AP name and the camera
        // password, plus the device id from cameraBean.
        APDeviceConfig deviceConfig = new APDeviceConfig(wifiName, wifiPassword, cameraBean.getCameraApName(), cameraPassword);
        deviceConfig.setDeviceID(cameraBean.getDeviceId());
        // Each result is forwarded as a message, so handling happens on the main looper. onStart
        // and onStateChange do nothing.
        APManager.getInstance().with(this).setApDeviceConfig(deviceConfig).send(new ResultCallback() {
            @Override
            public void onConfigPwdSuccess(String s, int i) {
                Message msg = Message.obtain();
                msg.what = ON_SUCCESS;
                configHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable throwable) {
                Message msg = Message.obtain();
                msg.what = ON_ERROR;
                Bundle data = new Bundle();
                data.putString("result_data", throwable.getMessage());
                msg.setData(data);
                configHandler.sendMessage(msg);

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStateChange(String s, int i) {

            }
        });
    }

    /**
     * Rejoins the home network first, then shows add_fail followed by the error text; a null
     * message string is appended as "null".
     */
    private void handleConfigError(Message msg) {
        //连回原来的网络
        try {
            WifiUtils.getInstance().with(this).connectWifi(wifiName, wifiPassword, wifiType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showFailure(getString(R.string.add_fail) + msg.getData().getString("result_data"));
    }

    /**
     * Leaves the countdown running, so the later steps must finish before it reaches 60 s or the
     * attempt times out.
     */
    private void handleConfigSuccess(Message msg) {
        //连回原来的网络
        try {
            WifiUtils.getInstance().with(this).connectWifi(wifiName, wifiPassword, wifiType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //等5s再启动摄像机服务
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                CameraService.getInstance().startService();
            }
        });
        connectDisposables.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent event) {
        // A failed init event is ignored, so only the countdown's timeout ends the attempt in that
        // case.
        if (event.isSuccess()) {
            // Sends checkPassword every 3 s with the EntryPassword result. Polling stops on the first
            // 9997 result, or when showFailure or onDestroy clears connectDisposables.
            Disposable disposable = Observable.interval(3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    String encryptPwd = P2PHandler.getInstance().EntryPassword(cameraPassword);
                    P2PHandler.getInstance().checkPassword(cameraBean.getDeviceId(), encryptPwd, 0);
                }
            });
            passwordPollDisposable = disposable;
            connectDisposables.add(disposable);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackCheckPassword(AckRetCheckPassword event) {
        // The isDisposed check lets only the first 9997 ack submit the add request; later acks and
        // other result codes are ignored.
        if (event.getResult() == 9997 && passwordPollDisposable != null && !passwordPollDisposable.isDisposed()) {
            passwordPollDisposable.dispose();
            submitAddRequest();
        }
    }

    /**
     * Hides retry and counts once per second from 0. take(TIMEOUT_SECONDS + 1) gives 61 values, 0
     * through 60, and each value is written to the progress view. At 60 the phone rejoins the home
     * network and a timeout failure is shown, and then the stream completes.
     */
    private void runCountdown() {
        binding.btnRetry.setVisibility(View.GONE);
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.donutProgress.setProgress(aLong);
                        if (aLong == TIMEOUT_SECONDS) {
                            //连回原来的网络
                            try {
                                WifiUtils.getInstance().with(ApAddCameraConfigActivity.this).connectWifi(wifiName, wifiPassword, wifiType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showFailure(getString(R.string.add_timeout_please_try_again));
                        }
                    }
                });
        timerDisposables.add(disposable);
    }

    /**
     * Clears both sets, which stops the countdown and any pending hotspot check, service start or
     * password poll, and shows the button that restarts the sequence.
     */
    private void showFailure(String message) {
        showToastShort(message);
        binding.btnRetry.setVisibility(View.VISIBLE);
        if (timerDisposables != null) timerDisposables.clear();
        if (connectDisposables != null) connectDisposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposables != null) timerDisposables.clear();
        if (connectDisposables != null) connectDisposables.clear();
        //停止发送
        APManager.getInstance().with(this).stopSend();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The family, floor and room ids are sent as strings, and electricType is a fixed value. A
     * JSONException is only printed, so the countdown keeps running and finally reports a timeout.
     */
    private void submitAddRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", String.valueOf(familyBean.getAppFamilyId()));
            jsonObject.put("appFloorId", String.valueOf(familyBean.getAppFloorId()));
            jsonObject.put("appRoomId", String.valueOf(roomBean.getAppRoomId()));
            jsonObject.put("deviceId", cameraBean.getDeviceId());
            jsonObject.put("deviceName", cameraName);
            jsonObject.put("devicePwd", cameraPassword);
            jsonObject.put("electricType", "ZB-IPDH08");
            presenter.addEyeElectric(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addEyeElectricSuccess() {
        // Writes a success log entry for the camera, then posts an AddCameraEvent with the family,
        // floor and room ids for EventBus subscribers before returning to MainActivity.
        CameraLogUtil.getInstance().sendCameraLog(cameraBean.getDeviceId()
                , getString(R.string.operator_1)
                , getString(R.string.user_adds_camera)
                , 0
                , getString(R.string.operator_success));
        AddCameraEvent addCameraEvent = new AddCameraEvent();
        addCameraEvent.setAppFamilyId(familyBean.getAppFamilyId());
        addCameraEvent.setAppFloorId(familyBean.getAppFloorId());
        addCameraEvent.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(addCameraEvent);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void addEyeElectricFail(String message) {
        // Server-side add failures use the same path as local failures, so the retry button
        // reappears.
        showFailure(message);
    }
}

/*
 * Connects the phone, already on the camera's hotspot, to the camera and registers it with the
 * account. loadData and the retry button both call startAccessPointConnection, which goes to
 * startBindingQuery and then to the presenter's addCamera. The presenter answers through the View
 * callbacks, with addCameraSuccess on success. Every failure, including the countdown reaching
 * TIMEOUT_SECONDS, goes through restoreWifiAndFail and then showErrorAndReset. That reset is the
 * shared teardown point: it clears the countdown, releases the SDK objects and shows retry again.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add_compatible;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityApAddBriroLinCameraCompatibleBinding;
import com.calletor.solaiot.event.brirolin_camera.AddBriroLinCameraEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add.AddBriroLinCameraContract;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add.AddBriroLinCameraPresenter;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jwkj.device.entity.SSIDType;
import com.jwkj.device.utils.WifiUtils;
import com.brirolin.feature.binding.connect.ap.DeviceBindingConnectionByAccessPoint;
import com.brirolin.feature.binding.query.DeviceBindingQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * AP direct-connect flow for a Brirolin camera. The phone must already be on the camera hotspot. It
 * sends the binding configuration over that link, waits for the bind result, then adds the camera
 * through the presenter. A shared countdown caps the whole run.
 */
public class ApAddBriroLinCameraCompatibleActivity extends BaseMvpActivity<AddBriroLinCameraContract.View, AddBriroLinCameraContract.Presenter> implements AddBriroLinCameraContract.View {

    public ActivityApAddBriroLinCameraCompatibleBinding binding;
    /**
     * Device type key from the electric_type extra. It picks the device name in startBindingQuery
     * and is passed to addCamera and to the failure log.
     */
    public String electricType;

    //房间bean
    public RoomBean roomBean;
    //家庭对象
    public AccountFamilyBean familyBean;
    //当前wifi名称
    public String wifiName;

    //当前wifi密码
    public String wifiPassword;

    /**
     * Its device id is the hotspot SSID chosen on the previous screen. It is compared with the
     * current Wi-Fi and is also the target given to the access-point connection.
     */
    public CameraBean cameraBean;
    /**
     * Binding payload built by DeviceBindingConfiguration on the previous screen. The same string
     * is sent over the hotspot and then used to start the binding query.
     */
    public String configure;

    // SDK 相关对象
    public DeviceBindingConnectionByAccessPoint accessPointConnection;
    /**
     * Both SDK objects stay null until an attempt reaches them, which is why the teardown code
     * checks for null. Each attempt replaces them with new instances.
     */
    public DeviceBindingQuery bindingQuery;

    // 超时时间(秒)
    public static final int TIMEOUT_SECONDS = 120;

    /**
     * Holds the countdown subscription. clear() disposes it but leaves the composite usable, so a
     * retry can add a new countdown.
     */
    public CompositeDisposable disposables;
    public CompositeDisposable secondaryDisposables;

    @Override
    public AddBriroLinCameraContract.Presenter createPresenter() {
        return new AddBriroLinCameraPresenter();
    }

    @Override
    public AddBriroLinCameraContract.View createView() {
        return this;
    }

    /**
     * Extra keys must match what the previous screen sends: it copies its own extras and adds
     * cameraBean and configure.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        electricType = intent.getStringExtra("electric_type");
        cameraBean = intent.getParcelableExtra("cameraBean");
        configure = intent.getStringExtra("configure");
    }

    @Override
    public void initListener() {
        // throttleFirst drops taps within one second of an accepted tap, so a double tap does not
        // start two attempts.
        RxView.clicks(binding.btnRetry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 重试连接
                        startAccessPointConnection();
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.connect_device));
    }

    @Override
    public void initView() {
        // These must exist before startTimeoutCountdown adds to disposables and before any
        // teardown clears it.
        disposables = new CompositeDisposable();
        secondaryDisposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // 开始AP直连流程
        startAccessPointConnection();
    }

    /**
     * 启动AP直连配网流程
     */
    private void startAccessPointConnection() {
        // If the current Wi-Fi is not the camera's hotspot, the attempt ends before any countdown
        // or SDK object is created, and retry stays visible.
        if(!WifiUtils.getInstance().with(this).isConnectWifi(cameraBean.getDeviceId())) {
            showErrorAndReset(getString(R.string.hotspots_that_require_device_connection));
            return;
        }
        // The countdown starts before the send, so the single time limit covers both the hotspot
        // send and the binding query.
        startTimeoutCountdown();
        // 启动AP直连连接
        accessPointConnection = new DeviceBindingConnectionByAccessPoint(this, cameraBean.getDeviceId());
        accessPointConnection.send(configure, ret -> {
            if (ret.getSuccess()) {
                // AP连接成功，启动绑定查询
                startBindingQuery();
            } else {
                // A failed send shows the SDK's own message after reconnecting to the home Wi-Fi.
                restoreWifiAndFail(ret.getMessage());
            }
        });
    }

    /**
     * 启动绑定信息查询
     */
    private void startBindingQuery() {

        // 启动Binding查询，持续查询60秒
        bindingQuery = new DeviceBindingQuery();
        // The duration is in milliseconds, so the query runs for up to 60 s, inside the 120 s
        // countdown.
        bindingQuery.setDuration(60000);
        bindingQuery.start(configure, resp -> {
            if (resp.getSuccess()) {
                // 配网成功，添加摄像头
                String deviceName = getString(R.string.intelligent_camera);
                // An unmatched type keeps the intelligent_camera name set above. For example,
                // "Tiv" becomes surveillance_camera.
                switch (electricType) {
                    case "TivTiny":
                        deviceName = getString(R.string.intelligent_camera);
                        break;
                    case "Tiv":
                        deviceName = getString(R.string.surveillance_camera);
                        break;
                    case "TivDoorBell":
                        deviceName = getString(R.string.smart_doorbell);
                        break;
                    case "TivStereo":
                        deviceName = getString(R.string.binocular_camera);
                        break;
                }
                // resp.getData() carries the device data from the bind. The countdown keeps
                // running until the presenter's result arrives.
                presenter.addCamera(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        MyApplication.getInstance().getBriroLinUserId(), resp.getData(), deviceName, electricType);
            } else {
                restoreWifiAndFail(getString(R.string.device_binding_failed));
            }
        });
    }

    /**
     * 恢复WiFi连接并显示失败信息
     */
    private void restoreWifiAndFail(String message) {
        // 恢复WiFi连接
        try {
            // Reconnection to the saved home network is tried first. Any exception is printed and
            // does not stop the error display and teardown below.
            WifiUtils.getInstance().with(this).connectWifi(wifiName, wifiPassword, SSIDType.PSK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 显示错误信息
        showErrorAndReset(message);
    }

    /**
     * 显示错误信息并重置UI状态
     */
    private void showErrorAndReset(String message) {
        // Every failure path, including the wrong-hotspot check, logs the message with the device
        // type before showing it.
        CameraLogUtil.getInstance().sendBriroLinCameraLog("2222222", electricType,
                getString(R.string.operator_1), message, 1, getString(R.string.operator_fail));
        showToastShort(message);
        binding.btnRetry.setVisibility(View.VISIBLE);

        // 停止所有操作
        if (disposables != null) {
            // Clearing disposes the countdown, so a timeout cannot fire after an earlier failure
            // has already reset the screen.
            disposables.clear();
        }
        if (secondaryDisposables != null) {
            secondaryDisposables.clear();
        }
        if (accessPointConnection != null) {
            // Releases the hotspot connection and stops any running query, so their callbacks do
            // not start further steps after a failure.
            accessPointConnection.destroy();
        }
        if (bindingQuery != null) {
            bindingQuery.stop();
        }

    }

    /**
     * 启动超时倒计时
     */
    private void startTimeoutCountdown() {
        // Retry is hidden while an attempt runs and shown again only by showErrorAndReset.
        binding.btnRetry.setVisibility(View.GONE);
        // interval(0, 1 s) with take(121) emits 0 through 120, the first immediately, one per
        // second. The progress bar tracks elapsed seconds, and the tick with value 120 triggers
        // the timeout.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        // 更新进度条
                        binding.donutProgress.setProgress(seconds);

                        // 检查是否超时
                        if (seconds == TIMEOUT_SECONDS) {
                            // The failure path clears disposables, which disposes this
                            // subscription on its last emission.
                            restoreWifiAndFail(getString(R.string.add_timeout_please_try_again));
                        }
                    }
                });
        // Tracked so that showErrorAndReset and onDestroy can stop it.
        disposables.add(disposable);
    }


    @Override
    public void addCameraSuccess() {
        //添加成功返回主页
        AddBriroLinCameraEvent addBriroLinCameraEvent = new AddBriroLinCameraEvent();
        // The event carries the family, floor and room ids the camera was added to.
        addBriroLinCameraEvent.setAppFamilyId(familyBean.getAppFamilyId());
        addBriroLinCameraEvent.setAppFloorId(familyBean.getAppFloorId());
        addBriroLinCameraEvent.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(addBriroLinCameraEvent);
        // Returns to MainActivity and closes this screen.
        startActivity(new Intent(ApAddBriroLinCameraCompatibleActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as showErrorAndReset but without UI changes. It cancels the countdown so
        // its main-thread ticks do not reach a destroyed binding, and it releases the SDK
        // connection and query.
        if (disposables != null) {
            disposables.clear();
        }
        if (secondaryDisposables != null) {
            secondaryDisposables.clear();
        }
        if (accessPointConnection != null) {
            accessPointConnection.destroy();
        }
        if (bindingQuery != null) {
            bindingQuery.stop();
        }
    }

    @Override
    public View setLayoutView() {
        // The binding is created here, and every view access in this class goes through it.
        binding = ActivityApAddBriroLinCameraCompatibleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}

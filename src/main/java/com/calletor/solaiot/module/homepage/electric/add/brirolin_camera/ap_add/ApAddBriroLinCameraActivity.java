/*
 * Binds one chosen camera over its own hotspot and registers it with the backend. Starting in
 * loadData, a 120-second countdown runs alongside the hotspot join. Five seconds later the
 * connection is checked, the configure string is sent over the access point, and a binding query
 * waits for the device. The query result goes to presenter.addCamera, whose success callback posts
 * a refresh event and returns to MainActivity. Every failure path ends in showFailureAndReset,
 * which clears both disposable groups and tears down the connector and query, so one retry tap
 * restarts the whole sequence from a clean state.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityApAddBriroLinCameraBinding;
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

public class ApAddBriroLinCameraActivity extends BaseMvpActivity<AddBriroLinCameraContract.View, AddBriroLinCameraContract.Presenter>
        implements AddBriroLinCameraContract.View {

    /**
     * 定时器订阅，用于管理倒计时和连接超时逻辑。
     */
    public CompositeDisposable countdownDisposables;
    /**
     * Holds the pending five-second hotspot check, so a failure or leaving the screen cancels it
     * before it can call sendApConnectRequest.
     */
    public CompositeDisposable connectDisposables;

    /**
     * AP 配网连接器，负责向设备发送配网请求。
     */
    public DeviceBindingConnectionByAccessPoint apConnection;

    /**
     * 设备绑定查询对象，用于等待摄像头绑定完成。
     */
    public DeviceBindingQuery bindingQuery;

    /**
     * 配网超时时间（秒）。
     */
    public static final int TIMEOUT_SECONDS = 120;

    /**
     * 当前选择的摄像头信息，设备 id 即其热点名称。
     */
    public CameraBean cameraBean;

    /**
     * 当前账户下选中的家庭信息，用于最终关联设备。
     */
    public AccountFamilyBean accountFamily;

    /**
     * 当前选中的房间信息，用于将摄像头添加到指定房间。
     */
    public RoomBean room;

    /**
     * 原路由器的 Wi-Fi 名称。
     */
    public String wifiName;

    /**
     * 原路由器的 Wi-Fi 密码。
     */
    public String wifiPassword;

    /**
     * 配网配置字符串，热点连接成功后通过它完成设备配网。
     */
    public String configure;

    /**
     * 当前电器类型，用于添加摄像头时区分设备类别。
     */
    public String electricType;

    /**
     * View binding created in setLayoutView; every other method touching the views relies on it
     * already being set.
     */
    public ActivityApAddBriroLinCameraBinding binding;

    @Override
    public AddBriroLinCameraContract.Presenter createPresenter() {
        return new AddBriroLinCameraPresenter();
    }

    @Override
    public AddBriroLinCameraContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityApAddBriroLinCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Family and room are read here and dereferenced later in startBindingQuery and
        // addCameraSuccess, so the caller must supply both extras.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        electricType = intent.getStringExtra("electric_type");
        // The camera's device id is the hotspot SSID joined in connectToCameraHotspot and the
        // target passed to the access point connector.
        cameraBean = intent.getParcelableExtra("cameraBean");
        // Configuration built on the search screen; loadData refuses to start when it is empty.
        configure = intent.getStringExtra("configure");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_device));
    }

    @Override
    public void initView() {
        // Both groups are created here, before loadData runs, so the flow methods can add to them
        // without null checks.
        countdownDisposables = new CompositeDisposable();
        connectDisposables = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        // Retry is hidden while a run is active, and throttleFirst drops repeat taps within one
        // second, so one tap restarts the countdown and the hotspot join together.
        RxView.clicks(binding.btnRetry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //开始进度
                        startCountdown();

                        connectToCameraHotspot();
                    }
                });
    }

    @Override
    public void loadData() {
        // Without the configuration neither the access point request nor the binding query can
        // run, so the screen closes at once.
        if (TextUtils.isEmpty(configure)) {
            showToastShort("配置参数为空");
            finish();
            return;
        }

        // The countdown starts before the join, so the 120-second limit also covers the hotspot
        // step.
        startCountdown();

        connectToCameraHotspot();
    }

    /**
     * 连接到目标摄像头热点
     */
    private void connectToCameraHotspot() {
        try {
            // Joins the camera hotspot with an empty password; a throw here goes straight to
            // showFailureAndReset without rejoining the router network.
            WifiUtils.getInstance().with(this).connectWifi(cameraBean.getDeviceId(), "", SSIDType.PSK);
        } catch (Exception e) {
            showFailureAndReset(e.getMessage());
            e.printStackTrace();
            return;
        }

        // 5 秒后检查是否连接成功
        Disposable verifyDisposable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Five seconds after the join request the phone must be on the camera
                        // SSID; otherwise the failure path rejoins the router and stops the run.
                        if (!WifiUtils.getInstance().isConnectWifi(cameraBean.getDeviceId())) {
                            handleBindingFailure(getString(R.string.failed_to_connect_to_hotspot));
                            return;
                        }

                        sendApConnectRequest();
                    }
                });
        // Stored so showFailureAndReset and onDestroy can cancel the check if it has not fired
        // yet.
        connectDisposables.add(verifyDisposable);
    }

    /**
     * 发送 AP 配网请求
     */
    private void sendApConnectRequest() {
        // A new connector is created for each attempt, replacing the one the failure path already
        // destroyed.
        apConnection = new DeviceBindingConnectionByAccessPoint(this, cameraBean.getDeviceId());
        // The configure string goes to the device over its hotspot; only a successful reply moves
        // on to the binding query, otherwise the reply message becomes the failure text.
        apConnection.send(configure, ret -> {
            if (ret.getSuccess()) {
                startBindingQuery();
            } else {
                handleBindingFailure(ret.getMessage());
            }
        });
    }

    private void startCountdown() {
        // Stays hidden for the whole run; showFailureAndReset makes it visible again.
        binding.btnRetry.setVisibility(View.GONE);

        // interval(0, 1 s) emits 0 at once and then one value per second; take(121) stops after
        // the value 120, so ticks 0 through 120 span 120 seconds and the last one triggers the
        // timeout.
        Disposable countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIMEOUT_SECONDS + 1) // 创建 0 到 TIMEOUT_SECONDS (例如 120) 的序列
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // 更新进度条，tick 从 0 开始
                        binding.donutProgress.setProgress(tick);

                        // 当 tick 达到 TIMEOUT_SECONDS 时超时
                        if (tick == TIMEOUT_SECONDS) {
                            // The timeout uses the same failure path as any other error, which
                            // clears this very subscription and stops the connector and query
                            // still in progress.
                            handleBindingFailure(getString(R.string.add_timeout_please_try_again));
                        }
                    }
                });
        // Cleared on failure, so a retry never runs two countdowns at once.
        countdownDisposables.add(countdownDisposable);
    }

    /**
     * 发起设备绑定查询
     */
    public final void startBindingQuery() {
        // Built fresh each time and kept in a field so the failure path and onDestroy can stop it.
        bindingQuery = new DeviceBindingQuery();
        // 直接在 start() 的回调中获取结果
        bindingQuery.setDuration(60_000);
        // The same configure string sent to the device identifies the binding to wait for; a
        // success carries the result string that is passed on to addCamera unchanged.
        bindingQuery.start(configure, resp -> {
            if (resp.getSuccess()) {
                String bindingResult = resp.getData();

                // The default name covers any type not listed below, and "TivTiny" maps to the
                // same string.
                String name = getString(R.string.intelligent_camera);
                switch (electricType) {
                    case "TivTiny":
                        name = getString(R.string.intelligent_camera);
                        break;
                    case "TivStereo":
                        name = getString(R.string.binocular_camera);
                        break;
                    case "Tiv":
                        name = getString(R.string.surveillance_camera);
                        break;
                    case "TivDoorBell":
                        name = getString(R.string.smart_doorbell);
                        break;
                }

                // 绑定成功，设备入库
                presenter.addCamera(accountFamily.getAppFamilyId()
                        , accountFamily.getAppFloorId()
                        , room.getAppRoomId()
                        , MyApplication.getInstance().getBriroLinUserId()
                        , bindingResult
                        , name
                        , electricType
                );
            } else {
                // A failed query is reported with a fixed message instead of the response text.
                handleBindingFailure(getString(R.string.device_binding_failed));
            }
        });
    }

    /**
     * 处理绑定失败
     * @param msg 失败信息
     */
    public final void handleBindingFailure(String msg) {
        // 切换回原路由
        try {
            // Rejoins the router network with the credentials from the intent; an error here is
            // only printed, so the UI reset below still happens.
            WifiUtils.getInstance().with(this).connectWifi(wifiName, wifiPassword, SSIDType.PSK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showFailureAndReset(msg);
    }

    /**
     * 显示失败信息并重置UI，允许用户重试。
     */
    private void showFailureAndReset(String msg) {
        // Every failure, including errors from the hotspot join, is logged with the electric type
        // and message before the toast.
        CameraLogUtil.getInstance().sendBriroLinCameraLog("11111111"
                                                        , electricType
                                                        , getString(R.string.operator_1)
                                                        , msg
                                                        , 1
                                                        , getString(R.string.operator_fail)
                                                        );

        showToastShort(msg);

        // 显示重试按钮
        binding.btnRetry.setVisibility(View.VISIBLE);

        //停止倒计时
        if (countdownDisposables != null) {
            // clear() cancels the subscriptions but keeps the group usable, which a retry needs in
            // order to add new timers.
            countdownDisposables.clear();
        }

        //停止连接热点和发送请求
        if (connectDisposables != null) {
            connectDisposables.clear();
        }

        //停止配网请求
        if (apConnection != null) {
            // The connector and query are released but left in their fields; the next attempt
            // creates new ones.
            apConnection.destroy();
        }
        //停止查询操作
        if (bindingQuery != null) {
            bindingQuery.stop();
        }
    }

    /**
     * 将摄像头添加到云服务成功
     */
    @Override
    public void addCameraSuccess() {
        // 通知刷新并跳回首页
        AddBriroLinCameraEvent event = new AddBriroLinCameraEvent();
        // The event carries the family, floor and room ids the camera was added to.
        event.setAppFamilyId(accountFamily.getAppFamilyId());
        event.setAppFloorId(accountFamily.getAppFloorId());
        event.setAppRoomId(room.getAppRoomId());
        EventBus.getDefault().post(event);
        // After posting, MainActivity is opened and this screen closes.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as the failure path, minus the router rejoin, log and toast, so leaving
        // mid-run stops the timers, the connector and the query.
        if (countdownDisposables != null) {
            countdownDisposables.clear();
        }
        if (connectDisposables != null) {
            connectDisposables.clear();
        }
        //停止配网请求
        if (apConnection != null) {
            apConnection.destroy();
        }
        //停止查询操作
        if (bindingQuery != null) {
            bindingQuery.stop();
        }
    }
}

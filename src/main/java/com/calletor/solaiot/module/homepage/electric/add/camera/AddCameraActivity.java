/*
 * Lets the user enter a camera name, device ID and password, then registers the camera with the
 * server under the family, floor and room passed in the starting intent. When the camera SDK is
 * ready, the password is first checked through P2PHandler and the answer arrives as an
 * AckRetCheckPassword event. Result 9997 continues to the server request; 9999, 9998 and 9996 stop
 * with an error toast and a failure log entry. When the SDK is not ready, the server request is
 * made directly. The presenter's success callback posts an AddCameraEvent and opens MainActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddCameraBinding;
import com.calletor.solaiot.event.camera.AckRetCheckPassword;
import com.calletor.solaiot.event.camera.AddCameraEvent;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.p2p.core.P2PHandler;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加摄像头设备
 **/
public class AddCameraActivity extends BaseMvpActivity<AddCameraContract.View, AddCameraContract.Presenter> implements AddCameraContract.View {

    public ActivityAddCameraBinding binding;

    /**
     * Null when openActivity was given no camera; initView then shows the tip asking for the ID to
     * be typed by hand.
     */
    public CameraBean cameraBean;//摄像头bean
    /**
     * Both this and roomBean come from the starting intent and supply the family, floor and room
     * ids in requestAddEyeElectric and addEyeElectricSuccess.
     */
    public AccountFamilyBean familyBean;//所属空间
    public RoomBean roomBean;//所属房间
    /**
     * Starts false and is set only by InitCameraServiceEvent or cleared in
     * startCameraServiceIfReady. It decides whether addCamera checks the password before the
     * server request.
     */
    public boolean cameraServiceReady;//摄像头sdk是否初始化

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());//返回
        binding.title.toolbarTitle.setText(getString(R.string.add_device));//标题
    }


    @Override
    public AddCameraContract.View createView() {
        return this;
    }

    @Override
    public AddCameraContract.Presenter createPresenter() {
        return new AddCameraPresenter();
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        cameraBean = intent.getParcelableExtra("camera_bean");
        // account_family_bean and room_bean arrive through the extras Intent given to
        // openActivity, camera_bean through its own extra.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public void initListener() {
        //添加设备
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)//每1秒内最多点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //1.添加摄像头
                        addCamera();
                    }

                });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registered before the early return so both entry modes receive SDK events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        //手动添加摄像头ID
        if (cameraBean == null) {
            binding.layoutEnterCameraIdTip.setVisibility(View.VISIBLE);
            return;
        }

        //已有摄像头ID，隐藏提示
        binding.layoutEnterCameraIdTip.setVisibility(View.GONE);
        //输入框赋值
        binding.editCameraId.setText(cameraBean.getDeviceId());
    }

    @Override
    public void loadData() {
        //启动摄像头sdk
        startCameraServiceIfReady();
    }

    /**
     * 初始化摄像头sdk结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent msg) {
        // A failed init leaves the flag false, so later adds skip the password check and go
        // straight to the server.
        cameraServiceReady = msg.isSuccess();
    }

    /**
     * 验证密码结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackCheckPassword(AckRetCheckPassword ackRetCheckPassword) {
        // Each failure code hides the loading dialog, shows its message and logs a failure with
        // that code against the typed ID. Result 9997 keeps the loading dialog up and sends the
        // server request, whose endRequest hides it. Any other result changes nothing here.
        if (ackRetCheckPassword.getResult() == 9999) {
            hideLoading();
            //密码错误
            showFailedToast(getString(R.string.password_error_9999));
            //记录日志
            CameraLogUtil.getInstance().sendCameraLog(binding.editCameraId.getText().toString(),
                    getString(R.string.operator_1), getString(R.string.user_adds_camera_) + getString(R.string.password_error_9999),
                    9999, getString(R.string.operator_fail));
        } else if (ackRetCheckPassword.getResult() == 9998) {
            hideLoading();
            //网络异常
            showFailedToast(getString(R.string.network_exception_9998));
            //记录日志
            CameraLogUtil.getInstance().sendCameraLog(binding.editCameraId.getText().toString(),
                    getString(R.string.operator_1), getString(R.string.user_adds_camera_) + getString(R.string.network_exception_9998),
                    9998, getString(R.string.operator_fail));
        } else if (ackRetCheckPassword.getResult() == 9996) {
            hideLoading();
            //权限不足
            showFailedToast(getString(R.string.insufficient_permissions_9996));
            //记录日志
            CameraLogUtil.getInstance().sendCameraLog(binding.editCameraId.getText().toString(),
                    getString(R.string.operator_1), getString(R.string.user_adds_camera_) + getString(R.string.insufficient_permissions_9996),
                    9996, getString(R.string.operator_fail));
        } else if (ackRetCheckPassword.getResult() == 9997) {
            //2.添加摄像头到服务器
            requestAddEyeElectric();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 校验输入并验证摄像头密码
     */
    public final void addCamera() {
        String name = binding.editCameraName.getText().toString();
        String deviceId = binding.editCameraId.getText().toString();
        String password = binding.editCameraPassword.getText().toString();
        //判断是否输入摄像头名字
        if (TextUtils.isEmpty(name)) {
            showToastShort(getString(R.string.please_enter_camera_name));
            return;
        }
        //判断是否输入摄像头ID
        if (TextUtils.isEmpty(deviceId)) {
            showToastShort(getString(R.string.please_enter_device_id));
            return;
        }
        //判断是否输入密码
        if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.enter_password));
            return;
        }
        // Shown before either branch; hidden by the password-failure handlers or by the
        // presenter's endRequest.
        showLoading(getString(R.string.adding_in));
        if (cameraServiceReady) {
            // The typed password is converted by EntryPassword before checkPassword; the answer
            // comes back later as an AckRetCheckPassword event.
            String devicePassword = P2PHandler.getInstance().EntryPassword(password);
            //检查摄像头密码是否正确
            P2PHandler.getInstance().checkPassword(deviceId, devicePassword, 0);
        } else {
            //摄像头sdk未就绪，直接添加到服务器
            requestAddEyeElectric();
        }
    }

    /**
     * 添加设备请求
     */
    public final void requestAddEyeElectric() {
        try {
            JSONObject map = new JSONObject();
            // The ids are sent as strings, so familyBean and roomBean must both have been supplied
            // in the starting intent.
            map.put("appFamilyId", String.valueOf(familyBean.getAppFamilyId()));
            map.put("appFloorId", String.valueOf(familyBean.getAppFloorId()));
            map.put("appRoomId", String.valueOf(roomBean.getAppRoomId()));
            map.put("deviceId", binding.editCameraId.getText().toString());
            map.put("deviceName", binding.editCameraName.getText().toString());
            // Sent exactly as typed, not the EntryPassword value used for the SDK check.
            map.put("devicePwd", binding.editCameraPassword.getText().toString());
            // The type value is the same for every camera added through this page.
            map.put("electricType", "ZB-IPDH08");
            presenter.addEyeElectric(map.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加成功回调
     */
    @Override
    public void addEyeElectricSuccess() {
        //记录日志
        CameraLogUtil.getInstance().sendCameraLog(binding.editCameraId.getText().toString(),
                getString(R.string.operator_1), getString(R.string.user_adds_camera),
                0, getString(R.string.operator_success));

        // Posted with the family, floor and room ids of the new camera just before this page
        // switches to MainActivity and finishes.
        AddCameraEvent event = new AddCameraEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);
        //跳转首页
        startActivity(new Intent(AddCameraActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 启动摄像头sdk服务
     */
    public final void startCameraServiceIfReady() {
        //摄像头账号信息齐全时启动摄像头sdk，否则标记为未就绪
        if (!TextUtils.isEmpty(MyApplication.getInstance().getP2pUserId())
                && !TextUtils.isEmpty(MyApplication.getInstance().getSessionId())
                && !TextUtils.isEmpty(MyApplication.getInstance().getSessionId2())
                && !TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode1())
                && !TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode2())) {
            // The SDK reports back through InitCameraServiceEvent; until then cameraServiceReady
            // stays false, so an add pressed earlier goes straight to the server.
            CameraService.getInstance().startService();
        } else {
            cameraServiceReady = false;
        }
    }

    /**
     * 打开添加摄像头页面
     **/
    public static void openActivity(Context context, CameraBean cameraBean, Intent accountFamilyAndRoomBean) {
        Intent intent = new Intent(context, AddCameraActivity.class);
        intent.putExtra("camera_bean", cameraBean);
        // The extras Intent is expected to hold account_family_bean and room_bean, which initData
        // reads back.
        intent.putExtras(accountFamilyAndRoomBean);
        context.startActivity(intent);
    }


}

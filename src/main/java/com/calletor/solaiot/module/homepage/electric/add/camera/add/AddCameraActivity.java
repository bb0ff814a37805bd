/*
 * Collects a camera name, device ID and device password, then registers the camera with the server
 * for the current family and room. When the camera service has reported a successful start,
 * addCamera first encrypts the password and checks it through CameraSdkManager. The result arrives
 * in ackCheckPassword, which goes on to addCameraRequest only for code 9997. Otherwise addCamera
 * goes straight to addCameraRequest. The presenter calls onAddSuccess when the server accepts the
 * camera, and reportAddResult logs both that success and each failed password check.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddCameraBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.service.CameraService;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddCameraView;
import unnamed.CameraSdkManager;
import unnamed.CheckPasswordEvent;
import unnamed.FamilyRoomEvent;
import unnamed.InitCameraServiceEvent;
import unnamed.ht0;
import unnamed.ja1;
import unnamed.sl0;
import unnamed.z91;

public class AddCameraActivity extends BaseMvpActivity<AddCameraView, AddCameraContract.Presenter> implements AddCameraView{
    public ActivityAddCameraBinding binding;

    /**
     * Optional camera passed through start and read back in readIntent. When present, its device
     * ID prefills the form and the tip layout is hidden.
     */
    public CameraBean camera;

    /**
     * Starts false, so until an InitCameraServiceEvent reports success, addCamera skips the SDK
     * password check and sends the server request directly.
     */
    public boolean cameraServiceReady;

    /**
     *  添加摄像头页面
     */
    public static void start(Context context, CameraBean camera){
        // camera may be null. readIntent then yields null and initView shows the tip layout
        // instead of prefilling.
        Intent intent = new Intent(context,AddCameraActivity.class);
        intent.putExtra("camera_bean",camera);
        context.startActivity(intent);
    }
    @Override
    public View createView() {
        binding = ActivityAddCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AddCameraView getMvpView() {
        return this;
    }

    @Override
    public AddCameraContract.Presenter createPresenter() {
        return new AddCameraPresenter();
    }

    @Override
    public void bindEvents() {
        // throttleFirst passes only the first emission in each one-second window, so repeated taps
        // on the add button start at most one attempt per second.
        sl0.a(binding.btnAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addCamera();
                    }
                });
    }

    public final void addCamera() {
        // The fields are checked in the order name, device ID, password, and the first empty one
        // stops with its own message. addCameraRequest reads the same fields again instead of
        // receiving these values.
        String camera_name = binding.etCameraName.getText().toString();
        String device = binding.etDeviceId.getText().toString();
        String device_pwd = binding.etDevicePassword.getText().toString();
        if (TextUtils.isEmpty(camera_name)){
            showMessage(getString(2131755591));
            return;
        }
        if (TextUtils.isEmpty(device)){
            showMessage(getString(2131755595));
            return;
        }
        if (TextUtils.isEmpty(device_pwd)){
            showMessage(getString(2131755285));
            return;
        }

        // 添加摄像头
        showLoading("添加中");
        // With the check, nothing is sent to the server yet. The answer comes back asynchronously
        // in ackCheckPassword, which either continues to addCameraRequest or ends the attempt.
        if (cameraServiceReady) {
            String em_pwd = CameraSdkManager.getInstance().encryptPassword(device_pwd);
            CameraSdkManager.getInstance().checkPassword(device, em_pwd, 0);
        }else {
            addCameraRequest();
        }
    }

    public final void addCameraRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Family and room come from the application's current selection. IDs are sent as
            // strings here, while reportAddResult sends appFamilyId as its raw value.
            AccountFamilyBean family = MyApplication.getInstance().getCurrentFamily();
            RoomBean room = MyApplication.getInstance().getCurrentRoom();
            jsonObject.put("appFamilyId", String.valueOf(family.getAppFamilyId()));
            jsonObject.put("appFloorId", String.valueOf(family.getAppFloorId()));
            jsonObject.put("appRoomId", String.valueOf(room.getAppRoomId()));
            jsonObject.put("deviceId", binding.etDeviceId.getText().toString());
            jsonObject.put("deviceName", binding.etCameraName.getText().toString());
            jsonObject.put("devicePwd", binding.etDevicePassword.getText().toString());
            // The model type is fixed for every camera added from this screen.
            jsonObject.put("electricType", "ZB-IPDH08");
            presenter.addCamera(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * code becomes logLevel: 1 when called from onAddSuccess, or the failing check code (9996,
     * 9998 or 9999) when called from ackCheckPassword. The presenter ignores the outcome of the
     * log request.
     */
    public final void reportAddResult(int code, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", MyApplication.getInstance().getCurrentFamily().getAppFamilyId());
            jsonObject.put("platForm", 1);
            // Joined with colons as model:SDK version name:app version name.
            jsonObject.put("terminalsInfo", DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName() + ":" + AppUtils.getAppVersionName());
            jsonObject.put("eyeName", MyApplication.getInstance().getEyeName());
            jsonObject.put("deviceId", binding.etDeviceId.getText().toString());
            jsonObject.put("operator", "addCamera");
            jsonObject.put("content", "用户添加摄像头");
            jsonObject.put("logLevel", code);
            jsonObject.put("result", msg);
            presenter.reportAddLog(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 摄像头密码校验结果
    @ja1(threadMode = ThreadMode.MAIN)
    public void ackCheckPassword(CheckPasswordEvent event) {
        // Codes 9999, 9998 and 9996 each hide the loading indicator, show their own message and
        // log a failure. 9997 continues to the server request, whose endRequest in the presenter
        // hides the indicator. Any other code does nothing here.
        if (event.getCode() == 9999) {
            hideLoading();
            showErrorMessage(getString(2131755574));
            reportAddResult(9999, "失败");
        } else if (event.getCode() == 9998) {
            hideLoading();
            showErrorMessage(getString(2131755534));
            reportAddResult(9998,"失败");
        } else if (event.getCode() == 9996) {
            hideLoading();
            showErrorMessage(getString(2131755385));
            reportAddResult(9996, "失败");
        } else if (event.getCode() == 9997) {
            // 可以添加设备了
            addCameraRequest();
        }
    }

    @ja1(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(InitCameraServiceEvent event) {
        // Each event overwrites the flag, so a later failure event turns the password check off
        // again.
        cameraServiceReady = event.isSuccess();
    }

    public final void startCameraServiceIfReady() {
        // All five stored values must be non-empty before CameraService is started. If any one is
        // missing, the password check stays off for this screen.
        if (TextUtils.isEmpty(MyApplication.getInstance().getUserId())
                || TextUtils.isEmpty(MyApplication.getInstance().getAccessToken())
                || TextUtils.isEmpty(MyApplication.getInstance().getRefreshToken())
                || TextUtils.isEmpty(MyApplication.getInstance().getCameraAccount())
                || TextUtils.isEmpty(MyApplication.getInstance().getCameraPassword())) {
            cameraServiceReady = false;
            return;
        }
        startService(new Intent(AddCameraActivity.this, CameraService.class));
    }

    @Override
    public void initListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        binding.toolbar.tvTitle.setText(this.getString(2131755039));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. The prefill below relies on readIntent having
        // already set camera.
        z91.c().o(this);
        if (camera == null) {
            binding.layoutTip.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTip.setVisibility(View.GONE);
            binding.etDeviceId.setText(camera.getDeviceId());
        }
    }

    @Override
    public void readIntent() {
        camera = getIntent().getParcelableExtra("camera_bean");
    }

    @Override
    public void loadData() {
        startCameraServiceIfReady();
    }

    @Override
    public void onAddSuccess() {
        // Logs success first, then posts the current family, floor and room as a FamilyRoomEvent
        // before opening MainActivity and closing this screen.
        reportAddResult(1, "成功");
        AccountFamilyBean family = MyApplication.getInstance().getCurrentFamily();
        RoomBean room = MyApplication.getInstance().getCurrentRoom();
        FamilyRoomEvent event = new FamilyRoomEvent();
        event.setAppFamilyId(family.getAppFamilyId());
        event.setAppFloorId(family.getAppFloorId());
        event.setAppRoomId(room.getAppRoomId());
        z91.c().k(event);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        z91.c().q(this);
    }
}

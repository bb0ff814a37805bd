/*
 * Holds the discovered camera and the launch extras read in initData, then walks the user from the
 * confirm click to validation, a confirmation dialog, a loading indicator, the SDK bind and
 * finally the presenter's server request. The family, floor and room ids and the device type are
 * read once from the intent and reused both when calling the presenter and when posting the
 * success event, so initData must run before the confirm button can act. A failed bind is handled
 * here: the loading indicator is hidden and the error is logged. A failed server request is left
 * to the presenter, which calls back into this view.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add;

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
import com.calletor.solaiot.databinding.ActivityAddBriroLinCameraBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.brirolin_camera.AddBriroLinCameraEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.brirolin.feature.binding.query.DeviceBindingDirectly;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms a camera's name and device id, binds it through the BriroLin SDK, then registers it with
 * the app server through the presenter.
 */
public class AddBriroLinCameraActivity extends BaseMvpActivity<AddBriroLinCameraContract.View, AddBriroLinCameraContract.Presenter> implements AddBriroLinCameraContract.View {

    private ActivityAddBriroLinCameraBinding binding;
    private CameraBean cameraBean;
    /**
     * Both beans come from the forwarded launch intent and supply the family, floor and room ids
     * sent to the server and posted in the success event.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    /**
     * Passed through unchanged to the server request and to every camera log entry.
     */
    private String electricType;

    /**
     * Because putExtras runs after the camera bean is stored, the caller's extras (family, room
     * and type) travel along. A camera_bean key inside extra would replace the one just set.
     */
    public static void openActivity(Context mActivity, CameraBean cameraBean, Intent extra){
        Intent intent = new Intent(mActivity,AddBriroLinCameraActivity.class);
        intent.putExtra("camera_bean",cameraBean);
        intent.putExtras(extra);
        mActivity.startActivity(intent);
    }

    @Override
    public AddBriroLinCameraContract.View createView() {
        return this;
    }

    @Override
    public AddBriroLinCameraContract.Presenter createPresenter() {
        return new AddBriroLinCameraPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddBriroLinCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cameraBean = intent.getParcelableExtra("camera_bean");
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricType = intent.getStringExtra("electric_type");
    }

    @Override
    public void initView() {
        // Pre-fills the id field from the chosen camera, which relies on initData having already
        // read the bean. The user may still edit it before confirming.
        binding.editCameraId.setText(cameraBean.getDeviceId());
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        setupConfirmClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_device));
    }

    private void setupConfirmClick() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // does not stack two dialogs.
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showConfirmDialog());
    }

    private void showConfirmDialog() {
        String name = binding.editCameraName.getText().toString();
        String deviceId = binding.editCameraId.getText().toString();
        // The name is checked first, so when both fields are empty only the name prompt appears.
        // Nothing is bound until both checks pass.
        if (TextUtils.isEmpty(name)){
            showToastShort(getString(R.string.please_enter_camera_name));
            return;
        }
        if (TextUtils.isEmpty(deviceId)){
            showToastShort(getString(R.string.please_enter_device_id));
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_this_camera));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The loading indicator shown here is hidden either in the bind-failure branch of
                // startBind or by the presenter's endRequest.
                showLoading(getString(R.string.adding_in));
                startBind(name,deviceId);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void startBind(String deviceName,String deviceId){
        // Binds the device with the SDK using the typed id and name. The callback's result
        // supplies a success flag, a code and a message.
        DeviceBindingDirectly.require(deviceId, deviceName, ret -> {
            if (ret.getSuccess()){
                // Reaching the server is only attempted after the SDK bind succeeds. The user id
                // comes from the application object, not from the intent.
                presenter.addCamera(accountFamilyBean.getAppFamilyId(),
                        accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(),
                        MyApplication.getInstance().getBriroLinUserId(),
                        deviceId,
                        deviceName,
                        electricType);
            }else {
                showToastShort(ret.getMessage());
                hideLoading();
                // Logs with status 1 for failure; the presenter uses 0 for success. The detail
                // text joins the error-code label, the code, a comma, the error-message label and
                // the message; for example, code 7 and message "timeout" give the code label, then
                // "7,", then the message label, then "timeout".
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        deviceId,
                        electricType,
                         getString(R.string.operator_1),
                         getString(R.string.error_code_) + ret.getCode() + "," + getString(R.string.error_message_) + ret.getMessage(),
                        1,
                         getString(R.string.operator_fail));
            }
        });
    }

    @Override
    public void addCameraSuccess() {
        // Posts the location ids so other subscribers can tell where the camera was added, then
        // opens the main screen and closes this one.
        AddBriroLinCameraEvent event = new AddBriroLinCameraEvent();
        event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
        event.setAppFloorId(accountFamilyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);
        startActivity(new Intent(AddBriroLinCameraActivity.this, MainActivity.class));
        finish();
    }
}

/*
 * Shows a QR code built from the Wi-Fi configuration for the camera to scan. After the user
 * confirms, it runs a binding query and passes the bound device's data to the presenter's
 * addCamera. The configuration comes from the "configure" extra or, when that is empty, is
 * generated here from the forwarded Wi-Fi credentials. On presenter success it posts an
 * AddBriroLinCameraEvent with the family, floor and room, then opens MainActivity. onDestroy stops
 * the running query.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.qr_code_add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityQrCodeAddBriroLinCameraBinding;
import com.calletor.solaiot.event.brirolin_camera.AddBriroLinCameraEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add.AddBriroLinCameraContract;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add.AddBriroLinCameraPresenter;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;
import com.brirolin.feature.binding.qrcode.DeviceBindingQrcode;
import com.brirolin.feature.binding.query.DeviceBindingQuery;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class QrCodeAddBriroLinCameraActivity extends BaseMvpActivity<AddBriroLinCameraContract.View, AddBriroLinCameraContract.Presenter>
        implements AddBriroLinCameraContract.View {

    private ActivityQrCodeAddBriroLinCameraBinding binding;

    //账号关联的户主
    private AccountFamilyBean familyBean;
    //选择的房间信息
    private RoomBean roomBean;

    private String wifiName;
    private String wifiPassword;
    //涂鸽摄像头的配置信息
    private String configure;
    //涂鸽摄像头类型
    private String electricType;

    /**
     * The query is created only when a binding query starts. onDestroy stops it if present, so
     * leaving the page ends the query.
     */
    private DeviceBindingQuery bindingQuery;

    @Override
    public View setLayoutView() {
        binding = ActivityQrCodeAddBriroLinCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_network));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        electricType = intent.getStringExtra("electric_type");
        // This value may be null or empty, in which case loadData generates it.
        configure = intent.getStringExtra("configure");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddConfirmConsumer(QrCodeAddBriroLinCameraActivity.this));
    }

    @Override
    public void loadData() {
        // With no configuration passed in, the image stays blank until generateQrCode's callback
        // succeeds. 250 by 250 is the requested bitmap size.
        if (TextUtils.isEmpty(configure))
            generateQrCode();
        else {
            Bitmap bitmap = DeviceBindingQrcode.create(configure, 250, 250);
            binding.imageQrCode.setImageBitmap(bitmap);
        }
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
    public void onDestroy() {
        super.onDestroy();
        if (null != bindingQuery) {
            bindingQuery.stop();
        }
    }

    /**
     * This accessor is package-private so AddConfirmConsumer can read the current value, which
     * generateQrCode may have set after loading.
     */
    String getConfigure() {
        return configure;
    }

    private void generateQrCode() {
        DeviceBindingConfiguration.create(wifiName, wifiPassword, resp -> {
            // On failure configure stays empty, so the image is left blank and Next only shows the
            // generation-failed toast.
            if (resp.getSuccess() && resp.getData() != null) {
                configure = resp.getData();
                Bitmap bitmap = DeviceBindingQrcode.create(configure, 250, 250);
                binding.imageQrCode.setImageBitmap(bitmap);
            }
        });
    }

    void startBindingQuery(final String configure) {
        // On success the loading indicator stays up until the presenter answers. On failure it is
        // hidden in the callback below.
        showLoading(getString(R.string.adding_in));

        bindingQuery = new DeviceBindingQuery();
        bindingQuery.setDuration(60 * 1000);
        bindingQuery.start(configure, resp -> {
            if (resp.getSuccess()) {
                // This is the default nickname for an unrecognised type. TivTiny maps to the same
                // string, and the other three listed types each get their own.
                String nickName = getString(R.string.intelligent_camera);
                switch (electricType) {
                    case "TivTiny":
                        nickName = getString(R.string.intelligent_camera);
                        break;
                    case "Tiv":
                        nickName = getString(R.string.surveillance_camera);
                        break;
                    case "TivStereo":
                        nickName = getString(R.string.binocular_camera);
                        break;
                    case "TivDoorBell":
                        nickName = getString(R.string.smart_doorbell);
                        break;
                }
                // resp.getData() is the bound device's data from the query. familyBean and
                // roomBean come from the forwarded extras, so both must be present here.
                presenter.addCamera(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        MyApplication.getInstance().getBriroLinUserId(), resp.getData(), nickName, electricType);
            } else {
                showToastShort(getString(R.string.failed_to_bind_camera));
                hideLoading();
                // The failure is logged with the error code and message joined by a comma. The
                // user stays on the page and can confirm again to retry.
                CameraLogUtil.getInstance().sendBriroLinCameraLog("00000000",
                        electricType, getString(R.string.operator_1), getString(R.string.error_code_) + resp.getCode() +
                                "," + getString(R.string.error_message_) + resp.getMessage(), 1, getString(R.string.operator_fail));
            }
        });
    }

    @Override
    public void addCameraSuccess() {
        //添加涂鸽摄像头, 发布事件
        AddBriroLinCameraEvent event = new AddBriroLinCameraEvent();
        // The event carries the same family, floor and room ids used for the add call, so
        // subscribers learn where the camera was added.
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);

        Intent intent = new Intent(QrCodeAddBriroLinCameraActivity.this, MainActivity.class);
        startActivity(intent);
        // finish() removes this page so back navigation from MainActivity does not return to the
        // QR code.
        finish();
    }
}

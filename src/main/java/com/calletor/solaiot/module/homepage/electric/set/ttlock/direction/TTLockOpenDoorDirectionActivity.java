/*
 * Lets the user pick a left or right unlock direction for a Bluetooth lock, writes it to the lock,
 * then records it on the server. Tapping save opens a confirm dialog. Confirming requests location
 * permission, plus Bluetooth scan and connect on Android 12 and up. It then checks the Bluetooth
 * adapter, asking the system to turn it on if it is off, and only after that calls
 * setLockDirection. When the lock write succeeds, the presenter's updateSetting runs; its success
 * callback updateSettingSuccess stores the value, posts the updated detail bean on EventBus and
 * closes the page. selectedDirection is the state shared by the click handlers and the write, with
 * 1 for left and 2 for right.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.direction;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockOpenDoorDirectionBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.SetUnlockDirectionCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.UnlockDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 开门方向设置页面
 */
public class TTLockOpenDoorDirectionActivity extends BaseMvpActivity<
        TTLockOpenDoorDirectionContract.View,
        TTLockOpenDoorDirectionContract.Presenter>
        implements TTLockOpenDoorDirectionContract.View {

    /**
     * Created in setLayoutView; initDirectionView, the click bindings and the toolbar setup all
     * dereference it.
     */
    public ActivityTtlockOpenDoorDirectionBinding binding;

    /**
     * Filled from the launching intent in initData and never null-checked afterwards:
     * accountFamilyBean and electricBean supply the ids for the server update, and
     * ttlockDetailBean supplies the stored direction and the lockData for the SDK write.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    // 当前选中的方向
    public int selectedDirection;

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a return
     * from app settings apart from a return from the Bluetooth enable prompt.
     */
    public static final int requestAppSettings = 32;
    public static final int requestBluetoothEnable = 48;

    @Override
    public void initData() {
        // getParcelableExtra returns null for any key the caller did not put in the intent.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initView() {
        initDirectionView();
    }

    public final void initDirectionView() {
        // Seeds the selection from the lock's stored direction. A value other than 1 or 2 leaves
        // both icons as laid out, but selectedDirection keeps that value, and setLockDirection
        // would then send it as RIGHT because only 1 maps to LEFT.
        selectedDirection = ttlockDetailBean.getOpenDirection();
        if(selectedDirection == 1) {
            binding.imageTurnLeft.setImageResource(R.drawable.icon_check_circle);
            binding.imageTurnRight.setImageResource(R.drawable.icon_no_check_circle);
        } else if(selectedDirection == 2) {
            binding.imageTurnLeft.setImageResource(R.drawable.icon_no_check_circle);
            binding.imageTurnRight.setImageResource(R.drawable.icon_check_circle);
        }
    }

    @Override
    public void initListener() {
        // 右转
        bindRightDirectionClick();
        // 左转
        bindLeftDirectionClick();
        // 初始化保存
        initSaveClick();
    }

    /**
     * Choosing right stores 2, swaps the check icons and enables save, even when the choice
     * matches the stored direction.
     */
    public final void bindRightDirectionClick() {
        binding.imageTurnRight.setOnClickListener(v -> {
            selectedDirection = 2;
            binding.imageTurnLeft.setImageResource(R.drawable.icon_no_check_circle);
            binding.imageTurnRight.setImageResource(R.drawable.icon_check_circle);

            binding.btnSave.setEnabled(true);
        });
    }

    /**
     * Mirror of the right-hand handler, storing 1 for left.
     */
    public final void bindLeftDirectionClick() {
        binding.imageTurnLeft.setOnClickListener(v -> {
            selectedDirection = 1;
            binding.imageTurnLeft.setImageResource(R.drawable.icon_check_circle);
            binding.imageTurnRight.setImageResource(R.drawable.icon_no_check_circle);

            binding.btnSave.setEnabled(true);
        });
    }

    private void initSaveClick() {
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // opens one confirm dialog instead of two; the lock write starts only from that dialog's
        // confirm action.
        RxView.clicks(binding.btnSave)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // 弹窗显示
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_set_it_up));
                    // 确认回调
                    dialog.setConfirmListener(() -> {
                        // 申请定位与蓝牙权限
                        requestBlePermissions();
                    });
                    new XPopup.Builder(this).asCustom(dialog).show();
                });
    }


    /**
     * Fine location is always requested; BLUETOOTH_SCAN and BLUETOOTH_CONNECT are added only on
     * API 31 (S) and above, where they are runtime permissions. LocationPermissionCallback handles
     * the result.
     */
    private void requestBlePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(TTLockOpenDoorDirectionActivity.this)
                .permission(permissions)
                .request(new LocationPermissionCallback(this));
    }

    /**
     * Reached only from onGranted after every requested permission was granted, which is why the
     * lint permission check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetoothAdapter() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the flow stops with a
        // toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // With Bluetooth off, the system enable prompt is shown and the write resumes in
                // onActivityResult under requestBluetoothEnable.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, requestBluetoothEnable);
            } else {
                setLockDirection();
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows a loading dialog, then asks the TTLock SDK to write the direction using the lock's
     * lockData; selectedDirection 1 becomes LEFT and any other value RIGHT. On SDK failure the
     * dialog is hidden right here; on success it stays up until the presenter's endRequest hides
     * it.
     */
    public final void setLockDirection() {
        showLoading(getString(R.string.setting_up));
        TTLockClient.getDefault().setUnlockDirection(selectedDirection == 1 ? UnlockDirection.LEFT : UnlockDirection.RIGHT,
                ttlockDetailBean.getLockData(),
                new SetUnlockDirectionCallback() {
            // Passes the fixed type 1 and cmdKey 7 together with the chosen direction;
            // updateSettingSuccess later receives that same direction back.
            @Override
            public void onSetUnlockDirectionSuccess() {
                // 请求接口更新设置
                presenter.updateSetting(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                        1, 7, selectedDirection);
            }

            @Override
            public void onFail(LockError error) {
                // 隐藏加载框
                hideLoading();
                // The toast joins the generic failure text and the description of the SDK's
                // integer error code with a comma.
                showToastShort(getString(R.string.setting_failed) + "," +
                        TTLockErrorUtils.errorCodeToDesc(TTLockOpenDoorDirectionActivity.this, error.getIntErrorCode()));
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.door_open_direction));
    }

    @Override
    public TTLockOpenDoorDirectionContract.View createView() {
        return this;
    }

    @Override
    public TTLockOpenDoorDirectionContract.Presenter createPresenter() {
        return new TTLockOpenDoorDirectionPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockOpenDoorDirectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void updateSettingSuccess(int value) {
        // The detail bean is updated before it is posted, so EventBus subscribers receive the new
        // direction; the page then closes.
        ttlockDetailBean.setOpenDirection(value);

        EventBus.getDefault().post(ttlockDetailBean);

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from app settings re-requests the permissions whatever the result code, so a
        // permission that is still denied brings the settings dialog back.
        if(requestCode == requestAppSettings) {
            requestBlePermissions();
        } else if(requestCode == requestBluetoothEnable) {
            // RESULT_CANCELED means the user declined to turn Bluetooth on. Any other code
            // continues to the lock write.
            if(resultCode != RESULT_CANCELED){
                setLockDirection();
            } else {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            }
        }
    }

    /**
     * 权限申请回调
     */
    static class LocationPermissionCallback implements OnPermissionCallback {
        /**
         * The static nested class reaches the page only through this reference, using it for
         * toasts, dialogs and the next step of the flow.
         */
        private TTLockOpenDoorDirectionActivity activity;

        public LocationPermissionCallback(TTLockOpenDoorDirectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            // A partial grant stops the flow with a toast and never touches Bluetooth.
            if(allGranted) {
                // 获取蓝牙适配器是否开启

                activity.checkBluetoothAdapter();
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            // 弹窗显示并跳转系统页设置
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(activity.getString(R.string.reminder));
            dialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
            dialog.setConfirmStr(activity.getString(R.string.set_up));
            dialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestAppSettings);
            });
            new XPopup.Builder(activity).asCustom(dialog).show();
        }
    }
}

/*
 * Shows and sets a smart lock's clock, first through the server and then over Bluetooth as a
 * fallback. loadData asks the presenter for the time; when the server answers with error code 2,
 * queryLockDateFail clears lockDateQueryable and offers a Bluetooth read, and updateLockDateFail
 * does the same for calibration. Choosing Bluetooth stores readMode or writeMode in
 * bluetoothAction and requests permissions. LocationPermissionCallback then calls
 * ensureBluetoothThenRun, which may detour through the enable-Bluetooth prompt and
 * onActivityResult. Every successful read or write shows the time in tvTime and posts a
 * TTLockTimeEvent with the device ID.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.date;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockDateBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockTimeEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetLockTimeCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 门锁时间设置（门锁日期）
 */
public class TTLockDateActivity extends BaseMvpActivity<TTLockDateContract.View, TTLockDateContract.Presenter> implements TTLockDateContract.View {

    /**
     * The request codes tell the two activity results apart in onActivityResult: 32 comes back
     * from the app details settings page, 48 from the system enable-Bluetooth prompt.
     */
    public static final int settingsRequestCode = 32;
    public static final int bluetoothEnableRequestCode = 48;
    /**
     * These are the values of bluetoothAction, which picks what runs once Bluetooth is ready:
     * readMode reads the lock clock and writeMode sets it. The default 0 matches neither mode, so
     * nothing runs after the Bluetooth checks.
     */
    public static final int readMode = 1;
    public static final int writeMode = 2;

    public ElectricBean electricBean;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * ttlockDetail supplies the lock data and the MAC address that every TTLockClient call needs.
     * initData fills it and the other beans from intent extras, so a missing extra leaves its
     * field null.
     */
    public TTLockDetailBean ttlockDetail;

    /**
     * Each flag starts true and is cleared once the server answers with error code 2. After that,
     * a retry reads over Bluetooth and a calibration confirmation writes over Bluetooth instead of
     * calling the server. Nothing in this class sets either flag back to true.
     */
    public boolean lockDateQueryable = true, lockDateUpdatable = true;
    /**
     * The dialogs in queryLockDateFail and updateLockDateFail set this just before the permission
     * request. It is read only after the permission and Bluetooth checks pass.
     */
    public int bluetoothAction;

    public ActivityTtlockDateBinding binding;

    /**
     * These static entry points let the callback classes in this package reach the activity's
     * private steps and its state.
     */
    public static void proceedAfterPermission(TTLockDateActivity activity) {
        activity.ensureBluetoothThenRun();
    }

    public static void calibrateLockTimeOf(TTLockDateActivity activity) {
        activity.calibrateLockTime();
    }

    public static ActivityTtlockDateBinding bindingOf(TTLockDateActivity activity) {
        return activity.binding;
    }

    public static boolean isLockDateUpdatable(TTLockDateActivity activity) {
        return activity.lockDateUpdatable;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetail = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public TTLockDateContract.View createView() {
        return this;
    }

    @Override
    public TTLockDateContract.Presenter createPresenter() {
        return new TTLockDatePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockDateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one confirmation dialog.
        RxView.clicks(binding.btnCalibrationTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    CommonDialog commonDialog = new CommonDialog(TTLockDateActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_calibrate_the_time));
                    commonDialog.setConfirmListener(new TTLockConfirmListener(TTLockDateActivity.this));
                    new XPopup.Builder(TTLockDateActivity.this).asCustom(commonDialog).show();
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lock_time));
    }

    @Override
    public void initStatusView() {
        // attach may return null, and then no retry handler is set. Retry repeats the server query
        // while lockDateQueryable is true; otherwise it reads straight over Bluetooth without the
        // permission and Bluetooth checks.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                if (lockDateQueryable) {
                    presenter.queryLockDate(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                } else {
                    readLockTime();
                }
            });
        }
    }

    @Override
    public void loadData() {
        presenter.queryLockDate(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    /**
     * 获取蓝牙和定位权限
     */
    private void requestBluetoothPermissions() {
        // Fine location is always requested. On Android 12 (API 31, S) and above the runtime
        // Bluetooth scan and connect permissions are added, giving three entries instead of one.
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add("android.permission.BLUETOOTH_SCAN");
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this).permission(permissionList).request(new LocationPermissionCallback(this));
    }

    /**
     * 蓝牙读取门锁时间
     */
    private void readLockTime() {
        showLoading(getString(R.string.connecting_in_progress));
        // On success the lock's millisecond timestamp is formatted in the device's default time
        // zone and shown, a TTLockTimeEvent is broadcast, and the content view is shown, which
        // replaces the error view left by a failed server query. On failure the loading indicator
        // is hidden and the SDK error code is shown as text.
        TTLockClient.getDefault().getLockTime(ttlockDetail.getLockData(), ttlockDetail.getLockMac(), new GetLockTimeCallback() {
            @Override
            public void onGetLockTimeSuccess(long lockTimestamp) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDateFormat.format(new Date(lockTimestamp));
                binding.tvTime.setText(date);
                EventBus.getDefault().post(new TTLockTimeEvent(electricBean.getElectricId(), lockTimestamp));
                hideLoading();
                showContentView();
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockDateActivity.this, error.getIntErrorCode()));
            }
        });
    }

    /**
     * 蓝牙校准门锁时间
     */
    private void calibrateLockTime() {
        showLoading("\u8fde\u63a5\u4e2d");
        // The time is captured once, so the value written to the lock is the same one shown and
        // posted on success, not the later time when the callback runs.
        long timeMillis = System.currentTimeMillis();
        TTLockClient.getDefault().setLockTime(timeMillis, ttlockDetail.getLockData(), ttlockDetail.getLockMac(), new SetLockTimeCallback() {
            @Override
            public void onSetTimeSuccess() {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDateFormat.format(new Date(timeMillis));
                binding.tvTime.setText(date);
                EventBus.getDefault().post(new TTLockTimeEvent(electricBean.getElectricId(), timeMillis));
                hideLoading();
                showToastShort(getString(R.string.calibration_successful));
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                showToastShort(getString(R.string.calibration_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockDateActivity.this, error.getIntErrorCode()));
            }
        });
    }

    /**
     * 开启蓝牙
     */
    @SuppressLint("MissingPermission")
    private void ensureBluetoothThenRun() {
        // getDefaultAdapter returns null on hardware without Bluetooth; the flow then stops with a
        // toast.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        // 提醒用户开启蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            // When Bluetooth is off, the action waits: onActivityResult with request code 48
            // resumes the same read or write once the user turns Bluetooth on.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, bluetoothEnableRequestCode);
        } else if (bluetoothAction == readMode) {
            // 读模式
            readLockTime();
        } else if (bluetoothAction == writeMode) {
            // 写模式
            calibrateLockTime();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings runs the permission request again rather than checking the
        // result here. LocationPermissionCallback then decides again and may show the settings
        // dialog once more.
        if (requestCode == settingsRequestCode) {
            // 设置页
            requestBluetoothPermissions();
        } else if (requestCode == bluetoothEnableRequestCode) {
            // Only RESULT_CANCELED counts as refusal; any other result code goes on with the
            // pending bluetoothAction.
            if (resultCode == RESULT_CANCELED) {
                // 用户拒绝打开蓝牙
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                // 用户允许打开蓝牙
                if (bluetoothAction == readMode) {
                    // 读模式
                    readLockTime();
                } else if (bluetoothAction == writeMode) {
                    // 写模式
                    calibrateLockTime();
                }
            }
        }
    }

    @Override
    public void queryLockDateSuccess(long lockTime) {
        // The formatting and the event are the same as for a Bluetooth read, and the presenter has
        // already switched to the content view. If the server reply lacked "date", lockTime is 0
        // and the start of the epoch is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(lockTime));
        binding.tvTime.setText(date);
        EventBus.getDefault().post(new TTLockTimeEvent(electricBean.getElectricId(), lockTime));
    }

    @Override
    public void queryLockDateFail() {
        // The flag is cleared before the dialog, so a later retry from the error view skips the
        // server and reads over Bluetooth even if this dialog is dismissed.
        lockDateQueryable = false;
        CommonDialog commonDialog = new CommonDialog(TTLockDateActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.is_the_device_operated_through_bluetooth));
        commonDialog.setConfirmListener(() -> {
            bluetoothAction = readMode;
            requestBluetoothPermissions();
        });
        new XPopup.Builder(TTLockDateActivity.this).asCustom(commonDialog).show();
    }

    @Override
    public void updateLockDateSuccess(long lockTime) {
        // The presenter hides the loading indicator and shows the success toast around this call;
        // here only the text and the event are updated.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(lockTime));
        binding.tvTime.setText(date);
        EventBus.getDefault().post(new TTLockTimeEvent(electricBean.getElectricId(), lockTime));
    }

    @Override
    public void updateLockDateFail() {
        // After this, the next calibration confirmation writes over Bluetooth directly through
        // TTLockConfirmListener instead of calling the server.
        lockDateUpdatable = false;
        CommonDialog commonDialog = new CommonDialog(TTLockDateActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.is_the_device_operated_through_bluetooth));
        commonDialog.setConfirmListener(() -> {
            bluetoothAction = writeMode;
            requestBluetoothPermissions();
        });
        new XPopup.Builder(TTLockDateActivity.this).asCustom(commonDialog).show();
    }
}

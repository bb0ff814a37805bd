/*
 * Lets the user turn a Bluetooth lock's sound on or off and, when the lock's feature bits allow
 * it, pick one of five volume levels. It then applies the choice to the lock and records it on the
 * server. Saving runs a fixed chain: a throttled Save tap, a confirm dialog, location permission
 * plus Bluetooth permissions on Android 12 and later, a check that Bluetooth is on, and finally
 * the TTLock SDK call. Only after the lock accepts does it send one or two updateSetting calls
 * through the presenter and post the changed TTLockDetailBean on EventBus. pendingUpdates counts
 * the unanswered calls, and the screen closes when it reaches zero.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.sound;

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
import com.calletor.solaiot.databinding.ActivityTtlockSoundBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.SetLockSoundWithSoundVolumeCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.SoundVolume;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TTLockSoundActivity extends BaseMvpActivity<TTLockSoundContract.View, TTLockSoundContract.Presenter> implements TTLockSoundContract.View {

    /**
     * These request codes let onActivityResult tell a return from the app settings page apart from
     * a return from the enable-Bluetooth prompt.
     */
    public static final int REQUEST_APP_SETTINGS = 0x20;
    public static final int REQUEST_ENABLE_BLUETOOTH = 0x30;

    public ActivityTtlockSoundBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    // 锁详情
    public TTLockDetailBean ttLockDetailBean;

    // 是否打开声音
    public boolean soundEnabled;

    // 是否支持声音大小设置
    public boolean volumeSupported = false;
    // 声音设置值
    public int soundVolume = -1;
    // 尚未答复的服务器更新数
    public int pendingUpdates;

    @Override
    public TTLockSoundContract.View createView() {
        return this;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The ids used by updateSetting and the lock detail all come from the launching intent.
        // bindLockSoundState and applyLockSound read them without null checks, so the caller must
        // supply account_family_bean, electric_bean and ttlock_detail_bean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");

        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initListener() {
        // 打开声音切换
        setupSwitchListener();
        // 声音大小操作
        setupVolume1Click();
        setupVolume2Click();
        setupVolume3Click();
        setupVolume4Click();
        setupVolume5Click();
        // 保存
        setupSaveClick();
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lock_sound));
    }

    @Override
    public void initView() {
        bindLockSoundState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from app settings retries the permission request whatever the resultCode, so
        // newly granted permissions continue the save chain.
        if (requestCode == REQUEST_APP_SETTINGS) {
            requestLocationPermission();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Declining the enable prompt stops the save; any other result goes straight on to the
            // lock call.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }
            applyLockSound();
        }
    }


    @Override
    public View setLayoutView() {
        binding = ActivityTtlockSoundBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockSoundContract.Presenter createPresenter() {
        return new TTLockSoundPresenter();
    }

    private void bindLockSoundState() {
        // featureValue is a hex string of feature bits, and bit 43 marks volume support. For
        // example, "80000000000" is 2^43, so the bit is set. A value that is not valid hex makes
        // the BigInteger constructor throw NumberFormatException.
        volumeSupported = new BigInteger(ttLockDetailBean.getFeatureValue(), 16).testBit(43);
        binding.layoutVolume.setVisibility(volumeSupported ? View.VISIBLE : View.GONE);

        // A lockSound of 1 means on and 2 means off; any other value leaves the switch and
        // soundVolume at their defaults.
        if (ttLockDetailBean.getLockSound() == 1) {
            soundEnabled = true;
            binding.switchCompat.setChecked(true);
            if (volumeSupported) {
                binding.layoutVolume.setVisibility(View.VISIBLE);
            }
            soundVolume = ttLockDetailBean.getSoundVolume();
            // Only volumes 1 to 5 mark an icon; any other value leaves the icons as the layout set
            // them.
            if (soundVolume == 1) {
                binding.imageVolume1.setImageResource(R.drawable.icon_check_circle);
            } else if (soundVolume == 2) {
                binding.imageVolume2.setImageResource(R.drawable.icon_check_circle);
            } else if (soundVolume == 3) {
                binding.imageVolume3.setImageResource(R.drawable.icon_check_circle);
            } else if (soundVolume == 4) {
                binding.imageVolume4.setImageResource(R.drawable.icon_check_circle);
            } else if (soundVolume == 5) {
                binding.imageVolume5.setImageResource(R.drawable.icon_check_circle);
            }
        } else if (ttLockDetailBean.getLockSound() == 2) {
            soundEnabled = false;
            binding.switchCompat.setChecked(false);
            if (volumeSupported) {
                binding.layoutVolume.setVisibility(View.GONE);
            }
        }
    }

    private void setupSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out programmatic setChecked calls, such as the one in
            // bindLockSoundState, so only a user tap enables Save and changes soundEnabled.
            if (buttonView.isPressed()) {
                binding.btnSave.setEnabled(true);
                soundEnabled = isChecked;
                if (volumeSupported) {
                    binding.layoutVolume.setVisibility(binding.switchCompat.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public final SoundVolume getSelectedSoundVolume() {
        // This reads the switch itself rather than soundEnabled; the two agree because
        // soundEnabled is only ever changed together with the switch.
        if (!binding.switchCompat.isChecked()) {
            return SoundVolume.OFF;
        }
        // A soundVolume of -1 (sound was off in the detail, or no level was chosen) maps to plain
        // ON. For example, with the switch on, volume 3 gives THIRD_LEVEL.
        switch (soundVolume) {
            case 1:
                return SoundVolume.FIRST_LEVEL;
            case 2:
                return SoundVolume.SECOND_LEVEL;
            case 3:
                return SoundVolume.THIRD_LEVEL;
            case 4:
                return SoundVolume.FOUTH_LEVEL;
            case 5:
                return SoundVolume.FIFTH_LEVEL;
            default:
                return SoundVolume.ON;
        }
    }

    public final void updateVolumeImages(int selectedVolume) {
        // Every icon is reset on each call, so exactly one level shows as checked.
        binding.imageVolume1.setImageResource(selectedVolume == 1 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageVolume2.setImageResource(selectedVolume == 2 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageVolume3.setImageResource(selectedVolume == 3 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageVolume4.setImageResource(selectedVolume == 4 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageVolume5.setImageResource(selectedVolume == 5 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
    }

    /**
     * Each level row sets soundVolume, redraws the icons and enables Save; the five setup methods
     * differ only in the level number.
     */
    public final void setupVolume1Click() {
        binding.layoutVolume1.setOnClickListener(v -> {
            binding.btnSave.setEnabled(true);
            soundVolume = 1;
            updateVolumeImages(1);
        });
    }

    public final void setupVolume2Click() {
        binding.layoutVolume2.setOnClickListener(v -> {
            binding.btnSave.setEnabled(true);
            soundVolume = 2;
            updateVolumeImages(2);
        });
    }

    public final void setupVolume3Click() {
        binding.layoutVolume3.setOnClickListener(v -> {
            binding.btnSave.setEnabled(true);
            soundVolume = 3;
            updateVolumeImages(3);
        });
    }

    public final void setupVolume4Click() {
        binding.layoutVolume4.setOnClickListener(v -> {
            binding.btnSave.setEnabled(true);
            soundVolume = 4;
            updateVolumeImages(4);
        });
    }

    public final void setupVolume5Click() {
        binding.layoutVolume5.setOnClickListener(v -> {
            binding.btnSave.setEnabled(true);
            soundVolume = 5;
            updateVolumeImages(5);
        });
    }

    private void setupSaveClick() {
        // throttleFirst drops further taps for one second after an accepted one, so a double tap
        // opens only one confirm dialog. Confirming starts the permission step.
        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_set_it_up));
                    dialog.setConfirmListener(this::requestLocationPermission);
                    new XPopup.Builder(this).asCustom(dialog).show();
                });
    }

    /**
     * 请求权限
     */
    private void requestLocationPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from Android 12 (API level S), so they
        // are requested only there; fine location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new LocationPermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void ensureBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the save stops with a
        // toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // In this case the save resumes in onActivityResult under REQUEST_ENABLE_BLUETOOTH
            // rather than here.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
            return;
        }
        applyLockSound();
    }

    public final void applyLockSound() {
        // The loading indicator shown here is hidden by onFail below, or on success by the
        // presenter's endRequest after each server update.
        showLoading(getString(R.string.setting_up));
        // The lock is changed over Bluetooth first, using lockData from the detail bean; the
        // server updates follow only after this call succeeds.
        TTLockClient.getDefault().setLockSoundWithSoundVolume(getSelectedSoundVolume(), ttLockDetailBean.getLockData(), new SetLockSoundWithSoundVolumeCallback() {
            @Override
            public void onSetLockSoundSuccess() {
                // The count is set before any updateSetting call, so every success decrements a
                // count that already holds the total. For example, sound on with level 3 gives 2
                // (key 6 value 1, then key 8 value 3); sound on with no level gives 1; sound off
                // gives 1 (key 6 value 2).
                pendingUpdates = soundEnabled && soundVolume != -1 ? 2 : 1;
                if (soundEnabled) {
                    // 设置锁开关
                    presenter.updateSetting(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, 6, 1);
                    // The shared detail bean is updated in place, so the object posted to EventBus
                    // carries the new sound state and volume.
                    ttLockDetailBean.setLockSound(1);
                    if (soundVolume != -1) {
                        presenter.updateSetting(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, 8, soundVolume);
                        ttLockDetailBean.setSoundVolume(soundVolume);
                    }
                    // The updated detail is posted so other screens holding the lock detail can
                    // refresh. The screen closes in updateSettingSuccess once the server has each.
                    EventBus.getDefault().post(ttLockDetailBean);
                } else {
                    // 设置锁开关
                    presenter.updateSetting(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, 6, 2);
                    ttLockDetailBean.setLockSound(2);
                    EventBus.getDefault().post(ttLockDetailBean);
                }
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The SDK's int error code is turned into readable text for the toast; no server
                // update is sent.
                showToastShort(getString(R.string.setting_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockSoundActivity.this, error.getIntErrorCode()));
            }
        });
    }

    /**
     * Closes the screen once the server has stored every update sent after the lock's change;
     * closing earlier would cancel one still in flight.
     */
    @Override
    public void updateSettingSuccess() {
        // The count is pre-decremented: with two updates, the first success leaves 1 and the
        // second reaches 0 and finishes. A failed update only shows a toast, so the count stays
        // above zero and the screen stays open.
        if (--pendingUpdates == 0) {
            showToastShort(getString(R.string.setting_successful));
            finish();
        }
    }

    /**
     * Passes the permission result to the activity it was built with. If every permission is
     * granted, the save continues to the Bluetooth check; a partial grant only shows a toast.
     */
    private static class LocationPermissionCallback implements OnPermissionCallback {
        private final TTLockSoundActivity activity;
        LocationPermissionCallback(TTLockSoundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            if (all) {
                activity.ensureBluetoothEnabled();
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            // On denial, the user is offered the app's system settings page. The return lands in
            // onActivityResult with REQUEST_APP_SETTINGS, which asks for the permissions again.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(activity.getString(R.string.reminder));
            dialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
            dialog.setConfirmStr(activity.getString(R.string.set_up));
            dialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_APP_SETTINGS);
            });
            new XPopup.Builder(activity).asCustom(dialog).show();
        }
    }

}

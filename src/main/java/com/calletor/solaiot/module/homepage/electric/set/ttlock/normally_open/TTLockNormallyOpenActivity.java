/*
 * Shows and edits a door lock's normally open (passage mode) schedule. On load the presenter
 * fetches the stored config and getPassageModeConfig renders it. The user toggles the switch and
 * picks a time slot on TTLockSelectTimeSlotActivity, which comes back here as a
 * TTLockTimeSlotEvent over EventBus. Saving runs one chain: a confirm dialog, then location and
 * Bluetooth permissions, then a Bluetooth enable check, then applyPassageMode, which writes or
 * clears the schedule on the lock through the TTLock SDK. Only after the lock succeeds does it
 * report to the server; on server success the updated lockDetail is posted on EventBus and the
 * screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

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
import com.calletor.solaiot.databinding.ActivityTtlockNormallyOpenBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockTimeSlotEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearPassageModeCallback;
import com.ttlock.bl.sdk.callback.SetPassageModeCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PassageModeConfig;
import com.ttlock.bl.sdk.entity.PassageModeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.hjq.permissions.OnPermissionCallback;

/**
 * 描    述：门锁：常开模式
 */
public class TTLockNormallyOpenActivity extends BaseMvpActivity<TTLockNormallyOpenContract.View, TTLockNormallyOpenContract.Presenter> implements TTLockNormallyOpenContract.View {

    public ActivityTtlockNormallyOpenBinding binding;
    public AccountFamilyBean accountFamilyBean; //选择的家庭
    public RoomBean roomBean;             //选择的房间
    public ElectricBean electricBean;     //对应的房间设备
    public TTLockDetailBean lockDetail;   //门锁详情
    /**
     * Request code for the app details settings screen opened from PermissionCallback.onDenied; on
     * return, onActivityResult asks for permissions again.
     */
    public static final int REQUEST_CODE_SETTINGS = 32;
    /**
     * Request code for the system prompt to turn on Bluetooth; its result decides whether
     * applyPassageMode runs.
     */
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;

    /**
     * Null until a slot arrives through ttLockTimeSlotEvent; the server config does not fill it,
     * and setLockPassageMode dereferences it, so saving with the switch on needs a picked slot.
     */
    public TTLockTimeSlotEvent timeSlotEvent; //选中的时间段

    @Override
    public TTLockNormallyOpenContract.View createView() {
        return this;
    }

    @Override
    public TTLockNormallyOpenContract.Presenter createPresenter() {
        return new TTLockNormallyOpenPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockNormallyOpenBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The four extras are read once here; accountFamilyBean, electricBean and lockDetail are
        // later dereferenced without null checks, so the starting Intent must carry them.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetail = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.normally_open_mode));
    }

    @Override
    public void initStatusView() {
        // Retry repeats the same config request as loadData.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v ->
                    presenter.getPassageModeConfig(accountFamilyBean.getAppFamilyId(),
                            electricBean.getElectricId()));
        }
    }

    @Override
    public void initView() {
        // Registers for TTLockTimeSlotEvent delivery; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        bindSwitchListener();
        bindAddTimeSlotClick();
        setupSaveButton();
    }

    public final void bindSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user taps pass this check, so setChecked calls from getPassageModeConfig do not
            // run this listener's visibility and save-button logic.
            if (!buttonView.isPressed()) return;
            binding.layoutNormallyOpenTimePeriod.setVisibility(
                    binding.switchCompat.isChecked() ? View.VISIBLE : View.GONE);
            if (binding.switchCompat.isChecked()) {
                // Turning the switch on allows saving only once a slot exists; turning it off
                // always allows saving because clearing needs no slot.
                binding.btnSave.setEnabled(timeSlotEvent != null);
            } else {
                binding.btnSave.setEnabled(true);
            }
        });
    }

    public final void bindAddTimeSlotClick() {
        // throttleFirst drops further taps within one second, so a double tap opens the slot
        // picker only once.
        RxView.clicks(binding.imageAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(new Intent(this, TTLockSelectTimeSlotActivity.class)));
    }

    private void setupSaveButton() {
        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_save_this_setting));
                    // Confirming starts the chain: permissions, then ensureBluetoothEnabled, then
                    // applyPassageMode.
                    commonDialog.setConfirmListener(() -> requestLocationPermissions());
                    new XPopup.Builder(this).asCustom(commonDialog).show();
                });
    }

    @Override
    public void loadData() {
        presenter.getPassageModeConfig(accountFamilyBean.getAppFamilyId(),
                electricBean.getElectricId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from app settings re-requests permissions, which either continues the chain
        // or shows the settings dialog again.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            requestLocationPermissions();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // RESULT_CANCELED means the user declined to turn Bluetooth on, so nothing is sent to
            // the lock.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                applyPassageMode();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockTimeSlotEvent(TTLockTimeSlotEvent event) {
        // Stores the picked slot, which setLockPassageMode later reads, and enables saving.
        timeSlotEvent = event;
        binding.layoutTimeSlot.setVisibility(View.VISIBLE);
        binding.btnSave.setEnabled(true);

        if (event.isAllDay()) {
            binding.tvTime.setText(getString(R.string.all_day));
        } else {
            binding.tvTime.setText(String.format("%s-%s", event.getStartTime(), event.getEndTime()));
        }

        StringBuilder week = new StringBuilder();
        // Joins the day names with commas in the map's iteration order, e.g. {1:"Mon",3:"Wed"}
        // builds "Mon,Wed," and the trailing comma is then cut; the map must hold at least one
        // day, since an empty string would give substring an end of -1.
        for (Map.Entry<Integer, String> entry : event.getEffectiveDate().entrySet()) {
            week.append(entry.getValue()).append(",");
        }
        String weeks = week.toString();
        weeks = weeks.substring(0, weeks.length() - 1);
        binding.tvDate.setText(weeks);
    }

    @SuppressLint("MissingPermission")
    private void ensureBluetoothEnabled() {
        // getDefaultAdapter returns null when the device has no Bluetooth hardware.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!adapter.isEnabled()) {
            // The chain continues in onActivityResult under REQUEST_CODE_ENABLE_BLUETOOTH.
            startActivityForResult(new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_CODE_ENABLE_BLUETOOTH);
        } else {
            applyPassageMode();
        }
    }

    /**
     * Static entry used by PermissionCallback to reach the private Bluetooth check.
     */
    public static void startBluetoothCheck(TTLockNormallyOpenActivity activity) {
        activity.ensureBluetoothEnabled();
    }

    /**
     * Static accessor used inside the SetPassageModeCallback to read the current slot.
     */
    public static TTLockTimeSlotEvent getTimeSlot(TTLockNormallyOpenActivity activity) {
        return activity.timeSlotEvent;
    }

    private void requestLocationPermissions() {
        // Fine location is always requested; from Android 12 (API S) BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are added as well.
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new TTLockNormallyOpenActivity.PermissionCallback(this));
    }

    /**
     * Maps server day numbers 1 to 7 to localized Monday to Sunday, skipping other values, e.g.
     * [1,3] gives "Monday,Wednesday". A null array or bad element throws inside the try, so the
     * text built so far is kept and a null array yields an empty string.
     */
    public final String weekdaysToText(JSONArray weekdays) {
        StringBuilder week = new StringBuilder();
        try {
            for (int i = 0; i < weekdays.length(); i++) {
                switch (weekdays.getInt(i)) {
                    case 1:
                        week.append(getString(R.string.monday)).append(",");
                        break;
                    case 2:
                        week.append(getString(R.string.tuesday)).append(",");
                        break;
                    case 3:
                        week.append(getString(R.string.wednesday)).append(",");
                        break;
                    case 4:
                        week.append(getString(R.string.thursday)).append(",");
                        break;
                    case 5:
                        week.append(getString(R.string.friday)).append(",");
                        break;
                    case 6:
                        week.append(getString(R.string.saturday)).append(",");
                        break;
                    case 7:
                        week.append(getString(R.string.sunday)).append(",");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String weeks = week.toString();
        // The trailing comma is cut only when at least one day was added.
        return weeks.isEmpty() ? weeks : weeks.substring(0, weeks.length() - 1);
    }

    @Override
    public void getPassageModeConfig(int passageMode, int autoUnlock, JSONArray weekdays, int isAllDay, int startTime, int endTime) {
        // Per the contract, 1 means normally open on and 2 means off; any other value, such as the
        // 0 that optInt returns for a missing key, leaves the screen unchanged.
        if (passageMode == 1) {
            binding.switchCompat.setChecked(true);
            binding.layoutNormallyOpenTimePeriod.setVisibility(View.VISIBLE);
            binding.layoutTimeSlot.setVisibility(View.VISIBLE);
            if (isAllDay == 1) {
                binding.tvTime.setText(getString(R.string.all_day));
            } else {
                // Times are minutes since midnight, e.g. startTime 510 and endTime 1080 give
                // "08:30-18:00".
                binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d",
                        startTime / 60, startTime % 60, endTime / 60, endTime % 60));
            }
            binding.tvDate.setText(weekdaysToText(weekdays));
        } else if (passageMode == 2) {
            binding.switchCompat.setChecked(false);
            binding.layoutNormallyOpenTimePeriod.setVisibility(View.GONE);
            // With the mode off, saving is allowed at once; with it on, save is enabled only after
            // a slot is picked.
            binding.btnSave.setEnabled(true);
        }
    }

    @Override
    public void passageModeConfigSuccess(int passageMode) {
        // Stores the new mode on the cached lock detail and posts it on EventBus for
        // TTLockDetailBean subscribers before closing.
        lockDetail.setPassageMode(passageMode);
        EventBus.getDefault().post(lockDetail);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清空之前的记录
     */
    public final void clearLockPassageMode() {
        // This loading dialog is hidden by onFail, or by the presenter's endRequest after the
        // server call.
        showLoading(getString(R.string.setting_up));
        TTLockClient.getDefault().clearPassageMode(lockDetail.getLockData(), lockDetail.getLockMac(),
                new ClearPassageModeCallback() {
                    @Override
                    public void onClearPassageModeSuccess() {
                        // With the lock cleared, the server is told: deviceType 1, passageMode 2
                        // (off), autoUnlock 2, start and end 0, isAllDay 2 and no weekdays.
                        presenter.passageModeConfig(accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId(),
                                1, 2, 2,
                                0, 0, 2, null);
                    }

                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        showToastShort(getString(R.string.setting_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockNormallyOpenActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    /**
     * 应用常开模式
     */
    public final void applyPassageMode() {
        // The switch state picks between writing a schedule and clearing it.
        if (binding.switchCompat.isChecked()) {
            setLockPassageMode();
        } else {
            clearLockPassageMode();
        }
    }

    /**
     * 锁端：设置常开模式
     */
    public final void setLockPassageMode() {
        showLoading(getString(R.string.setting_up));
        final PassageModeConfig passageModeConfig = new PassageModeConfig();
        // Weekly mode repeats on the listed days; the keys of the effective date map become a JSON
        // array string, e.g. keys 1 and 5 give "[1,5]".
        passageModeConfig.setModeType(PassageModeType.Weekly);

        JSONArray weekdays = new JSONArray();
        for (Map.Entry<Integer, String> entry : timeSlotEvent.getEffectiveDate().entrySet()) {
            weekdays.put(entry.getKey());
        }
        passageModeConfig.setRepeatWeekOrDays(weekdays.toString());

        if (timeSlotEvent.isAllDay()) {
            // An all-day slot sends 0 for both start and end.
            passageModeConfig.setStartDate(0);
            passageModeConfig.setEndDate(0);
        } else {
            String startTime = timeSlotEvent.getStartTime();
            String[] startStr = startTime.split(":");
            // "HH:mm" becomes minutes since midnight, e.g. "08:30" gives 8 * 60 + 30 = 510, the
            // same unit getPassageModeConfig formats back.
            passageModeConfig.setStartDate(Integer.parseInt(startStr[0]) * 60 + Integer.parseInt(startStr[1]));

            String endTime = timeSlotEvent.getEndTime();
            String[] endStr = endTime.split(":");
            passageModeConfig.setEndDate(Integer.parseInt(endStr[0]) * 60 + Integer.parseInt(endStr[1]));
        }

        TTLockClient.getDefault().setPassageMode(passageModeConfig, lockDetail.getLockData(), lockDetail.getLockMac(),
                new SetPassageModeCallback() {
                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockNormallyOpenActivity.this, error.getIntErrorCode()));
                    }

                    @Override
                    public void onSetPassageModeSuccess() {
                        // The lock accepted the schedule, so the server gets passageMode 1,
                        // autoUnlock 1, the same minute values, isAllDay 1 or 2 and the same
                        // weekdays array sent to the lock.
                        presenter.passageModeConfig(accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId(),
                                1, 1, 1,
                                (int) passageModeConfig.getStartDate(), (int) passageModeConfig.getEndDate(),
                                getTimeSlot(TTLockNormallyOpenActivity.this).isAllDay() ? 1 : 2, weekdays);
                    }
                });
    }

    /**
     * Handles the XXPermissions result for one activity; onGranted continues the save chain and
     * onDenied sends the user to settings.
     */
    public static class PermissionCallback implements OnPermissionCallback {
        public final TTLockNormallyOpenActivity activity;

        public PermissionCallback(TTLockNormallyOpenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            // all is true only when every requested permission was granted; a partial grant stops
            // the chain with a toast.
            if (all) {
                TTLockNormallyOpenActivity.startBluetoothCheck(activity);
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            // The confirm button opens this app's details page in system settings, and the return
            // is handled under REQUEST_CODE_SETTINGS.
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.setTitle(activity.getString(R.string.reminder));
            commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
            commonDialog.setConfirmStr(activity.getString(R.string.set_up));
            commonDialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, TTLockNormallyOpenActivity.REQUEST_CODE_SETTINGS);
            });
            new XPopup.Builder(activity).asCustom(commonDialog).show();
        }
    }
}

/*
 * Collects a palm vein name and a start and end time, checks them, obtains location and Bluetooth
 * permissions and an enabled adapter, then asks for confirmation and launches
 * TTLockAddPalmVeinStepActivity with everything entered. getInstance packs four beans into the
 * arguments Bundle, initData unpacks them, and showConfirmDialog passes them on unchanged. The two
 * time TextViews act as shared state in "yyyy-MM-dd HH:mm" form: setDefaultTimes and the picker
 * listeners write them, the Next handler parses them, and the final intent sends their text.
 * Control runs Next → requestBlePermissions → LocationPermissionCallback → checkBluetooth →
 * showConfirmDialog, and onActivityResult resumes the chain after the settings screen or the
 * Bluetooth-enable prompt.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtLockAddPalmVeinByLimitedTimeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.step.TTLockAddPalmVeinStepActivity;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TTLockAddPalmVeinByLimitedTimeFragment extends BaseFragment {

    /**
     * Set in setLayoutView; the static listener classes reach it through their fragment reference,
     * so it must exist before any click or pick arrives.
     */
    public FragmentTtLockAddPalmVeinByLimitedTimeBinding binding;
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electric;
    public TTLockDetailBean ttLockDetail;

    /**
     * Sent as the "addType" extra in the intent built by showConfirmDialog.
     */
    public static final int LOCK_ADD_PALM_VEIN_LIMITED = 0x02;
    /**
     * Request codes checked in onActivityResult: the settings code re-runs the permission request,
     * and the Bluetooth code either shows a toast or moves on to confirmation.
     */
    public static final int REQUEST_PERMISSION_SETTINGS = 0x20;
    public static final int REQUEST_ENABLE_BLUETOOTH = 0x30;

    /**
     * The Bundle keys here must match those read in initData; all four beans travel as
     * Parcelables.
     */
    public static TTLockAddPalmVeinByLimitedTimeFragment getInstance(AccountFamilyBean accountFamily,
                                      RoomBean room, ElectricBean electric, TTLockDetailBean ttLockDetail) {
        TTLockAddPalmVeinByLimitedTimeFragment fragment = new TTLockAddPalmVeinByLimitedTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean",accountFamily);
        bundle.putParcelable("room_bean",room);
        bundle.putParcelable("electric_bean",electric);
        bundle.putParcelable("ttlock_detail_bean",ttLockDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtLockAddPalmVeinByLimitedTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // With no arguments, all four fields stay null and are later put into the step activity's
        // intent as null extras.
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountFamily = arguments.getParcelable("account_family_bean");
            room = arguments.getParcelable("room_bean");
            electric = arguments.getParcelable("electric_bean");
            ttLockDetail = arguments.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void initListener() {
        // 生效时间
        initTakeEffectTimeClick();
        // 失效时间
        initExpirationTimeClick();
        // 下一步
        initNextButtonClick();
    }

    @Override
    public void initView() {
        // Both times start at the same current minute, so pressing Next without editing them fails
        // the strict start-before-end check.
        setDefaultTimes();
    }

    @Override
    public void loadData() {

    }

    private void initTakeEffectTimeClick(){
        // throttleFirst ignores further taps for one second after a handled tap, so a quick double
        // tap opens only one picker.
        RxView.clicks(binding.layoutTakeEffectTime).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The picker is built on the context cast to Activity, so nothing happens
                    // while context is null.
                    if (context == null) return;
                    DatimePicker picker = new DatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.take_effect_time));
                    picker.setOnDatimePickedListener(
                            new TakeEffectTimePickedListener(TTLockAddPalmVeinByLimitedTimeFragment.this));
                    DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single),getString(R.string.second));
                    // The picker opens on a new DatimeEntity, not on the time already shown in
                    // tvTakeEffectTime.
                    DatimeEntity defaultValue = new DatimeEntity();
                    wheelLayout.setDefaultValue(defaultValue);
                    wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    picker.show();
                });
    }

    /**
     * Receives the picked values and writes them, formatted, into tvTakeEffectTime through the
     * held fragment reference.
     */
    private static class TakeEffectTimePickedListener implements OnDatimePickedListener {

        private final TTLockAddPalmVeinByLimitedTimeFragment fragment;

        public TakeEffectTimePickedListener(TTLockAddPalmVeinByLimitedTimeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is 1-based while Calendar months are 0-based; a picked month of 3
            // becomes index 2, March.
            calendar.set(year, month - 1, day, hour, minute, second);
            // Must match the pattern the Next handler parses with; seconds are dropped, so
            // 14:05:59 is shown as 14:05.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            fragment.binding.tvTakeEffectTime.setText(sdf.format(calendar.getTime()));
        }
    }

    private void initExpirationTimeClick(){
        // Same picker setup as the take-effect click, differing only in title and listener.
        RxView.clicks(binding.layoutExpirationTime).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (context == null) return;
                    DatimePicker picker = new DatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.expiration_time));
                    picker.setOnDatimePickedListener(
                            new ExpirationTimePickedListener(TTLockAddPalmVeinByLimitedTimeFragment.this));
                    DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single),getString(R.string.second));
                    DatimeEntity defaultValue = new DatimeEntity();
                    wheelLayout.setDefaultValue(defaultValue);
                    wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    picker.show();
                });
    }

    /**
     * Same month conversion and pattern as TakeEffectTimePickedListener, but writes
     * tvExpirationTime.
     */
    private static class ExpirationTimePickedListener implements OnDatimePickedListener {

        private final TTLockAddPalmVeinByLimitedTimeFragment fragment;

        public ExpirationTimePickedListener(TTLockAddPalmVeinByLimitedTimeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day, hour, minute, second);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            fragment.binding.tvExpirationTime.setText(sdf.format(calendar.getTime()));
        }
    }

    private void initNextButtonClick(){
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The name check comes first, so an empty name shows a toast and no date
                        // is parsed.
                        if (TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString())){
                            showToastShort(getString(R.string.palm_vein_name_cannot_be_empty));
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // Both texts come only from setDefaultTimes or the picker listeners,
                            // which use this same pattern, so parse gets text in the form it
                            // expects.
                            Date takeEffectTimeDate = sdf.parse(binding.tvTakeEffectTime.getText().toString());
                            Date expirationTimeDate = sdf.parse(binding.tvExpirationTime.getText().toString());
                            // Strict less-than: two times in the same minute count as invalid,
                            // because seconds were dropped when the text was formatted.
                            if (takeEffectTimeDate.getTime()<expirationTimeDate.getTime()){
                                if (context == null) return;
                                requestBlePermissions();
                            }else {
                                showToastShort(getString(R.string.invalid_later_than_effective));
                            }
                        }
                    }
                });
    }

    private void requestBlePermissions() {
        List<String> requestPermissions = new ArrayList<>();
        // Location is always requested; on Android 12 (API 31) and above, scan and connect are
        // added, so the list holds one or three entries.
        requestPermissions.add(Permission.ACCESS_FINE_LOCATION);
        // 安卓12以上 需要动态申请三个权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            requestPermissions.add(Permission.BLUETOOTH_SCAN);
            requestPermissions.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(requestPermissions)
                .request(new LocationPermissionCallback(this));
    }

    private static class LocationPermissionCallback implements OnPermissionCallback {

        private final TTLockAddPalmVeinByLimitedTimeFragment fragment;

        public LocationPermissionCallback(TTLockAddPalmVeinByLimitedTimeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            if (allGranted) {
                fragment.checkBluetooth();
            } else {
                fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            CommonDialog dialog = new CommonDialog(fragment.context);
            dialog.setTitle(fragment.getString(R.string.reminder));
            dialog.setContent(fragment.getString(R.string.door_lock_equipment_requires_location_permission));
            dialog.setConfirmStr(fragment.getString(R.string.set_up));
            dialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + fragment.context.getPackageName()));
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult with REQUEST_PERMISSION_SETTINGS.
                fragment.startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);
            });
            new XPopup.Builder(fragment.context)
                    .asCustom(dialog)
                    .show();
        }
    }


    /**
     * Called only from onGranted with allGranted true, after the Bluetooth permissions needed on
     * newer Android versions were granted.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth; the flow stops here with a
        // toast.
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!adapter.isEnabled()) {
            // Confirmation is deferred: the system enable prompt reports back through
            // onActivityResult with REQUEST_ENABLE_BLUETOOTH.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
            return;
        }
        showConfirmDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_SETTINGS) {
            // Returning from settings repeats the whole permission request, which again ends in
            // onGranted or onDenied, so the user can loop through settings until the permissions
            // are granted.
            requestBlePermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Any result other than RESULT_CANCELED goes straight to confirmation without checking
            // the adapter again.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }
            showConfirmDialog();
        }
    }

    /**
     * Last step before leaving this screen; nothing is launched unless the user presses the
     * dialog's confirm button.
     */
    private void showConfirmDialog(){
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_a_time_limited_palm_vein));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Extra keys reuse the Bundle key names; the name and both times are sent as raw
                // text, the times as "yyyy-MM-dd HH:mm" strings rather than Date values.
                Intent intent = new Intent(context,TTLockAddPalmVeinStepActivity.class);
                intent.putExtra("account_family_bean",accountFamily);
                intent.putExtra("room_bean",room);
                intent.putExtra("electric_bean",electric);
                intent.putExtra("ttlock_detail_bean",ttLockDetail);
                intent.putExtra("addType",LOCK_ADD_PALM_VEIN_LIMITED);
                intent.putExtra("palmVeinName",binding.editPleaseEnterName.getText().toString());
                intent.putExtra("startTime",binding.tvTakeEffectTime.getText().toString());
                intent.putExtra("endTime",binding.tvExpirationTime.getText().toString());
                context.startActivity(intent);
            }
        });
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }

    private void setDefaultTimes(){
        // A single Calendar instant is formatted twice, so both fields always start with identical
        // text.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String strTakeEffectTime = sdf.format(calendar.getTime());
        String strExpirationTime = sdf.format(calendar.getTime());
        binding.tvTakeEffectTime.setText(strTakeEffectTime);
        binding.tvExpirationTime.setText(strExpirationTime);
    }
}

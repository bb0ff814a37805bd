/*
 * Collects a card name and a minute-precision validity window for a time-limited lock card, then
 * takes the user through permissions and Bluetooth before opening the card-adding step screen. Two
 * wheel pickers write their choices into the shared binding through TakeEffectTimeListener and
 * ExpirationTimeListener, and the Next button checks those texts. Control runs from Next to
 * requestBluetoothPermissions, then PermissionResultCallback, then checkBluetoothEnabled. From
 * there it reaches showConfirmDialog either directly or through onActivityResult, and the dialog's
 * confirm button starts TTLockAddCardStepActivity. The four beans arrive as getInstance arguments
 * and are passed on unchanged as intent extras.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockAddCardByLimitedTimeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.step.TTLockAddCardStepActivity;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：时间限制
 */
public class TTLockAddCardByLimitedTimeFragment extends BaseFragment {


    /**
     * Public so that the picker listeners in this package can write the time texts; it is assigned
     * only in setLayoutView.
     */
    public FragmentTtlockAddCardByLimitedTimeBinding binding;


    /**
     * Filled from the fragment arguments in initData, they stay null when no arguments were set;
     * showConfirmDialog forwards them as they are.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;
    /**
     * Request codes that onActivityResult uses to tell a return from the app settings screen apart
     * from a return from the system Bluetooth-enable prompt.
     */
    public static final int REQUEST_APP_SETTINGS = 32;
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;
    /**
     * Sent as the addType extra to mark the card as the time-limited kind.
     */
    public static final int LOCK_ADD_CARD_LIMITED = 2;

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockAddCardByLimitedTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Packs the beans into the fragment's arguments; these keys must match the ones initData reads
     * back.
     */
    public static TTLockAddCardByLimitedTimeFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean,
                                                                 ElectricBean electricBean,
                                                                 TTLockDetailBean ttlockDetailBean) {
        TTLockAddCardByLimitedTimeFragment instance = new TTLockAddCardByLimitedTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable("account_family_bean", accountFamilyBean);
        args.putParcelable("room_bean", roomBean);
        args.putParcelable("electric_bean", electricBean);
        args.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            accountFamilyBean = args.getParcelable("account_family_bean");
            roomBean = args.getParcelable("room_bean");
            electricBean = args.getParcelable("electric_bean");
            ttlockDetailBean = args.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Fills both time texts so that the Next check has text to parse even when no picker is
        // used.
        setDefaultTimes();
    }

    @Override
    public void initListener() {
        // Only registers click handlers; no picker appears until its row is tapped.
        showTakeEffectTimePicker();
        showExpirationTimePicker();
        setupNextButtonListener();
    }

    /**
     * In the shown flow this is reached from PermissionResultCallback.onGranted once every
     * requested permission has been granted. A device without an adapter gets only a toast. A
     * switched-off adapter triggers the system enable prompt, whose outcome arrives in
     * onActivityResult. A switched-on adapter goes straight to the confirm dialog.
     */
    @SuppressLint("MissingPermission")
    void checkBluetoothEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Fine location is always requested. On API 31 (Android 12) and newer, the Bluetooth scan and
     * connect runtime permissions are added, so older devices are asked for one permission and
     * newer ones for three.
     */
    private void requestBluetoothPermissions() {
        List<String> ps = new ArrayList<>();
        ps.add("android.permission.ACCESS_FINE_LOCATION");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ps.add("android.permission.BLUETOOTH_SCAN");
            ps.add("android.permission.BLUETOOTH_CONNECT");
        }

        XXPermissions.with(this).permission(ps).request(new PermissionResultCallback(TTLockAddCardByLimitedTimeFragment.this));
    }

    private void setDefaultTimes() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Minutes are the finest unit kept here and in both listeners.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(calendar.getTime());
        // The end text equals the start text, both set to the current minute, so pressing Next
        // without picking an expiration time fails the start-before-end check.
        String endTime = sdf.format(calendar.getTime());

        binding.tvTakeEffectTime.setText(currentTime);
        binding.tvExpirationTime.setText(endTime);
    }

    /**
     * Nothing is sent to the step screen until the user confirms.
     */
    public final void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_a_time_limited_card));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                Intent intent = new Intent(context, TTLockAddCardStepActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", ttlockDetailBean);
                // The name and both times are read from the views at confirm time. The times
                // travel as their yyyy-MM-dd HH:mm display strings rather than as timestamps.
                intent.putExtra("addType", LOCK_ADD_CARD_LIMITED);
                intent.putExtra("cardName", binding.editPleaseEnterName.getText().toString());
                intent.putExtra("startTime", binding.tvTakeEffectTime.getText().toString());
                intent.putExtra("endTime", binding.tvExpirationTime.getText().toString());
                context.startActivity(intent);
            }
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    private void showTakeEffectTimePicker() {
        // throttleFirst passes the first tap and drops any further taps for one second, so a quick
        // double tap opens only one picker.
        RxView.clicks(binding.layoutTakeEffectTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (context == null) return;

            // The picker is built on the context cast to Activity, so the method returns early
            // when context is null, and a non-Activity context would fail this cast.
            DatimePicker picker = new DatimePicker((Activity) context);
            picker.setTitle(getString(R.string.take_effect_time));
            // The listener formats the picked value and writes it into tvTakeEffectTime through
            // the public binding.
            picker.setOnDatimePickedListener(new TakeEffectTimeListener(this));

            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(0);
            wheelLayout.setTimeMode(0);
            wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            wheelLayout.setDefaultValue(new DatimeEntity());
            // Sizes are given in sp and converted to pixels, with 16sp used for both normal and
            // selected text.
            wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));

            picker.show();
        });
    }


    /**
     * Mirrors showTakeEffectTimePicker except for the title and the listener, which here writes to
     * tvExpirationTime; any change to one picker's setup has to be made in both.
     */
    private void showExpirationTimePicker() {
        RxView.clicks(binding.layoutExpirationTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (context == null) return;

            DatimePicker picker = new DatimePicker((Activity) context);
            picker.setTitle(getString(R.string.expiration_time));
            picker.setOnDatimePickedListener(new ExpirationTimeListener(this));

            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(0);
            wheelLayout.setTimeMode(0);
            wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            wheelLayout.setDefaultValue(new DatimeEntity());
            wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            picker.show();
        });
    }

    private void setupNextButtonListener() {
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object v) throws Exception {
                // The checks run in order, and the first failure shows a toast and stops: first an
                // empty name, then a start that is not strictly before the end.
                String cardName = binding.editPleaseEnterName.getText().toString();
                if (TextUtils.isEmpty(cardName)) {
                    showToastShort(getString(R.string.card_name_cannot_be_empty));
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date startDate = sdf.parse(binding.tvTakeEffectTime.getText().toString());
                Date endDate = sdf.parse(binding.tvExpirationTime.getText().toString());
                // Both texts are parsed at minute precision, so equal minutes count as invalid. A
                // start of 10:15 with an end of 10:15 on the same day is rejected, while an end of
                // 10:16 passes.
                if (startDate.getTime() >= endDate.getTime()) {
                    showToastShort(getString(R.string.invalid_later_than_effective));
                    return;
                }
                if (context == null) return;
                // Permissions are requested only after both checks pass.
                requestBluetoothPermissions();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS) {
            // On return from the app settings screen the request is repeated whatever the result
            // code, so a permission switched on there is picked up.
            requestBluetoothPermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // RESULT_CANCELED means the user declined to turn Bluetooth on.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                // Any result other than RESULT_CANCELED, such as RESULT_OK, is taken to mean
                // Bluetooth is now on and moves on to the confirm dialog.
                showConfirmDialog();
            }
        }
    }


}

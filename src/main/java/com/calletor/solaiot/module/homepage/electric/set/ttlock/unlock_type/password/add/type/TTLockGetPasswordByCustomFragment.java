/*
 * Lets the user set a custom passcode on a Bluetooth door lock, either permanent or limited to a
 * validity window, and then saves it through the presenter. A tap on the get-password button
 * checks the window and the length, requests permissions, makes sure Bluetooth is on and asks for
 * confirmation. Only after that does it send the passcode to the lock SDK. The helper classes in
 * this package hold a fragment reference, so takeEffectTime, expirationTime, password,
 * passwordType and generatedPassword are state shared by the click handlers, the callbacks and the
 * final SDK call.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordByCustomBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.calletor.solaiot.widget.datepicker.MyDatimePicker;
import com.calletor.solaiot.widget.datepicker.MyDatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 部件名称 门锁密码添加模块--自定义密码方式模块
 */
public class TTLockGetPasswordByCustomFragment extends BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter> implements TTLockGetPasswordContract.View {
    /*权限请求码*/
    public static final int requestCodePermissionSettings = 0x20;
    /*蓝牙打开请求码*/
    public static final int requestCodeEnableBluetooth = 0x30;
    /*视图绑定*/
    public FragmentTtlockGetPasswordByCustomBinding binding;
    /*密码生效开始时间*/
    public String takeEffectTime;
    /*密码生效结束时间*/
    public String expirationTime;
    /*自定义密码*/
    public String password;
    /*密码类型(2:永久有效 3:限时有效)*/
    public int passwordType = 3;
    /*账户家庭详情实体类*/
    public AccountFamilyBean accountFamilyBean;
    /*房间详情实体类*/
    public RoomBean roomBean;
    /*电器详情实体类*/
    public ElectricBean electricBean;
    /*门锁详情实体类*/
    public TTLockDetailBean lockDetailBean;
    // 生成的密码
    public String generatedPassword;

    /**
     * Packs the four beans into the argument bundle under fixed keys, and initData reads them back
     * with the same keys, so a key renamed here must be renamed there too. Keeping them in
     * arguments keeps them available when the system recreates the fragment.
     */
    public static TTLockGetPasswordByCustomFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean lockDetailBean) {
        TTLockGetPasswordByCustomFragment fragment = new TTLockGetPasswordByCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", lockDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These static accessors let the callback and listener classes in this package read and write
     * the fragment's state.
     */
    public static AccountFamilyBean getAccountFamilyBean(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.accountFamilyBean;
    }

    public static FragmentTtlockGetPasswordByCustomBinding getBinding(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.binding;
    }

    public static ElectricBean getElectricBean(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.electricBean;
    }

    public static String getExpirationTime(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.expirationTime;
    }

    public static String getGeneratedPassword(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.generatedPassword;
    }

    public static int getPasswordType(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.passwordType;
    }

    public static String getTakeEffectTime(TTLockGetPasswordByCustomFragment fragment) {
        return fragment.takeEffectTime;
    }

    /**
     * CreatePasscodeCallback sets this before it calls the presenter; getRandomPwdSuccess shows
     * this stored value in the success panel.
     */
    public static void setGeneratedPassword(TTLockGetPasswordByCustomFragment fragment, String generatedPassword) {
        fragment.generatedPassword = generatedPassword;
    }

    /**
     * PermissionCallback enters here once every requested permission is granted; the method only
     * forwards to the private Bluetooth check.
     */
    public static void runBluetoothCheck(TTLockGetPasswordByCustomFragment fragment) {
        fragment.ensureBluetoothEnabled();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Arguments must come from getInstance: without them every bean stays null, yet
        // lockDetailBean is dereferenced when the passcode is sent.
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            lockDetailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    /**
     * Both labels start at the current hour with minutes zeroed, so 14:37 shows as 14:00. Start
     * and end are therefore equal until the user picks one, and an unchanged timed request fails
     * the start-before-end check.
     */
    @Override
    public void initView() {
        /*设置默认时间*/
        Calendar dateTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:00");
        takeEffectTime = formatter.format(dateTime.getTime());
        expirationTime = formatter.format(dateTime.getTime());
        binding.tvTakeEffectTime.setText(takeEffectTime);
        binding.tvExpirationTime.setText(expirationTime);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        /*密码永久有效监听*/
        setupPermanentSwitch();
        /*选择开始时间事件*/
        setupTakeEffectTimePicker();
        /*选择结束时间事件*/
        setupExpirationTimePicker();
        /*获取密码*/
        setupGetPasswordButton();
        /*拷贝密码*/
        setupCopyButton();
        /*重置视图*/
        bindOperationReset();
    }

    public final void setupPermanentSwitch() {
        binding.switchCompatPermanent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // passwordType becomes 2 for permanent and 3 for timed, and the time rows are hidden
            // for permanent. The isPressed guard skips changes not made by a touch, so setting the
            // switch from code leaves the type and the rows as they were.
            if (!buttonView.isPressed()) {
                return;
            }
            passwordType = isChecked ? 2 : 3;
            binding.layoutTakeEffectTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.layoutExpirationTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    private void setupTakeEffectTimePicker() {
        // throttleFirst drops repeated taps within one second, so one tap burst opens a single
        // picker. The cast needs context to be an Activity.
        RxView.clicks(binding.layoutTakeEffectTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (context == null) {
                        return;
                    }
                    MyDatimePicker picker = new MyDatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.take_effect_time));
                    // The listener only updates the label; takeEffectTime itself is refreshed from
                    // the label when the get-password button is tapped.
                    picker.setOnDatimePickedListener(new TakeEffectTimePickerListener(this));
                    MyDatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    // Each time the picker opens, its default is a new DatimeEntity, not the time
                    // currently shown in the label.
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    picker.show();
                });
    }

    private void setupExpirationTimePicker() {
        // Uses the same picker setup as the start time, but the result goes to the expiration
        // label.
        RxView.clicks(binding.layoutExpirationTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (context == null) {
                        return;
                    }
                    MyDatimePicker picker = new MyDatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.expiration_time));
                    picker.setOnDatimePickedListener(new ExpirationTimePickerListener(this));
                    MyDatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    picker.show();
                });
    }

    public final void setupGetPasswordButton() {
        RxView.clicks(binding.btnGetPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    /*如果密码不是永久有效*/
                    if (!binding.switchCompatPermanent.isChecked()) {
                        /*创建取出时间格式化对象*/
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        /*取出时间并转换为日期*/
                        takeEffectTime = binding.tvTakeEffectTime.getText().toString();
                        // The local Date shadows the field of the same name, so
                        // this.takeEffectTime is needed to reach the stored string.
                        Date takeEffectTime = dateFormat.parse(this.takeEffectTime);
                        expirationTime = binding.tvExpirationTime.getText().toString();
                        Date expirationTime = dateFormat.parse(this.expirationTime);
                        if (takeEffectTime.getTime() >= expirationTime.getTime()) {
                            showToastShort(getString(R.string.invalid_later_than_effective));
                            return;
                        }
                    }
                    /*取出密码*/
                    password = binding.editPassword.getText().toString();
                    // Accepts 6 to 9 characters inclusive: 12345 (5) and 1234567890 (10) are
                    // rejected, while 123456 (6) and 123456789 (9) pass.
                    if (TextUtils.isEmpty(password) || 6 > password.length() || password.length() > 9) {
                        showToastShort(getString(R.string.the_password_length_is_incorrect));
                        return;
                    }
                    // Passing the checks only starts the permission step; the passcode is sent
                    // later, from the confirm dialog.
                    requestLocationPermissions();
                });
    }

    private void setupCopyButton() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (getActivity() != null) {
                        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text shown in the success panel, which getRandomPwdSuccess
                        // filled in.
                        ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText().toString());
                        manager.setPrimaryClip(clipData);
                        showToastShort(getString(R.string.copy_successful));
                    }
                });
    }

    private void bindOperationReset() {
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Brings back the input form. The input fields are not cleared, so the next
                    // request reuses their values unless the user edits them.
                    binding.layoutOperation.setVisibility(View.VISIBLE);
                    binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);
                });
    }

    private void requestLocationPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        // From Android 12 (API level S), Bluetooth scanning and connecting are runtime
        // permissions, so they are added only there; older versions ask for location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // The result arrives in PermissionCallback, which continues to the Bluetooth check or to
        // the settings dialog.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void ensureBluetoothEnabled() {
        // A null adapter means the device has no Bluetooth, and the flow ends with a toast.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        /*设备不支持蓝牙*/
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        /*开启蓝牙*/
        if (!bluetoothAdapter.isEnabled()) {
            // The system's answer comes back in onActivityResult under requestCodeEnableBluetooth,
            // which opens the confirm dialog unless it was cancelled.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCodeEnableBluetooth);
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Last step before the lock is contacted. On confirm it shows loading, parses the stored
     * window strings and sends the passcode with the lock's data and MAC, and
     * CreatePasscodeCallback handles the result.
     */
    public final void showConfirmDialog() {
        if (getActivity() != null) {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.confirm_to_obtain_custom_password));
            dialog.setConfirmListener(() -> {
                showLoading(getString(R.string.getting_in));
                try {
                    // The pattern's 00 is literal, so it parses the hour-only strings the labels
                    // hold.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
                    Date takeEffectTime = dateFormat.parse(this.takeEffectTime);
                    Date expirationTime = dateFormat.parse(this.expirationTime);
                    // For a permanent password the end time is sent as 0 while the start is still
                    // sent; a timed one sends both as millisecond timestamps. With the switch on,
                    // takeEffectTime keeps its initView value or the value from an earlier timed
                    // tap, because the click handler refreshes it only for timed passwords.
                    TTLockClient.getDefault().createCustomPasscode(password, takeEffectTime.getTime(), binding.switchCompatPermanent.isChecked() ? 0 : expirationTime.getTime(), lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new CreatePasscodeCallback(this));
                } catch (ParseException e) {
                    // On a parse failure only the stack trace is printed, and no request reaches
                    // the lock.
                    e.printStackTrace();
                }
            });
            new XPopup.Builder(getActivity()).asCustom(dialog).show();
        }
    }

    @Override
    public View setLayoutView() {
        // Every other method reaches the views through this binding field.
        binding = FragmentTtlockGetPasswordByCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockGetPasswordContract.View createView() {
        return this;
    }

    @Override
    public TTLockGetPasswordContract.Presenter createPresenter() {
        return new TTLockGetPasswordPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodePermissionSettings) {
            // Returning from the settings page asks for the permissions again, whatever the result
            // code, since the user may have changed them there.
            requestLocationPermissions();
        } else if (requestCode == requestCodeEnableBluetooth) {
            // Only an explicit cancel stops the flow; any other result goes on to confirmation.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                showConfirmDialog();
            }
        }
    }

    @Override
    public void getRandomPwdSuccess(String pwd) {
        // Swaps the input form for the success panel, shows the stored generatedPassword, and
        // posts a TTLockGetPasswordEvent on the default EventBus for any subscribers.
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(generatedPassword);
        EventBus.getDefault().post(new TTLockGetPasswordEvent());
    }
}

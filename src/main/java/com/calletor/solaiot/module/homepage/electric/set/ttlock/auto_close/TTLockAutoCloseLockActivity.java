/*
 * Lets the user switch a door lock's automatic closing on or off and choose a delay, then writes
 * the choice to the lock over Bluetooth and afterwards to the server. The save action in the
 * toolbar stays hidden until the user changes something, and pressing it runs a chain: permission
 * request, Bluetooth check, confirmation dialog, the TTLock SDK call, and finally the presenter's
 * server request. Permission and picker results come back through two helper listener classes that
 * reach into this activity's public fields. On server success the updated lock detail is posted on
 * EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDelayTimeBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAutoCloseLockBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.SetAutoLockingPeriodCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 门锁自动关锁
 */
public class TTLockAutoCloseLockActivity extends BaseMvpActivity<TTLockAutoCloseLockContract.View,
        TTLockAutoCloseLockContract.Presenter> implements TTLockAutoCloseLockContract.View {

    /**
     * Separate request codes let onActivityResult tell a return from the app settings page apart
     * from the Bluetooth enable prompt.
     */
    public static final int REQUEST_APP_SETTINGS = 0x20;
    public static final int REQUEST_ENABLE_BLUETOOTH = 0x30;

    public ActivityTtlockAutoCloseLockBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Read from the launching intent; lockDetail supplies the lockData and MAC the SDK needs and
     * the current auto-lock time, where -1 means off.
     */
    public TTLockDetailBean lockDetail;

    //延迟时间
    public List<TTLockDelayTimeBean> delayTimes;

    @Override
    public TTLockAutoCloseLockContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockAutoCloseLockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(){
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetail = intent.getParcelableExtra("ttlock_detail_bean");

        // The fixed delay choices in seconds; index 0 (5 s) is the default filled in when the
        // switch is turned on with no delay shown.
        delayTimes = new ArrayList<>();
        delayTimes.add(new TTLockDelayTimeBean(5));
        delayTimes.add(new TTLockDelayTimeBean(10));
        delayTimes.add(new TTLockDelayTimeBean(15));
        delayTimes.add(new TTLockDelayTimeBean(30));
        delayTimes.add(new TTLockDelayTimeBean(60));
    }

    @Override
    public void initListener() {
        bindSwitchListener();
        bindDelayTimeClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.automatic_close_lock));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        // Hidden at start so the save action only appears after the switch or the picker changes
        // the setting.
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.title.toolbarSubtitle.setOnClickListener(v -> {
            requestPermissions();
        });
    }

    @Override
    public void initView() {
        updateViews();
    }

    @Override
    public void loadData() {

    }

    private void requestPermissions() {
        // 构造权限列表
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // From Android 12 (API 31) Bluetooth scanning and connecting are runtime permissions, so
        // they are requested alongside fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 安卓12及以上需要额外的蓝牙权限
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        // 使用XXPermissions申请权限
        XXPermissions.with(this)
                .permission(permissions)
                .request(new LocationPermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        // If Bluetooth is off the system prompt is shown and submission resumes in
        // onActivityResult; if it is on, the setting is submitted at once.
        if (!bluetoothAdapter.isEnabled()) {
            // 请求打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            submitSetting();
        }
    }

    // 供权限回调调用蓝牙检查
    public static void startBluetoothCheck(TTLockAutoCloseLockActivity activity) {
        activity.checkBluetoothEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS) {
            // Coming back from settings re-runs the permission request regardless of the result
            // code, so the permissions are checked again.
            requestPermissions();
        }else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // For the Bluetooth prompt, only an explicit cancel stops the flow; any other result
            // code submits.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                submitSetting();
            }
        }
    }

    public final void bindSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out changes made in code, such as setChecked in updateViews, so
            // only a user's tap shows the save action and toggles the delay row.
            if (buttonView.isPressed()) {
                binding.title.toolbarSubtitle.setVisibility(View.VISIBLE);
                binding.layoutDelayTime.setVisibility(binding.switchCompat.isChecked() ? View.VISIBLE : View.GONE);
                // Fills in the first delay when the switch is turned on with an empty label, so
                // the confirmation step has a number to parse.
                if (binding.switchCompat.isChecked() && TextUtils.isEmpty(binding.tvDelayTime.getText().toString())) {
                    binding.tvDelayTime.setText(String.format("%ss", delayTimes.get(0).getSecond()));
                }
            }
        });
    }

    public final void bindDelayTimeClick() {
        binding.layoutDelayTime.setOnClickListener(v -> {
            MyOptionPicker picker = new MyOptionPicker(TTLockAutoCloseLockActivity.this);
            picker.setTitle(getString(R.string.delay_time));
            picker.setData(delayTimes);
            picker.setOnOptionPickedListener(new DelayTimeOptionListener(TTLockAutoCloseLockActivity.this));
            picker.show();
        });
    }

    public final void submitSetting() {
        // An unchecked switch means turning auto-close off, which is confirmed as normally open
        // mode; a checked one confirms the shown delay.
        if (!binding.switchCompat.isChecked()) {
            //未开启关锁定时，关闭按钮时显示普通开门弹框
            showNormalOpenDialog();
        } else {
            //开启关锁定时，选择关锁时间
            if(binding.switchCompat.isChecked()){
                showLockTimeDialog();
            }
        }
    }

    /**
     * 未开启自动关锁，普通开门
     */
    public final void showNormalOpenDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.close_the_lock_to_normally_open_mode));
        dialog.setConfirmListener(() -> {
            // The 0 sent here is later stored as -1 by setAutoLockTimeSuccess, the value
            // updateViews reads as off.
            setAutomaticLockingPeriod(0);
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * 锁门时间选择（取消或确认）
     */
    public final void showLockTimeDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_set_the_locking_time));
        // Reads the delay back from the label: "30s" splits on "s" into "30", which parses to 30
        // seconds.
        dialog.setConfirmListener(() -> setAutomaticLockingPeriod(Integer.parseInt(binding.tvDelayTime.getText().toString().split("s")[0])));
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    public final void setAutomaticLockingPeriod(int time) {
        showLoading(getString(R.string.setting_up));
        // 时间为0时为普通开门模式
        TTLockClient.getDefault().setAutomaticLockingPeriod(time, lockDetail.getLockData(), lockDetail.getLockMac(), new SetAutoLockingPeriodCallback() {
            @Override
            public void onSetAutoLockingPeriodSuccess() {
                presenter.setAutoLockTime(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, time);
            }

            @Override
            public void onFail(LockError error) {
                // On failure the loading indicator is hidden here, because the presenter, which
                // hides it once its request ends, is never reached.
                hideLoading();
                showToastShort(getString(R.string.setting_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockAutoCloseLockActivity.this, error.getIntErrorCode()));
            }
        });
    }

    @Override
    public void setAutoLockTimeSuccess(int time) {
        // Stores 0 or below as -1, the marker updateViews treats as disabled, e.g. 0 becomes -1
        // while 15 stays 15.
        if (time <= 0) {
            //未开启自动关锁
            lockDetail.setAutoLockTime(-1);
        } else {
            lockDetail.setAutoLockTime(time);
        }
        // Posts the same modified detail object so subscribers elsewhere see the new auto-lock
        // time.
        EventBus.getDefault().post(lockDetail);
    }

    public final void updateViews() {
        // Any value other than -1 counts as enabled and is shown as seconds, e.g. 60 shows "60s"
        // with the delay row visible.
        if (lockDetail.getAutoLockTime() == -1) {
            //-1表示未开启自动关锁功能
            binding.switchCompat.setChecked(false);
            binding.layoutDelayTime.setVisibility(View.GONE);
        } else {
            binding.switchCompat.setChecked(true);
            binding.tvDelayTime.setText(String.format(Locale.getDefault(), "%ds", lockDetail.getAutoLockTime()));
            binding.layoutDelayTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TTLockAutoCloseLockContract.Presenter createPresenter() {
        return new TTLockAutoCloseLockPresenter();
    }

}

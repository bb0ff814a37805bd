/*
 * Shows and edits the settings of one Bluetooth door lock. The four beans arrive as intent extras,
 * refreshViews draws the rows from the lock detail bean, and most rows open a sub-screen that
 * receives the same beans. Each of the two switches writes to the lock over Bluetooth. A press
 * stores pendingOperation and then runs a chain: permission request, Bluetooth check, an optional
 * enable request, and only at its end setRemoteUnlock or setAntiPryingAlarm. A successful write
 * updates the detail bean, posts it on EventBus (this screen also receives it and redraws), and
 * reports the change through the presenter; deleting resets the lock first and only then asks the
 * presenter to delete the record.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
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
import com.calletor.solaiot.bean.ttlock.TTLockRelationGatewayBean;
import com.calletor.solaiot.databinding.ActivityTtlockSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.DeleteTTLockEvent;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockTransferActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close.TTLockAutoCloseLockActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.date.TTLockDateActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.direction.TTLockOpenDoorDirectionActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.gateway.TTLockRelationGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.info.TTLockInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open.TTLockNormallyOpenActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.notice.TTLockNoticeActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.sound.TTLockSoundActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.upgrade.TTLockUpgradeActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi.TTLockNetworkInfoActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.SetLockConfigCallback;
import com.ttlock.bl.sdk.callback.SetRemoteUnlockSwitchCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.TTLockConfigType;

import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：门锁设置界面
 */

public class TTLockSetActivity extends BaseMvpActivity<TTLockSetContract.View, TTLockSetContract.Presenter> implements TTLockSetContract.View {

    /**
     * binding
     */
    private ActivityTtlockSetBinding binding;
    /**
     * 住宅bean
     */
    private AccountFamilyBean accountFamilyBean;
    /**
     * 房间bean
     */
    private RoomBean roomBean;
    /**
     * 设备bean
     */
    private ElectricBean electricBean;
    /**
     * 门锁详情
     */
    private TTLockDetailBean lockDetailBean;
    /**
     * Request code for the system Bluetooth enable prompt. onActivityResult matches on it to
     * resume the pending switch write.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 0x30;
    /**
     * Value of pendingOperation that makes the Bluetooth chain end in setRemoteUnlock.
     */
    private static final int OPERATION_REMOTE_UNLOCK = 0x10;
    /**
     * Value of pendingOperation that makes the Bluetooth chain end in setAntiPryingAlarm. It is
     * compared only with pendingOperation, never with request codes.
     */
    private static final int OPERATION_ANTI_PRYING = 0x20;
    /**
     * Request code for the app details settings page. On return, onActivityResult asks for the
     * permissions again.
     */
    private static final int REQUEST_APP_SETTINGS = 0x20;
    /**
     * Holds the operation to run once permissions are granted and Bluetooth is on. It is 0 until
     * a switch is pressed and again once revertPendingSwitch runs, and 0 matches no case, so
     * nothing runs.
     */
    private int pendingOperation;
    /**
     * Gateways linked to this lock, filled by listByLockSuccess. It stays null until loadData's
     * request succeeds, and while it is null or empty the gateway row does nothing.
     */
    private ArrayList<TTLockRelationGatewayBean> relationGatewayList;


    @Override
    public View setLayoutView() {
        // Keeps the inflated binding in a field so every other method can reach the views. The
        // base class is expected to call this before initView and initListener use binding.
        return (binding = ActivityTtlockSetBinding.inflate(getLayoutInflater())).getRoot();
    }

    /**
     * Starts this screen with the four beans under the same keys that initData reads back. The
     * keys must match on both sides, or the fields stay null.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        Intent intent = new Intent(context, TTLockSetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", ttLockDetailBean);
        context.startActivity(intent);
    }

    @Override
    public TTLockSetContract.View createView() {
        return this;
    }

    @Override
    public TTLockSetContract.Presenter createPresenter() {
        return new TTLockSetPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These fields must be non-null before refreshViews and the click handlers run, because
        // both use them without null checks.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Registers for the ElectricBean and TTLockDetailBean events below. onDestroy unregisters,
        // so the two calls stay paired.
        EventBus.getDefault().register(this);
        refreshViews();
    }

    private void refreshViews() {
        // The feature value is a hex string read as one big number, and single bits decide which
        // rows show. For example, "10" hex is 16, which sets only bit 4, so both the network row
        // (bit 56) and the direction row (bit 36) stay hidden.
        BigInteger featureBigInteger = new BigInteger(lockDetailBean.getFeatureValue(), 16);
        binding.layoutNetworkSetUp.setVisibility(featureBigInteger.testBit(56) ? View.VISIBLE : View.GONE);
        binding.layoutDoorOpenDirection.setVisibility(featureBigInteger.testBit(36) ? View.VISIBLE : View.GONE);

        // 1 means on and 2 means off. Any other value leaves the switch as it is. setChecked here
        // is not a press, so the switch listener does not write to the lock.
        if (lockDetailBean.getRemoteEnable() == 1) {
            binding.switchCompatRemoteUnlock.setChecked(true);
        } else if (lockDetailBean.getRemoteEnable() == 2) {
            binding.switchCompatRemoteUnlock.setChecked(false);
        }

        // -1 shows the closed text. Any other value is shown in seconds, so 15 becomes "15s".
        if (lockDetailBean.getAutoLockTime() == -1) {
            binding.tvAutomaticCloseLock.setText(getString(R.string.closed));
        } else {
            binding.tvAutomaticCloseLock.setText(String.format(Locale.getDefault(), "%ds", lockDetailBean.getAutoLockTime()));
        }

        if (lockDetailBean.getPassageMode() == 1) {
            binding.tvNormallyOpenMode.setText(getString(R.string.opened));
        } else if (lockDetailBean.getPassageMode() == 2) {
            binding.tvNormallyOpenMode.setText(getString(R.string.closed));
        }

        // Only when sound is on (1) does the volume matter: levels 1 to 5 each get their own text,
        // and any other level shows just the opened text. A sound value of 2 shows closed, and
        // other values leave the row untouched.
        if (lockDetailBean.getLockSound() == 1) {
            switch (lockDetailBean.getSoundVolume()) {
                case 1:
                    binding.tvLockSound.setText(getString(R.string.lock_volume_1));
                    break;
                case 2:
                    binding.tvLockSound.setText(getString(R.string.lock_volume_2));
                    break;
                case 3:
                    binding.tvLockSound.setText(getString(R.string.lock_volume_3));
                    break;
                case 4:
                    binding.tvLockSound.setText(getString(R.string.lock_volume_4));
                    break;
                case 5:
                    binding.tvLockSound.setText(getString(R.string.lock_volume_5));
                    break;
                // Sound is on, but the volume falls outside 1 to 5.
                default:
                    binding.tvLockSound.setText(getString(R.string.opened));
                    break;
            }
        } else if (lockDetailBean.getLockSound() == 2) {
            binding.tvLockSound.setText(getString(R.string.closed));
        }

        if (lockDetailBean.getTamperAlert() == 1) {
            binding.switchCompatAntiPryingAlarm.setChecked(true);
        } else if (lockDetailBean.getTamperAlert() == 2) {
            binding.switchCompatAntiPryingAlarm.setChecked(false);
        }

        // 1 shows left and 2 shows right. Other values leave the text unchanged.
        if (lockDetailBean.getOpenDirection() == 1) {
            binding.tvDoorOpenDirection.setText(getString(R.string.turn_left));
        } else if (lockDetailBean.getOpenDirection() == 2) {
            binding.tvDoorOpenDirection.setText(getString(R.string.turn_right));
        }
    }

    @Override
    public void initListener() {
        // Each helper binds one row or switch. Their order does not matter, since none depends on
        // another.
        initInfoClick();
        initTransferClick();
        initNetworkClick();
        initNoticeClick();
        initGatewayClick();
        initRemoteUnlockListener();
        initAutoCloseClick();
        initNormallyOpenClick();
        initLockSoundClick();
        initAntiPryingListener();
        initDoorDirectionClick();
        initLockTimeClick();
        initUpgradeClick();
        initDeleteClick();
    }

    @Override
    public void loadData() {
        // Fetches the gateways linked to this lock. The answer arrives in listByLockSuccess, which
        // shows the gateway row.
        presenter.listByLock(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    //region OnClick
    private void initInfoClick() {
        // throttleFirst lets only the first tap in each one-second window through, so fast double
        // taps do not open the screen twice. The other rows use the same pattern.
        RxView.clicks(binding.layoutInfo).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, TTLockInfoActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * Deleting runs in two steps: the lock is reset over Bluetooth, and only after that succeeds
     * is the server record deleted through the presenter.
     */
    private void initDeleteClick() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(TTLockSetActivity.this);
                        // The reset and delete start only when the user confirms in the dialog.
                        deleteDialog.setConfirmListener(() -> {
                            showLoading(getString(R.string.deleting_in_progress));
                            // Resets the physical lock using its stored lock data and MAC address.
                            // The server record is left alone if this fails.
                            TTLockClient.getDefault().resetLock(lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new ResetLockCallback() {
                                @Override
                                public void onFail(LockError error) {
                                    // The SDK error code is turned into readable text. The loading
                                    // view is hidden so the user can try again.
                                    showFailedToast(TTLockErrorUtils.errorCodeToDesc(TTLockSetActivity.this, error.getIntErrorCode()));
                                    hideLoading();
                                }

                                @Override
                                public void onResetLockSuccess() {
                                    // The reset succeeded, so now the record is removed;
                                    // deleteLockSuccess finishes the flow.
                                    presenter.deleteLock(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId());
                                }
                            });
                        });
                        // Shows the confirm dialog built above as a custom popup.
                        new XPopup.Builder(TTLockSetActivity.this)
                                .asCustom(deleteDialog)
                                .show();
                    }
                });
    }

    /**
     * Opens the auto-lock sub-screen with the current beans. A change made there comes back as a
     * posted TTLockDetailBean and redraws this screen.
     */
    private void initAutoCloseClick() {
        RxView.clicks(binding.layoutAutomaticCloseLock).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockSetActivity.this, TTLockAutoCloseLockActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * Opens the open-direction screen. Its row shows only when feature bit 36 is set.
     */
    private void initDoorDirectionClick() {
        RxView.clicks(binding.layoutDoorOpenDirection).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockSetActivity.this, TTLockOpenDoorDirectionActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * Opens the lock time screen with the current beans.
     */
    private void initLockTimeClick() {
        RxView.clicks(binding.layoutLockTime).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockSetActivity.this, TTLockDateActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * Opens the sound and volume screen with the current beans.
     */
    private void initLockSoundClick() {
        RxView.clicks(binding.layoutLockSound).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockSetActivity.this, TTLockSoundActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * Opens the normally-open mode screen with the current beans.
     */
    private void initNormallyOpenClick() {
        RxView.clicks(binding.layoutNormallyOpenMode).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockSetActivity.this, TTLockNormallyOpenActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    private void initTransferClick() {
        // Passes the four current beans through the transfer screen's own launcher.
        RxView.clicks(binding.layoutTransferLock).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> TTLockTransferActivity.openActivity(this, accountFamilyBean, roomBean, electricBean, lockDetailBean));
    }

    private void initUpgradeClick() {
        RxView.clicks(binding.layoutLockUpgrade).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Opens the firmware upgrade screen with the current beans.
                    Intent intent = new Intent(this, TTLockUpgradeActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }


    /**
     * Opens the network screen. Its row shows only when feature bit 56 is set.
     */
    private void initNetworkClick() {
        RxView.clicks(binding.layoutNetworkSetUp).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, TTLockNetworkInfoActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    private void initNoticeClick() {
        RxView.clicks(binding.layoutMessageNotification).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(TTLockSetActivity.this, TTLockNoticeActivity.class);
                        // Copies every extra from the intent that opened this screen. The notice
                        // screen therefore gets the beans as they were at launch, not the current
                        // fields that events may have replaced.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    private void initGatewayClick() {
        RxView.clicks(binding.layoutGateway).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A tap does nothing until the gateway list has loaded with at least one entry.
            if (relationGatewayList != null && !relationGatewayList.isEmpty()) {
                Intent intent = new Intent(TTLockSetActivity.this, TTLockRelationGatewayActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetailBean);
                // The list goes along so the gateway screen does not need to fetch it again.
                intent.putParcelableArrayListExtra("ttLockRelationGatewayBeanList", relationGatewayList);
                startActivity(intent);
            }
        });
    }

    private void initRemoteUnlockListener() {
        binding.switchCompatRemoteUnlock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //是否触发事件
            if (!buttonView.isPressed()) return;
            // The switch already shows the new state here. The write reads isChecked later, so
            // pendingOperation only records which switch to write.
            pendingOperation = OPERATION_REMOTE_UNLOCK;
            requestBluetoothPermissions();
        });
    }

    /**
     * Sends the remote unlock state shown on the switch to the lock over Bluetooth. Call it only
     * after permissions and Bluetooth are ready.
     */
    private void setRemoteUnlock() {
        showLoading(getString(R.string.setting_up));
        TTLockClient.getDefault().setRemoteUnlockSwitchState(binding.switchCompatRemoteUnlock.isChecked(), lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new SetRemoteUnlockSwitchCallback() {
            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The write failed, so the switch flips back to its earlier state. This is not a
                // press, so no new write starts.
                binding.switchCompatRemoteUnlock.setChecked(!binding.switchCompatRemoteUnlock.isChecked());
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockSetActivity.this, error.getIntErrorCode()));
            }

            @Override
            public void onSetRemoteUnlockSwitchSuccess(String lockData) {
                hideLoading();
                showToastShort(getString(R.string.setting_successful));
                // The lock returns new lock data after the change. Later SDK calls need it, so it
                // replaces the stored copy.
                lockDetailBean.setLockData(lockData);
                lockDetailBean.setRemoteEnable(binding.switchCompatRemoteUnlock.isChecked() ? 1 : 2);
                // Posting the bean also reaches this screen's own ttLockDetailBean handler, since
                // the lock id matches, and that handler redraws the rows.
                EventBus.getDefault().post(lockDetailBean);
                // Two server updates follow: one stores the new lock data, the other stores the
                // key's remote unlock state, again with 1 for on and 2 for off.
                presenter.updateLockData(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), lockData);
                presenter.updateKey(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), lockDetailBean.getKeyName(), lockDetailBean.getKeyId(), binding.switchCompatRemoteUnlock.isChecked() ? 1 : 2);
            }
        });
    }

    /**
     * Works like the remote unlock switch: only real presses start the permission and Bluetooth
     * chain.
     */
    private void initAntiPryingListener() {
        binding.switchCompatAntiPryingAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //是否触发事件
            if (!buttonView.isPressed()) return;
            pendingOperation = OPERATION_ANTI_PRYING;
            requestBluetoothPermissions();
        });
    }

    private void setAntiPryingAlarm() {
        showLoading(getString(R.string.setting_up));
        // Writes the tamper alert setting to the lock from the switch state. This SDK call takes
        // lock data but no MAC address.
        TTLockClient.getDefault().setLockConfig(TTLockConfigType.TAMPER_ALERT, binding.switchCompatAntiPryingAlarm.isChecked(), lockDetailBean.getLockData(), new SetLockConfigCallback() {
            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The write failed, so the switch flips back. The toast joins the failure text and
                // the SDK error text with a comma.
                binding.switchCompatAntiPryingAlarm.setChecked(!binding.switchCompatAntiPryingAlarm.isChecked());
                showToastShort(getString(R.string.setting_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockSetActivity.this, error.getIntErrorCode()));
            }

            @Override
            public void onSetLockConfigSuccess(TTLockConfigType configType) {
                hideLoading();
                showToastShort(getString(R.string.setting_successful));
                // 1 means on and 2 means off, the same encoding refreshViews reads.
                lockDetailBean.setTamperAlert(binding.switchCompatAntiPryingAlarm.isChecked() ? 1 : 2);
                EventBus.getDefault().post(lockDetailBean);
                // Reports the new tamper alert value to the server. The 1 and 3 are passed as
                // given.
                presenter.updateSetting(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, 3, binding.switchCompatAntiPryingAlarm.isChecked() ? 1 : 2);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothState() {
        // Reached only after every permission is granted. A null adapter means the device has no
        // Bluetooth, and the pending operation stays stored.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        // When Bluetooth is off, the system prompt opens, and onActivityResult resumes the write.
        // When it is on, the write runs at once.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            // A pendingOperation of 0 matches no case, so nothing is written.
            switch (pendingOperation) {
                case OPERATION_REMOTE_UNLOCK:
                    setRemoteUnlock();
                    break;
                case OPERATION_ANTI_PRYING:
                    setAntiPryingAlarm();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings page, the request runs again. Granted permissions lead on to
        // the Bluetooth check, while denied ones show the guide dialog again.
        if (requestCode == REQUEST_APP_SETTINGS) {
            requestBluetoothPermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Any result other than cancel counts as Bluetooth turned on, and the stored operation
            // runs.
            if (resultCode != RESULT_CANCELED) {
                switch (pendingOperation) {
                    case OPERATION_REMOTE_UNLOCK:
                        setRemoteUnlock();
                        break;
                    case OPERATION_ANTI_PRYING:
                        setAntiPryingAlarm();
                        break;
                }
            } else {
                // The user refused to turn on Bluetooth, so the pressed switch is put back and the
                // operation dropped.
                revertPendingSwitch();
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            }
        }
    }

    /**
     * Puts the switch of the pending operation back to its state before the press and drops the
     * operation, so a later return from the settings page does not write the reverted state. This
     * does not trigger another write, since the change is not a press.
     */
    private void revertPendingSwitch() {
        // Flips the switch once more because the press already flipped it. For example, a switch
        // pressed from off to on goes back to off.
        if (pendingOperation == OPERATION_REMOTE_UNLOCK) {
            binding.switchCompatRemoteUnlock.setChecked(!binding.switchCompatRemoteUnlock.isChecked());
        } else if (pendingOperation == OPERATION_ANTI_PRYING) {
            binding.switchCompatAntiPryingAlarm.setChecked(!binding.switchCompatAntiPryingAlarm.isChecked());
        }
        pendingOperation = 0;
    }

    private void requestBluetoothPermissions() {
        // Fine location is always requested. From Android 12 (API 31, S) on, Bluetooth scan and
        // connect permissions are added as well.
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }

        // The result arrives asynchronously in one of the two callbacks below.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Bluetooth is checked only when every listed permission was granted. A
                        // partial grant undoes the pressed switch.
                        if (allGranted) {
                            checkBluetoothState();
                        } else {
                            revertPendingSwitch();
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        //引导用户到应用设置页开启权限
                        CommonDialog dialog = new CommonDialog(TTLockSetActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.door_lock_equipment_requires_location_permission));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        // Opens this app's system settings page. The result code
                        // REQUEST_APP_SETTINGS makes onActivityResult retry the request on return.
                        dialog.setConfirmListener(() -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_APP_SETTINGS);
                        });
                        new XPopup.Builder(TTLockSetActivity.this)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }
    //endregion


    @Override
    public void listByLockSuccess(List<TTLockRelationGatewayBean> ttLockRelationGatewayBeanList) {
        // Keeps the list for the gateway row's click. The row becomes visible even when the list
        // is empty, and then a tap does nothing.
        relationGatewayList = (ArrayList<TTLockRelationGatewayBean>) ttLockRelationGatewayBeanList;
        binding.layoutGateway.setVisibility(View.VISIBLE);
    }


    @Override
    public void deleteLockSuccess() {
        // Posts the deleted device so other screens that listen can drop it, then closes this
        // screen.
        DeleteTTLockEvent deleteTTLockEvent = new DeleteTTLockEvent();
        deleteTTLockEvent.setElectricBean(electricBean);
        EventBus.getDefault().post(deleteTTLockEvent);
        finish();
    }

    //region Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Takes the new ElectricBean only when its app electric id matches this one, so events
        // about other devices are ignored.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockDetailBean(TTLockDetailBean lockDetailBean) {
        // Accepts only updates for the same lock id. That includes the bean this screen posts
        // itself after a write, and the sub-screens' changes.
        if (this.lockDetailBean.getLockId() == lockDetailBean.getLockId()) {
            this.lockDetailBean = lockDetailBean;
            // Redraws every row from the new bean. Switch changes made here are not presses, so
            // they start no writes.
            refreshViews();
        }
    }
    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a closed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one TTLock Bluetooth door lock: it loads the lock's details through the presenter, shows
 * the battery level and the management entries the lock supports, and drives lock, unlock and
 * lock-time reads through TTLockClient. Every Bluetooth action follows one path. A click records
 * pendingAction (and unlockRequested), then requestLockPermissions asks for permissions, and
 * TTLockPermissionCallback calls back into checkBluetoothAndLock. If Bluetooth is off,
 * onActivityResult resumes the same action after the enable prompt. EventBus events keep the
 * title, time and detail in step with other screens, and TTLockService is stopped while this
 * screen is alive and started again when it is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.DeleteTTLockEvent;
import com.calletor.solaiot.event.ttlock.TTLockTimeEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.TTLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.log.TTLockLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.TTLockCardActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.TTLockFaceActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.TTLockFingerprintActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.TTLockPalmVeinActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.TTLockPasswordActivity;
import com.calletor.solaiot.service.TTLockService;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetLockTimeCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TTLock门锁主页面
 */
public class TTLockActivity extends BaseMvpActivity<TTLockContract.View, TTLockContract.Presenter> implements TTLockContract.View {

    /**
     * Values stored in pendingAction. The field's default of 0 matches neither, so no Bluetooth
     * action runs until a click or a dialog confirmation sets one.
     */
    public static final int ACTION_LOCK = 1;
    public static final int ACTION_GET_TIME = 2;
    /**
     * Request codes told apart in onActivityResult: one for the system Bluetooth-enable prompt,
     * one for coming back from this app's settings page after a permission was denied.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;
    public static final int REQUEST_PERMISSION_SETTINGS = 32;

    public ActivityTtlockBinding binding;

    //传入的家庭、房间、电器对象
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    //电锁详情对象
    public TTLockDetailBean lockDetail;

    /**
     * Endless rotation shown on imageLockOut while a lock command is in flight; built once in
     * initView and reused by every controlLock2 call.
     */
    public Animation mAnimation;
    /**
     * lockBusy is true from the moment controlLock2 sends a command until either SDK callback
     * fires, and it blocks a second lock command in the meantime. syncTimeEnabled lets
     * syncLockTime run after a successful lock operation; it is cleared when a sync starts and set
     * back only when a sync fails.
     */
    public boolean lockBusy = false;
    public boolean syncTimeEnabled = true;

    //蓝牙权限申请回调后暂存动作
    public int pendingAction;
    /**
     * True for a tap (unlock), false for a long press (lock). It is read when the pending
     * ACTION_LOCK finally runs, which may be after a permission or Bluetooth-enable round trip.
     */
    public boolean unlockRequested;


    /**
     * Static entry point so TTLockPermissionCallback, a separate class, can reach the private
     * checkBluetoothAndLock once all permissions are granted.
     */
    public static void callCheckBluetoothAndLock(TTLockActivity activity) {
        activity.checkBluetoothAndLock();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initStatusBar() {
        //动态修改状态栏
        ImmersionBar.with(this)
                //fitsSystemWindows为true表示不从状态栏下面开始绘制
                .fitsSystemWindows(true)
                //设置状态栏颜色
                .statusBarColor(R.color.color_f3f5f7)
                //状态栏字体和图标颜色 true表示深色字体
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // Reads electricBean, so initData must have run before this.
        binding.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below only receive
        // events between the two.
        EventBus.getDefault().register(this);
        //停止TTLock服务
        TTLockService.getInstance().stopService();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes spins the image about
        // its own centre. A repeat count of -1 is Animation.INFINITE, and 1500 ms per turn with a
        // linear interpolator gives an even spin until clearAnimation is called.
        mAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        mAnimation.setFillAfter(true);
        mAnimation.setRepeatCount(-1);
        mAnimation.setDuration(1500);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initStatusView() {
        // Retry sends the same detail request as loadData and shows the loading view first, so the
        // result replaces it.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.getLockDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), MyApplication.getInstance().getTtLockToken());
                }
            });
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the ones set by the screen that opens this one; the same keys are
        // reused when opening the management pages below.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        //下拉刷新
        setupRefreshListener();
        //用户操作日志
        clickLogListener();
        //设置页
        setupSettingListener();
        //监听开锁
        setupLockClickListener();
        //监听关锁
        setupLongClickLockListener();
        //远程开锁
        setupRemoteUnlockListener();
        //密码管理
        setupPasswordListener();
        //卡管理
        setupCardListener();
        //指纹管理
        setupFingerprintListener();
        //面部管理
        setupFaceListener();
        //获取电锁时间
        setupLockTimeListeners();
        //掌静脉管理
        setupPalmVeinListener();
    }

    @Override
    public void loadData() {
        // The detail arrives through getLockDetailSuccess, and getLockDetailFinish ends any
        // pull-to-refresh animation.
        showLoadingView();
        presenter.getLockDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), MyApplication.getInstance().getTtLockToken());
    }

    /**
     * 修改电锁名字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        // Only a rename of this screen's appliance is applied; renames of other appliances are
        // ignored.
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            electricBean = bean;
            binding.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * 显示TTLock时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockTimeEvent(TTLockTimeEvent event) {
        // Matches the event's lock id against electricId, so time reports for other locks are
        // ignored. The event time is passed to Date as milliseconds, and the fetch icon is hidden
        // once a time is known.
        if (electricBean.getElectricId().equals(event.getLockId())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(event.getTime());
            binding.tvLockTime.setText(format.format(date));
            binding.imageGetLockTime.setVisibility(View.GONE);
        }
    }

    /**
     * 电锁详情更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockDetailBean(TTLockDetailBean bean) {
        // Re-renders only when the posted detail is for the lock already shown on this screen.
        if (lockDetail.getLockId() == bean.getLockId()) {
            getLockDetailSuccess(bean);
        }
    }

    /**
     * 删除TTLock
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTTLockEvent(DeleteTTLockEvent event) {
        // Closes this screen when the appliance it shows has been deleted elsewhere.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen hands the lock back to TTLockService, which initView stopped; the
        // service starts again only if its permission check passes.
        EventBus.getDefault().unregister(this);
        //Activity销毁，开启TTLock服务
        if (TTLockService.getInstance().checkPermission(this)) {
            TTLockService.getInstance().startService(accountFamilyBean.getAppFamilyId());
        }
    }

    @Override
    public TTLockContract.Presenter createPresenter() {
        return new TTLockPresenter();
    }

    @Override
    public TTLockContract.View createView() {
        return this;
    }

    @Override
    public void getLockDetailSuccess(TTLockDetailBean ttLockDetailBean) {
        // Stored before any view work, so every click handler that checks lockDetail sees the new
        // object.
        this.lockDetail = ttLockDetailBean;
        binding.layoutLockTitle.setVisibility(View.VISIBLE);

        //电量为负时显示未知
        int quantity = lockDetail.getElectricQuantity();
        // A negative quantity means the level is unknown. For example, 73 gives a 73% bar with the
        // text "73%", while -1 fills the bar to 100 and shows the unknown string.
        if (quantity >= 0) {
            binding.pbVoltage.setProgress(quantity);
            binding.tvDoorLockVoltage.setText(String.format(Locale.getDefault(), "%d%%", quantity));
        } else {
            binding.pbVoltage.setProgress(100);
            binding.tvDoorLockVoltage.setText(getText(R.string.unknown));
        }

        //功能可见性
        BigInteger featureValue = new BigInteger(lockDetail.getFeatureValue(), 16);
        binding.layoutPassword.setVisibility(featureValue.testBit(0) ? View.VISIBLE : View.GONE);
        binding.layoutCard.setVisibility(featureValue.testBit(1) ? View.VISIBLE : View.GONE);
        binding.layoutFingerprint.setVisibility(featureValue.testBit(2) ? View.VISIBLE : View.GONE);
        binding.layoutFace.setVisibility(featureValue.testBit(53) ? View.VISIBLE : View.GONE);
        binding.layoutPalmVein.setVisibility(featureValue.testBit(70) ? View.VISIBLE : View.GONE);
        //远程开锁
        if (lockDetail.getRemoteEnable() == 1) {
            binding.layoutRemoteUnlock.setVisibility(View.VISIBLE);
        } else if (lockDetail.getRemoteEnable() == 2) {
            binding.layoutRemoteUnlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLockDetailFinish() {
        //停止刷新
        binding.refresh.finishRefresh();
    }


    /**
     * 下拉刷新
     */
    public final void setupRefreshListener() {
        // Same request as loadData but without the loading view; getLockDetailFinish stops the
        // pull-to-refresh spinner.
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.getLockDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), MyApplication.getInstance().getTtLockToken()));
    }


    /**
     * 记录
     */
    private void clickLogListener() {
        // throttleFirst keeps only the first click in each one-second window, so a fast double tap
        // opens one page; every listener here uses the same guard.
        RxView.clicks(binding.toolbarLog).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The log and settings pages need the loaded detail, so these handlers refuse until
            // getLockDetailSuccess has run.
            if (lockDetail == null) {
                showToastShort(getString(R.string.lock_object_not_obtained));
                return;
            }

            TTLockLogActivity.openActivity(TTLockActivity.this, accountFamilyBean, roomBean, electricBean, lockDetail);
        });
    }

    /**
     * 设置
     */
    private void setupSettingListener() {
        RxView.clicks(binding.toolbarSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (lockDetail == null) {
                showToastShort(getString(R.string.lock_object_not_obtained));
                return;
            }

            TTLockSetActivity.openActivity(this, accountFamilyBean, roomBean, electricBean, lockDetail);
        });
    }

    /**
     * 开锁
     */
    public final void setupLockClickListener() {
        RxView.clicks(binding.layoutLock).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Records what to do before asking for permissions. The permission callback, and
            // possibly the Bluetooth-enable result, run later and read these fields to decide the
            // action.
            pendingAction = ACTION_LOCK;
            unlockRequested = true;
            requestLockPermissions();
        });
    }

    /**
     * 关锁
     */
    public final void setupLongClickLockListener() {
        // A long press on the same view sends the lock command instead of unlock.
        RxView.longClicks(binding.layoutLock).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            pendingAction = ACTION_LOCK;
            unlockRequested = false;
            requestLockPermissions();
        });
    }

    /**
     * 远程开锁
     */
    public final void setupRemoteUnlockListener() {
        RxView.clicks(binding.layoutRemoteUnlock).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Remote unlock goes through the presenter after confirmation, with no permission
                // or Bluetooth step.
                showRemoteUnlockDialog();
            }
        });
    }

    /**
     * 密码管理
     */
    public final void setupPasswordListener() {
        RxView.clicks(binding.layoutPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each management page receives the same three beans plus the lock detail, under
                // the keys initData reads.
                Intent intent = new Intent(TTLockActivity.this, TTLockPasswordActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetail);
                TTLockActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 卡管理
     */
    public final void setupCardListener() {
        RxView.clicks(binding.layoutCard).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(TTLockActivity.this, TTLockCardActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetail);
                TTLockActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 指纹管理
     */
    public final void setupFingerprintListener() {
        RxView.clicks(binding.layoutFingerprint).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(TTLockActivity.this, TTLockFingerprintActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetail);
                TTLockActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 面部管理
     */
    public final void setupFaceListener() {
        RxView.clicks(binding.layoutFace).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(TTLockActivity.this, TTLockFaceActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetail);
                TTLockActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 获取电锁时间
     */
    public final void setupLockTimeListeners() {
        // The fetch icon and the time text both open the same confirmation dialog.
        RxView.clicks(binding.imageGetLockTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showGetLockTimeDialog();
        });
        RxView.clicks(binding.tvLockTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showGetLockTimeDialog();
        });
    }

    /**
     * 掌静脉管理
     */
    public final void setupPalmVeinListener() {
        RxView.clicks(binding.layoutPalmVein).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(TTLockActivity.this, TTLockPalmVeinActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetail);
                TTLockActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 获取电锁时间
     */
    private void showGetLockTimeDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_when_to_obtain_the_lock));
        // Confirming only records ACTION_GET_TIME and starts the permission path; the read itself
        // happens in getLockTime2.
        dialog.setConfirmListener(() -> onGetTimeConfirmed());
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 远程开锁确认框
     */
    public final void showRemoteUnlockDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_unlock_remotely));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Sent through the presenter with the family and lock ids; no Bluetooth connection
                // is opened here.
                presenter.remoteUnlock(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }

    private void requestLockPermissions() {
        List<String> permissions = new ArrayList<>();
        // Fine location is requested on every Android version. From Android 12 (API S), the
        // Bluetooth scan and connect runtime permissions are added as well.
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // The result goes to TTLockPermissionCallback. If everything is granted it continues to
        // checkBluetoothAndLock; a denial offers to open the app settings page.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new TTLockPermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothAndLock() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, so the pending action is dropped.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // Asks the user to turn Bluetooth on. pendingAction is kept, and onActivityResult
            // resumes it under REQUEST_ENABLE_BLUETOOTH.
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BLUETOOTH);
            return;
        }
        if (pendingAction == ACTION_LOCK) {
            // A tap while an earlier command is still running only shows a toast, so two commands
            // never overlap on the lock.
            if (lockBusy) {
                showToastShort(getString(R.string.operating_lock));
            } else {
                controlLock2(unlockRequested);
            }
        } else if (pendingAction == ACTION_GET_TIME) {
            getLockTime2();
        }
    }

    /**
     * 开锁/关锁，成功后同步一次电锁时间
     */
    public final void controlLock2(boolean unlock) {
        if (lockDetail == null) {
            showToastShort(getString(R.string.lock_object_not_obtained));
            return;
        }
        // Set before the SDK call and cleared in both callbacks; the spinner shown next is
        // likewise removed in both.
        lockBusy = true;
        showToastShort(getString(unlock ? R.string.unlock_the_door_ing : R.string.close_and_lock_ing));
        binding.imageLockOut.setVisibility(View.VISIBLE);
        binding.imageLockOut.startAnimation(mAnimation);
        // The operation code is chosen by the unlock flag, and the lock is addressed by the
        // lockData and MAC from the loaded detail.
        TTLockClient.getDefault().controlLock(unlock ? 3 : 6, lockDetail.getLockData(), lockDetail.getLockMac(), new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockResult) {
                lockBusy = false;
                showSuccessToast(getString(unlock ? R.string.unlocked_successfully : R.string.lock_successfully_closed));
                binding.imageLockOut.setVisibility(View.GONE);
                binding.imageLockOut.clearAnimation();
                // A time sync follows a successful operation only while syncTimeEnabled holds;
                // syncLockTime explains when it is turned back on.
                if (syncTimeEnabled) {
                    syncLockTime();
                }
            }

            @Override
            public void onFail(LockError lockError) {
                lockBusy = false;
                showFailedToast(TTLockErrorUtils.errorCodeToDesc(TTLockActivity.this, lockError.getIntErrorCode()));
                binding.imageLockOut.setVisibility(View.GONE);
                binding.imageLockOut.clearAnimation();
            }
        });
    }

    /**
     * 获取电锁时间
     */
    public final void getLockTime2() {
        if (lockDetail == null) {
            showToastShort(getString(R.string.lock_object_not_obtained));
            return;
        }
        // The loading dialog is hidden in both callbacks.
        showLoading(getString(R.string.getting_in));
        TTLockClient.getDefault().getLockTime(lockDetail.getLockData(), lockDetail.getLockMac(), new GetLockTimeCallback() {
            @Override
            public void onFail(LockError lockError) {
                hideLoading();
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockActivity.this, lockError.getIntErrorCode()));
            }

            @Override
            public void onGetLockTimeSuccess(long lockTimestamp) {
                hideLoading();
                showToastShort(getString(R.string.successfully_obtained));
                // Formatted to the minute; the lock's timestamp is passed to Date as milliseconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(lockTimestamp);
                binding.tvLockTime.setText(format.format(date));
                binding.imageGetLockTime.setVisibility(View.GONE);
            }
        });
    }

    public final void onGetTimeConfirmed() {
        // Uses the same permission and Bluetooth path as lock actions and takes the
        // ACTION_GET_TIME branch at the end.
        pendingAction = ACTION_GET_TIME;
        requestLockPermissions();
    }

    public final void syncLockTime() {
        // Cleared before the call, so a second successful lock during an in-flight sync does not
        // start another. Only onFail sets it back, so after one successful sync, later lock
        // operations on this screen skip it.
        syncTimeEnabled = false;
        // Captured once, so the time shown on success is exactly the value written to the lock.
        long currentTime = System.currentTimeMillis();
        TTLockClient.getDefault().setLockTime(currentTime, lockDetail.getLockData(), lockDetail.getLockMac(), new SetLockTimeCallback() {
            @Override
            public void onFail(LockError lockError) {
                syncTimeEnabled = true;
            }

            @Override
            public void onSetTimeSuccess() {
                // Shown with seconds, unlike the minute precision used when a time is read back.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(currentTime);
                binding.tvLockTime.setText(format.format(date));
                binding.imageGetLockTime.setVisibility(View.GONE);
                syncTimeEnabled = false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from app settings runs the permission request again, which proceeds only if
        // the user granted the permissions there.
        if (requestCode == REQUEST_PERMISSION_SETTINGS) {
            requestLockPermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // A declined Bluetooth prompt drops the pending action. Otherwise the action resumes
            // with the same busy check as checkBluetoothAndLock, without checking the adapter
            // again.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else if (pendingAction == ACTION_LOCK) {
                if (lockBusy) {
                    showToastShort(getString(R.string.operating_lock));
                } else {
                    controlLock2(unlockRequested);
                }
            } else if (pendingAction == ACTION_GET_TIME) {
                getLockTime2();
            }
        }
    }
}

/*
 * Shows a lock's basic details and lets the user rename the lock, refresh its battery level or
 * change its admin passcode. Renaming goes straight to the presenter. The other two actions share
 * one gated path: the click stores pendingAction, then location permission (plus Bluetooth
 * permissions on Android 12+) is requested, Bluetooth is switched on if needed, and
 * executePendingAction dispatches on the stored value. Battery and passcode first talk to the lock
 * over Bluetooth through TTLockClient and report to the server only if that succeeds. Each
 * presenter success updates the bean and its text view, then posts the bean on EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.info;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anet.channel.util.StringUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockInfoBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetBatteryLevelCallback;
import com.ttlock.bl.sdk.callback.ModifyAdminPasscodeCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 门锁信息
 */
public class TTLockInfoActivity extends BaseMvpActivity<TTLockInfoContract.View, TTLockInfoContract.Presenter> implements TTLockInfoContract.View {

  public ActivityTtlockInfoBinding binding;
  public AccountFamilyBean accountFamilyBean;
  public RoomBean roomBean;
  public ElectricBean electricBean;
  public TTLockDetailBean lockDetailBean;
  
  // 应用设置页面请求码
  public static final int REQUEST_CODE_APP_SETTINGS = 32;
  
  // 蓝牙请求码常量
  public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;
  
  // 操作类型常量
  public static final int TYPE_ELECTRICITY_LEVEL = 1;
  public static final int TYPE_ADMIN_PASSWORD = 2;
  /**
   * A click sets this before the permission and Bluetooth steps, which may pass through other
   * screens, and executePendingAction reads it once those steps succeed. Its initial value 0
   * matches no case, so nothing runs for it.
   */
  public int pendingAction; // 1-电量更新，2-管理员密码

  @Override
  public TTLockInfoContract.View createView() {
    return this;
  }
  
  @Override
  public TTLockInfoContract.Presenter createPresenter() {
    return new TTLockInfoPresenter();
  }

  @Override
  public View setLayoutView() {
    binding = ActivityTtlockInfoBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    accountFamilyBean = intent.getParcelableExtra("account_family_bean");
    roomBean = intent.getParcelableExtra("room_bean");
    electricBean = intent.getParcelableExtra("electric_bean");
    lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    binding.title.toolbarTitle.setText(getString(R.string.basic_info));
  }

  @Override
  public void initView() {
    binding.tvName.setText(electricBean.getElectricName());
    binding.tvLockNumber.setText(lockDetailBean.getLockName());
    // For example, a lock id of 1234 shows as the MAC followed by " / 1234".
    binding.tvMacAndId.setText(String.format(Locale.getDefault(), "%s / %d", lockDetailBean.getLockMac(), lockDetailBean.getLockId()));
    // The %% prints a literal percent sign, so a quantity of 85 is shown as "85%".
    binding.tvElectricityLevel.setText(String.format(Locale.getDefault(), "%d%%", lockDetailBean.getElectricQuantity()));
    // Validity is a fixed string here and is not taken from lockDetailBean.
    binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
    binding.tvAdminPassword.setText(lockDetailBean.getNoKeyPwd());
    binding.tvBelongingParty.setText(hidePhoneByRegular(lockDetailBean.getPhone()));
  }

  @Override
  public void initListener() {
    bindModifyNameClick();
    bindElectricityLevelClick();
    bindAdminPasswordClick();
  }

  @Override
  public void loadData() {

  }

  //===============================================点击事件处理方法区域===============================================
  /**
   * 绑定修改名称点击事件
   */
  private void bindModifyNameClick() {
    // throttleFirst passes the first click and drops further clicks for one second, so a quick
    // double tap opens only one dialog.
    RxView.clicks(binding.layoutModifyName)
          .throttleFirst(1L, TimeUnit.SECONDS)
          .subscribe(unit -> {
            CommonEditDialog commonEditDialog = new CommonEditDialog(TTLockInfoActivity.this);
            commonEditDialog.setTitle(getString(R.string.modify_name));
            commonEditDialog.setEditContent(electricBean.getElectricName());
            // The entered text is sent as it is. The presenter shows loading itself for this
            // request and, on success, calls modifyLockSuccess with this same text.
            commonEditDialog.setConfirmListener(content -> {
              // 调用接口
              presenter.modifyLock(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(),content);
            });
            // autoOpenSoftInput raises the keyboard as soon as the edit dialog opens.
            new XPopup.Builder(TTLockInfoActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
          });
  }

  /**
   * 绑定电量等级点击事件
   */
  public final void bindElectricityLevelClick() {
    RxView.clicks(binding.layoutElectricityLevel)
          .throttleFirst(1L, TimeUnit.SECONDS)
          .subscribe(unit -> {
            // The action must be stored before the request because the permission result comes
            // back later through callbacks that do not carry it.
            pendingAction = TYPE_ELECTRICITY_LEVEL;
            requestLockPermissions();
          });
  }

  /**
   * 绑定管理员密码点击事件
   */
  public final void bindAdminPasswordClick() {
    RxView.clicks(binding.layoutAdminPassword)
          .throttleFirst(1L, TimeUnit.SECONDS)
          .subscribe(unit -> {
            pendingAction = TYPE_ADMIN_PASSWORD;
            requestLockPermissions();
          });
  }
  //===============================================点击事件处理方法区域===============================================

  //===============================================权限及流程控制方法区域===============================================
  /**
   * 请求门锁操作所需的权限（位置信息和蓝牙权限）
   */
  private void requestLockPermissions() {
    List<String> permissionList = new ArrayList<>();
    
    // 添加位置信息权限
    permissionList.add(Permission.ACCESS_FINE_LOCATION);
    
    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (API 31).
    // Below that, location alone is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Android 12及以上添加蓝牙扫描和连接权限
      permissionList.add(Permission.BLUETOOTH_SCAN);
      permissionList.add(Permission.BLUETOOTH_CONNECT);
    }
    
    //申请权限
    XXPermissions.with(this).permission(permissionList).request(new PermissionResultCallback(this));
  }
  
  /**
   * 检查蓝牙状态并继续待处理的操作
   */
  @SuppressLint("MissingPermission")
  private void checkBluetoothAndProceed() {
    // 判断设备是否含有蓝牙功能
    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // getDefaultAdapter returns null on hardware without Bluetooth. The pending action is then
    // dropped after the toast.
    if (mBluetoothAdapter == null) {
      showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
      return;
    }
    
    // 如果没有打开蓝牙，则发起请求打开蓝牙
    if (!mBluetoothAdapter.isEnabled()) {
      // The system enable prompt answers through onActivityResult with
      // REQUEST_CODE_ENABLE_BLUETOOTH, where the pending action resumes unless the user cancelled.
      Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH);
    } else {
      executePendingAction();
    }
  }
  
  /**
   * 执行待处理的操作
   */
  private void executePendingAction() {
    // Any value other than the two type constants, including the initial 0, falls through with no
    // action.
    switch (pendingAction) {
      case TYPE_ELECTRICITY_LEVEL:
        // 电量等级 - 确认后更新电量
        confirmBatteryLevelUpdate();
        break;
      case TYPE_ADMIN_PASSWORD:
        // 管理员密码 - 弹出输入框
        showChangeAdminPasswordDialog();
        break;
    }
  }
  
  /**
   * 显示修改管理员密码对话框
   */
  public final void showChangeAdminPasswordDialog() {
    CommonEditDialog commonEditDialog = new CommonEditDialog(TTLockInfoActivity.this);
    commonEditDialog.setTitle(getString(R.string.change_administrator_password));
    commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
      @Override
      public void confirm(String content) {
        // isMatch requires the whole input to match. So 123456 and 12345678 pass, while 12345,
        // 123456789 or any input with a non-digit are rejected before the lock is touched.
        if(RegexUtils.isMatch("[0-9]{6,8}",content)){
          // This loading indicator spans both the Bluetooth write and the server call. It is
          // hidden either in onFail below or by the presenter's endRequest after changeAdminPwd.
          showLoading(getString(R.string.modify_ing));
          // The passcode is changed on the lock first, using its stored lockData and MAC. The
          // server is told only after the lock accepts it.
          TTLockClient.getDefault().modifyAdminPasscode(content, lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new ModifyAdminPasscodeCallback() {
            @Override
            public void onModifyAdminPasscodeSuccess(String s) {
              // 提交修改
              presenter.changeAdminPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 1, content);
            }

            @Override
            public void onFail(LockError lockError) {
              hideLoading();
              // The SDK's integer error code is turned into readable text and appended to the
              // failure message.
              showToastShort(getString(R.string.modification_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockInfoActivity.this, lockError.getIntErrorCode()));
            }
          });
        } else {
          showToastShort(getString(R.string.the_administrator_password_can_only_be_6_8_digits));
        }
      }
    });
    new XPopup.Builder(TTLockInfoActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
  }
  
  /**
   * 确认电量更新
   */
  public final void confirmBatteryLevelUpdate() {
    CommonDialog commonDialog = new CommonDialog(this);
    commonDialog.setTitle(getString(R.string.reminder));
    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_update_the_battery_level));
    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
      @Override
      public void confirmDialog() {
        // As with the passcode, this loading covers the lock read and the server update. It is
        // hidden here on failure or by the presenter's endRequest otherwise.
        showLoading(getString(R.string.updated));
        TTLockClient.getDefault().getBatteryLevel(lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new GetBatteryLevelCallback() {
          @Override
          public void onGetBatteryLevelSuccess(int i) {
            // Sends the level read from the lock, for example 85, to the server.
            // updateElectricQuantitySuccess later shows it as "85%".
            presenter.updateElectricQuantity(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), i);
          }

          @Override
          public void onFail(LockError lockError) {
            hideLoading();
            showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockInfoActivity.this, lockError.getIntErrorCode()));
          }
        });
      }
    });
    new XPopup.Builder(TTLockInfoActivity.this).asCustom(commonDialog).show();
  }
  
  /**
   * 自定义权限回调类
   */
  public static class PermissionResultCallback implements OnPermissionCallback {
    
    /**
     * The activity that started the request, used to continue its flow from the permission
     * callbacks.
     */
    private final TTLockInfoActivity activity;
    
    public PermissionResultCallback(TTLockInfoActivity activity) {
      this.activity = activity;
    }
    
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
      // all is false when only some of the requested permissions were granted. The flow then stops
      // with a toast, and the user must click again to retry.
      if (all) {
        // 所有权限都已获取，检查蓝牙
        activity.checkBluetoothAndProceed();
      } else {
        // 部分权限未获取
        activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
      }
    }
    
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
      // On denial, a dialog offers the app details settings page. Coming back from that page leads
      // onActivityResult to request the permissions again, so the check repeats.
      CommonDialog commonDialog = new CommonDialog(activity);
      commonDialog.setTitle(activity.getString(R.string.reminder));
      commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
      commonDialog.setConfirmStr(activity.getString(R.string.set_up));
      commonDialog.setConfirmListener(() -> {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the settings page open on this app's
        // own details.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
      });
      new XPopup.Builder(activity).asCustom(commonDialog).show();
    }
  }
  //===============================================权限及流程控制方法区域===============================================

  //===============================================给接口的数据处理区域===============================================
  /**
   * 将手机号进行隐藏
   */
  public String hidePhoneByRegular(String phone) {
    // Only a non-blank value of exactly 11 characters is masked. For example, 12345678901 becomes
    // 123****8901 through the two captured groups. A value of any other length is returned
    // unchanged, and so is an 11-character value containing a non-digit, because the pattern then
    // finds no match.
    if (StringUtils.isNotBlank(phone) && phone.length() == 11) {
      String regex = "(\\d{3})\\d{4}(\\d{4})";
      return phone.replaceAll(regex, "$1****$2");
    } else {
      return phone;
    }
  }
  //===============================================给接口的数据处理区域===============================================

  //===============================================返回数据处理区域===============================================
  @Override
  public void modifyLockSuccess(String name) {
    // 修改本地内容
    electricBean.setElectricName(name);
    // The bean was changed first, so the EventBus post below carries the new name.
    binding.tvName.setText(name);
    // 通知更新
    EventBus.getDefault().post(electricBean);
  }

  @Override
  public void updateElectricQuantitySuccess(int quantity) {
    // The bean is changed in place and then posted, so subscribers that receive it see the new
    // level.
    lockDetailBean.setElectricQuantity(quantity);
    binding.tvElectricityLevel.setText(String.format(Locale.getDefault(), "%d%%", lockDetailBean.getElectricQuantity()));
    // 通知更新
    EventBus.getDefault().post(lockDetailBean);
  }
  
  @Override
  public void changeAdminPwdSuccess(String password) {
    // password is the value the user typed, passed back unchanged by the presenter.
    binding.tvAdminPassword.setText(password);
    // 更新管理员密码
    lockDetailBean.setNoKeyPwd(password);
    // 通知更新
    EventBus.getDefault().post(lockDetailBean);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // The settings page does not report what changed, so the permissions are simply requested
    // again.
    if (requestCode == REQUEST_CODE_APP_SETTINGS) {
      // 从应用设置页面返回，重新检查权限
      requestLockPermissions();
    } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
      // 从蓝牙设置页面返回
      if (resultCode == RESULT_CANCELED) {
        // RESULT_CANCELED means the user refused the enable prompt. The pending action is not run.
        showToastShort(getString(R.string.failed_to_open_bluetooth));
      } else {
        // 蓝牙已开启，执行待处理的操作
        executePendingAction();
      }
    }
  }
  //===============================================返回数据处理区域===============================================

}

/*
 * Checks a door lock's firmware version through the presenter and, when the user asks, runs a
 * Bluetooth firmware update through LockDfuClient. loadData asks the presenter for an upgrade
 * check, and upgradeCheckSuccess stores the returned clientId and shows either the up-to-date
 * state or the update button. Pressing update runs a chain of steps: a permission request, a
 * Bluetooth adapter check (possibly through the system enable screen and onActivityResult), a
 * confirm dialog, and only then startUpgrade. The DfuCallback passed to startDfu switches the
 * visible buttons between cancel, retry and confirm as the update runs, fails or succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.upgrade;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockUpgradeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.LockDfuClient;
import com.ttlock.bl.sdk.callback.DfuCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TTLockUpgradeActivity extends BaseMvpActivity<TTLockUpgradeContract.View, TTLockUpgradeContract.Presenter> implements TTLockUpgradeContract.View {
	/**
	 * Read from Intent extras in initData; accountFamilyBean and electricBean supply the ids for
	 * every upgrade check, so a missing extra makes loadData throw a NullPointerException.
	 */
	public AccountFamilyBean accountFamilyBean;
	public RoomBean roomBean;
	public ElectricBean electricBean;
	public ActivityTtlockUpgradeBinding binding;
	/**
	 * Request codes that let onActivityResult tell the app-settings return apart from the
	 * Bluetooth-enable return.
	 */
	public static final int REQUEST_PERMISSION_SETTINGS = 0x20;
	public static final int REQUEST_ENABLE_BLUETOOTH = 0x30;
	/**
	 * Set only by upgradeCheckSuccess and null until a check succeeds; startDfu receives it as the
	 * client id.
	 */
	public String clientId;
	/**
	 * Supplies the lock id, lock data and MAC address that startDfu needs.
	 */
	public TTLockDetailBean ttLockDetailBean;

	@Override
	public TTLockUpgradeContract.View createView() {
		return this;
	}

	@Override
	public void initData() {
		final Intent intent = getIntent();
		accountFamilyBean = intent.getParcelableExtra("account_family_bean");
		roomBean = intent.getParcelableExtra("room_bean");
		electricBean = intent.getParcelableExtra("electric_bean");
		ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
	}

	@Override
	public void initListener() {
		//点击立即更新
		bindUpdateClick();
		//点击取消升级
		bindCancelClick();
		//点击确认升级完成
		bindConfirmClick();
		//点击重试
		bindRetryClick();
	}

	/**
	 * throttleFirst lets only the first click in each one-second window through, so rapid taps
	 * cannot start several updates; retry calls startUpgrade directly, skipping the permission,
	 * Bluetooth and confirm steps.
	 */
	@SuppressLint("CheckResult")
	public final void bindRetryClick() {
		RxView.clicks(binding.btnRetry)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o -> startUpgrade());
	}

	@SuppressLint("CheckResult")
	public final void bindConfirmClick() {
		RxView.clicks(binding.btnConfirm)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o -> finish());
	}

	/**
	 * Resets the screen to the in-progress state with progress 0 and only the cancel button
	 * visible, then starts the update; all later screen changes come from the callback.
	 */
	public final void startUpgrade() {
		binding.layoutUpgradeTip.setVisibility(View.GONE);
		binding.layoutUpgradeIng.setVisibility(View.VISIBLE);
		binding.viewGatewayUpgradeProgress.setVisibility(View.VISIBLE);
		binding.viewGatewayUpgradeProgress.setProgress(0);
		binding.imageGatewayUpgradeFail.setVisibility(View.GONE);
		binding.btnCancelUpgrade.setVisibility(View.VISIBLE);
		binding.btnConfirm.setVisibility(View.GONE);
		binding.btnRetry.setVisibility(View.GONE);
		LockDfuClient.getDefault().startDfu(this, clientId, MyApplication.getInstance().getTtLockToken(),
				ttLockDetailBean.getLockId(), ttLockDetailBean.getLockData(), ttLockDetailBean.getLockMac(), new DfuCallback() {
					@Override
					public void onDfuAborted(String deviceMac) {
						binding.viewGatewayUpgradeProgress.setVisibility(View.GONE);
						binding.imageGatewayUpgradeFail.setVisibility(View.VISIBLE);
						binding.btnCancelUpgrade.setVisibility(View.GONE);
						binding.btnRetry.setVisibility(View.VISIBLE);
						binding.btnConfirm.setVisibility(View.GONE);
					}

					@Override
					public void onDfuSuccess(String deviceMac) {
						binding.tvUpgradeIngTip.setText(getString(R.string.upgrade_success));
						binding.btnRetry.setVisibility(View.GONE);
						binding.btnCancelUpgrade.setVisibility(View.GONE);
						binding.btnConfirm.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						binding.viewGatewayUpgradeProgress.setVisibility(View.GONE);
						binding.imageGatewayUpgradeFail.setVisibility(View.VISIBLE);
						binding.btnCancelUpgrade.setVisibility(View.GONE);
						binding.btnRetry.setVisibility(View.VISIBLE);
						binding.btnConfirm.setVisibility(View.GONE);
					}

					@Override
					public void onStatusChanged(int status) {

					}

					@Override
					public void onProgressChanged(String deviceMac, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
						// The percent goes straight to the progress bar, whose maximum initView
						// sets to 100.
						binding.viewGatewayUpgradeProgress.setProgress(percent);
					}

				});

	}

	@SuppressLint("CheckResult")
	public final void bindCancelClick() {
		// Cancel only opens a confirmation dialog; the update is aborted only if the user confirms
		// it.
		RxView.clicks(binding.btnCancelUpgrade)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o -> showCancelUpgradeDialog());
	}

	@SuppressLint("CheckResult")
	private void bindUpdateClick() {
		RxView.clicks(binding.btnCommonUpdateImmediately)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o -> requestPermissions());
	}

	/**
	 * Static nested class holding an explicit reference to the activity, used to route the
	 * permission result back into the update chain.
	 */
	private static class PermissionResultHandler implements OnPermissionCallback {
		private final TTLockUpgradeActivity activity;

		private PermissionResultHandler(TTLockUpgradeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onGranted(@NonNull List<String> permissions, boolean all) {
			// The chain continues to the Bluetooth check only when every requested permission was
			// granted; a partial grant shows a toast and stops there.
			if (all) {
				activity.checkBluetoothAdapter();
			} else {
				activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
			}
		}

		@Override
		public void onDenied(@NonNull List<String> permissions, boolean never) {
			final CommonDialog dialog = new CommonDialog(activity);
			dialog.setTitle(activity.getString(R.string.reminder));
			dialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
			dialog.setConfirmStr(activity.getString(R.string.set_up));
			dialog.setConfirmListener(() -> openSettings());
			new XPopup.Builder(activity)
					.asCustom(dialog)
					.show();
		}

		private void openSettings() {
			final Intent intent = new Intent();
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			final Uri uri = Uri.parse("package:" + activity.getPackageName());
			intent.setData(uri);
			// Uses REQUEST_PERMISSION_SETTINGS so that returning from the settings page makes
			// onActivityResult request the permissions again.
			activity.startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);
		}
	}

	private void requestPermissions() {
		final List<String> permissions = new ArrayList<>();
		// Fine location is always requested; on Android 12 (API S) and later, BLUETOOTH_SCAN and
		// BLUETOOTH_CONNECT are added.
		permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permissions.add(Manifest.permission.BLUETOOTH_SCAN);
			permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
		}
		XXPermissions.with(this).permission(permissions).request(new PermissionResultHandler(this));
	}

	@SuppressLint("MissingPermission")
	private void checkBluetoothAdapter() {
		final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// A null default adapter means the device has no Bluetooth, so the chain stops with a
		// toast.
		if (bluetoothAdapter == null) {
			showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
			return;
		}
		if (bluetoothAdapter.isEnabled()) {
			showUpgradeConfirmDialog();
		} else {
			// If Bluetooth is off, the system enable request is shown and the chain resumes in
			// onActivityResult.
			final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
		}
	}

	/**
	 * The last step before startUpgrade, reached either directly from the adapter check or after
	 * Bluetooth has been enabled.
	 */
	public final void showUpgradeConfirmDialog() {
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getString(R.string.reminder));
		dialog.setContent(getString(R.string.are_you_sure_you_want_to_upgrade));
		dialog.setConfirmListener(this::startUpgrade);
		new XPopup.Builder(this)
				.asCustom(dialog)
				.show();
	}

	public final void showCancelUpgradeDialog() {
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getString(R.string.reminder));
		dialog.setContent(getString(R.string.are_you_sure_you_want_to_cancel_the_upgrade));
		// Confirming calls abortDfu; the failure layout then comes from onDfuAborted.
		dialog.setConfirmListener(() -> LockDfuClient.getDefault().abortDfu());
		new XPopup.Builder(this)
				.asCustom(dialog)
				.show();
	}


	@Override
	public void initStatusView() {
		multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
		if (multipleStatusView != null) {
			// The retry on the status view repeats the same check as loadData, with an empty imei
			// and gatewayVersion 1.
			multipleStatusView.setOnRetryClickListener(v -> presenter.upgradeCheck(accountFamilyBean.getAppFamilyId(),
					electricBean.getElectricId(), "", 1));
		}
	}

	@Override
	public void initToolBar() {
		binding.title.toolbar.setNavigationOnClickListener(v -> finish());
		binding.title.toolbarTitle.setText(getString(R.string.lock_upgrade));
	}

	@Override
	public void initView() {
		binding.viewGatewayUpgradeProgress.setMax(100);
	}

	@Override
	public void loadData() {
		presenter.upgradeCheck(accountFamilyBean.getAppFamilyId(),
				electricBean.getElectricId(), "", 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from settings re-requests permissions whatever the result code was, so a
		// granted permission continues the chain.
		if (requestCode == REQUEST_PERMISSION_SETTINGS) {
			requestPermissions();
			return;
		}

		//打开蓝牙结果
		if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
			// Any result other than RESULT_CANCELED is treated as Bluetooth being on, and the
			// confirm dialog is shown.
			if (resultCode == Activity.RESULT_CANCELED) {
				showToastShort(getString(R.string.failed_to_open_bluetooth));
			} else {
				showUpgradeConfirmDialog();
			}
		}
	}

	@Override
	public View setLayoutView() {
		binding = ActivityTtlockUpgradeBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public TTLockUpgradeContract.Presenter createPresenter() {
		return new TTLockUpgradePresenter();
	}

	@Override
	public void upgradeCheckSuccess(int needUpgrade, String clientId, String currentVersion, String latestVersion) {
		this.clientId = clientId;
		if (needUpgrade == 0) {
			binding.viewGatewayUpgradeProgress.setProgress(100);
			binding.viewGatewayUpgradeProgress.setArrowhead(R.drawable.ic_baseline_north_44_blue);
			binding.tvLatestVersion.setText(getText(R.string.currently_latest_version));
			binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version), currentVersion));
			binding.btnCommonUpdateImmediately.setVisibility(View.GONE);
		} else if (needUpgrade == 1) {
			binding.viewGatewayUpgradeProgress.setProgress(0);
			binding.viewGatewayUpgradeProgress.setArrowhead(R.drawable.ic_baseline_north_44_grey);
			binding.tvLatestVersion.setText(String.format("%s%s", getString(R.string.discover_a_new_version_), latestVersion));
			binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version), currentVersion));
			binding.btnCommonUpdateImmediately.setVisibility(View.VISIBLE);
		}
		// Always switches back to the tip layout, hiding the in-progress layout.
		binding.layoutUpgradeTip.setVisibility(View.VISIBLE);
		binding.layoutUpgradeIng.setVisibility(View.GONE);
	}
}

/*
 * Shows a paged, pull-to-refresh list of a TTLock door lock's fingerprints and lets the user add
 * one, open one, delete one or reset them all. Beans from the launching Intent identify the
 * family, room, device and lock, and are passed on unchanged to the add and details screens.
 * Delete and reset share one path: a confirm dialog sets mode, then location and Bluetooth
 * permissions are requested, the Bluetooth adapter is checked or switched on, and only then is the
 * lock itself changed through TTLockClient. After the lock reports success the presenter is asked
 * to update the server, and the View callbacks at the end update the list. pageNumber and hasMore
 * carry the paging state between these calls.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockFingerprintListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockFingerprintBean;
import com.calletor.solaiot.databinding.ActivityTtlockFingerprintBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockAddFingerprintEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.TTLockAddFingerprintActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.details.TTLockFingerprintDetailsActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearAllFingerprintCallback;
import com.ttlock.bl.sdk.callback.DeleteFingerprintCallback;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTLockFingerprintActivity extends BaseMvpActivity<TTLockFingerprintContract.View, TTLockFingerprintContract.Presenter> implements TTLockFingerprintContract.View {

    /**
     * Read from the launching Intent in initData. familyBean and electricBean supply the ids for
     * every presenter call, and detailBean supplies the lock data and MAC for each Bluetooth
     * command.
     */
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean detailBean;
    public TTLockFingerprintListAdapter adapter;
    public ActivityTtlockFingerprintBinding binding;
    /*********************************************页码*********************************************/
    public int pageNumber = 1;
    /*********************************************加载更多*********************************************/
    public boolean hasMore = false;
    /*********************************************当前指纹Bean*********************************************/
    public TTLockFingerprintBean fingerprintBean;
    /*********************************************系统设置页面*********************************************/
    public static final int REQUEST_SETTINGS = 32;
    /*********************************************请求蓝牙开关*********************************************/
    public static final int REQUEST_BLUETOOTH = 48;
    /*********************************************删除当前指纹*********************************************/
    public static final int MODE_DELETE = 1;
    /*********************************************重置所有指纹*********************************************/
    public static final int MODE_RESET = 2;
    /*********************************************当前操作类型*********************************************/
    public int mode;

    /******************************************************************初始化******************************************************************/

    @Override
    public TTLockFingerprintContract.Presenter createPresenter() {
        return new TTLockFingerprintPresenter();
    }

    @Override
    public TTLockFingerprintContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        // Each key here must match the extras put by the screen that opens this one. The add and
        // details screens are opened with these same keys.
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        detailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so a TTLockAddFingerprintEvent posted
        // while this screen exists reloads its list.
        EventBus.getDefault().register(this);
        adapter = new TTLockFingerprintListAdapter(R.layout.adapter_ttlock_fingerprint_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockFingerprintList.setAdapter(adapter);
        binding.recyclerViewTtlockFingerprintList.setLayoutManager(manager);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockFingerprintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.fingerprint));
        // The subtitle doubles as the reset button; setupResetButton listens for clicks on it.
        binding.title.toolbarSubtitle.setText(getText(R.string.reset));
    }

    @Override
    public void loadData() {
        // autoRefresh fires the OnRefreshListener set in setupRefresh, so the first page loads
        // through the same path as a pull-down.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // The item listeners are set on the adapter built in initView; setting them on a null
        // adapter would throw.
        setupRefresh();
        setupLoadMore();
        setupAddButton();
        setupItemClickListener();
        setupItemLongClickListener();
        setupResetButton();
    }

    /******************************************************************全局事件******************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockAddFingerprintEvent(TTLockAddFingerprintEvent event) {
        // Goes back to page 1 with refresh set to true, so the whole list is replaced rather than
        // appended to.
        hasMore = false;
        pageNumber = 1;
        presenter.getListFinger(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNumber, true);
    }

    /******************************************************************控件点击******************************************************************/

    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing hasMore blocks load-more until the first page reports whether another
                // follows.
                hasMore = false;
                pageNumber = 1;
                presenter.getListFinger(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNumber, true);
            }
        });
    }

    /**
     * 加载更多
     */
    private void setupLoadMore() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber is raised only when the requested page arrives. A refresh always restarts
                // from 1, for example refresh → 1, then two load-mores → 2 and 3.
                if (hasMore) {
                    presenter.getListFinger(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNumber + 1, false);
                } else {
                    // No request is sent on this branch, so the load-more spinner is closed here
                    // instead of in getListFingerFinish.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 添加指纹
     */
    public final void setupAddButton() {
        // throttleFirst ignores further taps for one second after the first, so a double tap opens
        // only one add screen.
        RxView
                .clicks(binding.btnAddFingerprint)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    Intent intent = new Intent(this, TTLockAddFingerprintActivity.class);
                    intent.putExtra("account_family_bean", familyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", detailBean);
                    startActivity(intent);
                });
    }

    /**
     * 指纹详情
     */
    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
                Intent intent = new Intent(TTLockFingerprintActivity.this, TTLockFingerprintDetailsActivity.class);
                intent.putExtra("account_family_bean", familyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", detailBean);
                // The cast picks the Parcelable overload of putExtra. The bean is read from the
                // activity's own typed adapter, not from the wildcard-typed parameter.
                intent.putExtra("ttlock_fingerprint_bean", (Parcelable) TTLockFingerprintActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 删除指纹
     */
    private void setupItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull android.view.View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockFingerprintActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_the_fingerprint));
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The bean is taken only on confirm, using the position captured at long
                        // press. It is stored in a field because the permission and Bluetooth
                        // steps finish later in callbacks, and only then does
                        // deleteSelectedFingerprint read it.
                        fingerprintBean = TTLockFingerprintActivity.this.adapter.getData().get(position);
                        mode = MODE_DELETE;
                        requestBluetoothPermissions();
                    }
                });
                new XPopup.Builder(TTLockFingerprintActivity.this).asCustom(dialog).show();
                // Returning true consumes the long press, so the item click does not fire as well.
                return true;
            }

        });
    }

    /**
     * 重置所有指纹
     */
    private void setupResetButton() {
        RxView
                .clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockFingerprintActivity.this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_reset_all_fingerprints));
                    dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            // Reset needs no bean. mode alone tells checkBluetoothState and
                            // onActivityResult which command to send.
                            mode = MODE_RESET;
                            requestBluetoothPermissions();
                        }
                    });
                    new XPopup.Builder(TTLockFingerprintActivity.this).asCustom(dialog).show();
                });
    }

    /**
     * 请求权限
     */
    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        // Fine location is always requested. From Android 12 (API 31) the runtime Bluetooth scan
        // and connect permissions are added too, because the lock commands go over Bluetooth.
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionResultCallback(this));
    }

    /**
     * 检测当前蓝牙开关状态
     */
    @SuppressLint("MissingPermission")
    private void checkBluetoothState() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the flow stops with a
        // toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            // With Bluetooth off, the system enable prompt is shown and the flow resumes in
            // onActivityResult under REQUEST_BLUETOOTH. Because mode is a field, it survives that
            // round trip.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_BLUETOOTH);
            return;
        }

        // Any other mode value does nothing. mode stays 0 until a dialog is confirmed.
        if (mode == MODE_DELETE) {
            deleteSelectedFingerprint();
        } else if (mode == MODE_RESET) {
            resetAllFingerprints();
        }
    }

    /**
     * 删除当前指纹
     */
    public final void deleteSelectedFingerprint() {
        // fingerprintBean is set only by the long-press confirm, so the command is not sent
        // without a chosen fingerprint.
        if (fingerprintBean == null) {
            showToastShort(getString(R.string.the_fingerprint_to_be_deleted_is_empty));
            return;
        }

        // The loading view covers the lock command and, on success, the server call. Only onFail
        // here hides it directly.
        showLoading(getString(R.string.deleting_in_progress));
        TTLockClient.getDefault().deleteFingerprint(fingerprintBean.getFingerprintNumber(), detailBean.getLockData(), detailBean.getLockMac(),
                new DeleteFingerprintCallback() {
                    @Override
                    public void onDeleteFingerprintSuccess() {
                        // The lock is changed first, and the server record is deleted only after
                        // that succeeds. deleteFingerSuccess removes the row whose id it is given.
                        presenter.deleteFinger(familyBean.getAppFamilyId(), electricBean.getElectricId(), 1, fingerprintBean.getFingerprintId());
                    }

                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        // The SDK's integer error code is turned into readable text and appended
                        // to the failure message.
                        showToastShort(getString(R.string.delete_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockFingerprintActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    /**
     * 重置所有指纹
     */
    public final void resetAllFingerprints() {
        showLoading(getString(R.string.resetting_in_progress));
        TTLockClient.getDefault().clearAllFingerprints(detailBean.getLockData(), detailBean.getLockMac(),
                new ClearAllFingerprintCallback() {
                    @Override
                    public void onClearAllFingerprintSuccess() {
                        // The order is the same as for delete: the server records are cleared only
                        // after the lock confirms.
                        presenter.clearFinger(familyBean.getAppFamilyId(), electricBean.getElectricId());
                    }

                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        showToastShort(getString(R.string.reset_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockFingerprintActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    @Override
    public void getListFingerResult(boolean hasMore, List<TTLockFingerprintBean> items, boolean isRefresh) {
        // With isRefresh true the list is replaced. With false, rows are appended and only then is
        // pageNumber advanced, so a failed load-more leaves it unchanged; on page 2, a successful
        // load of page 3 sets it to 3.
        this.hasMore = hasMore;
        if (isRefresh) {
            adapter.setList(items);
        } else {
            pageNumber++;
            adapter.addData(items);
        }
    }

    @Override
    public void getListFingerEmpty() {
        // Clearing the data lets the empty-data layout appear in place of the rows.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListFingerFinish() {
        // Both are finished because this callback is not told whether a refresh or a load-more
        // ran.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void deleteFingerSuccess(int fingerprintId) {
        // Only the first row with the matching id is removed. break is needed because remove
        // changes the list being iterated.
        for (TTLockFingerprintBean item : adapter.getData()) {
            if (item.getFingerprintId() == fingerprintId) {
                adapter.remove(item);
                break;
            }
        }

        // When the last row is removed, the same empty layout is shown as after an empty load.
        if (adapter.getData().isEmpty()) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void clearFingerSuccess() {
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    /******************************************************************生命周期******************************************************************/

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to, and keeping a reference to, this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings page, the permissions are requested again, so a user
        // who granted them there continues straight on.
        if (requestCode == REQUEST_SETTINGS) {
            //系统设置页面返回
            requestBluetoothPermissions();
        } else if (requestCode == REQUEST_BLUETOOTH) {
            // A cancelled enable prompt ends the flow. Otherwise the pending mode's command runs,
            // as in checkBluetoothState.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }

            if (mode == MODE_DELETE) {
                deleteSelectedFingerprint();
            } else if (mode == MODE_RESET) {
                resetAllFingerprints();
            }
        }
    }

    /**
     * 权限结果回调
     */
    private static class PermissionResultCallback implements OnPermissionCallback {

        private final TTLockFingerprintActivity activity;

        PermissionResultCallback(TTLockFingerprintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissionList, boolean allGranted) {
            // allGranted is false when only some permissions were granted. The flow then stops
            // with a toast and never reaches the Bluetooth check.
            if (allGranted) {
                activity.checkBluetoothState();
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissionList, boolean doNotAskAgain) {
            // On denial, a dialog offers the app's settings page. Returning from that page
            // re-enters requestBluetoothPermissions through REQUEST_SETTINGS.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(activity.getString(R.string.reminder));
            dialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
            dialog.setConfirmStr(activity.getString(R.string.set_up));
            dialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_SETTINGS);
            });
            new XPopup.Builder(activity).asCustom(dialog).show();
        }
    }
}

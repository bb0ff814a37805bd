/*
 * Shows the palm vein entries stored for one TTLock door lock as a paged, pull-to-refresh list,
 * and lets the user add, open, delete one, reset all or adjust sensitivity. Every lock action
 * follows the same chain: a dialog or menu sets operationMode (and selectedPalmVein for deletes),
 * requestBluetoothPermissions asks for permissions, PalmVeinPermissionCallback calls
 * dispatchOperation on success, and dispatchOperation either runs the action or first asks the
 * system to turn Bluetooth on, resuming in onActivityResult. Delete and reset go through the
 * TTLock SDK first and update the server through the presenter only after the lock reports
 * success.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockPalmVeinListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockPalmVeinBean;
import com.calletor.solaiot.databinding.ActivityTtLockPalmVeinBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.ttlock.TTLockAddPalmVeinEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.TTLockAddPalmVeinActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.details.TTLockPalmVeinDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.sensitivity.TTLockSensitivitySetActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearPalmVeinCallback;
import com.ttlock.bl.sdk.callback.DeletePalmVeinCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTLockPalmVeinActivity extends BaseMvpActivity<TTLockPalmVeinContract.View, TTLockPalmVeinContract.Presenter> implements TTLockPalmVeinContract.View {

    /**
     * Request codes that let onActivityResult tell the return from the app settings page apart
     * from the answer to the Bluetooth enable prompt.
     */
    public static final int REQUEST_SETTINGS = 32;
    public static final int REQUEST_BLUETOOTH_ENABLE = 48;
    /**
     * Values for operationMode. The field starts at 0, which matches none of them, so dispatching
     * before a mode is set runs nothing.
     */
    public static final int MODE_DELETE = 1;
    public static final int MODE_RESET = 2;
    public static final int MODE_SENSITIVITY = 3;

    public ActivityTtLockPalmVeinBinding binding;

    public TTLockPalmVeinListAdapter adapter;

    /* 系统信息 */
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Last page loaded. Starts at 1, goes back to 1 on every refresh and goes up by one for each
     * load-more page that arrives.
     */
    public int pageNum = 1;
    /**
     * Set from the last list response. onLoadMore asks for pageNum + 1 only while this is true;
     * otherwise it stops the spinner and shows a no-more toast.
     */
    public boolean hasMore = false;

    /* 蓝牙锁信息 */
    public TTLockDetailBean lockDetailBean;

    /**
     * Entry chosen by a long press. deleteSelectedPalmVein sends its number to the lock and its id
     * to the server.
     */
    public TTLockPalmVeinBean selectedPalmVein;

    /**
     * Remembers which lock action is waiting while permissions and Bluetooth are obtained, since
     * those steps return through separate callbacks.
     */
    public int operationMode;

    /* Used by the settings menu and the permission callback */
    public static ActivityTtLockPalmVeinBinding getBinding(TTLockPalmVeinActivity activity) {
        return activity.binding;
    }

    public static void invokeDispatchPendingOperation(TTLockPalmVeinActivity activity) {
        activity.dispatchOperation();
    }

    public static void invokeShowResetDialog(TTLockPalmVeinActivity activity) {
        activity.showResetDialog();
    }

    public static void invokeSensitivityFlow(TTLockPalmVeinActivity activity) {
        activity.startSensitivityFlow();
    }

    /**
     * Delivered on the main thread because it changes the adapter's data. It reloads page 1 as a
     * refresh so the list replaces its contents. It is received only between the register call in
     * initView and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockAddPalmVeinEvent(TTLockAddPalmVeinEvent event) {
        hasMore = false;
        pageNum = 1;
        presenter.getListPalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
    }

    @Override
    public void initData() {
        // familyBean and electricBean must be present, because every list request reads their ids.
        // All four beans are forwarded unchanged to the add, details and sensitivity screens.
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initListener() {
        setupAddButtonClick();
        setupRefreshListener();
        setupLoadMoreListener();
        setupItemClickListener();
        setupItemLongClickListener();
        setupSetMenuClick();
    }

    @Override
    public void initStatusView() {
        // attach may return null, in which case no retry handler is wired.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry resets paging the same way as pull-to-refresh and asks for page 1
                    // again.
                    showLoadingView();
                    hasMore = false;
                    pageNum = 1;
                    presenter.getListPalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.palm_vein));
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        adapter = new TTLockPalmVeinListAdapter(R.layout.adapter_tt_lock_palm_vein_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockPalmVeinList.setAdapter(adapter);
        binding.recyclerViewTtlockPalmVeinList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // autoRefresh starts the refresh animation and fires the listener from
        // setupRefreshListener, so the first load takes the same path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtLockPalmVeinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockPalmVeinContract.Presenter createPresenter() {
        return new TTLockPalmVeinPresenter();
    }

    @Override
    public TTLockPalmVeinContract.View createView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getListPalmVeinResult(boolean hasMore, List<TTLockPalmVeinBean> palmVeinList, boolean isRefresh) {
        // A refresh replaces the adapter's data and leaves pageNum at 1. Load-more appends the
        // page and moves pageNum up to the page just requested. Example: with pageNum 2, load-more
        // asks for page 3 and this result sets pageNum to 3.
        this.hasMore = hasMore;

        if (isRefresh) {
            adapter.setList(palmVeinList);
        } else {
            pageNum += 1;
            adapter.addData(palmVeinList);
        }
    }

    @Override
    public void getListPalmVeinEmpty() {
        // Clearing the data first lets the empty layout show instead of old rows.
        adapter.setList(null);
        adapter.setEmptyView(com.calletor.solaiot.R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListPalmVeinFinish() {
        // Both are finished because this call does not say which kind of request ended.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void deletePalmVeinSuccess(int palmVeinId) {
        // Removes only the first row whose id matches, and stops iterating straight after the
        // removal.
        for (TTLockPalmVeinBean bean : adapter.getData()) {
            if (bean.getId() == palmVeinId) {
                adapter.remove(bean);
                break;
            }
        }
        // When the last row is removed, the empty layout is shown just as for an empty list
        // response.
        if (adapter.getData().isEmpty()) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void clearPalmVeinSuccess() {
        adapter.setList(null);
        adapter.setEmptyView(com.calletor.solaiot.R.layout.view_adapter_empty_data);
    }

    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        // Fine location is requested on every Android version. From Android 12 (API 31), the
        // runtime Bluetooth scan and connect permissions are added.
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PalmVeinPermissionCallback(this));
    }

    public final void setupAddButtonClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens only one add screen.
        RxView.clicks(binding.btnAddPalmVein)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, TTLockAddPalmVeinActivity.class);
                    intent.putExtra("account_family_bean", familyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    private void setupRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears hasMore until the response says
                // otherwise.
                hasMore = false;
                pageNum = 1;
                presenter.getListPalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
            }
        });
    }

    private void setupLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    // Requests the page after the last loaded one. pageNum itself advances only
                    // when the response reaches getListPalmVeinResult.
                    presenter.getListPalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum + 1, false);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(TTLockPalmVeinActivity.this, TTLockPalmVeinDetailsActivity.class);
                intent.putExtra("account_family_bean", familyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetailBean);
                // The bean goes out as a Parcelable extra, so this cast needs TTLockPalmVeinBean
                // to implement Parcelable.
                intent.putExtra("TTLockPalmVeinBean", (Parcelable) TTLockPalmVeinActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    private void setupSetMenuClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PalmVeinSetMenuConsumer(this));
    }

    private void setupItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog interactiveAddDialog = new CommonDeleteDialog(TTLockPalmVeinActivity.this);
                interactiveAddDialog.setTitle(getString(R.string.reminder));
                interactiveAddDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_the_palm_vein));
                interactiveAddDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The entry is read when the user confirms, using the position captured at
                        // the long press.
                        selectedPalmVein = TTLockPalmVeinActivity.this.adapter.getData().get(position);
                        operationMode = MODE_DELETE;
                        requestBluetoothPermissions();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(TTLockPalmVeinActivity.this);
                builder.asCustom(interactiveAddDialog).show();
                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings page the permissions are requested again. If granted, the
        // pending operation continues through the callback.
        if (requestCode == REQUEST_SETTINGS) {
            requestBluetoothPermissions();
            return;
        }
        if (requestCode == REQUEST_BLUETOOTH_ENABLE) {
            // Cancelling the enable prompt drops the operation. operationMode stays set, but
            // nothing runs.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }
            // Any other result code runs the pending operation with the same branching as the end
            // of dispatchOperation.
            if (operationMode == MODE_DELETE) {
                deleteSelectedPalmVein();
            } else if (operationMode == MODE_RESET) {
                resetPalmVeins();
            } else if (operationMode == MODE_SENSITIVITY) {
                openSensitivitySettings();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void dispatchOperation() {
        // getDefaultAdapter returns null on devices without Bluetooth.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // With Bluetooth off, the operation pauses here and resumes in onActivityResult under
            // REQUEST_BLUETOOTH_ENABLE.
            Intent enableLEScanIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableLEScanIntent, REQUEST_BLUETOOTH_ENABLE);
            return;
        }
        if (operationMode == MODE_DELETE) {
            deleteSelectedPalmVein();
        } else if (operationMode == MODE_RESET) {
            resetPalmVeins();
        } else if (operationMode == MODE_SENSITIVITY) {
            openSensitivitySettings();
        }
    }

    public final void deleteSelectedPalmVein() {
        if (selectedPalmVein == null) {
            showToastShort(getString(R.string.the_palm_vein_to_be_deleted_is_empty));
            return;
        }
        // This loading dialog is hidden in this method only on failure; the success path moves on
        // to the server call.
        showLoading(getString(R.string.deleting_in_progress));
        TTLockClient.getDefault()
                .deletePalmVein(lockDetailBean.getLockData(), Long.parseLong(selectedPalmVein.getNumber()), new DeletePalmVeinCallback() {
                    @Override
                    public void onDeleteSuccess() {
                        // The server record is deleted only after the lock confirms.
                        // deletePalmVeinSuccess takes this id to remove the matching row.
                        presenter.deletePalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId(), 1, selectedPalmVein.getId());
                    }

                    @Override
                    public void onFail(LockError error) {
                        // On lock failure the server is left untouched. TTLockErrorUtils turns the
                        // SDK error code into readable text.
                        hideLoading();
                        showToastShort(getString(R.string.delete_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockPalmVeinActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    public final void resetPalmVeins() {
        showLoading(getString(R.string.resetting_in_progress));
        // Clears every palm vein on the lock first. The server copy is cleared through the
        // presenter only in onClearSuccess, and clearPalmVeinSuccess then empties the list.
        TTLockClient.getDefault().clearPalmVein(lockDetailBean.getLockData(), new ClearPalmVeinCallback() {

            @Override
            public void onClearSuccess() {
                presenter.clearPalmVein(familyBean.getAppFamilyId(), electricBean.getElectricId());
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                showToastShort(getString(R.string.reset_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockPalmVeinActivity.this, error.getIntErrorCode()));
            }
        });
    }

    private void showResetDialog() {
        CommonDeleteDialog interactiveAddDialog = new CommonDeleteDialog(TTLockPalmVeinActivity.this);
        interactiveAddDialog.setTitle(getString(R.string.reminder));
        interactiveAddDialog.setContent(getString(R.string.are_you_sure_you_want_to_reset_all_palm_vein));
        interactiveAddDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Reset needs no selected entry, so only the mode is stored before the permission
                // request.
                operationMode = MODE_RESET;
                requestBluetoothPermissions();
            }
        });
        XPopup.Builder builder = new XPopup.Builder(TTLockPalmVeinActivity.this);
        builder.asCustom(interactiveAddDialog).show();
    }

    private void startSensitivityFlow() {
        // Sensitivity needs no confirmation dialog. Its screen opens once permissions and
        // Bluetooth are ready.
        operationMode = MODE_SENSITIVITY;
        requestBluetoothPermissions();
    }

    private void openSensitivitySettings() {
        // Forwards the same four beans so the sensitivity screen works on the same lock.
        Intent intent = new Intent(this, TTLockSensitivitySetActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", lockDetailBean);
        startActivity(intent);
    }
}

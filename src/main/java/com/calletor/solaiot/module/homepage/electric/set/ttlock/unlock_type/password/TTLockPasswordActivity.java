/*
 * Lists the keyboard passcodes of one lock in a pull-to-refresh, paged list, and runs two
 * Bluetooth operations on the lock: deleting one passcode after a long press, and resetting all
 * passcodes from the toolbar subtitle. Both go through one chain: a confirm dialog sets
 * pendingAction, permissions are requested, PermissionCallback calls dispatchBluetoothCheck,
 * Bluetooth is turned on if needed, and only then does deletePassword or resetPasscode talk to the
 * lock through TTLockClient. Each lock-side success is then sent to the presenter, whose View
 * callbacks update the list. The family, room, electric and lock-detail beans come from the
 * launching intent and are passed on to the add and details screens.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockPasswordListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockPasswordBean;
import com.calletor.solaiot.databinding.ActivityTtlockPasswordBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.details.TTLockPasswordDetailsActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.DeletePasscodeCallback;
import com.ttlock.bl.sdk.callback.ResetPasscodeCallback;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTLockPasswordActivity extends BaseMvpActivity<TTLockPasswordContract.View,
        TTLockPasswordContract.Presenter> implements TTLockPasswordContract.View {

    /**
     * Created in setLayoutView; every other method reaches the views through it.
     */
    private ActivityTtlockPasswordBinding binding;
    private TTLockPasswordListAdapter adapter;

    /**
     * Last page number merged into the list. Each refresh resets it to 1, and getListLockPwdResult
     * raises it by one when a load-more page arrives.
     */
    private int pageNum = 1;
    /**
     * Set from each server result, and cleared on refresh so that a load-more started before the
     * new result shows "no more" instead of asking for a page.
     */
    private boolean hasMore = false;

    /**
     * Ids from accountFamilyBean and electricBean key every presenter call, so both must be
     * present.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    /**
     * Supplies lockData and lockMac to every TTLockClient call; after a reset its lockData is
     * replaced.
     */
    private TTLockDetailBean ttLockDetailBean;

    /**
     * Passcode picked by the last confirmed long press; read by deletePassword and by its success
     * callback.
     */
    private TTLockPasswordBean selectedPassword;
    // Lock operation to run once permissions and Bluetooth are ready
    private int pendingAction;
    /**
     * Values for pendingAction. Its initial value, 0, matches neither, so checkBluetooth runs
     * nothing until a dialog has been confirmed.
     */
    public static final int OP_DELETE = 1;
    public static final int OP_RESET = 2;

    /**
     * Let onActivityResult tell a return from the app settings page from a return from the
     * enable-Bluetooth prompt.
     */
    public static final int REQUEST_CODE_SETTINGS = 0x20;
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 0x30;

    /**
     * Entry used by the reset path; the delete path calls requestBlePermissions directly, with the
     * same effect.
     */
    private void dispatchRequestPermissions() {
        requestBlePermissions();
    }

    /**
     * Fine location is always requested. On Android 12 (API 31) and later, the runtime
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions are added, so the list holds one or three
     * entries.
     */
    private void requestBlePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    /**
     * Public so that PermissionCallback can continue the chain after every permission is granted.
     */
    public void dispatchBluetoothCheck() {
        checkBluetooth();
    }

    /**
     * Last gate before a lock operation. With no adapter it ends with a toast. A disabled adapter
     * opens the system enable prompt, and the operation resumes in onActivityResult. Otherwise
     * pendingAction picks delete or reset.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
            return;
        }

        if (pendingAction == OP_DELETE) {
            deletePassword();
        } else if (pendingAction == OP_RESET) {
            resetPasscode();
        }
    }

    /**
     * A return from settings always requests permissions again, so a user who granted them there
     * goes straight on to the Bluetooth check. From the enable prompt, any result other than
     * RESULT_CANCELED runs the pending operation at once, without checking the adapter again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            requestBlePermissions();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                if (pendingAction == OP_DELETE) {
                    deletePassword();
                } else if (pendingAction == OP_RESET) {
                    resetPasscode();
                }
            }
        }
    }

    @Override
    public TTLockPasswordContract.View createView() {
        return this;
    }

    @Override
    public TTLockPasswordContract.Presenter createPresenter() {
        return new TTLockPasswordPresenter();
    }

    /**
     * Removes the item whose keyboardPwdId matches the id from the presenter; if none matches, the
     * list stays as it is. When the last item goes, the list is set to null so the empty layout
     * shows.
     */
    @Override
    public void deletePwdSuccess(int keyboardPwdId) {
        TTLockPasswordBean selected = null;
        for (TTLockPasswordBean item : adapter.getData()) {
            if (item.getKeyboardPwdId() == keyboardPwdId) {
                selected = item;
                break;
            }
        }
        if (selected != null) {
            adapter.remove(selected);
        }
        if (adapter.getData().isEmpty()) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void getListLockPwdEmpty() {
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    /**
     * Stops both indicators, since either a refresh or a load-more may have started the request.
     */
    @Override
    public void getListLockPwdFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * A refresh replaces the list and leaves pageNum at 1. A load-more appends and raises pageNum
     * by one, from 1 to 2 for example, to match the pageNum + 1 that was requested.
     */
    @Override
    public void getListLockPwdResult(boolean hasMore, List<TTLockPasswordBean> ttLockPasswordBeanList, boolean isRefresh) {
        this.hasMore = hasMore;
        if (isRefresh) {
            adapter.setList(ttLockPasswordBeanList);
        } else {
            pageNum = pageNum + 1;
            adapter.addData(ttLockPasswordBeanList);
        }
    }

    /**
     * Runs after the lockData returned by a reset is saved. The reset clears every passcode on the
     * lock, so the list is emptied here instead of reloaded, and the updated detail bean is posted
     * on EventBus for its subscribers.
     */
    @Override
    public void updateLockDataSuccess(String lockData) {
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        ttLockDetailBean.setLockData(lockData);

        EventBus.getDefault().post(ttLockDetailBean);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initStatusView() {
        // Retry shows the loading view and reloads from page 1, the same way as a pull-to-refresh.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    hasMore = false;
                    pageNum = 1;
                    presenter.getListLockPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);

                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.toolbarTitle.setText(getString(R.string.password));
        // The subtitle is the reset entry that initResetClick wires up.
        binding.title.toolbarSubtitle.setText(getText(R.string.reset));
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The adapter must exist before
        // initListener attaches the item listeners.
        EventBus.getDefault().register(this);
        adapter = new TTLockPasswordListAdapter(R.layout.adapter_ttlock_password_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewTtlockPasswordList.setAdapter(adapter);
        binding.recyclerViewTtlockPasswordList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        initRefresh();
        initLoadMore();
        initGetPasswordClick();
        initItemClick();
        initItemLongClick();
        initResetClick();
    }

    private void initResetClick() {
        // throttleFirst drops further taps for one second after the first one, so a quick double
        // tap opens only one dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        CommonDeleteDialog deleteConfirmDialog = new CommonDeleteDialog(TTLockPasswordActivity.this);
                        deleteConfirmDialog.setTitle(getString(R.string.reminder));
                        deleteConfirmDialog.setContent(getString(R.string.are_you_sure_you_want_to_reset_all_passwords));
                        deleteConfirmDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Set before the permission request, because the callbacks further
                                // down the chain read it.
                                pendingAction = OP_RESET;
                                dispatchRequestPermissions();
                            }
                        });
                        new XPopup.Builder(TTLockPasswordActivity.this).asCustom(deleteConfirmDialog).show();
                    }
                });
    }

    @Override
    public void loadData() {
        // Fires the refresh listener, which loads page 1.
        binding.refresh.autoRefresh();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRefresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging state is reset before page 1 is requested; isRefresh true makes the
                // result replace the list rather than add to it.
                hasMore = false;
                pageNum = 1;
                presenter.getListLockPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
            }
        });
    }

    private void initLoadMore() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    // pageNum advances only when the requested page arrives. For example, after
                    // pages 1 and 2 the next load asks for page 3.
                    presenter.getListLockPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum + 1, false);
                } else {
                    // No request is sent, so no presenter callback will reach
                    // getListLockPwdFinish; the spinner has to be stopped here.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }

            }
        });
    }

    private void initGetPasswordClick() {
        // Opens the add-passcode screen with the same four beans. The list here reloads when a
        // TTLockGetPasswordEvent arrives.
        RxView.clicks(binding.btnGetPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    Intent getPasswordIntent = new Intent(TTLockPasswordActivity.this, TTLockGetPasswordActivity.class);
                    getPasswordIntent.putExtra("account_family_bean", accountFamilyBean);
                    getPasswordIntent.putExtra("room_bean", roomBean);
                    getPasswordIntent.putExtra("electric_bean", electricBean);
                    getPasswordIntent.putExtra("ttlock_detail_bean", ttLockDetailBean);
                    startActivity(getPasswordIntent);
                });
    }

    private void initItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent passwordDetailsIntent = new Intent(TTLockPasswordActivity.this, TTLockPasswordDetailsActivity.class);
            passwordDetailsIntent.putExtra("account_family_bean", accountFamilyBean);
            passwordDetailsIntent.putExtra("room_bean", roomBean);
            passwordDetailsIntent.putExtra("electric_bean", electricBean);
            passwordDetailsIntent.putExtra("ttlock_detail_bean", ttLockDetailBean);
            // The cast requires the list items to be Parcelable.
            passwordDetailsIntent.putExtra("ttlock_password_bean", (Parcelable) TTLockPasswordActivity.this.adapter.getData().get(position));
            startActivity(passwordDetailsIntent);
        });
    }

    private void initItemLongClick() {
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            CommonDeleteDialog deleteConfirmDialog = new CommonDeleteDialog(TTLockPasswordActivity.this);
            deleteConfirmDialog.setTitle(getString(R.string.reminder));
            deleteConfirmDialog.setContent(getString(R.string.confirm_to_delete_password));
            deleteConfirmDialog.setConfirmListener(() -> {
                // Reads the item at the position captured when the long press happened, at the
                // moment confirm is tapped.
                selectedPassword = TTLockPasswordActivity.this.adapter.getData().get(position);
                pendingAction = OP_DELETE;
                requestBlePermissions();
            });
            new XPopup.Builder(TTLockPasswordActivity.this).asCustom(deleteConfirmDialog).show();
            // Returning true consumes the long press, so the item click does not also fire.
            return true;
        });
    }

    /**
     * Deletes on the lock first, then on the server with presenter.deletePwd using callBackType 1.
     * The list item is removed only when the presenter reports deletePwdSuccess. A lock failure
     * hides the loading view and shows the SDK error code as translated by TTLockErrorUtils.
     */
    private void deletePassword() {
        if (selectedPassword == null) {
            showToastShort(getString(R.string.the_password_to_be_deleted_is_empty));
            return;
        }
        showLoading(getString(R.string.deleting_in_progress));
        TTLockClient.getDefault().deletePasscode(
                selectedPassword.getKeyboardPwd(),
                ttLockDetailBean.getLockData(),
                ttLockDetailBean.getLockMac(),
                new DeletePasscodeCallback() {
                    @Override
                    public void onDeletePasscodeSuccess() {
                        presenter.deletePwd(
                                accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId(),
                                selectedPassword.getKeyboardPwdId(),
                                1
                        );
                    }

                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        showToastShort(getString(R.string.delete_failed)
                                + "，"
                                + TTLockErrorUtils.errorCodeToDesc(TTLockPasswordActivity.this, error.getIntErrorCode()));
                    }
                }
        );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockGetPasswordEvent(TTLockGetPasswordEvent ttLockGetPasswordEvent) {
        hasMore = false;
        pageNum = 1;
        presenter.getListLockPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
    }

    /**
     * Clears every passcode on the lock; no selection is needed. The SDK returns new lockData,
     * which presenter.updateLockData stores on the server, and the screen is then updated in
     * updateLockDataSuccess.
     */
    private void resetPasscode() {
        showLoading(getString(R.string.resetting_in_progress));
        TTLockClient.getDefault().resetPasscode(ttLockDetailBean.getLockData(), ttLockDetailBean.getLockMac(), new ResetPasscodeCallback() {
            @Override
            public void onFail(LockError error) {
                hideLoading();
                showToastShort(getString(R.string.reset_failed)
                        + "，"
                        + TTLockErrorUtils.errorCodeToDesc(TTLockPasswordActivity.this, error.getIntErrorCode()));
            }

            @Override
            public void onResetPasscodeSuccess(String lockData) {
                presenter.updateLockData(
                        accountFamilyBean.getAppFamilyId(),
                        electricBean.getElectricId(),
                        lockData
                );
            }
        });
    }
}

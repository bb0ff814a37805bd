/*
 * Shows one lock's IC cards as a paged list, opens a card's details on tap and the add-card screen
 * from a button, and deletes one card or clears all cards. Paging state lives in pageNum and
 * hasMore: pull-to-refresh, retry and the add-card event reload from page 1, and load-more asks
 * for the next page. Delete and reset run in a fixed order. Confirming in the dialog records
 * pendingAction (and selectedCard for a delete), permissions are requested, and Bluetooth is
 * checked or switched on. The TTLock SDK then changes the lock itself, and the presenter updates
 * the server only after the lock reports success. The presenter's results arrive through the
 * contract's view callbacks, which update the adapter.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockCardListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockCardBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockCardBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockAddCardEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.TTLockAddCardActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.details.TTLockCardDetailsActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearAllICCardCallback;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTLockCardActivity extends BaseMvpActivity<TTLockCardContract.View, TTLockCardContract.Presenter> implements TTLockCardContract.View {

    // 门禁相关参数
    public static final int ACTION_DELETE_CARD = 1;
    /**
     * Values for pendingAction. They tell checkBluetoothAndExecute and onActivityResult which lock
     * operation to resume.
     */
    public static final int ACTION_RESET_CARDS = 2;
    /**
     * Set before requestBlePermissions and kept across the settings and Bluetooth-enable round
     * trips, so the operation can resume when those screens return. The default 0 matches neither
     * action, so nothing runs until a dialog is confirmed.
     */
    public int pendingAction;
    /**
     * Request codes that tell the two startActivityForResult returns apart in onActivityResult.
     */
    public static final int REQUEST_OPEN_SETTINGS = 32;
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;
    /**
     * Set when the delete dialog is confirmed. It is read later, after the permission and
     * Bluetooth steps, by deleteSelectedCard and by its success callback.
     */
    public TTLockCardBean selectedCard;

    public TTLockCardListAdapter adapter;
    public ActivityTtlockCardBinding binding;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean lockDetailBean;
    /**
     * Last page number merged into the adapter. Refresh sets it to 1, and only a successful
     * load-more result in getListCardResult advances it.
     */
    public int pageNum = 1;
    /**
     * Taken from the last page result. It decides whether load-more sends a request at all.
     */
    public boolean hasMore = false;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The same four extra keys are passed on to the add-card and card-details screens.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lock_card));
        // The subtitle doubles as the reset-all button, wired up in bindResetClick.
        binding.title.toolbarSubtitle.setText(getText(R.string.reset));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry restarts paging from page 1, the same way pull-to-refresh does.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                hasMore = false;
                pageNum = 1;
                presenter.getListCard(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
            });
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Without it, ttLockAddCardEvent would never
        // receive add-card events.
        EventBus.getDefault().register(this);
        adapter = new TTLockCardListAdapter(R.layout.adapter_ttlock_card_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockCardList.setAdapter(adapter);
        binding.recyclerViewTtlockCardList.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // Loads the first page through the refresh listener registered in bindRefreshListener, so
        // the spinner and the reset of paging state happen as in a manual pull.
        binding.refresh.autoRefresh();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        bindRefreshListener();
        setLoadMoreListener();
        bindAddCardClick();
        setItemClickListener();
        setItemLongClickListener();
        bindResetClick();
    }

    /**
     * 下拉刷新
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // hasMore is cleared so load-more stays blocked until the first page's result says
                // more pages exist.
                hasMore = false;
                pageNum = 1;
                presenter.getListCard(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
            }
        });
    }

    /**
     * 上拉加载
     */
    private void setLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, pageNum is 2, so page 3 is requested.
                // pageNum becomes 3 only when that result arrives, so a failed request does not
                // skip a page.
                if (hasMore) {
                    presenter.getListCard(familyBean.getAppFamilyId(),
                            electricBean.getElectricId(),
                            pageNum + 1,
                            false);
                } else {
                    // No request is sent on this branch, so the load-more indicator has to be
                    // stopped here.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 添加门禁卡
     */
    private void bindAddCardClick() {
        RxView.clicks(binding.btnAddCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, TTLockAddCardActivity.class);
                    intent.putExtra("account_family_bean", familyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", lockDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * 门禁卡管理
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(TTLockCardActivity.this, TTLockCardDetailsActivity.class);
                intent.putExtra("account_family_bean", familyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", lockDetailBean);
                // The tapped card is sent along as an extra so the details screen knows which card
                // to show.
                intent.putExtra("ttlock_card_bean", (Parcelable) TTLockCardActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 门禁卡删除
     */
    private void setItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockCardActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_the_card));
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The card is read from the adapter when the user confirms, using the
                        // position of the long-pressed item.
                        selectedCard = TTLockCardActivity.this.adapter.getData().get(position);
                        pendingAction = ACTION_DELETE_CARD;
                        // Confirming only records what to do. The deletion itself starts after the
                        // permission and Bluetooth checks.
                        requestBlePermissions();
                    }
                });
                new XPopup.Builder(TTLockCardActivity.this).asCustom(dialog).show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * 清空门禁卡
     */
    private void bindResetClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockCardActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.are_you_sure_you_want_to_reset_all_cards));
                        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Clearing all cards needs no selected card, only the lock data.
                                pendingAction = ACTION_RESET_CARDS;
                                requestBlePermissions();
                            }
                        });
                        new XPopup.Builder(TTLockCardActivity.this).asCustom(dialog).show();
                    }
                });
    }

    @Override
    public TTLockCardContract.Presenter createPresenter() {
        return new TTLockCardPresenter();
    }

    @Override
    public TTLockCardContract.View createView() {
        return this;
    }

    /**
     * 申请蓝牙权限
     */
    private void requestBlePermissions() {
        List<String> permissionList = new ArrayList<>();
        // Fine location is always requested. On Android 12 (S) and above, the Bluetooth scan and
        // connect permissions are added.
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this).permission(permissionList).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull final List<String> permissions, final boolean allGranted) {
                // With a partial grant nothing runs, but pendingAction stays set for a later
                // attempt.
                if (!allGranted) {
                    showToastShort(getString(R.string.some_permissions_not_granted));
                    return;
                }
                checkBluetoothAndExecute();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, final boolean doNotAskAgain) {
                // On denial the user is offered the app's system settings page. Coming back from
                // it re-runs requestBlePermissions through onActivityResult.
                final CommonDialog dialog = new CommonDialog(TTLockCardActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.door_lock_equipment_requires_location_permission));
                dialog.setConfirmStr(getString(R.string.set_up));
                dialog.setConfirmListener(() -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_OPEN_SETTINGS);
                });
                new XPopup.Builder(TTLockCardActivity.this).asCustom(dialog).show();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothAndExecute() {
        // Null means the device has no Bluetooth hardware.
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!mAdapter.isEnabled()) {
            // Asks the system to turn Bluetooth on. The answer comes back in onActivityResult
            // under REQUEST_ENABLE_BLUETOOTH, which resumes pendingAction.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
            return;
        }
        if (pendingAction == ACTION_DELETE_CARD) {
            deleteSelectedCard();
        } else if (pendingAction == ACTION_RESET_CARDS) {
            resetAllCards();
        }
    }

    public final void deleteSelectedCard() {
        if (selectedCard == null) {
            showToastShort(getString(R.string.the_card_to_be_deleted_is_empty));
            return;
        }
        // The loading indicator is hidden here only in onFail. On success the flow continues into
        // the presenter call.
        showLoading(getString(R.string.deleting_in_progress));
        // The card is removed from the lock over Bluetooth first, using the lock's data and MAC.
        // The server record is deleted only after the lock confirms.
        TTLockClient.getDefault().deleteICCard(selectedCard.getCardNumber(), lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new DeleteICCardCallback() {
            @Override
            public void onDeleteICCardSuccess() {
                // Server-side delete, with 1 passed as operType and the card's server id.
                presenter.deleteCard(familyBean.getAppFamilyId(),
                        electricBean.getElectricId(),
                        1,
                        selectedCard.getCardId());
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockCardActivity.this, error.getIntErrorCode()));
            }
        });
    }

    public final void resetAllCards() {
        showLoading(getString(R.string.resetting_in_progress));
        // Clears every IC card on the lock over Bluetooth. The server is cleared only in the
        // success callback.
        TTLockClient.getDefault().clearAllICCard(lockDetailBean.getLockData(), lockDetailBean.getLockMac(), new ClearAllICCardCallback() {
            @Override
            public void onClearAllICCardSuccess() {
                presenter.clearCard(familyBean.getAppFamilyId(), electricBean.getElectricId());
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The toast joins the reset_failed text, a full-width comma and the SDK error
                // description.
                showToastShort(getString(R.string.reset_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockCardActivity.this, error.getIntErrorCode()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is re-checked by asking for the permissions again, whatever
        // resultCode it returned.
        if (requestCode == REQUEST_OPEN_SETTINGS) {
            requestBlePermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Any code other than RESULT_CANCELED is taken as Bluetooth switched on.
            if (resultCode != RESULT_CANCELED) {
                if (pendingAction == ACTION_DELETE_CARD) {
                    deleteSelectedCard();
                } else if (pendingAction == ACTION_RESET_CARDS) {
                    resetAllCards();
                }
            } else {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getListCardResult(boolean hasMore, List<TTLockCardBean> records, boolean isRefresh) {
        // A refresh replaces the list. Otherwise the records are appended and pageNum advances to
        // the page just received, for example from 1 to 2.
        this.hasMore = hasMore;
        if (isRefresh) {
            adapter.setList(records);
        } else {
            pageNum++;
            adapter.addData(records);
        }
    }
    @Override
    public void deleteCardSuccess(int cardId) {
        // Finds the removed card by server id. The loop breaks right after remove, so it never
        // goes on iterating a list it has just changed.
        for (TTLockCardBean bean : adapter.getData()) {
            if (bean.getCardId() == cardId) {
                adapter.remove(bean);
                break;
            }
        }
        // When the last card goes, the list is reset and the empty view shown, as in
        // getListCardEmpty.
        if (adapter.getData().isEmpty()) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void clearCardSuccess() {
        //清空门禁卡
        adapter.setList(null);
        // Clearing every card leaves nothing to page through, so the empty view is shown directly.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListCardEmpty() {
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListCardFinish() {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * 实时获取设备门禁卡更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockAddCardEvent(TTLockAddCardEvent event) {
        // A card added on another screen is picked up by reloading from page 1.
        hasMore = false;
        pageNum = 1;
        presenter.getListCard(familyBean.getAppFamilyId(), electricBean.getElectricId(), pageNum, true);
    }
}

/*
 * Lists the faces stored on a TTLock door lock, page by page, and drives three actions: deleting
 * one face, clearing all faces and opening sensitivity settings. The actions share one path. A
 * dialog or panel sets pendingAction (and selectedFace for a delete), requestBlePermissions asks
 * for permissions, and PermissionResultCallback calls ensureBluetoothThenRun. That step may detour
 * through the system enable-Bluetooth dialog and onActivityResult before the chosen action runs.
 * Delete and clear talk to the lock through TTLockClient first, and only call the presenter for
 * the server after the lock reports success.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockFaceListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockFaceBean;
import com.calletor.solaiot.databinding.ActivityTtlockFaceBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.ttlock.TTLockAddFaceEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.TTLockAddFaceActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.details.TTLockFaceDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.sensitivity.TTLockSensitivitySetActivity;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearFaceCallback;
import com.ttlock.bl.sdk.callback.DeleteFaceCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTLockFaceActivity extends BaseMvpActivity<TTLockFaceContract.View, TTLockFaceContract.Presenter> implements TTLockFaceContract.View {

    // 页面入参
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    public ActivityTtlockFaceBinding binding;
    public TTLockFaceListAdapter listAdapter;
    // 人脸 列表分页
    public int pageNo = 1;
    /**
     * Set from each page result's hasNextPage and reset to false on every reload, so load-more
     * asks for nothing until a result says another page exists.
     */
    public boolean hasMore = false;

    // 当前待操作的人脸
    public TTLockFaceBean selectedFace;
    // BLE 确认后要执行的动作:
    public int pendingAction;

    // 从应用设置页返回的请求码
    public static final int REQUEST_CODE_SETTINGS = 32;
    // 系统开蓝牙对话框的请求码
    public static final int REQUEST_CODE_BLUETOOTH = 48;

    /**
     * Values for pendingAction. Its default 0 matches none of them, so ensureBluetoothThenRun and
     * onActivityResult do nothing until a dialog or panel sets one. The last value set wins.
     */
    public static final int ACTION_DELETE_FACE = 1;
    public static final int ACTION_CLEAR_FACES = 2;
    public static final int ACTION_SENSITIVITY = 3;

    //绑定 RefreshLayout 的上拉加载监听，加载更多
    private void bindLoadMore() {
        // The next page is requested, and the page number advances only once that page arrives.
        // When there are no more pages, finishLoadMore is called at once so the footer does not
        // keep spinning.
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: after a refresh pageNo is 1, so page 2 is requested. getListFaceResult
            // raises pageNo to 2 only when that page arrives. If the request brings no page,
            // pageNo stays 1 and the next pull asks for page 2 again.
            if (hasMore) {
                presenter.getListFace(accountFamilyBean.getAppFamilyId(),
                        electricBean.getElectricId(), pageNo + 1, false);
            } else {
                binding.refresh.finishLoadMore();
                showToastShort(getString(R.string.no_more));
            }
        });
    }

    //绑定 RecyclerView item 点击（列表项 -> 详情）
    private void bindItemClick() {
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intentResult = new Intent(TTLockFaceActivity.this, TTLockFaceDetailsActivity.class);
            //传递需要的信息
            intentResult.putExtra("account_family_bean", accountFamilyBean);
            intentResult.putExtra("room_bean", roomBean);
            intentResult.putExtra("electric_bean", electricBean);
            intentResult.putExtra("ttlock_detail_bean", ttlockDetailBean);
            // The bean is read from the adapter at tap time, so position must index the current
            // data.
            intentResult.putExtra("ttlock_face_bean", listAdapter.getData().get(position));
            startActivity(intentResult);
        });
    }

    //绑定 RecyclerView item 长按（删除人脸）
    private void bindItemLongClick() {
        listAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            //确认对话框(你确定要删除这个人脸吗?)
            CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockFaceActivity.this);
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.are_you_sure_you_want_to_delete_the_face));
            dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    //记录当前选中人脸 + 设置待执行动作为删除 + 请求 BLE 权限
                    selectedFace = listAdapter.getData().get(position);
                    pendingAction = ACTION_DELETE_FACE;
                    requestBlePermissions();
                }
            });
            new XPopup.Builder(TTLockFaceActivity.this)
                    .asCustom(dialog)
                    .show();
            // Returning true consumes the long press, so it is not also treated as an ordinary
            // item click.
            return true;
        });
    }

    //绑定刷新监听（加载列表）
    private void bindRefresh() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // A refresh starts over from page 1. The true flag makes getListFaceResult replace the
            // list instead of appending to it.
            hasMore = false;
            pageNo = 1;
            presenter.getListFace(accountFamilyBean.getAppFamilyId(),
                    electricBean.getElectricId(), pageNo, true);
        });
    }

    //绑定 toolbar 副标题点击，弹出"重置全部人脸 / 灵敏度设置"面板
    private void bindSubtitleClick() {
        // throttleFirst lets the first tap through and drops further taps for one second, so quick
        // double taps open one panel.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SubtitleClickConsumer(TTLockFaceActivity.this));
    }

    /**
     * 用户点击重置所有人脸后显示确认对话框
     * 确认后设置待执行动作为清空人脸，再触发 BLE 权限申请
     */
    public final void showResetConfirm() {
        // 确认对话框
        CommonDeleteDialog dialog = new CommonDeleteDialog(TTLockFaceActivity.this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_reset_all_faces));
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                //标记待执行动作为清空人脸，然后触发 BLE 权限申请
                pendingAction = ACTION_CLEAR_FACES;
                requestBlePermissions();
            }
        });
        new XPopup.Builder(TTLockFaceActivity.this)
                .asCustom(dialog)
                .show();
    }

    //用户点击灵敏度设置入口后触发 BLE 权限申请
    public final void requestSensitivitySetup() {
        //标记待执行动作为灵敏度设置，然后触发 BLE 权限申请
        pendingAction = ACTION_SENSITIVITY;
        requestBlePermissions();
    }

    //绑定添加人脸按钮（跳转到添加人脸页）
    public final void bindAddFaceButton() {
        // Same one-second throttle as the subtitle, so a double tap opens the add screen once.
        RxView.clicks(binding.btnAddLockFace)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    //与 initData() 一致传递入口参数
                    Intent intentResult = new Intent(TTLockFaceActivity.this, TTLockAddFaceActivity.class);
                    //传递需要的信息
                    intentResult.putExtra("account_family_bean", accountFamilyBean);
                    intentResult.putExtra("room_bean", roomBean);
                    intentResult.putExtra("electric_bean", electricBean);
                    intentResult.putExtra("ttlock_detail_bean", ttlockDetailBean);
                    startActivity(intentResult);
                });
    }

    //申请 BLE 权限：定位权限；Android 12+ 多申请 BLUETOOTH_SCAN/CONNECT
    private void requestBlePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (API
        // 31), so older systems are asked for location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // The callback holds this activity so it can call ensureBluetoothThenRun once every
        // permission is granted.
        XXPermissions.with(TTLockFaceActivity.this)
                .permission(permissions)
                .request(new PermissionResultCallback(TTLockFaceActivity.this));
    }

    // 确认蓝牙开启后根据 pendingAction 触发删除单人脸 / 清空 / 打开灵敏度设置
    @SuppressLint("MissingPermission")
    void ensureBluetoothThenRun() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // 设备不支持蓝牙
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        // 蓝牙未开启：弹系统开蓝牙对话框，结果在 onActivityResult 中继续处理
        if (!adapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The action does not run here. onActivityResult runs it with the saved pendingAction
            // if Bluetooth is switched on.
            startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH);
            return;
        }
        // The same three-way choice is repeated in onActivityResult for the path where Bluetooth
        // had to be enabled first, so a new action must be added in both places.
        if (pendingAction == ACTION_DELETE_FACE) {
            // 删除单人脸
            deleteSelectedFace();
        } else if (pendingAction == ACTION_CLEAR_FACES) {
            // 清空全部人脸
            clearAllFaces();
        } else if (pendingAction == ACTION_SENSITIVITY) {
            // 跳转到灵敏度设置页
            openSensitivitySettings();
        }
    }

    //删除选中人脸
    public final void deleteSelectedFace() {
        // selectedFace is set only by the long-press confirm. getFaceNumber must hold a decimal
        // number, because Long.parseLong below throws otherwise.
        if (selectedFace == null) {
            showToastShort(getString(R.string.the_face_to_be_deleted_is_empty));
            return;
        }
        //showLoading() 显示加载动画，防止用户重复操作
        showLoading(getString(R.string.deleting_in_progress));
        //deleteFace() 通过蓝牙删除门锁上的人脸，成功后回调 onDeleteSuccess()
        TTLockClient.getDefault().deleteFace(
                ttlockDetailBean.getLockData(),
                Long.parseLong(selectedFace.getFaceNumber()),
                new DeleteFaceCallback() {
                    // The server is told only after the lock succeeds, so a lock failure leaves
                    // both sides unchanged. The loading indicator is not hidden in this branch.
                    @Override
                    public void onDeleteSuccess() {
                        //通知服务器删除
                        presenter.deleteFace(accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId(), 1, selectedFace.getFaceId());
                    }

                    @Override
                    public void onFail(LockError error) {
                        // The lock's integer error code is turned into readable text by
                        // TTLockErrorUtils and appended to the failure message. Nothing is sent to
                        // the server.
                        hideLoading();
                        showToastShort(getString(R.string.delete_failed)
                                + "，" + TTLockErrorUtils.errorCodeToDesc(
                                TTLockFaceActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    //清空所有人脸
    public final void clearAllFaces() {
        //showLoading() 显示加载动画，防止用户重复操作
        showLoading(getString(R.string.resetting_in_progress));
        //清空人脸（蓝牙）： 调用 clearFace() 给锁发送 "清空所有人脸" 指令
        TTLockClient.getDefault().clearFace(
                ttlockDetailBean.getLockData(),
                new ClearFaceCallback() {
                    // As with deleting, the server is cleared only after the lock confirms. The
                    // list itself is emptied later, in clearFaceSuccess, not here.
                    @Override
                    public void onClearSuccess() {
                        //清空人脸（服务器） ：服务器同步清空人脸数据
                        presenter.clearFace(accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId());
                    }

                    @Override
                    public void onFail(LockError error) {
                        hideLoading();
                        showToastShort(getString(R.string.reset_failed)
                                + "，" + TTLockErrorUtils.errorCodeToDesc(
                                TTLockFaceActivity.this, error.getIntErrorCode()));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用信息设置页返回：重新发起 BLE 权限申请
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // Settings may return without the permission granted, so the request is repeated and
            // its callback decides again whether to continue.
            requestBlePermissions();
        }
        // 系统开蓝牙对话框返回的结果
        else if (requestCode == REQUEST_CODE_BLUETOOTH) {
            // 拒绝开启蓝牙
            if (resultCode == Activity.RESULT_CANCELED) {
                // Any result other than RESULT_CANCELED is taken to mean Bluetooth is now on.
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                // 选择执行
                if (pendingAction == ACTION_DELETE_FACE) {
                    deleteSelectedFace();
                } else if (pendingAction == ACTION_CLEAR_FACES) {
                    clearAllFaces();
                } else if (pendingAction == ACTION_SENSITIVITY) {
                    openSensitivitySettings();
                }
            }
        }
    }

    // 跳转灵敏度设置页，继续传递 4 个入参
    public final void openSensitivitySettings() {
        Intent intent = new Intent(TTLockFaceActivity.this, TTLockSensitivitySetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", ttlockDetailBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering add-face events to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //监听添加人脸成功事件，重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockAddFaceEvent(TTLockAddFaceEvent event) {
        // Same reset as pull-to-refresh, but the presenter is called directly instead of going
        // through the refresh layout. ThreadMode.MAIN delivers the event on the main thread, where
        // the adapter is updated.
        hasMore = false;
        pageNo = 1;
        //添加成功后刷新列表
        presenter.getListFace(accountFamilyBean.getAppFamilyId(),
                electricBean.getElectricId(), pageNo, true);
    }

    @Override
    public android.view.View setLayoutView() {
        // binding is created here, and every other method reads it.
        binding = ActivityTtlockFaceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockFaceContract.Presenter createPresenter() {
        return new TTLockFacePresenter();
    }

    @Override
    public TTLockFaceContract.View createView() {
        // The activity itself is the view the presenter reports to.
        return TTLockFaceActivity.this;
    }

    @Override
    public void initData() {
        //获取入参实体类
        Intent intent = getIntent();
        // The same four keys are forwarded to the details, add and sensitivity screens.
        // accountFamilyBean and electricBean must be present, because every list request
        // dereferences them.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    /**
     * autoRefresh fires the listener set in bindRefresh, so the first page goes through the same
     * path as a pull-to-refresh.
     */
    @Override
    public void loadData() {
        //初始化加载列表
        binding.refresh.autoRefresh();
    }

    @Override
    public void initView() {
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);

        // 初始化RecyclerView
        listAdapter = new TTLockFaceListAdapter(R.layout.adapter_ttlock_face_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockFaceList.setAdapter(listAdapter);
        binding.recyclerViewTtlockFaceList.setLayoutManager(layoutManager);
    }

    @Override
    public void initStatusView() {
        // attach may give null, so the retry listener is set only when a status view exists. Retry
        // reloads page 1 just like a refresh.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    showLoadingView();
                    hasMore = false;
                    pageNo = 1;
                    presenter.getListFace(accountFamilyBean.getAppFamilyId(),
                            electricBean.getElectricId(), pageNo, true);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        //初始化工具条
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lock_face));
    }

    @Override
    public void initListener() {
        // These listeners use binding and listAdapter, which must already exist.
        bindAddFaceButton();
        bindRefresh();
        bindLoadMore();
        bindItemClick();
        bindItemLongClick();
        bindSubtitleClick();
    }

    @Override
    public void getListFaceResult(boolean hasNextPage, List<TTLockFaceBean> list, boolean isRefresh) {
        // Example: a refresh result replaces the list and leaves pageNo at 1. A load-more result
        // appends and moves pageNo from 1 to 2, matching the page just requested.
        hasMore = hasNextPage;
        if (isRefresh) {
            listAdapter.setList(list);
        } else {
            listAdapter.addData(list);
            pageNo++;
        }
    }

    @Override
    public void getListFaceFinish() {
        // Both are finished because the same finish callback serves refresh and load-more
        // requests.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getListFaceEmpty() {
        // The data is cleared before the empty view is set, so the empty view is what shows.
        listAdapter.setList(null);
        listAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void deleteFaceSuccess(int faceId) {
        // Only the first face with a matching id is removed, and the break ends the loop right
        // after the list changes.
        for (TTLockFaceBean beans : listAdapter.getData()) {
            if (beans.getFaceId() == faceId) {
                listAdapter.remove(beans);
                break;
            }
        }
        // When the last face is gone, the empty view replaces the list.
        if (listAdapter.getData().isEmpty()) {
            listAdapter.setList(null);
            listAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void clearFaceSuccess() {
        listAdapter.setList(null);
        listAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }
}

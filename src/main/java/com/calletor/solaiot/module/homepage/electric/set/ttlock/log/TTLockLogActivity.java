/*
 * Shows a lock's operation records as a paged list and lets the user pull new records from the
 * lock over Bluetooth or clear them. Paging state lives in page and hasMore. Refresh, retry,
 * upload and clear all reset to page 1 and ask the presenter to replace the list, while load-more
 * moves on a page only when the last result reported more. Reading the log runs as a chain: menu
 * tap, permission request through LocationPermissionCallback, Bluetooth check, an optional enable
 * request, fetching lock details if they are missing, then the SDK read. The log string from that
 * read is uploaded and followed by a list reload.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.log;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockLogBean;
import com.calletor.solaiot.databinding.ActivityTtlockLogBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.ttlock.TTLockLogEditPopupWindow;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 门锁操作记录
 * <p>
 */
public class TTLockLogActivity extends BaseMvpActivity<TTLockLogContract.View, TTLockLogContract.Presenter> implements TTLockLogContract.View {


    /**
     * The four beans go in under the keys that initData reads back with getParcelableExtra, so the
     * key strings must match in both places.
     */
    public static void openActivity(Context mContext, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean lockDetailBean) {
        Intent intent = new Intent(mContext, TTLockLogActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", lockDetailBean);
        mContext.startActivity(intent);
    }


    public ActivityTtlockLogBinding binding;

    //appFamilyId
    public AccountFamilyBean accountFamilyBean;

    //房间对象
    public RoomBean roomBean;

    //电器对象
    public ElectricBean electricBean;

    //门锁对象
    public TTLockDetailBean lockDetail;

    //适配器
    public TTLockLogAdapter adapter;

    //页码
    public int page = 1;
    //是否有更多数据
    public boolean hasMore = false;


    @Override
    public TTLockLogContract.Presenter createPresenter() {
        return new TTLockLogPresenter();
    }

    @Override
    public TTLockLogContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // accountFamilyBean and electricBean are dereferenced on every record request without a
        // null check, so callers must supply them; lockDetail may be null and is then fetched on
        // demand in readLockLog.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetail = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.operation_log));
    }

    @Override
    public void initView() {
        adapter = new TTLockLogAdapter(R.layout.adapter_ttlock_log, electricBean);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirTtlockLog.setLayoutManager(mLinearLayoutManager);
        binding.recyclerViewAirTtlockLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //刷新监听器
        initRefreshListener();

        //加载更多监听器
        initLoadMoreListener();

        //菜单点击监听
        setupMenuClick();

    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);

        if (multipleStatusView != null) {
            // Retry follows the same path as pull-to-refresh: it resets paging and reloads page 1
            // with clearList true, after first switching to the loading view.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                hasMore = false;
                page = 1;

                presenter.getLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                        page, true);
            });
        }
    }


    /**
     * 初始化刷新监听器
     */
    private void initRefreshListener() {

        //刷新监听器
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // hasMore is cleared before the request so load-more is refused until
            // getLockRecordResult reports that more data exists, e.g. a pull while on page 3
            // starts again at page 1 and blocks page 2 until that reply arrives.
            hasMore = false;
            page = 1;

            //获取操作记录
            presenter.getLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), page, true);
        });
    }

    /**
     * 初始化加载更多监听器
     */
    private void initLoadMoreListener() {

        //加载更多监听器
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {

            // Example: page 1 returns with more data, so this sets page to 2 and requests it with
            // clearList false to append; if that reply reports no more, the next pull goes to the
            // else branch.
            if (hasMore) {
                page = page + 1;

                //获取操作记录
                presenter.getLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), page, false);
            } else {
                // No request runs in this branch, so getLockRecordFinish will not be called and
                // the footer has to be stopped here.
                binding.refresh.finishLoadMore();

                showToastShort(getString(R.string.no_more));
            }
        });
    }

    /**
     * 处理菜单点击事件
     */
    public final void setupMenuClick() {
        // 防止重复点击
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // 显示弹出菜单
                    TTLockLogEditPopupWindow menuView = new TTLockLogEditPopupWindow(TTLockLogActivity.this);
                    // 处理读取日志点击事件
                    menuView.setReadLogListener(() -> requestPermissions());

                    // 处理删除日志点击事件
                    menuView.setDeleteLogListener(() -> showClearRecordDialog());

                    // The menu is anchored under the toolbar subtitle; throttleFirst above drops
                    // taps within one second of the first, so a burst of taps opens one menu.
                    new XPopup.Builder(TTLockLogActivity.this)
                            .atView(binding.title.toolbarSubtitle)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop) // 从顶部渐变弹出
                            .asCustom(menuView)
                            .show();
                });
    }


    /**
     * 申请定位权限
     */
    private void requestPermissions() {
        // Fine location is always requested; the two Bluetooth permissions are only added on API
        // 31 and above.
        List<String> permissions = new ArrayList<>();

        // 添加基础定位权限
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // Android 12 (API 31) 及以上版本需要额外的蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }

        // 直接请求定位权限
        XXPermissions.with(TTLockLogActivity.this)
                .permission(permissions)
                .request(new LocationPermissionCallback(this));
    }

    /**
     * 提供给 LocationPermissionCallback 调用的方法，用于权限授予成功后检查蓝牙
     */
    public static void checkBluetoothAfterPermission(TTLockLogActivity activity) {
        // Static bridge so LocationPermissionCallback can reach checkBluetooth, which is private.
        activity.checkBluetooth();
    }

    /**
     * 检测蓝牙状态
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        // Three outcomes: no adapter shows a toast and stops; a disabled adapter asks the system
        // to enable it, and onActivityResult continues to readLockLog; an enabled adapter reads
        // the log at once.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            //当前设备不支持蓝牙功能
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }

        if (!adapter.isEnabled()) {
            //请求启动蓝牙
            Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BLUETOOTH);
            return;
        }

        readLockLog();
    }


    @Override
    public void loadData() {
        binding.refresh.autoRefresh();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockLogBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }


    /**
     * These request codes tell the two system screens apart in onActivityResult;
     * REQUEST_APP_SETTINGS is also used by LocationPermissionCallback.
     */
    public static final int REQUEST_APP_SETTINGS = 32;
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settings result code is not checked. Coming back from settings always runs the
        // permission request again, which either moves on to the Bluetooth check or shows the
        // denial dialog again.
        if (requestCode == REQUEST_APP_SETTINGS) {
            // 从设置页面返回，检查权限
            requestPermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Only RESULT_CANCELED stops the chain; any other result goes straight on to
            // readLockLog.
            if (resultCode == RESULT_CANCELED) {
                //蓝牙启动失败
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }

            readLockLog();
        }
    }


    /**
     * 读取电子锁日志
     */
    public final void readLockLog() {
        // The SDK read needs lockData and the MAC from the details, so these are fetched first;
        // getLockDetailSuccess stores them and calls this method again.
        if (lockDetail == null) {
            presenter.getLockDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), MyApplication.getInstance().getTtLockToken());
            return;
        }

        // The loading dialog is hidden in onFail here; on success it stays up while the presenter
        // handles the upload.
        showLoading(getString(R.string.reading_in_progress));
        TTLockClient.getDefault().getOperationLog(0, lockDetail.getLockData(), lockDetail.getLockMac(), new GetOperationLogCallback() {
            @Override
            public void onGetLogSuccess(String operateLog) {
                // The raw log string is passed to the presenter as it is; once
                // uploadLockRecordSuccess fires, the list reloads page 1, so the user sees the
                // server's records.
                presenter.uploadLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), operateLog);
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // TTLockErrorUtils maps the SDK's integer error code to a message shown to the
                // user.
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockLogActivity.this, error.getIntErrorCode()));
            }
        });
    }


    /**
     * 显示删除记录
     */
    public final void showClearRecordDialog() {
        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(this);
        deleteDialog.setTitle(getString(R.string.reminder));
        deleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_clear_the_record));
        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Confirming only sends the clear request; the list is reset later, in
                // clearLockRecordSuccess.
                presenter.clearLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
            }
        });
        new XPopup.Builder(this)
                .asCustom(deleteDialog)
                .show();
    }

    //*********************************************回调接口********************************************************

    @Override
    public void getLockDetailSuccess(TTLockDetailBean lockDetailBean) {
        // Keeping the details here means later reads skip the detail request.
        lockDetail = lockDetailBean;
        readLockLog();
    }

    @Override
    public void uploadLockRecordSuccess() {
        // New records were stored, so paging restarts and page 1 replaces the whole list.
        hasMore = false;
        page = 1;
        presenter.getLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), page, true);
    }

    @Override
    public void clearLockRecordSuccess() {
        // Same reset as after an upload, so the list reflects the cleared records.
        hasMore = false;
        page = 1;
        presenter.getLockRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), page, true);
    }

    @Override
    public void getLockRecordResult(boolean mHasMore, List<TTLockLogBean> list, boolean clearList) {
        // hasMore decides whether the next load-more requests a page. clearList is true for page-1
        // reloads, which replace the list, and false for load-more, which appends.
        hasMore = mHasMore;

        if (clearList) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void getLockRecordEmpty() {
        // The old rows are dropped before the empty layout is shown, so stale records are not left
        // visible.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getLockRecordFinish() {
        // Both are stopped because this one callback ends either a refresh or a load-more, and the
        // activity does not track which of them started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

}

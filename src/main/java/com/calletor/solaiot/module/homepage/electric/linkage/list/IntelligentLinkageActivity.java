/*
 * Shows the linkages attached to one electric device and lets the user create, open, delete,
 * enable, disable and resync them. As the MVP view, it loads the list by calling the presenter's
 * getElectricListLinked from a pull-to-refresh, a retry or an EventBus event, each with ids taken
 * from the intent beans, and the presenter answers through the Contract.View callbacks.
 * linkageList is shared state: it is replaced on each load and indexed by adapter position in the
 * click handlers and callbacks, so it must stay in step with the adapter. Once the server confirms
 * a delete or status change, the activity sends a command to each gateway of that linkage through
 * SendCmdToCloudUtil.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.list;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.IntelligentLinkageListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityIntelligentLinkageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.modify.ModifyLinkageActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentLinkageActivity extends BaseMvpActivity<IntelligentLinkageContract.View, IntelligentLinkageContract.Presenter> implements IntelligentLinkageContract.View, IntelligentLinkageListAdapter.OnLinkageStateListener {

    /**
     * Message code for gateway sync replies; LinkageHandler acts only on this value and ignores
     * any other.
     */
    public static final int MSG_SYNC_GATEWAY = 0x11;

    public ActivityIntelligentLinkageBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Rows shown by the adapter, reassigned (possibly to null) on each load and changed in place
     * on delete and status update; adapter positions index straight into it.
     */
    public List<LinkageBean> linkageList;
    public IntelligentLinkageListAdapter adapter;
    /**
     * Built in initView on the main looper and used as the reply target for sync commands.
     */
    public LinkageHandler handler;

    /**
     * All three beans must be non-null, because every presenter request dereferences them to build
     * its id strings.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, IntelligentLinkageActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityIntelligentLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Keys must match the ones written in openActivity.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getString(R.string.my_linkage));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // multipleStatusView is inherited; attaching it to the refresh layout lets loading and
        // retry views cover the list.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it electricLinkageRefresh never fires.
        EventBus.getDefault().register(this);
        // Uses the main looper so handleMessage runs on the UI thread and can show toasts.
        handler = new LinkageHandler(getMainLooper(), this);
        adapter = new IntelligentLinkageListAdapter(R.layout.adapter_intelligent_linkage_list);
        // Switch toggles inside rows are delivered to clickLinkageState.
        adapter.setOnLinkageStateListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewIntelligentLinkageList.setLayoutManager(layoutManager);
        binding.recyclerViewIntelligentLinkageList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Fires the refresh listener, so the first load goes through the same request as a manual
        // pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        bindLogClickListener();
        bindAddClickListener();
        bindRetryListener();
        bindRefreshListener();
        bindItemClickListener();
        bindItemLongClickListener();
        bindItemChildClickListener();
    }

    public final void bindLogClickListener() {
        // throttleFirst passes only the first click in each one-second window; the consumer does
        // nothing with it.
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    public final void bindAddClickListener() {
        // The throttle stops rapid taps from opening the create screen more than once.
        RxView.clicks(binding.layoutAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CreateLinkageActivity.openActivity(IntelligentLinkageActivity.this, electricBean);
                    }
                });
    }

    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading view, then asks for the list again without scrolling to the
                // end.
                showLoadingView();
                presenter.getElectricListLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), false);
            }
        });
    }

    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getElectricListLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), false);
            }
        });
    }

    public final void bindItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes linkageList, which is the same list passed to adapter.setList.
                ModifyLinkageActivity.openActivity(IntelligentLinkageActivity.this, electricBean, linkageList.get(position));
            }
        });
    }

    public final void bindItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(IntelligentLinkageActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The delete request is sent only after the user confirms in the dialog.
                        deleteLinkage(position);
                    }
                });
                new XPopup.Builder(IntelligentLinkageActivity.this).asCustom(dialog).show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    public final void bindItemChildClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final int id = view.getId();
                // Only the sync icon is handled; clicks on other child views do nothing.
                if (id == R.id.image_sync) {
                    syncGateways(position);
                }
            }
        });
    }

    /**
     * Example: a linkage with gateways A (connected) and B (not registered in MyApplication) is
     * not deleted, and an offline toast is shown; a linkage with no gateways is deleted at once.
     * The position is passed along so the success callback can find the row.
     */
    public final void deleteLinkage(int position) {
        List<LinkageBean.Gateway> gatewayList = linkageList.get(position).getGatewayList();
        if (gatewayList != null && gatewayList.size() != 0) {
            boolean isOffline = false;
            for (LinkageBean.Gateway gateway : gatewayList) {
                final NetWork netWork = MyApplication.getInstance().getGateway(gateway.getDevId());
                // A gateway the application does not know counts as offline, just like a
                // disconnected one; the loop keeps going, so the result is only whether any
                // gateway is offline.
                if (netWork == null || !netWork.isConnected()) {
                    isOffline = true;
                }
            }
            if (isOffline) {
                showToastShort(getString(R.string.gateway_offline_please_check_before_deleting));
                return;
            }
            presenter.deleteElectricListLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), linkageList.get(position).getLinkedId(), position);
        } else {
            presenter.deleteElectricListLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), linkageList.get(position).getLinkedId(), position);
        }
    }

    @Override
    public IntelligentLinkageContract.View createView() {
        return this;
    }

    @Override
    public IntelligentLinkageContract.Presenter createPresenter() {
        return new IntelligentLinkagePresenter();
    }

    @Override
    public void getElectricListLinkedSuccess(List<LinkageBean> list, boolean scrollToPosition) {
        // Stored even when null, so later clicks read whatever the last load returned.
        linkageList = list;
        if (list != null && list.size() != 0) {
            adapter.setList(list);
            if (scrollToPosition) {
                // Jumps to the last row when the caller asks, for example through a refresh event
                // with the scroll flag set.
                binding.recyclerViewIntelligentLinkageList.scrollToPosition(adapter.getData().size() - 1);
            }
        } else {
            // Clears the rows before showing the empty-data layout.
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    @Override
    public void getElectricListLinkedFinish() {
        // Stops the refresh indicator started by autoRefresh or by a pull.
        binding.refresh.finishRefresh();
    }

    @Override
    public void deleteElectricListLinkedSuccess(int position) {
        // For each gateway of the deleted linkage, builds {"devid", "linkedId"} and sends a delete
        // command with a null Message, so no reply is handled. The HLS command is used when the
        // linkage's type is "NBLock", and the security command otherwise.
        try {
            if (linkageList.get(position).getGatewayList() != null)
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
                JSONObject request = new JSONObject();
                request.put("devid", gateway.getDevId());
                request.put("linkedId", linkageList.get(position).getLinkedId());
                if (linkageList.get(position).getElectricType().equals("NBLock")) {
                    SendCmdToCloudUtil.getInstance().delHLSAss(gateway.getDevId(), null, request.toString(), electricBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().deleteSecurityAss(gateway.getDevId(), null, request.toString(), electricBean.getElectricId());
                }
            }
            // Removed only after the loop, because the loop still reads this row; if a
            // JSONException occurs, the row stays in the list.
            linkageList.remove(position);
            // Redraws from the shortened list without scrolling; if it is now empty, the empty
            // view appears.
            getElectricListLinkedSuccess(linkageList, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickLinkageState(int position, boolean isChecked) {
        // By the time this is called, the switch has already flipped on screen. If any gateway is
        // offline, it is set back to the stored status and no request is sent; otherwise the new
        // state is sent as 1 (checked) or 0.
        boolean isOffline = false;
        if (linkageList.get(position).getGatewayList() != null)
        for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
            final NetWork netWork = MyApplication.getInstance().getGateway(gateway.getDevId());
            if (netWork == null || !netWork.isConnected()) {
                isOffline = true;
            }
        }
        if (isOffline) {
            refreshSwitchState(position);
            showToastShort(getString(R.string.gateway_offline_please_check_before_operation));
            return;
        }
        presenter.updateCurrentStatusLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), linkageList.get(position).getLinkedId(), isChecked ? 1 : 0, position);
    }

    @Override
    public void updateElectricListLinkedSuccess(int status, int position) {
        // Notifies each gateway with {"devid", "linkedId"}, choosing the HLS or security update by
        // the device's type. The new status is stored last, so a later refreshSwitchState shows
        // it.
        try {
            if (linkageList.get(position).getGatewayList() != null)
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
                JSONObject request = new JSONObject();
                request.put("devid", gateway.getDevId());
                request.put("linkedId", linkageList.get(position).getLinkedId());
                if (electricBean.getElectricType().equals("NBLock")) {
                    SendCmdToCloudUtil.getInstance().updateHLSAss(gateway.getDevId(), null, request.toString(), electricBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().updateSecurityAss(gateway.getDevId(), null, request.toString(), electricBean.getElectricId());
                }
            }
            linkageList.get(position).setCurrentStatus(status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateElectricListLinkedFailed(int position) {
        // The server refused the change, so the switch is reset to the stored status.
        refreshSwitchState(position);
    }

    public final void refreshSwitchState(int position) {
        // Returns null when the row is not on screen; then nothing is reset. Example:
        // currentStatus 1 shows checked, and any other value shows unchecked.
        SwitchCompat switchCompat = (SwitchCompat) adapter.getViewByPosition(position, R.id.switch_compat);
        if (switchCompat != null) {
            switchCompat.setChecked(linkageList.get(position).getCurrentStatus() == 1 ? true : false);
        }
    }

    /**
     * Only gateways whose gatewaySync is 0 are sent an update, each with its own MSG_SYNC_GATEWAY
     * message. showSyncResult reads the reply JSON from obj.toString() and a position from arg1,
     * so whoever sends the message must fill obj.
     */
    public final void syncGateways(int position) {
        try {
            if (linkageList.get(position).getGatewayList() == null) return;
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
                if (gateway.getGatewaySync() == 0) {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_SYNC_GATEWAY;
                    JSONObject request = new JSONObject();
                    request.put("devid", gateway.getDevId());
                    request.put("linkedId", linkageList.get(position).getLinkedId());
                    if (electricBean.getElectricType().equals("NBLock")) {
                        SendCmdToCloudUtil.getInstance().updateHLSAss(gateway.getDevId(), msg, request.toString(), electricBean.getElectricId());
                    } else {
                        SendCmdToCloudUtil.getInstance().updateSecurityAss(gateway.getDevId(), msg, request.toString(), electricBean.getElectricId());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread and reloads the list, scrolling to the last row when the event asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricLinkageRefresh(ElectricLinkageRefreshEvent event) {
        presenter.getElectricListLinked(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), event.isScrollToPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, with only a weak reference, so queued messages do not keep the activity alive; a
     * message that arrives after the activity is collected is dropped.
     */
    public static class LinkageHandler extends Handler {

        public final WeakReference<IntelligentLinkageActivity> activityRef;

        public LinkageHandler(@NonNull Looper looper, IntelligentLinkageActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            IntelligentLinkageActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_SYNC_GATEWAY:
                        activity.showSyncResult(msg.obj.toString(), msg.arg1);
                        break;
                }
            }
        }
    }

    /**
     * A status of "1" asks the user to refresh by hand; any other status shows the server's msg,
     * which optString makes "" when absent. position is not read, and malformed JSON is only
     * logged.
     */
    public final void showSyncResult(String string, int position) {
        try {
            JSONObject response = new JSONObject(string);
            String status = response.optString("status");
            String msg = response.optString("msg");
            if (status.equals("1")) {
                showToastShort(getString(R.string.please_manually_refresh_the_list_data));
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

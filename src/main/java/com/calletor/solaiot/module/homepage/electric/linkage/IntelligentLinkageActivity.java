/*
 * Lists the intelligent linkages of one electric device and lets the user add, edit, toggle,
 * delete and sync them, sending each change to the linkage's gateways. The family, room and
 * electric beans arrive as intent extras and supply the ids sent with every presenter call.
 * Results come back through the overridden callbacks showLinkages, loadComplete, onStatusChanged
 * and onItemDelete, and adapter switch toggles arrive in onLinkageSwitch. linkageList, the list
 * last shown, is the source for every position lookup. Sync replies arrive as messages to
 * SyncHandler on the main looper, and a LinkageRefreshEvent posted on the EventBus triggers a
 * reload.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.classic.common.MultipleStatusView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceController;
import unnamed.GatewayDevice;
import unnamed.IntelligentLinkageView;
import unnamed.LinkageRefreshEvent;
import unnamed.OnRefreshListener;
import unnamed.PopupBuilder;
import unnamed.RefreshLayout;
import unnamed.RxConsumer;
import unnamed.RxViewHelper;
import unnamed.StatusBarConfig;
import unnamed.EventBus;
import unnamed.Subscribe;

/**
 * @desc 智能联动
 */
public class IntelligentLinkageActivity extends BaseMvpActivity<IntelligentLinkageView,
        IntelligentLinkageContract.Presenter> implements IntelligentLinkageView, IntelligentLinkageListAdapter.OnLinkageStateListener {

    /**
     * Handles sync replies on the main thread. It holds the activity only weakly, so the activity
     * can be collected after it finishes, and messages that arrive after that are dropped.
     */
    public static class SyncHandler extends Handler {

        public final WeakReference<IntelligentLinkageActivity> activityRef;

        public SyncHandler(Looper looper, IntelligentLinkageActivity target) {
            super(looper);
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            IntelligentLinkageActivity activity = activityRef.get();
            if (activity == null) return;

            // 17 is the same code that syncGateways puts on its messages. msg.obj is passed on as
            // the reply text and arg1 as the position.
            if (msg.what == 17) {
                activity.handleSyncResult(msg.obj.toString(), msg.arg1);
            }
        }
    }

    public ActivityIntelligentLinkageBinding binding;

    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public IntelligentLinkageListAdapter adapter;
    /**
     * The list last passed to showLinkages, and null before the first call. Adapter positions
     * index into it, and onStatusChanged and onItemDelete modify it in place.
     */
    public List<LinkageBean> linkageList;

    public SyncHandler handler;

    @Override
    public View createContentView() {
        binding = ActivityIntelligentLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public IntelligentLinkageContract.Presenter createPresenter() {
        return new IntelligentLinkagePresenter();
    }

    @Override
    public IntelligentLinkageView getMvpView() {
        return this.getBaseView();
    }

    public IntelligentLinkageView getBaseView() {
        return this;
    }

    /**
     * The extra keys here must match the ones readIntentExtras reads back.
     */
    public static void start(Context context, AccountFamilyBean familyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, IntelligentLinkageActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so electricLinkageRefresh receives events
        // only while this activity is alive.
        EventBus.getDefault().register(this);

        // Bound to the main looper so handleSyncResult can show toasts directly from
        // handleMessage.
        handler = new SyncHandler(this.getMainLooper(), this);

        adapter = new IntelligentLinkageListAdapter(R.layout.item_intelligent_linkage);
        adapter.setOnLinkageStateListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initStatusView() {
        statusView = MultipleStatusView.a(binding.refreshLayout);
    }

    @Override
    public void initStatusBar() {
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setFitsWindow(true);
        statusBar.setStatusBarColor(R.color.colorWhite);
        statusBar.setLightStatusBar(true);
        statusBar.init();
    }

    @Override
    public void initToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        binding.titleText.setText(getString(R.string.sola_intelligence_linkage));
    }

    @Override
    public void bindEvents() {
        bindPlaceholderClick();
        bindAddClick();
        bindRetryClick();
        bindRefreshListener();
        bindItemClick();
        bindLongClick();
        bindItemChildClick();
    }

    public final void bindAddClick() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap opens only one create screen.
        RxViewHelper.clicks(binding.addButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CreateLinkageActivity.start(IntelligentLinkageActivity.this, familyBean, roomBean, electricBean);
                    }
                });
    }

    public final void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes linkageList, which matches the adapter's data once
                // showLinkages has run.
                ModifyLinkageActivity.start(IntelligentLinkageActivity.this, familyBean, roomBean, electricBean, linkageList.get(position));
            }
        });
    }

    public final void bindItemChildClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Only the sync label in the row is handled; clicks on other child views are
                // ignored.
                if (id == R.id.item_intelligent_linkage_tv_sync) {
                    syncGateways(position);
                }
            }
        });
    }

    public final void bindLongClick() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(IntelligentLinkageActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Deletion happens only after the user confirms in the dialog.
                        deleteLinkage(position);
                    }
                });

                new PopupBuilder.Builder(IntelligentLinkageActivity.this)
                        .asCustom(deleteDialog);
                deleteDialog.show();

                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * A linkage with no gateways is deleted at once. Otherwise each gateway is looked up in the
     * application's device registry, and the request goes out only if none of them reports
     * offline. A gateway with no registered device does not count as offline. Example: if gateway
     * A is online and gateway B is offline, haveOffline becomes true and the toast is shown
     * instead of a request. The position is passed along so the presenter can say which row to
     * remove.
     */
    public final void deleteLinkage(int position) {

        List<LinkageBean.Gateway> temp = linkageList.get(position).getGatewayList();

        if (temp == null || temp.size() == 0) {
            presenter.deleteLinkage(String.valueOf(familyBean.getAppFamilyId()),
                    String.valueOf(familyBean.getAppFloorId()),
                    String.valueOf(roomBean.getAppRoomId()),
                    String.valueOf(electricBean.getAppElectricId()),
                    linkageList.get(position).getLinkedId(),
                    position);
        } else {

            boolean haveOffline = false;
            for (LinkageBean.Gateway gateway : temp) {
                GatewayDevice device = MyApplication.getInstance().getGatewayDevice(gateway.getDevId());
                if (device != null && !device.isOnline()) {
                    haveOffline = true;
                }
            }

            if (!haveOffline) {
                presenter.deleteLinkage(String.valueOf(familyBean.getAppFamilyId()),
                        String.valueOf(familyBean.getAppFloorId()),
                        String.valueOf(roomBean.getAppRoomId()),
                        String.valueOf(electricBean.getAppElectricId()),
                        linkageList.get(position).getLinkedId(),
                        position);
            } else {
                showToast("网关离线,请检查后再删除");
            }
        }
    }

    public final void bindRetryClick() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the retry loading state, then reloads without scrolling to the end.
                showRetryLoading();

                presenter.loadLinkages(String.valueOf(familyBean.getAppFamilyId()),
                        String.valueOf(familyBean.getAppFloorId()),
                        String.valueOf(roomBean.getAppRoomId()),
                        String.valueOf(electricBean.getAppElectricId()), false);
            }
        });
    }

    public final void bindRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull-to-refresh reload never scrolls. loadComplete ends the refresh
                // animation.
                presenter.loadLinkages(String.valueOf(familyBean.getAppFamilyId()),
                        String.valueOf(familyBean.getAppFloorId()),
                        String.valueOf(roomBean.getAppRoomId()),
                        String.valueOf(electricBean.getAppElectricId()), false);
            }
        });
    }

    @Override
    public void refreshSwitch(int position) {
        refreshSwitchState(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void bindPlaceholderClick() {
        RxViewHelper.clicks(binding.extraButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Resets a row's switch from the stored status, where 1 means checked and any other value
     * means unchecked. If getViewByPosition finds no view, for example for a row that is off
     * screen, nothing changes.
     */
    public final void refreshSwitchState(int position) {
        SwitchCompat compat = (SwitchCompat) adapter.getViewByPosition(position, R.id.item_intelligent_linkage_cb);
        if (compat != null) {
            boolean checked = (linkageList.get(position).getCurrentStatus() == 1);
            compat.setChecked(checked);
        }
    }

    /**
     * Sends one command per gateway whose gatewaySync is 0 and skips gateways with any other
     * value. Each command carries a fresh message from handler tagged 17, so a reply sent through
     * that message reaches SyncHandler. The payload is JSON with devid and linkedId.
     */
    public final void syncGateways(int position) {
        try {
            if (linkageList.get(position).getGatewayList() == null) return;
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
                if (gateway.getGatewaySync() == 0) {
                    Message message = handler.obtainMessage();
                    message.what = 17;
                    JSONObject object = new JSONObject();
                    object.put("devid", gateway.getDevId());
                    object.put("linkedId", linkageList.get(position).getLinkedId());
                    DeviceController.getInstance().sendCommand(gateway.getDevId(), message, object.toString(), electricBean.getElectricId());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a status of "1" counts as success. Any other status, including a missing one, shows the
     * reply's msg. A successful sync does not reload the list.
     */
    public final void handleSyncResult(String data, int position) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");

            String msg = object.optString("msg");
            if (status.equals("1")) {

                showToast("同步成功!请手动刷新列表数据。");
            } else {
                showToast(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricLinkageRefresh(LinkageRefreshEvent event) {
        presenter.loadLinkages(String.valueOf(familyBean.getAppFamilyId()),
                String.valueOf(familyBean.getAppFloorId()),
                String.valueOf(roomBean.getAppRoomId()),
                String.valueOf(electricBean.getAppElectricId()), event.isScrollToBottom());
    }

    @Override
    public void showLinkages(List<LinkageBean> linkageList, boolean scrollToBottom) {
        this.linkageList = linkageList;
        if (linkageList != null && linkageList.size() != 0) {
            adapter.setList(linkageList);

            if (scrollToBottom) {
                // Scrolls to the last index. For example, with 5 rows it scrolls to position 4.
                binding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
            }
        } else {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.item_empty);
        }
    }

    @Override
    public void loadData() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void loadComplete() {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Uses the same offline check as deleteLinkage, but a null gateway list simply skips the loop.
     * The request asks for status 1 when the switch is checked and 0 when it is not.
     */
    @Override
    public void onLinkageSwitch(int position, boolean isChecked) {

        boolean haveOffline = false;

        List<LinkageBean.Gateway> list = linkageList.get(position).getGatewayList();
        if (list != null)
        for (LinkageBean.Gateway gateway : list) {
            GatewayDevice device = MyApplication.getInstance().getGatewayDevice(gateway.getDevId());
            if (device != null && !device.isOnline()) {
                haveOffline = true;
            }
        }

        if (!haveOffline) {
            presenter.toggleLinkage(String.valueOf(familyBean.getAppFamilyId()),
                    String.valueOf(familyBean.getAppFloorId()),
                    String.valueOf(roomBean.getAppRoomId()),
                    String.valueOf(electricBean.getAppElectricId()),
                    linkageList.get(position).getLinkedId(),
                    isChecked ? 1 : 0, position);
        } else {
            // The user has already flipped the switch, so a refused toggle puts it back to the
            // stored status.
            refreshSwitchState(position);
            showToast("网关离线,请检查后再操作");
        }
    }

    @Override
    public void onStatusChanged(int status, int position) {

        // Sends a command to every gateway of the linkage without a reply message, then stores the
        // new status so refreshSwitchState reflects it. If building the JSON throws, the status is
        // not stored.
        try {
            if (linkageList.get(position).getGatewayList() != null)
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {

                JSONObject object = new JSONObject();
                object.put("devid", gateway.getDevId());
                object.put("linkedId", linkageList.get(position).getLinkedId());
                DeviceController.getInstance().sendCommand(gateway.getDevId(), null, object.toString(), electricBean.getElectricId());
            }

            linkageList.get(position).setCurrentStatus(status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemDelete(int position) {

        // Sends a remove command to every gateway of the linkage before the row is dropped
        // locally.
        try {
            if (linkageList.get(position).getGatewayList() != null)
            for (LinkageBean.Gateway gateway : linkageList.get(position).getGatewayList()) {
                JSONObject object = new JSONObject();
                object.put("devid", gateway.getDevId());
                object.put("linkedId", linkageList.get(position).getLinkedId());
                DeviceController.getInstance().removeCommand(gateway.getDevId(), null, object.toString(), electricBean.getElectricId());
            }

            linkageList.remove(position);
            // Re-renders without scrolling. When the last row has been removed, showLinkages falls
            // into its empty branch and shows the empty layout.
            showLinkages(linkageList, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

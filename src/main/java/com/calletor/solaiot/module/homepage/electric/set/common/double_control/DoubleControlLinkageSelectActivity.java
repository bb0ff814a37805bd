/*
 * Lets the user pick a device endpoint in one of the current floor's rooms to pair with a given
 * port of a device for dual control, then sends that binding to the cloud. openActivity passes the
 * family, room, device, port and link type as intent extras, and initData reads them back.
 * loadData asks the presenter for the floor's rooms and for the selected room's devices, and the
 * presenter's callbacks fill roomList, electricList and the adapter. Tapping a device opens a
 * sub-endpoint dialog whose choice goes to SendCmdToCloudUtil with a Message from ActivityHandler,
 * and the reply reaches handleBindResult on the main thread. On success the port is marked
 * dual-controlled, two EventBus events are posted and RESULT_OK is returned.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.DoubleControlElectricAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoubleControlLinkageSelectBinding;
import com.calletor.solaiot.dialog.electric.SelectElectricSubDialog;
import com.calletor.solaiot.dialog.room.SelectRoomDialog;
import com.calletor.solaiot.event.electric.DoubleControlAddEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own MVP view, so presenter results come back through getRoomListResult,
 * getRoomListElectricSuccess and getRoomListElectricFinish.
 */
public class DoubleControlLinkageSelectActivity extends BaseMvpActivity<DoubleControlLinkageSelectContract.View, DoubleControlLinkageSelectContract.Presenter> implements DoubleControlLinkageSelectContract.View {
    private ActivityDoubleControlLinkageSelectBinding binding;

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    /**
     * zigBeePort is the port of electricBean being paired, read from the "bit" extra; linkType is
     * passed unchanged to the cloud command.
     */
    private int zigBeePort, linkType;
    /**
     * Starts as the room passed in and changes only when the user picks a different room; every
     * device-list request uses this room's id.
     */
    private RoomBean selectedRoom;

    /**
     * Stays null until the presenter delivers rooms; the room selector checks for null and
     * refetches instead of opening the dialog.
     */
    private List<RoomBean> roomList;
    /**
     * Item clicks index into this list by adapter position, so it must hold the same data the
     * adapter shows.
     */
    private List<ElectricBean> electricList;

    private DoubleControlElectricAdapter electricAdapter;

    private ActivityHandler handler;

    /**
     * The context is cast to Activity, so it must be one; the caller receives the result under
     * request code SELECT_LINKAGE.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, int bit, int linkType) {
        Intent intent = new Intent(context, DoubleControlLinkageSelectActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("bit", bit);
        intent.putExtra("linkType", linkType);
        ((Activity) context).startActivityForResult(intent, DoubleControlLinkageActivity.SELECT_LINKAGE);
    }

    @Override
    public DoubleControlLinkageSelectContract.Presenter createPresenter() {
        return new DoubleControlLinkageSelectPresenter();
    }

    @Override
    public DoubleControlLinkageSelectContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoubleControlLinkageSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // Both values fall back to 1 when the caller left the extra out.
        zigBeePort = intent.getIntExtra("bit", 1);
        linkType = intent.getIntExtra("linkType", 1);

        selectedRoom = roomBean;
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_panel));
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        // Bound to the main looper so bind replies are handled on the UI thread, where the views
        // and toasts can be touched.
        handler = new ActivityHandler(getMainLooper(), this);
        binding.tvFloorName.setText(accountFamilyBean.getFloorName());
        binding.tvRoomName.setText(selectedRoom.getRoomName());
        electricAdapter = new DoubleControlElectricAdapter(R.layout.adapter_double_control_electric);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricList.setAdapter(electricAdapter);
    }

    @Override
    public void loadData() {
        // Only the device request shows the loading view; the room list loads quietly in the
        // background.
        presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
    }

    @Override
    public void initListener() {
        bindRetryClick();
        bindRoomNameClick();
        bindRefreshListener();
        bindElectricItemClicks();
    }

    @Override
    public void getRoomListResult(ArrayList<RoomBean> roomBeans) {
        roomList = roomBeans;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeanList) {
        this.electricList = electricBeanList;
        // A null or empty result clears the adapter and shows the empty layout; with no items
        // shown, the click handler can never index into the null list.
        if (electricBeanList == null || electricBeanList.size() == 0) {
            electricAdapter.setList(null);
            electricAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        } else {
            electricAdapter.setList(electricBeanList);
        }
    }

    @Override
    public void getRoomListElectricFinish() {
        // Called after every device request, so a pull-to-refresh spinner stops whether or not the
        // request succeeded.
        binding.refresh.finishRefresh();
    }

    private void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindRoomNameClick() {
        // throttleFirst drops taps within one second of the last accepted one, so a double tap
        // opens one dialog, not two.
        RxView.clicks(binding.layoutRoomName).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // If rooms haven't loaded yet, the tap only retries the fetch; the user
                        // must tap again once the list has arrived.
                        if (roomList == null) {
                            presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
                        } else {
                            SelectRoomDialog selectRoomDialog = new SelectRoomDialog(DoubleControlLinkageSelectActivity.this, roomList);
                            selectRoomDialog.setOnClickSelectListener(new SelectRoomDialog.OnClickSelectListener() {
                                @Override
                                public void select(RoomBean roomBean) {
                                    // Picking the room already shown does nothing, which avoids a
                                    // needless reload.
                                    if (roomBean.getAppRoomId() == selectedRoom.getAppRoomId()) {
                                        return;
                                    }
                                    selectedRoom = roomBean;
                                    binding.tvRoomName.setText(selectedRoom.getRoomName());

                                    showLoadingView();
                                    presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
                                }
                            });
                            new XPopup.Builder(DoubleControlLinkageSelectActivity.this)
                                    .atView(binding.layoutRoomName)
                                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                    .asCustom(selectRoomDialog)
                                    .show();
                        }
                    }
                });
    }

    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads without the loading view; the layout's own spinner is stopped by
                // getRoomListElectricFinish.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
            }
        });
    }

    private void bindElectricItemClicks() {
        electricAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position comes from the adapter, so electricList must match the adapter's
                // current list.
                SelectElectricSubDialog selectElectricSubDialog = new SelectElectricSubDialog(DoubleControlLinkageSelectActivity.this, electricList.get(position));
                selectElectricSubDialog.setSelectLinkageElectricSubOnListener(new SelectElectricSubDialog.SelectLinkageElectricSubOnListener() {
                    @Override
                    public void select(String eid, int bit) {
                        showLoading(getString(R.string.binding_in_progress));
                        Bundle bundle = new Bundle();
                        bundle.putString("eid", eid);
                        bundle.putInt("bit", bit);

                        // The message is obtained from this handler so it is delivered there; the
                        // chosen eid and bit ride in its data so handleBindResult knows which
                        // endpoint was bound.
                        Message message = handler.obtainMessage();
                        message.setData(bundle);
                        // Pairs the source device's electric id and zigBeePort with the chosen
                        // target eid and bit, using the given link type.
                        SendCmdToCloudUtil.getInstance().eleAssociateEle(electricBean.getDevid(), message, electricBean.getElectricId(), zigBeePort, eid, bit, linkType);
                    }
                });
                new XPopup.Builder(DoubleControlLinkageSelectActivity.this).asCustom(selectElectricSubDialog).show();
            }
        });
    }

    // Delivers the cloud's bind response back to the activity on the main thread.
    private static class ActivityHandler extends Handler {

        /**
         * A weak reference keeps a late reply from holding a finished activity in memory; if the
         * activity is gone, the reply is dropped.
         */
        private final WeakReference<DoubleControlLinkageSelectActivity> activityWeakReference;

        public ActivityHandler(@NonNull Looper looper, DoubleControlLinkageSelectActivity activity) {
            super(looper);
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DoubleControlLinkageSelectActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // The response text is taken from the message's obj, and the extras set before sending
            // come from its data.
            activity.handleBindResult(msg.obj.toString(), msg.getData());
        }
    }

    /**
     * Treats status "1" as success. optString returns an empty string for a missing key, so a
     * reply without status counts as a failure, and the toast shows msg, which may be empty.
     */
    private void handleBindResult(String resultString, Bundle bundle) {
        try {
            JSONObject resultObject = new JSONObject(resultString);
            String status = resultObject.optString("status");
            String msg = resultObject.optString("msg");
            String eid = bundle.getString("eid");
            int bit = bundle.getInt("bit");

            hideLoading();
            if (status.equals("1")) {
                showToastShort(getString(R.string.binding_successful));
                // Marks only the first status entry whose port matches; for example, with
                // zigBeePort 2, the entry for port 2 gets its dual-controller flag set to 1.
                for (int i = 0; i < electricBean.getElectricStatusBeanList().size(); i++) {
                    if (electricBean.getElectricStatusBeanList().get(i).getZigBeePort() == zigBeePort) {
                        electricBean.getElectricStatusBeanList().get(i).setZigBeeDualController(1);
                        break;
                    }
                }
                // Posts the updated device so other listeners can refresh its port state, then
                // posts the new pairing as the source device id with the target eid and bit.
                EventBus.getDefault().post(electricBean);

                DoubleControlAddEvent doubleControlAddEvent = new DoubleControlAddEvent();
                doubleControlAddEvent.setDevId(electricBean.getDevid());
                doubleControlAddEvent.setElectricId(eid);
                doubleControlAddEvent.setZigBeePort(bit);
                EventBus.getDefault().post(doubleControlAddEvent);

                // The result is set before finish so the calling activity sees RESULT_OK for
                // SELECT_LINKAGE.
                setResult(RESULT_OK);
                finish();
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Lets the user pick another device in a room to connect to the device this screen was opened for,
 * then sends the bind command and returns. Callers start it with openActivity, which packs the
 * family, room, source device and port into the intent, and initData unpacks them. loadData asks
 * the presenter for the room list and for the candidate devices in the selected room, and the
 * presenter answers through the View methods at the bottom. Tapping a device that is not yet
 * associated asks for confirmation and sends the bind with a message aimed at ConnectHandler,
 * which passes the reply to handleBindResult. On success the source device's matching port is
 * marked and posted on EventBus, and the screen finishes with RESULT_OK.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ConnectDeviceElectricAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityConnectDeviceSelectBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.room.SelectRoomDialog;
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
 * 手机连接设备的设备选择界面
 */
public class ConnectDeviceSelectActivity extends BaseMvpActivity<ConnectDeviceSelectContract.View, ConnectDeviceSelectContract.Presenter> implements ConnectDeviceSelectContract.View {
    /**
     * Created in setLayoutView; all view access goes through it.
     */
    private ActivityConnectDeviceSelectBinding binding;
    private ConnectDeviceElectricAdapter electricAdapter;
    /**
     * Created in initView on the main looper, so bind replies are handled on the UI thread.
     */
    private ConnectHandler handler;

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    /**
     * Source device being configured. Its devid and electricId filter the candidates and address
     * the bind, and on success its status list is changed in place and posted.
     */
    private ElectricBean electricBean;
    /**
     * Room whose devices are listed. It starts as the room passed in and changes only when the
     * picker returns a room with a different appRoomId.
     */
    private RoomBean selectedRoom;
    /**
     * Null until the first room list reply arrives; the room picker asks for it again while it is
     * still null.
     */
    private List<RoomBean> roomList;
    /**
     * Latest device list from the presenter. Item click positions index into it, and they line up
     * with the adapter rows because the adapter is given this same list.
     */
    private List<ElectricBean> electricList;
    private int zigBeePort;

    /**
     * The context is cast to Activity, so it must be one. The result comes back to that activity's
     * onActivityResult with the request code ConnectDeviceActivity.SELECT_CONNECT_DEVICE.
     */
    public static void openActivity(Context context, AccountFamilyBean familyBean, RoomBean roomBean, ElectricBean electricBean, int zigBeePort) {
        Intent intent = new Intent(context, ConnectDeviceSelectActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("bit", zigBeePort);
        ((Activity) context).startActivityForResult(intent, ConnectDeviceActivity.SELECT_CONNECT_DEVICE);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityConnectDeviceSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // Falls back to port 1 when the caller set no "bit" extra.
        zigBeePort = intent.getIntExtra("bit", 1);
        selectedRoom = roomBean;
    }

    @Override
    public void initView() {
        handler = new ConnectHandler(getMainLooper(), this);
        // Needs initData to have filled accountFamilyBean and selectedRoom first, or these calls
        // throw.
        binding.tvFloorName.setText(accountFamilyBean.getFloorName());
        binding.tvRoomName.setText(selectedRoom.getRoomName());

        electricAdapter = new ConnectDeviceElectricAdapter(R.layout.adapter_connect_device_electric);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricList.setAdapter(electricAdapter);
    }

    @Override
    public void initListener() {
        initRetryListener();
        initRoomSelectListener();
        initRefreshListener();
        initItemClickListener();
    }

    @Override
    public void loadData() {
        // The room list request shows no loading view because it only feeds the room picker. The
        // device list request that follows drives the loading, content and error views.
        presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
    }

    @Override
    public ConnectDeviceSelectContract.View createView() {
        return this;
    }

    @Override
    public ConnectDeviceSelectContract.Presenter createPresenter() {
        return new ConnectDeviceSelectPresenter();
    }

    private void initRetryListener() {
        // A retry reloads only the device list for the current room, not the room list.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
            }
        });
    }

    private void initRoomSelectListener() {
        // throttleFirst lets at most one click through per second, so a quick double tap opens
        // only one picker.
        RxView.clicks(binding.layoutRoomName).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // If the room list has not arrived, or its request failed, this tap only
                        // requests it again and shows nothing; a later tap opens the picker.
                        if (roomList == null) {
                            presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()));
                            return;
                        }
                        SelectRoomDialog selectRoomDialog = new SelectRoomDialog(ConnectDeviceSelectActivity.this, roomList);
                        selectRoomDialog.setOnClickSelectListener(new SelectRoomDialog.OnClickSelectListener() {
                            @Override
                            public void select(RoomBean selectedRoom) {
                                // Picking the room already shown does nothing. Only a different
                                // appRoomId updates the label and reloads the list.
                                if (selectedRoom.getAppRoomId() != ConnectDeviceSelectActivity.this.selectedRoom.getAppRoomId()) {
                                    ConnectDeviceSelectActivity.this.selectedRoom = selectedRoom;
                                    binding.tvRoomName.setText(ConnectDeviceSelectActivity.this.selectedRoom.getRoomName());
                                    showLoadingView();
                                    presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(ConnectDeviceSelectActivity.this.selectedRoom.getAppRoomId()), electricBean);
                                }
                            }
                        });
                        new XPopup.Builder(ConnectDeviceSelectActivity.this)
                                .atView(binding.layoutRoomName)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .asCustom(selectRoomDialog)
                                .show();
                    }
                });

    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh shows no loading view. Its spinner is stopped by
                // getRoomListElectricFinish when the request ends.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(selectedRoom.getAppRoomId()), electricBean);
            }
        });
    }

    private void initItemClickListener() {
        electricAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A zigBeeTape of 1 on the tapped device's first status entry counts as already
                // associated, so the user only sees a toast.
                if (electricList.get(position).getElectricStatusBeanList().get(0).getZigBeeTape() == 1) {
                    Toast.makeText(ConnectDeviceSelectActivity.this, getString(R.string.there_is_already_an_association), Toast.LENGTH_SHORT).show();
                } else {
                    CommonDialog commonDialog = new CommonDialog(ConnectDeviceSelectActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.confirm_to_connect) + electricList.get(position).getElectricName() + getString(R.string.is_that_okay));
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirmDialog() {
                            showLoading(getString(R.string.binding_in_progress));
                            // obtainMessage sets this handler as the target, so the reply sent
                            // with it reaches ConnectHandler.handleMessage.
                            Message message = handler.obtainMessage();
                            // Arguments are the source devid, the reply message, the source
                            // electricId, the source port and then the tapped device's electricId.
                            SendCmdToCloudUtil.getInstance().bindDTLPro(electricBean.getDevid(), message, electricBean.getElectricId(), zigBeePort, electricList.get(position).getElectricId());
                        }
                    });
                    new XPopup.Builder(ConnectDeviceSelectActivity.this)
                            .asCustom(commonDialog)
                            .show();
                }
            }
        });
    }

    private static class ConnectHandler extends Handler {
        /**
         * The weak reference keeps a late reply from holding a finished activity in memory.
         */
        private final WeakReference<ConnectDeviceSelectActivity> activityRef;

        ConnectHandler(Looper looper, ConnectDeviceSelectActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ConnectDeviceSelectActivity activity = activityRef.get();
            // If the activity has already been collected, the reply is dropped.
            if (activity == null) {
                return;
            }
            activity.handleBindResult(msg.obj.toString());
        }
    }

    /**
     * Reads the bind reply as JSON with a "status" and a "msg" field. Only status "1" counts as
     * success; any other value shows msg as a toast.
     */
    private void handleBindResult(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String cmd = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            // The loading dialog is hidden before branching, so it closes on both success and
            // failure.
            hideLoading();
            if (cmd.equals("1")) {
                showToastShort(getString(R.string.binding_successful));
                // Marks only the first status entry whose port matches. For example, with entries
                // on ports 1, 2 and 3 and zigBeePort 2, only the second gets zigBeeTape 1. If no
                // entry matches, the bean is still posted unchanged.
                for (int i = 0; i < electricBean.getElectricStatusBeanList().size(); i++) {
                    if (electricBean.getElectricStatusBeanList().get(i).getZigBeePort() == zigBeePort) {
                        electricBean.getElectricStatusBeanList().get(i).setZigBeeTape(1);
                        break;
                    }
                }
                // Posts the same source bean that was just changed, so subscribers get the updated
                // port state.
                EventBus.getDefault().post(electricBean);
                setResult(RESULT_OK);
                finish();
            } else {
                showToastShort(message);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON only closes the loading dialog; the user gets no
            // message and stays on this screen.
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public void getRoomListResult(ArrayList<RoomBean> roomList) {
        // Only stored for the room picker; nothing on screen changes.
        this.roomList = roomList;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeanList) {
        electricList = electricBeanList;
        // The list is null when the reply had no devices and empty when every device was filtered
        // out. Both cases show the empty view.
        if (electricList == null || electricList.size() == 0) {
            electricAdapter.setList(null);
            electricAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        } else {
            electricAdapter.setList(electricList);
        }
    }

    @Override
    public void getRoomListElectricFinish() {
        // Stops the pull-to-refresh spinner once a device list request ends.
        binding.refresh.finishRefresh();
    }
}

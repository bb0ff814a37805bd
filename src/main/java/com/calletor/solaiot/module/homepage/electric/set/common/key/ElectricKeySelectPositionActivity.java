/*
 * Lets the user move an electric key device to another floor and room. The presenter loads the
 * family's floors and the current floor's rooms, and the rooms appear in a list where the user
 * picks one. On save, the chosen room and floor ids go to SendCmdToCloudUtil together with a
 * Message from this screen's own Handler. Picking another floor clears the chosen room and reloads
 * the list. When the handler gets a reply with status "1", it writes the new floor and room into
 * the ElectricStatusBean, posts that bean on the default EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.key;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricKeySelectPositionAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricKeySelectPositionBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ElectricKeySelectPositionActivity extends BaseMvpActivity<ElectricKeySelectPositionContract.View, ElectricKeySelectPositionContract.Presenter> implements ElectricKeySelectPositionContract.View, OnOptionPickedListener {

    public ActivityElectricKeySelectPositionBinding binding;
    public ElectricKeySelectPositionAdapter positionAdapter;
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    /**
     * roomBean comes from the intent and is only stored. selectedRoom is the row the user tapped:
     * it is null until a tap and is reset to null whenever another floor is picked, so save
     * refuses to run without a fresh choice.
     */
    public RoomBean roomBean, selectedRoom;
    public ElectricStatusBean electricStatusBean;
    /**
     * Stays null until the presenter's floor request succeeds; the floor selector uses that null
     * to decide whether to refetch instead of opening the picker.
     */
    public List<FloorBean> floorList;
    public List<RoomBean> roomList;
    /**
     * Starts from the family bean and then tracks the picked floor; it feeds the room request, the
     * save call and the status bean written on success.
     */
    public int floorId;
    public String floorName;
    /**
     * The what code set on the save message and checked in handleMessage, so only a message tagged
     * with it runs the success path.
     */
    public static final int MODIFY_MSG_WHAT = 0x11;
    public SelectPositionHandler messageHandler;
    
    /**
     * Passes the four beans as parcelable extras; initData reads them back under the same keys, so
     * the keys must match on both sides.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, ElectricStatusBean electricStatusBean) {
        Intent intent = new Intent(context, ElectricKeySelectPositionActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("electric_status_bean", electricStatusBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricKeySelectPositionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ElectricKeySelectPositionContract.Presenter createPresenter() {
        return new ElectricKeySelectPositionPresenter();
    }

    @Override
    public ElectricKeySelectPositionContract.View createView() {
        return this;
    }

    /**
     * Reads the beans back and seeds floorId and floorName from the family's current floor.
     * accountFamilyBean must be present, since it is dereferenced right away.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        electricStatusBean = intent.getParcelableExtra("electric_status_bean");
        floorId = accountFamilyBean.getAppFloorId();
        floorName = accountFamilyBean.getFloorName();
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
        binding.title.toolbar.setBackground(ContextCompat.getDrawable(this, R.color.color_f3f5f7));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_position));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    /**
     * Retry shows the loading view and requests rooms again for the current floorId, so a retry
     * made after picking a floor loads that floor.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView == null) return;
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId));
        });
    }

    /**
     * The handler is bound to the main looper, so save replies are handled on the UI thread.
     */
    @Override
    public void initView() {
        messageHandler = new SelectPositionHandler(getMainLooper(), this);
        binding.tvFloorName.setText(floorName);
        positionAdapter = new ElectricKeySelectPositionAdapter(R.layout.adapter_electric_key_select_position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricKeySelectPosition.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricKeySelectPosition.setAdapter(positionAdapter);
    }

    @Override
    public void initListener() {
        // 刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both pull-to-refresh and autoRefresh land here, and each reloads the rooms for
                // whichever floorId is current at that moment.
                presenter.getRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId));
            }
        });
        // recyclerview item点击
        positionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row index is used directly on roomList; this holds because getRoomListResult
                // gives the adapter that same list.
                positionAdapter.select(position);
                selectedRoom = roomList.get(position);
            }
        });
        // 选择楼层点击
        RxView.clicks(binding.layoutSelectFloor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // Floors are requested in loadData. If that request has not succeeded yet,
                        // a tap fetches them again instead of opening the picker, so the user must
                        // tap once more after they arrive.
                        if (floorList == null) {
                            presenter.getFloorList(String.valueOf(accountFamilyBean.getAppFamilyId()));
                        } else {
                            // The picker shows floorList and calls onOptionPicked with the index
                            // of the chosen floor.
                            MyOptionPicker optionPicker = new MyOptionPicker(ElectricKeySelectPositionActivity.this);
                            optionPicker.setTitle(getString(R.string.select_floor));
                            optionPicker.setData(floorList);
                            optionPicker.setOnOptionPickedListener(ElectricKeySelectPositionActivity.this);
                            optionPicker.show();
                        }
                    }
                });
        // 保存点击
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // Save needs a room picked on the current floor.
                        if (selectedRoom == null) {
                            showToastShort(getString(R.string.please_select_an_position)); return;
                        }
                        showLoading(getString(R.string.modify_ing));
                        // The message comes from messageHandler so the reply can reach
                        // handleMessage; its what is set to MODIFY_MSG_WHAT so the handler
                        // recognizes it.
                        Message message = messageHandler.obtainMessage();
                        message.what = MODIFY_MSG_WHAT;
                        // Sends the device id, electric id and ZigBee port from the passed beans,
                        // along with the chosen room id and the current floorId; the two empty
                        // strings are passed as they stand.
                        SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message, electricBean.getElectricId(), String.valueOf(electricStatusBean.getZigBeePort()),
                                "", String.valueOf(selectedRoom.getAppRoomId()), String.valueOf(floorId), "");
                    }
                });
    }

    @Override
    public void loadData() {
        // Floors are fetched for the picker, and autoRefresh triggers onRefresh, which makes the
        // first room request.
        presenter.getFloorList(String.valueOf(accountFamilyBean.getAppFamilyId()));
        binding.refresh.autoRefresh();
    }

    @Override
    public void getRoomListFinishFinish() {
        // Called from the room request's endRequest, so the refresh indicator stops after success,
        // failure or error alike.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getFloorListResult(List<FloorBean> floorList) {
        // Once stored, the next tap on the floor selector opens the picker instead of refetching.
        this.floorList = floorList;
    }

    @Override
    public void getRoomListResult(ArrayList<RoomBean> roomList) {
        this.roomList = roomList;
        // The adapter receives the same list that is kept here, so row positions index straight
        // into roomList.
        positionAdapter.setList(roomList);
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // The old choice is dropped because its room belongs to the previous floor. Example:
        // picking index 2 sets floorId and floorName from floorList.get(2), shows that name, and
        // autoRefresh reloads the rooms for that floor.
        selectedRoom = null;
        floorId = floorList.get(position).getAppFloorId();
        floorName = floorList.get(position).getFloorName();
        binding.tvFloorName.setText(floorName);
        binding.refresh.autoRefresh();
    }

    /**
     * Static, holding the activity only through a WeakReference, so a pending reply does not keep
     * a finished activity alive; a reply that arrives after the activity is collected is ignored.
     */
    public static class SelectPositionHandler extends Handler {

        public final WeakReference<ElectricKeySelectPositionActivity> activityRef;

        public SelectPositionHandler(@NonNull Looper looper, ElectricKeySelectPositionActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricKeySelectPositionActivity activity = activityRef.get();
            if (activity != null) {
                // The reply is read as a JSONObject with a status and a msg field; the msg is
                // shown as a toast whatever the status is.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                if (msg.what == MODIFY_MSG_WHAT) {
                    activity.hideLoading();
                    activity.showToastShort(message);
                    // Only status "1" counts as success: the new floor and room are copied into
                    // the ElectricStatusBean, which is posted on the default EventBus before the
                    // screen closes. Any other status leaves the screen open for another try.
                    if (status.equals("1")) {
                        activity.electricStatusBean.setAppFloorId(activity.floorId);
                        activity.electricStatusBean.setFloorName(activity.floorName);
                        activity.electricStatusBean.setAppRoomId(activity.selectedRoom.getAppRoomId());
                        activity.electricStatusBean.setRoomName(activity.selectedRoom.getRoomName());
                        EventBus.getDefault().post(activity.electricStatusBean);
                        activity.finish();
                    }
                }
            }
        }

    }

}

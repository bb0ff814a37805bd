/*
 * Screen for picking which devices in a floor and room get bound to the camera passed in the
 * intent. initData settles the floor and room, preferring values saved in MySpUtils and falling
 * back to the intent's family and room beans. loadData then asks the presenter for the family's
 * floor/room structure and for the room's device list. Tapping a row toggles that device's
 * selected flag in the adapter's data, and the toolbar save action collects the selected devices
 * into a JSONArray for presenter.eyeBindElectric. Changing room, pulling to refresh or tapping
 * retry reloads the list, and a successful bind posts CameraElectricListRefreshEvent and closes
 * the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.add_electric;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraAddElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraAddElectricBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.event.camera.CameraElectricListRefreshEvent;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriroLinCameraAddElectricActivity extends BaseMvpActivity<BriroLinCameraAddElectricContract.View,
        BriroLinCameraAddElectricContract.Presenter> implements BriroLinCameraAddElectricContract.View {


    public ActivityBriroLinCameraAddElectricBinding binding;

    // 当前传过来的家庭数据
    public AccountFamilyBean accountFamilyBean;
    // 楼层/房间数据
    public List<FamilyStructBean> familyStructs;
    // 传过来的房间数据
    public RoomBean roomBean;
    // 楼层数据
    public int floorId;
    // 房间数据
    public int roomId;
    /**
     * floorName and roomName are shown together in tvPositionInfo. They are kept in step with
     * floorId and roomId whenever the room changes.
     */
    public String floorName;
    public String roomName;

    // 传过来的设备数据
    public ElectricBean electricBean;

    /**
     * Its data list holds the selection: item clicks flip ElectricBean.isSelected in place, and
     * save reads the flags back from it.
     */
    public CameraAddElectricListAdapter adapter;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraAddElectricBinding.inflate(getLayoutInflater());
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
    public void initData() {
        Intent intent = getIntent();
        // accountFamilyBean supplies the family ID for every request below. electricBean supplies
        // the camera's electricId and electricType at save time.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        //获取楼层房间信息
        floorName = MySpUtils.getSelectFloorName();
        floorId = MySpUtils.getSelectFloorId();
        roomName = MySpUtils.getSelectRoomName();
        roomId = MySpUtils.getSelectRoomId();
        // Keeps the saved selection only if both names are non-empty and neither ID is -1. For
        // example, a saved floorId of 3 with roomId -1 falls through, and all four values are
        // replaced from the intent beans.
        if (!(TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName) || floorId == -1 || roomId == -1)) {
            return;
        }
        // The floor comes from the family bean and the room from the room bean, so this path reads
        // both intent extras.
        floorName = accountFamilyBean.getFloorName();
        floorId = accountFamilyBean.getAppFloorId();
        roomName = roomBean.getRoomName();
        roomId = roomBean.getAppRoomId();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((view) -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
        // The toolbar subtitle acts as the save button, and bindSaveClick listens on it.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // Two spaces separate floor and room, so floor "1F" and room "Hall" show as "1F  Hall".
        // The room-change handler reuses the same format.
        binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));
        adapter = new CameraAddElectricListAdapter(R.layout.adapter_camera_add_electric_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraAddElectricList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewCameraAddElectricList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // bindItemClick and bindRetryClick dereference adapter and multipleStatusView, so both
        // must already exist when this runs.
        bindRetryClick();
        bindSelectRoomClick();
        bindRefreshListener();
        bindItemClick();
        bindSaveClick();
    }

    private void bindSaveClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap cannot open two confirmation dialogs.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 默认是没有选择
                        if (adapter.getData().size() == 0) {
                            showToastShort(getString(R.string.please_select_the_associated_device));
                            return;
                        }
                        // An empty list and a list with nothing selected get the same toast. For
                        // example, three devices all unselected leave isChoice false, and no
                        // dialog opens.
                        boolean isChoice = false;
                        for (ElectricBean electricBean : adapter.getData()) {
                            if (electricBean.isSelected()) {
                                isChoice = true;
                                break;
                            }
                        }
                        if (!isChoice) {
                            showToastShort(getString(R.string.please_select_the_associated_device));
                            return;
                        }
                        CommonDialog commonDialog = new CommonDialog(BriroLinCameraAddElectricActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_save_it));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // The bind request is sent only after the user confirms the
                                // dialog.
                                submitBinding();
                            }
                        });
                        new XPopup.Builder(BriroLinCameraAddElectricActivity.this)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ElectricBean> electricBeans = BriroLinCameraAddElectricActivity.this.adapter.getData();
                // The flag is toggled on the list's own bean, so it lasts only until setList
                // replaces the data. The "image_choice" payload asks RecyclerView for a partial
                // rebind of that row rather than a full one.
                electricBeans.get(position).setSelected(!electricBeans.get(position).isSelected());
                BriroLinCameraAddElectricActivity.this.adapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the list for the current floorId and roomId. getRoomListElectricFinish
                // ends the refresh animation.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    private void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    private void bindSelectRoomClick() {
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // If the structure has not arrived yet, this tap only requests it and no
                        // popup opens. The user has to tap again after getFamilyStructSuccess
                        // stores it.
                        if (familyStructs == null) {
                            presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                            return;
                        }
                        SelectFloorAndRoomPopupWindow floorAndRoomPopupWindow = new SelectFloorAndRoomPopupWindow(BriroLinCameraAddElectricActivity.this, binding.layoutSelectRoomTop.getWidth(), familyStructs, floorName, floorId, roomName, roomId);
                        floorAndRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                            @Override
                            public void result(String floorNameTemp, int floorIdTemp, String roomNameTemp, int roomIdTemp) {
                                // Picking the floor and room already shown does nothing, which
                                // avoids a reload.
                                if (floorId == floorIdTemp && roomId == roomIdTemp) {
                                    return;
                                }
                                floorName = floorNameTemp;
                                floorId = floorIdTemp;
                                roomName = roomNameTemp;
                                roomId = roomIdTemp;
                                binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));
                                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
                            }
                        });
                        new XPopup.Builder(BriroLinCameraAddElectricActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(floorAndRoomPopupWindow)
                                .show();
                    }
                });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void loadData() {
        // 获取楼层房间信息
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        // 获取房间下设备数据
        showLoadingView();
        // Two independent requests start together: the structure the room popup needs, and the
        // device list for the floor and room settled in initData.
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),String.valueOf(floorId),String.valueOf(roomId));
    }


    /**
     * 获取楼层房间数据成功
     *
     * @param familyStruct 楼层房间数据
     */
    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStruct) {
        // Cached for the room popup; it stays null until this first succeeds.
        this.familyStructs = familyStruct;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeans) {
        // A null or empty result clears any previous rows and shows the empty layout. Otherwise
        // the new list replaces the old one, which also drops earlier selections.
        if (electricBeans == null || electricBeans.size() == 0) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
            return;
        }
        adapter.setList(electricBeans);
    }

    @Override
    public void getRoomListElectricFinish() {
        binding.refresh.finishRefresh();
    }

    private void submitBinding() {
        try {
            // Each selected device becomes an object with appElectricId and appFamilyId, taken
            // from that device's own bean. For example, two of five rows selected yield a
            // two-element array.
            JSONArray electricArray = new JSONArray();
            List<ElectricBean> electricBeans = adapter.getData();
            for (ElectricBean electricBean : electricBeans) {
                if (electricBean.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appElectricId", electricBean.getAppElectricId());
                    jsonObject.put("appFamilyId", electricBean.getAppFamilyId());
                    electricArray.put(jsonObject);
                }
            }
            // The loop variable shadowed the field only inside the loop. Here electricBean is the
            // camera from the intent and supplies the source electricId and type.
            presenter.eyeBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricBean.getElectricId(), electricBean.getElectricType(), electricArray);
        } catch (JSONException e) {
            // If building the JSON throws, no request is sent and only a stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void eyeBindElectricSuccess() {
        // The event is posted before finish, so any subscriber can reload its camera device list.
        EventBus.getDefault().post(new CameraElectricListRefreshEvent());
        finish();
    }

    @Override
    public BriroLinCameraAddElectricContract.Presenter createPresenter() {
        return new BriroLinCameraAddElectricPresenter();
    }

    @Override
    public BriroLinCameraAddElectricContract.View createView() {
        return this;
    }
}

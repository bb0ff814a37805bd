/*
 * Lets the user pick devices in a floor and room and bind the selected ones to the device passed
 * in as electric_bean, whose id is sent as the camera id. initData settles the starting floor and
 * room, and loadData asks the presenter for the family structure and that room's device list; the
 * success callbacks fill familyStructs and the adapter. Tapping a row toggles its bean's selected
 * flag. The toolbar save text confirms with a dialog, sends the selected devices as a JSON array,
 * and on success posts a refresh event and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.add_electric;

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
import com.calletor.solaiot.databinding.ActivityCameraAddElectricBinding;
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

public class CameraAddElectricActivity extends BaseMvpActivity<CameraAddElectricContract.View, CameraAddElectricContract.Presenter> implements CameraAddElectricContract.View {

    private ActivityCameraAddElectricBinding binding;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    /**
     * Id of the incoming device, passed as the camera id in eyeBindElectric.
     */
    private String electricId;
    private String floorName;
    /**
     * A value of -1 here or in roomId means no saved choice, so initData falls back to the intent
     * beans.
     */
    private int floorId;
    private String roomName;
    private int roomId;
    /**
     * Stays null until getFamilyStructSuccess runs; while it is null, the room picker fetches the
     * structure instead of opening.
     */
    private List<FamilyStructBean> familyStructs;
    private CameraAddElectricListAdapter adapter;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraAddElectricBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CameraAddElectricContract.Presenter createPresenter() {
        return new CameraAddElectricPresenter();
    }

    @Override
    public CameraAddElectricContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // electric_bean must be in the intent, because its id is read without a null check.
        electricId = electricBean.getElectricId();
        floorName = MySpUtils.getSelectFloorName();
        floorId = MySpUtils.getSelectFloorId();
        roomName = MySpUtils.getSelectRoomName();
        roomId = MySpUtils.getSelectRoomId();
        // If any one of the four saved values is missing, all four are taken from the intent
        // beans, so floor and room always come as a pair from one source. For example, a saved
        // floor with an empty room name still gives the intent's floor and room.
        if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName) || floorId == -1 || roomId == -1) {
            floorName = accountFamilyBean.getFloorName();
            floorId = accountFamilyBean.getAppFloorId();
            roomName = roomBean.getRoomName();
            roomId = roomBean.getAppRoomId();
        }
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
        binding.title.toolbar.setNavigationOnClickListener(view -> CameraAddElectricActivity.this.finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusView() {
        // The status overlay wraps the refresh layout, and the retry listener below depends on it
        // being attached first.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initListener() {
        initRetryListener();
        initSelectRoomListener();
        initRefreshListener();
        initItemClickListener();
        initSaveListener();
    }

    private void initRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads with the floor and room currently chosen, which may differ from
                // the ones in the intent.
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    public final void initSelectRoomListener() {
        // throttleFirst passes the first tap and drops further taps for one second, so the popup
        // or fetch is not started twice.
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tap that arrives before the structure has loaded only requests it, and
                        // the popup opens on a later tap after the callback has stored the list.
                        if (familyStructs == null) {
                            presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                        } else {
                            SelectFloorAndRoomPopupWindow mySelectFloorAndRoomPopupWindow = new SelectFloorAndRoomPopupWindow(CameraAddElectricActivity.this,
                                    binding.layoutSelectRoomTop.getWidth(), familyStructs, floorName, floorId, roomName, roomId);
                            mySelectFloorAndRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                                @Override
                                public void result(String floorName, int floorId, String roomName, int roomId) {
                                    // Choosing the same floor and room again changes nothing and
                                    // triggers no reload.
                                    if (CameraAddElectricActivity.this.floorId != floorId || CameraAddElectricActivity.this.roomId != roomId) {
                                        CameraAddElectricActivity.this.floorName = floorName;
                                        CameraAddElectricActivity.this.floorId = floorId;
                                        CameraAddElectricActivity.this.roomName = roomName;
                                        CameraAddElectricActivity.this.roomId = roomId;
                                        binding.tvPositionInfo.setText(String.format("%s  %s", CameraAddElectricActivity.this.floorName, CameraAddElectricActivity.this.roomName));
                                        // The callback's arguments are used here; they equal the
                                        // fields just assigned.
                                        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
                                    }
                                }
                            });

                            new XPopup.Builder(CameraAddElectricActivity.this)
                                    .isLightStatusBar(true)
                                    .asCustom(mySelectFloorAndRoomPopupWindow)
                                    .show();
                        }
                    }
                });
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads the same room, and getRoomListElectricFinish later stops
                // the spinner.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    public final void initItemClickListener() {
        // adapter is created in initView, so it must already exist when this listener is set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ElectricBean> dataList = CameraAddElectricActivity.this.adapter.getData();
                // The selected flag lives on the bean in the adapter's data, and both save and
                // submitBindElectric read it back from there. The payload asks for a partial
                // rebind of only that row.
                dataList.get(position).setSelected(!dataList.get(position).isSelected());
                CameraAddElectricActivity.this.adapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    @Override
    public void loadData() {
        // The structure request runs alongside the list request; only the list request shows the
        // loading view.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
    }

    @Override
    public void initView() {
        binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));
        adapter = new CameraAddElectricListAdapter(R.layout.adapter_camera_add_electric_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CameraAddElectricActivity.this);
        binding.recyclerViewCameraAddElectricList.setLayoutManager(layoutManager);
        binding.recyclerViewCameraAddElectricList.setAdapter(adapter);
    }

    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructs) {
        this.familyStructs = familyStructs;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeans) {
        // A null or empty result clears the rows and shows the empty-data layout in their place.
        if (electricBeans == null || electricBeans.size() == 0) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        } else {
            adapter.setList(electricBeans);
        }
    }

    @Override
    public void getRoomListElectricFinish() {
        binding.refresh.finishRefresh();
    }

    public final void initSaveListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // An empty list gives the same message as having nothing selected.
                        if (adapter.getData().size() == 0) {
                            showToastShort(getString(R.string.please_select_the_associated_device));
                            return;
                        }
                        // Saving needs at least one selected row, and the loop stops at the first
                        // one it finds.
                        boolean isSave = false;
                        for (ElectricBean electricBean : adapter.getData()) {
                            if (electricBean.isSelected()) {
                                isSave = true;
                                break;
                            }
                        }
                        if (isSave) {
                            CommonDialog commonDialog = new CommonDialog(CameraAddElectricActivity.this);
                            commonDialog.setTitle(getString(R.string.reminder));
                            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_save_it));
                            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                                @Override
                                public void confirmDialog() {
                                    submitBindElectric();
                                }
                            });
                            new XPopup.Builder(CameraAddElectricActivity.this)
                                    .asCustom(commonDialog)
                                    .show();
                        } else {
                            showToastShort(getString(R.string.please_select_the_associated_device));
                        }
                    }
                });
    }

    private void submitBindElectric() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Each selected device becomes one object carrying its own appElectricId and
            // appFamilyId. For example, two selected out of five rows give an array of two
            // objects. The family id argument comes from accountFamilyBean instead.
            for (ElectricBean electricBean : adapter.getData()) {
                if (electricBean.isSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appElectricId", electricBean.getAppElectricId());
                    jsonObject.put("appFamilyId", electricBean.getAppFamilyId());
                    jsonArray.put(jsonObject);
                }
            }
            presenter.eyeBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricId, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void eyeBindElectricSuccess() {
        // The event tells subscribers to reload the camera's device list before this screen
        // closes.
        EventBus.getDefault().post(new CameraElectricListRefreshEvent());
        finish();
    }
}

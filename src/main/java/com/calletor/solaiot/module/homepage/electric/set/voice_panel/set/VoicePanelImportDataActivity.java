/*
 * Lets the user pick another device in a chosen floor and room and import it into the current
 * device. The account family, the room and the current device arrive as intent extras, while the
 * floor and room start from saved preferences. loadData fetches the family structure and the
 * device list through the presenter, whose callbacks fill familyStructs and the adapter. The room
 * row opens a floor-and-room popup built from familyStructs, and choosing a new pair reloads the
 * list. Tapping a device asks for confirmation and then sends importCmd; on success the activity
 * posts an event and closes itself along with VoicePanelSetActivity.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelImportDataSelectElectricAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelImportDataBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.event.voice_panel.VoiceDetailBeanEvent;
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

public class VoicePanelImportDataActivity extends BaseMvpActivity<VoicePanelImportDataContract.View, VoicePanelImportDataContract.Presenter> implements VoicePanelImportDataContract.View {

    public ActivityVoicePanelImportDataBinding binding;

    /**
     * 账号家庭信息
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * 房间信息
     */
    public RoomBean roomBean;

    /**
     * 当前电器
     */
    public ElectricBean electricBean;

    /**
     * 楼层名
     */
    public String selectFloorName;

    /**
     * 楼层id
     */
    public int selectFloorId;

    /**
     * 房间名
     */
    public String selectRoomName;

    /**
     * 房间id
     */
    public int selectRoomId;

    /**
     * 家庭结构列表
     */
    public List<FamilyStructBean> familyStructs;

    /**
     * 适配器
     */
    public VoicePanelImportDataSelectElectricAdapter electricAdapter;

    @Override
    public VoicePanelImportDataContract.Presenter createPresenter() {
        return new VoicePanelImportDataPresenter();
    }

    @Override
    public VoicePanelImportDataContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelImportDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extras are required: loadData, every device list request and the confirm handler
        // dereference accountFamilyBean or electricBean, and the fallback below also reads
        // roomBean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");

        selectFloorName = MySpUtils.getSelectFloorName();
        selectFloorId = MySpUtils.getSelectFloorId();
        selectRoomName = MySpUtils.getSelectRoomName();
        selectRoomId = MySpUtils.getSelectRoomId();
        // The saved location is used only when all four values are present, with -1 marking a
        // missing id. If any one is missing, all four are taken from the intent beans together, so
        // the floor and room names and ids always belong to the same pair. For example, a saved
        // floor id of -1 discards the saved room name and room id as well.
        if (TextUtils.isEmpty(selectFloorName)
                || TextUtils.isEmpty(selectRoomName)
                || (selectFloorId == -1)
                || (selectRoomId == -1)) {
            selectFloorName = accountFamilyBean.getFloorName();
            selectFloorId = accountFamilyBean.getAppFloorId();
            selectRoomName = roomBean.getRoomName();
            selectRoomId = roomBean.getAppRoomId();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_old_device));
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
    public void initView() {
        // Floor and room names are joined by two spaces, and the room popup callback writes the
        // same format.
        binding.tvPositionInfo.setText(String.format("%s  %s", selectFloorName, selectRoomName));
        electricAdapter = new VoicePanelImportDataSelectElectricAdapter(R.layout.adapter_security_select_electric);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewImportDataSelectElectric.setLayoutManager(linearLayoutManager);
        binding.recyclerViewImportDataSelectElectric.setAdapter(electricAdapter);
    }

    @Override
    public void initListener() {
        initRetryListener();// 点击重试
        initSelectRoomListener();
        initRefreshListener();
        initItemClickListener();
    }

    @Override
    public void initStatusView() {
        // initRetryListener calls into this field, so it has to be attached before the listeners
        // are registered.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void loadData() {
        // The family structure is requested up front so the room popup can open on the first tap;
        // only the device list request shows the loading view.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(selectFloorId), String.valueOf(selectRoomId), electricBean);
    }

    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructs) {
        // familyStructs stays null until this arrives, and the room row click checks for that
        // before opening the popup.
        this.familyStructs = familyStructs;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electrics) {
        // Null and an empty list are treated alike: the old rows are cleared and the empty-data
        // layout is shown.
        if ((electrics == null) || (electrics.size() == 0)) {
            electricAdapter.setList(null);
            electricAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        } else {
            electricAdapter.setList(electrics);
        }
    }

    @Override
    public void getRoomListElectricFinish() {
        // Stops the pull-to-refresh indicator once a device list request ends.
        binding.refresh.finishRefresh();
    }

    @Override
    public void importCmdSuccess() {
        // The event is posted before any screen closes. ActivityUtils.finishActivity then closes
        // any open VoicePanelSetActivity, and this screen finishes last, so the user does not land
        // back on the set screen.
        EventBus.getDefault().post(new VoiceDetailBeanEvent());
        ActivityUtils.finishActivity(VoicePanelSetActivity.class);
        finish();
    }

    private void initRetryListener() {
        // Retry repeats the device list request for the currently selected floor and room, showing
        // the loading view again.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(selectFloorId), String.valueOf(selectRoomId), electricBean);
        });
    }

    /**
     * 点击选择房间
     */
    private void initSelectRoomListener() {
        // throttleFirst passes only the first click in each one-second window, so a double tap 200
        // ms apart opens one popup. If the family structure has not arrived yet, the tap only
        // re-requests it, and the user must tap again once it is stored.
        RxView.clicks(binding.layoutSelectRoom).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (familyStructs == null) {
                    presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                } else {
                    // The popup is sized to the width of the top room layout and receives the
                    // current selection so it can show it as chosen.
                    SelectFloorAndRoomPopupWindow popupWindow = new SelectFloorAndRoomPopupWindow(VoicePanelImportDataActivity.this, binding.layoutSelectRoomTop.getWidth(), familyStructs, selectFloorName, selectFloorId, selectRoomName, selectRoomId);
                    popupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                        @Override
                        public void result(String floorName, int floorId, String roomName, int roomId) {
                            // Picking the floor and room already shown does nothing, which avoids
                            // a needless reload.
                            if ((selectFloorId == floorId) && (selectRoomId == roomId)) {
                                return;
                            }
                            selectFloorName = floorName;
                            selectFloorId = floorId;
                            selectRoomName = roomName;
                            selectRoomId = roomId;
                            binding.tvPositionInfo.setText(String.format("%s  %s", selectFloorName, selectRoomName));
                            // Unlike retry, this reload does not show the loading view first.
                            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(selectFloorId), String.valueOf(selectRoomId), electricBean);
                        }
                    });
                    new XPopup.Builder(VoicePanelImportDataActivity.this)
                            .isLightStatusBar(true)
                            .asCustom(popupWindow)
                            .show();
                }
            }
        });
    }

    private void initItemClickListener() {
        // position indexes the adapter's current data list, which a later reload may replace.
        electricAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommonDialog dialog = new CommonDialog(VoicePanelImportDataActivity.this);
                dialog.setTitle(getString(R.string.are_you_sure_you_want_to_import));
                dialog.setContent(getString(R.string.are_you_sure_you_want_to_import_tip));
                // The selected device is read from the adapter by position when the dialog opens,
                // not when the user confirms.
                final ElectricBean selectedElectric = electricAdapter.getData().get(position);
                // On confirm, importCmd receives the family id, then the current device's two ids,
                // then the selected device's two ids, matching the contract's parameter order.
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // 导入
                        presenter.importCmd(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), electricBean.getElectricId(), selectedElectric.getAppElectricId(), selectedElectric.getElectricId());
                    }
                });
                new XPopup.Builder(VoicePanelImportDataActivity.this)
                        .isLightStatusBar(true)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * 刷新
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the device list; the family structure fetched
                // earlier is kept.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(selectFloorId), String.valueOf(selectRoomId), electricBean);
            }
        });
    }

}

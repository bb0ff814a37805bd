/*
 * Lets the user pick one electric device from a floor and room of the current family for a group
 * control, and hands it back to the caller as an activity result. It starts from a floor and room
 * saved in preferences, or from the app's current family and room when any saved value is missing.
 * It asks the presenter for the family structure and for that room's devices on the given gateway.
 * Presenter callbacks fill the list and stop pull-to-refresh, while retry, refresh and the room
 * picker all re-query with the shared floor and room fields. Tapping a device builds a
 * SelectElectricBean; multi-way switches and SmartBreakers go through a key-choosing dialog first,
 * and other types return at once.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlSelectCommandAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGroupControlSelectCommandBinding;
import com.calletor.solaiot.dialog.group_control.GroupControlSelectLampKeyDialog;
import com.calletor.solaiot.dialog.group_control.SmartBreakerSelectLampKeyDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.listener.SelectCommandListener;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupControlSelectCommandActivity extends BaseMvpActivity<GroupControlSelectCommandContract.View,
        GroupControlSelectCommandContract.Presenter> implements GroupControlSelectCommandContract.View {

    /**
     * Created in setLayoutView; every view lookup below goes through it, so it is null until that
     * call.
     */
    public ActivityGroupControlSelectCommandBinding binding;

    /**
     * 楼层和房间管理的状态
     */
    public String floorName, roomName;
    /**
     * A value of -1 marks an unset saved selection (checked in initData). These ids feed every
     * device query and the room picker's initial selection.
     */
    public int floorId, roomId;

    /**
     * Stays null until getFamilyStructSuccess; while it is null, a tap on the room selector
     * re-requests it instead of opening the picker.
     */
    public List<FamilyStructBean> familyStructs;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Read from the launching intent and sent unchanged with every device query.
     */
    public String gatewayId;

    public GroupControlSelectCommandAdapter adapter;

    /**
     * The cast means the context must be an Activity. The caller receives request code 1012, and
     * on a selection it gets RESULT_OK with the chosen bean under "select_electric_bean".
     */
    public static void openActivity(Context context, String gatewayId) {
        Intent intent = new Intent(context, GroupControlSelectCommandActivity.class);
        intent.putExtra("gatewayId", gatewayId);
        ((Activity) context).startActivityForResult(intent, 1012);
    }

    @NonNull
    @Override
    public GroupControlSelectCommandContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGroupControlSelectCommandBinding.inflate(getLayoutInflater());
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
    public void initStatusView() {
        // Wraps the refresh layout so loading, empty and retry states replace the list;
        // initRetryListener relies on this instance.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        roomBean = MyApplication.getInstance().getRoomBean();
        gatewayId = intent.getStringExtra("gatewayId");

        /**
         * 楼层和房间管理的状态
         */
        floorName = MySpUtils.getSelectFloorName();
        floorId = MySpUtils.getSelectFloorId();
        roomName = MySpUtils.getSelectRoomName();
        roomId = MySpUtils.getSelectRoomId();
        // If any one of the four saved values is missing, all four are replaced together, so a
        // floor is never paired with a room from another source. For example, a saved floorId of 3
        // with roomId -1 yields the family bean's floor and the room bean's room. When either app
        // bean is null, the incomplete saved values are kept.
        if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName) ||
                floorId == -1 || roomId == -1) {
            if (accountFamilyBean != null && roomBean != null) {
                floorName = accountFamilyBean.getFloorName();
                floorId = accountFamilyBean.getAppFloorId();
                roomName = roomBean.getRoomName();
                roomId = roomBean.getAppRoomId();
            }
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
    }

    @Override
    public void initView() {
        // Floor and room are joined by two spaces, the same format the picker callback uses when
        // the selection changes.
        binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));

        adapter = new GroupControlSelectCommandAdapter(R.layout.adapter_group_control_select_command);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewGroupControlSelectCommand.setLayoutManager(layoutManager);
        binding.recyclerViewGroupControlSelectCommand.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The structure request runs without the loading view; only the device query below shows
        // it. Both results arrive through the View callbacks.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        showLoadingView();
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(floorId), String.valueOf(roomId), gatewayId);
    }

    @Override
    public void initListener() {
        initRetryListener();
        initRoomSelectListener();
        initRefreshListener();
        initAdapterListener();
    }

    private void initRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();

                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(floorId), String.valueOf(roomId), gatewayId);
            }
        });
    }

    private void initRoomSelectListener() {
        // throttleFirst drops further taps within one second, so a double tap opens a single
        // popup. If the structure has not arrived yet, the tap only starts a new fetch, and the
        // user must tap again.
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (familyStructs == null) {
                            presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                            return;
                        }

                        SelectFloorAndRoomPopupWindow popupWindow =
                                new SelectFloorAndRoomPopupWindow(GroupControlSelectCommandActivity.this,
                                        binding.layoutSelectRoomTop.getWidth(), familyStructs, floorName,
                                        floorId, roomName, roomId);
                        popupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                            @Override
                            public void result(String floorName1, int floorId1, String roomName1, int roomId1) {
                                // Choosing the current floor and room changes nothing and skips a
                                // needless re-query.
                                if ((floorId == floorId1) && (roomId == roomId1)) {
                                    return;
                                }

                                floorName = floorName1;
                                floorId = floorId1;
                                roomName = roomName1;
                                roomId = roomId1;

                                // The label is updated before the query, so it shows the new room
                                // even if loading its devices fails.
                                binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));

                                /**
                                 * 查询电器
                                 */
                                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(floorId), String.valueOf(roomId), gatewayId);
                            }
                        });
                        new XPopup.Builder(GroupControlSelectCommandActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(popupWindow)
                                .show();
                    }
                });
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-queries the current floor and room; the spinner stops in
                // getRoomListElectricFinish.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(floorId), String.valueOf(roomId), gatewayId);
            }
        });
    }

    private void initAdapterListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                onElectricItemSelected(position);
            }
        });
    }

    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructs) {
        this.familyStructs = familyStructs;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electrics) {
        // A null or empty result clears any devices from an earlier room and shows the empty-data
        // layout in the list.
        if (electrics == null || electrics.size() == 0) {
            adapter.setList(null);
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
        } else {
            adapter.setList(electrics);
        }
    }

    @Override
    public void getRoomListElectricFinish() {
        // Called by the presenter once the device request ends, so pull-to-refresh stops whether
        // or not the request succeeded.
        binding.refresh.finishRefresh();
    }

    @NonNull
    @Override
    public GroupControlSelectCommandContract.Presenter createPresenter() {
        return new GroupControlSelectCommandPresenter();
    }

    /**
     * Copies the tapped device into a new SelectElectricBean, with removal flag 1 and an empty
     * interface switch. Each status entry becomes a sub bean carrying its ZigBee port, hide flag,
     * empty switch and bind operation 0. When the device has no status list, the sub list is left
     * unset.
     */
    private void onElectricItemSelected(int position) {
        List<ElectricBean> list = adapter.getData();

        SelectElectricBean selectElectricBean = new SelectElectricBean();
        selectElectricBean.setDeviceRemoveFlag(1);
        selectElectricBean.setDevId(list.get(position).getDevid());
        selectElectricBean.setElectricId(list.get(position).getElectricId());
        selectElectricBean.setAppElectricId(list.get(position).getAppElectricId());
        selectElectricBean.setElectricName(list.get(position).getElectricName());
        selectElectricBean.setElectricType(list.get(position).getElectricType());
        selectElectricBean.setParentElectricId(list.get(position).getParentElectricId());
        selectElectricBean.setInterfaceSwitch("");
        if (list.get(position).getElectricStatusBeanList() != null) {
            List<SelectElectricSubBean> selectElectricSubBeans = new ArrayList<>();
            for (ElectricStatusBean electricStatusBean : list.get(position).getElectricStatusBeanList()) {
                SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                selectElectricSubBean.setSubElectricName(electricStatusBean.getSubElectricName());
                selectElectricSubBean.setPort(electricStatusBean.getZigBeePort());
                selectElectricSubBean.setInterfaceSwitch("");
                selectElectricSubBean.setBindOperate(0);
                selectElectricSubBean.setHideFlag(electricStatusBean.getHideFlag());
                selectElectricSubBeans.add(selectElectricSubBean);
            }
            selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeans);
        }

        /**
         * 选择按键电器
         */
        switch (selectElectricBean.getElectricType()) {
            /**
             * 多路开关
             */
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                // The four multi-way switch types return nothing yet; the result is sent only when
                // the dialog's listener fires.
                showLampKeyDialog(selectElectricBean);
                break;

            /**
             * SmartBreaker
             */
            case "SmartBreaker":
                // SmartBreaker devices go through their own key dialog in the same way.
                showSmartBreakerDialog(selectElectricBean);
                break;

            default:
                // All other types need no key choice, so the bean goes back to the caller
                // unchanged.
                returnSelectedElectric(selectElectricBean);
                break;
        }
    }

    /**
     * Finishing right after setResult delivers the bean to the caller's onActivityResult. Backing
     * out without a selection never reaches this method.
     */
    private void returnSelectedElectric(SelectElectricBean selectElectricBean) {
        Intent intent = new Intent();
        intent.putExtra("select_electric_bean", selectElectricBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示多路开关
     */
    private void showLampKeyDialog(SelectElectricBean selectElectricBean) {
        GroupControlSelectLampKeyDialog lampKeyDialog =
                new GroupControlSelectLampKeyDialog(this, selectElectricBean);
        // The listener passes on the bean the dialog supplies, not the one built in
        // onElectricItemSelected.
        lampKeyDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                returnSelectedElectric(selectElectricBean);
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(lampKeyDialog)
                .show();
    }

    /**
     * Same flow as showLampKeyDialog but with the SmartBreaker dialog; the activity returns only
     * if the user confirms a selection in it.
     */
    public final void showSmartBreakerDialog(SelectElectricBean selectElectricBean) {
        SmartBreakerSelectLampKeyDialog smartBreakerSelectLampKeyDialog =
                new SmartBreakerSelectLampKeyDialog(this, selectElectricBean);
        smartBreakerSelectLampKeyDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                returnSelectedElectric(selectElectricBean);
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(smartBreakerSelectLampKeyDialog)
                .show();
    }
}

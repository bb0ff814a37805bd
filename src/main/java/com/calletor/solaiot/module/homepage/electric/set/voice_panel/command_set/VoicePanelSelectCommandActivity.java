/*
 * Lets the user pick a device in one floor and room of a family and a command for it, then hands
 * the choice on as a VoicePanelActionsBean. initData reads the launch extras and picks the floor
 * and room, preferring the values stored by MySpUtils. loadData asks the presenter for the
 * family's floor/room tree and for that room's devices, which come back through
 * getFamilyStructSuccess and getRoomListElectricSuccess. Tapping a device builds a
 * SelectElectricBean and opens a command dialog chosen by its type string; the dialog's choice
 * goes to selectCommandSuccess, and results arriving in onActivityResult under request codes 17 or
 * 1014 take the same final step. That step either opens VoicePanelCreateRelationActivity when
 * isFirstOpen is set, or returns the action to the caller and finishes.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelSelectCommandBinding;
import com.calletor.solaiot.dialog.electric_command.SelectAirConditionerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCompoundSwitchCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtain2CommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCustomLearnDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightAdapterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightProGroupCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectElectricFanCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectFingerBotCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectGatewayCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSmartBreakerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTTLockCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTelevisionCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.single_control.SelectAirConditionSingleControlCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control.SelectAirConditionControlRemoteDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectGroupControlActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description : 语音面板选择指令
 */
public class VoicePanelSelectCommandActivity extends BaseMvpActivity<VoicePanelSelectCommandContract.View,
        VoicePanelSelectCommandContract.Presenter> implements VoicePanelSelectCommandContract.View {

    /**
     * Created in setLayoutView; every other view access goes through it, so setLayoutView has to
     * run before any init method touches a view.
     */
    private ActivityVoicePanelSelectCommandBinding binding;
    /**
     * Starts empty and is filled only by getRoomListElectricSuccess; handleDeviceClick indexes its
     * current data with the tapped position.
     */
    private VoicePanelElectricListAdapter electricListAdapter;

    /**
     * Request code used by openActivity, 0x22 or 34 in decimal; the launching activity receives
     * this screen's result in its own onActivityResult under this code.
     */
    public static final int SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST = 0x22;

    private AccountFamilyBean accountFamily;                                //  当前家庭
    private RoomBean room;                                                  //  当前所在楼层与房间
    /**
     * Only carried through: it is read from the intent and passed unchanged to
     * VoicePanelCreateRelationActivity, never inspected here.
     */
    private ElectricBean electric;                                          //  语音面板实体类
    /**
     * Like the panel bean, passed through unchanged to VoicePanelCreateRelationActivity on the
     * first-open path; its contents are never read here.
     */
    private VoicePanelCommandBean commandBean;                              //  操作的指令
    /**
     * Seeded from MySpUtils or the launch extras, then replaced by the room popup; the retry and
     * pull-to-refresh handlers read them at call time, so they reload whichever room
     * tvPositionInfo currently shows.
     */
    private int selectFloorId, selectRoomId;                                //  首页显示的楼层id，房间id
    private String selectFloorName, selectRoomName;                         //  首页显示的楼层名称，房间名称
    /**
     * Stays null until getFamilyStructSuccess first runs; while it is null the room picker does
     * not open and only re-requests the tree.
     */
    private List<FamilyStructBean> familyStructList;                        //  楼层与房间列表数据
    /**
     * True sends a chosen action forward to VoicePanelCreateRelationActivity; false returns it to
     * the caller through setResult and closes this screen.
     */
    private boolean isFirstOpen;                                            //  是否第一次打开

    public static void openActivity(Context context, boolean isFirstOpen, AccountFamilyBean accountFamily,
                                    RoomBean room, ElectricBean electric, VoicePanelCommandBean commandBean) {
        // The context must be an Activity, because it is cast for startActivityForResult; an
        // application or service context would throw ClassCastException. The extra keys must match
        // the ones initData reads.
        Intent intent = new Intent(context, VoicePanelSelectCommandActivity.class);
        intent.putExtra("isFirstOpen", isFirstOpen);
        intent.putExtra("account_family_bean", accountFamily);
        intent.putExtra("room_bean", room);
        intent.putExtra("electric_bean", electric);
        intent.putExtra("voice_panel_command_bean", commandBean);
        ((Activity) context).startActivityForResult(intent, SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST);
    }

    @Override
    public View setLayoutView() {
        // The inflated root becomes the content view, and the binding is kept for all later view
        // lookups.
        binding = ActivityVoicePanelSelectCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VoicePanelSelectCommandContract.Presenter createPresenter() {
        return new VoicePanelSelectCommandPresenter();
    }

    @Override
    public VoicePanelSelectCommandContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing isFirstOpen extra reads as false, so the screen then returns its result
        // instead of forwarding it.
        isFirstOpen = intent.getBooleanExtra("isFirstOpen", false);
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        // These Parcelables are read with the same keys openActivity writes; a key mismatch would
        // leave the field null.
        electric = intent.getParcelableExtra("electric_bean");
        commandBean = intent.getParcelableExtra("voice_panel_command_bean");

        // The floor and room last chosen on the home page are tried first.
        selectFloorName = MySpUtils.getSelectFloorName();
        selectFloorId = MySpUtils.getSelectFloorId();
        selectRoomName = MySpUtils.getSelectRoomName();
        selectRoomId = MySpUtils.getSelectRoomId();
        // If any of the four stored values is missing, meaning an empty name or an id of -1, all
        // four are replaced together from the passed family and room, so names and ids never come
        // from mixed sources. For example a stored floor id of 3 with an empty room name still
        // falls back entirely. accountFamily and room must be non-null on this path.
        if (TextUtils.isEmpty(selectFloorName) || TextUtils.isEmpty(selectRoomName) || -1 == selectFloorId || -1 == selectRoomId) {
            selectFloorName = accountFamily.getFloorName();
            selectFloorId = accountFamily.getAppFloorId();
            selectRoomName = room.getRoomName();
            selectRoomId = room.getAppRoomId();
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
    public void initStatusView() {
        // The status view is attached to the refresh layout; its retry click is wired in
        // initListener.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        // Back finishes without setting a result, so the caller receives no action.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_device));
    }

    @Override
    public void initView() {
        // Floor and room names are joined by two spaces, so "2F" and "Bedroom" show as "2F
        // Bedroom"; the popup callback rebuilds the text in the same format.
        binding.tvPositionInfo.setText(String.format("%s  %s", selectFloorName, selectRoomName));
        // The adapter is created with no data; the first device list arrives later through the
        // presenter callback.
        electricListAdapter = new VoicePanelElectricListAdapter(R.layout.adapter_voice_panel_electric_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePanelElectricList.setLayoutManager(layoutManager);
        binding.recyclerViewVoicePanelElectricList.setAdapter(electricListAdapter);
    }

    @Override
    public void loadData() {
        //  楼层房间列表
        presenter.getFamilyStruct(String.valueOf(accountFamily.getAppFamilyId()));
        //  获取房间下的电器列表
        showLoadingView();
        // Family, floor and room ids are sent as strings; the result arrives in
        // getRoomListElectricSuccess, and getRoomListElectricFinish closes the refresh header.
        presenter.getRoomListElectric(String.valueOf(accountFamily.getAppFamilyId()),
                String.valueOf(selectFloorId),
                String.valueOf(selectRoomId));
    }

    @Override
    public void initListener() {
        // Retry shows the loading view again before reloading with the currently selected floor
        // and room, whereas pull-to-refresh relies on its own header for progress.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            //  获取房间下的电器列表
            presenter.getRoomListElectric(String.valueOf(accountFamily.getAppFamilyId()),
                    String.valueOf(selectFloorId),
                    String.valueOf(selectRoomId));
        });

        //  设置选择房间点击事件
        setupRoomSelectClick();
        //  下拉刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header stays open until the presenter calls getRoomListElectricFinish, so
                // every request path has to end with that callback.
                presenter.getRoomListElectric(String.valueOf(accountFamily.getAppFamilyId()),
                        String.valueOf(selectFloorId),
                        String.valueOf(selectRoomId));
            }
        });
        // The tapped position is passed on and resolved against the adapter's data at click time.
        electricListAdapter.setOnItemClickListener((adapter, view, position) -> handleDeviceClick(position));
        //  设置群控点击事件
        setupGroupControlClick();
        //  设置情景模式点击事件
        setupSceneModeClick();
    }

    //  设置群控点击事件
    private void setupGroupControlClick() {
        // throttleFirst keeps the first tap and drops any further taps within the next second, so
        // a quick double tap opens the group-control screen once rather than twice.
        RxView.clicks(binding.layoutGroupControl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SceneSelectGroupControlActivity.openActivity(VoicePanelSelectCommandActivity.this);
                    }
                });
    }

    //  设置情景模式
    private void setupSceneModeClick() {
        // The same one-second throttle keeps a double tap from opening the scene screen twice.
        RxView.clicks(binding.layoutSceneMode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VoicePanelSelectSceneActivity.openActivity(VoicePanelSelectCommandActivity.this);
                    }
                });
    }

    //  设置选择房间点击事件
    private void setupRoomSelectClick() {
        // The same one-second throttle applies to the room row, so a double tap cannot stack two
        // popups.
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Until the tree has arrived, a tap only requests it again and returns;
                        // the user must tap once more after getFamilyStructSuccess stores it.
                        if (null == familyStructList) {
                            presenter.getFamilyStruct(String.valueOf(accountFamily.getAppFamilyId()));
                            return;
                        }

                        // The width is read at click time, after layout, so the popup matches the
                        // width of the top row.
                        int popupWidth = binding.layoutSelectRoomTop.getWidth();
                        // The popup receives the whole tree and the current floor and room names
                        // and ids.
                        SelectFloorAndRoomPopupWindow selectFloorAndRoomPopupWindow = new SelectFloorAndRoomPopupWindow(
                                VoicePanelSelectCommandActivity.this, popupWidth, familyStructList, selectFloorName,
                                selectFloorId, selectRoomName, selectRoomId);
                        selectFloorAndRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                            @Override
                            public void result(String floorName, int floorId, String roomName, int roomId) {
                                // Choosing the floor and room already shown changes nothing and
                                // triggers no reload.
                                if (selectFloorId == floorId && selectRoomId == roomId) {
                                    return;
                                }

                                // The fields are updated before the reload, so later retry and
                                // pull-to-refresh calls also use the new room.
                                selectFloorName = floorName;
                                selectFloorId = floorId;
                                selectRoomName = roomName;
                                selectRoomId = roomId;

                                // The label is rebuilt from the just-updated fields in the same
                                // two-space format as initView.
                                binding.tvPositionInfo.setText(String.format("%s  %s", VoicePanelSelectCommandActivity.this.selectFloorName,
                                        VoicePanelSelectCommandActivity.this.selectRoomName));
                                //  获取房间下的电器列表
                                presenter.getRoomListElectric(String.valueOf(accountFamily.getAppFamilyId()),
                                        String.valueOf(floorId),
                                        String.valueOf(roomId));
                            }
                        });
                        // The popup is built fresh on each tap with the listener already set, so
                        // each instance reports to the current activity state.
                        new XPopup.Builder(VoicePanelSelectCommandActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(selectFloorAndRoomPopupWindow)
                                .show();
                    }
                });
    }

    //  获取指定家庭下的楼层与房间列表成功
    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructList) {
        // Replaces any earlier tree; the room picker is its only reader.
        this.familyStructList = familyStructList;
    }

    //  获取房间下的电器列表成功
    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricList) {
        // A non-empty list replaces the adapter contents; a null or empty one clears the adapter
        // and shows the empty layout instead.
        if (null != electricList && electricList.size() != 0) {
            electricListAdapter.setList(electricList);
        } else {
            // Clearing first removes the previous room's devices, so they do not linger beside the
            // empty view.
            electricListAdapter.setList(null);
            electricListAdapter.setEmptyView(R.layout.view_adapter_empty_data);
        }
    }

    //  获取房间下的电器列表完成
    @Override
    public void getRoomListElectricFinish() {
        // Closes the pull-to-refresh header whichever path started the request: first load, retry,
        // room change or pull.
        binding.refresh.finishRefresh();
    }

    /**
     * 处理设备点击事件
     * */
    private void handleDeviceClick(int position) {
        // The position is an index into this list, which is the adapter's data at the moment of
        // the tap.
        List<ElectricBean> electricList = electricListAdapter.getData();
        //  组装数据
        SelectElectricBean bean = new SelectElectricBean();
        // Two values are fixed for every device here, deviceRemoveFlag 1 and an empty
        // interfaceSwitch; the rest is copied from the tapped ElectricBean.
        bean.setDeviceRemoveFlag(1);
        bean.setDevId(electricList.get(position).getDevid());
        bean.setElectricId(electricList.get(position).getElectricId());
        bean.setAppElectricId(electricList.get(position).getAppElectricId());
        bean.setElectricName(electricList.get(position).getElectricName());
        bean.setElectricType(electricList.get(position).getElectricType());
        bean.setParentElectricId(electricList.get(position).getParentElectricId());
        bean.setInterfaceSwitch("");
        // Sub entries are built only when the status list is non-null and non-empty; otherwise the
        // bean keeps no sub list at all.
        if (null != electricList.get(position).getElectricStatusBeanList() &&
                electricList.get(position).getElectricStatusBeanList().size() != 0) {
            List<SelectElectricSubBean> electricSubList = new ArrayList<>();
            // Produces one SelectElectricSubBean per status entry, in the same order; a device
            // with three status entries yields three sub entries, each carrying that entry's
            // ZigBee port as its port.
            for (ElectricStatusBean statusBean : electricList.get(position).getElectricStatusBeanList()) {
                SelectElectricSubBean electricSubBean = new SelectElectricSubBean();
                electricSubBean.setSubElectricName(statusBean.getSubElectricName());
                electricSubBean.setPort(statusBean.getZigBeePort());
                // Each sub entry starts with an empty interfaceSwitch and bindOperate 0, while the
                // hide and comp flags are copied from the status entry.
                electricSubBean.setInterfaceSwitch("");
                electricSubBean.setBindOperate(0);
                electricSubBean.setHideFlag(statusBean.getHideFlag());
                electricSubBean.setCompFlag(statusBean.getCompFlag());
                electricSubList.add(electricSubBean);
            }
            bean.setSelectElectricSubBeanList(electricSubList);
        }

        // The switch matches exact, case-sensitive type strings; a type not listed opens no
        // dialog, so the tap does nothing. Several strings share one dialog, such as the four
        // multilamp variants and the five custom-learn types.
        switch (bean.getElectricType()) {
            case "CompoundSwitch":
                showCompoundSwitchDialog(bean);
                break;
            case "zigBeeGateway":
                showGatewayDialog(bean);
                break;
            case "rollershutter":
                showRollerShutterDialog(bean);
                break;
            case "switchSocket":
                showSwitchSocketDialog(bean);
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                showMultiLampDialog(bean);
                break;
            case "SmartBreaker":
                showSmartBreakerDialog(bean);
                break;
            case "wifiFan":
                showElectricFanDialog(bean);
                break;
            case "wifiDIY":
            case "wifiAirCompDIY":
            case "wifiDIYAir":
            case "wifiDIYFan":
            case "wifiDIYTV":
                showCustomLearnDialog(bean);
                break;
            case "wifiAir":
            case "wifiAirComp":
                showAirConditionerDialog(bean);
                break;
            // Both codes open the same remote dialog and differ only in controllerMode: 2 for
            // JTB300507 and 1 for JTB300505.
            case "JTB300507":
                showAirConditionRemoteDialog(bean, 2);
                break;
            case "JTB300505":
                showAirConditionRemoteDialog(bean, 1);
                break;
            // These two codes share the single-control dialog.
            case "JTB300506":
            case "JTB300508":
                showAirConditionSingleDialog(bean);
                break;
            case "DualToneLightPro":
                showDualToneLightDialog(bean);
                break;
            case "DualToneLightProGroup":
                showDualToneLightProGroupDialog(bean);
                break;
            // "curtain" and "lSCurtain" reach the same SelectCurtain2CommandDialog through two
            // methods, while "curtain2g" uses the curtain panel dialog.
            case "curtain":
                showCurtainDialog(bean);
                break;
            case "curtain2g":
                showCurtainPanelDialog(bean);
                break;
            case "lSCurtain":
                showCurtain2Dialog(bean);
                break;
            case "wifiTV":
                showTelevisionDialog(bean);
                break;
            case "TTLock":
                showTTLockDialog(bean);
                break;
            case "FingerBotPlus":
                showFingerBotDialog(bean);
                break;
        }
    }

    //  墙壁开关
    private void showCompoundSwitchDialog(SelectElectricBean device) {
        // Every show method follows this shape: build the dialog around the assembled bean,
        // register a listener that passes the dialog's chosen bean to selectCommandSuccess, then
        // show it through XPopup.
        SelectCompoundSwitchCommandDialog compoundSwitchCommandDialog = new SelectCompoundSwitchCommandDialog(this, device);
        // The listener is set before show, so a choice made in the dialog reaches
        // selectCommandSuccess; the bean it receives comes from the dialog, not from the device
        // argument.
        compoundSwitchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(compoundSwitchCommandDialog)
                .show();
    }

    //  智能网关
    private void showGatewayDialog(SelectElectricBean device) {
        // Same flow, used only for the "zigBeeGateway" type.
        SelectGatewayCommandDialog gatewayCommandDialog = new SelectGatewayCommandDialog(this, device);
        gatewayCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(gatewayCommandDialog)
                .show();
    }

    //  卷帘开关
    private void showRollerShutterDialog(SelectElectricBean device) {
        // Same flow, used only for the "rollershutter" type.
        SelectRollerShutterCommandDialog rollerShutterCommandDialog = new SelectRollerShutterCommandDialog(this, device);
        rollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(rollerShutterCommandDialog)
                .show();
    }

    //  开关插座
    private void showSwitchSocketDialog(SelectElectricBean device) {
        // Same flow, used only for the "switchSocket" type.
        SelectSwitchSocketCommandDialog switchCommandDialog = new SelectSwitchSocketCommandDialog(this, device);
        switchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(switchCommandDialog)
                .show();
    }

    //  多路灯
    private void showMultiLampDialog(SelectElectricBean device) {
        // One dialog class serves all four multilamp type strings; the bean's type and sub list
        // tell them apart.
        SelectMultiLampCommandDialog multiLampCommandDialog = new SelectMultiLampCommandDialog(this, device);
        multiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(multiLampCommandDialog)
                .show();
    }

    //  智能断路器
    private void showSmartBreakerDialog(SelectElectricBean device) {
        // Same flow, used only for the "SmartBreaker" type.
        SelectSmartBreakerCommandDialog breakerCommandDialog = new SelectSmartBreakerCommandDialog(this, device);
        breakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(breakerCommandDialog)
                .show();
    }

    //  风扇
    private void showElectricFanDialog(SelectElectricBean device) {
        // Same flow, used only for the "wifiFan" type.
        SelectElectricFanCommandDialog fanCommandDialog = new SelectElectricFanCommandDialog(this, device);
        fanCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(fanCommandDialog)
                .show();
    }

    //  自定义学习
    private void showCustomLearnDialog(SelectElectricBean device) {
        // One dialog class serves all five custom-learn type strings listed in the switch.
        SelectCustomLearnDialog customLearnCommandDialog = new SelectCustomLearnDialog(this, device);
        customLearnCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(customLearnCommandDialog)
                .show();
    }

    //  空调控制器总控
    private void showAirConditionRemoteDialog(SelectElectricBean device, int controllerMode) {
        // controllerMode arrives from handleDeviceClick as 2 or 1 and is passed to the dialog
        // unchanged.
        SelectAirConditionControlRemoteDialog infraredControlRemoteCommandDialog = new SelectAirConditionControlRemoteDialog(this, device, controllerMode);
        infraredControlRemoteCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(infraredControlRemoteCommandDialog)
                .show();
    }

    //  空调控制器单控
    private void showAirConditionSingleDialog(SelectElectricBean device) {
        // Used for both JTB300506 and JTB300508; unlike the remote dialog, it takes no mode.
        SelectAirConditionSingleControlCommandDialog infraredControlSingleCommandDialog = new SelectAirConditionSingleControlCommandDialog(this, device);
        infraredControlSingleCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(infraredControlSingleCommandDialog)
                .show();
    }

    //  空调
    private void showAirConditionerDialog(SelectElectricBean device) {
        // Serves both "wifiAir" and "wifiAirComp".
        SelectAirConditionerCommandDialog airConditionerCommandDialog = new SelectAirConditionerCommandDialog(this, device);
        airConditionerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(airConditionerCommandDialog)
                .show();
    }

    //  窗帘
    private void showCurtainDialog(SelectElectricBean device) {
        // Builds the same dialog class as showCurtain2Dialog, so the "curtain" and "lSCurtain"
        // types get identical command choices.
        SelectCurtain2CommandDialog curtainCommandDialog = new SelectCurtain2CommandDialog(this, device);
        curtainCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(curtainCommandDialog)
                .show();
    }

    //  窗帘2G
    private void showCurtainPanelDialog(SelectElectricBean device) {
        // Used only for "curtain2g", the one curtain type on the panel dialog.
        SelectCurtainPanelCommandDialog curtainPanelCommandDialog = new SelectCurtainPanelCommandDialog(this, device);
        curtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(curtainPanelCommandDialog)
                .show();
    }

    //  双色温灯
    private void showDualToneLightDialog(SelectElectricBean device) {
        // Used for "DualToneLightPro"; the group type has its own dialog below.
        SelectDualToneLightAdapterCommandDialog dualToneLightCommandDialog = new SelectDualToneLightAdapterCommandDialog(this, device);
        dualToneLightCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dualToneLightCommandDialog)
                .show();
    }

    //  双色温灯群组
    private void showDualToneLightProGroupDialog(SelectElectricBean device) {
        // Used only for "DualToneLightProGroup".
        SelectDualToneLightProGroupCommandDialog dualToneLightProGroupCommandDialog = new SelectDualToneLightProGroupCommandDialog(this, device);
        dualToneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dualToneLightProGroupCommandDialog)
                .show();
    }

    //  窗帘2
    private void showCurtain2Dialog(SelectElectricBean device) {
        // Used for "lSCurtain" and identical in body to showCurtainDialog.
        SelectCurtain2CommandDialog curtain2CommandDialog = new SelectCurtain2CommandDialog(this, device);
        curtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(curtain2CommandDialog)
                .show();
    }

    //  TT锁（门锁）
    private void showTTLockDialog(SelectElectricBean device) {
        // Used only for the "TTLock" type.
        SelectTTLockCommandDialog ttLockCommandDialog = new SelectTTLockCommandDialog(this, device);
        ttLockCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(ttLockCommandDialog)
                .show();
    }

    //  电视
    private void showTelevisionDialog(SelectElectricBean device) {
        // Used only for the "wifiTV" type.
        SelectTelevisionCommandDialog infraredTelevisionCommandDialog = new SelectTelevisionCommandDialog(this, device);
        infraredTelevisionCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(infraredTelevisionCommandDialog)
                .show();
    }

    //  FingerBot
    private void showFingerBotDialog(SelectElectricBean device) {
        // Used only for the "FingerBotPlus" type.
        SelectFingerBotCommandDialog fingerBotCommandDialog = new SelectFingerBotCommandDialog(this, device);
        fingerBotCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean bean) {
                selectCommandSuccess(bean);
            }
        });
        new XPopup.Builder(this)
                .asCustom(fingerBotCommandDialog)
                .show();
    }


    private void selectCommandSuccess(SelectElectricBean device) {
        // Every action built from a dialog choice gets action menu 2 and the bean the dialog
        // returned.
        VoicePanelActionsBean actionsBean = new VoicePanelActionsBean();
        actionsBean.setActionMenu(2);
        actionsBean.setSelectElectricBean(device);

        //  第一次打开界面
        if (isFirstOpen) {
            // On first open the action is forwarded along with the family, room, panel and command
            // from the launch intent; this activity is not finished on this path, so it stays
            // beneath the new screen.
            VoicePanelCreateRelationActivity.openActivity(this, this.accountFamily, this.room,
                    this.electric, this.commandBean, actionsBean);
        } else {
            // Otherwise the action is returned under "voice_panel_actions_bean", the same key
            // onActivityResult reads from child screens, and the caller receives RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("voice_panel_actions_bean", actionsBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 17 and 1014 with RESULT_OK are handled; cancelled results and other
        // codes are ignored. The returned action bean is used as it is, without setting an action
        // menu as selectCommandSuccess does.
        if (requestCode == 17
                && resultCode == RESULT_OK) {
            // A result with no data intent is ignored and the screen stays open.
            if (null != data){
                VoicePanelActionsBean actionsBean = data.getParcelableExtra("voice_panel_actions_bean");
                //  第一次打开界面
                if (isFirstOpen) {
                    // Forwards the child's action exactly as selectCommandSuccess does on first
                    // open, keeping this activity on the stack.
                    VoicePanelCreateRelationActivity.openActivity(this, this.accountFamily, this.room,
                            this.electric, this.commandBean, actionsBean);
                } else {
                    // Passes the child's action back to this screen's caller under the same key,
                    // then closes.
                    Intent intent = new Intent();
                    intent.putExtra("voice_panel_actions_bean", actionsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (requestCode == 1014
                && resultCode == RESULT_OK) {
            if (null != data){
                // Read with the same key that selectCommandSuccess uses for its own result.
                VoicePanelActionsBean actionsBean = data.getParcelableExtra("voice_panel_actions_bean");
                //  第一次打开界面
                if (isFirstOpen) {
                    VoicePanelCreateRelationActivity.openActivity(this, this.accountFamily, this.room,
                            this.electric, this.commandBean, actionsBean);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("voice_panel_actions_bean", actionsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}

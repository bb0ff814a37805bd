/*
 * Lets the user pick a command for one electric appliance in a linkage action, then returns that
 * choice to the screen that opened it. The start method packs the family, room and electric beans
 * into the intent, and initData reads them back. initData also picks the floor and room to show,
 * and loadData asks for the floor list and starts a refresh. The refresh loads the appliance list
 * for that floor and room. The presenter hands its results back through showFloorList and
 * showElectrics, which store them in fields. Tapping a list row turns the stored appliance into a
 * SelectElectricBean, opens the command dialog for its type, and puts the chosen command into the
 * activity result. The floor and room fields are shared by the room picker, the pull-to-refresh
 * and the retry handler, so a change made in one is used by the others.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityLinkageElectricSelectCommandBinding;
import com.calletor.solaiot.dialog.electric_command.SelectAlarmCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ElectricSelectView;
import unnamed.LocationCache;
import unnamed.OnRefreshListener;
import unnamed.PopupBuilder;
import unnamed.RefreshLayout;
import unnamed.RxConsumer;
import unnamed.RxViewHelper;
import unnamed.SelectCommandListener;
import unnamed.StatusBarConfig;

/**
 *  联动动作 - 选择电器命令弹窗界面。
 *
 */
public class LinkageElectricSelectCommandActivity extends BaseMvpActivity<ElectricSelectView, LinkageElectricSelectCommandContract.Presenter> implements ElectricSelectView {

    // 控件布局
    private ActivityLinkageElectricSelectCommandBinding binding;

    /**
     * Holds the same list as electricList, so an adapter position is also an index into
     * electricList.
     */
    private LinkageElectricListAdapter adapter;

    // 家庭实例
    private AccountFamilyBean accountFamily;
    /**
     * room and electric come from the intent. room supplies the fallback room in initData, and
     * electric supplies the device id for every loadElectricStatus call.
     */
    private RoomBean room;
    private ElectricBean electric;
    /**
     * Set only by showElectrics. It stays null until the first appliance list arrives.
     */
    private List<ElectricBean> electricList;

    // 当前选中的楼层和房间
    private String floorName;
    /**
     * The floor and room ids are sent to loadElectricStatus. They are changed only by initData and
     * by the room picker.
     */
    private int floorId;
    private String roomName;
    private int roomId;

    /**
     * Null until the presenter calls showFloorList. The room picker tests it to decide whether to
     * show the popup or to fetch the floors again.
     */
    private List<FamilyStructBean> familyStructs;

    /**
     * context is cast to Activity, so a non-Activity context throws ClassCastException. The result
     * comes back to that activity with request code 1013, and all three beans must be Parcelable
     * extras under the keys that initData reads.
     */
    public static void start(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, LinkageElectricSelectCommandActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        ((Activity) context).startActivityForResult(intent, 1013);
    }

    @Override
    public View createContentView() {
        binding = ActivityLinkageElectricSelectCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.statusBarColor(R.color.colorWhite);
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.init();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, which lets it show retry and other states in
        // place of the list.
        statusView = MultipleStatusView.a(binding.refreshLayout);
    }

    @Override
    public void initToolbar() {
        binding.titleBar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.titleBar.tvTitle.setText(getString(R.string.linkage_condition_select_electric));
        binding.titleBar.tvRight.setText(getString(R.string.main_save));
        binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");

        floorName = LocationCache.getFloorName();
        floorId = LocationCache.getFloorId();

        roomName = LocationCache.getRoomName();
        roomId = LocationCache.getRoomId();

        // The cached location is used only when all four values are valid. If either name is empty
        // or either id is -1, all four fall back to the family's floor and the room passed in. For
        // example, a cached floor id of 3 with a cached room id of -1 discards the 3 as well, so
        // the floor and room always come from the same source.
        if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName) || floorId == -1 || roomId == -1) {
            floorName = accountFamily.getFloorName();
            floorId = accountFamily.getAppFloorId();

            roomName = room.getRoomName();
            roomId = room.getAppRoomId();
        }

        // Two spaces separate floor and room, matching the text the room picker writes later.
        binding.tvFloorRoom.setText(String.format("%s  %s", floorName, roomName));
    }

    @Override
    public void initView() {
        adapter = new LinkageElectricListAdapter(R.layout.list_item_linkage_electric);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Floors are fetched early so the room picker can open on the first tap. autoRefresh then
        // fires the refresh listener, and that listener loads the appliances.
        presenter.loadFloors(String.valueOf(accountFamily.getAppFamilyId()));
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void bindListeners() {
        // throttleFirst accepts the first tap and drops any further taps for one second, so a
        // quick double tap cannot open two popups.
        RxViewHelper.a(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // If the floors have not arrived yet, this tap only asks for them again
                        // and shows nothing. A later tap opens the popup once showFloorList has
                        // run.
                        if (familyStructs == null) {
                            presenter.loadFloors(String.valueOf(accountFamily.getAppFamilyId()));
                        } else {
                            // The popup is as wide as the room bar and opens with the current
                            // floor and room marked.
                            SelectFloorAndRoomPopupWindow selectFloorAndRoomPopupWindow = new SelectFloorAndRoomPopupWindow(LinkageElectricSelectCommandActivity.this, binding.layoutRoomBar.getWidth(), familyStructs, floorName, floorId, roomName, roomId);
                            selectFloorAndRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.OnSelectListener() {
                                @Override
                                public void onSelect(String floor, int appFloorID, String room, int appRoomID) {
                                    // Choosing the floor and room already shown does nothing. If
                                    // only the room id changes, for example from 5 to 7 on the
                                    // same floor, all four fields are updated and the list is
                                    // reloaded.
                                    if (floorId != appFloorID || roomId != appRoomID) {
                                        floorName = floor;
                                        floorId = appFloorID;

                                        roomName = room;
                                        roomId = appRoomID;

                                        binding.tvFloorRoom.setText(floorName + "  " + roomName);

                                        // The list is reloaded directly, without the
                                        // pull-to-refresh animation.
                                        presenter.loadElectricStatus(String.valueOf(accountFamily.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId), electric.getDevid());
                                    }
                                }
                            });
                            PopupBuilder.Builder builder = new PopupBuilder.Builder(LinkageElectricSelectCommandActivity.this);
                            builder.dismissOnTouchOutside(true);
                            builder.setPopupView(selectFloorAndRoomPopupWindow);
                            selectFloorAndRoomPopupWindow.show();
                        }
                    }
                });

        // Each refresh, including the one from autoRefresh, reloads the list for the current floor
        // and room fields.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                presenter.loadElectricStatus(String.valueOf(accountFamily.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId), electric.getDevid());
            }
        });

        // reload() resets the status view before the request is sent again with the current floor
        // and room.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
                presenter.loadElectricStatus(String.valueOf(accountFamily.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId), electric.getDevid());
            }
        });

        // The position is passed on as it is. openCommandDialog reads electricList at that index,
        // which works because the adapter and electricList hold the same list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openCommandDialog(position);
            }
        });
    }

    /**
     * Copies ids, name and type from the appliance at the given index into a fresh
     * SelectElectricBean. The chosen command dialog then fills in the command.
     */
    private void openCommandDialog(int index) {
        SelectElectricBean selectElectricBean = new SelectElectricBean();
        selectElectricBean.setDeviceRemoveFlag(1);
        selectElectricBean.setDevId(electricList.get(index).getDevid());
        selectElectricBean.setElectricId(electricList.get(index).getElectricId());
        selectElectricBean.setAppElectricId(electricList.get(index).getAppElectricId());

        selectElectricBean.setElectricName(electricList.get(index).getElectricName());
        selectElectricBean.setElectricType(electricList.get(index).getElectricType());
        // The interface switch starts empty, both here and on every sub-channel below, so the
        // dialog starts with no command chosen.
        selectElectricBean.setInterfaceSwitch("");

        // Sub-channels are added only when the appliance has at least one status entry. Otherwise
        // the sub list is never set. Each status entry becomes one sub bean with its ZigBee port
        // and a bind operation of 0.
        if (electricList.get(index).getElectricStatusBeanList() != null && electricList.get(index).getElectricStatusBeanList().size() != 0) {
            List<SelectElectricSubBean> selectElectricSubBeanList = new ArrayList<>();
            for (ElectricStatusBean electricStatusBean : electricList.get(index).getElectricStatusBeanList()) {
                SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                selectElectricSubBean.setSubElectricName(electricStatusBean.getSubElectricName());
                selectElectricSubBean.setPort(electricStatusBean.getZigBeePort());
                selectElectricSubBean.setInterfaceSwitch("");
                selectElectricSubBean.setBindOperate(0);

                selectElectricSubBeanList.add(selectElectricSubBean);
            }

            selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeanList);
        }

        // Picks a dialog by the exact type string. The four multilamp variants share one dialog.
        // Any type not listed here falls through, so no dialog opens and the tap has no effect.
        switch (selectElectricBean.getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                openMultiLampDialog(selectElectricBean);
                break;
            case "switchSocket":
                openSwitchSocketDialog(selectElectricBean);
                break;
            case "rollershutter":
                openRollerShutterDialog(selectElectricBean);
                break;
            case "curtain":
                openCurtainDialog(selectElectricBean);
                break;
            case "curtain2g":
                openCurtainPanelDialog(selectElectricBean);
                break;
            case "JTB100806":
                openAlarmDialog(selectElectricBean);
                break;
        }
    }

    /**
     * 多功能灯命令弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openMultiLampDialog(SelectElectricBean selectElectricBean) {
        // When a command is chosen, the dialog hands back the bean it was given, now holding the
        // command, and the screen closes with it as the result.
        SelectMultiLampCommandDialog commandDialog = new SelectMultiLampCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        // The builder only receives the dialog as its view. commandDialog.show() is what displays
        // it. The other command dialogs follow the same pattern.
        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * 开关插座命令弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openSwitchSocketDialog(SelectElectricBean selectElectricBean) {
        // Same flow as the multilamp dialog, using the switch-socket command dialog.
        SelectSwitchSocketCommandDialog commandDialog = new SelectSwitchSocketCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * 卷帘命令弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openRollerShutterDialog(SelectElectricBean selectElectricBean) {
        // Same flow, using the roller-shutter command dialog.
        SelectRollerShutterCommandDialog commandDialog = new SelectRollerShutterCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * 布帘弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openCurtainDialog(SelectElectricBean selectElectricBean) {
        // Same flow, using the curtain command dialog.
        SelectCurtainCommandDialog commandDialog = new SelectCurtainCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * 窗帘面板命令弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openCurtainPanelDialog(SelectElectricBean selectElectricBean) {
        // Same flow, using the curtain panel dialog, which handles the "curtain2g" type.
        SelectCurtainPanelCommandDialog commandDialog = new SelectCurtainPanelCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * 报警器命令弹窗界面
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void openAlarmDialog(SelectElectricBean selectElectricBean) {
        // Same flow, using the alarm command dialog, which handles only the "JTB100806" type.
        SelectAlarmCommandDialog commandDialog = new SelectAlarmCommandDialog(this, selectElectricBean);
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onCommandSelected(SelectElectricBean selectElectricBean) {
                finishWithResult(selectElectricBean);
            }
        });

        new PopupBuilder.Builder(this).setPopupView(commandDialog);
        commandDialog.show();
    }

    /**
     * This only stops the refresh indicator. It does not show a separate loading state.
     */
    @Override
    public void showLoading() {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Storing the floors is all that happens here. The next tap on the room bar opens the picker
     * with them.
     */
    @Override
    public void showFloorList(List<FamilyStructBean> familyStruct) {
        familyStructs = familyStruct;
    }

    /**
     * The same list goes to electricList and to the adapter, which keeps the tap positions in line
     * with electricList.
     */
    @Override
    public void showElectrics(List<ElectricBean> electrics) {
        electricList = electrics;
        adapter.setList(electrics);
        // The empty layout appears only when the list has no items.
        adapter.setEmptyView(R.layout.empty_list);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * 将选中的命令传回动作页面。
     *
     * @param selectElectricBean SelectElectricBean
     */
    private void finishWithResult(SelectElectricBean selectElectricBean) {
        LinkageActionBean linkageActionBean = new LinkageActionBean();
        linkageActionBean.setActionMenu(2);
        linkageActionBean.setSelectElectricBean(selectElectricBean);

        Intent intent = new Intent();
        intent.putExtra("linkage_action_bean", linkageActionBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each activity instance gets its own presenter, and getView returns this activity as the view
     * that presenter reports to.
     */
    @Override
    public LinkageElectricSelectCommandContract.Presenter createPresenter() {
        return new LinkageElectricSelectCommandPresenter();
    }

    @Override
    public ElectricSelectView getView() {
        return this;
    }
}

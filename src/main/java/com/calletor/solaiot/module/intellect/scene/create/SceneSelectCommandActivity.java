/*
 * Lets the user pick one action to add to a scene: a delay of 1 to 60, a URL sent to the host, a
 * group-control command picked on another screen, or a command for a device in the chosen floor
 * and room. initData restores the last floor and room from MySpUtils, falling back to the
 * application's current family and room. loadData asks the presenter for the family's floor/room
 * structure and the room's device list, which come back through getFamilyStructSuccess and
 * getRoomListElectricSuccess. Tapping a device copies its row into a SelectElectricBean tree and
 * opens a command dialog chosen by its electric type, and each of those dialogs reports back
 * through onSelectCommand. Each of the four paths wraps its choice in a SceneActionsBean and then
 * does one of two things: in first-open mode with saved conditions it opens CreateSceneActivity,
 * otherwise it returns the bean as the activity result under "scene_actions_bean" and finishes.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.ElectricSubBitBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean;
import com.calletor.solaiot.databinding.ActivitySceneSelectCommandBinding;
import com.calletor.solaiot.dialog.electric_command.SelectAirConditionerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCabinetCommandDialog;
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
import com.calletor.solaiot.dialog.electric_command.SelectPetHouseCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSmartBreakerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTeaServiceCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTelevisionCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiBedCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiCareBedCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiMultilampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiSofaCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectWifiTeaServiceCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.single_control.SelectAirConditionSingleControlCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control.SelectAirConditionControlRemoteDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.dialog.scene.SceneUrlDialog;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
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
 * @Description 场景-选择命令
 */
public class SceneSelectCommandActivity extends BaseMvpActivity<SceneSelectCommandContract.View, SceneSelectCommandContract.Presenter> implements SceneSelectCommandContract.View {

    //选择群组控制命令的请求码
    public static final int SELECT_GROUP_CONTROL_COMMAND = 17;

    /**
     * View binding inflated once in setLayoutView; initStatusView, initToolBar, initData, initView
     * and the listeners all reach views through it, so it must be set before any of them runs.
     */
    public ActivitySceneSelectCommandBinding binding;

    //房间电器列表
    public List<ElectricBean> electricBeans;
    //电器列表适配器
    public SceneElectricListAdapter electricAdapter;
    //楼层和房间列表信息
    public List<FamilyStructBean> familyStructs;
    //延迟时间列表
    public List<SceneDelayTimeBean> delayTimes;

    //选择的楼层名称
    public String floorName;
    //选择的楼层id保存
    public int floorId;
    //选择的房间名称
    public String roomName;
    //选择的房间id保存
    public int roomId;

    //当前家庭信息
    public AccountFamilyBean accountFamilyBean;
    //当前房间信息
    public RoomBean roomBean;
    //是否第一次打开
    public boolean firstOpen;
    //保存的场景条件实体类
    public SceneConditionsBean conditionsBean;

    /**
     * Starts the screen for a result with request code 1012, so the caller must be an Activity;
     * the cast throws ClassCastException for any other Context. When the screen is not in
     * first-open mode, the caller receives the chosen SceneActionsBean under "scene_actions_bean"
     * with RESULT_OK.
     */
    public static void openActivity(Context context, boolean isFirstOpen, SceneConditionsBean sceneConditionsBean) {
        Intent intent = new Intent(context, SceneSelectCommandActivity.class);
        intent.putExtra("isFirstOpen", isFirstOpen);
        // Both extra keys must match the ones initData reads; if the bean is null,
        // getParcelableExtra yields null there and every action falls to the setResult branch
        // instead of CreateSceneActivity.
        intent.putExtra("scene_conditions_bean", sceneConditionsBean);
        ((Activity) context).startActivityForResult(intent, 1012);
    }

    /**
     * Inflates and keeps the binding before returning its root, so the later init steps can use
     * its fields.
     */
    @NonNull
    @Override
    public View setLayoutView() {
        binding = ActivitySceneSelectCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Supplies the presenter that loadData and the listeners call for the family structure and the
     * room's device list.
     */
    @NonNull
    @Override
    public SceneSelectCommandContract.Presenter createPresenter() {
        return new SceneSelectCommandPresenter();
    }

    /**
     * The activity itself is the contract view, so presenter results land in
     * getFamilyStructSuccess, getRoomListElectricSuccess and getRoomListElectricFinish.
     */
    @Override
    public SceneSelectCommandContract.View createView() {
        return this;
    }

    /**
     * Uses the same color as the toolbar background set in initToolBar, and
     * statusBarDarkFont(true) asks for dark status-bar icons on it.
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Wraps the refresh layout in a MultipleStatusView; showLoadingView and the retry listener in
     * setupRetryClick work through this field, so it must exist before initListener runs.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    /**
     * Back navigation finishes without setResult, so a caller waiting in onActivityResult gets
     * RESULT_CANCELED and no data.
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.select_command));
    }

    /**
     * Reads the launch extras, snapshots the current family and room from the application,
     * resolves which floor and room to list, and builds the delay options; loadData depends on
     * floorId, roomId and accountFamilyBean being set here.
     */
    @Override
    public void initData() {
        // Absent extras default to false and null, so a launch that skips openActivity behaves as
        // non-first-open and returns its result.
        Intent intent = getIntent();
        //是否第一次打开界面
        firstOpen = intent.getBooleanExtra("isFirstOpen", false);
        //获取保存场景条件实体类信息
        conditionsBean = intent.getParcelableExtra("scene_conditions_bean");

        //家庭信息
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        //房间信息
        roomBean = MyApplication.getInstance().getRoomBean();

        //上次选择的楼层名称
        floorName = MySpUtils.getSelectFloorName();
        //上次选择的楼层id
        floorId = MySpUtils.getSelectFloorId();
        //上次选择的房间名称
        roomName = MySpUtils.getSelectRoomName();
        //上次选择的房间id
        roomId = MySpUtils.getSelectRoomId();
        // A stored selection counts as missing when either name is empty or either id is -1.
        // Example: a saved floor "1F" with a saved room id of -1 drops all four saved values and
        // takes floor name and id from the family bean and room name and id from the room bean.
        if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName) || floorId == -1 || roomId == -1) {
            // The fallback applies only when both application beans exist; otherwise the saved
            // values stay as read, even if empty or -1, and are later sent to the presenter as
            // they are.
            if (accountFamilyBean != null && roomBean != null) {
                floorName = accountFamilyBean.getFloorName();
                floorId = accountFamilyBean.getAppFloorId();
                roomName = roomBean.getRoomName();
                roomId = roomBean.getAppRoomId();
            }
        }

        //设置楼层名称和房间名称
        binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));

        //初始化延迟时间列表：1~60
        delayTimes = new ArrayList<>();
        // Builds 60 entries whose text runs "1" to "60", so picker position p maps to a delay of p
        // + 1, which setupDelayPicker relies on when it parses the chosen entry.
        for (int i = 1; i <= 60; i++) {
            SceneDelayTimeBean sceneDelayTimeBean = new SceneDelayTimeBean();
            // Stored as text by string concatenation and turned back into an int with
            // Integer.parseInt once picked.
            sceneDelayTimeBean.setTime("" + i);
            delayTimes.add(sceneDelayTimeBean);
        }
    }

    /**
     * Shows the first-visit block only in first-open mode and creates electricAdapter, which
     * setupItemClick and getRoomListElectricSuccess both use, so this must run before either of
     * them.
     */
    @Override
    public void initView() {
        //设置是否第一次打开界面
        binding.layoutFirstIn.setVisibility(firstOpen ? View.VISIBLE : View.GONE);
        // Rows use adapter_scene_electric_list; the adapter holds no data until the device list
        // arrives.
        electricAdapter = new SceneElectricListAdapter(R.layout.adapter_scene_electric_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSceneElectricList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSceneElectricList.setAdapter(electricAdapter);
    }

    /**
     * Requests the floor/room structure and the device list for the resolved floor and room; both
     * calls take accountFamilyBean's family id, so that bean must be set by the time this runs.
     */
    @Override
    public void loadData() {
        // Fetched ahead so the room popup can open on the first tap; if it has not arrived yet,
        // setupRoomSelect requests it again instead of opening.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
        //请求数据前显示加载布局
        showLoadingView();
        // The loading view covers only this request; the structure request above runs without it.
        // Ids go out as strings, e.g. floor 3 and room 12 become "3" and "12".
        presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
    }

    /**
     * Registers every click, refresh and picker handler; setupRetryClick needs multipleStatusView
     * and setupItemClick needs electricAdapter, so initStatusView and initView must already have
     * run.
     */
    @Override
    public void initListener() {
        setupRoomSelect();
        setupRetryClick();
        setupRefreshListener();
        setupDelayPicker();
        setupGroupControlClick();
        setupZwaveUrl();
        setupItemClick();
    }

    /**
     * Caches the structure used by the room popup; until this runs, familyStructs stays null and a
     * room tap only re-requests it.
     */
    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructBeans) {
        familyStructs = familyStructBeans;
    }

    /**
     * Keeps the same list the adapter shows, because setupItemClick looks rows up in electricBeans
     * by adapter position; the two must stay in step.
     */
    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeanList) {
        electricBeans = electricBeanList;
        electricAdapter.setList(electricBeans);
        // The empty view is set after the list, so an empty device list shows the room-empty
        // layout rather than a blank area.
        electricAdapter.setEmptyView(R.layout.view_adapter_empty_data_room_electric);
    }

    /**
     * Ends the pull-to-refresh animation when the presenter signals that the device request is
     * done.
     */
    @Override
    public void getRoomListElectricFinish() {
        binding.refresh.finishRefresh();
    }

    /**
     * Opens the floor-and-room popup; throttleFirst passes the first tap and drops further taps
     * within one second, so a quick double tap does not stack two popups.
     */
    private void setupRoomSelect() {
        RxView.clicks(binding.layoutSelectRoom).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without cached structure the tap only re-requests it; the user must tap again
                // after getFamilyStructSuccess has run to see the popup.
                if (familyStructs == null) {
                    presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                } else {
                    //点击弹出选择楼层和地点的弹窗
                    SelectFloorAndRoomPopupWindow selectFloorAndRoomPopupWindow = new SelectFloorAndRoomPopupWindow(SceneSelectCommandActivity.this,
                            binding.layoutSelectRoomTop.getWidth(), familyStructs, floorName, floorId, roomName, roomId);
                    // The popup gets the current selection and the top bar's width; its callback
                    // updates the four selection fields and the label, then reloads the device
                    // list.
                    selectFloorAndRoomPopupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                        @Override
                        public void result(String selectFloorName, int selectFloorId, String selectRoomName, int selectRoomId) {
                            // Picking the same floor id and room id returns early, so neither the
                            // label nor the list changes.
                            if (floorId == selectFloorId && roomId == selectRoomId) {
                                //选择相同的楼层和房间时不处理
                                return;
                            }
                            //保存用户选择的楼层名称
                            floorName = selectFloorName;
                            //保存用户选择的楼层id
                            floorId = selectFloorId;
                            //保存用户选择的房间名称
                            roomName = selectRoomName;
                            //保存用户选择的房间id
                            roomId = selectRoomId;
                            //设置楼层名称和房间名称
                            binding.tvPositionInfo.setText(String.format("%s  %s", floorName, roomName));
                            // Reloads for the new room without showing the loading view; the old
                            // rows stay visible until getRoomListElectricSuccess replaces them.
                            presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
                        }
                    });

                    // The listener is attached before show, so the popup's choice reaches this
                    // activity.
                    new XPopup.Builder(SceneSelectCommandActivity.this)
                            .isLightStatusBar(true)
                            .asCustom(selectFloorAndRoomPopupWindow)
                            .show();
                }
            }
        });
    }

    /**
     * The status view's retry action repeats the device-list request behind the loading view.
     */
    private void setupRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求数据前显示加载布局
                showLoadingView();

                // Uses the current floorId and roomId, so a retry after a room change reloads the
                // newly chosen room, not the one from initData.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    /**
     * Pull-to-refresh repeats the device request; getRoomListElectricFinish later ends the refresh
     * animation.
     */
    private void setupRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No loading view here, since the refresh header already shows progress.
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId));
            }
        });
    }

    /**
     * Opens a picker over delayTimes and turns the chosen entry into a delay action; one tap per
     * second is accepted, as with the other entries.
     */
    private void setupDelayPicker() {
        RxView.clicks(binding.layoutDelayed).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //选择延迟时间
                MyOptionPicker myOptionPicker = new MyOptionPicker(SceneSelectCommandActivity.this);
                myOptionPicker.setTitle(getString(R.string.delay_set));
                // Passes the list built in initData, so picker positions are the same as
                // delayTimes indexes.
                myOptionPicker.setData(delayTimes);
                myOptionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // Delay actions carry menu value 1 and a delay time, with no device or URL
                        // data.
                        SceneActionsBean sceneActionsBean = new SceneActionsBean();
                        sceneActionsBean.setActionMenu(1);
                        // Example: position 4 selects the entry "5", which parses to a delay of 5.
                        sceneActionsBean.setDelayTime(Integer.parseInt(delayTimes.get(position).getTime()));
                        // First-open mode with saved conditions hands the action to
                        // CreateSceneActivity and leaves this screen open; otherwise the action
                        // goes back to the caller.
                        if (firstOpen && conditionsBean != null) {
                            //跳转创建场景的界面，传递相应的数据
                            CreateSceneActivity.openActivity(SceneSelectCommandActivity.this, conditionsBean, sceneActionsBean);
                        } else {
                            //通过ActivityResult的方式传递选择的数据
                            Intent intent = new Intent();
                            // The key "scene_actions_bean" is the one every return path in this
                            // screen uses, so the caller reads all action kinds the same way.
                            intent.putExtra("scene_actions_bean", sceneActionsBean);
                            setResult(Activity.RESULT_OK, intent);
                            // Finishing right after setResult delivers RESULT_OK with the action
                            // to the caller's onActivityResult.
                            finish();
                        }
                    }
                });
                myOptionPicker.show();
            }
        });
    }

    /**
     * Opens the group-control screen; its choice comes back through onActivityResult under
     * SELECT_GROUP_CONTROL_COMMAND.
     */
    private void setupGroupControlClick() {
        RxView.clicks(binding.layoutGroupControl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //进入选择群组控制的界面
                SceneSelectGroupControlActivity.openActivity(SceneSelectCommandActivity.this);
            }
        });
    }

    /**
     * Opens a dialog for entering a URL and turns the entered text into an action; throttled to
     * one tap per second like the other entries.
     */
    public final void setupZwaveUrl() {
        RxView.clicks(binding.layoutZwaveUrl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SceneUrlDialog sceneUrlDialog = new SceneUrlDialog(SceneSelectCommandActivity.this);
                // Runs when the dialog delivers its text; the URL is stored exactly as given.
                sceneUrlDialog.setEnterContentListener(url -> {
                    SceneActionsBean sceneActionsBean = new SceneActionsBean();
                    // URL actions carry menu value 4 and the interface switch "sendToHost"
                    // alongside the URL.
                    sceneActionsBean.setActionMenu(4);
                    sceneActionsBean.setInterfaceSwitch("sendToHost");
                    sceneActionsBean.setUrl(url);
                    // Same hand-off rule as the delay path: CreateSceneActivity in first-open mode
                    // with conditions, otherwise return the action and finish.
                    if (firstOpen && conditionsBean != null) {
                        //跳转创建场景的界面，传递相应的数据
                        CreateSceneActivity.openActivity(SceneSelectCommandActivity.this, conditionsBean, sceneActionsBean);
                    } else {
                        //通过ActivityResult的方式传递选择的数据
                        Intent intent = new Intent();
                        intent.putExtra("scene_actions_bean", sceneActionsBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                // The listener is attached before show, so the entered URL reaches this activity.
                new XPopup.Builder(SceneSelectCommandActivity.this)
                        .asCustom(sceneUrlDialog)
                        .show();
            }
        });
    }

    /**
     * A device tap copies the tapped row into a fresh SelectElectricBean tree of device, ports and
     * bit ports, with every binding and selection flag cleared, then opens the command dialog that
     * matches the device's electric type.
     */
    private void setupItemClick() {
        electricAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选择电器的命令
                SelectElectricBean selectElectricBean = new SelectElectricBean();
                // Rows are read from electricBeans by adapter position, which holds only while
                // electricBeans is the list given to the adapter.
                selectElectricBean.setAppFamilyId(electricBeans.get(position).getAppFamilyId());
                selectElectricBean.setAppFloorId(electricBeans.get(position).getAppFloorId());
                selectElectricBean.setAppRoomId(electricBeans.get(position).getAppRoomId());
                // Each copied device gets a remove flag of 1 and an empty interface switch,
                // whatever the row holds.
                selectElectricBean.setDeviceRemoveFlag(1);
                selectElectricBean.setDevId(electricBeans.get(position).getDevid());
                selectElectricBean.setElectricId(electricBeans.get(position).getElectricId());
                selectElectricBean.setAppElectricId(electricBeans.get(position).getAppElectricId());
                selectElectricBean.setElectricName(electricBeans.get(position).getElectricName());
                selectElectricBean.setElectricType(electricBeans.get(position).getElectricType());
                selectElectricBean.setParentElectricId(electricBeans.get(position).getParentElectricId());
                selectElectricBean.setInterfaceSwitch("");
                selectElectricBean.setParentElectricIcon(electricBeans.get(position).getParentElectricIcon());
                // Ports are copied only when the row has a non-empty status list; otherwise the
                // bean reaches the dialog with no port list set.
                if (electricBeans.get(position).getElectricStatusBeanList() != null && !electricBeans.get(position).getElectricStatusBeanList().isEmpty()) {
                    //赋值端口和二级端口
                    List<SelectElectricSubBean> subList = new ArrayList<>();
                    // One SelectElectricSubBean per status entry, kept in the row's order.
                    for (ElectricStatusBean subBean : electricBeans.get(position).getElectricStatusBeanList()) {
                        SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                        selectElectricSubBean.setSubElectricName(subBean.getSubElectricName());
                        // The port number comes from the status entry's ZigBee port field.
                        selectElectricSubBean.setPort(subBean.getZigBeePort());
                        selectElectricSubBean.setInterfaceSwitch("");
                        // Binding starts at 0 for each copied port, so a dialog sees no port
                        // already bound.
                        selectElectricSubBean.setBindOperate(0);
                        selectElectricSubBean.setHideFlag(subBean.getHideFlag());
                        selectElectricSubBean.setCompFlag(subBean.getCompFlag());

                        // Bit ports are copied only for ports with a non-empty bit list; other
                        // ports keep no bit list.
                        if (subBean.getElectricSubBitBeanList() != null && !subBean.getElectricSubBitBeanList().isEmpty()) {
                            //赋值三级端口
                            List<SelectElectricSubBitBean> selectElectricSubBitBeans = new ArrayList<>();
                            for (ElectricSubBitBean electricSubBitBean : subBean.getElectricSubBitBeanList()) {
                                SelectElectricSubBitBean selectElectricSubBitBean = new SelectElectricSubBitBean();
                                selectElectricSubBitBean.setAppElectricId(electricSubBitBean.getAppElectricId());
                                selectElectricSubBitBean.setAppElectricStatusId(electricSubBitBean.getAppElectricStatusId());
                                selectElectricSubBitBean.setAppElectricSubBitId(electricSubBitBean.getAppElectricSubBitId());
                                selectElectricSubBitBean.setElectricId(electricSubBitBean.getElectricId());

                                selectElectricSubBitBean.setBitElectricName(electricSubBitBean.getBitElectricName());
                                selectElectricSubBitBean.setElectricIcon(electricSubBitBean.getElectricIcon());
                                selectElectricSubBitBean.setBitPort(electricSubBitBean.getBitPort());
                                selectElectricSubBitBean.setStatus(electricSubBitBean.getStatus());
                                // Each bit port starts unbound and unselected with an empty
                                // interface switch, while name, icon, port, status and hide flag
                                // come from the row.
                                selectElectricSubBitBean.setBindOperate(0);
                                selectElectricSubBitBean.setInterfaceSwitch("");
                                selectElectricSubBitBean.setSelected(false);

                                selectElectricSubBitBean.setHideFlag(electricSubBitBean.getHideFlag());
                                selectElectricSubBitBeans.add(selectElectricSubBitBean);
                            }
                            // Attached after the loop, so the port carries its complete bit list.
                            selectElectricSubBean.setSelectElectricSubBitBeanList(selectElectricSubBitBeans);
                        }
                        subList.add(selectElectricSubBean);
                    }
                    // Set only in the non-empty case; with no status entries the device bean
                    // carries no port list.
                    selectElectricBean.setSelectElectricSubBeanList(subList);
                }

                //根据电器类型弹出对应的命令选择弹窗
                switch (selectElectricBean.getElectricType()) {
                    case "CompoundSwitch":
                        //复合开关
                        showCompoundSwitchDialog(selectElectricBean);
                        break;
                    case "TeaCabinet":
                        //茶水柜
                        showCabinetDialog(selectElectricBean);
                        break;
                    case "zigBeeGateway":
                        //网关
                        showGatewayDialog(selectElectricBean);
                        break;
                    case "WifiTeaService":
                        //WiFi茶道
                        showWifiTeaServiceDialog(selectElectricBean);
                        break;
                    case "WifiRollerShutter":
                        //WiFi卷帘
                        showWifiRollerShutterDialog(selectElectricBean);
                        break;
                    case "rollershutter":
                        //卷帘
                        showRollerShutterDialog(selectElectricBean);
                        break;
                    // The five DIY types share the custom-learn dialog.
                    case "wifiAirCompDIY":
                    case "wifiDIYAir":
                    case "wifiDIYFan":
                    case "wifiDIY":
                    case "wifiDIYTV":
                        //自定义学习
                        showCustomLearnDialog(selectElectricBean);
                        break;
                    case "WifiBed":
                        //WiFi床
                        showWifiBedDialog(selectElectricBean);
                        break;
                    case "WifiSofa":
                        //WiFi沙发
                        showWifiSofaDialog(selectElectricBean);
                        break;
                    // All four multilamp variants share one dialog.
                    case "multilamp":
                    case "multilamp2":
                    case "multilamp3":
                    case "multilamp4":
                        //多路灯光
                        showMultiLampDialog(selectElectricBean);
                        break;
                    // Both pet-house types share one dialog.
                    case "SmartPetHouseDog":
                    case "SmartPetHouse":
                        //宠物窝
                        showPetHouseDialog(selectElectricBean);
                        break;
                    case "FingerBotPlus":
                        showFingerBotDialog(selectElectricBean);
                        break;
                    case "wifiTV":
                        //WiFi电视
                        showTelevisionDialog(selectElectricBean);
                        break;
                    case "TeaService":
                        //茶道
                        showTeaServiceDialog(selectElectricBean);
                        break;
                    case "lSCurtain":
                        //LSC窗帘
                        showCurtain2Dialog(selectElectricBean);
                        break;
                    case "WifiMultilamp":
                        showWifiMultilampDialog(selectElectricBean);
                        break;
                    // JTB300505 and JTB300507 share the remote dialog and differ only in the type
                    // argument, 1 or 2, which the dialog receives unchanged.
                    case "JTB300505":
                        showAirConditionRemoteDialog(selectElectricBean, 1);
                        break;
                    // JTB300506 and JTB300508 open the single-control dialog, which takes no type
                    // argument.
                    case "JTB300506":
                    case "JTB300508":
                        showAirConditionSingleDialog(selectElectricBean);
                        break;
                    case "JTB300507":
                        showAirConditionRemoteDialog(selectElectricBean, 2);
                        break;
                    case "SmartBreaker":
                        //智能断路器
                        showSmartBreakerDialog(selectElectricBean);
                        break;
                    case "DualToneLightPro":
                        //双色温灯
                        showDualToneLightAdapterDialog(selectElectricBean);
                        break;
                    case "WifiCareBed":
                        //WiFi护理床
                        showWifiCareBedDialog(selectElectricBean);
                        break;
                    case "DualToneLightProGroup":
                        //双色温灯组
                        showDualToneLightProGroupDialog(selectElectricBean);
                        break;
                    case "curtain2g":
                        showCurtainPanelDialog(selectElectricBean);
                        break;
                    // Both WiFi air types share the air-conditioner dialog.
                    case "wifiAirComp":
                    case "wifiAir":
                        //WiFi空调
                        showAirConditionerDialog(selectElectricBean);
                        break;
                    // Plain "curtain" goes through showCurtainDialog, which builds the same
                    // SelectCurtain2CommandDialog that "lSCurtain" uses.
                    case "curtain":
                        //窗帘
                        showCurtainDialog(selectElectricBean);
                        break;
                    case "switchSocket":
                        //开关插座
                        showSwitchSocketDialog(selectElectricBean);
                        break;
                    case "wifiFan":
                        //风扇
                        showElectricFanDialog(selectElectricBean);
                        break;
                    case "WifiCurtain2g":
                        showWifiCurtainPanelDialog(selectElectricBean);
                        break;
                }
            }
        });
    }

    /**
     * Common sink for every device dialog: wraps the bean the dialog hands back into a device
     * action and delivers it by the same rule as the delay, URL and group paths.
     */
    private void onSelectCommand(SelectElectricBean selectElectricBean) {
        //把选择的电器命令封装为场景动作
        SceneActionsBean sceneActionsBean = new SceneActionsBean();
        // Device-command actions carry menu value 2 and the whole SelectElectricBean tree, ports
        // and bit ports included.
        sceneActionsBean.setActionMenu(2);
        sceneActionsBean.setSelectElectricBean(selectElectricBean);
        // First-open mode with saved conditions opens CreateSceneActivity and keeps this screen;
        // otherwise the action is returned with RESULT_OK and the screen finishes.
        if (firstOpen && conditionsBean != null) {
            //跳转创建场景的界面，传递相应的数据
            CreateSceneActivity.openActivity(SceneSelectCommandActivity.this, conditionsBean, sceneActionsBean);
        } else {
            //通过ActivityResult的方式传递选择的电器数据
            Intent intent = new Intent();
            intent.putExtra("scene_actions_bean", sceneActionsBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Opens the remote-control command dialog and passes type through as given: 1 for JTB300505
     * and 2 for JTB300507, from setupItemClick.
     */
    private void showAirConditionRemoteDialog(SelectElectricBean selectElectricBean, int type) {
        SelectAirConditionControlRemoteDialog selectAirConditionControlRemoteDialog = new SelectAirConditionControlRemoteDialog(SceneSelectCommandActivity.this,
                selectElectricBean, type);
        // The listener's parameter shadows the method's, so onSelectCommand receives whatever bean
        // the dialog returns, not necessarily the one passed in.
        selectAirConditionControlRemoteDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        // Shown only after the listener is set, so a pick made in the dialog reaches
        // onSelectCommand.
        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectAirConditionControlRemoteDialog)
                .show();
    }

    /**
     * Opens the single-control dialog for JTB300506 and JTB300508 and forwards the dialog's chosen
     * bean to onSelectCommand.
     */
    private void showAirConditionSingleDialog(SelectElectricBean selectElectricBean) {
        SelectAirConditionSingleControlCommandDialog selectAirConditionSingleControlCommandDialog = new SelectAirConditionSingleControlCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectAirConditionSingleControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectAirConditionSingleControlCommandDialog)
                .show();
    }

    /**
     * Serves both "wifiAirComp" and "wifiAir"; the bean the dialog returns goes to
     * onSelectCommand.
     */
    private void showAirConditionerDialog(SelectElectricBean selectElectricBean) {
        SelectAirConditionerCommandDialog selectAirConditionerCommandDialog = new SelectAirConditionerCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectAirConditionerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectAirConditionerCommandDialog)
                .show();
    }

    /**
     * Used only for "CompoundSwitch"; the dialog gets the copied port tree and its choice goes to
     * onSelectCommand.
     */
    private void showCompoundSwitchDialog(SelectElectricBean selectElectricBean) {
        SelectCompoundSwitchCommandDialog selectCompoundSwitchCommandDialog = new SelectCompoundSwitchCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCompoundSwitchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCompoundSwitchCommandDialog)
                .show();
    }

    /**
     * Serves "lSCurtain"; builds the same dialog class as showCurtainDialog and forwards the
     * choice to onSelectCommand.
     */
    private void showCurtain2Dialog(SelectElectricBean selectElectricBean) {
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCurtain2CommandDialog)
                .show();
    }

    /**
     * Serves plain "curtain" but constructs SelectCurtain2CommandDialog, so both curtain types
     * show the same command set.
     */
    private void showCurtainDialog(SelectElectricBean selectElectricBean) {
        SelectCurtain2CommandDialog selectCurtainCommandDialog = new SelectCurtain2CommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCurtainCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCurtainCommandDialog)
                .show();
    }

    /**
     * Serves "curtain2g" with the curtain-panel dialog; the result goes to onSelectCommand.
     */
    private void showCurtainPanelDialog(SelectElectricBean selectElectricBean) {
        SelectCurtainPanelCommandDialog selectCurtainPanelCommandDialog = new SelectCurtainPanelCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCurtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCurtainPanelCommandDialog)
                .show();
    }

    /**
     * Serves "WifiCurtain2g"; same pattern as showCurtainPanelDialog but with the WiFi panel
     * dialog.
     */
    public final void showWifiCurtainPanelDialog(SelectElectricBean selectElectricBean) {
        SelectWifiCurtainPanelCommandDialog selectWifiCurtainPanelCommandDialog = new SelectWifiCurtainPanelCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiCurtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiCurtainPanelCommandDialog)
                .show();
    }

    /**
     * Shared by all five DIY types; the dialog receives the bean with its electric type, so it can
     * tell them apart.
     */
    private void showCustomLearnDialog(SelectElectricBean selectElectricBean) {
        SelectCustomLearnDialog selectCustomLearnDialog = new SelectCustomLearnDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCustomLearnDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCustomLearnDialog)
                .show();
    }

    /**
     * Serves "DualToneLightPro"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showDualToneLightAdapterDialog(SelectElectricBean selectElectricBean) {
        SelectDualToneLightAdapterCommandDialog selectDualToneLightAdapterCommandDialog = new SelectDualToneLightAdapterCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectDualToneLightAdapterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectDualToneLightAdapterCommandDialog)
                .show();
    }

    /**
     * Serves "DualToneLightProGroup"; a separate dialog from the single-light one above.
     */
    private void showDualToneLightProGroupDialog(SelectElectricBean selectElectricBean) {
        SelectDualToneLightProGroupCommandDialog selectDualToneLightProGroupCommandDialog = new SelectDualToneLightProGroupCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectDualToneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectDualToneLightProGroupCommandDialog)
                .show();
    }

    /**
     * Serves "wifiFan"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showElectricFanDialog(SelectElectricBean selectElectricBean) {
        SelectElectricFanCommandDialog selectElectricFanCommandDialog = new SelectElectricFanCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectElectricFanCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectElectricFanCommandDialog)
                .show();
    }

    /**
     * Serves "FingerBotPlus"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showFingerBotDialog(SelectElectricBean selectElectricBean) {
        SelectFingerBotCommandDialog selectFingerBotCommandDialog = new SelectFingerBotCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectFingerBotCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectFingerBotCommandDialog)
                .show();
    }

    /**
     * Serves "zigBeeGateway"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showGatewayDialog(SelectElectricBean selectElectricBean) {
        SelectGatewayCommandDialog selectGatewayCommandDialog = new SelectGatewayCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectGatewayCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectGatewayCommandDialog)
                .show();
    }

    /**
     * Shared by "multilamp" through "multilamp4"; the copied port list tells the dialog which
     * lamps exist.
     */
    private void showMultiLampDialog(SelectElectricBean selectElectricBean) {
        SelectMultiLampCommandDialog selectMultiLampCommandDialog = new SelectMultiLampCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectMultiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectMultiLampCommandDialog)
                .show();
    }

    /**
     * Serves "WifiMultilamp", kept apart from the ZigBee multilamp dialog.
     */
    public final void showWifiMultilampDialog(SelectElectricBean selectElectricBean) {
        SelectWifiMultilampCommandDialog selectWifiMultilampCommandDialog = new SelectWifiMultilampCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiMultilampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiMultilampCommandDialog)
                .show();
    }

    /**
     * Shared by "SmartPetHouseDog" and "SmartPetHouse"; the dialog receives the bean with its
     * type.
     */
    private void showPetHouseDialog(SelectElectricBean selectElectricBean) {
        SelectPetHouseCommandDialog selectPetHouseCommandDialog = new SelectPetHouseCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectPetHouseCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectPetHouseCommandDialog)
                .show();
    }

    /**
     * Serves "rollershutter"; the WiFi roller shutter has its own dialog below.
     */
    private void showRollerShutterDialog(SelectElectricBean selectElectricBean) {
        SelectRollerShutterCommandDialog selectRollerShutterCommandDialog = new SelectRollerShutterCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectRollerShutterCommandDialog)
                .show();
    }

    /**
     * Serves "switchSocket"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showSwitchSocketDialog(SelectElectricBean selectElectricBean) {
        SelectSwitchSocketCommandDialog selectSwitchSocketCommandDialog = new SelectSwitchSocketCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectSwitchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectSwitchSocketCommandDialog)
                .show();
    }

    /**
     * Serves "wifiTV"; the dialog's chosen bean goes to onSelectCommand.
     */
    private void showTelevisionDialog(SelectElectricBean selectElectricBean) {
        SelectTelevisionCommandDialog selectTelevisionCommandDialog = new SelectTelevisionCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectTelevisionCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectTelevisionCommandDialog)
                .show();
    }

    /**
     * Serves "WifiSofa"; the dialog's chosen bean goes to onSelectCommand.
     */
    public final void showWifiSofaDialog(SelectElectricBean selectElectricBean) {
        SelectWifiSofaCommandDialog selectWifiSofaCommandDialog = new SelectWifiSofaCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiSofaCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiSofaCommandDialog)
                .show();
    }

    /**
     * Serves "WifiRollerShutter", apart from the "rollershutter" dialog.
     */
    public final void showWifiRollerShutterDialog(SelectElectricBean selectElectricBean) {
        SelectWifiRollerShutterCommandDialog selectWifiRollerShutterCommandDialog = new SelectWifiRollerShutterCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiRollerShutterCommandDialog)
                .show();
    }

    /**
     * Serves "TeaCabinet"; the dialog's chosen bean goes to onSelectCommand.
     */
    public final void showCabinetDialog(SelectElectricBean selectElectricBean) {
        SelectCabinetCommandDialog selectCabinetCommandDialog = new SelectCabinetCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectCabinetCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectCabinetCommandDialog)
                .show();
    }

    /**
     * Serves "TeaService"; the WiFi variant uses showWifiTeaServiceDialog.
     */
    public final void showTeaServiceDialog(SelectElectricBean selectElectricBean) {
        SelectTeaServiceCommandDialog selectTeaServiceCommandDialog = new SelectTeaServiceCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectTeaServiceCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectTeaServiceCommandDialog)
                .show();
    }

    /**
     * Serves "WifiTeaService"; the dialog's chosen bean goes to onSelectCommand.
     */
    public final void showWifiTeaServiceDialog(SelectElectricBean selectElectricBean) {
        SelectWifiTeaServiceCommandDialog selectWifiTeaServiceCommandDialog = new SelectWifiTeaServiceCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiTeaServiceCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiTeaServiceCommandDialog)
                .show();
    }

    /**
     * Serves "WifiBed"; the care bed has its own dialog below.
     */
    public final void showWifiBedDialog(SelectElectricBean selectElectricBean) {
        SelectWifiBedCommandDialog selectWifiBedCommandDialog = new SelectWifiBedCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiBedCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiBedCommandDialog)
                .show();
    }

    /**
     * Serves "WifiCareBed"; the dialog's chosen bean goes to onSelectCommand.
     */
    public final void showWifiCareBedDialog(SelectElectricBean selectElectricBean) {
        SelectWifiCareBedCommandDialog selectWifiCareBedCommandDialog = new SelectWifiCareBedCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectWifiCareBedCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectWifiCareBedCommandDialog)
                .show();
    }

    /**
     * Serves "SmartBreaker"; the dialog's chosen bean goes to onSelectCommand.
     */
    public final void showSmartBreakerDialog(SelectElectricBean selectElectricBean) {
        SelectSmartBreakerCommandDialog selectSmartBreakerCommandDialog = new SelectSmartBreakerCommandDialog(SceneSelectCommandActivity.this, selectElectricBean);
        selectSmartBreakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                onSelectCommand(selectElectricBean);
            }
        });

        new XPopup.Builder(SceneSelectCommandActivity.this)
                .asCustom(selectSmartBreakerCommandDialog)
                .show();
    }

    /**
     * Handles only the group-control result; other request codes reach super and nothing more
     * happens here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first for every result, before the request code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the group-control request code, RESULT_OK and non-null data; a cancelled group
        // screen or missing data leaves this screen open with nothing chosen.
        if (requestCode == SELECT_GROUP_CONTROL_COMMAND && resultCode == RESULT_OK && data != null) {
            // The group screen's action is taken as it arrives; if the extra is absent this is
            // null and is passed on as null.
            SceneActionsBean sceneActionsBean = data.getParcelableExtra("scene_actions_bean");
            // Same hand-off as the other paths: CreateSceneActivity in first-open mode with
            // conditions, otherwise the action is relayed to this screen's caller and the screen
            // finishes.
            if (firstOpen && conditionsBean != null) {
                //跳转创建场景的界面，传递相应的数据
                CreateSceneActivity.openActivity(SceneSelectCommandActivity.this, conditionsBean, sceneActionsBean);
            } else {
                //通过ActivityResult的方式传递选择的数据
                Intent intent = new Intent();
                intent.putExtra("scene_actions_bean", sceneActionsBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}

/*
 * Drives the screen for creating a linkage that is triggered by one sensor device and runs a list
 * of actions. readIntentExtras takes the family, room and trigger device, and initConditionByType
 * picks the default trigger command and description. Taps open pickers and popups, and their
 * results come back through onActivityResult, which updates cmd, actionDesc, the valid period and
 * actionList. On save, submitLinkageRequest builds one JSON payload and works out the distinct
 * gateway ids, then passes the payload to the presenter. addLinkage later sends a per-gateway
 * command for each of those ids and closes the screen after a two-second delay.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageExecuteActionAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCreateLinkageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric_command.SelectAlarmCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.linkage.LinkageExecuteTypePopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CreateLinkageView;
import unnamed.DeviceController;
import unnamed.ElectricIconMapper;
import unnamed.GatewayDevice;
import unnamed.IoSchedulers;
import unnamed.LinkageRefreshEvent;
import unnamed.MainSchedulers;
import unnamed.PopupBuilder;
import unnamed.RxConsumer;
import unnamed.RxViewHelper;
import unnamed.SelectCommandListener;
import unnamed.StatusBarConfig;
import unnamed.bs0;
import unnamed.rs0;
import unnamed.ss0;
import unnamed.z91;

/**
 * addLinkage is the CreateLinkageView callback used after presenter.createLinkage. It depends on
 * the deviceIds list that the last submitLinkageRequest left behind, so the two methods must run
 * in that order.
 */
public class CreateLinkageActivity extends BaseMvpActivity<CreateLinkageContract.Presenter> implements CreateLinkageView {

    /**
     * Inflated in createView; every view access in this class goes through it, so nothing may
     * touch it before createView has run.
     */
    public ActivityCreateLinkageBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Holds the timer subscription made in addLinkage so onDestroy can reach it; created in
     * initView.
     */
    public rs0 disposables;

    /**
     * With these defaults the period reads "00:00-24:00", both on screen and as validTime in the
     * payload, until the period picker returns new times.
     */
    public String startTime = "00:00";
    public String endTime = "24:00";
    /**
     * Trigger command sent as "cmd". It is set by initConditionByType and replaced when the
     * condition picker returns a LinkageConditionBean.
     */
    public String cmd;
    /**
     * Text for the trigger state; it feeds the linkage name in refreshActionTitle and the "状态："
     * status line.
     */
    public String actionDesc;

    /**
     * One list shared by the screen logic and actionAdapter: the adapter is built on it, and
     * setList is always passed this same list. Menu 1 is a phone message, 2 a device command and 3
     * a scene.
     */
    public List<LinkageActionBean> actionList;
    public LinkageExecuteActionAdapter actionAdapter;
    /**
     * Distinct gateway ids from the last submitLinkageRequest; addLinkage reads them. It stays
     * null until a submit has run.
     */
    public List<String> deviceIds;

    /**
     * The extra keys here must match the ones read in readIntentExtras.
     */
    public static void start(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, CreateLinkageActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public CreateLinkageContract.Presenter createPresenter() {
        return new CreateLinkagePresenter();
    }

    @Override
    public void initToolbar() {
        binding.includeToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3cb34f));
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.includeToolbar.tvTitle.setText(getString(R.string.stringLinkage));
        // tvRight serves as the finish button; bindSaveClick attaches the save flow to it.
        binding.includeToolbar.tvRight.setText(getString(R.string.stringFinish));
        binding.includeToolbar.tvRight.setTextColor(ContextCompat.getColor(this , R.color.color_ffffff));
    }

    @Override
    public View createView() {
        binding = ActivityCreateLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CreateLinkageView getMvpView() {
        return this;
    }

    @Override
    public void initStatusBar() {
        StatusBarConfig statusBarConfig = StatusBarConfig.o0(this);
        statusBarConfig.j(true);
        statusBarConfig.g0(R.color.color_3cb34f);
        statusBarConfig.i0(true);
        statusBarConfig.E();
    }

    @Override
    public void readIntentExtras() {
        // initConditionByType writes to binding, so createView must already have inflated it when
        // this runs.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        initConditionByType();
    }

    /**
     * 根据设备类型初始化条件cmd
     * */
    public final void initConditionByType() {
        // Only two trigger types are handled. For any other type, cmd and actionDesc stay null,
        // the name field starts empty and the payload carries no usable command.
        switch (electricBean.getElectricType()){
            case "doormagnetic":
                cmd = "setOn";
                actionDesc = "打开" + electricBean.getElectricName();
                // The arrow is shown only for the door sensor, because bindConditionClick opens
                // the condition picker only for "doormagnetic".
                binding.ivConditionArrow.setVisibility(View.VISIBLE);
                break;
            case "infraredSensors":
                cmd = "touch";
                actionDesc = "感应到有人移动";
                // The motion sensor has a single fixed condition, so its arrow is hidden and taps
                // on the condition row do nothing.
                binding.ivConditionArrow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initView() {
        // actionList and disposables are created here. The listeners, onActivityResult and
        // addLinkage all assume initView has run first.
        disposables = new rs0();
        actionList = new ArrayList<>();
        // The name starts as the bare trigger description; refreshActionTitle adds a suffix once
        // actions exist.
        binding.etLinkageName.setText(actionDesc);
        binding.tvEffectivePeriod.setText(String.format("%s-%s" , startTime , endTime));
        binding.ivElectricIcon.setImageResource(ElectricIconMapper.getIconRes(electricBean.getElectricType()));
        binding.tvElectricName.setText(electricBean.getElectricName());
        binding.tvElectricStatus.setText(String.format("状态：%s" , actionDesc));
        // Handing actionList to the adapter lets later setList and notify calls show in-place
        // changes to the same list.
        actionAdapter = new LinkageExecuteActionAdapter(R.layout.item_linkage_execute_action , actionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAction.setLayoutManager(linearLayoutManager);
        binding.rvAction.setAdapter(actionAdapter);

    }

    @Override
    public void initListeners() {
        // bindActionDeleteListener and bindActionItemClick attach to actionAdapter, so initView
        // must have created it before this runs.
        bindSaveClick();
        bindEffectivePeriodClick();
        bindConditionClick();
        bindActionTypePopup();
        bindActionDeleteListener();
        bindActionItemClick();
    }

    @Override
    public void initEmptyData() {

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 绑定保存按钮点击事件
     * */
    public final void bindSaveClick() {
        // throttleFirst lets only the first tap in each one-second window reach checkAndSave, so a
        // double tap cannot open two save dialogs.
        RxViewHelper.a(binding.includeToolbar.tvRight)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        checkAndSave();
                    }
                });
    }

    /**
     * Checks the name, then the action list, and only then asks for confirmation. Any failed check
     * shows a warning and stops before a dialog or payload exists.
     */
    public final void checkAndSave() {
        if (TextUtils.isEmpty(binding.etLinkageName.getText().toString())){
            showWarning("联动名称不能为空");
            return;
        }
        if (actionList == null || actionList.size() == 0){
            showWarning("请添加需要执行的电器");
            return;
        }
        // submitLinkageRequest runs only from this dialog's confirm button, so cancelling leaves
        // all state unchanged.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("确定要保存吗？");
        commonDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitLinkageRequest();
            }
        });
        new PopupBuilder.Builder(this).d(commonDialog);
        commonDialog.R1();
    }

    /*
     * 提交联动请求
     * */
    public final void submitLinkageRequest() {
        // Builds the payload in two parts: the trigger fields plus an "actions" array, then a
        // "devices" array of gateway ids. It checks gateway presence and online state before
        // handing the JSON string to presenter.createLinkage.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId" , accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId" , roomBean.getAppFloorId());
            jsonObject.put("appRoomId" , roomBean.getAppRoomId());
            jsonObject.put("appElectricId" , electricBean.getAppElectricId());
            jsonObject.put("linkName" , binding.etLinkageName.getText().toString());
            // Joined with a dash, so the defaults give "00:00-24:00".
            jsonObject.put("validTime" , startTime + "-" + endTime);
            jsonObject.put("electricId" , electricBean.getElectricId());
            jsonObject.put("devid" , electricBean.getDevid());
            jsonObject.put("cmd" , cmd);

            JSONArray jsonArray = new JSONArray();
            // Fields differ by menu type. Type 1 sends only actionMenu; type 2 sends the target
            // device's ids, name, type and switch state; type 3 sends the scene id and name.
            for (LinkageActionBean actionBean : actionList) {
                JSONObject itemObj = new JSONObject();
                if (actionBean.getActionMenu() == 1){
                    itemObj.put("actionMenu" , 1);
                }else if (actionBean.getActionMenu() == 2){
                    itemObj.put("actionMenu" , 2);
                    itemObj.put("devid" , actionBean.getSelectElectricBean().getDevId());
                    itemObj.put("electricId" , actionBean.getSelectElectricBean().getElectricId());
                    itemObj.put("appElectricId" , actionBean.getSelectElectricBean().getAppElectricId());
                    itemObj.put("electricName" , actionBean.getSelectElectricBean().getElectricName());
                    itemObj.put("electricType" , actionBean.getSelectElectricBean().getElectricType());
                    itemObj.put("interfaceSwitch" , actionBean.getSelectElectricBean().getInterfaceSwitch());
                    itemObj.put("hardwareAss" , 1);
                    // The "json" field goes out only for the "curtain" type; other device types
                    // never send it.
                    if ("curtain".equals(actionBean.getSelectElectricBean().getElectricType())){
                        itemObj.put("json" , actionBean.getSelectElectricBean().getJson());
                    }
                    // "linkedActionSubList" is left out entirely when the sub-list is null or
                    // empty, not sent as an empty array.
                    if (actionBean.getSelectElectricBean().getSelectElectricSubBeanList() != null && actionBean.getSelectElectricBean().getSelectElectricSubBeanList().size() != 0 ){
                        JSONArray jsonArray1 = new JSONArray();
                        List<SelectElectricSubBean> selectElectricSubBeanList = actionBean.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int j = 0; j < selectElectricSubBeanList.size(); j++) {
                            JSONObject itemObj1 = new JSONObject();
                            itemObj1.put("port" , selectElectricSubBeanList.get(j).getPort());
                            itemObj1.put("interfaceSwitch" , selectElectricSubBeanList.get(j).getInterfaceSwitch());
                            itemObj1.put("subElectricName" , selectElectricSubBeanList.get(j).getSubElectricName());
                            itemObj1.put("bindOperate" , selectElectricSubBeanList.get(j).getBindOperate());
                            jsonArray1.put(itemObj1);
                        }
                        itemObj.put("linkedActionSubList" , jsonArray1);
                    }
                }else if (actionBean.getActionMenu() == 3){
                    itemObj.put("actionMenu" , 3);
                    itemObj.put("sightId" , actionBean.getSelectSceneBean().getSightId());
                    itemObj.put("sightName" , actionBean.getSelectSceneBean().getSightName());
                }
                jsonArray.put(itemObj);
            }
            jsonObject.put("actions" , jsonArray);

            JSONArray jsonArray1 = new JSONArray();
            // Rebuilt on every submit. A device command adds the target's devId, while message and
            // scene actions add the trigger's devid, skipping empty ids and duplicates. With
            // trigger devid "G" and actions [1, 2 on "A", 2 on "A"], the list becomes [G, A].
            deviceIds = new ArrayList<>();
            for (int i = 0; i < actionList.size(); i++) {
                if (actionList.get(i).getActionMenu() == 2 ){
                    String deviceId = actionList.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(deviceId) && !deviceIds.contains(deviceId)){
                        deviceIds.add(deviceId);
                    }
                }else if (actionList.get(i).getActionMenu() == 1 ){
                    String deviceId = electricBean.getDevid();
                    if (!TextUtils.isEmpty(deviceId) && !deviceIds.contains(deviceId)){
                        deviceIds.add(deviceId);
                    }
                }else if (actionList.get(i).getActionMenu() == 3 ){
                    String deviceId = electricBean.getDevid();
                    if (!TextUtils.isEmpty(deviceId) && !deviceIds.contains(deviceId)){
                        deviceIds.add(deviceId);
                    }
                }
            }

            for (String s : deviceIds) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("devid" , s);
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("devices" , jsonArray1);
            // The payload is logged before the gateway checks, so it appears in the log even when
            // sending is stopped below.
            LogUtils.e(jsonObject.toString());

            // This list is empty only when every relevant devid is empty. The warning stops
            // submission, and deviceIds is left empty for addLinkage.
            if (deviceIds.size() == 0){
                showWarning("缺少网关");
                return;
            }

            // 任一网关不在线时先弹窗确认
            boolean breakFlag = false;
            // A gateway counts as offline when the application has no entry for that id or the
            // entry reports not online. The loop keeps going after the first hit, but any single
            // hit sets the flag.
            for (String s : deviceIds) {
                GatewayDevice gatewayDevice = MyApplication.getInstance().getGatewayDevice(s);
                if (gatewayDevice != null && gatewayDevice.isOnline()){
                    continue;
                }
                breakFlag = true;
            }

            // When a gateway is offline the user can still confirm, and confirming sends the same
            // payload unchanged.
            if (breakFlag){
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle("确定要添加吗？");
                commonDialog.setContent("网关已离线,请检查后在添加");
                commonDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.createLinkage(jsonObject.toString());
                    }
                });
                new PopupBuilder.Builder(this).d(commonDialog);
                commonDialog.R1();
                return;
            }

            // Reached only when every gateway id has an online entry.
            presenter.createLinkage(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定有效期点击事件
     * */
    public final void bindEffectivePeriodClick() {
        RxViewHelper.a(binding.layoutEffectivePeriod)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the current times so the picker opens on them; the chosen times
                        // come back through onActivityResult.
                        LinkageEffectivePeriodActivity.start(CreateLinkageActivity.this , startTime , endTime);
                    }
                });
    }

    /**
     * 绑定联动条件点击事件
     * */
    public final void bindConditionClick() {
        RxViewHelper.a(binding.layoutCondition)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only the door sensor opens the condition picker; for the motion sensor
                        // this tap does nothing.
                        if (electricBean.getElectricType().equals("doormagnetic")){
                            // 门磁传感器
                            LinkageElectricSelectConditionActivity.start(CreateLinkageActivity.this , electricBean);
                        }

                    }
                });
    }

    /*
     * 绑定联动动作类型点击事件
     * */
    public final void bindActionTypePopup() {
        RxViewHelper.a(binding.layoutAddAction)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(new RxConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The popup reports a type of 1, 2 or 3, which matches the actionMenu
                        // values used in actionList.
                        LinkageExecuteTypePopupWindow linkageExecuteTypePopupWindow = new LinkageExecuteTypePopupWindow(CreateLinkageActivity.this);
                        linkageExecuteTypePopupWindow.setSelect(new LinkageExecuteTypePopupWindow.OnTypeSelectListener() {
                            @Override
                            public void onTypeSelect(int type) {
                                if (type == 1 ){
                                    // 向手机推送消息
                                    addSendMessageAction();

                                }else if (type == 2 ){
                                    // 执行设备命令
                                    addDeviceCommandAction();

                                }else if (type == 3 ){
                                    // 执行情景模式
                                    addSceneAction();
                                }
                            }
                        });
                        new PopupBuilder.Builder(CreateLinkageActivity.this).d(linkageExecuteTypePopupWindow);
                        linkageExecuteTypePopupWindow.R1();
                    }
                });
    }

    /*
     * 向手机推送消息联动动作点击
     * */
    public final void addSendMessageAction() {
        // At most one phone-message action may exist; a second attempt shows a warning and leaves
        // the list as it is.
        boolean breakFlag = false;
        if (actionList != null && actionList.size() != 0){
            for (LinkageActionBean linkageActionBean : actionList) {
                if (linkageActionBean.getActionMenu() == 1){
                    breakFlag = true;
                    break;
                }
            }
        }
        if (breakFlag){
            showWarning("已存在向手机推送消息");
            return;
        }
        LinkageActionBean actionBean = new LinkageActionBean();
        actionBean.setActionMenu(1);
        actionList.add(actionBean);
        actionAdapter.setList(actionList);
        // Posted so the scroll runs after the list change has been handled, which lets it reach
        // the newly added row.
        binding.scrollView.post(this::scrollToBottomAfterSendMessage);
        // The first action decides the name suffix, so adding the first action rewrites the name.
        refreshActionTitle();
    }

    /**
     * 滚动到底部显示添加的推送消息
     * */
    private void scrollToBottomAfterSendMessage() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * 设备命令点击事件
     * */
    public final void addDeviceCommandAction() {
        // Device commands and scenes are mutually exclusive. Any scene already in the list blocks
        // this branch, while a phone message does not.
        boolean breakFlag = false;
        if (actionList != null && actionList.size() != 0){
            for (LinkageActionBean linkageActionBean : actionList) {
                if (linkageActionBean.getActionMenu() == 3){
                    breakFlag = true;
                    break;
                }
            }
        }
        if (breakFlag){
            showWarning("已存在情景模式,不能选择执行设备命令类型");
            return;
        }
        // The chosen command is not added here; it arrives later as a LinkageActionBean in
        // onActivityResult.
        LinkageElectricSelectCommandActivity.start(this , accountFamilyBean ,  roomBean , electricBean);
    }

    /**
     * 滚动到底部显示添加的联动动作
     * */
    private void scrollToBottomAfterAddCommand() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /*
     * 情景模式点击事件
     * */
    public final void addSceneAction() {
        // The mirror of addDeviceCommandAction: any device command already in the list blocks
        // adding a scene.
        boolean breakFlag = false;
        if (actionList != null && actionList.size() != 0){
            for (LinkageActionBean linkageActionBean : actionList) {
                if (linkageActionBean.getActionMenu() == 2){
                    breakFlag = true;
                    break;
                }
            }
        }
        if (breakFlag){
            showWarning("已存在设备命令,不能选择执行情景模式类型");
            return;
        }
        LinkageSelectSceneActivity.start(this , accountFamilyBean , roomBean , electricBean);
    }

    /**
     * 滚动到底部显示添加的联动动作
     * */
    private void scrollToBottomAfterAddScene() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The period branch checks result code 1012, not RESULT_OK, and a null intent leaves the
        // old times in place.
        if (requestCode == 1011 && resultCode == 1012){
            // 选择联动有效时间
            if (data != null ){
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                binding.tvEffectivePeriod.setText(String.format("%s-%s" , startTime , endTime));
            }
        }else if (requestCode == 1012 && resultCode == RESULT_OK){
            // 选择联动条件
            if (data != null ){
                // cmd and actionDesc are replaced together. The new description is the condition
                // text followed by the trigger device's name, and the linkage name and status line
                // are then rebuilt from it.
                LinkageConditionBean linkageConditionBean = data.getParcelableExtra("linkage_condition_bean");
                cmd = linkageConditionBean.getCmd();
                actionDesc = linkageConditionBean.getCmdDesc() + electricBean.getElectricName();
                refreshActionTitle();
                binding.tvElectricStatus.setText(String.format("状态：%s" , actionDesc));
            }
        }else if (requestCode == 1013 && resultCode == RESULT_OK){
            if (data != null ){
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                actionList.add(actionBean);
                actionAdapter.setList(actionList);
                binding.scrollView.post(this::scrollToBottomAfterAddCommand);
                refreshActionTitle();
            }
        }else if (requestCode == 1014 && resultCode == RESULT_OK) {
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                actionList.add(actionBean);
                actionAdapter.setList(actionList);
                binding.scrollView.post(this::scrollToBottomAfterAddScene);
                refreshActionTitle();
            }
        }
    }

    /**
     * 添加联动
     * */
    @Override
    public void addLinkage(int linkageId){
        try {
            // Null when no submit has built the list, in which case nothing is sent, no loading
            // state is cleared and the screen stays open.
            if (deviceIds == null){
                return;
            }
            // Sends one JSON command per gateway id, each holding that devid and the linkage id,
            // along with the trigger's electricId.
            for (String deviceId : deviceIds) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devid" , deviceId);
                jsonObject.put("linkedId" , linkageId);
                DeviceController.getInstance().sendLinkageCommand(deviceId , null , jsonObject.toString() , electricBean.getElectricId());
            }

            // After a two-second timer run on the IO scheduler, the result is handled on the main
            // scheduler. It hides loading, shows success, passes a LinkageRefreshEvent flagged
            // true onward and finishes the activity.
            ss0 subscribe = bs0.timer(2 , TimeUnit.SECONDS)
                    .subscribeOn(IoSchedulers.b())
                    .observeOn(MainSchedulers.a())
                    .subscribe(new RxConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            hideLoading();
                            showSuccess("添加成功");
                            LinkageRefreshEvent linkageRefreshEvent = new LinkageRefreshEvent();
                            linkageRefreshEvent.setRefresh(true);
                            z91.c().k(linkageRefreshEvent);
                            finish();
                        }
                    });
            // Kept in disposables so onDestroy can reach the pending timer if the screen closes
            // first.
            disposables.b(subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites whatever the user typed in the name field. If actionDesc is "打开Door" and the
     * first action has menu 2, the name becomes "打开Door-执行设备命令".
     */
    public final void refreshActionTitle() {
        if (actionList != null && actionList.size() > 0 ){
            if (actionList.get(0).getActionMenu() == 1){
                binding.etLinkageName.setText(String.format("%s-向手机推送消息" , actionDesc));
            }else if (actionList.get(0).getActionMenu() == 2){
                binding.etLinkageName.setText(String.format("%s-执行设备命令" , actionDesc));
            }else if (actionList.get(0).getActionMenu() == 3){
                binding.etLinkageName.setText(String.format("%s-执行情景模式" , actionDesc));
            }
        }else {
            // With no actions left, the name goes back to the bare description.
            binding.etLinkageName.setText(actionDesc);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is null if initView never ran, so the check guards d() on early teardown.
        if (disposables != null){
            disposables.d();
        }
    }

    /*
     * 绑定联动动作子项删除点击事件
     * */
    public final void bindActionDeleteListener() {
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CreateLinkageActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // After the removal, notifyDataSetChanged redraws the whole list and the
                        // name is rebuilt, since the first action, and with it the suffix, may
                        // have changed.
                        actionList.remove(position);
                        actionAdapter.notifyDataSetChanged();
                        refreshActionTitle();
                    }
                });
                new PopupBuilder.Builder(CreateLinkageActivity.this).d(commonDeleteDialog);
                commonDeleteDialog.R1();
            }
        });
    }

    /**
     * 绑定联动动作子项点击事件
     * */
    public final void bindActionItemClick() {
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only device-command rows can be edited by tapping; message and scene rows ignore
                // taps.
                LinkageActionBean linkageActionBean = actionList.get(position);
                if (linkageActionBean.getActionMenu() == 2){
                    // 执行设备命令
                    openCommandDialogAt(position);
                }
            }
        });
    }

    /*
     * 根据position打开对应的操作命令弹窗
     * */
    public final void openCommandDialogAt(int position) {
        LinkageActionBean linkageActionBean = actionList.get(position);
        SelectElectricBean selectElectricBean = linkageActionBean.getSelectElectricBean();

        // Dispatches on the target device's type string. All four multilamp variants share one
        // dialog, and any type not listed opens nothing.
        switch (selectElectricBean.getElectricType()){
            case "curtain":
                openCurtainCommandDialog(position , selectElectricBean);
                break;
            case "curtain2g":
                openCurtainPanelCommandDialog(position , selectElectricBean);
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                openMultiLampCommandDialog(position , selectElectricBean);
                break;
            case "rollershutter":
                openRollerShutterCommandDialog(position , selectElectricBean);
                break;
            case "switchSocket":
                openSwitchSocketCommandDialog(position , selectElectricBean);
                break;
            case "JTB100806":
                openAlarmCommandDialog(position , selectElectricBean);
                break;
        }
    }

    /**
     * 打开报警器操作命令弹窗
     * */
    public final void openAlarmCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // Each dialog below follows the same pattern: it starts from the current bean and, on
        // selection, replaces the bean at position and redraws only that row.
        SelectAlarmCommandDialog selectAlarmCommandDialog = new SelectAlarmCommandDialog(this , selectElectricBean);
        selectAlarmCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(selectAlarmCommandDialog);
        selectAlarmCommandDialog.R1();
    }

    /**
     * 打开窗帘操作命令弹窗
     * */
    public final void openCurtainCommandDialog(final int position , SelectElectricBean selectElectricBean) {
        // The curtain bean chosen here also carries the "json" field that submitLinkageRequest
        // sends for this type.
        SelectCurtainCommandDialog selectCurtainCommandDialog =  new SelectCurtainCommandDialog(this , selectElectricBean);
        selectCurtainCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(selectCurtainCommandDialog);
        selectCurtainCommandDialog.R1();
    }

    /**
     * 打开窗帘面板操作命令弹窗
     * */
    public final void openCurtainPanelCommandDialog(final int position, SelectElectricBean selectElectricBean) {
        SelectCurtainPanelCommandDialog selectCurtainPanelCommandDialog =  new SelectCurtainPanelCommandDialog(this , selectElectricBean);
        selectCurtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(selectCurtainPanelCommandDialog);
        selectCurtainPanelCommandDialog.R1();
    }

    /**
     * 打开多路灯操作命令弹窗
     * */
    public final void openMultiLampCommandDialog(final int position , SelectElectricBean selectElectricBean) {
        // One dialog serves all multilamp variants, so it works from whatever the bean itself
        // holds.
        SelectMultiLampCommandDialog multiLampCommandDialog = new SelectMultiLampCommandDialog(this , selectElectricBean);
        multiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(multiLampCommandDialog);
        multiLampCommandDialog.R1();
    }

    /**
     * 打开卷帘操作命令弹窗
     * */
    public final void openRollerShutterCommandDialog(final int position , SelectElectricBean selectElectricBean) {
        SelectRollerShutterCommandDialog selectRollerShutterCommandDialog =  new SelectRollerShutterCommandDialog(this , selectElectricBean);
        selectRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(selectRollerShutterCommandDialog);
        selectRollerShutterCommandDialog.R1();
    }

    /**
     * 打开开关插排面板命令弹窗
     * */
    public final void openSwitchSocketCommandDialog(final int position , SelectElectricBean selectElectricBean) {
        // The updated bean's sub-list fills linkedActionSubList in the payload when it is not
        // empty.
        SelectSwitchSocketCommandDialog selectSwitchSocketCommandDialog =  new SelectSwitchSocketCommandDialog(this , selectElectricBean);
        selectSwitchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actionList.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new PopupBuilder.Builder(this).d(selectSwitchSocketCommandDialog);
        selectSwitchSocketCommandDialog.R1();
    }
}

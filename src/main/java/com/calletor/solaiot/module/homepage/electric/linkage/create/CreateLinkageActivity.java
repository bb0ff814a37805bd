/*
 * Builds a new linkage rule for the one device passed in the launch intent: a trigger condition on
 * that device, a valid time window, and a list of actions, then hands the assembled JSON to the
 * presenter. initData picks a default condition by device type and writes it into the shared
 * cmdBean and linkageName; initView then gives cmdBean a fresh action list and hands it to the
 * list adapter, so initData must run before initView, and initListener needs the adapter that
 * initView creates. Conditions come back through onActivityResult or an EventBus event, and
 * actions through onActivityResult request codes. Saving validates, confirms, builds the request
 * in submitLinkage, and after the presenter reports the new linked id, addElectricListLinked
 * notifies every involved device and closes the screen two seconds later.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.create;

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
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.databinding.ActivityCreateLinkageBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric_command.SelectAlarmCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCompoundSwitchCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtain2CommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightAdapterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightProGroupCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectFingerBotCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectGroupControlCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSmartBreakerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.linkage.LinkageExecuteTypePopupWindow;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.module.homepage.electric.linkage.effective_period.LinkageEffectivePeriodActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_electric.LinkageElectricSelectCommandActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_group.LinkageSelectGroupControlActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_scene.LinkageSelectSceneActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.base.LinkageElectricSelectConditionActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CreateLinkageActivity
 * @Description: 新建联动
 */
public class CreateLinkageActivity extends BaseMvpActivity<CreateLinkageContract.View, CreateLinkageContract.Presenter> implements CreateLinkageContract.View {

    /**
     * Request code whose result branch in onActivityResult applies a chosen trigger condition; the
     * same number 1012 is also the result code the effective period branch expects.
     */
    public static final int SELECT_IF_REQUEST = 1012;
    /**
     * Request code whose result branch appends a device command action (actionMenu 2) carried in
     * the "linkage_action_bean" extra.
     */
    public static final int SELECT_ACTION_REQUEST = 1013;
    /**
     * Request code whose result branch appends a scene action; its handling is identical to the
     * device command branch apart from the code.
     */
    public static final int SELECT_ACTION_REQUEST_SCENE = 1014;
    /**
     * Request code whose result branch appends a group control action; like the other action
     * branches it only appends and redraws, because the mixing rules are checked before the picker
     * is opened.
     */
    public static final int SELECT_ACTION_REQUEST_GROUP_CONTROL = 1015;

    /**
     * View binding created in setLayoutView; every other method reads views through it, so it must
     * exist before the toolbar, data or listeners are set up.
     */
    public ActivityCreateLinkageBinding binding;
    /**
     * Current family from the application singleton, read once in initData and used only for
     * appFamilyId in the submitted body.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Trigger device from the launch intent; its type selects the default condition, the condition
     * picker, the cloud call used after saving, and its devid stands in for push actions when
     * devices are collected.
     */
    public ElectricBean electricBean;
    /**
     * Adapter over cmdBean's action list; add and remove go to that list and the adapter is then
     * told to redraw.
     */
    public LinkageExecuteActionAdapter actionAdapter;
    /**
     * Shared draft of the rule: trigger cmd, its display text, optional condition json and the
     * ordered action list that is submitted.
     */
    public LinkageCmdBean cmdBean;

    public CompositeDisposable disposables;
    /**
     * Base name of the rule, device name plus "-" plus condition text, without any action suffix;
     * refreshLinkageName appends the suffix when writing it into the name field.
     */
    public String linkageName;
    /**
     * Device ids gathered by the latest submitLinkage call and read again by
     * addElectricListLinked, so a submit must happen before that callback can notify any device.
     */
    public List<String> deviceIds;
    /**
     * Default window start; joined with endTime as "00:00-24:00" both on screen and in the
     * validTime field until a period result replaces them.
     */
    public String startTime = "00:00";
    public String endTime = "24:00";

    /**
     * Launches this screen with the trigger device under the "electric_bean" extra, which initData
     * reads back with getParcelableExtra.
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, CreateLinkageActivity.class);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        // Inflated here because the base class takes this root as the content view; binding stays
        // usable for the activity's lifetime.
        binding = ActivityCreateLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CreateLinkageContract.Presenter createPresenter() {
        return new CreateLinkagePresenter();
    }

    @Override
    public CreateLinkageContract.View createView() {
        return this;
    }


    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // Back navigation finishes at once, so an unsaved draft is discarded without a prompt.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.new_linkage));
        // The toolbar subtitle doubles as the save button; bindSaveClick attaches its click
        // handling.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        electricBean = intent.getParcelableExtra("electric_bean");
        // The draft must exist before setupDefaultCondition, which writes the default cmd and
        // description into it.
        cmdBean = new LinkageCmdBean();
        setupDefaultCondition();
    }

    /**
     * Chooses the default trigger by device type; each branch fills cmd, cmdDesc, linkageName and
     * the if-arrow visibility. A type not listed leaves cmd and cmdDesc unset and linkageName
     * null, so refreshLinkageName does nothing until a condition is chosen.
     */
    public final void setupDefaultCondition() {
        switch (electricBean.getElectricType()) {
            case "HumanSensor":
            case "ZG-205Z":
                setupHumanCondition();
                break;
            case "HumitureSensor":
                setupTemperatureCondition();
                break;
            case "doorsensor":
            case "doormagnetic":
                setupDoorCondition();
                break;
            case "infraredSensors":
                setupTouchCondition();
                break;
            case "NBLock":
                setupLockCondition();
                break;
            case "SmokeDetector":
                setupSmokeCondition();
                break;
            case "FlameSensor":
                setupGasCondition();
                break;
            case "Waterdetector":
                setupWaterCondition();
                break;
        }
    }

    /**
     * Door sensors default to the open state with cmd "setOn"; the name becomes device name, "-",
     * and the open text.
     */
    public final void setupDoorCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.open_);
        cmdBean.setCmd("setOn");
        cmdBean.setCmdDesc(getString(R.string.open_));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    /**
     * Flame sensors default to the alarm state with cmd "alarm", the same cmd smoke and water
     * detectors use, told apart only by the description and name text.
     */
    public final void setupGasCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.gas_alarm);
        cmdBean.setCmd("alarm");
        cmdBean.setCmdDesc(getString(R.string.gas_alarm));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    /**
     * Human presence sensors, two types share this, default to the no-one state with cmd "noOne".
     */
    public final void setupHumanCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.human_sensor_no_one);
        cmdBean.setCmd("noOne");
        cmdBean.setCmdDesc(getString(R.string.human_sensor_no_one));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    /**
     * Temperature sensors default to a comparison rule: cmd "temperature" plus a json with "comp"
     * set to "qe" and "value" 30.0. The name and description concatenate the double, so both read
     * temperature text, equals text, "30.0" and the degree symbol, for example "Hall-" followed by
     * that text.
     */
    public final void setupTemperatureCondition() {
        try {
            double value = 30.0;
            cmdBean.setCmd("temperature");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comp", "qe");
            jsonObject.put("value", value);
            cmdBean.setJson(jsonObject.toString());
            cmdBean.setCmdDesc(getString(R.string.temperature) + getString(R.string.be_equal_to) + value + getString(R.string.temp_symbol));
            linkageName = electricBean.getElectricName() + "-" + getString(R.string.temperature) + getString(R.string.be_equal_to) + value + getString(R.string.temp_symbol);
            binding.imageIf.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Motion sensors default to cmd "touch" and hide the if arrow, matching bindIfClick, which
     * opens no condition picker for this type, so this default cannot be changed.
     */
    public final void setupTouchCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.sensing_someone_moving);
        cmdBean.setCmd("touch");
        cmdBean.setCmdDesc(getString(R.string.sensing_someone_moving));
        binding.imageIf.setVisibility(View.GONE);
    }

    /**
     * Lock devices default to cmd "doorLockOpen" but reuse the same open text as door sensors for
     * name and description.
     */
    public final void setupLockCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.open_);
        cmdBean.setCmd("doorLockOpen");
        cmdBean.setCmdDesc(getString(R.string.open_));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    public final void setupSmokeCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.smoke_alarm);
        cmdBean.setCmd("alarm");
        cmdBean.setCmdDesc(getString(R.string.smoke_alarm));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    public final void setupWaterCondition() {
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.water_immersion_alarm);
        cmdBean.setCmd("alarm");
        cmdBean.setCmdDesc(getString(R.string.water_immersion_alarm));
        binding.imageIf.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // The last three binders attach listeners to actionAdapter, which initView creates, so
        // this must run after initView.
        bindSaveClick();
        bindEffectivePeriodClick();
        bindIfClick();
        bindExecuteTypeClick();
        bindDeleteClick();
        bindActionItemClick();
    }

    @Override
    public void initView() {
        // Needed for the LinkageCondition subscriber below; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();

        // A fresh, empty action list is given to the draft and then handed to the adapter below,
        // so the save checks start from zero actions.
        cmdBean.setLinkageActionBeanList(new ArrayList<>());
        // Shows the default name from setupDefaultCondition; at this point no action suffix exists
        // yet.
        binding.editLinkageName.setText(linkageName);
        binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
        binding.imageElectricIcon.setImageResource(IconSourceUtil.getElectricImage(electricBean.getElectricType()));
        binding.tvElectricName.setText(electricBean.getElectricName());
        // Condition line reads the state prefix followed by the current condition text, and is
        // rewritten whenever a new condition arrives.
        binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), cmdBean.getCmdDesc()));
        actionAdapter = new LinkageExecuteActionAdapter(R.layout.adapter_linkage_execute_action, cmdBean.getLinkageActionBeanList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CreateLinkageActivity.this);
        binding.recyclerViewLinkageExecuteAction.setLayoutManager(linearLayoutManager);
        binding.recyclerViewLinkageExecuteAction.setAdapter(actionAdapter);
    }

    @Override
    public void loadData() {

    }

    /**
     * 点击保存
     */
    public final void bindSaveClick() {
        // throttleFirst drops further taps within one second of the first, so a double tap does
        // not stack two save dialogs.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showSaveDialog();
            }
        });
    }

    /**
     * Checks in order: the name field must not be empty (whitespace alone passes), then at least
     * one action must exist; only then is the confirmation dialog shown, and confirming runs
     * submitLinkage.
     */
    private void showSaveDialog() {
        if (TextUtils.isEmpty(binding.editLinkageName.getText().toString())) {
            showToastShort(getString(R.string.the_linkage_name_cannot_be_empty));
        } else {
            List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
            if (linkageActionBeanList == null || linkageActionBeanList.isEmpty()) {
                showToastShort(getString(R.string.please_add_the_appliances_that_need_to_be_executed));
            } else {
                CommonDialog commonDialog = new CommonDialog(CreateLinkageActivity.this);
                commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_save_it));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // submitLinkage may still stop with a toast when no device id is found, or
                        // ask a second confirmation when a gateway is offline.
                        submitLinkage();
                    }
                });
                new XPopup.Builder(CreateLinkageActivity.this).asCustom(commonDialog).show();
            }
        }
    }

    /**
     * 联动生效时间
     */
    public final void bindEffectivePeriodClick() {
        RxView.clicks(binding.layoutEffectivePeriod).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the current window so the period screen can start from it; its answer is
                // handled by the 1011/1012 branch of onActivityResult.
                LinkageEffectivePeriodActivity.openActivity(CreateLinkageActivity.this, startTime, endTime);
            }
        });
    }

    /**
     * if点击条件
     */
    public final void bindIfClick() {
        RxView.clicks(binding.layoutIf).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same device types as setupDefaultCondition except infraredSensors; for that type
                // or any unlisted one the tap does nothing. The chosen condition comes back either
                // through the SELECT_IF_REQUEST branch or the LinkageCondition subscriber, which
                // apply identical updates.
                if (electricBean.getElectricType().equals("doormagnetic") ||
                        electricBean.getElectricType().equals("doorsensor") ||
                        electricBean.getElectricType().equals("NBLock") ||
                        electricBean.getElectricType().equals("HumitureSensor") ||
                        electricBean.getElectricType().equals("SmokeDetector") ||
                        electricBean.getElectricType().equals("FlameSensor") ||
                        electricBean.getElectricType().equals("Waterdetector") ||
                        electricBean.getElectricType().equals("HumanSensor") ||
                        electricBean.getElectricType().equals("ZG-205Z")) {
                    LinkageElectricSelectConditionActivity.openActivity(CreateLinkageActivity.this, electricBean, cmdBean);
                }
            }
        });
    }


    /**
     * 点击执行
     */
    public final void bindExecuteTypeClick() {
        RxView.clicks(binding.layoutJustExecute).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The popup reports the picked execution type: 1 push to phone, 2 device command,
                // 3 scene, 5 group control, the same codes used as actionMenu in submitLinkage.
                // Any other value is ignored.
                LinkageExecuteTypePopupWindow linkageExecuteTypePopupWindow = new LinkageExecuteTypePopupWindow(CreateLinkageActivity.this);
                linkageExecuteTypePopupWindow.setSelect(new LinkageExecuteTypePopupWindow.Select() {
                    @Override
                    public void result(int type) {
                        if (type == 1) {
                            //推送到手机
                            addPushAction();
                        } else if (type == 2) {
                            //执行设备指令
                            chooseCommand();
                        } else if (type == 3) {
                            //选择场景
                            chooseScene();
                        } else if (type == 5) {
                            //选择群控执行
                            chooseGroupControl();
                        }
                    }
                });
                new XPopup.Builder(CreateLinkageActivity.this).asCustom(linkageExecuteTypePopupWindow).show();
            }
        });
    }

    /**
     * Group control cannot be mixed with device commands (2) or scenes (3); pushes are allowed
     * alongside, and several group control actions may be added since type 5 is not checked here.
     */
    public final void chooseGroupControl() {
        List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean linkageActionBean : linkageActionBeanList) {
                if (linkageActionBean.getActionMenu() == 2 || linkageActionBean.getActionMenu() == 3) {
                    showToastShort(getString(R.string.cannot_choose_to_execute_group_control_group));
                    return;
                }
            }
        }
        // The picked group action returns through the SELECT_ACTION_REQUEST_GROUP_CONTROL branch
        // of onActivityResult.
        LinkageSelectGroupControlActivity.openActivity(CreateLinkageActivity.this, electricBean);
    }

    //推送到手机
    public final void addPushAction() {
        // A push needs no picker, so it is added here directly; at most one push may exist, and it
        // mixes freely with the other types.
        List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean linkageActionBean : linkageActionBeanList) {
                if (linkageActionBean.getActionMenu() == 1) {
                    showToastShort(getString(R.string.message_push_to_mobile_phone_already_exists));
                    return;
                }
            }
        }
        // A push action carries only actionMenu 1; submitLinkage sends no further fields for it
        // and uses the trigger device's devid as its device.
        LinkageActionBean linkageActionBean = new LinkageActionBean();
        linkageActionBean.setActionMenu(1);
        linkageActionBeanList.add(linkageActionBean);
        // Redraws the list with the appended item before scrolling, so the new row exists when the
        // scroll runs.
        actionAdapter.setList(linkageActionBeanList);
        // Posted so the scroll runs after the next layout pass, when the ScrollView's height
        // already includes the new row; scrolling at once would stop short of it.
        binding.layoutContent.post(() -> binding.layoutContent.fullScroll(ScrollView.FOCUS_DOWN));
        // A push added as the first action makes the name end in "-" plus the push text.
        refreshLinkageName();
    }

    //选择场景
    public final void chooseScene() {
        // Scenes cannot be mixed with device commands (2) or group control (5); several scenes may
        // be added, and the chosen one returns through the SELECT_ACTION_REQUEST_SCENE branch.
        List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean linkageActionBean : linkageActionBeanList) {
                if ((linkageActionBean.getActionMenu() == 2) || (linkageActionBean.getActionMenu() == 5)) {
                    showToastShort(getString(R.string.cannot_select_execution_scenario_mode));
                    return;
                }
            }
        }
        LinkageSelectSceneActivity.openActivity(CreateLinkageActivity.this, electricBean);
    }


    //选择执行的指令
    public final void chooseCommand() {
        // Device commands cannot be mixed with scenes (3) or group control (5); several commands
        // may be added, and each returns through the SELECT_ACTION_REQUEST branch.
        List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean linkageActionBean : linkageActionBeanList) {
                if ((linkageActionBean.getActionMenu() == 3) || (linkageActionBean.getActionMenu() == 5)) {
                    showToastShort(getString(R.string.cannot_choose_to_execute_device_commands));
                    return;
                }
            }
        }
        LinkageElectricSelectCommandActivity.openActivity(CreateLinkageActivity.this, electricBean);
    }


    /**
     * 条件选择完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LinkageCondition(LinkageConditionEvent linkageConditionEvent) {
        // Applies a condition chosen on the condition screen exactly as the SELECT_IF_REQUEST
        // result branch does: cmd, description and json replace the draft's, including a null json
        // for conditions that carry none.
        LinkageConditionBean linkageConditionBean = linkageConditionEvent.getLinkageConditionBean();
        cmdBean.setCmd(linkageConditionBean.getCmd());
        cmdBean.setCmdDesc(linkageConditionBean.getCmdDesc());
        cmdBean.setJson(linkageConditionBean.getJson());
        // The base name is rebuilt from the new condition, discarding any edit the user made in
        // the name field; refreshLinkageName then adds the suffix for the first action.
        linkageName = electricBean.getElectricName() + "-" + linkageConditionBean.getCmdDesc();
        refreshLinkageName();
        binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), linkageConditionBean.getCmdDesc()));
    }

    /**
     * 删除
     */
    public final void bindDeleteClick() {
        // Fires for child views of a row that the adapter registers for clicks; the tapped
        // position is captured and used when the delete is confirmed.
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog commonListDeleteSwipeDialog = new CommonDeleteDialog(CreateLinkageActivity.this);
                commonListDeleteSwipeDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Removes by index from the shared list; because the adapter was given
                        // this list, notifyDataSetChanged below redraws every row with the shifted
                        // positions.
                        cmdBean.getLinkageActionBeanList().remove(position);
                        actionAdapter.notifyDataSetChanged();
                        // Removing the first action changes which action sets the name suffix, and
                        // removing the last one reverts the field to the plain base name.
                        refreshLinkageName();
                    }
                });
                new XPopup.Builder(CreateLinkageActivity.this).asCustom(commonListDeleteSwipeDialog).show();
            }
        });
    }

    /**
     * 刷新名称
     */
    public final void refreshLinkageName() {
        // Only the first action decides the suffix. For example, linkageName "Hall-X" with a push
        // first gives "Hall-X-" plus the push text. A first action of type 5 matches no branch and
        // leaves the field as it is, and so does an unset linkageName. Every other call rewrites
        // the name field, so text the user typed there is replaced.
        if (linkageName == null) {
            return;
        }
        List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            if (linkageActionBeanList.get(0).getActionMenu() == 1) {
                binding.editLinkageName.setText(String.format("%s-%s", linkageName, getString(R.string.push_message_to_mobile_phone)));
            } else if (linkageActionBeanList.get(0).getActionMenu() == 2) {
                binding.editLinkageName.setText(String.format("%s-%s", linkageName, getString(R.string.execute_device_commands)));
            } else if (linkageActionBeanList.get(0).getActionMenu() == 3) {
                binding.editLinkageName.setText(String.format("%s-%s", linkageName, getString(R.string.execute_scene)));
            }
        } else {
            binding.editLinkageName.setText(linkageName);
        }
    }

    /**
     * 点击执行
     */
    public final void bindActionItemClick() {
        // Only device command rows (2) and group control rows (5) can be edited by tapping; push
        // and scene rows do nothing.
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
                if (linkageActionBeanList.get(position).getActionMenu() == 2) {
                    configureAction(position);
                } else if (linkageActionBeanList.get(position).getActionMenu() == 5) {
                    configureGroupAction(position);
                }
            }
        });
    }

    /**
     * 设置执行的群控动作状态
     */
    public final void configureGroupAction(int position) {
        // The dialog opens with the row's current group selection. Its listener casts the returned
        // bean to SelectGroupControlBean, so the dialog must return that subtype or a
        // ClassCastException follows; unlike the device dialogs, this listener dismisses the
        // dialog itself.
        SelectGroupControlBean selectGroupControlBean = cmdBean.getLinkageActionBeanList().get(position).getSelectGroupControlBean();
        SelectGroupControlCommandDialog selectGroupControlCommandDialog = new SelectGroupControlCommandDialog(CreateLinkageActivity.this, selectGroupControlBean);
        selectGroupControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectGroupControlBean((SelectGroupControlBean) selectElectricBean);
                actionAdapter.notifyItemChanged(position);
                selectGroupControlCommandDialog.dismiss();
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectGroupControlCommandDialog).show();
    }

    /**
     * 设置电器指令
     */
    public final void configureAction(int position) {
        // Dispatches by the target device's type, not the trigger's, to the matching command
        // dialog; four multilamp variants share one dialog, and "curtain" and "lSCurtain" both end
        // in SelectCurtain2CommandDialog. Types not listed open nothing.
        SelectElectricBean selectElectricBean = cmdBean.getLinkageActionBeanList().get(position).getSelectElectricBean();
        switch (selectElectricBean.getElectricType()) {
            case "JTB100806":
                selectAlarmCommand(position, selectElectricBean);
                break;
            case "DualToneLightPro":
                selectDualToneLightCommand(position, selectElectricBean);
                break;
            case "DualToneLightProGroup":
                selectDualToneLightGroupCommand(position, selectElectricBean);
                break;
            case "CompoundSwitch":
                selectCompoundSwitchCommand(position, selectElectricBean);
                break;
            case "switchSocket":
                selectSwitchSocketCommand(position, selectElectricBean);
                break;
            case "SmartBreaker":
                selectSmartBreakerCommand(position, selectElectricBean);
                break;
            case "multilamp2":
            case "multilamp":
            case "multilamp3":
            case "multilamp4":
                selectMultiLampCommand(position, selectElectricBean);
                break;
            case "rollershutter":
                selectRollerShutterCommand(position, selectElectricBean);
                break;
            case "curtain":
                selectCurtainCommand(position, selectElectricBean);
                break;
            case "curtain2g":
                selectCurtainPanelCommand(position, selectElectricBean);
                break;
            case "lSCurtain":
                selectCurtain2Command(position, selectElectricBean);
                break;
            case "FingerBotPlus":
                selectFingerBotCommand(position, selectElectricBean);
                break;
        }
    }

    //告警器
    public final void selectAlarmCommand(int position, SelectElectricBean selectElectricBean) {
        // Every device dialog method follows this pattern: the dialog starts from the row's
        // current selection, and the listener replaces that row's bean and redraws only that
        // position via notifyItemChanged.
        SelectAlarmCommandDialog selectAlarmCommandDialog = new SelectAlarmCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectAlarmCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectAlarmCommandDialog).show();
    }

    //非群控双色灯
    public final void selectDualToneLightCommand(int position, SelectElectricBean selectElectricBean) {
        // Dual tone lights that are not a group use the adapter variant of the dialog; the group
        // type goes to selectDualToneLightGroupCommand instead.
        SelectDualToneLightAdapterCommandDialog selectDualToneLightProGroupCommandDialog = new SelectDualToneLightAdapterCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectDualToneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectDualToneLightProGroupCommandDialog).show();
    }

    //群控双色灯
    public final void selectDualToneLightGroupCommand(int position, SelectElectricBean selectElectricBean) {
        // Group dual tone lights get their own dialog, but the returned bean is stored as a plain
        // SelectElectricBean on a device command row, unlike group control rows.
        SelectDualToneLightProGroupCommandDialog selectDualToneLightProGroupCommandDialog = new SelectDualToneLightProGroupCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectDualToneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectDualToneLightProGroupCommandDialog).show();
    }

    //二合一开关
    public final void selectCompoundSwitchCommand(int position, SelectElectricBean selectElectricBean) {
        // Compound switches; the returned bean may carry a per port sub list that submitLinkage
        // turns into linkedActionSubList.
        SelectCompoundSwitchCommandDialog selectCompoundSwitchCommandDialog = new SelectCompoundSwitchCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectCompoundSwitchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectCompoundSwitchCommandDialog).show();
    }

    //智能插座
    public final void selectSwitchSocketCommand(int position, SelectElectricBean selectElectricBean) {
        // Switch sockets; the listener stores whatever the dialog returns without checks, so the
        // dialog is responsible for valid commands.
        SelectSwitchSocketCommandDialog selectSwitchSocketCommandDialog = new SelectSwitchSocketCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectSwitchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectSwitchSocketCommandDialog).show();
    }

    //智能断路器
    public final void selectSmartBreakerCommand(int position, SelectElectricBean selectElectricBean) {
        // Smart breakers; same flow, the dialog's returned bean replaces the stored one at the
        // captured position.
        SelectSmartBreakerCommandDialog selectSmartBreakerCommandDialog = new SelectSmartBreakerCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectSmartBreakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectSmartBreakerCommandDialog).show();
    }

    //多联灯
    public final void selectMultiLampCommand(int position, SelectElectricBean selectElectricBean) {
        // Shared by the multilamp, multilamp2, multilamp3 and multilamp4 types, so the one dialog
        // must handle all four variants.
        SelectMultiLampCommandDialog selectMultiLampCommandDialog = new SelectMultiLampCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectMultiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectMultiLampCommandDialog).show();
    }

    //卷帘
    public final void selectRollerShutterCommand(int position, SelectElectricBean selectElectricBean) {
        // Roller shutters; the updated bean later supplies devid, interfaceSwitch and optional
        // json in submitLinkage.
        SelectRollerShutterCommandDialog selectRollerShutterCommandDialog = new SelectRollerShutterCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectRollerShutterCommandDialog).show();
    }

    //窗帘控制器
    public final void selectCurtainCommand(int position, SelectElectricBean selectElectricBean) {
        // Curtain controllers use the same dialog class as selectCurtain2Command, so both types
        // share one command set.
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectCurtain2CommandDialog).show();
    }


    //窗帘控制板
    public final void selectCurtainPanelCommand(int position, SelectElectricBean selectElectricBean) {
        // Curtain panels of type "curtain2g" use a separate panel dialog.
        SelectCurtainPanelCommandDialog selectCurtainPanelCommandDialog = new SelectCurtainPanelCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectCurtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectCurtainPanelCommandDialog).show();
    }

    //窗帘电机
    public final void selectCurtain2Command(int position, SelectElectricBean selectElectricBean) {
        // Used for the "lSCurtain" type; the code is identical to selectCurtainCommand.
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectCurtain2CommandDialog).show();
    }

    //手指机器人
    public final void selectFingerBotCommand(int position, SelectElectricBean selectElectricBean) {
        // Finger bot devices; as with the other device dialogs, this listener does not dismiss the
        // dialog itself.
        SelectFingerBotCommandDialog selectFingerBotCommandDialog = new SelectFingerBotCommandDialog(CreateLinkageActivity.this, selectElectricBean);
        selectFingerBotCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                cmdBean.getLinkageActionBeanList().get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(CreateLinkageActivity.this).asCustom(selectFingerBotCommandDialog).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The branches are told apart by request code together with result code; any unmatched
        // pair, such as a cancelled picker, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 1011/1012: effective period request and result codes
        if (requestCode == 1011 && resultCode == 1012) {
            // A missing intent is ignored; the extras replace both ends of the window, which then
            // also feeds validTime on submit.
            if (data != null) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
            }
        } else if (requestCode == SELECT_IF_REQUEST && resultCode == RESULT_OK) {
            // A null result intent is skipped, so the previous condition stays in force.
            if (data != null) {
                // Same updates as the LinkageCondition subscriber: cmd, description and json
                // replace the draft's, the base name is rebuilt and the condition line is
                // rewritten.
                LinkageConditionBean linkageConditionBean = data.getParcelableExtra("linkage_condition_bean");
                cmdBean.setCmd(linkageConditionBean.getCmd());
                cmdBean.setCmdDesc(linkageConditionBean.getCmdDesc());
                cmdBean.setJson(linkageConditionBean.getJson());
                linkageName = electricBean.getElectricName() + "-" + linkageConditionBean.getCmdDesc();
                refreshLinkageName();
                binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), linkageConditionBean.getCmdDesc()));
            }
        } else if (requestCode == SELECT_ACTION_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                // The returned action is appended at the end; order matters because the first
                // action picks the name suffix and actions are submitted in list order.
                LinkageActionBean linkageActionBean = data.getParcelableExtra("linkage_action_bean");
                cmdBean.getLinkageActionBeanList().add(linkageActionBean);
                actionAdapter.setList(cmdBean.getLinkageActionBeanList());
                // Posted for the same reason as in addPushAction: the scroll must wait until the
                // new row has been laid out.
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(ScrollView.FOCUS_DOWN));
                refreshLinkageName();
            }
        } else if (requestCode == SELECT_ACTION_REQUEST_SCENE && resultCode == RESULT_OK) {
            if (data != null) {
                // Scene actions are appended like commands; their selected scene bean later
                // provides sightId, sightName and the scene's device list.
                LinkageActionBean linkageActionBean = data.getParcelableExtra("linkage_action_bean");
                cmdBean.getLinkageActionBeanList().add(linkageActionBean);
                actionAdapter.setList(cmdBean.getLinkageActionBeanList());
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(ScrollView.FOCUS_DOWN));
                refreshLinkageName();
            }
        } else if (requestCode == SELECT_ACTION_REQUEST_GROUP_CONTROL && resultCode == RESULT_OK) {
            if (data != null) {
                // Group control actions are appended the same way; their group bean provides ids,
                // name, interfaceSwitch and the devid collected in submitLinkage.
                LinkageActionBean linkageActionBean = data.getParcelableExtra("linkage_action_bean");
                cmdBean.getLinkageActionBeanList().add(linkageActionBean);
                actionAdapter.setList(cmdBean.getLinkageActionBeanList());
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(ScrollView.FOCUS_DOWN));
                refreshLinkageName();
            }
        }
    }

    /**
     * 提交
     */
    public final void submitLinkage() {
        // Builds the whole request in one JSONObject: rule fields, an "actions" array in list
        // order and a deduplicated "devices" array. It then either stops with a toast, asks about
        // offline gateways, or passes the body text to the presenter.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonBody.put("appElectricId", electricBean.getAppElectricId());
            // The name is read from the field as typed, so user edits and the automatic suffix are
            // both sent as shown.
            jsonBody.put("linkName", binding.editLinkageName.getText().toString());
            // Window sent as one string, start and end joined by "-", for example "08:30-18:00";
            // by default "00:00-24:00".
            jsonBody.put("validTime", startTime + "-" + endTime);
            jsonBody.put("electricId", electricBean.getElectricId());
            jsonBody.put("devid", electricBean.getDevid());
            jsonBody.put("cmd", cmdBean.getCmd());
            // JSONObject.put with a null value removes the key, so conditions that never set json,
            // such as door or smoke defaults, send no "json" field at all.
            jsonBody.put("json", cmdBean.getJson());

            List<LinkageActionBean> linkageActionBeanList = cmdBean.getLinkageActionBeanList();
            JSONArray jsonArray = new JSONArray();
            // One object per action, keyed by actionMenu; an action with any other code is sent as
            // an empty object.
            for (LinkageActionBean linkageActionBean : linkageActionBeanList) {
                JSONObject jsonObject = new JSONObject();
                if (linkageActionBean.getActionMenu() == 1) {
                    //推送到手机
                    jsonObject.put("actionMenu", 1);//执行方式（1.推送到手机 2.执行电器命令 3 执行场景 5 群控执行）
                } else if (linkageActionBean.getActionMenu() == 2) {
                    jsonObject.put("actionMenu", 2);//执行方式（1.推送到手机 2.执行电器命令 3 执行场景 5 群控执行）
                    // Device command fields all come from the selected device bean; hardwareAss is
                    // always 1 for this action type.
                    jsonObject.put("devid", linkageActionBean.getSelectElectricBean().getDevId());
                    jsonObject.put("electricId", linkageActionBean.getSelectElectricBean().getElectricId());
                    jsonObject.put("appElectricId", linkageActionBean.getSelectElectricBean().getAppElectricId());
                    jsonObject.put("electricName", linkageActionBean.getSelectElectricBean().getElectricName());
                    jsonObject.put("electricType", linkageActionBean.getSelectElectricBean().getElectricType());
                    jsonObject.put("interfaceSwitch", linkageActionBean.getSelectElectricBean().getInterfaceSwitch());
                    jsonObject.put("hardwareAss", 1);
                    // The command json is sent only when non-empty, so devices without command
                    // parameters omit the key.
                    if (!TextUtils.isEmpty(linkageActionBean.getSelectElectricBean().getJson())) {
                        jsonObject.put("json", linkageActionBean.getSelectElectricBean().getJson());
                    }
                    // Each sub entry describes one port: its number, switch state, sub name and
                    // bind operation, kept in the dialog's order.
                    if (linkageActionBean.getSelectElectricBean().getSelectElectricSubBeanList() != null && linkageActionBean.getSelectElectricBean().getSelectElectricSubBeanList().size() != 0) {
                        JSONArray linkedActionSubList = new JSONArray();
                        List<SelectElectricSubBean> selectElectricSubBeanList = linkageActionBean.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int i = 0; i < selectElectricSubBeanList.size(); i++) {
                            JSONObject subJsonObject = new JSONObject();
                            subJsonObject.put("port", selectElectricSubBeanList.get(i).getPort());
                            subJsonObject.put("interfaceSwitch", selectElectricSubBeanList.get(i).getInterfaceSwitch());
                            subJsonObject.put("subElectricName", selectElectricSubBeanList.get(i).getSubElectricName());
                            subJsonObject.put("bindOperate", selectElectricSubBeanList.get(i).getBindOperate());
                            linkedActionSubList.put(subJsonObject);
                        }
                        jsonObject.put("linkedActionSubList", linkedActionSubList);
                    }
                } else if (linkageActionBean.getActionMenu() == 3) {
                    jsonObject.put("actionMenu", 3);//执行方式（1.推送到手机 2.执行电器命令 3 执行场景 5 群控执行）
                    // Scene actions send only the scene id and name; the scene's devices are
                    // gathered separately below.
                    jsonObject.put("sightId", linkageActionBean.getSelectSceneBean().getSightId());
                    jsonObject.put("sightName", linkageActionBean.getSelectSceneBean().getSightName());
                } else if (linkageActionBean.getActionMenu() == 5) {
                    jsonObject.put("actionMenu", 5);//执行方式（1.推送到手机 2.执行电器命令 3 执行场景 5 群控执行）
                    // Group control actions send both group ids, the group name and the chosen
                    // switch state.
                    jsonObject.put("groupId", linkageActionBean.getSelectGroupControlBean().getGroupId());
                    jsonObject.put("hostGroupId", linkageActionBean.getSelectGroupControlBean().getHostGroupId());
                    jsonObject.put("groupControllerName", linkageActionBean.getSelectGroupControlBean().getGroupControllerName());
                    jsonObject.put("interfaceSwitch", linkageActionBean.getSelectGroupControlBean().getInterfaceSwitch());
                }
                jsonArray.put(jsonObject);
            }

            jsonBody.put("actions", jsonArray);
            // Collects each device that must learn about the rule, skipping empty ids and keeping
            // first-seen order without duplicates. Example: a push with trigger devid A, a command
            // on devid B and a scene with devices B and C give [A, B, C].
            JSONArray devicesArray = new JSONArray();
            // Reset on each submit so a second attempt does not keep ids from the first;
            // addElectricListLinked relies on this list.
            deviceIds = new ArrayList<>();
            for (int i = 0; i < linkageActionBeanList.size(); i++) {
                //收集各执行动作涉及的设备
                if (linkageActionBeanList.get(i).getActionMenu() == 2) {
                    // Despite the variable name, the value is the target device's devid, the same
                    // field sent as "devid" in the action.
                    String electricId = linkageActionBeanList.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(electricId)) {
                        if (!deviceIds.contains(electricId)) {
                            deviceIds.add(electricId);
                        }
                    }
                } else if (linkageActionBeanList.get(i).getActionMenu() == 1) {
                    // A push has no target device, so the trigger device itself is added.
                    String electricId = electricBean.getDevid();
                    if (!TextUtils.isEmpty(electricId)) {
                        if (!deviceIds.contains(electricId)) {
                            deviceIds.add(electricId);
                        }
                    }
                } else if (linkageActionBeanList.get(i).getActionMenu() == 3) {
                    // A scene contributes every device in its device list; a null list adds
                    // nothing.
                    List<SceneDeviceBean> sceneDeviceBeanList = linkageActionBeanList.get(i).getSelectSceneBean().getSceneDeviceBeanList();
                    if (sceneDeviceBeanList != null) {
                        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeanList) {
                            String electricId = sceneDeviceBean.getDevId();
                            if (!TextUtils.isEmpty(electricId)) {
                                if (!deviceIds.contains(electricId)) {
                                    deviceIds.add(electricId);
                                }
                            }
                        }
                    }
                } else if (linkageActionBeanList.get(i).getActionMenu() == 5) {
                    // Group control contributes the devid of its group bean.
                    String electricId = linkageActionBeanList.get(i).getSelectGroupControlBean().getDevId();
                    if (!TextUtils.isEmpty(electricId)) {
                        if (!deviceIds.contains(electricId)) {
                            deviceIds.add(electricId);
                        }
                    }
                }
            }

            // The devices array has one {"devid": ...} object per collected id, in collection
            // order.
            for (String electricDeviceId : deviceIds) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devid", electricDeviceId);
                devicesArray.put(jsonObject);
            }
            jsonBody.put("devices", devicesArray);
            // Logs the full request body, including names and ids, at error level.
            LogUtils.e(jsonBody.toString());
            // No device id means nothing could be reached; the rule is not sent and only a toast
            // is shown.
            if (deviceIds.size() == 0) {
                showToastShort(getString(R.string.missing_gateway));
            } else {
                // A device counts as offline when the application has no gateway for its id or
                // that gateway is not connected; one offline device is enough to ask.
                boolean haveDeviceOffline = false;
                for (String electricDeviceId : deviceIds) {
                    NetWork netWork = MyApplication.getInstance().getGateway(electricDeviceId);
                    if (netWork == null || !netWork.isConnected()) {
                        haveDeviceOffline = true;
                    }
                }

                // Offline gateways do not block saving: the user may confirm, and then the same
                // body is sent as when all are online.
                if (haveDeviceOffline) {
                    CommonDialog commonDialog = new CommonDialog(CreateLinkageActivity.this);
                    commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_add_it));
                    commonDialog.setContent(getString(R.string.gateway_offline_please_check_before_adding));
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirmDialog() {
                            presenter.addElectricListLinked(jsonBody.toString());
                        }
                    });
                    new XPopup.Builder(CreateLinkageActivity.this).asCustom(commonDialog).show();
                } else {
                    // All gateways connected, so the body is sent without another prompt.
                    presenter.addElectricListLinked(jsonBody.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addElectricListLinked(int linkedId) {

        try {
            // If no submit filled deviceIds, nothing is sent and the screen stays open.
            if (deviceIds != null) {
                for (String electricDeviceId : deviceIds) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("devid", electricDeviceId);
                    jsonObject.put("linkedId", linkedId);
                    if (electricBean.getElectricType().equals("NBLock")) {
                        SendCmdToCloudUtil.getInstance().updateHLSAss(electricDeviceId, null, jsonObject.toString(), electricBean.getElectricId());
                    } else {
                        SendCmdToCloudUtil.getInstance().updateSecurityAss(electricDeviceId, null, jsonObject.toString(), electricBean.getElectricId());
                    }
                }

                // After a fixed two-second delay, delivered on the main thread, the screen hides
                // loading, shows success, posts a refresh event asking the list to scroll to the
                // new item, and closes; the delay does not wait for the cloud calls to answer.
                Disposable disposable = Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        showSuccessToast(getString(R.string.add_success));
                        ElectricLinkageRefreshEvent electricLinkageRefreshEvent = new ElectricLinkageRefreshEvent();
                        electricLinkageRefreshEvent.setScrollToPosition(true);
                        EventBus.getDefault().post(electricLinkageRefreshEvent);
                        finish();
                    }
                });
                // Kept in disposables so onDestroy can cancel the pending timer if the screen is
                // destroyed before it fires.
                disposables.add(disposable);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no events reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // clear disposes the pending success timer, so it cannot call finish or post the
            // refresh event after destruction.
            disposables.clear();
        }
    }
}

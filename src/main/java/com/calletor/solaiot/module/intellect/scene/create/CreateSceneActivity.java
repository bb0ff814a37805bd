/*
 * Builds one scene from a single trigger condition and an ordered list of actions, then passes
 * both to SceneConfigureActivity through the toolbar's continue text. openActivity may hand in a
 * starting condition and a starting action as Parcelable extras, which initData reads into
 * conditionsBean2 and actionList. initView wraps that same actionList in executeAdapter, and
 * initListener binds the clicks, so the list must exist before the adapter and the adapter before
 * the listeners. Every editor opened from a row (delay picker, device command dialog, group
 * dialog, URL dialog) changes the row's bean in place and then notifies the adapter for that
 * position, while new actions are appended in onActivityResult. The condition is shown by
 * renderWhenever, which swaps the add button for the condition layout.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneExecuteListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean;
import com.calletor.solaiot.databinding.ActivityCreateSceneBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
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
import com.calletor.solaiot.dialog.electric_command.SelectGroupControlCommandDialog;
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
import com.calletor.solaiot.dialog.scene.SceneUrlDialog;
import com.calletor.solaiot.dialog.scene.SceneWheneverSelectPopupWindow;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 创建场景
 */

public class CreateSceneActivity extends BaseActivity {
    /**
     * Created in setLayoutView; every render and click method reads views through it, so it must
     * be set before initData, because initData may call renderWhenever.
     */
    public ActivityCreateSceneBinding binding;
    /**
     * Despite its name, holds the 60 delay choices built in initData, with times "1" to "60", so
     * list index i stands for a delay of i + 1; pickDelayTime uses it both as the picker data and
     * to map the picked index back to a number.
     */
    public List<SceneDelayTimeBean> conditionsBean;
    /**
     * The single trigger condition of the scene; null means none is chosen yet, which blocks the
     * continue action. The whenever popup replaces it, the delete confirm in bindMoreClick clears
     * it, and the two time pickers edit it in place.
     */
    public SceneConditionsBean conditionsBean2;
    /**
     * The same list object is given to executeAdapter in initView, so the in-place edits made by
     * the dialog callbacks are what the adapter draws once notifyItemChanged is called.
     */
    public ArrayList<SceneActionsBean> actionList;
    /**
     * Optional first action from the launching intent; it is read only in initData, where it
     * becomes the first entry of actionList.
     */
    public SceneActionsBean actionBean;
    /**
     * Draggable list adapter over actionList, built in initView; bindItemClick and
     * bindItemChildClick register on it, so it must exist before initListener runs.
     */
    public SceneExecuteListAdapter executeAdapter;
    /**
     * onActivityResult appends a returned action only when the result carries this request code
     * together with RESULT_OK.
     */
    public static final int SELECT_SCENE_ACTION_REQUEST = 1012;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra keys here must match the ones written in openActivity; an absent extra gives
        // null, and both nulls are handled just below.
        conditionsBean2 = intent.getParcelableExtra("scene_conditions_bean");
        actionBean = intent.getParcelableExtra("scene_actions_bean");
        conditionsBean = new ArrayList<>();
        // Fills the delay choices, turning each i into its text form, so i = 1 gives "1" and i =
        // 60 gives "60"; later a picked index 4 maps back to the time "5".
        for (int i = 1; i <= 60; i++) {
            SceneDelayTimeBean bean = new SceneDelayTimeBean();
            bean.setTime(i + "");
            conditionsBean.add(bean);
        }
        // With no starting condition, nothing is rendered and the condition layout keeps whatever
        // visibility the layout file gives it.
        if (null != conditionsBean2) {
            renderWhenever(conditionsBean2);
        }
        actionList = new ArrayList<>();
        // The null check keeps the list empty, rather than holding a null row, when no starting
        // action is passed; an empty list is what the continue check rejects.
        if (null != actionBean) {
            actionList.add(actionBean);
        }

    }

    @Override
    public void initToolBar() {
        // Navigation back simply finishes, so any unsaved condition and actions are dropped.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.create_scene));
        // The subtitle text serves as the continue button; its click handling lives in
        // bindSubtitleClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_continue));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initStatusBar() {
        // The status bar takes the same colour as the toolbar background set in initToolBar, with
        // dark status icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public View setLayoutView() {
        // Builds the binding that the rest of the activity relies on and returns its root as the
        // content view.
        binding = ActivityCreateSceneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // The adapter receives actionList itself rather than a copy made here, which is why
        // in-place changes to the list show up after a notify call.
        executeAdapter = new SceneExecuteListAdapter(R.layout.adapter_scene_execute_list, actionList);
        // Dragging is on so rows can be reordered, while swiping is off; removal goes only through
        // the confirm dialog in bindItemChildClick.
        executeAdapter.getDraggableModule().setDragEnabled(true);
        executeAdapter.getDraggableModule().setSwipeEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewExecuteList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewExecuteList.setAdapter(executeAdapter);
    }

    @Override
    public void initListener() {
        // All of these register on views from the binding or on executeAdapter, so initView must
        // have run before this method.
        bindWheneverLayoutClick();
        bindMoreClick();
        bindWheneverAddClick();
        bindJustExecuteClick();
        bindItemChildClick();
        bindItemClick();
        bindSubtitleClick();
    }

    private void bindSubtitleClick() {
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // does not open the configure screen twice.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Both checks must pass before continuing: a condition must be chosen and at least one
            // action must be in the list.
            if (null == conditionsBean2) {
                showToastShort(getString(R.string.please_select_criteria));
                return;
            }
            if (actionList == null || actionList.size() == 0) {
                showToastShort(getString(R.string.please_select_a_command));
                return;
            }
            // Hands the condition and the whole ordered action list, including any order changed
            // by dragging, to the configure screen.
            SceneConfigureActivity.openActivity(CreateSceneActivity.this, conditionsBean2, actionList);
        });
    }

    private void bindItemClick() {
        // Dispatches on the row's actionMenu: 1 opens the delay picker, 2 the device command
        // dialog, 3 group control, 4 the custom remote URL editor; any other value does nothing.
        executeAdapter.setOnItemClickListener((adapter, view, position) -> {
            /*
             * 延时时间
             */
            if (actionList.get(position).getActionMenu() == 1) {
                pickDelayTime(position);
                return;
            }
            /*
             * 命令
             */
            if (actionList.get(position).getActionMenu() == 2) {
                openCommandDialog(position);
                return;
            }
            /*
             * 分组控制
             */
            if (actionList.get(position).getActionMenu() == 3) {
                selectGroupCommand(position);
                return;
            }
            /*
             * 自定义远程
             */
            if (actionList.get(position).getActionMenu() == 4) {
                editUrl(position);
            }
        });
    }

    /**
     * The bean is taken from the list, so the callback edits that same object; actionList.set puts
     * back the same reference, and notifyItemChanged redraws only this row.
     */
    private void selectGroupCommand(int position) {
        SceneActionsBean bean = actionList.get(position);
        SelectGroupControlCommandDialog dialog = new SelectGroupControlCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
                // Unlike the per-device selectors further down, this callback dismisses the dialog
                // itself once a command has been picked.
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 编辑自定义远程
     *
     * @param position
     */
    private void editUrl(int position) {
        // The dialog is prefilled with the row's current URL, and the entered text overwrites it
        // on the same row that was clicked.
        SceneUrlDialog dialog = new SceneUrlDialog(this);
        dialog.setDefaultValue(actionList.get(position).getUrl());
        dialog.setEnterContentListener(str -> {
            actionList.get(position).setUrl(str);
            executeAdapter.notifyItemChanged(position);
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Precondition for rows with actionMenu 2: the row must carry an electric bean with a non-null
     * type, because a switch on a String dereferences it. A type that matches no case falls to
     * default and no dialog opens.
     */
    private void openCommandDialog(int position) {
        String electricType = actionList.get(position).getSelectElectricBean().getElectricType();
        switch (electricType) {
            /**
             * 直流两路开关
             */
            case "CompoundSwitch":
                selectCompoundSwitch(position, actionList.get(position));
                break;
            /**
             * 灯光（直流多色情景灯）
             */
            case "DualToneLightPro":
                selectDualToneLightAdapter(position, actionList.get(position));
                break;
            /**
             * 双色温灯组（直流多色情景灯） DualToneLightProGroup
             */
            case "DualToneLightProGroup":
                selectDualToneLightProGroup(position, actionList.get(position));
                break;
            /**
             * 交流风扇 wifiFan
             */
            case "wifiFan":
                selectElectricFan(position, actionList.get(position));
                break;
            /**
             * 电动窗帘（目前为 涂鸦wifi电动窗帘）
             */
            case "lSCurtain":
                // Both lSCurtain here and curtain below reach methods that open the same
                // SelectCurtain2CommandDialog.
                selectLsCurtain(position, actionList.get(position));
                break;
            /**
             * 电动窗帘（直流电动窗帘）
             */
            case "curtain":
                selectCurtain(position, actionList.get(position));
                break;
            /**
             * 风扇开关
             */
            case "switchSocket":
                selectSwitchSocket(position, actionList.get(position));
                break;
            /**
             * Wi-Fi电动窗帘（智能wifi电动窗帘） WifiCurtain2g
             */
            case "WifiCurtain2g":
                selectWifiCurtainPanel(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 卷帘
             */
            case "WifiRollerShutter":
                selectWifiRollerShutter(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 床
             */
            case "WifiBed":
                selectWifiBed(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 看护床
             */
            case "WifiCareBed":
                selectWifiCareBed(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 茶具
             */
            case "WifiTeaService":
                selectWifiTeaService(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 沙发
             */
            case "WifiSofa":
                selectWifiSofa(position, actionList.get(position));
                break;
            /**
             * Wi-Fi智能系列 多色多款灯 WifiMultilamp
             */
            case "WifiMultilamp":
                selectWifiMultilamp(position, actionList.get(position));
                break;
            /**
             * 遥控 multilamp(前四路是多色多款灯) multilamp2 (双色温灯)  multilamp3 (双色温灯)
             */
            case "multilamp":
            // All four multilamp variants share one selector and one dialog.
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                selectMultiLamp(position, actionList.get(position));
                break;
            /**
             * 直流电动窗帘遥控器
             */
            case "curtain2g":
                selectCurtainPanel(position, actionList.get(position));
                break;
            /**
             * 机械手
             */
            case "FingerBotPlus":
                selectFingerBot(position, actionList.get(position));
                break;
            /**
             * 空调
             */
            case "wifiAir":
            // wifiAir and wifiAirComp share one air-conditioner dialog, while the DIY types that
            // follow go to the learned-command dialog instead.
            case "wifiAirComp":
                selectAirConditioner(position, actionList.get(position));
                break;
            case "wifiAirCompDIY":
            case "wifiDIY":
            case "wifiDIYTV":
            case "wifiDIYAir":
            case "wifiDIYFan":
                selectCustomLearn(position, actionList.get(position));
                break;
            /**
             * Wifi空调并列空调
             */
            case "JTB300508":
            // These two model codes open the single-control dialog; the two codes below share the
            // remote dialog and differ only in the integer passed on as deviceType.
            case "JTB300506":
                selectAirConditionSingle(position, actionList.get(position));
                break;
            case "JTB300505":
                // JTB300505 passes 1 and JTB300507 passes 2; selectAirConditionRemote forwards the
                // value unchanged to SelectAirConditionControlRemoteDialog.
                selectAirConditionRemote(position, actionList.get(position), 1);
                break;
            case "JTB300507":
                selectAirConditionRemote(position, actionList.get(position), 2);
                break;
            /**
             * zigBeeGateway（网关）
             */
            case "zigBeeGateway":
                selectGateway(position, actionList.get(position));
                break;
            /**
             * SmartPetHouse（宠物房）
             */
            case "SmartPetHouse":
            // Both pet house types open the same dialog.
            case "SmartPetHouseDog":
                selectPetHouse(position, actionList.get(position));
                break;
            /**
             * SmartBreaker（智能断路器）
             */
            case "SmartBreaker":
                selectSmartBreaker(position, actionList.get(position));
                break;
            /**
             * TeaCabinet（茶柜）
             */
            case "TeaCabinet":
                selectCabinet(position, actionList.get(position));
                break;
            /**
             * TeaService（泼水系列）
             */
            case "TeaService":
                selectTeaService(position, actionList.get(position));
                break;
            /**
             * rollershutter（卷帘）
             */
            case "rollershutter":
                selectRollerShutter(position, actionList.get(position));
                break;
            /**
             * 定制液晶电视 wifiTV
             */
            case "wifiTV":
                selectTelevision(position, actionList.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * 调整延时时间
     *
     * @param position
     */
    private void pickDelayTime(int position) {
        // Shows the 60 prepared delay choices; the picked index is looked up in the same list, so
        // index 0 stores delay 1 and index 59 stores delay 60.
        MyOptionPicker picker = new MyOptionPicker(this);
        picker.setTitle(getString(R.string.delay_set));
        picker.setData(conditionsBean);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                // The stored value is parsed back from the entry's text, so the delay saved on the
                // row is always a whole number from 1 to 60.
                actionList.get(position).setDelayTime(Integer.parseInt(conditionsBean.get(index).getTime()));
                executeAdapter.notifyItemChanged(position);
            }
        });
        picker.show();
    }

    private void bindItemChildClick() {
        executeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any child click reported by the adapter opens a delete confirmation for that
                // row; the row is removed only on confirm.
                CommonDeleteDialog dialog = new CommonDeleteDialog(CreateSceneActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        actionList.remove(position);
                        // A full refresh rather than a single-item notify, because removing a row
                        // shifts the positions of every row after it.
                        executeAdapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(CreateSceneActivity.this).asCustom(dialog).show();
            }
        });
    }

    private void bindJustExecuteClick() {
        RxView.clicks(binding.imageAddJustExecute).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the command selection screen; appending the chosen action happens in
                // onActivityResult, which accepts only results carrying
                // SELECT_SCENE_ACTION_REQUEST.
                SceneSelectCommandActivity.openActivity(CreateSceneActivity.this, false, null);
            }
        });
    }

    public final void bindWheneverAddClick() {
        RxView.clicks(binding.imageAddWhenever).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Choosing a condition in the popup replaces conditionsBean2 and renders it,
                // through showWheneverPopup's listener.
                showWheneverPopup();
            }
        });
    }

    public final void bindMoreClick() {
        RxView.clicks(binding.imageMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // On confirm the condition is cleared and the view goes back to its empty state,
                // with the layout hidden and the add button shown, before the popup is reopened
                // for a new choice. If the popup is dismissed without a choice, conditionsBean2
                // stays null and continue stays blocked.
                CommonDeleteDialog dialog = new CommonDeleteDialog(CreateSceneActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Clearing the field and hiding the layout happen together, so a visible
                        // condition layout always means conditionsBean2 is non-null, which
                        // bindWheneverLayoutClick relies on.
                        conditionsBean2 = null;
                        binding.layoutWhenever.setVisibility(View.GONE);
                        binding.imageAddWhenever.setVisibility(View.VISIBLE);
                        showWheneverPopup();
                    }
                });
                new XPopup.Builder(CreateSceneActivity.this).asCustom(dialog).show();
            }
        });
    }

    public final void bindWheneverLayoutClick() {
        RxView.clicks(binding.layoutWhenever).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only loop (1) and timing (3) conditions can be edited by tapping; a
                // manual-execution condition (2) and any other value leave the tap without effect.
                if (conditionsBean2.getConditionMenu() == 1) {
                    //循环
                    pickIntervalTime();
                    return;
                }
                if (conditionsBean2.getConditionMenu() == 3) {
                    //定时
                    pickDefineTime();
                    return;
                }
            }
        });
    }

    /**
     * 调整循环时间
     */
    private void pickIntervalTime() {
        // Expects intervalTime as three colon-separated numbers, hour:minute:second; "00:05:30"
        // gives 0, 5 and 30. A value with fewer parts or non-numeric parts throws here before the
        // picker opens.
        int hour = Integer.parseInt(conditionsBean2.getIntervalTime().split(":")[0]);
        int minute = Integer.parseInt(conditionsBean2.getIntervalTime().split(":")[1]);
        int second = Integer.parseInt(conditionsBean2.getIntervalTime().split(":")[2]);
        TimePicker picker = new TimePicker(this);
        picker.setBodyWidth(240);
        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
        picker.getWheelLayout().setTimeMode(1);
        // Starts the wheels at the stored interval, so reopening the picker shows the current
        // value.
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, second));
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int h, int m, int s) {
                // Writes the result back zero-padded in the same hour:minute:second form it was
                // parsed from, so h = 1, m = 5, s = 0 becomes "01:05:00" and can be parsed again
                // on the next tap.
                conditionsBean2.setIntervalTime(String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
                // Re-renders so the tip text shows the new interval straight away.
                renderWhenever(conditionsBean2);
            }
        });
        picker.show();
    }

    /**
     * 调整定时时间
     */
    private void pickDefineTime() {
        // Expects defineTime as hour:minute; "07:30" gives 7 and 30. The seconds wheel is seeded
        // with 0, because no seconds are stored.
        int hour = Integer.parseInt(conditionsBean2.getDefineTime().split(":")[0]);
        int minute = Integer.parseInt(conditionsBean2.getDefineTime().split(":")[1]);
        TimePicker picker = new TimePicker(this);
        picker.setBodyWidth(200);
        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int h, int m, int s) {
                // Only hour and minute are kept, zero-padded, so picking 7, 30 and any seconds
                // value stores "07:30"; the s argument is dropped.
                conditionsBean2.setDefineTime(String.format("%02d", h) + ":" + String.format("%02d", m));
                renderWhenever(conditionsBean2);
            }
        });
        picker.show();
    }

    /**
     * Chooses the icon, title and tip text from conditionMenu: 2 is manual execution, 3 is timing
     * with a tip such as "07:30" followed by the implement text, and 1 is a loop whose tip puts
     * the interval between the every-other and execute-once strings. Any other value leaves the
     * texts and icon unchanged.
     */
    public final void renderWhenever(SceneConditionsBean bean) {
        if (bean.getConditionMenu() == 2) {
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_manual_execution);
            binding.tvWhenever.setText(getString(R.string.manual_execution));
            binding.tvWheneverTip.setText(getString(R.string.manual_execution_tip));
        } else if (bean.getConditionMenu() == 3) {
            //定时
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_timing);
            binding.tvWhenever.setText(R.string.timing);
            binding.tvWheneverTip.setText(String.format("%s %s", bean.getDefineTime(), getString(R.string.implement)));
        } else if (bean.getConditionMenu() == 1) {
            //循环
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_loop);
            binding.tvWhenever.setText(R.string.loop);
            binding.tvWheneverTip.setText(String.format("%s %s %s", getString(R.string.every_other), bean.getIntervalTime(), getString(R.string.execute_once)));
        }
        // Runs for every conditionMenu value, so after any call the add button is hidden and the
        // condition layout is shown.
        binding.imageAddWhenever.setVisibility(View.GONE);
        binding.layoutWhenever.setVisibility(View.VISIBLE);
    }

    private void showWheneverPopup() {
        // The popup's chosen condition becomes the only condition and replaces any earlier one
        // rather than being added to it.
        SceneWheneverSelectPopupWindow window = new SceneWheneverSelectPopupWindow(this);
        window.setSelectOnListener(new SceneWheneverSelectPopupWindow.SelectOnListener() {
            @Override
            public void select(SceneConditionsBean bean) {
                conditionsBean2 = bean;
                renderWhenever(bean);
            }
        });
        new XPopup.Builder(this).asCustom(window).show();
    }

    /**
     * 遥控 控制多色多款灯
     *
     * @param position
     * @param bean
     */
    private void selectMultiLamp(int position, SceneActionsBean bean) {
        // Reached for all four multilamp types; the dialog receives the row's current electric
        // bean, and the picked bean replaces it on the same row.
        SelectMultiLampCommandDialog dialog = new SelectMultiLampCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                // As in every selector below, the dialog is not dismissed here, unlike
                // selectGroupCommand.
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 智能机械手
     *
     * @param position
     * @param bean
     */
    private void selectFingerBot(int position, SceneActionsBean bean) {
        // Same pattern for FingerBotPlus rows: open the device dialog with the current bean, write
        // the picked bean back to the row, redraw the row.
        SelectFingerBotCommandDialog dialog = new SelectFingerBotCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 空调
     *
     * @param position
     * @param bean
     */
    private void selectAirConditioner(int position, SceneActionsBean bean) {
        // Shared by wifiAir and wifiAirComp; the chosen bean overwrites the row's previous
        // selection.
        SelectAirConditionerCommandDialog dialog = new SelectAirConditionerCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 自定义学习命令
     *
     * @param position
     * @param bean
     */
    private void selectCustomLearn(int position, SceneActionsBean bean) {
        // Handles all five DIY electric types from openCommandDialog with one learned-command
        // dialog.
        SelectCustomLearnDialog dialog = new SelectCustomLearnDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 直流电动窗帘遥控器
     *
     * @param position
     * @param bean
     */
    private void selectCurtainPanel(int position, SceneActionsBean bean) {
        // Used for curtain2g rows; the callback replaces the row's electric bean and redraws only
        // that row.
        SelectCurtainPanelCommandDialog dialog = new SelectCurtainPanelCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 卷帘
     *
     * @param position
     * @param bean
     */
    private void selectWifiRollerShutter(int position, SceneActionsBean bean) {
        // WifiRollerShutter rows; the picked command bean goes back onto the same row at the
        // captured position.
        SelectWifiRollerShutterCommandDialog dialog = new SelectWifiRollerShutterCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 床
     *
     * @param position
     * @param bean
     */
    private void selectWifiBed(int position, SceneActionsBean bean) {
        // WifiBed rows use the same write-back-then-notify sequence as the other selectors.
        SelectWifiBedCommandDialog dialog = new SelectWifiBedCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 看护床
     *
     * @param position
     * @param bean
     */
    private void selectWifiCareBed(int position, SceneActionsBean bean) {
        // WifiCareBed rows; the picked bean replaces the row's electric bean.
        SelectWifiCareBedCommandDialog dialog = new SelectWifiCareBedCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 茶具
     *
     * @param position
     * @param bean
     */
    private void selectWifiTeaService(int position, SceneActionsBean bean) {
        // WifiTeaService rows; the row object is edited in place before the list slot is set and
        // redrawn.
        SelectWifiTeaServiceCommandDialog dialog = new SelectWifiTeaServiceCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 沙发
     *
     * @param position
     * @param bean
     */
    private void selectWifiSofa(int position, SceneActionsBean bean) {
        // WifiSofa rows; same write-back and single-row refresh.
        SelectWifiSofaCommandDialog dialog = new SelectWifiSofaCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 Wi-Fi电动窗帘（智能wifi电动窗帘）
     *
     * @param position
     * @param bean
     */
    private void selectWifiCurtainPanel(int position, SceneActionsBean bean) {
        // Reached for the WifiCurtain2g type, despite the method name; the picked bean is stored
        // on the row.
        SelectWifiCurtainPanelCommandDialog dialog = new SelectWifiCurtainPanelCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Wi-Fi智能系列 多色多款灯 WifiMultilamp
     *
     * @param position
     * @param bean
     */
    private void selectWifiMultilamp(int position, SceneActionsBean bean) {
        // WifiMultilamp rows have their own dialog, separate from the four remote multilamp types
        // handled by selectMultiLamp.
        SelectWifiMultilampCommandDialog dialog = new SelectWifiMultilampCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * SmartPetHouse（宠物房）
     *
     * @param position
     * @param bean
     */
    private void selectPetHouse(int position, SceneActionsBean bean) {
        // Shared by SmartPetHouse and SmartPetHouseDog; the picked bean replaces the row's
        // selection.
        SelectPetHouseCommandDialog dialog = new SelectPetHouseCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * SmartBreaker（智能断路器）
     *
     * @param position
     * @param bean
     */
    private void selectSmartBreaker(int position, SceneActionsBean bean) {
        // SmartBreaker rows; same in-place update and single-row notify.
        SelectSmartBreakerCommandDialog dialog = new SelectSmartBreakerCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * TeaCabinet（茶柜）
     *
     * @param position
     * @param bean
     */
    private void selectCabinet(int position, SceneActionsBean bean) {
        // TeaCabinet rows; the chosen command is written back to the bean at the captured
        // position.
        SelectCabinetCommandDialog dialog = new SelectCabinetCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * TeaService（泼水系列）
     *
     * @param position
     * @param bean
     */
    private void selectTeaService(int position, SceneActionsBean bean) {
        // TeaService rows; this dialog is separate from the Wi-Fi tea service one above.
        SelectTeaServiceCommandDialog dialog = new SelectTeaServiceCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 电动窗帘（目前为 涂鸦wifi电动窗帘） lSCurtain
     *
     * @param position
     * @param bean
     */
    private void selectLsCurtain(int position, SceneActionsBean bean) {
        // lSCurtain rows; this opens the same dialog class as selectCurtain, so both types offer
        // the same command choices.
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 直流电动窗帘 curtain
     *
     * @param position
     * @param bean
     */
    private void selectCurtain(int position, SceneActionsBean bean) {
        // curtain rows; shares SelectCurtain2CommandDialog with selectLsCurtain.
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 直流多色情景灯（DualToneLightPro）
     *
     * @param position
     * @param bean
     */
    private void selectDualToneLightAdapter(int position, SceneActionsBean bean) {
        // Reached for the DualToneLightPro type; the picked bean replaces the row's selection.
        SelectDualToneLightAdapterCommandDialog dialog = new SelectDualToneLightAdapterCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 双色温灯组 DualToneLightProGroup
     *
     * @param position
     * @param bean
     */
    private void selectDualToneLightProGroup(int position, SceneActionsBean bean) {
        // DualToneLightProGroup rows; same write-back-then-notify steps.
        SelectDualToneLightProGroupCommandDialog dialog = new SelectDualToneLightProGroupCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 风扇开关
     *
     * @param position
     * @param bean
     */
    private void selectSwitchSocket(int position, SceneActionsBean bean) {
        // switchSocket rows; the chosen bean is stored on the row and only that row is redrawn.
        SelectSwitchSocketCommandDialog dialog = new SelectSwitchSocketCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 直流两路开关
     *
     * @param position
     * @param bean
     */
    private void selectCompoundSwitch(int position, SceneActionsBean bean) {
        // CompoundSwitch rows; same pattern as the other selectors.
        SelectCompoundSwitchCommandDialog dialog = new SelectCompoundSwitchCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 电动风扇
     *
     * @param position
     * @param bean
     */
    private void selectElectricFan(int position, SceneActionsBean bean) {
        // Reached for the wifiFan type; the picked command bean replaces the row's electric bean.
        SelectElectricFanCommandDialog dialog = new SelectElectricFanCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * rollershutter（卷帘）
     *
     * @param position
     * @param bean
     */
    private void selectRollerShutter(int position, SceneActionsBean bean) {
        // rollershutter rows, separate from the WifiRollerShutter dialog; the picked bean is
        // stored on the row.
        SelectRollerShutterCommandDialog dialog = new SelectRollerShutterCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Either argument may be null; initData then skips rendering a condition or starts with an
     * empty action list. The extra keys must stay the same as the ones read in initData.
     */
    public static void openActivity(Context context, SceneConditionsBean conditionsBean, SceneActionsBean actionBean) {
        Intent intent = new Intent(context, CreateSceneActivity.class);
        intent.putExtra("scene_conditions_bean", conditionsBean);
        intent.putExtra("scene_actions_bean", actionBean);
        context.startActivity(intent);
    }

    /**
     * 空调单控
     *
     * @param position
     * @param bean
     */
    private void selectAirConditionSingle(int position, SceneActionsBean bean) {
        // Used for JTB300508 and JTB300506 rows; the picked bean is written back and the row
        // redrawn.
        SelectAirConditionSingleControlCommandDialog dialog = new SelectAirConditionSingleControlCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 遥控控制器（并列空调）
     *
     * @param position
     * @param bean
     */
    private void selectAirConditionRemote(int position, SceneActionsBean bean, int deviceType) {
        // deviceType is passed straight through from openCommandDialog, 1 for JTB300505 and 2 for
        // JTB300507; the write-back is the same as in the other selectors.
        SelectAirConditionControlRemoteDialog dialog = new SelectAirConditionControlRemoteDialog(this, bean.getSelectElectricBean(), deviceType);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void selectGateway(int position, SceneActionsBean bean) {
        // zigBeeGateway rows; the chosen command bean replaces the row's selection.
        SelectGatewayCommandDialog dialog = new SelectGatewayCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void selectTelevision(int position, SceneActionsBean bean) {
        // wifiTV rows; the last of the per-device selectors, with the same in-place update and
        // single-row notify.
        SelectTelevisionCommandDialog dialog = new SelectTelevisionCommandDialog(this, bean.getSelectElectricBean());
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                bean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, bean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold (non-null data, the matching request code and RESULT_OK); a
        // cancelled or unrelated result leaves the list unchanged.
        if (null != data && requestCode == SELECT_SCENE_ACTION_REQUEST && resultCode == RESULT_OK) {
            SceneActionsBean actionsBean = data.getParcelableExtra("scene_actions_bean");
            // The new action is appended at the end, after any rows the user has reordered, and
            // the adapter is then refreshed with the list that now holds it.
            actionList.add(actionsBean);
            executeAdapter.setList(actionList);
            // Scrolls to the last index so the new row is visible; with three actions the target
            // is index 2.
            binding.recyclerViewExecuteList.scrollToPosition(executeAdapter.getData().size() - 1);
        }
    }
}

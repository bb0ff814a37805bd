/*
 * Lets the user edit an existing scene, made of one trigger condition and an ordered list of
 * actions, and send the result back to the server. The scene id and starting name come from the
 * launch intent. The presenter loads the full scene, and getSightDetailSuccess stores it in
 * `scene`, the working copy that every later edit changes in place. Each edit redraws only the
 * views or adapter rows it touched. On save, submitModifiedScene turns `scene` into one JSON body,
 * checks the trigger, URL actions and gateways, and hands the JSON to the presenter. Once the
 * server confirms, the device ids gathered during that save drive one update call per device, and
 * after two seconds the screen returns to MainActivity.
 */
package com.calletor.solaiot.module.intellect.scene.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.scene.SceneExecuteListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDelayTimeBean;
import com.calletor.solaiot.databinding.ActivityModifySceneBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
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
import com.calletor.solaiot.event.scene.SceneListRefreshEvent;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneRepeatTimeSelectActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;
import com.calletor.solaiot.utils.GatewayUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View side of the modify-scene MVP contract; the presenter is created in
 * createPresenter and its two result callbacks are getSightDetailSuccess and modifySightSuccess.
 */
public class ModifySceneActivity extends BaseMvpActivity<ModifySceneContract.View, ModifySceneContract.Presenter> implements ModifySceneContract.View{

    /**
     * View binding inflated in setLayoutView; every widget this screen touches is reached through
     * it.
     */
    public ActivityModifySceneBinding binding;

    /**
     * Holds the delayed navigation timer started after a successful save so that onDestroy can
     * cancel it if the screen goes away first.
     */
    public CompositeDisposable disposables;

    /**
     * Working copy of the scene returned by the server; null until getSightDetailSuccess runs, so
     * handlers that dereference it assume the detail has loaded.
     */
    public SceneBean scene;

    /**
     * Scene passed in by openActivity; only its id (for loading) and its name (for the initial
     * title text) are read.
     */
    public SceneBean intentScene;

    /**
     * Renders scene's action list; drag is enabled, so row order can change and that order becomes
     * each action's sortNumber on save.
     */
    public SceneExecuteListAdapter executeAdapter;

    /**
     * Options for the delay picker, the strings "1" through "60" in ascending order, so picker
     * index n maps to a delay of n + 1.
     */
    public List<SceneDelayTimeBean> delayTimes;

    /**
     * Distinct gateway ids collected by the last submitModifiedScene; modifySightSuccess walks
     * this list, and it stays null if no submit reached the collection step.
     */
    public List<String> devIds;

    /**
     * Reads the launch extra and builds the delay option list; intentScene must be set here
     * because initView and loadData read it.
     */
    @Override
    public void initData() {
        intentScene = getIntent().getParcelableExtra("scene_bean");


        delayTimes = new ArrayList<>();
        // Sixty entries, values 1 to 60 inclusive; for example the fifth entry holds "5".
        for (int i = 1; i <= 60; i++){
            SceneDelayTimeBean bean = new SceneDelayTimeBean();
            bean.setTime("" + i);
            delayTimes.add(bean);
        }
    }

    /**
     * Wires every click handler; it uses executeAdapter, so it relies on initView having created
     * the adapter beforehand.
     */
    @Override
    public void initListener() {
        // On retry the detail is requested again with the current family id and the id from the
        // launch scene, the same call that loadData makes.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getSightDetail(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), String.valueOf(intentScene.getSightId()));
            }
        });
        // throttleFirst lets the first tap through and drops any further taps within one second,
        // so a double tap opens only one dialog; the same pattern guards the other clickable views
        // here.
        RxView.clicks(binding.tvSceneName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        editSceneName();
                    }
                });
        RxView.clicks(binding.tvRepeatTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openRepeatTimeSelect();
                    }
                });
        // Tapping the condition row opens a time editor that depends on the trigger kind: an
        // interval picker for menu 1, a clock picker for menu 3, and nothing for manual execution
        // (menu 2).
        RxView.clicks(binding.layoutWhenever)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SceneConditionsBean sceneConditionsBean = scene.getSceneConditionsBean();
                        if (sceneConditionsBean.getConditionMenu() == 1){
                            pickIntervalTime();
                        }else if (sceneConditionsBean.getConditionMenu() == 3){
                            pickDefineTime();
                        }
                    }
                });
        // The add icon is shown only while no condition exists (see confirmDeleteCondition and
        // showConditionSummary).
        RxView.clicks(binding.imageAddWhenever)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showWheneverSelect();
                    }
                });
        // The delete icon removes the current trigger after confirmation and then offers a new one
        // at once.
        RxView.clicks(binding.imageDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmDeleteCondition();
                    }
                });
        // Adding an action opens the command selection screen; a chosen action comes back through
        // onActivityResult with request code 1012.
        RxView.clicks(binding.imageAddJustExecute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openSceneSelectCommand();
                    }
                });
        // A tap on a row edits that action with an editor chosen by its actionMenu value.
        executeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleActionMenuClick(position);
            }
        });
        // Any child-view click in a row is treated as a delete request for that row.
        executeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                confirmDeleteAction(position);
            }
        });
        // The toolbar subtitle serves as the save button; after the user confirms,
        // submitModifiedScene may still stop with a toast or show a second confirmation if a
        // gateway is offline.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(ModifySceneActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                submitModifiedScene();
                            }
                        });
                        new XPopup.Builder(ModifySceneActivity.this).asCustom(dialog).show();
                    }
                });
    }

    /**
     * multipleStatusView is inherited from the base class; attaching it to layoutContent lets the
     * retry handler in initListener be registered on it.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * Back navigation simply finishes without saving; the subtitle is relabelled as the save
     * action and coloured to stand out.
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_scene));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    /**
     * Creates the disposable container and the action list adapter; the list starts empty and is
     * filled only when the scene detail arrives.
     */
    @Override
    public void initView() {
        disposables = new CompositeDisposable();

        // Shows the name from the intent right away, before the server detail is loaded;
        // submitModifiedScene later reads the name from this text view, not from scene.
        binding.tvSceneName.setText(intentScene.getSightName());

        // Null data means the adapter begins with an empty list; refreshActionList installs the
        // real one.
        executeAdapter = new SceneExecuteListAdapter(R.layout.adapter_scene_execute_list, null);
        // Long-press dragging reorders rows, and swipe-to-dismiss is turned off so rows are
        // deleted only through confirmDeleteAction.
        executeAdapter.getDraggableModule().setDragEnabled(true);
        executeAdapter.getDraggableModule().setSwipeEnabled(false);
        LinearLayoutManager intentAdapterLinearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewExecuteList.setLayoutManager(intentAdapterLinearLayoutManager);
        binding.recyclerViewExecuteList.setAdapter(executeAdapter);
    }

    /**
     * Starts the load of the full scene detail for the current family; the result arrives in
     * getSightDetailSuccess.
     */
    @Override
    public void loadData() {
        presenter.getSightDetail(String.valueOf(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId()), String.valueOf(intentScene.getSightId()));
    }

    /**
     * The binding must be inflated here first because initView, initToolBar and initStatusView all
     * read from it.
     */
    @Override
    public View setLayoutView() {
        binding = ActivityModifySceneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ModifySceneContract.View createView() {
        return this;
    }

    @Override
    public ModifySceneContract.Presenter createPresenter() {
        return new ModifyScenePresenter();
    }

    /**
     * The false flag and null argument are passed straight to SceneSelectCommandActivity; the new
     * action is handled in onActivityResult.
     */
    public final void openSceneSelectCommand(){
        SceneSelectCommandActivity.openActivity(this, false, null);
    }

    /**
     * Hands the adapter scene's own action list, so later edits made through
     * scene.getSceneActionsBeanList() followed by a notify call show up in the rows.
     */
    public final void refreshActionList(List<SceneActionsBean> actions_bean_list){
        executeAdapter.setNewInstance(actions_bean_list);
    }

    /**
     * Lets the user choose a new trigger kind; the chosen bean gets executionType 3, becomes
     * scene's condition and is drawn at once.
     */
    public final void showWheneverSelect(){
        SceneWheneverSelectPopupWindow wheneverSelectPopupWindow = new SceneWheneverSelectPopupWindow(this);
        wheneverSelectPopupWindow.setSelectOnListener(new SceneWheneverSelectPopupWindow.SelectOnListener() {
            @Override
            public void select(SceneConditionsBean bean_select) {
                // Setting executionType 3 makes a newly chosen timing trigger show and save as the
                // every-day case until the user picks another repeat mode.
                bean_select.setExecutionType(3);
                scene.setSceneConditionsBean(bean_select);
                showConditionSummary(bean_select);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wheneverSelectPopupWindow)
                .show();
    }

    /**
     * After confirmation the trigger is cleared and its rows are hidden, leaving only the add
     * icon; the trigger picker then opens straight away so a new condition can be chosen.
     */
    public final void confirmDeleteCondition(){
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // A null condition makes submitModifiedScene stop with the select-a-trigger toast
                // until a new one is set.
                scene.setSceneConditionsBean(null);
                binding.viewLine.setVisibility(View.GONE);
                binding.layoutRepeat.setVisibility(View.GONE);
                binding.layoutWhenever.setVisibility(View.GONE);
                binding.imageAddWhenever.setVisibility(View.VISIBLE);

                showWheneverSelect();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Draws the trigger row for condition menus 1 (loop), 2 (manual) and 3 (timing); the repeat
     * row and divider are visible only for timing, and any other menu value leaves the icon and
     * texts untouched.
     */
    public final void showConditionSummary(SceneConditionsBean sceneConditionsBean){
        if (sceneConditionsBean.getConditionMenu() == 1){
            binding.viewLine.setVisibility(View.GONE);
            binding.layoutRepeat.setVisibility(View.GONE);
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_loop);
            binding.tvWhenever.setText(getString(R.string.loop));
            // Loop tip is the every-other text, the interval as stored, then the execute-once
            // text; for example an interval of "00:30:00" sits between those two strings.
            binding.tvWheneverTip.setText(getString(R.string.every_other) + sceneConditionsBean.getIntervalTime() + getString(R.string.execute_once));
        }else if (sceneConditionsBean.getConditionMenu() == 2){
            binding.viewLine.setVisibility(View.GONE);
            binding.layoutRepeat.setVisibility(View.GONE);
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_manual_execution);
            binding.tvWhenever.setText(getString(R.string.manual_execution));
            binding.tvWheneverTip.setText(getString(R.string.manual_execution_tip));
        }else if (sceneConditionsBean.getConditionMenu() == 3){
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.layoutRepeat.setVisibility(View.VISIBLE);
            binding.imageWhenever.setImageResource(R.drawable.ic_scene_timing);
            binding.tvWhenever.setText(getString(R.string.timing));

            // Execution types: 1 shows execute-once, 3 shows every-day, 2 builds a list of
            // weekdays; each tip ends with a space and the define time.
            if (sceneConditionsBean.getExecutionType() == 1){
                binding.tvRepeatTime.setText(getString(R.string.execute_once));
                binding.tvWheneverTip.setText(getString(R.string.execute_once) + " " + sceneConditionsBean.getDefineTime());
            }else if (sceneConditionsBean.getExecutionType() == 3){
                binding.tvRepeatTime.setText(getString(R.string.everyday));
                binding.tvWheneverTip.setText(getString(R.string.everyday) + " " + sceneConditionsBean.getDefineTime());
            }else if (sceneConditionsBean.getExecutionType() == 2){
                try {
                    StringBuilder stringBuilder_executionType = new StringBuilder();
                    // weekName is a JSON array string of objects carrying a "week" number from 1
                    // (Monday) to 7 (Sunday); numbers outside that range are skipped.
                    JSONArray jsonArray_executionType = new JSONArray(sceneConditionsBean.getWeekName());
                    for (int i = 0; i < jsonArray_executionType.length(); i ++){
                        int executionTypeNum = jsonArray_executionType.optJSONObject(i).optInt("week");
                        if (executionTypeNum == 1){
                            stringBuilder_executionType.append(getString(R.string.monday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 2){
                            stringBuilder_executionType.append(getString(R.string.tuesday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 3){
                            stringBuilder_executionType.append(getString(R.string.wednesday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 4){
                            stringBuilder_executionType.append(getString(R.string.thursday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 5){
                            stringBuilder_executionType.append(getString(R.string.friday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 6){
                            stringBuilder_executionType.append(getString(R.string.saturday));
                            stringBuilder_executionType.append(",");
                        }else if (executionTypeNum == 7){
                            stringBuilder_executionType.append(getString(R.string.sunday));
                            stringBuilder_executionType.append(",");
                        }
                    }

                    // Drops the trailing comma, so weeks 1 and 3 give "Monday,Wednesday"; Math.max
                    // keeps an empty builder from giving a negative end index and yields an empty
                    // label.
                    binding.tvRepeatTime.setText(stringBuilder_executionType.substring(0, Math.max(0, stringBuilder_executionType.length() - 1)));
                    binding.tvWheneverTip.setText(stringBuilder_executionType.substring(0, Math.max(0, stringBuilder_executionType.length() - 1)) + " " + sceneConditionsBean.getDefineTime());
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
        // Whatever the menu, the condition row is shown and the add icon hidden, since a condition
        // now exists.
        binding.layoutWhenever.setVisibility(View.VISIBLE);
        binding.imageAddWhenever.setVisibility(View.GONE);
    }

    /**
     * Opens an hour/minute/second wheel preset to the stored interval, which must be in "HH:mm:ss"
     * form with three numeric parts; the pick is written back and redrawn.
     */
    public final void pickIntervalTime(){
        SceneConditionsBean conditionsBean = scene.getSceneConditionsBean();

        // For example "01:05:30" splits into hour 1, minute 5 and second 30 for the wheel default.
        int hour = Integer.parseInt(conditionsBean.getIntervalTime().split(":")[0]);
        int minute = Integer.parseInt(conditionsBean.getIntervalTime().split(":")[1]);
        int second = Integer.parseInt(conditionsBean.getIntervalTime().split(":")[2]);

        TimePicker picker = new TimePicker(this);
        picker.setBodyWidth(240);
        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
        picker.getWheelLayout().setTimeMode(1);
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, second));
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Each part is zero-padded to two digits, so a pick of 1, 5, 30 is stored as
                // "01:05:30", matching the format parsed above.
                scene.getSceneConditionsBean().setIntervalTime(String.format("%02d", hour) + ":" + String.format("%02d", minute)+":" + String.format("%02d", second));

                showConditionSummary(scene.getSceneConditionsBean());
            }
        });
        picker.show();
    }

    /**
     * Opens a clock wheel preset to the stored define time, which must begin with "HH:mm"; seconds
     * on the wheel start at 0 and are dropped from the saved value.
     */
    public final void pickDefineTime(){
        SceneConditionsBean conditionsBean = scene.getSceneConditionsBean();

        int hour = Integer.parseInt(conditionsBean.getDefineTime().split(":")[0]);
        int minute = Integer.parseInt(conditionsBean.getDefineTime().split(":")[1]);

        TimePicker picker = new TimePicker(this);
        picker.setBodyWidth(200);
        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Stores only hours and minutes, so a pick of 7:05:45 becomes "07:05".
                scene.getSceneConditionsBean().setDefineTime(String.format("%02d", hour) + ":" + String.format("%02d", minute));

                showConditionSummary(scene.getSceneConditionsBean());
            }
        });
        picker.show();
    }

    /**
     * Dispatches a row tap by actionMenu: 1 delay, 2 device command, 3 group control, 4 URL; any
     * other value does nothing.
     */
    private void handleActionMenuClick(int position) {
        switch (scene.getSceneActionsBeanList().get(position).getActionMenu()) {
            case 1:
                showDelayPicker(position);
                break;
            case 2:
                selectElectricCommand(position);
                break;
            case 3:
                selectGroupControlCommand(position);
                break;
            case 4:
                editActionUrl(position);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the 1 to 60 option list; the picked entry's string is parsed back to an int and stored
     * as the action's delay, and only that row is redrawn.
     */
    private void showDelayPicker(int position){
        MyOptionPicker picker = new MyOptionPicker(this);
        picker.setTitle(getString(R.string.delay_set));
        picker.setData(delayTimes);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                // Index 0 maps to "1", so picking the first entry sets a delay of 1.
                scene.getSceneActionsBeanList().get(position).setDelayTime(Integer.parseInt(delayTimes.get(index).getTime()));

                executeAdapter.notifyItemChanged(position);
            }
        });
        picker.show();
    }

    /**
     * Picks the command dialog that matches the device's electricType string; several type strings
     * share a dialog, and an unlisted type leaves the tap with no effect.
     */
    private void selectElectricCommand(int position){
        switch (scene.getSceneActionsBeanList().get(position).getSelectElectricBean().getElectricType()){
            case "CompoundSwitch":
                selectCompoundSwitchCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "TeaCabinet":
                selectCabinetCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "zigBeeGateway":
                selectGatewayCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiTeaService":
                selectWifiTeaServiceCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiRollerShutter":
                selectWifiRollerShutterCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "rollershutter":
                selectRollerShutterCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            // These five learned-remote types all use the custom learn dialog.
            case "wifiAirCompDIY":
            case "wifiDIYAir":
            case "wifiDIYFan":
            case "wifiDIY":
            case "wifiDIYTV":
                selectCustomLearnCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiBed":
                selectWifiBedCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiSofa":
                selectWifiSofaCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            // The four multilamp variants share one dialog.
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                selectMultiLampCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "SmartPetHouseDog":
            case "SmartPetHouse":
                selectPetHouseCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "FingerBotPlus":
                selectFingerBotCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "wifiTV":
                selectTelevisionCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "TeaService":
                selectTeaServiceCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "lSCurtain":
                selectCurtain2Command(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiMultilamp":
                selectWifiMultilampCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            // JTB300505 and JTB300507 use the same remote dialog and differ only in the type
            // argument, 1 or 2, passed to it.
            case "JTB300505":
                selectRemoteAirConditionCommand(position, scene.getSceneActionsBeanList().get(position),1);
                break;
            // JTB300506 and JTB300508 use the single-control dialog instead.
            case "JTB300506":
            case "JTB300508":
                selectSingleAirConditionCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "JTB300507":
                selectRemoteAirConditionCommand(position, scene.getSceneActionsBeanList().get(position),2);
                break;
            case "SmartBreaker":
                selectSmartBreakerCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "DualToneLightPro":
                selectDualToneLightCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiCareBed":
                selectWifiCareBedCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "DualToneLightProGroup":
                selectDualToneLightProGroupCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "curtain2g":
                selectCurtainPanelCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "wifiAirComp":
            case "wifiAir":
                selectAirConditionerCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            // Plain "curtain" uses SelectCurtain2CommandDialog, the same dialog as "lSCurtain".
            case "curtain":
                selectCurtainCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "switchSocket":
                selectSwitchSocketCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "wifiFan":
                selectElectricFanCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            case "WifiCurtain2g":
                selectWifiCurtainPanelCommand(position, scene.getSceneActionsBeanList().get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Gateway command editor; the dialog starts from the action's current device bean, and its
     * result replaces that bean on the same action object.
     */
    public final void selectGatewayCommand(int position, SceneActionsBean actionsBean){
        SelectGatewayCommandDialog gatewayCommandDialog = new SelectGatewayCommandDialog(this, actionsBean.getSelectElectricBean());
        gatewayCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                // The action object already sits at this index, so set() puts back the same
                // reference; notifyItemChanged then redraws just this row rather than the whole
                // list.
                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(gatewayCommandDialog)
                .show();
    }

    /**
     * Same replace-and-redraw flow as the gateway editor, with the type (1 or 2 from
     * selectElectricCommand) passed to the remote dialog.
     */
    private void selectRemoteAirConditionCommand(int position, SceneActionsBean actionsBean, int type){
        SelectAirConditionControlRemoteDialog airConditionControlRemoteDialog = new SelectAirConditionControlRemoteDialog(this, actionsBean.getSelectElectricBean(), type);
        airConditionControlRemoteDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(airConditionControlRemoteDialog)
                .show();
    }

    /**
     * Single-control editor for JTB300506 and JTB300508; the picked bean replaces the action's
     * device bean and the row is refreshed.
     */
    private void selectSingleAirConditionCommand(int position, SceneActionsBean actionsBean){
        SelectAirConditionSingleControlCommandDialog singleControlCommandDialog = new SelectAirConditionSingleControlCommandDialog(this, actionsBean.getSelectElectricBean());
        singleControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(singleControlCommandDialog)
                .show();
    }

    /**
     * Editor for the "curtain" type; the position is captured when the dialog opens and used again
     * when the user confirms.
     */
    public final void selectCurtainCommand(int position, SceneActionsBean actionsBean){
        SelectCurtain2CommandDialog curtainCommandDialog = new SelectCurtain2CommandDialog(this, actionsBean.getSelectElectricBean());
        curtainCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(curtainCommandDialog)
                .show();
    }

    /**
     * Fan command editor for "wifiFan"; the result is written into the tapped action and that row
     * alone is redrawn.
     */
    public final void selectElectricFanCommand(int position, SceneActionsBean actionsBean){
        SelectElectricFanCommandDialog electricFanCommandDialog = new SelectElectricFanCommandDialog(this, actionsBean.getSelectElectricBean());
        electricFanCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(electricFanCommandDialog)
                .show();
    }

    /**
     * Switch-socket editor; replaces the device bean of the action at the given position once the
     * dialog reports a selection.
     */
    public final void selectSwitchSocketCommand(int position, SceneActionsBean actionsBean){
        SelectSwitchSocketCommandDialog switchSocketCommandDialog = new SelectSwitchSocketCommandDialog(this, actionsBean.getSelectElectricBean());
        switchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(switchSocketCommandDialog)
                .show();
    }

    /**
     * Air-conditioner editor shared by "wifiAirComp" and "wifiAir"; the dialog gets the existing
     * bean so it can start from the current command.
     */
    public final void selectAirConditionerCommand(int position, SceneActionsBean actionsBean){
        SelectAirConditionerCommandDialog airConditionerCommandDialog = new SelectAirConditionerCommandDialog(this, actionsBean.getSelectElectricBean());
        airConditionerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(airConditionerCommandDialog)
                .show();
    }

    /**
     * Tea-cabinet editor for "TeaCabinet"; stores the selection back into scene's action list at
     * the captured position.
     */
    public final void selectCabinetCommand(int position, SceneActionsBean actionsBean){
        SelectCabinetCommandDialog cabinetCommandDialog = new SelectCabinetCommandDialog(this, actionsBean.getSelectElectricBean());
        cabinetCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(cabinetCommandDialog)
                .show();
    }

    /**
     * Learned-command editor reached from the five DIY types; the chosen bean replaces the old one
     * and the adapter updates that row.
     */
    public final void selectCustomLearnCommand(int position, SceneActionsBean actionsBean){
        SelectCustomLearnDialog selectCustomLearnDialog = new SelectCustomLearnDialog(this, actionsBean.getSelectElectricBean());
        selectCustomLearnDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCustomLearnDialog)
                .show();
    }

    /**
     * Bed editor for "WifiBed"; the confirmed bean becomes the action's device bean, which
     * submitModifiedScene later serializes.
     */
    private void selectWifiBedCommand(int position, SceneActionsBean actionsBean){
        SelectWifiBedCommandDialog wifiBedCommandDialog = new SelectWifiBedCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiBedCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiBedCommandDialog)
                .show();
    }

    /**
     * Sofa editor for "WifiSofa"; same write-back into the action and single-row refresh.
     */
    private void selectWifiSofaCommand(int position, SceneActionsBean actionsBean){
        SelectWifiSofaCommandDialog wifiSofaCommandDialog = new SelectWifiSofaCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiSofaCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiSofaCommandDialog)
                .show();
    }

    /**
     * Multi-lamp editor for the multilamp variants; the dialog's result is what later fills the
     * sub list and bit list in the saved JSON.
     */
    public final void selectMultiLampCommand(int position, SceneActionsBean actionsBean){
        SelectMultiLampCommandDialog multiLampCommandDialog = new SelectMultiLampCommandDialog(this, actionsBean.getSelectElectricBean());
        multiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(multiLampCommandDialog)
                .show();
    }

    /**
     * Pet-house editor for both pet-house types; the confirmed bean replaces the action's device
     * bean.
     */
    private void selectPetHouseCommand(int position, SceneActionsBean actionsBean){
        SelectPetHouseCommandDialog petHouseCommandDialog = new SelectPetHouseCommandDialog(this, actionsBean.getSelectElectricBean());
        petHouseCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(petHouseCommandDialog)
                .show();
    }

    /**
     * Compound-switch editor; its selection is stored on the action and the row is redrawn in
     * place.
     */
    public final void selectCompoundSwitchCommand(int position, SceneActionsBean actionsBean){
        SelectCompoundSwitchCommandDialog compoundSwitchCommandDialog = new SelectCompoundSwitchCommandDialog(this, actionsBean.getSelectElectricBean());
        compoundSwitchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(compoundSwitchCommandDialog)
                .show();
    }

    /**
     * Roller-shutter editor for "rollershutter"; it writes the result back at the position
     * captured at tap time.
     */
    public final void selectRollerShutterCommand(int position, SceneActionsBean actionsBean){
        SelectRollerShutterCommandDialog rollerShutterCommandDialog = new SelectRollerShutterCommandDialog(this, actionsBean.getSelectElectricBean());
        rollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(rollerShutterCommandDialog)
                .show();
    }

    /**
     * Wi-Fi roller-shutter editor; the chosen command replaces the stored bean and the list row is
     * notified.
     */
    private void selectWifiRollerShutterCommand(int position, SceneActionsBean actionsBean){
        SelectWifiRollerShutterCommandDialog wifiRollerShutterCommandDialog = new SelectWifiRollerShutterCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiRollerShutterCommandDialog)
                .show();
    }

    /**
     * Television editor for "wifiTV"; uses the same replace-and-notify callback as the other
     * device editors.
     */
    public final void selectTelevisionCommand(int position, SceneActionsBean actionsBean){
        SelectTelevisionCommandDialog televisionCommandDialog = new SelectTelevisionCommandDialog(this, actionsBean.getSelectElectricBean());
        televisionCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(televisionCommandDialog)
                .show();
    }

    /**
     * Tea-service editor for "TeaService"; the callback updates scene's action list, which the
     * adapter renders.
     */
    public final void selectTeaServiceCommand(int position, SceneActionsBean actionsBean){
        SelectTeaServiceCommandDialog teaServiceCommandDialog = new SelectTeaServiceCommandDialog(this, actionsBean.getSelectElectricBean());
        teaServiceCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(teaServiceCommandDialog)
                .show();
    }

    /**
     * Wi-Fi tea-service editor; the selection becomes the action's device bean.
     */
    private void selectWifiTeaServiceCommand(int position, SceneActionsBean actionsBean){
        SelectWifiTeaServiceCommandDialog wifiTeaServiceCommandDialog = new SelectWifiTeaServiceCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiTeaServiceCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiTeaServiceCommandDialog)
                .show();
    }

    /**
     * Curtain-panel editor for "curtain2g"; the confirmed bean is stored and the row refreshed.
     */
    public final void selectCurtainPanelCommand(int position, SceneActionsBean actionsBean){
        SelectCurtainPanelCommandDialog curtainPanelCommandDialog = new SelectCurtainPanelCommandDialog(this, actionsBean.getSelectElectricBean());
        curtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(curtainPanelCommandDialog)
                .show();
    }

    /**
     * Wi-Fi curtain-panel editor for "WifiCurtain2g"; follows the same write-back flow.
     */
    private void selectWifiCurtainPanelCommand(int position, SceneActionsBean actionsBean){
        SelectWifiCurtainPanelCommandDialog wifiCurtainPanelCommandDialog = new SelectWifiCurtainPanelCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiCurtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiCurtainPanelCommandDialog)
                .show();
    }

    /**
     * Wi-Fi multi-lamp editor for "WifiMultilamp"; the picked bean replaces the old one at the
     * captured index.
     */
    private void selectWifiMultilampCommand(int position, SceneActionsBean actionsBean){
        SelectWifiMultilampCommandDialog wifiMultilampCommandDialog = new SelectWifiMultilampCommandDialog(this, actionsBean.getSelectElectricBean());
        wifiMultilampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(wifiMultilampCommandDialog)
                .show();
    }

    /**
     * Smart-breaker editor; stores the confirmed command on the action and refreshes the row.
     */
    public final void selectSmartBreakerCommand(int position, SceneActionsBean actionsBean){
        SelectSmartBreakerCommandDialog smartBreakerCommandDialog = new SelectSmartBreakerCommandDialog(this, actionsBean.getSelectElectricBean());
        smartBreakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(smartBreakerCommandDialog)
                .show();
    }

    /**
     * Editor for "DualToneLightPro"; the dialog result is written into the action and that row is
     * redrawn.
     */
    public final void selectDualToneLightCommand(int position, SceneActionsBean actionsBean){
        SelectDualToneLightAdapterCommandDialog dualToneLightAdapterCommandDialog = new SelectDualToneLightAdapterCommandDialog(this, actionsBean.getSelectElectricBean());
        dualToneLightAdapterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dualToneLightAdapterCommandDialog)
                .show();
    }

    /**
     * Care-bed editor for "WifiCareBed"; same replace-and-notify handling.
     */
    private void selectWifiCareBedCommand(int position, SceneActionsBean actionsBean){
        SelectWifiCareBedCommandDialog selectWifiCareBedCommandDialog = new SelectWifiCareBedCommandDialog(this, actionsBean.getSelectElectricBean());
        selectWifiCareBedCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectWifiCareBedCommandDialog)
                .show();
    }

    /**
     * Finger-bot editor for "FingerBotPlus"; the action at the captured position receives the new
     * bean.
     */
    public final void selectFingerBotCommand(int position, SceneActionsBean actionsBean){
        SelectFingerBotCommandDialog selectFingerBotCommandDialog = new SelectFingerBotCommandDialog(this, actionsBean.getSelectElectricBean());
        selectFingerBotCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectFingerBotCommandDialog)
                .show();
    }

    /**
     * Light-group editor for "DualToneLightProGroup"; writes back the selection and redraws one
     * row.
     */
    public final void selectDualToneLightProGroupCommand(int position, SceneActionsBean actionsBean){
        SelectDualToneLightProGroupCommandDialog selectDualToneLightProGroupCommandDialog = new SelectDualToneLightProGroupCommandDialog(this, actionsBean.getSelectElectricBean());
        selectDualToneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectDualToneLightProGroupCommandDialog)
                .show();
    }

    /**
     * Editor for "lSCurtain", using the same dialog class as selectCurtainCommand.
     */
    public final void selectCurtain2Command(int position, SceneActionsBean actionsBean){
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(this, actionsBean.getSelectElectricBean());
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCurtain2CommandDialog)
                .show();
    }

    /**
     * Group-control editor for actionMenu 3; it reads the action itself, and its saved fields
     * (group ids, name, removal flag) come from the bean this dialog returns.
     */
    private void selectGroupControlCommand(int position){
        SceneActionsBean actionsBean = scene.getSceneActionsBeanList().get(position);

        SelectGroupControlCommandDialog selectGroupControlCommandDialog = new SelectGroupControlCommandDialog(this, actionsBean.getSelectElectricBean());
        selectGroupControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                actionsBean.setSelectElectricBean(selectElectricBean);

                scene.getSceneActionsBeanList().set(position, actionsBean);
                executeAdapter.notifyItemChanged(position);
                // This callback closes the group dialog itself after storing the result.
                selectGroupControlCommandDialog.dismiss();
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectGroupControlCommandDialog)
                .show();
    }

    /**
     * URL editor for actionMenu 4, prefilled with the current URL; the entered text replaces the
     * action's url, which is later wrapped as {"url": ...} in the saved JSON.
     */
    public final void editActionUrl(int position){
        SceneUrlDialog urlDialog = new SceneUrlDialog(this);
        urlDialog.setDefaultValue(scene.getSceneActionsBeanList().get(position).getUrl());
        urlDialog.setEnterContentListener(s -> {
            scene.getSceneActionsBeanList().get(position).setUrl(s);

            executeAdapter.notifyItemChanged(position);
        });
        new XPopup.Builder(this)
                .asCustom(urlDialog)
                .show();
    }

    /**
     * Removes the action at the given position from scene's list after confirmation.
     */
    public final void confirmDeleteAction(int position) {
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                scene.getSceneActionsBeanList().remove(position);

                // A full refresh is used because every later row shifts up by one position.
                executeAdapter.notifyDataSetChanged();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Passes the current condition to the repeat screen; its result comes back in onActivityResult
     * with request code 1011.
     */
    public final void openRepeatTimeSelect(){
        SceneRepeatTimeSelectActivity.openActivity(this, scene.getSceneConditionsBean());
    }

    /**
     * Builds the save request from scene plus the name text view, checks it, then sends it through
     * presenter.modifySight, asking first if any involved gateway is offline. Gateway ids chosen
     * here are written into the action beans even when a later check stops the save.
     */
    public final void submitModifiedScene(){
        // A null scene means the detail never loaded, so there is nothing to save.
        if (scene == null){
            showToastShort(getString(R.string.lack_data));
            return;
        }

        try {
            JSONObject jsonObject_modifyScene = new JSONObject();
            // The name is taken from the text view, which editSceneName keeps equal to scene's
            // name.
            jsonObject_modifyScene.put("sightName", binding.tvSceneName.getText().toString());
            jsonObject_modifyScene.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            jsonObject_modifyScene.put("sightId", scene.getSightId());

            JSONObject jsonObject_modifySceneCondition = new JSONObject();
            SceneConditionsBean conditionsBean = scene.getSceneConditionsBean();
            // A trigger is required; confirmDeleteCondition can leave it null.
            if (conditionsBean == null){
                showToastShort(getString(R.string.please_select_the_triggering_event));
                return;
            }
            // Only the fields the trigger kind needs are sent: interval for menu 1, nothing extra
            // for menu 2, define time plus executionType (and weekName for type 2) for menu 3.
            if (conditionsBean.getConditionMenu() == 1){
                jsonObject_modifySceneCondition.put("conditionMenu", conditionsBean.getConditionMenu());
                jsonObject_modifySceneCondition.put("intervalTime", conditionsBean.getIntervalTime());
            }else if (conditionsBean.getConditionMenu() == 2){
                jsonObject_modifySceneCondition.put("conditionMenu", conditionsBean.getConditionMenu());
            }else if (conditionsBean.getConditionMenu() == 3){
                jsonObject_modifySceneCondition.put("conditionMenu", conditionsBean.getConditionMenu());
                jsonObject_modifySceneCondition.put("defineTime", conditionsBean.getDefineTime());
                if (conditionsBean.getExecutionType() == 1){
                    jsonObject_modifySceneCondition.put("executionType", conditionsBean.getExecutionType());
                }else if (conditionsBean.getExecutionType() == 2){
                    jsonObject_modifySceneCondition.put("executionType", conditionsBean.getExecutionType());
                    // weekName is sent as the same JSON array string that showConditionSummary
                    // parses, not as a nested array.
                    jsonObject_modifySceneCondition.put("weekName", conditionsBean.getWeekName());
                }else if (conditionsBean.getExecutionType() == 3){
                    jsonObject_modifySceneCondition.put("executionType", conditionsBean.getExecutionType());
                }
            }
            jsonObject_modifyScene.put("conditions", jsonObject_modifySceneCondition);

            JSONArray jsonArray_modifySceneAction = new JSONArray();
            List<SceneActionsBean> actions_bean_list = scene.getSceneActionsBeanList();
            // sortNumber is the action's current index, so the order after any dragging is the
            // order the server receives; delay actions carry only their delay and index.
            for (int i = 0; i< actions_bean_list.size(); i ++){
                JSONObject jsonObject_modifySceneActionSingle = new JSONObject();
                SceneActionsBean actionsBean = actions_bean_list.get(i);
                if (actionsBean.getActionMenu() == 1){
                    jsonObject_modifySceneActionSingle.put("actionMenu", actionsBean.getActionMenu());
                    jsonObject_modifySceneActionSingle.put("delayTime", actionsBean.getDelayTime());
                    jsonObject_modifySceneActionSingle.put("sortNumber", i);
                }else if (actionsBean.getActionMenu() == 2){
                    jsonObject_modifySceneActionSingle.put("actionMenu", 2);
                    jsonObject_modifySceneActionSingle.put("sortNumber", i);
                    // A device action with no devId is assigned a gateway: the first connected one
                    // found in the gateway map, else the first key of the map, else an empty
                    // string if the map is empty.
                    if (TextUtils.isEmpty(actionsBean.getSelectElectricBean().getDevId())){
                        HashMap<String, NetWork> gateway_map = MyApplication.getInstance().getNetWorkHashMap();
                        Iterator iterator = gateway_map.entrySet().iterator();
                        boolean existGateway = false;
                        String singleMacAddr = "";
                        // HashMap gives no defined iteration order, so with several connected
                        // gateways the one chosen depends on the map's internal order.
                        while (iterator.hasNext()) {
                            Map.Entry<String, NetWork> entry = (Map.Entry<String, NetWork>) iterator.next();
                            if (entry.getValue().isConnected()){
                                existGateway = true;
                                singleMacAddr = entry.getKey();
                                break;
                            }
                        }

                        if (!existGateway){
                            Iterator iterator_1 = gateway_map.entrySet().iterator();
                            while (iterator_1.hasNext()) {
                                Map.Entry<String, NetWork> entry = (Map.Entry<String, NetWork>) iterator_1.next();
                                singleMacAddr = entry.getKey();
                                break;
                            }
                        }
                        // The chosen id is stored on the bean, so it is also what the device-list
                        // step below collects.
                        actionsBean.getSelectElectricBean().setDevId(singleMacAddr);
                    }

                    jsonObject_modifySceneActionSingle.put("devid", actionsBean.getSelectElectricBean().getDevId());
                    jsonObject_modifySceneActionSingle.put("electricId", actionsBean.getSelectElectricBean().getElectricId());
                    jsonObject_modifySceneActionSingle.put("appElectricId", actionsBean.getSelectElectricBean().getAppElectricId());
                    jsonObject_modifySceneActionSingle.put("electricName", actionsBean.getSelectElectricBean().getElectricName());
                    jsonObject_modifySceneActionSingle.put("electricType", actionsBean.getSelectElectricBean().getElectricType());
                    jsonObject_modifySceneActionSingle.put("interfaceSwitch", actionsBean.getSelectElectricBean().getInterfaceSwitch());
                    jsonObject_modifySceneActionSingle.put("parentElectricId", actionsBean.getSelectElectricBean().getParentElectricId());
                    jsonObject_modifySceneActionSingle.put("parentElectricIcon", actionsBean.getSelectElectricBean().getParentElectricIcon());
                    // The optional json payload is sent only when the bean carries a non-empty
                    // one.
                    if (!TextUtils.isEmpty(actionsBean.getSelectElectricBean().getJson())){
                        jsonObject_modifySceneActionSingle.put("json", actionsBean.getSelectElectricBean().getJson());
                    }

                    // Nested layout: each sub entry becomes an object in sightActionSubList, and a
                    // sub entry's bit entries become sightBitList inside it; empty or null lists
                    // are left out.
                    if (actionsBean.getSelectElectricBean().getSelectElectricSubBeanList() != null && !actionsBean.getSelectElectricBean().getSelectElectricSubBeanList().isEmpty()){
                        JSONArray jsonArray_modifySceneActionSubSingle = new JSONArray();
                        List<SelectElectricSubBean> subList = actionsBean.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int y = 0; y < subList.size(); y ++){
                            SelectElectricSubBean subBean = subList.get(y);
                            JSONObject jsonObject_modifySceneActionSubSingle = new JSONObject();
                            jsonObject_modifySceneActionSubSingle.put("port", subBean.getPort());
                            jsonObject_modifySceneActionSubSingle.put("interfaceSwitch", subBean.getInterfaceSwitch());
                            jsonObject_modifySceneActionSubSingle.put("subElectricName", subBean.getSubElectricName());
                            jsonObject_modifySceneActionSubSingle.put("bindOperate", subBean.getBindOperate());

                            if (subBean.getSelectElectricSubBitBeanList() != null && !subBean.getSelectElectricSubBitBeanList().isEmpty()){
                                JSONArray jsonArray_modifySceneActionBitSingle = new JSONArray();
                                for (int z = 0; z < subBean.getSelectElectricSubBitBeanList().size(); z ++){
                                    SelectElectricSubBitBean bitBean = subBean.getSelectElectricSubBitBeanList().get(z);
                                    JSONObject jsonObject_modifySceneActionBitSingle = new JSONObject();
                                    jsonObject_modifySceneActionBitSingle.put("bitPort", bitBean.getBitPort());
                                    jsonObject_modifySceneActionBitSingle.put("bitElectricName", bitBean.getBitElectricName());
                                    jsonObject_modifySceneActionBitSingle.put("bindOperate", bitBean.getBindOperate());
                                    jsonObject_modifySceneActionBitSingle.put("interfaceSwitch", bitBean.getInterfaceSwitch());
                                    jsonArray_modifySceneActionBitSingle.put(jsonObject_modifySceneActionBitSingle);
                                }
                                jsonObject_modifySceneActionSubSingle.put("sightBitList", jsonArray_modifySceneActionBitSingle);
                            }

                            jsonArray_modifySceneActionSubSingle.put(jsonObject_modifySceneActionSubSingle);
                        }
                        jsonObject_modifySceneActionSingle.put("sightActionSubList", jsonArray_modifySceneActionSubSingle);
                    }
                }else if (actionsBean.getActionMenu() == 3){
                    // Group-control actions send their group identifiers and removal flag instead
                    // of device command fields.
                    jsonObject_modifySceneActionSingle.put("actionMenu", 3);
                    jsonObject_modifySceneActionSingle.put("sortNumber", i);
                    jsonObject_modifySceneActionSingle.put("devid", actionsBean.getSelectElectricBean().getDevId());
                    jsonObject_modifySceneActionSingle.put("groupControllerName", actionsBean.getSelectElectricBean().getGroupControllerName());
                    jsonObject_modifySceneActionSingle.put("groupId", actionsBean.getSelectElectricBean().getGroupId());
                    jsonObject_modifySceneActionSingle.put("hostGroupId", actionsBean.getSelectElectricBean().getHostGroupId());
                    jsonObject_modifySceneActionSingle.put("interfaceSwitch", actionsBean.getSelectElectricBean().getInterfaceSwitch());
                    jsonObject_modifySceneActionSingle.put("deviceRemoveFlag", actionsBean.getSelectElectricBean().getDeviceRemoveFlag());
                }else if (actionsBean.getActionMenu() == 4){
                    jsonObject_modifySceneActionSingle.put("actionMenu", actionsBean.getActionMenu());
                    jsonObject_modifySceneActionSingle.put("interfaceSwitch", actionsBean.getInterfaceSwitch());
                    JSONObject jsonObject_url = new JSONObject();
                    jsonObject_url.put("url", actionsBean.getUrl());
                    // The json field holds the URL object as a string, for example {"url":"..."}
                    // encoded once more as text.
                    jsonObject_modifySceneActionSingle.put("json", jsonObject_url.toString());
                    jsonObject_modifySceneActionSingle.put("sortNumber", i);

                    // A URL action without a gateway takes the first connected gateway that passes
                    // gatewayVersionContrast against "1.6.0"; if none passes, its devId stays
                    // empty and the check below stops the save.
                    if (TextUtils.isEmpty(actionsBean.getDevId())){
                        HashMap<String, NetWork> gateway_map = MyApplication.getInstance().getNetWorkHashMap();
                        Iterator iterator = gateway_map.entrySet().iterator();
                        String singleMacAddr = "";
                        while (iterator.hasNext()) {
                            Map.Entry<String, NetWork> entry = (Map.Entry<String, NetWork>) iterator.next();
                            if (entry.getValue().isConnected()){
                                if (GatewayUtil.INSTANCE.gatewayVersionContrast(entry.getValue().getDeviceVersion(), "1.6.0")) {
                                    singleMacAddr = entry.getKey();
                                    break;
                                }
                            }
                        }

                        actionsBean.setDevId(singleMacAddr);
                    }
                    jsonObject_modifySceneActionSingle.put("devid",actionsBean.getDevId());
                }
                jsonArray_modifySceneAction.put(jsonObject_modifySceneActionSingle);
            }
            jsonObject_modifyScene.put("actions", jsonArray_modifySceneAction);

            // Runs after the whole JSON is built; any URL action still lacking a gateway id ends
            // the save with the version-check toast.
            for (int i = 0;i < actions_bean_list.size(); i ++){
                if (actions_bean_list.get(i).getActionMenu() == 4){
                    if (actions_bean_list.get(i).getDevId().isEmpty()){
                        showToastShort(getString(R.string.url_version_check));
                        return;
                    }
                }
            }

            JSONArray jsonArray_modifySceneDevice = new JSONArray();
            // Collected fresh on every submit from device and group actions, skipping empty and
            // repeated ids; URL action gateways are not added here.
            devIds = new ArrayList<>();
            for (int i = 0;i < actions_bean_list.size(); i ++){
                if (actions_bean_list.get(i).getActionMenu() == 2 || actions_bean_list.get(i).getActionMenu() == 3){
                    String devId_single = actions_bean_list.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(devId_single) && !devIds.contains(devId_single)){
                        devIds.add(devId_single);
                    }
                }
            }
            // Gateways already recorded on the loaded scene are kept too, so a gateway whose
            // actions were all removed still gets the update.
            if (scene != null && scene.getSceneDeviceBeanList() != null){
                for (int i = 0;i < scene.getSceneDeviceBeanList().size(); i ++){
                    String devId_single = scene.getSceneDeviceBeanList().get(i).getDevId();
                    if (!TextUtils.isEmpty(devId_single) && !devIds.contains(devId_single)){
                        devIds.add(devId_single);
                    }
                }
            }
            //设备信息
            for (int i = 0; i < devIds.size(); i ++){
                JSONObject jsonObject_modifySceneDeviceSingle = new JSONObject();
                jsonObject_modifySceneDeviceSingle.put("devid", devIds.get(i));
                jsonArray_modifySceneDevice.put(jsonObject_modifySceneDeviceSingle);
            }
            jsonObject_modifyScene.put("devices", jsonArray_modifySceneDevice);

            LogUtils.i(jsonObject_modifyScene.toString());

            // With no gateway id at all the request is not sent.
            if (devIds.size() == 0){
                showToastShort(getString(R.string.missing_gateway));
                return;
            }

            // Any id whose gateway is unknown to the app or not connected marks the save as
            // needing confirmation; the loop checks every id without stopping early.
            boolean existGatewayOffline = false;
            for (String devId : devIds){
                NetWork network = MyApplication.getInstance().getGateway(devId);
                if (network == null || !network.isConnected()){
                    existGatewayOffline = true;
                }
            }
            // With an offline gateway the user must confirm before sending; otherwise the request
            // goes out at once.
            if (existGatewayOffline){
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.are_you_sure_you_want_to_make_changes));
                dialog.setContent(getString(R.string.gateway_offline_check_is_being_modified));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        presenter.modifySight(jsonObject_modifyScene.toString());
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            }else {
                presenter.modifySight(jsonObject_modifyScene.toString());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Prefills the dialog with the current name; on confirm both the text view and scene are
     * updated, keeping the two equal for submitModifiedScene.
     */
    public final void editSceneName(){
        CommonEditDialog editDialog = new CommonEditDialog(this);
        editDialog.setTitle(getString(R.string.modify_name));
        editDialog.setEditContent(binding.tvSceneName.getText().toString());
        editDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String editContent) {
                binding.tvSceneName.setText(editContent);
                scene.setSightName(editContent);
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(editDialog)
                .show();
    }

    /**
     * Stores the loaded scene as the working copy and draws its trigger and actions; the trigger
     * must be non-null here because showConditionSummary reads it.
     */
    @Override
    public void getSightDetailSuccess(SceneBean sceneBean) {
        scene = sceneBean;
        showConditionSummary(sceneBean.getSceneConditionsBean());
        refreshActionList(scene.getSceneActionsBeanList());
    }

    /**
     * Called after the server accepts the change; devIds from the last submit decides which
     * gateways are told about it.
     */
    @Override
    public void modifySightSuccess(int sightId) {
        if (devIds == null){
            return;
        }

        // One update per gateway, each given the sight id as a string.
        for (String devId : devIds){
            SendCmdToCloudUtil.getInstance().updateSightElectric(devId, null, String.valueOf(sightId));
        }

        // Waits two seconds, then on the main thread hides the loading state, shows success, tells
        // scene lists to refresh and returns to MainActivity.
        Disposable disposable_delay = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        showSuccessToast(getString(R.string.modify_success));

                        EventBus.getDefault().post(new SceneListRefreshEvent());

                        Intent intent = new Intent(ModifySceneActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        // Added to the composite so that onDestroy can cancel the pending navigation if the screen
        // is destroyed within the two seconds.
        disposables.add(disposable_delay);
    }

    /**
     * Request 1012 with RESULT_OK (-1) appends a new action from the "scene_actions_bean" extra;
     * request 1011 with RESULT_OK replaces the trigger from "scene_conditions_bean"; other results
     * are ignored.
     */
    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        if (i == 1012 && i1 == -1){
            if (intent != null){
                SceneActionsBean actionsBean = intent.getParcelableExtra("scene_actions_bean");
                // The action is added to scene's list so the next save includes it.
                scene.getSceneActionsBeanList().add(actionsBean);

                executeAdapter.setList(scene.getSceneActionsBeanList());
                // Scrolls to the last row so the newly added action is visible.
                binding.recyclerViewExecuteList.scrollToPosition(executeAdapter.getData().size() - 1);
            }
        }else if (i == 1011 && i1 == -1){
            if (intent != null){
                SceneConditionsBean wheneverBean = intent.getParcelableExtra("scene_conditions_bean");
                // Only the repeat and tip texts are updated here; the icon, the title text and the
                // row visibility keep their current state.
                scene.setSceneConditionsBean(wheneverBean);

                if (wheneverBean.getExecutionType() == 1){
                    binding.tvRepeatTime.setText(getString(R.string.execute_once));
                    binding.tvWheneverTip.setText(getString(R.string.execute_once) + " " + wheneverBean.getDefineTime());
                }else if (wheneverBean.getExecutionType() == 3){
                    binding.tvRepeatTime.setText(getString(R.string.everyday));
                    binding.tvWheneverTip.setText(getString(R.string.everyday) + " " + wheneverBean.getDefineTime());
                }else if (wheneverBean.getExecutionType() == 2){
                    try {
                        StringBuilder stringBuilder_executionType = new StringBuilder();
                        JSONArray jsonArray_executionType = new JSONArray(wheneverBean.getWeekName());
                        for (int j = 0; j < jsonArray_executionType.length(); j ++){
                            int executionTypeNum = jsonArray_executionType.optJSONObject(j).optInt("week");
                            if (executionTypeNum == 1){
                                stringBuilder_executionType.append(getString(R.string.monday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 2){
                                stringBuilder_executionType.append(getString(R.string.tuesday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 3){
                                stringBuilder_executionType.append(getString(R.string.wednesday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 4){
                                stringBuilder_executionType.append(getString(R.string.thursday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 5){
                                stringBuilder_executionType.append(getString(R.string.friday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 6){
                                stringBuilder_executionType.append(getString(R.string.saturday));
                                stringBuilder_executionType.append(",");
                            }else if (executionTypeNum == 7){
                                stringBuilder_executionType.append(getString(R.string.sunday));
                                stringBuilder_executionType.append(",");
                            }
                        }

                        // Drops the trailing comma, so weeks 6 and 7 give "Saturday,Sunday".
                        binding.tvRepeatTime.setText(stringBuilder_executionType.substring(0, stringBuilder_executionType.length() - 1));
                        binding.tvWheneverTip.setText(stringBuilder_executionType.substring(0, stringBuilder_executionType.length() - 1) + " " + wheneverBean.getDefineTime());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Clearing the composite cancels the delayed navigation started in modifySightSuccess.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null){
            disposables.clear();
        }
    }

    /**
     * Starts this screen with the scene under "scene_bean", the key initData reads it back from.
     */
    public static void openActivity(Context context, SceneBean scene){
        Intent intent = new Intent(context, ModifySceneActivity.class);
        intent.putExtra("scene_bean", scene);
        context.startActivity(intent);
    }

}

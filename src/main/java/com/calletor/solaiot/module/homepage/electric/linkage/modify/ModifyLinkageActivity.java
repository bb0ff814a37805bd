/*
 * Lets the user edit an existing device linkage and submit it. A linkage is a trigger condition on
 * one sensor-type device, a valid time window and a list of actions. initData reads the device and
 * linkage beans from the intent, splits the "start-end" valid time, and builds a readable
 * condition description plus a name prefix. initView then shows these values, so initData must run
 * first. The action list inside linkageBean's command bean is the same list the adapter shows;
 * each add, delete or edit changes that list in place, refreshes the adapter and regenerates the
 * name field. Saving validates, confirms, builds a JSON request carrying the gateway ids and hands
 * it to the presenter, whose updateElectricListLinked callback sends one association command per
 * gateway, waits two seconds, posts a refresh event and finishes.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.modify;

import android.app.Activity;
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
import com.calletor.solaiot.adapter.linkage.LinkageExecuteActionAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityModifyLinkageBinding;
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
 * Acts as the view half of the MVP contract; the presenter created by createPresenter receives the
 * JSON built by buildAndSubmitLinkage and answers through updateElectricListLinked.
 */
public class ModifyLinkageActivity extends BaseMvpActivity<ModifyLinkageContract.View, ModifyLinkageContract.Presenter> implements ModifyLinkageContract.View {
    /**
     * Inflated in setLayoutView; every view access reads through it, so setLayoutView must run
     * before initData, initView and initListener touch any view.
     */
    public ActivityModifyLinkageBinding binding;

    /**
     * Both halves of the linkage's valid window. initData fills them from the "start-end" string,
     * the 1011 result branch replaces them, and buildAndSubmitLinkage joins them back with "-".
     */
    public String startTime, endTime;
    /**
     * The linkage being edited. Its command bean holds cmd, json, cmdDesc and the action list, and
     * this screen changes all of them in place before submitting.
     */
    public LinkageBean linkageBean;
    public ElectricBean electricBean;
    public AccountFamilyBean accountFamilyBean;
    public LinkageExecuteActionAdapter actionAdapter;

    /**
     * Prefix for the generated name, "<device name>-<condition description>". It stays null until
     * a condition description has been built, and while null refreshLinkageNameField leaves the
     * name field alone.
     */
    public String linkageName;
    /**
     * Distinct gateway ids gathered by buildAndSubmitLinkage and read again in
     * updateElectricListLinked, so a submit must happen before that callback can send anything.
     */
    public List<String> deviceIds;
    /**
     * Holds the two-second finish timer so onDestroy can cancel it when the screen closes first.
     */
    public CompositeDisposable disposables;

    public static void openActivity(Context context, ElectricBean electricBean, LinkageBean linkageBean) {
        Intent intent = new Intent(context, ModifyLinkageActivity.class);
        // The extra keys must match the ones initData reads back with getParcelableExtra.
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("linkage_bean", linkageBean);
        context.startActivity(intent);
    }


    @Override
    public ModifyLinkageContract.View createView() {
        return this;
    }

    @Override
    public ModifyLinkageContract.Presenter createPresenter() {
        return new ModifyLinkagePresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Family comes from the application, not the intent; its appFamilyId is sent on save.
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        electricBean = intent.getParcelableExtra("electric_bean");
        linkageBean = intent.getParcelableExtra("linkage_bean");
        // Everything after this line needs linkageBean; initView also reads it without a null
        // check, so the caller must always pass one.
        if (linkageBean != null) {
            String validTime = linkageBean.getValidTime();
            // Expects validTime in "start-end" form. For example, "08:00-18:00" gives startTime
            // "08:00" and endTime "18:00"; any further "-" pieces are dropped.
            startTime = validTime.split("-")[0];
            endTime = validTime.split("-")[1];
            // Builds linkageName and cmdDesc from the stored cmd and json before initView displays
            // cmdDesc. It also writes binding.imageIf, so the binding must already be inflated
            // here.
            updateConditionDesc();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        initSaveClick();

        initEffectivePeriodClick();

        initIfClick();

        initJustExecuteClick();

        // The delete and item listeners attach to actionAdapter, which initView creates, so
        // initListener has to run after initView.
        initItemDeleteClick();

        initItemClickListener();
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
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // Back leaves without saving; edits live only in the in-memory beans.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_linkage));
        // The subtitle text acts as the save button; initSaveClick binds its clicks.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // Receives LinkageConditionEvent on the main thread; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Shows the stored name, not a generated one; the field is only regenerated after the
        // action list or the condition changes.
        binding.editLinkageName.setText(linkageBean.getLinkName());
        binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
        binding.imageElectricIcon.setImageResource(IconSourceUtil.getElectricImage(electricBean.getElectricType()));
        binding.tvElectricName.setText(electricBean.getElectricName());
        // Shows the cmdDesc that updateConditionDesc wrote during initData, after the state prefix
        // string.
        binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), linkageBean.getLinkageCmdBean().getCmdDesc()));

        // The adapter is given the very list held by the command bean, so later add or remove
        // calls on that list followed by a notify update the rows shown.
        actionAdapter = new LinkageExecuteActionAdapter(R.layout.adapter_linkage_execute_action, linkageBean.getLinkageCmdBean().getLinkageActionBeanList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLinkageExecuteAction.setLayoutManager(linearLayoutManager);
        binding.recyclerViewLinkageExecuteAction.setAdapter(actionAdapter);
    }

    private void initSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        validateAndConfirm();
                    }
                });
    }

    private void initEffectivePeriodClick() {
        RxView.clicks(binding.layoutEffectivePeriod)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the period editor preloaded with the current window; the new
                        // window is applied by the 1011/1012 branch of onActivityResult.
                        LinkageEffectivePeriodActivity.openActivity(ModifyLinkageActivity.this, startTime, endTime);
                    }
                });
    }

    private void initIfClick() {
        RxView.clicks(binding.layoutIf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only these nine trigger types may change their condition; any other
                        // type, including infraredSensors which updateConditionDesc does handle,
                        // ignores the tap.
                        if (electricBean.getElectricType().equals("doormagnetic")
                                || electricBean.getElectricType().equals("doorsensor")
                                || electricBean.getElectricType().equals("NBLock")
                                || electricBean.getElectricType().equals("HumitureSensor")
                                || electricBean.getElectricType().equals("SmokeDetector")
                                || electricBean.getElectricType().equals("FlameSensor")
                                || electricBean.getElectricType().equals("Waterdetector")
                                || electricBean.getElectricType().equals("HumanSensor")
                                || electricBean.getElectricType().equals("ZG-205Z")) {
                            // The chosen condition is applied by LinkageCondition or by the 1012
                            // branch of onActivityResult; both copy cmd, cmdDesc and json.
                            LinkageElectricSelectConditionActivity.openActivity(ModifyLinkageActivity.this, electricBean, linkageBean.getLinkageCmdBean());
                        }
                    }
                });
    }

    private void initJustExecuteClick() {
        RxView.clicks(binding.layoutJustExecute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LinkageExecuteTypePopupWindow popupWindow = new LinkageExecuteTypePopupWindow(ModifyLinkageActivity.this);
                        popupWindow.setSelect(new LinkageExecuteTypePopupWindow.Select() {
                            @Override
                            public void result(int type) {
                                // Popup codes map as 1 push message, 2 device command, 3 scene, 5
                                // group control; any other value, such as 4, does nothing.
                                if (type == 1) {
                                    addPushMessageItem();
                                } else if (type == 2) {
                                    openElectricSelectCommand();
                                } else if (type == 3) {
                                    openSceneSelect();
                                } else if (type == 5) {
                                    openGroupControlSelect();
                                }
                            }
                        });
                        new XPopup.Builder(ModifyLinkageActivity.this).asCustom(popupWindow).show();
                    }
                });
    }

    private void initItemDeleteClick() {
        // Every child-view click in a row is handled as a delete request, since the view id is not
        // checked.
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(ModifyLinkageActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // position is captured when the row was tapped and used only once the
                        // dialog is confirmed. A full notifyDataSetChanged rebinds every row so
                        // later rows show their shifted positions.
                        linkageBean.getLinkageCmdBean().getLinkageActionBeanList().remove(position);
                        actionAdapter.notifyDataSetChanged();
                        // Refreshes the name, because its suffix depends on whichever action is
                        // now first.
                        refreshLinkageNameField();
                    }
                });
                new XPopup.Builder(ModifyLinkageActivity.this).asCustom(deleteDialog).show();
            }
        });
    }

    private void initItemClickListener() {
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<LinkageActionBean> actionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
                // Only device-command rows (2) and group-control rows (5) open an editor; push (1)
                // and scene (3) rows ignore taps.
                if (actionBeanList.get(position).getActionMenu() == 2) {
                    //执行设备命令，选择执行命令
                    showActionCommandDialog(position);
                } else if (actionBeanList.get(position).getActionMenu() == 5) {
                    showGroupControlCommandDialog(position);
                }
            }
        });
    }

    private void updateConditionDesc() {
        // Picks a description builder by the trigger device type. A type not listed here leaves
        // linkageName null and cmdDesc as loaded, so the name field is never regenerated from the
        // condition.
        switch (electricBean.getElectricType()) {
            case "doorsensor":
            case "doormagnetic"://门磁
                updateDoorCmdDesc();
                break;
            case "NBLock"://智能门锁
                updateDoorLockDesc();
                break;
            case "HumitureSensor"://温湿度传感器
                updateHumitureDesc();
                break;
            case "HumanSensor"://人体传感器
            case "ZG-205Z"://微波雷达人体传感器
                updateHumanSensorDesc();
                break;
            case "SmokeDetector"://烟雾传感器
                updateSmokeDesc();
                break;
            case "FlameSensor"://天然气传感器
                updateGasCmdDesc();
                break;
            case "Waterdetector"://水感传感器
                updateWaterDesc();
                break;
            case "infraredSensors"://红外探测传感器
                updateInfraredDesc();
                break;
        }
    }

    private void updateDoorCmdDesc() {
        // Only "setOn" and "setOff" produce a description; any other cmd leaves linkageName,
        // cmdDesc and imageIf as they were.
        switch (linkageBean.getLinkageCmdBean().getCmd()) {
            case "setOn":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.open_);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.open_));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "setOff":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.close_);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.close_));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
        }
    }

    //设置HumanSensor的desc
    private void updateHumanSensorDesc() {
        try {
            String value = "", comp = "";
            // getJson must not be null. An empty string skips parsing, so comp and value stay ""
            // and no comparison word or value is added.
            if (!linkageBean.getLinkageCmdBean().getJson().isEmpty()) {
                JSONObject jsonObject = new JSONObject(linkageBean.getLinkageCmdBean().getJson());
                // optString returns "" for a missing key, which matches no comp case and adds
                // nothing.
                comp = jsonObject.optString("comp");
                value = jsonObject.optString("value");
            }
            StringBuilder builder = new StringBuilder();
            // For example, cmd "distance", comp "gt" and value "50" yield the distance label,
            // greater_than, "50" and the centimeter string.
            switch (linkageBean.getLinkageCmdBean().getCmd()) {
                case "distance"://设置距离传感器
                    builder.append(getString(R.string.human_sensor_distance));
                    switch (comp) {
                        case "it":
                            builder.append(getString(R.string.less_than));
                            break;
                        case "qe":
                            builder.append(getString(R.string.be_equal_to));
                            break;
                        case "gt":
                            builder.append(getString(R.string.greater_than));
                            break;
                    }
                    builder.append(value);
                    builder.append(getString(R.string.centimeter));
                    break;
                case "light"://设置光照传感器
                    builder.append(getString(R.string.human_sensor_illuminance));
                    switch (comp) {
                        case "it":
                            builder.append(getString(R.string.less_than));

                            break;
                        case "qe":
                            builder.append(getString(R.string.be_equal_to));

                            break;
                        case "gt":
                            builder.append(getString(R.string.greater_than));

                            break;
                    }
                    builder.append(value);
                    builder.append("x");
                    break;
                case "lightSen"://设置光线灵敏度
                    builder.append(getString(R.string.human_sensor_light_perception));
                    switch (comp) {
                        case "it":
                            builder.append(getString(R.string.less_than));

                            break;
                        case "qe":
                            builder.append(getString(R.string.be_equal_to));

                            break;
                        case "gt":
                            builder.append(getString(R.string.greater_than));

                            break;
                    }
                    builder.append(value);
                    builder.append("lux");
                    break;
                case "noOneTime"://设置无人时间
                    builder.append(getString(R.string.human_sensor_no_one_time));
                    // value is a count of seconds split into hours, minutes and seconds. For
                    // example, "3725" gives 1 hour 2 minutes 5 seconds, "120" gives only 2
                    // minutes, and "0" gives "0" plus the second string so the text is never
                    // blank.
                    int hours = Integer.parseInt(value) / 3600;
                    int minutes = (Integer.parseInt(value) % 3600) / 60;
                    // A value that is empty or not an integer makes parseInt throw
                    // NumberFormatException, which the JSONException catch below does not handle.
                    int seconds = (Integer.parseInt(value) % 3600) % 60;
                    if (hours != 0) {
                        builder.append(hours);
                        builder.append(getString(R.string.hour));
                    }
                    if (minutes != 0) {
                        builder.append(minutes);
                        builder.append(getString(R.string.minute_single));
                    }
                    if (seconds != 0) {
                        builder.append(seconds);
                        builder.append(getString(R.string.second));
                    } else {
                        if (hours == 0 && minutes == 0) {
                            builder.append(0);
                            builder.append(getString(R.string.second));
                        }
                    }
                    break;
                case "someOneTime"://设置有人时间
                    builder.append(getString(R.string.human_sensor_some_one_time));
                    // Reuses hours, minutes and seconds declared in the noOneTime case, since all
                    // cases share one switch scope; the formatting matches that case.
                    hours = Integer.parseInt(value) / 3600;
                    minutes = (Integer.parseInt(value) % 3600) / 60;
                    seconds = (Integer.parseInt(value) % 3600) % 60;
                    if (hours != 0) {
                        builder.append(hours);
                        builder.append(getString(R.string.hour));
                    }
                    if (minutes != 0) {
                        builder.append(minutes);
                        builder.append(getString(R.string.minute_single));
                    }
                    if (seconds != 0) {
                        builder.append(seconds);
                        builder.append(getString(R.string.second));
                    } else {
                        if (hours == 0 && minutes == 0) {
                            builder.append(0);
                            builder.append(getString(R.string.second));
                        }
                    }
                    break;
                case "someOneStatus"://设置人体运动状态
                    builder.append(getString(R.string.human_sensor_human_body_movement_state));
                    // Values "0" to "5" select one of six state strings; any other value leaves
                    // only the label.
                    switch (value) {
                        case "0":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_1));
                            break;
                        case "1":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_2));
                            break;
                        case "2":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_3));
                            break;
                        case "3":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_4));
                            break;
                        case "4":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_5));
                            break;
                        case "5":
                            builder.append(getString(R.string.human_sensor_human_body_movement_state_6));
                            break;
                    }
                    break;
                case "noOne"://设置无人
                    // noOne and someOne need no comp or value; the label alone is the description.
                    builder.append(getString(R.string.human_sensor_no_one));
                    break;
                case "someOne"://设置有人
                    builder.append(getString(R.string.human_sensor_some_one));
                    break;
            }

            // Adding the builder to a String calls its toString, so the name suffix equals the
            // cmdDesc set on the next line.
            linkageName = electricBean.getElectricName() + "-" + builder;
            linkageBean.getLinkageCmdBean().setCmdDesc(builder.toString());
            binding.imageIf.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置温湿度的desc
    private void updateHumitureDesc() {
        try {
            String value = "", comp = "";
            if (!linkageBean.getLinkageCmdBean().getJson().isEmpty()) {
                JSONObject jsonObject = new JSONObject(linkageBean.getLinkageCmdBean().getJson());
                comp = jsonObject.optString("comp");
                value = jsonObject.optString("value");
            }

            StringBuilder builder = new StringBuilder();
            // The label and, below, the unit both depend on cmd. For example, "humidity" with comp
            // "it" and value "40" yields humidity, less_than, "40" and the percentage symbol; any
            // other cmd yields only comparison and value.
            switch (linkageBean.getLinkageCmdBean().getCmd()) {
                case "temperature":
                    builder.append(getString(R.string.temperature));
                    break;
                case "humidity":
                    builder.append(getString(R.string.humidity));
                    break;
            }
            switch (comp) {
                case "it":
                    builder.append(getString(R.string.less_than));

                    break;
                case "qe":
                    builder.append(getString(R.string.be_equal_to));

                    break;
                case "gt":
                    builder.append(getString(R.string.greater_than));

                    break;
            }
            builder.append(value);
            switch (linkageBean.getLinkageCmdBean().getCmd()) {
                case "temperature":
                    builder.append(getString(R.string.temp_symbol));
                    break;
                case "humidity":
                    builder.append(getString(R.string.percentage_symbol));
                    break;
            }

            linkageName = electricBean.getElectricName() + "-" + builder;
            linkageBean.getLinkageCmdBean().setCmdDesc(builder.toString());
            binding.imageIf.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置门锁desc
     */
    private void updateDoorLockDesc() {
        // Only "doorLockOpen" and "doorLockClose" are described; other cmd values change nothing.
        switch (linkageBean.getLinkageCmdBean().getCmd()) {
            case "doorLockOpen":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.open_);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.open_));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "doorLockClose":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.close_);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.close_));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateSmokeDesc() {
        // Four smoke states are recognised, each writing the same text to the name suffix and
        // cmdDesc; any other cmd changes nothing.
        switch (linkageBean.getLinkageCmdBean().getCmd()) {
            case "unknown":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.unknown_state);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.unknown_state));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "normal":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.normal);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.normal));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "check":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.testing_in_progress);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.testing_in_progress));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "alarm":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.smoke_alarm);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.smoke_alarm));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateGasCmdDesc() {
        // Only "normal" and "alarm" are recognised for this sensor; other values change nothing.
        switch (linkageBean.getLinkageCmdBean().getCmd()) {
            case "normal":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.normal);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.normal));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "alarm":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.gas_alarm);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.gas_alarm));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateWaterDesc() {
        // Same two states as the gas sensor, with the water-immersion alarm string for "alarm".
        switch (linkageBean.getLinkageCmdBean().getCmd()) {
            case "normal":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.normal);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.normal));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
            case "alarm":
                linkageName = electricBean.getElectricName() + "-" + getString(R.string.water_immersion_alarm);
                linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.water_immersion_alarm));
                binding.imageIf.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateInfraredDesc() {
        // cmd is not checked: this type always gets the same description. It also hides imageIf,
        // while every other builder shows it.
        linkageName = electricBean.getElectricName() + "-" + getString(R.string.sensing_someone_moving);
        linkageBean.getLinkageCmdBean().setCmdDesc(getString(R.string.sensing_someone_moving));
        binding.imageIf.setVisibility(View.GONE);
    }

    private void addPushMessageItem() {
        // Only one push-message action is allowed; an existing one stops the add with a toast.
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean actionBean : linkageActionBeanList) {
                if (actionBean.getActionMenu() == 1) {
                    showToastShort(getString(R.string.message_push_to_mobile_phone_already_exists));
                    return;
                }
            }
        }
        LinkageActionBean actionBean = new LinkageActionBean();
        actionBean.setActionMenu(1);
        // Appends to the list the adapter already shows; setList then redraws it with the new row
        // at the end.
        linkageActionBeanList.add(actionBean);
        actionAdapter.setList(linkageActionBeanList);
        // post defers the scroll until after the new row is laid out, so scrolling to the bottom
        // reaches it.
        binding.layoutContent.post(() -> binding.layoutContent.fullScroll(View.FOCUS_DOWN));
        refreshLinkageNameField();
    }

    private void openSceneSelect() {
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        // A scene may not be added while any device-command action (2) exists.
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean actionBean : linkageActionBeanList) {
                if (actionBean.getActionMenu() == 2) {
                    showToastShort(getString(R.string.cannot_select_execution_scenario_mode));
                    return;
                }
            }
        }
        LinkageSelectSceneActivity.openActivity(ModifyLinkageActivity.this, electricBean);
    }

    private void openGroupControlSelect() {
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        // A group control may not be added while any device-command (2) or scene (3) action
        // exists.
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean actionBean : linkageActionBeanList) {
                if (actionBean.getActionMenu() == 2 || actionBean.getActionMenu() == 3) {
                    showToastShort(getString(R.string.cannot_choose_to_execute_group_control_group));
                    return;
                }
            }
        }
        LinkageSelectGroupControlActivity.openActivity(ModifyLinkageActivity.this, electricBean);
    }

    private void openElectricSelectCommand() {
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        // A device command may not be added while any scene action (3) exists; an existing
        // group-control action (5) does not block it.
        if (linkageActionBeanList != null && !linkageActionBeanList.isEmpty()) {
            for (LinkageActionBean actionBean : linkageActionBeanList) {
                if (actionBean.getActionMenu() == 3) {
                    showToastShort(getString(R.string.cannot_choose_to_execute_device_commands));
                    return;
                }
            }
        }
        LinkageElectricSelectCommandActivity.openActivity(ModifyLinkageActivity.this, electricBean);
    }


    /**
     * 设置设备命令的dialog
     */
    private void showActionCommandDialog(int position) {
        // Dispatches on the target device's type; a type not listed opens no dialog and the tap
        // does nothing.
        SelectElectricBean selectElectricBean = linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).getSelectElectricBean();
        switch (selectElectricBean.getElectricType()) {
            // lSCurtain and curtain open the same SelectCurtain2CommandDialog through separate
            // helpers.
            case "lSCurtain":
                showLsCurtainDialog(position, selectElectricBean);
                break;
            case "curtain":
                showCurtainDialog(position, selectElectricBean);
                break;
            case "curtain2g":
                //窗帘面板
                showCurtainPanelDialog(position, selectElectricBean);
                break;
            case "switchSocket":
                //墙壁插座单键开关
                showSwitchSocketDialog(position, selectElectricBean);
                break;
            case "DualToneLightPro":
                //双色温智能灯
                showDualToneLightDialog(position, selectElectricBean);
                break;
            case "DualToneLightProGroup":
                showDualToneLightGroupDialog(position, selectElectricBean);
                break;
            case "SmartBreaker":
                //智能微型断路器
                showSmartBreakerDialog(position, selectElectricBean);
                break;
            case "JTB100806":
                //报警器
                showAlarmDialog(position, selectElectricBean);
                break;
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                //多键灯
                showMultiLampDialog(position, selectElectricBean);
                break;
            case "rollershutter":
                //卷帘开关
                showRollerShutterDialog(position, selectElectricBean);
                break;
            case "CompoundSwitch":
                //复合开关
                showCompoundSwitchDialog(position, selectElectricBean);
                break;
            case "FingerBotPlus":
                //机器人
                showFingerBotDialog(position, selectElectricBean);
                break;
        }
    }

    private void showGroupControlCommandDialog(int position) {
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        // Group-control rows keep their data in a different bean from device rows, so this row
        // must carry a SelectGroupControlBean.
        SelectGroupControlBean selectGroupControlBean = linkageActionBeanList.get(position).getSelectGroupControlBean();
        SelectGroupControlCommandDialog dialog = new SelectGroupControlCommandDialog(this, selectGroupControlBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                // The listener's parameter is typed as SelectElectricBean, so the dialog must hand
                // back a SelectGroupControlBean or this cast throws ClassCastException.
                linkageActionBeanList.get(position).setSelectGroupControlBean((SelectGroupControlBean) electricBean);
                actionAdapter.notifyItemChanged(position);
                // This listener closes the dialog itself, unlike the device-command listeners
                // below.
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void validateAndConfirm() {
        // Only an empty name is rejected; a name made only of spaces passes.
        if (TextUtils.isEmpty(binding.editLinkageName.getText().toString())) {
            showToastShort(getString(R.string.the_linkage_name_cannot_be_empty));
            return;
        }
        List<LinkageActionBean> actionBeans = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
        // At least one action is required. That guarantee lets buildAndSubmitLinkage's gateway
        // scan, which loops once per action, run at least once.
        if (actionBeans == null || actionBeans.isEmpty()) {
            showToastShort(getString(R.string.please_add_the_appliances_that_need_to_be_executed));
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_make_changes));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Nothing is built or sent until the user confirms.
                buildAndSubmitLinkage();
            }
        });
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }

    private void buildAndSubmitLinkage() {
        try {
            JSONObject object = new JSONObject();
            // linkedId names the existing linkage the server should update.
            object.put("linkedId", linkageBean.getLinkedId());
            object.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            object.put("appElectricId", electricBean.getAppElectricId());
            // The name sent is whatever the field holds, generated or typed by the user.
            object.put("linkName", binding.editLinkageName.getText().toString());
            String validTime = startTime + "-" + endTime;
            object.put("validTime", validTime);

            object.put("electricId", electricBean.getElectricId());
            object.put("devid", electricBean.getDevid());
            // cmd and json reflect any condition change made through the event or the 1012 result.
            object.put("cmd", linkageBean.getLinkageCmdBean().getCmd());
            object.put("json", linkageBean.getLinkageCmdBean().getJson());


            List<LinkageActionBean> actions = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
            JSONArray actionArray = new JSONArray();
            for (LinkageActionBean linkageAction : actions) {
                JSONObject actionObj = new JSONObject();

                // Each action is serialised by its actionMenu; any value other than 1, 2, 3 or 5
                // adds an empty object to the array.
                if (linkageAction.getActionMenu() == 1) {
                    actionObj.put("actionMenu", 1);
                } else if (linkageAction.getActionMenu() == 2) {
                    actionObj.put("actionMenu", 2);
                    actionObj.put("devid", linkageAction.getSelectElectricBean().getDevId());
                    actionObj.put("electricId", linkageAction.getSelectElectricBean().getElectricId());
                    actionObj.put("appElectricId", linkageAction.getSelectElectricBean().getAppElectricId());
                    actionObj.put("electricName", linkageAction.getSelectElectricBean().getElectricName());
                    actionObj.put("electricType", linkageAction.getSelectElectricBean().getElectricType());
                    actionObj.put("interfaceSwitch", linkageAction.getSelectElectricBean().getInterfaceSwitch());
                    // Every device-command action is sent with hardwareAss set to 1.
                    actionObj.put("hardwareAss", 1);
                    // json is left out when null or empty rather than sent as an empty string.
                    if (!TextUtils.isEmpty(linkageAction.getSelectElectricBean().getJson())) {
                        actionObj.put("json", linkageAction.getSelectElectricBean().getJson());
                    }
                    // The sub-port list is sent only when non-empty. Each entry carries port,
                    // interfaceSwitch, subElectricName and bindOperate in list order.
                    if (linkageAction.getSelectElectricBean().getSelectElectricSubBeanList() != null
                            && linkageAction.getSelectElectricBean().getSelectElectricSubBeanList().size() != 0) {
                        JSONArray linkedArray = new JSONArray();
                        List<SelectElectricSubBean> selectElectricSubBeanList = linkageAction.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int i = 0; i < selectElectricSubBeanList.size(); i++) {
                            JSONObject subJo = new JSONObject();
                            subJo.put("port", selectElectricSubBeanList.get(i).getPort());
                            subJo.put("interfaceSwitch", selectElectricSubBeanList.get(i).getInterfaceSwitch());
                            subJo.put("subElectricName", selectElectricSubBeanList.get(i).getSubElectricName());
                            subJo.put("bindOperate", selectElectricSubBeanList.get(i).getBindOperate());
                            linkedArray.put(subJo);
                        }
                        actionObj.put("linkedActionSubList", linkedArray);
                    }
                } else if (linkageAction.getActionMenu() == 3) {
                    actionObj.put("actionMenu", 3);
                    actionObj.put("sightId", linkageAction.getSelectSceneBean().getSightId());
                    actionObj.put("sightName", linkageAction.getSelectSceneBean().getSightName());
                } else if (linkageAction.getActionMenu() == 5) {
                    actionObj.put("actionMenu", 5);
                    actionObj.put("groupId", linkageAction.getSelectGroupControlBean().getGroupId());
                    actionObj.put("hostGroupId", linkageAction.getSelectGroupControlBean().getHostGroupId());
                    actionObj.put("groupControllerName", linkageAction.getSelectGroupControlBean().getGroupControllerName());
                    actionObj.put("interfaceSwitch", linkageAction.getSelectGroupControlBean().getInterfaceSwitch());
                    actionObj.put("devId", linkageAction.getSelectGroupControlBean().getDevId());
                }
                actionArray.put(actionObj);
            }
            object.put("actions", actionArray);

            JSONArray devicesArray = new JSONArray();

            //获取设备所使用的网关
            deviceIds = new ArrayList<>();
            for (int i = 0; i < actions.size(); i++) {
                // Gateway ids come from linkageBean's gateway list, not from the actions.
                // contains() keeps each id once however many times the scan repeats, and blank ids
                // are skipped.
                List<LinkageBean.Gateway> gatewayList = linkageBean.getGatewayList();

                if (gatewayList != null)
                for (LinkageBean.Gateway gateway : gatewayList) {
                    String devid = gateway.getDevId();
                    if (!TextUtils.isEmpty(devid) && !deviceIds.contains(devid)) {
                        deviceIds.add(devid);
                    }
                }
            }

            for (String id : deviceIds) {
                JSONObject jo = new JSONObject();
                jo.put("devid", id);
                devicesArray.put(jo);
            }

            // "devices" lists the same distinct ids, in first-seen order.
            object.put("devices", devicesArray);
            LogUtils.e(object.toString());

            // With no gateway ids, nothing is sent and the dialog flow ends here.
            if (deviceIds.size() == 0) {
                showToastShort("缺少网关");
                return;
            }
            boolean hasOfflineGateway = false;
            // A gateway counts as offline when the application has no NetWork for its id or that
            // NetWork is not connected; one offline gateway is enough to ask first.
            for (String deviceId : deviceIds) {
                NetWork netWork = MyApplication.getInstance().getGateway(deviceId);
                if (netWork == null || !netWork.isConnected()) {
                    hasOfflineGateway = true;
                    break;
                }
            }
            if (hasOfflineGateway) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_add_it));
                commonDialog.setContent(getString(R.string.gateway_offline_please_check_before_adding));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // The JSON built above is sent only if the user accepts adding while a
                        // gateway is offline.
                        presenter.updateElectricListLinked(object.toString());
                    }
                });
                new XPopup.Builder(this).asCustom(commonDialog).show();
            } else {
                // All gateways are connected, so the request is sent without a second prompt.
                presenter.updateElectricListLinked(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites whatever the user typed in the name field whenever the action list changes or the
     * condition changes, unless linkageName is unset, in which case the field is left untouched.
     * The suffix comes from the first action only. If the first action is a
     * group control (5), the field is left untouched. An empty list resets it to linkageName
     * alone.
     */
    private void refreshLinkageNameField() {
        if (linkageName == null) {
            return;
        }
        List<LinkageActionBean> linkageActionBeanList = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LinkageCondition(LinkageConditionEvent event) {
        // Applies a condition picked elsewhere. cmd, cmdDesc and json are copied as given, and the
        // name is rebuilt from the event's own description instead of through updateConditionDesc.
        LinkageConditionBean conditionBean = event.getLinkageConditionBean();
        linkageBean.getLinkageCmdBean().setCmd(conditionBean.getCmd());
        linkageBean.getLinkageCmdBean().setCmdDesc(conditionBean.getCmdDesc());
        linkageBean.getLinkageCmdBean().setJson(conditionBean.getJson());
        linkageName = electricBean.getElectricName() + "-" + conditionBean.getCmdDesc();
        // linkageName is set just above, so the name field is always regenerated here, unless the
        // first action is a group control.
        refreshLinkageNameField();
        binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), conditionBean.getCmdDesc()));
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1011 answered with result code 1012 updates the period; the branches below
        // expect RESULT_OK.
        if (requestCode == 1011 && resultCode == 1012) {
            if (data != null) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
            }
        } else if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LinkageConditionBean conditionBean = data.getParcelableExtra("linkage_condition_bean");
                linkageBean.getLinkageCmdBean().setCmd(conditionBean.getCmd());
                linkageBean.getLinkageCmdBean().setCmdDesc(conditionBean.getCmdDesc());
                linkageBean.getLinkageCmdBean().setJson(conditionBean.getJson());
                linkageName = electricBean.getElectricName() + "-" + conditionBean.getCmdDesc();
                refreshLinkageNameField();
                binding.tvElectricCondition.setText(String.format("%s%s", getString(R.string.state_), conditionBean.getCmdDesc()));
            }
        } else if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                // The list is the adapter's own list, so setList below redraws the same instance.
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().add(actionBean);
                actionAdapter.setList(linkageBean.getLinkageCmdBean().getLinkageActionBeanList());
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(View.FOCUS_DOWN));
                refreshLinkageNameField();
            }
        } else if (requestCode == 1014 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().add(actionBean);
                actionAdapter.setList(linkageBean.getLinkageCmdBean().getLinkageActionBeanList());
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(View.FOCUS_DOWN));
                refreshLinkageNameField();
            }
        } else if (requestCode == 1015 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().add(actionBean);
                actionAdapter.setList(linkageBean.getLinkageCmdBean().getLinkageActionBeanList());
                binding.layoutContent.post(() -> binding.layoutContent.fullScroll(View.FOCUS_DOWN));
                refreshLinkageNameField();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the destroyed activity gets no further
        // condition events.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // Cancels a pending finish timer, so no toast, refresh event or finish fires after the
            // screen is gone.
            disposables.clear();
        }
    }

    @Override
    public View setLayoutView() {
        // Builds the binding that every other method reads through.
        binding = ActivityModifyLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    //修改子设备关联
    @Override
    public void updateElectricListLinked(int linkedId) {
        // linkedId comes from the presenter after a successful update. The per-gateway association
        // commands below reuse the deviceIds list filled by buildAndSubmitLinkage.
        try {
            if (deviceIds != null) {
                for (String deviceId : deviceIds) {
                    JSONObject jo = new JSONObject();
                    jo.put("devid", deviceId);
                    jo.put("linkedId", linkedId);
                    // NBLock triggers use updateHLSAss; every other trigger type uses
                    // updateSecurityAss. Both get the same devid and linkedId payload.
                    if (electricBean.getElectricType().equals("NBLock")) {
                        SendCmdToCloudUtil.getInstance().updateHLSAss(deviceId, null, jo.toString(), electricBean.getElectricId());
                    } else {
                        SendCmdToCloudUtil.getInstance().updateSecurityAss(deviceId, null, jo.toString(), electricBean.getElectricId());
                    }
                }
                // After a fixed two-second delay the loading view is hidden, a success toast
                // shows, and ElectricLinkageRefreshEvent is posted with scroll-to-position set
                // before finishing.
                Disposable subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                hideLoading();
                                showSuccessToast(getString(R.string.modify_success));
                                ElectricLinkageRefreshEvent event = new ElectricLinkageRefreshEvent();
                                event.setScrollToPosition(true);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        });
                // Added to disposables so onDestroy can cancel the timer.
                disposables.add(subscribe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each device dialog helper follows one pattern: replace the row's SelectElectricBean with the
     * one the dialog returns and redraw only that row. These listeners do not dismiss the dialog.
     */
    private void showSwitchSocketDialog(int position, SelectElectricBean selectElectricBean) {
        SelectSwitchSocketCommandDialog dialog = new SelectSwitchSocketCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                // position was fixed when the row was tapped; it is assumed the list did not
                // change while the dialog was open.
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showSmartBreakerDialog(int position, SelectElectricBean selectElectricBean) {
        SelectSmartBreakerCommandDialog dialog = new SelectSmartBreakerCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showCompoundSwitchDialog(int position, SelectElectricBean selectElectricBean) {
        SelectCompoundSwitchCommandDialog dialog = new SelectCompoundSwitchCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showAlarmDialog(int position, SelectElectricBean selectElectricBean) {
        SelectAlarmCommandDialog dialog = new SelectAlarmCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showMultiLampDialog(int position, SelectElectricBean selectElectricBean) {
        SelectMultiLampCommandDialog dialog = new SelectMultiLampCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showRollerShutterDialog(int position, SelectElectricBean selectElectricBean) {
        SelectRollerShutterCommandDialog dialog = new SelectRollerShutterCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Used for DualToneLightProGroup targets, with a group-specific dialog rather than the
     * single-light one.
     */
    private void showDualToneLightGroupDialog(int position, SelectElectricBean selectElectricBean) {
        SelectDualToneLightProGroupCommandDialog dialog = new SelectDualToneLightProGroupCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showDualToneLightDialog(int position, SelectElectricBean selectElectricBean) {
        SelectDualToneLightAdapterCommandDialog dialog = new SelectDualToneLightAdapterCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showCurtainPanelDialog(int position, SelectElectricBean selectElectricBean) {
        SelectCurtainPanelCommandDialog dialog = new SelectCurtainPanelCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Serves the "curtain" type; showLsCurtainDialog below opens the same dialog class for
     * "lSCurtain".
     */
    private void showCurtainDialog(int position, SelectElectricBean selectElectricBean) {
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Serves the FingerBotPlus type with its own command dialog, updating the row the same way as
     * the others.
     */
    private void showFingerBotDialog(int position, SelectElectricBean selectElectricBean) {
        SelectFingerBotCommandDialog dialog = new SelectFingerBotCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * Same dialog and update steps as showCurtainDialog, reached only for the "lSCurtain" type.
     */
    private void showLsCurtainDialog(int position, SelectElectricBean selectElectricBean) {
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean electricBean) {
                linkageBean.getLinkageCmdBean().getLinkageActionBeanList().get(position).setSelectElectricBean(electricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }
}

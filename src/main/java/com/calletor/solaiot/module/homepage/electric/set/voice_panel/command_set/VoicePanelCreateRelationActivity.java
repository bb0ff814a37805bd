/*
 * Lets the user attach one or more actions to a single voice-panel command and submit them as one
 * JSON request. openActivity packs the context beans into an Intent, initData unpacks them and
 * seeds actionList with an optional first action, and initView binds that list to the adapter. New
 * rows come back from VoicePanelSelectCommandActivity through onActivityResult, a row click opens
 * a command picker chosen by its actionMenu and electric type, and a child click deletes the row
 * after confirmation. Save turns actionList into the payload, collects gateway ids into devIdList,
 * checks they are connected, then calls the presenter. On success, one cloud update is sent per
 * collected gateway id and the screen closes after a two-second timer.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelRelationElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelCreateRelationBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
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
import com.calletor.solaiot.dialog.electric_command.SelectGroupControlCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSmartBreakerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTTLockCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectTelevisionCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.single_control.SelectAirConditionSingleControlCommandDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.total_control.SelectAirConditionControlRemoteDialog;
import com.calletor.solaiot.event.voice_panel.VoicePanelCommandRefreshEvent;
import com.calletor.solaiot.listener.SelectCommandListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**   
 * @Description: 语音屏指令-创建关联设备
 */   
public class VoicePanelCreateRelationActivity extends BaseMvpActivity<VoicePanelCreateRelationContract.View, VoicePanelCreateRelationContract.Presenter> implements VoicePanelCreateRelationContract.View {

    /**
     * Assigned only in setLayoutView and null before that. initToolBar, initView and every bind
     * method read views through it, so they rely on setLayoutView having run first.
     */
    public ActivityVoicePanelCreateRelationBinding binding;
    /**
     * Created in initView and cleared in onDestroy. Only the two-second success timer is added to
     * it; the RxView click subscriptions are not.
     */
    public CompositeDisposable disposables;
    /**
     * Read from the Intent. Its appFamilyId and appFloorId go into the submit payload, appFamilyId
     * also goes into each cloud update, and the bean is forwarded unchanged to the selection
     * screen.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Supplies appRoomId to the payload and is forwarded to the selection screen; submitCommand
     * dereferences it, so it must be present in the Intent.
     */
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * The command being edited: its command text is shown in initView, and its commandId,
     * electricLibraryId and libraryId appear both in the payload and in each cloud update.
     */
    public VoicePanelCommandBean commandBean;
    /**
     * Built in initView over actionList. Row positions in the adapter are used directly as indices
     * into actionList by the click handlers and picker callbacks.
     */
    public VoicePanelRelationElectricListAdapter adapter;
    /**
     * The working list of actions shown on screen and submitted on save. It is appended by
     * onActivityResult, shrunk by the delete confirmation, and edited in place by every picker
     * callback.
     */
    public List<VoicePanelActionsBean> actionList;
    /**
     * Null until the first submitCommand, then rebuilt from scratch on each submit.
     * addVoicePanelElectricCmdSuccess reads it to know which gateways to notify, so it always
     * reflects the most recent submit attempt.
     */
    public List<String> devIdList;

    @Override
    public VoicePanelCreateRelationContract.View createView() {
        return this;
    }

    /**
     * Each screen instance gets its own presenter; submitCommand calls addVoicePanelElectricCmd on
     * it, and its success path reaches back through addVoicePanelElectricCmdSuccess.
     */
    @Override
    public VoicePanelCreateRelationContract.Presenter createPresenter() {
        return new VoicePanelCreateRelationPresenter();
    }

    /**
     * Inflates the generated view binding and returns its root as the content view; this is the
     * only place binding is set.
     */
    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelCreateRelationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Nothing is fetched here; every input this screen needs arrives through the Intent extras
     * read in initData.
     */
    @Override
    public void loadData() {

    }

    /**
     * The extra keys read here must match the keys written in openActivity exactly, or the
     * corresponding field stays null.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        commandBean = intent.getParcelableExtra("voice_panel_command_bean");
        // Optional first action. When the caller passes null, actionList starts empty and the user
        // must add a row before save will proceed.
        VoicePanelActionsBean actionsBean = intent.getParcelableExtra("voice_panel_actions_bean");
        // Created here, before initView, because the adapter is constructed over this same list
        // instance.
        actionList = new ArrayList<>();
        if (actionsBean != null) {
            actionList.add(actionsBean);
        }
    }

    /**
     * Both adapter bindings dereference adapter, so this depends on initView having already
     * created it.
     */
    @Override
    public void initListener() {
        bindAddDeviceClick();
        bindAdapterChildClick();
        bindAdapterItemClick();
        bindSaveClick();
    }

    @Override
    public void initStatusBar() {
        // The status bar colour matches the toolbar background set in initToolBar, and dark icons
        // are chosen for the light background.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        // Going back just finishes; nothing in actionList is saved unless the Save flow completes.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));

        binding.title.toolbarTitle.setText(getString(R.string.relation_device));
        // The toolbar subtitle is used as the Save button; bindSaveClick subscribes to clicks on
        // this same view.
        binding.title.toolbarSubtitle.setText(getText(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    /**
     * Needs commandBean and actionList from initData; the adapter shares actionList rather than
     * copying it.
     */
    @Override
    public void initView() {
        // Created before any success timer can run, so addVoicePanelElectricCmdSuccess can always
        // add to it.
        this.disposables = new CompositeDisposable();

        // commandBean must be non-null here, since its command text is read without a check.
        binding.tvCommandName.setText(this.commandBean.getCommand());
        adapter = new VoicePanelRelationElectricListAdapter(R.layout.adapter_voice_panel_relation_electric_list, actionList);
        LinearLayoutManager lineLayoutManager = new LinearLayoutManager(this);
        // A vertical linear list, one row per entry in actionList.
        binding.recyclerViewVoicePanelRelationElectricList.setLayoutManager(lineLayoutManager);
        binding.recyclerViewVoicePanelRelationElectricList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result arrives with the request code used when it was started. Only
        // SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST with RESULT_OK and non-null data appends a
        // row, so a cancelled selection leaves the list unchanged.
        if (requestCode == VoicePanelSelectCommandActivity.SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                // The returned action is appended at the end, so it becomes the last row and the
                // highest index in actionList.
                VoicePanelActionsBean actionsBean = data.getParcelableExtra("voice_panel_actions_bean");
                actionList.add(actionsBean);
                // Passes the same list the adapter was built on, so the adapter shows the updated
                // contents including the new row.
                adapter.setList(actionList);
                // Scrolls to index size − 1, the newly appended row; with three rows before the
                // result, the list now has four and it scrolls to index 3.
                binding.recyclerViewVoicePanelRelationElectricList.scrollToPosition(adapter.getData().size() - 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending success timer if the screen is destroyed early, so its
        // callback cannot touch a finished activity.
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    /**
     * 绑定添加关联设备按钮点击事件
     */
    public final void bindAddDeviceClick() {
        // throttleFirst passes only the first click in each one-second window, so a rapid double
        // tap opens the selection screen once.
        RxView.clicks(this.binding.layoutAddRelationDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Forwards the same family, room, electric and command beans so the
                        // selection happens in the same context; a chosen action comes back with
                        // SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST and is appended in
                        // onActivityResult.
                        VoicePanelSelectCommandActivity.openActivity(VoicePanelCreateRelationActivity.this, false, accountFamilyBean, roomBean, electricBean, commandBean);
                    }
                });
    }

    /**
     * 绑定适配器item子控件点击事件
     */
    public final void bindAdapterChildClick() {
        // Any child-view click on a row is treated as a delete request; the row is only removed
        // after the user confirms in the dialog.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(VoicePanelCreateRelationActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Uses the position captured at tap time. With rows [A, B, C] and a
                        // confirmed delete on index 1, B is removed and C moves from index 2 to 1.
                        actionList.remove(position);
                        VoicePanelCreateRelationActivity.this.adapter.setList(actionList);
                        // A full refresh is used because every row after the removed one changes
                        // index, which a single-row notify would not cover.
                        VoicePanelCreateRelationActivity.this.adapter.notifyDataSetChanged();
                    }
                });
                new XPopup.Builder(VoicePanelCreateRelationActivity.this).asCustom(deleteDialog).show();
            }
        });
    }

    /**
     * 绑定适配器item点击事件
     */
    private void bindAdapterItemClick() {
        // Dispatches by actionMenu: 2 opens the picker for the row's electric type, 3 opens the
        // group-control picker, and any other value, including 1, does nothing on tap.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (actionList.get(position).getActionMenu() == 2) {
                    showCommandDialog(position);
                } else if (actionList.get(position).getActionMenu() == 3) {
                    showGroupControlDialog(position);
                }
            }
        });
    }

    /**
     * 显示指令选择弹窗
     * @param position
     */
    public final void showCommandDialog(int position) {
        // Looks up the row by adapter position; the chosen picker edits this same object and
        // writes it back to the same index.
        VoicePanelActionsBean voicePanelActionsBean = actionList.get(position);
        // A String switch compares with equals, so types must match exactly including case; a null
        // electric type would throw a NullPointerException here.
        switch (voicePanelActionsBean.getSelectElectricBean().getElectricType()) {
            // All four multilamp variants share one picker.
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                showMultiLampDialog(position, voicePanelActionsBean);
                break;
            case "DualToneLightPro":
                showDualToneLightAdapterDialog(position, voicePanelActionsBean);
                break;
            case "switchSocket":
                showSwitchSocketDialog(position, voicePanelActionsBean);
                break;
            // These two types share the single-control air-conditioner picker.
            case "JTB300506":
            case "JTB300508":
                showAirConditionSingleControlDialog(position, voicePanelActionsBean);
                break;
            // All five of these types share the custom-learn picker.
            case "wifiDIY":
            case "wifiAirCompDIY":
            case "wifiDIYAir":
            case "wifiDIYFan":
            case "wifiDIYTV":
                showCustomLearnDialog(position, voicePanelActionsBean);
                break;
            case "DualToneLightProGroup":
                showDualToneLightProGroupDialog(position, voicePanelActionsBean);
                break;
            // Both types share the same air-conditioner picker.
            case "wifiAir":
            case "wifiAirComp":
                showAirConditionerDialog(position, voicePanelActionsBean);
                break;
            case "JTB300505":
                showAirConditionRemoteDialog(position, voicePanelActionsBean, 1);
                break;
            case "JTB300507":
                showAirConditionRemoteDialog(position, voicePanelActionsBean, 2);
                break;
            case "wifiFan":
                showElectricFanDialog(position, voicePanelActionsBean);
                break;
            case "lSCurtain":
                showCurtain2Dialog(position, voicePanelActionsBean);
                break;
            case "wifiTV":
                showTelevisionDialog(position, voicePanelActionsBean);
                break;
            case "FingerBotPlus":
                showFingerBotDialog(position, voicePanelActionsBean);
                break;
            case "TTLock":
                showTTLockDialog(position, voicePanelActionsBean);
                break;
            case "rollershutter":
                showRollerShutterDialog(position, voicePanelActionsBean);
                break;
            case "curtain2g":
                showCurtainPanelDialog(position, voicePanelActionsBean);
                break;
            case "CompoundSwitch":
                showCompoundSwitchDialog(position, voicePanelActionsBean);
                break;
            // "curtain" goes to showCurtainDialog, which builds the same
            // SelectCurtain2CommandDialog class used for "lSCurtain".
            case "curtain":
                showCurtainDialog(position, voicePanelActionsBean);
                break;
            case "zigBeeGateway":
                showGatewayDialog(position, voicePanelActionsBean);
                break;
            case "SmartBreaker":
                showSmartBreakerDialog(position, voicePanelActionsBean);
                break;
            // An unlisted type opens no picker, so the row stays as it is.
            default:
                break;
        }
    }

    /**
     * 显示复合开关指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showCompoundSwitchDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // The picker receives the row's current SelectElectricBean and reports the new one through
        // SelectCommandListener.
        SelectCompoundSwitchCommandDialog selectCommandDialog = new SelectCompoundSwitchCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Replaces the selection on the action object that already sits at position; set
                // stores it back at that index and notifyItemChanged redraws only that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        // XPopup shows the picker; the row changes only when the listener fires, so closing the
        // picker without a choice leaves it untouched.
        new XPopup.Builder(this)
                .asCustom(selectCommandDialog)
                .show();
    }

    /**
     * 显示自定义学习指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showCustomLearnDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Same flow as the other pickers: the current SelectElectricBean goes in and the chosen
        // one replaces it at the same position.
        SelectCustomLearnDialog selectCustomLearnDialog = new SelectCustomLearnDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectCustomLearnDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // The updated bean lives on the same action object, so submitCommand later reads
                // this selection when building the payload.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCustomLearnDialog)
                .show();
    }

    /**
     * 显示双色温灯光指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showDualToneLightAdapterDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for the "DualToneLightPro" type; the chosen selection replaces the row's
        // SelectElectricBean.
        SelectDualToneLightAdapterCommandDialog selectDualToneLightDialog = new SelectDualToneLightAdapterCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectDualToneLightDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Only this row is refreshed, because no other index changes.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectDualToneLightDialog)
                .show();
    }

    /**
     * 显示窗帘面板指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showCurtainPanelDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "curtain2g"; the result is written back to the same row.
        SelectCurtainPanelCommandDialog selectCurtainPanelDialog = new SelectCurtainPanelCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectCurtainPanelDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes the selection onto the action object and stores it back at the same index
                // before redrawing that single row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCurtainPanelDialog)
                .show();
    }

    /**
     * 显示空调指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showAirConditionerDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Shared by "wifiAir" and "wifiAirComp"; the dialog receives the row's current selection.
        SelectAirConditionerCommandDialog selectAirConditionerDialog = new SelectAirConditionerCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectAirConditionerDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Replaces the row's SelectElectricBean and redraws only that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectAirConditionerDialog)
                .show();
    }

    /**
     * 显示空调总控指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     * @param type 1是JTB300505,2是JTB300507
     */
    public final void showAirConditionRemoteDialog(int position, VoicePanelActionsBean voicePanelActionsBean, int type) {
        // The type argument is passed straight into the dialog's constructor, which builds its
        // commands for that variant.
        SelectAirConditionControlRemoteDialog selectAirConditionControlRemoteDialog = new SelectAirConditionControlRemoteDialog(this, voicePanelActionsBean.getSelectElectricBean(), type);
        selectAirConditionControlRemoteDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // The result replaces the selection on the same row, as in the other pickers.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectAirConditionControlRemoteDialog)
                .show();
    }


    /**
     * 显示空调单控指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showAirConditionSingleControlDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Shared by "JTB300506" and "JTB300508".
        SelectAirConditionSingleControlCommandDialog selectAirConditionSingleControlDialog = new SelectAirConditionSingleControlCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectAirConditionSingleControlDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Stores the new selection on the row's action object and refreshes that row only.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectAirConditionSingleControlDialog)
                .show();
    }

    /**
     * 显示双色温灯光组指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showDualToneLightProGroupDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "DualToneLightProGroup" rows with actionMenu 2, separate from the
        // group-control picker used for actionMenu 3.
        SelectDualToneLightProGroupCommandDialog selectDualToneLightProGroupDialog = new SelectDualToneLightProGroupCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectDualToneLightProGroupDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes back to the same position and redraws that single row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectDualToneLightProGroupDialog)
                .show();
    }

    /**
     * 显示开关插座指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showSwitchSocketDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "switchSocket"; the listener writes the selection back into the row.
        SelectSwitchSocketCommandDialog selectSwitchSocketCommandDialog = new SelectSwitchSocketCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectSwitchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
                    @Override
                    public void select(SelectElectricBean selectElectricBean) {
                        // Stores the new selection on the row's action object; set keeps it at the
                        // same index and notifyItemChanged redraws that row.
                        voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                        actionList.set(position, voicePanelActionsBean);
                        adapter.notifyItemChanged(position);
                    }
                });
        new XPopup.Builder(this)
                .asCustom(selectSwitchSocketCommandDialog)
                .show();
    }

    /**
     * 显示灯光多控指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showMultiLampDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Serves all four multilamp types routed from showCommandDialog.
        SelectMultiLampCommandDialog selectMultiLampCommandDialog = new SelectMultiLampCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectMultiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
                    @Override
                    public void select(SelectElectricBean selectElectricBean) {
                        // Replaces the row's selection and refreshes only that row.
                        voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                        actionList.set(position, voicePanelActionsBean);
                        adapter.notifyItemChanged(position);
                    }
                });
        new XPopup.Builder(this)
                .asCustom(selectMultiLampCommandDialog)
                .show();
    }

    /**
     * 显示风扇指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showElectricFanDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "wifiFan"; the chosen selection replaces the row's SelectElectricBean.
        SelectElectricFanCommandDialog selectElectricFanCommandDialog = new SelectElectricFanCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectElectricFanCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes back to the same index and redraws that row only.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectElectricFanCommandDialog)
                .show();
    }

    /**
     * 显示窗帘指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showCurtain2Dialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Also reached for "curtain" through showCurtainDialog, which builds this same dialog
        // class.
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Stores the selection on the same action object at the same index and redraws
                // that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCurtain2CommandDialog)
                .show();
    }

    /**
     * 显示电视指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showTelevisionDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "wifiTV"; the listener writes the result back into the row.
        SelectTelevisionCommandDialog selectTelevisionCommandDialog = new SelectTelevisionCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectTelevisionCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Replaces the row's selection and refreshes only that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectTelevisionCommandDialog)
                .show();

    }

    /**
     * 显示FingerBot指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showFingerBotDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "FingerBotPlus"; same write-back flow as the other pickers.
        SelectFingerBotCommandDialog selectFingerBotCommandDialog = new SelectFingerBotCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectFingerBotCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Stores the chosen selection on the row's action object and redraws that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectFingerBotCommandDialog)
                .show();
    }


    /**
     * 显示门锁
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showTTLockDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "TTLock" rows; the result replaces the row's SelectElectricBean.
        SelectTTLockCommandDialog selectTTLockCommandDialog = new SelectTTLockCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectTTLockCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes back to the same position and refreshes that single row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectTTLockCommandDialog)
                .show();
    }

    /**
     * 显示窗帘指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showCurtainDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Builds the same dialog class as showCurtain2Dialog, so "curtain" and "lSCurtain" rows
        // offer the same choices.
        SelectCurtain2CommandDialog selectCurtain2CommandDialog = new SelectCurtain2CommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectCurtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Stores the selection on the row and redraws it.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectCurtain2CommandDialog)
                .show();
    }

    /**
     * 显示网关指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showGatewayDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "zigBeeGateway"; the result replaces the row's selection.
        SelectGatewayCommandDialog selectGatewayCommandDialog = new SelectGatewayCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectGatewayCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes the selection back at the same index and redraws that row only.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectGatewayCommandDialog)
                .show();
    }

    /**
     * 显示卷帘指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showRollerShutterDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "rollershutter"; same write-back flow as the other pickers.
        SelectRollerShutterCommandDialog selectRollerShutterCommandDialog = new SelectRollerShutterCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectRollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Stores the new selection on the action object and refreshes that row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectRollerShutterCommandDialog)
                .show();
    }

    /**
     * 显示智能断路器指令选择弹窗
     * @param position 适配器数据位置
     * @param voicePanelActionsBean 语音屏指令关联电器动作对象
     */
    public final void showSmartBreakerDialog(int position, VoicePanelActionsBean voicePanelActionsBean) {
        // Opened for "SmartBreaker"; the chosen selection replaces the row's SelectElectricBean.
        SelectSmartBreakerCommandDialog selectSmartBreakerCommandDialog = new SelectSmartBreakerCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectSmartBreakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Writes back to the same position and redraws that single row.
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectSmartBreakerCommandDialog)
                .show();
    }

    /**
     * 显示组控指令选择弹窗
     * @param position 适配器数据位置
     */
    private void showGroupControlDialog(int position) {
        // Used for actionMenu 3 rows. In submitCommand these rows are read through the group
        // fields groupControllerName, groupId, hostGroupId and devid.
        VoicePanelActionsBean voicePanelActionsBean = actionList.get(position);
        SelectGroupControlCommandDialog selectGroupControlCommandDialog = new SelectGroupControlCommandDialog(this, voicePanelActionsBean.getSelectElectricBean());
        selectGroupControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                actionList.set(position, voicePanelActionsBean);
                adapter.notifyItemChanged(position);
                // Unlike the other pickers, this listener closes the dialog itself after storing
                // the selection.
                selectGroupControlCommandDialog.dismiss();
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectGroupControlCommandDialog)
                .show();
    }


    /**
     * 绑定保存按钮点击事件
     */
    private void bindSaveClick() {
        // Clicks on the toolbar subtitle are throttled to one per second, so a double tap opens a
        // single confirmation.
        RxView.clicks(this.binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // An empty list stops here with a toast; no confirmation dialog and no
                        // request are made.
                        if (actionList == null || actionList.size() == 0) {
                            showToastShort(getString(R.string.please_add_associated_devices));
                            return;
                        }
                        // A first confirmation before building the payload; dismissing it leaves
                        // actionList and the server untouched.
                        CommonDialog commonDialog = new CommonDialog(VoicePanelCreateRelationActivity.this);
                        commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_associate_the_device));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // submitCommand may still stop early, either with a
                                // missing-gateway toast or with a second confirmation when a
                                // gateway is offline.
                                submitCommand();
                            }
                        });
                        new XPopup.Builder(VoicePanelCreateRelationActivity.this)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    /**
     * 提交语音屏指令关联的电器命令
     */
    private void submitCommand() {
        // Any JSONException thrown by put aborts the whole submit with a printed stack trace, and
        // no request is sent.
        try {
            JSONObject params = new JSONObject();
            // The top-level fields come from the command, family and room beans; each of these
            // must be non-null here.
            params.put("commandId", this.commandBean.getCommandId());
            params.put("electricLibraryId", this.commandBean.getElectricLibraryId());
            params.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            params.put("appFloorId", accountFamilyBean.getAppFloorId());
            params.put("appRoomId", roomBean.getAppRoomId());
            params.put("libraryId", this.commandBean.getLibraryId());
            // One JSON object is added per action, in list order, so the array index matches the
            // row index on screen.
            JSONArray cmdArray = new JSONArray();
            // 循环关联的命令和电器
            for (VoicePanelActionsBean actionsBean : actionList) {
                JSONObject cmdJsonObject = new JSONObject();
                // actionMenu 2 rows send electric fields from their SelectElectricBean, plus an
                // optional json string and optional cmdSub list.
                if (actionsBean.getActionMenu() == 2) {
                    SelectElectricBean selectElectricBean = actionsBean.getSelectElectricBean();
                    cmdJsonObject.put("cmdMenu", 2);
                    cmdJsonObject.put("electricId", selectElectricBean.getElectricId());
                    cmdJsonObject.put("appElectricId", selectElectricBean.getAppElectricId());
                    cmdJsonObject.put("electricName", selectElectricBean.getElectricName());
                    cmdJsonObject.put("electricType", selectElectricBean.getElectricType());
                    cmdJsonObject.put("interfaceSwitch", selectElectricBean.getInterfaceSwitch());
                    cmdJsonObject.put("parentElectricId", selectElectricBean.getParentElectricId());
                    // A row without a devId is given a gateway id from the application's network
                    // map before the payload and devIdList are built.
                    if (TextUtils.isEmpty(selectElectricBean.getDevId())) {
                        HashMap<String, NetWork> netWorkHashMap = MyApplication.getInstance().getNetWorkHashMap();
                        boolean isExistConnectNetwork = false;
                        String connectedDevId = "";
                        // Takes the first entry reported as connected. HashMap iteration order is
                        // unspecified, so with several connected gateways which one is chosen is
                        // not fixed.
                        for (Map.Entry<String, NetWork> entry : netWorkHashMap.entrySet()) {
                            if (entry.getValue().isConnected()) {
                                connectedDevId = entry.getKey();
                                isExistConnectNetwork = true;
                                break;
                            }
                        }
                        // 如果没有连接的网关，则选取第一个
                        if (!isExistConnectNetwork) {
                            for (Map.Entry<String, NetWork> entry : netWorkHashMap.entrySet()) {
                                connectedDevId = entry.getKey();
                                break;
                            }
                        }
                        // Written back into the bean so the devIdList pass below sees the same id
                        // that goes into this command.
                        selectElectricBean.setDevId(connectedDevId);
                    }
                    // Lower-case "devid" is the key used for every device id in this payload,
                    // including the sightDevice and devices arrays.
                    cmdJsonObject.put("devid", selectElectricBean.getDevId());
                    // 有json时额外传json字段
                    if (!TextUtils.isEmpty(selectElectricBean.getJson())) {
                        cmdJsonObject.put("json", selectElectricBean.getJson());
                    }
                    // 有子电器时额外传cmdSub字段
                    if (selectElectricBean.getSelectElectricSubBeanList() != null && selectElectricBean.getSelectElectricSubBeanList().size() != 0) {
                        JSONArray cmdSubArray = new JSONArray();
                        List<SelectElectricSubBean> selectElectricSubBeanList = selectElectricBean.getSelectElectricSubBeanList();
                        for (int i = 0; i < selectElectricSubBeanList.size(); i++) {
                            JSONObject cmdSubObject = new JSONObject();
                            // One object per sub entry, in list order, carrying its port, switch
                            // state, name and bindOperate value.
                            cmdSubObject.put("port", selectElectricSubBeanList.get(i).getPort());
                            cmdSubObject.put("interfaceSwitch", selectElectricSubBeanList.get(i).getInterfaceSwitch());
                            cmdSubObject.put("subElectricName", selectElectricSubBeanList.get(i).getSubElectricName());
                            cmdSubObject.put("bindOperate", selectElectricSubBeanList.get(i).getBindOperate());
                            cmdSubArray.put(cmdSubObject);
                        }
                        cmdJsonObject.put("cmdSub", cmdSubArray);
                    }
                } else if (actionsBean.getActionMenu() == 1) {
                    cmdJsonObject.put("cmdMenu", 1);
                    cmdJsonObject.put("sightId", actionsBean.getSelectSceneBean().getSightId());
                    cmdJsonObject.put("sightName", actionsBean.getSelectSceneBean().getSightName());
                    // 加入场景的设备列表
                    List<SceneDeviceBean> deviceList = actionsBean.getSelectSceneBean().getSceneDeviceBeanList();
                    if (deviceList != null && deviceList.size() != 0) {
                        JSONArray devArray = new JSONArray();
                        for (SceneDeviceBean sceneDeviceBean : deviceList) {
                            String devId = sceneDeviceBean.getDevId();
                            JSONObject dev = new JSONObject();
                            dev.put("devid", devId);
                            devArray.put(dev);
                        }
                        // sightDevice is stored as the text of a JSON array, not a nested array,
                        // for example "[{\"devid\":\"G1\"}]".
                        cmdJsonObject.put("sightDevice", devArray.toString());
                    }
                } else if (actionsBean.getActionMenu() == 3) {
                    // actionMenu 3 rows send the group identifiers and switch state taken from
                    // their SelectElectricBean.
                    cmdJsonObject.put("cmdMenu", 3);
                    cmdJsonObject.put("devid", actionsBean.getSelectElectricBean().getDevId());
                    cmdJsonObject.put("groupControllerName", actionsBean.getSelectElectricBean().getGroupControllerName());
                    cmdJsonObject.put("groupId", actionsBean.getSelectElectricBean().getGroupId());
                    cmdJsonObject.put("hostGroupId", actionsBean.getSelectElectricBean().getHostGroupId());
                    cmdJsonObject.put("interfaceSwitch", actionsBean.getSelectElectricBean().getInterfaceSwitch());
                }
                // An action whose actionMenu is not 1, 2 or 3 still adds an empty object at its
                // position.
                cmdArray.put(cmdJsonObject);
            }
            params.put("electricCmd", cmdArray);

            // 收集涉及的网关设备id
            boolean isGatewayOffline = false;
            // Rebuilt on every submit so the success handler notifies exactly the gateways of this
            // payload.
            devIdList = new ArrayList<>();
            for (int i = 0; i < actionList.size(); i++) {
                // Collects unique non-empty ids in first-seen order; electric [G1], a scene with
                // devices [G1, G2] and a group on G2 give [G1, G2].
                if (actionList.get(i).getActionMenu() == 2 || actionList.get(i).getActionMenu() == 3) {
                    String devId = actionList.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(devId) && !devIdList.contains(devId)) {
                        devIdList.add(devId);
                    }
                } else if (actionList.get(i).getActionMenu() == 1) {
                    // 遍历这个场景的设备列表
                    List<SceneDeviceBean> deviceList = actionList.get(i).getSelectSceneBean().getSceneDeviceBeanList();
                    if (deviceList != null && deviceList.size() != 0) {
                        for (SceneDeviceBean sceneDeviceBean : deviceList) {
                            String devId = sceneDeviceBean.getDevId();
                            if (!TextUtils.isEmpty(devId) && !devIdList.contains(devId)) {
                                devIdList.add(devId);
                            }
                        }
                    }
                }
            }
            // 将获取的需要通信的网关设备id赋值给cmd命令
            JSONArray devArray = new JSONArray();
            for (String s : devIdList) {
                JSONObject dev = new JSONObject();
                dev.put("devid", s);
                devArray.put(dev);
            }

            // 检查这次涉及的网关是否都在线
            if (devIdList.size() != 0) {
                for (String devId : devIdList) {
                    NetWork gateway = MyApplication.getInstance().getGateway(devId);
                    if (gateway == null || !gateway.isConnected()) {
                        isGatewayOffline = true;
                        break;
                    }
                }
            }

            params.put("devices", devArray);
            // Logs the full request body before deciding whether to send it.
            LogUtils.i(params.toString());

            // With no gateway id at all, the user sees a missing-gateway toast and nothing is
            // sent.
            if (devIdList.size() == 0) {
                showToastShort(getString(R.string.missing_gateway));
                return;
            }
            // 有网关不在线显示提示框
            if (isGatewayOffline) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_add_it));
                commonDialog.setContent(getString(R.string.gateway_offline_please_check_before_adding));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // params is captured by the listener and serialized only at confirm time,
                        // but nothing modifies it after this point.
                        presenter.addVoicePanelElectricCmd(params.toString());
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(commonDialog)
                        .show();
                return;
            }
            // Reached only when at least one gateway id exists and all of them are connected.
            presenter.addVoicePanelElectricCmd(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addVoicePanelElectricCmdSuccess() {
        // Guards against a success callback arriving before submitCommand has ever built the list.
        if (devIdList == null) {
            return;
        }
        // 添加成功后通知云端更新语音屏的关联
        for (String devId : devIdList) {
            // One cloud update per collected gateway, each carrying the family id, the command's
            // three ids and electricBean's electricId; with [G1, G2] this makes two calls.
            SendCmdToCloudUtil.getInstance().updateVoiceWithScreenAss(devId, null, accountFamilyBean.getAppFamilyId(), commandBean.getLibraryId(), commandBean.getCommandId(), commandBean.getElectricLibraryId(), electricBean.getElectricId());
        }
        // 延迟两秒后关闭加载框
        Disposable disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        showSuccessToast(getString(R.string.add_success));
                        // 发送刷新事件到上个界面
                        VoicePanelCommandRefreshEvent event = new VoicePanelCommandRefreshEvent();
                        // Posted before finishing so the earlier screen can reload its command
                        // list once it returns to the foreground.
                        EventBus.getDefault().post(event);
                        // 关闭选择指令界面
                        ActivityUtils.finishActivity(VoicePanelSelectCommandActivity.class);
                        // 关闭本界面
                        VoicePanelCreateRelationActivity.this.finish();
                    }
                });
        // Registered so onDestroy can cancel the timer if the screen closes before two seconds
        // pass.
        this.disposables.add(disposable);
    }

    /**
     * The extra keys here must stay in step with initData. actionsBean may be null to start with
     * an empty list. The screen is started without a request code, so it returns no result to the
     * caller.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, VoicePanelCommandBean commandBean, VoicePanelActionsBean actionsBean) {
        Intent intent = new Intent(context, VoicePanelCreateRelationActivity.class);

        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("voice_panel_command_bean", commandBean);
        intent.putExtra("voice_panel_actions_bean", actionsBean);
        context.startActivity(intent);
    }
}

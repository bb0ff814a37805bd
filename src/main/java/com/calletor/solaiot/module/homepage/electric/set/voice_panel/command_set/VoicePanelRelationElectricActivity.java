/*
 * Lets the user review, edit and save the list of actions that one voice panel command triggers.
 * The family, room, panel and command beans arrive through the Intent, and the presenter loads the
 * existing actions into the shared actions list shown in a RecyclerView. Tapping a row opens a
 * picker dialog chosen by device type, and the picker writes its selection back into that row's
 * bean. Tapping a row's child view deletes the row after confirmation, and the add row opens
 * VoicePanelSelectCommandActivity, whose result onActivityResult appends. Saving builds a JSON
 * request from actions and collects the distinct gateway IDs into devices. It warns about missing
 * or offline gateways before submitting; on success it notifies each gateway and closes after two
 * seconds.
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
import com.calletor.solaiot.databinding.ActivityVoicePanelRelationElectricBinding;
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
import com.calletor.solaiot.widget.MultipleStatusView;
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
 * 语音面板关联电器页面
 */
public class VoicePanelRelationElectricActivity extends BaseMvpActivity<VoicePanelRelationElectricContract.View, VoicePanelRelationElectricContract.Presenter> implements VoicePanelRelationElectricContract.View {

    /**
     * View binding created in setLayoutView; every view lookup in this activity goes through it,
     * so nothing touching binding may run before setLayoutView has inflated it.
     */
    public ActivityVoicePanelRelationElectricBinding binding;
    /**
     * Current family, read from the Intent in initData; its app family ID is used both for loading
     * the command detail and in the saved request and gateway notification.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Current room, read from the Intent in initData; only its app room ID is used, as appRoomId
     * in the saved request.
     */
    public RoomBean roomBean;
    /**
     * The voice panel itself, read from the Intent in initData; its electric ID is sent with each
     * gateway notification after a successful save.
     */
    public ElectricBean electricBean;
    /**
     * Command being edited, read from the Intent in initData; it supplies the command text shown
     * on screen and the command, library and electric library IDs used in every request.
     */
    public VoicePanelCommandBean commandBean;
    /**
     * Working list of actions. actionMenu 1 is a scene, 2 a single device and 3 a group control.
     * It stays null until voicePanelCmdDetailSuccess assigns it, so delete, edit, add and save all
     * assume the detail has already loaded.
     */
    public List<VoicePanelActionsBean> actions;
    /**
     * Distinct gateway IDs gathered by submitCommand from the current actions.
     * addVoicePanelElectricCmdSuccess reads it to know which gateways to notify, and a null value
     * there means no submit has run yet.
     */
    public List<String> devices;
    /**
     * Adapter for the action rows, created in initView with no data; rows are filled through
     * setList with the actions list.
     */
    public VoicePanelRelationElectricListAdapter adapter;
    /**
     * Holds the two-second close timer from addVoicePanelElectricCmdSuccess so that onDestroy can
     * cancel it if the page goes away first.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * 打开页面
     *
     * @param mContext          上下文
     * @param accountFamilyBean 当前家庭
     * @param roomBean          当前房间
     * @param electricBean      当前语音面板
     * @param commandBean       语音面板命令
     */
    public static void openActivity(Context mContext, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean,
                                    VoicePanelCommandBean commandBean) {
        // The extra keys below must match the strings initData reads back with getParcelableExtra,
        // so both places have to change together.
        Intent intent = new Intent(mContext, VoicePanelRelationElectricActivity.class);

        // 账户家庭信息
        intent.putExtra("account_family_bean", accountFamilyBean);

        // 房间信息
        intent.putExtra("room_bean", roomBean);

        // 语音面板信息
        intent.putExtra("electric_bean", electricBean);

        // 语音面板命令
        intent.putExtra("voice_panel_command_bean", commandBean);

        // Started with plain startActivity from the caller's context, so no result is returned to
        // the caller; changes are reported through VoicePanelCommandRefreshEvent instead.
        mContext.startActivity(intent);
    }

    /**
     * 添加关联设备
     */
    private void bindAddDeviceClick()
    {
        // throttleFirst(1, SECONDS) passes the first tap and drops any repeat within the next
        // second, so a double tap opens the select page only once. The same throttle guards the
        // save button.
        RxView.clicks(binding.layoutAddRelationDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 跳转进入添加设备页
                        VoicePanelSelectCommandActivity.openActivity(VoicePanelRelationElectricActivity.this, false, accountFamilyBean, roomBean, electricBean, commandBean);
                    }
                });
    }

    /**
     * 删除关联项
     */
    private void bindItemChildClick()
    {
        // Child-click on a row asks for deletion; the position captured here is the row index at
        // tap time and is used later when the confirm button is pressed.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // 删除弹窗
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(VoicePanelRelationElectricActivity.this);
                // Removal happens only inside the confirm callback, so dismissing the dialog
                // leaves actions untouched.
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // 移除列表
                        actions.remove(position);
                        // The mutated actions list is passed back to the adapter and the whole
                        // list is redrawn, so the rows after the removed one move up. For example,
                        // removing index 1 of three rows leaves two rows, and the old index 2
                        // becomes index 1.
                        VoicePanelRelationElectricActivity.this.adapter.setList(actions);

                        // 刷新布局
                        VoicePanelRelationElectricActivity.this.adapter.notifyDataSetChanged();
                    }
                });
                // XPopup shows the custom dialog view; the dialog only collects confirmation and
                // does not touch actions itself.
                new XPopup.Builder(VoicePanelRelationElectricActivity.this)
                        .asCustom(deleteDialog)
                        .show();
            }
        });
    }

    /**
     * 列表内容
     */
    private void bindItemClick()
    {
        // Row taps branch on actionMenu: 2 goes to the per-type device dialog and 3 to the
        // group-control dialog. Scene rows (1) and any other value do nothing on tap.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 电器
                if (actions.get(position).getActionMenu() == 2)
                {
                    // 弹窗
                    dispatchDialogByType(position);
                    // Returning here keeps a device row from also reaching the group-control check
                    // below.
                    return;
                }

                // 组控
                if (actions.get(position).getActionMenu() == 3)
                {
                    // 弹窗
                    showGroupControlDialog(position);
                }
            }
        });
    }

    /**
     * 按钮保存
     */
    private void bindSaveClick()
    {
        // The toolbar subtitle acts as the save button, and its text is set to "save" in
        // initToolBar.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Empty or not-yet-loaded actions block saving with a toast, so
                        // submitCommand never runs with zero actions.
                        if (actions == null || actions.size() == 0)
                        {
                            // After this toast nothing is submitted and no dialog opens; the user
                            // has to add at least one device first.
                            showToastShort(getString(R.string.please_add_associated_devices));
                            return;
                        }

                        // 确认修改弹窗
                        CommonDialog deleteDialog = new CommonDialog(VoicePanelRelationElectricActivity.this);
                        // The confirm dialog is only a final "make changes?" prompt, and
                        // confirming it calls submitCommand, which may show a second dialog if a
                        // gateway is offline.
                        deleteDialog.setTitle(VoicePanelRelationElectricActivity.this.getString(R.string.are_you_sure_you_want_to_make_changes));
                        deleteDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // 确认修改
                                submitCommand();
                            }
                        });
                        new XPopup.Builder(VoicePanelRelationElectricActivity.this)
                                .asCustom(deleteDialog)
                                .show();
                    }
                });
    }

    /**
     * 组控弹窗
     *
     * @param position 位置
     */
    private void showGroupControlDialog(int position)
    {
        // 当前对象
        VoicePanelActionsBean actionsBean = actions.get(position);

        // 组控弹窗
        SelectGroupControlCommandDialog groupControlCommandDialog = new SelectGroupControlCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The dialog reports the chosen command through SelectCommandListener, and the returned
        // SelectElectricBean replaces the row's previous selection.
        groupControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // actionsBean is the same object stored at position, so set writes that reference
                // back into the slot; notifyItemChanged then redraws only that one row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);

                // 关闭弹窗
                groupControlCommandDialog.dismiss();
            }
        });
        // Unlike the other pickers on this page, this listener also dismisses the group-control
        // dialog itself right after the row is updated.
        new XPopup.Builder(this)
                .asCustom(groupControlCommandDialog)
                .show();
    }

    /**
     * 空调控板弹窗
     *
     * @param position 位置
     */
    private void showAirConditionRemoteDialog(int position, VoicePanelActionsBean actionsBean, int airConditionerType)
    {
        // 空调面板弹窗
        SelectAirConditionControlRemoteDialog airConditionControlRemoteDialog = new SelectAirConditionControlRemoteDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean(), airConditionerType);
        // Besides the current selection, this picker also gets airConditionerType, which
        // dispatchDialogByType sets to 1 for JTB300505 and 2 for JTB300507.
        airConditionControlRemoteDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The row's bean now holds the remote-panel selection, which submitCommand later
                // reads for devid, json and sub items.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // The dialog stays on screen after a selection because this listener does not dismiss it.
        new XPopup.Builder(this)
                .asCustom(airConditionControlRemoteDialog)
                .show();
    }

    /**
     * 空调单控面板弹窗
     *
     * @param position 位置
     */
    private void showAirConditionSingleDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 空调面板弹窗
        SelectAirConditionSingleControlCommandDialog airConditionSingleControlCommandDialog = new SelectAirConditionSingleControlCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Shared by the JTB300506 and JTB300508 types, which both route here from
        // dispatchDialogByType.
        airConditionSingleControlCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The updated selection is written back into the row so that saving picks it up.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // As with the other single-device pickers, closing is left to the dialog or the user.
        new XPopup.Builder(this)
                .asCustom(airConditionSingleControlCommandDialog)
                .show();
    }

    /**
     * 空调弹窗
     *
     * @param position 位置
     */
    private void showAirConditionerDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 空调弹窗
        SelectAirConditionerCommandDialog airConditionerCommandDialog = new SelectAirConditionerCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Serves the wifiAir and wifiAirComp types; the current selection is passed in so the
        // dialog opens on it.
        airConditionerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The row keeps the new bean, and only this row is redrawn below.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over the current page; the list is not reloaded.
        new XPopup.Builder(this)
                .asCustom(airConditionerCommandDialog)
                .show();
    }

    /**
     * 复合开关弹窗
     *
     * @param position 位置
     */
    private void showCompoundSwitchDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 复合开关弹窗
        SelectCompoundSwitchCommandDialog compoundSwitchCommandDialog = new SelectCompoundSwitchCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Serves the CompoundSwitch type; the dialog gets the row's current SelectElectricBean.
        compoundSwitchCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The new selection replaces the old one on the row bean.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Nothing else in the page changes until the user saves.
        new XPopup.Builder(this)
                .asCustom(compoundSwitchCommandDialog)
                .show();
    }

    /**
     * 电机窗帘弹窗
     *
     * @param position 位置
     */
    private void showCurtain2Dialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 窗帘2弹窗
        SelectCurtain2CommandDialog curtain2CommandDialog = new SelectCurtain2CommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Used for the lSCurtain type and opens SelectCurtain2CommandDialog.
        curtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(curtain2CommandDialog)
                .show();
    }

    /**
     * 窗帘弹窗
     *
     * @param position 位置
     */
    private void showCurtainDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 窗帘弹窗
        SelectCurtain2CommandDialog curtain2CommandDialog = new SelectCurtain2CommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Used for the curtain type, and it builds the same SelectCurtain2CommandDialog that
        // showCurtain2Dialog uses.
        curtain2CommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(curtain2CommandDialog)
                .show();
    }

    /**
     * 窗帘情景面板弹窗
     *
     * @param position 位置
     */
    private void showCurtainPanelDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 窗帘情景面板弹窗
        SelectCurtainPanelCommandDialog curtainPanelCommandDialog = new SelectCurtainPanelCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Used for the curtain2g type and opens SelectCurtainPanelCommandDialog.
        curtainPanelCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(curtainPanelCommandDialog)
                .show();
    }

    /**
     * 自定义学习弹窗
     *
     * @param position 位置
     */
    private void showCustomLearnDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 自定义学习弹窗
        SelectCustomLearnDialog customLearnDialog = new SelectCustomLearnDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Shared by all five wifi DIY types (wifiAirCompDIY, wifiDIYAir, wifiDIY, wifiDIYFan,
        // wifiDIYTV).
        customLearnDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(customLearnDialog)
                .show();
    }

    /**
     * 双色温光适配器弹窗
     *
     * @param position 位置
     */
    private void showDualToneLightDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 双色温光弹窗
        SelectDualToneLightAdapterCommandDialog toneLightAdapterCommandDialog = new SelectDualToneLightAdapterCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Used for the DualToneLightPro type.
        toneLightAdapterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(toneLightAdapterCommandDialog)
                .show();
    }

    /**
     * 双色温公共组弹窗
     *
     * @param position 位置
     */
    private void showDualToneLightProGroupDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 双色温光弹窗
        SelectDualToneLightProGroupCommandDialog toneLightProGroupCommandDialog = new SelectDualToneLightProGroupCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // Used for the DualToneLightProGroup type.
        toneLightProGroupCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(toneLightProGroupCommandDialog)
                .show();
    }

    /**
     * 通过不同电器类型进行分发弹窗
     *
     * @param position 位置
     */
    private void dispatchDialogByType(int position)
    {
        // 当前item对象
        VoicePanelActionsBean actionsBean = actions.get(position);

        // 分发弹窗
        switch (actionsBean.getSelectElectricBean().getElectricType())
        {
            // Matching is exact and case-sensitive on the electric type string. A type with no
            // case here, for example "wifiTv" instead of "wifiTV", falls through the switch and
            // the tap does nothing. A null type would throw, because a switch on a String
            // dereferences it.
            case "JTB300505":
            {
                // 空调控板弹窗
                showAirConditionRemoteDialog(position, actionsBean, 1);

                // Each case calls one show method and breaks, so only one dialog is ever opened
                // per tap.
                break;
            }
            // Same remote dialog as JTB300505, but with airConditionerType 2 instead of 1.
            case "JTB300507":
            {
                // 空调控板可调模式弹窗
                showAirConditionRemoteDialog(position, actionsBean, 2);

                // Ends the JTB300507 branch.
                break;
            }
            // JTB300506 and JTB300508 share one case, so both open the single-control dialog.
            case "JTB300506":
            // Second label of the shared single-control case.
            case "JTB300508":
            {
                // 空调单控面板
                showAirConditionSingleDialog(position, actionsBean);

                // Ends the single-control branch.
                break;
            }
            // Compound switch rows.
            case "CompoundSwitch":
            {
                // 复合开关
                showCompoundSwitchDialog(position, actionsBean);

                // Ends the compound switch branch.
                break;
            }
            // Plain curtain rows go to showCurtainDialog.
            case "curtain":
            {
                // 窗帘
                showCurtainDialog(position, actionsBean);

                // Ends the curtain branch.
                break;
            }
            // curtain2g rows go to the curtain panel dialog rather than the curtain dialog.
            case "curtain2g":
            {
                // 窗帘情景面板
                showCurtainPanelDialog(position, actionsBean);

                // Ends the curtain panel branch.
                break;
            }
            // Dual-tone light rows.
            case "DualToneLightPro":
            {
                // 双色温光
                showDualToneLightDialog(position, actionsBean);

                // Ends the dual-tone light branch.
                break;
            }
            // Dual-tone light group rows.
            case "DualToneLightProGroup":
            {
                // 双色温光公共组
                showDualToneLightProGroupDialog(position, actionsBean);

                // Ends the dual-tone group branch.
                break;
            }
            // All five DIY labels from here to wifiDIYTV share the custom learn dialog.
            case "wifiAirCompDIY":
            // Shares the custom learn dialog.
            case "wifiDIYAir":
            // Shares the custom learn dialog.
            case "wifiDIY":
            // Shares the custom learn dialog.
            case "wifiDIYFan":
            // Last of the five DIY labels.
            case "wifiDIYTV":
            {
                // 自定义学习
                showCustomLearnDialog(position, actionsBean);

                // Ends the custom learn branch.
                break;
            }
            // wifiAir and wifiAirComp share the air conditioner dialog.
            case "wifiAir":
            // Second label of the air conditioner case.
            case "wifiAirComp":
            {
                // 空调
                showAirConditionerDialog(position, actionsBean);

                // Ends the air conditioner branch.
                break;
            }
            // lSCurtain rows go to the curtain 2 dialog.
            case "lSCurtain":
            {
                // 电机窗帘
                showCurtain2Dialog(position, actionsBean);

                // Ends the lSCurtain branch.
                break;
            }
            // The four multilamp variants share one dialog.
            case "multilamp":
            // Shares the multi-lamp dialog.
            case "multilamp2":
            // Shares the multi-lamp dialog.
            case "multilamp3":
            // Last multilamp label.
            case "multilamp4":
            {
                // 多灯
                showMultiLampDialog(position, actionsBean);

                // Ends the multi-lamp branch.
                break;
            }
            // Roller shutter rows.
            case "rollershutter":
            {
                // 卷帘
                showRollerShutterDialog(position, actionsBean);

                // Ends the roller shutter branch.
                break;
            }
            // Smart breaker rows.
            case "SmartBreaker":
            {
                // 智能断路器
                showSmartBreakerDialog(position, actionsBean);

                // Ends the breaker branch.
                break;
            }
            // Switch socket rows.
            case "switchSocket":
            {
                // 开关插座
                showSwitchSocketDialog(position, actionsBean);

                // Ends the switch socket branch.
                break;
            }
            // TTLock rows.
            case "TTLock":
            {
                // TT锁
                showTTLockDialog(position, actionsBean);

                // Ends the lock branch.
                break;
            }
            // wifiTV rows.
            case "wifiTV":
            {
                // 电视机
                showTelevisionDialog(position, actionsBean);

                // Ends the television branch.
                break;
            }
            // wifiFan rows.
            case "wifiFan":
            {
                // 电风扇
                showElectricFanDialog(position, actionsBean);

                // Ends the fan branch.
                break;
            }
            // zigBeeGateway rows, where the gateway itself is the target device.
            case "zigBeeGateway":
            {
                // 网关
                showGatewayDialog(position, actionsBean);

                // Ends the gateway branch.
                break;
            }
            // FingerBotPlus rows.
            case "FingerBotPlus":
            {
                // FingerBotPlus
                showFingerBotDialog(position, actionsBean);

                // Last case; there is no default, so unknown types are silently ignored.
                break;
            }
        }
    }

    /**
     * FingerBotPlus弹窗
     *
     * @param position 位置
     */
    private void showFingerBotDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // FingerBotPlus
        SelectFingerBotCommandDialog commandDialog = new SelectFingerBotCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The FingerBot picker writes its result back the same way as the other device pickers.
        commandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(commandDialog)
                .show();
    }

    /**
     * 网关弹窗
     *
     * @param position 位置
     */
    private void showGatewayDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 网关弹窗
        SelectGatewayCommandDialog gatewayCommandDialog = new SelectGatewayCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The gateway picker writes its result into the row bean.
        gatewayCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(gatewayCommandDialog)
                .show();
    }

    /**
     * 电风扇弹窗
     *
     * @param position 位置
     */
    private void showElectricFanDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 电风扇弹窗
        SelectElectricFanCommandDialog electricFanCommandDialog = new SelectElectricFanCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The electric fan picker writes its result into the row bean.
        electricFanCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(electricFanCommandDialog)
                .show();
    }

    /**
     * 多灯弹窗
     *
     * @param position 位置
     */
    private void showMultiLampDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 多灯弹窗
        SelectMultiLampCommandDialog multiLampCommandDialog = new SelectMultiLampCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The multi-lamp picker writes its result into the row bean.
        multiLampCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(multiLampCommandDialog)
                .show();
    }

    /**
     * 卷帘弹窗
     *
     * @param position 位置
     */
    private void showRollerShutterDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 卷帘弹窗
        SelectRollerShutterCommandDialog rollerShutterCommandDialog = new SelectRollerShutterCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The roller shutter picker writes its result into the row bean.
        rollerShutterCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(rollerShutterCommandDialog)
                .show();
    }

    /**
     * 智能断路器弹窗
     *
     * @param position 位置
     */
    private void showSmartBreakerDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 智能断路器弹窗
        SelectSmartBreakerCommandDialog smartBreakerCommandDialog = new SelectSmartBreakerCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The smart breaker picker writes its result into the row bean.
        smartBreakerCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(smartBreakerCommandDialog)
                .show();
    }

    /**
     * 开关插座弹窗
     *
     * @param position 位置
     */
    private void showSwitchSocketDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 开关插座弹窗
        SelectSwitchSocketCommandDialog switchSocketCommandDialog = new SelectSwitchSocketCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The switch socket picker writes its result into the row bean.
        switchSocketCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(switchSocketCommandDialog)
                .show();
    }

    /**
     * TT锁弹窗
     *
     * @param position 位置
     */
    private void showTTLockDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // TT锁弹窗
        SelectTTLockCommandDialog ttLockCommandDialog = new SelectTTLockCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The lock picker writes its result into the row bean.
        ttLockCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(ttLockCommandDialog)
                .show();
    }

    /**
     * 电视机弹窗
     *
     * @param position 位置
     */
    private void showTelevisionDialog(int position, VoicePanelActionsBean actionsBean)
    {
        // 电视机弹窗
        SelectTelevisionCommandDialog televisionCommandDialog = new SelectTelevisionCommandDialog(VoicePanelRelationElectricActivity.this, actionsBean.getSelectElectricBean());
        // The television picker writes its result into the row bean.
        televisionCommandDialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // 更新bean
                actionsBean.setSelectElectricBean(selectElectricBean);
                // The chosen command is stored on the row.
                actions.set(position, actionsBean);

                // 更新列表
                adapter.notifyItemChanged(position);
            }
        });
        // Shown over this activity.
        new XPopup.Builder(this)
                .asCustom(televisionCommandDialog)
                .show();
    }

    /**
     * 确认修改后提交
     */
    private void submitCommand()
    {
        // Any JSONException from the puts below ends the whole save: the stack trace is printed,
        // nothing is submitted and the user sees no message.
        try {
            // Top-level request: command, library and location IDs, then electricCmd (one object
            // per action) and devices (the distinct gateway IDs).
            JSONObject jsonObject = new JSONObject();

            // JSON参数
            jsonObject.put("commandId", commandBean.getCommandId());
            // Taken from the command bean passed in through the Intent, together with commandId
            // and libraryId.
            jsonObject.put("electricLibraryId", commandBean.getElectricLibraryId());
            // Family and floor come from the account family bean, and the room comes from
            // roomBean.
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            // Floor ID of the current family.
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            // Room ID of the current room.
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            // Library ID of the command.
            jsonObject.put("libraryId", commandBean.getLibraryId());

            // 数组对象
            JSONArray cmdArray = new JSONArray();

            // 遍历列表，进行组装
            for (VoicePanelActionsBean action : this.actions)
            {
                // 参数对象
                JSONObject cmdObject = new JSONObject();

                // 电器
                if (action.getActionMenu() == 2)
                {
                    // Local variable that shadows the electricBean field (the voice panel); in
                    // this branch it is the row's selected target device.
                    SelectElectricBean electricBean = action.getSelectElectricBean();

                    // 参数
                    cmdObject.put("cmdMenu", 2);
                    // Identity and state fields copied from the selected device; any null getter
                    // values are put as-is.
                    cmdObject.put("electricId", electricBean.getElectricId());
                    // App-side electric ID of the selected device.
                    cmdObject.put("appElectricId", electricBean.getAppElectricId());
                    // Display name of the selected device.
                    cmdObject.put("electricName", electricBean.getElectricName());
                    // Device type string, the same one dispatchDialogByType switches on.
                    cmdObject.put("electricType", electricBean.getElectricType());
                    // interfaceSwitch of the selected device.
                    cmdObject.put("interfaceSwitch", electricBean.getInterfaceSwitch());
                    // parentElectricId of the selected device.
                    cmdObject.put("parentElectricId", electricBean.getParentElectricId());
                    // A device without a gateway ID gets one assigned here, and setDevId writes it
                    // into the row bean. So the change persists in actions, and the devices loop
                    // below sees it.
                    if (TextUtils.isEmpty(electricBean.getDevId()))
                    {
                        // 管理对象
                        HashMap<String, NetWork> netWorkHashMap = MyApplication.getInstance().getNetWorkHashMap();

                        // 临时网关ID
                        String gatewayId = "";

                        // 标识
                        boolean isTempConnected = false;

                        // 第一个在线的网关
                        for (Map.Entry<String, NetWork> entry : netWorkHashMap.entrySet())
                        {
                            // HashMap iteration order is unspecified, so which connected gateway
                            // counts as "first" is not fixed. The first one found wins, and the
                            // loop breaks.
                            NetWork work = entry.getValue();
                            // Only a gateway whose NetWork reports connected is taken in this
                            // first pass.
                            if (work.isConnected())
                            {
                                // The map key is used as the gateway ID.
                                gatewayId = entry.getKey();
                                // The flag lets the fallback pass below be skipped.
                                isTempConnected = true;
                                // Stops at the first connected gateway.
                                break;
                            }
                        }

                        // If no gateway is connected, the first key in iteration order is used
                        // anyway. With an empty map gatewayId stays "", which the devices loop
                        // later filters out with TextUtils.isEmpty; with no other gateway among
                        // the actions, that leads to the missing-gateway toast.
                        if (!isTempConnected)
                        {
                            // 所有网关离线，任意获取一个网关ID
                            for (Map.Entry<String, NetWork> entry : netWorkHashMap.entrySet())
                            {
                                // Takes whatever key comes first, without regard to its state.
                                gatewayId = entry.getKey();
                                // Only one key is needed.
                                break;
                            }
                        }

                        // Stored on the bean even when it is "".
                        electricBean.setDevId(gatewayId);
                    }
                    // Written after the fallback above, so this is either the row's original ID or
                    // the assigned one.
                    cmdObject.put("devid", electricBean.getDevId());
                    // The json field is only added when non-empty, so null and "" both leave the
                    // key out of cmdObject.
                    if (!TextUtils.isEmpty(electricBean.getJson()))
                    {
                        // Raw device command string chosen in the picker.
                        cmdObject.put("json", electricBean.getJson());
                    }

                    // 存在子项时，组装子项
                    if (electricBean.getSelectElectricSubBeanList() != null && electricBean.getSelectElectricSubBeanList().size() != 0)
                    {
                        // 子项
                        JSONArray cmdSubArray = new JSONArray();

                        // 子项数据
                        List<SelectElectricSubBean> selectElectricSubBeans = electricBean.getSelectElectricSubBeanList();

                        // 参数
                        for (int i = 0; i < selectElectricSubBeans.size(); i++)
                        {
                            // One object per sub item: port, interfaceSwitch, subElectricName and
                            // bindOperate. Sub items are sent only when the list is non-null and
                            // non-empty, so an empty list leaves cmdSub out entirely.
                            JSONObject selectElectricSubBeanObject = new JSONObject();
                            // Port of the sub item.
                            selectElectricSubBeanObject.put("port", selectElectricSubBeans.get(i).getPort());
                            // interfaceSwitch of the sub item.
                            selectElectricSubBeanObject.put("interfaceSwitch", selectElectricSubBeans.get(i).getInterfaceSwitch());
                            // Name of the sub item.
                            selectElectricSubBeanObject.put("subElectricName", selectElectricSubBeans.get(i).getSubElectricName());
                            // bindOperate of the sub item.
                            selectElectricSubBeanObject.put("bindOperate", selectElectricSubBeans.get(i).getBindOperate());

                            // 添加
                            cmdSubArray.put(selectElectricSubBeanObject);
                        }

                        // 刷入
                        cmdObject.put("cmdSub", cmdSubArray);
                    }
                }
                // 情景
                else if (action.getActionMenu() == 1)
                {
                    // Scene entries carry cmdMenu 1 with the scene's ID and name.
                    cmdObject.put("cmdMenu", 1);

                    // Scene ID of the selected scene.
                    cmdObject.put("sightId", action.getSelectSceneBean().getSightId());
                    // Scene name of the selected scene.
                    cmdObject.put("sightName", action.getSelectSceneBean().getSightName());

                    // 情景数据
                    List<SceneDeviceBean> sceneDeviceBeans = action.getSelectSceneBean().getSceneDeviceBeanList();
                    // Scene gateways are listed only when the scene has devices; otherwise
                    // sightDevice is omitted.
                    if (sceneDeviceBeans != null && sceneDeviceBeans.size() != 0)
                    {
                        // 设备数组
                        JSONArray sightDevices = new JSONArray();

                        // 迭代获取
                        for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeans)
                        {
                            // 网关id
                            String gatewayId = sceneDeviceBean.getDevId();

                            // 单个对象
                            JSONObject sceneObject = new JSONObject();
                            // Each entry holds only the devid, even when it is empty; unlike the
                            // devices list, this per-scene list is not deduplicated.
                            sceneObject.put("devid", gatewayId);
                            // Appends this scene device's gateway entry.
                            sightDevices.put(sceneObject);
                        }

                        // JSON字符串
                        cmdObject.put("sightDevice", sightDevices.toString());
                    }
                }
                // 组控
                else if (action.getActionMenu() == 3)
                {
                    // Group-control entries send cmdMenu 3 and the group fields from the selected
                    // bean, without the gateway fallback used for devices.
                    cmdObject.put("cmdMenu", 3);
                    // Gateway ID of the group.
                    cmdObject.put("devid", action.getSelectElectricBean().getDevId());
                    // Name of the group controller.
                    cmdObject.put("groupControllerName", action.getSelectElectricBean().getGroupControllerName());
                    // Group ID.
                    cmdObject.put("groupId", action.getSelectElectricBean().getGroupId());
                    // Host group ID.
                    cmdObject.put("hostGroupId", action.getSelectElectricBean().getHostGroupId());
                    // interfaceSwitch of the group.
                    cmdObject.put("interfaceSwitch", action.getSelectElectricBean().getInterfaceSwitch());
                }

                // 添加到数组
                cmdArray.put(cmdObject);
            }

            // 添加到请求参数
            jsonObject.put("electricCmd", cmdArray);

            // 赋值网关ID
            this.devices = new ArrayList<>();
            // Rebuilds devices from scratch on every save, in first-seen order. For example, a
            // device on "A", a group on "A" and a scene with gateways "B", "A" and "" give devices
            // = ["A", "B"].
            for (int i = 0; i < actions.size(); i++)
            {
                // 电器、组控
                if (actions.get(i).getActionMenu() == 2 || actions.get(i).getActionMenu() == 3)
                {
                    // For device rows this already includes any gateway assigned by the fallback
                    // above.
                    String devId = actions.get(i).getSelectElectricBean().getDevId();

                    // 无网关ID或已存在，过滤
                    if (TextUtils.isEmpty(devId) || this.devices.contains(devId))
                    {
                        // Skips empty IDs and IDs already in the list.
                        continue;
                    }

                    // 添加到集合
                    this.devices.add(devId);
                }
                // 情景
                else if (actions.get(i).getActionMenu() == 1)
                {
                    // 情景设备列表
                    List<SceneDeviceBean> sceneDeviceBeans = actions.get(i).getSelectSceneBean().getSceneDeviceBeanList();

                    // Scenes with no device list add no gateways.
                    if (sceneDeviceBeans == null || sceneDeviceBeans.size() == 0)
                    {
                        // Moves on to the next action.
                        continue;
                    }

                    // Each scene device may name a different gateway, so each one is checked.
                    for (SceneDeviceBean sceneDeviceBean : sceneDeviceBeans)
                    {
                        // 网关id
                        String devId = sceneDeviceBean.getDevId();

                        // 无网关ID或已存在，过滤
                        if (TextUtils.isEmpty(devId) || this.devices.contains(devId))
                        {
                            // Skips empty IDs and IDs already in the list.
                            continue;
                        }

                        // 添加到集合
                        this.devices.add(devId);
                    }
                }
            }

            // 网关ID列表
            JSONArray devicesArray = new JSONArray();
            // Each distinct gateway becomes a {"devid": id} object in the request's devices array.
            for (String devId : this.devices)
            {
                // 单个对象
                JSONObject deviceObject = new JSONObject();
                // Gateway ID of this entry.
                deviceObject.put("devid", devId);
                // Appends the gateway entry.
                devicesArray.put(deviceObject);
            }

            // 赋值到请求参数中
            jsonObject.put("devices", devicesArray);

            // 打印请求参数
            LogUtils.i(jsonObject.toString());

            // 无关联网关
            if (devices.size() == 0)
            {
                // 提示缺少网关
                showToastShort(getString(R.string.missing_gateway));

                // With no gateway at all, the request is logged but never submitted.
                return;
            }

            // 判断网关是否离线
            boolean isOffline = false;
            // A single missing or disconnected gateway marks the whole save as offline. The loop
            // stops at the first one found.
            for (String gatewayId : devices)
            {
                // 网关
                NetWork netWork = MyApplication.getInstance().getGateway(gatewayId);

                // 网关为空，离线
                if (netWork == null)
                {
                    // A gateway ID the application does not know is treated as offline.
                    isOffline = true;
                    // Stops checking further gateways.
                    break;
                }

                // 网关离线，离线
                if (!netWork.isConnected())
                {
                    // A known but disconnected gateway is also offline.
                    isOffline = true;
                    // Stops checking further gateways.
                    break;
                }
            }

            // 网关离线
            if (isOffline)
            {
                // 网关离线，弹窗提醒
                CommonDialog gatewayOfflineDialog = new CommonDialog(VoicePanelRelationElectricActivity.this);
                // The offline prompt does not cancel the save: confirming it sends the same
                // request, and only cancelling stops it.
                gatewayOfflineDialog.setTitle(getString(R.string.are_you_sure_you_want_to_add_it));
                // Body text asking the user to check the gateway.
                gatewayOfflineDialog.setContent(getString(R.string.gateway_offline_please_check_before_adding));
                // The confirm callback reuses jsonObject as already built, so nothing is
                // recomputed after the prompt.
                gatewayOfflineDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // 编辑语音面板命令请求
                        presenter.addVoicePanelElectricCmd(jsonObject.toString());
                    }
                });
                // Shown over this activity.
                new XPopup.Builder(VoicePanelRelationElectricActivity.this)
                        .asCustom(gatewayOfflineDialog)
                        .show();

                // Without this return the request would be sent immediately as well as after
                // confirmation.
                return;
            }

            // 提交
            presenter.addVoicePanelElectricCmd(jsonObject.toString());
        } catch (JSONException e) {
            // Only the stack trace is printed here.
            e.printStackTrace();
        }
    }

    /**
     * The activity serves as its own contract view.
     */
    @Override
    public VoicePanelRelationElectricContract.View createView() {
        // Returns this activity.
        return this;
    }

    /**
     * Restores the four beans from the Intent using the same keys as openActivity. Each is null if
     * the caller omitted it, and initView, loadData and submitCommand dereference commandBean and
     * accountFamilyBean.
     */
    @Override
    public void initData() {
        // Intent that started this page.
        Intent intent = getIntent();

        // 账户家庭信息
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");

        // 房间信息
        roomBean = intent.getParcelableExtra("room_bean");

        // 电器信息
        electricBean = intent.getParcelableExtra("electric_bean");

        // 语音面板命令
        commandBean = intent.getParcelableExtra("voice_panel_command_bean");
    }

    /**
     * Wires all user interactions. The retry button repeats the same detail request as loadData,
     * and multipleStatusView must already have been attached in initStatusView.
     */
    @Override
    public void initListener() {
        // 重试按钮点击
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            // Runs when the status view's retry button is tapped.
            @Override
            public void onClick(View v) {
                // 关联列表
                presenter.voicePanelCmdDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(commandBean.getElectricLibraryId()), String.valueOf(commandBean.getCommandId()));
            }
        });
        
        // 添加设备
        bindAddDeviceClick();
        
        // 删除item
        bindItemChildClick();
        
        // item事件
        bindItemClick();
        
        // 保存
        bindSaveClick();
    }

    /**
     * Status bar colour matches the toolbar background set in initToolBar, with dark icons.
     */
    @Override
    public void initStatusBar() {
        // Configures the status bar through ImmersionBar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Wraps layoutContent so the status view can show loading, error and retry states over the
     * list area.
     */
    @Override
    public void initStatusView() {
        // 状态布局
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * The navigation icon closes the page without saving, and the subtitle becomes the save button
     * that bindSaveClick listens on.
     */
    @Override
    public void initToolBar() {
        // 关闭页面
        binding.title.toolbar.setNavigationOnClickListener(v -> VoicePanelRelationElectricActivity.this.finish());

        // 标题栏颜色
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(VoicePanelRelationElectricActivity.this, R.color.color_f3f5f7));
        // Page title text.
        binding.title.toolbarTitle.setText(getString(R.string.relation_device));
        // Text of the save button.
        binding.title.toolbarSubtitle.setText(getText(R.string.common_save));
        // Colour of the save button text.
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(VoicePanelRelationElectricActivity.this, R.color.color_0B84FF));
    }

    /**
     * Creates the disposable container and the adapter, which starts with no data. Rows appear
     * only after voicePanelCmdDetailSuccess calls setList.
     */
    @Override
    public void initView() {
        // 取消订阅壳
        compositeDisposable = new CompositeDisposable();

        // 设置命令名称
        binding.tvCommandName.setText(commandBean.getCommand());

        // 关联列表适配器
        adapter = new VoicePanelRelationElectricListAdapter(R.layout.adapter_voice_panel_relation_electric_list, null);
        // Vertical list layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Attaches the layout manager to the RecyclerView.
        binding.recyclerViewVoicePanelRelationElectricList.setLayoutManager(linearLayoutManager);
        // Attaches the adapter to the RecyclerView.
        binding.recyclerViewVoicePanelRelationElectricList.setAdapter(adapter);
    }

    /**
     * Asks the presenter for the command's existing actions, passing the family, electric library
     * and command IDs as strings.
     */
    @Override
    public void loadData() {
        // 关联列表
        presenter.voicePanelCmdDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(commandBean.getElectricLibraryId()), String.valueOf(commandBean.getCommandId()));
    }

    /**
     * Handles the add-device result from VoicePanelSelectCommandActivity, keyed by that class's
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result to the superclass first.
        super.onActivityResult(requestCode, resultCode, data);

        // 请求码
        if (requestCode == VoicePanelSelectCommandActivity.SELECT_VOICE_PANEL_RELATION_ELECTRIC_REQUEST) {
            // 成功添加
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 获取解析参数
                VoicePanelActionsBean voicePanelActionsBean = data.getParcelableExtra("voice_panel_actions_bean");

                // 添加到集合中
                actions.add(voicePanelActionsBean);
                // The new action is appended at the end, and the list scrolls to the last index.
                // For example, after adding to two rows there are three rows, and it scrolls to
                // position 2. Any other result code, or a null Intent, leaves the list unchanged.
                adapter.setList(actions);

                // 增加后滚动到底部位置
                binding.recyclerViewVoicePanelRelationElectricList.scrollToPosition(adapter.getData().size() - 1);
            }
        }
    }

    /**
     * Clearing the container cancels a pending close timer, so no toast, event or finish runs
     * after the page is destroyed.
     */
    @Override
    public void onDestroy() {
        // Superclass teardown.
        super.onDestroy();

        // 取消订阅
        if (compositeDisposable != null) {
            // clear disposes the held subscriptions but keeps the container usable.
            compositeDisposable.clear();
        }
    }

    /**
     * Inflates the binding and returns its root as the content view; this must happen before any
     * other init method that touches binding.
     */
    @Override
    public View setLayoutView() {
        // Inflates the layout and stores the binding.
        binding = ActivityVoicePanelRelationElectricBinding.inflate(getLayoutInflater());
        // Root view used as the content view.
        return binding.getRoot();
    }

    /**
     * The loaded list becomes actions, the shared list that delete, edit, add and save all read
     * and modify.
     */
    @Override
    public void voicePanelCmdDetailSuccess(List<VoicePanelActionsBean> results) {
        // From here on actions is non-null, so the add, delete and save paths work on this list.
        this.actions = results;
        // Shows the loaded rows.
        adapter.setList(results);
    }

    /**
     * Runs after a successful save. It sends each gateway in devices an update carrying the
     * family, library, command, electric library and panel IDs, then closes after a two-second
     * delay.
     */
    @Override
    public void addVoicePanelElectricCmdSuccess() {
        // 网关集合为空，不发送刷新指令
        if (devices == null)
        {
            // Returns without notifying or closing when no save has collected gateways.
            return;
        }

        // 发送指令
        for (String gatewayId : this.devices)
        {
            // 命令参数
            SendCmdToCloudUtil.getInstance().updateVoiceWithScreenAss(gatewayId, null, accountFamilyBean.getAppFamilyId(), commandBean.getLibraryId(),
                                                                      commandBean.getCommandId(), commandBean.getElectricLibraryId(), electricBean.getElectricId());
        }

        // 延迟后关闭页面
        Disposable delayDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // The timer fires on the main thread because of observeOn, which the UI calls
                    // below require.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 取消提交进度条
                        hideLoading();

                        // 提交成功
                        showSuccessToast(getString(R.string.modify_success));

                        // 发出刷新指令列表请求
                        VoicePanelCommandRefreshEvent event = new VoicePanelCommandRefreshEvent();
                        // The refresh event lets other screens reload the command list.
                        EventBus.getDefault().post(event);

                        // 返回两步
                        ActivityUtils.finishActivity(VoicePanelSelectCommandActivity.class);
                        // Finishes the select-command page and then this one, so the user lands
                        // two screens back.
                        VoicePanelRelationElectricActivity.this.finish();
                    }
                });
        // Stored so that onDestroy can cancel the timer.
        compositeDisposable.add(delayDisposable);
    }

    /**
     * Supplies the presenter used for loading the detail and submitting the actions.
     */
    @Override
    public VoicePanelRelationElectricContract.Presenter createPresenter() {
        // A new presenter instance for this activity.
        return new VoicePanelRelationElectricPresenter();
    }

}

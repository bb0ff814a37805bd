/*
 * Edits an existing linkage rule: it reads the rule's time window, trigger command and action list
 * from the intent, lets the user change each one through picker screens, dialogs and a popup, and
 * submits the result as JSON through the presenter. Picker results come back through
 * onActivityResult, keyed by request code. The shared actions list backs the adapter and is read
 * again by updateTitle and submitLinkage. submitLinkage also rebuilds devIds, and
 * onLinkedIdSelected reads devIds to send the linked id to each gateway, waits two seconds,
 * reports success and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import android.app.Activity;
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
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityModifyLinkageBinding;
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

import unnamed.BaseView;
import unnamed.DeviceController;
import unnamed.ElectricIconUtils;
import unnamed.GatewayDevice;
import unnamed.LinkageRefreshEvent;
import unnamed.ModifyLinkageView;
import unnamed.OnSelectCommandListener;
import unnamed.bs0;
import unnamed.ht0;
import unnamed.ps0;
import unnamed.qm0;
import unnamed.rs0;
import unnamed.sh0;
import unnamed.sl0;
import unnamed.ss0;
import unnamed.z21;
import unnamed.z91;

/**
 * Implements ModifyLinkageView so the presenter returned by createPresenter can call back into
 * this screen; getLinkageView and getModifyLinkageView both return this same instance.
 */
public class ModifyLinkageActivity extends BaseMvpActivity<ModifyLinkageContract.Presenter> implements ModifyLinkageView {

    /**
     * Set in createContentView. Every view access, including the ones refreshCmdState makes from
     * parseIntentData, needs it to be set first.
     */
    public ActivityModifyLinkageBinding binding;
    /**
     * Supplies appFamilyId to the submitted JSON and is passed on to the scene and command
     * pickers.
     */
    public AccountFamilyBean familyBean;
    /**
     * Supplies appFloorId and appRoomId to the submitted JSON and is passed on to the pickers.
     */
    public RoomBean roomBean;
    /**
     * The electric whose linkage is being edited. Its name is appended to cmdDesc, its type
     * decides whether a condition screen opens, and its devid is the gateway used for push and
     * scene actions.
     */
    public ElectricBean electricBean;
    /**
     * The rule being edited. It provides linkedId, validTime, the trigger cmd and the initial
     * actions list, and initView reads it without a null check.
     */
    public LinkageBean linkageBean;
    /**
     * Null until initView creates it. The timer subscription from onLinkedIdSelected is handed to
     * its b method, and onDestroy calls d on it.
     */
    public rs0 disposables;
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    //执行命令
    public String cmd;
    //执行命令描述
    public String cmdDesc;
    //执行动作集合
    public List<LinkageActionBean> actions;
    //执行命令类型适配器
    public LinkageExecuteActionAdapter actionAdapter;
    //网关id集合
    public List<String> devIds;


    /**
     * The four beans are stored under the same keys that parseIntentData reads back, so a renamed
     * key on either side leaves the matching field null.
     */
    public static void start(Context context,  AccountFamilyBean familyBean,
                             RoomBean roomBean, ElectricBean electricBean,
                             LinkageBean linkageBean) {
        Intent intent = new Intent(context, ModifyLinkageActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("linkage_bean", linkageBean);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBar() {
        sh0 config = sh0.o0(this);
        config.j(true);
        config.g0(R.color.white);
        config.i0(true);
        config.E();
    }

    @Override
    public void setupToolbar() {
        binding.includeToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.includeToolbar.tvTitle.setText(getString(R.string.modify_linkage));
        // The right-hand toolbar text is the save control; bindSaveClick attaches the save handler
        // to this same view.
        binding.includeToolbar.tvRight.setText(getString(R.string.save));
        binding.includeToolbar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_282828));
    }

    @Override
    public View createContentView() {
        // The binding must be created here, before parseIntentData, because refreshCmdState
        // already writes to binding.ivConditionArrow.
        binding = ActivityModifyLinkageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void parseIntentData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        linkageBean = intent.getParcelableExtra("linkage_bean");
        // Fields stay unset when no rule is passed, and initView then fails when it reads
        // linkageBean.
        if (linkageBean != null) {
            String validTime = linkageBean.getValidTime();
            // validTime is split on "-", so "08:00-18:00" gives startTime "08:00" and endTime
            // "18:00". A value with no "-" throws at index 1, and a value with extra "-"
            // characters keeps only the first two pieces.
            startTime = validTime.split("-")[0];
            endTime = validTime.split("-")[1];
            // actions is the bean's own list object. Later additions and removals change that
            // list, and the adapter is built over it.
            actions = linkageBean.getLinkageCmdBean().getLinkageActionBeanList();
            // Sets cmd and cmdDesc from the rule's trigger before initView shows them in the
            // condition status text.
            refreshCmdState();
        }
    }

    @Override
    public void initView() {
        // Created before any listener or timer can add a subscription to it.
        disposables = new rs0();
        //初始化标题
        binding.etLinkName.setText(linkageBean.getLinkName());
        //设置生效周期
        binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
        //设置电器图标
       binding.ivElectricIcon.setImageResource(ElectricIconUtils.getIconRes(electricBean.getElectricType()));
        //设置电器名称
        binding.tvElectricName.setText(electricBean.getElectricName());
        //设置执行命令
        binding.tvConditionStatus.setText(String.format("状态：%s", cmdDesc));
        //设置执行命令类型适配器
        actionAdapter = new LinkageExecuteActionAdapter(R.layout.item_linkage_execute_type, actions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(actionAdapter);
    }


    /**
     * Every listener set here except the toolbar one attaches to views or to actionAdapter, so
     * initView must already have created the adapter.
     */
    @Override
    public void initListeners() {
        //保存
        bindSaveClick();
        //生效周期
        bindPeriodClick();
        //选择联动条件
        bindConditionClick();
        //添加执行命令类型
        bindExecuteTypeClick();
        //item删除监听
        setDeleteItemListener();
        //item点击监听
        setActionItemClickListener();
    }

    @Override
    public BaseView getLinkageView() {
        // The result of getModifyLinkageView is discarded; this instance is returned directly.
        getModifyLinkageView();
        return this;
    }

    @Override
    public void onLinkedIdSelected(int linkedId) {
        try {
            // devIds is filled only by submitLinkage, so this returns without sending anything if
            // no submit has built it.
            if (devIds == null) return;
            // 向每个网关下发联动id
            for (String devId : devIds) {
                // One payload per gateway, for example {"devid":"A","linkedId":7} for gateway "A"
                // and linked id 7.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("devid", devId);
                jsonObject.put("linkedId", linkedId);
                // Each send passes the gateway id, null, the payload string and this electric's
                // id, once per gateway in devIds order.
                DeviceController.getInstance().sendLinkage(devId, null, jsonObject.toString(),
                        electricBean.getElectricId());
            }
            // After a fixed two-second delay, the handler runs through the ps0.a scheduler. It
            // hides the loading state, shows the success text, hands a LinkageRefreshEvent with
            // refresh set to true to z91.c().k, and closes the screen.
            ss0 disposable = bs0
                    .timer(2, TimeUnit.SECONDS)
                    .subscribeOn(z21.b())
                    .observeOn(ps0.a())
                    .subscribe(new ht0<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            hideLoading();
                            showSuccessMessage("修改成功");
                            //发送刷新通知
                            LinkageRefreshEvent refreshEvent = new LinkageRefreshEvent();
                            refreshEvent.setRefresh(true);
                            z91.c().k(refreshEvent);
                            finish();
                        }
                    });
            // The timer subscription is kept in disposables, which onDestroy passes to d.
            disposables.b(disposable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ModifyLinkageContract.Presenter createPresenter() {
        return new ModifyLinkagePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1011 is answered with result code 1012 rather than RESULT_OK. Requests 1012,
        // 1013 and 1014 need RESULT_OK. Any other combination, or a null data intent, changes
        // nothing.
        if (requestCode == 1011 && resultCode == 1012) {
            //执行时间项
            if (data != null) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                //设置实现周期
                binding.tvEffectivePeriod.setText(String.format("%s-%s", startTime, endTime));
            }
        } else if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            //联动条件页面回调
            if (data != null) {
                LinkageConditionBean selectedCondition = data.getParcelableExtra("linkage_condition_bean");
                cmd = selectedCondition.getCmd();
                // The condition's description gets the electric's name appended, so a description
                // "打开" with the name "Lamp" yields "打开Lamp", which updateTitle then uses.
                cmdDesc = selectedCondition.getCmdDesc() + electricBean.getElectricName();
                // updateTitle must run after cmdDesc changes, because it rebuilds the link name
                // from cmdDesc.
                updateTitle();
                //设置选择后的联动条件
                binding.tvConditionStatus.setText(String.format("状态：%s", cmdDesc));
            }
        } else if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            //添加执行电器命令
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                // The returned action is appended to the end of the shared list, and
                // setList(actions) hands that same list back to the adapter.
                actions.add(actionBean);
                //刷新适配器
                actionAdapter.setList(actions);
                // The scroll is posted so that it runs after the new row has been laid out;
                // scrolling at once would stop short of it.
                binding.scrollView.post(() -> scrollToBottomAfterCommandAdd());
                //更新标题状态
                updateTitle();
            }
        } else if (requestCode == 1014 && resultCode == Activity.RESULT_OK) {
            //添加执行动作
            if (data != null) {
                LinkageActionBean actionBean = data.getParcelableExtra("linkage_action_bean");
                actions.add(actionBean);
                //刷新适配器
                actionAdapter.setList(actions);
                // Same flow as request 1013, with only a different scroll helper.
                binding.scrollView.post(() -> scrollToBottomAfterSceneAdd());
                //更新标题状态
                updateTitle();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // The null check covers a destroy that happens before initView has created
            // disposables.
            disposables.d();
        }
    }

    /**
     * 刷新命令态
     */
    public final void refreshCmdState() {
        // The trigger comes from the rule. Switching on a null cmd throws a NullPointerException.
        cmd = linkageBean.getLinkageCmdBean().getCmd();
        // "touch" hides the condition arrow and the other two known values show it. Any other
        // value leaves cmdDesc unchanged (null on the first call) and does not touch the arrow.
        switch (cmd) {
            case "touch":
                cmdDesc = "感应到有人移动";
                binding.ivConditionArrow.setVisibility(View.GONE);
                break;
            case "setOn":
                cmdDesc = "打开" + electricBean.getElectricName();
                binding.ivConditionArrow.setVisibility(View.VISIBLE);
                break;
            case "setOff":
                cmdDesc = "关闭" + electricBean.getElectricName();
                binding.ivConditionArrow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 滚动到最底部-点击添加向手机消息
     */
    private void scrollToBottomAfterPushAdd() {
        // The three scroll helpers have identical bodies; the caller decides which one is posted.
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN); // 滚动到最底部
    }

    /**
     * 滚动到最底部-点击添加切换情景模式
     */
    private void scrollToBottomAfterSceneAdd() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN); // 滚动到最底部
    }

    /**
     * 滚动到最底部-点击添加执行设备命令
     */
    private void scrollToBottomAfterCommandAdd() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN); // 滚动到最底部
    }

    /**
     * 绑定执行命令类型监听事件
     */
    public final void bindExecuteTypeClick() {
        // throttleFirst passes only the first tap in each one-second window, so a double tap opens
        // a single popup.
        sl0.a(binding.layoutAddAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        LinkageExecuteTypePopupWindow popupWindow = new LinkageExecuteTypePopupWindow(ModifyLinkageActivity.this);
                        popupWindow.setSelect(new LinkageExecuteTypePopupWindow.OnSelectTypeListener() {
                            @Override
                            public void onSelect(int type) {
                                // Type 1 is handled in place. Types 2 and 3 open picker screens
                                // whose result, if any, is added only in onActivityResult.
                                if (type == 1) {
                                    //向手机推送消息
                                    addPushAction();
                                } else if (type == 2) {
                                    //执行设备命令
                                    addDeviceCommandAction();
                                } else if (type == 3) {
                                    //切换情景模式
                                    addSceneAction();
                                }
                            }
                        });
                        new qm0.a(ModifyLinkageActivity.this).d(popupWindow);
                        popupWindow.R1();
                    }
                });
    }

    /**
     * 添加向手机推送消息-全局只能添加一条向手机推送消息
     */
    public final void addPushAction() {
        // A rule may hold at most one push action (actionMenu 1). Scanning the list for an
        // existing one enforces this limit.
        boolean exist = false;
        if (actions != null && actions.size() != 0) {
            for (LinkageActionBean action : actions) {
                if (action.getActionMenu() == 1) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            showErrorMessage("已存在向手机推送消息");
        } else {
            // A push action carries no electric or scene, and submitLinkage sends only its
            // actionMenu value.
            LinkageActionBean actionBean = new LinkageActionBean();
            actionBean.setActionMenu(1);
            actions.add(actionBean);
            actionAdapter.setList(actions);
            // Posted so that the scroll happens after the new row has been laid out.
            binding.scrollView.post(() -> scrollToBottomAfterPushAdd());
            updateTitle();
        }
    }

    /**
     * 添加切换情景模式-已存在设备命令时不能添加
     */
    public final void addSceneAction() {
        // Scene actions (menu 3) and device commands (menu 2) exclude each other. This blocks a
        // scene when any device command is already present.
        boolean exist = false;
        if (actions != null && actions.size() != 0) {
            for (LinkageActionBean action : actions) {
                if (action.getActionMenu() == 2) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            showErrorMessage("已存在设备命令,不能选择执行情景模式类型");
        } else {
            // Nothing is added here; a scene action appears only if a result reaches the 1014
            // branch of onActivityResult.
            LinkageSelectSceneActivity.start(ModifyLinkageActivity.this, familyBean, roomBean, electricBean);
        }
    }

    /**
     * 添加执行设备命令-已存在情景模式时不能添加
     */
    public final void addDeviceCommandAction() {
        // The reverse of addSceneAction: a device command is blocked once any scene action (menu
        // 3) is in the list.
        boolean exist = false;
        if (actions != null && actions.size() != 0) {
            for (LinkageActionBean action : actions) {
                if (action.getActionMenu() == 3) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            showErrorMessage("已存在情景模式,不能选择执行设备命令类型");
        } else {
            LinkageElectricSelectCommandActivity.start(ModifyLinkageActivity.this, familyBean, roomBean, electricBean);
        }

    }


    /**
     * 设置删除命令item
     */
    public final void setDeleteItemListener() {
        // Every child-view click on a row opens the delete confirmation for that row's position.
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(ModifyLinkageActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //删除当前项
                        actions.remove(position);
                        // The list is changed in place, so the whole adapter is told to refresh,
                        // and the title is rebuilt because the first action may have changed.
                        actionAdapter.notifyDataSetChanged();
                        updateTitle();
                    }
                });
                new qm0.a(ModifyLinkageActivity.this).d(deleteDialog);
                deleteDialog.R1();
            }
        });
    }

    /**
     * 打开命令编辑器
     */
    public final void openActionEditor(int position) {
        // Reached only for device-command rows (menu 2), the only kind that carries a
        // SelectElectricBean.
        SelectElectricBean selectElectricBean = actions.get(position).getSelectElectricBean();
        // Electric types not listed here open no dialog, so tapping such a row does nothing.
        switch (selectElectricBean.getElectricType()) {
            case "switchSocket":
                //开关插座
                showSwitchSocketCommandDialog(position, selectElectricBean);
                break;
            case "curtain":
                //窗帘
                showCurtainCommandDialog(position, selectElectricBean);
                break;
            case "curtain2g":
                //窗帘面板
                showCurtainPanelCommandDialog(position, selectElectricBean);
                break;
            case "rollershutter":
                //卷帘门
                showRollerShutterCommandDialog(position, selectElectricBean);
                break;
            case "JTB100806":
                //报警器
                showAlarmCommandDialog(position, selectElectricBean);
                break;
            // All four multi-lamp variants share one dialog, which receives the bean with its own
            // type.
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                //多路灯
                showMultiLampCommandDialog(position, selectElectricBean);
                break;
            default:
                break;
        }
    }

    /**
     * 显示窗帘命令弹框
     */
    public final void showCurtainCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // The dialog starts from the row's current selection. On confirm, the listener replaces
        // that row's SelectElectricBean and rebinds only that row.
        SelectCurtainCommandDialog curtainCommandDialog = new SelectCurtainCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        curtainCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                // position is the one captured when the dialog opened; a delete in between would
                // make it point at a different row.
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(curtainCommandDialog);
        curtainCommandDialog.R1();
    }

    /**
     * 显示窗帘面板命令弹框
     */
    public final void showCurtainPanelCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // Follows the same replace-and-rebind pattern as the curtain dialog. Unlike "curtain", a
        // "curtain2g" action gets no "json" field in submitLinkage.
        SelectCurtainPanelCommandDialog curtainPanelCommandDialog =
                new SelectCurtainPanelCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        curtainPanelCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(curtainPanelCommandDialog);
        curtainPanelCommandDialog.R1();
    }

    /**
     * 显示多路灯命令弹框
     */
    public final void showMultiLampCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // Any sub-entries chosen here are sent by submitLinkage as linkedActionSubList.
        SelectMultiLampCommandDialog multiLampCommandDialog =
                new SelectMultiLampCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        multiLampCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(multiLampCommandDialog);
        multiLampCommandDialog.R1();
    }

    /**
     * 显示卷帘门命令弹框
     */
    public final void showRollerShutterCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // The edited bean replaces the row's bean, and only that row is rebound.
        SelectRollerShutterCommandDialog rollerShutterCommandDialog =
                new SelectRollerShutterCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        rollerShutterCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(rollerShutterCommandDialog);
        rollerShutterCommandDialog.R1();
    }

    /**
     * 显示报警器命令弹框
     */
    public final void showAlarmCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // Opened for the "JTB100806" electric type, using the same replace-and-rebind callback.
        SelectAlarmCommandDialog alarmCommandDialog =
                new SelectAlarmCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        alarmCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(alarmCommandDialog);
        alarmCommandDialog.R1();
    }

    /**
     * 显示开关插座命令弹框
     */
    public final void showSwitchSocketCommandDialog(int position, SelectElectricBean selectElectricBean) {
        // Opened for "switchSocket"; the confirmed selection overwrites the row's
        // SelectElectricBean.
        SelectSwitchSocketCommandDialog socketCommandDialog =
                new SelectSwitchSocketCommandDialog(ModifyLinkageActivity.this, selectElectricBean);
        socketCommandDialog.setSelectCommandListener(new OnSelectCommandListener() {
            @Override
            public void onSelectCommand(SelectElectricBean selectElectricBean) {
                actions.get(position).setSelectElectricBean(selectElectricBean);
                actionAdapter.notifyItemChanged(position);
            }
        });
        new qm0.a(ModifyLinkageActivity.this).d(socketCommandDialog);
        socketCommandDialog.R1();
    }

    /**
     * 设置item点击监听-点击编辑命令
     */
    public final void setActionItemClickListener() {
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LinkageActionBean actionBean = actions.get(position);
                // Only device-command rows can be edited. Push and scene rows ignore taps because
                // they carry no SelectElectricBean to edit.
                if (actionBean.getActionMenu() == 2) {
                    openActionEditor(position);
                }
            }
        });
    }

    /**
     * 更新标题
     */
    public final void updateTitle() {
        // Only the first action decides the suffix. With cmdDesc "打开Lamp" and a push action first,
        // the name becomes "打开Lamp-向手机推送消息", replacing any text the user typed.
        if (actions != null && actions.size() > 0) {
            if (actions.get(0).getActionMenu() == 1) {
                binding.etLinkName.setText(String.format("%s-向手机推送消息", cmdDesc));
            } else if (actions.get(0).getActionMenu() == 2) {
                binding.etLinkName.setText(String.format("%s-执行设备命令", cmdDesc));
            } else if (actions.get(0).getActionMenu() == 3) {
                binding.etLinkName.setText(String.format("%s-执行情景模式", cmdDesc));
            }
        } else {
            // An empty list leaves just cmdDesc as the name. A null list also lands here.
            binding.etLinkName.setText(cmdDesc);
        }
    }

    /**
     * 绑定保存点击事件
     */
    public final void bindSaveClick() {
        // The one-second throttle on the save text keeps a quick double tap from opening two
        // confirmation dialogs.
        sl0.a(binding.includeToolbar.tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        confirmSave();
                    }
                });
    }

    /**
     * 确定保存
     */
    public final void confirmSave() {
        // The name is checked as shown on screen, which may be the text that updateTitle
        // generated.
        if (TextUtils.isEmpty(binding.etLinkName.getText().toString())) {
            showErrorMessage("联动名称不能为空");
            return;
        }
        // A rule with no actions is rejected before any JSON is built.
        if (actions == null || actions.size() == 0) {
            showErrorMessage("请添加需要执行的电器");
            return;
        }
        // Building and sending the JSON only starts after the user confirms this dialog.
        CommonDialog saveDialog = new CommonDialog(ModifyLinkageActivity.this);
        saveDialog.setTitle("确定要修改吗？");
        saveDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitLinkage();
            }
        });
        new qm0.a(this).d(saveDialog);
        saveDialog.R1();
    }

    /**
     * 绑定生效周期点击事件
     */
    public final void bindPeriodClick() {
        sl0.a(binding.layoutEffectivePeriod)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        // The current period is passed in as the starting value. The new one is
                        // applied only in the 1011 branch of onActivityResult.
                        LinkageEffectivePeriodActivity.start(ModifyLinkageActivity.this, startTime, endTime);
                    }
                });
    }

    /**
     * 组装并提交联动参数
     */
    public final void submitLinkage() {
        try {
            //创建根参数
            JSONObject jsonObject = new JSONObject();
            // linkedId comes from the original rule, so the server request targets that existing
            // rule.
            jsonObject.put("linkedId", linkageBean.getLinkedId());
            jsonObject.put("appFamilyId", familyBean.getAppFamilyId());
            jsonObject.put("appFloorId", roomBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("appElectricId", electricBean.getAppElectricId());
            jsonObject.put("linkName", binding.etLinkName.getText().toString());
            // The edited period is joined again with "-", so "08:00" and "18:00" become
            // "08:00-18:00", the format parseIntentData splits.
            jsonObject.put("validTime", startTime + "-" + endTime);
            jsonObject.put("electricId", electricBean.getElectricId());
            jsonObject.put("devid", electricBean.getDevid());
            jsonObject.put("cmd", cmd);
            //创建动作数组
            JSONArray actionArray = new JSONArray();
            for (LinkageActionBean actionBean : actions) {
                JSONObject actionJSONObject = new JSONObject();
                // Push actions send only their menu value. Device commands send the target
                // electric's details, and scenes send the scene id and name. Any other menu value
                // yields an empty object in the array.
                if (actionBean.getActionMenu() == 1) {
                    actionJSONObject.put("actionMenu", 1);
                } else if (actionBean.getActionMenu() == 2) {
                    actionJSONObject.put("actionMenu", 2);
                    actionJSONObject.put("devid", actionBean.getSelectElectricBean().getDevId());
                    actionJSONObject.put("electricId", actionBean.getSelectElectricBean().getElectricId());
                    actionJSONObject.put("appElectricId", actionBean.getSelectElectricBean().getAppElectricId());
                    actionJSONObject.put("electricName", actionBean.getSelectElectricBean().getElectricName());
                    actionJSONObject.put("electricType", actionBean.getSelectElectricBean().getElectricType());
                    actionJSONObject.put("interfaceSwitch", actionBean.getSelectElectricBean().getInterfaceSwitch());
                    //硬关联
                    actionJSONObject.put("hardwareAss", 1);
                    // Only the "curtain" type sends the "json" field; other types, including
                    // "curtain2g", omit it.
                    if ("curtain".equals(actionBean.getSelectElectricBean().getElectricType())) {
                        //窗帘json
                        actionJSONObject.put("json", actionBean.getSelectElectricBean().getJson());
                    }
                    // The sub-array is added only when the list is non-null and non-empty, so a
                    // plain device sends no linkedActionSubList key.
                    if (actionBean.getSelectElectricBean().getSelectElectricSubBeanList() != null
                            && actionBean.getSelectElectricBean().getSelectElectricSubBeanList().size() != 0) {
                        //子路数组
                        JSONArray subPortArray = new JSONArray();
                        List<SelectElectricSubBean> sublist = actionBean.getSelectElectricBean().getSelectElectricSubBeanList();
                        for (int i = 0; i < sublist.size(); i++) {
                            JSONObject subJson = new JSONObject();
                            subJson.put("port", sublist.get(i).getPort());
                            subJson.put("interfaceSwitch", sublist.get(i).getInterfaceSwitch());
                            subJson.put("subElectricName", sublist.get(i).getSubElectricName());
                            //绑定操作
                            subJson.put("bindOperate", sublist.get(i).getBindOperate());
                            subPortArray.put(subJson);
                        }
                        actionJSONObject.put("linkedActionSubList", subPortArray);
                    }
                } else if (actionBean.getActionMenu() == 3) {
                    // Scene actions rely on getSelectSceneBean being set.
                    actionJSONObject.put("actionMenu", 3);
                    actionJSONObject.put("sightId", actionBean.getSelectSceneBean().getSightId());
                    actionJSONObject.put("sightName", actionBean.getSelectSceneBean().getSightName());
                }
                // Actions are sent in list order, the same order shown in the adapter.
                actionArray.put(actionJSONObject);
            }
            //拼接动作数组
            jsonObject.put("actions", actionArray);
            //创建网关数组
            JSONArray devicesArray = new JSONArray();
            // devIds is rebuilt on every submit and then read by onLinkedIdSelected.
            devIds = new ArrayList<>();
            // Device commands contribute the target electric's gateway, while push and scene
            // actions contribute this electric's devid. Empty ids and repeats are skipped.
            // Example: with [push, device on "A", device on "A"] and this electric on "B", devIds
            // becomes ["B","A"].
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getActionMenu() == 2) {
                    String devid = actions.get(i).getSelectElectricBean().getDevId();
                    if (!TextUtils.isEmpty(devid) && !devIds.contains(devid)) {
                        devIds.add(devid);
                    }
                } else if (actions.get(i).getActionMenu() == 1) {
                    String devid = electricBean.getDevid();
                    if (!TextUtils.isEmpty(devid) && !devIds.contains(devid)) {
                        devIds.add(devid);
                    }
                } else if (actions.get(i).getActionMenu() == 3) {
                    String devid = electricBean.getDevid();
                    if (!TextUtils.isEmpty(devid) && !devIds.contains(devid)) {
                        devIds.add(devid);
                    }
                }
            }
            // Each gateway id becomes one {"devid":...} entry in the devices array, in the same
            // order as devIds.
            for (String devid : devIds) {
                JSONObject devicesJSONObject = new JSONObject();
                devicesJSONObject.put("devid", devid);
                devicesArray.put(devicesJSONObject);
            }
            //拼接网关数组
            jsonObject.put("devices", devicesArray);
            // The full payload is written to the log at error level before it is sent.
            LogUtils.e(jsonObject.toString());
            // Without any gateway the rule is not sent, and the user only sees an error.
            if (devIds.size() == 0) {
                showErrorMessage("缺少网关");
            } else {
                // One missing or offline gateway marks the whole set as offline; the loop keeps
                // checking the rest but cannot set the flag back to true.
                boolean isOnline = true;
                for (String devid : devIds) {
                    GatewayDevice gateway = MyApplication.getInstance().getGateway(devid);
                    if (gateway == null || !gateway.isOnline()) {
                        isOnline = false;
                    }
                }
                // When a gateway is offline, the user can still confirm, and the same payload is
                // then submitted anyway.
                if (!isOnline) {
                    CommonDialog commonDialog = new CommonDialog(ModifyLinkageActivity.this);
                    commonDialog.setTitle("确定要添加吗？");
                    commonDialog.setContent("网关已离线,请检查后在添加");
                    commonDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The listener captures the JSON built above, so confirming later
                            // sends exactly this payload.
                            presenter.modifyLinkage(jsonObject.toString());
                        }
                    });
                    new qm0.a(ModifyLinkageActivity.this).d(commonDialog);
                    commonDialog.R1();
                } else {
                    // With every gateway online, the payload goes to the presenter without an
                    // extra prompt.
                    presenter.modifyLinkage(jsonObject.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 绑定联动执行点击事件
     */
    public final void bindConditionClick() {
        // Throttled like the other clickable rows, so a repeated tap within a second is ignored.
        sl0.a(binding.layoutCondition)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        // Only the "doormagnetic" type opens a condition picker. For any other
                        // type the row does nothing, and the trigger from the rule is kept.
                        switch (electricBean.getElectricType()) {
                            case "doormagnetic":
                                //门磁获取状态
                                LinkageElectricSelectConditionActivity.start(ModifyLinkageActivity.this, electricBean);
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * The toolbar's navigation icon closes the screen without saving.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Required by the base type; this screen has nothing to do here.
     */
    @Override
    public void onEmptyHook() {
    }

    /**
     * Returns this activity as its ModifyLinkageView.
     */
    public ModifyLinkageView getModifyLinkageView() {
        return this;
    }
}

/*
 * Lets the user pick a device and a command for a linkage action, then hands the choice back to
 * the screen that opened it. The caller passes one device; its type and devid go with the family,
 * floor and room ids in every request for the room's device list. initData restores the floor and
 * room last chosen, loadData asks for the family structure and triggers the first list load, and
 * the floor/room popup or a pull-to-refresh reloads the list. Tapping a device builds a
 * SelectElectricBean, opens a command dialog chosen by the device type, and backResult returns the
 * final bean as the activity result.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_electric;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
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
import com.calletor.solaiot.dialog.electric_command.SelectCompoundSwitchCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtain2CommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectCurtainPanelCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightAdapterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectDualToneLightProGroupCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectFingerBotCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectMultiLampCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectRollerShutterCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSmartBreakerCommandDialog;
import com.calletor.solaiot.dialog.electric_command.SelectSwitchSocketCommandDialog;
import com.calletor.solaiot.dialog.room.SelectFloorAndRoomPopupWindow;
import com.calletor.solaiot.listener.SelectCommandListener;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
 * Acts as the View of its MVP contract. createView returns this activity, so the contract's
 * callbacks (family structure loaded, device list loaded, device list load finished) land on the
 * methods below.
 */
public class LinkageElectricSelectCommandActivity extends BaseMvpActivity<LinkageElectricSelectCommandContract.View, LinkageElectricSelectCommandContract.Presenter> implements LinkageElectricSelectCommandContract.View {

    /**
     * Device handed in by the caller under the "electric_bean" extra. Only its electric type and
     * devid are used, as the last two arguments of every room device list request.
     */
    public ElectricBean electricBean;
    public ActivityLinkageElectricSelectCommandBinding binding;
    public LinkageElectricListAdapter adapter;
    /**
     * Read from the application in initData and used without a null check whenever the family id
     * is needed. It is also the fallback source of the floor name and floor id.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Stays null until getFamilyStructSuccess runs. While it is null, tapping the room selector
     * re-requests the structure instead of opening the popup.
     */
    public List<FamilyStructBean> familyStructList;
    /**
     * Last list passed to the adapter. selectDeviceResult indexes it by the tapped adapter
     * position, so it must be the same list the adapter is showing.
     */
    public List<ElectricBean> electricList;
    public String selectFloorName;
    public String selectRoomName;
    /**
     * Together with selectRoomId, these ids go into every device list request. A value of -1 from
     * MySpUtils counts as nothing cached (see initData).
     */
    public int selectFloorId;
    public int selectRoomId;

    /**
     * 启动Activity
     *
     * @param context      context
     * @param electricBean electricBean
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        // The extra key "electric_bean" must match the key read in initData. The context is cast
        // to Activity, so a Context that is not an Activity throws ClassCastException. Request
        // code 1013 is what the caller's onActivityResult sees when backResult sets RESULT_OK.
        Intent intent = new Intent(context, LinkageElectricSelectCommandActivity.class);
        intent.putExtra("electric_bean", electricBean);
        ((Activity) context).startActivityForResult(intent, 1013);
    }

    @Override
    public View setLayoutView() {
        // Keeps the binding in a field because the later init methods and callbacks all reach
        // their views through it.
        binding = ActivityLinkageElectricSelectCommandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LinkageElectricSelectCommandContract.View createView() {
        return this;
    }

    @Override
    public LinkageElectricSelectCommandContract.Presenter createPresenter() {
        return new LinkageElectricSelectCommandPresenter();
    }

    @Override
    public void initStatusBar() {
        // Fits the content to the system windows and gives the status bar the same background
        // colour as the toolbar, with dark icons so they stay readable on it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        // Back navigation finishes the activity without calling setResult, so the caller gets no
        // result data.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_condition_device));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));

    }

    @Override
    public void initStatusView() {
        // Attaches the status view to the refresh layout. The retry listener is set on it in
        // initListener, so this must run first.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        // The adapter starts empty. Rows appear only after getRoomListElectricSuccess calls
        // setList.
        adapter = new LinkageElectricListAdapter(R.layout.adapter_linkage_electric_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewLinkageElectricList.setLayoutManager(manager);
        binding.recyclerViewLinkageElectricList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // throttleFirst passes the first tap and drops any further taps within one second, so one
        // quick double tap opens only one popup or sends only one structure request.
        RxView.clicks(binding.layoutSelectRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // When the structure has not arrived yet, this tap only re-requests it and
                        // returns. The user has to tap again after getFamilyStructSuccess to see
                        // the popup.
                        if (familyStructList == null) {
                            presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));
                            return;
                        }
                        // The popup is as wide as the top bar of the selector and starts with the
                        // current floor and room marked.
                        SelectFloorAndRoomPopupWindow popupWindow = new SelectFloorAndRoomPopupWindow(LinkageElectricSelectCommandActivity.this, binding.layoutSelectRoomTop.getWidth(), familyStructList, selectFloorName, selectFloorId, selectRoomName, selectRoomId);
                        popupWindow.setSelectOnListener(new SelectFloorAndRoomPopupWindow.SelectOnListener() {
                            @Override
                            public void result(String floorName, int appFloorId, String roomName, int appRoomId) {
                                // Choosing the floor and room that are already selected does
                                // nothing, which avoids a reload. For example, with floor 3 and
                                // room 7 selected, picking (3, 7) again returns here.
                                if (selectFloorId == appFloorId && selectRoomId == appRoomId) {
                                    return;
                                }
                                // The new selection is kept only in these fields. Nothing in this
                                // code writes it back to MySpUtils.
                                selectFloorName = floorName;
                                selectFloorId = appFloorId;
                                selectRoomName = roomName;
                                selectRoomId = appRoomId;
                                binding.tvPositionInfo.setText(String.format("%s  %s", selectFloorName, selectRoomName));

                                // Reloads the list for the new room, still filtered by the type
                                // and devid of the device passed in.
                                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(selectFloorId),
                                        String.valueOf(selectRoomId),
                                        electricBean.getElectricType(),
                                        electricBean.getDevid());
                            }
                        });
                        new XPopup.Builder(LinkageElectricSelectCommandActivity.this)
                                .isLightStatusBar(true)
                                .asCustom(popupWindow)
                                .show();
                    }
                });

        // Both a user pull and the autoRefresh in loadData end up here, so this listener is what
        // performs the first list load.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(selectFloorId),
                        String.valueOf(selectRoomId),
                        electricBean.getElectricType(),
                        electricBean.getDevid());
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the status view to its loading state before asking again, so the retry
                // screen is not left showing while the request runs.
                showLoadingView();
                presenter.getRoomListElectric(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(selectFloorId),
                        String.valueOf(selectRoomId),
                        electricBean.getElectricType(),
                        electricBean.getDevid());
            }
        });

        // The position passed on is the adapter position, which selectDeviceResult uses as an
        // index into electricList.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectDeviceResult(position);
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The application's current family and room are read once. roomBean is used only as the
        // fallback below.
        accountFamilyBean = MyApplication.getInstance().getAccountFamilyBean();
        roomBean = MyApplication.getInstance().getRoomBean();
        // May be null if the activity was started without openActivity. Its getters are called
        // later without a check.
        electricBean = intent.getParcelableExtra("electric_bean");

        // 从SharedPreferences里取出缓存的楼层和房间编号id
        selectFloorName = MySpUtils.getSelectFloorName();
        selectFloorId = MySpUtils.getSelectFloorId();
        selectRoomName = MySpUtils.getSelectRoomName();
        selectRoomId = MySpUtils.getSelectRoomId();
        // Falls back when any cached part is missing, meaning either name is empty or either id is
        // -1. It uses the family's floor and the room bean, but only when both beans exist;
        // otherwise the incomplete cached values stay.
        if (TextUtils.isEmpty(selectFloorName) || TextUtils.isEmpty(selectRoomName) || selectFloorId == -1 || selectRoomId == -1) {
            if (accountFamilyBean != null && roomBean != null) {
                selectFloorName = accountFamilyBean.getFloorName();
                selectFloorId = accountFamilyBean.getAppFloorId();
                selectRoomName = roomBean.getRoomName();
                selectRoomId = roomBean.getAppRoomId();
            }
        }

        // Two spaces separate floor and room. A null name is printed as "null" by String.format.
        binding.tvPositionInfo.setText(String.format("%s  %s", selectFloorName, selectRoomName));
    }

    @Override
    public void loadData() {
        // The structure request is sent first so that the room popup can usually open on the first
        // tap.
        presenter.getFamilyStruct(String.valueOf(accountFamilyBean.getAppFamilyId()));

        // autoRefresh starts the refresh animation and calls the OnRefreshListener set in
        // initListener, which sends the first device list request.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getFamilyStructSuccess(List<FamilyStructBean> familyStructBeanList) {
        // Only stores the list. The popup reads it the next time the room selector is tapped.
        this.familyStructList = familyStructBeanList;
    }

    @Override
    public void getRoomListElectricSuccess(List<ElectricBean> electricBeanList) {
        this.electricList = electricBeanList;
        // setList replaces every row, so devices from the previous room do not stay on screen.
        adapter.setList(electricList);
        // Sets the layout shown when the list has no items, such as an empty room or no device of
        // the filtered type.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getRoomListElectricFinish() {
        // 关闭下拉刷新
        binding.refresh.finishRefresh();
    }

    /**
     * 选择设备回调
     *
     * @param position position
     */
    public final void selectDeviceResult(int position) {
        // Copies the identity fields of the tapped device into a new bean, so the command dialog
        // and the result never change the loaded ElectricBean.
        SelectElectricBean selectElectricBean = new SelectElectricBean();
        // Every bean built here gets deviceRemoveFlag 1 and an empty interfaceSwitch. The command
        // dialog receives it in that state.
        selectElectricBean.setDeviceRemoveFlag(1);
        selectElectricBean.setDevId(electricList.get(position).getDevid());
        selectElectricBean.setElectricId(electricList.get(position).getElectricId());
        selectElectricBean.setAppElectricId(electricList.get(position).getAppElectricId());
        selectElectricBean.setElectricName(electricList.get(position).getElectricName());
        selectElectricBean.setElectricType(electricList.get(position).getElectricType());
        selectElectricBean.setInterfaceSwitch("");

        // A device with a null or empty status list gets no sub list set at all, so the dialogs
        // receive the bean without sub entries.
        if (electricList.get(position).getElectricStatusBeanList() != null && electricList.get(position).getElectricStatusBeanList().size() != 0) {
            List<SelectElectricSubBean> selectElectricSubBeanList = new ArrayList<>();
            for (ElectricStatusBean electricStatusBean : electricList.get(position).getElectricStatusBeanList()) {
                SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                selectElectricSubBean.setSubElectricName(electricStatusBean.getSubElectricName());
                // The ZigBee port of each status becomes the sub entry's port. bindOperate starts
                // at 0 and interfaceSwitch starts empty for every sub entry, while hideFlag and
                // compFlag are copied as they are.
                selectElectricSubBean.setPort(electricStatusBean.getZigBeePort());
                selectElectricSubBean.setInterfaceSwitch("");
                selectElectricSubBean.setBindOperate(0);
                selectElectricSubBean.setHideFlag(electricStatusBean.getHideFlag());
                selectElectricSubBean.setCompFlag(electricStatusBean.getCompFlag());
                selectElectricSubBeanList.add(selectElectricSubBean);
            }
            selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeanList);
        }

        // The type string chooses the dialog. Types not listed fall to default, so tapping such a
        // device opens nothing and leaves the screen as it is.
        switch (selectElectricBean.getElectricType()) {
            case "switchSocket":
                showSwitchSocketDialog(selectElectricBean);
                break;

            case "multilamp":
            // All four multilamp type strings share one dialog, so the bean's type and sub list
            // are the only difference between them.
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                showMultiLampDialog(selectElectricBean);
                break;

            case "CompoundSwitch":
                showCompoundSwitchDialog(selectElectricBean);
                break;

            case "DualToneLightPro":
                showDualToneLightAdapterDialog(selectElectricBean);
                break;

            case "DualToneLightProGroup":
                showDualToneLightProGroupDialog(selectElectricBean);
                break;

            // "curtain2g" opens the curtain panel dialog, while "lSCurtain" and "curtain" both end
            // up in SelectCurtain2CommandDialog.
            case "curtain2g":
                showCurtainPanelDialog(selectElectricBean);
                break;

            case "lSCurtain":
                showCurtain2Dialog(selectElectricBean);
                break;

            case "curtain":
                showCurtainDialog(selectElectricBean);
                break;

            case "rollershutter":
                showRollerShutterDialog(selectElectricBean);
                break;

            case "JTB100806":
                showAlarmDialog(selectElectricBean);
                break;

            case "FingerBotPlus":
                showFingerBotDialog(selectElectricBean);
                break;

            case "SmartBreaker":
                showSmartBreakerDialog(selectElectricBean);
                break;

            default:
                break;
        }
    }

    /**
     * 开关插座选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showSwitchSocketDialog(SelectElectricBean selectElectricBean) {
        // Every show method follows this pattern: build the dialog around the bean, forward the
        // bean from its select callback to backResult, and show it through XPopup.
        SelectSwitchSocketCommandDialog dialog = new SelectSwitchSocketCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                // Forwards the bean given to the callback, which can differ from the one passed
                // into the dialog. Whatever the dialog hands back becomes the activity result.
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 窗帘面板选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showCurtainPanelDialog(SelectElectricBean selectElectricBean) {
        // Handles the "curtain2g" type, following the same dialog-to-backResult pattern as the
        // switch socket dialog.
        SelectCurtainPanelCommandDialog dialog = new SelectCurtainPanelCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 双色温灯控器选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showDualToneLightAdapterDialog(SelectElectricBean selectElectricBean) {
        // Handles "DualToneLightPro". Once a command is chosen, backResult closes this screen.
        SelectDualToneLightAdapterCommandDialog dialog = new SelectDualToneLightAdapterCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 双色温灯组选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showDualToneLightProGroupDialog(SelectElectricBean selectElectricBean) {
        // Handles "DualToneLightProGroup", with the same forwarding to backResult.
        SelectDualToneLightProGroupCommandDialog dialog = new SelectDualToneLightProGroupCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 复合开关选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showCompoundSwitchDialog(SelectElectricBean selectElectricBean) {
        // Handles "CompoundSwitch", with the same forwarding to backResult.
        SelectCompoundSwitchCommandDialog dialog = new SelectCompoundSwitchCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 多路灯控器选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showMultiLampDialog(SelectElectricBean selectElectricBean) {
        // Handles multilamp through multilamp4, as chosen in selectDeviceResult.
        SelectMultiLampCommandDialog dialog = new SelectMultiLampCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 卷帘选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showRollerShutterDialog(SelectElectricBean selectElectricBean) {
        // Handles "rollershutter", with the same forwarding to backResult.
        SelectRollerShutterCommandDialog dialog = new SelectRollerShutterCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 电动窗帘选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showCurtainDialog(SelectElectricBean selectElectricBean) {
        // Builds SelectCurtain2CommandDialog, the same dialog class as showCurtain2Dialog, so
        // "curtain" and "lSCurtain" devices see the same command choices.
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 电动窗帘选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showCurtain2Dialog(SelectElectricBean selectElectricBean) {
        // Handles "lSCurtain", with the same forwarding to backResult.
        SelectCurtain2CommandDialog dialog = new SelectCurtain2CommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 报警器选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showAlarmDialog(SelectElectricBean selectElectricBean) {
        // Handles the "JTB100806" type string, with the same forwarding to backResult.
        SelectAlarmCommandDialog dialog = new SelectAlarmCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 指尖手指机器人选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showFingerBotDialog(SelectElectricBean selectElectricBean) {
        // Handles "FingerBotPlus", with the same forwarding to backResult.
        SelectFingerBotCommandDialog dialog = new SelectFingerBotCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 智能断路器选择弹窗
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void showSmartBreakerDialog(SelectElectricBean selectElectricBean) {
        // Handles "SmartBreaker", with the same forwarding to backResult.
        SelectSmartBreakerCommandDialog dialog = new SelectSmartBreakerCommandDialog(this, selectElectricBean);
        dialog.setSelectCommandListener(new SelectCommandListener() {
            @Override
            public void select(SelectElectricBean selectElectricBean) {
                backResult(selectElectricBean);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 点击按钮返回结果
     *
     * @param selectElectricBean selectElectricBean
     */
    public final void backResult(SelectElectricBean selectElectricBean) {
        LinkageActionBean linkageActionBean = new LinkageActionBean();
        // Action menu 2 is the value this screen always puts on its result. The caller reads the
        // bean from the "linkage_action_bean" extra.
        linkageActionBean.setActionMenu(2);
        linkageActionBean.setSelectElectricBean(selectElectricBean);

        Intent backIntent = new Intent();
        backIntent.putExtra("linkage_action_bean", linkageActionBean);
        // setResult has to come before finish, so the caller's onActivityResult for request 1013
        // gets RESULT_OK and this intent.
        setResult(Activity.RESULT_OK, backIntent);
        finish();
    }
}

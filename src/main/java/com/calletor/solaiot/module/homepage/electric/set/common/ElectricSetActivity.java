/*
 * Shows the settings screen for one appliance and routes each settings row to its own screen or
 * dialog. Which rows are visible depends on the appliance type. initData reads the family, room
 * and appliance beans from the launching intent. initView creates the handler and disposable
 * container that later callbacks depend on, so both must exist before any click or network
 * request. Renames and deletes are sent as cloud commands that carry a Message from
 * ElectricSetHandler, which applies the result on the main thread. Three EventBus subscribers keep
 * electricBean in step with edits made elsewhere and republish the updated bean.
 */
package com.calletor.solaiot.module.homepage.electric.set.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.event.electric.ElectricRecommendNameEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.module.homepage.electric.add.dual_tone_light_pro_group.DualToneLightProCreateGroupActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key.CabinetKeySetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.connect_device.ConnectDeviceActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.double_control.DoubleControlLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.electric_type.ModifyElectricTypeActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.info.ElectricInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeySetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.CurtainModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.ElectricModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.RollerShutterModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.product_draw.ProductDrawActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.repair.ElectricRepairActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.replace.ReplaceElectricGuideActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.reversal.CurtainReversalActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.signal.ElectricSignalDetectionActivity;
import com.calletor.solaiot.module.homepage.electric.set.smart_breaker.SmartBreakerKeySetActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 电器设置界面
 */
public class ElectricSetActivity extends BaseActivity {
    /**
     * Inflated in setLayoutView and returned as the content root; every view lookup on this screen
     * goes through it.
     */
    public ActivityElectricSetBinding binding;

    /**
     * Collects the Disposable handed to each network observer's startRequest, so onDestroy can
     * cancel requests still in flight.
     */
    public CompositeDisposable disposables;

    /**
     * The three beans arrive as intent extras; electricBean is later replaced whole by
     * electricDataChange or mutated in place by the name and status subscribers.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Receives the replies to the rename and delete cloud commands; it is created on the main
     * looper in initView.
     */
    public ElectricSetHandler handler;

    /**
     * Message.what used to route a rename reply to the matching branch of
     * ElectricSetHandler.handleMessage.
     */
    public static final int MODIFY_NAME_WHAT = 17;

    /**
     * Message.what used to route a delete reply, from either the normal or the forced delete
     * command, to the same branch of handleMessage.
     */
    public static final int DELETE_WHAT = 34;
    //删除标记
    public int deleteFlag = -1;

    /**
     * Holds the name typed in the edit dialog until the MODIFY_NAME_WHAT reply arrives; it is
     * copied into electricBean only when that reply reports status "1".
     */
    public String pendingName;

    /**
     * The extra keys written here must match the ones initData reads back; all three beans are
     * sent as parcelables.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, ElectricSetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    /**
     * Restores the beans that openActivity put into the intent; the later setup steps dereference
     * electricBean and the other beans without null checks.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        // Required for the three @Subscribe methods below; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Passing the main looper lets handleMessage update views and show toasts directly; the
        // handler keeps only a weak reference to this activity.
        handler = new ElectricSetHandler(getMainLooper(), this);
        //电器名称
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    /**
     * Every row is bound whatever the appliance type; loadData decides which of these rows the
     * user can actually see and tap.
     */
    @Override
    public void initListener() {
        //绑定电器名称
        bindElectricName();
        //绑定所连产品类型（修改）
        bindModifyElectricType();
        //绑定按键设置
        bindKeySettings();
        //绑定双控联动设置
        bindDoubleControl();
        //绑定连接设备
        bindConnectingDevices();
        //绑定翻转
        bindReversal();
        //绑定更换设备
        bindReplaceDevice();
        //绑定信号检测
        bindSignalDetection();
        //绑定日志
        bindJournal();
        //绑定设备信息
        bindDeviceInfo();
        //绑定电器维修
        bindElectricRepair();
        //绑定删除设备
        bindDeleteDevice();
        //绑定已连接设备
        bindConnectedDevices();
        //绑定创建分组
        bindCreateGroup();
        //绑定产品图例
        bindProductDraw();
    }

    @Override
    public void initToolBar() {
        // The navigation icon simply finishes the screen, with no result returned to the caller.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    /**
     * Called again after electricDataChange and modifyPositionAndIcon. It only ever sets rows to
     * VISIBLE and never hides them, so a row shown for an earlier bean stays shown. For example,
     * "multilamp3" reveals the key settings, double control and connecting-device rows.
     */
    @Override
    public void loadData() {
        switch (electricBean.getElectricType()) {
            case "TeaCabinet":
                binding.layoutProductDraw.setVisibility(View.VISIBLE);
                binding.layoutKeySettings.setVisibility(View.VISIBLE);

                // Sets the product-drawing label from the parent icon file name; an unlisted file
                // name leaves the label text unchanged.
                switch (electricBean.getParentElectricIcon()) {
                    case "SmartTeaCabinet.png":
                        binding.tvProductDraw.setText(getString(R.string.intelligent_tea_cabinet));
                        break;
                    case "SmartCabinet.png":
                        binding.tvProductDraw.setText(getString(R.string.intelligent_cabinet));
                        break;
                    case "SmartTVCabinet.png":
                        binding.tvProductDraw.setText(getString(R.string.smart_tv_cabinet));
                        break;
                    case "SmartMassageChair.png":
                        binding.tvProductDraw.setText(getString(R.string.intelligent_massage_chair));
                        break;
                }
                break;
            // Each pass through this case fires a new network request via
            // loadConnectedDeviceDetail, so every bean refresh also refreshes the connected-device
            // label.
            case "DualToneLightPro": {
                binding.layoutModifyElectricType.setVisibility(View.VISIBLE);

                binding.layoutConnectedDevices.setVisibility(View.VISIBLE);
                binding.layoutCreateGroup.setVisibility(View.VISIBLE);

                //已连接设备
                loadConnectedDeviceDetail();

                //双色温电器
                List<ElectricStatusBean> electricStatusBeanList = electricBean.getElectricStatusBeanList();
                // Only the first status entry supplies the label and icon; if the list is null or
                // empty, the type row keeps whatever it showed before.
                if (electricStatusBeanList != null && !electricStatusBeanList.isEmpty()) {
                    ElectricStatusBean electricStatusBean = electricStatusBeanList.get(0);

                    binding.tvModifyElectricTypeName.setText(electricStatusBean.getSubElectricName());
                    // Maps the icon file name to a bundled drawable; any other name falls back to
                    // the generic dual-tone light icon.
                    switch (electricStatusBean.getElectricIcon()) {
                        case "dual_spotlight.png":
                            //射灯
                            binding.imageModifyElectricTypeIcon.setImageResource(R.drawable.ic_dual_spotlight);
                            break;
                        case "dual_light_belt.png":
                            //灯带
                            binding.imageModifyElectricTypeIcon.setImageResource(R.drawable.ic_dual_light_belt);
                            break;
                        case "dual_down_light.png":
                            //筒灯
                            binding.imageModifyElectricTypeIcon.setImageResource(R.drawable.ic_dual_down_light);
                            break;
                        default:
                            binding.imageModifyElectricTypeIcon.setImageResource(R.drawable.ic_dual_tone_light_pro);
                            break;
                    }
                }

                break;
            }
            // Both curtain types get the reversal row, which bindReversal links to
            // CurtainReversalActivity.
            case "curtain":
            case "lSCurtain":
                binding.layoutReversal.setVisibility(View.VISIBLE);
                break;
            case "SmartBreaker":
                binding.layoutKeySettings.setVisibility(View.VISIBLE);
                break;
            // All four multi-lamp variants share the same three extra rows.
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                binding.layoutKeySettings.setVisibility(View.VISIBLE);
                binding.layoutDoubleControlSetting.setVisibility(View.VISIBLE);
                binding.layoutConnectingDevices.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A static class, so it holds no implicit reference to the activity. The weak reference lets a
     * finished activity be collected; a reply that arrives after that is dropped silently.
     */
    public static class ElectricSetHandler extends Handler {
        public final WeakReference<ElectricSetActivity> activityRef;

        public ElectricSetHandler(@NonNull Looper looper, ElectricSetActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A null result means the activity has already been collected, so the message is
            // ignored.
            ElectricSetActivity activity = activityRef.get();
            if (activity != null) {
                // Expects msg.obj to hold the cloud reply as a JSONObject. optString returns an
                // empty string for a missing key, so a reply without "status" counts as
                // unsuccessful.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("msg");
                switch (msg.what) {
                    case MODIFY_NAME_WHAT:
                        activity.hideLoading();
                        activity.showToastShort(message);
                        // The name is committed to the bean and the view only on status "1". The
                        // bean is then posted, which other subscribers receive; it also comes back
                        // to this activity's electricDataChange, which matches it and reruns
                        // loadData.
                        if (status.equals("1")) {
                            activity.electricBean.setElectricName(activity.pendingName);
                            activity.binding.tvElectricName.setText(activity.pendingName);
                            EventBus.getDefault().post(activity.electricBean);
                        }
                        break;
                    case DELETE_WHAT:
                        activity.hideLoading();
                        activity.showToastShort(message);
                        // On failure the loading dialog is closed and the message is toasted, and
                        // the screen stays open so the user can retry.
                        if (status.equals("1")) {
                            DeleteElectricEvent deleteElectricEvent = new DeleteElectricEvent();
                            deleteElectricEvent.setElectricBean(activity.electricBean);

                            // The event is posted before finish so listeners can remove the
                            // appliance while this bean is still the one being referenced.
                            EventBus.getDefault().post(deleteElectricEvent);

                            activity.finish();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 添加订阅监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricDataChange(ElectricBean electricBean) {
        // A match needs both devid and electricId to be equal. The incoming bean then replaces the
        // held one by reference, and loadData refreshes the visible rows.
        if (this.electricBean.getDevid().equals(electricBean.getDevid()) && this.electricBean.getElectricId().equals(electricBean.getElectricId())) {
            this.electricBean = electricBean;
            loadData();
        }
    }

    /**
     * 绑定电器名称
     */
    private void bindElectricName() {
        // With throttleFirst(1, SECONDS), the first tap passes and any further taps within the
        // next second are dropped, which prevents duplicate screens or dialogs.
        RxView.clicks(binding.layoutElectricName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //多灯
                if (electricBean.getElectricType().equals("multilamp") || electricBean.getElectricType().equals("multilamp2") || electricBean.getElectricType().equals("multilamp3") || electricBean.getElectricType().equals("multilamp4")) {
                    ElectricModifyNameActivity.openActivity(ElectricSetActivity.this, electricBean);
                }
                //窗帘
                else if (electricBean.getElectricType().equals("curtain") || electricBean.getElectricType().equals("curtain2g") || electricBean.getElectricType().equals("lSCurtain")) {
                    CurtainModifyNameActivity.openActivity(ElectricSetActivity.this, electricBean);
                }
                //卷帘
                else if (electricBean.getElectricType().equals("rollershutter")) {
                    RollerShutterModifyNameActivity.openActivity(ElectricSetActivity.this, electricBean);
                } else {
                    //其它设备
                    CommonEditDialog commonEditDialog = new CommonEditDialog(ElectricSetActivity.this);
                    commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                    commonEditDialog.setEditContent(electricBean.getElectricName());
                    commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                        @Override
                        public void confirm(String content) {
                            // The loading dialog shown here is closed in the MODIFY_NAME_WHAT
                            // branch of handleMessage, so it stays up until a reply arrives.
                            showLoading(getString(R.string.modify_ing));

                            //保存
                            pendingName = content;

                            // obtainMessage targets this activity's handler, so the reply is
                            // delivered to handleMessage; what selects the rename branch.
                            Message message = handler.obtainMessage();
                            message.what = MODIFY_NAME_WHAT;
                            SendCmdToCloudUtil.getInstance().eleSingleModify(electricBean.getDevid(), message, electricBean.getElectricId(),
                                    "0",
                                    content, "", "", "");
                        }
                    });
                    // autoOpenSoftInput opens the keyboard on the pre-filled name as soon as the
                    // dialog is shown.
                    new XPopup.Builder(ElectricSetActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
                }
            }
        });
    }

    /**
     * 绑定所连产品类型（修改）
     */
    public final void bindModifyElectricType() {
        RxView.clicks(binding.layoutModifyElectricType).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Receives all three beans so the type screen has family and room context for the
                // appliance.
                ModifyElectricTypeActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }


    /**
     * 绑定按键设置
     */
    public final void bindKeySettings() {
        RxView.clicks(binding.layoutKeySettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // loadData shows this row only for TeaCabinet, SmartBreaker and the multi-lamp
                // types, so in practice the else branch serves the multi-lamp variants.
                if (electricBean.getElectricType().equals("SmartBreaker")) {
                    //智能断路器
                    SmartBreakerKeySetActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
                } else if (electricBean.getElectricType().equals("TeaCabinet")) {
                    //茶柜
                    CabinetKeySetActivity.Companion.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
                } else {
                    //其它电器
                    ElectricKeySetActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
                }
            }
        });
    }

    /**
     * 绑定双控联动设置
     */
    public final void bindDoubleControl() {
        // This row is visible only for multi-lamp types, since loadData reveals it only in that
        // case.
        RxView.clicks(binding.layoutDoubleControlSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DoubleControlLinkageActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }


    /**
     * 绑定连接设备
     */
    public final void bindConnectingDevices() {
        RxView.clicks(binding.layoutConnectingDevices).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Shown only for the multi-lamp variants; the three beans are passed unchanged.
                ConnectDeviceActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    /**
     * 绑定翻转
     */
    private void bindReversal() {
        RxView.clicks(binding.layoutReversal).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Receives only the appliance bean; the row is visible only for curtain and
                // lSCurtain.
                CurtainReversalActivity.openActivity(ElectricSetActivity.this, electricBean);
            }
        });
    }

    /**
     * 绑定更换设备
     */
    public final void bindReplaceDevice() {
        RxView.clicks(binding.layoutReplaceDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the replacement guide for this appliance; no result is read back here.
                ReplaceElectricGuideActivity.openActivity(ElectricSetActivity.this, electricBean);
            }
        });
    }

    /**
     * 信号检测
     */
    public final void bindSignalDetection() {
        RxView.clicks(binding.layoutSignalDetection).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Detection opens only when getIsFailed equals 0. Any other value shows the
                // appliance name followed by the offline string instead.
                if (electricBean.getIsFailed() == Integer.parseInt("0")) {
                    ElectricSignalDetectionActivity.openActivity(ElectricSetActivity.this, electricBean);
                } else {
                    showToastShort(electricBean.getElectricName() + getString(R.string.offline));
                }
            }
        });
    }

    /**
     * 绑定日志
     */
    private void bindJournal() {
        RxView.clicks(binding.layoutJournal).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the appliance's log screen with only the appliance bean.
                ElectricLogActivity.openActivity(ElectricSetActivity.this, electricBean);
            }
        });
    }

    /**
     * 绑定设备信息
     */
    private void bindDeviceInfo() {
        RxView.clicks(binding.layoutDeviceInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the info screen with all three beans.
                ElectricInfoActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    /**
     * 绑定电器维修
     */
    public final void bindElectricRepair() {
        RxView.clicks(binding.layoutElectricRepair).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //电器维修
                CommonDialog commonDialog = new CommonDialog(ElectricSetActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.repair_electrical_appliances));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        ElectricRepairActivity.openActivity(ElectricSetActivity.this, electricBean);
                    }
                });

                new XPopup.Builder(ElectricSetActivity.this).asCustom(commonDialog).show();
            }
        });
    }

    /**
     * 绑定删除设备
     */
    private void bindDeleteDevice() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //删除设备
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(ElectricSetActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The loading dialog stays up until handleMessage processes the
                        // DELETE_WHAT reply.
                        showLoading(getString(R.string.deleting_in_progress));

                        Message message = handler.obtainMessage();
                        message.what = DELETE_WHAT;

                        // getIsFailed equal to 0 sends the normal delete command; any other value
                        // sends the forced delete. Both replies go to the same DELETE_WHAT branch.
                        if (electricBean.getIsFailed() == 0) {
                            //发送删除指令
                            SendCmdToCloudUtil.getInstance().delElectric(electricBean.getDevid(), message,
                                    String.valueOf(electricBean.getElectricId()));
                        } else {
                            //发送强制删除指令
                            SendCmdToCloudUtil.getInstance().delEleForce(electricBean.getDevid(), message,
                                    String.valueOf(electricBean.getElectricId()));
                        }
                    }
                });
                new XPopup.Builder(ElectricSetActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

    /**
     * 绑定已连接设备
     */
    public final void bindConnectedDevices() {
        RxView.clicks(binding.layoutConnectedDevices).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Acts only when the last connected-device lookup reported deviceRemoveFlag 0.
                // With the initial value -1 or any other flag, the tap does nothing.
                if (deleteFlag == 0) {
                    CommonDialog commonDialog = new CommonDialog(ElectricSetActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_cancel_the_connection));
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirmDialog() {
                            ElectricModel electricModel = new ElectricModel();
                            // Unbinds using the family's app id and the appliance's app id, both
                            // sent as strings.
                            electricModel.doUnBindTapePanel(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                    String.valueOf(electricBean.getAppElectricId()),
                                    new BaseObserver<String>() {
                                        @Override
                                        public void startRequest(Disposable disposable) {
                                            // Registering the disposable lets onDestroy cancel the
                                            // request; the loading dialog is closed in endRequest.
                                            disposables.add(disposable);
                                            showLoading(getString(R.string.deleting_in_progress));
                                        }

                                        @Override
                                        public void endRequest() {
                                            hideLoading();
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            // Both error paths only toast the server message;
                                            // deleteFlag and the label keep their previous values.
                                            showToastShort(message);
                                        }

                                        @Override
                                        public void onFailed(int code, String message) {
                                            showToastShort(message);
                                        }

                                        @Override
                                        public void onSuccess(String data) {
                                            showToastShort(getString(R.string.delete_successfully));
                                            // Reloading the detail refreshes both the label and
                                            // deleteFlag, which controls whether this row responds
                                            // to taps again.
                                            loadConnectedDeviceDetail();
                                        }
                                    });
                        }
                    });
                    new XPopup.Builder(ElectricSetActivity.this).asCustom(commonDialog).show();
                }
            }
        });
    }

    /**
     * 绑定创建分组
     */
    public final void bindCreateGroup() {
        RxView.clicks(binding.layoutCreateGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // This row is visible only for DualToneLightPro, so the group screen always
                // receives that type of bean.
                DualToneLightProCreateGroupActivity.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }


    /**
     * 绑定产品图例
     */
    private void bindProductDraw() {
        RxView.clicks(binding.layoutProductDraw).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // This row is visible only for TeaCabinet, whose label loadData picks from the
                // parent icon.
                ProductDrawActivity.Companion.openActivity(ElectricSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    /**
     * 推荐电器的名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricRecommendName(ElectricRecommendNameEvent electricRecommendNameEvent) {
        // Matches on electricId alone, unlike electricDataChange, which also compares devid. The
        // bean is updated in place rather than replaced.
        if (electricRecommendNameEvent.getElectricId().equals(electricBean.getElectricId())) {
            electricBean.setElectricName(electricRecommendNameEvent.getElectricName());

            binding.tvElectricName.setText(electricRecommendNameEvent.getElectricName());
            //发送订阅
            EventBus.getDefault().post(electricBean);
        }
    }

    /**
     * 修改位置及图标信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        // Finds the status entry with the same appElectricStatusId and copies the edited fields
        // into it, stopping at the first match. With no match the bean is unchanged, but loadData
        // and the post below still run.
        for (ElectricStatusBean item : electricBean.getElectricStatusBeanList()) {
            if (item.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                item.setSubElectricName(electricStatusBean.getSubElectricName());

                item.setAppFloorId(electricStatusBean.getAppFloorId());
                item.setFloorName(electricStatusBean.getFloorName());

                item.setAppRoomId(electricStatusBean.getAppRoomId());
                item.setRoomName(electricStatusBean.getRoomName());

                item.setElectricIcon(electricStatusBean.getElectricIcon());

                item.setHideFlag(electricStatusBean.getHideFlag());

                // The sub-bit list is assigned by reference from the event object rather than
                // copied element by element.
                item.setElectricSubBitBeanList(electricStatusBean.getElectricSubBitBeanList());
                break;
            }
        }
        // Refreshes the dual-tone type label and icon, which are read from the first status entry.
        loadData();
        //发送订阅
        EventBus.getDefault().post(electricBean);
    }

    /**
     * 已连接设备详情
     */
    public final void loadConnectedDeviceDetail() {
        // Fetches the appliance linked to this dual-tone light and fills the connected-device
        // label; it also sets deleteFlag, which gates the unbind dialog.
        ElectricModel electricModel = new ElectricModel();
        electricModel.doTapeSingleDetail(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        // Only registered for cancellation; this request shows no loading dialog,
                        // so endRequest has nothing to undo.
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // On error or failure the label shows the unavailable text and deleteFlag
                        // keeps its previous value.
                        binding.tvConnectedDevicesElectricName.setText(getString(R.string.currently_unavailable));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        binding.tvConnectedDevicesElectricName.setText(getString(R.string.currently_unavailable));
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The payload is encrypted; it is decrypted with the CLOUD instance
                            // before being parsed as JSON.
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                            String floorName = jsonObject.optString("floorName");
                            String roomName = jsonObject.optString("roomName");
                            String electricName = jsonObject.optString("electricName");
                            String subElectricName = jsonObject.optString("subElectricName");

                            //删除标记
                            deleteFlag = jsonObject.optInt("deviceRemoveFlag");

                            // Builds the label with empty floor or room names skipped. For
                            // example, floor "F1", room "Hall", name "Lamp" and sub-name "A" give
                            // "F1,Hall,Lamp-A", and the deleted text is appended when deleteFlag
                            // is 0.
                            StringBuilder electricName2 = new StringBuilder();

                            if (!TextUtils.isEmpty(floorName)) {
                                electricName2.append(floorName).append(",");
                            }

                            if (!TextUtils.isEmpty(roomName)) {
                                electricName2.append(roomName).append(",");
                            }

                            // optString turns missing names into empty strings, so with neither
                            // name present the label reduces to "-".
                            electricName2.append(electricName).append("-").append(subElectricName);

                            if (deleteFlag == 0) {
                                electricName2.append(getString(R.string.deleted));
                            }

                            binding.tvConnectedDevicesElectricName.setText(electricName2.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public View setLayoutView() {
        // Inflation happens here, so binding is usable in initView and every later setup step.
        binding = ActivityElectricSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the subscribers from touching views after destroy.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // clear disposes every collected request so their callbacks no longer update this
            // screen, and the container stays reusable.
            disposables.clear();
        }
    }
}

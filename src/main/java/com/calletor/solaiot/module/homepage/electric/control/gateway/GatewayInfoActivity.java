/*
 * Shows one gateway's details and settings, and sends its commands through SendCmdToCloudUtil.
 * Each request is given a Message from handler, tagged with one of the MSG_ codes. MessageHandler
 * then routes that message by its code to a handle method, which parses msg.obj as a JSON reply in
 * which status "1" means success, and updates the bound views. The account, room and device beans
 * come from the launching intent. The version fields are filled by the host info reply and read
 * later when opening the upgrade screen. loadData and the listeners use handler, so initView must
 * already have created it. The firmware version of the connected gateway decides whether the
 * electric report row and the signal detection row are shown.
 */
package com.calletor.solaiot.module.homepage.electric.control.gateway;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGatewayInfoBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.gateway.DeleteGatewayEvent;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.module.homepage.electric.add.gateway.UpgradeGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.electric.GatewayUnderElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.log_upload.GatewayLogUploadActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.modify_pwd.GatewayModifyPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.GatewayMoreSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.signal_detection.GatewaySubElectricSignalDetectionActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayInfoActivity extends BaseActivity {
    /**
     * 硬件版本
     */
    public String version;
    /**
     * 最新版本
     */
    public String newVersion;
    /**
     * 是否是最新版本
     */
    public String isLatestVersion;
    /**
     * Codes that tie each cloud request to its reply method in MessageHandler. They must stay
     * distinct, because dispatch compares msg.what against each of them in turn.
     */
    public static final int MSG_HOST_INFO = 0x11;
    public static final int MSG_MODIFY_NAME = 0x22;
    public static final int MSG_SEND_CMD_TIME = 0x33;
    public static final int MSG_SET_FREQUENCY = 0x44;
    public static final int MSG_DELETE_DEVICE = 0x55;
    public static final int MSG_COMMAND_RESULT = 0x66;
    public static final int MSG_ELECTRIC_REPORT = 0x77;
    public static final int MSG_SWITCH_REPORT = 0x88;
    /**
     * Created in initView on the main looper, so every reply method runs on the UI thread and can
     * touch views.
     */
    public MessageHandler handler;
    public ActivityGatewayInfoBinding binding;
    /**
     * Holds the request subscription added in deleteDevice, so that onDestroy can clear it.
     */
    public CompositeDisposable disposables;
    /**
     * Read from the intent in initData; deleteDevice and the unbind command use its family and
     * floor ids.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Used only for its room id in deleteDevice.
     */
    public RoomBean roomBean;
    /**
     * Nearly every command uses its devid without a null check, so the launching screen must
     * supply the "electric_bean" extra.
     */
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        // Every other method reaches its views through this binding, so it must exist before the
        // status view, toolbar or listeners are set up.
        binding = ActivityGatewayInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the ones the launching screen puts in. The same extras are
        // forwarded unchanged to each sub-screen opened from here.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    /**
     * Registers every click and switch listener once. They read handler, electricBean and the
     * version fields only when clicked, so those may be filled in later.
     */
    @Override
    public void initListener() {
        // 电表测试
        bindElectricTestClick();
        // 网关名称
        bindGatewayNameClick();
        // 修改密码
        bindModifyPasswordClick();
        // 网关版本
        bindGatewayVersionClick();
        // 日志上传
        bindLogUploadClick();
        // 更多设置
        bindMoreSetClick();
        // 设备管理
        bindElectricNumberClick();
        // 子设备信号检测
        bindSignalDetectionClick();
        // 删除设备
        bindDeleteDeviceClick();
        // 智能电表上报
        bindSwitchClick();
        // 切换面板获取状态
        bindSwitchPanelListener();
    }

    @Override
    public void initStatusView() {
        // Overlays loading, content and error states on layoutContent. The loading view stays up
        // until handleHostInfoResponse shows either the content or the no-network view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            //点击重试
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_HOST_INFO;
                SendCmdToCloudUtil.getInstance().getHostMsg(electricBean.getDevid(), message);
                // 根据固件版本，判断是否显示这个选项
                NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
                // The gateway version is only checked when a connected NetWork exists for this
                // devid. Otherwise the report and signal detection rows keep whatever visibility
                // the layout gives them.
                if (netWork != null && netWork.isConnected()) {
                    String swVersion = netWork.getDeviceVersion();
                    // Firmware 1.3.2 or newer is needed for these options. For example, "1.3.10"
                    // passes because its parts are compared as numbers.
                    if (isVersionAtLeast(swVersion, "1.3.2")) {
                        binding.layoutElectricReport.setVisibility(View.VISIBLE);
                        binding.viewElectricReport.setVisibility(View.VISIBLE);
                        // 子设备信号检测
                        binding.layoutSubEquipmentSignalDetection.setVisibility(View.VISIBLE);
                        binding.viewSubEquipmentSignalDetection.setVisibility(View.VISIBLE);
                        // 获取电表上报状态
                        Message message1 = handler.obtainMessage();
                        message1.what = MSG_ELECTRIC_REPORT;
                        SendCmdToCloudUtil.getInstance().getElectricReport(electricBean.getDevid(), message1);
                    }
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.gateway_info));
    }

    @Override
    public void initView() {
        // The handler keeps only a weak reference to this activity. Replies that arrive after the
        // activity is gone are therefore dropped.
        handler = new MessageHandler(getMainLooper(), this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // The loading view is cleared by handleHostInfoResponse, which shows content when status
        // is "1" and the no-network view otherwise.
        showLoadingView();
        Message message = handler.obtainMessage();
        message.what = MSG_HOST_INFO;
        SendCmdToCloudUtil.getInstance().getHostMsg(electricBean.getDevid(), message);
        // 切换面板获取状态
        binding.switchCompatSwitchPanel.setChecked(MySpUtils.getSwitchPanelToObtainStatus());
        // 根据固件版本，判断是否显示这个选项
        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            String swVersion = netWork.getDeviceVersion();
            // On success, the reply to the report status request sets switchCompat in
            // handleElectricReportResponse.
            if (isVersionAtLeast(swVersion, "1.3.2")) {
                binding.layoutElectricReport.setVisibility(View.VISIBLE);
                binding.viewElectricReport.setVisibility(View.VISIBLE);
                binding.layoutSubEquipmentSignalDetection.setVisibility(View.VISIBLE);
                binding.viewSubEquipmentSignalDetection.setVisibility(View.VISIBLE);
                // 获取电表上报状态
                Message message1 = handler.obtainMessage();
                message1.what = MSG_ELECTRIC_REPORT;
                SendCmdToCloudUtil.getInstance().getElectricReport(electricBean.getDevid(), message1);
            }
        }
    }

    /**
     * 判断当前版本是否不低于目标版本
     */
    private boolean isVersionAtLeast(String currentVersion, String targetVersion) {
        // Splits both strings on literal dots and compares major, minor and patch parts as
        // integers, in that order. For example, "1.10.0" against "1.3.2": the majors are equal and
        // 10 > 3, so the result is true, although a plain string comparison would say otherwise.
        // Parts after the third are ignored. A version with fewer than three parts throws
        // ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and a
        // null currentVersion throws NullPointerException.
        String[] currentVersionParts = currentVersion.split("\\.");
        String[] targetVersionParts = targetVersion.split("\\.");
        if (Integer.parseInt(currentVersionParts[0]) > Integer.parseInt(targetVersionParts[0])) {
            return true;
        } else if (Integer.parseInt(currentVersionParts[0]) < Integer.parseInt(targetVersionParts[0])) {
            return false;
        }
        // 比较次版本号
        if (Integer.parseInt(currentVersionParts[1]) > Integer.parseInt(targetVersionParts[1])) {
            return true;
        } else if (Integer.parseInt(currentVersionParts[1]) < Integer.parseInt(targetVersionParts[1])) {
            return false;
        }
        // 比较修订号
        return Integer.parseInt(currentVersionParts[2]) >= Integer.parseInt(targetVersionParts[2]);
    }

    /**
     * Static, and holds the activity only through a WeakReference, so queued messages do not keep
     * a finished activity alive.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<GatewayInfoActivity> activityRef;

        public MessageHandler(Looper looper, GatewayInfoActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is ignored.
            GatewayInfoActivity activity = activityRef.get();
            if (activity != null) {
                // Every branch except MSG_DELETE_DEVICE calls toString on msg.obj, so those
                // messages must carry a non-null obj. An unknown what code falls through and does
                // nothing.
                int messageId = msg.what;
                if (messageId == MSG_COMMAND_RESULT) {
                    activity.handleCommandResult(msg.obj.toString());
                    return;
                }
                if (messageId == MSG_DELETE_DEVICE) {
                    // The unbind reply is not read here. Any message with this code goes straight
                    // on to deleting the host record.
                    activity.deleteDevice();
                    return;
                }
                if (messageId == MSG_ELECTRIC_REPORT) {
                    activity.handleElectricReportResponse(msg.obj.toString());
                    return;
                }
                if (messageId == MSG_HOST_INFO) {
                    activity.handleHostInfoResponse(msg.obj.toString());
                    return;
                }
                if (messageId == MSG_SEND_CMD_TIME) {
                    activity.handleElectricTestResult(msg.obj.toString());
                    return;
                }
                if (messageId == MSG_MODIFY_NAME) {
                    // The bundle carries the new name that bindGatewayNameClick attached, because
                    // the reply only reports success or failure.
                    Bundle data = msg.getData();
                    activity.handleModifyNameResult(msg.obj.toString(), data);
                    return;
                }
                if (messageId == MSG_SWITCH_REPORT) {
                    activity.handleSwitchResult(msg.obj.toString());
                    return;
                }
                if (messageId == MSG_SET_FREQUENCY) {
                    activity.handleSetFrequencyResult(msg.obj.toString());
                    return;
                }
            }
        }
    }

    /**
     * 处理发送指令之后的结果
     */
    public final void handleCommandResult(String result) {
        // Clears any loading dialog first, so it is dismissed even if the reply is not valid JSON.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // optString returns an empty string when status is missing, so a reply without status
            // is treated as a failure.
            if (status.equals("1")) {
                showSuccessToast(msg);
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除设备
     */
    public final void deleteDevice() {
        // Runs after the unbind command's reply. It removes the host record on the server using
        // the family, floor and room ids from the intent beans.
        new HostModel().doDeleteHost(electricBean.getDevid(),
                String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()),
                new BaseObserver<String>() {

                    @Override
                    public void startRequest(Disposable disposable) {
                        // Lets onDestroy clear this request if the screen closes before it
                        // finishes.
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                        // Dismisses the "deleting" loading shown by the confirm in
                        // bindDeleteDeviceClick, on every outcome.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String model) {
                        showSuccessToast(getString(R.string.delete_successfully));
                        // 删除本地网关设备信息
                        MyApplication.getInstance().deleteGateway(electricBean.getDevid());
                        // 设备发生了变化
                        DeleteGatewayEvent deleteGatewayEvent = new DeleteGatewayEvent();
                        deleteGatewayEvent.setDevId(electricBean.getDevid());
                        EventBus.getDefault().post(deleteGatewayEvent);
                        // 结束界面
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showFailedToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showFailedToast(msg);
                    }
                });
    }

    /**
     * 处理电表上报响应
     */
    public final void handleElectricReportResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // On any failure, or when there is no data object, the switch keeps its current state.
            if (status.equals("1")) {
                JSONObject object = jsonObject.optJSONObject("data");
                if (object != null) {
                    int state = object.optInt("state");
                    // State 1 means reporting is on; any other value turns the switch off. This
                    // programmatic change fails the isPressed guard in bindSwitchClick, so no
                    // command is sent back.
                    binding.switchCompat.setChecked(state == 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主机命令
     */
    public final void handleHostInfoResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Only the first element of the data array is read. On success this assumes the array
            // exists and is not empty.
            JSONArray data = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                showContentView();
                JSONObject object = data.optJSONObject(0);
                binding.tvGatewayName.setText(object.optString("Name"));
                binding.tvHomeId.setText(object.optString("HomeId"));
                // Shows the sub-device count from eleCount with a unit suffix, for example "3"
                // plus the individual string.
                binding.tvElectricNumber.setText(String.format("%s%s", object.optString("eleCount"), getString(R.string.individual)));
                isLatestVersion = object.optString("IsLatestVersion");
                version = object.optString("Version");
                newVersion = object.optString("newVersion");
                // "0" shows the upgrade label in red and opens the upgrade prompt. This happens
                // again on every successful reload, including after retry. "1" shows the
                // latest-version label in grey. Any other value leaves the label unchanged.
                if ("0".equals(isLatestVersion)) {
                    binding.tvGatewayVersion.setText(getString(R.string.upgrade));
                    binding.tvGatewayVersion.setTextColor(ContextCompat.getColor(this, R.color.color_FF375F));
                    // 弹出提示框
                    showUpgradeDialog();
                } else if ("1".equals(isLatestVersion)) {
                    binding.tvGatewayVersion.setText(getString(R.string.already_the_latest_version));
                    binding.tvGatewayVersion.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                }
            } else {
                // The failure message appears in the error view, whose retry listener from
                // initStatusView resends the request.
                showNoNetworkView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置频率之后的结果
     */
    public final void handleElectricTestResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // The data object is read before status is checked. Its Time value is shown as a count
            // with the 次 suffix.
            JSONObject object = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                binding.tvElectricTest.setText(object.optString("Time") + "次");
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改名称
     */
    public final void handleModifyNameResult(String result, Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // The toast is shown for both success and failure. Only on success is the local bean
            // renamed and posted on EventBus, so other screens can show the new name.
            String gatewayName = bundle.getString("gatewayName");
            showToastShort(msg);
            if (status.equals("1")) {
                electricBean.setElectricName(gatewayName);
                binding.tvGatewayName.setText(gatewayName);
                EventBus.getDefault().post(electricBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备管理
     */
    @SuppressLint("CheckResult")
    public final void bindElectricNumberClick() {
        // throttleFirst passes only the first tap in each one-second window, which stops double
        // taps from opening the screen twice.
        RxView.clicks(binding.layoutElectricNumber).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                Intent intent = new Intent(GatewayInfoActivity.this, GatewayUnderElectricActivity.class);
                // Copies all of this activity's extras, so the sub-screen receives the same
                // family, room and device beans.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 智能电表上报
     */
    public final void bindSwitchClick() {
        binding.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 主动用户操作，才设置，否则不设置
                if (!buttonView.isPressed()) {
                    return;
                }
                // Sends 1 to enable reporting and 0 to disable it. The reply goes to
                // handleSwitchResult.
                if (isChecked) {
                    // 状态改变时的逻辑
                    Message message = handler.obtainMessage();
                    message.what = MSG_SWITCH_REPORT;
                    SendCmdToCloudUtil.getInstance().setElectricReport(electricBean.getDevid(), message, 1);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SWITCH_REPORT;
                    SendCmdToCloudUtil.getInstance().setElectricReport(electricBean.getDevid(), message, 0);
                }
            }
        });
    }

    /**
     * 电表测试
     */
    @SuppressLint("CheckResult")
    public final void bindElectricTestClick() {
        RxView.clicks(binding.layoutElectricTest).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                CommonEditDialog commonEditDialog = new CommonEditDialog(GatewayInfoActivity.this);
                commonEditDialog.setTitle(getString(R.string.set_frequency));
                commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        Message message = handler.obtainMessage();
                        message.what = MSG_SET_FREQUENCY;
                        // The dialog text is sent as entered, without parsing. The reply goes to
                        // handleSetFrequencyResult, which then asks for the stored value.
                        SendCmdToCloudUtil.getInstance().setSendCmdTime(electricBean.getDevid(), message, content);
                    }
                });
                new XPopup.Builder(GatewayInfoActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
            }
        });
    }

    /**
     * 删除设备
     */
    @SuppressLint("CheckResult")
    public final void bindDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(GatewayInfoActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The loading dialog stays up through both steps, the unbind command and
                        // then deleteDevice, until deleteDevice's endRequest hides it.
                        showLoading(getString(R.string.deleting_in_progress));
                        Message message = handler.obtainMessage();
                        message.what = MSG_DELETE_DEVICE;
                        // Unbinds the gateway from this family and the current app user. The
                        // reply's MSG_DELETE_DEVICE code then triggers deleteDevice.
                        SendCmdToCloudUtil.getInstance().unBindUserIdAndFamilyId(electricBean.getDevid(), message,
                                String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(MyApplication.getInstance().getAppUserId()));
                    }
                });
                new XPopup.Builder(GatewayInfoActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

    /**
     * 网关名称
     */
    @SuppressLint("CheckResult")
    public final void bindGatewayNameClick() {
        RxView.clicks(binding.layoutGatewayName).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                // An empty name label means host info has not loaded yet, so the rename dialog is
                // not opened.
                if (TextUtils.isEmpty(binding.tvGatewayName.getText().toString())) {
                    return;
                }
                CommonEditDialog commonEditDialog = new CommonEditDialog(GatewayInfoActivity.this);
                commonEditDialog.setTitle(getString(R.string.modify_name));
                commonEditDialog.setEditContent(binding.tvGatewayName.getText().toString());
                commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        Bundle bundle = new Bundle();
                        // The entered name is stored in the message data so that
                        // handleModifyNameResult can apply it once the server accepts it.
                        bundle.putString("gatewayName", content);
                        Message message = handler.obtainMessage();
                        message.what = MSG_MODIFY_NAME;
                        message.setData(bundle);
                        SendCmdToCloudUtil.getInstance().modifyServerName(electricBean.getDevid(), message, content);
                    }
                });

                new XPopup.Builder(GatewayInfoActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
            }
        });
    }

    /**
     * 网关版本
     */
    @SuppressLint("CheckResult")
    public final void bindGatewayVersionClick() {
        RxView.clicks(binding.layoutGatewayVersion).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                // The version label stays empty until host info arrives. Before that, the version
                // fields are unset, so opening the upgrade screen is skipped.
                if (TextUtils.isEmpty(binding.tvGatewayVersion.getText().toString())) {
                    return;
                }
                // Passes the flag and both version strings that handleHostInfoResponse stored.
                UpgradeGatewayActivity.openActivity(GatewayInfoActivity.this, electricBean.getDevid(), isLatestVersion, version, newVersion);
            }
        });
    }

    /**
     * 日志上传
     */
    @SuppressLint("CheckResult")
    public final void bindLogUploadClick() {
        RxView.clicks(binding.layoutLogUpload).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                Intent intent = new Intent(GatewayInfoActivity.this, GatewayLogUploadActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 修改密码
     */
    @SuppressLint("CheckResult")
    public final void bindModifyPasswordClick() {
        RxView.clicks(binding.layoutModifyPassword).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                Intent intent = new Intent(GatewayInfoActivity.this, GatewayModifyPasswordActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 更多设置
     */
    @SuppressLint("CheckResult")
    public final void bindMoreSetClick() {
        RxView.clicks(binding.layoutMoreSet).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                Intent intent = new Intent(GatewayInfoActivity.this, GatewayMoreSetActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 子设备信号检测
     */
    @SuppressLint("CheckResult")
    public final void bindSignalDetectionClick() {
        RxView.clicks(binding.layoutSubEquipmentSignalDetection).throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) throws Exception {
                // 子设备信号检测
                Intent intent = new Intent(GatewayInfoActivity.this, GatewaySubElectricSignalDetectionActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     * 处理智能电表开关
     */
    public final void handleSwitchResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // On success the switch already shows the state the user chose, so only a toast is
            // needed.
            if (status.equals("1")) {
                showSuccessToast(msg);
            } else {
                // On failure the switch flips back to undo the user's toggle. Because this is not
                // a press, the listener sends no new command.
                binding.switchCompat.setChecked(!binding.switchCompat.isChecked());
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理设置频率的结果
     */
    public final void handleSetFrequencyResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // jsonObject1 is parsed but not read. Success triggers a fresh read of the value
            // instead.
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                // 获取频率命令
                Message message = handler.obtainMessage();
                message.what = MSG_SEND_CMD_TIME;
                SendCmdToCloudUtil.getInstance().getSendCmdTime(electricBean.getDevid(), message);
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换面板获取状态
     */
    public final void bindSwitchPanelListener() {
        binding.switchCompatSwitchPanel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 主动用户操作，才设置，否则不设置
                if (!buttonView.isPressed()) {
                    return;
                }
                // The choice is saved in preferences, and loadData reads it back into the switch
                // on the next visit.
                MySpUtils.saveSwitchPanelToObtainStatus(isChecked);
            }
        });
    }

    /**
     * 弹出升级提示框
     */
    public final void showUpgradeDialog() {
        // Opened by handleHostInfoResponse whenever the gateway reports that it is not on the
        // latest version.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.gateway_upgrade_tip));
        dialog.setCancelStr(getString(R.string.common_ignore));
        dialog.setConfirmStr(getString(R.string.upgrade));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // 跳转到更新页面
                UpgradeGatewayActivity.openActivity(GatewayInfoActivity.this, electricBean.getDevid(), isLatestVersion, version, newVersion);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Clears the subscriptions in disposables, so a pending delete request cannot reach a
            // destroyed screen.
            disposables.clear();
        }
    }
}

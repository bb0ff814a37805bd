/*
 * Settings screen for one voice panel device: it reads the family, room and electric beans plus a
 * device user name from the launching Intent, shows the panel's name and last upload time, and
 * wires throttled click handlers to rename, delete, open the log, gateway, data sync, import and
 * info screens, or upload logs. Rename, delete and the status query go through the presenter,
 * which answers through the View callbacks implemented here. The log upload instead goes through
 * SendCmdToCloudUtil with a Message obtained from ActivityHandler, and a message tagged with the
 * result code is handled on the main looper by handleCommandResult. The beans filled in initData
 * are read by initView, loadData and every listener, so they must be set first.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.voice_panel.DeleteVoicePanelEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.net.NetWork;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelSetActivity extends BaseMvpActivity<VoicePanelSetContract.View, VoicePanelSetContract.Presenter> implements VoicePanelSetContract.View {

    /**
     * Message.what value that tags the log-upload result; ActivityHandler ignores messages with
     * any other code.
     */
    public static final int MESSAGE_COMMAND_RESULT = 17;

    /**
     * View binding created in setLayoutView; every other method here reads views through it, so it
     * must exist before they run.
     */
    public ActivityVoicePanelSetBinding binding;
    /**
     * These three beans come from the launching Intent; their ids are sent with the status, rename
     * and delete requests.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Device id from the "userName" extra; upload, connect-gateway and data-sync are refused with
     * a toast when it is null or empty.
     */
    private String userName;
    /**
     * Created in initView on the main looper; it receives the log-upload command result.
     */
    private ActivityHandler handler;

    /**
     * Starts this screen; the extra keys used here must match those read in initData, and the
     * device argument is stored under "userName".
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, String device) {
        Intent intent = new Intent(context, VoicePanelSetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("userName", device);
        context.startActivity(intent);
    }

    @Override
    public VoicePanelSetContract.Presenter createPresenter() {
        return new VoicePanelSetPresenter();
    }

    @Override
    public VoicePanelSetContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // 设置标题栏
        binding.title.toolbar.setNavigationOnClickListener(v -> VoicePanelSetActivity.this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing key, and initView and the listeners
        // dereference these beans without checks, so every key set by openActivity must be
        // present.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        userName = intent.getStringExtra("userName");
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleCommandResult can update views and show toasts
        // directly.
        handler = new ActivityHandler(getMainLooper(), this);
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        // 刷新
        initRefreshListener();
        // 修改电器名称
        initElectricNameClick();
        // 电器日志
        initJournalClick();
        // 上传日志
        initUploadClick();
        // 连接网关
        initConnectGatewayClick();
        // 数据同步
        initDataSyncClick();
        // 导入数据
        initImportDataClick();
        // 设备信息
        initDeviceInfoClick();
        // 删除设备
        initDeleteDeviceClick();
    }

    /**
     * Initial status query; the refresh listener sends the same family id, group id 2 and electric
     * id, and the reply fills the last-upload line through voiceGatewayStateSuccess.
     */
    @Override
    public void loadData() {
        // 状态
        presenter.voiceGatewayState(accountFamilyBean.getAppFamilyId(), 2, electricBean.getElectricId());
    }

    /**
     * 初始化监听刷新
     */
    private void initRefreshListener() {
        // Pulling down repeats the loadData query; voiceGatewayStateFinish stops the spinner when
        // the request ends.
        binding.refresh.setOnRefreshListener(refreshLayout ->
                presenter.voiceGatewayState(accountFamilyBean.getAppFamilyId(), 2, electricBean.getElectricId()));
    }

    /**
     * 初始化电器名称监听
     */
    private void initElectricNameClick() {
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap opens only one dialog; the same guard is used by every click handler below.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonEditDialog dialog = new CommonEditDialog(VoicePanelSetActivity.this);
                    dialog.setTitle(getString(R.string.modify_electric_name));
                    dialog.setEditContent(electricBean.getElectricName());
                    // The entered name is sent with the family, floor, room and appElectricId as
                    // strings; the label and bean change only in modifyVoicePanelNameSuccess,
                    // after the request succeeds.
                    dialog.setConfirmListener(name -> presenter.modifyVoicePanelName(
                            String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(accountFamilyBean.getAppFloorId()),
                            String.valueOf(roomBean.getAppRoomId()),
                            String.valueOf(electricBean.getAppElectricId()),
                            name
                    ));
                    // autoOpenSoftInput raises the keyboard for the edit field as the dialog
                    // shows.
                    new XPopup.Builder(VoicePanelSetActivity.this)
                            .autoOpenSoftInput(true)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 电器日志
     */
    private void initJournalClick() {
        RxView.clicks(binding.layoutJournal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> VoicePanelLogActivity.openActivity(
                        VoicePanelSetActivity.this,
                        accountFamilyBean,
                        roomBean,
                        electricBean
                ));
    }

    /**
     * 上传日志
     */
    public final void initUploadClick() {
        RxView.clicks(binding.tvUpload)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Upload needs the device id, which commandSync receives as its last argument.
                    if (TextUtils.isEmpty(userName)) {
                        showToastShort(getString(R.string.the_device_id_cannot_be_empty));
                        return;
                    }
                    CommonDialog commonDialog = new CommonDialog(VoicePanelSetActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_upload_the_log));
                    commonDialog.setConfirmListener(() -> {
                        // 显示上传等待
                        showLoading(getString(R.string.uploading_in_progress));
                        // 查找第一个已连接的网络
                        Map<String, NetWork> netWorkHashMap = MyApplication.getInstance().getNetWorkHashMap();
                        // Takes the key of the first connected NetWork in the map's iteration
                        // order; if no entry is connected, no command is sent.
                        String mCmker = "";
                        boolean hasCmker = false;
                        for (Map.Entry<String, NetWork> entry : netWorkHashMap.entrySet()) {
                            NetWork netWork = entry.getValue();
                            if (netWork.isConnected()) {
                                mCmker = entry.getKey();
                                hasCmker = true;
                                break;
                            }
                        }
                        // commandSync gets a Message already bound to handler and tagged
                        // MESSAGE_COMMAND_RESULT; handleCommandResult expects its obj to be a JSON
                        // string and hides the loading shown above.
                        if (hasCmker) {
                            // 设置返回信息
                            Message message = handler.obtainMessage();
                            message.what = MESSAGE_COMMAND_RESULT;
                            SendCmdToCloudUtil.getInstance().commandSync(mCmker, message, electricBean.getElectricId(), 2, userName);
                        } else {
                            // Loading was shown before the search, so it has to be hidden here
                            // when no connected network exists.
                            hideLoading();
                            showToastShort(getString(R.string.upload_log_failed));
                        }
                    });
                    new XPopup.Builder(VoicePanelSetActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });
    }

    /**
     * 初始化连接网关
     */
    public final void initConnectGatewayClick() {
        RxView.clicks(binding.layoutConnectGateway)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same empty device id guard as upload; the id is forwarded to the gateway
                    // screen.
                    if (TextUtils.isEmpty(userName)) {
                        showToastShort(getString(R.string.the_device_id_cannot_be_empty));
                        return;
                    }
                    VoicePanelConnectGatewayActivity.openActivity(
                            VoicePanelSetActivity.this,
                            accountFamilyBean,
                            roomBean,
                            electricBean,
                            userName
                    );
                });
    }

    /**
     * 数据同步
     */
    public final void initDataSyncClick() {
        RxView.clicks(binding.layoutDataSync)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (TextUtils.isEmpty(userName)) {
                        showToastShort(getString(R.string.the_device_id_cannot_be_empty));
                        return;
                    }
                    // Passes the same beans and device id as the gateway screen does.
                    VoicePanelDataSyncActivity.openActivity(
                            VoicePanelSetActivity.this,
                            accountFamilyBean,
                            roomBean,
                            electricBean,
                            userName
                    );
                });
    }

    /**
     * 导入数据
     */
    public final void initImportDataClick() {
        RxView.clicks(binding.layoutImportData)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(VoicePanelSetActivity.this, VoicePanelImportDataActivity.class);
                    // Copies every extra of this screen's Intent, so the import screen receives
                    // the three beans and "userName" under the same keys openActivity used.
                    intent.putExtras(VoicePanelSetActivity.this.getIntent());
                    startActivity(intent);
                });
    }

    /**
     * 设备信息
     */
    private void initDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> VoicePanelInfoActivity.openActivity(
                        VoicePanelSetActivity.this,
                        accountFamilyBean,
                        roomBean,
                        electricBean
                ));
    }

    /**
     * 删除设备监听
     */
    private void initDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDeleteDialog dialog = new CommonDeleteDialog(VoicePanelSetActivity.this);
                    // Deletion runs only after the dialog is confirmed; deleteVoicePanelSuccess
                    // then notifies subscribers and closes this screen.
                    dialog.setConfirmListener(() -> presenter.deleteVoicePanel(
                            String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(accountFamilyBean.getAppFloorId()),
                            String.valueOf(roomBean.getAppRoomId()),
                            String.valueOf(electricBean.getAppElectricId())
                    ));
                    new XPopup.Builder(VoicePanelSetActivity.this)
                            .asCustom(dialog)
                            .show();
                });
    }

    // 状态请求
    @Override
    public void voiceGatewayStateSuccess(String createTime) {
        // Shows the last-upload label, a space, then createTime; a missing createTime arrives as
        // an empty string, leaving only the label.
        binding.tvUploadState.setText(String.format("%s %s", getString(R.string.last_upload), createTime));
    }

    // 状态刷新完成
    @Override
    public void voiceGatewayStateFinish() {
        binding.refresh.finishRefresh();
    }

    // 一体机名称修改成功
    @Override
    public void modifyVoicePanelNameSuccess(String newName) {
        // Updating the bean in place keeps later rename dialogs prefilled with the new name; the
        // same object is then posted on EventBus for subscribers of ElectricBean.
        electricBean.setElectricName(newName);
        binding.tvElectricName.setText(newName);
        EventBus.getDefault().post(electricBean);
    }

    // 删除一体机成功
    @Override
    public void deleteVoicePanelSuccess() {
        // The event carries the deleted bean so receivers can tell which device went away; finish
        // then closes the settings screen of the removed device.
        DeleteVoicePanelEvent event = new DeleteVoicePanelEvent();
        event.setElectricBean(electricBean);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Static with a WeakReference so a pending message does not keep a finished activity from
     * being collected; a message arriving after collection is dropped.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<VoicePanelSetActivity> activityRef;

        public ActivityHandler(@NonNull Looper looper, VoicePanelSetActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            VoicePanelSetActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MESSAGE_COMMAND_RESULT) {
                    // obj is converted to a string and parsed as JSON in handleCommandResult.
                    activity.handleCommandResult(msg.obj.toString());
                }
            }
        }
    }

    /**
     * Hides the upload loading first so it goes away even when parsing fails. A "status" of "1"
     * shows msg as a success toast; any other value, including a missing one, which optString
     * gives as an empty string, shows msg as a failure. Invalid JSON only prints a stack trace and
     * shows no toast.
     */
    private void handleCommandResult(String result) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                showSuccessToast(msg);
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows when a voice panel last synchronized and lets the user start a data sync through an online
 * gateway. The family and electric beans and the user name arrive through the Intent. loadData and
 * pull-to-refresh ask the presenter for the gateway state; its success callback fills the result
 * text and its finish callback stops the refresh. The sync button accepts one click per second,
 * asks for confirmation, picks the first connected entry in the application's network map and
 * sends a sync command carrying a Message from DataSyncHandler. The reply reaches handleResponse
 * on the main looper, which sets a success or failure icon.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelDataSyncBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.net.NetWork;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe describe 语音--数据同步
 */

public class VoicePanelDataSyncActivity extends BaseMvpActivity<VoicePanelDataSyncContract.View, VoicePanelDataSyncContract.Presenter>
        implements VoicePanelDataSyncContract.View {

    /**
     * Set as the what of the sync command's Message; handleMessage acts only on this value.
     */
    public static final int MSG_WHAT = 0x11;

    public AccountFamilyBean accountFamilyBean;

    public ElectricBean electricBean;

    public RoomBean roomBean;

    public String userName;

    /**
     * Created in initView and used to obtain the Message for each sync command.
     */
    public DataSyncHandler handler;

    public ActivityVoicePanelDataSyncBinding binding;


    /**
     * 跳转
     */
    public static void openActivity(Context context, AccountFamilyBean family, RoomBean room
            , ElectricBean electric, String userName) {
        // The extra keys must match those read in initData.
        Intent intent = new Intent(context, VoicePanelDataSyncActivity.class);
        intent.putExtra("account_family_bean", family);
        intent.putExtra("room_bean", room);
        intent.putExtra("electric_bean", electric);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    public VoicePanelDataSyncContract.View createView() {
        return this;
    }

    @Override
    public VoicePanelDataSyncContract.Presenter createPresenter() {
        return new VoicePanelDataSyncPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        userName = intent.getStringExtra("userName");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.data_sync));
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleResponse can update views and show toasts.
        handler = new DataSyncHandler(getMainLooper(), this);
    }

    @Override
    public void initListener() {
        bindRefreshListener();
        bindImageDataSyncClickListener();
    }

    @Override
    public void loadData() {
        // The second argument, declared appElectricId in the contract, is the constant 1 here, in
        // the refresh listener and in commandSync.
        presenter.voiceGatewayState(accountFamilyBean.getAppFamilyId()
                , 1, electricBean.getElectricId());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelDataSyncBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void voiceGatewayStateSuccess(String state) {
        // With a state of "10:30", the text is the last-synchronization label followed by a space
        // and 10:30.
        binding.tvDataSyncResult.setText(String.format("%s %s", getString(R.string.last_synchronization), state));
    }

    @Override
    public void voiceGatewayStateFinish() {
        binding.refresh.finishRefresh();
    }

    /**
     * 刷新
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.voiceGatewayState(accountFamilyBean.getAppFamilyId()
                , 1, electricBean.getElectricId()));
    }

    /**
     * 数据同步
     */
    private void bindImageDataSyncClickListener() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap opens a single dialog.
        RxView.clicks(binding.btnDataSync).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(VoicePanelDataSyncActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.are_you_sure_you_want_data_synchronization));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // Shown before the gateway check; it is hidden in the no-gateway
                                // branch or later by handleResponse.
                                showLoading(getString(R.string.in_sync));
                                //判断是否存在在线网关
                                boolean hasGateway = false;
                                String wifiSsid = "";
                                // Iteration stops at the first NetWork whose isConnected is true,
                                // and that entry's key is used as wifiSsid for the command.
                                for (Map.Entry<String, NetWork> entry : MyApplication.getInstance().getNetWorkHashMap().entrySet()) {
                                    if (entry.getValue().isConnected()) {
                                        hasGateway = true;
                                        wifiSsid = entry.getKey();
                                        break;
                                    }
                                }
                                if (hasGateway) {
                                    //发送数据同步指令
                                    Message message = handler.obtainMessage();
                                    message.what = MSG_WHAT;
                                    // The reply comes back through DataSyncHandler, which passes
                                    // msg.obj to handleResponse.
                                    SendCmdToCloudUtil.getInstance().commandSync(wifiSsid, message, electricBean.getElectricId()
                                            , 1, userName);
                                } else {
                                    // No command was sent, so no reply will hide the loading
                                    // indicator; it is hidden here instead.
                                    hideLoading();
                                    showToastShort(getString(R.string.there_is_no_online_intelligent_gateway_available));
                                }
                            }
                        });
                        new XPopup.Builder(VoicePanelDataSyncActivity.this)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    /**
     * 数据同步响应
     */
    public final void handleResponse(String respStr) {
        hideLoading();
        try {
            JSONObject respJson = new JSONObject(respStr);
            String status = respJson.optString("status");
            String msg = respJson.optString("msg");
            // Only the string "1" means success and sets the success icon; any other value,
            // including a missing status, sets the failure icon. Either way the toast shows the
            // server's msg.
            if (status.equals("1")) {
                //数据同步成功
                showSuccessToast(msg);
                binding.imageDataSyncResult.setImageResource(R.drawable.ic_voice_panel_data_sync_success);
            } else {
                //数据同步失败
                showFailedToast(msg);
                binding.imageDataSyncResult.setImageResource(R.drawable.ic_voice_panel_data_sync_failed);
            }
        } catch (JSONException e) {
            // A malformed reply hides the loading indicator but leaves the icon unchanged and
            // shows no toast.
            e.printStackTrace();
        }
    }

    /**
     * Static with a WeakReference, so a pending sync reply does not keep a finished activity in
     * memory.
     */
    @SuppressLint("HandlerLeak")
    public static class DataSyncHandler extends Handler {

        public final WeakReference<VoicePanelDataSyncActivity> activityRef;

        public DataSyncHandler(@NonNull Looper looper, VoicePanelDataSyncActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            VoicePanelDataSyncActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_WHAT:
                        // The reply is expected in msg.obj and must be non-null for toString to
                        // work.
                        activity.handleResponse(msg.obj.toString());
                        break;
                }
            }
        }

    }

}

/*
 * Shows the gateways linked to one voice panel in a pull-to-refresh list and lets the user disable
 * or enable each one. openActivity packs the family, room and electric beans and the user name
 * into the Intent, and initData reads them back. loadData, the refresh listener and a successful
 * toggle all call the presenter with the same three ids; its callbacks fill or empty the adapter
 * and stop the refresh. A toggle confirmed in a dialog sends a command through SendCmdToCloudUtil
 * with a Message obtained from the handler, and the reply text reaches handleResponse through the
 * handler on the main looper. The handler holds the activity weakly, so once the activity has been
 * collected a reply is ignored.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelConnectGatewayAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelConnectGatewayBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelConnectGatewayBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe describe 语音面板连接网关
 */

public class VoicePanelConnectGatewayActivity extends BaseMvpActivity<VoicePanelConnectGatewayContract.View, VoicePanelConnectGatewayContract.Presenter>
        implements VoicePanelConnectGatewayContract.View {

    /**
     * Set as the what of each outgoing command Message; handleMessage acts only on this value, so
     * the sender and handler must use the same constant.
     */
    public static final int MSG_WHAT = 0x11;

    public AccountFamilyBean accountFamilyBean;

    /**
     * Supplies the app electric id and electric id for every list request, so the electric_bean
     * extra must be present before loadData runs.
     */
    public ElectricBean electricBean;

    public RoomBean roomBean;

    /**
     * Sent with every enable or disable command.
     */
    public String userName;

    public VoicePanelConnectGatewayAdapter adapter;

    /**
     * Created in initView; the confirm listener calls obtainMessage on it, so it must exist before
     * any dialog is confirmed.
     */
    public ConnectGatewayHandler handler;

    public ActivityVoicePanelConnectGatewayBinding binding;


    /**
     * 跳转
     */
    public static void openActivity(Context context, AccountFamilyBean family, RoomBean room
            , ElectricBean electric, String userName) {
        // The extra keys here must match the ones initData reads, or the fields come back null.
        Intent intent = new Intent(context, VoicePanelConnectGatewayActivity.class);
        intent.putExtra("account_family_bean", family);
        intent.putExtra("room_bean", room);
        intent.putExtra("electric_bean", electric);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    public VoicePanelConnectGatewayContract.View createView() {
        return this;
    }

    @Override
    public VoicePanelConnectGatewayContract.Presenter createPresenter() {
        return new VoicePanelConnectGatewayPresenter();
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
        binding.title.toolbarTitle.setText(getString(R.string.connect_gateway));
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleResponse, which touches views and toasts, runs on the
        // UI thread.
        handler = new ConnectGatewayHandler(getMainLooper(), this);
        adapter = new VoicePanelConnectGatewayAdapter(R.layout.adapter_voice_panel_connect_gateway);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePanelConnectGateway.setAdapter(adapter);
        binding.recyclerViewVoicePanelConnectGateway.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initListener() {
        bindRefreshListener();
        bindItemClickListener();
    }

    @Override
    public void loadData() {
        // Results come back asynchronously through voiceConnectGatewaySuccess,
        // voiceConnectGatewayEmpty and voiceConnectGatewayFinish.
        presenter.voiceConnectGateway(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId()
                , electricBean.getElectricId());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelConnectGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void voiceConnectGatewaySuccess(List<VoicePanelConnectGatewayBean> connectGatewayList) {
        adapter.setList(connectGatewayList);
    }

    @Override
    public void voiceConnectGatewayEmpty() {
        // Drops rows left from an earlier load so only the empty view shows.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void voiceConnectGatewayFinish() {
        // Called from the presenter's endRequest, which stops the refresh spinner after both
        // success and error results.
        binding.refresh.finishRefresh();
    }

    /**
     * 刷新
     */
    private void bindRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.voiceConnectGateway(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId()
                        , electricBean.getElectricId());
            }
        });
    }

    /**
     * 控制网关启用/停用
     */
    private void bindItemClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the row through the activity's own adapter field because the callback
                // parameter is a raw BaseQuickAdapter.
                VoicePanelConnectGatewayBean connectGateway =
                        VoicePanelConnectGatewayActivity.this.adapter.getData().get(position);
                CommonDialog commonDialog = new CommonDialog(VoicePanelConnectGatewayActivity.this);
                int targetStatus;
                // The target is the opposite of the current state: disableState 0 asks to disable
                // and sends 1; any other value, such as 1, asks to enable and sends 0.
                if (connectGateway.getDisableState() == 0) {
                    commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_disable_it));
                    commonDialog.setContent(getString(R.string.cannot_control_the_device_after_disabling));
                    targetStatus = 1;
                } else {
                    commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_enable_it));
                    commonDialog.setContent(getString(R.string.enable_to_control_devices));
                    targetStatus = 0;
                }
                //执行回调
                final int disableState = targetStatus;
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // This loading indicator is hidden only in handleResponse, when the
                        // command's reply arrives.
                        showLoading(getString(R.string.setting_up));
                        //发送指令
                        Message message = handler.obtainMessage();
                        message.what = MSG_WHAT;
                        // The Message carries MSG_WHAT so that the reply is routed back to
                        // handleResponse through ConnectGatewayHandler.
                        SendCmdToCloudUtil.getInstance().musicBoxMiniLockOp(connectGateway.getDevid(), message, userName, disableState);
                    }
                });
                new XPopup.Builder(VoicePanelConnectGatewayActivity.this)
                        .asCustom(commonDialog)
                        .show();
            }
        });
    }

    /**
     * 控制响应
     */
    public final void handleResponse(String respStr) {
        // Hidden before parsing so the indicator goes away even when the reply is not valid JSON.
        hideLoading();
        try {
            JSONObject respJson = new JSONObject(respStr);
            String status = respJson.optString("status");
            String msg = respJson.optString("msg");
            // Only the string "1" counts as success; a missing status becomes "" under optString
            // and takes the failure branch. On success the list is requested again so the row
            // shows its new disableState.
            if (status.equals("1")) {
                //控制成功，重新请求列表
                showSuccessToast(msg);
                presenter.voiceConnectGateway(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId()
                        , electricBean.getElectricId());
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            // A malformed reply leaves the list unchanged and shows no toast.
            e.printStackTrace();
        }
    }

    /**
     * Static with a WeakReference, so queued messages do not keep a finished activity in memory.
     */
    @SuppressLint("HandlerLeak")
    public static class ConnectGatewayHandler extends Handler {

        public final WeakReference<VoicePanelConnectGatewayActivity> activityRef;

        public ConnectGatewayHandler(@NonNull Looper looper, VoicePanelConnectGatewayActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            VoicePanelConnectGatewayActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_WHAT:
                        // The command reply is expected in msg.obj; it must be non-null for
                        // toString to work.
                        activity.handleResponse(msg.obj.toString());
                        break;
                }
            }
        }

    }

}

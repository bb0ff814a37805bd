/*
 * Confirms and sends a request to move a gateway to a chosen channel, then reports the outcome.
 * The device bean and the target channel bean arrive as intent extras. A throttled confirm button
 * opens a warning dialog. On confirmation, a loading indicator is shown and a Message from
 * ChangeChannelHandler is passed to SendCmdToCloudUtil.setChannel with the device id, channel id
 * and typed password. The handler expects the reply text in the message's obj and hands it to
 * handleChangeResult on the main looper. On success that method posts ModifyGatewayChannelEvent
 * and closes both the selection screen and this one; otherwise it shows the server's message.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.gateway.GatewayChannelBean;
import com.calletor.solaiot.databinding.ActivityGatewayChangeChannelBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.gateway.ModifyGatewayChannelEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayChangeChannelActivity extends BaseActivity {

    public ActivityGatewayChangeChannelBinding binding;
    public ElectricBean electricBean;
    public GatewayChannelBean channelBean;
    /**
     * Created in initView on the main looper, so replies are handled on the UI thread where the
     * views and dialogs can be touched.
     */
    public ChangeChannelHandler handler;
    /**
     * Tags change-channel replies. GatewayIotActivity uses the same value for MSG_IOT, but each
     * activity has its own handler, so the two never reach the wrong screen.
     */
    public static final int MSG_CHANGE_CHANNEL = 0x11;

    @Override
    public void initView() {
        handler = new ChangeChannelHandler(getMainLooper(), this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayChangeChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        // The confirm flow reads both beans, so the launcher must pass both extras.
        // GatewaySelectChannelActivity forwards its own extras, which include electric_bean, and
        // adds gateway_channel_bean.
        channelBean = intent.getParcelableExtra("gateway_channel_bean");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        bindConfirmClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v -> finish()));
    }

    /**
     * 确认点击
     */
    private void bindConfirmClick() {
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // quick double tap opens only one dialog.
        RxView.clicks(binding.btnConfirm).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 弹提示框
                CommonDeleteDialog dialog = new CommonDeleteDialog(GatewayChangeChannelActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.change_channel_tip));
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // 显示加载框
                        showLoading(getString(R.string.changing_in_progress));
                        // 发送修改通道指令
                        Message message = handler.obtainMessage();
                        // obtainMessage already targets handler, so whatever setChannel sends back
                        // with this message is dispatched to ChangeChannelHandler with this tag.
                        message.what = MSG_CHANGE_CHANNEL;
                        // The password goes as typed and may be an empty string.
                        SendCmdToCloudUtil.getInstance().setChannel(electricBean.getDevid(), message, channelBean.getChannelId(), binding.editPassword.getText().toString());
                    }
                });
                new XPopup.Builder(GatewayChangeChannelActivity.this).asCustom(dialog).show();
            }
        });
    }


    /**
     * 修改通道的 Handler
     */
    public static class ChangeChannelHandler extends Handler {
        /**
         * A weak reference lets the activity be collected if it is destroyed before the reply;
         * handleMessage then drops the reply.
         */
        public final WeakReference<GatewayChangeChannelActivity> activityRef;

        public ChangeChannelHandler(Looper looper, GatewayChangeChannelActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayChangeChannelActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CHANGE_CHANNEL:
                    // The reply must be in obj; its toString is parsed as JSON.
                    activity.handleChangeResult(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * 处理修改通道的返回数据
     *
     * @param result 返回的数据
     */
    public final void handleChangeResult(String result) {
        // 隐藏加载框
        hideLoading();
        // Loading is hidden before parsing, so every outcome, including a parse error, clears the
        // indicator.
        try {
            JSONObject obj = new JSONObject(result);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            // optString returns an empty string when status is missing, so a reply without it
            // takes the failure branch.
            if (status.equals("1")) {
                showSuccessToast(getString(R.string.modify_success));
                // GatewayIotActivity subscribes to this event and re-requests its IoT data, so it
                // shows the new channel when the user returns to it.
                EventBus.getDefault().post(new ModifyGatewayChannelEvent());
                // 关闭通道选择界面
                ActivityUtils.finishActivity(GatewaySelectChannelActivity.class);
                // Because the selection screen was finished first, closing this screen goes back
                // past it.
                finish();
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply shows the parser's exception message as the failure text.
            showFailedToast(e.getMessage());
        }
    }
}

/*
 * Shows a gateway's IoT details (home id, channel and address) and leads to channel selection. The
 * device bean comes from the intent. The initial load, the retry button and
 * ModifyGatewayChannelEvent each send getIOT with a Message from IotHandler. The reply is parsed
 * on the main looper by handleIotResult, which fills three text views or switches to the
 * no-network view. The activity registers with EventBus in initView and unregisters in onDestroy,
 * so a successful channel change on another screen triggers a refresh here. Tapping the channel
 * row opens GatewaySelectChannelActivity with the intent extras plus the current channel number.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityGatewayIotBinding;
import com.calletor.solaiot.event.gateway.ModifyGatewayChannelEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayIotActivity extends BaseActivity {

    public ActivityGatewayIotBinding binding;
    public ElectricBean electricBean;
    /**
     * Bound to the main looper in initView; every getIOT request in this class takes its Message
     * from it.
     */
    public IotHandler handler;

    public static final int MSG_IOT = 0x11;

    @Override
    public void initView() {
        // Pairs with unregister in onDestroy; while registered, modifyGatewayChannel receives
        // change events posted by GatewayChangeChannelActivity.
        EventBus.getDefault().register(this);
        handler = new IotHandler(getMainLooper(), this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayIotBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void loadData() {
        // 显示加载效果
        showLoadingView();
        // 获取 iot 数据
        Message message = handler.obtainMessage();
        // The tag that makes IotHandler forward the reply to handleIotResult.
        message.what = MSG_IOT;
        SendCmdToCloudUtil.getInstance().getIOT(electricBean.getDevid(), message);
    }

    @Override
    public void initListener() {
        bindChannelClick();
    }

    @Override
    public void initStatusView() {
        // The status view wraps layoutContent. Its retry repeats the initial request with the
        // loading view shown again.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示加载效果
                    showLoadingView();
                    // 获取 iot 数据
                    Message message = handler.obtainMessage();
                    message.what = MSG_IOT;
                    // Same request as loadData, sent again after a failure.
                    SendCmdToCloudUtil.getInstance().getIOT(electricBean.getDevid(), message);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v -> finish()));
        binding.title.toolbarTitle.setText(getString(R.string.iot_info));
    }

    public final void bindChannelClick() {
        RxView.clicks(binding.layoutChannel).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(GatewayIotActivity.this, GatewaySelectChannelActivity.class);
                // Copies electric_bean and any other extras, so the selection and change screens
                // still have the device id.
                intent.putExtras(getIntent());
                try {
                    // tvChannel holds the text set by handleIotResult; for example "15" parses to
                    // 15, and the selection screen then marks channel 15.
                    intent.putExtra("channel", Integer.valueOf(binding.tvChannel.getText().toString()));
                } catch (NumberFormatException e) {
                    // No channel is known yet, so the selection screen opens with none marked.
                }
                startActivity(intent);
            }
        });
    }


    /**
     * 获取 IoT 信息的 Handler
     */
    public static class IotHandler extends Handler {
        public final WeakReference<GatewayIotActivity> activityRef;

        public IotHandler(Looper looper, GatewayIotActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayIotActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_IOT:
                    // The reply must be in obj; its toString is parsed as JSON.
                    activity.handleIotResult(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * 更改通道成功后刷新数据
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGatewayChannel(ModifyGatewayChannelEvent event) {
        // 重新获取 iot 信息
        Message message = handler.obtainMessage();
        message.what = MSG_IOT;
        // Refreshes without switching to the loading view, so the old values stay visible until
        // the new reply replaces them.
        SendCmdToCloudUtil.getInstance().getIOT(electricBean.getDevid(), message);
    }

    /**
     * 处理 IoT 返回数据
     *
     * @param result 数据
     */
    public final void handleIotResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            String msg = object.optString("msg");
            // data is read before the status check but is only used when status is "1".
            JSONObject obj = object.optJSONObject("data");
            if (status.equals("1")) {
                // 显示内容
                showContentView();

                binding.tvHomeId.setText(obj.optString("HomeId"));
                // This text is what bindChannelClick later parses to preselect the current
                // channel.
                binding.tvChannel.setText(obj.optString("Channel"));
                binding.tvLaddr.setText(obj.optString("LAddr"));
            } else {
                // Any status other than "1", including a missing one, shows the server message in
                // the no-network view, whose retry sends the request again.
                showNoNetworkView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply is shown as a network failure with the parser's message.
            showNoNetworkView(e.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops change events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}

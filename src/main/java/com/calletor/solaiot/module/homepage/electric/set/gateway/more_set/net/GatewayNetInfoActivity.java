/*
 * Shows a gateway's network details and signal strength, and offers a MAC upload, a signal retest
 * and a link to IP configuration. loadData fires two requests at once, one for the network info
 * and one for the signal check, each on a message from the shared InfoHandler tagged with its own
 * what code. InfoHandler routes each reply by that code to one of three response methods, which
 * update the views on the main thread. The network info reply is also stored as raw JSON and
 * handed to GatewayNetConfigureActivity when the IP configuration row is tapped.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGatewayNetInfoBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayNetInfoActivity extends BaseActivity {
    /**
     * The three what codes are distinct so one handler can tell net info, MAC upload and signal
     * check replies apart; a reply with any other code is ignored.
     */
    public static final int MSG_GATEWAY_NET_INFO = 0x22;
    public static final int MSG_UPLOAD_MAC = 0x11;
    public static final int MSG_CHECK_NETWORK = 0x33;
    public ActivityGatewayNetInfoBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    public RoomBean roomBean;
    /**
     * Holds the data object of the last successful net info reply; it stays null until one
     * arrives, which keeps the IP configuration row inactive.
     */
    public String gatewayNetJson;
    public InfoHandler handler;

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.net_info));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // A retry re-requests only the network info, not the signal check.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_GATEWAY_NET_INFO;
                SendCmdToCloudUtil.getInstance().getGatewayNetInfo(electricBean.getDevid(), message);
            }
        });
        RxView.clicks(binding.layoutIpConfiguration)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // Opens the configure screen only once net info has loaded, passing it the
                        // same JSON it parses for its mode and fields.
                        if (!TextUtils.isEmpty(gatewayNetJson)) {
                            Intent intent = new Intent(GatewayNetInfoActivity.this, GatewayNetConfigureActivity.class);
                            intent.putExtra("electric_bean", electricBean);
                            intent.putExtra("gatewayNetInfo", gatewayNetJson);
                            startActivity(intent);
                        }

                    }
                });
        RxView.clicks(binding.tvUploadMac)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // throttleFirst means a second tap within one second does not start a
                        // second upload.
                        showLoading(getString(R.string.uploading_in_progress));
                        Message message = handler.obtainMessage();
                        message.what = MSG_UPLOAD_MAC;
                        SendCmdToCloudUtil.getInstance().updateMac(electricBean.getDevid(), message);
                    }
                });
        RxView.clicks(binding.tvRetest)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reuses MSG_CHECK_NETWORK, so a retest reply is handled exactly like the
                        // signal check from loadData.
                        showLoading(getString(R.string.testing_in_progress));
                        Message message = handler.obtainMessage();
                        message.what = MSG_CHECK_NETWORK;
                        SendCmdToCloudUtil.getInstance().checkNetWork2(electricBean.getDevid(), message);
                    }
                });
    }

    @Override
    public void initView() {
        // Must be created before loadData or any click handler calls obtainMessage.
        handler = new InfoHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // Two separate messages are needed because each request needs its own what code; the
        // replies may arrive in either order and each updates its own views.
        showLoadingView();
        Message message = handler.obtainMessage();
        message.what = MSG_GATEWAY_NET_INFO;
        SendCmdToCloudUtil.getInstance().getGatewayNetInfo(electricBean.getDevid(), message);

        Message message2 = handler.obtainMessage();
        message2.what = MSG_CHECK_NETWORK;
        SendCmdToCloudUtil.getInstance().checkNetWork2(electricBean.getDevid(), message2);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayNetInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    public final void handleNetInfoResponse(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            // Only "1" counts as success; any other status, including a missing one (""), shows
            // the no-network view with the server text.
            if (status.equals("1")) {
                showContentView();
                // Stored before the fields are read, so the configure screen receives every key of
                // the data object, not just the ones shown here.
                gatewayNetJson = data.toString();
                String netcard = data.optString("netcard");
                String type = data.optString("type");
                String ip = data.optString("ip");
                String mask = data.optString("mask");
                String gateway = data.optString("gateway");
                String mac = data.optString("mac");
                String dns = data.optString("dns");
                // Any netcard other than "eth0" or "wlan0" leaves the network type label
                // unchanged; the IP type label works the same way.
                if (netcard.equals("eth0")) {
                    binding.tvNetworkType.setText(getString(R.string.wired_connection));
                } else if (netcard.equals("wlan0")) {
                    binding.tvNetworkType.setText(getString(R.string.wireless_connection));
                }
                if (type.equals("dhcp")) {
                    binding.tvIpType.setText(getString(R.string.automatic));
                } else if (type.equals("static")) {
                    binding.tvIpType.setText(getString(R.string.manual));
                }
                binding.tvIpAddress.setText(ip);
                binding.tvSubnetMask.setText(mask);
                binding.tvDns.setText(dns);
                binding.tvGateway.setText(gateway);
                binding.tvMac.setText(mac);

            } else {
                showNoNetworkView(msg);
            }

        } catch (JSONException e) {
            // On unparseable JSON only the stack trace is printed, and no status view is changed.
            e.printStackTrace();
        }
    }

    public final void handleUploadResponse(String message) {
        // Called before parsing, so the loading indicator closes even when the reply is not JSON.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // A status of "1" gives the fixed success text; any other status shows the server's
            // msg in a failure toast.
            if (status.equals("1")) {
                showSuccessToast(getString(R.string.upload_successful));
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleSignalResponse(String message) {
        // Runs for both the loadData check and a retest, so the retest's loading indicator closes
        // even on a parse failure.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                binding.layoutGatewayNet.setVisibility(View.VISIBLE);
                // optInt returns 0 when value is missing, so such a reply shows the weak signal
                // state. A value outside 0 to 2 makes the layout visible but keeps whatever image
                // and text it had.
                int value = data.optInt("value");
                if (value == 0) {
                    binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_difference);
                    binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_difference));
                } else if (value == 1) {
                    binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_middle);
                    binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_secondary));
                } else if (value == 2) {
                    binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_strong);
                    binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_strong));
                }
            } else if (!status.equals("0")) {
                showFailedToast(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static class InfoHandler extends
            Handler {
        //持有弱引用GatewayNetInfoActivity， GC回收时会被回收掉.
        public final WeakReference<GatewayNetInfoActivity> mActivity;

        public InfoHandler(Looper looper, GatewayNetInfoActivity activity) {
            // Bound to the main looper from initView, so all three response methods update views
            // on the UI thread.
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayNetInfoActivity activity = mActivity.get();
            // A collected activity means the reply arrived after the screen went away, so it is
            // dropped.
            if (activity == null) {
                return;
            }
            // Routes by the what code set when the request was sent; the reply text in obj goes to
            // the matching handler method.
            if (msg.what == MSG_GATEWAY_NET_INFO) {
                activity.handleNetInfoResponse(msg.obj.toString());
            } else if (msg.what == MSG_UPLOAD_MAC) {
                activity.handleUploadResponse(msg.obj.toString());
            } else if (msg.what == MSG_CHECK_NETWORK) {
                activity.handleSignalResponse(msg.obj.toString());
            }

        }
    }
}

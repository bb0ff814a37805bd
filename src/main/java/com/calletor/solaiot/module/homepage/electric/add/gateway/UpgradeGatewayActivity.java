/*
 * Shows a gateway's firmware version and drives its upgrade. Version info comes from the launch
 * intent, and upgrade or cancel commands go out through SendCmdToCloudUtil. The screen is updated
 * from two sources: command replies arrive as Messages on UpgradeHandler, which calls
 * onUpgradeResponse or onCancelResponse by message code, and upgrade progress arrives separately
 * as HostPushBean events on EventBus. The screen starts on a tip panel and moves to an upgrade
 * panel when the update button is pressed. From then on, startUpgrade, the reply handlers and
 * retry toggle the progress, fail image, cancel, confirm and retry views. initView creates the
 * handler and registers with EventBus, so it must run before any click or push is handled.
 */
package com.calletor.solaiot.module.homepage.electric.add.gateway;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityUpgradeGatewayBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeGatewayActivity extends BaseActivity {

    public ActivityUpgradeGatewayBinding binding;

    /**
     * Message codes the handler switches on; each command's Message is tagged with one so its
     * reply reaches the matching method.
     */
    public static final int MSG_UPGRADE = 100;

    public static final int MSG_CANCEL = 200;

    /**
     * Gateway key passed with both the upgrade and cancel commands, and used to look up the
     * gateway when no current version was passed.
     */
    public String gatewayBean;
    /**
     * Expected to be "1" or "0"; initView picks its layout by this value.
     */
    public String latestVersionFlag;
    public String currentVersion;
    public String newVersion;

    /**
     * Created in initView on the main looper, so reply handling runs on the UI thread.
     */
    public UpgradeHandler handler;

    /**
     * The extra keys here must match those read in initData; the flag travels under
     * "isLatestVersion".
     */
    public static void openActivity(Context context, String gatewayBean, String latestVersionFlag, String currentVersion, String newVersion) {
        Intent intent = new Intent(context,UpgradeGatewayActivity.class);
        intent.putExtra("gateway_bean",gatewayBean);
        intent.putExtra("isLatestVersion",latestVersionFlag);
        intent.putExtra("currentVersion",currentVersion);
        intent.putExtra("newVersion",newVersion);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        gatewayBean = intent.getStringExtra("gateway_bean");
        latestVersionFlag = intent.getStringExtra("isLatestVersion");
        currentVersion = intent.getStringExtra("currentVersion");
        newVersion = intent.getStringExtra("newVersion");
        // An empty or missing current version falls back to the version stored on the gateway that
        // MyApplication holds for gatewayBean.
        if (TextUtils.isEmpty(currentVersion))
            currentVersion = MyApplication.getInstance().getGateway(gatewayBean).getDeviceVersion();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_version_upgrade));
    }

    @Override
    public void initListener() {
        bindUpdateNowButton();
        bindCancelButton();
        bindConfirmButton();
        bindRetryButton();
    }
    private void bindUpdateNowButton() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // does not send the upgrade command twice; the same throttle guards the other three
        // buttons.
        RxView.clicks(binding.btnCommonUpdateImmediately).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Switches from the tip panel to the upgrade panel before the command is sent.
                binding.layoutUpgradeTip.setVisibility(View.GONE);
                binding.layoutUpgrade.setVisibility(View.VISIBLE);
                startUpgrade();
            }
        });
    }
    private void bindCancelButton() {
        RxView.clicks(binding.btnCancelUpgrade).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The MSG_CANCEL code routes this Message to onCancelResponse, where handleMessage
                // reads its obj as the JSON reply.
                Message msg = handler.obtainMessage();
                msg.what = MSG_CANCEL;
                SendCmdToCloudUtil.getInstance().cancelDownload(gatewayBean,msg);
            }
        });
    }
    private void bindConfirmButton() {
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }
    private void bindRetryButton() {
        RxView.clicks(binding.btnRetry).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Retry reuses startUpgrade, which resets the views, re-enables cancel and sends a
                // fresh upgrade command.
                startUpgrade();
            }
        });
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; progress pushes are received only while
        // registered.
        EventBus.getDefault().register(this);
        handler = new UpgradeHandler(this.getMainLooper(),this);

        // Relies on initData having set latestVersionFlag; a null or any other value skips both
        // branches and leaves these views as the layout defines them.
        if ("1".equals(latestVersionFlag)) {
            binding.viewGatewayUpgradeProgress.setProgress(100);
            binding.viewGatewayUpgradeProgress.setArrowhead(R.drawable.ic_baseline_north_44_blue);
            binding.tvLatestVersion.setText(getText(R.string.currently_latest_version));
            binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version_),currentVersion));
            binding.btnCommonUpdateImmediately.setVisibility(View.GONE);
        } else if ("0".equals(latestVersionFlag)) {
            binding.viewGatewayUpgradeProgress.setProgress(0);
            binding.viewGatewayUpgradeProgress.setArrowhead(R.drawable.ic_baseline_north_44_grey);
            binding.tvLatestVersion.setText(String.format("%s%s",getString(R.string.discover_a_new_version_), newVersion));
            binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version_),currentVersion));
            binding.btnCommonUpdateImmediately.setVisibility(View.VISIBLE);
        }

        // Both branches start on the tip panel; the upgrade panel appears only after the update
        // button is pressed.
        binding.layoutUpgradeTip.setVisibility(View.VISIBLE);
        binding.layoutUpgrade.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityUpgradeGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void startUpgrade() {
        binding.viewGatewayUpgradeProgress.setVisibility(View.VISIBLE);
        binding.imageGatewayUpgradeFail.setVisibility(View.GONE);
        binding.layoutUpgradeIng.setVisibility(View.VISIBLE);
        binding.btnCancelUpgrade.setVisibility(View.VISIBLE);
        // Re-enables cancel, which a progress push of 100 may have disabled during an earlier
        // attempt.
        binding.btnCancelUpgrade.setEnabled(true);
        binding.btnConfirm.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);

        Message msg = handler.obtainMessage();
        msg.what = MSG_UPGRADE;
        // handleMessage treats this message's obj as the JSON reply and passes it to
        // onUpgradeResponse.
        SendCmdToCloudUtil.getInstance().upgrade(gatewayBean,msg);
    }

    public final void onUpgradeResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString returns an empty string for a missing key, so the equals checks below
            // never see null.
            String status = object.optString("status");
            String msg = object.optString("msg");

            // The reply's msg is shown whatever the status, even when it is empty.
            binding.tvUpgradeTip.setText(msg);
            // Status "205" keeps the progress view and swaps cancel for confirm, which closes the
            // screen; every other status, empty included, shows the fail image and retry.
            if (status.equals("205")) {
                binding.viewGatewayUpgradeProgress.setVisibility(View.VISIBLE);
                binding.imageGatewayUpgradeFail.setVisibility(View.GONE);
                binding.layoutUpgradeIng.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.btnCancelUpgrade.setVisibility(View.GONE);
                binding.btnConfirm.setVisibility(View.VISIBLE);
            } else {
                binding.viewGatewayUpgradeProgress.setVisibility(View.GONE);
                binding.imageGatewayUpgradeFail.setVisibility(View.VISIBLE);
                binding.layoutUpgradeIng.setVisibility(View.GONE);
                binding.btnCancelUpgrade.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void onCancelResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.optString("status");
            String msg = object.optString("msg");
            binding.tvUpgradeTip.setText(msg);
            // Only status "1" switches to the fail and retry view; any other status just updates
            // the tip text and leaves the upgrade controls showing.
            if (status.equals("1")) {
                binding.viewGatewayUpgradeProgress.setVisibility(View.GONE);
                binding.imageGatewayUpgradeFail.setVisibility(View.VISIBLE);
                binding.layoutUpgradeIng.setVisibility(View.GONE);
                binding.btnCancelUpgrade.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class UpgradeHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while replies are still queued; a
         * reply that arrives after that is dropped.
         */
        public final WeakReference<UpgradeGatewayActivity> activityRef;

        public UpgradeHandler(Looper mainLooper, UpgradeGatewayActivity activity) {
            super(mainLooper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UpgradeGatewayActivity activity = activityRef.get();
            if (activity != null) {
                // Codes other than MSG_UPGRADE and MSG_CANCEL are ignored.
                switch (msg.what) {
                    case MSG_UPGRADE:
                        activity.onUpgradeResponse(msg.obj.toString());
                        break;
                    case MSG_CANCEL:
                        activity.onCancelResponse(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * MAIN thread mode delivers pushes on the UI thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveHostPushMessages(HostPushBean message) {
        // 状态 25：升级进度变化，data 为进度值
        try {
            JSONObject object = new JSONObject(message.getData());
            String status = object.optString("status");
            String msg = object.optString("msg");
            String data = object.optString("data");

            // Other statuses are ignored. For example, a push with data "100" fills the progress
            // view and disables the cancel button; startUpgrade enables it again on retry.
            if (status.equals("25")) {
                // An empty msg keeps the previous tip text.
                if (!TextUtils.isEmpty(msg))
                    binding.tvUpgradeTip.setText(msg);
                binding.viewGatewayUpgradeProgress.setProgress(Integer.parseInt(data));
                if (Integer.parseInt(data) == 100) {
                    binding.btnCancelUpgrade.setEnabled(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

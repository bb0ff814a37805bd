/*
 * Shows offline help for a gateway and lets the user retry its connection from a link inside a tip
 * string. When the user confirms the reconnect dialog, the gateway id from the intent is looked up
 * through MyApplication. Only a gateway that exists and is not connected is restarted. While a
 * restart is pending, reconnectNetWork holds that gateway so onDestroy can detach the result
 * listener, and the listener clears the field itself once a result arrives. A success result
 * closes the screen; any other result only shows a failure toast.
 */
package com.calletor.solaiot.module.homepage.electric.help;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityGatewayOffLineHelpBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solasdk.listener.OnSocketStartUpListener;
import com.calletor.solasdk.net.NetWork;
import com.lxj.xpopup.XPopup;

public class GatewayOffLineHelpActivity extends BaseActivity {

    public ActivityGatewayOffLineHelpBinding viewBinding;

    public String gatewayName;
    public String gatewayId;

    /**
     * Non-null only from the moment startUp is requested until the result callback or onDestroy
     * clears it, so onDestroy knows which listener to remove.
     */
    private NetWork reconnectNetWork;

    @Override
    public void initData() {
        Intent intent = getIntent();
        gatewayName = intent.getStringExtra("gateway_name");
        // Used as the lookup key into MyApplication's gateways when reconnecting.
        gatewayId = intent.getStringExtra("gateway_id");
    }

    @Override
    public void initToolBar() {
        viewBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        viewBinding.title.toolbarTitle.setText(getString(R.string.more_help));
    }

    @Override
    public View setLayoutView() {
        viewBinding = ActivityGatewayOffLineHelpBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        String reconnect = getString(R.string.reconnect);
        String reconnectContent = getString(R.string.gateway_offline_help_tip_5);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(reconnectContent);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                GatewayOffLineHelpActivity.this.showReconnectConfirmDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(GatewayOffLineHelpActivity.this, R.color.color_0B84FF));
            }
        };
        // The reconnect label must occur inside the tip text; indexOf returns -1 otherwise, and
        // setSpan rejects a negative start.
        spannableStringBuilder.setSpan(clickableSpan, reconnectContent.indexOf(reconnect), reconnectContent.indexOf(reconnect) + reconnect.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        viewBinding.tvReconnect.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvReconnect.setText(spannableStringBuilder);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        // No reconnect may be pending, for example if the dialog was never confirmed or the result
        // already came back.
        if (reconnectNetWork != null) {
            reconnectNetWork.setOnSocketStartUpListener(null);
            reconnectNetWork = null;
        }
        super.onDestroy();
    }

    /**
     * 显示重连确定弹窗
     */
    public final void showReconnectConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(GatewayOffLineHelpActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_reconnect));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                NetWork netWork = MyApplication.getInstance().getGateway(gatewayId);
                // If the gateway is unknown or already connected, confirming does nothing at all:
                // no loading and no toast.
                if (netWork != null) {
                    if (!netWork.isConnected()) {
                        reconnectNetWork = netWork;
                        netWork.setOnSocketStartUpListener(new OnSocketStartUpListener() {
                            @Override
                            public void socketStartUpResult(int startUpResult) {
                                // Detaching first makes the callback fire once, so a later
                                // start-up result on the same gateway does not act on this screen.
                                netWork.setOnSocketStartUpListener(null);
                                reconnectNetWork = null;
                                // 10001: 网关连接成功
                                if (startUpResult == 10001) {
                                    showToastShort(getString(R.string.gateway_reconnection_successful));
                                    finish();
                                } else {
                                    showToastShort(getString(R.string.gateway_reconnection_failed));
                                }
                                // Runs on both branches, so on success the loading is hidden after
                                // finish has been requested.
                                hideLoading();
                            }
                        });
                        // The loading view is shown before startUp so it is already visible if the
                        // result comes back quickly.
                        showLoading(getString(R.string.connecting_in_progress));
                        netWork.startUp();
                    }
                }
            }
        });
        new XPopup.Builder(GatewayOffLineHelpActivity.this)
                .asCustom(commonDialog)
                .show();
    }
}

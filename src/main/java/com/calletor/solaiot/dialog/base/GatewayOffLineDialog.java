/*
 * Shows a centred popup saying a named gateway is offline, with a reconnect action and a link to a
 * help screen, both throttled against repeated taps. Reconnect first asks for confirmation. On
 * confirm it looks up the gateway connection by id from the application. If that connection exists
 * and is not connected, it registers a start-up result listener, shows a loading popup and starts
 * the socket; the listener reports the outcome in a toast and hides the loading popup. Otherwise
 * it shows the "connected" toast and closes. The loading popup lives in a field, is created lazily
 * and is cleared on hide, and dismissing this dialog also hides it.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.module.homepage.electric.help.GatewayOffLineHelpActivity;
import com.calletor.solasdk.listener.OnSocketStartUpListener;
import com.calletor.solasdk.net.NetWork;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GatewayOffLineDialog extends CenterPopupView {

    /**
     * Kept from the constructor for string lookups and as the host context for the confirm and
     * loading popups built later.
     */
    public final Context context;

    public String gatewayName;

    public String gatewayId;

    /**
     * Holds at most one loading popup; it is null whenever none is showing, which is the signal
     * showLoading and hideLoading rely on.
     */
    public CommonLoadingDialog loadingDialog;

    public GatewayOffLineDialog(@NonNull Context context, String gatewayName, String gatewayId) {
        super(context);
        this.context = context;
        this.gatewayName = gatewayName;
        this.gatewayId = gatewayId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gateway_off_line;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imageDevice = findViewById(R.id.image_device);
        imageDevice.setImageResource(R.drawable.ic_add_gateway);
        TextView deviceOfflineTip = findViewById(R.id.tv_device_offline_tip);
        // The gateway name is followed directly by the localized offline suffix, with no separator
        // added here.
        deviceOfflineTip.setText(String.format("%s%s", gatewayName, context.getString(R.string.gateway_offline)));
        TextView reconnect = findViewById(R.id.tv_reconnect);
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap cannot stack two confirm dialogs.
        RxView.clicks(reconnect).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showReconnectConfirm();
            }
        });
        TextView tvMoreHelp = findViewById(R.id.tv_more_help);
        RxView.clicks(tvMoreHelp).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), GatewayOffLineHelpActivity.class);
                intent.putExtra("gateway_name", gatewayName);
                intent.putExtra("gateway_id", gatewayId);
                // The name and id travel as extras under "gateway_name" and "gateway_id"; this
                // popup is then dismissed, which also closes any loading popup.
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Builds the confirm popup and shows it through XPopup; all reconnect work happens inside the
     * confirm callback.
     */
    private void showReconnectConfirm() {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(context.getString(R.string.reminder));
        commonDialog.setContent(context.getString(R.string.are_you_sure_you_want_to_reconnect));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The gateway is looked up at confirm time rather than at construction, so the
                // connected check reflects its state when the user confirms.
                NetWork gateway = MyApplication.getInstance().getGateway(gatewayId);
                if (gateway != null && !gateway.isConnected()) {
                    // The listener is attached before startUp is called, so the result of this
                    // start-up attempt reaches it.
                    gateway.setOnSocketStartUpListener(new OnSocketStartUpListener() {
                        @Override
                        public void socketStartUpResult(int resultCode) {
                            switch (resultCode) {
                                // Only code 10001 counts as success; every other code goes to the
                                // failure branch, which leaves this dialog open so the user can
                                // try again.
                                case 10001:
                                    //网关重连成功
                                    ToastUtils.setView(R.layout.toast_success_view);
                                    ToastUtils.setGravity(Gravity.CENTER);
                                    ToastUtils.show(context.getString(R.string.gateway_reconnection_successful));
                                    dismiss();
                                    break;
                                default:
                                    //网关重连失败
                                    ToastUtils.setView(R.layout.toast_failed_view);
                                    ToastUtils.setGravity(Gravity.CENTER);
                                    ToastUtils.show(context.getString(R.string.gateway_reconnection_failed));
                                    break;
                            }
                            // Runs after both branches. After success, dismiss has already cleared
                            // loadingDialog, so this call does nothing then.
                            hideLoading();
                        }
                    });
                    showLoading(context.getString(R.string.connecting_in_progress));
                    gateway.startUp();
                } else {
                    ToastUtils.setView(R.layout.toast_success_view);
                    ToastUtils.setGravity(Gravity.CENTER);
                    ToastUtils.show(context.getString(R.string.intelligent_gateway_connected));
                    dismiss();
                }
            }
        });
        new XPopup.Builder(context)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * Reuses a loading popup that is still alive, updates its text and shows it through a new
     * XPopup builder.
     */
    public void showLoading(String content) {
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(context);
        }
        loadingDialog.setContent(content);
        new XPopup.Builder(context)
                .asCustom(loadingDialog)
                .show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field makes the next showLoading build a fresh popup instead of
            // reshowing a dismissed one.
            loadingDialog = null;
        }
    }

    /**
     * Overridden so that any path that closes this dialog, success toast or help link, also closes
     * a loading popup still on screen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideLoading();
    }
}

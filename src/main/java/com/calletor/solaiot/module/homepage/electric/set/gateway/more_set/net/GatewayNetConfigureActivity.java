/*
 * Lets the user switch a gateway between automatic (dhcp) and manual (static) addressing and edit
 * its IP address, subnet mask, gateway and DNS. initView parses the JSON passed in by the info
 * screen to pre-select a mode and prefill the fields. The mode rows only toggle ipType and which
 * views are visible. The save button validates all four fields, asks for confirmation, then sends
 * the request with a message from ConfigureHandler, which passes the reply to handleModifyResponse
 * on the main thread.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityGatewayNetConfigureBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayNetConfigureActivity extends BaseActivity {
    public ActivityGatewayNetConfigureBinding binding;
    public ElectricBean electricBean;
    /**
     * JSON text from the info screen; initView reads the keys type, ip, mask, gateway and dns from
     * it.
     */
    public String gatewayNetInfo;
    /**
     * Either "dhcp" or "static" and sent as the addressing mode; it stays null if the incoming
     * type is neither, until the user taps a mode row.
     */
    public String ipType;
    /**
     * Created in initView; each modify request takes its message from here so the reply is
     * delivered back to this screen.
     */
    public ConfigureHandler handler;

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.ip_configuration));
        // The toolbar subtitle doubles as the save button; setSaveClickListener subscribes to its
        // clicks.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        gatewayNetInfo = intent.getStringExtra("gatewayNetInfo");
    }

    @Override
    public void initView() {
        // Uses the main looper so the response handler may touch views; it must exist before
        // sendModifyRequest calls obtainMessage.
        handler = new ConfigureHandler(getMainLooper(), this);
        try {
            // Depends on initData having stored gatewayNetInfo first. optString returns "" for a
            // missing key, so an absent field leaves its edit box empty.
            JSONObject jsonObject = new JSONObject(gatewayNetInfo);
            String type = jsonObject.optString("type");
            String ip = jsonObject.optString("ip");
            String mask = jsonObject.optString("mask");
            String gateway = jsonObject.optString("gateway");
            String dns = jsonObject.optString("dns");
            // Any type other than these two leaves the default visibility and a null ipType.
            if (type.equals("dhcp")) {
                ipType = "dhcp";
                binding.imageAutomatic.setVisibility(View.VISIBLE);
                binding.imageManual.setVisibility(View.GONE);
                binding.layoutNetworkInformation.setVisibility(View.GONE);
            } else if (type.equals("static")) {
                ipType = "static";
                binding.imageAutomatic.setVisibility(View.GONE);
                binding.imageManual.setVisibility(View.VISIBLE);
                binding.layoutNetworkInformation.setVisibility(View.VISIBLE);
            }
            binding.editIpAddress.setText(ip);
            // The hint matches the loaded value, so a cleared field still shows the current
            // setting.
            binding.editIpAddress.setHint(ip);
            binding.editSubnetMask.setText(mask);
            binding.editSubnetMask.setHint(mask);
            binding.editDns.setText(dns);
            binding.editDns.setHint(dns);
            binding.editGateway.setText(gateway);
            binding.editGateway.setHint(gateway);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        setupAutomaticClick();
        setupManualClick();
        setSaveClickListener();
    }

    public final void setupAutomaticClick() {
        // throttleFirst keeps only the first tap in each one-second window, so rapid taps do not
        // flicker the selection.
        RxView.clicks(binding.layoutAutomatic)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        //自动获取
                        ipType = "dhcp";
                        binding.imageAutomatic.setVisibility(View.VISIBLE);
                        binding.imageManual.setVisibility(View.GONE);
                        binding.layoutNetworkInformation.setVisibility(View.GONE);
                    }
                });
    }

    public final void setupManualClick() {
        RxView.clicks(binding.layoutManual)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        //手动获取
                        ipType = "static";
                        binding.imageAutomatic.setVisibility(View.GONE);
                        binding.imageManual.setVisibility(View.VISIBLE);
                        binding.layoutNetworkInformation.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setSaveClickListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // The checks run in the order IP, mask, gateway, DNS, and the first
                        // failure shows its own toast and stops. They run whatever ipType is, so
                        // in dhcp mode the hidden fields, prefilled in initView, must still hold
                        // valid addresses. For example, an IP of "abc" passes the empty check but
                        // fails isIP and shows ip_address_format_error.
                        if (TextUtils.isEmpty(binding.editIpAddress.getText().toString())) {
                            showToastShort(getString(R.string.the_ip_address_cannot_be_empty));
                            return;
                        }
                        if (!RegexUtils.isIP(binding.editIpAddress.getText().toString())) {
                            showToastShort(getString(R.string.ip_address_format_error));
                            return;
                        }
                        if (TextUtils.isEmpty(binding.editSubnetMask.getText().toString())) {
                            showToastShort(getString(R.string.subnet_mask_cannot_be_empty));
                            return;
                        }
                        if (!RegexUtils.isIP(binding.editSubnetMask.getText().toString())) {
                            showToastShort(getString(R.string.subnet_mask_format_error));
                            return;
                        }
                        if (TextUtils.isEmpty(binding.editGateway.getText().toString())) {
                            showToastShort(getString(R.string.gateway_cannot_be_empty));
                            return;
                        }
                        if (!RegexUtils.isIP(binding.editGateway.getText().toString())) {
                            showToastShort(getString(R.string.gateway_format_error));
                            return;
                        }
                        if (TextUtils.isEmpty(binding.editDns.getText().toString())) {
                            showToastShort(getString(R.string.dns_cannot_be_empty));
                            return;
                        }
                        if (!RegexUtils.isIP(binding.editDns.getText().toString())) {
                            showToastShort(getString(R.string.dns_format_error));
                            return;
                        }

                        // Nothing is sent until the user confirms this dialog; dismissing it
                        // leaves the screen unchanged.
                        CommonDialog commonDialog = new CommonDialog(GatewayNetConfigureActivity.this);
                        commonDialog.setTitle(getString(R.string.are_you_sure_you_want_to_make_changes));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                sendModifyRequest();
                            }
                        });
                        new XPopup.Builder(GatewayNetConfigureActivity.this)
                                .asCustom(commonDialog)
                                .show();

                    }
                });
    }

    public final void sendModifyRequest() {
        showLoading(getString(R.string.modify_ing));
        // The arguments go in the order IP, DNS, mask, gateway, mode, unlike the validation order;
        // keep this order in step with modifyGatewayNetInfo's parameters.
        SendCmdToCloudUtil.getInstance().modifyGatewayNetInfo(
                electricBean.getDevid(),
                handler.obtainMessage(),
                binding.editIpAddress.getText().toString(),
                binding.editDns.getText().toString(),
                binding.editSubnetMask.getText().toString(),
                binding.editGateway.getText().toString(),
                ipType
        );
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayNetConfigureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The loading indicator is hidden and the server msg is shown for any status. Only status
     * "205" returns to MainActivity and closes this screen. If the reply is not JSON, the loading
     * indicator is hidden and the parse error text is shown.
     */
    public final void handleModifyResponse(String message) {
        try {
            // optString turns a numeric status into text, so {"status":205} matches "205" as well;
            // a reply with no status gives "" and keeps the screen open.
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            hideLoading();
            showToastShort(msg);
            if (status.equals("205")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
            showToastShort(String.valueOf(e.getMessage()));
        }
    }

    public static class ConfigureHandler extends
            Handler {
        //持有弱引用GatewayNetConfigureActivity， GC回收时会被回收掉.
        public final WeakReference<GatewayNetConfigureActivity> mActivity;

        public ConfigureHandler(Looper looper, GatewayNetConfigureActivity activity) {
            // Binds to the looper given in initView, so handleMessage runs on the main thread.
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayNetConfigureActivity activity = mActivity.get();
            // Once the activity has been collected, a late reply is dropped instead of reaching a
            // dead screen.
            if (activity == null) {
                return;
            }
            // The message carries no what code here; every message on this handler is treated as a
            // modify reply.
            activity.handleModifyResponse(msg.obj.toString());
        }
    }
}

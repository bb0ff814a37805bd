/*
 * Last confirmation step of a gateway data clear. It reads the device and the clear type chosen on
 * the previous screen, and its confirm button opens a delete warning dialog. Confirming shows a
 * loading overlay, then sends erasePD with the device id, the clear type and the typed password.
 * The reply comes back through VerifyHandler on the main thread. On success the server message is
 * toasted and the screen closes; on failure it is toasted and the screen stays open.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityGatewayClearDataVerifyBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayClearDataVerifyActivity extends BaseActivity {

    public ActivityGatewayClearDataVerifyBinding binding;
    public ElectricBean electricBean;
    public VerifyHandler handler;
    public static final int MSG_ERASE_DATA = 0x11;
    /**
     * List position chosen in ClearDataTypeConsumer (0 for the first option, 1 for the second),
     * sent as it is with the erase command.
     */
    public int clearDataType;
    @Override
    public void initView() {
        handler = new VerifyHandler(getMainLooper(),this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        electricBean = intent.getParcelableExtra("electric_bean");
        // Falls back to -1 when the extra is missing, and that value is then sent unchanged.
        clearDataType = intent.getIntExtra("ClearDataType",-1);
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(GatewayClearDataVerifyActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.warn));
                commonDeleteDialog.setContent(getString(R.string.clear_the_main_control_cache_warning_2));
                commonDeleteDialog.setConfirmListener(() -> {
                    showLoading(getString(R.string.clearing_in_progress));
                    Message message = handler.obtainMessage();
                    message.what = MSG_ERASE_DATA;
                    // The password is read from the field when confirm is pressed, not when the
                    // dialog opens, and is sent as typed, even when empty.
                    SendCmdToCloudUtil.getInstance().erasePD(electricBean.getDevid(),message
                            ,clearDataType,binding.editPassword.getText().toString());
                });

                new XPopup.Builder(GatewayClearDataVerifyActivity.this)
                        .isLightStatusBar(true)
                        .asCustom(commonDeleteDialog)
                        .show();
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v->this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.clear_master_control_data));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayClearDataVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public static class VerifyHandler extends Handler{

        //弱引用，防止内存泄漏
        public final WeakReference<GatewayClearDataVerifyActivity> weakReference;

        public VerifyHandler(Looper looper, GatewayClearDataVerifyActivity activity) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayClearDataVerifyActivity activity = weakReference.get();
            // The reply is dropped if the activity has already been collected.
            if (null == activity) return;
            Object response = msg.obj;
            switch (msg.what) {
                case MSG_ERASE_DATA:{
                    onVerifyResult(activity,response.toString());
                    break;
                }
            }
        }
    }

    public static void onVerifyResult(GatewayClearDataVerifyActivity activity,String responseStr){
        activity.handleVerifyResponse(responseStr);
    }

    public final void handleVerifyResponse(String response){
        // hideLoading runs first, so the overlay clears even when the reply fails to parse.
        hideLoading();
        try {
            JSONObject responseObject = new JSONObject(response);
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");

            if(status.equals("1")) {
                showSuccessToast(msg);
                // Only a successful erase closes the screen; after a failure the user stays here
                // and can retype the password.
                finish();
            }else{
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

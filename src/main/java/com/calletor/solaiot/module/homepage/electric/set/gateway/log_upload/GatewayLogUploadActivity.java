/*
 * Shows a gateway device's details and lets the user upload its log files through
 * SendCmdToCloudUtil. The device id comes from the ElectricBean passed in the launching Intent.
 * loadData requests device info, and a confirmed button tap requests a log upload. Each request
 * carries a Message obtained from the activity's LogUploadHandler, whose `what` selects the
 * callback. LogUploadHandler runs on the main looper and passes the message's JSON text to
 * showDeviceInfo or handleUploadResult, which update the views or show toasts.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.log_upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGatewayLogUploadBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayLogUploadActivity extends BaseActivity {

    /**
     * Message codes that route replies in LogUploadHandler; the two values only need to differ
     * from each other within this handler.
     */
    public static final int MSG_UPLOAD_LOG = 0x22;
    public static final int MSG_LOAD_INFO = 0x11;

    public ActivityGatewayLogUploadBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Static nested class so it holds no implicit reference to the activity, only a WeakReference,
     * and the activity can be collected while a request is still pending.
     */
    public static class LogUploadHandler extends Handler {

        public final WeakReference<GatewayLogUploadActivity> activityRef;

        public LogUploadHandler(Looper looper, GatewayLogUploadActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, any later reply is dropped here instead of
            // touching dead views.
            GatewayLogUploadActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_LOAD_INFO:
                    // msg.obj is expected to hold the reply as JSON text, and toString() is used
                    // to read it.
                    activity.showDeviceInfo(msg.obj.toString());
                    break;
                case MSG_UPLOAD_LOG:
                    activity.handleUploadResult(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    public LogUploadHandler handler;

    /**
     * The three beans are read from Intent extras by these keys; electricBean supplies the device
     * id for both requests, so it must be present.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    /**
     * Clicks pass through throttleFirst, so only the first tap in each one-second window opens a
     * confirmation dialog, and a quick double tap cannot stack dialogs.
     */
    @Override
    public void initListener() {

        // 上传日志
        RxView.clicks(binding.btnLogUpload)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog uploadLogDialog = new CommonDialog(GatewayLogUploadActivity.this);
                        uploadLogDialog.setTitle(getString(R.string.reminder));
                        uploadLogDialog.setContent(getString(R.string.are_you_sure_you_want_to_upload_the_log_file));
                        uploadLogDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // The loading indicator is shown before the request goes out and
                                // is hidden again in handleUploadResult when the reply arrives.
                                showLoading(getString(R.string.uploading_in_progress));
                                // obtainMessage sets this handler as the target, so the reply is
                                // routed back through handleMessage with code MSG_UPLOAD_LOG.
                                Message uploadLogMessage = handler.obtainMessage();
                                uploadLogMessage.what = MSG_UPLOAD_LOG;
                                SendCmdToCloudUtil.getInstance().addHostJournal(
                                        electricBean.getDevid(),
                                        uploadLogMessage
                                );
                            }
                        });
                        new XPopup.Builder(GatewayLogUploadActivity.this)
                                .asCustom(uploadLogDialog)
                                .show();
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.log_upload));
    }

    /**
     * The handler is bound to the main looper, so its callbacks run on the UI thread. It must
     * exist before loadData or any click listener obtains a message from it.
     */
    @Override
    public void initView() {
        handler = new LogUploadHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        Message message = handler.obtainMessage();
        message.what = MSG_LOAD_INFO;
        SendCmdToCloudUtil.getInstance().about2(
                electricBean.getDevid(),
                message
        );
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayLogUploadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Parses the info reply and fills the four text views only when status is "1". optString
     * returns "" for a missing key, so a reply without status falls into the toast branch, and
     * {"status":"0","msg":"offline"} shows the toast "offline".
     */
    public final void showDeviceInfo(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                binding.tvDeviceModel.setText(data.optString("Mode"));
                binding.tvGatewayVersion.setText(data.optString("Version"));
                binding.tvHomeId.setText(data.optString("HomeId"));
                binding.tvDevId.setText(data.optString("DevId"));
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loading indicator first so it is cleared on every outcome, including a parse
     * failure, then shows the server's msg as a success or failure toast depending on whether
     * status equals "1".
     */
    private void handleUploadResult(String message) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                showSuccessToast(msg);
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

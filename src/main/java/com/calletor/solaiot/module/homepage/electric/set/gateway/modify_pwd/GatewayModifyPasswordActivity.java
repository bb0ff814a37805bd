/*
 * Lets the user change a gateway's admin password, or look up the original password, through
 * SendCmdToCloudUtil requests keyed by the device id from the passed ElectricBean. Both actions
 * use a Message from the activity's PasswordHandler. The handler runs on the main looper and
 * routes the JSON reply by `what`, either to handleModifyResult or to showOriginalPassword. A
 * password change is sent only after local validation and a confirmation dialog. A successful
 * change closes the activity.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.modify_pwd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityGatewayModifyPasswordBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayModifyPasswordActivity extends BaseActivity {
    /**
     * Codes that select the callback in PasswordHandler; the values match those in other
     * activities but do not clash, because each activity has its own handler.
     */
    public static final int MSG_MODIFY_PASSWORD = 0x11;
    public static final int MSG_LOOK_OVER_PASSWORD = 0x22;

    public ActivityGatewayModifyPasswordBinding binding;

    public ElectricBean electricBean;

    /**
     * Holds the activity only through a WeakReference, so a pending reply does not keep a finished
     * activity alive.
     */
    public static class PasswordHandler extends Handler {
        public final WeakReference<GatewayModifyPasswordActivity> activityRef;

        public PasswordHandler(Looper looper, GatewayModifyPasswordActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the activity was collected is ignored.
            GatewayModifyPasswordActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_MODIFY_PASSWORD:
                    activity.handleModifyResult(msg.obj.toString());
                    break;
                case MSG_LOOK_OVER_PASSWORD:
                    activity.showOriginalPassword(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    public PasswordHandler handler;

    @Override
    public void initData() {
        // The device id for both requests comes from this extra, so it must be supplied when the
        // activity is launched.
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindClickListeners();
    }

    /**
     * Both clickable views are throttled to one accepted click per second. This keeps repeated
     * taps from sending duplicate lookups or opening stacked dialogs.
     */
    private void bindClickListeners() {
        // 确定修改
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitModifyPassword();
                    }
                });
        // 查看原始密码
        RxView.clicks(binding.layoutQueryOriginalPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Loading is shown before the lookup is sent and hidden in
                        // showOriginalPassword when the reply is handled.
                        showLoading(getString(R.string.in_search));
                        Message message = handler.obtainMessage();
                        message.what = MSG_LOOK_OVER_PASSWORD;
                        SendCmdToCloudUtil.getInstance().lookOverPsw(
                                electricBean.getDevid(), message
                        );
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with one toast. For
     * example, with the original password filled in, new "abc" and repeat "abd", the empty checks
     * pass and the mismatch toast is shown. Only input that passes every check opens the
     * confirmation dialog.
     */
    private void submitModifyPassword() {
        String originalPassword = binding.editOriginalPassword.getText().toString();
        String newPassword = binding.editNewPassword.getText().toString();
        String newPasswordAgain = binding.editNewPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(originalPassword)) {
            showToastShort(getString(R.string.please_enter_original_password));
        } else if (TextUtils.isEmpty(newPassword)) {
            showToastShort(getString(R.string.please_enter_new_password));
        } else if (TextUtils.isEmpty(newPasswordAgain)) {
            showToastShort(getString(R.string.please_enter_new_password_again));
        } else if (!newPassword.equals(newPasswordAgain)) {
            showToastShort(getString(R.string.password_not_same));
        } else {
            CommonDialog commonDialog = new CommonDialog(GatewayModifyPasswordActivity.this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_change_your_password));

            // The listener captures the strings read when the button was tapped, so edits made
            // while the dialog is open are not sent.
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MSG_MODIFY_PASSWORD;
                    SendCmdToCloudUtil.getInstance().editAdminPsw(
                            electricBean.getDevid(),
                            message,
                            originalPassword,
                            newPassword
                    );
                }
            });
            new XPopup.Builder(this)
                    .asCustom(commonDialog)
                    .show();
        }
    }

    /**
     * Hides loading on every outcome. On status "1" it shows a fixed success string rather than
     * the server msg and then finishes the activity; any other status leaves the screen open with
     * the server's msg as the error.
     */
    public final void handleModifyResult(String message) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                showSuccessToast(getString(R.string.modify_success));
                finish();
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "1" it reads "psw" from the data object and shows it in a dialog. optString gives
     * "" if that key is absent, so the dialog would then be empty. Any other status shows the
     * server msg as a failure toast.
     */
    public final void showOriginalPassword(String message) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                String psw = data.optString("psw");

                CommonDialog lookOverDialog = new CommonDialog(GatewayModifyPasswordActivity.this);
                lookOverDialog.setTitle(getString(R.string.original_password));
                lookOverDialog.setContent(psw);
                lookOverDialog.setCancelBtn(false);

                new XPopup.Builder(GatewayModifyPasswordActivity.this)
                        .isLightStatusBar(true)
                        .asCustom(lookOverDialog)
                        .show();
            } else {
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.modify_password));
    }

    @Override
    public void initView() {
        // Created on the main looper so the reply handlers can touch views directly. It must exist
        // before either click listener obtains a message.
        handler = new PasswordHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayModifyPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}

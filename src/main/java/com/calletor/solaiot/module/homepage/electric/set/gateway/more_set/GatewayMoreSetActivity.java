/*
 * Gateway "more settings" screen. Some rows open a sub-screen and pass on the same intent extras.
 * The others may first ask for confirmation, then show a loading overlay and hand a handler
 * Message to SendCmdToCloudUtil to upload the database, restart the gateway, query the firmware or
 * set the boot sound. Replies come back through GatewayMoreSetHandler. Its message code picks a
 * static on*Result bridge, which calls the matching handle*Response instance method on the main
 * thread. initListener needs binding from setLayoutView and handler from initView, and initData
 * must load electricBean before any command is sent.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set;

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
import com.calletor.solaiot.databinding.ActivityGatewayMoreSetBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data.GatewayClearDataActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot.GatewayIotActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.net.GatewayNetInfoActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayMoreSetActivity extends BaseActivity {

    /**
     * Created in setLayoutView; initToolBar, initListener and every response method touch its
     * views, so they can only run after it.
     */
    public ActivityGatewayMoreSetBinding binding;

    //设备总控家庭实体类
    public AccountFamilyBean accountFamilyBean;
    //设备总控房间实体
    public RoomBean roomBean;
    //设备实体
    public ElectricBean electricBean;

    /**
     * Built on the main looper in initView; each command takes its Message from it with
     * obtainMessage, so when that Message reaches the handler its what code routes the reply back
     * here.
     */
    public GatewayMoreSetHandler handler;
    /**
     * Message codes that GatewayMoreSetHandler switches on; they only need to be distinct within
     * this activity, because each screen owns its own handler.
     */
    public static final int MSG_QUERY_FIRMWARE = 0x33;
    public static final int MSG_RESTART_GATEWAY = 0x22;
    public static final int MSG_UPLOAD_DATABASE = 0x11;

    public static final int MSG_SET_BOOT_SOUND = 0x55;
    public static final int MSG_QUERY_SOUND_STATE = 0x44;





    @Override
    public void initView() {
        // getMainLooper makes handleMessage run on the UI thread, which the response methods need
        // because they change views and show toasts and dialogs.
        handler = new GatewayMoreSetHandler(getMainLooper(),this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        Intent nextIntent = getIntent();
        // Each extra is null if the caller did not put it; every command listener dereferences
        // electricBean, so the electric_bean extra must be supplied.
        accountFamilyBean = nextIntent.getParcelableExtra("account_family_bean");
        roomBean = nextIntent.getParcelableExtra("room_bean");
        electricBean = nextIntent.getParcelableExtra("electric_bean");

    }

    @Override
    public void initListener() {
        setupNetInfoClick();
        setupIotInfoClick();
        setupUploadClick();
        setupFirmwareQueryClick();
        setupClearDataClick();
        setupRestartClick();
        setupBootSoundListener();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v->this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.more_set));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayMoreSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    //网络信息
    public final void setupNetInfoClick(){
        // throttleFirst passes the first tap and drops the others for one second: taps at 0 ms,
        // 400 ms and 1200 ms open the screen twice, at 0 ms and at 1200 ms.
        RxView.clicks(binding.layoutNetInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(GatewayMoreSetActivity.this, GatewayNetInfoActivity.class);
                    // putExtras(Intent) copies every extra this screen was started with, so the
                    // sub-screen gets the same family, room and device extras read in initData.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    //Iot信息
    public final void setupIotInfoClick(){
        RxView.clicks(binding.layoutIotInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(GatewayMoreSetActivity.this, GatewayIotActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    //数据库文件上传
    public final void setupUploadClick(){
        RxView.clicks(binding.layoutUploadDatabaseFile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDialog commonDialog = new CommonDialog(GatewayMoreSetActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.do_you_want_to_upload_the_gateway_database_file));
                    // The command is only sent from the confirm callback, so just opening the
                    // dialog sends nothing.
                    commonDialog.setConfirmListener(() -> {
                        showLoading(getString(R.string.uploading_in_progress));
                        // The overlay shown just above is hidden in handleUploadResponse once a
                        // reply with code MSG_UPLOAD_DATABASE reaches the handler.
                        Message message = handler.obtainMessage();
                        message.what = MSG_UPLOAD_DATABASE;
                        SendCmdToCloudUtil.getInstance().upSql(electricBean.getDevid(),message);
                    });

                    new XPopup.Builder(GatewayMoreSetActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });

    }

    //查询固件版本
    public final void setupFirmwareQueryClick(){
        RxView.clicks(binding.layoutQueryFirmwareVersion)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Unlike upload and restart, the query goes out straight away without a
                    // confirm dialog; the result is shown in handleFirmwareResponse.
                    showLoading(getString(R.string.in_search));
                    Message message = handler.obtainMessage();
                    message.what = MSG_QUERY_FIRMWARE;
                    SendCmdToCloudUtil.getInstance().getFirmware(electricBean.getDevid(),message);
                });
    }

    //清除数据
    public final void setupClearDataClick(){
        RxView.clicks(binding.layoutClearData)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(GatewayMoreSetActivity.this, GatewayClearDataActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    //重启网关
    public final void setupRestartClick(){
        RxView.clicks(binding.layoutRestartGateway)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDialog commonDialog = new CommonDialog(GatewayMoreSetActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.restart_gateway_tip));
                    commonDialog.setConfirmListener(() -> {
                        showLoading(getString(R.string.restarting_in_progress));
                        Message message = handler.obtainMessage();
                        message.what = MSG_RESTART_GATEWAY;
                        // The reply goes to handleRestartResponse, which hides the overlay shown
                        // above.
                        SendCmdToCloudUtil.getInstance().killSelf(electricBean.getDevid(),message);
                    });

                    new XPopup.Builder(GatewayMoreSetActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });
    }


    //设置开机音
    public final void setupBootSoundListener(){
        binding.switchCompatStartUpSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user touch, so the setChecked calls in
            // handleSoundStateResponse and the rollback in handleBootSoundResponse do not send
            // another command.
            if (!buttonView.isPressed()) return;
            Message message = handler.obtainMessage();
            message.what = MSG_SET_BOOT_SOUND;
            // Switch state maps to the command value: on sends 1, off sends 0. No loading overlay
            // is shown here, and handleBootSoundResponse does not hide one.
            if (isChecked){
                SendCmdToCloudUtil.getInstance().setBootSound(electricBean.getDevid(),message,1);
            }else{
                SendCmdToCloudUtil.getInstance().setBootSound(electricBean.getDevid(),message,0);
            }
        });

    }




    /**
     * Static, so it holds no implicit reference to the activity; the WeakReference lets a finished
     * activity be collected while replies are still queued.
     */
    public static class GatewayMoreSetHandler extends Handler{

        //弱引用，防止内存泄漏
        public final WeakReference<GatewayMoreSetActivity> weakReference;

        public GatewayMoreSetHandler(Looper looper, GatewayMoreSetActivity activity) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayMoreSetActivity activity = weakReference.get();
            // If the activity has been collected the reply is dropped, since there are no views
            // left to update.
            if (null == activity) return;
            // msg.obj carries the reply; toString turns it into the JSON text that each
            // handle*Response method parses.
            Object response = msg.obj;
            switch (msg.what) {
                case MSG_UPLOAD_DATABASE:{
                    onUploadResult(activity,response.toString());
                    break;
                }
                case MSG_RESTART_GATEWAY:{
                    onRestartResult(activity,response.toString());
                    break;
                }
                case MSG_QUERY_FIRMWARE:{
                    onFirmwareResult(activity,response.toString());
                    break;
                }
                case MSG_SET_BOOT_SOUND:{
                    onBootSoundResult(activity,response.toString());
                    break;
                }
                case MSG_QUERY_SOUND_STATE:{
                    onSoundStateResult(activity,response.toString());
                }
            }
        }
    }

    /**
     * Static bridges from the static handler to the activity's instance methods; each only
     * forwards the reply string.
     */
    public static void onUploadResult(GatewayMoreSetActivity activity, String responseStr){
        activity.handleUploadResponse(responseStr);
    }

    public static void onRestartResult(GatewayMoreSetActivity activity, String responseStr){
        activity.handleRestartResponse(responseStr);
    }

    public static void onFirmwareResult(GatewayMoreSetActivity activity, String responseStr){
        activity.handleFirmwareResponse(responseStr);
    }

    public static void onBootSoundResult(GatewayMoreSetActivity activity, String responseStr){
        activity.handleBootSoundResponse(responseStr);
    }

    public static void onSoundStateResult(GatewayMoreSetActivity activity, String responseStr){
        activity.handleSoundStateResponse(responseStr);
    }




    /**
     * With status "1", state "1" checks the switch and any other state unchecks it, including a
     * missing one, since optString gives "". Any other status leaves the switch as it is.
     */
    public final void handleSoundStateResponse(String response){
        try {
            JSONObject responseObject = new JSONObject(response);
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");
            JSONObject data = responseObject.optJSONObject("data");
            if(status.equals("1")) {
                String state = data.optString("state");
                if (state.equals("1")){
                    binding.switchCompatStartUpSound.setChecked(true);
                }else{
                    binding.switchCompatStartUpSound.setChecked(false);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the switch is flipped back to undo the user's toggle. Turning it on and getting
     * status "0" leaves it off again, and because isPressed is false for this call, no new command
     * goes out.
     */
    public final void handleBootSoundResponse(String response){
        try {
            JSONObject responseObject = new JSONObject(response);
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");

            if (status.equals("1")){
                showSuccessToast(msg);
            }else{
                showFailedToast(msg);
                binding.switchCompatStartUpSound.setChecked(!binding.switchCompatStartUpSound.isChecked());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //处理上传返回结果
    public final void handleUploadResponse(String response){
        // hideLoading runs before parsing, so the overlay also goes away when the reply is not
        // valid JSON and the catch block skips the toasts.
        hideLoading();
        try {
            JSONObject responseObject = new JSONObject(response);
            // optString returns "" for a missing key, so a reply without status counts as a
            // failure.
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");
            if(status.equals("1")) {
                showSuccessToast(msg);
            }else{
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //处理重启返回结果
    public final void handleRestartResponse(String response){
        hideLoading();
        try {
            JSONObject responseObject = new JSONObject(response);
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");
            if(status.equals("1")) {
                // Success shows a fixed local message rather than the server's msg; failure shows
                // the server text.
                showSuccessToast(getString(R.string.restart_successful));
            }else{
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleFirmwareResponse(String response){
        hideLoading();
        try {
            JSONObject responseObject = new JSONObject(response);
            String status = responseObject.optString("status");
            String msg = responseObject.optString("msg");

            if(status.equals("1")) {
                // The data object is shown as its raw JSON string, in a dialog built with
                // setCancelBtn(false).
                JSONObject dataObject = responseObject.optJSONObject("data");
                CommonDialog commonDialog = new CommonDialog(GatewayMoreSetActivity.this);
                commonDialog.setCancelBtn(false);
                commonDialog.setTitle(getString(R.string.current_firmware_version));
                commonDialog.setContent(dataObject.toString());

                new XPopup.Builder(GatewayMoreSetActivity.this)
                        .asCustom(commonDialog)
                        .show();

            }else{
                showFailedToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}

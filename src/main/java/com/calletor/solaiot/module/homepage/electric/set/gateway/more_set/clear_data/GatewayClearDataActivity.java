/*
 * Gateway clear-data screen with two rows. The cache row asks for confirmation in a delete dialog,
 * then shows a loading overlay and hands a MSG_CLEAR_DATA message to
 * SendCmdToCloudUtil.resetControl. The reply reaches GatewayClearDataHandler on the main thread,
 * and handleClearResponse toasts the server's msg. The data row hands its clicks to
 * ClearDataTypeConsumer, which picks a clear type and moves on to the verify screen. initListener
 * needs binding from setLayoutView and handler from initView.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityGatewayClearDataBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayClearDataActivity extends BaseActivity {

    public ActivityGatewayClearDataBinding binding;
    /**
     * Read from the electric_bean extra in initData; the cache command uses its device id, so that
     * extra must be present.
     */
    public ElectricBean electricBean;
    public GatewayClearDataHandler handler;
    /**
     * The only code this handler knows. It can share its value with codes on other screens because
     * each screen has its own handler.
     */
    public static final int MSG_CLEAR_DATA = 0x11;

    @Override
    public void initView() {
        // Main looper, so that handleClearResponse runs on the UI thread and can update views and
        // show toasts.
        handler = new GatewayClearDataHandler(getMainLooper(),this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        setupClearCacheClick();
        setupClearDataClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v->this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.clear_data));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayClearDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    //网关配置清除
    public final void setupClearCacheClick(){
        RxView.clicks(binding.layoutClearMasterControlCache)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(GatewayClearDataActivity.this);
                    commonDeleteDialog.setTitle(getString(R.string.warn));
                    commonDeleteDialog.setContent(getString(R.string.clear_the_main_control_cache_warning));
                    commonDeleteDialog.setConfirmListener(() -> {
                        showLoading(getString(R.string.clearing_in_progress));
                        Message message = handler.obtainMessage();
                        message.what = MSG_CLEAR_DATA;
                        SendCmdToCloudUtil.getInstance().resetControl(electricBean.getDevid(),message);
                    });

                    new XPopup.Builder(GatewayClearDataActivity.this)
                            .isLightStatusBar(true)
                            .asCustom(commonDeleteDialog)
                            .show();
                });

    }

    //网关数据清除
    public final void setupClearDataClick(){
        // Same one-second throttle as the cache row. The consumer gets this activity so it can
        // reuse its intent and context.
        RxView.clicks(binding.layoutClearMasterControlData)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new ClearDataTypeConsumer(this));

    }


    public static class GatewayClearDataHandler extends Handler{
        /**
         * Weak, so queued replies do not keep a finished activity alive; once the activity is
         * collected the reply is dropped.
         */
        public final WeakReference<GatewayClearDataActivity> weakReference;

        public GatewayClearDataHandler(Looper looper, GatewayClearDataActivity activity) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayClearDataActivity clearDataActivity = weakReference.get();
            if (null == clearDataActivity) return;
            Object response = msg.obj;
            switch (msg.what) {
                case MSG_CLEAR_DATA: {
                    // msg.obj holds the reply; toString gives the JSON text parsed in
                    // handleClearResponse.
                    onClearResult(clearDataActivity,response.toString());
                    break;
                }
            }
        }
    }

    public static void onClearResult(GatewayClearDataActivity activity, String responseStr){
        activity.handleClearResponse(responseStr);
    }

    //处理清除返回结果
    public final void handleClearResponse(String response){
        // Hidden before parsing, so a malformed reply that is caught below still clears the
        // overlay. A missing status reads as "" and counts as a failure.
        hideLoading();

        try {
            JSONObject responseObject = new JSONObject(response);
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

}

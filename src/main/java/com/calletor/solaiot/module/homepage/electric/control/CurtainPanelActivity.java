/*
 * Shows one curtain appliance and controls it through the cloud. On load it asks for the
 * appliance's state, and open, pause and close buttons send commands. The two curtain images are
 * shown or hidden from three sources: the button clicks, the cloud replies and pushed status
 * events. Every cloud call gets a Message from the handler, and the reply is sent back to that
 * handler on the main looper. The handler then routes it by its what code to the state parser or
 * the command parser. EventBus subscribers handle deletion, renaming and host pushes for this
 * appliance, and offline changes are rebroadcast to the app.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCurtainPanelBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurtainPanelActivity extends BaseElectricActivity {

    /**
     * These codes tell the handler which parser to use: one for the state query reply, one shared
     * by the open, pause and close command replies.
     */
    public static final int MSG_LOAD_STATE = 0x11;
    public static final int MSG_CONTROL = 0x22;
    public ActivityCurtainPanelBinding binding;
    public CurtainPanelActivity.CurtainPanelHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityCurtainPanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // The handler is built on the main looper so that the reply handling can change views
        // directly. Every send gets its Message from this handler, so it must exist before
        // loadData or any click runs.
        handler = new CurtainPanelActivity.CurtainPanelHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // Only what is set here. handleMessage later calls toString on msg.obj, so the cloud util
        // must fill obj with the reply text before sending the message back.
        Message msg = handler.obtainMessage();
        msg.what = MSG_LOAD_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        bindSettingClick();
        bindOpenClick();
        bindCloseClick();
        bindSuspendClick();
        // Intelligent linkage is not offered for this appliance type. Tapping it only shows a
        // toast.
        binding.layoutIntelligentLinkage.setOnClickListener(view -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    /*打开按钮*/
    private void bindOpenClick(){
        RxView.clicks(binding.imageOpen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The images are hidden at once, before any reply arrives. Hidden images mean
                // open, which matches state value 1 in the push and query handlers.
                binding.imageCurtainLeft.setVisibility(View.GONE);
                binding.imageCurtainRight.setVisibility(View.GONE);
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /*暂停按钮*/
    private void bindSuspendClick(){
        // Pause sends stop and leaves the images as they are. Unlike the settings click, it has no
        // throttle.
        RxView.clicks(binding.imageSuspend).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().stop(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /*关闭按钮*/
    private void bindCloseClick(){
        RxView.clicks(binding.imageClose).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both images are shown at once for close, matching state value 0.
                binding.imageCurtainLeft.setVisibility(View.VISIBLE);
                binding.imageCurtainRight.setVisibility(View.VISIBLE);
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /*设置按钮*/
    private void bindSettingClick(){
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(CurtainPanelActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**电器删除事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent electricEvent){
        // The screen closes only when the deleted appliance has this bean's app id. Deletions of
        // other appliances are ignored.
        if (electricBean.getAppElectricId() == electricEvent.getElectricBean().getAppElectricId()){
            finish();
        }
    }

    /**
     * 电器修改了名字
     * @param electricBean electricBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean){
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()){
            // The whole bean is replaced, so later commands and the title use the updated data.
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**msg有数据返回*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean){
        // Status 5 is a state report and status 30 is an offline event. Pushes with any other
        // status are ignored.
        if (hostPushBean.getStatus().equals("5")){//电器状态数据上报
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String electricId = jsonObject.optString("eid");
                String value = jsonObject.optString("value");
                String devid = jsonObject.optString("devId");
                // Both eid and devId must match this bean, so reports for another appliance on the
                // same device are skipped.
                if (electricId.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())){
                   // Any matching report marks the appliance online, even one with no value.
                   electricBean.setIsFailed(Integer.parseInt("0"));
                    if (!TextUtils.isEmpty(value)){
                        // Value 0 shows the images (closed) and value 1 hides them (open). Any
                        // other value leaves them unchanged.
                        if ("0".equals(value)) {
                            binding.imageCurtainLeft.setVisibility(View.VISIBLE);
                            binding.imageCurtainRight.setVisibility(View.VISIBLE);
                        } else if ("1".equals(value)) {
                            binding.imageCurtainLeft.setVisibility(View.GONE);
                            binding.imageCurtainRight.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (hostPushBean.getStatus().equals("30")){//电器离线事件
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String electricId = jsonObject.optString("eid");
                String devid = jsonObject.optString("devId");
                if (electricId.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())){
                    // The appliance is marked failed, then a broadcast limited to the app's
                    // package carries the bean under electric_bean with action
                    // app_electric_offline.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*处理云端返回的消息*/
    public static class CurtainPanelHandler extends Handler {
        public final WeakReference<CurtainPanelActivity> mActivity;

        public CurtainPanelHandler(Looper looper, CurtainPanelActivity activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held only weakly. If it has been collected, the reply is dropped.
            CurtainPanelActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    /*获取电器状态*/
                    case MSG_LOAD_STATE:
                        activity.handleStateResponse(msg.obj.toString());break;
                    /*控制电器*/
                    case MSG_CONTROL:
                        activity.handleCommandResponse(msg.obj.toString());break;
                }
            }
        }
    }

    /*电器状态查询返回处理*/
    private void handleStateResponse(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // Only the first element of data is read. A missing or empty array returns without
                // changing anything.
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                String IsFailed = dataObject.optString("IsFailed");
                String Status = dataObject.optString("Status");//0 关闭 1 打开
                /*电器是否离线*/
                if (IsFailed.equals("1")){
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }

                if ("0".equals(Status)) {
                    binding.imageCurtainLeft.setVisibility(View.VISIBLE);
                    binding.imageCurtainRight.setVisibility(View.VISIBLE);
                } else if ("1".equals(Status)) {
                    binding.imageCurtainLeft.setVisibility(View.GONE);
                    binding.imageCurtainRight.setVisibility(View.GONE);
                }
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            }else {
                //上报电器离线事件
                if (electricBean.getIsFailed() == Integer.parseInt("1")){
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*控制指令返回处理*/
    private void handleCommandResponse(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) { //成功
                // A successful command on an appliance marked failed posts a made-up status 5 push
                // with this bean's eid and devId. When getHostPushBean receives it, both ids
                // match, so isFailed goes back to 0. The push has no value key, so the images stay
                // as they are. Any other HostPushBean subscriber gets the post too.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //如果上一次是离线，现在上线。就变成在线
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject hostPushBeanJsonObject = new JSONObject();
                        hostPushBeanJsonObject.put("status", 5);//在线离线的状态
                        hostPushBeanJsonObject.put("eid", electricBean.getElectricId());
                        hostPushBeanJsonObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(hostPushBeanJsonObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A failed command shows the server message, and the images already changed by the
                // click are not reverted.
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

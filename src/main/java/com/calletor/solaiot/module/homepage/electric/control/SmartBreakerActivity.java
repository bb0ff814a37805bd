/*
 * Shows one smart breaker with one, two or three visible switch channels, and sends a switch-on
 * command for a channel through SendCmdToCloudUtil each time the user taps it. updateLampLayout
 * picks the panel by counting sub-devices whose hide flag is 1, and assigns those sub-devices in
 * list order to the lamp fields whose ZigBee ports the click handlers address. Each command
 * carries a Message obtained from a main-looper handler, and the reply comes back as that
 * message's obj. handleMessage routes the reply by its what code to a per-channel response method,
 * or to parseElectricState for the state query made in loadData. EventBus subscribers apply
 * renames, visibility changes and deletion made elsewhere.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.databinding.ActivitySmartBreakerBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single breaker device; the device record it works on is the electricBean field,
 * which it reads and replaces but does not declare.
 */
public class SmartBreakerActivity extends BaseElectricActivity {

    /**
     * Created in setLayoutView and used by every view update, so setLayoutView must run before
     * initToolBar, initView and the listeners touch any view.
     */
    public ActivitySmartBreakerBinding binding;

    /**
     * Reply code for the device state query; it differs from the six channel codes so the
     * handler's switch can tell the replies apart.
     */
    public static final int MSG_ELECTRIC_STATE = 0x77;

    /**
     * Created in initView; loadData and every lamp click obtain their reply messages from it, so
     * they depend on initView having run first.
     */
    public ElectricMessageHandler handler;

    // 单个灯
    public ElectricStatusBean lampOne;

    // 双联灯
    public ElectricStatusBean lampTwoLeft;
    /**
     * Second visible channel when exactly two are visible; lampTwoLeft holds the first.
     */
    public ElectricStatusBean lampTwoRight;

    // 3联灯
    public ElectricStatusBean lampThreeLeft;
    /**
     * Second of three visible channels; lampThreeLeft and lampThreeRight hold the first and third
     * in list order.
     */
    public ElectricStatusBean lampThreeMid;
    public ElectricStatusBean lampThreeRight;

    /**
     * One what code per channel, so each command's reply reaches the response method that resets
     * that channel's icons.
     */
    public static final int MSG_LAMP_ONE = 0x11;

    public static final int MSG_LAMP_TWO_LEFT = 0x22;
    public static final int MSG_LAMP_TWO_RIGHT = 0x33;

    public static final int MSG_LAMP_THREE_LEFT = 0x44;
    public static final int MSG_LAMP_THREE_MID = 0x55;
    public static final int MSG_LAMP_THREE_RIGHT = 0x66;

    @Override
    public View setLayoutView() {
        binding = ActivitySmartBreakerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Title shows the device name; modifyElectricName updates it later when this device is
        // renamed.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper so handleMessage, and the view updates it triggers, run on the
        // UI thread.
        handler = new ElectricMessageHandler(getMainLooper(), this);
        // Chooses the panel and fills the lamp fields before any click can read a lamp's ZigBee
        // port.
        updateLampLayout();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        // obtainMessage targets this handler; the utility is expected to put the JSON reply in obj
        // and deliver the message with the what set below.
        Message message = handler.obtainMessage();
        message.what = MSG_ELECTRIC_STATE;
        // State query for this device, addressed by the device id and the electric id; the reply
        // is parsed by parseElectricState.
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        // Subscribes to taps on the settings entry and on every channel view, including views of
        // panels that are currently hidden.
        initSettingClick();
        initLampOneClick();
        initLampTwoLeftClick();
        initLampTwoRightClick();
        initLampThreeLeftClick();
        initLampThreeMidClick();
        initLampThreeRightClick();
    }

    /**
     * Static with a weak reference, so queued replies do not hold a finished activity in memory.
     */
    public static class ElectricMessageHandler extends Handler {

        // 持有弱引用SmartBreakerActivity,GC回收时会被回收掉
        public final WeakReference<SmartBreakerActivity> mActivity;

        public ElectricMessageHandler(Looper looper, SmartBreakerActivity activity) {
            super(looper);
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected the reply is dropped, and no view is touched.
            SmartBreakerActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }

            // Each branch passes msg.obj as text to a method that parses it as JSON; codes not
            // listed here are ignored.
            switch (msg.what) {
                case MSG_LAMP_ONE:
                    activity.onLampOneResponse(msg.obj.toString());
                    break;
                case MSG_LAMP_TWO_LEFT:
                    activity.onLampTwoLeftResponse(msg.obj.toString());
                    break;
                case MSG_LAMP_TWO_RIGHT:
                    activity.onLampTwoRightResponse(msg.obj.toString());
                    break;
                case MSG_LAMP_THREE_LEFT:
                    activity.onLampThreeLeftResponse(msg.obj.toString());
                    break;
                case MSG_LAMP_THREE_MID:
                    activity.onLampThreeMidResponse(msg.obj.toString());
                    break;
                case MSG_LAMP_THREE_RIGHT:
                    activity.onLampThreeRightResponse(msg.obj.toString());
                    break;
                case MSG_ELECTRIC_STATE:
                    activity.parseElectricState(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * Registered for host push events, but the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSettingClick() {
        // throttleFirst passes only the first tap in each one-second window, so rapid taps open
        // one settings screen, not several.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(SmartBreakerActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    private void initLampOneClick() {
        // Not throttled: every tap sends its own switch-on command.
        RxView.clicks(binding.bgLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Shows the lamp as on at once; onLampOneResponse sets it back to off when any
                // parseable reply arrives.
                binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_ONE;
                // lampOne is assigned only when exactly one channel is visible, the only case in
                // which the one-switch panel is shown.
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampOne.getZigBeePort());
            }
        });
    }

    private void initLampTwoLeftClick() {
        RxView.clicks(binding.bgTwoLeftLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same flow as the single lamp, for the first of two channels; the reply goes to
                // onLampTwoLeftResponse.
                binding.bgTwoLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_on);
                binding.imageTwoLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_TWO_LEFT;
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampTwoLeft.getZigBeePort());
            }
        });
    }

    private void initLampTwoRightClick() {
        RxView.clicks(binding.bgTwoRightLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Second of two channels; the reply goes to onLampTwoRightResponse.
                binding.bgTwoRightLamp.setImageResource(R.drawable.bg_two_lamp_right_on);
                binding.imageTwoRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_TWO_RIGHT;
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampTwoRight.getZigBeePort());
            }
        });
    }

    private void initLampThreeLeftClick() {
        RxView.clicks(binding.bgThreeLeftLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // First of three channels; the reply goes to onLampThreeLeftResponse.
                binding.bgThreeLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_on);
                binding.imageThreeLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_THREE_LEFT;
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampThreeLeft.getZigBeePort());
            }
        });
    }

    private void initLampThreeMidClick() {
        RxView.clicks(binding.bgThreeMidLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Middle of three channels; the reply goes to onLampThreeMidResponse.
                binding.bgThreeMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_on);
                binding.imageThreeMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_THREE_MID;
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampThreeMid.getZigBeePort());
            }
        });
    }

    private void initLampThreeRightClick() {
        RxView.clicks(binding.bgThreeRightLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Last of three channels; the reply goes to onLampThreeRightResponse.
                binding.bgThreeRightLamp.setImageResource(R.drawable.bg_three_lamp_right_on);
                binding.imageThreeRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                Message message = handler.obtainMessage();
                message.what = MSG_LAMP_THREE_RIGHT;
                SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message, electricBean.getElectricId(), lampThreeRight.getZigBeePort());
            }
        });
    }

    /**
     * If the status list is null, nothing changes: the panels keep their visibility and the lamp
     * fields keep their values.
     */
    private void updateLampLayout(){
        if(electricBean.getElectricStatusBeanList()!=null){
            int count = 0;
            for(ElectricStatusBean electricStatusBean:electricBean.getElectricStatusBeanList()){
               // A hide flag of 1 marks a channel to show; any other value leaves it out of the
               // count.
               if(electricStatusBean.getHideFlag()==1){
                   count++;
               }
            }

            // Shows only the panel that matches the count; a count of 0 or more than 3 hides all
            // three panels.
            binding.layoutOneSwitch.setVisibility(count==1?View.VISIBLE:View.GONE);
            binding.layoutTwoSwitch.setVisibility(count==2?View.VISIBLE:View.GONE);
            binding.layoutThreeSwitch.setVisibility(count==3?View.VISIBLE:View.GONE);

            // Takes the first flagged entry and stops.
            if(count == 1){
                for(ElectricStatusBean electricStatusBean:electricBean.getElectricStatusBeanList()){
                    if(electricStatusBean.getHideFlag()==1){
                        lampOne = electricStatusBean;
                        binding.tvLampName.setText(lampOne.getSubElectricName());
                        break;
                    }
                }
            }

            if(count == 2){
                // Example: flags [1,0,1] give a count of 2, so entry 0 goes to the left and entry
                // 2 to the right.
                int num = 0;
                for(ElectricStatusBean electricStatusBean:electricBean.getElectricStatusBeanList()){
                    if(electricStatusBean.getHideFlag()==1){
                        // num moves from 0 to 1 after the first flagged entry and is never raised
                        // again, so the single remaining flagged entry goes to the right.
                        if(num == 0){
                            lampTwoLeft = electricStatusBean;
                            binding.tvTwoLeftLampName.setText(lampTwoLeft.getSubElectricName());
                            num++;
                        }else{
                            lampTwoRight = electricStatusBean;
                            binding.tvTwoRightLampName.setText(lampTwoRight.getSubElectricName());
                        }
                    }
                }
            }

            if(count == 3){
                // Example: flags [1,1,0,1] give a count of 3, so entries 0, 1 and 3 go to left,
                // middle and right; num stops at 2.
                int num = 0;
                for(ElectricStatusBean electricStatusBean:electricBean.getElectricStatusBeanList()){
                    if(electricStatusBean.getHideFlag()==1){
                        if(num == 0){
                            lampThreeLeft = electricStatusBean;
                            binding.tvThreeLeftLampName.setText(lampThreeLeft.getSubElectricName());
                            num++;
                        }else if(num == 1){
                            lampThreeMid = electricStatusBean;
                            binding.tvThreeMidLampName.setText(lampThreeMid.getSubElectricName());
                            num++;
                        }else{
                            lampThreeRight = electricStatusBean;
                            binding.tvThreeRightLampName.setText(lampThreeRight.getSubElectricName());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reply for the single lamp. The icons go back to off whatever the status. Status "1" means
     * success; any other value shows msg. optString returns an empty string for a missing key, so
     * a reply without a status counts as a failure and shows msg, which may be empty. If the JSON
     * cannot be parsed, the trace is printed and the icons stay on.
     */
    public final void onLampOneResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");

            binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_off);
            binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as onLampOneResponse, applied to the first of two channels.
     */
    public final void onLampTwoLeftResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            binding.bgTwoLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_off);
            binding.imageTwoLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling for the second of two channels.
     */
    public final void onLampTwoRightResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            binding.bgTwoRightLamp.setImageResource(R.drawable.bg_two_lamp_right_off);
            binding.imageTwoRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling for the first of three channels.
     */
    public final void onLampThreeLeftResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            binding.bgThreeLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_off);
            binding.imageThreeLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling for the middle of three channels.
     */
    public final void onLampThreeMidResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            binding.bgThreeMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_off);
            binding.imageThreeMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling for the last of three channels.
     */
    public final void onLampThreeRightResponse(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            binding.bgThreeRightLamp.setImageResource(R.drawable.bg_three_lamp_right_off);
            binding.imageThreeRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the state reply in three cases. Status "1" reads the first element of data. Status
     * "0x01" only shows msg. Any other status shows msg too, and first re-sends the offline
     * broadcast if the bean is already marked as failed.
     */
    private void parseElectricState(String res) {
        try {
            JSONObject result = new JSONObject(res);
            String status = result.optString("status");
            String msg = result.optString("msg");
            JSONArray jsonArray = result.optJSONArray("data");

            if (status.equals("1")) {
                // A missing data array, an empty one, or a first element that is not an object
                // ends the handling silently.
                JSONObject object = jsonArray == null ? null : jsonArray.optJSONObject(0);
                if (object == null) {
                    return;
                }
                String isFailed = object.optString("IsFailed");
                String switchState = object.optString("Status");

                // Only an IsFailed of "1" marks the bean as failed. Other values leave the bean's
                // failed state unchanged, so this method never clears it.
                if(isFailed.equals("1")){
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    // The broadcast carries the whole bean under "electric_bean", with its failed
                    // flag now set to 1.
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // setPackage limits delivery to receivers inside the application's own
                    // package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }

            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // Failure path: repeats the offline notice only for a device already marked as
                // failed, then shows the server message.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean eb) {
        for (ElectricStatusBean electricStatusBean : electricBean.getElectricStatusBeanList()) {
            if (electricStatusBean.getAppElectricStatusId() == eb.getAppElectricStatusId()) {
                electricStatusBean.setSubElectricName(eb.getSubElectricName());
                electricStatusBean.setAppFloorId(eb.getAppFloorId());
                electricStatusBean.setFloorName(eb.getFloorName());
                electricStatusBean.setAppRoomId(eb.getAppRoomId());
                electricStatusBean.setRoomName(eb.getRoomName());
                electricStatusBean.setElectricIcon(eb.getElectricIcon());
                electricStatusBean.setHideFlag(eb.getHideFlag());
                break;
            }
        }

        updateLampLayout();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean eb) {
        // Matches on the app electric id, then swaps in the received bean, so later commands and
        // layout rebuilds use its data.
        if (electricBean.getAppElectricId() == eb.getAppElectricId()) {
            electricBean = eb;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Closes this screen when the deleted device is the one on display.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }
}

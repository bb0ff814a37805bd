/*
 * Shows one curtain appliance and drives it through SendCmdToCloudUtil, using the electricBean,
 * accountFamilyBean and roomBean fields inherited from BaseElectricActivity. The state query and
 * every command carry a Message obtained from CurtainHandler, whose what code decides whether the
 * JSON reply goes to handleStateResponse or handleControlResponse on the main looper. Curtain
 * position is a closed percentage from 0 (open) to 99 or 100 (closed), drawn by laying out the two
 * curtain images directly. Buttons jump to a percentage, while drags move both images together and
 * send the final percentage on release. EventBus pushes keep the name, online state and position
 * in step with the host, and offline states are broadcast to the app package.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCurtain2Binding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ Describe  窗帘
 */
public class Curtain2Activity extends BaseElectricActivity {
    /**
     * The what code for replies to the state query issued in loadData; CurtainHandler routes them
     * to handleStateResponse.
     */
    public static final int STATE_WHAT = 17;
    /**
     * The what code shared by every command (open, close, stop, set position); CurtainHandler
     * routes these replies to handleControlResponse.
     */
    public static final int CONTROL_WHAT = 34;

    public ActivityCurtain2Binding binding;

    /**
     * Created in initView; loadData, the buttons and sendPosition all call obtainMessage on it, so
     * none of them may run before initView.
     */
    public CurtainHandler handler;
    @Override
    public View setLayoutView() {
        binding = ActivityCurtain2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Binding the handler to the main looper makes the reply handlers run on the UI thread,
        // where they change views.
        handler = new CurtainHandler(getMainLooper(), this);
    }

    @Override
    public void initListener() {
        bindTitleClick();
        bindOpenClick();
        bindSuspendClick();
        bindCloseClick();
        bindLeftCurtainTouch();
        bindRightCurtainTouch();
        // Linkage is not offered for curtains here; tapping the row only shows a toast.
        binding.layoutIntelligentLinkage.setOnClickListener(v -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        //获取窗帘状态
        Message message = handler.obtainMessage();
        // Obtaining the message from handler makes handler its target, so when it is delivered
        // CurtainHandler sees STATE_WHAT and passes the reply text to handleStateResponse.
        message.what = STATE_WHAT;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Holds the activity only through a WeakReference, so pending replies do not keep a finished
     * activity alive; once it has been collected, replies are dropped. msg.obj is read as the
     * reply text through toString.
     */
    public static class CurtainHandler extends Handler{
        public final WeakReference<Curtain2Activity> activityRef;
        public CurtainHandler(Looper looper,  Curtain2Activity activity) {
            super(looper);
            activityRef=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Curtain2Activity activity=activityRef.get();
            if (activity != null) {
                if (msg.what == STATE_WHAT) {
                    activity.handleStateResponse(msg.obj.toString());
                } else if (msg.what == CONTROL_WHAT) {
                    activity.handleControlResponse(msg.obj.toString());
                }
            }
        }
    }

    /**
     * Parses a state reply such as {"status":"1","data":[{"IsFailed":"0","Status":"40"}]}. Only
     * the first data element is read, and Status becomes the closed percentage, so that example
     * lays the curtains 40 percent closed and shows "40%". A missing or empty data array on
     * success leaves the screen unchanged.
     */
    private void handleStateResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                String isFailed = dataObject.optString("IsFailed");
                String statusValue = dataObject.optString("Status");

                // A reported failure marks the bean offline and broadcasts it, but the position
                // from Status is still applied below.
                if (isFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent offlineIntent = new Intent();
                    offlineIntent.putExtra("electric_bean", electricBean);
                    offlineIntent.setAction("app_electric_offline");
                    // setPackage limits the offline broadcast to receivers in the app's own
                    // package.
                    offlineIntent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(offlineIntent);
                }
                int progress = Integer.parseInt(statusValue);
                layoutCurtainsByPercent(progress);
                setProgressText(progress);
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                if (electricBean.getIsFailed() == Integer.parseInt("1")){
                    Intent offlineIntent = new Intent();
                    offlineIntent.putExtra("electric_bean",electricBean);
                    offlineIntent.setAction("app_electric_offline");
                    offlineIntent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(offlineIntent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command replies carry no position. The layout set before sending is kept whether or not the
     * command succeeds, and a failure only shows msg.
     */
    private void handleControlResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Device answered while marked offline: push an online state locally
                if (electricBean.getIsFailed() == Integer.parseInt("1")){
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("status", 5);
                        jsonData.put("eid", electricBean.getElectricId());
                        jsonData.put("devId", electricBean.getDevid());
                        hostPushBean.setData(jsonData.toString());
                        // Any HostPushBean subscriber receives this. getHostPushBean below would
                        // match on eid and devId and find no value, so it only resets IsFailed to
                        // 0 without moving the curtains.
                        EventBus.getDefault().post(hostPushBean);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * throttleFirst passes the first tap and ignores further taps for one second, so a quick
     * double tap opens the settings screen only once.
     */
    private void bindTitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(Curtain2Activity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * Open lays the curtains at 0 percent and shows "0%" before sending setOn, so the screen
     * changes even if the reply later reports a failure.
     */
    public final void bindOpenClick(){
        binding.imageOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    layoutCurtainsByPercent(0);
                    setProgressText(0);
                    Message message = handler.obtainMessage();
                    message.what = CONTROL_WHAT;
                    SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /**
     * Close uses 99, which layoutCurtainsByPercent draws as fully closed (100) while the label
     * shows "99%".
     */
    public final void bindCloseClick(){
        binding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    layoutCurtainsByPercent(99);
                    setProgressText(99);
                    Message message = handler.obtainMessage();
                    message.what = CONTROL_WHAT;
                    SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /**
     * Stop changes nothing on screen; the shown position stays where the last layout or drag left
     * it.
     */
    public final void bindSuspendClick(){
        binding.imageSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.what = CONTROL_WHAT;
                SendCmdToCloudUtil.getInstance().stop(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /**
     * These hold the raw screen X of the previous touch event for each curtain, updated on every
     * move so each move applies only the distance since the last event. The dragging flags record
     * whether any move happened since ACTION_DOWN.
     */
    public int leftTouchX,rightTouchX;
    public boolean leftDragging = false;
    public boolean rightDragging = false;

    @SuppressLint("ClickableViewAccessibility")
    public final void bindLeftCurtainTouch(){
        binding.imageCurtainLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getRawX is in screen coordinates, so the delta is not affected by the image
                // moving under the finger.
                int currentX = (int) motionEvent.getRawX();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        leftTouchX = currentX;
                        leftDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A finger moving right gives a negative delta. moveCurtains subtracts it
                        // from the left curtain, pushing it right (closing), and adds it to the
                        // right curtain, pulling it left, so both halves move symmetrically.
                        int deltaX = leftTouchX - currentX;
                        moveCurtains(deltaX);
                        // The percentage is how far the left curtain's right edge has travelled
                        // from the open stop toward the center. With a 1000 px container, half is
                        // 500 and travel is 380; a right edge at 310 gives 1 - 190/380 = 0.5,
                        // shown as "50%".
                        double percentage = 1 - ((double) (binding.layoutCurtain.getWidth() / 2 - binding.imageCurtainLeft.getRight()) / ((double) (binding.layoutCurtain.getWidth() / 2 - 120)));
                        percentage *= 100;
                        setProgressText((int) percentage);
                        leftDragging = true;
                        leftTouchX = currentX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap with no ACTION_MOVE leaves leftDragging false, so it sends no
                        // position.
                        if (leftDragging) {
                            double percentage2 = 1 - ((double) (binding.layoutCurtain.getWidth() / 2 - binding.imageCurtainLeft.getRight()) / ((double) (binding.layoutCurtain.getWidth() / 2 - 120)));
                            percentage2 *= 100;
                            sendPosition((int) percentage2);
                        }
                        break;
                }
                // Returning true consumes the whole gesture, so ACTION_MOVE and ACTION_UP keep
                // arriving at this listener.
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindRightCurtainTouch(){
        binding.imageCurtainRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int currentX = (int) motionEvent.getRawX();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rightTouchX = currentX;
                        rightDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The sign is reversed from the left listener: dragging the right curtain
                        // to the right gives a positive delta, which moveCurtains turns into
                        // opening both halves.
                        int deltaX = currentX - rightTouchX;
                        moveCurtains(deltaX);
                        // Mirrors the left formula using the right curtain's left edge. With width
                        // 1000, a left edge at 690 gives 1 - 190/380 = 0.5, or 50 percent.
                        double percentage = 1 - (((double) (binding.imageCurtainRight.getLeft() - binding.layoutCurtain.getWidth() / 2)) / (double) (binding.layoutCurtain.getWidth() / 2 - 120));
                        percentage *= 100;
                        setProgressText((int) percentage);
                        rightDragging = true;
                        rightTouchX = currentX;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (rightDragging) {
                            double percentage2 = 1 - (((double) (binding.imageCurtainRight.getLeft() - binding.layoutCurtain.getWidth() / 2)) / (double) (binding.layoutCurtain.getWidth() / 2 - 120));
                            percentage2 *= 100;
                            sendPosition((int) percentage2);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Caps the sent value at 99, so a fully closed drag that computes 100 is sent as 99; lower
     * values, including 0, pass through unchanged.
     */
    public final void sendPosition(int sum){
            if ( sum >= 99)
                sum=99;
            Message message = handler.obtainMessage();
            message.what = CONTROL_WHAT;
            SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), sum);
    }

    /**
     * Converts a closed percentage into positions for both images, each half as wide as the
     * container. With width 1000, travel is 380: sum 0 gives Left 380, so the left image spans
     * -380..120 and the right spans 880..1380. A sum of 50 gives Left 190, and 99 or more is drawn
     * as 100, Left 0, with both images meeting at 500.
     */
    public final void layoutCurtainsByPercent(int sum){
        if ( sum >= 99)
            sum=100;
        // width/2 uses integer division before the cast, so an odd width drops half a pixel here
        // and in every other use of the center.
        int Left=binding.layoutCurtain.getWidth() / 2 - 120 - (int) (((double) (binding.layoutCurtain.getWidth() / 2 - 120) / 100) * sum);
        binding.imageCurtainLeft.layout(-Left, 0,  binding.layoutCurtain.getWidth() / 2-Left, binding.layoutCurtain.getHeight());
        binding.imageCurtainRight.layout(binding.layoutCurtain.getWidth() / 2+Left, 0,  binding.layoutCurtain.getWidth()+Left, binding.layoutCurtain.getHeight());
    }

    /**
     * Shifts the left image by -offWidth and the right image by +offWidth, keeping top and bottom.
     * It then clamps each image to the same range that layoutCurtainsByPercent uses for 0 and 100
     * percent.
     */
    public final void moveCurtains(int offWidth){
        int leftCurtainLeft = binding.imageCurtainLeft.getLeft() - offWidth;
        int leftCurtainTop = binding.imageCurtainLeft.getTop();
        int leftCurtainRight = binding.imageCurtainLeft.getRight() - offWidth;
        int leftCurtainBottom = binding.imageCurtainLeft.getBottom();

        //拉到最左端
        if (leftCurtainLeft < -(binding.layoutCurtain.getWidth() / 2) + 120) {
            // Left stop: the left image is pinned so its right edge sits at 120, the fully open
            // position.
            leftCurtainLeft = -(binding.layoutCurtain.getWidth() / 2) + 120;
            leftCurtainRight = 120;
        }
        //拉到头尽头
        if (leftCurtainRight > binding.layoutCurtain.getWidth() / 2) {
            // Center stop: the left image fills exactly the left half, the fully closed position.
            leftCurtainRight = binding.layoutCurtain.getWidth() / 2;
            leftCurtainLeft = 0;
        }
        binding.imageCurtainLeft.layout(leftCurtainLeft, leftCurtainTop, leftCurtainRight, leftCurtainBottom);

        int rightCurtainLeft = binding.imageCurtainRight.getLeft() + offWidth;
        int rightCurtainTop = binding.imageCurtainRight.getTop();
        int rightCurtainRight = binding.imageCurtainRight.getRight() + offWidth;
        int rightCurtainBottom = binding.imageCurtainRight.getBottom();
        //拉到头尽头
        if (rightCurtainLeft < binding.layoutCurtain.getWidth() / 2) {
            // Center stop for the right image: it fills exactly the right half.
            rightCurtainLeft = binding.layoutCurtain.getWidth() / 2;
            rightCurtainRight = binding.layoutCurtain.getWidth();
        }
        //拉到最右端
        if (rightCurtainRight > binding.layoutCurtain.getWidth() * 1.5 - 120) {
            // Right stop: with width 1000 the right image is pinned at 880..1380, matching
            // layoutCurtainsByPercent(0).
            rightCurtainLeft = binding.layoutCurtain.getWidth() - 120;
            rightCurtainRight = (int) (binding.layoutCurtain.getWidth() * 1.5 - 120);
        }
        binding.imageCurtainRight.layout(rightCurtainLeft, rightCurtainTop, rightCurtainRight, rightCurtainBottom);
    }

    /**
     * Caps the label at 99 so the text never reads 100%; negative values are shown as given.
     */
    public final void setProgressText(int sum){
        if ( sum >= 99)
            sum=99;
        binding.tvProgress.setText(String.format(Locale.getDefault(), "%d%%", sum));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent electricBean){
        if (this.electricBean.getAppElectricId() == electricBean.getElectricBean().getAppElectricId()){
            this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean){
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()){
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean){
        if (hostPushBean.getStatus().equals("5")){
            try {
                JSONObject accountJson = new JSONObject(hostPushBean.getData());
                // optString returns an empty string for a missing key, so a push without value
                // still matches on eid and devId but skips the layout.
                String eid = accountJson.optString("eid");
                String value = accountJson.optString("value");
                String devid = accountJson.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())){
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    if(!TextUtils.isEmpty(value)){
                        layoutCurtainsByPercent(Integer.parseInt(value));
                        setProgressText(Integer.parseInt(value));
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if (hostPushBean.getStatus().equals("30")){
            try {
                JSONObject accountJson = new JSONObject(hostPushBean.getData());
                String eid = accountJson.optString("eid");
                String devid = accountJson.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())){
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent offlineIntent = new Intent();
                    offlineIntent.putExtra("electric_bean",electricBean);
                    offlineIntent.setAction("app_electric_offline");
                    offlineIntent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(offlineIntent);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}

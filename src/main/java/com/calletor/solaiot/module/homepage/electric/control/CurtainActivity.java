/*
 * Runs a two-panel curtain screen. The open and close buttons set a position from 0 (panels apart,
 * 120 px of each still showing) to 99 (panels meeting at the center). Dragging either panel also
 * sets a position, and each position is sent to the cloud through SendCmdToCloudUtil. Each request
 * carries a Message from the weak-referencing CurtainHandler, whose what code picks onStateMessage
 * or onControlMessage to parse the JSON reply on the main thread. EventBus subscribers keep the
 * shared electricBean in step with renames, deletion and host pushes, and offline states are
 * rebroadcast as an app_electric_offline intent. Between touch events the four drag fields hold
 * the last raw X and whether a move happened.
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
import com.calletor.solaiot.databinding.ActivityCurtainBinding;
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

public class CurtainActivity extends BaseElectricActivity {
    public ActivityCurtainBinding binding;

    /**
     * Codes stored in Message.what; handleMessage uses them to choose which parser reads the
     * reply, so each request must set one before its message is handed to SendCmdToCloudUtil.
     */
    public static final int MSG_STATE_QUERY = 0x11;
    public static final int MSG_CONTROL = 0x22;
    /**
     * Created in initView and null before that, so loadData and the click listeners must not run
     * earlier.
     */
    public CurtainHandler handler;
    /**
     * Set by any ACTION_MOVE and cleared on ACTION_DOWN; ACTION_UP sends a position only when it
     * is true, so a plain tap on a panel sends nothing.
     */
    public boolean leftDragging;
    public boolean rightDragging;
    /**
     * Raw screen X of the last touch event on each panel; each MOVE turns the difference from it
     * into a pixel shift, then stores the new X.
     */
    public int leftLastX;
    public int rightLastX;

    /**
     * Holds the activity only weakly so a queued reply does not keep a finished activity alive;
     * once the activity is collected, messages are dropped.
     */
    public static class CurtainHandler extends Handler {
        public final WeakReference<CurtainActivity> activityRef;

        public CurtainHandler(Looper looper, CurtainActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CurtainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_STATE_QUERY:
                    // msg.obj is read with toString, so every reply message must carry an obj.
                    activity.onStateMessage(msg.obj.toString());
                    break;
                case MSG_CONTROL:
                    activity.onControlMessage(msg.obj.toString());
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        CurtainActivity activity = this;
        setupSettingsClick();
        setupOpenClick();
        setupSuspendClick();
        setupCloseClick();
        setupLeftDrag();
        setupRightDrag();
        // Linkage is not offered for this appliance; tapping only shows a string-resource toast.
        binding.layoutIntelligentLinkage.setOnClickListener(view ->
                activity.showToastShort(activity.getString(R.string.electrical_appliances_are_not_supported)));
    }

    @Override
    public void initToolBar() {
        CurtainActivity activity = this;
        binding.title.toolbar.setNavigationOnClickListener(view -> activity.finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper, so replies are parsed and views changed on the UI thread.
        handler = new CurtainHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // The reply reaches onStateMessage, which both draws the panels and sets the percentage
        // from the reported Status.
        Message message = handler.obtainMessage();
        message.what = MSG_STATE_QUERY;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Only the appliance this screen shows is updated; the event's bean replaces the field
        // wholesale, so later commands use its ids.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Closes the screen when its own appliance is deleted elsewhere; deletions of other
        // appliances are ignored.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public View setLayoutView() {
        // binding stays null until this runs, and every other method reads views through it.
        binding = ActivityCurtainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onControlMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            // Status "1" means accepted; any other status only shows the server's msg text.
            if (status.equals("1")) {
                // A success while the bean is marked offline proves it reachable again, so a
                // status-5 HostPushBean is posted; getHostPushBean in this activity receives it
                // and clears isFailed, and since the data has no value field the panels are not
                // redrawn.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //电器离线后重新连接上
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("status", 5);
                        dataObject.put("eid", electricBean.getElectricId());
                        dataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(dataObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showToastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onStateMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // Only the first element of data is read; a missing or empty array ends handling
                // with no UI change.
                JSONObject dataObject = jsonArray == null ? null : jsonArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                String isFailed = dataObject.optString("IsFailed");
                String stateStr = dataObject.optString("Status");
                // An offline flag still lets the reported Status be drawn below; the broadcast is
                // limited to the app package and carries the updated bean.
                if (isFailed.equals("1")) {
                    //电器离线
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // Status must be an integer string, since the NumberFormatException from parseInt
                // is not caught by the JSONException handler. Example: Status "40" slides both
                // panels 40% of their travel toward the middle and shows 40%.
                layoutCurtains(Integer.parseInt(stateStr));
                showProgress(Integer.parseInt(stateStr));
            } else if (status.equals("0x01")) {
                showToastShort(message);
            } else {
                // Other failures re-announce offline only if the bean was already marked failed;
                // the flag itself is not changed here.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //电器离线
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Status "5" marks the appliance online and redraws to value when present; status "30"
        // marks it offline; other statuses are ignored. Both branches require eid and devId to
        // match, so pushes for other appliances pass through untouched.
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject dataObject = new JSONObject(hostPushBean.getData());
                String eid = dataObject.optString("eid");
                String value = dataObject.optString("value");
                String devId = dataObject.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    // Posts from onControlMessage carry no value, so they clear the offline flag
                    // without moving the panels.
                    if (!TextUtils.isEmpty(value)) {
                        layoutCurtains(Integer.parseInt(value));
                        showProgress(Integer.parseInt(value));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {
            try {
                JSONObject dataObject = new JSONObject(hostPushBean.getData());
                String eid = dataObject.optString("eid");
                String devId = dataObject.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    //电器离线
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

    //初始化打开按钮
    private void setupOpenClick() {
        binding.imageOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is updated before the command is sent, so the screen shows the target
                // even if the cloud rejects it; the reply only toasts.
                layoutCurtains(0);
                showProgress(0);
                sendPosition(0);
            }
        });
    }

    //初始化暂停按钮
    private void setupSuspendClick() {
        binding.imageSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop sends no position and does not redraw; the screen keeps what was last drawn
                // until a state query or push arrives.
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().stop(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    //初始化关闭按钮
    private void setupCloseClick() {
        binding.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 99 is the highest position sent; layoutCurtains draws it as 100, with the panels
                // meeting in the middle.
                layoutCurtains(99);
                showProgress(99);
                sendPosition(99);
            }
        });
    }

    //左拖动
    @SuppressLint("ClickableViewAccessibility")
    private void setupLeftDrag() {
        binding.imageCurtainLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int raw = (int) event.getRawX();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // A finger moving right gives a negative offset, which moveCurtains turns
                        // into the left panel moving right and the right panel moving left,
                        // closing both together.
                        int offset_x = leftLastX - raw;
                        moveCurtains(offset_x);
                        // Progress is the share of the travel (half width minus 120) that the left
                        // panel's right edge has covered from 120 toward the center. Example:
                        // width 1000, right edge 310: scale (500-310)/380 = 0.5, progress 50.
                        double left_scale = (double) (binding.layoutCurtain.getWidth() / 2 - binding.imageCurtainLeft.getRight()) /
                                (binding.layoutCurtain.getWidth() / 2 - 120);
                        double leftProgress = (1.0 - left_scale) * 100.0;
                        showProgress((int) leftProgress);
                        leftDragging = true;
                        leftLastX = raw;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        leftLastX = raw;
                        leftDragging = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (leftDragging) {
                            // Recomputed from the final layout instead of reusing the last MOVE
                            // value, then truncated to int by the cast.
                            double left_scale_again = (double) (binding.layoutCurtain.getWidth() / 2 - binding.imageCurtainLeft.getRight()) /
                                    (binding.layoutCurtain.getWidth() / 2 - 120);
                            double leftProgressAgain = (1.0 - left_scale_again) * 100.0;
                            sendPosition((int) leftProgressAgain);
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event, DOWN included, is what lets this view receive the MOVE
                // and UP events that follow.
                return true;
            }
        });
    }

    //右拖动
    @SuppressLint("ClickableViewAccessibility")
    private void setupRightDrag() {
        binding.imageCurtainRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int raw = (int) event.getRawX();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // Mirror of the left drag: a finger moving left gives a negative offset,
                        // closing both panels.
                        int offset_x = raw - rightLastX;
                        moveCurtains(offset_x);
                        // Progress from how far the right panel's left edge has moved from W-120
                        // toward the center. Example: width 1000, left edge 690: (690-500)/380 =
                        // 0.5, progress 50.
                        double right_scale = (double) (binding.imageCurtainRight.getLeft() - binding.layoutCurtain.getWidth() / 2) /
                                (binding.layoutCurtain.getWidth() / 2 - 120);
                        double rightProgress = (1.0 - right_scale) * 100.0;
                        showProgress((int) rightProgress);
                        rightDragging = true;
                        rightLastX = raw;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        rightLastX = raw;
                        rightDragging = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (rightDragging) {
                            double rightScaleAgain = (double) (binding.imageCurtainRight.getLeft() - binding.layoutCurtain.getWidth() / 2) / (binding.layoutCurtain.getWidth() / 2 - 120);
                            double rightProgressAgain = (1.0 - rightScaleAgain) * 100.0;
                            sendPosition((int) rightProgressAgain);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    //发送位置
    private void sendPosition(int p) {
        // Only the upper bound is enforced; the value sent never exceeds 99.
        if (p >= 99) {
            p = 99;
        }
        Message message = handler.obtainMessage();
        message.what = MSG_CONTROL;
        SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), p);
    }

    //计算拉动窗帘布
    private void layoutCurtains(int p) {
        // Positions 99 and above are drawn as 100, so the close button's 99 leaves no gap at the
        // center.
        if (p >= 99) {
            p = 100;
        }
        // Each panel is half the container wide and slides over travel = W/2 - 120 px. Example: W
        // 1000, p 50: pulled 190, so the left panel spans -190..310 and the right panel 690..1190,
        // mirror images about the center.
        int pulledLength = (int) ((binding.layoutCurtain.getWidth() / 2 - 120) / 100.0 * p);
        int endPulledX = binding.layoutCurtain.getWidth() / 2 - (binding.layoutCurtain.getWidth() / 2 - 120 - pulledLength);
        int startPulledX = 0 - (binding.layoutCurtain.getWidth() / 2 - 120) + pulledLength;
        binding.imageCurtainLeft.layout(startPulledX, 0, endPulledX, binding.layoutCurtain.getHeight());
        binding.imageCurtainRight.layout(binding.layoutCurtain.getWidth() / 2 + (binding.layoutCurtain.getWidth() / 2 - 120 - pulledLength), 0,
                binding.layoutCurtain.getWidth() + (binding.layoutCurtain.getWidth() / 2 - 120 - pulledLength), binding.layoutCurtain.getHeight());
    }

    //移动窗帘布
    private void moveCurtains(int p) {
        int leftLeft, leftTop, leftRight, leftBottom;
        int rightLeft, rightTop, rightRight, rightBottom;

        // A negative p moves the left panel right and the right panel left (closing); a positive p
        // opens them.
        leftLeft = binding.imageCurtainLeft.getLeft() - p;
        leftTop = binding.imageCurtainLeft.getTop();
        leftRight = binding.imageCurtainLeft.getRight() - p;
        leftBottom = binding.imageCurtainLeft.getBottom();
        // Clamps at the open end, where 120 px of the panel stay visible; both edges are reset
        // together so the width stays W/2.
        if (leftLeft < -(binding.layoutCurtain.getWidth() / 2) + 120) {
            leftLeft = -(binding.layoutCurtain.getWidth() / 2) + 120;
            leftRight = 120;
        }
        // Clamps at the center, the closed end; leftLeft 0 keeps the width at W/2.
        if (leftRight > binding.layoutCurtain.getWidth() / 2) {
            leftRight = binding.layoutCurtain.getWidth() / 2;
            leftLeft = 0;
        }
        binding.imageCurtainLeft.layout(leftLeft, leftTop, leftRight, leftBottom);

        rightLeft = binding.imageCurtainRight.getLeft() + p;
        rightTop = binding.imageCurtainRight.getTop();
        rightRight = binding.imageCurtainRight.getRight() + p;
        rightBottom = binding.imageCurtainRight.getBottom();
        // Closed end for the right panel: it then fills from the center to the container's right
        // edge.
        if (rightLeft < binding.layoutCurtain.getWidth() / 2) {
            rightLeft = binding.layoutCurtain.getWidth() / 2;
            rightRight = binding.layoutCurtain.getWidth();
        }
        // Open end: only 120 px remain inside the container; the check compares against 1.5 *
        // width as a double, while the stored edge truncates it.
        if (rightRight > binding.layoutCurtain.getWidth() * 1.5 - 120) {
            rightLeft = binding.layoutCurtain.getWidth() - 120;
            rightRight = (int) (binding.layoutCurtain.getWidth() * 1.5 - 120);
        }
        binding.imageCurtainRight.layout(rightLeft, rightTop, rightRight, rightBottom);
    }

    //显示当前窗帘状态
    private void showProgress(int p) {
        // The label caps at 99, so it never shows 100% even when the panels are drawn fully
        // closed.
        if (p >= 99) {
            p = 99;
        }
        binding.tvProgress.setText(String.format(Locale.getDefault(), "%d%%", p));
    }

    //初始化设置按钮
    private void setupSettingsClick() {
        CurtainActivity activity = this;
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // quick double tap opens one settings screen; accountFamilyBean and roomBean come from the
        // base activity.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(activity, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }
}

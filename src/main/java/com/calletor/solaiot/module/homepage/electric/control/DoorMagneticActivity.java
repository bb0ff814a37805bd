/*
 * Shows a door-magnetic sensor screen. On load it asks the cloud for the device state and the
 * open/closed status, and pulls a paged operation log for a window running from today to three
 * days ahead. Cloud replies come back as Messages on ActivityHandler, which sends each one by its
 * what code to a handle method. EventBus pushes update the door status, report the device offline,
 * close the screen when the device is deleted, or rename it. Refresh resets paging and load-more
 * advances it, while handleOperationLog sets hasMore from the reply's page count and ends both
 * spinners.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SecurityLogAdapter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricLogBean;
import com.calletor.solaiot.databinding.ActivityDoorMagneticBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * electricBean, accountFamilyBean and roomBean come from the base class; handler is created in
 * initView, so loadData and the listeners need initView to have run first.
 */
public class DoorMagneticActivity extends BaseElectricActivity {

    /**
     * Created in setLayoutView; every view access goes through it, so setLayoutView must run
     * before initView or any handler.
     */
    public ActivityDoorMagneticBinding binding;

    public SecurityLogAdapter securityLogAdapter;//操作/安全/故障日志-adapter
    /**
     * Held as yyyy-MM-dd text, the pattern dateToStamp parses; stays empty until loadData fills
     * it.
     */
    public String startDate = "";//开始时间（搜索条件）
    public String endDate = "";//结束时间（搜索条件）
    /**
     * Set only by handleOperationLog from the reply's Pages and cleared on refresh; load-more
     * requests a page only while it is true.
     */
    public boolean hasMore = false;//是否还有分页数据加载
    /**
     * One-based page index: reset to 1 on refresh and incremented before each load-more request.
     */
    public int page = 1;//页数
    public ActivityHandler handler;//Handler

    /**
     * The handler's switch keys on these what codes, so the three values must stay distinct.
     */
    public static final int MSG_SECURITY_STATUS = 0x11;//获取门磁状态返回
    public static final int MSG_OPERATION_LOG = 0x22;//操作记录返回
    public static final int MSG_ELECTRIC_STATE = 0x33;//设备状态返回

    @Override
    public View setLayoutView() {
        binding = ActivityDoorMagneticBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        // Bound to the main looper, so the handle methods run on the UI thread and can touch
        // views; the weak reference lets the activity be collected while messages are pending.
        handler = new ActivityHandler(getMainLooper(), this);

        //操作记录
        securityLogAdapter = new SecurityLogAdapter(R.layout.adapter_security_log);
        // A default LinearLayoutManager lays the log out as a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSecurityLog.setLayoutManager(layoutManager);
        binding.recyclerViewSecurityLog.setAdapter(securityLogAdapter);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {

        binding.title.toolbar.setNavigationOnClickListener(view -> DoorMagneticActivity.this.finish());

        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void loadData() {
        //获取设备状态
        Message eleMsg = handler.obtainMessage();
        // obtainMessage ties the message to handler; the handler later reads the reply text from
        // msg.obj.
        eleMsg.what = MSG_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), eleMsg, electricBean.getElectricId());

        //获取门磁状态
        requestSecurityStatus();

        //获取当前日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; %02d pads month 3 and day 5 to 03 and 05 to
        // match yyyy-MM-dd.
        int currentYear1 = calendar.get(Calendar.YEAR);
        int currentMonth1 = calendar.get(Calendar.MONTH) + 1;
        int currentDay1 = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = currentYear1 + "-" + String.format("%02d", currentMonth1) + "-" + String.format("%02d", currentDay1);
        // add() carries into the next month or year, so the 30th of a 31-day month plus 3 gives
        // the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        int currentYear2 = calendar.get(Calendar.YEAR);
        int currentMonth2 = calendar.get(Calendar.MONTH) + 1;
        int currentDay2 = calendar.get(Calendar.DAY_OF_MONTH);
        endDate = currentYear2 + "-" + String.format("%02d", currentMonth2) + "-" + String.format("%02d", currentDay2);

        //加载数据
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        //设置
        setupSettingsClick();
        //智能联动
        setupLinkageClick();
        //刷新
        setupRefreshListener();
        //加载
        setupLoadMoreListener();
    }

    //获取门磁状态
    private void requestSecurityStatus() {
        // Reply is routed to handleSecurityStatus through the MSG_SECURITY_STATUS case.
        Message statusMsg = handler.obtainMessage();
        statusMsg.what = MSG_SECURITY_STATUS;
        SendCmdToCloudUtil.getInstance().getSecurityStatus(electricBean.getDevid(), statusMsg, electricBean.getElectricId());
    }

    //属性变化更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Push status "5" carries eid, devId and a value for a device property, and "30" carries
        // an eid/devId pair that is treated as the device going offline; pushes for other devices
        // fail the id match and are ignored.
        if (hostPushBean.getStatus().equals("5")) {
            //设备属性
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
                String value = jsonObject.optString("value");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    // Values other than "1" or "0" leave the animation and label unchanged.
                    if ("1".equals(value)) {
                        //开
                        animateDoorOpen();
                        binding.tvDoorMagneticStatus.setText(getString(R.string.status_open));
                    } else if ("0".equals(value)) {
                        //关
                        animateDoorClosed();
                        binding.tvDoorMagneticStatus.setText(getString(R.string.status_closed));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {
            //设备在线/离线状态
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");//AID
                String devId = jsonObject.optString("devId");//Devid
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    // Marks the bean as failed and broadcasts app_electric_offline with it;
                    // setPackage limits delivery to receivers in this app's package.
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

    /**
     * Animates from the current values to absolute targets: the left image moves 30 left, the
     * right image moves 60 right and shrinks to 80%, all over 1.5 s, so repeated calls end in the
     * same pose.
     */
    public final void animateDoorOpen() {
        // 创建开门动画
        ObjectAnimator doorLeftAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticLeft, "translationX", -30f);
        ObjectAnimator doorRightAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "translationX", 60f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "scaleX", 0.8f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "scaleY", 0.8f);

        // 创建动画集合并设置持续时间
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(doorLeftAnim, doorRightAnim, scaleXAnim, scaleYAnim);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    /**
     * Returns both images to zero offset and full scale, undoing animateDoorOpen from wherever it
     * currently is.
     */
    public final void animateDoorClosed() {
        // 创建关门动画
        ObjectAnimator doorLeftAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticLeft, "translationX", 0f);
        ObjectAnimator doorRightAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "translationX", 0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "scaleX", 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.imageDoorMagneticRight, "scaleY", 1f);

        // 创建动画集合并设置持续时间
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(doorLeftAnim, doorRightAnim, scaleXAnim, scaleYAnim);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    //设置
    private void setupSettingsClick() {
        // throttleFirst drops taps within one second of a handled tap, so a double tap opens the
        // settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ElectricSetActivity.openActivity(DoorMagneticActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    //联动
    private void setupLinkageClick() {
        // Same one-second throttle as the settings button, opening the linkage list with the same
        // beans.
        RxView.clicks(binding.layoutIntelligentLinkage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                IntelligentLinkageActivity.openActivity(DoorMagneticActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    //刷新
    private void setupRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh restarts at page 1; hasMore stays false until the reply says otherwise,
                // so a load-more in the meantime only shows the no-more toast.
                hasMore = false;
                page = 1;

                //刷新时防止数据重复问题
                securityLogAdapter.setList(null);

                //获取操作记录
                Message logMsg = handler.obtainMessage();
                logMsg.what = MSG_OPERATION_LOG;
                // Start and end dates go out as epoch-second strings from dateToStamp, together
                // with the current page.
                SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(), logMsg, dateToStamp(startDate), dateToStamp(endDate), 1, electricBean.getElectricId(), page);

            }
        });
    }

    //加载
    private void setupLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is bumped before the request, and handleOperationLog compares this new page
                // with the reply's Pages.
                if (hasMore) {
                    page++;

                    //获取操作记录
                    Message logMsg = handler.obtainMessage();
                    logMsg.what = MSG_OPERATION_LOG;
                    SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(), logMsg, dateToStamp(startDate), dateToStamp(endDate), 1, electricBean.getElectricId(), page);

                } else {
                    // Without finishLoadMore the footer spinner would keep running, since no
                    // request will end it.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    //删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Finishes only when the deleted device has the same app id as the one shown.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            DoorMagneticActivity.this.finish();
        }
    }

    //重命名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // A matching posted bean replaces the held one, so later requests, broadcasts and the
        // settings screen use the new copy.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * Static so it holds no implicit reference to the activity; each message checks the weak
     * reference, and messages arriving after the activity is gone are dropped.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<DoorMagneticActivity> activityWeakReference;

        public ActivityHandler(@NonNull Looper looper, DoorMagneticActivity electricDetailActivity) {
            super(looper);
            activityWeakReference = new WeakReference<>(electricDetailActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DoorMagneticActivity doorMagneticActivity = activityWeakReference.get();
            if (null != doorMagneticActivity) {
                // Each case calls msg.obj.toString(), so replies must carry a non-null obj.
                switch (msg.what) {

                    //门磁状态
                    case MSG_SECURITY_STATUS:
                        doorMagneticActivity.handleSecurityStatus(msg.obj.toString());
                        break;
                    //操作记录
                    case MSG_OPERATION_LOG:
                        doorMagneticActivity.handleOperationLog(msg.obj.toString());
                        break;
                    case MSG_ELECTRIC_STATE:
                        doorMagneticActivity.handleElectricState(msg.obj.toString());
                }
            }
        }
    }

    /**
     * Status "1" reads the first data element and, when IsFailed is "1", flags the bean and
     * broadcasts it as offline; "0x01" only shows msg; any other status re-broadcasts offline if
     * the bean is already flagged, then shows msg.
     */
    private void handleElectricState(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonDataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // A missing or empty data array returns quietly with nothing changed.
                JSONObject jsonDataObject = jsonDataArray == null ? null : jsonDataArray.optJSONObject(0);
                if (jsonDataObject == null) {
                    return;
                }
                String isFailed = jsonDataObject.optString("IsFailed");
                String dataStatus = jsonDataObject.optString("Status");
                if (isFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                    return;
                }

            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {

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

    //处理门磁状态
    public final void handleSecurityStatus(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject jsonData = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                int doorMagneticStatus = jsonData.optInt("status");
                if (doorMagneticStatus == 1) {
                    //开
                    animateDoorOpen();
                    binding.tvDoorMagneticStatus.setText(getString(R.string.status_open));
                } else if (doorMagneticStatus == 0) {
                    //关
                    animateDoorClosed();
                    binding.tvDoorMagneticStatus.setText(getString(R.string.status_closed));
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //处理操作记录
    public final void handleOperationLog(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonData = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // page 1 with Pages 3 gives true and page 3 gives false; a missing Pages reads as
                // 0, which gives false.
                hasMore = page < jsonObject.optInt("Pages");

                // Missing data shows the empty view and loops over an empty array, so addData
                // receives an empty list.
                if (jsonData == null) {
                    securityLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
                    jsonData = new JSONArray();
                }

                // Flattens the day groups so each record carries its day's date; two days with 2
                // and 3 records give 5 beans, and a day without a list is skipped.
                List<ElectricLogBean> recordList = new ArrayList<>();
                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject dayRecord = jsonData.optJSONObject(i);
                    String date = dayRecord.optString("date");
                    JSONArray dayRecordList = dayRecord.optJSONArray("list");
                    if (dayRecordList == null) continue;
                    for (int j = 0; j < dayRecordList.length(); j++) {
                        JSONObject record = dayRecordList.optJSONObject(j);
                        String time = record.optString("Time");
                        String operationContent = record.optString("msg");
                        String username = record.optString("UserName");
                        ElectricLogBean electricLogBean = new ElectricLogBean();
                        electricLogBean.setDate(date);
                        electricLogBean.setTime(time);
                        electricLogBean.setContent(operationContent);
                        electricLogBean.setUserName(username);
                        recordList.add(electricLogBean);
                    }
                }
                // Appends rather than replaces; refresh clears the list first, so pages accumulate
                // only through load-more.
                securityLogAdapter.addData(recordList);
            } else {
                showToastShort(msg);
                securityLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
            }
            // Both are ended whichever request this reply answers, so one handler serves refresh
            // and load-more alike.
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses yyyy-MM-dd as local midnight in the default time zone and returns whole seconds since
     * the epoch; in a UTC zone the day after the epoch gives 86,400,000 ms and becomes "86400",
     * and unparseable text yields "-1".
     */
    public String dateToStamp(String date) {
        String stampString = "-1";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parsedDate = simpleDateFormat.parse(date);
            long ts = parsedDate.getTime();
            long stamp = ts / 1000;
            stampString = String.valueOf(stamp);
            return stampString;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stampString;
    }

    /**
     * Adds nothing beyond the base-class setup.
     */
    @Override
    public void initData() {
        super.initData();
    }
}

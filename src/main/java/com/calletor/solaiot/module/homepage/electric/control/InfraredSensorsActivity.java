/*
 * Drives the screen for an infrared motion sensor: a spinning radar image, a pull-to-refresh list
 * of operation logs, and a live "someone moves" state. Each cloud request goes through
 * SendCmdToCloudUtil with a Message obtained from SensorHandler. The reply comes back as that
 * Message's obj string and is routed by its what code to one of the two process methods on the
 * main thread. loadData sends the online-state query, sets a date window from today to three days
 * ahead, and triggers an auto refresh; the refresh listener then requests page 1, and load-more
 * requests further pages while havaMoreData is true. EventBus handlers update the title on rename,
 * close the screen on delete, and show the motion layout for five seconds on matching push events.
 * sensorHandler and compositeDisposable are created in initView, and loadData, the listeners and
 * the push handler all use them.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.SecurityLogAdapter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricLogBean;
import com.calletor.solaiot.databinding.ActivityInfraredSensorsBinding;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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

public class InfraredSensorsActivity extends BaseElectricActivity {

    /**
     * The what codes that tell SensorHandler which parser a cloud reply belongs to; each request
     * sets one of them on the Message it passes out.
     */
    public static final int GET_OPERATION_LOG_RECORD = 0x11;
    public static final int GET_ELECTRIC_STATE = 0x22;
    private ActivityInfraredSensorsBinding binding;
    /**
     * Window bounds as yyyy-MM-dd strings, filled by loadData. While still empty, dateToStamp
     * cannot parse them and returns "-1".
     */
    private String beginTime1 = "";
    private String endTime1 = "";
    /**
     * Recomputed from the "Pages" field on each successful log reply and reset to false by
     * refresh; load-more only sends a request while it is true.
     */
    private boolean havaMoreData = false;
    /**
     * One-based page number sent with every log request; refresh resets it to 1 and load-more
     * increments it before sending.
     */
    private int pages = 1;
    private SecurityLogAdapter securityLogAdapter;
    /**
     * Holds the pending motion-reset timer. hostPushBean clears it before adding, so it never
     * holds more than one timer.
     */
    private CompositeDisposable compositeDisposable;

    private SensorHandler sensorHandler;

    /**
     * Keeps only a weak reference to the activity, so a reply that arrives after the activity has
     * been collected is dropped instead of keeping the screen alive.
     */
    public static class SensorHandler extends Handler {
        public final WeakReference<InfraredSensorsActivity> activityRef;

        public SensorHandler(@NonNull Looper looper, InfraredSensorsActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            InfraredSensorsActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case GET_OPERATION_LOG_RECORD:
                        // The reply text is read through msg.obj.toString(), so each request path
                        // must set obj before the message is delivered.
                        activity.processOperationLogResponse(msg.obj.toString());
                        break;
                    case GET_ELECTRIC_STATE:
                        activity.processElectricStateResponse(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityInfraredSensorsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        // Bound to the main looper so that both process methods, which touch views and the
        // adapter, run on the UI thread.
        sensorHandler = new SensorHandler(getMainLooper(), this);
        compositeDisposable = new CompositeDisposable();

        //初始化雷达的动画
        RotateAnimation animation = new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置保持动画最后的状态
        animation.setFillAfter(true);
        //设置无限循环
        animation.setRepeatCount(Animation.INFINITE);
        //设置动画执行的时间
        animation.setDuration(2000);
        //动画的执行的周期，LinearInterpolator为匀速执行
        animation.setInterpolator(new LinearInterpolator());
        // The image turns from 0 to 359 degrees around its own centre in 2000 ms per turn, at
        // constant speed, and repeats indefinitely.
        binding.imageRadar.setAnimation(animation);
        animation.start();

        securityLogAdapter = new SecurityLogAdapter(R.layout.adapter_security_log);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this);
        binding.recyclerViewSecurityLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSecurityLog.setAdapter(securityLogAdapter);
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Parses the online-state reply and looks only at the first element of "data". A success with
     * IsFailed "1" marks the bean as offline and broadcasts it. A status other than "1" or "0x01"
     * re-broadcasts only if the bean was already marked offline, then shows the message.
     */
    private void processElectricStateResponse(String str) {
        try {
            JSONObject object = new JSONObject(str);
            String status = object.optString("status");
            String msg = object.optString("msg");
            JSONArray data = object.optJSONArray("data");
            if (status.equals("1")) { //请求成功
                // A missing or empty data array, or a non-object first element, ends processing
                // silently.
                JSONObject payload = data == null ? null : data.optJSONObject(0);
                if (payload == null)
                    return;
                String isFailed = payload.optString("IsFailed");
                String eleStatus = payload.optString("Status"); //是否有人状态
                if (isFailed.equals("1")) {//终端离线
                    // Integer.parseInt("1") is simply 1, so the bean's failure flag becomes 1.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline"); //action与接收器相同
                    // setPackage limits delivery to receivers inside this app's package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } else if (status.equals("0x01")) { //参数错误
                showToastShort(msg);
            } else { //终端掉线
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline"); //action与接收器相同
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the day-grouped log reply into one row per entry and appends the rows to the
     * adapter. refresh empties the adapter first, so page 1 replaces the old list and later pages
     * extend it.
     */
    private void processOperationLogResponse(String str) {
        try {
            JSONObject  object = new JSONObject(str);
            String status = object.optString("status");
            String msg = object.optString("msg");
            JSONArray data = object.optJSONArray("data");
            if (status.equals("1")) { //请求成功
                // Decided before the data checks and compared against the page just requested:
                // with pages 1 and Pages "3", more data is loaded; once pages reaches 3 it stops.
                havaMoreData = (pages < object.optInt("Pages"));

                if (data == null) {
                    // With no data array, the empty view is shown and an empty array is used, so
                    // the loop adds nothing and addData receives an empty list.
                    securityLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
                    data = new JSONArray();
                }

                List<ElectricLogBean> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    // Each day object supplies the date that is copied onto every row beneath it.
                    JSONObject dateObject = data.optJSONObject(i);
                    String date = dateObject.optString("date");
                    JSONArray listArray = dateObject.optJSONArray("list");

                    // Any day without a "list" array is skipped, and the rows collected so far
                    // are kept.
                    if (listArray == null)
                        continue;

                    for (int j = 0; j < listArray.length(); j++) {
                        JSONObject object1= listArray.optJSONObject(j);
                        String time = object1.optString("Time");
                        String content = object1.optString("msg");
                        String username = object1.optString("UserName");
                        ElectricLogBean bean = new ElectricLogBean();
                        bean.setDate(date);
                        bean.setTime(time);
                        bean.setContent(content);
                        bean.setUserName(username);
                        list.add(bean);
                    }
                }
                // Rows are appended in reply order: days first, then the entries within each day.
                securityLogAdapter.addData(list);
            } else if (status.equals("0x01")) { //参数错误
                showToastShort(msg);
                securityLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
            } else { //终端掉线
                showToastShort(msg);
                securityLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
            }
            // Both finish calls run because a reply may answer either a pull-to-refresh or a
            // load-more, and whichever indicator is active must stop.
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }


    @Override
    public void initListener() {
        clickSetting();
        clickIntelligentLinkage();
        refresh();
        loadMore();
    }

    @SuppressLint("CheckResult")
    public final void clickSetting() {
        // throttleFirst passes the first tap and ignores any further taps within the next second,
        // so a double tap opens only one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(InfraredSensorsActivity.this,accountFamilyBean,roomBean,electricBean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void clickIntelligentLinkage() {
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        IntelligentLinkageActivity.openActivity(InfraredSensorsActivity.this,accountFamilyBean,roomBean,electricBean);
                    }
                });
    }

    private void loadMore() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 with Pages 3, havaMoreData is true, pages becomes 2
                // and page 2 is requested. After page 3 it is false, and the no-more branch runs.
                if (havaMoreData) {
                    pages++;
                    Message message = sensorHandler.obtainMessage();
                    message.what = GET_OPERATION_LOG_RECORD;
                    SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(),message,dateToStamp(beginTime1),dateToStamp(endTime1),1,electricBean.getElectricId(),pages);
                }else {
                    // The indicator must be finished here, since no reply will arrive to finish
                    // it.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    private void refresh() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The paging state is reset before the request, so a stale true from a previous
                // session cannot let load-more run ahead of the new page 1 reply.
                havaMoreData = false;
                pages = 1;
                // setList(null) clears the current rows, so the page 1 reply appended by
                // processOperationLogResponse does not duplicate them.
                securityLogAdapter.setList(null);

                Message message = sensorHandler.obtainMessage();
                message.what = GET_OPERATION_LOG_RECORD;
                // Both window bounds are sent as second-based timestamps from dateToStamp.
                SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(),message,dateToStamp(beginTime1),dateToStamp(endTime1),1,electricBean.getElectricId(),pages);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        //查询终端在线状态
        Message message = sensorHandler.obtainMessage();
        message.what = GET_ELECTRIC_STATE;
        // The reply is handled by processElectricStateResponse through the GET_ELECTRIC_STATE
        // code.
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());


        Calendar cl = Calendar.getInstance();
        int year0 = cl.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        int month0 = cl.get(Calendar.MONTH) + 1;
        int day0 = cl.get(Calendar.DATE);
        // %02d zero-pads month and day, giving the yyyy-MM-dd shape that dateToStamp parses.
        beginTime1 = year0 + "-" + String.format("%02d",month0) + "-" + String.format("%02d",day0);
        // Calendar.add carries over into the next month or year, so a start near month end gives
        // an end date in the following month.
        cl.add(Calendar.DATE, +3); //把日期往后增加三天,整数  往后推,负数往前移动
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DATE);
        endTime1 = year + "-" + String.format("%02d",month) + "-" + String.format("%02d",day);

        // autoRefresh fires the listener set in refresh(), which sends the page 1 request with the
        // window just computed.
        binding.refresh.autoRefresh();
    }

    //日期转换成时间戳（秒）
    public String dateToStamp(String str) {
        // Stays "-1" when parsing fails, so callers get "-1" instead of an exception.
        String data = String.valueOf(-1);
        //按照yyyy-MM-dd格式生成一个simpledateformate对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long timeStamp = 0;
        try {
            //解析日期
            Date date = sdf.parse(str);
            //将date转为时间戳
            timeStamp = date.getTime();
            // The date is parsed as local midnight in the device's default time zone, and
            // milliseconds are divided by 1000 to give seconds; for example, 86400000 ms becomes
            // "86400".
            data = String.valueOf(timeStamp/1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Only an event for the same appElectricId is applied. The held bean is replaced, so later
        // requests and broadcasts use the updated copy.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        // Only status "5" pushes are examined, and the motion state shows only when eid, devId and
        // value "1" all match this sensor.
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String devId = object.optString("devId");
                String value = object.optString("value");
                if (electricBean.getElectricId().equals(eid) && "1".equals(value) && electricBean.getDevid().equals(devId)) {
                    binding.layoutWork.setVisibility(View.GONE);
                    binding.layoutSomeoneMoves.setVisibility(View.VISIBLE);
                    binding.tvStatus.setText(getString(R.string.someone_moves));
                    if (compositeDisposable != null) {
                        // Cancelling the earlier timer makes each new motion push restart the full
                        // five-second window, instead of an older timer switching the layout back
                        // early.
                        compositeDisposable.clear();
                    }
                    Disposable disposable = Observable.timer(5, TimeUnit.SECONDS) // 延迟5秒
                            .subscribeOn(Schedulers.io()) // 在 IO 线程上执行
                            .observeOn(AndroidSchedulers.mainThread()) // 在主线程上观察
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // After five seconds without a newer matching push, the
                                    // working layout and status text are restored.
                                    binding.layoutWork.setVisibility(View.VISIBLE);
                                    binding.layoutSomeoneMoves.setVisibility(View.GONE);
                                    binding.tvStatus.setText(getString(R.string.work_ing));
                                }
                            });
                    compositeDisposable.add(disposable);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Matching is by appElectricId, the same key that modifyElectricName uses.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Clearing disposes any pending motion timer so that its callback does not touch views
            // after the screen is destroyed.
            compositeDisposable.clear();
        }
    }
}

/*
 * Shows one appliance's operation-log records, loaded from the cloud a page at a time for a chosen
 * date range, and lets the user delete them. Each request goes through SendCmdToCloudUtil with a
 * Message obtained from ElectricLogHandler. The handler reads the reply JSON from msg.obj and, by
 * the what code, hands it to onLogListResult or onDeleteResult. The fields page, hasMore,
 * startDate and endDate are shared by the listeners and the result methods. Pull-to-refresh resets
 * paging and clears the list, load-more moves to the next page only while hasMore is set, and each
 * list reply recomputes hasMore. loadData starts with a today-to-tomorrow range, and a date picker
 * result replaces that range and refreshes again.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.log;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.ElectricLogAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricLogBean;
import com.calletor.solaiot.databinding.ActivityElectricLogBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电器日志页面
 */
public class ElectricLogActivity extends BaseActivity {
    /**
     * What code that routes a list reply to onLogListResult.
     */
    private static final int REFRESH_WHAT = 0x11;
    /**
     * What code that routes a delete reply to onDeleteResult.
     */
    private static final int DELETE_WHAT = 0x22;
    private ActivityElectricLogBinding binding;
    private ElectricLogHandler handler;
    private ElectricLogAdapter adapter;
    private ElectricBean electricBean;
    /**
     * Range bounds in yyyy-MM-dd form. They stay empty until loadData fills them, and dateToStamp
     * turns them into second timestamps.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Set only from the "Pages" field of a successful list reply. Refresh and delete reset it to
     * false.
     */
    private boolean hasMore = false;
    /**
     * One-based page index sent with each list request.
     */
    private int page = 1;

    /**
     * The extra key must match the one read in initData.
     */
    public static void openActivity(Context context, ElectricBean electricBean) {
        Intent intent = new Intent(context, ElectricLogActivity.class);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityElectricLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        electricBean = getIntent().getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // throttleFirst drops clicks within one second of an accepted click, so a quick double tap
        // opens the picker only once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the current range to the picker. The chosen range comes back
                        // through onActivityResult.
                        DatePickerActivity.openActivity(ElectricLogActivity.this, startDate, endDate);
                    }
                });
        RxView.clicks(binding.imageDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(ElectricLogActivity.this);
                        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                showLoading(getString(R.string.deleting_in_progress));
                                // 发送删除日志记录请求给云
                                Message message = handler.obtainMessage();
                                message.what = DELETE_WHAT;
                                // Only the device and appliance ids are sent here, with no date
                                // range.
                                SendCmdToCloudUtil.getInstance().delEleOperationLog(electricBean.getDevid(), message, electricBean.getElectricId());
                            }
                        });
                        new XPopup.Builder(ElectricLogActivity.this)
                                .asCustom(deleteDialog)
                                .show();
                    }
                });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset and the list cleared before the request, so the reply's page 1
                // replaces old rows instead of being appended after them.
                hasMore = false;
                page = 1;
                adapter.setList(null);
                Message message = handler.obtainMessage();
                message.what = REFRESH_WHAT;
                // If either date fails to parse, dateToStamp sends "-1" in its place.
                SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(), message, dateToStamp(startDate), dateToStamp(endDate), 1, electricBean.getElectricId(), page);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When there are no more pages, the load-more indicator is finished at once and a
                // toast is shown, with no request sent.
                if (hasMore) {
                    page++;
                    Message message = handler.obtainMessage();
                    message.what = REFRESH_WHAT;
                    SendCmdToCloudUtil.getInstance().getOperationLogRecord(electricBean.getDevid(), message, dateToStamp(startDate), dateToStamp(endDate), 1, electricBean.getElectricId(), page);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * @des 日期字符串转换成时间戳（秒）
     * @param strTime 日期字符串，格式 yyyy-MM-dd
     * @return 时间戳字符串，解析失败返回 "-1"
     */
    public String dateToStamp(String strTime) {
        try {
            // The string is parsed in the default time zone, so the result is local midnight of
            // that day. Input that does not match yyyy-MM-dd throws ParseException and gives "-1".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(strTime);
            long ts = date.getTime();
            // Integer division drops the milliseconds. For example, 86400000 ms becomes "86400".
            return String.valueOf(ts / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getString(R.string.journal));
    }

    @Override
    public void initView() {
        // The handler is built on the main looper, so handleMessage and the result methods run on
        // the UI thread. The handler and adapter are created here and must exist before any
        // listener callback uses them.
        handler = new ElectricLogHandler(getMainLooper(), this);
        adapter = new ElectricLogAdapter(R.layout.adapter_electric_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewElectricLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewElectricLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The end date is the day after the start date. calendar.add handles month and year
        // rollover, so the last day of a month is followed by day 1 of the next month. MONTH is
        // zero-based, which is why 1 is added, and %02d keeps the yyyy-MM-dd width.
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = startYear + "-" + String.format("%02d", startMonth) + "-" + String.format("%02d", startDay);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDate = endYear + "-" + String.format("%02d", endMonth) + "-" + String.format("%02d", endDay);
        // autoRefresh fires the OnRefreshListener above, which sends the first request.
        binding.refresh.autoRefresh();
    }

    /**
     * The handler is static and holds the activity only weakly, so a reply still in the queue does
     * not keep a finished activity alive.
     */
    public static class ElectricLogHandler extends Handler {
        private final WeakReference<ElectricLogActivity> weakReference;

        public ElectricLogHandler(@NonNull Looper looper, ElectricLogActivity activity) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricLogActivity electricLogActivity = weakReference.get();
            // If the activity has already been collected, the reply is dropped.
            if (electricLogActivity == null) return;
            switch (msg.what) {
                case REFRESH_WHAT:
                    // msg.obj is expected to be non-null and to hold the reply JSON as its string
                    // form.
                    electricLogActivity.onLogListResult(msg.obj.toString());
                    break;
                case DELETE_WHAT:
                    electricLogActivity.onDeleteResult(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取电器操作记录列表结果
     *
     * @param message 云端返回的 JSON 字符串
     */
    private void onLogListResult(String message) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray array = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // For example, page 1 with Pages 3 gives true, and page 3 with Pages 3 gives
                // false. A missing Pages field reads as 0 through optInt, so it gives false.
                hasMore = page < jsonObject.optInt("Pages");
                // A success reply with no data array shows the empty view and is treated as an
                // empty page.
                if (array == null) {
                    adapter.setEmptyView(R.layout.view_adapter_empty_data);
                    array = new JSONArray();
                }
                List<ElectricLogBean> electricLogBeans = new ArrayList<>();
                // The reply groups records by date, and each group has its own list. The groups
                // are flattened into one bean per record, and each bean carries its group's date.
                for (int a = 0; a < array.length(); a++) {
                    JSONObject jsonObject1 = array.optJSONObject(a);
                    String date = jsonObject1.optString("date");
                    JSONArray array1 = jsonObject1.optJSONArray("list");
                    // A group without a list array contributes no rows.
                    if (array1 == null) continue;
                    for (int b = 0; b < array1.length(); b++) {
                        JSONObject jsonObject2 = array1.optJSONObject(b);
                        String Time = jsonObject2.optString("Time");
                        String msgrecord = jsonObject2.optString("msg");
                        String UserName = jsonObject2.optString("UserName");
                        ElectricLogBean logBean = new ElectricLogBean();
                        logBean.setDate(date);
                        logBean.setTime(Time);
                        logBean.setContent(msgrecord);
                        logBean.setUserName(UserName);
                        electricLogBeans.add(logBean);
                    }
                }
                // addData appends, so load-more pages pile up behind earlier ones. Only refresh or
                // delete clears the list.
                adapter.addData(electricLogBeans);
            } else {
                showToastShort(msg);
                adapter.setEmptyView(R.layout.view_adapter_empty_data);
            }
            // Both indicators are finished, whichever gesture started the request.
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除电器操作记录结果
     *
     * @param message 云端返回的 JSON 字符串
     */
    private void onDeleteResult(String message) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // The loading dialog is closed and the server message is shown before status is
            // checked, so both happen on failure as well as success.
            hideLoading();
            showToastShort(msg);
            // On success only the local list is cleared and paging reset. No new list request is
            // sent.
            if (status.equals("1")) {
                hasMore = false;
                page = 1;
                adapter.setList(null);
                adapter.setEmptyView(R.layout.view_adapter_empty_data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must match before the returned dates are used.
        // Otherwise the current range stays unchanged.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT) {
            if (data != null) {
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                // The label shows the range, and autoRefresh then reloads from page 1 with the new
                // dates.
                binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
                binding.refresh.autoRefresh();
            }
        }
    }
}

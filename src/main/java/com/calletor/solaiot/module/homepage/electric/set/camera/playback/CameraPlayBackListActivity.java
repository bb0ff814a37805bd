/*
 * Shows a camera's recorded files for one day and opens playback for a chosen file. Requests go
 * out through P2PHandler.getRecordFiles, and results come back on the main thread as EventBus
 * events. GetRecordFilesEvent adds new records to the adapter, and AckGetRecordFileListEvent
 * switches to an error view. startDate and endDate hold the day being shown. They start as today
 * from midnight to now and are replaced when a date is picked. Refresh, retry, date pick and
 * load-more all reuse that range, except that load-more moves the upper bound down to the oldest
 * record on screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.playback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraPlayListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraPlayBackListBinding;
import com.calletor.solaiot.event.camera.AckGetRecordFileListEvent;
import com.calletor.solaiot.event.camera.GetRecordFilesEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.p2p.core.P2PHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：摄像机回放列表
 */
public class CameraPlayBackListActivity extends BaseActivity implements OnDatePickedListener {
    public ActivityCameraPlayBackListBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public CameraPlayListAdapter adapter;
    public DatePicker datePicker;
    public Date startDate;
    public Date endDate;
    /**
     * Device id passed with every P2P request from this screen.
     */
    public String electricId;
    /**
     * Password as returned by EntryPassword for the stored device password; every P2P request here
     * sends it together with electricId.
     */
    public String devicePassword;

    @SuppressLint("CheckResult")
    public final void initDateClickListener() {
        // throttleFirst keeps only the first tap in each one-second window, so quick repeated taps
        // on the date label open the picker once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picker is built in initView; the null check skips the tap if that
                        // has not happened.
                        if (datePicker != null) {
                            datePicker.show();
                        }
                    }
                });
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showLoadingView();
                // The list is cleared first because getRecordFiles only appends records not
                // already shown; otherwise the old rows would stay.
                adapter.setNewInstance(null);
                binding.recyclerViewCameraPlayList.scrollToPosition(0);
                P2PHandler.getInstance().getRecordFiles(electricId, devicePassword, startDate, endDate, 0);
            }
        });
    }

    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The last row is the page boundary, so 20 rows give index 19; with no rows there
                // is nothing to continue from and the footer is just closed.
                int index = adapter.getData().size() - 1;
                if (index == -1) {
                    binding.refresh.finishLoadMore();
                } else {
                    // Characters 6 to 24 of the record name are cut out (19 characters, the length
                    // of the "yyyy-MM-dd HH:mm:ss" pattern TimeUtils parses by default), and the
                    // underscore becomes the space between date and time.
                    Date date = TimeUtils.string2Date(adapter.getData().get(index).substring(6, 25).replace("_", " "));
                    // The next page asks for the same start of day up to that record's time, so
                    // older records follow the ones shown.
                    P2PHandler.getInstance().getRecordFiles(electricId, devicePassword, startDate, date, 0);
                }
            }
        });
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(CameraPlayBackListActivity.this, CameraPlayBackActivity.class);
                // Forwards every extra this screen received (family, room and device beans), then
                // adds the full record list and the tapped index so playback can step through the
                // others.
                intent.putExtras(getIntent());
                intent.putStringArrayListExtra("recordList", (ArrayList<String>) adapter.getData());
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取记录列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecordFiles(GetRecordFilesEvent event) {
        // Option1 82 shows the memory-card message as an empty view; only option0 1 with option1 0
        // adds records, and any other pair changes nothing but still closes the refresh and
        // load-more indicators below.
        if (event.getOption1() == 82) {
            //存储卡不存在
            showEmptyView(getString(R.string.memory_card_does_not_exist));
        } else if (event.getOption0() == 1 && event.getOption1() == 0) {
            showContentView();
            List<String> list = new ArrayList<>();
            Collections.addAll(list, event.getRecordList());
            //数据去重
            List<String> resultList = new ArrayList<>();
            for (String s : list) {
                if (!adapter.getData().contains(s)) {
                    resultList.add(s);
                }
            }
            adapter.addData(resultList);
        }
        // One event answers initial load, refresh, retry, date pick and load-more alike, so both
        // indicators are closed whatever started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * 获取记录列表回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackGetRecordFileList(AckGetRecordFileListEvent event) {
        // Only results 9999, 9998 and 9996 are handled, each with its own error text; any other
        // result leaves the screen waiting for GetRecordFilesEvent.
        if (event.getResult() == 9999) {
            showErrorView(getString(R.string.password_error_9999));
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        } else if (event.getResult() == 9998) {
            showErrorView(getString(R.string.network_exception_9998));
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        } else if (event.getResult() == 9996) {
            showErrorView(getString(R.string.insufficient_permissions_9996));
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // electric_bean must be in the intent; the id and password taken from it are used by every
        // request.
        electricId = electricBean.getElectricId();
        devicePassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
        // 设置日期
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; the string is today's date at 00:00:00, so the
        // first request covers midnight up to now.
        startDate = TimeUtils.string2Date(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE) + " 00:00:00");
        endDate = TimeUtils.getNowDate();
        binding.tvDate.setText(getString(R.string.today));
    }

    @Override
    public void initListener() {
        initDateClickListener();
        initRefreshListener();
        initLoadMoreListener();
        initItemClickListener();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    // Retry requests the current range again without clearing the list; duplicates
                    // are still filtered when the reply arrives.
                    P2PHandler.getInstance().getRecordFiles(electricId, devicePassword, startDate, endDate, 0);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.playback));
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the record events are only received while
        // registered.
        EventBus.getDefault().register(this);
        //初始化录像列表适配器
        adapter = new CameraPlayListAdapter(R.layout.adapter_camera_play_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraPlayList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewCameraPlayList.setAdapter(adapter);
        // 设置日期限制
        Calendar startCalendar = Calendar.getInstance();
        // The picker range runs from 1 January of the previous year up to today, with today
        // preselected; if the current year is Y, the earliest choice is 1 January of Y-1.
        startCalendar.add(Calendar.YEAR, -1);
        // These local DateEntity values shadow the startDate and endDate fields, which are not
        // touched here.
        DateEntity startDate = DateEntity.target(startCalendar.get(Calendar.YEAR), 1, 1);
        Calendar endCalendar = Calendar.getInstance();
        DateEntity endDate = DateEntity.target(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DATE));
        datePicker = new DatePicker(this);
        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
        wheelLayout.setRange(startDate, endDate, DateEntity.today());
        datePicker.setOnDatePickedListener(this);
    }

    @Override
    public void loadData() {
        // 获取录像列表
        showLoadingView();
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        P2PHandler.getInstance().getRecordFiles(electricId, devicePassword, startDate, endDate, 0);
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // The picker month is 1-based (see the +1 used for its range), so year, month and day go
        // into the label and the date strings unchanged.
        binding.tvDate.setText(String.format(Locale.getDefault(), "%d%s%d%s%d%s", year, getString(R.string.year), month, getString(R.string.month), day, getString(R.string.day)));
        startDate = TimeUtils.string2Date(year + "-" + month + "-" + day + " 00:00:00");
        // Ending at 23:59:59 makes a picked date cover the whole day, unlike the initial range,
        // which ends at the current time.
        endDate = TimeUtils.string2Date(year + "-" + month + "-" + day + " 23:59:59");
        showLoadingView();
        adapter.setNewInstance(null);
        binding.recyclerViewCameraPlayList.scrollToPosition(0);
        P2PHandler.getInstance().getRecordFiles(electricId, devicePassword, startDate, endDate, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraPlayBackListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}

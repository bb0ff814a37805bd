/*
 * Lists the finger bot's timers fetched from the cloud and opens the add or detail screen for
 * them. Loads are started on first show, on retry from the error view, and whenever a
 * FingerBotEvent arrives, which the add and detail screens post after a change. Each load sends a
 * command whose reply comes back through a Handler message. handleLoadResult turns the reply's
 * data array into timer beans for the adapter and switches between content and error views.
 */
package com.calletor.solaiot.module.homepage.electric.set.finger_bot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.FingerBotTimerAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotBean;
import com.calletor.solaiot.bean.electric.FingerBotTimerBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityFingerBotTimerListBinding;
import com.calletor.solaiot.event.electric.FingerBotEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: FingerBot 定时列表
 */
@SuppressLint("CheckResult")
public class FingerBotTimerListActivity extends BaseActivity {
    private ActivityFingerBotTimerListBinding binding;

    //通过intent传递的对象
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    private FingerBotBean fingerBot;

    /**
     * Holds the timers currently shown; item clicks read the bean back from its data by position.
     */
    private FingerBotTimerAdapter timerAdapter;

    private ListActivityHandler handler;
    /**
     * Tag on the list reply; it only needs to be unique within this class's own handler.
     */
    private static final int LOAD_TIMERS_WHAT = 17;

    private static class ListActivityHandler extends Handler {
        private final WeakReference<FingerBotTimerListActivity> activityRef;

        public ListActivityHandler(Looper looper, FingerBotTimerListActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FingerBotTimerListActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case LOAD_TIMERS_WHAT:
                        activity.handleLoadResult(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFingerBotTimerListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.toolbarTitle.setText(getString(R.string.timer));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        fingerBot = intent.getParcelableExtra("fingerBotBean");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so reload events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
        handler = new ListActivityHandler(Looper.getMainLooper(), this);

        timerAdapter = new FingerBotTimerAdapter(R.layout.adapter_finger_bot_timer);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewFingerBotTimer.setAdapter(timerAdapter);
        binding.recyclerViewFingerBotTimer.setLayoutManager(manager);
    }

    @Override
    public void initStatusView() {
        // The retry action repeats the same load as loadData, with the loading view shown first.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();

                Message timerMsg = handler.obtainMessage();
                timerMsg.what = LOAD_TIMERS_WHAT;
                SendCmdToCloudUtil.getInstance().getFBPCTE(
                        electric.getDevid(),
                        timerMsg,
                        electric.getElectricId());
            });
        }
    }

    @Override
    public void initListener() {
        initAddClick();
        initItemClick();
    }

    @Override
    public void loadData() {
        showLoadingView();

        Message timerMsg = handler.obtainMessage();
        timerMsg.what = LOAD_TIMERS_WHAT;
        SendCmdToCloudUtil.getInstance().getFBPCTE(
                electric.getDevid(),
                timerMsg,
                electric.getElectricId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击 添加
     */
    private void initAddClick() {
        RxView.clicks(binding.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(add -> {
                    Intent intent = new Intent(this, FingerBotTimerAddActivity.class);
                    // Copies all incoming extras, including fingerBotBean, which the add screen
                    // needs for its mode.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    /**
     * 点击定时项 打开详情
     */
    private void initItemClick() {
        timerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(FingerBotTimerListActivity.this, FingerBotTimerDetailsActivity.class);
                intent.putExtras(getIntent());
                // The tapped bean is added on top of the forwarded extras under the key the detail
                // screen reads.
                intent.putExtra("fingerBotTimerBean", timerAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取定时列表 结果解析
     *
     * @param result 结果
     */
    private void handleLoadResult(@NonNull String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // The array may be missing; optJSONArray returns null then instead of throwing.
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // On success with no data array, the previous list stays as it was but the content
                // view is still shown.
                if (jsonArray != null) {
                    List<FingerBotTimerBean> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only "time" and "type" are copied into each bean; missing keys become
                        // empty strings.
                        JSONObject object = jsonArray.optJSONObject(i);
                        FingerBotTimerBean timerBean = new FingerBotTimerBean();

                        timerBean.setTime(object.optString("time"));
                        timerBean.setType(object.optString("type"));

                        list.add(timerBean);
                    }
                    // Replaces the whole list, so a reload never duplicates rows.
                    timerAdapter.setList(list);
                }
                showContentView();
            } else {
                // Any status other than "1" shows the error view with the server's msg, from which
                // retry is offered.
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON also lands in the error view, using the exception message as its
            // text.
            showErrorView(e.getMessage());
        }
    }

    /**
     * Runs on the main thread after an add or stop elsewhere, and refetches without switching to
     * the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fingerBotEvent(FingerBotEvent event) {
        Message timerMsg = handler.obtainMessage();
        timerMsg.what = LOAD_TIMERS_WHAT;
        SendCmdToCloudUtil.getInstance().getFBPCTE(
                electric.getDevid(),
                timerMsg,
                electric.getElectricId());
    }
}

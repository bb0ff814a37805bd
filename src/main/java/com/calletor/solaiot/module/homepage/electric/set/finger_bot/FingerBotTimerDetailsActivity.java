/*
 * Shows one finger bot timer passed in the intent and lets the user stop it through the cloud. The
 * stored "HH:mm:ss" time is split into three labels, and the type code is shown as click, open or
 * close. Stopping asks for confirmation, then sends a cancel command for the device. The reply
 * returns through a Handler message, and on success a FingerBotEvent is posted so the list reloads
 * before this screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.set.finger_bot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotTimerBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityFingerBotTimerDetailsBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.electric.FingerBotEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: FingerBot 定时详情
 */
@SuppressLint("CheckResult")
public class FingerBotTimerDetailsActivity extends BaseActivity {
    private ActivityFingerBotTimerDetailsBinding binding;

    //通过intent传递的对象
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    /**
     * Built by the list screen with only its time and type set.
     */
    private FingerBotTimerBean timerBean;

    private DetailsActivityHandler handler;
    /**
     * Tag on the cancel reply message, checked in handleMessage.
     */
    private static final int CANCEL_TIMER_WHAT = 16;

    private static class DetailsActivityHandler extends Handler {
        private final WeakReference<FingerBotTimerDetailsActivity> activityRef;

        public DetailsActivityHandler(Looper looper, FingerBotTimerDetailsActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Weak lookup: a reply that arrives after the activity is collected is ignored.
            FingerBotTimerDetailsActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case CANCEL_TIMER_WHAT:
                        activity.handleStopResult(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFingerBotTimerDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.timer));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        timerBean = intent.getParcelableExtra("fingerBotTimerBean");
    }

    @Override
    public void initView() {
        // Main-looper handler, so handleStopResult runs on the UI thread.
        handler = new DetailsActivityHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void initListener() {
        initStopClick();
    }

    @Override
    public void loadData() {
        showTimerDetails();
    }

    /**
     * 显示定时详情
     */
    private void showTimerDetails() {
        // Time must have at least three ':'-separated parts, e.g. "08:30:15" gives "08", "30",
        // "15"; fewer parts throw when indexed.
        String timer = timerBean.getTime();
        String mode = timerBean.getType();

        //小时、分钟、秒钟
        String hour = timer.split(":")[0];
        String minute = timer.split(":")[1];
        String second = timer.split(":")[2];
        binding.tvHour.setText(hour);
        binding.tvMinute.setText(minute);
        binding.tvSecond.setText(second);

        //触发事件
        if (mode.equals("1")) {
            binding.tvTriggerEvent.setText(getString(R.string.click));
        } else if (mode.equals("2")) {
            binding.tvTriggerEvent.setText(getString(R.string.common_open));
        } else if (mode.equals("3")) {
            binding.tvTriggerEvent.setText(getString(R.string.common_close));
        }
    }

    /**
     * 点击 停止
     */
    private void initStopClick() {
        RxView.clicks(binding.btnStop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(stop -> {
                    CommonDeleteDialog dialog = new CommonDeleteDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_stop));
                    dialog.setConfirmListener(() -> {
                        showLoading(getString(R.string.cancelling_in_progress));

                        // The cancel command names only the device, not this timer's time or type.
                        Message timerMsg = handler.obtainMessage();
                        timerMsg.what = CANCEL_TIMER_WHAT;
                        SendCmdToCloudUtil.getInstance().FBPCancelCTE(
                                electric.getDevid(),
                                timerMsg,
                                electric.getElectricId());
                    });

                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 停止定时 结果解析
     *
     * @param result 结果
     */
    private void handleStopResult(@NonNull String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Loading is cleared before the status check, so it goes away on both success and
            // failure.
            hideLoading();
            // A status of "1" means success: the list is told to reload and this screen closes;
            // the msg toast is shown either way.
            if (status.equals("1")) {
                EventBus.getDefault().post(new FingerBotEvent());
                finish();
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
        }
    }
}

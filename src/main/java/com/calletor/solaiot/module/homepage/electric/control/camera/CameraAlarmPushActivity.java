/*
 * Shows a camera alarm screen. While it is open, the phone vibrates once a second, and the screen
 * closes itself after ALARM_TIMEOUT_SECONDS ticks. loadData asks the camera over P2P for its list
 * of push-bound ids and for the alarm snapshot, then logs the receipt. Replies arrive later as
 * EventBus events on the main thread and set fields such as bindAlarmIds, buzzerClosed and
 * alarmIdBound, which the button handlers read. The buttons silence the buzzer, remove this
 * phone's id from the camera's push list, ignore the alarm, or open the live view.
 */
package com.calletor.solaiot.module.homepage.electric.control.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraAlarmPushBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.camera.AckRetSetAlarmBindIdEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsBuzzerEvent;
import com.calletor.solaiot.event.camera.AlarmPushEvent;
import com.calletor.solaiot.event.camera.RetGetAlarmImageEvent;
import com.calletor.solaiot.event.camera.RetGetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetSetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetSetBuzzerEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机告警推送的显示Activity界面
 */
public class CameraAlarmPushActivity extends BaseActivity {

    /**
     * 告警超时时长(60秒)
     */
    public static final int ALARM_TIMEOUT_SECONDS = 60;

    public ActivityCameraAlarmPushBinding binding;
    /**
     * 上一个页面传递过来的 账号设备详情 的 实体类
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 上一个页面传递过来的 房间详情 的 实体类
     */
    public RoomBean roomBean;
    /**
     * 上一个页面传递过来的 电器详情 的 实体类
     */
    public ElectricBean electricBean;
    /**
     * Alarm details from the intent; downloadAlarmImage builds both the remote and the local
     * snapshot path from its capture directory.
     */
    public AlarmPushEvent alarmPushEvent;
    /**
     * 电器的Id值
     */
    public String electricId;
    /**
     * 设备密码
     */
    public String devicePassword;
    /**
     * RxJava 用于取消订阅
     */
    public CompositeDisposable disposables;

    /**
     * Stays null until retGetBindAlarmId fires; the cancel dialog treats null the same as an empty
     * list.
     */
    public String[] bindAlarmIds;

    /**
     * 按下了蜂鸣器关闭按钮，是否关闭成功?
     */
    public boolean buzzerClosed = false;

    /**
     * Set only after the camera confirms a new bound-id list; from then on the cancel button does
     * nothing.
     */
    public boolean alarmIdBound = false;

    /**
     * Set just before the live view opens, so that onDestroy keeps the application-wide
     * alarm-received flag true during that handoff.
     */
    public boolean watchingFromAlarm = false;

    /**
     * 手机震动服务
     */
    public Vibrator vibrator;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraAlarmPushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra keys must match the ones the sender used; CameraActivity is started with the
        // same first three keys in bindPlayButton.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        alarmPushEvent = intent.getParcelableExtra("AlarmPushEvent");

        // If the electric_bean extra is missing, this throws, because electricBean is dereferenced
        // without a check.
        electricId = electricBean.getElectricId();
        // Every P2P command below uses this converted password, not the raw getDevicePwd() value.
        devicePassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void initListener() {
        //关闭蜂鸣器
        bindSoundOffButton();
        //取消推送报警
        bindCancelPushButton();
        //忽略本次推送
        bindIgnoreButton();
        //开始播放
        bindPlayButton();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbarTitle.setText(getString(R.string.alarm_push));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // Registration must come before any P2P request, so that the replies reach the @Subscribe
        // methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // startVibration adds its timer to this container, so it must exist before loadData runs.
        disposables = new CompositeDisposable();

        // onDestroy clears this flag again unless the user left for the live view.
        MyApplication.getInstance().setReceivedAlarmPushNotifications(true);

        binding.tvCameraName.setText(electricBean.getElectricName());
    }

    @Override
    public void loadData() {
        // Starts the 61-tick vibration timer. The bound-id list and the snapshot arrive afterwards
        // through retGetBindAlarmId and retGetAlarmImage.
        startVibration();//开始震动
        //获取"告警推送"的Id
        P2PHandler.getInstance().getBindAlarmId(electricId, devicePassword, 0);
        //下载告警图片
        downloadAlarmImage();
        //上传日志
        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_31), getString(R.string.user_receives_camera_alarm_push_notifications), 0, getString(R.string.operator_success));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // Clearing disposes the vibration timer, so the phone stops buzzing and the pending
            // timeout finish() is dropped.
            disposables.clear();
        }
        if (!watchingFromAlarm) {
            MyApplication.getInstance().setReceivedAlarmPushNotifications(false);
        }
    }

    //  ============================  P 2 P  ============================

    /**
     * 获取P2P消息
     *
     * @param ackRetSetAlarmBindIdEvent AckRetSetAlarmBindIdEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetAlarmBindId(AckRetSetAlarmBindIdEvent ackRetSetAlarmBindIdEvent) {
        // Only 9997 passes silently; every other acknowledgement code shows the failure toast.
        switch (ackRetSetAlarmBindIdEvent.getResult()) {
            case 9997:
                break;
            default:
                showToastShort(getString(R.string.setting_failed));
                break;
        }
    }

    /**
     * 获取P2P消息
     *
     * @param ackRetSetNpcSettingsBuzzerEvent AckRetSetNpcSettingsBuzzerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetNpcSettingsBuzzer(AckRetSetNpcSettingsBuzzerEvent ackRetSetNpcSettingsBuzzerEvent) {
        switch (ackRetSetNpcSettingsBuzzerEvent.getResult()) {
            case 9997:
                break;
            default:
                showToastShort(getString(R.string.closing_failed_please_try_again));
                break;
        }
    }

    /**
     * 获取P2P消息
     *
     * @param retGetAlarmImageEvent RetGetAlarmImageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetAlarmImage(RetGetAlarmImageEvent retGetAlarmImageEvent) {
        // Loads the local file named in the event, which GetAllarmImage wrote, into the capture
        // view.
        Glide.with(this)
                .load(retGetAlarmImageEvent.getFilename())
                .into(binding.imageAlarmCapture);
    }

    /**
     * 获取P2P消息
     *
     * @param retGetBindAlarmIdEvent RetGetBindAlarmIdEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetBindAlarmId(RetGetBindAlarmIdEvent retGetBindAlarmIdEvent) {
        // Replaces any earlier list; showCancelPushDialog filters this array when the user
        // confirms.
        bindAlarmIds = retGetBindAlarmIdEvent.getData();
    }

    /**
     * 获取P2P消息
     *
     * @param retSetBindAlarmIdEvent RetSetBindAlarmIdEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetBindAlarmId(RetSetBindAlarmIdEvent retSetBindAlarmIdEvent) {
        // Zero means success; on success the screen closes at once, which also stops the
        // vibration.
        if (retSetBindAlarmIdEvent.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            return;
        }
        showToastShort(getString(R.string.setting_successful));
        alarmIdBound = true;
        finish();
    }

    /**
     * 获取P2P消息
     *
     * @param retSetBuzzerEvent RetSetBuzzerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetBuzzer(RetSetBuzzerEvent retSetBuzzerEvent) {
        // Zero means success; on success buzzerClosed stops showTurnOffSoundDialog from opening
        // again, and the icon changes to the closed state.
        if (retSetBuzzerEvent.getResult() != 0) {
            showToastShort(getString(R.string.closing_failed_please_try_again));
            return;
        }
        showToastShort(getString(R.string.close_successfully));
        buzzerClosed = true;
        binding.imageTurnSoundOff.setImageResource(R.drawable.ic_camera_alarm_buzzer_close);
    }

    //  ============================  对外方法  ============================

    /**
     * 关闭界面
     */
    public final void finishActivity() {
        finish();
    }

    //  ============================  私有方法  ============================

    /**
     * 点击"关闭蜂鸣器"按钮，弹框询问
     */
    public final void showTurnOffSoundDialog() {
        // Once the camera has confirmed the buzzer is off, further clicks are ignored.
        if (buzzerClosed) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_turn_off_the_sound));
        // Confirming only sends the command; buzzerClosed changes later, when retSetBuzzer reports
        // result 0.
        dialog.setConfirmListener(() -> {
            //发送"关闭蜂鸣器"指令
            P2PHandler.getInstance().setBuzzer(electricId, devicePassword, 0, 0);
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 显示取消告警推送对话框
     */
    public final void showCancelPushDialog() {
        // After a confirmed unbind the screen is already finishing, so the dialog is not offered
        // again.
        if (alarmIdBound) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_cancel_the_push));
        dialog.setConfirmListener(() -> {
            String[] ids;
            //如果采集到的Id不为空，且数量不为0
            if (bindAlarmIds != null && bindAlarmIds.length != 0) {
                // Keeps every bound id except the current user's P2P id. For example, {"A","B"}
                // with user "B" sends {"A"} with a count of 1.
                List<String> remainingIds = new ArrayList<>();
                for (String bindAlarmId : bindAlarmIds) {//从旧的取出的新的
                    if (!bindAlarmId.equals(MyApplication.getInstance().getP2pUserId())) {//如果不等于当前用户的Id值
                        remainingIds.add(bindAlarmId);
                    }
                }
                ids = remainingIds.toArray(new String[0]);
            } else {
                // With no list received yet, the single placeholder "0" is sent.
                ids = new String[]{"0"};
            }
            // Filtering can remove every entry, e.g. {"B"} with user "B"; the array then falls
            // back to {"0"}, so the count sent is never 0.
            if (ids.length == 0) {
                ids = new String[]{"0"};
            }
            // The result comes back as RetSetBindAlarmIdEvent, which shows a toast and closes the
            // screen on success.
            P2PHandler.getInstance().setBindAlarmId(electricId, devicePassword, ids.length, ids, 0);

            // Runs straight after setBindAlarmId without waiting for its reply, passing the
            // current time in milliseconds as a string and a null callback.
            HttpSend.getInstance().deleteDevice(electricId, String.valueOf(System.currentTimeMillis()), null);
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 取消告警推送的按钮
     */
    public final void bindCancelPushButton() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap opens one dialog. The other three buttons use the same pattern.
        RxView
                .clicks(binding.imageCancelPush)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showCancelPushDialog());
    }

    /**
     * 播放的按钮
     */
    public final void bindPlayButton() {
        RxView
                .clicks(binding.imageCameraAlarmPlay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //如果此时相机视频正在播放，则无法开始播放
                    if (!MyApplication.getInstance().isWatchingCamera()) {
                        // Must be set before finish() below, so that onDestroy leaves the
                        // application flag set.
                        watchingFromAlarm = true;
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        //开启录像
                        intent.putExtra("isOpenRecord", true);
                        startActivity(intent);
                    }
                    // Runs in both branches: if a camera is already being watched, the screen just
                    // closes without opening another live view.
                    finish();
                });
    }

    /**
     * 忽略(本次)的按钮
     */
    public final void bindIgnoreButton() {
        RxView
                .clicks(binding.imageIgnoreThisTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> finishActivity());
    }

    /**
     * 关闭铃声的按钮
     */
    public final void bindSoundOffButton() {
        RxView
                .clicks(binding.imageTurnSoundOff)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showTurnOffSoundDialog());
    }

    public final void downloadAlarmImage() {
        // Each camera's snapshots go in their own folder, named by electricId, under the app's
        // external files directory.
        File file = new File(getExternalFilesDir("boke/cameraAlarmPicture") + "/" + electricId);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The remote snapshot path is the capture directory with "01.jpg" appended.
        String alarmCapDirNew = alarmPushEvent.getAlarmCapDir() + "01.jpg";
        // If "G0000" is absent, indexOf returns -1, and the substring below then starts at index
        // 4.
        int startIndex = alarmPushEvent.getAlarmCapDir().indexOf("G0000");
        // Keeps the text after "G0000" and drops the last two characters. For example, if "1234XY"
        // follows the marker, the local name becomes "1234.jpg".
        String fileName = alarmPushEvent.getAlarmCapDir().substring(startIndex + 5, alarmPushEvent.getAlarmCapDir().length() - 2) + ".jpg";
        String localFilePath = file + "/" + fileName;
        //通过P2P下载告警推送的图片
        P2PHandler.getInstance().GetAllarmImage(electricId, devicePassword, alarmCapDirNew, localFilePath);
    }

    /**
     * 开始震动
     */
    public final void startVibration() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // interval emits 0, 1, … 60, one value per second starting at once, and take(61) stops
        // after the value 60. So the phone vibrates 61 times, and the tick equal to
        // ALARM_TIMEOUT_SECONDS (60) closes the screen. If the constant were raised above 60
        // without changing take, the timeout finish() would never run.
        Disposable disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS, Schedulers.io())//0秒后开始，间隔1秒执行一次
                .take(61)//累计发射Long数据的数目
                .subscribeOn(Schedulers.io())//订阅作用在子线程
                .observeOn(AndroidSchedulers.mainThread())//信息则返回主线程中体现
                .subscribe(aLong -> {
                    // The null and hasVibrator checks let devices without a vibrator still reach
                    // the timeout.
                    if (null != vibrator && vibrator.hasVibrator()) {
                        vibrator.vibrate(400);//震动400毫秒
                    }
                    //到了最大的时间值
                    if (aLong == ALARM_TIMEOUT_SECONDS) {
                        finish();
                    }
                });
        //添加到RXJava管理器，以便通过方法取消订阅
        disposables.add(disposable);
    }

}

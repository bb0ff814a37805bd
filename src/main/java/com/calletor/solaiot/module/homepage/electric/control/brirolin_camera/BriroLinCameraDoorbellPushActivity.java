/*
 * Runs the full-screen incoming doorbell call for a camera doorbell: it rings, shows a cover
 * thumbnail and auto-rejects after 60 seconds unless the user answers. Answering requests storage
 * and audio permissions, stops the ring, cancels pending timers and connects to the device.
 * connectStatusConsumer then drives everything else: on success it starts two-way audio, loads
 * resolutions and battery level, and plays live video if the screen is in the foreground.
 * setupPlayer builds the connection, live source and renderer from electricBean and binding, so
 * initData and setLayoutView must have run before initView. The answered, foreground and
 * microphoneOn flags decide what the lifecycle callbacks and buttons do.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraDefinitionBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraDoorbellPushBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.brirolin_camera.BriroLinCameraRelationLockDialog;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.CameraUtil;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.talk.DeviceTalkback;
import com.brirolin.core.media.render.AudioMode;
import com.brirolin.core.media.render.DeviceMediaRender;
import com.brirolin.core.media.source.impl.live.DeviceLiveMediaSource;
import com.brirolin.core.media.source.impl.live.LiveResolutions;
import com.brirolin.core.universal.instructions.BatteryLevelInstruction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 摄像头界面
 */
public class BriroLinCameraDoorbellPushActivity extends BaseMvpActivity<BriroLinCameraDoorbellPushContract.View, BriroLinCameraDoorbellPushContract.Presenter> implements BriroLinCameraDoorbellPushContract.View {
    /**
     * Tag for the connection status log lines written by connectStatusConsumer.
     */
    private static final String logTag = "BriroLinCameraDoorbellPushActivity";
    private ActivityBriroLinCameraDoorbellPushBinding binding;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private PermissionDescriptionDialog permissionDialog;
    /**
     * Created in initView and looped by playDoorbellRing; releasePlayer frees it on answer or
     * destroy and sets it to null, so a second release is skipped.
     */
    private MediaPlayer ringtonePlayer;
    /**
     * Holds the 60 second reject timer and any cover reload timers, so clearing it on answer
     * cancels the auto reject. The RxView click subscriptions are not added here.
     */
    CompositeDisposable disposables;
    // 是否接听
    private boolean answered = false;
    // 话筒是否开启
    private boolean microphoneOn = true;
    /**
     * Null until a resolution query succeeds with data; each successful query replaces it with a
     * new list.
     */
    private List<BriroLinCameraDefinitionBean> definitionList;
    //设备连接服务
    private DeviceFacade deviceFacade;
    //设备实时视频源
    private DeviceLiveMediaSource liveMediaSource;
    //设备渲染服务，负责音视频播放
    private DeviceMediaRender mediaRender;
    //设备对讲服务
    private DeviceTalkback talkback;
    // 页面是否处于前台
    private boolean foreground;
    //门锁列表
    private List<ElectricBean> doorLockList;

    /**
     * 权限申请
     */
    private void requestPermissions() {
        // Both permissions are requested together, and the call is answered only from the granted
        // callback.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant shows a toast and leaves the call unanswered, with the ring and
                        // the reject timer still running.
                        if (all) {
                            // Order matters: mark the call answered, switch to the loading view,
                            // stop the ring and clear disposables (which cancels the 60 second
                            // reject timer) before connecting. Without the clear, the timer would
                            // still finish the activity during an answered call.
                            answered = true;
                            initUi();
                            releasePlayer();
                            clearDisposables();
                            deviceFacade.connect();
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),electricBean.getElectricType(), getString(R.string.operator_47),
                                    getString(R.string.user_answers_call),0, getString(R.string.operator_success));
                        } else {
                            Toast.makeText(BriroLinCameraDoorbellPushActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        // The explanation popup from requestPermissionsIfNeeded is closed on both
                        // grant outcomes and on denial.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never means the permission was denied permanently, so the toast tells
                        // the user to grant it by hand.
                        if (never) {
                            Toast.makeText(BriroLinCameraDoorbellPushActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BriroLinCameraDoorbellPushActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * 界面初始化
     */
    private void initUi() {
        // Puts the screen into its connecting state: the answer button, error view and cover are
        // hidden, and the loading view is shown.
        binding.layoutAnswer.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);
        binding.imageCover.setVisibility(View.GONE);
    }

    /**
     * 检查权限是否已经申请
     */
    private void requestPermissionsIfNeeded() {
        boolean isGranted = XXPermissions.isGranted(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);

        // Both branches request permissions. The only difference is that the explanation popup is
        // shown first when something is still missing.
        if (!isGranted) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_7));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog).show();
            requestPermissions();
        } else {
            requestPermissions();
        }
    }

    /**
     * 开始接听
     */
    private void startCamera() {
        // Each step is skipped when it is already in the wanted state, so the repeated calls from
        // a successful connection, onRestart and onResume never toggle anything off.
        if (this.liveMediaSource != null && !this.liveMediaSource.getProduceEnabled()) {
            this.liveMediaSource.enableProduce(true);
        }
        if (this.mediaRender != null && !this.mediaRender.getPlaying()) {
            this.mediaRender.play(true);
        }
    }

    /**
     * 60秒没有接听,自动挂断
     */
    private void startRejectTimer() {
        // One-shot timer delivered on the main thread. If the call is still unanswered after 60
        // seconds, it logs a rejection and finishes; answering or destroying the activity clears
        // it first.
        disposables.add(Observable.timer(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),electricBean.getElectricType(), getString(R.string.operator_52),
                            getString(R.string.user_rejects_call),0, getString(R.string.operator_success));
                    finish();
                }));
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData() {
        // Reads the three parcelable extras; electricBean feeds setupPlayer, logging and every
        // device call, and accountFamilyBean supplies the family id for lock lookup, unlock and
        // shareTiv.
        Intent intent = getIntent();
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // Each button is bound once here. All except the resolution button ignore repeat taps
        // within one second.
        bindHangUpButton();
        bindAnswerButton();
        bindUnlockButton();
        bindErrorButton();
        bindMicrophoneButton();
        bindDefinitionButton();
        bindScreenshotButton();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        // Must exist before loadData runs, because startRejectTimer and the cover reload listener
        // add to it.
        disposables = new CompositeDisposable();
        // Loads the doorbell sound from raw resources; playDoorbellRing starts it later from
        // loadData.
        ringtonePlayer = MediaPlayer.create(this, R.raw.doorbell);
        setupPlayer();
    }

    /**
     * 设备连接状态监听
     */
    private final Consumer<ConnectStatus> connectStatusConsumer = connectStatus -> {
        // Receives every connection status change from deviceFacade, logging error code, message
        // and status first.
        LogUtils.d(logTag, "ErrorCode-->" + connectStatus.getErrorCode(),
                "ErrorMessage-->" + connectStatus.getErrorMessage(),
                "Status-->" + connectStatus.getStatus());
        // On SUCCESS, talkback, the resolution query and the battery query always run. Video
        // starts only in the foreground; otherwise onResume starts it later.
        if (connectStatus.getStatus() == Status.SUCCESS) {
            startTalkback();
            queryResolutions();
            queryBatteryLevel();
            if (foreground) {
                startCamera();
            }
        } else {
            // Any status other than SUCCESS pauses the stream before the status is examined
            // further.
            pauseStream();
            if (connectStatus.getStatus() == Status.DISCONNECTED_BY_DEVICE) {
                showError(getString(R.string.equipment_active_disconnect_the_connection));
            } else if (connectStatus.getStatus() == Status.FAILED){
                // For a FAILED status with error code -3, shareTiv is called instead of showing
                // the error. shareTivSuccess then reconnects, and shareTivFail shows the message.
                if(connectStatus.getErrorCode()==-3){
                    //错误码为-3时重新分享设备
                    presenter.shareTiv(accountFamilyBean.getAppFamilyId(), electricBean.getElectricType(),
                            MyApplication.getInstance().getBriroLinUserId(),
                            electricBean.getElectricId(),
                            1024);
                }else{
                    showError(connectStatus.getErrorMessage());
                }
            }else{
                // Statuses that are neither SUCCESS, DISCONNECTED_BY_DEVICE nor FAILED put the
                // loading view back.
                initUi();
            }
        }
    };


    /**
     * 设置播放器
     */
    private void setupPlayer() {
        //初始化设备连接服务
        this.deviceFacade = new DeviceFacade(electricBean.getElectricId());
        // The consumer is registered before any connect call, so the first status is never missed;
        // onDestroy unregisters it.
        this.deviceFacade.observeConnectStatus(connectStatusConsumer);
        // 初始化视频源
        this.liveMediaSource = new DeviceLiveMediaSource(this.deviceFacade);
        // The first-frame callback is posted to the UI thread because showStreamViews changes
        // views.
        this.liveMediaSource.observeFirstFrameReceived(() -> runOnUiThread(this::showStreamViews));
        // 初始化渲染器
        this.mediaRender = new DeviceMediaRender(this, this.liveMediaSource);
        this.mediaRender.mute(false);
        // Render start also calls showStreamViews, so either the first frame or the start of
        // rendering reveals the live view.
        this.mediaRender.setRenderStatusObserver(new BriroLinCameraDoorbellPushActivity.RenderStatusListener(this));
        this.mediaRender.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        // 将音视频播放组件添加至界面
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // The renderer fills p2pView, centred, with MATCH_PARENT in both directions.
        this.mediaRender.attach(this.binding.p2pView, lp);
    }

    /**
     * 设备开启双向音频
     */
    private void startTalkback() {
        // On a reconnect, the previous talkback is stopped before a new one is created, so at most
        // one is kept.
        if (talkback != null) {
            talkback.stop();
        }
        talkback = new DeviceTalkback(deviceFacade);
        // With the microphone off, the talkback object is still created so the microphone button
        // can start it later.
        if (microphoneOn) {
            talkback.start();
        }
    }

    /**
     * 挂断电话
     */
    private void bindHangUpButton() {
        // Both branches finish the activity and differ only in the log entry; onDestroy then
        // releases the ring, timers, talkback and connection.
        RxView.clicks(binding.layoutHangUp).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (answered) {
                // 已接听
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),electricBean.getElectricType(), getString(R.string.operator_48),
                        getString(R.string.user_hangs_up_the_call),0, getString(R.string.operator_success));
                finish();
            } else {
                // 未接听
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),electricBean.getElectricType(), getString(R.string.operator_49),
                        getString(R.string.user_rejects_call),0, getString(R.string.operator_success));
                finish();
            }
        });
    }

    /**
     * 接听
     */
    private void bindAnswerButton() {
        RxView.clicks(binding.layoutAnswer).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            requestPermissionsIfNeeded();
        });
    }

    /**
     * 重新连接
     */
    private void bindErrorButton() {
        RxView.clicks(binding.layoutError).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Retry from the error view shows loading again and reconnects; the status consumer
            // handles the result.
            initUi();
            deviceFacade.connect();
        });
    }

    /**
     * 话筒
     */
    private void bindMicrophoneButton() {
        RxView.clicks(binding.layoutMicrophone).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Turning off sets normal audio mode and stops talkback. Turning on sets communication
            // audio mode and starts talkback only while connected; if not connected, the next
            // successful connection starts it through startTalkback.
            if (microphoneOn) {
                microphoneOn = false;
                binding.imageMicrophone.setImageResource(R.drawable.ic_tan_ge_camera_microphone_off);
                if (mediaRender != null) {
                    mediaRender.setAudioOutputChannel(AudioMode.MODE_NORMAL);
                }
                if (talkback != null) {
                    talkback.stop();
                }
            } else {
                microphoneOn = true;
                binding.imageMicrophone.setImageResource(R.drawable.ic_tan_ge_camera_microphone_on);
                if (mediaRender != null) {
                    mediaRender.setAudioOutputChannel(AudioMode.MODE_IN_COMMUNICATION);
                }
                if (talkback != null && deviceFacade.connected()) {
                    talkback.start();
                }
            }
        });
    }

    /**
     * 分辨率选择
     */
    private void bindDefinitionButton() {
        // Not throttled. With no list loaded yet, a tap only starts a query, and the user must tap
        // again to see the picker.
        RxView.clicks(binding.layoutDefinition).subscribe(o -> {
            if (definitionList != null) {
                MyOptionPicker picker = new MyOptionPicker(this);
                picker.setData(definitionList);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        if (liveMediaSource != null) {
                            // The device is switched by the entry's value, and the on-screen text
                            // comes from its label.
                            liveMediaSource.switchVideoResolution(definitionList.get(position).getValue());
                            String label = definitionList.get(position).getLabel();
                            String definition = "";
                            // For example, label "HD" shows definition_hd. A label outside these
                            // five leaves the text empty.
                            switch (label) {
                                case "SD":
                                    definition = getString(R.string.definition_sd);
                                    break;
                                case "HD":
                                    definition = getString(R.string.definition_hd);
                                    break;
                                case "FHD":
                                    definition = getString(R.string.definition_fhd);
                                    break;
                                case "WQHD":
                                    definition = getString(R.string.definition_wqhd);
                                    break;
                                case "UHD":
                                    definition = getString(R.string.definition_uhd);
                                    break;
                            }
                            binding.tvDefinition.setText(definition);
                        }
                    }

                });
                picker.show();
            } else {
                queryResolutions();
            }
        });
    }

    /**
     * 截图
     */
    private void bindScreenshotButton() {
        RxView.clicks(binding.layoutScreenshot).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A screenshot needs a live connection and a playing renderer. It is saved under the
            // app's external Pictures/screenshot folder as <electricId>_yyyy_MM_dd_HH_mm_ss.jpg.
            if (deviceFacade.connected() && mediaRender.getPlaying()) {
                Bitmap bitmap = mediaRender.screenshot();
                File dirFs = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot");
                FileUtils.createOrExistsDir(dirFs);
                SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss");
                File file = new File(dirFs, electricBean.getElectricId() + "_" + sdf.format(new Date()) + ".jpg");
                boolean saved = false;
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 100. A failed compress or an IOException leaves saved false,
                    // and no toast is shown.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                }
                if (saved) {
                    showToastShort(getString(R.string.screenshot_successful));
                }
            } else {
                showToastShort(getString(R.string.screenshot_failed_camera_not_connected));
            }
        });
    }

    private void bindUnlockButton() {
        RxView.clicks(binding.layoutUnlockDoor).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // No locks (null or empty) shows a toast. Exactly one lock unlocks directly, and
            // several open a chooser whose selection is unlocked.
            if (doorLockList != null && !doorLockList.isEmpty()) {
                if (doorLockList.size() == 1) {
                    // This local variable hides the field, so the lock's id is sent, not the
                    // doorbell's.
                    ElectricBean electricBean = doorLockList.get(0);
                    presenter.remoteUnlock(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                } else {
                    BriroLinCameraRelationLockDialog dialog = new BriroLinCameraRelationLockDialog(this, doorLockList);
                    dialog.setSelectElectricListener(data -> presenter.remoteUnlock(accountFamilyBean.getAppFamilyId(), data.getElectricId()));
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();

                }
            } else {
                showToastShort(getString(R.string.the_doorbell_is_not_associated_with_a_door_lock));
            }
        });
    }

    private void showError(String error) {
        // Replaces the loading view with the error view and its message; the error view's click
        // handler retries the connection.
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvCameraErrorTip.setText(error);
    }

    /**
     * 电池电量
     */
    private void queryBatteryLevel() {
        // Battery mode 0 hides the charging icon, and any other mode shows it. A level of 85 sets
        // the progress to 85 and the text to "85%".
        BatteryLevelInstruction rpc = new BatteryLevelInstruction(deviceFacade);
        rpc.current(instructionResp -> {
            if (instructionResp.getSuccess()) {
                BatteryLevelInstruction.Battery battery = instructionResp.getData();
                if (battery != null) {
                    binding.imageCharge.setVisibility(battery.getMode() == 0 ? View.GONE : View.VISIBLE);
                    binding.pbVoltage.setProgress(battery.getLevel());
                    binding.tvVoltage.setText(String.format(Locale.getDefault(), "%d%%", battery.getLevel()));
                }
            }
        });
    }

    /**
     * 查询视频分辨率列表
     */
    private void queryResolutions() {
        // Called on every successful connection and on a resolution tap with no list. The list is
        // rebuilt only on success with non-null data, and each entry copies label and value and
        // gets its description from CameraUtil.
        liveMediaSource.querySupportedResolutions(instructionResp -> {
            if (instructionResp.getSuccess()) {
                List<LiveResolutions> resolutionsList = instructionResp.getData();
                if (resolutionsList != null) {
                    definitionList = new ArrayList<>();
                    for (LiveResolutions resolutions : resolutionsList) {
                        BriroLinCameraDefinitionBean definitionBean = new BriroLinCameraDefinitionBean();
                        definitionBean.setLabel(resolutions.getLabel());
                        definitionBean.setValue(resolutions.getValue());
                        definitionBean.setDefinitionDes(CameraUtil.cameraDefinition(this,resolutions.getLabel()));
                        definitionList.add(definitionBean);
                    }
                }
            }
        });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraDoorbellPushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BriroLinCameraDoorbellPushContract.Presenter createPresenter() {
        return new BriroLinCameraDoorbellPushPresenter();
    }

    @Override
    public BriroLinCameraDoorbellPushContract.View createView() {
        return this;
    }

    @Override
    public void shareTivSuccess() {
        // Reached after the error code -3 path in connectStatusConsumer; the new connection
        // attempt reports back through the same consumer.
        deviceFacade.connect();
    }

    @Override
    public void shareTivFail(String message) {
        showError(message);
    }

    @Override
    public void listDoorBellLockSuccess(List<ElectricBean> data) {
        // The unlock button stays hidden until a lookup succeeds and is hidden again on failure.
        doorLockList = data;
        binding.layoutUnlockDoor.setVisibility(View.VISIBLE);
    }

    @Override
    public void listDoorBellLockFail() {
        doorLockList = null;
        binding.layoutUnlockDoor.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // The ring, cover and reject timer start together. The 60 second countdown begins here,
        // not when the screen first appears.
        loadCoverImage();
        playDoorbellRing();
        requestDoorbellLocks();
        startRejectTimer();
    }

    /**
     * 查询锁的设备列表
     */
    private void requestDoorbellLocks() {
        presenter.listDoorBellLock(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), electricBean.getElectricType());
    }

    /**
     * 加载封面
     */
    void loadCoverImage() {
        // The placeholder stays until the thumbnail loads; CoverLoadListener retries after a
        // failure.
        Glide.with(this)
                .load(electricBean.getCameraThumbnailPath())
                .addListener(new BriroLinCameraDoorbellPushActivity.CoverLoadListener(this))
                .placeholder(R.drawable.ic_tan_ge_camera_doorbell_call)
                .into(binding.imageCover);
    }

    /**
     * 播放门铃铃声
     */
    private void playDoorbellRing() {
        // Full volume on both channels, looping until releasePlayer runs on answer or destroy.
        ringtonePlayer.setVolume(1.0f, 1.0f);
        //使用循环播放
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after the superclass call: ring released, timers cancelled, talkback
        // stopped, then the status consumer is removed before the device is disconnected.
        super.onDestroy();
        releasePlayer();
        clearDisposables();
        if (talkback != null) {
            talkback.stop();
        }
        deviceFacade.unObserveConnectStatus(connectStatusConsumer);
        deviceFacade.disconnect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an answered call has a stream to pause; an unanswered call keeps ringing in the
        // background.
        foreground = false;
        if (answered) {
            pauseStream();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (answered) {
            // The loading view is shown only while connected, so an error view stays.
            if (deviceFacade.connected()) {
                initUi();
            }
            // startCamera runs even while disconnected; its guards skip steps that are already in
            // the wanted state.
            startCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        // A pause without a stop has no onRestart, so playback paused in onPause restarts here.
        if (answered && deviceFacade.connected()) {
            startCamera();
        }
    }

    private void clearDisposables() {
        // disposables is created in initView, so this guard covers a clear that runs before that.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 暂停接听
     */
    private void pauseStream() {
        // The reverse of startCamera, with the same guards, so repeated calls from failures and
        // onPause change nothing once paused.
        if (this.liveMediaSource != null && this.liveMediaSource.getProduceEnabled()) {
            this.liveMediaSource.enableProduce(false);
        }
        if (this.mediaRender != null && this.mediaRender.getPlaying()) {
            this.mediaRender.play(false);
        }
    }

    private void releasePlayer() {
        // Setting the field to null makes a later call, such as the one in onDestroy after an
        // answer, do nothing.
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    /**
     * 显示设备画面
     */
    void showStreamViews() {
        // Hides the cover, loading, error and call-wait views and shows the controls and battery
        // level. Running it twice, from first frame and render start, leaves the same result.
        binding.imageCover.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutCallWait.setVisibility(View.GONE);
        binding.layoutCameraOperation.setVisibility(View.VISIBLE);
        binding.layoutElectricityLevel.setVisibility(View.VISIBLE);
    }

    /**
     * 封面加载监听，加载失败时3秒后重新加载
     */
    public static class CoverLoadListener implements RequestListener<Drawable> {
        /**
         * On each failed load it schedules a reload 3 seconds later in the activity's disposables,
         * so answering or destroying cancels pending retries. Returning false lets Glide continue
         * its own failure handling.
         */
        private final BriroLinCameraDoorbellPushActivity activity;

        public CoverLoadListener(BriroLinCameraDoorbellPushActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            activity.disposables.add(Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> activity.loadCoverImage()));
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * 渲染监听
     */
    public static class RenderStatusListener implements DeviceMediaRender.RenderStatusObserver {
        /**
         * Only onStart acts, by posting showStreamViews to the UI thread; completion is ignored.
         */
        private final BriroLinCameraDoorbellPushActivity activity;

        public RenderStatusListener(BriroLinCameraDoorbellPushActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onStart() {
            activity.runOnUiThread(activity::showStreamViews);
        }
    }
}

/*
 * Shows the live video of one camera device and, next to it, a paged list of other devices bound
 * to that camera, which can be switched, moved or unbound from this screen. initView builds the
 * adapters, the storage folders and the player chain (DeviceFacade, live source, render attached
 * to p2pView). loadData checks permissions and then connects, and connectStatusObserver takes over
 * from there, so every device-side feature waits for a successful connection. Lifecycle callbacks
 * start and pause playback using the shared flags resumed and recording. The list is kept current
 * by paged cloud requests, EventBus events and command results routed back through
 * ActivityHandler.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraElectricListAdapter;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraScreenDefinitionAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraDefinitionBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.camera.CameraElectricListRefreshEvent;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraOnlineEvent;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.BriroLinCameraSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.add_electric.BriroLinCameraAddElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record.BriroLinCameraAlertRecordActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.CameraUtil;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.utils.FileUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MyP2pView;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuClickListener;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuLongClickListener;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.manage.DeviceInfoQuery;
import com.brirolin.core.device.talk.DeviceTalkback;
import com.brirolin.core.media.render.AudioMode;
import com.brirolin.core.media.render.DeviceMediaRender;
import com.brirolin.core.media.source.impl.live.DeviceLiveMediaSource;
import com.brirolin.core.media.source.impl.live.LiveResolutions;
import com.brirolin.core.universal.instructions.AlarmInstruction;
import com.brirolin.core.universal.instructions.BatteryLevelInstruction;
import com.brirolin.core.universal.instructions.MicrophoneInstruction;
import com.brirolin.core.universal.instructions.PtzInstruction;
import com.brirolin.core.universal.instructions.SignalLevelInstruction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the contract view. The presenter reports the outcome of the shareTiv
 * request, which connectStatusObserver starts, through shareTivSuccess and shareTivFail.
 */
public class BriroLinCameraActivity extends BaseMvpActivity<BriroLinCameraContract.View, BriroLinCameraContract.Presenter> implements BriroLinCameraContract.View {

    public static final String TAG = "BriroLinCameraActivity";

    /**
     * Assigned only in setLayoutView. Every view access in this class goes through it, so no
     * listener or callback may run before inflation.
     */
    public ActivityBriroLinCameraBinding binding;

    public View contentView;

    /**
     * These three come from the launching intent in initData and are passed on unchanged to the
     * screens this activity opens. electricBean identifies the camera itself, and
     * modifyElectricName can swap it for a newer copy.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    //视频录制临时文件
    public static final String VIDEO_RECORD_TEMP_FILE = "brirolin_camera_video_record_temp.mp4";
    /**
     * videoDir is app-specific external storage that holds the raw recording. albumDir is a
     * per-package folder under the public Movies directory that receives the copy. startVideotape
     * creates both when they are missing.
     */
    public File videoDir;
    public File albumDir;
    //静音
    public boolean muted = true;
    //全屏
    public boolean fullScreen = false;
    //视频录制
    public boolean recording = false;

    /**
     * deviceFacade is created once in initPlayer and is used unguarded by the lifecycle methods.
     * The talkback, microphone and ptz fields below stay null until the first successful
     * connection, so their callers check for null.
     */
    public DeviceFacade deviceFacade;
    public DeviceLiveMediaSource liveSource;
    public DeviceMediaRender mediaRender;
    public DeviceTalkback talkback;
    public MicrophoneInstruction microphone;
    public PtzInstruction ptz;

    /**
     * Kept so the permission callbacks can dismiss the explanation dialog once the system request
     * resolves.
     */
    public PermissionDescriptionDialog permissionDialog;

    /**
     * Mirrors the buzzer state last read from or accepted by the device. The toggle sends its
     * negation and flips it only when the device confirms.
     */
    public boolean defenceOn;

    /**
     * Rebuilt by loadResolutions on every connection. The same list instance is handed to
     * definitionAdapter, so an adapter click position indexes straight into it.
     */
    public List<BriroLinCameraDefinitionBean> definitions;
    public BriroLinCameraScreenDefinitionAdapter definitionAdapter;


    /**
     * page is the next list page to fetch, starting at 1. hasMore comes from the server's isNext
     * flag. listLoaded makes opening the device panel trigger only the first load; after that the
     * panel relies on pull-to-refresh, load-more and events.
     */
    public int page = 1;
    public boolean hasMore = false;
    public boolean listLoaded = false;
    public CameraElectricListAdapter electricListAdapter;
    /**
     * handler receives command results for list rows and runs on the main looper. disposables
     * collects every in-flight cloud request so onDestroy can cancel them. resumed tells
     * connectStatusObserver whether playback may start right away.
     */
    public ActivityHandler handler;
    public static final int MSG_CMD_RESULT = 20;
    public CompositeDisposable disposables;
    public boolean resumed;

    /**
     * Screenshot button. throttleFirst lets one click through and drops further clicks for a
     * second. A frame is captured only while connected and playing. It is written as a quality-100
     * JPEG into the app's pictures/screenshot folder, named after the electric id plus a
     * second-resolution timestamp.
     */
    private void setupScreenshot() {
        RxView.clicks(binding.layoutNavScreenshot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object unused) -> {
                    if (deviceFacade.connected() && mediaRender.getPlaying()) {
                        Bitmap bitmap = mediaRender.screenshot();
                        File screenshotDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot");
                        FileUtils.createOrExistsDir(screenshotDir);
                        File file = new File(screenshotDir,
                                this.electricBean.getElectricId() + "_" + TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss")
                                        .format(new Date()) + ".jpg");
                        // try-with-resources closes the stream whether or not compress succeeds.
                        // An IOException only prints a stack trace: the user gets no toast and no
                        // log entry is sent.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            showToastShort(getString(R.string.screenshot_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_9),
                                    getString(R.string.camera_screenshot), 0,
                                    getString(R.string.operator_success));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToastShort(getString(R.string.screenshot_failed_camera_not_connected));
                    }
                });
    }

    /**
     * One button both starts and stops recording, chosen by the recording flag. Both actions
     * require a connected device and a playing render; otherwise a toast explains which of the two
     * is missing.
     */
    public final void setupVideotape() {
        RxView.clicks(binding.layoutVideotape)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (deviceFacade != null && deviceFacade.connected()) {
                            if (mediaRender != null && mediaRender.getPlaying()) {
                                if (!recording) {
                                    startVideotape();
                                } else {
                                    stopVideotape();
                                }
                            } else {
                                showToastShort(getString(R.string.the_current_camera_is_not_playing));
                            }
                        } else {
                            showToastShort(getString(R.string.the_current_camera_is_not_connected));
                        }
                    }
                });
    }

    /**
     * Folders are created before starting because the finished file and its album copy go into
     * them. The UI and the recording flag change only when start() returns true; on failure the
     * flag stays false and only a toast and a failure log result.
     */
    public final void startVideotape() {
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }

        if (mediaRender.screenRecord().start()) {
            recording = true;
            binding.imageVideotape.setImageResource(R.drawable.ic_camera_alarm_videotape_start);
            binding.tvVideotape.setText(getString(R.string.stop_recording));
            binding.layoutVideotapeTip.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.start_recording), Toast.LENGTH_SHORT).show();
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                    electricBean.getElectricType(), getString(R.string.operator_29),
                    getString(R.string.start_recording), 0,
                    getString(R.string.operator_success));
        } else {
            Toast.makeText(this, getString(R.string.initialization_recording_failed), Toast.LENGTH_SHORT).show();
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                    electricBean.getElectricType(), getString(R.string.operator_29),
                    getString(R.string.initialization_recording_failed), 1,
                    getString(R.string.operator_fail));
        }
    }

    /**
     * Finishes the recording into the fixed temporary file. If the render is not playing, the
     * method returns without touching recording or the UI. pauseCamera relies on this by stopping
     * the recording before it stops playback.
     */
    public final void stopVideotape() {
        if (mediaRender != null && mediaRender.getPlaying()) {
            mediaRender.screenRecord().finish(
                    videoDir + File.separator + VIDEO_RECORD_TEMP_FILE,
                    result -> runOnUiThread(() -> {
                        if (result) {
                            // On success the temporary file is copied into albumDir using the
                            // camera's electric id. A media-scan broadcast for albumDir then asks
                            // the system to index the new video.
                            FileUtil.copySandFileToExternalUri(
                                    this,
                                    electricBean.getElectricId(),
                                    videoDir + File.separator + VIDEO_RECORD_TEMP_FILE,
                                    albumDir);
                            // recording is cleared only on a successful finish. After a failure
                            // the flag stays true, so the next click on the same button calls
                            // stopVideotape again rather than starting a new recording.
                            recording = false;
                            binding.imageVideotape.setImageResource(R.drawable.ic_camera_alarm_videotape_stop);
                            binding.tvVideotape.setText(getString(R.string.start_recording));
                            binding.layoutVideotapeTip.setVisibility(View.GONE);
                            Toast.makeText(this, getString(R.string.recording_successful_please_check_in_the_album), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(albumDir));
                            sendBroadcast(intent);
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_30),
                                    getString(R.string.recording_successful_please_check_in_the_album), 0,
                                    getString(R.string.operator_success));
                        } else {
                            Toast.makeText(this, getString(R.string.the_video_recording_is_abnormal), Toast.LENGTH_SHORT).show();
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_30),
                                    getString(R.string.the_video_recording_is_abnormal), 1,
                                    getString(R.string.operator_fail));
                        }
                    }));
        }
    }

    /**
     * Tapping the error overlay retries the connection directly, without checking online status
     * first.
     */
    private void setupRetry() {
        RxView.clicks(binding.layoutError)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object unused) -> reconnect());
    }

    /**
     * The reconnect button first asks the service whether the camera is online and stores the
     * answer in isFailed (0 online, 1 offline). When it is online, the button announces this on
     * the bus and calls loadData, which repeats the permission check and then reconnects.
     */
    private void setupReconnect() {
        RxView.clicks(binding.btnCameraReconnect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object unused) -> DeviceInfoQuery.requireOnlineStatus(electricBean.getElectricId(), resp -> {
                    if (resp.getSuccess()) {
                        boolean isOnline = resp.getData().isOnline();
                        electricBean.setIsFailed(isOnline ? Integer.parseInt("0") : Integer.parseInt("1"));
                        if (isOnline) {
                            BriroLinCameraOnlineEvent briroLinCameraOnlineEvent = new BriroLinCameraOnlineEvent();
                            briroLinCameraOnlineEvent.setCameraId(electricBean.getElectricId());
                            EventBus.getDefault().post(briroLinCameraOnlineEvent);
                            loadData();
                        } else {
                            showToastShort(getString(R.string.the_device_is_offline_please_check_the_network));
                        }
                    } else {
                        showToastShort(getString(R.string.device_status_query_failed_please_try_again));
                    }
                }));
    }

    /**
     * initUi shows the loading overlay before connecting. The outcome arrives later through
     * connectStatusObserver, which replaces the overlay.
     */
    private void reconnect() {
        initUi();
        deviceFacade.connect();
    }

    /**
     * Switches the live stream to the clicked resolution value and shows a localized label for it.
     * For example, label "FHD" shows definition_fhd. A label not in the switch leaves the text
     * empty, but the resolution is still switched and logged.
     */
    public final void setupDefinitionSelect() {
        definitionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (liveSource != null) {
                liveSource.switchVideoResolution(definitions.get(position).getValue());
                String resolution = "";
                switch (definitions.get(position).getLabel()) {
                    case "HD":
                        resolution = getString(R.string.definition_hd);
                        break;
                    case "UHD":
                        resolution = getString(R.string.definition_uhd);
                        break;
                    case "SD":
                        resolution = getString(R.string.definition_sd);
                        break;
                    case "FHD":
                        resolution = getString(R.string.definition_fhd);
                        break;
                    case "WQHD":
                        resolution = getString(R.string.definition_wqhd);
                        break;
                    default:
                        break;
                }
                binding.tvHalfScreenDefinition.setText(resolution);
                binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);
                final String finalResolution = resolution;
                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                        electricBean.getElectricType(), getString(R.string.operator_10),
                        getString(R.string.clarity_is_set_to) + finalResolution, 0,
                        getString(R.string.operator_success));
            }
        });
    }

    /**
     * Defence toggle. The icon is swapped for a progress spinner, and the device is asked to set
     * the buzzer to the opposite of defenceOn. defenceOn flips only on a confirmed success. A
     * failure shows the warning icon and alarm text and leaves defenceOn as it was.
     */
    private void setupDefenceToggle() {
        RxView.clicks(binding.layoutNavDefence)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    binding.imageNavDefence.setVisibility(View.GONE);
                    binding.progressNavDefence.setVisibility(View.VISIBLE);
                    AlarmInstruction alarmInstruction = new AlarmInstruction(deviceFacade);
                    alarmInstruction.updateBuzzerStatus(!defenceOn, ret -> {
                        if (ret.getSuccess()) {
                            defenceOn = !defenceOn;
                            if (defenceOn) {
                                binding.imageNavDefence.setVisibility(View.VISIBLE);
                                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                                binding.progressNavDefence.setVisibility(View.GONE);
                                binding.tvNavDefenceStates.setText(getString(R.string.defence_on));
                            } else {
                                binding.imageNavDefence.setVisibility(View.VISIBLE);
                                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                                binding.progressNavDefence.setVisibility(View.GONE);
                                binding.tvNavDefenceStates.setText(getString(R.string.defence_off));
                            }
                            showToastShort(getString(R.string.setting_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_6),
                                    getString(R.string.camera_security_settings_are_set_to) + (defenceOn ? getString(R.string.defence_on) : getString(R.string.defence_off)), 0,
                                    getString(R.string.operator_success));
                        } else {
                            binding.imageNavDefence.setVisibility(View.VISIBLE);
                            binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                            binding.progressNavDefence.setVisibility(View.GONE);
                            binding.tvNavDefenceStates.setText(getString(R.string.alarm));
                            showToastShort(getString(R.string.setting_failed_please_try_again));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_6),
                                    getString(R.string.camera_security_settings), 1,
                                    getString(R.string.operator_fail));
                        }
                    });
                });
    }

    /**
     * Reads the buzzer state after each connection. A failed read shows the warning state without
     * changing defenceOn. Boolean.TRUE.equals treats null data as off.
     */
    private void refreshDefenceState() {
        AlarmInstruction alarmInstruction = new AlarmInstruction(deviceFacade);
        alarmInstruction.currentBuzzerStatus(resp -> {
            if (!resp.getSuccess()) {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_defence_warning);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getString(R.string.alarm));
                return;
            }

            defenceOn = Boolean.TRUE.equals(resp.getData());

            if (defenceOn) {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_on);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getString(R.string.defence_on));
            } else {
                binding.imageNavDefence.setVisibility(View.VISIBLE);
                binding.imageNavDefence.setImageResource(R.drawable.ic_s_defence_off);
                binding.progressNavDefence.setVisibility(View.GONE);
                binding.tvNavDefenceStates.setText(getString(R.string.defence_off));
            }
        });
    }

    /**
     * Flips muted and pushes it to the render. Does nothing until initPlayer has created
     * mediaRender. The log records the new state, for example electric_close after muting.
     */
    private void setupMute() {
        RxView.clicks(binding.layoutNavMute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> {
                    if (null == mediaRender) {
                        return;
                    }

                    muted = !muted;
                    mediaRender.mute(muted);
                    binding.imageNavMute.setImageResource(muted ? R.drawable.ic_s_mute_off : R.drawable.ic_s_mute_on);

                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                            electricBean.getElectricType(), getString(R.string.operator_32),
                            getString(R.string.camera_mute_setting_is_set_to) + (muted ? getString(R.string.electric_close) : getString(R.string.electric_open)), 0,
                            getString(R.string.operator_success));
                });
    }

    /**
     * Push-to-talk. Pressing switches audio to communication mode and starts talkback only when
     * connected. Releasing or cancelling restores normal mode and stops talkback without the
     * connection check. Returning true on ACTION_DOWN is what makes Android deliver the matching
     * UP or CANCEL to this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSpeakTouch() {
        binding.imageNavSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.layoutPleaseSpeak.setVisibility(View.VISIBLE);
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_open_speak);

                        if (mediaRender != null) {
                            mediaRender.setAudioOutputChannel(AudioMode.MODE_IN_COMMUNICATION);
                        }

                        if (talkback != null && deviceFacade.connected()) {
                            talkback.start();
                        }

                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(), getString(R.string.operator_33),
                                getString(R.string.camera_voice_dialogue_settings_open), 0,
                                getString(R.string.operator_success));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.layoutPleaseSpeak.setVisibility(View.GONE);
                        binding.imageNavSpeak.setImageResource(R.drawable.ic_s_close_speak);

                        if (mediaRender != null) {
                            mediaRender.setAudioOutputChannel(AudioMode.MODE_NORMAL);
                        }

                        if (talkback != null) {
                            talkback.stop();
                        }

                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(), getString(R.string.operator_33),
                                getString(R.string.camera_voice_dialogue_settings_close), 0,
                                getString(R.string.operator_success));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The alert record screen receives all of this activity's intent extras, so it gets the same
     * three beans under the same keys.
     */
    private void setupAlarmRecords() {
        RxView.clicks(binding.layoutAlarmRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(BriroLinCameraActivity.this, BriroLinCameraAlertRecordActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    private void setupAddElectric() {
        RxView.clicks(binding.layoutAddElectric)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(BriroLinCameraActivity.this, BriroLinCameraAddElectricActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Pull-to-refresh goes back to page 1 with refresh=true, so the adapter is cleared only after
     * the new first page has been parsed.
     */
    private void setupRefresh() {
        binding.layoutElectricList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                loadElectricList(page, true);
            }
        });
    }

    /**
     * page is advanced only when the server reported more data. Otherwise the load-more indicator
     * is closed at once, so no request is made.
     */
    private void setupLoadMore() {
        binding.layoutElectricList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    page++;
                    loadElectricList(page, false);
                } else {
                    binding.layoutElectricList.finishLoadMore();
                }
            }
        });
    }

    /**
     * Opens the screen that ElectricUtil maps to the row's type, passing the row's own bean. A
     * type with no mapping returns null and the click is ignored. The local electricBean shadows
     * the camera field here.
     */
    private void setupItemClick() {
        electricListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                List<ElectricBean> electricBeans = electricListAdapter.getData();
                ElectricBean electricBean = electricBeans.get(position);
                Intent intent = ElectricUtil.electricTypeToElectricView(BriroLinCameraActivity.this, electricBean.getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Routes each row button to its command by view id. The position is resolved to a bean inside
     * each handler.
     */
    private void setupItemChildClick() {
        electricListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_open) {
                    openItem(position);
                } else if (id == R.id.tv_close) {
                    closeItem(position);
                } else if (id == R.id.tv_rise) {
                    riseItem(position);
                } else if (id == R.id.tv_drop) {
                    dropItem(position);
                } else if (id == R.id.tv_expand) {
                    expandItem(position);
                } else if (id == R.id.tv_shutting) {
                    shutItem(position);
                }
            }
        });
    }

    /**
     * Long press asks for confirmation before unbinding. The position captured at press time is
     * handed to removeElectric, which looks the row up immediately.
     */
    private void setupItemLongClick() {
        electricListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                List<ElectricBean> electricBeans = electricListAdapter.getData();
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(BriroLinCameraActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.reminder));
                commonDeleteDialog.setContent(getString(R.string.confirm_to_remove) + electricBeans.get(position).getElectricName() + getString(R.string.is_it_a_binding));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        removeElectric(position);
                    }
                });
                new XPopup.Builder(BriroLinCameraActivity.this)
                        .asCustom(commonDeleteDialog)
                        .show();
                return true;
            }
        });
    }

    /**
     * Not throttled. Each tap flips fullScreen and reapplies the layout and orientation.
     */
    private void setupFullScreen() {
        RxView.clicks(binding.imageFullScreen)
                .subscribe(unused -> {
                    fullScreen = !fullScreen;
                    applyFullScreen();
                });
    }

    private void setupHalfScreenDefinition() {
        RxView.clicks(binding.tvHalfScreenDefinition).subscribe(unused -> {
            int visibility = binding.recyclerViewHalfScreenDefinition.getVisibility();
            binding.recyclerViewHalfScreenDefinition.setVisibility(
                    visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * The nav label's text doubles as panel state: "electric" means closed, "return" means open.
     * The first opening loads page 1. Later openings only show the list again.
     */
    private void setupElectricNav() {
        RxView.clicks(binding.layoutNavElectric)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //电器
                        if (binding.tvNavElectric.getText().toString().equals(getString(R.string.electric))) {
                            binding.imageNavElectric.setImageResource(R.drawable.ic_blue_return);
                            binding.tvNavElectric.setText(getString(R.string.common_return));
                            binding.tvNavElectric.setTextColor(ContextCompat.getColor(BriroLinCameraActivity.this, R.color.color_0B84FF));
                            binding.layoutElectricList.setVisibility(View.VISIBLE);
                            if (!listLoaded) {
                                listLoaded = true;
                                hasMore = false;
                                page = 1;
                                loadElectricList(page, true);
                            }
                        } else if (binding.tvNavElectric.getText().toString().equals(getString(R.string.common_return))) {
                            binding.imageNavElectric.setImageResource(R.drawable.ic_s_electric);
                            binding.tvNavElectric.setText(getString(R.string.electric));
                            binding.tvNavElectric.setTextColor(ContextCompat.getColor(BriroLinCameraActivity.this, R.color.color_666666));
                            binding.layoutElectricList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Hides the toolbar and operation panels in full screen and requests landscape, or portrait
     * when leaving it. When the orientation change reaches onConfigurationChanged, that method
     * switches the window flags and status bar. The render is resized only while connected.
     */
    private void applyFullScreen() {
        binding.title.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        binding.layoutNavOperation.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        binding.layoutOperation.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);

        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (deviceFacade.connected()) {
            mediaRender.resize();
        }
    }

    /**
     * Central connection state machine. SUCCESS prepares device features and starts playback only
     * if the activity is resumed; otherwise onResume starts it. Every other status pauses playback
     * first. DISCONNECTED_BY_DEVICE shows a fixed message, FAILED shows the SDK message, and any
     * remaining status returns to the loading overlay.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = status -> {
        LogUtils.d(TAG, "ErrorCode-->" + status.getErrorCode(), "ErrorMessage-->" + status.getErrorMessage(), "Status-->" + status.getStatus());
        if (status.getStatus() == Status.SUCCESS) {
            initAfterConnect();
            if (resumed) {
                startCamera();
            }
        } else {
            pauseCamera();
            if (status.getStatus() == Status.DISCONNECTED_BY_DEVICE) {
                showError(getString(R.string.equipment_active_disconnect_the_connection));
            } else {
                if (status.getStatus() == Status.FAILED) {
                    // For FAILED with error code -3, the presenter's shareTiv is asked to act for
                    // this camera and the stored user id. shareTivSuccess then reconnects, and
                    // shareTivFail shows the error overlay.
                    if (status.getErrorCode() == -3) {
                        presenter.shareTiv(accountFamilyBean.getAppFamilyId(), electricBean.getElectricType(), MyApplication.getInstance().getBriroLinUserId(), electricBean.getElectricId(), 1024);
                    } else {
                        showError(status.getErrorMessage());
                    }
                } else {
                    initUi();
                }
            }
        }
    };

    /**
     * Builds the chain once per activity: the facade owns the connection, the live source pulls
     * media through it, and the render draws the source into p2pView. The render starts with the
     * current muted value, so playback begins silent.
     */
    private void initPlayer() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);

        liveSource = new DeviceLiveMediaSource(deviceFacade);
        // The first decoded frame switches the UI to the playing state and logs that the camera
        // was turned on.
        liveSource.observeFirstFrameReceived(() -> {
            runOnUiThread(this::showPlaying);
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                    electricBean.getElectricType(), getString(R.string.operator_4),
                    getString(R.string.turn_on_the_camera), 0,
                    getString(R.string.operator_success));
        });
        // The reported bitrate is multiplied by 8 and printed with one decimal. For example, 12.5
        // is shown as "100.0Kbps".
        liveSource.setOnBitrate((bitrate) -> runOnUiThread(() -> binding.tvSpeed.setText(String.format("%.1fKbps", bitrate * 8.0D)))
        );
        // The frame rate is appended to the frame_rate_ label as a whole number through intValue.
        liveSource.setOnFrameRate((frameRate) -> runOnUiThread(() -> binding.layoutFrameRate.setText(String.format("%s%s", getString(R.string.frame_rate_), frameRate.intValue())))
        );

        mediaRender = new DeviceMediaRender(this, liveSource);
        mediaRender.mute(muted);
        mediaRender.setRenderStatusObserver(new MonocularRenderStatusObserver(this));
        mediaRender.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaRender.attach(binding.p2pView, layoutParams);
    }

    /**
     * Runs on every SUCCESS status, so talkback, microphone and ptz are rebuilt and the defence,
     * resolution, signal and battery readings are refreshed after each reconnect.
     */
    private void initAfterConnect() {
        refreshDefenceState();
        initTalkback();
        initMicrophone();
        initPtz();
        loadResolutions();
        initSignalLevel();
        initBatteryLevel();
    }

    private void initTalkback() {
        talkback = new DeviceTalkback(deviceFacade);
        talkback.setMode(AudioMode.MODE_IN_COMMUNICATION);
    }

    private void initMicrophone() {
        microphone = new MicrophoneInstruction(deviceFacade);
    }

    private void initPtz() {
        ptz = new PtzInstruction(deviceFacade);
    }

    /**
     * Fetches one page of devices bound to this camera. The response is AES-decrypted with the
     * CLOUD key and then parsed. If the "search" object is absent, nothing changes, including
     * hasMore. endRequest closes the refresh spinner and uses hasMore to choose between a normal
     * load-more finish and the no-more-data state.
     */
    private void loadElectricList(int page, boolean refresh) {
        BriroLinModel briroLinModel = new BriroLinModel();
        briroLinModel.listBindElectric(String.valueOf(accountFamilyBean.getAppFamilyId()), electricBean.getElectricId(), electricBean.getElectricType(), page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                binding.layoutElectricList.finishRefresh();
                if (hasMore) {
                    binding.layoutElectricList.finishLoadMore();
                } else {
                    binding.layoutElectricList.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String message) {
                hasMore = false;
                BriroLinCameraActivity.this.page = 1;
                electricListAdapter.setNewInstance(null);
                Toast.makeText(BriroLinCameraActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String info) {
                try {
                    JSONObject decodeJson = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(info));
                    JSONObject searchObject = decodeJson.optJSONObject("search");
                    if (searchObject != null) {
                        hasMore = searchObject.optBoolean("isNext");

                        // Each item object maps field by field onto an ElectricBean, and each
                        // entry of appElectricStatusList becomes an ElectricStatusBean. optInt and
                        // optString fill in 0 or an empty string for missing keys.
                        JSONArray itemArray = decodeJson.optJSONArray("itemList");
                        if (itemArray != null) {
                            List<ElectricBean> list = new ArrayList<>();
                            for (int i = 0; i < itemArray.length(); i++) {
                                JSONObject itemObject = itemArray.optJSONObject(i);
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppFamilyId(itemObject.optInt("appFamilyId"));
                                electricBean.setAppFloorId(itemObject.optInt("appFloorId"));
                                electricBean.setFloorName(itemObject.optString("floorName"));
                                electricBean.setAppRoomId(itemObject.optInt("appRoomId"));
                                electricBean.setRoomName(itemObject.optString("roomName"));
                                electricBean.setAppElectricId(itemObject.optInt("appElectricId"));
                                electricBean.setCheckingTime(itemObject.optInt("checkingTime"));
                                electricBean.setDevid(itemObject.optString("devid"));
                                electricBean.setElectricId(itemObject.optString("electricId"));
                                electricBean.setElectricName(itemObject.optString("electricName"));
                                electricBean.setElectricType(itemObject.optString("electricType"));
                                electricBean.setHostElectricId(itemObject.optInt("hostElectricId"));
                                electricBean.setIp(itemObject.optString("ip"));
                                electricBean.setIsFailed(itemObject.optInt("isFailed"));
                                electricBean.setDeviceIsValid(itemObject.optInt("deviceIsValid"));
                                electricBean.setLevel(itemObject.optString("level"));
                                electricBean.setNodeId(itemObject.optLong("nodeId"));
                                electricBean.setPort(itemObject.optInt("port"));
                                electricBean.setSort(itemObject.optInt("sort"));
                                electricBean.setSource(itemObject.optInt("source"));
                                electricBean.setZwaveType(itemObject.optString("zwaveType"));
                                electricBean.setDevicePwd(itemObject.optString("devicePwd"));
                                electricBean.setParentElectricId(itemObject.optString("parentElectricId"));
                                JSONArray electricStatusArray = itemObject.optJSONArray("appElectricStatusList");
                                if (electricStatusArray != null) {
                                    List<ElectricStatusBean> electricStatusList = new ArrayList<>();
                                    for (int j = 0; j < electricStatusArray.length(); j++) {
                                        JSONObject electricStatusObject = electricStatusArray.optJSONObject(j);
                                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                        electricStatusBean.setAppElectricStatusId(electricStatusObject.optInt("appElectricStatusId"));
                                        electricStatusBean.setElectricIcon(electricStatusObject.optString("electricIcon"));
                                        electricStatusBean.setElectricId(electricStatusObject.optString("electricId"));
                                        electricStatusBean.setSort(electricStatusObject.optInt("sort"));
                                        electricStatusBean.setStatus(electricStatusObject.optInt("status"));
                                        electricStatusBean.setSubElectricName(electricStatusObject.optString("subElectricName"));
                                        electricStatusBean.setZigBeePort(electricStatusObject.optInt("zigBeePort"));
                                        electricStatusBean.setZwavePort(electricStatusObject.optInt("zwavePort"));
                                        electricStatusBean.setZigBeeDualController(electricStatusObject.optInt("zigBeeDualController"));
                                        electricStatusBean.setZigBeeTape(electricStatusObject.optInt("zigBeeTape"));
                                        electricStatusBean.setHideFlag(electricStatusObject.optInt("hideFlag"));
                                        electricStatusBean.setAppRoomId(electricStatusObject.optInt("appRoomId"));
                                        electricStatusBean.setRoomName(electricStatusObject.optString("roomName"));
                                        electricStatusBean.setAppFloorId(electricStatusObject.optInt("appFloorId"));
                                        electricStatusBean.setFloorName(electricStatusObject.optString("floorName"));
                                        electricStatusList.add(electricStatusBean);
                                    }
                                    electricBean.setElectricStatusBeanList(electricStatusList);
                                }

                                list.add(electricBean);
                            }
                            // The old rows are cleared only after the new page is fully parsed. A
                            // JSONException therefore leaves the rows already shown in place.
                            if (refresh) {
                                electricListAdapter.setNewInstance(null);
                            }
                            electricListAdapter.addData(list);

                            // Re-checks the online state of every row now in the adapter, not only
                            // the newly added page.
                            refreshPowerStates();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasMore = false;
                BriroLinCameraActivity.this.page = 1;
                electricListAdapter.setNewInstance(null);
                Toast.makeText(BriroLinCameraActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The toolbar subtitle opens the camera settings screen with the same three beans.
     */
    private void setupTitleSubtitle() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> BriroLinCameraSetActivity.openActivity(BriroLinCameraActivity.this, accountFamilyBean, roomBean, electricBean));
    }

    /**
     * A single tap on the video hides the resolution picker and toggles the half-screen toolbar.
     * Swipes send short PTZ steps for every camera type except "Tiv" and "TivDoorBell". They do
     * nothing before a connection has created ptz, and the move result is ignored.
     */
    public final void setupP2pView() {
        binding.p2pView.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void singleClick() {
                binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);
                int visibility = binding.layoutHalfScreenTool.getVisibility();
                binding.layoutHalfScreenTool.setVisibility(
                        visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void slideLeft() {
                if (!electricBean.getElectricType().equals("Tiv") &&
                        !electricBean.getElectricType().equals("TivDoorBell")) {
                    if (ptz != null) {
                        ptz.move(PtzInstruction.Direction.SHORT_LEFT, 0, ret -> {
                        });
                    }
                }
            }

            @Override
            public void slideRight() {
                if (!electricBean.getElectricType().equals("Tiv") &&
                        !electricBean.getElectricType().equals("TivDoorBell")) {
                    if (ptz != null) {
                        ptz.move(PtzInstruction.Direction.SHORT_RIGHT, 0, ret -> {
                        });
                    }
                }
            }

            @Override
            public void slideUp() {
                if (!electricBean.getElectricType().equals("Tiv") &&
                        !electricBean.getElectricType().equals("TivDoorBell")) {
                    if (ptz != null) {
                        ptz.move(PtzInstruction.Direction.SHORT_UP, 0, ret -> {
                        });
                    }
                }
            }

            @Override
            public void slideDown() {
                if (!electricBean.getElectricType().equals("Tiv") &&
                        !electricBean.getElectricType().equals("TivDoorBell")) {
                    if (ptz != null) {
                        ptz.move(PtzInstruction.Direction.SHORT_DOWN, 0, ret -> {
                        });
                    }
                }
            }
        });
    }

    /**
     * Tap on the round menu: positions 0 to 3 send a short step up, right, down or left. Any other
     * position is ignored.
     */
    private void setupPtzMenuClick() {
        binding.roundMenuView.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                if (ptz != null) {
                    if (position == 0) {
                        ptz.move(PtzInstruction.Direction.SHORT_UP, 0, ret -> {
                        });
                    } else if (position == 1) {
                        ptz.move(PtzInstruction.Direction.SHORT_RIGHT, 0, ret -> {
                        });
                    } else if (position == 2) {
                        ptz.move(PtzInstruction.Direction.SHORT_DOWN, 0, ret -> {
                        });
                    } else if (position == 3) {
                        ptz.move(PtzInstruction.Direction.SHORT_LEFT, 0, ret -> {
                        });
                    }
                }
            }
        });
    }

    /**
     * Holding a menu segment starts continuous movement in the same position-to-direction mapping
     * as a tap. Releasing sends STOP, so continuous movement lasts only as long as the press.
     */
    private void setupPtzMenuLongClick() {
        binding.roundMenuView.setOnMenuLongClickListener(new OnMenuLongClickListener() {
            @Override
            public void onMenuLongClick(int position) {
                if (ptz != null) {
                    if (position == 0) {
                        ptz.move(PtzInstruction.Direction.UP, 0, ret -> {
                        });
                    } else if (position == 1) {
                        ptz.move(PtzInstruction.Direction.RIGHT, 0, ret -> {
                        });
                    } else if (position == 2) {
                        ptz.move(PtzInstruction.Direction.DOWN, 0, ret -> {
                        });
                    } else if (position == 3) {
                        ptz.move(PtzInstruction.Direction.LEFT, 0, ret -> {
                        });
                    }
                }
            }

            @Override
            public void onCancelMenuLongClick() {
                if (ptz == null) {
                    return;
                }
                ptz.move(PtzInstruction.Direction.STOP, 0, ret -> {
                });
            }
        });
    }

    /**
     * On success, a mode other than 0 shows the charging icon, and the level drives both the
     * progress bar and the text. For example, level 80 shows "80%". A failed query hides the
     * battery block; a successful query with null data leaves it as it was.
     */
    private void initBatteryLevel() {
        new BatteryLevelInstruction(deviceFacade).current(resp -> {
            if (resp.getSuccess()) {
                BatteryLevelInstruction.Battery battery = resp.getData();
                if (battery != null) {
                    binding.imageCharge.setVisibility(battery.getMode() != 0 ? View.VISIBLE : View.GONE);
                    binding.pbVoltage.setProgress(battery.getLevel());
                    binding.tvVoltage.setText(String.format(Locale.getDefault(), "%d%%", battery.getLevel()));
                    binding.layoutElectricityLevel.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutElectricityLevel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps the level to one of four icons: 0 to 24, 25 to 49, 50 to 74, and everything else,
     * including values of 75 and above and any negative value. For example, 60 shows strength_3. A
     * failed query keeps the current icon.
     */
    private void initSignalLevel() {
        new SignalLevelInstruction(deviceFacade).current(resp -> {
            if (resp.getSuccess()) {
                int level = resp.getData().getSignalLevel();
                if (level >= 0 && level < 25) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_1);
                } else if (level >= 25 && level < 50) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_2);
                } else if (level >= 50 && level < 75) {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_3);
                } else {
                    binding.layoutSignalIntensity.setImageResource(R.drawable.ic_tan_ge_camera_signal_strength_4);
                }
            }
        });
    }

    /**
     * Replaces definitions with the resolutions the device reports and gives the same list to the
     * picker adapter. A failed query or null data keeps the previous list.
     */
    private void loadResolutions() {
        liveSource.querySupportedResolutions(resp -> {
            if (resp.getSuccess()) {
                List<LiveResolutions> resolutionsList = resp.getData();
                if (resolutionsList != null) {
                    definitions = new ArrayList<>();
                    for (LiveResolutions resolutions : resolutionsList) {
                        BriroLinCameraDefinitionBean definitionBean = new BriroLinCameraDefinitionBean();
                        definitionBean.setLabel(resolutions.getLabel());
                        definitionBean.setValue(resolutions.getValue());
                        definitionBean.setDefinitionDes(CameraUtil.cameraDefinition(BriroLinCameraActivity.this, resolutions.getLabel()));
                        definitions.add(definitionBean);
                    }
                    definitionAdapter.setList(definitions);
                }
            }
        });
    }

    /**
     * Shows an explanatory dialog only while WRITE_EXTERNAL_STORAGE or RECORD_AUDIO is missing.
     * The system request is made in both branches, and its callbacks dismiss the dialog.
     */
    private void checkPermissionsAndStart() {
        if (!XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_6));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestPermissions();
        } else {
            requestPermissions();
        }
    }

    /**
     * Only a full grant leads toward a connection. A partial grant shows a toast and leaves the
     * screen on its current overlay, and a denial distinguishes permanent from one-time refusal in
     * its message.
     */
    private void requestPermissions() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            // A camera already marked offline (isFailed 1) goes straight to the
                            // offline overlay without attempting a connection.
                            if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                                showOffline();
                                return;
                            }
                            reconnect();
                        } else {
                            Toast.makeText(BriroLinCameraActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            Toast.makeText(BriroLinCameraActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BriroLinCameraActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public BriroLinCameraContract.View createView() {
        return this;
    }

    @Override
    public BriroLinCameraContract.Presenter createPresenter() {
        // The presenter performs the shareTiv request that connectStatusObserver triggers.
        return new BriroLinCameraPresenter();
    }

    /**
     * The extra keys read here are the same ones written when this activity starts the add-device
     * and item screens.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = (AccountFamilyBean) intent.getParcelableExtra("account_family_bean");
        roomBean = (RoomBean) intent.getParcelableExtra("room_bean");
        electricBean = (ElectricBean) intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        addStatusBar();
    }

    @Override
    public void initToolBar() {

        // The title comes from electricBean, so initData must have filled it before this runs.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    /**
     * The handler is bound to the main looper so command results touch views on the UI thread.
     * EventBus registration is undone in onDestroy. initPlayer comes last because it needs the
     * binding's p2pView and creates the deviceFacade that the lifecycle methods use.
     */
    @Override
    public void initView() {
        handler = new ActivityHandler(getMainLooper(), this);
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Objects.requireNonNull throws if the app-specific external files directory cannot be
        // obtained.
        videoDir = new File(Objects.requireNonNull(this.getExternalFilesDir("acme/cameraVideotape")).getAbsolutePath());
        albumDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + AppUtils.getAppPackageName());

        definitionAdapter = new BriroLinCameraScreenDefinitionAdapter(R.layout.adapter_tan_ge_camera_screen_definition);
        LinearLayoutManager definitionManager = new LinearLayoutManager(this);
        binding.recyclerViewHalfScreenDefinition.setAdapter(definitionAdapter);
        binding.recyclerViewHalfScreenDefinition.setLayoutManager(definitionManager);

        electricListAdapter = new CameraElectricListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraElectricList.setAdapter(electricListAdapter);
        binding.recyclerViewCameraElectricList.setLayoutManager(layoutManager);

        initPlayer();

    }

    @Override
    public void loadData() {
        // Also called by the reconnect button once the camera reports online, so permissions are
        // checked again before each such connection.
        checkPermissionsAndStart();
    }

    @Override
    public void initListener() {

        // Each setup call attaches one listener. The definition picker and list listeners rely on
        // the adapters created in initView.
        setupTitleSubtitle();
        setupP2pView();
        setupFullScreen();
        setupHalfScreenDefinition();
        setupDefinitionSelect();

        setupRetry();
        setupReconnect();

        setupDefenceToggle();
        setupMute();
        setupSpeakTouch();
        setupScreenshot();
        setupPtzMenuClick();
        setupPtzMenuLongClick();
        setupVideotape();

        setupElectricNav();
        setupAlarmRecords();

        setupAddElectric();
        setupRefresh();
        setupLoadMore();
        setupItemClick();
        setupItemChildClick();
        setupItemLongClick();
    }

    @Override
    public void shareTivSuccess() {
        reconnect();
    }

    @Override
    public void shareTivFail(String msg) {
        showError(msg);
    }

    /**
     * addStatusBar is used in portrait, where the content sits below a white status bar with dark
     * icons. clearStatusBar hides the bars for landscape viewing.
     */
    public void addStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏的颜色
                .statusBarDarkFont(true)
                .init();
    }

    public void clearStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Adds or removes the window's full-screen flag alongside the status-bar changes when the
     * orientation changes.
     */
    private void setFullScreenFlag(boolean enable) {
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Static entry point that MonocularRenderStatusObserver uses to show the playing state.
     */
    public static void showPlayingStatic(BriroLinCameraActivity activity) {
        activity.showPlaying();
    }

    /**
     * Playing state: every overlay is hidden and the toolbar and record button are shown. The
     * round PTZ menu is touched only for "TivTiny". The speed, signal and frame-rate badges follow
     * per-camera switches read from AppCacheUtils.
     */
    private void showPlaying() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutOffline.setVisibility(View.GONE);
        binding.layoutOfflineTip.setVisibility(View.GONE);
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.VISIBLE);
        binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);
        if (electricBean.getElectricType().equals("TivTiny")) {
            binding.roundMenuView.setVisibility(View.VISIBLE);
        }
        binding.layoutVideotape.setVisibility(View.VISIBLE);

        boolean briroLinCameraSpeed = AppCacheUtils.getInstance().getBriroLinCameraSpeed(electricBean.getElectricId());
        boolean briroLinCameraSignalIntensity = AppCacheUtils.getInstance().getBriroLinCameraSignalIntensity(electricBean.getElectricId());
        boolean briroLinCameraFrameRate = AppCacheUtils.getInstance().getBriroLinCameraFrameRate(electricBean.getElectricId());

        binding.layoutSpeed.setVisibility(briroLinCameraSpeed ? View.VISIBLE : View.GONE);
        binding.layoutSignalIntensity.setVisibility(briroLinCameraSignalIntensity ? View.VISIBLE : View.GONE);
        binding.layoutFrameRate.setVisibility(briroLinCameraFrameRate ? View.VISIBLE : View.GONE);
    }

    /**
     * initUi, showOffline and showError each set every overlay explicitly, so calling any one
     * fully replaces the previous screen state. roundMenuView changes only for "TivTiny" cameras.
     */
    private void initUi() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutOffline.setVisibility(View.GONE);
        binding.layoutOfflineTip.setVisibility(View.GONE);
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.GONE);
        binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);

        if (electricBean.getElectricType().equals("TivTiny")) {
            binding.roundMenuView.setVisibility(View.GONE);
        }

        binding.layoutVideotape.setVisibility(View.GONE);
    }

    private void showOffline() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutOffline.setVisibility(View.VISIBLE);
        binding.layoutOfflineTip.setVisibility(View.VISIBLE);
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.GONE);
        binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);
        if (electricBean.getElectricType().equals("TivTiny")) {
            binding.roundMenuView.setVisibility(View.GONE);
        }
        binding.layoutVideotape.setVisibility(View.GONE);
    }

    /**
     * Same overlay set as initUi, but with the error layout and the given message shown. Tapping
     * that layout then triggers reconnect.
     */
    private void showError(String msg) {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvCameraErrorTip.setText(msg);
        binding.layoutOffline.setVisibility(View.GONE);
        binding.layoutOfflineTip.setVisibility(View.GONE);
        binding.layoutPleaseSpeak.setVisibility(View.GONE);
        binding.layoutVideotapeTip.setVisibility(View.GONE);
        binding.layoutHalfScreenTool.setVisibility(View.GONE);
        binding.recyclerViewHalfScreenDefinition.setVisibility(View.GONE);
        if (electricBean.getElectricType().equals("TivTiny")) {
            binding.roundMenuView.setVisibility(View.GONE);
        }
        binding.layoutVideotape.setVisibility(View.GONE);
    }

    /**
     * Each step is guarded by its current state, so calling this twice, as onRestart followed by
     * onResume can do, has no further effect.
     */
    private void startCamera() {
        if (null != liveSource && !liveSource.getProduceEnabled()) {
            liveSource.enableProduce(true);
        }
        if (null != mediaRender && !mediaRender.getPlaying()) {
            mediaRender.play(true);
        }
    }

    /**
     * The recording is finished before playback stops, because stopVideotape only acts while the
     * render reports playing. With the order reversed, recording would stay true and nothing would
     * be saved.
     */
    private void pauseCamera() {
        if (recording) {
            stopVideotape();
        }
        if (null != liveSource && liveSource.getProduceEnabled()) {
            liveSource.enableProduce(false);
        }
        if (null != mediaRender && mediaRender.getPlaying()) {
            mediaRender.play(false);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the app's chosen language so resources resolve in that locale.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    /**
     * Reapplies the chosen locale, then matches window flags and status bar to the new
     * orientation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreenFlag(true);
            clearStatusBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullScreenFlag(false);
            addStatusBar();
        }
    }

    /**
     * Back first leaves full screen and returns to portrait; only a second press closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (fullScreen) {
            fullScreen = false;
            applyFullScreen();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Clearing resumed keeps a connection that completes while paused from starting playback.
        super.onPause();
        resumed = false;
        pauseCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // While connected, shows loading until the first frame arrives again.
        if (deviceFacade.connected()) {
            initUi();
        }
        // Runs whether or not the facade is connected. The guards inside startCamera make the
        // later call from onResume redundant.
        startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When already connected, playback restarts here; otherwise connectStatusObserver starts it.
        resumed = true;
        if (deviceFacade.connected()) {
            startCamera();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing disposables cancels list and unbind requests still in flight. The observer is
        // removed before disconnecting so the disconnect does not run connectStatusObserver, which
        // updates views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
        }
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    @Override
    public View setLayoutView() {
        // Inflates the view binding and returns its root as the activity's content view.
        binding = ActivityBriroLinCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only the listed switch, socket and curtain types get their online state re-read from the
     * gateway cache. Other rows keep the isFailed value the server returned.
     */
    private void refreshPowerStates() {
        List<ElectricBean> electricBeans = electricListAdapter.getData();
        for (int i = 0; i < electricBeans.size(); i += 1) {
            ElectricBean electricBean = electricBeans.get(i);
            String electricType = electricBean.getElectricType();
            if (electricType.equals("multilamp") ||
                    electricType.equals("multilamp2") ||
                    electricType.equals("multilamp3") ||
                    electricType.equals("multilamp4") ||
                    electricType.equals("switchSocket") ||
                    electricType.equals("curtain") || electricType.equals("curtain2g") ||
                    electricType.equals("lSCurtain") || electricType.equals("rollershutter")) {
                refreshGatewayState(i);
            }
        }
    }

    /**
     * A row counts as online only if its gateway connection is up and the app-wide state map has
     * an entry for its devid with a matching electric id. The cached isFailed string is parsed
     * into the row. For example, a cached "0" marks the row online, while a missing entry or a
     * disconnected gateway sets 1. The "electricState" payload lets the adapter do a partial
     * rebind.
     */
    private void refreshGatewayState(int position) {
        List<ElectricBean> electricBeans = electricListAdapter.getData();
        ElectricBean electricBean = electricBeans.get(position);

        NetWork netWork = MyApplication.getInstance().getGateway(electricBean.getDevid());
        if (netWork != null && netWork.isConnected()) {
            boolean flag = false;
            Iterator<Map.Entry<String, List<GatewayElectricStateBean>>> iterator = MyApplication.getInstance().getElectricStateHashMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<GatewayElectricStateBean>> next = iterator.next();
                String devId = next.getKey();
                List<GatewayElectricStateBean> gatewayElectricStateBeans = next.getValue();
                if (devId.equals(electricBean.getDevid())) {
                    for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeans) {
                        if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                            electricBeans.get(position).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                            electricListAdapter.notifyItemChanged(position, "electricState");
                            flag = true;
                            break;
                        }
                    }
                    break;
                }
            }
            if (!flag) {
                electricBeans.get(position).setIsFailed(Integer.parseInt("1"));
                electricListAdapter.notifyItemChanged(position, "electricState");
            }
        } else {
            electricBeans.get(position).setIsFailed(Integer.parseInt("1"));
            electricListAdapter.notifyItemChanged(position, "electricState");
        }
    }

    /**
     * Uses only the first element of "data" and removes the first row whose devid and electric id
     * both match. The adapter's list is edited in place, so a full notifyDataSetChanged follows.
     */
    private void removeElectricFromJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                if (jsonObject1 != null) {
                    String electricId = jsonObject1.optString("ElectricID");
                    String devId = jsonObject1.optString("devId");

                    List<ElectricBean> electricBeans = electricListAdapter.getData();
                    if (electricBeans.size() != 0) {
                        for (int i = 0; i < electricBeans.size(); i += 1) {
                            ElectricBean electricBean = electricBeans.get(i);
                            if (electricBean.getDevid().equals(devId)) {
                                if (electricBean.getElectricId().equals(electricId)) {
                                    electricBeans.remove(i);
                                    electricListAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames the matching row. For multi-channel types, which are taken from the payload's
     * ElectricType and not from the row, each MultiElectrics entry is matched to a sub-channel by
     * ZigBeePort, and that sub-channel gets the entry's name and HideFlag. Only the first matching
     * row is changed.
     */
    private void updateElectricFromJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                if (jsonObject1 != null) {
                    String devId = jsonObject1.optString("devId");
                    String electricId = jsonObject1.optString("ElectricID");
                    String electricName = jsonObject1.optString("ElectricName");
                    String electricType = jsonObject1.optString("ElectricType");

                    List<ElectricBean> electricBeans = electricListAdapter.getData();
                    if (electricBeans.size() != 0) {
                        for (int i = 0; i < electricBeans.size(); i += 1) {
                            ElectricBean electricBean = electricBeans.get(i);
                            if (electricBean.getDevid().equals(devId)) {
                                if (electricBean.getElectricId().equals(electricId)) {
                                    electricBeans.get(i).setElectricName(electricName);
                                    if (electricType.equals("multilamp") ||
                                            electricType.equals("multilamp2") ||
                                            electricType.equals("multilamp3") ||
                                            electricType.equals("multilamp4") ||
                                            electricType.equals("SmartBreaker") ||
                                            electricType.equals("TeaService") ||
                                            electricType.equals("TeaCabinet")) {
                                        JSONArray jsonArray1 = jsonObject1.optJSONArray("MultiElectrics");
                                        if (jsonArray1 != null && electricBean.getElectricStatusBeanList() != null) {
                                            if (electricBean.getElectricStatusBeanList().size() != 0) {
                                                for (int j = 0; j < jsonArray1.length(); j += 1) {
                                                    JSONObject object = jsonArray1.optJSONObject(j);
                                                    List<ElectricStatusBean> electricStatusBeans = electricBean.getElectricStatusBeanList();
                                                    for (ElectricStatusBean electricStatusBean : electricStatusBeans) {
                                                        if (electricStatusBean.getZigBeePort() == Integer.parseInt(object.optString("ZigBeePort"))) {
                                                            electricStatusBean.setSubElectricName(object.optString("ElectricName"));
                                                            electricStatusBean.setHideFlag(Integer.parseInt(object.optString("HideFlag")));
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    electricListAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isFailed on the first row whose devid and electric id match the payload's devId and
     * eid. A payload matching no row changes nothing.
     */
    private void updateElectricState(String data, int isFailed) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String electricId = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");

            List<ElectricBean> electricBeans = electricListAdapter.getData();
            if (electricBeans.size() != 0) {
                for (int i = 0; i < electricBeans.size(); i += 1) {
                    ElectricBean electricBean = electricBeans.get(i);
                    if (electricBean.getDevid().equals(devId)) {
                        if (electricBean.getElectricId().equals(electricId)) {
                            electricBeans.get(i).setIsFailed(isFailed);
                            electricListAdapter.notifyItemChanged(i, "electricState");
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cameraElectricListRefresh(CameraElectricListRefreshEvent event) {
        hasMore = false;
        page = 1;
        loadElectricList(page, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteBriroLinCameraEvent event) {
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostPushBean(HostPushBean hostPushBean) {
        // Status "5" marks the row named in the payload online (isFailed 0) and "30" marks it
        // offline (1). Status "26" edits the list according to "operate": "del" removes the row
        // and "mod" updates it. Other statuses and operations are ignored.
        switch (hostPushBean.getStatus()) {
            case "5":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("0"));
                break;
            case "30":
                updateElectricState(hostPushBean.getData(), Integer.parseInt("1"));
                break;
            case "26":
                try {
                    JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                    String operate = jsonObject.optString("operate");
                    switch (operate) {
                        case "del":
                            removeElectricFromJson(hostPushBean.getData());
                            break;
                        case "mod":
                            updateElectricFromJson(hostPushBean.getData());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
        List<ElectricBean> electricBeans = electricListAdapter.getData();

        if (hostStatusBean.isLogin()) {
            if (electricBeans.size() != 0) {
                for (int i = 0; i < electricBeans.size(); i += 1) {
                    ElectricBean electricBean = electricBeans.get(i);

                    if (electricBean.getElectricType().equals("zigBeeGateway")) {
                        if (electricBean.getDevid().equals(hostStatusBean.getDevId())) {
                            electricBeans.get(i).setIsFailed(Integer.parseInt("0"));
                            electricListAdapter.notifyItemChanged(i, "electricState");
                        }
                    } else if (!electricBean.getElectricType().equals("zigBeeGateway") &&
                            !electricBean.getElectricType().equals("MusicBoxMini") &&
                            !electricBean.getElectricType().equals("ZB-IPDH08") &&
                            !electricBean.getElectricType().equals("wifiController") &&
                            !electricBean.getElectricType().equals("wifiTV") &&
                            !electricBean.getElectricType().equals("wifiFan") &&
                            !electricBean.getElectricType().equals("wifiAir") &&
                            !electricBean.getElectricType().equals("wifiDIYTV") &&
                            !electricBean.getElectricType().equals("wifiDIYFan") &&
                            !electricBean.getElectricType().equals("wifiDIYAir") &&
                            !electricBean.getElectricType().equals("wifiDIY") &&
                            !electricBean.getElectricType().equals("Pad") &&
                            !electricBean.getElectricType().equals("JTB300505") &&
                            !electricBean.getElectricType().equals("JTB300506") &&
                            !electricBean.getElectricType().equals("AirCompanion") &&
                            !electricBean.getElectricType().equals("wifiAirComp") &&
                            !electricBean.getElectricType().equals("wifiAirCompDIY")) {
                        boolean flag = false;
                        Iterator<Map.Entry<String, List<GatewayElectricStateBean>>> iterator = MyApplication.getInstance().getElectricStateHashMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, List<GatewayElectricStateBean>> next = iterator.next();
                            String devId = next.getKey();
                            List<GatewayElectricStateBean> gatewayElectricStateBeans = next.getValue();
                            if (devId.equals(electricBean.getDevid())) {
                                for (GatewayElectricStateBean gatewayElectricStateBean : gatewayElectricStateBeans) {
                                    if (gatewayElectricStateBean.getElectricId().equals(electricBean.getElectricId())) {
                                        electricBeans.get(i).setIsFailed(Integer.parseInt(gatewayElectricStateBean.getIsFailed()));
                                        electricListAdapter.notifyItemChanged(i, "electricState");
                                        flag = true;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        if (!flag) {
                            electricBeans.get(i).setIsFailed(Integer.parseInt("1"));
                            electricListAdapter.notifyItemChanged(i, "electricState");
                        }
                    }
                }
            }
        } else {
            if (electricBeans.size() != 0) {
                for (int i = 0; i < electricBeans.size(); i += 1) {
                    if (electricBeans.get(i).getDevid().equals(hostStatusBean.getDevId())) {
                        electricBeans.get(i).setIsFailed(Integer.parseInt("1"));
                        electricListAdapter.notifyItemChanged(i, "electricState");
                    }
                }
            }
        }
    }

    /**
     * Holds the activity only weakly, so a command result that arrives after the activity is gone
     * is dropped instead of keeping the activity alive.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<BriroLinCameraActivity> activityRef;

        public ActivityHandler(Looper looper, BriroLinCameraActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BriroLinCameraActivity activity = activityRef.get();
            if (activity != null) {
                // msg.obj is expected to be a JSONObject with "status" and "msg". arg1 is the
                // appElectricId of the row the command was sent for; the row is looked up in the
                // list as it is when the result arrives.
                JSONObject jsonObject = (JSONObject) msg.obj;
                String status = jsonObject.optString("status");
                String description = jsonObject.optString("msg");

                if (msg.what == MSG_CMD_RESULT) {
                    // Status "1" is a success. If the target row is still marked offline, a
                    // synthetic HostPushBean with status "5" is posted; hostPushBean routes it to
                    // updateElectricState with 0, which marks the row online. A non-"1" status
                    // shows the returned message as a toast.
                    if (status.equals("1")) {
                        ElectricBean target = null;
                        for (ElectricBean item : activity.electricListAdapter.getData()) {
                            if (item.getAppElectricId() == msg.arg1) {
                                target = item;
                                break;
                            }
                        }
                        if (target != null && target.getIsFailed() == Integer.parseInt("1")) {
                            try {
                                HostPushBean hostPushBean = new HostPushBean();
                                hostPushBean.setStatus("5");

                                JSONObject object = new JSONObject();
                                object.put("status", 5);
                                object.put("eid", target.getElectricId());
                                object.put("devId", target.getDevid());

                                hostPushBean.setData(object.toString());
                                EventBus.getDefault().post(hostPushBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Multilamp variants get a full open and switchSocket gets setOn. Any other type sends nothing
     * and leaves the obtained message unused.
     */
    private void openItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        // The message is obtained from handler, so whatever delivers it lands in
        // ActivityHandler.handleMessage with what MSG_CMD_RESULT and arg1 set to this row's
        // appElectricId.
        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        switch (electricBean.getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Mirror of openItem: multilamp variants get a full close and switchSocket gets setOff.
     */
    private void closeItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        switch (electricBean.getElectricType()) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "switchSocket":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
        }
    }

    /**
     * Sent whatever the row's type is. The result returns to ActivityHandler through the prepared
     * message, as for every row command.
     */
    private void riseItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        SendCmdToCloudUtil.getInstance().rise(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Same as riseItem, but with the drop command.
     */
    private void dropItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        SendCmdToCloudUtil.getInstance().drop(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * lSCurtain and curtain2g open with setOn, while curtain is driven to position 0. Other types
     * send nothing.
     */
    private void expandItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        switch (electricBean.getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                break;
        }
    }

    /**
     * lSCurtain and curtain2g close with setOff, while curtain is driven to position 99. Other
     * types send nothing.
     */
    private void shutItem(int position) {
        ElectricBean electricBean = electricListAdapter.getData().get(position);

        Message message = handler.obtainMessage();
        message.arg1 = electricBean.getAppElectricId();
        message.what = MSG_CMD_RESULT;

        switch (electricBean.getElectricType()) {
            case "lSCurtain":
            case "curtain2g":
                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                break;
            case "curtain":
                SendCmdToCloudUtil.getInstance().setPosition(electricBean.getDevid(), message, electricBean.getElectricId(), 99);
                break;
        }
    }

    /**
     * Unbinds the row's appElectricId from this camera's electric id and type. On success the bean
     * is removed by object identity, so rows shifting while the request runs do not remove the
     * wrong entry. Failures only show the server message.
     */
    private void removeElectric(int position) {
        ElectricBean bean = electricListAdapter.getData().get(position);
        BriroLinModel briroLinModel = new BriroLinModel();
        briroLinModel.removeBriroLinBindElectric(accountFamilyBean.getAppFamilyId(), bean.getAppElectricId(), electricBean.getElectricId(), electricBean.getElectricType(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(BriroLinCameraActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String info) {
                electricListAdapter.remove(bean);
                Toast.makeText(BriroLinCameraActivity.this, getString(R.string.removal_successful), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(BriroLinCameraActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }
}

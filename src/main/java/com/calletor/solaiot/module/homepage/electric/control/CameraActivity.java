/*
 * Shows a live video view of one networked camera, with quality switching, pan and tilt,
 * screenshots, a mute toggle and arming or disarming of the camera's alarm. Control moves in a
 * chain: onStart asks for permissions, then startCameraService either starts CameraService
 * directly or first obtains and logs in an account. A successful CameraServiceEvent leads to
 * showPlayingState, which subscribes to device status; the FriendStatusEvent reply opens the
 * stream, and ConnectReadyEvent or RejectEvent settles the screen. EventBus handlers and click
 * handlers share playHandle, streamMode, defenceState and the panel flags, and most playback
 * handlers do nothing while isForeground is false.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraBinding;
import com.calletor.solaiot.module.homepage.electric.set.camera.CameraSetActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.service.CameraService;
import com.classic.common.MultipleStatusView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AndroidSchedulers;
import unnamed.CameraApi;
import unnamed.CameraSdk;
import unnamed.CameraServiceEvent;
import unnamed.CipherHelper;
import unnamed.CompositeDisposable;
import unnamed.ConnectCallback;
import unnamed.ConnectReadyEvent;
import unnamed.Consumer;
import unnamed.CredentialHelper;
import unnamed.DeleteCameraEvent;
import unnamed.DeviceCallback;
import unnamed.Disposable;
import unnamed.EventBus;
import unnamed.FriendStatusEvent;
import unnamed.LoginApi;
import unnamed.OnMenuClickListener;
import unnamed.OverlayHelper;
import unnamed.PlayNumberEvent;
import unnamed.PlayScaleEvent;
import unnamed.RejectEvent;
import unnamed.RemoteDefenceEvent;
import unnamed.RemoteDefenceQueryEvent;
import unnamed.RemoteDefenceResultEvent;
import unnamed.RemoteDefenceSetEvent;
import unnamed.RxViewHelper;
import unnamed.Schedulers;
import unnamed.Subscribe;
import unnamed.bs0;

public class CameraActivity extends BaseMonitorActivity {
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    private ActivityCameraBinding binding;
    private MultipleStatusView statusView;
    private String deviceId;
    private String devicePassword;
    /**
     * Holds 0, 1 or 2. The click handlers map 0 to SDK quality code 6, 1 to code 7 and 2 to code
     * 5, and the same value picks which option the colour methods highlight.
     */
    private int streamMode;
    /**
     * Set only by the orientation listener, so it records the last orientation the sensor
     * requested, not orientations chosen with the full-screen buttons.
     */
    private boolean isLandscape = false;
    private OrientationEventListener orientationListener;
    private CompositeDisposable disposables;
    /**
     * Receives 1 or 0 from RemoteDefenceEvent and flips after each successful set. Before any
     * event arrives it keeps the int default of 0, so the first toggle requests 1.
     */
    private int defenceState;
    /**
     * Acts as a gate for both defence buttons. It turns true only when ackGetRemoteDefence
     * receives result 9997 for this device.
     */
    private boolean remoteDefenceOn = false;
    /**
     * Flipped by either speaker view. Both views run identical code, so the icons and the volume
     * stay in step whichever one is tapped.
     */
    private boolean muted = false;
    private AudioManager audioManager;
    /**
     * Music-stream volume read in initView before the stream is set to 0. onDestroy writes it
     * back.
     */
    private int savedVolume;
    private int maxVolume;
    /**
     * panelB and panelW mirror the visibility of the portrait and landscape control panels, so N2
     * can toggle each one without reading view state.
     */
    private boolean panelB = false; // 竖屏时控制面板是否显示
    private boolean panelW = false; // 横屏时控制面板是否显示
    private boolean serviceReady = false;
    /**
     * True between onStart and onStop. It lets late SDK events and the delayed stream start be
     * ignored once the screen is hidden.
     */
    private boolean isForeground = false; // 不在前台时不处理播放事件
    private View overlayView;
    /**
     * 1 while the portrait layout is applied and 2 for the landscape layout. N2 uses it to pick
     * which control panel to toggle.
     */
    private int layoutMode;
    /**
     * Handle returned by openStream in startLiveStream. Until a stream opens it is 0, and quality,
     * pan and tilt, screenshot and stopPlay calls all pass whatever value it holds.
     */
    private int playHandle;

    @Override
    public int t2() {
        return 0;
    }


    @Override
    public void u2() {

    }


    @Override
    public void v2() {

    }

    @Override
    public void B2() {
        // Detaches the view only if z2 created one. If z2 never ran, the field is null and the
        // call is skipped.
        if (overlayView != null) {
            OverlayHelper.detach(this, overlayView);
        }
    }

    @Override
    public void M2() {

    }

    @Override
    public void S2() {

    }

    @Override
    public void F2(long l) {

    }

    @Override
    public void L2(int i) {
        // Forwards the direction code to the native control for the current stream.
        // bindMenuListener maps the four menu positions to codes 2, 0, 3 and 1.
        MediaPlayer.getInstance().native_p2p_control(playHandle, i);
    }

    @Override
    public void E2(boolean success, int percent, boolean copy) {
        // Only the success flag is read. The percent and copy arguments do not change the message.
        if (success) {
            Toast.makeText(CameraActivity.this, "截屏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(CameraActivity.this, "截屏失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void N2() {
        // Both quality pickers are closed first on every call, so a tap never leaves a picker open
        // on top of a panel that is being hidden. When layoutMode is neither 1 nor 2, only this
        // closing happens.
        binding.qualityPanel.setVisibility(View.GONE);
        binding.landscapeQualityPanel.setVisibility(View.GONE);
        if (layoutMode == 1) {
            if (panelB) {
                panelB = false;
                binding.controlPanel.setVisibility(View.GONE);
            } else {
                panelB = true;
                binding.controlPanel.setVisibility(View.VISIBLE);
            }
        } else if (layoutMode == 2) {
            if (panelW) {
                panelW = false;
                binding.landscapeControlPanel.setVisibility(View.GONE);
            } else {
                panelW = true;
                binding.landscapeControlPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void z2() {
        // The overlay is built from a colour resource ID and kept in overlayView so that B2 can
        // detach the same instance later.
        overlayView = OverlayHelper.create(this, 2131034450);
        OverlayHelper.attach(this, overlayView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. statusView wraps the content layout of the binding, so the binding
        // must exist first, and readIntentExtras must run before setupToolbar because the title
        // comes from the electric bean.
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusView = MultipleStatusView.a(binding.contentLayout);
        setupStatusBar();
        // Requires an "electric_bean" extra. Without it, electric is null and the getElectricId
        // call in readIntentExtras throws.
        readIntentExtras();
        setupToolbar();
        initView();
        setupViews();
        setupOptionalHooks();
    }

    public void setupStatusBar() {
        z2();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        deviceId = electric.getElectricId();
        // The stored device password is decoded once here. The decoded value is what startPlay,
        // openStream and setDefenceMode receive.
        devicePassword = CameraSdk.getInstance().decodePassword(electric.getDevicePwd());
    }

    public void setupToolbar() {
        // Finishes without calling stopPlay itself. onStop, which runs as the activity leaves,
        // does call it.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::finishOnBack);
        binding.toolbarLayout.titleText.setText(electric.getElectricName());

    }

    private void initView() {
        EventBus.getDefault().o(this);
        disposables = new CompositeDisposable();
        e = findViewById(2131297176);
        e.setShakeHeadPermission(true);
        K2(7, 1);
        // Must run before applyInitialPortraitLayout. The video height there is computed from
        // screenWidth, which would still be 0 without this call and would give a zero-height
        // container.
        measureScreenWidth();
        applyInitialPortraitLayout();

        // 获取系统音量和最大音量
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The current volume is saved before the stream is set to 0, so onDestroy can put back
        // what the user had. The speaker handlers later switch between 0 and maxVolume.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    private void setupViews() {
        // Each call wires one view. Most controls exist twice, once for the portrait panel and
        // once for the landscape panel, and each pair runs the same logic so either copy keeps the
        // shared fields consistent.
        setupRetryButton();
        bindSettingsButton();//跳转摄像头设置页按钮
        setupOrientationListener();
        bindBackButton();//回退按钮
        bindLandscapeOrientationButton();//切换横屏按钮
        bindPortraitButton();//切换竖屏按钮
        bindAlarmButton();//开关安防按钮
        bindDefenceButton();//开关安防按钮
        bindVolumeToggle();//扬声器按钮
        bindSpeakerToggle();//扬声器按钮
        bindPtzUpButton();
        bindPtzDownButton();
        bindScreenshotButton();//截屏按钮
        bindCaptureButton();//截屏按钮
        bindUnsupportedButton();//暂不支持按钮
        bindMenuListener();//摄像头操作按钮
        bindToolbarToggle();//清晰度选择按钮
        bindFluentModeButton();
        bindHdModeButton();
        bindSmoothModeButton();
        bindLandscapeMenuButton();//清晰度选择按钮
        bindLandscapeFluentButton();
        bindLandscapeHdButton();
        bindLandscapeSmoothButton();
        bindErrorLayout();
        bindPlayButton();
    }

    private void setupOptionalHooks() {
    }

    private void startLiveStream() {
        // The label is set to match streamMode 2 before the stream opens, so the picker highlights
        // the option whose click handler also uses mode 2. The returned handle replaces playHandle
        // for every later control call.
        streamMode = 2;
        binding.qualityText.setVisibility(View.VISIBLE);
        binding.qualityText.setText(getText(2131755831));
        binding.landscapeQualityText.setVisibility(View.VISIBLE);
        binding.landscapeQualityText.setText(getText(2131755831));
        CameraSdk instance = CameraSdk.getInstance();
        String userId = MyApplication.getInstance().getUserId();
        String encodedCredential = devicePassword;
        String deviceId1 = deviceId;
        String deviceId2 = deviceId;
        playHandle = instance.openStream(userId, encodedCredential, true,
                1, deviceId1, "", "", 2, deviceId2, 0);
    }

    private void startStream() {
        // startStreamAndPreview calls this before startLiveStream, and both use the same deviceId
        // and decoded password.
        CameraSdk.getInstance().startPlay(deviceId, devicePassword, 0);
    }

    private void bindPlayButton() {
        // throttleFirst passes only the first click in each 500 ms window. For example, taps at 0
        // ms and 300 ms give one call, while a tap at 600 ms gives a second one.
        RxViewHelper.clicks(binding.playButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The play button and the error layout both restart through
                        // showPlayingState, which asks for device status again rather than
                        // reopening the stream directly.
                        showPlayingState();
                    }
                });
    }

    private void bindErrorLayout() {
        RxViewHelper.clicks(binding.errorLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showPlayingState();
                    }
                });
    }

    private void bindSettingsButton() {
        // The one-second throttle keeps a quick double tap from opening the settings screen twice.
        RxViewHelper.clicks(binding.toolbarLayout.settingsButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CameraSetActivity.start(CameraActivity.this, accountFamily, room, electric);
                    }
                });
    }

    private void showPlayingState() {
        // Puts the screen into its loading state and sets both defence indicators to their
        // progress state. The status request below answers through ackFriendStatus, which either
        // marks the camera offline or starts the stream.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.offlineLayout.setVisibility(View.GONE);
        binding.directionMenu.setVisibility(View.GONE);
        binding.offlineMask.setVisibility(View.GONE);
        binding.defenceSwitchIcon.setVisibility(View.GONE);
        binding.defenceSwitchProgress.setVisibility(View.VISIBLE);
        binding.defenceStatusText.setText(getText(2131755056));
        binding.defenceIcon.setVisibility(View.GONE);
        binding.defenceProgress.setVisibility(View.VISIBLE);
        String[] stringArray = {deviceId};
        CameraSdk.getInstance().subscribeDeviceStatus(stringArray, 2);
    }

    private void bindFluentModeButton() {
        binding.fluentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 sends SDK quality code 7. Both labels are updated so the portrait and
                // landscape pickers show the same choice, and only the portrait picker is closed.
                streamMode = 1;
                binding.qualityText.setText(getText(2131755829));
                binding.landscapeQualityText.setText(getText(2131755829));
                CameraSdk.getInstance().setStreamQuality(7, playHandle);
                binding.qualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindSmoothModeButton() {
        binding.smoothOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 0 sends quality code 6. It is the portrait counterpart of
                // bindLandscapeSmoothButton.
                streamMode = 0;
                binding.qualityText.setText(getText(2131755830));
                binding.landscapeQualityText.setText(getText(2131755830));
                CameraSdk.getInstance().setStreamQuality(6, playHandle);
                binding.qualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindHdModeButton() {
        binding.hdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 sends quality code 5, the same mode that startLiveStream sets when a
                // stream opens.
                streamMode = 2;
                binding.qualityText.setText(getText(2131755831));
                binding.landscapeQualityText.setText(getText(2131755831));
                CameraSdk.getInstance().setStreamQuality(5, playHandle);
                binding.qualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindLandscapeFluentButton() {
        binding.landscapeFluentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the landscape copy of the fluent option. It changes the same shared
                // state but closes the landscape picker instead.
                streamMode = 1;
                binding.qualityText.setText(getText(2131755829));
                binding.landscapeQualityText.setText(getText(2131755829));
                CameraSdk.getInstance().setStreamQuality(7, playHandle);
                binding.landscapeQualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindLandscapeSmoothButton() {
        binding.landscapeSmoothOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                streamMode = 0;
                binding.qualityText.setText(getText(2131755830));
                binding.landscapeQualityText.setText(getText(2131755830));
                CameraSdk.getInstance().setStreamQuality(6, playHandle);
                binding.landscapeQualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindLandscapeHdButton() {
        binding.landscapeHdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                streamMode = 2;
                binding.qualityText.setText(getText(2131755831));
                binding.landscapeQualityText.setText(getText(2131755831));
                CameraSdk.getInstance().setStreamQuality(5, playHandle);
                binding.landscapeQualityPanel.setVisibility(View.GONE);
            }
        });
    }

    private void bindDefenceButton() {
        // Clicks do nothing until remoteDefenceOn is true. When they do act, the icon is replaced
        // by a progress indicator that stays until a RemoteDefenceResultEvent or
        // RemoteDefenceSetEvent for this device resets it.
        RxViewHelper.clicks(binding.defenceButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (remoteDefenceOn) {
                            binding.defenceIcon.setVisibility(View.GONE);
                            binding.defenceProgress.setVisibility(View.VISIBLE);
                            toggleRemoteDefence();
                        }
                    }
                });
    }

    private void bindBackButton() {
        RxViewHelper.clicks(binding.backButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Stops playback before finishing, so the stream is released even before
                        // onStop runs.
                        CameraSdk.getInstance().stopPlay(playHandle);
                        finish();
                    }
                });
    }

    private void bindPortraitButton() {
        RxViewHelper.clicks(binding.exitFullScreenButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only requests the orientation. When the change arrives,
                        // onConfigurationChanged applies the matching layout.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
    }

    private void bindLandscapeOrientationButton() {
        RxViewHelper.clicks(binding.fullScreenButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });
    }

    private void bindUnsupportedButton() {
        RxViewHelper.clicks(binding.unsupportedButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Shows a fixed "not supported" toast and performs no other action.
                        Toast.makeText(CameraActivity.this, "暂不支持", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void updateLandscapeModeColors() {
        // Highlights the option matching streamMode with one colour and dims the other two. A
        // streamMode outside 0 to 2 leaves all colours unchanged.
        if (streamMode == 1) {
            binding.landscapeFluentOption.setTextColor(ContextCompat.getColor(this, 2131034181));
            binding.landscapeHdOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.landscapeSmoothOption.setTextColor(ContextCompat.getColor(this, 2131034450));
        } else if (streamMode == 2) {
            binding.landscapeFluentOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.landscapeHdOption.setTextColor(ContextCompat.getColor(this, 2131034181));
            binding.landscapeSmoothOption.setTextColor(ContextCompat.getColor(this, 2131034450));
        } else if (streamMode == 0) {
            binding.landscapeFluentOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.landscapeHdOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.landscapeSmoothOption.setTextColor(ContextCompat.getColor(this, 2131034181));
        }
    }

    public void updatePortraitModeColors() {
        if (streamMode == 1) {
            binding.fluentOption.setTextColor(ContextCompat.getColor(this, 2131034181));
            binding.hdOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.smoothOption.setTextColor(ContextCompat.getColor(this, 2131034450));
        } else if (streamMode == 2) {
            binding.fluentOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.hdOption.setTextColor(ContextCompat.getColor(this, 2131034181));
            binding.smoothOption.setTextColor(ContextCompat.getColor(this, 2131034450));
        } else if (streamMode == 0) {
            binding.fluentOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.hdOption.setTextColor(ContextCompat.getColor(this, 2131034450));
            binding.smoothOption.setTextColor(ContextCompat.getColor(this, 2131034181));
        }
    }

    private void bindSpeakerToggle() {
        RxViewHelper.clicks(binding.speakerButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // When muted is true, the click sets it to false, swaps both icons and
                        // writes volume 0. When muted is false, it sets it to true and writes
                        // maxVolume. The flag, both icons and the stream volume therefore always
                        // change together.
                        if (muted) {
                            muted = false;
                            binding.speakerIcon.setImageResource(2131165689);
                            binding.speakerButton.setImageResource(2131165439);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        } else {
                            muted = true;
                            binding.speakerIcon.setImageResource(2131165690);
                            binding.speakerButton.setImageResource(2131165440);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        }
                    }
                });
    }

    private void bindVolumeToggle() {
        RxViewHelper.clicks(binding.speakerLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This is the same toggle as bindSpeakerToggle, bound to the surrounding
                        // layout. Both handlers read and write the same muted field.
                        if (muted) {
                            muted = false;
                            binding.speakerIcon.setImageResource(2131165689);
                            binding.speakerButton.setImageResource(2131165439);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        } else {
                            muted = true;
                            binding.speakerIcon.setImageResource(2131165690);
                            binding.speakerButton.setImageResource(2131165440);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        }
                    }
                });
    }

    private void bindToolbarToggle() {
        binding.qualityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the highlight before showing the picker, because streamMode may have
                // been changed from the landscape picker while this one was hidden.
                if (binding.qualityPanel.getVisibility() == View.GONE) {
                    updatePortraitModeColors();
                    binding.qualityPanel.setVisibility(View.VISIBLE);
                } else if (binding.qualityPanel.getVisibility() == View.VISIBLE) {
                    binding.qualityPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindLandscapeMenuButton() {
        binding.landscapeQualityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the landscape counterpart of bindToolbarToggle, with the same
                // refresh-before-show rule.
                if (binding.landscapeQualityPanel.getVisibility() == View.GONE) {
                    updateLandscapeModeColors();
                    binding.landscapeQualityPanel.setVisibility(View.VISIBLE);
                } else if (binding.landscapeQualityPanel.getVisibility() == View.VISIBLE) {
                    binding.landscapeQualityPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindScreenshotButton() {
        RxViewHelper.clicks(binding.screenshotButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both screenshot buttons go through takeScreenshot, and the outcome is
                        // reported back through E2.
                        takeScreenshot();
                    }
                });
    }

    private void bindCaptureButton() {
        RxViewHelper.clicks(binding.captureButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        takeScreenshot();
                    }
                });
    }

    private void bindAlarmButton() {
        RxViewHelper.clicks(binding.defenceSwitchLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This is the same defence gate as bindDefenceButton, but it puts the
                        // switch icon into its progress state instead.
                        if (remoteDefenceOn) {
                            binding.defenceSwitchIcon.setVisibility(View.GONE);
                            binding.defenceSwitchProgress.setVisibility(View.VISIBLE);
                            toggleRemoteDefence();
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindPtzUpButton() {
        binding.ptzUpButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press calls R2 with false and shows the tip, and releasing calls it with true
                // and hides the tip. Returning true for ACTION_DOWN keeps the stream of touch
                // events coming so that ACTION_UP is delivered. Other actions, such as
                // ACTION_MOVE, return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        R2(playHandle, false);
                        binding.ptzTipLayout.setVisibility(View.VISIBLE);
                        return true;
                    case MotionEvent.ACTION_UP:
                        R2(playHandle, true);
                        binding.ptzTipLayout.setVisibility(View.GONE);
                        return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindPtzDownButton() {
        binding.ptzDownButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes exactly the same R2 calls as bindPtzUpButton for the same handle, and
                // shows and hides the same tip.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        R2(playHandle, false);
                        binding.ptzTipLayout.setVisibility(View.VISIBLE);
                        return true;
                    case MotionEvent.ACTION_UP:
                        R2(playHandle, true);
                        binding.ptzTipLayout.setVisibility(View.GONE);
                        return true;
                }
                return false;
            }
        });
    }

    private void applyInitialPortraitLayout() {
        // Sets layoutMode before anything else so that N2 toggles the portrait panel from the
        // first tap.
        layoutMode = 1;
        P2(true);
        e.C(playHandle);
        // Gives a 16:9 box. For example, a width of 1080 gives 1080 * 9 / 16 = 9720 / 16 = 607
        // pixels after integer division.
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.height = height;
        binding.videoContainer.setLayoutParams(params);
        binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
    }

    private void setupOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings from 0 to 30 or from 330 up count as portrait, and 230 to 310 count as
                // landscape. For example, 20 requests portrait only if isLandscape is true. A
                // reading of 100 or 315, or -1 when the device lies flat, falls in neither range
                // and changes nothing.
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
                    // 竖屏
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isLandscape = false;
                    }
                } else if (orientation >= 230 && orientation <= 310) {
                    // 横屏
                    if (!isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        isLandscape = true;
                    }
                }
            }
        };
        // The listener stays enabled for the whole life of the activity and is disabled in
        // onDestroy.
        orientationListener.enable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackFriendStatus(FriendStatusEvent event) {
        // A first code of 0 means the status reply reported this device offline. The screen shows
        // the offline mask and puts both defence indicators into their neutral icon, and no stream
        // is opened.
        int[] codes = event.getCodes();
        if (codes[0] == 0) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.offlineLayout.setVisibility(View.VISIBLE);
            binding.directionMenu.setVisibility(View.GONE);
            binding.offlineMask.setVisibility(View.VISIBLE);
            binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
            binding.defenceSwitchIcon.setImageResource(2131165513);
            binding.defenceSwitchProgress.setVisibility(View.GONE);
            binding.defenceStatusText.setText(getText(2131755056));
            binding.defenceIcon.setVisibility(View.VISIBLE);
            binding.defenceIcon.setImageResource(2131165513);
            binding.defenceProgress.setVisibility(View.GONE);
            reportCameraLog("watchCamera", "摄像头离线", 0, "失败");
        } else {
            String[] ids = event.getIds();
            short[] flags = event.getFlags();
            int[] versions = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                // IDs with a leading zero get the top bit set after parsing. For example, "012"
                // parses to 12, and 12 | 0x80000000 gives -2147483636. Any ID that is not a valid
                // int makes parseInt throw.
                if (ids[i].startsWith("0")) {
                    versions[i] = Integer.parseInt(ids[i]);
                    versions[i] = versions[i] | 0x80000000;
                } else {
                    versions[i] = Integer.parseInt(ids[i]);
                }
            }
            MediaPlayer.setP2PLibVersion(versions, flags, ids.length);
            // The handler is created on the main thread, because this subscriber runs in MAIN
            // mode. After 200 ms the stream starts only if the screen is still in the foreground,
            // so leaving in that gap skips the start.
            new Handler().postDelayed(() -> {
                if (isForeground) {
                    startStreamAndPreview();
                }
            }, 200);
        }
    }

    private void startStreamAndPreview() {
        // runOnUiThread runs the block at once when called on the main thread. startStream must
        // come before startLiveStream, which replaces playHandle.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startStream();
                startLiveStream();
            }
        });
    }

    //设置全屏横屏后面板布局尺寸
    private void applyLandscapeLayout(Configuration newConfig) {
        // Sets layoutMode to 2 and the landscape panel flags before the posted block runs, so a
        // tap during the transition already toggles the landscape panel.
        layoutMode = 2;
        P2(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        binding.videoContainer.setLayoutParams(params);
        binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        panelW = true;
        binding.landscapeQualityPanel.setVisibility(View.GONE);
        binding.landscapeControlPanel.setVisibility(View.VISIBLE);
        panelB = false;
        binding.qualityPanel.setVisibility(View.GONE);
        binding.controlPanel.setVisibility(View.GONE);
        // The block is posted so it runs after the new layout params take effect. If getType
        // returns 1 and getScale returns 0, it takes one path (Q2 true, n false, C). Every other
        // combination takes the other path (Q2 false, n true, B). In both cases J then receives
        // the new orientation.
        e.post(new Runnable() {
            @Override
            public void run() {
                if (e.getType() == 1) {
                    if (e.getScale() == 0) {
                        Q2(true);
                        n = false;
                        e.C(playHandle);
                    } else {
                        Q2(false);
                        n = true;
                        e.B(playHandle);
                    }
                } else {
                    Q2(false);
                    n = true;
                    e.B(playHandle);
                }
                e.J(playHandle, newConfig.orientation);
            }
        });
    }

    //设置取消全屏后面板布局尺寸
    private void applyPortraitLayout(Configuration newConfig) {
        // Mirrors applyLandscapeLayout. It restores the 16:9 height from the stored screenWidth,
        // shows the toolbar and the portrait control panel, and always ends with C before J in the
        // posted block.
        layoutMode = 1;
        P2(true);
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.height = height;
        binding.videoContainer.setLayoutParams(params);
        binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
        panelW = false;
        binding.landscapeQualityPanel.setVisibility(View.GONE);
        binding.landscapeControlPanel.setVisibility(View.GONE);
        panelB = true;
        binding.qualityPanel.setVisibility(View.GONE);
        binding.controlPanel.setVisibility(View.VISIBLE);
        e.post(new Runnable() {
            @Override
            public void run() {
                e.C(playHandle);
                e.J(playHandle, newConfig.orientation);
            }
        });
    }

    /**
     * Measured only once, in initView. Both portrait layouts reuse this width rather than
     * measuring again after a rotation.
     */
    private void measureScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    private int screenWidth;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled. Any other orientation value leaves the current
        // layout in place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout(newConfig);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout(newConfig);
        }
    }

    private void bindMenuListener() {
        binding.directionMenu.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Maps menu positions to native codes: 0 gives 2, 1 gives 0, 2 gives 3 and 3 gives
                // 1. Any other position sends nothing.
                if (position == 0) {
                    L2(2);
                } else if (position == 1) {
                    L2(0);
                } else if (position == 2) {
                    L2(3);
                } else if (position == 3) {
                    L2(1);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reject(RejectEvent event) {
        // Ignored while hidden, so a late rejection does not overwrite the screen the user returns
        // to.
        if (!isForeground)
            return;

        binding.loadingLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText(event.getMessage());
        binding.offlineLayout.setVisibility(View.GONE);
        binding.directionMenu.setVisibility(View.GONE);
        binding.offlineMask.setVisibility(View.GONE);
        // Every rejection shows the message, but code 9 is not reported to the log service.
        if (event.getCode() != 9) {
            reportCameraLog("watchCamera", "用户打开摄像头异常：" + event.getMessage(), event.getCode(), "失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectReady(ConnectReadyEvent event) {
        if (!isForeground)
            return;

        // Replaces loading with the live view and the direction menu, and always resets to the
        // portrait control panel with the landscape panels hidden. A success entry is then sent to
        // the log.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.offlineLayout.setVisibility(View.GONE);
        binding.directionMenu.setVisibility(View.VISIBLE);
        binding.offlineMask.setVisibility(View.GONE);
        panelW = false;
        binding.landscapeQualityPanel.setVisibility(View.GONE);
        binding.landscapeControlPanel.setVisibility(View.GONE);
        panelB = true;
        binding.qualityPanel.setVisibility(View.GONE);
        binding.controlPanel.setVisibility(View.VISIBLE);
        e.H(playHandle);
        reportCameraLog("watchCamera", "用户打开摄像头", 1, "成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackSetRemoteDefence(RemoteDefenceSetEvent event) {
        // Events for other devices are ignored. A result of 9997 leaves the progress indicators
        // running for the result event, and any other result resets both indicators to the neutral
        // icon and logs a failure.
        if (event.getDeviceId().equals(deviceId)) {
            if (event.getResult() != 9997) {
                binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                binding.defenceSwitchIcon.setImageResource(2131165513);
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceStatusText.setText(getText(2131755056));
                binding.defenceIcon.setVisibility(View.VISIBLE);
                binding.defenceIcon.setImageResource(2131165513);
                binding.defenceProgress.setVisibility(View.GONE);
                reportCameraLog("settingDefence", "用户设置安防失败", event.getResult(), "失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackGetRemoteDefence(RemoteDefenceQueryEvent event) {
        // Sets the gate that both defence buttons check. A non-9997 result also clears any pending
        // progress indicator.
        if (event.getDeviceId().equals(deviceId)) {
            if (event.getResult() == 9997) {
                remoteDefenceOn = true;
            } else {
                remoteDefenceOn = false;
                binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                binding.defenceSwitchIcon.setImageResource(2131165513);
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceStatusText.setText(getText(2131755056));
                binding.defenceIcon.setVisibility(View.VISIBLE);
                binding.defenceIcon.setImageResource(2131165513);
                binding.defenceProgress.setVisibility(View.GONE);
            }
        }
    }

    private void setupRetryButton() {
        // Retrying restarts the whole chain from startCameraService, including the account check.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.q();
                startCameraService();
            }
        });
    }

    private void saveEyeCredentials(String eye, String password) {
        // The server stores the new pair first. Only on success are the values kept in
        // MyApplication and used to log in, so a failure leaves the stored name and password
        // unchanged and passes the message to statusView.
        new CameraApi().saveEyeAccount(eye, password, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                MyApplication.getInstance().setEyeName(eye);
                MyApplication.getInstance().setEyePwd(password);
                loginCamera(eye, password);
            }

            @Override
            public void onError(int code, String msg) {
                statusView.w(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                statusView.w(msg);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void startRequest(Disposable d) {

            }
        });
    }

    private void finishOnBack(View view) {
        finish();
    }

    private void takeScreenshot() {
        // Files go to the app's external pictures directory under "screenshot", which is created
        // if missing. They are named "<electricId>_yyyy_MM_dd_HH_mm_ss.jpg", so two captures in
        // the same second share a name.
        File externalPicturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/screenshot");
        FileUtils.createOrExistsDir(externalPicturesDir);
        File imgFile = new File(externalPicturesDir, electric.getElectricId() + "_" + TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg");
        O2(playHandle, imgFile.getAbsolutePath());
    }

    private void startCameraService() {
        // If any of the five session values that loginCamera stores is empty, the account and
        // login chain runs first. Otherwise the service starts at once, and its result comes back
        // as CameraServiceEvent.
        if (TextUtils.isEmpty(MyApplication.getInstance().getUserId()) || TextUtils.isEmpty(MyApplication.getInstance().getSessionId()) || TextUtils.isEmpty(MyApplication.getInstance().getSessionId2()) || TextUtils.isEmpty(MyApplication.getInstance().getP2PVerifyCode1()) || TextUtils.isEmpty(MyApplication.getInstance().getP2PVerifyCode2())) {
            fetchEyeAccount();
        } else {
            Intent cameraService = new Intent(this, CameraService.class);
            startService(cameraService);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accept(PlayScaleEvent event) {
        if (!isForeground)
            return;

        // Type and scale are stored before A is called for the handle, so A sees the new values.
        // Audio is then switched on for the same handle.
        e.setType(event.getType());
        e.setScale(event.getScale());
        e.A(playHandle);
        CameraSdk.getInstance().setAudioEnabled(playHandle, 1);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set before the permission request, so events from the chain it starts are not dropped.
        // Each return to the foreground asks again, and if serviceReady is already true, playback
        // restarts through showPlayingState.
        isForeground = true;

        requestPermissions();
    }

    @Override
    public void onStop() {
        super.onStop();

        isForeground = false;

        // Playback stops whenever the screen is hidden. Combined with onStart, this gives a fresh
        // status check and stream on every return.
        CameraSdk.getInstance().stopPlay(playHandle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes initView's setup. The orientation listener stops, the saved volume is written
        // back and pending timers are handled before the closing log entry is sent.
        EventBus.getDefault().q(this);
        if (orientationListener != null) {
            orientationListener.disable();
        }

        if (audioManager != null)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);

        if (disposables != null)
            disposables.d();

        reportCameraLog("watchCamera", "用户关闭摄像头", 1, "成功");
    }

    private void reportCameraLog(String operator, String content, int logLevel, String result) {
        try {
            // Builds one JSON log entry from the family ID, the device model, SDK version and app
            // version joined with colons, the stored account name and the device ID. All five
            // callbacks are empty, so a failed report goes unnoticed. Only a JSONException is
            // caught and printed.
            JSONObject mPjo = new JSONObject();
            mPjo.put("appFamilyId", accountFamily.getAppFamilyId());
            mPjo.put("platForm", 1);
            mPjo.put("terminalsInfo", DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName() + ":" + AppUtils.getAppVersionName());
            mPjo.put("eyeName", MyApplication.getInstance().getEyeName());
            mPjo.put("deviceId", deviceId);
            mPjo.put("operator", operator);
            mPjo.put("content", content);
            mPjo.put("logLevel", logLevel);
            mPjo.put("result", result);
            new CameraApi().reportLog(mPjo.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {

                }

                @Override
                public void endRequest() {

                }

                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRemoteDefence(RemoteDefenceEvent event) {
        if (event.getDeviceId().equals(deviceId)) {
            // The value is stored even when it is neither 1 nor 0. In that case the indicators are
            // left as they were and toggleRemoteDefence sends no request.
            defenceState = event.getDefence();
            if (event.getDefence() == 1) {
                binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                binding.defenceSwitchIcon.setImageResource(2131165687);
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceStatusText.setText(getText(2131755207));
                binding.defenceIcon.setVisibility(View.VISIBLE);
                binding.defenceIcon.setImageResource(2131165436);
                binding.defenceProgress.setVisibility(View.GONE);
            } else if (event.getDefence() == 0) {
                binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                binding.defenceSwitchIcon.setImageResource(2131165686);
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceStatusText.setText(getText(2131755206));
                binding.defenceIcon.setVisibility(View.VISIBLE);
                binding.defenceIcon.setImageResource(2131165435);
                binding.defenceProgress.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRemoteDefence(RemoteDefenceResultEvent event) {
        if (event.getDeviceId().equals(deviceId)) {
            // Result 0 means the set succeeded. The new state is the opposite of defenceState,
            // which is flipped here rather than read back from the device, so the field must match
            // the device beforehand.
            if (event.getResult() == 0) {
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceProgress.setVisibility(View.GONE);
                if (defenceState == 1) {
                    defenceState = 0;
                    binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                    binding.defenceSwitchIcon.setImageResource(2131165686);
                    binding.defenceStatusText.setText(getText(2131755206));
                    binding.defenceIcon.setVisibility(View.VISIBLE);
                    binding.defenceIcon.setImageResource(2131165435);
                    reportCameraLog("settingDefence", "用户撤防成功", 1, "成功");
                } else if (defenceState == 0) {
                    defenceState = 1;
                    binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                    binding.defenceSwitchIcon.setImageResource(2131165687);
                    binding.defenceStatusText.setText(getText(2131755207));
                    binding.defenceIcon.setVisibility(View.VISIBLE);
                    binding.defenceIcon.setImageResource(2131165436);
                    reportCameraLog("settingDefence", "用户布防成功", 1, "成功");
                }
            } else {
                // Any non-zero result shows the neutral icon on both indicators and logs the code,
                // and defenceState is left unchanged.
                binding.defenceSwitchIcon.setVisibility(View.VISIBLE);
                binding.defenceSwitchIcon.setImageResource(2131165513);
                binding.defenceSwitchProgress.setVisibility(View.GONE);
                binding.defenceStatusText.setText(getText(2131755056));
                binding.defenceIcon.setVisibility(View.VISIBLE);
                binding.defenceIcon.setImageResource(2131165513);
                binding.defenceProgress.setVisibility(View.GONE);
                reportCameraLog("settingDefence", "用户设置安防失败", event.getResult(), "失败");
            }
        }
    }

    private void toggleRemoteDefence() {
        // Requests the opposite of the current state: 1 asks for 0, and 0 asks for 1. For any
        // other value no request is sent.
        if (defenceState == 1) {
            CameraSdk.getInstance().setDefenceMode(deviceId, devicePassword, 0, 0);
        } else if (defenceState == 0) {
            CameraSdk.getInstance().setDefenceMode(deviceId, devicePassword, 1, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retPlayNumber(PlayNumberEvent event) {
        // Shows the count for four seconds, with the hiding observed on the main thread. Each
        // event starts its own timer. For example, events at 0 s and 3 s lead to the first timer
        // hiding the second count at 4 s.
        binding.playNumberLayout.setVisibility(View.VISIBLE);
        binding.playNumberText.setText("在线观看人数：" + event.getViewerCount());
        Disposable subscribe = bs0.timer(4, TimeUnit.SECONDS).
                subscribeOn(Schedulers.b()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.playNumberLayout.setVisibility(View.GONE);
                        binding.playNumberText.setText("");
                    }
                });
        disposables.b(subscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCamera(DeleteCameraEvent event) {
        // Finishes only when the deleted camera has the same app-side ID as the one shown.
        if (electric.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean event) {
        // Replaces the whole bean and the title for a matching ID. deviceId and devicePassword
        // were read once and are not refreshed here.
        if (electric.getAppElectricId() == event.getAppElectricId()) {
            electric = event;
            binding.toolbarLayout.titleText.setText(event.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCameraServiceEvent(CameraServiceEvent event) {
        // Success records serviceReady, so later onStart calls go straight to showPlayingState
        // instead of starting the service again. Failure clears it and is logged.
        if (event.isSuccess()) {
            serviceReady = true;
            statusView.g();
            showPlayingState();
        } else {
            serviceReady = false;
            statusView.t();
            reportCameraLog("watchCamera", "初始化摄像头服务失败", 0, "失败");
        }
    }

    public void fetchEyeAccount() {
        new CameraApi().getEyeAccount(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String eyeAccount) {


                // The response is decrypted and parsed as JSON. optString yields an empty string
                // for a missing key, and a decrypt or parse error goes to the catch block.
                JSONObject jo = null;
                try {
                    CipherHelper instance = CipherHelper.getInstance("REPLACE_WITH_KEY");
                    jo = new JSONObject(instance.decrypt(eyeAccount));
                    String eyeName = jo.optString("eyeName");
                    String eyePwd = jo.optString("eyePwd");
                    MyApplication.getInstance().setEyeName(eyeName);
                    MyApplication.getInstance().setEyePwd(eyePwd);
                    loginCamera(eyeName, eyePwd);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    statusView.t();
                }
            }

            @Override
            public void onError(int code, String msg) {
                statusView.w(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 10 leads to creating and registering a new account. Any other failure shows
                // the server message.
                if (code == 10) {
                    requestLoginCredentials();
                } else {
                    statusView.w(msg);
                }
            }
        });
    }

    private void requestLoginCredentials() {
        // A new name and password are generated, and the password is passed twice. Only an
        // error_code of "0" goes on to saveEyeCredentials. Any other code, or an error, shows its
        // message and stops the chain.
        String eyeName = CredentialHelper.createEyeName();
        String eyePwd = CredentialHelper.createEyePassword();
        SubscriberListener listener = new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String message, Throwable throwable) {
                statusView.w(message);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getError_code().equals("0")) {
                    saveEyeCredentials(eyeName, eyePwd);
                } else {
                    statusView.w(httpResult.getError());
                }
            }
        };
        LoginApi.getInstance().requestLogin("1", eyeName, "", "", eyePwd, eyePwd,
                "", "1", "", "", "", listener);
    }

    private void loginCamera(String eyeName, String eyePwd) {
        SubscriberListener loginListener = new SubscriberListener<LoginGResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String message, Throwable throwable) {
                statusView.w(message);
            }

            @Override
            public void onNext(LoginGResult loginGResult) {
                // A result of "0" stores the five values that startCameraService checks, so the
                // next call skips this chain. The SDK is initialised before CameraService starts.
                if (loginGResult.getError_code().equals("0")) {
                    MyApplication.getInstance().setUserId(loginGResult.getUserID());
                    MyApplication.getInstance().setP2PVerifyCode1(loginGResult.getP2PVerifyCode1());
                    MyApplication.getInstance().setP2PVerifyCode2(loginGResult.getP2PVerifyCode2());
                    MyApplication.getInstance().setSessionId(loginGResult.getSessionID());
                    MyApplication.getInstance().setSessionId2(loginGResult.getSessionID2());
                    CameraSdk.getInstance().init(MyApplication.getInstance(), new DeviceCallback(),
                            new ConnectCallback());
                    Intent cameraService = new Intent(CameraActivity.this,
                            CameraService.class);
                    startService(cameraService);
                } else {
                    statusView.w(loginGResult.getError());
                }
            }

        };
        LoginApi.getInstance().login(eyeName, eyePwd, "", loginListener);
    }

    private void requestPermissions() {
        // Continuing requires all four permissions. A partial grant shows a toast and stops, and a
        // denial shows one of two toasts depending on whether the user chose never to be asked
        // again.
        XXPermissions.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            if (serviceReady) {
                                showPlayingState();
                            } else {
                                startCameraService();
                            }
                        } else {
                            Toast.makeText(CameraActivity.this, getString(2131755731), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            Toast.makeText(CameraActivity.this, getString(2131755582), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CameraActivity.this, getString(2131755583), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

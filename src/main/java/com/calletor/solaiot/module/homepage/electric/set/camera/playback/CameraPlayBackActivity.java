/*
 * Plays back a recorded camera file over the P2P link and lets the user step between recordings,
 * seek, pause, mute and rotate into full screen. onCreate reads the device and the list of
 * recording names from the launching Intent, builds the half-screen layout and mutes the music
 * stream; onStart then opens a playback connection for the selected recording and keeps its handle
 * in playHandle, which every later P2P call reuses. Results arrive as EventBus events on the main
 * thread and drive the loading and error overlays, the seek bar and the play icon. Device
 * rotation, read by an OrientationEventListener that is enabled once the connection is ready,
 * requests an orientation, and the resulting configuration change swaps the half-screen and
 * full-screen layouts. onStop closes the connection and onDestroy restores the volume saved at
 * start.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.playback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraPlayBackBinding;
import com.calletor.solaiot.event.camera.CameraAccept;
import com.calletor.solaiot.event.camera.CameraConnectReady;
import com.calletor.solaiot.event.camera.CameraReject;
import com.calletor.solaiot.event.camera.RetPlayBackPosEvent;
import com.calletor.solaiot.event.camera.RetPlayBackStatusEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.widget.MonitorRangeSeekBar;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.p2p.core.BasePlayBackActivity;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the playback callbacks of the base class, this activity listens to its own seek bar, so
 * dragging and releasing the bar both reach methods of this class.
 */
public class CameraPlayBackActivity extends BasePlayBackActivity
        implements MonitorRangeSeekBar.OnMonitorRangeSeekBarChangeListener {
    /**
     * Intent extra keys read by initData; a caller must supply the recording list, the electric
     * bean and a selected position that indexes into that list, because onStart reads
     * recordList.get(selectedPosition) without a bounds check.
     */
    public static final String KEY_PLAY_BACK_FILE_PATH_LIST = "recordList";
    public static final String KEY_PLAY_BACK_FILE_SELECT_POSITION = "selectPosition";
    public static final String KEY_ACCOUNT_FAMILY_BEAN = "account_family_bean";
    public static final String KEY_ROOM_BEAN = "room_bean";
    public static final String KEY_ELECTRIC_BEAN = "electric_bean";

    public ActivityCameraPlayBackBinding mBinding;
    public OrientationEventListener orientationListener;

    /**
     * Last orientation this activity requested: -1 before any request, 0 landscape, 1 reverse
     * landscape, 2 portrait; compared before each request so the same orientation is not requested
     * twice.
     */
    public int orientationState = -1;

    /**
     * Set when the full-screen button requests landscape, so an upright sensor reading does not
     * undo it; cleared once the sensor reports a landscape angle.
     */
    private boolean fullScreenRequested = false;

    public int screenWidth;
    /**
     * 1 while the half-screen layout is shown and 2 in full screen; onP2PViewSingleTap uses it to
     * pick which tool bars to toggle.
     */
    public int screenMode;
    public AudioManager audioManager;
    /**
     * True while the music stream has been raised to maximum by the volume button, false while it
     * is at zero, which is the state initView leaves it in.
     */
    public boolean muted = false;
    public int maxVolume;
    /**
     * Music stream volume captured in initView before muting, written back in onDestroy.
     */
    public int savedVolume;
    /**
     * Handle returned by playbackConnect in onStart; every P2P call below passes it, so it is only
     * meaningful after onStart has run.
     */
    public int playHandle;
    /**
     * Set from RetPlayBackStatusEvent and read by the play/pause button to choose between
     * startPlayBack and pausePlayBack.
     */
    public boolean playing = false;

    /**
     * 摄像头连接成功
     */
    public boolean cameraConnected = false;
    public boolean halfScreenToolVisible = false;
    public boolean fullScreenToolVisible = false;
    //录像文件路径列表
    public ArrayList<String> recordList;
    /**
     * Index into recordList of the recording being played; the previous, next and seek-end
     * handlers move it by one and move it back when the step fails.
     */
    public int selectedPosition;
    public CompositeDisposable disposables;
    public String electricId;
    /**
     * Device password after P2PHandler.EntryPassword, passed to playbackConnect.
     */
    public String devicePassword;


    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public View contentView;

    /**
     * Callbacks required by the base class; this screen takes no action on them.
     */
    @Override
    public void onGoBack() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onGoFront() {

    }

    @Override
    public void onCaptureScreenResult(boolean b, int i, boolean b1) {

    }

    @Override
    public void onVideoPTS(long l) {

    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    private void initOrientationListener() {
        // Maps sensor angles to requested orientations, with dead zones between bands so small
        // wobbles do not flip the screen.
        this.orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies flat; such readings are ignored.
                if (rotation != -1) {
                    if ((rotation < 350) && (rotation > 20)) {
                        // 70–110 degrees requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE (8);
                        // reaching a landscape angle also clears the full-screen flag, so later
                        // upright readings may return to portrait.
                        if ((rotation >= 70) && (rotation <= 110)) {
                            CameraPlayBackActivity.this.fullScreenRequested = false;
                            if (CameraPlayBackActivity.this.orientationState != 1) {
                                CameraPlayBackActivity.this.setRequestedOrientation(8);
                                CameraPlayBackActivity.this.orientationState = 1;
                            }
                        } else if ((rotation >= 160) && (rotation <= 200)) {
                            if (CameraPlayBackActivity.this.orientationState != 2) {
                                CameraPlayBackActivity.this.setRequestedOrientation(1);
                                CameraPlayBackActivity.this.orientationState = 2;
                            }
                        } else if ((rotation >= 250) && (rotation <= 290)) {
                            CameraPlayBackActivity.this.fullScreenRequested = false;
                            if (CameraPlayBackActivity.this.orientationState != 0) {
                                CameraPlayBackActivity.this.setRequestedOrientation(0);
                                CameraPlayBackActivity.this.orientationState = 0;
                            }
                        }
                    } else if (CameraPlayBackActivity.this.orientationState != 2
                            && !CameraPlayBackActivity.this.fullScreenRequested) {
                        CameraPlayBackActivity.this.setRequestedOrientation(1);
                        CameraPlayBackActivity.this.orientationState = 2;
                    }
                }
            }
        };
    }

    private void readScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        CameraPlayBackActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read once in initView; both half-screen layouts size the video from this stored width,
        // even after the display has rotated.
        this.screenWidth = dm.widthPixels;
    }


    private void switchToFullScreen(final Configuration configuration) {
        screenMode = 2;
        //第1步:全屏显示视频控件
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Video container fills the screen in landscape.
        mBinding.layoutP2pView.setLayoutParams(params);

        //第2步:隐藏toolbar
        mBinding.title.toolbar.setVisibility(View.GONE);

        //第3步:显示全屏布局顶部和底部布局，隐藏半屏布局
        fullScreenToolVisible = true;
        mBinding.layoutFullScreenTopTool.setVisibility(View.VISIBLE);
        mBinding.layoutFullScreenBottomTool.setVisibility(View.VISIBLE);
        halfScreenToolVisible = false;
        mBinding.layoutHalfScreenTool.setVisibility(View.GONE);

        // Posted so the P2PView resizes its picture after the new layout parameters have been
        // applied; which mode it uses depends on the type and scale set from CameraAccept.
        pView.post(new Runnable() {

            @Override
            public void run() {
                if (pView.getType() == 1) {
                    if (pView.getScale() == 0) {
                        pView.halfScreen(playHandle);
                    } else {
                        pView.fullScreen(playHandle);
                    }
                } else {
                    pView.fullScreen(playHandle);
                }
                // Configuration.orientation is passed on so the view can match the rotated
                // display.
                pView.setOritation(playHandle, configuration.orientation);
            }
        });
    }

    private void switchToHalfScreen(final Configuration configuration) {
        screenMode = 1;

        //第1步:控件显示为半屏
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mBinding.layoutP2pView.setLayoutParams(params);

        //第2步:显示toolbar
        mBinding.title.toolbar.setVisibility(View.VISIBLE);

        //第3步:显示半屏布局，隐藏全屏的顶部和底部布局
        fullScreenToolVisible = false;
        mBinding.layoutFullScreenTopTool.setVisibility(View.GONE);
        mBinding.layoutFullScreenBottomTool.setVisibility(View.GONE);
        halfScreenToolVisible = true;
        mBinding.layoutHalfScreenTool.setVisibility(View.VISIBLE);

        // Posted for the same reason as in full screen: the view resizes after the container has
        // its new height.
        pView.post(new Runnable() {

            @Override
            public void run() {
                pView.halfScreen(playHandle);
                pView.setOritation(playHandle, configuration.orientation);
            }
        });
    }


    public void initToolBar() {
        mBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.title.toolbarTitle.setText(getString(R.string.playback));
    }

    @Override
    public void clearStausBar() {
        // Hides the system bars and draws under them; addStatusBar restores a white status bar
        // with dark icons.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    public void initStatusBar() {
        addStatusBar();
    }

    @Override
    public void addStatusBar() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void initData() {
        Intent intent = getIntent();
        this.accountFamilyBean = (AccountFamilyBean) intent.getParcelableExtra(KEY_ACCOUNT_FAMILY_BEAN);
        this.roomBean = (RoomBean) intent.getParcelableExtra(KEY_ROOM_BEAN);
        this.electricBean = (ElectricBean) intent.getParcelableExtra(KEY_ELECTRIC_BEAN);
        recordList = intent.getStringArrayListExtra(KEY_PLAY_BACK_FILE_PATH_LIST);
        selectedPosition = intent.getIntExtra(KEY_PLAY_BACK_FILE_SELECT_POSITION, 0);
        // getElectricId is called on the bean directly, so the electric bean extra must be
        // present.
        this.electricId = this.electricBean.getElectricId();
        // The stored device password is converted by the P2P library before it can be used to
        // connect.
        this.devicePassword = P2PHandler.getInstance().EntryPassword(this.electricBean.getDevicePwd());
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the whole lifetime of the activity.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        //初使化视频View
        pView = (P2PView) this.findViewById(R.id.p2p_view);
        pView.setShakeHeadPermission(true);
        //初使化P2PView
        initP2PView(7, 1);
        //获取屏幕宽度
        this.readScreenWidth();

        // Sized before any rotation so the video starts in the 16:9 half-screen box.
        this.applyHalfScreenLayout();

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The current music volume is saved before muting so onDestroy can put it back.
        this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //回放开启时默认静音
        this.audioManager.setStreamVolume(3, 0, 0);
    }

    private void initListener() {
        // Only builds the listener; it stays disabled until connectReady enables it.
        this.initOrientationListener();
        bindFullScreenButton();
        bindBackButton();
        bindPreviousButton();
        bindPlayPauseButton();
        bindNextButton();
        bindVolumeButton();
        mBinding.seekBar.setOnRangeSeekBarChangeListener(this);

    }

    /**
     * 绑定全屏点击事件
     */
    private void bindFullScreenButton() {
        RxView.clicks(this.mBinding.imageFullScreen).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The flag stops the next upright sensor reading from sending the screen straight
                // back to portrait.
                fullScreenRequested = true;
                orientationState = 0;
                CameraPlayBackActivity.this.setRequestedOrientation(0);
            }
        });

    }

    /**
     * 绑定返回按钮
     */
    private void bindBackButton() {
        RxView.clicks(this.mBinding.imageBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Forces portrait, which leads onConfigurationChanged to rebuild the half-screen
                // layout.
                orientationState = 2;
                CameraPlayBackActivity.this.setRequestedOrientation(1);
            }
        });
    }

    private void loadData() {

    }

    /**
     * 应用半屏布局
     */
    private void applyHalfScreenLayout() {
        screenMode = 1;
        pView.halfScreen(playHandle);
        int height = screenWidth * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mBinding.layoutP2pView.setLayoutParams(params);
        mBinding.title.toolbar.setVisibility(View.VISIBLE);

    }

    /**
     * 绑定上一个文件按钮
     */
    public final void bindPreviousButton() {
        RxView.clicks(this.mBinding.imagePrevious).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Step back first and undo the step if it cannot be played; for example at
                // position 0 the index becomes -1, the toast is shown and the index returns to 0.
                selectedPosition = selectedPosition - 1;
                if (selectedPosition <= -1) {
                    ToastUtils.show(getString(R.string.there_is_no_single_file_available));
                    selectedPosition = selectedPosition + 1;
                    return;
                }
                // Defensive upper bound; when previous() reports failure the index is restored so
                // it keeps pointing at the file still playing.
                if (selectedPosition < recordList.size()) {
                    if (CameraPlayBackActivity.this.previous(playHandle, recordList.get(selectedPosition), 0)) {
                        mBinding.tvTitle.setText(recordList.get(selectedPosition));
                        return;
                    }
                }
                selectedPosition = selectedPosition + 1;

            }
        });
    }

    public final void bindPlayPauseButton() {
        RxView.clicks(this.mBinding.imagePlayPause).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (playing) {
                    // The playing flag picks the call: after a status of 0 or 1 a click calls
                    // startPlayBack, after a status of 2 it calls pausePlayBack.
                    CameraPlayBackActivity.this.startPlayBack(playHandle);
                } else {
                    CameraPlayBackActivity.this.pausePlayBack(playHandle);
                }
            }
        });
    }

    /**
     * 绑定下一个文件按钮
     */
    public final void bindNextButton() {
        RxView.clicks(this.mBinding.imageNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With 5 recordings and position 4, the index becomes 5, equals the size, the
                // toast is shown and the index returns to 4.
                selectedPosition = selectedPosition + 1;
                if (selectedPosition >= recordList.size()) {
                    ToastUtils.show(getString(R.string.no_next_file));
                    selectedPosition = selectedPosition - 1;
                    return;
                }
                if (CameraPlayBackActivity.this.next(playHandle, recordList.get(selectedPosition), 0)) {
                    mBinding.tvTitle.setText(recordList.get(selectedPosition));
                    return;
                }
                // next() refused the file, so the index goes back to the recording still playing.
                selectedPosition = selectedPosition - 1;

            }
        });
    }

    /**
     * 绑定音量按钮事件
     */
    public final void bindVolumeButton() {
        RxView.clicks(this.mBinding.imageVolume).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is true while the volume is at maximum, so a click from that state sets
                // the volume to zero and shows the volume-off icon, and a click from the other
                // state sets maximum volume.
                if (muted) {
                    muted = false;
                    mBinding.imageVolume.setImageResource(R.drawable.ic_baseline_volume_off_white);
                    audioManager.setStreamVolume(3, 0, 0);
                } else {
                    muted = true;
                    mBinding.imageVolume.setImageResource(R.drawable.ic_baseline_volume_up_white);
                    audioManager.setStreamVolume(3, maxVolume, 0);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accept(CameraAccept accept) {
        //设置画面类型和缩放
        pView.setType(accept.getType());
        pView.setScale(accept.getState());
        //切换为单一位置显示窗口
        pView.changeWindow(playHandle);
        //开启P2P语音并开始播放
        P2PHandler.getInstance().openAudioAndStartPlaying(playHandle, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectReady(CameraConnectReady connectReady) {
        // Hides both overlays, starts the view and enables rotation only once the connection is
        // ready; cameraConnected then lets onStop log the close.
        mBinding.layoutLoading.setVisibility(View.GONE);
        mBinding.layoutError.setVisibility(View.GONE);
        pView.sendStartBrod(playHandle);
        if (orientationListener != null) {
            orientationListener.enable();
        }
        cameraConnected = true;
        CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_12), getString(R.string.user_opens_camera_playback), 0, getString(R.string.operator_success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reject(CameraReject reject) {
        mBinding.layoutLoading.setVisibility(View.GONE);
        mBinding.layoutError.setVisibility(View.VISIBLE);
        mBinding.tvCameraErrorTip.setText(reject.getReason());
        // Rejections with reason code 9 only show their message; every other code is also sent to
        // the camera log.
        if (reject.getReasonCode() != 9) {
            //摄像头开启回放日志上报（错误）
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_12), getString(R.string.user_opens_camera_playback_exception) + ":" + reject.getReason(), reject.getReasonCode(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retPlayBackPos(RetPlayBackPosEvent event) {
        // The bar's range is reset to the recording length on every position report, then the
        // thumb is placed at the current position.
        mBinding.seekBar.setRangeValues(0, event.getLength());
        mBinding.seekBar.setSelectedMaxValue(event.getCurrentPos());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retPlayBackStatus(RetPlayBackStatusEvent event) {
        // States 0 and 1 set playing and show the play icon, state 2 clears it and shows the pause
        // icon; any other state changes nothing.
        switch (event.getState()) {
            case 0:
            case 1:
                this.playing = true;
                this.mBinding.imagePlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_white);
                break;
            case 2:
                this.playing = false;
                this.mBinding.imagePlayPause.setImageResource(R.drawable.ic_baseline_pause_white);
                break;
        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(MonitorRangeSeekBar seekBar, Object minValue, Object maxValue) {
        // Fires while the thumb moves; only the upper value is used, and it must be an Integer for
        // the comparison below.
        this.mBinding.seekBar.setSelectedMaxValue((Number) maxValue);
        // Reaching the end of the range advances to the next recording, the same way the next
        // button does; for a length of 300, a value of 300 triggers the step.
        if (((Integer) maxValue).equals(seekBar.getAbsoluteMaxValue())) {
            selectedPosition = selectedPosition + 1;
            if (selectedPosition >= recordList.size()) {
                ToastUtils.show(getString(R.string.no_next_file));
                selectedPosition = selectedPosition - 1;
                return;
            }
            if (CameraPlayBackActivity.this.next(playHandle, recordList.get(selectedPosition), 0)) {
                mBinding.tvTitle.setText(recordList.get(selectedPosition));
                return;
            }
            selectedPosition = selectedPosition - 1;
        }
    }

    @Override
    public void onRangeSeekBarValuesSelected(MonitorRangeSeekBar bar, Object minValue, Object maxValue, int currentFeature) {
        // Seeking happens only when the user releases the thumb, at the selected upper value.
        this.jump(playHandle, (Integer) maxValue);
    }

    @Override
    public void onP2PViewSingleTap() {
        // A tap toggles only the tool bars of the current layout; the other layout's bars stay
        // hidden.
        if (screenMode == 1) {
            if (halfScreenToolVisible) {
                halfScreenToolVisible = false;
                mBinding.layoutHalfScreenTool.setVisibility(View.GONE);
            } else {
                halfScreenToolVisible = true;
                mBinding.layoutHalfScreenTool.setVisibility(View.VISIBLE);
            }
        } else if (screenMode == 2) {
            if (fullScreenToolVisible) {
                fullScreenToolVisible = false;
                mBinding.layoutFullScreenBottomTool.setVisibility(View.GONE);
                mBinding.layoutFullScreenTopTool.setVisibility(View.GONE);
            } else {
                fullScreenToolVisible = true;
                mBinding.layoutFullScreenBottomTool.setVisibility(View.VISIBLE);
                mBinding.layoutFullScreenTopTool.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored app language before the activity uses it, so
        // resources resolve in that language.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        //语言改变后，同步修改配置信息
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        // 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT; other values
        // leave the layout unchanged.
        if (configuration.orientation == 2) {
            switchToFullScreen(configuration);
        } else if (configuration.orientation == 1) {
            switchToHalfScreen(configuration);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCameraPlayBackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Order matters: initData must fill electricBean and recordList before initView and
        // onStart use them, and initView must set pView before the listeners drive it.
        initStatusBar();
        initData();
        initToolBar();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new playback connection is opened every time the activity becomes visible, because
        // onStop finishes the previous handle.
        mBinding.tvTitle.setText(recordList.get(selectedPosition));
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
        mBinding.layoutError.setVisibility(View.GONE);
        // The recording name passed to playbackConnect is the selected list entry; the handle it
        // returns replaces any earlier one.
        String date = recordList.get(selectedPosition);
        this.playHandle = P2PHandler.getInstance().playbackConnect(electricId, electricId, devicePassword, date, selectedPosition, 0, 0, 896, 896, 0, 0, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Rotation stops while the screen is hidden; connectReady enables it again after the next
        // connection.
        if (orientationListener != null)
            orientationListener.disable();
        // The close is logged only when connectReady reported a live connection since the last
        // start.
        if (cameraConnected) {
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_13), getString(R.string.user_turns_off_camera_playback), 0, getString(R.string.operator_success));
        }
        cameraConnected = false;
        P2PHandler.getInstance().finish(playHandle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (disposables != null) {
            disposables.clear();
        }
        if (audioManager != null) {
            // Puts back the music volume saved in initView, undoing the mute and any change from
            // the volume button.
            audioManager.setStreamVolume(3, savedVolume, 0);
        }
    }
}

/*
 * Plays back recordings stored on a two-lens camera, showing each lens in its own view and letting
 * the user pick a date, a recording, a position and a layout. BaseActivity drives setup: initData
 * reads the passed beans and today's date, and initView builds the layout, the picker, the device
 * facade, one shared media source and two renderers that split its frames by camera index.
 * loadData then connects, and initListener wires the controls. The first successful connection
 * queries that day's records, which seeks to the first record and sizes the seek bar from it. The
 * click handlers, lifecycle callbacks and renderer callbacks share the flags paused, userPaused,
 * seeking, fullScreen and pipIndex to keep icons, playback and layout in step.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraPlaybackListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraBinocularPlaybackBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.widget.MyP2pView;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.media.render.DeviceMediaRender;
import com.brirolin.core.media.source.impl.local.DeviceStorageMediaSource;
import com.brirolin.core.media.source.impl.local.DeviceStoragePlayback;
import com.tg.data.media.AvSyncController;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 双目摄像头录像回放界面
 */
public class BriroLinCameraBinocularPlaybackActivity extends BaseActivity implements OnDatePickedListener {
    /**
     * View binding inflated in setLayoutView. Every other method reaches views through it,
     * including initData, so setLayoutView has to run first.
     */
    public ActivityBriroLinCameraBinocularPlaybackBinding binding;
    public View rootView;
    /**
     * Cleared after the first SUCCESS status, so later reconnects, for example through the error
     * overlay, do not query the record list again.
     */
    public boolean firstLoad = true;//只在首次连接成功时加载录像列表
    /**
     * paused is true while source and renderers are paused for any reason. userPaused is true only
     * after the play/pause button paused them, so onResume can undo a pause made by onPause but
     * leaves a user's pause in place.
     */
    public boolean paused = false;//是否暂停
    public boolean userPaused = false;//用户是否主动暂停
    public boolean volumeOn = true;//音量开关
    public boolean fullScreen = false;//是否全屏
    /**
     * Height of the video container, measured after first layout in initP2pLayout.
     * applyFullScreenLayout reuses it to restore the stacked halves when leaving full screen.
     */
    public int p2pViewHeight;
    /**
     * Start and end of the selected record, in the units of DeviceStoragePlayback.Index. Seek bar
     * progress is the offset from startTimestamp. A value of 0 means no record is applied yet, and
     * both the timestamp callback and the seek bar release check for it.
     */
    public long startTimestamp = 0;
    public long endTimestamp = 0;
    /**
     * True while the user drags the seek bar, so renderer timestamp updates do not overwrite the
     * dragged position or its time text.
     */
    public boolean seeking = false;//是否滑动进度条
    /**
     * With 1, p2pView1 fills the screen in full-screen mode and p2pView2 is the 600 by 400 inset
     * in front; 2 swaps the roles. A single click on the back view switches the value.
     */
    public int pipIndex = 1;//开启画中画时的显示顺序，默认p2pView1在后、p2pView2在前

    public DatePicker datePicker;
    public String selectedDate;
    public BriroLinCameraPlaybackListAdapter playbackAdapter;

    public DeviceFacade deviceFacade;//设备门面
    public DeviceStorageMediaSource mediaSource;
    public DeviceMediaRender mediaRender1;
    public DeviceMediaRender mediaRender2;
    public DeviceStoragePlayback storagePlayback;

    /**
     * The same instance is handed to both renderers, so the two lenses share one sync controller.
     */
    public final AvSyncController avSyncController = new AvSyncController();//音视频同步

    //接收上级页面传来的数据
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraBinocularPlaybackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The beans come from extras under these keys. initDeviceFacade and the operation log both
        // call getElectricId on electricBean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");

        // The query string starts as DateUtil's today date, while the label shows the localized
        // word for today. onDatePicked later replaces both.
        selectedDate = DateUtil.getTodayDate();
        binding.tvDate.setText(getString(R.string.today));
    }

    /**
     * Portrait chrome: a white status bar with dark icons and content fitted below it.
     * onConfigurationChanged restores it on return to portrait.
     */
    public void addStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Landscape chrome: system bars are hidden and content no longer fits around them.
     */
    public void clearStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.playback));
    }

    @Override
    public void initView() {
        // Order matters: each renderer takes mediaSource, mediaSource takes deviceFacade, and
        // deviceFacade reads electricBean set in initData.
        initP2pLayout();
        initRecyclerView();
        initDatePicker();
        initDeviceFacade();
        initMediaSource();
        initMediaRender1();
        initMediaRender2();
    }

    /**
     * 初始化P2PView布局大小
     */
    public final void initP2pLayout() {
        // post defers the work until the container has been laid out, so getHeight returns its
        // real size. Each lens gets half the height plus one pixel, and the second view is aligned
        // to the bottom. For a 601 px container, 601 / 2 + 1 = 301, so the views total 602 px and
        // overlap by one row rather than leaving a gap on odd heights.
        binding.layoutP2pView.post(() -> {
            p2pViewHeight = binding.layoutP2pView.getHeight();
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = p2pViewHeight / 2 + 1;
            binding.p2pView1.setLayoutParams(layoutParams1);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = p2pViewHeight / 2 + 1;
            layoutParams2.gravity = Gravity.BOTTOM;
            binding.p2pView2.setLayoutParams(layoutParams2);
        });
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // Items are DeviceStoragePlayback.Index records, which bindPlaybackListClick casts back.
        // queryPlaybackRecords swaps the content with setList and setEmptyView.
        playbackAdapter = new BriroLinCameraPlaybackListAdapter(R.layout.adapter_tan_ge_camera_playback_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewBrirolinCameraPlaybackList.setAdapter(playbackAdapter);
        binding.recyclerViewBrirolinCameraPlaybackList.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化DatePicker
     */
    public final void initDatePicker() {
        // The selectable range starts on 1 January of the previous year; for a current year Y the
        // first allowed date is year Y-1, month 1, day 1.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        DateEntity startDate = DateEntity.target(calendar.get(Calendar.YEAR), 1, 1);

        Calendar calendar1 = Calendar.getInstance();
        // The range ends today, and today is also preselected. Calendar.MONTH is zero-based, hence
        // the + 1 to match the picker's 1-based months.
        DateEntity endDate = DateEntity.target(calendar1.get(Calendar.YEAR), (calendar1.get(Calendar.MONTH) + 1), calendar1.get(Calendar.DATE));

        datePicker = new DatePicker(this);
        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
        wheelLayout.setRange(startDate, endDate, DateEntity.today());
        // Picked dates arrive in this activity's onDatePicked.
        datePicker.setOnDatePickedListener(this);
    }

    /**
     * 初始化设备门面
     */
    public final void initDeviceFacade() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        // Status callbacks touch views only through runOnUiThread. Only SUCCESS and FAILED are
        // handled; any other status leaves the loading and error layouts unchanged.
        deviceFacade.observeConnectStatus(brirolinConnectStatus -> {
            if (brirolinConnectStatus.getStatus() == Status.SUCCESS) {
                //连接成功
                if (firstLoad) {
                    // The record query runs only on the first success, and firstLoad is cleared
                    // right after it.
                    queryPlaybackRecords(selectedDate);
                    firstLoad = false;
                }
                runOnUiThread(() -> {
                    binding.layoutLoading.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.GONE);
                });
            } else if (brirolinConnectStatus.getStatus() == Status.FAILED) {
                //连接失败
                runOnUiThread(() -> {
                    binding.layoutLoading.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.VISIBLE);
                    // On failure the error layout is shown; clicking it reconnects through
                    // bindErrorRetryClick.
                    binding.tvCameraErrorTip.setText(getString(R.string.loading_failed));
                });
            }
        });
    }

    /**
     * 初始化视频生产者
     */
    public final void initMediaSource() {
        // One source feeds both renderers, and its SINGLE production mode is set before either
        // renderer is built on it.
        mediaSource = new DeviceStorageMediaSource(deviceFacade);
        mediaSource.setProductionMode(DeviceStorageMediaSource.ProductionMode.SINGLE);
    }

    /**
     * 初始化视频渲染对象1
     */
    public final void initMediaRender1() {
        mediaRender1 = new DeviceMediaRender(this, mediaSource);
        //设置画面过滤器，只接收第一路回调的画面
        mediaRender1.setVideoFrameFilter(new DeviceMediaRender.MediaFrameFilterByCameraIndex(0));
        // Starts muted. Because volumeOn starts true, the first tap in bindVolumeClick unmutes it.
        mediaRender1.mute(true);
        //监听第一帧画面
        mediaRender1.observeFirstFrameRendered(() -> runOnUiThread(() -> {
            binding.layoutError.setVisibility(View.GONE);
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutFullScreenBottomTool.setVisibility(View.VISIBLE);
        }));
        //回调视频时间
        mediaRender1.setOnTimestampUpdate(timestamp -> runOnUiThread(() -> {
            // Skipped when no record is applied or while the user drags. The diff > 0 check
            // ignores timestamps at or before the record start.
            if (startTimestamp > 0 && !seeking) {
                long diff = timestamp -  startTimestamp;
                if (diff > 0) {
                    binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(timestamp));
                    binding.seekBar.setProgress((int) diff);
                }
            }
            //播放到录像结尾时停止
            if (timestamp - startTimestamp >= binding.seekBar.getMax()) {
                mediaSource.enableProduce(false);
                mediaRender1.play(false);
                mediaRender2.play(false);
            }
        }));
        //缩放模式：窗口填充
        mediaRender1.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        //添加视图到主界面
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Attached with MATCH_PARENT inside p2pView1. The layout methods resize p2pView1 and then
        // call resize on the renderer while connected.
        mediaRender1.attach(binding.p2pView1, layoutParams);
        //音视频同步配置
        mediaRender1.setAvSyncController(avSyncController);
    }

    /**
     * 初始化视频渲染对象2
     */
    public final void initMediaRender2() {
        mediaRender2 = new DeviceMediaRender(this, mediaSource);
        //设置画面过滤器，只接收第二路回调的画面
        mediaRender2.setVideoFrameFilter(new DeviceMediaRender.MediaFrameFilterByCameraIndex(1));
        //缩放模式：窗口填充
        mediaRender2.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaRender2.attach(binding.p2pView2, layoutParams);
        //关闭第二路音频
        mediaRender2.enableAudio(false);
        //音视频同步配置
        mediaRender2.setAvSyncController(avSyncController);
    }

    @Override
    public void loadData() {
        // Starts the connection. The record query and overlay changes follow from the status
        // observer set in initDeviceFacade.
        deviceFacade.connect();
    }

    /**
     * 获取指定日期的录像列表
     */
    public final void queryPlaybackRecords(String selectedDate) {
        // Created on the first query and reused for every later date or refresh.
        if (storagePlayback == null) {
            storagePlayback = new DeviceStoragePlayback(deviceFacade);
        }
        // The result is handled on the UI thread. On success the first record is selected:
        // playback seeks to its start, the seek bar is sized from it, and then the list is filled
        // and its empty view removed.
        storagePlayback.query(selectedDate, playbackRecordsResp -> runOnUiThread(() -> {
            if (playbackRecordsResp.getSuccess()) {
                //加载成功
                //预选第一条数据，跳转到其开始时间
                seekToTimestamp(playbackRecordsResp.getData().get(0).getStart());
                //设置进度条范围
                applyPlaybackIndex(playbackRecordsResp.getData().get(0));
                playbackAdapter.setList(playbackRecordsResp.getData());
                playbackAdapter.removeEmptyView();
            } else {
                //加载失败
                if (playbackRecordsResp.getCode() == -100) {
                    //当前无录像
                    playbackAdapter.setList(null);
                    // Code -100 is the no-recordings case, so the list is cleared and the
                    // empty-data layout shown.
                    playbackAdapter.setEmptyView(R.layout.view_adapter_empty_data);
                } else {
                    //其他错误，显示加载失败页面和重新加载按钮
                    View emptyView = LayoutInflater.from(this).inflate(R.layout.view_adapter_error, binding.recyclerViewBrirolinCameraPlaybackList, false);
                    TextView tvErrorTip = emptyView.findViewById(R.id.tv_error_tip);
                    tvErrorTip.setText(playbackRecordsResp.getMessage());
                    TextView tvRetry = emptyView.findViewById(R.id.tv_retry);
                    tvRetry.setOnClickListener(view -> queryPlaybackRecords(this.selectedDate));
                    playbackAdapter.setList(null);
                    playbackAdapter.setEmptyView(emptyView);
                }
            }
            // Runs on every outcome, ending any pull-to-refresh started through
            // bindRefreshListener.
            binding.refresh.finishRefresh();
        }));
    }

    @Override
    public void initListener() {
        bindDateClick();
        bindRefreshListener();
        bindPlaybackListClick();
        bindP2pView1Listener();
        bindP2pView2Listener();
        bindSeekBarListener();
        bindPlayPauseClick();
        bindVolumeClick();
        bindFullScreenClick();
        bindErrorRetryClick();
        bindPictureInPictureClick();
    }

    /**
     * 绑定日期选择器添加点击事件
     */
    private void bindDateClick() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap does not open the picker twice.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (datePicker != null) {
                            datePicker.show();
                        }
                    }
                });
    }

    /**
     * 绑定刷新控件添加刷新事件
     */
    private void bindRefreshListener() {
        // Pull-to-refresh reloads the currently selected date.
        binding.refresh.setOnRefreshListener(refreshLayout -> queryPlaybackRecords(selectedDate));
    }

    private void bindPlaybackListClick() {
        // Tapping a record seeks to its start and sizes the seek bar from it. It then sends an
        // operation log with the record's start, end and event, marked as successful.
        playbackAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceStoragePlayback.Index index = (DeviceStoragePlayback.Index) adapter.getData().get(position);
            seekToTimestamp(index.getStart());
            applyPlaybackIndex(index);
            //发送操作日志
            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                    getString(R.string.operator_12), getString(R.string.video_recording_start_time) + ":" + index.getStart() +
                            getString(R.string.end_time) + ":" + index.getEnd() + getString(R.string.type) + ":" + index.getEvent(), 0,
                    getString(R.string.operator_success));
        });
    }

    @Override
    public void initStatusBar() {
        addStatusBar();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps each base context with the saved app language, so resources resolve in that
        // locale.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language on every configuration change, then sets window chrome for
        // the new orientation, which applyFullScreenLayout requests.
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        //横竖屏切换回调
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            setKeepScreenOn(true);
            // Landscape adds the full-screen window flag and hides the bars; portrait reverses
            // both.
            clearStatusBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setKeepScreenOn(false);
            addStatusBar();
        }
    }

    /**
     * 开启/关闭窗口全屏标志
     */
    private void setKeepScreenOn(boolean keepScreenOn) {
        // Toggles the window's FLAG_FULLSCREEN: true adds it, false clears it.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 选择日期后查询该日期的录像
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        // The parts are joined without zero padding, so month 3 and day 5 give "Y-3-5". The label
        // then shows year, month and day with the localized unit strings.
        selectedDate = year + "-" + month + "-" + day;
        //设置tvDate的值
        binding.tvDate.setText(String.format(Locale.getDefault(), "%d%s%d%s%d%s", year, getString(R.string.year),
                month, getString(R.string.month), day, getString(R.string.day)));
        // A new date goes through queryPlaybackRecords, which seeks to that day's first record
        // when any exist.
        queryPlaybackRecords(selectedDate);
    }

    /**
     * 设置静音
     */
    private void bindVolumeClick() {
        binding.imageVolume.setOnClickListener(v -> {
            // volumeOn flips after each tap, so true means the next tap turns sound on. Both
            // renderers are muted or unmuted together.
            if (volumeOn) {
                //开启音频
                binding.imageVolume.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_volume_up_white));
                mediaRender1.mute(false);
                mediaRender2.mute(false);
            } else {
                //关闭音频
                binding.imageVolume.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_volume_off_white));
                mediaRender1.mute(true);
                mediaRender2.mute(true);
            }
            volumeOn = !volumeOn;
        });
    }

    /**
     * 点击暂停/播放
     */
    public final void bindPlayPauseClick() {
        binding.imagePlayPause.setOnClickListener(v -> {
            // Pauses or resumes the source and both renderers together and records the choice in
            // userPaused. paused flips on every tap.
            if (paused) {
                //继续播放
                binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_pause_white));
                mediaSource.resume();
                mediaRender1.resume();
                mediaRender2.resume();
                userPaused = false;
            } else {
                //暂停
                binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_play_arrow_white));
                mediaSource.pause();
                mediaRender1.pause();
                mediaRender2.pause();
                userPaused = true;
            }
            paused = !paused;
        });
    }

    /**
     * 页面不可见时暂停播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // Auto-pauses only when source and both renderers are running and not already paused,
        // leaving userPaused false. Example: while playing, the app goes to the background, so
        // paused becomes true and userPaused stays false; on return, onResume's checks pass and
        // playback resumes.
        if (mediaSource.getProduceEnabled() && mediaRender1.getPlaying() && mediaRender2.getPlaying() && !paused) {
            binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_play_arrow_white));
            mediaSource.pause();
            mediaRender1.pause();
            mediaRender2.pause();
            paused = !paused;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user had tapped pause first, userPaused is true and this block is skipped, so
        // playback stays paused on return.
        if (mediaSource.getProduceEnabled() && mediaRender1.getPlaying() && mediaRender2.getPlaying() && !userPaused && paused) {
            binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_pause_white));
            mediaSource.resume();
            mediaRender1.resume();
            mediaRender2.resume();
            paused = !paused;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止生产者与渲染器
        mediaSource.enableProduce(false);
        mediaRender1.play(false);
        mediaRender2.play(false);
        deviceFacade.disconnect();
    }

    /**
     * 视频切换为全屏
     */
    private void bindFullScreenClick() {
        //点击全屏按钮
        RxView.clicks(binding.imageFull).subscribe(o -> {
            // Each click flips fullScreen, which applyFullScreenLayout then reads.
            fullScreen = !fullScreen;
            applyFullScreenLayout();
        });
    }

    /**
     * 刷新设备连接状态
     */
    private void bindErrorRetryClick() {
        // Clicking the error overlay reconnects, at most once per second. The status observer then
        // hides or shows the overlays.
        RxView.clicks(binding.layoutError)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> deviceFacade.connect());
    }

    /**
     * 播放界面切换回调
     */
    private void applyFullScreenLayout() {
        // Toolbar and list hide in full screen, and the orientation is forced to landscape or
        // portrait to match the mode.
        binding.title.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        //列表的显隐
        binding.layoutList.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both views are made visible on every mode change, so a lens hidden by the
        // picture-in-picture button reappears. This matches the button text being reset to close
        // below.
        binding.p2pView1.setVisibility(View.VISIBLE);
        binding.p2pView2.setVisibility(View.VISIBLE);
        if (fullScreen) {
            //全屏
            binding.tvPictureInPicture.setVisibility(View.VISIBLE);
            binding.tvPictureInPicture.setText(getString(R.string.close_picture_in_picture));
            // Same placement as applyPipLayout: the inset view is fixed at 600 by 400 px at the
            // top and brought in front of the full-size main view.
            if (pipIndex == 1) {
                ViewGroup.LayoutParams p2pView1Params = binding.p2pView1.getLayoutParams();
                p2pView1Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p2pView1Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.p2pView1.setLayoutParams(p2pView1Params);
                FrameLayout.LayoutParams p2pView2Params = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
                p2pView2Params.width = 600;
                p2pView2Params.height = 400;
                p2pView2Params.gravity = Gravity.TOP;
                binding.p2pView2.setLayoutParams(p2pView2Params);
                binding.p2pView2.bringToFront();
            } else if (pipIndex == 2) {
                ViewGroup.LayoutParams p2pView2Params = binding.p2pView2.getLayoutParams();
                p2pView2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p2pView2Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.p2pView2.setLayoutParams(p2pView2Params);
                FrameLayout.LayoutParams p2pView1Params = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
                p2pView1Params.width = 600;
                p2pView1Params.height = 400;
                p2pView1Params.gravity = Gravity.TOP;
                binding.p2pView1.setLayoutParams(p2pView1Params);
                binding.p2pView1.bringToFront();
            }
        } else {
            //小屏
            binding.tvPictureInPicture.setVisibility(View.GONE);
            // Posted so the sizes apply after the pending layout pass. Both halves return to
            // p2pViewHeight / 2 + 1, with p2pView2 at the bottom, as in initP2pLayout.
            binding.p2pView1.post(() -> {
                FrameLayout.LayoutParams p2pView1Params = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
                p2pView1Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p2pView1Params.height = p2pViewHeight / 2 + 1;
                binding.p2pView1.setLayoutParams(p2pView1Params);
            });
            binding.p2pView2.post(() -> {
                FrameLayout.LayoutParams p2pView2Params = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
                p2pView2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p2pView2Params.height = p2pViewHeight / 2 + 1;
                p2pView2Params.gravity = Gravity.BOTTOM;
                binding.p2pView2.setLayoutParams(p2pView2Params);
            });
        }

        // Renderers are resized only while the device is connected.
        if (deviceFacade.connected()) {
            //更新视图
            mediaRender1.resize();
            mediaRender2.resize();
        }
    }

    /**
     * 滑动进度条
     */
    private void bindSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shown time is startTimestamp plus progress, both for user drags and for the
                // setProgress calls from the timestamp callback. For example, start 1000 and
                // progress 500 show 1500.
                long current = startTimestamp + binding.seekBar.getProgress();
                //更新TextView上滑动的时间
                binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(current));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Releasing at the maximum stops playback, as the timestamp callback does.
                // Otherwise the release seeks to start plus progress, but only once a record has
                // been applied.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    mediaSource.enableProduce(false);
                    mediaRender1.play(false);
                    mediaRender2.play(false);
                } else {
                    if (startTimestamp > 0) {
                        long current = startTimestamp + binding.seekBar.getProgress();
                        seekToTimestamp(current);
                    }
                }
            }
        });
    }

    /**
     * 设置点击picture in picture设置p2pView是否显示
     */
    private void bindPictureInPictureClick() {
        // The button text holds the state: "open" means the inset is hidden, so a click shows it
        // and switches the text to "close", and the reverse. Only the inset is toggled: p2pView2
        // when pipIndex is 1, p2pView1 when it is 2.
        RxView.clicks(binding.tvPictureInPicture)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (binding.tvPictureInPicture.getText().toString()
                            .equals(getString(R.string.open_picture_in_picture))) {
                        //显示
                        binding.tvPictureInPicture.setText(getString(R.string.close_picture_in_picture));
                        if (pipIndex == 1) {
                            binding.p2pView2.setVisibility(View.VISIBLE);
                        } else if (pipIndex == 2) {
                            binding.p2pView1.setVisibility(View.VISIBLE);
                        }
                    } else if (binding.tvPictureInPicture.getText().toString()
                            .equals(getString(R.string.close_picture_in_picture))) {
                        //隐藏
                        binding.tvPictureInPicture.setText(getString(R.string.open_picture_in_picture));
                        if (pipIndex == 1) {
                            binding.p2pView2.setVisibility(View.GONE);
                        } else if (pipIndex == 2) {
                            binding.p2pView1.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public final void bindP2pView1Listener() {
        binding.p2pView1.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void slideLeft() {
            }

            @Override
            public void slideRight() {
            }

            @Override
            public void slideUp() {
            }

            @Override
            public void slideDown() {
            }

            @Override
            public void singleClick() {
                //切换底部工具栏的可见性
                int visibilityFull = binding.layoutFullScreenBottomTool.getVisibility();
                binding.layoutFullScreenBottomTool.setVisibility(visibilityFull == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (pipIndex == 2) {
                    //当前p2pView1是在前面的
                    pipIndex = 1;
                    if (fullScreen) {
                        applyPipLayout();
                    }
                    binding.layoutFullScreenBottomTool.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void bindP2pView2Listener() {
        binding.p2pView2.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void slideLeft() {
            }

            @Override
            public void slideRight() {
            }

            @Override
            public void slideUp() {
            }

            @Override
            public void slideDown() {
            }

            @Override
            public void singleClick() {
                // Mirrors p2pView1's handler: clicking p2pView2 while pipIndex is 1 sets pipIndex
                // to 2, making p2pView2 the main view.
                int visibilityFull = binding.layoutFullScreenBottomTool.getVisibility();
                binding.layoutFullScreenBottomTool.setVisibility(visibilityFull == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (pipIndex == 1) {
                    //当前p2pView1是在后面的
                    pipIndex = 2;
                    if (fullScreen) {
                        applyPipLayout();
                    }
                    binding.layoutFullScreenBottomTool.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 应用更新画中画大小布局
     */
    private void applyPipLayout() {
        // Shared with applyFullScreenLayout's full-screen branch. The main view is MATCH_PARENT,
        // and the inset is 600 by 400 px, aligned to the top and brought to the front.
        if (pipIndex == 1) {
            ViewGroup.LayoutParams p2pView1Params = binding.p2pView1.getLayoutParams();
            p2pView1Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p2pView1Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.p2pView1.setLayoutParams(p2pView1Params);
            FrameLayout.LayoutParams p2pView2Params = (FrameLayout.LayoutParams) binding.p2pView2.getLayoutParams();
            p2pView2Params.width = 600;
            p2pView2Params.height = 400;
            p2pView2Params.gravity = Gravity.TOP;
            binding.p2pView2.setLayoutParams(p2pView2Params);
            binding.p2pView2.bringToFront();
        } else if (pipIndex == 2) {
            ViewGroup.LayoutParams p2pView2Params = binding.p2pView2.getLayoutParams();
            p2pView2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p2pView2Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.p2pView2.setLayoutParams(p2pView2Params);

            FrameLayout.LayoutParams p2pView1Params = (FrameLayout.LayoutParams) binding.p2pView1.getLayoutParams();
            p2pView1Params.width = 600;
            p2pView1Params.height = 400;
            p2pView1Params.gravity = Gravity.TOP;
            binding.p2pView1.setLayoutParams(p2pView1Params);
            binding.p2pView1.bringToFront();
        }

        // As in applyFullScreenLayout, renderers are resized only while connected.
        if (deviceFacade.connected()) {
            //更新视图
            mediaRender1.resize();
            mediaRender2.resize();
        }

    }

    /**
     * 根据时间戳，跳转到指定的时刻进行播放视频
     */
    public final void seekToTimestamp(long milliseconds) {
        //设置起始时间戳
        mediaSource.setStarterUtcTimestamp(milliseconds);
        // A seek always resumes playback: if paused, the source and renderers are resumed and the
        // icon reset before seeking.
        if (paused) {
            //开始
            binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_pause_white));
            mediaSource.resume();
            mediaRender1.resume();
            mediaRender2.resume();
            paused = !paused;
        }
        //启动生产者与渲染器
        if (!mediaSource.getProduceEnabled()) {
            mediaSource.enableProduce(true);
        }
        if (!mediaRender1.getPlaying()) {
            mediaRender1.play(true);
        }
        if (!mediaRender2.getPlaying()) {
            mediaRender2.play(true);
        }
        // The seek is issued after production is enabled, and both renderers are then reset
        // together.
        mediaSource.seek(milliseconds);
        mediaRender1.reset();
        mediaRender2.reset();
    }

    /**
     * 根据时间戳等参数初始化进度条和文本
     */
    public final void applyPlaybackIndex(DeviceStoragePlayback.Index index) {
        // The seek bar maximum is the record's duration cast to int; for example, start 1000 and
        // end 4600 give 3600. The labels show the start and end times.
        startTimestamp = index.getStart();
        endTimestamp = index.getEnd();
        //进度条范围为录像时长
        binding.seekBar.setMax((int) (endTimestamp - startTimestamp));
        binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(startTimestamp));
        binding.tvEndTime.setText(DateUtil.getSecStrToTime(endTimestamp));
    }
}

/*
 * Plays back recordings stored on a camera device for one chosen day, with a record list, a date
 * picker, a seek bar and play, volume and full-screen controls. The device id in the intent builds
 * a DeviceFacade, which feeds a DeviceStorageMediaSource, which feeds a DeviceMediaRender attached
 * to the p2p view, so those objects must be created in that order. After the first successful
 * connection, the records for the current date are queried and the first one starts playing.
 * Picking a date, refreshing the list or tapping a record moves the shared start and end
 * timestamps and seeks the source. The playing and pausedByUser flags are shared by the button,
 * seek and lifecycle handlers.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.calletor.solaiot.databinding.ActivityBriroLinCameraPlaybackBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.MyP2pView;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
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

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Description:同歌SDK--设备端存储设备回放
 */

public class BriroLinCameraPlaybackActivity extends BaseActivity implements OnDatePickedListener {

    //跟账号设备绑定的家庭房间，传参过来
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public DeviceFacade deviceFacade;
    /**
     * Stays true until one successful connection has triggered the records query, so a retry after
     * a failed first connection still loads the list, while later reconnects only show the
     * content.
     */
    public boolean firstLoad = true;
    public DatePicker datePicker;
    public DeviceStoragePlayback playbackSource;
    public BriroLinCameraPlaybackListAdapter listAdapter;
    public DeviceStorageMediaSource mediaSource;
    public DeviceMediaRender mediaRender;
    /**
     * Despite its name, this is true while playback is paused: the button handler pauses when it
     * is false and then flips it, and onPause and seekTo follow the same meaning.
     */
    public boolean playing = false;
    /**
     * Set only by the play/pause button, so onResume restarts playback that onPause stopped but
     * leaves a user's pause alone.
     */
    public boolean pausedByUser = false;
    /**
     * True while the render is muted: it starts true to match the mute(true) call in
     * initMediaRender, and a click while true unmutes.
     */
    public boolean volumeOn = true;
    public boolean fullScreen = false;
    /**
     * Start of the selected record; seek bar progress is an offset from it, and 0 means no record
     * has been applied yet.
     */
    public long startTimestamp = 0;
    public long endTimestamp = 0;
    /**
     * True while the user drags the seek bar, so render timestamp updates do not move the thumb
     * under the finger.
     */
    public boolean seeking = false;
    public ActivityBriroLinCameraPlaybackBinding binding;
    public View rootView;
    /**
     * Date string passed to the records query; it starts as the SDK's today value and later takes
     * the year-month-day form built in onDatePicked.
     */
    public String date;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraPlaybackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Fills the beans that initDeviceFacade reads, so initDeviceFacade depends on electricBean
        // having been set here first.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        String today = DateUtil.getTodayDate();
        date = today;
        binding.tvDate.setText(getString(R.string.today));
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.playback));
    }

    @Override
    public void initView() {
        // The order matters: the facade must exist before the media source wraps it, and the
        // source before the render wraps it.
        initList();
        initDatePicker();
        initDeviceFacade();
        initMediaSource();
        initMediaRender();
    }

    @Override
    public void loadData() {
        // Records are queried from the connect-status callback once the connection succeeds, not
        // here.
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void initListener() {
        setupDateClick();
        setupRefresh();
        setupItemClick();
        setupP2pListener();
        setupSeekBar();
        setupPlayPauseClick();
        setupVolumeClick();
        setupFullScreenClick();
    }

    private void setupP2pListener() {
        binding.p2pView.setP2pViewListener(new MyP2pView.P2pViewListener() {
            @Override
            public void singleClick() {
                // A single tap on the video toggles the bottom control bar; the four slide
                // callbacks do nothing.
                int visibility = binding.layoutFullScreenBottomTool.getVisibility();
                binding.layoutFullScreenBottomTool.setVisibility(visibility == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
            }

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
        });
    }

    private void setupItemClick() {
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Plays the tapped record from its start and rescales the seek bar to its span, then
            // logs the start, end and event type as a successful operation.
            DeviceStoragePlayback.Index i = listAdapter.getData().get(position);
            seekTo(i.getStart());
            applyIndex(i);

            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_12), getString(R.string.video_recording_start_time) + ":" + i.getStart() + getString(R.string.end_time) + ":" + i.getEnd() + getString(R.string.type) + ":" + i.getEvent(), 0, getString(R.string.operator_success));
        });
    }

    private void setupDateClick() {
        // throttleFirst drops any further taps in the second after a handled one, so fast repeated
        // taps open the picker once.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (datePicker != null) {
                    datePicker.show();
                }
            }
        });
    }

    private void setupFullScreenClick() {
        RxView.clicks(binding.imageFull).subscribe(o -> {
            // Only flips the flag; the layout change and orientation request happen in
            // applyFullScreen.
            fullScreen = !fullScreen;
            applyFullScreen();
        });
    }

    @Override
    public void initStatusView() {
        // Retry reconnects; because firstLoad is still true after a failed first connection, the
        // next success queries the records.
        multipleStatusView = MultipleStatusView.attach(binding.content);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    private void queryRecords(String date) {
        // Created lazily on the first query and reused for later dates and refreshes.
        if (playbackSource == null) {
            playbackSource = new DeviceStoragePlayback(deviceFacade);
        }
        // The query callback is moved onto the UI thread, since every branch touches views and the
        // adapter.
        playbackSource.query(date, resp -> runOnUiThread(() -> {
            if (resp.getSuccess()) {
                // On success, the first record is played at once and its span set on the seek bar
                // before the whole list is shown.
                seekTo(resp.getData().get(0).getStart());
                applyIndex(resp.getData().get(0));
                listAdapter.setList(resp.getData());
                listAdapter.removeEmptyView();
            } else {
                // Code -100 is handled as "no records" and shows the empty placeholder; any other
                // failure shows the response message with a retry button.
                if (resp.getCode() == -100) {
                    listAdapter.setList(null);
                    listAdapter.setEmptyView(R.layout.view_adapter_empty_data);
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_adapter_error, binding.recyclerViewBrirolinCameraPlaybackList, false);
                    TextView tvTip = view.findViewById(R.id.tv_error_tip);
                    tvTip.setText(resp.getMessage());
                    TextView retry = view.findViewById(R.id.tv_retry);
                    // Retry reads the field at click time, so it queries whatever date is selected
                    // then.
                    retry.setOnClickListener(v -> queryRecords(this.date));
                    listAdapter.setList(null);
                    listAdapter.setEmptyView(view);
                }
            }
            // Runs on success and on failure, so both the pull-to-refresh spinner and the loading
            // view are always cleared.
            binding.refresh.finishRefresh();
            showContentView();
        }));
    }

    private void setupRefresh() {
        binding.refresh.setOnRefreshListener(refreshLayout -> queryRecords(this.date));
    }

    private void setFullScreenFlags(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initList() {
        listAdapter = new BriroLinCameraPlaybackListAdapter(R.layout.adapter_tan_ge_camera_playback_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewBrirolinCameraPlaybackList.setAdapter(listAdapter);
        binding.recyclerViewBrirolinCameraPlaybackList.setLayoutManager(layoutManager);
    }

    private void initDatePicker() {
        // The selectable range runs from January 1 of the previous year to today; for a current
        // year Y the first day offered is January 1 of Y-1.
        Calendar oneYearAgo = Calendar.getInstance();
        oneYearAgo.add(Calendar.YEAR, -1);
        DateEntity start = DateEntity.target(oneYearAgo.get(Calendar.YEAR), 1, 1);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month the picker expects.
        DateEntity end = DateEntity.target(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));

        datePicker = new DatePicker(this);

        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        // 年月日模式
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
        // The third argument sets the wheels' initial selection to today.
        wheelLayout.setRange(start, end, DateEntity.today());

        datePicker.setOnDatePickedListener(this);
    }

    private void initDeviceFacade() {
        // Status callbacks may arrive off the UI thread, which is why the success paths hop to it
        // with runOnUiThread.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(status -> {
            if (status.getStatus() == Status.SUCCESS) {
                // The first success hands over to queryRecords, which shows content itself once
                // the query returns.
                if (firstLoad) {
                    queryRecords(date);
                    firstLoad = false;
                } else {
                    runOnUiThread(() -> showContentView());
                }
            } else if (status.getStatus() == Status.FAILED) {
                showErrorView(status.getErrorMessage());
            }
        });
    }

    private void initMediaSource() {
        mediaSource = new DeviceStorageMediaSource(deviceFacade);
        // SINGLE is the production mode chosen for the storage source.
        mediaSource.setProductionMode(DeviceStorageMediaSource.ProductionMode.SINGLE);
    }


    private void setupVolumeClick() {
        binding.imageVolume.setOnClickListener(v -> {
            // When the flag says muted, the click unmutes and shows the volume-up icon; otherwise
            // it mutes and shows the volume-off icon, then the flag is flipped.
            if (volumeOn) {
                binding.imageVolume.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_baseline_volume_up_white));
                mediaRender.mute(false);
            } else {
                binding.imageVolume.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_baseline_volume_off_white));
                mediaRender.mute(true);
            }
            this.volumeOn = !this.volumeOn;
        });
    }


    private void setupPlayPauseClick() {
        binding.imagePlayPause.setOnClickListener(v -> {
            // When paused (flag true) the click resumes source and render and shows the pause
            // icon; otherwise it pauses both, shows the play icon and marks the pause as the
            // user's.
            if (playing) {
                binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_baseline_pause_white));
                mediaSource.resume();
                mediaRender.resume();
                pausedByUser = false;
            } else {
                binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_baseline_play_arrow_white));
                mediaSource.pause();
                mediaRender.pause();
                pausedByUser = true;
            }
            playing = !playing;
        });
    }

    private void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress back to an absolute time: with startTimestamp 1000 and progress
                // 150, the label shows the time for 1150.
                long time = startTimestamp + binding.seekBar.getProgress();
                binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(time));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;

                // Dropping the thumb at the far end counts as finished: production and rendering
                // are stopped instead of seeking.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    // 播放完毕
                    mediaSource.enableProduce(false);
                    mediaRender.play(false);
                    return;
                }

                // Seeking needs a record applied first; with startTimestamp 0 the drop is ignored.
                if (startTimestamp > 0) {
                    long time = startTimestamp + binding.seekBar.getProgress();
                    seekTo(time);
                }

            }
        });
    }

    private void seekTo(long timestamp) {
        // The starter timestamp is set before production and rendering are (re)started below.
        mediaSource.setStarterUtcTimestamp(timestamp);

        // 给源发送点播指令
        if (playing) {
            // A paused session is resumed and the flag cleared, so jumping to a new time always
            // leaves playback running.
            binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_baseline_pause_white));
            mediaSource.resume();
            mediaRender.resume();
            playing = !playing;
        }

        // Production or rendering may have been switched off by the end-of-record check, so both
        // are turned back on if needed.
        if (!mediaSource.getProduceEnabled()) {
            mediaSource.enableProduce(true);
        }

        if (!mediaRender.getPlaying()) {
            mediaRender.play(true);
        }

        // The render is reset after the seek so old frames from the previous position are dropped.
        mediaSource.seek(timestamp);
        mediaRender.reset();
    }


    private void applyIndex(DeviceStoragePlayback.Index index) {
        startTimestamp = index.getStart();
        endTimestamp = index.getEnd();
        // The seek bar spans the record in timestamp units: start 1000 and end 1600 give a max of
        // 600, and progress is the offset from start.
        binding.seekBar.setMax((int) (endTimestamp - startTimestamp));
        binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(startTimestamp));
        binding.tvEndTime.setText(DateUtil.getSecStrToTime(endTimestamp));
    }


    private void applyFullScreen() {
        binding.title.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        binding.layoutList.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        // The orientation request can lead to onConfigurationChanged, which sets the window flags
        // and the system bars for the new orientation.
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The render is resized only while the device is connected.
        if (deviceFacade.connected()) {
            mediaRender.resize();
        }
    }


    public final void initMediaRender() {
        mediaRender = new DeviceMediaRender(this, mediaSource);
        // Starts muted, matching volumeOn's initial true.
        mediaRender.mute(true);
        mediaRender.setScaleMode(DeviceMediaRender.ScaleMode.FILL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mediaRender.attach(binding.p2pView, lp);
        // Once the first frame is drawn, the loading, error and bottom control overlays are
        // hidden.
        mediaRender.observeFirstFrameRendered(() -> runOnUiThread(() -> {
            binding.layoutError.setVisibility(View.GONE);
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutFullScreenBottomTool.setVisibility(View.GONE);
        }));
        mediaRender.setOnTimestampUpdate(timestamp -> runOnUiThread(() -> {
            // The thumb and time label follow the render only when a record is applied, the user
            // is not dragging, and the timestamp is past the start.
            if (startTimestamp > 0) {
                if (!seeking) {
                    long diff = timestamp - startTimestamp;
                    if (diff > 0) {
                        binding.tvCurrentTime.setText(DateUtil.getSecStrToTime(timestamp));
                        binding.seekBar.setProgress((int) diff);
                    }
                }
            }

            // Reaching the record's span stops production and rendering: with start 1000 and max
            // 600, a timestamp of 1600 or more ends playback.
            if (timestamp - startTimestamp >= binding.seekBar.getMax()) {
                // 播放完毕
                mediaSource.enableProduce(false);
                mediaRender.play(false);
            }

        }));
    }

    public void addStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored app language so this screen's resources load in
        // that language.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), ""));
    }

    public void clearStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is applied again because a configuration change can bring back the system
        // locale.
        LanguageUtils.setApplicationLocale(this, LanguageUtils.getLanguage(this), "");
        int orientation = newConfig.orientation;
        // Landscape hides the status and navigation bars in full-screen mode; portrait clears the
        // flag and restores the white status bar with dark icons.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            setFullScreenFlags(true);
            clearStatusBar();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            setFullScreenFlags(false);
            addStatusBar();
        }
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // The month and day are not zero-padded, so a month of 3 goes into the query string as 3,
        // not 03.
        date = year + "-" + month + "-" + day;
        binding.tvDate.setText(String.format(Locale.getDefault(), "%d%s%d%s%d%s", year, getString(R.string.year),
                month, getString(R.string.month), day, getString(R.string.day)));
        queryRecords(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Production and rendering are stopped before the device connection is closed.
        mediaSource.enableProduce(false);
        mediaRender.play(false);
        deviceFacade.disconnect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running session is paused, and pausedByUser is left unchanged so onResume can
        // tell a lifecycle pause from a user pause.
        if (mediaSource.getProduceEnabled()) {
            if (mediaRender.getPlaying()) {
                if (!playing) {
                    binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                            R.drawable.ic_baseline_play_arrow_white));
                    mediaSource.pause();
                    mediaRender.pause();
                    playing = !playing;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaSource.getProduceEnabled()) {
            if (mediaRender.getPlaying()) {
                // Resumes only a pause made by onPause: a user pause keeps pausedByUser true and
                // is left alone.
                if (!pausedByUser && playing) {
                    binding.imagePlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                            R.drawable.ic_baseline_pause_white));
                    mediaSource.resume();
                    mediaRender.resume();
                    playing = !playing;
                }
            }
        }
    }
}

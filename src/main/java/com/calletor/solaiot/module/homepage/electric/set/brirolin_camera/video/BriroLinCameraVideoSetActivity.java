/*
 * Screen that connects to one camera through DeviceFacade, checks its storage card, reads the
 * current recording mode and video quality, and lets the user change either one. initView creates
 * the facade and attaches connectStatusListener, and loadData (or the retry button) calls
 * connect(). A SUCCESS status leads to checkStorageCard, and only a NORMAL card leads on to
 * loadRecordingConfigure, which shows the option rows and caches mMode and mQuality. Each click
 * handler sends both cached values with one of them replaced, and overwrites the cache only when
 * the device reports success. onDestroy detaches the listener and disconnects.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.video;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraVideoSetBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.RecordingInstruction;
import com.brirolin.core.universal.instructions.StorageInstruction;

import java.util.concurrent.TimeUnit;

/**
 * BriroLin 摄像头视频设置
 */
public class BriroLinCameraVideoSetActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView; every view reference in this class goes through this binding, so
     * setLayoutView must run before any other method touches the UI.
     */
    private ActivityBriroLinCameraVideoSetBinding binding;
    /**
     * Filled from the launching Intent in initData under the keys "account_family_bean" and
     * "room_bean".
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Its electric id keys the DeviceFacade in initView, and its id and type go into every log
     * entry sent by the click handlers.
     */
    public ElectricBean electricBean;

    /**
     * Created in initView and then used by connect() in loadData and retry, by both instruction
     * objects, and by disconnect() in onDestroy.
     */
    private DeviceFacade mDeviceFacade;
    /**
     * Rebuilt on every call to checkStorageCard, so each reconnect issues a new card query.
     */
    private StorageInstruction mStorageInstruction;
    /**
     * Rebuilt in loadRecordingConfigure; the click handlers call update() on it, so it must exist
     * before any option row is clicked.
     */
    private RecordingInstruction mRecordingInstruction;
    /**
     * Last recording mode the device confirmed, either read in loadRecordingConfigure or set after
     * a successful update; each quality update sends it unchanged.
     */
    private RecordingInstruction.Mode mMode;
    /**
     * Last quality the device confirmed; each mode update sends it unchanged, so the device gets
     * the full mode and quality pair every time.
     */
    private RecordingInstruction.Quality mQuality;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraVideoSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "electric_bean" extra is needed later: initView dereferences it to build the facade.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // Registers the four mode rows and the two quality rows. Each handler reads mMode,
        // mQuality and mRecordingInstruction, which are only set once loadRecordingConfigure
        // succeeds.
        setupNoRecordingClick();
        setupAlarmRecordingClick();
        setupFullDayRecordingClick();
        setupAutoRecordingClick();
        setupHdQualityClick();
        setupSdQualityClick();
    }

    @Override
    public void initStatusView() {
        // The status view wraps layoutContent and switches between loading, content, empty and
        // error states; it is null-checked before a retry listener is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry goes back to the loading state and reconnects. The status arrives through
            // connectStatusListener again, so the whole check chain runs from the start.
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                mDeviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.video_settings));
    }

    @Override
    public void initView() {
        // The facade is keyed by the device's electric id. The observer is attached here so that
        // connect() calls from loadData and from retry report to connectStatusListener.
        mDeviceFacade = new DeviceFacade(electricBean.getElectricId());
        mDeviceFacade.observeConnectStatus(connectStatusListener);
    }

    @Override
    public void loadData() {
        // Depends on initView having created mDeviceFacade. The loading view stays up until the
        // listener or one of the later steps swaps in content, empty or error.
        showLoadingView();
        mDeviceFacade.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener and then closes the connection opened in loadData or retry.
        mDeviceFacade.unObserveConnectStatus(connectStatusListener);
        mDeviceFacade.disconnect();
    }

    /* **********   连接设备并检查设备录像状态    ********** */
    private final Consumer<ConnectStatus> connectStatusListener = status -> {
        // Only SUCCESS and FAILED are acted on; any other status leaves the current view as it is,
        // so the loading view stays up while connecting.
        if (status.getStatus() == Status.SUCCESS) {
            checkStorageCard();
        } else if (status.getStatus() == Status.FAILED) {
            showErrorView(status.getErrorMessage());
        }
    };

    private void checkStorageCard() {
        // Second step of the chain: the card state decides whether the recording options are
        // loaded at all.
        mStorageInstruction = new StorageInstruction(mDeviceFacade);
        mStorageInstruction.state(resp -> {
            if (resp.getSuccess()) {
                StorageInstruction.SdCardState sdCardState = resp.getData();
                // Only NORMAL continues to load the configuration. A missing card shows the empty
                // view, and every other state, including unlisted ones that reach default, shows
                // an error view with its own message.
                switch (sdCardState.getState()) {
                    case NOT_EXIST:
                        showEmptyView(getString(R.string.the_storage_card_does_not_exist));
                        break;
                    case NORMAL:
                        loadRecordingConfigure();
                        break;
                    case ABNORMAL:
                        showErrorView(getString(R.string.abnormal_storage_card));
                        break;
                    case FORMATING:
                        showErrorView(getString(R.string.the_storage_card_is_currently_being_formatted));
                        break;
                    case READ_ONLY:
                        showErrorView(getString(R.string.the_storage_card_is_in_read_only_mode));
                        break;
                    default:
                        showErrorView(getString(R.string.unknown_error));
                        break;
                }
            } else {
                // The query itself failed (as opposed to the card reporting a bad state), so the
                // response's own message is shown.
                showErrorView(resp.getMessage());
            }
        });
    }

    private void loadRecordingConfigure() {
        // Third and last step of the chain, reached only for a NORMAL card.
        mRecordingInstruction = new RecordingInstruction(mDeviceFacade);
        mRecordingInstruction.current(new Consumer<Resp<RecordingInstruction.RecordingConfigure>>() {
            @Override
            public void accept(Resp<RecordingInstruction.RecordingConfigure> resp) {
                if (resp.getSuccess()) {
                    // On success both spinners are hidden and all six option rows are made visible
                    // before the cached values and icons are set.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressBarVideoQuality.setVisibility(View.GONE);
                    binding.layoutNoRecording.setVisibility(View.VISIBLE);
                    binding.layoutAlarmRecording.setVisibility(View.VISIBLE);
                    binding.layoutFullDayVideoRecording.setVisibility(View.VISIBLE);
                    binding.layoutAutoRecording.setVisibility(View.VISIBLE);
                    binding.layoutVideoModeSd.setVisibility(View.VISIBLE);
                    binding.layoutVideoModeHd.setVisibility(View.VISIBLE);
                    RecordingInstruction.RecordingConfigure recordingConfigure = resp.getData();
                    // These cached values become the baseline that every later update sends back,
                    // with one of the two replaced.
                    mMode = recordingConfigure.getMode();
                    mQuality = recordingConfigure.getQuality();
                    // Clear first, then mark one, so at most one mode and one quality icon are
                    // checked; a value that matches no switch case leaves its group with none
                    // checked.
                    clearModeIcons();
                    updateModeSelection(mMode);
                    clearQualityIcons();
                    updateQualitySelection(mQuality);
                    showContentView();
                } else {
                    showErrorView(resp.getMessage());
                }
            }
        });
    }

    private void setupNoRecordingClick() {
        // throttleFirst passes the first click and drops any further clicks from the same row
        // within the next second, which limits repeated taps to one request per second.
        RxView.clicks(binding.layoutNoRecording).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Choosing the mode that is already active sends nothing.
                if (mMode.equals(RecordingInstruction.Mode.OFF)) return;
                // A quality update still in flight has not yet changed mQuality, so starting a
                // mode update now would send the old quality; the click is ignored until the
                // quality spinner is hidden.
                if (binding.progressBarVideoQuality.getVisibility() == View.VISIBLE) return;
                // progressBar is the busy indicator for mode changes, separate from the quality
                // spinner.
                binding.progressBar.setVisibility(View.VISIBLE);
                // Only the mode changes; mQuality is passed as cached. For example, with ALARM and
                // HD cached, this sends OFF and HD.
                mRecordingInstruction.update(RecordingInstruction.Mode.OFF, mQuality, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        // The spinner is hidden whether the update succeeded or failed.
                        binding.progressBar.setVisibility(View.GONE);
                        if (ret.getSuccess()) {
                            // The cache and icons change only after the device confirms; on
                            // failure the previous selection stays checked.
                            mMode = RecordingInstruction.Mode.OFF;
                            clearModeIcons();
                            updateModeSelection(mMode);
                            showToastShort(getString(R.string.setting_successful));
                            // The log call carries the device id and type, two string resources
                            // naming the entry, a status flag of 0 for success, and a result text.
                            // The failure branch sends the same entry with flag 1.
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_34), 0, getString(R.string.operator_success));
                        } else {
                            // The failure toast joins the localized failure text, a comma and the
                            // device's message into one string.
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_34), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });
    }

    private void setupAlarmRecordingClick() {
        // Same flow as the no-recording row, with Mode.ALARM as the target and a different second
        // log resource.
        RxView.clicks(binding.layoutAlarmRecording).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mMode.equals(RecordingInstruction.Mode.ALARM)) return;
                if (binding.progressBarVideoQuality.getVisibility() == View.VISIBLE) return;
                binding.progressBar.setVisibility(View.VISIBLE);
                // Sends ALARM with the cached quality; mMode is left as it was until the reply
                // succeeds.
                mRecordingInstruction.update(RecordingInstruction.Mode.ALARM, mQuality, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (ret.getSuccess()) {
                            mMode = RecordingInstruction.Mode.ALARM;
                            clearModeIcons();
                            updateModeSelection(mMode);
                            showToastShort(getString(R.string.setting_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_24), 0, getString(R.string.operator_success));
                        } else {
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_24), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });
    }

    private void setupFullDayRecordingClick() {
        // Same flow as the other mode rows, targeting Mode.FULL_TIME.
        RxView.clicks(binding.layoutFullDayVideoRecording).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mMode.equals(RecordingInstruction.Mode.FULL_TIME)) return;
                if (binding.progressBarVideoQuality.getVisibility() == View.VISIBLE) return;
                binding.progressBar.setVisibility(View.VISIBLE);
                mRecordingInstruction.update(RecordingInstruction.Mode.FULL_TIME, mQuality, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        binding.progressBar.setVisibility(View.GONE);
                        // On success FULL_TIME becomes the cached mode, which the quality handlers
                        // will then send back.
                        if (ret.getSuccess()) {
                            mMode = RecordingInstruction.Mode.FULL_TIME;
                            clearModeIcons();
                            updateModeSelection(mMode);
                            showToastShort(getString(R.string.setting_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_23), 0, getString(R.string.operator_success));
                        } else {
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_23), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });

    }

    private void setupAutoRecordingClick() {
        // Same flow as the other mode rows, targeting Mode.AUTO.
        RxView.clicks(binding.layoutAutoRecording).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mMode.equals(RecordingInstruction.Mode.AUTO)) return;
                if (binding.progressBarVideoQuality.getVisibility() == View.VISIBLE) return;
                binding.progressBar.setVisibility(View.VISIBLE);
                mRecordingInstruction.update(RecordingInstruction.Mode.AUTO, mQuality, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        binding.progressBar.setVisibility(View.GONE);
                        // On failure mMode keeps its previous value, so a later tap on this row is
                        // not blocked by the guard above it.
                        if (ret.getSuccess()) {
                            mMode = RecordingInstruction.Mode.AUTO;
                            clearModeIcons();
                            updateModeSelection(mMode);
                            showToastShort(getString(R.string.setting_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_35), 0, getString(R.string.operator_success));
                        } else {
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_21),
                                    getString(R.string.operator_35), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });
    }

    private void setupHdQualityClick() {
        // Quality rows follow the mode-row pattern but use progressBarVideoQuality as the busy
        // indicator, which is the spinner the mode handlers check before starting.
        RxView.clicks(binding.layoutVideoModeHd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Choosing the quality that is already active sends nothing.
                if (mQuality.equals(RecordingInstruction.Quality.HD)) return;
                binding.progressBarVideoQuality.setVisibility(View.VISIBLE);
                // Only the quality changes; mMode is passed as cached. For example, with AUTO and
                // SD cached, this sends AUTO and HD.
                mRecordingInstruction.update(mMode, RecordingInstruction.Quality.HD, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        binding.progressBarVideoQuality.setVisibility(View.GONE);
                        if (ret.getSuccess()) {
                            // The cache is updated only on success, so a failed request leaves SD
                            // checked and the next HD tap sends the request again.
                            mQuality = RecordingInstruction.Quality.HD;
                            clearQualityIcons();
                            updateQualitySelection(mQuality);
                            showToastShort(getString(R.string.setting_successful));
                            // Quality changes are logged under their own resource pair, with the
                            // same 0 for success and 1 for failure convention.
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_16),
                                    getString(R.string.operator_50), 0, getString(R.string.operator_success));
                        } else {
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_16),
                                    getString(R.string.operator_50), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });
    }

    private void setupSdQualityClick() {
        // Mirror of the HD handler, targeting Quality.SD.
        RxView.clicks(binding.layoutVideoModeSd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mQuality.equals(RecordingInstruction.Quality.SD)) return;
                binding.progressBarVideoQuality.setVisibility(View.VISIBLE);
                // Sends the cached mode with SD; mQuality is left as it was until the reply
                // succeeds.
                mRecordingInstruction.update(mMode, RecordingInstruction.Quality.SD, new Consumer<Ret>() {
                    @Override
                    public void accept(Ret ret) {
                        binding.progressBarVideoQuality.setVisibility(View.GONE);
                        if (ret.getSuccess()) {
                            // Once confirmed, SD becomes the quality that later mode updates send
                            // back to the device.
                            mQuality = RecordingInstruction.Quality.SD;
                            clearQualityIcons();
                            updateQualitySelection(mQuality);
                            showToastShort(getString(R.string.setting_successful));
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_16),
                                    getString(R.string.operator_51), 0, getString(R.string.operator_success));
                        } else {
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                    electricBean.getElectricType(), getString(R.string.operator_16),
                                    getString(R.string.operator_51), 1, getString(R.string.operator_fail));
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets all four mode icons to unchecked; callers follow it with updateModeSelection so that
     * only the current mode ends up checked.
     */
    private void clearModeIcons() {
        binding.imageNoRecording.setImageResource(R.drawable.icon_no_check_circle);
        binding.imageAlarmRecording.setImageResource(R.drawable.icon_no_check_circle);
        binding.imageFullDayVideoRecording.setImageResource(R.drawable.icon_no_check_circle);
        binding.imageAutoRecording.setImageResource(R.drawable.icon_no_check_circle);
    }

    /**
     * Resets both quality icons; callers follow it with updateQualitySelection.
     */
    private void clearQualityIcons() {
        binding.imageVideoModeSd.setImageResource(R.drawable.icon_no_check_circle);
        binding.imageVideoModeHd.setImageResource(R.drawable.icon_no_check_circle);
    }

    private void updateModeSelection(RecordingInstruction.Mode mode) {
        // Marks only the icon for the given mode and relies on clearModeIcons having run first. A
        // mode outside these four cases marks nothing.
        switch (mode) {
            case OFF:
                binding.imageNoRecording.setImageResource(R.drawable.icon_check_circle);
                break;
            case ALARM:
                binding.imageAlarmRecording.setImageResource(R.drawable.icon_check_circle);
                break;
            case FULL_TIME:
                binding.imageFullDayVideoRecording.setImageResource(R.drawable.icon_check_circle);
                break;
            case AUTO:
                binding.imageAutoRecording.setImageResource(R.drawable.icon_check_circle);
                break;
        }
    }

    private void updateQualitySelection(RecordingInstruction.Quality quality) {
        // Marks only SD or HD and relies on clearQualityIcons having run first. Any other quality
        // value leaves both unchecked.
        switch (quality) {
            case SD:
                binding.imageVideoModeSd.setImageResource(R.drawable.icon_check_circle);
                break;
            case HD:
                binding.imageVideoModeHd.setImageResource(R.drawable.icon_check_circle);
                break;
        }
    }
}

/*
 * Screen for reading and changing a camera's image flip, volume, recording quality and video
 * format through P2PHandler, with the device's replies arriving as EventBus events handled on the
 * main thread. initData resolves the device id and encoded password that every request here
 * carries, and loadData asks the device for its current settings. A change hides that row's value
 * behind a progress bar until an ack event or a result event comes back. For acks, any result
 * other than 9997 counts as failure; for results, 0 is success. Each result handler restores the
 * row, shows a toast and sends a log through CameraLogUtil, and the two click listeners reach this
 * activity's state through the static getters.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.media;

import android.view.View;
import android.widget.SeekBar;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraMediaSetBinding;
import com.calletor.solaiot.event.camera.AckRetGetVideoQualityEvent;
import com.calletor.solaiot.event.camera.AckRetSetImageReverseEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoFormatEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoQualityEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoVolumeEvent;
import com.calletor.solaiot.event.camera.RetGetImageReverse;
import com.calletor.solaiot.event.camera.RetGetVideoFormatResultEvent;
import com.calletor.solaiot.event.camera.RetGetVideoVolumeResultEvent;
import com.calletor.solaiot.event.camera.RetSetImageReverseEvent;
import com.calletor.solaiot.event.camera.RetSetVideoFormatResultEvent;
import com.calletor.solaiot.event.camera.RetSetVideoVolumeResultEvent;
import com.calletor.solaiot.event.camera.RetVideoQualityEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.p2p.core.P2PHandler;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：摄像头媒体设置
 */
public class CameraMediaSetActivity extends BaseActivity {
    /**
     * Device passed in by the caller through the intent; read once in initData.
     */
    public ElectricBean electricBean;
    public ActivityCameraMediaSetBinding binding;
    /**
     * electricId and entryPassword are passed to every P2PHandler call made from this screen and
     * from the two listeners.
     */
    public String electricId;
    public String entryPassword;
    /**
     * Labels indexed by quality code: the popup position is sent as the code, and the code the
     * device returns indexes back into this array, so the order must match the device's codes.
     */
    public String[] videoQualities;
    /**
     * Index 0 is NTSC and 1 is PAL, matching the type read in retGetVideoFormatResult and the
     * position sent by VideoFormatListener.
     */
    public String[] videoFormats;
    /**
     * Last volume the device confirmed, kept so the seek bar can be put back when a set fails.
     */
    public int volume;

    /**
     * These static accessors are how VideoFormatListener and VideoQualityListener read the
     * binding, credentials and label arrays.
     */
    public static ActivityCameraMediaSetBinding getBinding(CameraMediaSetActivity activity) {
        return activity.binding;
    }

    public static String getElectricId(CameraMediaSetActivity activity) {
        return activity.electricId;
    }

    public static String getEntryPassword(CameraMediaSetActivity activity) {
        return activity.entryPassword;
    }

    public static String[] getVideoFormats(CameraMediaSetActivity activity) {
        return activity.videoFormats;
    }

    public static String[] getVideoQualities(CameraMediaSetActivity activity) {
        return activity.videoQualities;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraMediaSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Requires the "electric_bean" extra; without it the next line throws
        // NullPointerException.
        electricBean = getIntent().getParcelableExtra("electric_bean");
        electricId = electricBean.getElectricId();
        // The raw device password is converted once here and the converted form is reused for
        // every request.
        entryPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
        videoQualities = new String[]{getString(R.string.extreme_speed), getString(R.string.easy_and_smooth), getString(R.string.standard_definition), getString(R.string.high_definition), getString(R.string.ultra_clean)};
        videoFormats = new String[]{getString(R.string.ntsc), getString(R.string.pal)};
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.media_settings));
    }

    @Override
    public void initListener() {
        //图像翻转
        binding.switchCompatImageFlipping.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user touch, so setChecked calls made by getImageReverse
            // or by the failure rollbacks do not send another request.
            if (!buttonView.isPressed()) {
                return;
            }
            binding.progressBarImageFlipping.setVisibility(View.VISIBLE);
            binding.switchCompatImageFlipping.setVisibility(View.GONE);
            // 1 requests flipped and 0 normal, the same encoding that RetGetImageReverse reports.
            if (isChecked) {
                P2PHandler.getInstance().setImageReverse(electricId, entryPassword, 1, 0);
            } else {
                P2PHandler.getInstance().setImageReverse(electricId, entryPassword, 0, 0);
            }
        });
        //音量
        binding.seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent only when the drag ends, so one drag produces one request with the final
                // position.
                binding.progressBarVolume.setVisibility(View.VISIBLE);
                binding.tvVolume.setVisibility(View.GONE);
                // The raw seek bar position is sent as the volume value; the percentage shown
                // elsewhere treats 9 as 100%.
                P2PHandler.getInstance().setVideoVolume(electricId, entryPassword, seekBar.getProgress(), 0);
            }
        });
        //视频质量
        binding.tvVideoQuality.setOnClickListener(new VideoQualityListener(this));

        //视频格式
        binding.tvVideoFormat.setOnClickListener(new VideoFormatListener(this));
    }

    @Override
    public void initView() {
        // Only while registered (from here until onDestroy) are the @Subscribe handlers below
        // called, so replies to loadData's requests reach the screen only after this point.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        //获取摄像头的内部参数
        P2PHandler.getInstance().getNpcSettings(electricId, entryPassword, 0);
        //获取视频质量
        P2PHandler.getInstance().getVideoQuality(electricId, entryPassword, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops late device replies from touching the binding after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收获取图像翻转
     *
     * @param retGetImageReverse 图像翻转类型，0为关闭开关，1为打开开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImageReverse(RetGetImageReverse retGetImageReverse) {
        // The switch is revealed for any type, but only 0 and 1 change its checked state; other
        // values leave it as it was.
        binding.progressBarImageFlipping.setVisibility(View.GONE);
        binding.switchCompatImageFlipping.setVisibility(View.VISIBLE);
        if (retGetImageReverse.getType() == 0) {
            binding.switchCompatImageFlipping.setChecked(false);
        } else if (retGetImageReverse.getType() == 1) {
            binding.switchCompatImageFlipping.setChecked(true);
        }
    }

    /**
     * 接收设置图像翻转结果
     *
     * @param event 设置结果，0为成功，其他失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetImageReverse(RetSetImageReverseEvent event) {
        binding.progressBarImageFlipping.setVisibility(View.GONE);
        binding.switchCompatImageFlipping.setVisibility(View.VISIBLE);
        if (event.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            // The switch already shows the user's choice, so inverting it restores the state from
            // before the tap; the isPressed guard keeps this from sending a new request.
            binding.switchCompatImageFlipping.setChecked(!binding.switchCompatImageFlipping.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_14), getString(R.string.user_set_image_flipping), event.getResult(), getString(R.string.operator_fail));
        } else {
            showToastShort(getString(R.string.setting_successful));
            // On success the switch still holds the requested state, so its checked value names
            // what was applied in the log.
            String controlString = binding.switchCompatImageFlipping.isChecked() ? getString(R.string.flip_over) : getString(R.string.normal);
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_14), getString(R.string.user_set_image_flipping) + ":" + controlString, event.getResult(), getString(R.string.operator_success));
        }
    }

    /**
     * 接收设置图像翻转的应答
     *
     * @param ackRetSetImageReverseEvent 9997以外的结果视为失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetImageReverse(AckRetSetImageReverseEvent ackRetSetImageReverseEvent) {
        // Only results other than 9997 are handled; a 9997 ack leaves the progress bar up until
        // the result event arrives and settles the row.
        if (ackRetSetImageReverseEvent.getResult() != 9997) {
            binding.progressBarImageFlipping.setVisibility(View.GONE);
            binding.switchCompatImageFlipping.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            binding.switchCompatImageFlipping.setChecked(!binding.switchCompatImageFlipping.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_14), getString(R.string.user_set_image_flipping), ackRetSetImageReverseEvent.getResult(), getString(R.string.operator_fail));
        }
    }

    /**
     * 接收获取音量结果
     *
     * @param retGetVideoVolumeResultEvent 设备的音量值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetVideoVolumeResult(RetGetVideoVolumeResultEvent retGetVideoVolumeResultEvent) {
        binding.progressBarVolume.setVisibility(View.GONE);
        binding.tvVolume.setVisibility(View.VISIBLE);
        binding.layoutVolumeLine.setVisibility(View.VISIBLE);
        binding.layoutVolume.setVisibility(View.VISIBLE);
        // Stored as the confirmed volume so retSetVideoVolumeResult and ackRetSetVideoVolume can
        // roll the seek bar back to it.
        volume = retGetVideoVolumeResultEvent.getValue();
        // Integer percentage with 9 as full scale: value 9 gives 900/9 = 100%, value 4 gives 400/9
        // = 44%, value 0 gives 0%.
        binding.tvVolume.setText(String.format(Locale.getDefault(), "%d%%", retGetVideoVolumeResultEvent.getValue() * 100 / 9));
        binding.seekBarVolume.setProgress(retGetVideoVolumeResultEvent.getValue());
    }

    /**
     * 设置音量结果
     *
     * @param setVideoVolumeResultEvent 设置结果，0为成功，其他失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetVideoVolumeResult(RetSetVideoVolumeResultEvent setVideoVolumeResultEvent) {
        binding.progressBarVolume.setVisibility(View.GONE);
        binding.tvVolume.setVisibility(View.VISIBLE);
        if (setVideoVolumeResultEvent.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            // Moves the seek bar back to the last confirmed value, undoing the user's drag.
            binding.seekBarVolume.setProgress(volume);
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_15), getString(R.string.user_sets_camera_volume), setVideoVolumeResultEvent.getResult(), getString(R.string.operator_fail));
        } else {
            // On success the seek bar position becomes the new confirmed volume, and the same
            // 9-as-100% scale is used for the text and the log.
            volume = binding.seekBarVolume.getProgress();
            binding.tvVolume.setText(String.format(Locale.getDefault(), "%d%%", volume * 100 / 9));
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_15), getString(R.string.user_sets_camera_volume) + ":" + String.format(Locale.getDefault(), "%d%%", volume * 100 / 9), setVideoVolumeResultEvent.getResult(), getString(R.string.operator_success));
        }
    }

    /**
     * 接收设置音量的应答
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetVideoVolume(AckRetSetVideoVolumeEvent ackRetSetVideoVolumeEvent) {
        if (ackRetSetVideoVolumeEvent.getResult() != 9997) {
            binding.progressBarVolume.setVisibility(View.GONE);
            binding.tvVolume.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            binding.seekBarVolume.setProgress(volume);
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_15), getString(R.string.user_sets_camera_volume), ackRetSetVideoVolumeEvent.getResult(), getString(R.string.operator_fail));
        }
    }

    /**
     * 设置视频质量的应答
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetVideoQuality(AckRetSetVideoQualityEvent ackRetSetVideoQualityEvent) {
        // No rollback is needed here because VideoQualityListener does not change the label before
        // the device confirms.
        if (ackRetSetVideoQualityEvent.getResult() != 9997) {
            binding.progressBarVideoQuality.setVisibility(View.GONE);
            binding.tvVideoQuality.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_16), getString(R.string.user_sets_camera_recording_quality), ackRetSetVideoQualityEvent.getResult(), getString(R.string.operator_fail));
        }
    }

    /**
     * 获取视频质量的应答
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetGetVideoQuality(AckRetGetVideoQualityEvent ackRetGetVideoQualityEvent) {

    }

    /**
     * Handles both get and set quality replies: data[1] equal to 1 marks a get reply that is shown
     * silently, and any other value is taken as a successful set, shown, toasted and logged with
     * result 0. data[2] must be 0 to 4 to index the five labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retVideoQuality(RetVideoQualityEvent retVideoQualityEvent) {
        binding.progressBarVideoQuality.setVisibility(View.GONE);
        binding.tvVideoQuality.setVisibility(View.VISIBLE);
        byte gt = retVideoQualityEvent.getData()[1];
        byte value = retVideoQualityEvent.getData()[2];
        if (gt == 1) {
            binding.tvVideoQuality.setText(videoQualities[value]);
        } else {
            showToastShort(getString(R.string.setting_successful));
            binding.tvVideoQuality.setText(videoQualities[value]);
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_16), getString(R.string.user_sets_camera_recording_quality) + ":" + videoQualities[value], 0, getString(R.string.operator_success));
        }
    }


    /**
     * 设置视频格式的结果
     *
     * @param setVideoFormatResultEvent 设置结果，0为成功，其他失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetVideoFormatResult(RetSetVideoFormatResultEvent setVideoFormatResultEvent) {
        binding.progressBarVideoFormat.setVisibility(View.GONE);
        binding.tvVideoFormat.setVisibility(View.VISIBLE);
        // Any non-zero result is a failure; only the progress bar is cleared and a failure log is
        // sent.
        if (setVideoFormatResultEvent.getResult() != 0) {
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_17), getString(R.string.user_sets_camera_video_format), setVideoFormatResultEvent.getResult(), getString(R.string.operator_fail));
        } else {
            showToastShort(getString(R.string.setting_successful));
            // The label already shows the chosen format, written by VideoFormatListener before
            // sending, so its text names the applied format in the log.
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_17), getString(R.string.user_sets_camera_video_format) + ":" + binding.tvVideoFormat.getText().toString(), setVideoFormatResultEvent.getResult(), getString(R.string.operator_success));
        }
    }

    /**
     * 获取视频格式的结果
     *
     * @param getVideoFormatResultEvent 0表示NTSC，1表示PAL
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetVideoFormatResult(RetGetVideoFormatResultEvent getVideoFormatResultEvent) {
        binding.progressBarVideoFormat.setVisibility(View.GONE);
        binding.tvVideoFormat.setVisibility(View.VISIBLE);
        // The type must be 0 or 1 to index videoFormats.
        binding.tvVideoFormat.setText(videoFormats[getVideoFormatResultEvent.getType()]);
    }


}

/*
 * Plays a live audio stream and keeps it in step with the video timeline. Frames arrive through
 * addAudio. G.711a frames go straight into a blocking queue. AAC frames go through an AacDecoder
 * whose callback fills the same queue. After start(), a loop on its own HandlerThread waits until
 * enough audio is buffered and a video time is known, then takes one frame at a time. It sleeps or
 * drops the frame against the video time, turns it into 16-bit samples, and posts the samples to a
 * second track thread. setVideoSyncPts must keep being called for the loop to advance, and stop()
 * tears down what start() built.
 */
package com.tg.data.media;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.core.util.Consumer;

import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.base.toolkit.GlobalApplicationContext;
import com.brirolin.core.camera.base.tookit.ConsoleEvents;
import com.brirolin.core.camera.base.tookit.MediaCaptureAssistant;
import com.tg.appcommon.android.TGLog;
import com.tg.audio.MobileAEC;
import com.tg.data.http.entity.AVFrames;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Three threads touch this state: the caller of addAudio and setVideoSyncPts, the sync loop
 * thread, and the track thread that writes to the audio output.
 */
public class AudioDecoder {

    public interface OnAudioAecmListener {
        void onAecm(short[] s);
    }

    public static final int BUFFER_DURATION_MS = 150;

    private static final String TAG = "AudioDecoder";

    public static boolean ENABLE_AUDIO_NOISE_REDUCTION = false;
    /**
     * When true, the loop holds back until videoSyncPts is non-zero. It also waits while the head
     * frame is more than 500 ahead of video, sleeps frames more than 100 ahead, and drops frames
     * more than 100 behind.
     */
    public static boolean ENABLE_MEDIA_SYNC_BY_ASSISTANT = true;
    /**
     * Head-frame timestamp span required before playback starts when isUseCache is on.
     */
    private static final int CACHE_AUDIO_TIME = 1000;
    /**
     * When true, frames are aligned against videoSyncPts. When false, the loop instead paces
     * frames by the gaps between their timestamps.
     */
    private static boolean ENABLE_MEDIA_SYNC = true;

    /* 播放速度 1-正常，其他-快速播放 */
    private int playSpeed = 1;
    /**
     * Owns the output track. Every write from the track thread holds the AVPlayerUtils class lock.
     */
    private AVPlayerUtils avPlayerUtils = new AVPlayerUtils();
    private boolean supportTalkBack;
    /**
     * Filled by addAudio for G.711a and by the AAC decoder callback. Drained only by the sync
     * loop, which blocks in take() while it is empty. audioClear empties it.
     */
    private final LinkedBlockingDeque<AVFrames> audioQueue = new LinkedBlockingDeque<>();


    private boolean isStart = false;
    /**
     * Set by setSpeed for any speed other than 1. While it is set, addAudio discards every frame.
     */
    private boolean isSpeed = false;
    /**
     * Latest video time from setVideoSyncPts, compared with each frame's getTimes(). The value 0
     * means unknown, and audioClear resets it to 0.
     */
    private long videoSyncPts = 0;
    /**
     * Ends the sync loop at its next check; resume() clears it and reposts the loop.
     */
    private boolean isVideoPause = false;

    private HandlerThread audioThread;
    private Handler audioHandler;
    private boolean isReset = false;

    private ArrayList<Long> timeList = new ArrayList<>();
    private int TIME_COUNT_MAX = 9;
    private long frameControlMiddTime = 20;

    private AvSyncController avSyncController;
    /**
     * Set by audioClear and reset by the next addAudio. While set, the AAC callback discards
     * decoded output, so frames decoded before a clear do not refill the queue.
     */
    private boolean isAudioClear = false;
    private OnAudioAecmListener listener;
    private int sampleRate;
    private boolean audioPlayInCommunicationMode = false;

    private AacDecoder aacDecoder;
    /**
     * When false, AGC runs on the noise-suppressed G.711a samples.
     */
    private boolean audioAgcDisable = true;
    /**
     * 上一次调整的音频时间戳
     */
    private long lastAdjustAudioTimestamp = 0L;
    /**
     * 上一帧原始音频时间戳
     */
    private long lastSourceAudioTimestamp = 0L;
    /**
     * Audio manager state saved by start() and restored by stop(), only when audioModeChanged says
     * start() altered it.
     */
    private int previousAudioMode = AudioManager.MODE_NORMAL;
    private boolean previousSpeakerphoneOn = false;
    private boolean audioModeChanged = false;
    /**
     * 上一帧时间戳
     */
    private long lastVideoFrameTimestamp = 0;
    /**
     * 上一帧编号
     */
    private long lastVideoFrameNo = 0;

    private long audioDecodeTime = 0L;

    private Handler trackHandler;
    /**
     * Latch set once isCacheChecked passes, so later iterations skip the buffering test. The loop
     * resets it on exit, so the next run buffers again.
     */
    private boolean playWhenReady = false;
    private boolean isUseCache = false;
    /**
     * Head-frame timestamp when cache buffering began; 0 means not yet recorded.
     */
    private long cacheAudioTimestamp = 0;

    /**
     * 是否暂停，暂停时音频同步线程空转等待
     */
    public volatile boolean paused = false;

    /**
     * Runs on audioThread's looper until isStart is false or isVideoPause is true. Each pass
     * applies the buffering gate, the video-time gate, the pause spin and the wait-for-video
     * check, then takes one frame. It aligns that frame, decodes and plays it at normal speed, and
     * paces it when sync is off. An interrupt from sleep or take() ends the loop.
     */
    private final Runnable audioSyncThread = () -> {
        TGLog.d(TAG, "[audioSyncThread] start. Thread=[" + Thread.currentThread().getId() + "]");
        // previousTimestamp holds the timestamp of the last frame that reached the end of a pass;
        // 0 means none yet.
        long previousTimestamp = 0, lastSystemClockUs = 0;
        long previousPlayVideoAtTime = 0;
        while (isStart && !isVideoPause) {
            try {
                // 没有缓存好，等等
                if (!isCacheChecked()) continue;
                if (ENABLE_MEDIA_SYNC_BY_ASSISTANT) {
                    if (videoSyncPts == 0) {
                        TGLog.d(TAG, "[audioSyncThread] wait for videoSyncPts Thread=[" + Thread.currentThread().getId() + "]");
                        continue;
                    }
                }
                // 检测是否被暂停了
                for (; paused; ) { /* nop */ }
                long seekPullTime = System.currentTimeMillis();
                // shouldWaitForVideo only peeks, so the frame stays at the head of the queue for
                // the next pass.
                if (ENABLE_MEDIA_SYNC_BY_ASSISTANT && shouldWaitForVideo()) {
                    continue;
                }
                // Blocks until a frame is queued. stop() interrupts this thread to break out of
                // the wait.
                AVFrames aVFrame = audioQueue.take();
                if (ENABLE_MEDIA_SYNC_BY_ASSISTANT) {
                    if (previousPlayVideoAtTime != 0) {
                        aVFrame.getTimestamp();
                    }
                    previousPlayVideoAtTime = aVFrame.getTimestamp();
                }
                if (aVFrame != null) {
                    long timestamp = aVFrame.getTimestamp();
                    long timesDiffUs = 0;
                    if (previousTimestamp != 0) {
                        // Gap between this frame and the previous one; it stays 0 for the first
                        // frame.
                        timesDiffUs = timestamp - previousTimestamp;
                    }
                    if (ENABLE_MEDIA_SYNC) {
                        long videoFrameTimeStamp = videoSyncPts;
                        if (videoFrameTimeStamp != 0) {
                            // A positive value means audio is ahead of video. For example, audio
                            // at 2300 against video at 2000 gives 300.
                            long timeDiffUs = aVFrame.getTimes() - videoFrameTimeStamp;
                            if (aVFrame.getTimes() < 0) {
                                // 时间戳为负时取差值的绝对值
                                timeDiffUs = Math.abs(timeDiffUs);
                            }
                            if (ENABLE_MEDIA_SYNC_BY_ASSISTANT) {
                                if (timeDiffUs > 100) {
                                    // 音频超前视频超过100ms，休眠超出部分，最多500ms
                                    long page = timeDiffUs - 100;
                                    if (page > 500) {
                                        page = 500;
                                    }
                                    TGLog.d(TAG, "[audioSyncThread] SLEEP-Frame at " + aVFrame.getTimes() + " , sleep = " + page + " Thread=[" + Thread.currentThread().getId() + "]");
                                    Thread.sleep(page);

                                } else if (timeDiffUs < -100) {
                                    TGLog.d(TAG, "[audioSyncThread] DROP-Frame at " + aVFrame.getTimes() + " , timeDiffUs = " + timeDiffUs + " Thread=[" + Thread.currentThread().getId() + "]");
                                    ConsoleEvents.broadcast(ConsoleEvents.Level.NOTICE, "", "audio_data_dropped", "音频时间早于视频" + (aVFrame.getTimes() - videoSyncPts) + "ms");
                                    continue;
                                }
                            }
                        }
                    }

                    // At other speeds the frame is consumed and counted in previousTimestamp but
                    // never reaches the track or the recorders.
                    if (playSpeed == 1) {
                        // 加速不播音
                        if (aVFrame.isAudioAac()) {
                            audioAcc(aVFrame);
                        } else {
                            audioG711a(aVFrame);
                        }
                    }

                    long timeDiffSleepMs = 0;
                    if (!ENABLE_MEDIA_SYNC) {
                        // 均衡音频帧间隔时间，播放到 Track 后再 sleep
                        long costTimeMs = (System.currentTimeMillis() - seekPullTime) / 1000;
                        // For example, a 64 gap with zero cost sleeps 60. At playSpeed 2 the sleep
                        // at the bottom becomes 30, and any result above 120 is capped first.
                        timeDiffSleepMs = timesDiffUs - costTimeMs - 4L;

                        // 考虑低速模式下，音视频的数据量和速率的处理方式
                        if (avPlayerUtils != null && !avPlayerUtils.isAudioMinBufferFulled() && playSpeed != 1) {
                            // 回放倍速，缓冲区音频数据播放完毕后，使数据迅速下发完
                            timeDiffSleepMs = 0;
                        }
                        if (avSyncController != null) {
                            avSyncController.setHasAudioSync(true);
                            // Reports the previous frame's timestamp, not this one's.
                            avSyncController.setAudioSyncTimeUs(previousTimestamp);
                        }
                        if (timeDiffSleepMs < 0) {
                            timeDiffSleepMs = 0;
                        }
                        lastSystemClockUs = System.currentTimeMillis();
                        if (timeDiffSleepMs > 0) {
                            // 单次最多休眠120ms
                            timeDiffSleepMs = Math.min(timeDiffSleepMs, 120);
                            SystemClock.sleep(timeDiffSleepMs / playSpeed);
                        }
                    }
                    TGLog.d(TAG, "[audioG711a] getAudioSyncTimeUs" +
                            " audoSyncThread size: " + audioQueue.size() +
                            " AvSyncControl durationUs:" + timeDiffSleepMs +
                            " ts:" + timestamp +
                            " lastPTUs:" + previousTimestamp +
                            " lastSystemClockUs:" + DateUtil.generateTime(lastSystemClockUs));
                    previousTimestamp = timestamp;


                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                TGLog.d(TAG, "[audioSyncThread] interrupt ! Thread=[" + Thread.currentThread().getId() + "]");
                break;
            }
        }
        // Clearing the latch makes a reposted loop wait for the buffer to refill before it plays.
        playWhenReady = false;
        TGLog.d(TAG, "[audioSyncThread] finish. Thread=[" + Thread.currentThread().getId() + "]");
    };

    private HandlerThread audioTrackThread;
    private MobileAEC mobileAEC;
    private long laskPeekFrameTimestamp = 0;
    private long laskPeekFrameDiff = 0;
    private static boolean ENABLE_AUDIO_WAITING = true;

    public void setAvSyncController(AvSyncController avSyncController) {
        this.avSyncController = avSyncController;
    }

    /**
     * Any speed other than 1 also clears the queue and the time base. This is separate from
     * playSpeed, which setPlaySpeed sets.
     */
    public void setSpeed(int playSpeed) {
        if (playSpeed == 1) {
            isSpeed = false;
        } else {
            isSpeed = true;
            // 重置时间轴
            clear();
        }
    }

    /**
     * 录制MP4，音频文件使用
     */
    public Consumer<AVFrames> onRecordFile;

    /**
     * Replaces any existing track thread. quitSafely lets messages that are already due run before
     * the old looper ends, and trackHandler then points at the new thread.
     */
    private void initTrack() {
        if (audioTrackThread != null) {
            audioTrackThread.quitSafely();
            audioTrackThread = null;
        }
        audioTrackThread = new HandlerThread("media_audio_track_thread");
        audioTrackThread.start();
        trackHandler = new Handler(audioTrackThread.getLooper());
    }

    /**
     * Order matters. The interval check runs first, then the track is configured for this frame's
     * sample rate. If the track is not ready, it is initialised and this frame is dropped;
     * otherwise the frame is routed by codec.
     */
    public void addAudio(AVFrames aAvFrame) {
        if (isSpeed || aAvFrame == null) {
            return;
        }
        isAudioClear = false;

        // Updated on every frame; isCacheChecked and initAudioTrack read it.
        sampleRate = aAvFrame.getAudioSample();
        avPlayerUtils.initAudioTrackBySampeRate(sampleRate);

        frameIntervalObserver(aAvFrame);

        if (!avPlayerUtils.isAudioReady()) {
            // Track 未就绪，进行初始化
            initAudioTrack();
            return;
        }

        if (aAvFrame.isAudioAac()) {
            addAccAudio(aAvFrame);
        } else {
            audioQueue.add(aAvFrame);
        }
    }

    /**
     * Reports arrival gaps above 200 or at most 0. For example, 1000 then 1250 reports 250 as too
     * large, and 1000 then 1000 reports the two as identical. After audioClear resets the last
     * timestamp to 0, the next frame is only recorded.
     */
    private void frameIntervalObserver(AVFrames aAvFrame) {
        if (lastVideoFrameTimestamp != 0) {
            // 前后帧差值超出200，甚至小于0或等于0，则上报
            long differenceValue = aAvFrame.getTimestamp() - lastVideoFrameTimestamp;
            if (differenceValue > 200 || differenceValue <= 0) {
                String description = " 差值=" + differenceValue +
                        (differenceValue > 200 ? "毫秒（相差过大）" :
                                differenceValue < 0 ? "毫秒（后比前小）" : differenceValue == 0 ? "毫秒（相同）" : "") +
                        ",前帧序号:" + lastVideoFrameNo +
                        ",当前序号:" + aAvFrame.getSortNo();

                TGLog.i(TAG, "[audio-frame-interval-observer][error] " + description);
                ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, "", "audio-frame-interval-error", description);
            }
        }
        lastVideoFrameTimestamp = aAvFrame.getTimestamp();
        lastVideoFrameNo = aAvFrame.getSortNo();
    }

    /**
     * An echo/noise processor is created only when sampleRate equals 8000 Hz. Otherwise mobileAEC
     * keeps whatever it held, and prepare() runs on any instance that is non-null.
     */
    public void initAudioTrack() {
        TGLog.i(TAG, "[initAudioTrack] sampleRate = " + sampleRate);
        if (avPlayerUtils != null) {
            avPlayerUtils.initAudioTrack();
        }
        MobileAEC.SamplingFrequency frequency = MobileAEC.SamplingFrequency.FS_8000Hz;
        if (sampleRate == frequency.getFS()) {
            mobileAEC = new MobileAEC(frequency);
            TGLog.i(TAG, "[initAudioTrack] 【MobileAEC 】 init");
        } else {
            MobileAEC.SamplingFrequency.FS_16000Hz.getFS();
        }
        if (mobileAEC != null) {
            mobileAEC.prepare();
        }
    }

    /**
     * Repeated calls do nothing while started. Communication mode and the speakerphone are
     * switched on only when no headset or Bluetooth output is present. The sync thread and its
     * handler are created before the loop is posted, and the track thread after.
     */
    public void start() {
        TGLog.i(TAG, "[start] isStart = " + isStart);
        if (isStart) {
            return;
        }
        isStart = true;
        avPlayerUtils.setEnableTalkback(audioPlayInCommunicationMode);
        TGLog.i(TAG, "[start] enableTalkback = " + audioPlayInCommunicationMode);
        AudioManager am = (AudioManager) GlobalApplicationContext.application().getSystemService(Context.AUDIO_SERVICE);

        boolean isWired = checkIsWired(am);
        if (!isWired && audioPlayInCommunicationMode) {
            previousAudioMode = am.getMode();
            previousSpeakerphoneOn = am.isSpeakerphoneOn();
            audioModeChanged = true;
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(true);
        }

        audioThread = new HandlerThread("media_sync_audio_thread_" + SystemClock.currentThreadTimeMillis());
        audioThread.start();
        TGLog.d(TAG, "[audioSyncThread] 启动了新的 线程 Thread=[" + audioThread.getId() + "]");
        audioHandler = new Handler(audioThread.getLooper());
        audioHandler.post(audioSyncThread);
        initTrack();
        TGLog.i(TAG, "[start] success");
    }


    private void audioAcc(AVFrames aAvFrame) {
        byte[] pushBuff = aAvFrame.getData();
        short[] aShort = new short[pushBuff.length];
        try {
            ByteBuffer buf = ByteBuffer.wrap(aAvFrame.getData()).order(ByteOrder.LITTLE_ENDIAN);
            buf.asShortBuffer().get(aShort);
        } catch (BufferUnderflowException e) {
            // Reads one sample per two bytes; for example, 2048 bytes become 1024 samples, and an
            // odd trailing byte is ignored.
            aShort = new short[pushBuff.length / 2];
            //转换为short[]
            ByteBuffer.wrap(pushBuff).order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer().get(aShort);
        }
        playAudioTrack(aShort, aAvFrame);
        TGLog.d(TAG, " [audioAcc] audoSyncThread size:" + audioQueue.size() + " ts:" + aAvFrame.getTimestamp());
    }

    /**
     * Returns true for wired headphones or headsets and for Bluetooth A2DP or SCO outputs, false
     * otherwise.
     */
    private boolean checkIsWired(AudioManager am) {
        AudioDeviceInfo[] audioDeviceInfo = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : audioDeviceInfo) {
            switch (deviceInfo.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return true;
            }
        }
        return false;
    }

    /**
     * Decodes one sample per input byte. Noise suppression, and AGC when enabled, run only when a
     * processor exists and the byte count is a multiple of 80. For example, 320 bytes are
     * processed, while 330 are played as decoded.
     */
    private void audioG711a(AVFrames vAVFrame) {
        byte[] pushBuff = vAVFrame.getData();
        short[] aShort = new short[pushBuff.length];
        G711Code.G711aDecoder(aShort, pushBuff, pushBuff.length);
        boolean isOk = (pushBuff.length % 80 == 0);
        if (mobileAEC != null && isOk) {
            short[] data = new short[aShort.length];
            // 降噪
            mobileAEC.nsxProcess(aShort, data);
            short[] agcData = null;
            if (!audioAgcDisable) {
                // AGC
                agcData = mobileAEC.agcProcess(data);
                TGLog.d(TAG, "[playAudioTrack] mobileAEC  agcProcess");
            }
            // A null AGC result leaves the noise-suppressed samples in place.
            if (agcData != null) {
                data = agcData;
            }
            TGLog.d(TAG, "[playAudioTrack] mobileAEC  ");
            playAudioTrack(data, vAVFrame);
        } else {
            playAudioTrack(aShort, vAVFrame);
        }
    }


    /**
     * If the loop was paused, resume() reposts it after the queue is emptied.
     */
    public void clear() {
        TGLog.i(TAG, "[clear] ");
        audioClear();
        if (isVideoPause) {
            resume();
        }
        TGLog.d(TAG, " [clear] audioQueue " + audioQueue.size());
    }

    public void setAudioPlayInCommunicationMode(boolean enableTalkback) {
        this.audioPlayInCommunicationMode = enableTalkback;
    }

    /**
     * Resetting videoSyncPts makes a running loop wait for a new video time. Removing handler
     * callbacks discards pending track writes and any loop post not yet started, but a loop
     * already running continues. playWhenReady is left set, so a running loop does not buffer
     * again.
     */
    private void audioClear() {
        TGLog.i(TAG, "[audioClear] ");
        videoSyncPts = 0;
        lastVideoFrameTimestamp = 0;
        cacheAudioTimestamp = 0;
        isAudioClear = true;
        audioQueue.clear();
        avPlayerUtils.clear();
        if (audioHandler != null) {
            audioHandler.removeCallbacksAndMessages(null);
        }
        if (trackHandler != null) {
            trackHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * isStart is cleared first so the loop exits at its next check. The loop thread is interrupted
     * to break a blocked take() or sleep. The thread fields are left as they are; the next start()
     * creates new threads.
     */
    public void stop() {
        TGLog.i(TAG, "[stop] isStart = " + isStart);
        if (!isStart) {
            return;
        }
        isStart = false;
        if (audioModeChanged) {
            AudioManager am = (AudioManager) GlobalApplicationContext.application().getSystemService(Context.AUDIO_SERVICE);
            am.setMode(previousAudioMode);
            am.setSpeakerphoneOn(previousSpeakerphoneOn);
            audioModeChanged = false;
        }
        audioClear();
        if (mobileAEC != null) {
            mobileAEC.close();
            TGLog.i(TAG, "[stop][mobileAEC] close");
        }
        if (aacDecoder != null) {
            aacDecoder.stop();
        }
        if (avPlayerUtils != null) {
            avPlayerUtils.releaseAudioTrack();
        }
        if (audioThread != null) {
            TGLog.d(TAG, "[audioSyncThread] 停止线程 Thread=[" + audioThread.getId() + "]");
            if (audioHandler != null) {
                audioHandler.removeCallbacksAndMessages(null);
            }
            if (trackHandler != null) {
                trackHandler.removeCallbacksAndMessages(null);
            }
            audioThread.interrupt();
            audioThread.quit();
        }

        if (audioTrackThread != null) {
            audioTrackThread.quit();
            audioTrackThread.interrupt();
        }
        TGLog.i(TAG, "[stop] done");
    }

    /**
     * The loop exits only at its next check, so it may stay blocked in take() until another frame
     * arrives. Pending track writes are discarded.
     */
    public void pause() {
        TGLog.i(TAG, "[pause] ");
        isVideoPause = true;
        if (audioHandler != null) {
            audioHandler.removeCallbacksAndMessages(null);
        }
        if (trackHandler != null) {
            trackHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reposts the loop on the same handler. Because that looper runs one message at a time, the
     * new run starts only after any earlier run has returned.
     */
    public void resume() {
        TGLog.i(TAG, "[resume] ");
        isVideoPause = false;

        if (audioHandler != null) {
            audioHandler.removeCallbacksAndMessages(null);
            audioHandler.post(audioSyncThread);
            TGLog.d(TAG, "[audioSyncThread] 被resume Thread=[" + Thread.currentThread().getId() + "]");
        }
    }

    /**
     * Must keep advancing for audio to flow; 0 stalls the loop when assistant sync is enabled.
     */
    public void setVideoSyncPts(long videoSyncPts) {
        this.videoSyncPts = videoSyncPts;
    }

    public void setMuteOn(boolean isOn) {
        if (avPlayerUtils != null) {
            avPlayerUtils.mute(isOn);
        }
    }

    public void addRecord(byte[] bytes) {
    }

    /**
     * Read by the sync loop. Only 1 plays audio, and pacing sleeps are divided by it.
     */
    public void setPlaySpeed(int playSpeed) {
        TGLog.i(TAG, "[setPlaySpeed] ");
        this.playSpeed = playSpeed;
    }

    public void setOnAudioAecmListener(OnAudioAecmListener listener) {
        this.listener = listener;
    }

    /**
     * writePcm runs before the post and replaces the frame's data and timestamp. The queued write
     * therefore reads the adjusted timestamp. Failures in the capture assistant are swallowed so
     * that playback continues.
     */
    private void playAudioTrack(final short[] raw, final AVFrames vAVFrame) {
        try {
            if (MediaCaptureAssistant.INSTANCE.getEnabled()) {
                MediaCaptureAssistant.INSTANCE.enqueueReceivedAudio(raw);
            }
        } catch (Throwable ignored) {
        }
        writePcm(raw, vAVFrame);
        if (avPlayerUtils != null && raw != null && isStart) {
            if (trackHandler == null) {
                initTrack();
            }
            trackHandler.post(() -> {
                synchronized (AVPlayerUtils.class) {
                    if (avPlayerUtils != null) {
                        avPlayerUtils.playAudioTrack(raw, 0, vAVFrame.getTimestamp());
                    }
                }
            });
        }
    }


    /**
     * Converts the samples to little-endian bytes, two per sample; for example, 160 samples become
     * 320 bytes. It stores them back in the frame, adjusts the timestamp, and hands the frame to
     * onRecordFile and to the decoder-driven file recorder.
     */
    private void writePcm(short[] raw, AVFrames vAVFrame) {
        if (raw != null) {
            short[] writeData = raw;
            byte[] pushBuff = new byte[writeData.length * 2];
            ByteBuffer buf = ByteBuffer.wrap(pushBuff).order(ByteOrder.LITTLE_ENDIAN);
            buf.asShortBuffer().put(writeData);
            vAVFrame.setData(pushBuff);
            // Repeated timestamps are spread out by the PCM byte count / 16, which is 16 bytes per
            // millisecond for 8 kHz mono 16-bit audio. Two frames both stamped 1000 with 320 bytes
            // each become 1000 and 1020. A third frame stamped 1000 is compared with the previous
            // source timestamp 1000, so it becomes 1040.
            long sourceTimestamp = vAVFrame.getTimestamp();
            if (lastSourceAudioTimestamp == sourceTimestamp) {
                lastAdjustAudioTimestamp += pushBuff.length / 16;
            } else {
                lastAdjustAudioTimestamp = sourceTimestamp;
            }
            lastSourceAudioTimestamp = sourceTimestamp;
            TGLog.d(TAG, "[writePcm] mp4core getTimestamp = " + sourceTimestamp + " lastAdjustAudioTimestamp：" + lastAdjustAudioTimestamp);
            vAVFrame.setTimestamp(lastAdjustAudioTimestamp);
            if (onRecordFile != null) {
                // mp4core 录制
                onRecordFile.accept(vAVFrame);
            }
            if (VideoFileRecorder.getInstance().isStartedByDecoder()) {
                VideoFileRecorder.getInstance().writeAudio(vAVFrame);
            }
        }
    }

    public void setAudioAgcDisable(boolean disable) {
    }

    public void setUseCache(boolean useCache) {
        isUseCache = useCache;
    }

    /**
     * Passes once the queue holds at least minLength frames and the cache condition holds. After
     * that it returns true at once until playWhenReady is reset.
     */
    private boolean isCacheChecked() {
        if(playWhenReady) return true;
        if (audioQueue.size() == 0) {
            return false;
        }
        AVFrames peekFrame = audioQueue.peek();
        if (peekFrame == null) return false;
        int bufferDurationLength = AVPlayerUtils.bufferDurationLength(sampleRate);
        // 队列数据达到缓冲时长（启用缓存时还需累计超过1s）才开始播放
        boolean check;
        // This is the minimum number of queued frames, in whole frames by integer division. A
        // 2400-byte buffer with 320-byte frames needs 7 frames. If the head frame is larger than
        // the buffer length, or empty, this is 0, so any non-empty queue passes.
        int minLength = peekFrame.getData().length == 0 ? 0 : bufferDurationLength / peekFrame.getData().length;
        boolean cacheReady = true;
        if(isUseCache) {
            // A stored value of 0 means unset, so the first check with caching on records the head
            // timestamp and fails.
            if(cacheAudioTimestamp == 0) {
                cacheAudioTimestamp = peekFrame.getTimestamp();
                cacheReady = false;
            } else {
                cacheReady = (peekFrame.getTimestamp() - cacheAudioTimestamp) > CACHE_AUDIO_TIME;
            }
        }
        check = audioQueue.size() >=  minLength && cacheReady;
        if (check) {
            playWhenReady = true;
        }
        return check;
    }

    /**
     * Returns true when the head frame is more than 500 ahead of video; for example, audio at 3000
     * against video at 2400 gives 600. The log repeats only when the head frame or the difference
     * changes, so a stalled wait does not flood it.
     */
    private boolean shouldWaitForVideo() {
        if (!ENABLE_AUDIO_WAITING) {
            return false;
        }
        boolean shouldWait = false;
        try {
            if (audioQueue.size() > 0) {
                AVFrames frame = audioQueue.peek();
                if (frame != null) {
                    long timeDiffUs = frame.getTimes() - videoSyncPts;
                    if (timeDiffUs > 500) {
                        // 视频时间远低于音频时间
                        shouldWait = true;
                        if (laskPeekFrameTimestamp != frame.getTimestamp() || laskPeekFrameDiff != timeDiffUs) {
                            TGLog.d(TAG, "[audioSyncThread] audio-wait-for-video, timeDiffUs = " + timeDiffUs);
                            laskPeekFrameTimestamp = frame.getTimestamp();
                            laskPeekFrameDiff = timeDiffUs;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return shouldWait;
    }

    /**
     * The decoder is created lazily on the first AAC frame and is started whenever it reports not
     * ready. Decoded frames reach the queue through its callback, not through this method's
     * return.
     */
    private void addAccAudio(AVFrames frame) {
        if (aacDecoder == null) {
            aacDecoder = new AacDecoder();
            aacDecoder.setOnAacDecoderListener(aacDecoderListener -> {
                if (isAudioClear) {
                    return;
                }
                audioQueue.add(aacDecoderListener);
            });
        }
        if (aacDecoder != null && !aacDecoder.isDecoderReady()) {
            aacDecoder.start();
        }
        if (frame != null && frame.getData() != null) {
            aacDecoder.decode(frame);
        }
    }
}

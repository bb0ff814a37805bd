/*
 * Captures 16-bit PCM microphone audio through one shared AudioRecord and passes full buffers to a
 * listener from a background thread. createDefaultAudio must run first. It sizes the buffer, picks
 * the voice-communication source with an echo canceler when two-way talk is requested or enabled
 * in preferences and the effect is available, and moves status to READY. startRecord then starts
 * capture and launches a reader thread that loops while status is START. pauseRecord and release
 * end that loop by changing status, and release also frees the recorder and effect and returns
 * status to NO_READY.
 */
package com.tg.data.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Process;
import android.os.SystemClock;

import com.brirolin.base.toolkit.GlobalApplicationContext;
import com.brirolin.base.toolkit.PreferenceUtil;
import com.tg.appcommon.android.TGLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    //音频采样率
    private static final int AUDIO_SAMPLE_RATE = 8000;
    //音频源
    private static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    private AudioRecord audioRecord;

    private int mAudioSampleRate = AUDIO_SAMPLE_RATE;
    private int mAudioChannel = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Set by createDefaultAudio from the minimum buffer size. The reader forwards only reads that
     * fill exactly this many bytes.
     */
    private int bufferSizeInBytes = 0;

    public static boolean FORCE_MODE_IN_COMMUNICATION = false;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;


    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录制
        STATUS_START,
        //暂停
        STATUS_PAUSE,
        //停止
        STATUS_STOP,
    }

    //录制状态
    private volatile Status status = Status.STATUS_NO_READY;

    private AcousticEchoCanceler mEchoCanceler;

    /**
     * Set before the reader thread starts, while status is still READY because only the reader
     * sets START. This covers the gap in which a second startRecord would otherwise pass the
     * status checks. Cleared when the reader exits or on release.
     */
    private boolean isAudioRecording = false;

    private AudioRecorder() {

    }


    public void createDefaultAudio() {
        createDefaultAudio(false);
    }

    /**
     * Reads the bytes as little-endian 16-bit samples and drops a trailing odd byte. Only every
     * 60th sample is checked, and the largest positive one is returned, or 0 if none is positive.
     * For example, 640 bytes give 320 samples, and indices 0, 60, …, 300 (six samples) are
     * compared.
     */
    public static short calculateVolume(byte[] buffer) {
        short[] data = new short[buffer.length / 2];
        ByteBuffer.wrap(buffer)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(data);

        short max = 0;
        for (int i = 0; i < data.length; i += 60) {
            short value = data[i];
            if (max < value) max = value;
        }
        return max;
    }


    /**
     * The instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    public static class AudioRecorderHolder
    {
        private static AudioRecorder instance = new AudioRecorder();

        private AudioRecorderHolder() {
        }
    }

    public static AudioRecorder getInstance() {
        TGLog.d(TAG + " ===getInstance===");
        return AudioRecorderHolder.instance;
    }

    /**
     * 创建默认的麦克风录音器
     */

    public void createDefaultAudio(boolean enableTalkBack) {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(mAudioSampleRate, mAudioChannel, AUDIO_ENCODING);
        boolean supportTalkBack = PreferenceUtil.getBoolean(GlobalApplicationContext.application(), "talk_back_2_way", false);
        boolean use_AcousticEchoCanceler = false;
        if (AcousticEchoCanceler.isAvailable() && (supportTalkBack||enableTalkBack)) {
            use_AcousticEchoCanceler = true;
        }
        if (use_AcousticEchoCanceler) {
            AUDIO_INPUT = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        } else {
            AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
        }
        TGLog.d(TAG, "[createDefaultAudio] AcousticEchoCanceler.isAvailable() " + AcousticEchoCanceler.isAvailable()+" enableTalkBack："+enableTalkBack+" supportTalkBack:"+supportTalkBack);
        TGLog.d(TAG, "[createDefaultAudio] "+AUDIO_INPUT+" mAudioSampleRate："+mAudioSampleRate);
        // Calling this again frees the previous recorder and effect first. Because release resets
        // status to NO_READY, status ends up READY only if the new recorder initialises.
        if (audioRecord != null) {
            release();
        }
        //创建AudioRecorder对象
        audioRecord = new AudioRecord(AUDIO_INPUT, mAudioSampleRate , mAudioChannel, AUDIO_ENCODING, bufferSizeInBytes);

        // An uninitialised recorder, for example when recording permission is denied, leaves
        // status at NO_READY, so startRecord returns early.
        if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
            status = Status.STATUS_READY;
        } else {
            TGLog.d(TAG, "[createDefaultAudio] " + " 录音尚未初始化,请检查是否禁止了录音权限~");
        }

        if (use_AcousticEchoCanceler) {
            // The effect is bound to this recorder's session and kept so release can free it.
            // create may return null, and then capture runs without it.
            AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
            mEchoCanceler = canceler;

            if (canceler != null) {
                canceler.setEnabled(true);
                TGLog.i(TAG, "[createDefaultAudio] enableTalkBack is OPEN , echoCanceler setEnabled");
            }else {
                TGLog.i(TAG, "[createDefaultAudio] AcousticEchoCanceler.create failed");
            }

        }
    }

    /**
     * 设置音频采样率，负数忽略
     *
     */

    public void setAudioSampleRate(int audioSampleRate) {
        // Zero is accepted and only negatives are ignored. The new rate takes effect at the next
        // createDefaultAudio.
        if (audioSampleRate < 0) return;
        this.mAudioSampleRate = audioSampleRate;
    }

    public int getAudioSampleRate() {
        return mAudioSampleRate;
    }

    /**
     * 设置音频通道数，2 为立体声，其余为单声道
     *
     */
    public void setAudioChannel(int audioChannel) {
        // Only the value 2 selects stereo, and any other value, including 1 or 0, gives mono. This
        // applies from the next createDefaultAudio.
        if (audioChannel == 2) {
            mAudioChannel = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            mAudioChannel = AudioFormat.CHANNEL_IN_MONO;
        }
    }

    /**
     * 开始录音
     */
    public void startRecord(final OnICameraRecordListener listener) {
        TGLog.d(TAG,"startRecord");
        if (status == Status.STATUS_NO_READY) {
            TGLog.d(TAG,TAG + " 录音尚未初始化,请检查是否禁止了录音权限~");
            return;
        }
        if (status == Status.STATUS_START) {
            TGLog.d(TAG,TAG + " 正在录音");
            return;
        }
        if (isAudioRecording) {
            TGLog.d(TAG,TAG + " isAudioRecording 正在录音");
            return;
        }
        TGLog.d(TAG,TAG + " ===startRecord===" + audioRecord.getState() );
        // If capture has not started, the code retries up to four times with stop, a 100 ms sleep
        // and start again. That can block the caller for about 400 ms before it gives up and
        // releases.
        if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            isAudioRecording = true;//准备完毕，开始录制了哦~
            audioRecord.startRecording();
            int recordingState = audioRecord.getRecordingState();
            int checkTime = 4;
            // 未进入录制状态时重试若干次
            while (recordingState != AudioRecord.RECORDSTATE_RECORDING && checkTime > 0) {
                audioRecord.stop();
                SystemClock.sleep(100);
                audioRecord.startRecording();
                recordingState = audioRecord.getRecordingState();
                checkTime--;
            }
            if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                release();
                return;
            }
            // The reader runs at urgent-audio priority. It shares the recorder fields with the
            // caller's thread.
            Thread recordThread = new Thread(() -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                readAudioData(listener);
            });
            recordThread.setName("Audio_Record_thread");
            recordThread.start();
        } else {
            release();
        }
    }

    private void readAudioData(OnICameraRecordListener listener) {
        // START is set here, not in startRecord, so the loop runs only once the thread is actually
        // running.
        status = Status.STATUS_START;//准备就绪就要调用一次，这里改变下状态
        while (status == Status.STATUS_START) {
            // A local copy means a concurrent release that nulls the field ends the loop at the
            // next pass rather than reading from a null field.
            AudioRecord record = audioRecord;
            if (record == null) {
                break;
            }
            // Each read uses a fresh array, so the listener may keep the reference. Short reads
            // and negative error codes are dropped.
            byte[] audio = new byte[bufferSizeInBytes];
            int ret = record.read(audio, 0, audio.length);

            if (bufferSizeInBytes == ret) {
                // Status is checked again after the blocking read so that no data is delivered
                // after a pause or release.
                if (listener != null && status == Status.STATUS_START) {
                    listener.onRecordData(audio);
                }
            }
        }
        isAudioRecording = false;
    }

    /**
     * 暂停录制
     */

    public void pauseRecord() {
        TGLog.d(TAG + " ===pauseRecord===");
        if (status != Status.STATUS_START) {
            TGLog.d(TAG + " 没有在录音");
        } else {
            // Stopping the recorder and setting PAUSE ends the reader loop. startRecord accepts
            // PAUSE once the reader has exited and cleared isAudioRecording.
            audioRecord.stop();
            status = Status.STATUS_PAUSE;
        }
    }

    /***
     * 停止录制
     *
     */
    private void stopRecord() {
        TGLog.d(TAG + " ===stopRecord===");
        // STOP is set and then immediately replaced by NO_READY inside release.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            TGLog.d(TAG + " 录音尚未开始");
        } else {
            audioRecord.stop();
            status = Status.STATUS_STOP;
            release();
        }
    }

    /**
     * 释放资源
     */

    public void release() {
        // Frees the recorder and then the effect and clears the fields. The NO_READY status ends
        // any running reader loop and requires createDefaultAudio before the next start.
        TGLog.d(TAG + " ===release===");
        if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                TGLog.d( "===release=== ok");
            }
            audioRecord.release();//释放资源
        }
        if (mEchoCanceler != null) {
            mEchoCanceler.release();
            mEchoCanceler = null;
        }
        audioRecord = null;
        status = Status.STATUS_NO_READY;
        isAudioRecording = false;
    }


    /**
     * 取得当前状态
     *
     */

    public Status getStatus() {
        return status;
    }

}

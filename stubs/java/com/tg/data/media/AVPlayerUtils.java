// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/** Plays decoded 16-bit mono PCM through an AudioTrack. */
public class AVPlayerUtils {
    private static final int DEFAULT_SAMPLE_RATE = 8000;

    private AudioTrack audioTrack;
    private boolean muted;
    private boolean talkback;
    private int minBufferSize;
    private int queuedBytes;

    /** The buffered audio, in bytes, that one AudioTrack buffer holds at this sample rate. */
    public static int bufferDurationLength(int sampleRate) {
        return AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public void initAudioTrack() {
        initAudioTrackBySampeRate(DEFAULT_SAMPLE_RATE);
    }

    public void initAudioTrackBySampeRate(int sampleRate) {
        releaseAudioTrack();
        minBufferSize = Math.max(bufferDurationLength(sampleRate), 2048);
        audioTrack = new AudioTrack(new AudioAttributes.Builder()
                .setUsage(talkback ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
                new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
                minBufferSize, AudioTrack.MODE_STREAM, 0);
        audioTrack.play();
        queuedBytes = 0;
    }

    public boolean isAudioReady() {
        return audioTrack != null;
    }

    public boolean isAudioMinBufferFulled() {
        return queuedBytes >= minBufferSize;
    }

    public void playAudioTrack(short[] raw, int offset, long timestamp) {
        if (audioTrack == null || raw == null || muted) {
            return;
        }
        int written = audioTrack.write(raw, offset, raw.length - offset);
        if (written > 0) {
            queuedBytes += written * 2;
        }
    }

    public void mute(boolean on) {
        muted = on;
    }

    public void setEnableTalkback(boolean talkback) {
        this.talkback = talkback;
    }

    public void clear() {
        if (audioTrack != null) {
            audioTrack.flush();
        }
        queuedBytes = 0;
    }

    public void releaseAudioTrack() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }
}

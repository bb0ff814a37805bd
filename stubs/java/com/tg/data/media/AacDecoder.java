// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.core.util.Consumer;

import com.tg.data.http.entity.AVFrames;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Decodes AAC (ADTS) frames to 16-bit PCM frames with the platform's MediaCodec. */
public class AacDecoder {
    private static final int SAMPLE_RATE = 16000;

    private MediaCodec codec;
    private Consumer<AVFrames> listener;

    public void setOnAacDecoderListener(Consumer<AVFrames> listener) {
        this.listener = listener;
    }

    public boolean isDecoderReady() {
        return codec != null;
    }

    public void start() {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            codec = null;
        }
    }

    public void decode(AVFrames frame) {
        MediaCodec c = codec;
        if (c == null || frame.getData() == null) {
            return;
        }
        int in = c.dequeueInputBuffer(10_000);
        if (in >= 0) {
            ByteBuffer buffer = c.getInputBuffer(in);
            buffer.clear();
            buffer.put(frame.getData());
            c.queueInputBuffer(in, 0, frame.getData().length, frame.getTimestamp() * 1000, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        while ((out = c.dequeueOutputBuffer(info, 0)) >= 0) {
            ByteBuffer buffer = c.getOutputBuffer(out);
            byte[] pcm = new byte[info.size];
            buffer.get(pcm);
            c.releaseOutputBuffer(out, false);
            AVFrames decoded = new AVFrames();
            decoded.setData(pcm);
            decoded.setTimestamp(frame.getTimestamp());
            if (listener != null) {
                listener.accept(decoded);
            }
        }
    }

    public void stop() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }
}

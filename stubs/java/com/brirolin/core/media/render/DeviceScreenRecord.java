// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.core.media.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.tg.data.http.entity.AVFrames;

/**
 * Records the rendered stream to a video file. This stand-in has no muxer for the camera's
 * streams, so a recording cannot start: start() answers false and finish reports failure.
 */
public class DeviceScreenRecord {
    private final Context context;
    private RecordStatusObserver recordStatusObserver;
    private boolean started;
    private boolean scale;
    private int width;
    private int height;
    private int codecId;

    public DeviceScreenRecord(Context context) {
        this.context = context;
    }

    public void setRecordStatusObserver(RecordStatusObserver observer) {
        this.recordStatusObserver = observer;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public boolean isScale() {
        return scale;
    }

    public void setWitdh(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCodecId(int codecId) {
        this.codecId = codecId;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean start() {
        return false;
    }

    public void appendVideo(AVFrames frames) {
    }

    public void appendAudio(AVFrames frames) {
    }

    public void finish() {
        started = false;
    }

    public void finish(String path, Consumer<Boolean> result) {
        started = false;
        new Handler(Looper.getMainLooper()).post(() -> result.accept(false));
    }

    public interface RecordStatusObserver {
        void onStart();

        void onComplete(boolean success);

        void onDurationUpdate(long durationMillis);
    }
}

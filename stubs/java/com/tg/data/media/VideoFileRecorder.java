// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

import com.tg.data.http.entity.AVFrames;

/**
 * Writes the played stream to a file. This stand-in has no muxer for the camera's streams: init
 * reports that recording could not start, and nothing is written.
 */
public class VideoFileRecorder {
    private static final VideoFileRecorder INSTANCE = new VideoFileRecorder();

    private boolean scaleVideo;

    public static VideoFileRecorder getInstance() {
        return INSTANCE;
    }

    public boolean init(int codecId) {
        return false;
    }

    public void setScaleVideo(boolean scaleVideo) {
        this.scaleVideo = scaleVideo;
    }

    public boolean isStartedByDecoder() {
        return false;
    }

    public void start() {
    }

    public void writeVideo(AVFrames frames) {
    }

    public void writeAudio(AVFrames frames) {
    }

    public boolean end(long durationMillis, boolean save) {
        return false;
    }
}

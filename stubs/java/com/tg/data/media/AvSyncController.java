// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

/** The clock audio and video playback share, so their frames stay in step. */
public class AvSyncController {
    private volatile long audioSyncTimeUs;
    private volatile long videoSyncTimeUs;
    private volatile boolean hasAudioSync;

    public long getAudioSyncTimeUs() {
        return audioSyncTimeUs;
    }

    public void setAudioSyncTimeUs(long audioSyncTimeUs) {
        this.audioSyncTimeUs = audioSyncTimeUs;
    }

    public long getVideoSyncTimeUs() {
        return videoSyncTimeUs;
    }

    public void setVideoSyncTimeUs(long videoSyncTimeUs) {
        this.videoSyncTimeUs = videoSyncTimeUs;
    }

    public boolean isHasAudioSync() {
        return hasAudioSync;
    }

    public void setHasAudioSync(boolean hasAudioSync) {
        this.hasAudioSync = hasAudioSync;
    }
}

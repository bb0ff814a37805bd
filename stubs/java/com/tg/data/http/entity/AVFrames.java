// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.http.entity;

/** One audio or video frame as a camera sends it, or a marker frame (end of stream, speed change). */
public class AVFrames {
    private byte[] data;
    private int mediaCodec;
    private int flags;
    private int subType;
    private int sortNo;
    private int audioSample;
    private boolean audioAac;
    private long timestamp;
    private long times;
    private boolean end;
    private boolean speed;
    private boolean updatedIfNoKeyFrame;
    private boolean cloudPlayUpdateFromCloudData;
    public long starterUtcTimestamp;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getMediaCodec() {
        return mediaCodec;
    }

    public void setMediaCodec(int mediaCodec) {
        this.mediaCodec = mediaCodec;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSubType() {
        return subType;
    }

    public int getSortNo() {
        return sortNo;
    }

    /** The audio sample rate, in Hz. */
    public int getAudioSample() {
        return audioSample;
    }

    public boolean isAudioAac() {
        return audioAac;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimes() {
        return times;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isSpeed() {
        return speed;
    }

    public void setSpeed(boolean speed) {
        this.speed = speed;
    }

    public boolean isUpdatedIfNoKeyFrame() {
        return updatedIfNoKeyFrame;
    }

    public boolean isCloudPlayUpdateFromCloudData() {
        return cloudPlayUpdateFromCloudData;
    }

    public long getStarterUtcTimestamp() {
        return starterUtcTimestamp;
    }

    public void setStarterUtcTimestamp(long starterUtcTimestamp) {
        this.starterUtcTimestamp = starterUtcTimestamp;
    }
}

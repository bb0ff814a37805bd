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
    private boolean playback;
    public long starterUtcTimestamp;

    public AVFrames() {
    }

    public AVFrames(int flags, byte[] data, long timestamp) {
        this.flags = flags;
        this.data = data;
        this.timestamp = timestamp;
    }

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

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /** A frame of a recording played back, not of the live stream. */
    public void setPlayback(boolean playback) {
        this.playback = playback;
    }

    /** Codec ids below 0x80 are video codecs (0 is the control codec), from 0x80 audio codecs. */
    public boolean isVideoMediaFormat() {
        return mediaCodec > 0 && mediaCodec < 0x80;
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

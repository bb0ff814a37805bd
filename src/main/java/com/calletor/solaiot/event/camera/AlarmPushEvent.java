/*
 * Carries one camera alarm push and implements Parcelable, so it can travel in an Intent or
 * Bundle. All eleven fields are filled either by the full constructor or by the Parcel constructor
 * that CREATOR calls. Only srcId and alarmCapDir have getters; the other fields are read directly.
 */
package com.calletor.solaiot.event.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 摄像头报警推送：srcId 为报警设备ID，alarmCapDir 为设备上报警抓图的目录
 */
public class AlarmPushEvent implements Parcelable {

    public String srcId;
    public int type;
    public int time;
    public int alarmId;
    public int channelId;
    public int chn;
    public String ftp;
    public String alarmCapDir;
    public String title;
    public String voiceUrl;
    public int voiceTime;

    public AlarmPushEvent(String srcId, int type, int time, int alarmId, int channelId, int chn, String ftp,
                          String alarmCapDir, String title, String voiceUrl, int voiceTime) {
        this.srcId = srcId;
        this.type = type;
        this.time = time;
        this.alarmId = alarmId;
        this.channelId = channelId;
        this.chn = chn;
        this.ftp = ftp;
        this.alarmCapDir = alarmCapDir;
        this.title = title;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
    }

    public String getAlarmCapDir() {
        return alarmCapDir;
    }

    public String getSrcId() {
        return srcId;
    }

    /**
     * Android requires this public static field named CREATOR; it rebuilds an instance through the
     * Parcel constructor and makes typed arrays for newArray.
     */
    public static final Creator<AlarmPushEvent> CREATOR = new Creator<AlarmPushEvent>() {
        @Override
        public AlarmPushEvent createFromParcel(Parcel source) {
            return new AlarmPushEvent(source);
        }

        @Override
        public AlarmPushEvent[] newArray(int size) {
            return new AlarmPushEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field: srcId,
        // five ints, four strings, then voiceTime. Moving a field in only one place shifts every
        // later value.
        dest.writeString(srcId);
        dest.writeInt(type);
        dest.writeInt(time);
        dest.writeInt(alarmId);
        dest.writeInt(channelId);
        dest.writeInt(chn);
        dest.writeString(ftp);
        dest.writeString(alarmCapDir);
        dest.writeString(title);
        dest.writeString(voiceUrl);
        dest.writeInt(voiceTime);
    }

    /**
     * A Parcel carries no field names, so values are mapped back by read order alone, mirroring
     * writeToParcel.
     */
    public AlarmPushEvent(Parcel in) {
        this.srcId = in.readString();
        this.type = in.readInt();
        this.time = in.readInt();
        this.alarmId = in.readInt();
        this.channelId = in.readInt();
        this.chn = in.readInt();
        this.ftp = in.readString();
        this.alarmCapDir = in.readString();
        this.title = in.readString();
        this.voiceUrl = in.readString();
        this.voiceTime = in.readInt();
    }
}

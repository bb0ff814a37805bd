/*
 * Holds one device's camera push-notification settings, mostly int switches plus a device id, an
 * interval and a do-not-disturb period. toString turns the switches into a readable summary,
 * writeToParcel and the Parcel constructor move the bean between Android components field by field
 * in one fixed order, and clone gives a separate copy that can be edited without touching the
 * original.
 */
package com.calletor.solaiot.bean.brirolin_camera;

import android.os.Parcel;
import android.os.Parcelable;

public class BriroLinCameraPushBean implements Parcelable, Cloneable {

    private int appFamilyId;
    private String deviceId;
    private String electricType;
    private int brirolinPushId;
    private int mainSwitch; //消息通知总开关 1开启 其它关闭
    private int motionSwitch; //移动侦测开关 1开启 2关闭
    private int soundSwitch; //声音检测总开关
    private int bodySwitch; //人形检测
    private int lowBatterySwitch; //低电推送
    private int pirSwitch; //画面变化
    private int unlockEvent; //开锁事件
    private int intervalTime; //事件间隔(分钟)
    private int dndSwitch; //勿扰时段开关
    private String dndTimeInterval; //勿扰时段开启时, 返回生效时段
    private int authFlag;

    public BriroLinCameraPushBean() {
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public int getBodySwitch() {
        return bodySwitch;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDndSwitch() {
        return dndSwitch;
    }

    public String getDndTimeInterval() {
        return dndTimeInterval;
    }

    public String getElectricType() {
        return electricType;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getLowBatterySwitch() {
        return lowBatterySwitch;
    }

    public int getMainSwitch() {
        return mainSwitch;
    }

    public int getMotionSwitch() {
        return motionSwitch;
    }

    public int getPirSwitch() {
        return pirSwitch;
    }

    public int getSoundSwitch() {
        return soundSwitch;
    }

    public int getBrirolinPushId() {
        return brirolinPushId;
    }

    public int getUnlockEvent() {
        return unlockEvent;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public void setBodySwitch(int bodySwitch) {
        this.bodySwitch = bodySwitch;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDndSwitch(int dndSwitch) {
        this.dndSwitch = dndSwitch;
    }

    public void setDndTimeInterval(String dndTimeInterval) {
        this.dndTimeInterval = dndTimeInterval;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLowBatterySwitch(int lowBatterySwitch) {
        this.lowBatterySwitch = lowBatterySwitch;
    }

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public void setMotionSwitch(int motionSwitch) {
        this.motionSwitch = motionSwitch;
    }

    public void setPirSwitch(int pirSwitch) {
        this.pirSwitch = pirSwitch;
    }

    public void setSoundSwitch(int soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    public void setBrirolinPushId(int brirolinPushId) {
        this.brirolinPushId = brirolinPushId;
    }

    public void setUnlockEvent(int unlockEvent) {
        this.unlockEvent = unlockEvent;
    }

    @Override
    public String toString() {
        // Builds the summary by appending one phrase per switch; when mainSwitch is not 1 the
        // result is only the notifications-off phrase and every other field is ignored.
        StringBuilder str = new StringBuilder();
        if (mainSwitch == 1) {
            str.append("开启消息通知,");
            // Each sub-switch adds text only for 1 (on) or 2 (off); any other value, including the
            // default 0, adds nothing. Example: mainSwitch 1, motionSwitch 2, intervalTime 5,
            // everything else 0 gives 开启消息通知,关闭发现移动,间隔时长:5分钟,关闭勿扰时段.
            if (motionSwitch == 1) {
                str.append("开启发现移动,");
            } else if (motionSwitch == 2) {
                str.append("关闭发现移动,");
            }
            if (soundSwitch == 1) {
                str.append("开启发现声音,");
            } else if (soundSwitch == 2) {
                str.append("关闭发现声音,");
            }
            if (bodySwitch == 1) {
                str.append("开启发现人形,");
            } else if (bodySwitch == 2) {
                str.append("关闭发现人形,");
            }
            if (lowBatterySwitch == 1) {
                str.append("开启低电提醒,");
            } else if (lowBatterySwitch == 2) {
                str.append("关闭低电提醒,");
            }
            if (pirSwitch == 1) {
                str.append("开启画面变化,");
            } else if (pirSwitch == 2) {
                str.append("关闭画面变化,");
            }
            if (unlockEvent == 1) {
                str.append("开启开锁事件");
            } else if (unlockEvent == 2) {
                str.append("关闭开锁事件");
            }
            // The interval is appended whenever notifications are on, whatever its value, even 0.
            str.append("间隔时长:");
            str.append(intervalTime);
            str.append("分钟,");
            // Unlike the sub-switches, any dndSwitch other than 1 counts as off here; the period
            // is appended only when it is 1, and StringBuilder prints it as null if it was never
            // set.
            if (dndSwitch == 1) {
                str.append("开启勿扰时段:");
                str.append(dndTimeInterval);
            } else {
                str.append("关闭勿扰时段");
            }
        } else {
            str.append("关闭消息通知");
        }
        return str.toString();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field in one place without the other puts values
     * into the wrong fields.
     */
    public BriroLinCameraPushBean(Parcel in) {
        appFamilyId = in.readInt();
        deviceId = in.readString();
        electricType = in.readString();
        brirolinPushId = in.readInt();
        mainSwitch = in.readInt();
        motionSwitch = in.readInt();
        soundSwitch = in.readInt();
        bodySwitch = in.readInt();
        lowBatterySwitch = in.readInt();
        pirSwitch = in.readInt();
        unlockEvent = in.readInt();
        intervalTime = in.readInt();
        dndSwitch = in.readInt();
        dndTimeInterval = in.readString();
        authFlag = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild beans from a Parcel, including arrays
     * via newArray.
     */
    public static final Creator<BriroLinCameraPushBean> CREATOR = new Creator<BriroLinCameraPushBean>() {
        @Override
        public BriroLinCameraPushBean createFromParcel(Parcel in) {
            return new BriroLinCameraPushBean(in);
        }

        @Override
        public BriroLinCameraPushBean[] newArray(int size) {
            return new BriroLinCameraPushBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; the three Strings may be null, which
        // writeString and readString carry through.
        dest.writeInt(appFamilyId);
        dest.writeString(deviceId);
        dest.writeString(electricType);
        dest.writeInt(brirolinPushId);
        dest.writeInt(mainSwitch);
        dest.writeInt(motionSwitch);
        dest.writeInt(soundSwitch);
        dest.writeInt(bodySwitch);
        dest.writeInt(lowBatterySwitch);
        dest.writeInt(pirSwitch);
        dest.writeInt(unlockEvent);
        dest.writeInt(intervalTime);
        dest.writeInt(dndSwitch);
        dest.writeString(dndTimeInterval);
        dest.writeInt(authFlag);
    }

    @Override
    public BriroLinCameraPushBean clone() {
        BriroLinCameraPushBean clone = null;
        try {
            clone = (BriroLinCameraPushBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new BriroLinCameraPushBean();
        }
        return clone;
    }
}

/*
 * Links a device to a scene through a device id and a gateway sync value. It is parcelable so that
 * SceneBean and SelectSceneBean can carry lists of it. The id is written before the int and read
 * back in that order.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 场景设备
 */
public class SceneDeviceBean implements Parcelable {

    private String devId;
    private int gatewaySync;

    public SceneDeviceBean() {
    }

    public SceneDeviceBean(Parcel in) {
        devId = in.readString();
        gatewaySync = in.readInt();
    }

    /**
     * SceneBean and SelectSceneBean pass this creator to createTypedArrayList to rebuild their
     * device lists element by element.
     */
    public static final Creator<SceneDeviceBean> CREATOR = new Creator<SceneDeviceBean>() {
        @Override
        public SceneDeviceBean createFromParcel(Parcel in) {
            return new SceneDeviceBean(in);
        }

        @Override
        public SceneDeviceBean[] newArray(int size) {
            return new SceneDeviceBean[size];
        }
    };

    public String getDevId() {
        return devId;
    }

    public int getGatewaySync() {
        return gatewaySync;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGatewaySync(int gatewaySync) {
        this.gatewaySync = gatewaySync;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devId);
        dest.writeInt(gatewaySync);
    }
}

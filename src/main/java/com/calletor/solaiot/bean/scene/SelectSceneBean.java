/*
 * Holds a reduced scene with only the scene id, the name and the devices shown for it, and is
 * parcelable so it can be handed between components. It writes the id, then the name, then the
 * device list as a typed list. The Parcel constructor reads the same three items in the same order
 * and rebuilds the list through SceneDeviceBean.CREATOR.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectSceneBean implements Parcelable {
    private int sightId; //场景ID
    private String sightName; //场景名

    private List<SceneDeviceBean> sceneDeviceBeanList; //展示设备


    public SelectSceneBean() {
    }

    public SelectSceneBean(Parcel in) {
        sightId = in.readInt();
        sightName = in.readString();
        // A list written as null comes back as null, and an empty list comes back empty, so
        // callers must handle both cases.
        sceneDeviceBeanList = in.createTypedArrayList(SceneDeviceBean.CREATOR);
    }

    public static final Creator<SelectSceneBean> CREATOR = new Creator<SelectSceneBean>() {
        @Override
        public SelectSceneBean createFromParcel(Parcel in) {
            return new SelectSceneBean(in);
        }

        @Override
        public SelectSceneBean[] newArray(int size) {
            return new SelectSceneBean[size];
        }
    };

    public List<SceneDeviceBean> getSceneDeviceBeanList() {
        return sceneDeviceBeanList;
    }

    public int getSightId() {
        return sightId;
    }

    public String getSightName() {
        return sightName;
    }

    public void setSceneDeviceBeanList(List<SceneDeviceBean> sceneDeviceBeanList) {
        this.sceneDeviceBeanList = sceneDeviceBeanList;
    }

    public void setSightId(int sightId) {
        this.sightId = sightId;
    }

    public void setSightName(String sightName) {
        this.sightName = sightName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sightId);
        dest.writeString(sightName);
        dest.writeTypedList(sceneDeviceBeanList);
    }
}

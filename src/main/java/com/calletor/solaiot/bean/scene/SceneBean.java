/*
 * Holds a scene: its family and scene ids, its name, its on/off state, one condition, its action
 * list and the devices shown for it. It serves a multi-type list adapter by reporting the
 * condition's type as its item type, so scenes with different condition types can use different
 * row layouts. It is parcelable: the nested condition is written as a Parcelable and the two lists
 * as typed lists, and each is rebuilt with the matching CREATOR in the order it was written.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 场景
 */
public class SceneBean implements MultiItemEntity, Parcelable {

    private int appFamilyId; //家id
    private int sightId; //场景ID
    private String sightName; //场景名
    private int switchStatus; //场景开关

    private SceneConditionsBean sceneConditionsBean; //条件
    private List<SceneActionsBean> sceneActionsBeanList; //动作
    private List<SceneDeviceBean> sceneDeviceBeanList; //展示设备

    public SceneBean() {
    }

    public SceneBean(Parcel in) {
        appFamilyId = in.readInt();
        sightId = in.readInt();
        sightName = in.readString();
        switchStatus = in.readInt();
        // The read returns null if no condition was written, and getItemType cannot work on such a
        // scene.
        sceneConditionsBean = in.readParcelable(SceneConditionsBean.class.getClassLoader());
        // The action list is read before the device list because writeToParcel writes them in that
        // order.
        sceneActionsBeanList = in.createTypedArrayList(SceneActionsBean.CREATOR);
        sceneDeviceBeanList = in.createTypedArrayList(SceneDeviceBean.CREATOR);
    }

    public static final Creator<SceneBean> CREATOR = new Creator<SceneBean>() {
        @Override
        public SceneBean createFromParcel(Parcel in) {
            return new SceneBean(in);
        }

        @Override
        public SceneBean[] newArray(int size) {
            return new SceneBean[size];
        }
    };

    public int getAppFamilyId() {
        return appFamilyId;
    }

    /**
     * The item type is read through the condition on every call, so sceneConditionsBean must be
     * set before the adapter asks for it; if it is null, this call throws a NullPointerException.
     * For example, a condition whose conditionMenu is 2 makes this scene an item of type 2.
     */
    @Override
    public int getItemType() {
        return sceneConditionsBean.getConditionMenu();
    }

    public List<SceneActionsBean> getSceneActionsBeanList() {
        return sceneActionsBeanList;
    }

    public SceneConditionsBean getSceneConditionsBean() {
        return sceneConditionsBean;
    }

    public List<SceneDeviceBean> getSceneDeviceBeanList() {
        return sceneDeviceBeanList;
    }

    public int getSightId() {
        return sightId;
    }

    public String getSightName() {
        return sightName;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setSceneActionsBeanList(List<SceneActionsBean> sceneActionsBeanList) {
        this.sceneActionsBeanList = sceneActionsBeanList;
    }

    public void setSceneConditionsBean(SceneConditionsBean sceneConditionsBean) {
        this.sceneConditionsBean = sceneConditionsBean;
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

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appFamilyId);
        dest.writeInt(sightId);
        dest.writeString(sightName);
        dest.writeInt(switchStatus);
        dest.writeParcelable(sceneConditionsBean, flags);
        dest.writeTypedList(sceneActionsBeanList);
        dest.writeTypedList(sceneDeviceBeanList);
    }
}

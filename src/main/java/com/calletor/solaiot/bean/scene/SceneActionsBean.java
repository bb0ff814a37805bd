/*
 * Holds one step of a scene's action list: the action kind, a delay, a URL string, a switch value,
 * a device id, a chosen electric device and a sort position. It round-trips through a Parcel field
 * by field. The nested SelectElectricBean is written as a Parcelable in the middle of the stream,
 * so the Parcel constructor and writeToParcel must keep the same seven-step order.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.electric.SelectElectricBean;

/**
 * 场景动作
 */
public class SceneActionsBean implements  Parcelable {

    private int actionMenu; //执行内容区分
    private int delayTime;  //延迟时长
    private String url;     //网址
    private String interfaceSwitch;
    private String devId;         //设备id
    /**
     * May be null; writeParcelable then writes a null marker, and readParcelable returns null.
     */
    private SelectElectricBean selectElectricBean;

    private int sortNumber; //排序

    public SceneActionsBean() {
    }

    public SceneActionsBean(Parcel in) {
        actionMenu = in.readInt();
        delayTime = in.readInt();
        url = in.readString();
        interfaceSwitch = in.readString();
        devId = in.readString();
        // The class loader of SelectElectricBean is passed so the framework can find that class
        // when it rebuilds the nested bean.
        selectElectricBean = in.readParcelable(SelectElectricBean.class.getClassLoader());
        // Read last because writeToParcel writes it after the nested bean.
        sortNumber = in.readInt();
    }

    public static final Creator<SceneActionsBean> CREATOR = new Creator<SceneActionsBean>() {
        @Override
        public SceneActionsBean createFromParcel(Parcel in) {
            return new SceneActionsBean(in);
        }

        @Override
        public SceneActionsBean[] newArray(int size) {
            return new SceneActionsBean[size];
        }
    };

    public int getActionMenu() {
        return actionMenu;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getDevId() {
        return devId;
    }

    public String getInterfaceSwitch() {
        return interfaceSwitch;
    }

    public SelectElectricBean getSelectElectricBean() {
        return selectElectricBean;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setActionMenu(int actionMenu) {
        this.actionMenu = actionMenu;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setInterfaceSwitch(String interfaceSwitch) {
        this.interfaceSwitch = interfaceSwitch;
    }

    public void setSelectElectricBean(SelectElectricBean selectElectricBean) {
        this.selectElectricBean = selectElectricBean;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionMenu);
        dest.writeInt(delayTime);
        dest.writeString(url);
        dest.writeString(interfaceSwitch);
        dest.writeString(devId);
        // Passes the caller's flags on, so the nested bean is written under the same conditions as
        // this one.
        dest.writeParcelable(selectElectricBean, flags);
        dest.writeInt(sortNumber);
    }
}

/*
 * Describes one scheduled controller task together with the list of AirConditionRemoteControlBean
 * units it targets, and passes the whole tree through a Parcel. writeToParcel writes the scalar
 * fields in a fixed order and then the list. The Parcel constructor reads them back in that same
 * order, rebuilding each list element with AirConditionRemoteControlBean.CREATOR. The nested
 * elements use their own parcel format, so a change to AirConditionRemoteControlBean's
 * writeToParcel or Parcel constructor also changes what this class reads.
 */
package com.calletor.solaiot.bean.air_condition_controller;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * @Description: 空调控制器 - 定时列表 - 实体Bean
 */
public class AirConditionControllerTimingBean implements Parcelable {

    /**
     * taskTimerId : 3605
     * appFamilyId : 446
     * masterDeviceId : 1540021145074
     * currentStatus : 1
     * airStatus : 1
     * executeTime : 2018-12-06 14:32
     * period : 1
     * weekName : 周二
     * number : 1
     * airConditionRemoteControlBeanList : [{"appFamilyId":"","appFloorId":"","appRoomId":"","roomName":"","appElectricId":"","electricId":"1540021145226","electricName":"","electricType":"","outAddress":"","innerAddress":"","deviceRemoveFlag":""},{"appFamilyId":"","appFloorId":"","appRoomId":"","roomName":"","appElectricId":"","electricId":"1540021145190","electricName":"","electricType":"","outAddress":"","innerAddress":"","deviceRemoveFlag":""},{"appFamilyId":"","appFloorId":"","appRoomId":"","roomName":"","appElectricId":"","electricId":"1540021145154","electricName":"","electricType":"","outAddress":"","innerAddress":"","deviceRemoveFlag":""},{"appFamilyId":"","appFloorId":"","appRoomId":"","roomName":"","appElectricId":"","electricId":"1540021145117","electricName":"","electricType":"","outAddress":"","innerAddress":"","deviceRemoveFlag":""},{"appFamilyId":"","appFloorId":"","appRoomId":"","roomName":"","appElectricId":"","electricId":"1540021145079","electricName":"","electricType":"","outAddress":"","innerAddress":"","deviceRemoveFlag":""}]
     */

    // 定时任务 id
    private int taskTimerId;
    private int appFamilyId;
    /**
     * Held as a String; the sample id has 13 digits, which exceeds the int maximum of 2147483647,
     * so it could not fit in an int field.
     */
    private String masterDeviceId;
    private int currentStatus;
    private int airStatus;
    private String executeTime;
    /**
     * 时间类型
     * 1 - 单次
     * 2 - 循环
     */
    private int period;
    private String weekName;
    private int number;
    /**
     * May be null; the parcel round trip keeps null as null rather than turning it into an empty
     * list.
     */
    private List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList;

    public List<AirConditionRemoteControlBean> getAirConditionRemoteControlBeanList() {
        return airConditionRemoteControlBeanList;
    }

    public int getAirStatus() {
        return airStatus;
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public int getNumber() {
        return number;
    }

    public int getPeriod() {
        return period;
    }

    public int getTaskTimerId() {
        return taskTimerId;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setAirConditionRemoteControlBeanList(List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList) {
        this.airConditionRemoteControlBeanList = airConditionRemoteControlBeanList;
    }

    public void setAirStatus(int airStatus) {
        this.airStatus = airStatus;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTaskTimerId(int taskTimerId) {
        this.taskTimerId = taskTimerId;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Order is the parcel format: nine scalar fields first, then the typed list. The reads in
        // the Parcel constructor must follow the same sequence and types.
        dest.writeInt(this.taskTimerId);
        dest.writeInt(this.appFamilyId);
        dest.writeString(this.masterDeviceId);
        dest.writeInt(this.currentStatus);
        dest.writeInt(this.airStatus);
        dest.writeString(this.executeTime);
        dest.writeInt(this.period);
        dest.writeString(this.weekName);
        dest.writeInt(this.number);
        // Writes the element count, or -1 for a null list, then writes each element through its
        // own writeToParcel, including its selected flag.
        dest.writeTypedList(this.airConditionRemoteControlBeanList);
    }

    public AirConditionControllerTimingBean() {
    }

    public AirConditionControllerTimingBean(Parcel in) {
        // Must read exactly what writeToParcel wrote, in order; a mismatch here misaligns every
        // later field, the nested list included.
        this.taskTimerId = in.readInt();
        this.appFamilyId = in.readInt();
        this.masterDeviceId = in.readString();
        this.currentStatus = in.readInt();
        this.airStatus = in.readInt();
        this.executeTime = in.readString();
        this.period = in.readInt();
        this.weekName = in.readString();
        this.number = in.readInt();
        // For example, a task that targeted five units comes back as a new ArrayList of five
        // AirConditionRemoteControlBean objects, each rebuilt by that class's Parcel constructor.
        this.airConditionRemoteControlBeanList = in.createTypedArrayList(AirConditionRemoteControlBean.CREATOR);
    }

    /**
     * The Parcelable contract requires this field by name; createFromParcel simply defers to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AirConditionControllerTimingBean> CREATOR = new Parcelable.Creator<AirConditionControllerTimingBean>() {
        @Override
        public AirConditionControllerTimingBean createFromParcel(Parcel source) {
            return new AirConditionControllerTimingBean(source);
        }

        @Override
        public AirConditionControllerTimingBean[] newArray(int size) {
            return new AirConditionControllerTimingBean[size];
        }
    };
}

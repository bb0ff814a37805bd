/*
 * Holds the trigger condition of a scene: a condition type, an interval, an execution type, a
 * timer time and the weekdays for a periodic trigger. Times and weekdays are kept as strings and
 * passed on without parsing. The fields are written to a Parcel as int, string, int, string,
 * string, and the Parcel constructor reads the same sequence. Reordering two strings or the two
 * ints would swap their values without any error.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 场景条件
 */
public class SceneConditionsBean implements Parcelable {

    /**
     * SceneBean returns this value as its list item type, so it also picks the row layout of the
     * scene that owns it.
     */
    private int conditionMenu; //条件类型
    private String intervalTime; //间隔时间
    private int executionType;  //执行类型
    private String defineTime;  //定时器时间
    private String weekName;  //周期触发的星期

    public SceneConditionsBean() {
    }

    public SceneConditionsBean(Parcel in) {
        conditionMenu = in.readInt();
        intervalTime = in.readString();
        executionType = in.readInt();
        defineTime = in.readString();
        weekName = in.readString();
    }

    /**
     * readParcelable uses this creator when the condition is nested inside a SceneBean.
     */
    public static final Creator<SceneConditionsBean> CREATOR = new Creator<SceneConditionsBean>() {
        @Override
        public SceneConditionsBean createFromParcel(Parcel in) {
            return new SceneConditionsBean(in);
        }

        @Override
        public SceneConditionsBean[] newArray(int size) {
            return new SceneConditionsBean[size];
        }
    };

    public int getConditionMenu() {
        return conditionMenu;
    }

    public String getDefineTime() {
        return defineTime;
    }

    public int getExecutionType() {
        return executionType;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setConditionMenu(int conditionMenu) {
        this.conditionMenu = conditionMenu;
    }

    public void setDefineTime(String defineTime) {
        this.defineTime = defineTime;
    }

    public void setExecutionType(int executionType) {
        this.executionType = executionType;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conditionMenu);
        dest.writeString(intervalTime);
        dest.writeInt(executionType);
        dest.writeString(defineTime);
        dest.writeString(weekName);
    }
}

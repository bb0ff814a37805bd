/*
 * Extends the selected-appliance bean with a group id, a host group id and a group name,
 * overriding the parent's accessors for these three values so they read and write this class's own
 * fields. Its parcel form is the parent's data followed by these three fields.
 */
package com.calletor.solaiot.bean.group_control;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.electric.SelectElectricBean;

/**
 * @Description: 选择群控信息
 */
public class SelectGroupControlBean extends SelectElectricBean implements Parcelable {

    private int groupId;

    private int hostGroupId;

    private String groupControllerName;

    public SelectGroupControlBean() {

    }

    @Override
    public String getGroupControllerName() {
        return groupControllerName;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getHostGroupId() {
        return hostGroupId;
    }

    @Override
    public void setGroupControllerName(String groupControllerName) {
        this.groupControllerName = groupControllerName;
    }

    @Override
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setHostGroupId(int hostGroupId) {
        this.hostGroupId = hostGroupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its data first, and the Parcel constructor calls super(in) first, so
        // both sides handle the parent's part before groupId, hostGroupId and the name.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.groupId);
        dest.writeInt(this.hostGroupId);
        dest.writeString(this.groupControllerName);
    }

    public SelectGroupControlBean(Parcel in) {
        super(in);
        this.groupId = in.readInt();
        this.hostGroupId = in.readInt();
        this.groupControllerName = in.readString();
    }

    public static final Parcelable.Creator<SelectGroupControlBean> CREATOR = new Parcelable.Creator<SelectGroupControlBean>() {
        @Override
        public SelectGroupControlBean createFromParcel(Parcel source) {
            // Rebuilds a SelectGroupControlBean, parent data included, through the Parcel
            // constructor.
            return new SelectGroupControlBean(source);
        }

        @Override
        public SelectGroupControlBean[] newArray(int size) {
            return new SelectGroupControlBean[size];
        }
    };
}

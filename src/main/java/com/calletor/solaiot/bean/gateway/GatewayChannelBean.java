/*
 * Represents one gateway channel, an id and a name, with a selection flag, so it can sit in a
 * selectable list through ISelect and travel between components as a Parcelable that carries the
 * flag with it.
 */
package com.calletor.solaiot.bean.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * @description 网关通道的信息
 */
public class GatewayChannelBean implements ISelect,Parcelable {

    private int channelId;//通道ＩＤ

    private String channelName;//通道的名称

    private boolean isSelect =false;//当前网关通道的信息是否被选中

    public GatewayChannelBean(){

    }
    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public boolean isSelected() {
        return this.isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelId);
        dest.writeString(this.channelName);
        // Selection goes last as a single byte, 1 or 0; the Parcel constructor reads the id, then
        // the name, then this byte, and treats any non-zero value as selected.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public GatewayChannelBean(Parcel in) {
        this.channelId = in.readInt();
        this.channelName = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GatewayChannelBean> CREATOR = new Parcelable.Creator<GatewayChannelBean>() {
        @Override
        public GatewayChannelBean createFromParcel(Parcel source) {
            return new GatewayChannelBean(source);
        }

        @Override
        public GatewayChannelBean[] newArray(int size) {
            return new GatewayChannelBean[size];
        }
    };
}

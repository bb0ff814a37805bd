/*
 * Holds one appliance attached to a gateway (its id, name, type and failure state, all kept as
 * strings) and makes it Parcelable so it can be handed between Android components.
 */
package com.calletor.solaiot.bean.gateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 数据层网关电器bean信息
 */
public class GatewayElectricBean implements Parcelable {

    private String electricId;//电器id

    private String electricName;//电器名称

    private String electricType;//电器类型

    /**
     * Kept as a String, not a number or boolean, so callers compare text; it is null until set or
     * when a null was parceled.
     */
    private String isFailed;//故障状态

    public GatewayElectricBean(){

    }

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public String getElectricType() {
        return electricType;
    }

    public String getIsFailed() {
        return isFailed;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setIsFailed(String isFailed) {
        this.isFailed = isFailed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings written with writeString, which also carries null; the
        // Parcel constructor must read them back in this order: id, name, type, failure state.
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeString(this.isFailed);
    }

    public GatewayElectricBean(Parcel in) {
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.isFailed = in.readString();
    }

    public static final Parcelable.Creator<GatewayElectricBean> CREATOR = new Parcelable.Creator<GatewayElectricBean>() {
        @Override
        public GatewayElectricBean createFromParcel(Parcel source) {
            // Rebuilds an instance through the Parcel constructor.
            return new GatewayElectricBean(source);
        }

        @Override
        public GatewayElectricBean[] newArray(int size) {
            return new GatewayElectricBean[size];
        }
    };
}

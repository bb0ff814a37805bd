/*
 * Records one fee payment: when it was created, the current and earlier amounts, another amount
 * named free, and two int codes for the kind of record and the fee it applies to. All amounts are
 * kept as strings. It is filled through setters and moved between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor sharing one field order and CREATOR
 * calling that constructor.
 */
package com.calletor.solaiot.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFeesRecordBean implements Parcelable {
    //创建时间
    private String createTime;
    //当前缴费
    private String currentFree;
    //以前缴费
    private String olderFree;
    /**
     * Has no comment of its own; it is written and read fourth, after olderFree and before the two
     * int codes.
     */
    private String free;
    //类型 1 充值，2话费，3物业
    private int type;
    //类型 1 电费，2 热水费，3冷水费，4燃气费，5物业到期间
    private int feeType;

    public PayFeesRecordBean() {
    }

    public int getFeeType() {
        return feeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentFree() {
        return currentFree;
    }

    public String getFree() {
        return free;
    }

    public String getOlderFree() {
        return olderFree;
    }

    public int getType() {
        return type;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentFree(String currentFree) {
        this.currentFree = currentFree;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setOlderFree(String olderFree) {
        this.olderFree = olderFree;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.currentFree);
        dest.writeString(this.olderFree);
        dest.writeString(this.free);
        // type and feeType are both ints written back to back, so their read order in the Parcel
        // constructor must match exactly or the two codes swap silently.
        dest.writeInt(this.type);
        dest.writeInt(this.feeType);
    }

    public PayFeesRecordBean(Parcel in) {
        this.createTime = in.readString();
        this.currentFree = in.readString();
        this.olderFree = in.readString();
        this.free = in.readString();
        this.type = in.readInt();
        this.feeType = in.readInt();
    }

    public static final Creator<PayFeesRecordBean> CREATOR = new Creator<PayFeesRecordBean>() {
        @Override
        public PayFeesRecordBean createFromParcel(Parcel source) {
            return new PayFeesRecordBean(source);
        }

        @Override
        public PayFeesRecordBean[] newArray(int size) {
            return new PayFeesRecordBean[size];
        }
    };
}

/*
 * Describes one lock linked to a gateway (id, battery level, signal, alias, time value, MAC and
 * two names) and makes it parcelable so lists of locks can move between Android components. The
 * Parcel constructor must read the fields in the order writeToParcel writes them: three ints, a
 * string, a long, then three strings.
 */
package com.calletor.solaiot.bean.ttlock_gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class TTLockGatewayRelationLockBean implements Parcelable {

    /**
     * 该网关关联的锁的id
     */
    private int lockId;
    /**
     * 锁的电量
     */
    private int electricQuantity;
    /**
     * 锁的通讯信号
     */
    private int rssi;
    /**
     * 操纵码\（经过特殊算法值）
     */
    private String lockAlias;
    /**
     * 锁的创建时间
     */
    private long updateDate;
    /**
     * 锁的mac
     */
    private String lockMac;
    /**
     * 锁的名称
     */
    private String lockName;
    /**
     * 锁的昵称
     */
    private String lockNameBoke;


    /**
     * Fields stay 0, 0L or null until set. The setters do no range checks on electricQuantity or
     * rssi, so any int is stored as given.
     */
    public TTLockGatewayRelationLockBean() {
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public int getLockId() {
        return lockId;
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getLockName() {
        return lockName;
    }

    public String getLockNameBoke() {
        return lockNameBoke;
    }

    public int getRssi() {
        return rssi;
    }

    public long getUpdateDate() {
        return updateDate;
    }


    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public void setLockNameBoke(String lockNameBoke) {
        this.lockNameBoke = lockNameBoke;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns 0 since no file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * updateDate goes out with writeLong and so takes eight bytes. Writing or reading it as an int
     * would shift lockMac, lockName and lockNameBoke onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lockId);
        dest.writeInt(this.electricQuantity);
        dest.writeInt(this.rssi);
        dest.writeString(this.lockAlias);
        dest.writeLong(this.updateDate);
        dest.writeString(this.lockMac);
        dest.writeString(this.lockName);
        dest.writeString(this.lockNameBoke);
    }

    /**
     * Mirrors writeToParcel field by field, so a new field has to be inserted at the same position
     * in both methods.
     */
    public TTLockGatewayRelationLockBean(Parcel in) {
        this.lockId = in.readInt();
        this.electricQuantity = in.readInt();
        this.rssi = in.readInt();
        this.lockAlias = in.readString();
        this.updateDate = in.readLong();
        this.lockMac = in.readString();
        this.lockName = in.readString();
        this.lockNameBoke = in.readString();
    }

    /**
     * The public static CREATOR that Android uses to rebuild instances. newArray returns an array
     * of null slots of the requested size.
     */
    public static final Creator<TTLockGatewayRelationLockBean> CREATOR = new Creator<TTLockGatewayRelationLockBean>() {
        @Override
        public TTLockGatewayRelationLockBean createFromParcel(Parcel source) {
            return new TTLockGatewayRelationLockBean(source);
        }

        @Override
        public TTLockGatewayRelationLockBean[] newArray(int size) {
            return new TTLockGatewayRelationLockBean[size];
        }
    };
}

/*
 * Holds the details of one lock as a flat set of 22 fields: lock data and identity strings,
 * battery level, feature and version strings, int settings such as auto-lock time and passage
 * mode, and key and phone details. Besides plain getters and setters, it is Parcelable so a filled
 * bean can be passed between Android components and rebuilt with every field intact.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

public class TTLockDetailBean implements Parcelable {
    /**
     * Kept as an opaque String; this class never reads or changes it, only stores it and passes it
     * through the Parcel.
     */
    private String lockData;
    private String lockMac;
    private int electricQuantity;
    private String featureValue;
    /**
     * lockName and lockAlias are separate fields; this class does not fall back from one to the
     * other.
     */
    private String lockName;
    private String lockAlias;
    private int lockId;
    private String noKeyPwd;
    /**
     * These int settings, from remoteEnable to openDirection, carry whatever codes the caller
     * sets; nothing here checks their range or meaning.
     */
    private int remoteEnable;
    private int autoLockTime;
    private int passageMode;
    private int lockSound;
    private int soundVolume;
    private int tamperAlert;
    private int privacyLock;
    private int openDirection;
    private String keyName;
    private int keyId;
    private String modelNum;
    private String hardwareRevision;
    private String firmwareRevision;
    private String phone;

    /**
     * Used before setters fill the bean; until then every int is 0 and every String null, and this
     * class does not tell an unset 0 from a set one.
     */
    public TTLockDetailBean() {
    }

    public int getAutoLockTime() {
        return autoLockTime;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public int getKeyId() {
        return keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockData() {
        return lockData;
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

    public int getLockSound() {
        return lockSound;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getNoKeyPwd() {
        return noKeyPwd;
    }

    public int getOpenDirection() {
        return openDirection;
    }

    public int getPassageMode() {
        return passageMode;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrivacyLock() {
        return privacyLock;
    }

    public int getRemoteEnable() {
        return remoteEnable;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public int getTamperAlert() {
        return tamperAlert;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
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

    public void setLockSound(int lockSound) {
        this.lockSound = lockSound;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setNoKeyPwd(String noKeyPwd) {
        this.noKeyPwd = noKeyPwd;
    }

    public void setOpenDirection(int openDirection) {
        this.openDirection = openDirection;
    }

    public void setPassageMode(int passageMode) {
        this.passageMode = passageMode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacyLock(int privacyLock) {
        this.privacyLock = privacyLock;
    }

    public void setRemoteEnable(int remoteEnable) {
        this.remoteEnable = remoteEnable;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public void setTamperAlert(int tamperAlert) {
        this.tamperAlert = tamperAlert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 22 fields in declaration order; the Parcel constructor must read them in the
        // same order and with the same types, because a Parcel keeps no field names and a mismatch
        // shifts later values into the wrong fields.
        dest.writeString(this.lockData);
        dest.writeString(this.lockMac);
        dest.writeInt(this.electricQuantity);
        dest.writeString(this.featureValue);
        dest.writeString(this.lockName);
        dest.writeString(this.lockAlias);
        dest.writeInt(this.lockId);
        // Null Strings such as an unset noKeyPwd are carried by writeString and come back as null.
        dest.writeString(this.noKeyPwd);
        dest.writeInt(this.remoteEnable);
        dest.writeInt(this.autoLockTime);
        dest.writeInt(this.passageMode);
        dest.writeInt(this.lockSound);
        dest.writeInt(this.soundVolume);
        dest.writeInt(this.tamperAlert);
        dest.writeInt(this.privacyLock);
        dest.writeInt(this.openDirection);
        dest.writeString(this.keyName);
        dest.writeInt(this.keyId);
        dest.writeString(this.modelNum);
        dest.writeString(this.hardwareRevision);
        dest.writeString(this.firmwareRevision);
        dest.writeString(this.phone);
    }

    /**
     * Mirror of writeToParcel: reads in the same order so each value returns to its own field;
     * adding a field means inserting a write and a read at matching positions.
     */
    public TTLockDetailBean(Parcel in) {
        this.lockData = in.readString();
        this.lockMac = in.readString();
        this.electricQuantity = in.readInt();
        this.featureValue = in.readString();
        this.lockName = in.readString();
        this.lockAlias = in.readString();
        this.lockId = in.readInt();
        this.noKeyPwd = in.readString();
        this.remoteEnable = in.readInt();
        this.autoLockTime = in.readInt();
        this.passageMode = in.readInt();
        this.lockSound = in.readInt();
        this.soundVolume = in.readInt();
        this.tamperAlert = in.readInt();
        this.privacyLock = in.readInt();
        this.openDirection = in.readInt();
        this.keyName = in.readString();
        this.keyId = in.readInt();
        this.modelNum = in.readString();
        this.hardwareRevision = in.readString();
        this.firmwareRevision = in.readString();
        // phone is both written and read last; a new field added after it must follow it in both
        // methods.
        this.phone = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the bean, or an array of them, from a
     * Parcel.
     */
    public static final Creator<TTLockDetailBean> CREATOR = new Creator<TTLockDetailBean>() {
        @Override
        public TTLockDetailBean createFromParcel(Parcel source) {
            return new TTLockDetailBean(source);
        }

        @Override
        public TTLockDetailBean[] newArray(int size) {
            return new TTLockDetailBean[size];
        }
    };
}

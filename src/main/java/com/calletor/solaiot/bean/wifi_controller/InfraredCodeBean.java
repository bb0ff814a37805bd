/*
 * Describes one infrared key with its name, code and ids, plus two flags. It implements ISelect so
 * an edit-mode list can tick it on and off through setSelected and isSelected. All seven fields,
 * both flags included, travel through a Parcel, so the selection state is kept when the object is
 * passed on.
 */
package com.calletor.solaiot.bean.wifi_controller;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * 红外码
 */
public class InfraredCodeBean implements ISelect, Parcelable {
    //按键名称：开 、关、上一曲等
    private String keyName;
    //自定义后台数据库主键
    private long learnId;
    //编码
    private String code;
    //后台按键id
    private String keyId;
    private String key;

    //false：不是自增的数据  true：自己增加的按钮
    private boolean isDelete = false;

    //用于编辑模式下选中
    private boolean isSelect;

    public InfraredCodeBean() {
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public long getLearnId() {
        return learnId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The ISelect contract maps onto the isSelect field, which defaults to false, so a new
     * instance starts unselected.
     */
    @Override
    public boolean isSelected() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLearnId(long learnId) {
        this.learnId = learnId;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * learnId is a long written between keyName and code; the Parcel constructor must read it with
     * readLong at that same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.keyName);
        parcel.writeLong(this.learnId);
        parcel.writeString(this.code);
        parcel.writeString(this.keyId);
        parcel.writeString(this.key);
        // Each flag is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        parcel.writeByte((byte)(this.isDelete?1:0));
        parcel.writeByte((byte)(this.isSelect?1:0));
    }

    public InfraredCodeBean(Parcel parcel) {
        this.keyName = parcel.readString();
        this.learnId = parcel.readLong();
        this.code = parcel.readString();
        this.keyId = parcel.readString();
        this.key = parcel.readString();
        this.isDelete = parcel.readByte() != 0;
        this.isSelect = parcel.readByte() != 0;
    }

    /**
     * The framework uses this Creator to rebuild instances and to allocate arrays.
     */
    public static final Creator<InfraredCodeBean> CREATOR = new Creator<InfraredCodeBean>() {
        @Override
        public InfraredCodeBean createFromParcel(Parcel parcel) {
            return new InfraredCodeBean(parcel);
        }

        @Override
        public InfraredCodeBean[] newArray(int i) {
            return new InfraredCodeBean[i];
        }
    };
}

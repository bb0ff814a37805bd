/*
 * Represents one message-box entry for a family: the message text, creation times, read flag and,
 * depending on the category, the device, room, floor and scene names involved. It feeds a
 * multi-type list adapter through getItemType, which returns the event category. It is Parcelable
 * so messages can be handed between components. Nullable Integer fields are parceled as a presence
 * byte, followed by the value only when present, and the Parcel constructor must read fields in
 * the same order writeToParcel writes them.
 */
package com.calletor.solaiot.bean.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageBean implements MultiItemEntity, Parcelable {

    /**
     * The Integer fields here are boxed and may be null, which is why the parcel code writes a
     * marker byte before each of them.
     */
    private Integer appFamilyId;
    private String commonName;
    private String createTime;
    private String createTimeFormat;
    private Integer eventCate;
    private String messageContent;
    //已读标识
    private Integer readFlag;
    private Integer msgBoxUserId;
    private String electricId;
    private String electricName;
    private String electricType;
    private String roomName;
    private String floorName;
    private String devId;
    private String sightName;



    public final static int ELECTRIC_TYPE = 1;
    public final static int SCENE_TYPE = 2;
    //系统消息
    public final static int SYSTEM_MESSAGE = 3;

    public Integer getAppFamilyId() {
        return appFamilyId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public String getDevId() {
        return devId;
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


    public Integer getEventCate() {
        return eventCate;
    }

    public String getFloorName() {
        return floorName;
    }

    /**
     * Unboxes eventCate, so a message whose category is null throws NullPointerException here. The
     * category must be set before an adapter asks for the item type.
     */
    @Override
    public int getItemType() {
        return eventCate;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Integer getMsgBoxUserId() {
        return msgBoxUserId;
    }


    public Integer getReadFlag() {
        return readFlag;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSightName() {
        return sightName;
    }

    public void setAppFamilyId(Integer appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public void setDevId(String devId) {
        this.devId = devId;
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



    public void setEventCate(Integer eventCate) {
        this.eventCate = eventCate;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMsgBoxUserId(Integer msgBoxUserId) {
        this.msgBoxUserId = msgBoxUserId;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSightName(String sightName) {
        this.sightName = sightName;
    }

    public MessageBean() {
    }

    /**
     * Mirrors writeToParcel field for field. Each Integer is preceded by a byte: 0 means null and
     * the int is skipped. Strings are read directly. For example, a readFlag of 1 is read as byte
     * 1 then int 1, while a null readFlag is just byte 0.
     */
    public MessageBean(Parcel in) {
        if (in.readByte() == 0) {
            appFamilyId = null;
        } else {
            appFamilyId = in.readInt();
        }
        commonName = in.readString();
        createTime = in.readString();
        createTimeFormat = in.readString();

        // readFlag and msgBoxUserId come before messageContent here because writeToParcel writes
        // them in that order, which differs from their declaration order.
        if (in.readByte() == 0) {
            readFlag = null;
        } else {
            readFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            msgBoxUserId = null;
        } else {
            msgBoxUserId = in.readInt();
        }
        messageContent = in.readString();
        // eventCate is read after messageContent for the same reason. If it arrives null,
        // getItemType on the rebuilt message will throw.
        if (in.readByte() == 0) {
            eventCate = null;
        } else {
            eventCate = in.readInt();
        }
        electricId = in.readString();
        electricName = in.readString();
        electricType = in.readString();
        roomName = in.readString();
        floorName = in.readString();
        devId = in.readString();
        sightName = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // A null Integer cannot be passed to writeInt, because unboxing it would throw. So a 0
        // byte records the absence and no int follows, while a present value writes byte 1 and
        // then the int.
        if (appFamilyId == null) {
            out.writeByte((byte) (0));
        } else {
            out.writeByte((byte) (1));
            out.writeInt(appFamilyId);
        }
        out.writeString(commonName);
        out.writeString(createTime);
        out.writeString(createTimeFormat);

        if (readFlag == null) {
            out.writeByte((byte) (0));
        } else {
            out.writeByte((byte) (1));
            out.writeInt(readFlag);
        }
        if (msgBoxUserId == null) {
            out.writeByte((byte) (0));
        } else {
            out.writeByte((byte) (1));
            out.writeInt(msgBoxUserId);
        }

        out.writeString(messageContent);
        if (eventCate == null) {
            out.writeByte((byte) (0));
        } else {
            out.writeByte((byte) (1));
            out.writeInt(eventCate);
        }

        // The device and location strings follow the last nullable Integer. Each may be null,
        // which writeString and readString carry as null.
        out.writeString(electricId);
        out.writeString(electricName);
        out.writeString(electricType);
        out.writeString(roomName);
        out.writeString(floorName);
        out.writeString(devId);
        out.writeString(sightName);

    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}

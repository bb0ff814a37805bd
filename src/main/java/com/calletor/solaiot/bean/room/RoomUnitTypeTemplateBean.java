/*
 * Describes a unit layout template: a structure label, a room count, an id and the list of room
 * templates it contains. It supplies the label to a wheel picker through provideText. It is also
 * parcelable: its nested RoomTemplateBean list is written as a typed list, and the Parcel
 * constructor rebuilds that list with RoomTemplateBean.CREATOR after reading the three scalar
 * values.
 */
package com.calletor.solaiot.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class RoomUnitTypeTemplateBean implements TextProvider, Parcelable {
    private String buildStructure; //单位结构
    /**
     * Stored separately from the list; nothing here keeps it equal to the number of room
     * templates.
     */
    private int countRoom; //房间数量
    private int templateRoomId; //模板ID
    private List<RoomTemplateBean> roomTemplateBeanList;  //模板名称列表

    public RoomUnitTypeTemplateBean() {
    }

    public RoomUnitTypeTemplateBean(Parcel in) {
        buildStructure = in.readString();
        countRoom = in.readInt();
        templateRoomId = in.readInt();
        // Must come after the three scalar reads, as in writeToParcel. A list written as null
        // comes back as null rather than as an empty list.
        roomTemplateBeanList = in.createTypedArrayList(RoomTemplateBean.CREATOR);
    }

    public static final Creator<RoomUnitTypeTemplateBean> CREATOR = new Creator<RoomUnitTypeTemplateBean>() {
        @Override
        public RoomUnitTypeTemplateBean createFromParcel(Parcel in) {
            return new RoomUnitTypeTemplateBean(in);
        }

        @Override
        public RoomUnitTypeTemplateBean[] newArray(int size) {
            return new RoomUnitTypeTemplateBean[size];
        }
    };

    public String getBuildStructure() {
        return buildStructure;
    }

    public int getCountRoom() {
        return countRoom;
    }

    public List<RoomTemplateBean> getRoomTemplateBeanList() {
        return roomTemplateBeanList;
    }

    public int getTemplateRoomId() {
        return templateRoomId;
    }

    public void setBuildStructure(String buildStructure) {
        this.buildStructure = buildStructure;
    }

    public void setCountRoom(int countRoom) {
        this.countRoom = countRoom;
    }

    public void setRoomTemplateBeanList(List<RoomTemplateBean> roomTemplateBeanList) {
        this.roomTemplateBeanList = roomTemplateBeanList;
    }

    public void setTemplateRoomId(int templateRoomId) {
        this.templateRoomId = templateRoomId;
    }

    /**
     * The wheel picker shows the structure label, so it receives null when no structure has been
     * set.
     */
    @Override
    public String provideText() {
        return buildStructure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildStructure);
        dest.writeInt(countRoom);
        dest.writeInt(templateRoomId);
        dest.writeTypedList(roomTemplateBeanList);
    }
}

/*
 * Models one floor of a family for a picker: its name, its id and its list of rooms, each room
 * with its own id, name and selection flag. provideText hands the floor name to the wheel view
 * library, so floors appear there by name. ISelect on both levels lets floor and room choices be
 * marked independently. Unlike the parcelable family beans, nothing here is parcelable.
 */
package com.calletor.solaiot.bean.family;

import com.calletor.solaiot.bean.ISelect;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class FamilyStructBean implements ISelect, TextProvider {
    private boolean isSelect;
    private String floorName;
    /**
     * Boxed, so the id may be null when unset instead of reading as 0.
     */
    private Integer appFloorId;
    private List<RoomListBean> appRoomList;

    public Integer getAppFloorId() {
        return appFloorId;
    }

    public List<RoomListBean> getAppRoomList() {
        return appRoomList;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setAppFloorId(Integer appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomList(List<RoomListBean> appRoomList) {
        this.appRoomList = appRoomList;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    @Override
    public void setSelected(boolean select) {
        this.isSelect = select;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public String provideText() {
        return floorName;
    }

    public static class RoomListBean implements ISelect{

        private boolean isSelect;
        private Integer appRoomId;
        private String roomName;

        public Integer getAppRoomId() {
            return appRoomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setAppRoomId(Integer appRoomId) {
            this.appRoomId = appRoomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        @Override
        public void setSelected(boolean select) {
            this.isSelect = select;
        }

        @Override
        public boolean isSelected() {
            return isSelect;
        }
    }
}

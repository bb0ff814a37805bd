/*
 * Carries one push message as a tag plus four optional beans: community, account family, room and
 * electric device. Each field starts null and is filled through its own setter. Nothing here
 * requires any field to be set or ties the tag to which bean is filled, so readers should
 * null-check the fields they use.
 */
package com.calletor.solaiot.event.push;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;

/**
 * @name APP推送事件
 */
public class AppPushEvent {

    /**
     * Free-form string; this class defines no set of valid tags and does not check the value.
     */
    public String tag;

    public CommunityBean communityBean;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    public AccountFamilyBean getAccountFamilyBean() {
        return accountFamilyBean;
    }

    public CommunityBean getCommunityBean() {
        return communityBean;
    }

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public String getTag() {
        return tag;
    }

    public void setAccountFamilyBean(AccountFamilyBean accountFamilyBean) {
        this.accountFamilyBean = accountFamilyBean;
    }

    public void setCommunityBean(CommunityBean communityBean) {
        this.communityBean = communityBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

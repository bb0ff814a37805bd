/*
 * Builds the account's current family and floor summary from a list of families. The first family
 * with switchFamily 1 is used; if none is flagged, the first family in the list is used. Family,
 * member, unread-count and floor fields are copied into a new AccountFamilyBean. The floor is the
 * one with switchFloor 1, or else the first floor.
 */
package com.calletor.solaiot.utils;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.floor.FloorBean;

import java.util.List;

public class AccountFamilyUtil {

    public static AccountFamilyBean getAccountFamily(List<FamilyBean> familyBeanList) {
        // A null list gives null, but an empty list gives a bean with no fields set.
        if (familyBeanList == null) {
            return null;
        }
        AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
        for (FamilyBean existFamilyBean : familyBeanList) {
            if (existFamilyBean.getSwitchFamily() == 1) {
                accountFamilyBean.setAppFamilyId(existFamilyBean.getAppFamilyId());
                accountFamilyBean.setCommonName(existFamilyBean.getCommonName());

                // The chosen family's user bean is dereferenced directly, so it must be present.
                accountFamilyBean.setFamilyNickName(existFamilyBean.getFamilyUserBean().getFamilyNickName());
                accountFamilyBean.setFamilyUserId(existFamilyBean.getFamilyUserBean().getFamilyUserId());
                accountFamilyBean.setRoleType(existFamilyBean.getFamilyUserBean().getRoleType());

                accountFamilyBean.setUnReadMsgBoxNum(existFamilyBean.getUnReadMsgBoxNum());
                accountFamilyBean.setUnReadAnnmNum(existFamilyBean.getUnReadAnnmNum());

                boolean existFloor = false;
                List<FloorBean> floorBeanList = existFamilyBean.getFloorListBeanList();
                if (floorBeanList != null) {
                    for (FloorBean floorBean : floorBeanList) {
                        if (floorBean.getSwitchFloor() == 1) {
                            accountFamilyBean.setAppFloorId(floorBean.getAppFloorId());
                            accountFamilyBean.setFloorName(floorBean.getFloorName());
                            existFloor = true;
                            break;
                        }
                    }
                }
                // If no floor is flagged, the first floor is used. If the family has no floors,
                // the floor fields stay unset.
                if (!existFloor) {
                    if (existFamilyBean.getFloorListBeanList() != null && existFamilyBean.getFloorListBeanList().size() != 0) {
                        accountFamilyBean.setAppFloorId(existFamilyBean.getFloorListBeanList().get(0).getAppFloorId());
                        accountFamilyBean.setFloorName(existFamilyBean.getFloorListBeanList().get(0).getFloorName());
                    }
                }
                return accountFamilyBean;
            }
        }
        // This is reached only when no family is flagged. Floor flags are not checked here, so the
        // first floor is taken even if another floor is flagged. For example, families [A(0),
        // B(0)] yield A's data and A's first floor.
        if (familyBeanList.size() != 0) {
            accountFamilyBean.setAppFamilyId(familyBeanList.get(0).getAppFamilyId());
            accountFamilyBean.setCommonName(familyBeanList.get(0).getCommonName());

            accountFamilyBean.setFamilyNickName(familyBeanList.get(0).getFamilyUserBean().getFamilyNickName());
            accountFamilyBean.setFamilyUserId(familyBeanList.get(0).getFamilyUserBean().getFamilyUserId());
            accountFamilyBean.setRoleType(familyBeanList.get(0).getFamilyUserBean().getRoleType());

            accountFamilyBean.setUnReadMsgBoxNum(familyBeanList.get(0).getUnReadMsgBoxNum());
            accountFamilyBean.setUnReadAnnmNum(familyBeanList.get(0).getUnReadAnnmNum());

            if (familyBeanList.get(0).getFloorListBeanList() != null && familyBeanList.get(0).getFloorListBeanList().size() != 0) {
                accountFamilyBean.setAppFloorId(familyBeanList.get(0).getFloorListBeanList().get(0).getAppFloorId());
                accountFamilyBean.setFloorName(familyBeanList.get(0).getFloorListBeanList().get(0).getFloorName());
            }
        }
        return accountFamilyBean;
    }
}

/*
 * Carries a list of family user beans by reference: the setter stores the caller's list object and
 * the getter returns that same object.
 */
package com.calletor.solaiot.event.family;

import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

/**
 * @name 家庭用户列表数据事件
 */
public class FamilyUserBeanListEvent {

    /**
     * Null until set, so readers should check before iterating.
     */
    public ArrayList<FamilyUserBean> familyUserBeanArrayList;

    public ArrayList<FamilyUserBean> getFamilyUserBeanArrayList() {
        return familyUserBeanArrayList;
    }

    public void setFamilyUserBeanArrayList(ArrayList<FamilyUserBean> familyUserBeanArrayList) {
        this.familyUserBeanArrayList = familyUserBeanArrayList;
    }
}

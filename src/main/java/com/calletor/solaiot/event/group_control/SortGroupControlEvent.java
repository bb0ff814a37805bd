/*
 * Carries a list of group control beans for sorting; the list is stored and returned by reference,
 * and no copying or ordering happens here.
 */
package com.calletor.solaiot.event.group_control;

import com.calletor.solaiot.bean.group_control.GroupControlListBean;

import java.util.ArrayList;

/**
 * @name 群组排序事件
 */
public class SortGroupControlEvent {

    /**
     * Null until set.
     */
    public ArrayList<GroupControlListBean> groupControlListBeans;

    public ArrayList<GroupControlListBean> getGroupControlListBeans() {
        return groupControlListBeans;
    }

    public void setGroupControlListBeans(ArrayList<GroupControlListBean> groupControlListBeans) {
        this.groupControlListBeans = groupControlListBeans;
    }
}

/*
 * Wraps one linkage condition bean, given at construction and replaceable through the setter; the
 * getter returns whatever bean was stored last, including null.
 */
package com.calletor.solaiot.event.linkage;

import com.calletor.solaiot.bean.linkage.LinkageConditionBean;

/**
 * @name 控制连动条件事件
 */
public class LinkageConditionEvent {

    public LinkageConditionBean linkageConditionBean;

    public LinkageConditionEvent(LinkageConditionBean linkageConditionBean) {
        this.linkageConditionBean = linkageConditionBean;
    }

    public LinkageConditionBean getLinkageConditionBean() {
        return linkageConditionBean;
    }

    public void setLinkageConditionBean(LinkageConditionBean linkageConditionBean) {
        this.linkageConditionBean = linkageConditionBean;
    }
}

/*
 * Wraps one row of a sectioned list for the JSectionEntity adapter; the header flag and payload
 * are fixed at construction, so callers cast getObject according to isHeader.
 */
package com.calletor.solaiot.bean.electric;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 电器推荐名称分组列表项：分组头的 object 为分组名（String），普通项的 object 为 ElectricRecommendNameBean
 */
public class ElectricRecommendMenuNameBean extends JSectionEntity {

    private final boolean isHeader;

    private final Object object;

    public ElectricRecommendMenuNameBean(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}

/*
 * Describes a floor template as a display name plus a sort number, and exposes the name through
 * TextProvider so a wheel picker can list templates by name.
 */
package com.calletor.solaiot.bean.floor;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * @Description: 楼层模板
 */
public class FloorTemplateBean implements TextProvider {

    private String commonName;

    private int floorSort;

    public String getCommonName() {
        return commonName;
    }

    public int getFloorSort() {
        return floorSort;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setFloorSort(int floorSort) {
        this.floorSort = floorSort;
    }

    @Override
    public String provideText() {
        return this.commonName;
    }
}

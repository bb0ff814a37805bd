/*
 * Builds items for a grouped list from the com.kunminx.linkage library. Each item is either a
 * header made from a title or a content row wrapping an ItemInfo. The ItemInfo adds an appliance
 * name and type on top of the library's own header and title.
 */
package com.calletor.solaiot.bean.electric;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * Describe：设备模板列表
 */
public class ElectricTemplateBean extends BaseGroupedItem<ElectricTemplateBean.ItemInfo > {

    /**
     * Makes a header row when isHeader is true, with title as its text. The library base class
     * handles how the flag is used.
     */
    public ElectricTemplateBean(boolean isHeader, String title) {
        super(isHeader, title);
    }

    /**
     * Makes a content row whose data is the given ItemInfo.
     */
    public ElectricTemplateBean(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        private String electricName;
        private String electricType;


        /**
         * electricName is taken from the header argument, not from title. Both header and title
         * are still passed to the base class, so the name and the group header begin with the same
         * value.
         */
        public ItemInfo(String header, String title, String electricType) {
            super(header, title);
            this.electricName = header;
            this.electricType = electricType;
        }


        public String getElectricName() {
            return electricName;
        }

        public String getElectricType() {
            return electricType;
        }

        public void setElectricName(String electricName) {
            this.electricName = electricName;
        }

        public void setElectricType(String electricType) {
            this.electricType = electricType;
        }
    }

}

// Stand-in for the unserved linkage-recyclerview library (com.kunminx.linkage): only the members this app calls.
package com.kunminx.linkage.bean;

/** A row of the linked list: a group header (isHeader, header) or an item (info). */
public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public boolean isHeader;
    public T info;
    public String header;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    /** An item's title and the title of the group it belongs to. */
    public static class ItemInfo {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}

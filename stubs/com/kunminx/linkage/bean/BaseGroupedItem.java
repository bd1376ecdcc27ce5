// Stand-in for the LinkageRecyclerView library, written for this app from its call sites; not the library's code.
package com.kunminx.linkage.bean;

/** A row of the linked lists: a group header (isHeader, header) or an item (info) of a group. */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {
    public boolean isHeader;
    public String header;
    public T info;

    /** An item's title and the header text of the group it belongs to. */
    public static class ItemInfo {
        private String title;
        private String group;

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}

package com.weldemex.kuozhi.v6.my;

/** One entry of a section of the profile tab: its name and its icon. */
public class ItemBean {
    private final String itemName;
    private final int imageId;

    public ItemBean(String itemName, int imageId) {
        this.itemName = itemName;
        this.imageId = imageId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImageId() {
        return imageId;
    }
}

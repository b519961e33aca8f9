/*
 * Immutable page type for the detail list; its two constants serve as both adapter view types and
 * list positions.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

public class DetailInfoItem {

    public static final int ITEM_1ST_PAGE = 0;
    public static final int ITEM_2ND_PAGE = 1;

    private final int mItemType;

    DetailInfoItem(int itemType) {
        mItemType = itemType;
    }

    public int getItemType() {
        return mItemType;
    }

}

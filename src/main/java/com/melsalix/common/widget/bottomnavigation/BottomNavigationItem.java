package com.melsalix.common.widget.bottomnavigation;

/**
 * One tab of {@link BottomNavigationBar}: its title, its active and inactive icons and its active colour.
 */
public class BottomNavigationItem {

    int mActiveIconResource;
    int mInactiveIconResource;
    int mActiveColorResource;
    String mTitle;

    public BottomNavigationItem(int iconResource, String title) {
        mActiveIconResource = iconResource;
        mInactiveIconResource = iconResource;
        mTitle = title;
    }

    public BottomNavigationItem setInactiveIconResource(int inactiveIconResource) {
        mInactiveIconResource = inactiveIconResource;
        return this;
    }

    public BottomNavigationItem setActiveColorResource(int colorResource) {
        mActiveColorResource = colorResource;
        return this;
    }
}

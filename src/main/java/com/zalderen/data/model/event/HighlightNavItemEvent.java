/*
 * Carries one navigation item id, given at construction and read through getNavItemId.
 */
package com.zalderen.data.model.event;

public class HighlightNavItemEvent{

    private int navItemId;

    public HighlightNavItemEvent(int navItemId){
        this.navItemId = navItemId;
    }

    public int getNavItemId() {
        return navItemId;
    }
}

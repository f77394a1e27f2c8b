/*
 * Event that carries one tab position; the field is package-visible, so same-package code can
 * change it.
 */
package com.zalderen.data.model.event;

public class NavigationTabEvent {

    int position;

    public NavigationTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {

        return position;
    }
}

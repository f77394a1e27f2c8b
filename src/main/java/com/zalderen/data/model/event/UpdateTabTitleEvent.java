/*
 * Event that carries a new tab title and the position of the tab it is for.
 */
package com.zalderen.data.model.event;

import android.text.Spanned;

public class UpdateTabTitleEvent {

    /**
     * Spanned, so the title can keep styled text spans, not just plain characters.
     */
    Spanned newTitle;
    int position;

    public UpdateTabTitleEvent(Spanned newTitle, int position) {
        this.newTitle = newTitle;
        this.position = position;
    }

    public Spanned getNewTitle() {
        return newTitle;
    }

    public int getPosition() {
        return position;
    }
}

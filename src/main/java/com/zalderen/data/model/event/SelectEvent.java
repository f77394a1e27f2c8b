/*
 * Event that carries a list of items typed as some subtype of SelectItem.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.select.SelectItem;

import java.util.List;

public class SelectEvent {

    /**
     * The wildcard lets any SelectItem subtype list be passed, but only null can be added through
     * this type.
     */
    private List<? extends SelectItem> items;

    public SelectEvent() {
    }

    public SelectEvent(List<? extends SelectItem> items) {
        this.items = items;
    }

    public List<? extends SelectItem> getItems() {
        return items;
    }

    public void setItems(List<? extends SelectItem> items) {
        this.items = items;
    }




}

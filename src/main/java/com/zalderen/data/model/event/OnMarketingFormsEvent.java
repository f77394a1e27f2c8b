/*
 * Event that carries two lists of MostItem, the top items and the top forms.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.MostItem;

import java.util.List;

public class OnMarketingFormsEvent {

    List<MostItem> topItems;
    List<MostItem> topForms;

    /**
     * Both lists are kept as passed, not copied, so later changes to them show through the
     * getters.
     */
    public OnMarketingFormsEvent(List<MostItem> topItems, List<MostItem> topForms) {
        this.topItems = topItems;
        this.topForms = topForms;
    }

    public List<MostItem> getTopItems() {
        return topItems;
    }

    public List<MostItem> getTopForms() {
        return topForms;
    }
}

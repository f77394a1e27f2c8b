/*
 * Immutable event that pairs a web form type with a count.
 */
package com.zalderen.data.model.event;

import com.zalderen.ui.webform.webforms.WebFormTypeEnum;

public class UpdateFormTabsEvent {

    private final int count;
    private final WebFormTypeEnum formType;

    /**
     * The arguments come in the order form type, then count, which differs from the field order;
     * swapping them will not compile.
     */
    public UpdateFormTabsEvent(WebFormTypeEnum formType, int count) {
        this.formType = formType;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public WebFormTypeEnum getFormType() {
        return formType;
    }
}

package com.zalderen.ui.company.events;

import com.zalderen.ui.base.IBasePresenter;

public interface ICompanyEventsPresenter<V extends ICompanyEventsView, I extends ICompanyEventsInteractor> extends IBasePresenter<V, I> {

    /**
     * Loads the events of entityId starting at offset.
     */
    void fetchEventList(boolean isContacts, int entityId, int offset);
}

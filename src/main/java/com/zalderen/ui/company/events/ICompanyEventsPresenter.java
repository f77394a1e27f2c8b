package com.zalderen.ui.company.events;

import com.zalderen.ui.base.IBasePresenter;

public interface ICompanyEventsPresenter<V extends ICompanyEventsView, I extends ICompanyEventsInteractor> extends IBasePresenter<V, I> {

    /**
     * Loads at most limit events starting at offset.
     */
    void fetchEventList(boolean clear, int limit, int offset);
}

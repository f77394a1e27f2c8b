/*
 * Presenter contract for the visits pager: visits(offset) loads a page starting at that offset.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebsiteVisitsPresenter<V extends IWebsiteVisitsView, I extends IWebsiteVisitsInteractor> extends IBasePresenter<V, I> {

    void visits(int offset);
}

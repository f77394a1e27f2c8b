/*
 * Presenter contract for landing pages, which loads one page starting at a given item offset.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.ui.base.IBasePresenter;

public interface ILandingPagePresenter <V extends ILandingPageView, I extends ILandingPageInteractor> extends IBasePresenter<V, I > {
    void fetchLandingPages(int offset);
}

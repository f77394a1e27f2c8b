/*
 * Presenter contract with two loads: the header's week and month totals, and the yearly KPI.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebFormsPresenter <V extends IWebFormsView, I extends IWebFormsInteractor> extends IBasePresenter<V, I> {
    void loadHeaderData();
    void fetchFormsNbKpi();
}

/*
 * Requests the company screen makes of its presenter; results come back through ICompanyView, not
 * as return values.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.ui.base.IBasePresenter;

public interface ICompanyViewPresenter<V extends ICompanyView, I extends ICompanyViewInteractor> extends IBasePresenter<V, I> {

    void fetchAccount(int id);

    void fetchSingleStandardValue(String type, String lang, String currentFieldName);
}

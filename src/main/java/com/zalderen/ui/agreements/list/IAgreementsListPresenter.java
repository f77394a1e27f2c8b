/*
 * Declares the presenter calls that load agreements for either a contact or a company, each taking
 * a paging offset, a search query and a filter type.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.ui.base.IBasePresenter;

public interface IAgreementsListPresenter<V extends IAgreementsListView, I extends IAgreementListInteractor> extends IBasePresenter<V,I> {

      void fetchContactAgreements(int contactId, int offset, String query, int filterType);

      void fetchCompanyAgreements(int companyId, int offset, String query, int filterType);
}

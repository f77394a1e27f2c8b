package com.zalderen.ui.agreements.list;

import com.zalderen.ui.base.IBasePresenter;

public interface IAgreementsListPresenter<V extends IAgreementsListView, I extends IAgreementListInteractor> extends IBasePresenter<V,I> {

      /**
       * Takes the same paging arguments as the company variant; only the owner id differs.
       */
      void fetchContactAgreements(int cid, int page, String event, int limit);

      void fetchCompanyAgreements(int cmpid, int page, String event, int limit);
}

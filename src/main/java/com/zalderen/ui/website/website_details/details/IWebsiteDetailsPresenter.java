/*
 * User actions for the website details screen, generic over its matching view and interactor
 * types.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.model.Account;
import com.zalderen.ui.base.IBasePresenter;

public interface IWebsiteDetailsPresenter<V extends IWebsiteDetailsView, I extends IWebsiteDetailsInteractor> extends IBasePresenter<V, I> {
    void fetchContact(int contactId);

    void buyCompany(int id);

    void updateCompany(int id, Account.In in);

    /**
     * Unlike the other actions, takes no id, only the account input.
     */
    void disqualifyCompany(Account.In in);
}

/*
 * Declares the actions the account-search screen asks of its presenter, bound by generics to an
 * ICreateAccountSearchView and an ICreateAccountSearchInteractor. Methods take screen-level inputs
 * such as query text, offsets, ids and DUNS numbers, and return nothing, so any result has to
 * reach the screen through the view.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.ui.base.IBasePresenter;

public interface ICreateAccountSearchPresenter<V extends ICreateAccountSearchView, Interactor extends ICreateAccountSearchInteractor> extends IBasePresenter<V, Interactor> {

    void search(String query);

    void searchZalderen(String query, int offset);

    void searchZalderenExists(String[] dunsNumbers);

    void buy(String companyName, String xDunsNumber, boolean isZalderenCompany);

    void update(int id);

    void setDunsNumber(int accountId, String dunsNumber);

    void fetchStaticValueList(String type, String lang);

    void searchBisnode(String query, int offset);

    void searchBisnodeExists(String dunsNumber);

    void searchZalderenProspecting(String query, int offset, String country);

    void buyZalderenProspectingCompany(Account.Out.Data company);

    void updateZalderenProspectingCompany(Account.Out.Data data, Account.AccountUpdateData updateData);

    void updateBisnodeInfo(int id, BisnodeAccount bisnodeAccount);

}

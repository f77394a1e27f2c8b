/*
 * Presenter contract: load accounts into an adapter starting from an offset, and load the account
 * and contact counts.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.ui.base.IBasePresenter;

public interface IAccountsPresenter<V extends IAccountsContactsView, I extends IAccountsInteractor> extends IBasePresenter<V, I> {
    void loadMoreAccounts(int offset, AccountsAdapter accountsAdapter);

    void loadAccountsContactsCounts();
}

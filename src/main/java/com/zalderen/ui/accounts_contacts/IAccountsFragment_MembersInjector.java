/*
 * Sets the presenter field of IAccountsFragment from a Provider. injectMembers calls get() on the
 * provider once for each fragment it injects. It passes the result to the static
 * injectAccountsPresenter, which writes the fragment's package-visible field directly. create is a
 * static factory that does the same as calling the constructor.
 */
package com.zalderen.ui.accounts_contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IAccountsFragment_MembersInjector implements MembersInjector<IAccountsFragment> {
  private final Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> accountsPresenterProvider;

  public IAccountsFragment_MembersInjector(
      Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> accountsPresenterProvider) {
    this.accountsPresenterProvider = accountsPresenterProvider;
  }

  public static MembersInjector<IAccountsFragment> create(
      Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> accountsPresenterProvider) {
    return new IAccountsFragment_MembersInjector(accountsPresenterProvider);
  }

  @Override
  public void injectMembers(IAccountsFragment instance) {
    injectAccountsPresenter(instance, accountsPresenterProvider.get());
  }

  public static void injectAccountsPresenter(IAccountsFragment instance,
      AccountsPresenter<IAccountsContactsView, IAccountsInteractor> accountsPresenter) {
    instance.accountsPresenter = accountsPresenter;
  }
}

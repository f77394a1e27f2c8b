/*
 * Supplies IAccountsPresenter<IAccountsContactsView, IAccountsInteractor> through
 * PresenterModule.provideAccountsPresenter. The factory keeps the module and a provider of the
 * concrete AccountsPresenter with the same type arguments. Each get() fetches one presenter,
 * passes it through the module method, and returns the result. The static method lets a caller
 * that already has a presenter reach the same null-checked path.
 */
package com.zalderen.di.module;

import com.zalderen.ui.accounts_contacts.AccountsPresenter;
import com.zalderen.ui.accounts_contacts.IAccountsContactsView;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;
import com.zalderen.ui.accounts_contacts.IAccountsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAccountsPresenterFactory implements Factory<IAccountsPresenter<IAccountsContactsView, IAccountsInteractor>> {
  private final PresenterModule module;

  /**
   * The concrete presenter is requested with its view and interactor types fixed to
   * IAccountsContactsView and IAccountsInteractor, matching the interface this factory produces.
   */
  private final Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> itProvider;

  public PresenterModule_ProvideAccountsPresenterFactory(PresenterModule module,
      Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IAccountsPresenter<IAccountsContactsView, IAccountsInteractor> get() {
    // One presenter is drawn per call. Two get() calls give the same object only if the provider
    // itself returns the same object.
    return provideAccountsPresenter(module, itProvider.get());
  }

  public static PresenterModule_ProvideAccountsPresenterFactory create(PresenterModule module,
      Provider<AccountsPresenter<IAccountsContactsView, IAccountsInteractor>> itProvider) {
    return new PresenterModule_ProvideAccountsPresenterFactory(module, itProvider);
  }

  public static IAccountsPresenter<IAccountsContactsView, IAccountsInteractor> provideAccountsPresenter(
      PresenterModule instance,
      AccountsPresenter<IAccountsContactsView, IAccountsInteractor> it) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so consumers can
    // assume a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsPresenter(it));
  }
}

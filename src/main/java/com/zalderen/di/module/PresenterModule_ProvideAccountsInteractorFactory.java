/*
 * Turns PresenterModule.provideAccountsInteractor into a Factory of IAccountsInteractor. get()
 * takes one AccountsInteractor from the supplied provider, passes it through the module, and
 * returns it typed as the interface.
 */
package com.zalderen.di.module;

import com.zalderen.ui.accounts_contacts.AccountsInteractor;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAccountsInteractorFactory implements Factory<IAccountsInteractor> {
  private final PresenterModule module;

  private final Provider<AccountsInteractor> itProvider;

  public PresenterModule_ProvideAccountsInteractorFactory(PresenterModule module,
      Provider<AccountsInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IAccountsInteractor get() {
    // The concrete instance comes from itProvider, so how it is built or shared is decided by the
    // provider given to create().
    return provideAccountsInteractor(module, itProvider.get());
  }

  public static PresenterModule_ProvideAccountsInteractorFactory create(PresenterModule module,
      Provider<AccountsInteractor> itProvider) {
    return new PresenterModule_ProvideAccountsInteractorFactory(module, itProvider);
  }

  public static IAccountsInteractor provideAccountsInteractor(PresenterModule instance,
      AccountsInteractor it) {
    // A null returned by the module method fails fast with a NullPointerException instead of
    // reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsInteractor(it));
  }
}

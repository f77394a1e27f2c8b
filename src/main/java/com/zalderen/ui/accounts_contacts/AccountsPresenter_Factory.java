/*
 * Builds AccountsPresenter instances for dependency injection. create stores the two providers,
 * and each get call pulls an interactor and a CompositeDisposable from them and hands both to
 * newInstance, which runs the presenter constructor. The view type V does not appear in any
 * argument, so the caller fixes it at create.
 */
package com.zalderen.ui.accounts_contacts;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountsPresenter_Factory<V extends IAccountsContactsView, I extends IAccountsInteractor> implements Factory<AccountsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AccountsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AccountsPresenter<V, I> get() {
    // Both providers are queried on every call, so whether presenters share an interactor or
    // disposable depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAccountsContactsView, I extends IAccountsInteractor> AccountsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AccountsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers build a presenter directly from ready objects, with no providers involved.
   */
  public static <V extends IAccountsContactsView, I extends IAccountsInteractor> AccountsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AccountsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

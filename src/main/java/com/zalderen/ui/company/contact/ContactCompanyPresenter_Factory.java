/*
 * A Dagger factory for the generic ContactCompanyPresenter. It holds providers for the interactor
 * and a CompositeDisposable. On each get() it takes one value from each provider and passes both
 * to the injected constructor.
 */
package com.zalderen.ui.company.contact;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContactCompanyPresenter_Factory<V extends IContactCompanyView, I extends IContactCompanyInteractor> implements Factory<ContactCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ContactCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ContactCompanyPresenter<V, I> get() {
    // Both providers are asked on every call. Whether two presenters share an interactor or a
    // disposable container depends on how those bindings are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IContactCompanyView, I extends IContactCompanyInteractor> ContactCompanyPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ContactCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * A static entry point that calls the constructor directly. It is usable when both arguments are
   * already at hand and no providers are involved.
   */
  public static <V extends IContactCompanyView, I extends IContactCompanyInteractor> ContactCompanyPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ContactCompanyPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Builds ContactDetailsPresenter objects by constructor injection: get takes one interactor and
 * one CompositeDisposable from the providers and passes them to the constructor, so every
 * presenter receives both at creation with no later field step.
 */
package com.zalderen.ui.contact_card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContactDetailsPresenter_Factory<V extends IContactDetailsView, I extends IContactDetailsInteractor> implements Factory<ContactDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ContactDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ContactDetailsPresenter<V, I> get() {
    // Both providers are queried on each call, so whether presenters share an interactor or a
    // disposable is decided by the providers' scopes.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IContactDetailsView, I extends IContactDetailsInteractor> ContactDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ContactDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers build a presenter from values they already hold, skipping the providers entirely.
   */
  public static <V extends IContactDetailsView, I extends IContactDetailsInteractor> ContactDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ContactDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Dagger factory for the holder presenter. Each get() call asks the interactor provider and the
 * disposable provider for a value and builds a new presenter from them through newInstance. How
 * much is shared between presenters depends on the scope of those providers.
 */
package com.zalderen.ui.subscription.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubscriptionDetailsHolderPresenter_Factory<V extends ISubscriptionDetailsHolderView, I extends ISubscriptionDetailsHolderInteractor> implements Factory<SubscriptionDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubscriptionDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubscriptionDetailsHolderPresenter<V, I> get() {
    // Returns a new presenter on every call, and the presenter is not cached here.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubscriptionDetailsHolderView, I extends ISubscriptionDetailsHolderInteractor> SubscriptionDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubscriptionDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter straight from given values, bypassing the providers.
   */
  public static <V extends ISubscriptionDetailsHolderView, I extends ISubscriptionDetailsHolderInteractor> SubscriptionDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubscriptionDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

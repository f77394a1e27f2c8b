/*
 * Dagger factory that builds SubscriptionDetailsPresenter from two providers: one for the
 * interactor and one for the CompositeDisposable. Calling get() asks each provider for a value and
 * passes both to the presenter constructor through newInstance. Because of this, whether
 * presenters share an interactor or a disposable container depends on how the providers are
 * scoped.
 */
package com.zalderen.ui.subscription.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubscriptionDetailsPresenter_Factory<V extends ISubscriptionDetailsView, I extends ISubscriptionDetailsInteractor> implements Factory<SubscriptionDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubscriptionDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubscriptionDetailsPresenter<V, I> get() {
    // Each call builds a new presenter and asks both providers again.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that keeps the providers so that later get() calls can use them.
   */
  public static <V extends ISubscriptionDetailsView, I extends ISubscriptionDetailsInteractor> SubscriptionDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubscriptionDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no providers involved.
   */
  public static <V extends ISubscriptionDetailsView, I extends ISubscriptionDetailsInteractor> SubscriptionDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubscriptionDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

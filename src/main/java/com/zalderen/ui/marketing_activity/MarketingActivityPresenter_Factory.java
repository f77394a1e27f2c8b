/*
 * Creates MarketingActivityPresenter objects by passing an interactor and a CompositeDisposable,
 * taken from their providers, to the presenter's two-argument constructor. get queries both
 * providers again on each call, so whether presenters share an interactor or a disposable depends
 * on how those providers are scoped, not on this class. V appears only as a type argument; no
 * value of it is ever supplied here. create stores the two providers, and newInstance is for
 * callers that already hold both values.
 */
package com.zalderen.ui.marketing_activity;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MarketingActivityPresenter_Factory<V extends IMarketingActivityView, I extends IMarketingActivityInteractor>
    implements Factory<MarketingActivityPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MarketingActivityPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MarketingActivityPresenter<V, I> get() {
    // The interactor is fetched before the disposable, and both are fetched on every call, even if
    // an earlier presenter already received values.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMarketingActivityView, I extends IMarketingActivityInteractor>
      MarketingActivityPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MarketingActivityPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IMarketingActivityView, I extends IMarketingActivityInteractor>
      MarketingActivityPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    return new MarketingActivityPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

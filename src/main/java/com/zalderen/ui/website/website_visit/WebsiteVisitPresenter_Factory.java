/*
 * Builds WebsiteVisitPresenter instances for Dagger. On each call, get() takes an interactor and a
 * CompositeDisposable from the two stored providers and hands them to newInstance, which just
 * calls the presenter constructor. create wraps a pair of providers in a new factory. newInstance
 * can also be used on its own when both dependencies are already at hand.
 */
package com.zalderen.ui.website.website_visit;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebsiteVisitPresenter_Factory<V extends IWebsiteVisitView, I extends IWebsiteVisitInteractor> implements Factory<WebsiteVisitPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebsiteVisitPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebsiteVisitPresenter<V, I> get() {
    // Providers are read in constructor-argument order: interactor first, then the disposable
    // container.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebsiteVisitView, I extends IWebsiteVisitInteractor> WebsiteVisitPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebsiteVisitPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebsiteVisitView, I extends IWebsiteVisitInteractor> WebsiteVisitPresenter<V, I> newInstance(
      I interactor, CompositeDisposable compositeDisposable) {
    return new WebsiteVisitPresenter<>(interactor, compositeDisposable);
  }
}

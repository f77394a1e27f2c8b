/*
 * Builds WebsiteVisitsPresenter instances for dependency injection. create only stores the two
 * providers. Each get() then pulls an interactor and a composite disposable from them and passes
 * both to newInstance, which calls the presenter's injected constructor.
 */
package com.zalderen.ui.website.website_visits;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebsiteVisitsPresenter_Factory<V extends IWebsiteVisitsView, I extends IWebsiteVisitsInteractor> implements Factory<WebsiteVisitsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebsiteVisitsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebsiteVisitsPresenter<V, I> get() {
    // Both providers are resolved on every call, so whether presenters share an interactor or
    // disposable depends on how those providers are bound.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebsiteVisitsView, I extends IWebsiteVisitsInteractor> WebsiteVisitsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebsiteVisitsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebsiteVisitsView, I extends IWebsiteVisitsInteractor> WebsiteVisitsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebsiteVisitsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

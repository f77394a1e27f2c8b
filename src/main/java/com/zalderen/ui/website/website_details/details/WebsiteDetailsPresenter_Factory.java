/*
 * Creates WebsiteDetailsPresenter instances for Dagger from an interactor provider and a
 * CompositeDisposable provider, keeping the presenter's type parameters V and I.
 */
package com.zalderen.ui.website.website_details.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebsiteDetailsPresenter_Factory<V extends IWebsiteDetailsView, I extends IWebsiteDetailsInteractor> implements Factory<WebsiteDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebsiteDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebsiteDetailsPresenter<V, I> get() {
    // Both providers are queried on every call and a new presenter is built each time. Any sharing
    // of the interactor or the disposable container comes from those providers.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebsiteDetailsView, I extends IWebsiteDetailsInteractor> WebsiteDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebsiteDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Static so that callers already holding an interactor and a CompositeDisposable can build a
   * presenter without going through providers.
   */
  public static <V extends IWebsiteDetailsView, I extends IWebsiteDetailsInteractor> WebsiteDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebsiteDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

package com.zalderen.ui.website;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebsitePresenter_Factory<V extends IWebsiteView, I extends IWebsiteInteractor> implements Factory<WebsitePresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebsitePresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebsitePresenter<V, I> get() {
    // A new presenter is made on each call; whether the interactor and disposable are shared
    // depends on their providers.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebsiteView, I extends IWebsiteInteractor> WebsitePresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebsitePresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebsiteView, I extends IWebsiteInteractor> WebsitePresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebsitePresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

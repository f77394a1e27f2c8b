package com.zalderen.ui.website.website_details.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebsiteDetailsHolderPresenter_Factory<V extends IWebsiteDetailsHolderView, I extends IWebsiteDetailsHolderInteractor> implements Factory<WebsiteDetailsHolderPresenter<V, I>> {
  /**
   * Both providers are read on every get, so two presenters share an interactor or disposable
   * container only if a provider returns the same object.
   */
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebsiteDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebsiteDetailsHolderPresenter<V, I> get() {
    // The interactor is fetched before the disposable container, in the order the constructor
    // takes them.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebsiteDetailsHolderView, I extends IWebsiteDetailsHolderInteractor> WebsiteDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebsiteDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebsiteDetailsHolderView, I extends IWebsiteDetailsHolderInteractor> WebsiteDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebsiteDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

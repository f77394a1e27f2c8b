package com.zalderen.ui.login.webview_login;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebviewLoginPresenter_Factory<V extends IWebviewLoginView, I extends IWebviewLoginInteractor> implements Factory<WebviewLoginPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebviewLoginPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebviewLoginPresenter<V, I> get() {
    // Both providers are queried on every get, so each presenter is built from what the bindings
    // supply at that moment.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebviewLoginView, I extends IWebviewLoginInteractor> WebviewLoginPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebviewLoginPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebviewLoginView, I extends IWebviewLoginInteractor> WebviewLoginPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebviewLoginPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

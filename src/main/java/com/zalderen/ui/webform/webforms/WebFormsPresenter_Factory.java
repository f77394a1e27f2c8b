/*
 * Supplies WebFormsPresenter instances for Dagger. get() takes an interactor and a
 * CompositeDisposable from its two providers and passes them to the constructor. The static create
 * and newInstance methods expose the same steps, and the generic bounds pass through unchanged to
 * the presenter.
 */
package com.zalderen.ui.webform.webforms;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebFormsPresenter_Factory<V extends IWebFormsView, I extends IWebFormsInteractor>
    implements Factory<WebFormsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebFormsPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebFormsPresenter<V, I> get() {
    // Both providers are asked on every get(), so presenters share an interactor or a disposable
    // only if a provider is scoped to return the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IWebFormsView, I extends IWebFormsInteractor>
      WebFormsPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebFormsPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IWebFormsView, I extends IWebFormsInteractor>
      WebFormsPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    return new WebFormsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

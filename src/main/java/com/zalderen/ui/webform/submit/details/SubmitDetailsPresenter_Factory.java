/*
 * Creates SubmitDetailsPresenter instances for any view and interactor types within the bounds,
 * taking the interactor and CompositeDisposable from two providers. The static newInstance builds
 * a presenter from values the caller already holds, and create wraps the two providers in a
 * factory.
 */
package com.zalderen.ui.webform.submit.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubmitDetailsPresenter_Factory<V extends ISubmitDetailsView, I extends ISubmitDetailsInteractor>
    implements Factory<SubmitDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubmitDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubmitDetailsPresenter<V, I> get() {
    // Both providers are asked on every call, so whether presenters share an interactor or
    // disposable depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubmitDetailsView, I extends ISubmitDetailsInteractor> SubmitDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubmitDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISubmitDetailsView, I extends ISubmitDetailsInteractor> SubmitDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubmitDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

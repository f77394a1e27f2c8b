/*
 * Creates EsignDetailsPresenter from an interactor provider and a CompositeDisposable provider,
 * both handed to the constructor. get queries both providers on every call, so each call builds a
 * new presenter with a fresh pair of dependencies. The type parameters only carry the view and
 * interactor types through to the presenter.
 */
package com.zalderen.ui.esign.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EsignDetailsPresenter_Factory<V extends IESignDetailsView, I extends IEsignDetailsInteractor> implements Factory<EsignDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EsignDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EsignDetailsPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IESignDetailsView, I extends IEsignDetailsInteractor> EsignDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EsignDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IESignDetailsView, I extends IEsignDetailsInteractor> EsignDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new EsignDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Creates SignalsPresenter objects by passing an interactor and a CompositeDisposable to the
 * presenter's constructor, each taken from its own provider. The view type V appears only as a
 * type parameter, and no view is supplied at construction. The static newInstance lets a caller
 * build a presenter from values it already has, bypassing the providers.
 */
package com.zalderen.ui.signals;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignalsPresenter_Factory<V extends ISignalsView, I extends ISignalsInteractor> implements Factory<SignalsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignalsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignalsPresenter<V, I> get() {
    // Each get call draws a fresh pair of values from the providers and returns a new presenter.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISignalsView, I extends ISignalsInteractor> SignalsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignalsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISignalsView, I extends ISignalsInteractor> SignalsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SignalsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Creates SignalsCompanyPresenter instances by constructor injection: get pulls an interactor and
 * a CompositeDisposable from their providers and passes both to the constructor. Unlike the
 * interactor, the presenter needs no separate field step after it is built.
 */
package com.zalderen.ui.company.signal;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The view and interactor type parameters are carried through unchanged, so this one factory class
 * serves any view and interactor subtypes the presenter is bound to.
 */
public final class SignalsCompanyPresenter_Factory<V extends ISignalsCompanyView, I extends ISignalsCompanyInteractor> implements Factory<SignalsCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignalsCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignalsCompanyPresenter<V, I> get() {
    // The interactor is requested before the disposable, matching the constructor's parameter
    // order.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISignalsCompanyView, I extends ISignalsCompanyInteractor> SignalsCompanyPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignalsCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISignalsCompanyView, I extends ISignalsCompanyInteractor> SignalsCompanyPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SignalsCompanyPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

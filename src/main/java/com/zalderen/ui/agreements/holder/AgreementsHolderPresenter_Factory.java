/*
 * Builds AgreementsHolderPresenter instances for Dagger from two providers, one for the interactor
 * and one for the CompositeDisposable. create wraps the providers in a factory, and newInstance
 * calls the constructor with ready values.
 */
package com.zalderen.ui.agreements.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AgreementsHolderPresenter_Factory<V extends IAgreementsHolderView, I extends IAgreementHolderInteractor> implements Factory<AgreementsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AgreementsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call asks both providers and builds a new presenter from what they return.
   */
  @Override
  public AgreementsHolderPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAgreementsHolderView, I extends IAgreementHolderInteractor> AgreementsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AgreementsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Takes the dependencies directly, with no providers, and passes them to the constructor
   * unchanged.
   */
  public static <V extends IAgreementsHolderView, I extends IAgreementHolderInteractor> AgreementsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AgreementsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

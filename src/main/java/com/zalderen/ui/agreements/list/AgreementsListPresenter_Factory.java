/*
 * Builds AgreementsListPresenter instances for Dagger. create wraps an interactor provider and a
 * CompositeDisposable provider in a factory, get pulls one value from each, and newInstance passes
 * them to the presenter constructor. The view type V is only a type parameter, and nothing tied to
 * the view is passed in.
 */
package com.zalderen.ui.agreements.list;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AgreementsListPresenter_Factory<V extends IAgreementsListView, I extends IAgreementListInteractor>
  implements Factory<AgreementsListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AgreementsListPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AgreementsListPresenter<V, I> get() {
    // Both providers are asked again on every call, so each presenter is new and shares its
    // interactor or disposable only if a provider hands back the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAgreementsListView, I extends IAgreementListInteractor> AgreementsListPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AgreementsListPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IAgreementsListView, I extends IAgreementListInteractor> AgreementsListPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AgreementsListPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Creates RelationsPresenter instances for dependency injection. The factory keeps providers for
 * the interactor and the CompositeDisposable, and on each get() it asks both for a value and hands
 * them to the constructor. create() wraps a pair of providers in a new factory, while
 * newInstance() builds a presenter straight from ready values without any provider.
 */
package com.zalderen.ui.relations;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RelationsPresenter_Factory<V extends IRelationsView, I extends IRelationsInteractor> implements Factory<RelationsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RelationsPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RelationsPresenter<V, I> get() {
    // Both providers are queried on every call, so whether presenters share an interactor or a
    // disposable depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IRelationsView, I extends IRelationsInteractor> RelationsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RelationsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IRelationsView, I extends IRelationsInteractor> RelationsPresenter<V, I> newInstance(
      I baseInteractor,
      CompositeDisposable compositeDisposable) {
    return new RelationsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

/*
 * Creates OrderRowDetailsPresenter instances for Dagger with generic view and interactor types.
 * get pulls an interactor and a composite disposable from their providers and passes both to the
 * presenter constructor, producing a new presenter on each call. The static newInstance lets a
 * component build one directly from values it already holds.
 */
package com.zalderen.ui.create.order;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderRowDetailsPresenter_Factory<V extends IOrderRowDetailsView, I extends IOrderRowDetailsInteractor> implements Factory<OrderRowDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderRowDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderRowDetailsPresenter<V, I> get() {
    // Both providers are asked on every call, so whether presenters share an interactor or
    // disposable depends on how those providers are bound.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOrderRowDetailsView, I extends IOrderRowDetailsInteractor> OrderRowDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderRowDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOrderRowDetailsView, I extends IOrderRowDetailsInteractor> OrderRowDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new OrderRowDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}

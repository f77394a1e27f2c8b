package com.zalderen.ui.order.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderDetailsHolderPresenter_Factory<V extends IOrderDetailsHolderView, I extends IOrderDetailsHolderInteractor> implements Factory<OrderDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderDetailsHolderPresenter<V, I> get() {
    // Each call resolves both providers again and builds a new presenter; whether the interactor
    // or disposable instances are shared depends on what the providers return.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOrderDetailsHolderView, I extends IOrderDetailsHolderInteractor> OrderDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers entirely, for use when both dependencies are already in hand.
   */
  public static <V extends IOrderDetailsHolderView, I extends IOrderDetailsHolderInteractor> OrderDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new OrderDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
